/*
 * Draws the popup for a highlighted point on a multi-line chart. For each year in the data list,
 * it shows the value at the touched x index. The x value is used directly as an index into each
 * year's rows, so a year with too few rows is skipped. The marker sits centered above the point.
 */
package com.dravevel.android.emergency.index.view;

import android.content.Context;
import android.widget.TextView;

import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.more.scenic.entity.SceneryDetailsEntity;
import com.example.tomasyb.baselib.util.ObjectUtils;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

/**
 * @描述 历年接待趋势折线图的markview, 显示每条线的年份及所点月份的接待人数
 */

public class LineTwoMarkerView extends MarkerView {
    private TextView tvContent;
    private List<SceneryDetailsEntity.HisRecTrendBean> datas;

    public LineTwoMarkerView(Context context, int layoutResource, List<SceneryDetailsEntity.HisRecTrendBean> xValue) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.marker_two_tv_content);
        datas = xValue;
    }

    // 每次markview重绘的时候调用此方法，没有该月数据的年份不显示
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Example: at x = 2, a year with 12 rows prints row 2's number on its own line, while a
        // year with 2 rows is left out. Negative x or empty data gives empty text.
        int x = (int) e.getX();
        StringBuilder text = new StringBuilder();
        if (ObjectUtils.isNotEmpty(datas)) {
            for (SceneryDetailsEntity.HisRecTrendBean bean : datas) {
                if (ObjectUtils.isNotEmpty(bean.getRows()) && x >= 0 && x < bean.getRows().size()) {
                    if (text.length() > 0) {
                        text.append("\n");
                    }
                    text.append(bean.getYear()).append("年：").append(bean.getRows().get(x).getRecNum()).append("人");
                }
            }
        }
        tvContent.setText(text);
        // The base call comes after setText so the marker is measured and laid out with the new
        // text.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifting half the width left and the full height up puts the marker's bottom center on
        // the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
