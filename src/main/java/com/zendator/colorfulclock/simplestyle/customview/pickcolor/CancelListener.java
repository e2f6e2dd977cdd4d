/*
 * Reports a dialog cancel, such as a back press, to the listener's onCancel, the same call the
 * Cancel button makes. It is skipped when no listener was given.
 */
package com.zendator.colorfulclock.simplestyle.customview.pickcolor;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {
    final AmbilWarnaDialog dialog;

    CancelListener(AmbilWarnaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (this.dialog.listener != null) {
            this.dialog.listener.onCancel(this.dialog);
        }
    }
}
