/*
 * On OK, converts the current HSV values to a color and passes it to onColorSelected; nothing
 * happens without a listener.
 */
package com.zendator.colorfulclock.simplestyle.customview.pickcolor;

import android.content.DialogInterface;

class PositiveClickListener implements DialogInterface.OnClickListener {
    final AmbilWarnaDialog dialog;

    PositiveClickListener(AmbilWarnaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (this.dialog.listener != null) {
            this.dialog.listener.onColorSelected(this.dialog, this.dialog.getColor());
        }
    }
}
