/*
 * Wallpaper service that creates a ClockEngine per request; all its engines share this one
 * Handler.
 */
package com.zendator.colorfulclock.simplestyle.service;

import android.os.Handler;
import android.service.wallpaper.WallpaperService;

public class ColorfulClockService extends WallpaperService {
	Handler handler = new Handler();

	@Override
	public Engine onCreateEngine() {
		return new ClockEngine(this);
	}

}
