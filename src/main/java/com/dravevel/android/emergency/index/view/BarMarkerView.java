/*
 * Marker popup for a bar chart. When an entry is highlighted, refreshContent writes its value and
 * a label into the inflated layout, and getOffset places the popup centred above the point. The
 * label comes from the MonitorCountEntity at the entry's x index when a list was given, otherwise
 * from the x value itself.
 */
package com.dravevel.android.emergency.index.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.monitor.entity.MonitorCountEntity;
import com.example.tomasyb.baselib.util.ObjectUtils;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

public class BarMarkerView extends MarkerView {
    private TextView tvContent;
    private TextView tvTime;
    private TextView tvUnit;
    private LinearLayout ll;
    /**
     * Starts empty, so markers built with the two-argument constructor always label by the raw x
     * value.
     */
    private List<?> datas = new ArrayList<>();

    public BarMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        ll = findViewById(R.id.marker_line_ll);
        tvTime = findViewById(R.id.maker_line_tv_time);
        tvContent = findViewById(R.id.maker_line_tv_content);
        tvUnit = findViewById(R.id.maker_line_tv_unit);
        // 设置背景的透明度
        ll.getBackground().setAlpha(125);
    }

    public BarMarkerView(Context context, int layoutResource, List<?> xValue) {
        super(context, layoutResource);
        ll = findViewById(R.id.marker_line_ll);
        tvTime = findViewById(R.id.maker_line_tv_time);
        tvContent = findViewById(R.id.maker_line_tv_content);
        tvUnit = findViewById(R.id.maker_line_tv_unit);
        // 设置背景的透明度
        ll.getBackground().setAlpha(125);
        datas = xValue;
    }

    // 每次BarMarkerView重绘的时候调用此方法，
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (e instanceof Entry) {
            // The y value is truncated to an int, e.g. 12.7 shows as 12.
            tvContent.setText((int) e.getY() + "");
            if (ObjectUtils.isNotEmpty(datas) && datas.size() > 0) {
                // x is used as a list index, e.g. x 2.0 reads element 2; an element of any other
                // type leaves the previous label in place.
                if (datas.get((int) e.getX()) instanceof MonitorCountEntity) {
                    tvTime.setText(((MonitorCountEntity) datas.get((int) e.getX())).getShortname() + "累计人次：");
                }
            } else {
                // Without a list the label is the float x, e.g. 3.0.
                tvTime.setText(e.getX() + "");
            }
        }
        // Called after the texts change so the marker is measured and laid out with the new
        // content.
        super.refreshContent(e, highlight);
    }

    /**
     * Shifts the marker left by half its width and up by its full height, e.g. a 200 by 80 view
     * moves by (-100, -80), so it sits centred above the point.
     */
    @Override
    public MPPointF getOffset() {
        // 设置该条的坐标中点
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
