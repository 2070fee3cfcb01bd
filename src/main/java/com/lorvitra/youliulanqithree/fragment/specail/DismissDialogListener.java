/*
 * Dialog button handler that closes the dialog it is attached to, whichever button was pressed,
 * and does nothing else.
 */
package com.lorvitra.youliulanqithree.fragment.specail;

import android.content.DialogInterface;

public final class DismissDialogListener implements android.content.DialogInterface.OnClickListener {

    public DismissDialogListener() {
    }

    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
