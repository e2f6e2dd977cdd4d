/*
 * Renders one frame of an analog clock onto a Canvas from settings the caller pushes in through
 * the setters. drawClock draws the face bitmap stretched to the setSize area, then sixty ticks,
 * the optional numbers and date, three hands and finally the live touch stickers. Every radial
 * line goes through drawRadius, so all geometry shares one centre and one radius derived from
 * width, height and scale. The clock shows whatever time reset() last stored, so the caller must
 * call reset() before each frame for the hands to move. addRipple fills the ripple list, and
 * drawRipples both draws it and empties it.
 */
package com.zendator.colorfulclock.simplestyle.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/**
 * Draws the wallpaper's analog clock over its background image, with the stickers that touches
 * leave; each sticker fades and is dropped RIPPLE_LIFE ms after its touch.
 */
public class ClockDrawer {
    /**
     * Lifetime of a sticker in uptime milliseconds; it sets both the alpha fade and the moment
     * drawRipples drops the sticker.
     */
    private static final long RIPPLE_LIFE = 1000L;

    private final Context context;
    /**
     * Only reset() writes this Calendar, so repeated drawClock calls without reset() draw the same
     * instant.
     */
    private final Calendar time = Calendar.getInstance();
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint imagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint ripplePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    /**
     * Stickers in touch order; addRipple appends and drawRipples removes expired ones, both on the
     * caller's thread.
     */
    private final List<Ripple> ripples = new ArrayList<Ripple>();
    private Bitmap faceImage;
    private Bitmap rippleImage;
    private int width;
    private int height;
    /**
     * Multiplier on the dial radius; 1 gives a radius of 40% of the shorter side.
     */
    private float scale = 1.f;
    /**
     * Multiplier on the sticker bitmap's own pixel size, applied to both width and height.
     */
    private float rippleScale = 1.f;
    private int hourColor;
    private int minuteColor;
    private int secondColor;
    private boolean showDate;
    private boolean showNumbers;
    private boolean showRipples;

