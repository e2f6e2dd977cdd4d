/*
 * Closes the image dialog from the layout's Cancel button without writing anything, so the stored
 * image stays as it was.
 */
package com.zendator.colorfulclock.simplestyle.customview.clock;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final BaseImageDialogPreference dialog;

    CancelClickListener(BaseImageDialogPreference dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.getDialog().dismiss();
    }
}
