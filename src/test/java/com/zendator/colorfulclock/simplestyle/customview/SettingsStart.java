/*
 * Renders the settings activity to a PNG from the command line. main hands off to Start.run, and
 * the single test builds the activity, optionally taps one row, then draws the decor view into a
 * bitmap. When a dialog opened it is overlaid in the centre on a dimmed layer. The first argument
 * is the output path, the second an optional preference key.
 */
package com.zendator.colorfulclock.simplestyle.customview;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.zendator.colorfulclock.simplestyle.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Opens the settings screen as Android does and saves what it shows: OUT.png [key of a row to tap].
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h800dp")
public class SettingsStart {
    public static void main(String[] args) {
        Start.run(SettingsStart.class, args);
    }

    @Test
    public void start() throws Exception {
        String[] args = Start.args();
        // visible() attaches the window so the decor view has a real size for the bitmap below.
        ColorfulClockSetting activity = Robolectric.buildActivity(ColorfulClockSetting.class).setup().visible().get();
        // Reuses the settings test's tap helper, so the key must name a row on the screen and the
        // result is the latest AlertDialog.
        Dialog dialog = args.length > 1 ? ColorfulClockSettingTest.tap(activity, args[1]) : null;

        View screen = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        screen.draw(canvas);
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            // Alpha 128 of 255 darkens the screen by about half before the dialog is drawn centred
            // over it.
            canvas.drawColor(Color.argb(128, 0, 0, 0));
            canvas.translate((screen.getWidth() - window.getWidth()) / 2.f, (screen.getHeight() - window.getHeight()) / 2.f);
            window.draw(canvas);
        }
        Start.save(picture, args[0]);
    }
}
