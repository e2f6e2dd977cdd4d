/*
 * Color row for the "clock_second" key, titled with the second color string and drawn with the
 * shared pref_choose_color layout.
 */
package com.zendator.colorfulclock.simplestyle.customview.clock;

import android.content.Context;
import android.util.AttributeSet;

import com.zendator.colorfulclock.simplestyle.R;

public class ClockSecondPreference extends BaseColorPreference {
    public ClockSecondPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutResource(R.layout.pref_choose_color);
    }

    @Override
    protected int getTitleResId() {
        return R.string.pref_clock_op_color_second_title;
    }


    @Override
    protected int getColor() {
        // Same fallback value as the other four clock colors when the key is unset.
        return preferences.getInt("clock_second", -480215839);
    }
}
