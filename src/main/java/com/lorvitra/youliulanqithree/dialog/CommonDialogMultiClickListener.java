/*
 * Package-private OnMultiClickListener subclass whose onMultiClick always raises a
 * NullPointerException.
 */
package com.lorvitra.youliulanqithree.dialog;

import com.lorvitra.youliulanqithree.utils.OnMultiClickListener;

class CommonDialogMultiClickListener extends OnMultiClickListener {
    @Override
    public void onMultiClick() {
        throw null;
    }
}
