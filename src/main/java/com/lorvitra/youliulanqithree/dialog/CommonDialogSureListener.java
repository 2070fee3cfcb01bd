/*
 * Package-private View.OnClickListener whose onClick always raises a NullPointerException.
 */
package com.lorvitra.youliulanqithree.dialog;

import android.view.View;

class CommonDialogSureListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        throw null;
    }
}
