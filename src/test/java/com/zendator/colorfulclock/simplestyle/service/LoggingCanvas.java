/*
 * Replaces the drawing calls the clock uses with recorders, so tests can inspect geometry instead
 * of pixels. Lines keep their end points and paint colour, texts keep only the string, and bitmaps
 * keep only their destination rectangle. clear empties all three between frames.
 */
package com.zendator.colorfulclock.simplestyle.service;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps what was drawn on it: lines with their colour, texts, and where bitmaps went.
 */
class LoggingCanvas extends Canvas {
    final List<float[]> lines = new ArrayList<>();
    final List<String> texts = new ArrayList<>();
    final List<RectF> bitmaps = new ArrayList<>();

    void clear() {
        lines.clear();
        texts.clear();
        bitmaps.clear();
    }

    @Override
    public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
        // The colour is the fifth float of the record, read back by casting to int.
        lines.add(new float[] {startX, startY, stopX, stopY, paint.getColor()});
    }

    @Override
    public void drawText(String text, float x, float y, Paint paint) {
        texts.add(text);
    }

    /**
     * Both destination overloads are recorded because ClockDrawer draws the face with a Rect and
     * stickers with a RectF.
     */
    @Override
    public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
        bitmaps.add(new RectF(dst));
    }

    @Override
    public void drawBitmap(Bitmap bitmap, Rect src, RectF dst, Paint paint) {
        bitmaps.add(new RectF(dst));
    }
}
