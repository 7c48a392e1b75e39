/*
 * Draws a single line of per-day totals on an MPAndroidChart LineChart. initLineChart stores the
 * given list in a static field, clears the chart, sets touch, axis, legend and animation options,
 * then calls initLineChartData. That method turns the stored list into entries and either updates
 * the chart's first data set or builds a new styled one with a marker and day labels. The static
 * list is shared by both methods, the x-axis formatter and the marker, so only one list is held at
 * a time.
 */
package com.dravevel.android.emergency.common;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;

import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.index.entity.ScenerySevenEntity;
import com.dravevel.android.emergency.index.view.LineMarkerView;
import com.example.tomasyb.baselib.util.ObjectUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 初始化lineChart数据
 */
public class LineChartUtils {
    //过去7天数据
    private static List<ScenerySevenEntity> scenerySevenList = new ArrayList<>();
    /**
     * Holds the data set most recently built or updated by initLineChartData.
     */
    static LineDataSet lineDataSet;

    /**
     * 初始化LineChart
     */
    public static void initLineChart(LineChart lineChart, Activity mContext, List<ScenerySevenEntity> list) {
        // The x-axis formatter reads this field each time it draws, so it labels the chart from
        // whatever list was stored last.
        scenerySevenList = list;
        // The font file is loaded from the app assets on each call.
        Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "OpenSans-Light.ttf");

        // clear() drops any previous data, so the initLineChartData call at the end always takes
        // the branch that builds a new data set.
        lineChart.clear();
        lineChart.getDescription().setEnabled(false);// 不显示图表的description label(右下角标签)
        lineChart.setTouchEnabled(true);// 设置可在触摸后显示对应的数值
        //设置拖拽减速摩擦系数
        lineChart.setDragDecelerationFrictionCoef(0f);
        lineChart.setDragEnabled(false);//不开启拖拽
        lineChart.setScaleEnabled(false);//不允许图表缩放
        // 是否绘制网格背景
        lineChart.setDrawGridBackground(false);
        //拖动时不高亮显示数值
        lineChart.setHighlightPerDragEnabled(false);
        //设置手势缩放Xy一起缩放
        lineChart.setPinchZoom(false);
        //图标的背景色
        lineChart.setBackgroundColor(Color.WHITE);
        // 设置动画
        lineChart.animateX(1500);
        //设置x轴
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setTypeface(tf);
        //设置字体大小
        xAxis.setTextSize(11f);
        //设置字体颜色
        xAxis.setTextColor(mContext.getResources().getColor(R.color.main_black_gray));
        //设置是否显示网格线
        xAxis.setDrawGridLines(true);
        //设置轴线
        xAxis.setDrawAxisLine(true);
        //设置轴标签的位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //网格颜色
        xAxis.setGridColor(mContext.getResources().getColor(R.color.b_line_gray));

        //隐藏左侧及右侧坐标
        YAxis leftAxis = lineChart.getAxisLeft();
        // Both y axes are hidden; values show only through point labels and the marker.
        leftAxis.setEnabled(false);
        lineChart.getAxisRight().setEnabled(false);

        //设置图例
        Legend legend = lineChart.getLegend();
        // No legend symbol and white text on the white background set above leave the legend
        // without visible content.
        legend.setForm(Legend.LegendForm.NONE);
        legend.setTextColor(Color.WHITE);
        initLineChartData(lineChart, mContext);
    }

    /**
     * 初始化LineChart的数据
     */
    public static void initLineChartData(LineChart lineChart, Activity mContext) {

        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        // A null or empty list leaves the chart without data, showing the no-data text instead.
        if (ObjectUtils.isNotEmpty(scenerySevenList) && scenerySevenList.size() > 0) {
            for (int i = 0; i < scenerySevenList.size(); i++) {
                // x is the list position and y the day's total; e.g. seven days give points at x 0
                // to 6.
                yVals1.add(new Entry(i, scenerySevenList.get(i).getTotal()));
            }
            // Data is present here only when initLineChartData is called directly on a chart
            // filled before; the existing first set then keeps its styling and takes the new
            // values.
            if (ObjectUtils.isNotEmpty(lineChart.getData()) && lineChart.getData().getDataSetCount() > 0) {
                lineDataSet = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
                lineDataSet.setValues(yVals1);
            } else {
                //一个LineDataSet就是一条线
                lineDataSet = new LineDataSet(yVals1, "");
                lineDataSet.setColor(mContext.getResources().getColor(R.color.main_green));
                //设置线宽
                lineDataSet.setLineWidth(2f);
                //设置折线转点颜色
                lineDataSet.setCircleColor(mContext.getResources().getColor(R.color.main_green));
                //设置外圈大小
                lineDataSet.setCircleRadius(4f);
                //绘制转点心
                lineDataSet.setDrawCircleHole(true);
                //设置转点心的颜色
                lineDataSet.setCircleColorHole(Color.WHITE);
                //点击marker
                LineMarkerView circleMarkerView = new LineMarkerView(mContext, R.layout.include_makerview_line, scenerySevenList, 0);
                circleMarkerView.setChartView(lineChart);
                lineChart.setMarker(circleMarkerView);
                //设置X轴的文字
                lineChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        // The axis value is cast to a list index; a day string longer than 5
                        // characters shows everything after its first 5, so a 10-character day
                        // shows its last 5, and a shorter one gets no label.
                        return scenerySevenList.get((int) value).getDay().length() > 5 ?
                                scenerySevenList.get((int) value).getDay().substring(5) : "";
                    }
                });
                //设置要加载的数据
                LineData data = new LineData(lineDataSet);
                //设置颜色
                data.setValueTextColor(mContext.getResources().getColor(R.color.main_black_gray));
                //设置大小
                data.setValueTextSize(9f);
                lineChart.setData(data);
            }
        } else {
            // The chart shows this text while it has no data.
            lineChart.setNoDataText("暂无数据");
        }
    }
}
