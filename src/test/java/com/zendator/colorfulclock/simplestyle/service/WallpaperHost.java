/*
 * Gives a ColorfulClockService engine something to draw on outside any window and drives it
 * through the callbacks a host makes, so its frames land in the caller's canvas. start puts an
 * anonymous Surface into the engine's holder and sets the engine's private drawing flag by
 * reflection. It then calls create, surface created, surface changed and visibility, in that
 * order, before handing the engine back.
 */
package com.zendator.colorfulclock.simplestyle.service;

import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.android.internal.view.BaseSurfaceHolder;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;

/**
 * Plays the system's part for the wallpaper: Robolectric never attaches an engine to a window, so
 * this gives the engine a surface that draws into the given canvas, then starts it as a phone
 * would.
 */
class WallpaperHost {
    static WallpaperService.Engine start(final Canvas canvas, int width, int height) throws Exception {
        WallpaperService.Engine engine = Robolectric.setupService(ColorfulClockService.class).onCreateEngine();
        SurfaceHolder holder = engine.getSurfaceHolder();
        ((BaseSurfaceHolder) holder).mSurface = new Surface() {
            @Override
            public Canvas lockCanvas(Rect dirty) {
                // Every lock returns the same canvas, so each frame draws over the last, and
                // posting has nothing left to do.
                return canvas;
            }

            @Override
            public void unlockCanvasAndPost(Canvas canvas) {
            }

            @Override
            public boolean isValid() {
                // This always reports valid, so a caller that checks before locking goes on to
                // draw.
                return true;
            }
        };
        // The flag is private to the platform engine, so it is set by reflection; getDeclaredField
        // throws NoSuchFieldException if the Android classes on the classpath lack it.
        Field drawingAllowed = WallpaperService.Engine.class.getDeclaredField("mDrawingAllowed");
        drawingAllowed.setAccessible(true);
        drawingAllowed.setBoolean(engine, true);

        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        // This reports the surface size as the caller's width and height, the size of the canvas
        // the engine draws into.
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, width, height);
        engine.onVisibilityChanged(true);
        return engine;
    }
}