    public ClockDrawer(Context context) {
        this.context = context;
        textPaint.setTextAlign(Paint.Align.CENTER);
        handPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Captures the wall-clock time for the next drawClock; the hands then use Calendar.HOUR (0 to
     * 11), MINUTE and SECOND of this instant.
     */
    public void reset() {
        time.setTimeInMillis(System.currentTimeMillis());
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setFaceImage(int drawableId) {
        faceImage = BitmapFactory.decodeResource(context.getResources(), drawableId);
    }

    public void setRippleImage(int drawableId) {
        rippleImage = BitmapFactory.decodeResource(context.getResources(), drawableId);
    }

    public void scaleRipples(float scale) {
        rippleScale = scale;
    }

    public void setTickColor(int color) {
        tickPaint.setColor(color);
    }

    public void setNumberColor(int color) {
        textPaint.setColor(color);
    }

    public void setHourColor(int color) {
        hourColor = color;
    }

    public void setMinuteColor(int color) {
        minuteColor = color;
    }

    public void setSecondColor(int color) {
        secondColor = color;
    }

    public void setShowDate(boolean showDate) {
        this.showDate = showDate;
    }

    public void setShowNumbers(boolean showNumbers) {
        this.showNumbers = showNumbers;
    }

    public void setShowRipples(boolean showRipples) {
        this.showRipples = showRipples;
    }

    /**
     * Only the first finger going down adds a sticker; moves and ups are ignored, and the sticker
     * is stamped with uptime so drawRipples can age it.
     */
    public void addRipple(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ripples.add(new Ripple(event.getX(), event.getY(), SystemClock.uptimeMillis()));
        }
    }

    public void drawClock(Canvas canvas) {
        if (faceImage != null) {
            // The face is scaled into the whole setSize area regardless of aspect ratio; with no
            // face image the canvas keeps whatever was under it.
            canvas.drawBitmap(faceImage, null, new Rect(0, 0, width, height), imagePaint);
        }
        // Example: on a 400 by 800 area with scale 0.8 the radius is 400 * 0.4 * 0.8 = 128, so the
        // stroke below is 1.92 px.
        float radius = Math.min(width, height) * 0.4f * scale;
        tickPaint.setStrokeWidth(radius * 0.015f);
        // Ticks sit every 6 degrees; i = 0, 5, 10 and so on are hour marks at 15.36 px long for
        // radius 128, the rest 6.4 px, all ending on the rim.
        for (int i = 0; i < 60; i++) {
            // Hour ticks are longer than minute ticks.
            float length = radius * (i % 5 == 0 ? 0.12f : 0.05f);
            drawRadius(canvas, i * 6.f, radius - length, radius, tickPaint);
        }
        // Set before both text blocks, so the date is drawn at the same size as the numbers.
        textPaint.setTextSize(radius * 0.15f);
        if (showNumbers) {
            for (int number = 1; number <= 12; number++) {
                // Numbers sit at 0.72 of the radius; 3 is at 90 degrees, so x = centre + 0.72r and
                // y = centre + textSize / 3, which roughly centres the glyph vertically on that
                // point.
                double angle = Math.toRadians(number * 30);
                canvas.drawText(String.valueOf(number), width / 2.f + (float) Math.sin(angle) * radius * 0.72f,
                        height / 2.f - (float) Math.cos(angle) * radius * 0.72f + textPaint.getTextSize() / 3.f, textPaint);
            }
        }
        if (showDate) {
            // The date sits below the centre at 0.45 of the radius, centred by the CENTER text
            // alignment.
            canvas.drawText(DateFormat.getDateInstance().format(time.getTime()), width / 2.f, height / 2.f + radius * 0.45f, textPaint);
        }
        int minute = time.get(Calendar.MINUTE);
        int second = time.get(Calendar.SECOND);
        // The hour hand advances 30 degrees per hour plus the minute fraction, e.g. 3:30 gives (3
        // + 0.5) * 30 = 105 degrees; the minute hand likewise takes the seconds, while the second
        // hand jumps in whole 6-degree steps.
        drawHand(canvas, (time.get(Calendar.HOUR) + minute / 60.f) * 30.f, radius * 0.5f, radius * 0.04f, hourColor);
        drawHand(canvas, (minute + second / 60.f) * 6.f, radius * 0.75f, radius * 0.025f, minuteColor);
        drawHand(canvas, second * 6.f, radius * 0.9f, radius * 0.01f, secondColor);
        // Stickers are drawn last so they lie over the hands.
        drawRipples(canvas);
    }

    private void drawHand(Canvas canvas, float degrees, float length, float strokeWidth, int color) {
        handPaint.setColor(color);
        handPaint.setStrokeWidth(strokeWidth);
        drawRadius(canvas, degrees, 0.f, length, handPaint);
    }

    /**
     * A line along the dial's radius at the given angle, clockwise from twelve o'clock.
     */
    private void drawRadius(Canvas canvas, float degrees, float from, float to, Paint paint) {
        // Angles run clockwise from twelve because x adds sin and y subtracts cos: 0 degrees
        // points straight up, 90 degrees points right.
        float sin = (float) Math.sin(Math.toRadians(degrees));
        float cos = (float) Math.cos(Math.toRadians(degrees));
        canvas.drawLine(width / 2.f + sin * from, height / 2.f - cos * from,
                width / 2.f + sin * to, height / 2.f - cos * to, paint);
    }

    private void drawRipples(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        for (Iterator<Ripple> iterator = ripples.iterator(); iterator.hasNext(); ) {
            Ripple ripple = iterator.next();
            long age = now - ripple.time;
            // Expired stickers are removed even while showRipples is false or no sticker image is
            // set, so the list never grows while stickers are hidden.
            if (age >= RIPPLE_LIFE) {
                iterator.remove();
            } else if (showRipples && rippleImage != null) {
                float halfWidth = rippleImage.getWidth() * rippleScale / 2.f;
                float halfHeight = rippleImage.getHeight() * rippleScale / 2.f;
                // Alpha falls linearly with age in long arithmetic, e.g. age 250 gives 255 * 750 /
                // 1000 = 191.
                ripplePaint.setAlpha((int) (255 * (RIPPLE_LIFE - age) / RIPPLE_LIFE));
                // The sticker is centred on the touch point and sized by rippleScale times the
                // bitmap's own size.
                canvas.drawBitmap(rippleImage, null, new RectF(ripple.x - halfWidth, ripple.y - halfHeight,
                        ripple.x + halfWidth, ripple.y + halfHeight), ripplePaint);
            }
        }
    }
}
