/*
 * Keeps tabs in the order added and the selected index in currentPosition. Each tab's click
 * listener holds its own index. Tapping the selected tab reports a reselect; tapping another tab
 * goes through select, as does setCurrentItem. Tabs get zero width and weight 1, so four tabs each
 * take a quarter of the row.
 */
package com.example.tomasyb.baselib.widget.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of equal tabs; the first starts selected. A tap selects its tab and tells the listener.
 */
public class BottomBar extends LinearLayout {
    private final List<BottomBarTab> tabs = new ArrayList<>();
    private OnTabSelectedListener listener;
    private int currentPosition = 0;

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(BottomBarTab tab) {
        final int position = tabs.size();
        tabs.add(tab);
        // Only the tab added at the current index, which is 0 at first, starts selected.
        tab.setSelected(position == currentPosition);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == currentPosition) {
                    if (listener != null) {
                        listener.onTabReselected(position);
                    }
                } else {
                    select(position);
                }
            }
        });
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void setCurrentItem(int position) {
        // The current index, or one outside 0..size-1, is ignored, so there is no reselect
        // callback and no out-of-range lookup.
        if (position != currentPosition && position >= 0 && position < tabs.size()) {
            select(position);
        }
    }

    private void select(int position) {
        // State changes before the listener hears of it, so callbacks see the new currentPosition.
        // For example, moving from 0 to 2, the listener gets onTabSelected(2, 0) and then
        // onTabUnselected(0).
        int prePosition = currentPosition;
        currentPosition = position;
        tabs.get(prePosition).setSelected(false);
        tabs.get(position).setSelected(true);
        if (listener != null) {
            listener.onTabSelected(position, prePosition);
            listener.onTabUnselected(prePosition);
        }
    }
}
