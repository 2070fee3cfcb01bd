// Stand-in for gzuliyujiang's WheelView (JitPack only): a list of items of which one is selected.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the items in a column; tapping one selects it (the first is selected at the start).
 */
public class WheelView extends LinearLayout {
    private final List<Object> data = new ArrayList<>();
    private int currentPosition;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setData(List<?> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        setSelectedPosition(0);
    }

    public void setSelectedPosition(int position) {
        currentPosition = position;
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            TextView item = new TextView(getContext());
            item.setText(String.valueOf(data.get(i)));
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, 12, 0, 12);
            item.setTextColor(i == position ? Color.BLACK : Color.GRAY);
            item.setTextSize(i == position ? 18 : 15);
            final int index = i;
            item.setOnClickListener(v -> setSelectedPosition(index));
            addView(item);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T getCurrentItem() {
        return data.isEmpty() ? null : (T) data.get(currentPosition);
    }
}
