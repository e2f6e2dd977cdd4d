/*
 * Drives the settings activity under Robolectric and checks its rows, the colour picker, the image
 * dialogs and the ad log. open builds the activity and runs pending main-looper work before each
 * test. tap locates a row by key, clicks it and returns the dialog it opened. swatch reads a
 * colour row's swatch background. Each test then checks what reached the default
 * SharedPreferences.
 */
package com.zendator.colorfulclock.simplestyle.customview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zendator.colorfulclock.simplestyle.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ColorfulClockSettingTest {
    private ColorfulClockSetting activity;
    private SharedPreferences prefs;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(ColorfulClockSetting.class).setup().get();
        // Runs work posted during creation, such as ad callbacks, before a test inspects the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
    }

    private static int position(ColorfulClockSetting activity, String key) {
        ListAdapter adapter = activity.getPreferenceScreen().getRootAdapter();
        // Walks the root adapter until a preference with this key turns up, so the key must name a
        // preference on the screen.
        for (int position = 0; ; position++) {
            if (key.equals(((android.preference.Preference) adapter.getItem(position)).getKey())) {
                return position;
            }
        }
    }

    private static View row(ColorfulClockSetting activity, String key) {
        ListView list = activity.getListView();
        return list.getAdapter().getView(position(activity, key), null, list);
    }

    static AlertDialog tap(ColorfulClockSetting activity, String key) {
        // Position doubles as the item id, and the row view is built fresh so the click goes
        // through the list as a user's tap would.
        activity.getListView().performItemClick(row(activity, key), position(activity, key), position(activity, key));
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void touch(View view, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0));
    }

    private static int swatch(View row) {
        return ((ColorDrawable) row.findViewById(R.id.img_color).getBackground()).getColor();
    }

    @Test
    public void showsEveryRowWithTitleAndSwatch() {
        for (String key : new String[] {"show_date", "show_number", "show_sticky", "clock_size", "sticky_size", "live_wallpaper", "sticky_key"}) {
            assertNotNull(key, activity.findPreference(key));
        }
        // Committed before the row is built because getView reads the colour at that moment.
        prefs.edit().putInt("clock_minute", Color.RED).commit();
        View row = row(activity, "clock_minute");
        assertEquals(activity.getString(R.string.pref_clock_op_color_minute_title), ((TextView) row.findViewById(R.id.text_title)).getText().toString());
        assertEquals(Color.RED, swatch(row));
        // clock_face was never stored, so its swatch shows the default colour of the colour rows.
        assertEquals(-480215839, swatch(row(activity, "clock_face")));
    }

    @Test
    public void colourPickerStoresOnOkOnlyAndSwatchRepaints() {
        AlertDialog picker = tap(activity, "clock_hour");
        View row = row(activity, "clock_hour");
        View hue = picker.findViewById(R.id.ambilwarna_viewHue);
        View square = picker.findViewById(R.id.ambilwarna_viewSatBri);
        // Half way up the hue bar is hue 180; the square's top right is full saturation and brightness.
        touch(hue, 0, hue.getMeasuredHeight() / 2.f);
        touch(square, square.getMeasuredWidth(), 0);
        assertEquals(Color.CYAN, ((ColorDrawable) picker.findViewById(R.id.ambilwarna_warnaBaru).getBackground()).getColor());
        // Only the positive button stores the colour: the picked cyan must reach prefs and the
        // already built clock_hour row.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.CYAN, prefs.getInt("clock_hour", 0));
        // This row was built before the click, so the assert shows the swatch repaints through a
        // preference change, not only on rebuild.
        assertEquals(Color.CYAN, swatch(row));

        picker = tap(activity, "clock_second");
        touch(picker.findViewById(R.id.ambilwarna_viewSatBri), 0, 0);
        // Both the negative button and a plain cancel must leave clock_second absent, matching the
        // empty onCancel of the listener.
        picker.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        tap(activity, "clock_second").cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs.contains("clock_second"));
    }

    @Test
    public void imageDialogStoresChosenDrawableOnOkOnly() {
        AlertDialog dialog = tap(activity, "live_wallpaper");
        GridView grid = dialog.findViewById(R.id.gridview);
        assertEquals(15, grid.getAdapter().getCount());
        // Position 4 is the fifth image, so OK must store the drawable wp_bg_5.
        grid.performItemClick(null, 4, 4);
        dialog.findViewById(R.id.btn_dialog_ok).performClick();
        // The stored value is the drawable id itself, matching GridAdapter's item ids.
        assertEquals(R.drawable.wp_bg_5, prefs.getInt("live_wallpaper", 0));
        assertFalse(dialog.isShowing());

        dialog = tap(activity, "sticky_key");
        ((GridView) dialog.findViewById(R.id.gridview)).performItemClick(null, 3, 3);
        dialog.findViewById(R.id.btn_dialog_cancel).performClick();
        assertFalse(prefs.contains("sticky_key"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void settingsAdIsShownOnceLoaded() {
        // Reads the first entry under the "Ads" log tag written during onCreate and its posted
        // work.
        assertTrue(ShadowLog.getLogsForTag("Ads").get(0).msg.contains("shown"));
    }
}
