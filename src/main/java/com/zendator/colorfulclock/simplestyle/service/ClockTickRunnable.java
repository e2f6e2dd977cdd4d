/*
 * One animation tick: reposts itself through scheduleRedraw before drawing, so the loop continues.
 */
package com.zendator.colorfulclock.simplestyle.service;

class ClockTickRunnable implements Runnable {
	final ClockEngine engine;

	ClockTickRunnable(ClockEngine engine) {
		this.engine = engine;
	}

	@Override
	public void run() {
		engine.scheduleRedraw();
		engine.drawFrame();
	}
}
