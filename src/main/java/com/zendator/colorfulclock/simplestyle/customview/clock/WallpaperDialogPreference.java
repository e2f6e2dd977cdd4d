/*
 * Image dialog preference offering fifteen wallpaper drawables, titled with the wallpaper dialog
 * string, that saves the picked one's resource id under "live_wallpaper".
 */
package com.zendator.colorfulclock.simplestyle.customview.clock;

import android.content.Context;
import android.util.AttributeSet;

import com.zendator.colorfulclock.simplestyle.R;

public class WallpaperDialogPreference extends BaseImageDialogPreference {

    public WallpaperDialogPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getTitleResId() {
        return R.string.dialog_title_wallpaper;
    }

    @Override
    public String getPreferenceKey() {
        return "live_wallpaper";
    }

    @Override
    public int[] getImageIds() {
        return imageIds;
    }

    /**
     * The grid is built from this array and OK indexes it with the selected grid position.
     * Reordering it changes which drawable each cell stands for, but the stored value stays a
     * resource id.
     */
    private int[] imageIds = {
            R.drawable.wp_bg_1,
            R.drawable.wp_bg_2,
            R.drawable.wp_bg_3,
            R.drawable.wp_bg_4,
            R.drawable.wp_bg_5,
            R.drawable.wp_bg_6,
            R.drawable.wp_bg_7,
            R.drawable.wp_bg_8,
            R.drawable.wp_bg_9,
            R.drawable.wp_bg_10,
            R.drawable.wp_bg_11,
            R.drawable.wp_bg_12,
            R.drawable.wp_bg_13,
            R.drawable.wp_bg_14,
            R.drawable.wp_bg_15
    };
}
