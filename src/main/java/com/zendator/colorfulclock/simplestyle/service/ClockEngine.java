/*
 * Live-wallpaper engine that draws a clock through a ClockDrawer and keeps it animating while
 * visible. Settings come from the default SharedPreferences: onSurfaceChanged applies all of them,
 * and the change listener reapplies only the changed key. Becoming visible draws once and posts
 * ClockTickRunnable on the service's shared Handler; each tick reposts itself 30 ms ahead and
 * draws, until hiding, surface destruction or engine destruction removes the pending tick.
 */
package com.zendator.colorfulclock.simplestyle.service;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.zendator.colorfulclock.simplestyle.R;
import com.zendator.colorfulclock.simplestyle.customview.ClockDrawer;

class ClockEngine extends WallpaperService.Engine implements SharedPreferences.OnSharedPreferenceChangeListener {
	final ColorfulClockService service;

	public ClockEngine(ColorfulClockService service) {
		// Engine is an inner class of WallpaperService and needs its enclosing instance
		service.super();
		this.service = service;
		clockView = new ClockDrawer(service);
		prefs = PreferenceManager.getDefaultSharedPreferences(service);
		prefs.registerOnSharedPreferenceChangeListener(this);
	}

	private ClockDrawer clockView;
	private SharedPreferences prefs;
	private boolean visible;
	private Runnable tickRunnable = new ClockTickRunnable(this);

	/**
	 * Posts the next tick 30 ms ahead; since ClockTickRunnable calls this again before drawing,
	 * one post per tick keeps the loop alive until removeCallbacks cancels it.
	 */
	final void scheduleRedraw() {
		clockView.reset();
		service.handler.postDelayed(tickRunnable, 30L);
	}

	/**
	 * lockCanvas can return null when the surface is not ready, so drawing and unlocking are both
	 * skipped then; the finally block still posts a locked canvas if drawClock throws.
	 */
	final void drawFrame() {
		final SurfaceHolder holder = getSurfaceHolder();
		Canvas c = null;
		try {
			c = holder.lockCanvas();
			if (c != null) {
				clockView.drawClock(c);
			}
		} finally {
			if (c != null)
				holder.unlockCanvasAndPost(c);
		}
	}

	@Override
	public void onCreate(SurfaceHolder surfaceHolder) {
		super.onCreate(surfaceHolder);
		// Needed for onTouchEvent to receive the touches that add ripples.
		setTouchEventsEnabled(true);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		prefs.unregisterOnSharedPreferenceChangeListener(this);
		service.handler.removeCallbacks(tickRunnable);
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
                                          String key) {
		// Each branch rereads the stored value with the same defaults onSurfaceChanged uses; keys
		// not listed are ignored.
		if (clockView == null)
			return;
		else if ("show_date".equals(key))
			clockView.setShowDate(prefs.getBoolean("show_date", true));
		else if ("show_number".equals(key))
			clockView.setShowNumbers(prefs.getBoolean("show_number", true));
		else if ("clock_face".equals(key))
			clockView.setTickColor(prefs.getInt("clock_face", -480215839));
		else if ("clock_number".equals(key))
			clockView.setNumberColor(prefs.getInt("clock_number", -480215839));
		else if ("clock_hour".equals(key))
			clockView.setHourColor(prefs.getInt("clock_hour", -480215839));
		else if ("clock_minute".equals(key))
			clockView.setMinuteColor(prefs.getInt("clock_minute", -480215839));
		else if ("clock_second".equals(key))
			clockView.setSecondColor(prefs.getInt("clock_second", -480215839));
		else if ("live_wallpaper".equals(key))
			clockView.setFaceImage(prefs.getInt("live_wallpaper", R.drawable.wp_bg_2));
		else if ("clock_size".equals(key))
			clockView.setScale(Float.valueOf(prefs.getString("clock_size",
					"1.0")).floatValue());
		else if ("show_sticky".equals(key))
			clockView.setShowRipples(prefs.getBoolean("show_sticky", true));
		else if ("sticky_size".equals(key)) {
			// Both sticky keys reapply the image and then its scale; sizes are stored as strings,
			// so "1.5" becomes 1.5f and non-numeric text throws NumberFormatException.
			clockView.setRippleImage(prefs.getInt("sticky_key", R.drawable.sticky_1));
			clockView.scaleRipples(Float.valueOf(prefs.getString(
					"sticky_size", "1.0")).floatValue());
		} else if ("sticky_key".equals(key)) {
			clockView.setRippleImage(prefs.getInt("sticky_key", R.drawable.sticky_1));
			clockView.scaleRipples(Float.valueOf(prefs.getString(
					"sticky_size", "1.0")).floatValue());
		}
	}

	@Override
	public void onSurfaceChanged(SurfaceHolder holder, int format, int width,
                                 int height) {
		super.onSurfaceChanged(holder, format, width, height);
		// Size is set before the rest; then every preference is reapplied and one frame drawn at
		// once, without waiting for a tick.
		clockView.setSize(width, height);
		clockView.setFaceImage(prefs.getInt("live_wallpaper", R.drawable.wp_bg_2));
		clockView.setScale(Float.valueOf(prefs.getString("clock_size", "1.0")).floatValue());
		clockView.setRippleImage(prefs.getInt("sticky_key", R.drawable.sticky_1));
		clockView.scaleRipples(Float.valueOf(prefs.getString("sticky_size", "1.0")).floatValue());
		clockView.setShowDate(prefs.getBoolean("show_date", true));
		clockView.setShowNumbers(prefs.getBoolean("show_number", true));
		clockView.setShowRipples(prefs.getBoolean("show_sticky", true));
		clockView.setTickColor(prefs.getInt("clock_face", -480215839));
		clockView.setNumberColor(prefs.getInt("clock_number", -480215839));
		clockView.setHourColor(prefs.getInt("clock_hour", -480215839));
		clockView.setMinuteColor(prefs.getInt("clock_minute", -480215839));
		clockView.setSecondColor(prefs.getInt("clock_second", -480215839));
		drawFrame();
	}

	@Override
	public void onSurfaceCreated(SurfaceHolder holder) {
		super.onSurfaceCreated(holder);
		clockView.reset();
	}

	@Override
	public void onSurfaceDestroyed(SurfaceHolder holder) {
		super.onSurfaceDestroyed(holder);
		// Removing the pending tick keeps the loop from drawing onto a destroyed surface.
		this.visible = false;
		service.handler.removeCallbacks(tickRunnable);
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
		clockView.addRipple(event);
	}

	@Override
	public void onVisibilityChanged(boolean visible) {
		this.visible = visible;
		// Visible: draw immediately, then start the tick loop; hidden: cancel the pending tick so
		// nothing draws off screen.
		if (visible) {
			drawFrame();
			scheduleRedraw();
		} else {
			service.handler.removeCallbacks(tickRunnable);
		}
	}
}
