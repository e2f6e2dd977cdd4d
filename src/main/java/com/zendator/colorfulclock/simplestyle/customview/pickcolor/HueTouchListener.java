/*
 * Turns touches on the hue bar into a hue, then updates the square's hue, the hue cursor and the
 * new-color swatch.
 */
package com.zendator.colorfulclock.simplestyle.customview.pickcolor;

import android.view.MotionEvent;
import android.view.View;

class HueTouchListener implements View.OnTouchListener {
    final AmbilWarnaDialog dialog;

    HueTouchListener(AmbilWarnaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean touchHued = false;
        // Returning true for down, move and up keeps this view receiving the rest of the gesture.
        if (event.getAction() == MotionEvent.ACTION_MOVE ||
                event.getAction() == MotionEvent.ACTION_DOWN ||
                event.getAction() == MotionEvent.ACTION_UP) {
            touchHued = true;

            float y = event.getY();
            if (y < 0.f) y = 0.f;
            if (y > dialog.viewHue.getMeasuredHeight()) {
                y = dialog.viewHue.getMeasuredHeight() - 0.001f; // to avoid looping from end to start.
            }
            // Inverse of updateHueCursor. With a 300 px bar, y 150 gives 360 - 1.2 * 150 = 180,
            // and y 0 gives 360, which wraps to 0.
            float hue = 360.f - 360.f / dialog.viewHue.getMeasuredHeight() * y;
            if (hue == 360.f) hue = 0.f;
            dialog.setHue(hue);

            // update view
            dialog.viewSatBri.setHue(dialog.getHue());
            dialog.updateHueCursor();
            dialog.viewNewColor.setBackgroundColor(dialog.getColor());

        }
        return touchHued;
    }
}
