/*
 * Renders one wallpaper frame from the command line. main passes the arguments to Start.run, and
 * the test reads them back through Start.args(). The key=value settings go into the default
 * preferences first. The engine is then started on a bitmap of the given size and the main looper
 * is advanced 300 ms. After that a touch at the given point is sent, another 30 ms passes, and the
 * bitmap is saved to the output path.
 */
package com.zendator.colorfulclock.simplestyle.service;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import com.zendator.colorfulclock.simplestyle.Start;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Runs the wallpaper as a phone would and saves its frame:
 * OUT.png WIDTHxHEIGHT X,Y [key=value ...], a value being true/false, #RRGGBB, a drawable's name
 * or a string such as 1.2.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperStart {
    public static void main(String[] args) {
        Start.run(WallpaperStart.class, args);
    }

    @Test
    public void start() throws Exception {
        String[] args = Start.args();
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        for (int i = 3; i < args.length; i++) {
            // Arguments from index 3 on are settings. One without '=' throws
            // ArrayIndexOutOfBoundsException at the [1] lookup below, and the split limit of 2
            // keeps any later '=' inside the value.
            String key = args[i].split("=", 2)[0];
            String value = args[i].split("=", 2)[1];
            // getIdentifier gives 0 when no drawable has that name, so only a real drawable name
            // is stored as a resource id.
            int drawable = context.getResources().getIdentifier(value, "drawable", context.getPackageName());
            // The checks run in this order: boolean, then colour, then drawable, then string. So
            // bg=#FF0000 becomes an int, speed=1.2 a string, and a drawable named true would still
            // be stored as a boolean.
            if (value.equals("true") || value.equals("false")) {
                editor.putBoolean(key, Boolean.parseBoolean(value));
            } else if (value.startsWith("#")) {
                // Color.parseColor throws IllegalArgumentException on a malformed colour such as
                // #12.
                editor.putInt(key, Color.parseColor(value));
            } else if (drawable != 0) {
                editor.putInt(key, drawable);
            } else {
                editor.putString(key, value);
            }
        }
        // commit writes synchronously, so the values are in place before the engine is created
        // below.
        editor.commit();

        // For example, 1080x1920 gives a width of 1080 and a height of 1920; a size without 'x'
        // throws here.
        int width = Integer.parseInt(args[1].split("x")[0]);
        int height = Integer.parseInt(args[1].split("x")[1]);
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        WallpaperService.Engine engine = WallpaperHost.start(new Canvas(frame), width, height);
        // This advances the paused main looper by 300 ms and runs any work posted for that span
        // before the touch is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        long now = SystemClock.uptimeMillis();
        // This sends a lone ACTION_DOWN at the X,Y from args[2], for example 540,960. No ACTION_UP
        // follows.
        engine.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                Float.parseFloat(args[2].split(",")[0]), Float.parseFloat(args[2].split(",")[1]), 0));
        // The engine's next tick draws the sticker.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
        Start.save(frame, args[0]);
    }
}
