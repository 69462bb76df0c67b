/*
 * Supplies a wheel view with 20 weather icons, one per position, taken from PreviewActivity's
 * resources. The position-to-icon table matches WeatherBean.updateIcon for scene types 1 to 20,
 * with position p standing for scene type p + 1.
 */
package com.lanvalio.alwp.weather;

import android.graphics.drawable.Drawable;

import com.btows.alwp.weather.R;
import com.lukedeighton.wheelview.adapter.WheelAdapter;

class WeatherWheelAdapter implements WheelAdapter {

    /**
     * Used only to reach resources, and the adapter holds it for its whole life.
     */
    final PreviewActivity activity;

    WeatherWheelAdapter(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public Drawable getDrawable(int position) {
        // This is the icon for position 0, which matches no case because position + 1 is 1. It is
        // the same icon that scene type 1 gets.
        int resource = R.drawable.org3_ww0;
        // Shifting by one lets the cases read as scene types. For example, position 8 becomes case
        // 9 and shows ww7, the same icon as case 10.
        switch (position + 1) {
            case 2: {
                resource = R.drawable.org3_ww30;
                break;
            }
            case 3: {
                resource = R.drawable.org3_ww1;
                break;
            }
            case 4: {
                resource = R.drawable.org3_ww31;
                break;
            }
            case 5: {
                resource = R.drawable.org3_ww2;
                break;
            }
            case 6: {
                resource = R.drawable.org3_ww3;
                break;
            }
            case 7: {
                resource = R.drawable.org3_ww33;
                break;
            }
            case 8: {
                resource = R.drawable.org3_ww4;
                break;
            }
            case 9: {
                resource = R.drawable.org3_ww7;
                break;
            }
            case 10: {
                resource = R.drawable.org3_ww7;
                break;
            }
            case 11: {
                resource = R.drawable.org3_ww8;
                break;
            }
            case 12: {
                resource = R.drawable.org3_ww8;
                break;
            }
            case 13: {
                resource = R.drawable.org3_ww9;
                break;
            }
            case 14: {
                resource = R.drawable.org3_ww9;
                break;
            }
            case 15: {
                resource = R.drawable.org3_ww15;
                break;
            }
            case 16: {
                resource = R.drawable.org3_ww34;
                break;
            }
            case 17: {
                resource = R.drawable.org3_ww18;
                break;
            }
            case 18: {
                resource = R.drawable.org3_ww32;
                break;
            }
            case 19: {
                resource = R.drawable.org3_ww45;
                break;
            }
            case 20: {
                resource = R.drawable.org3_ww45;
                break;
            }
        }

        // Positions outside 0 to 19 match no case and fall back to the default icon.
        return activity.getResources().getDrawable(resource);
    }

    @Override
    public int getCount() {
        // Fixed at 20, covering scene types 1 to 20. Type 21, which WeatherBean maps to its own
        // icon, has no position.
        return 20;
    }
}
