/*
 * Places both cursors once the dialog has been laid out and measured sizes are known, then
 * unregisters so later layouts leave them alone.
 */
package com.zendator.colorfulclock.simplestyle.customview.pickcolor;

import android.view.View;
import android.view.ViewTreeObserver;

class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final AmbilWarnaDialog dialog;
    private final View view;

    LayoutListener(AmbilWarnaDialog dialog, View view) {
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        dialog.updateHueCursor();
        dialog.updateSatBriCursor();

        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);

    }
}
