/*
 * Connects the agreement dialog to StartActivity. Quit dismisses it and closes the screen; sure
 * dismisses it and runs initSdks, which leads on to startSplash.
 */
package com.lorvitra.youliulanqithree

import com.lorvitra.youliulanqithree.dialog.FristDialog

class StartDialogClickListener(private val activity: StartActivity, private val dialog: FristDialog) : FristDialog.OnDialogClickListener {
    override fun onQuitClickListener() {
        dialog.dialog?.dismiss()
        activity.finish()
    }

    override fun onSureClickListener() {
        dialog.dialog?.dismiss()
        activity.initSdks()
    }

}
