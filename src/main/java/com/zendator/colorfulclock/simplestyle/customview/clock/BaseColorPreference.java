/*
 * Base for preference rows that show a title and a color swatch read from default shared
 * preferences. Subclasses supply the title resource and the stored color. The constructor
 * registers the row as a change listener, onBindView fills the swatch, and later changes to the
 * clock color keys repaint it in place.
 */
package com.zendator.colorfulclock.simplestyle.customview.clock;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendator.colorfulclock.simplestyle.R;

public abstract class BaseColorPreference extends Preference implements SharedPreferences.OnSharedPreferenceChangeListener {

    protected Context context;
    protected SharedPreferences preferences;
    private TextView titleView;
    private ImageView colorView;

    abstract protected int getTitleResId();


    abstract protected int getColor();


    public BaseColorPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onBindView(View view) {
        titleView = view.findViewById(R.id.text_title);
        titleView.setText(getTitleResId());
        colorView = view.findViewById(R.id.img_color);
        colorView.setBackgroundColor(getColor());
        super.onBindView(view);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Changes can arrive before the row is first bound, when there is no swatch yet to
        // repaint.
        if (colorView == null) {
            return;
        }
        // Repaints on any of the five clock color keys, not only this row's own; getColor still
        // reads just the subclass key.
        if ("clock_face".equals(key) ||
                "clock_number".equals(key) ||
                "clock_hour".equals(key) ||
                "clock_minute".equals(key) ||
                "clock_second".equals(key)) {
            colorView.setBackgroundColor(getColor());
        }
    }


}
