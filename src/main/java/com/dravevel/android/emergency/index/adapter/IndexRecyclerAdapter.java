/*
 * Binds each ResourceCountEntity to a card that shows a ring-shaped pie chart, a type title and
 * icon, and a nested non-scrolling list of its rows. onBindViewHolder first builds the chart
 * through initPieChart, which calls setPieData to turn the rows into slices and put the total in
 * the centre. It then picks the title and icon from the type string and gives the inner
 * RecyclerView a fresh BaseQuickAdapter over the same rows. The title field is shared by every
 * bind and reset at the start of each one, so the inner adapter reads a per-card copy of it.
 */
package com.dravevel.android.emergency.index.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.common.Constants;
import com.dravevel.android.emergency.common.Utils;
import com.dravevel.android.emergency.index.entity.ResourceCountEntity;
import com.example.tomasyb.baselib.adapter.BaseQuickAdapter;
import com.example.tomasyb.baselib.adapter.BaseViewHolder;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

/**
 * @package com.dravevel.android.emergency.index.adapter
 * @父类名 RecyclerView.Adapter<IndexRecyclerAdapter.ViewHolder>
 * @描述
 * 首页资源统计适配器
 */

public class IndexRecyclerAdapter extends RecyclerView.Adapter<IndexRecyclerAdapter.ViewHolder> {
    /**
     * Backing list; its size is the item count and adapter positions index into it directly.
     */
    private List<ResourceCountEntity> data;
    private Context context;
    /**
     * Reused across all binds; onBindViewHolder clears it and sets it again from each card's type.
     */
    private String title = "";

    public IndexRecyclerAdapter(Context context, List<ResourceCountEntity> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_index_resource, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Everything in the card is rebuilt on every bind, so a recycled holder gets a new chart
        // setup, new chart data and a new inner adapter.
        final ResourceCountEntity resourceCount = data.get(position);
        initPieChart(holder.pieChart, resourceCount);
        // A type other than the four handled below leaves the title empty, so the header reads
        // just 资源 and no icon is set here.
        title = "";
        if (resourceCount.getType().equals("scenery")) {
            title = "景区";
            holder.img.setImageResource(R.mipmap.home_icon_scenic);
        } else if (resourceCount.getType().equals("hotel")) {
            title = "酒店";
            holder.img.setImageResource(R.mipmap.home_icon_hotel);
        } else if (resourceCount.getType().equals("travel")) {
            title = "旅行社";
            holder.img.setImageResource(R.mipmap.home_icon_travelagency);
        } else if (resourceCount.getType().equals("guide")) {
            holder.img.setImageResource(R.mipmap.home_icon_guide);
            title = "导游";
        }
        holder.name.setText(title + "资源");
        // The rows may lay out after later cards are bound, so they keep this card's title.
        final String rowTitle = title;
        // Vertical scrolling is turned off so the rows list does not scroll on its own inside the
        // card.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        holder.recyclerView.setAdapter(new BaseQuickAdapter<ResourceCountEntity.RowsBean, BaseViewHolder>(R.layout.item_resource_list, resourceCount.getRows()) {
            @Override
            protected void convert(BaseViewHolder helper, ResourceCountEntity.RowsBean item) {
                // Travel rows show only the level; other types append the card's title, e.g. level
                // 5A on a scenery card gives 5A景区.
                if (resourceCount.getType().equals("travel")) {
                    helper.setText(R.id.item_resource_name, item.getLevel() + "");
                } else {
                    helper.setText(R.id.item_resource_name, item.getLevel() + rowTitle);
                }
                helper.setText(R.id.item_resource_num, item.getNum() + "");
                TextView textView = helper.getView(R.id.item_resource_iv);
                GradientDrawable myGrad = (GradientDrawable) textView.getBackground();
                // Row i gets colour i from RESOURCE_COLOR; rows at or past the end of that list
                // keep whatever colour the background already has.
                if (helper.getPosition() < Constants.RESOURCE_COLOR.size()) {
                    myGrad.setColor(context.getResources().getColor(Constants.RESOURCE_COLOR.get(helper.getPosition())));
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    /**
     * 初始化饼图
     *
     * @param pieChart
     * @param entity
     */
    public void initPieChart(PieChart pieChart, ResourceCountEntity entity) {
        // Configures the chart as a ring: a 70 percent hole with an invisible transparent circle,
        // no touch rotation, no legend and no entry labels, so only the coloured slices and the
        // centre text are visible.
        pieChart.setUsePercentValues(true);// 使用百分比
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(5, 10, 5, 5);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        // 设置中间文字
        pieChart.setCenterText("");
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        // 内部环
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(0);
        // 设置饼图中心空心部分半径
        pieChart.setHoleRadius(70f);
        pieChart.setTransparentCircleRadius(61f);
        pieChart.setDrawCenterText(true);

        pieChart.setRotationAngle(0);
        // 禁止触摸旋转
        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(true);
        // Data is set before animateY so the 1400 ms vertical animation runs over this card's
        // slices.
        setPieData(pieChart, entity);
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        // 禁用图例
        Legend l = pieChart.getLegend();
        l.setEnabled(false);

        // 不绘制标签
        pieChart.setDrawEntryLabels(false);
        // 设置标签文字颜色
        pieChart.setEntryLabelColor(Color.BLACK);
        // 设置标签字体大小
        pieChart.setEntryLabelTextSize(12f);
    }

    /**
     * 设置饼图数据
     *
     * @param pieChart
     */
    private void setPieData(PieChart pieChart, ResourceCountEntity entity) {
        ArrayList<PieEntry> values = new ArrayList<PieEntry>();
        // One slice per row, in row order, sized by the row's per value; slice angles follow each
        // value's share of the sum, e.g. values 30 and 10 fill three quarters and one quarter of
        // the ring.
        for (int i = 0; i < entity.getRows().size(); i++) {
            values.add(new PieEntry(Float.valueOf(entity.getRows().get(i).getPer()), "", context.getResources().getDrawable(R.drawable.shape_circle_green)));
        }
        PieDataSet dataSet = new PieDataSet(values, "Election Results");
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(0f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(0f);

        // Slice colours are taken from RESOURCE_COLOR_RGB by slice index, wrapping around when
        // there are more rows than colours.
        dataSet.setColors(Constants.RESOURCE_COLOR_RGB);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());// 设置显示百分比
        // Text size 0 hides the slice percentages, even though they are still formatted and
        // coloured.
        data.setValueTextSize(0f);
        data.setValueTextColor(Color.WHITE);
        pieChart.setCenterText(Utils.generateCenterSpannableText("共计(个)\n" + entity.getTotal(), 0, 5, R.color.b_text_gray));
        pieChart.setData(data);
        // 撤销所有的亮点。
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Finds the item_index_resource views once, so each bind reuses them instead of searching the
     * layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private PieChart pieChart;
        private RecyclerView recyclerView;
        private LinearLayout ll;
        private ImageView img;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.item_index_tv_resource_name);
            pieChart = view.findViewById(R.id.item_index_pie_chart);
            recyclerView = view.findViewById(R.id.item_index_recyclerView);
            ll = view.findViewById(R.id.item_index_resource_ll);
            img = view.findViewById(R.id.item_index_tv_resource_img);
        }
    }
}
