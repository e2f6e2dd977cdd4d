/*
 * Callbacks from AmbilWarnaDialog: one for the cancel paths, one receiving the chosen ARGB color.
 */
package com.zendator.colorfulclock.simplestyle.customview.pickcolor;

public interface ColorPickListener {
    void onCancel(AmbilWarnaDialog dialog);

    void onColorSelected(AmbilWarnaDialog dialog, int color);
}
