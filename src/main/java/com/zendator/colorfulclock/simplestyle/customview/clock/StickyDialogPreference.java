/*
 * Image dialog preference offering fifteen sticky drawables, titled with the sticky dialog string,
 * that saves the picked one's resource id under "sticky_key".
 */
package com.zendator.colorfulclock.simplestyle.customview.clock;

import android.content.Context;
import android.util.AttributeSet;

import com.zendator.colorfulclock.simplestyle.R;

public class StickyDialogPreference extends BaseImageDialogPreference {
    public StickyDialogPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int[] getImageIds() {
        return imageIds;
    }

    @Override
    public String getPreferenceKey() {
        return "sticky_key";
    }

    @Override
    public int getTitleResId() {
        return R.string.dialog_title_sticky;
    }

    /**
     * The grid is built from this array and OK indexes it with the selected grid position.
     * Reordering it changes which drawable each cell stands for, but the stored value stays a
     * resource id.
     */
    private int[] imageIds = {
            R.drawable.sticky_1,
            R.drawable.sticky_2,
            R.drawable.sticky_3,
            R.drawable.sticky_4,
            R.drawable.sticky_5,
            R.drawable.sticky_6,
            R.drawable.sticky_7,
            R.drawable.sticky_8,
            R.drawable.sticky_9,
            R.drawable.sticky_10,
            R.drawable.sticky_11,
            R.drawable.sticky_12,
            R.drawable.sticky_13,
            R.drawable.sticky_14,
            R.drawable.sticky_15};

}
