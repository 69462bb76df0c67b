package com.lukedeighton.wheelview.a;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the wheel library's adapter interface, which no registry serves under this name:
 * only the two members that WeatherWheelAdapter implements.
 */
public interface a_2 {

    /** The drawable shown at this wheel position. */
    Drawable a(int position);

    /** The number of wheel positions. */
    int a();
}
