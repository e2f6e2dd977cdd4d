/*
 * Reports the Cancel button to the listener's onCancel when one was given; the color picked so far
 * is not passed on.
 */
package com.zendator.colorfulclock.simplestyle.customview.pickcolor;

import android.content.DialogInterface;

class NegativeClickListener implements DialogInterface.OnClickListener {
    final AmbilWarnaDialog dialog;

    NegativeClickListener(AmbilWarnaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (this.dialog.listener != null) {
            this.dialog.listener.onCancel(this.dialog);
        }
    }
}
