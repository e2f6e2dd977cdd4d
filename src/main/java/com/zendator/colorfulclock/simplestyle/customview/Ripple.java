/*
 * Holds a touch position and its uptime stamp, read by ClockDrawer to place and fade a sticker.
 */
package com.zendator.colorfulclock.simplestyle.customview;

/**
 * A sticker left by a touch: where it landed and when, in SystemClock.uptimeMillis().
 */
class Ripple {
    final float x;
    final float y;
    /**
     * Must come from SystemClock.uptimeMillis() because drawRipples subtracts it from that clock.
     */
    final long time;

    Ripple(float x, float y, long time) {
        this.x = x;
        this.y = y;
        this.time = time;
    }
}
