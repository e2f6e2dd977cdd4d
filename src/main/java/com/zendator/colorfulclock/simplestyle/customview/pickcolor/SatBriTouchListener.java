/*
 * Turns touches on the saturation/value square into those two components while keeping the hue,
 * then moves the target and repaints the new-color swatch.
 */
package com.zendator.colorfulclock.simplestyle.customview.pickcolor;

import android.view.MotionEvent;
import android.view.View;

class SatBriTouchListener implements View.OnTouchListener {
    final AmbilWarnaDialog dialog;

    SatBriTouchListener(AmbilWarnaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean touchSatBri = false;
        if (event.getAction() == MotionEvent.ACTION_MOVE ||
                event.getAction() == MotionEvent.ACTION_DOWN ||
                event.getAction() == MotionEvent.ACTION_UP) {
            touchSatBri = true;

            float x = event.getX();
            float y = event.getY();
            // Clamping to the square's bounds keeps saturation and value between 0 and 1 even when
            // the finger leaves the view.
            if (x < 0.f) x = 0.f;
            if (x > dialog.viewSatBri.getMeasuredWidth()) {
                x = dialog.viewSatBri.getMeasuredWidth();
            }
            if (y < 0.f) y = 0.f;
            if (y > dialog.viewSatBri.getMeasuredHeight()) {
                y = dialog.viewSatBri.getMeasuredHeight();
            }
            // On a 200 by 200 square, x 50 gives saturation 0.25 and y 50 gives value 0.75, with
            // the top edge at full value.
            dialog.setSaturation((1.f / dialog.viewSatBri.getMeasuredWidth() * x));
            dialog.setValue((1.f - (1.f / dialog.viewSatBri.getMeasuredHeight() * y)));

            // update view
            dialog.updateSatBriCursor();
            dialog.viewNewColor.setBackgroundColor(dialog.getColor());

        }
        return touchSatBri;
    }
}
