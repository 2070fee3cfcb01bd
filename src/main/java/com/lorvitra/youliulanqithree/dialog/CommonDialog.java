/*
 * Holds only an empty listener interface, with no dialog behaviour.
 */
package com.lorvitra.youliulanqithree.dialog;

public class CommonDialog {

    public interface OnDialogClickListener {
    }
}
