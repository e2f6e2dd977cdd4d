/*
 * Runs the wallpaper engine against a LoggingCanvas and checks each frame's drawing calls.
 * WallpaperHost.start attaches the engine to a 400 by 800 surface; nextFrame clears the log and
 * advances the main looper by 30 ms so only that span's draws remain. lines filters logged lines
 * by paint colour, and the assert helpers check tick radius and hand angle around the centre (200,
 * 400).
 */
package com.zendator.colorfulclock.simplestyle.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import com.zendator.colorfulclock.simplestyle.R;

import java.text.DateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ColorfulClockServiceTest {
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    private final LoggingCanvas canvas = new LoggingCanvas();

    private void nextFrame() {
        canvas.clear();
        // Clearing before idling keeps draws from earlier frames out of the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
    }

    private List<float[]> lines(int color) {
        List<float[]> lines = new ArrayList<>();
        for (float[] line : canvas.lines) {
            // The colour was stored as a float in the line record, so it is cast back to int to
            // compare.
            if ((int) line[4] == color) {
                lines.add(line);
            }
        }
        return lines;
    }

    private static void assertRadius(double radius, List<float[]> ticks) {
        for (float[] tick : ticks) {
            // Measures only the outer end of each line, e.g. 400 * 0.4 * 0.8 = 128 px from the
            // centre when clock_size is 0.8.
            assertEquals(radius, Math.hypot(tick[2] - 200, tick[3] - 400), 0.5);
        }
    }

    /** A hand starts at the centre and points clockwise from twelve o'clock. */
    private static void assertPointsAt(double degrees, float[] hand) {
        // atan2(dx, -dy) measures clockwise from straight up, the same convention as
        // ClockDrawer.drawRadius.
        double actual = Math.toDegrees(Math.atan2(hand[2] - hand[0], hand[1] - hand[3]));
        // Wraps the difference into [-180, 180): actual 359 against expected 1 gives (358 + 540) %
        // 360 - 180 = -2, not 358.
        assertEquals(0, ((actual - degrees) % 360 + 540) % 360 - 180, 1.0);
    }

    private static MotionEvent touch(int action) {
        // Every touch lands at (100, 150) with zero times, so only the action differs between
        // calls.
        return MotionEvent.obtain(0, 0, action, 100, 150, 0);
    }

    @Test
    public void drawsClockAtCurrentTimeOverBackground() throws Exception {
        prefs.edit().putString("clock_size", "0.8").putInt("clock_face", Color.WHITE).putInt("clock_hour", Color.RED)
                .putInt("clock_minute", Color.GREEN).putInt("clock_second", Color.BLUE).commit();
        WallpaperHost.start(canvas, 400, 800);
        nextFrame();
        Calendar now = Calendar.getInstance();

        // The first bitmap is the face, stretched over the whole 400 by 800 surface.
        assertEquals(new RectF(0, 0, 400, 800), canvas.bitmaps.get(0));
        assertEquals(60, lines(Color.WHITE).size());
        assertRadius(400 * 0.4 * 0.8, lines(Color.WHITE));
        assertTrue(canvas.texts.containsAll(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12")));
        // Numbers and date are never set here, so both appear by default.
        assertTrue(canvas.texts.contains(DateFormat.getDateInstance().format(now.getTime())));
        assertPointsAt((now.get(Calendar.HOUR) + now.get(Calendar.MINUTE) / 60.0) * 30, lines(Color.RED).get(0));
        assertPointsAt((now.get(Calendar.MINUTE) + now.get(Calendar.SECOND) / 60.0) * 6, lines(Color.GREEN).get(0));
        // The second hand is only counted, since the seconds may change between the frame and
        // Calendar.getInstance above.
        assertEquals(1, lines(Color.BLUE).size());
    }

    @Test
    public void touchShowsScaledStickerThatFadesAway() throws Exception {
        prefs.edit().putString("sticky_size", "1.2").commit();
        WallpaperService.Engine engine = WallpaperHost.start(canvas, 400, 800);
        // A move does not create a sticker, so only the face bitmap is drawn.
        engine.onTouchEvent(touch(MotionEvent.ACTION_MOVE));
        nextFrame();
        assertEquals(1, canvas.bitmaps.size());

        engine.onTouchEvent(touch(MotionEvent.ACTION_DOWN));
        nextFrame();
        RectF sticker = canvas.bitmaps.get(1);
        assertEquals(100, sticker.centerX(), 0.01);
        assertEquals(150, sticker.centerY(), 0.01);
        int width = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), R.drawable.sticky_1).getWidth();
        // sticky_size 1.2 scales the sticker bitmap's own width by 1.2.
        assertEquals(width * 1.2, sticker.width(), 0.01);

        // After one more second the sticker's age reaches the 1000 ms lifetime, so drawRipples
        // drops it and only the face remains.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        nextFrame();
        assertEquals(1, canvas.bitmaps.size());
    }

    @Test
    public void settingChangeShowsInNextFrameUntilHidden() throws Exception {
        WallpaperService.Engine engine = WallpaperHost.start(canvas, 400, 800);
        engine.onTouchEvent(touch(MotionEvent.ACTION_DOWN));
        // Settings are committed after the engine started, checking that changes reach the very
        // next frame.
        prefs.edit().putInt("clock_face", Color.WHITE).putInt("clock_hour", Color.YELLOW).putString("clock_size", "1.2").putBoolean("show_number", false)
                .putBoolean("show_date", false).putBoolean("show_sticky", false).commit();
        nextFrame();
        assertEquals(1, lines(Color.YELLOW).size());
        assertRadius(400 * 0.4 * 1.2, lines(Color.WHITE));
        assertTrue(canvas.texts.isEmpty());
        // With show_sticky false the earlier touch draws no sticker, leaving only the face.
        assertEquals(1, canvas.bitmaps.size());

        engine.onVisibilityChanged(false);
        nextFrame();
        // Once the engine is hidden no further frame draws any line.
        assertTrue(canvas.lines.isEmpty());
    }
}
