/*
 * Builds its whole layout in code: three white TextViews stacked in one FrameLayout, each as tall
 * as the bar and as wide as its text. Layout gravity places them left, centre and right. The bar
 * is at least 48 dp tall and uses the main_default colour. Back needs no setup; the menu forwards
 * clicks only once setMenuListener has given it a listener.
 */
package com.example.tomasyb.baselib.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dravevel.android.emergency.R;

/**
 * Title bar: back on the left (finishes its activity), the title in the middle, a menu on the
 * right. The setters take "show": back shows and the menu hides by default;
 * setBackHidden(false) hides back and setMenuHidden(true) shows the menu.
 */
public class HeadView extends FrameLayout {
    private final TextView back;
    private final TextView title;
    private final TextView menu;
    private OnMenuListener menuListener;

    public interface OnMenuListener {
        void onClickMenu(View v);
    }

    public HeadView(Context context) {
        this(context, null);
    }

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(dp(48));
        setBackgroundColor(ContextCompat.getColor(context, R.color.main_default));
        // Text sizes are in sp: 28 for back, 18 for the title and 15 for the menu.
        back = addText("‹", Gravity.START | Gravity.CENTER_VERTICAL, 28);
        title = addText("", Gravity.CENTER, 18);
        menu = addText("", Gravity.END | Gravity.CENTER_VERTICAL, 15);
        menu.setVisibility(GONE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context c = getContext();
                // Walks out through context wrappers, e.g. a themed wrapper around the activity,
                // until it reaches the Activity; if it finds none, the click does nothing.
                while (c instanceof ContextWrapper && !(c instanceof Activity)) {
                    c = ((ContextWrapper) c).getBaseContext();
                }
                if (c instanceof Activity) {
                    ((Activity) c).finish();
                }
            }
        });
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuListener != null) {
                    menuListener.onClickMenu(v);
                }
            }
        });
    }

    private TextView addText(String text, int gravity, int sp) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        // Centres the text within the view; the layout gravity given below places the view in the
        // bar.
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(12), 0, dp(12), 0);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    private int dp(int value) {
        // Converts dp to pixels, truncating: 12 dp at density 1.5 gives 18 px, and at density
        // 2.625 gives 31 px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /**
     * @param show true shows the back button, false hides it
     */
    public void setBackHidden(boolean show) {
        back.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * @param show true shows the menu, false hides it
     */
    public void setMenuHidden(boolean show) {
        menu.setVisibility(show ? VISIBLE : GONE);
    }

    public void setMenuTextDrawableLeft(int drawableRes) {
        // Puts the drawable left of the menu text; the menu stays hidden until setMenuHidden(true)
        // is called.
        menu.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
    }

    public void setMenuListener(OnMenuListener listener) {
        menuListener = listener;
    }
}
