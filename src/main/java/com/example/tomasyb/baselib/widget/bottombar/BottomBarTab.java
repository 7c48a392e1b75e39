/*
 * Builds one bottom-bar tab as a vertical, centred column with a square icon above a 12sp title,
 * and recolours both whenever the overridden setSelected runs. The constructor ends with
 * setSelected(false), so every new tab starts in the grey, untinted state.
 */
package com.example.tomasyb.baselib.widget.bottombar;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravevel.android.emergency.R;

/**
 * A tab of BottomBar: icon above title; when selected both take the app's main colour.
 */
public class BottomBarTab extends LinearLayout {
    private final ImageView icon;
    private final TextView title;

    public BottomBarTab(Context context, int iconRes, String titleText) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Converts 24 dp to whole pixels for the icon's width and height; at density 1.5 this
        // gives (int) 36.0 = 36 px.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        icon = new ImageView(context);
        icon.setImageResource(iconRes);
        addView(icon, new LayoutParams(size, size));
        title = new TextView(context);
        title.setText(titleText);
        title.setTextSize(12);
        addView(title);
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        int color = ContextCompat.getColor(getContext(), selected ? R.color.main_default : R.color.main_gray);
        // A selected tab tints the icon with the main colour, while an unselected one drops the
        // tint so the icon shows its own colours; the title follows the chosen colour in both
        // cases.
        if (selected) {
            icon.setColorFilter(color);
        } else {
            icon.clearColorFilter();
        }
        title.setTextColor(color);
    }
}
