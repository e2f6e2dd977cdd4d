/*
 * Color picker dialog that keeps the current color as an HSV triple: a vertical hue bar sets hue,
 * a square sets saturation and value, and two swatches show the starting and current colors. Touch
 * listeners write into currentColorHsv through the setters, then repaint the square, the new-color
 * swatch and the cursors. The OK, Cancel and cancel callbacks report to a ColorPickListener, which
 * may be null. Cursor placement needs measured sizes, so it first runs from a one-shot layout
 * listener.
 */
package com.zendator.colorfulclock.simplestyle.customview.pickcolor;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zendator.colorfulclock.simplestyle.R;

public class AmbilWarnaDialog {

    final AlertDialog dialog;
    final ColorPickListener listener;
    final View viewHue;
    final AmbilWarnaKotak viewSatBri;
    final ImageView viewCursor;
    final ImageView viewTarget;
    final ViewGroup viewContainer;
    final View viewNewColor;
    final View viewOldColor;
    /**
     * Hue in degrees from 0 to 360, saturation and value from 0 to 1, filled from the starting
     * color by colorToHSV.
     */
    final float[] currentColorHsv = new float[3];

    public AmbilWarnaDialog(Context context, int color, ColorPickListener listener) {
        this.listener = listener;
        Color.colorToHSV(color, currentColorHsv);

        View view = LayoutInflater.from(context).inflate(R.layout.ambilwarna_dialog, null);
        viewHue = view.findViewById(R.id.ambilwarna_viewHue);
        viewSatBri = view.findViewById(R.id.ambilwarna_viewSatBri);
        viewCursor = view.findViewById(R.id.ambilwarna_cursor);
        viewOldColor = view.findViewById(R.id.ambilwarna_warnaLama);
        viewNewColor = view.findViewById(R.id.ambilwarna_warnaBaru);
        viewTarget = view.findViewById(R.id.ambilwarna_target);
        viewContainer = view.findViewById(R.id.ambilwarna_viewContainer);

        viewSatBri.setHue(getHue());
        viewOldColor.setBackgroundColor(color);
        // Both swatches start as the given color; only the new one changes as the user drags.
        viewNewColor.setBackgroundColor(color);

        viewHue.setOnTouchListener(new HueTouchListener(this));
        viewSatBri.setOnTouchListener(new SatBriTouchListener(this));

        dialog = new AlertDialog.Builder(context)
                .setPositiveButton(android.R.string.ok, new PositiveClickListener(this))
                .setNegativeButton(android.R.string.cancel, new NegativeClickListener(this))
                .setOnCancelListener(new CancelListener(this))
                .create();

        dialog.setView(view, 0, 0, 0, 0);

        // init values after view width&height has initiated.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, view));

    }

    final void setHue(float hue) {
        currentColorHsv[0] = hue;
    }

    final void setSaturation(float saturation) {
        currentColorHsv[1] = saturation;
    }

    final void setValue(float value) {
        currentColorHsv[2] = value;
    }

    final int getColor() {
        return Color.HSVToColor(currentColorHsv);
    }

    final float getHue() {
        return currentColorHsv[0];
    }

    private float getSaturation() {
        return currentColorHsv[1];
    }

    private float getValue() {
        return currentColorHsv[2];
    }

    /**
     * Hue grows from the bottom of the bar upward. With a 360 px bar, hue 90 gives y 270, and hue
     * 0 gives 360, which is moved to the top.
     */
    protected void updateHueCursor() {
        float y = viewHue.getMeasuredHeight() - (getHue() * viewHue.getMeasuredHeight() / 360.f);
        if (y == viewHue.getMeasuredHeight()) {
            y = 0.f;
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewCursor.getLayoutParams();
        // Centers the cursor on the bar's left edge at height y, turned into margins inside the
        // container by subtracting its padding.
        layoutParams.leftMargin = (int) (viewHue.getLeft() - Math.floor(viewCursor.getMeasuredWidth() / 2) - viewContainer.getPaddingLeft());
        layoutParams.topMargin = (int) (viewHue.getTop() + y - Math.floor(viewCursor.getMeasuredHeight() / 2) - viewContainer.getPaddingTop());
        viewCursor.setLayoutParams(layoutParams);
    }

    protected void updateSatBriCursor() {
        // Saturation runs left to right and value runs top to bottom from 1 to 0. On a 200 by 200
        // square, saturation 0.5 and value 0.75 give x 100 and y 50.
        float x = getSaturation() * viewSatBri.getMeasuredWidth();
        float y = (1.f - getValue()) * viewSatBri.getMeasuredHeight();

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewTarget.getLayoutParams();
        layoutParams.leftMargin = (int) (x + viewSatBri.getLeft() - Math.floor(viewTarget.getMeasuredWidth() / 2) - viewContainer.getPaddingLeft());
        layoutParams.topMargin = (int) (y + viewSatBri.getTop() - Math.floor(viewTarget.getMeasuredHeight() / 2) - viewContainer.getPaddingTop());
        viewTarget.setLayoutParams(layoutParams);
    }

    public void show() {
        dialog.show();
    }

}
