package com.lukedeighton.wheelview;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lukedeighton.wheelview.a.a_2;

/**
 * Plain stand-in for the wheel library's view, which no registry serves: it shows the adapter's
 * drawables a(0) to a(a() - 1) in a row, one ImageView each, and does nothing more.
 */
public class WheelView extends LinearLayout {

    public WheelView(Context context) {
        super(context);
    }

    public void setAdapter(a_2 adapter) {
        removeAllViews();
        for (int position = 0; position < adapter.a(); position++) {
            ImageView item = new ImageView(getContext());
            item.setImageDrawable(adapter.a(position));
            addView(item);
        }
    }
}
