/*
 * Draws the letters A to Z in 26 equal rows down the view and turns touches into a letter choice.
 * On down and move, onTouchEvent maps the finger's height to a row, stores it in selected, calls
 * the listener only when the row changes, and redraws. Up or cancel resets selected to -1 so no
 * letter stays highlighted. onDraw reads the same field to colour the touched letter.
 */
package com.example.tomasyb.baselib.widget.sidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dravevel.android.emergency.R;

/**
 * The letters A to Z in a column; touching or sliding over one reports it once per change.
 */
public class WaveSideBar extends View {
    private static final int COUNT = 26;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no row is touched; touched rows run from 0 to 25.
     */
    private int selected = -1;
    private OnSelectIndexItemListener listener;

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }

    public WaveSideBar(Context context) {
        this(context, null);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    private static String letter(int i) {
        return String.valueOf((char) ('A' + i));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float rowHeight = getHeight() / (float) COUNT;
        for (int i = 0; i < COUNT; i++) {
            paint.setColor(ContextCompat.getColor(getContext(), i == selected ? R.color.main_default : R.color.main_gray));
            // Each letter is centred horizontally, with its baseline half a text size below the
            // row's middle; with height 520 and text size 24 px, row 0's baseline is at 0 + (20 +
            // 24) / 2 = 22.
            canvas.drawText(letter(i), getWidth() / 2f, rowHeight * i + (rowHeight + paint.getTextSize()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) && getHeight() > 0) {
            // Clamping keeps drags past either edge on A or Z; with height 520, y = 130 gives 130
            // / 520 * 26 = 6.5, which truncates to row 6, the letter G.
            int index = Math.max(0, Math.min(COUNT - 1, (int) (event.getY() / getHeight() * COUNT)));
            if (index != selected) {
                selected = index;
                if (listener != null) {
                    listener.onSelectIndexItem(letter(index));
                }
                invalidate();
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            selected = -1;
            invalidate();
        }
        // Returning true for every action keeps the later move and up events coming to this view.
        return true;
    }
}
