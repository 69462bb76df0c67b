/*
 * Builds the wheel in code and makes it the whole content view, so tests reach it as the content
 * frame's first child.
 */
package com.lanvalio.alwp.weather;

import android.app.Activity;
import android.os.Bundle;

import com.lukedeighton.wheelview.WheelView;

/**
 * Shows the wheel of weather icons that WeatherWheelAdapter supplies.
 */
public class PreviewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WheelView wheel = new WheelView(this);
        wheel.setAdapter(new WeatherWheelAdapter(this));
        setContentView(wheel);
    }
}
