package com.lukedeighton.wheelview.adapter;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the wheel library's adapter interface, which no registry serves: only the two
 * members that WeatherWheelAdapter implements.
 */
public interface WheelAdapter {

    /** The drawable shown at this wheel position. */
    Drawable getDrawable(int position);

    /** The number of wheel positions. */
    int getCount();
}
