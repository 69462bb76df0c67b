/*
 * Reads the adapter only in setAdapter; later adapter changes need another setAdapter call.
 */
package com.lukedeighton.wheelview;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lukedeighton.wheelview.adapter.WheelAdapter;

/**
 * Plain stand-in for the wheel library's view, which no registry serves: it shows the adapter's
 * drawables getDrawable(0) to getDrawable(getCount() - 1) in a row, one ImageView each, and does
 * nothing more.
 */
public class WheelView extends LinearLayout {

    public WheelView(Context context) {
        super(context);
    }

    public void setAdapter(WheelAdapter adapter) {
        removeAllViews();
        for (int position = 0; position < adapter.getCount(); position++) {
            ImageView item = new ImageView(getContext());
            item.setImageDrawable(adapter.getDrawable(position));
            addView(item);
        }
    }
}
