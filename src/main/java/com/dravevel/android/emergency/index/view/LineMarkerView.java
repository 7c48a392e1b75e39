/*
 * Marker popup for a line chart. refreshContent fills in the highlighted entry's value and a time
 * label, and getOffset centres the popup above the point. The four-argument constructor also sets
 * a description, a dot icon and a unit according to type, and keeps a list whose
 * ScenerySevenEntity elements supply the label by x index; without that list the label is the raw
 * x value.
 */
package com.dravevel.android.emergency.index.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.index.entity.ScenerySevenEntity;
import com.example.tomasyb.baselib.util.ObjectUtils;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

/**
 * @package com.dravevel.android.emergency.index.view
 * @描述 自定义markview类, 每次显示折线图的数据时由此view显示
 */

public class LineMarkerView extends MarkerView {
    private TextView tvContent;
    private TextView tvDesc;
    private TextView tvTime;
    private TextView tvUnit;
    private LinearLayout ll;
    private ImageView img;
    /**
     * Set only by the four-argument constructor; the two-argument one leaves it 0 without applying
     * the type 0 description, icon or unit.
     */
    private int type = 0;
    /**
     * Empty by default, so the two-argument constructor always labels by the raw x value.
     */
    private List<?> datas = new ArrayList<>();

    public LineMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        ll = findViewById(R.id.marker_line_ll);
        tvTime = findViewById(R.id.maker_line_tv_time);
        tvContent = findViewById(R.id.maker_line_tv_content);
        tvUnit = findViewById(R.id.maker_line_tv_unit);
        tvDesc = findViewById(R.id.marker_line_tv_desc);
        img = findViewById(R.id.marker_line_img);
        // 设置背景的透明度
        ll.getBackground().setAlpha(125);
    }

    public LineMarkerView(Context context, int layoutResource, List<?> xValue, int type) {
        super(context, layoutResource);
        ll = findViewById(R.id.marker_line_ll);
        tvTime = findViewById(R.id.maker_line_tv_time);
        tvContent = findViewById(R.id.maker_line_tv_content);
        tvUnit = findViewById(R.id.maker_line_tv_unit);
        img = findViewById(R.id.marker_line_img);
        // 设置背景的透明度
        ll.getBackground().setAlpha(125);
        tvDesc = findViewById(R.id.marker_line_tv_desc);
        this.type = type;
        // Types 1 and 0 differ in description text and dot colour but share the unit string; any
        // other type leaves the layout's own defaults.
        if (type == 1) {
            tvDesc.setText(getResources().getString(R.string.line_title));
            img.setImageDrawable(getResources().getDrawable(R.drawable.shape_circle_orangle));
            tvUnit.setText(getResources().getString(R.string.unit_person_1));
        } else if (type == 0) {
            tvDesc.setText(getResources().getString(R.string.line_title1));
            img.setImageDrawable(getResources().getDrawable(R.drawable.shape_circle_green));
            tvUnit.setText(getResources().getString(R.string.unit_person_1));
        }
        datas = xValue;
    }

    // 每次markview重绘的时候调用此方法，
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (e instanceof Entry) {
            // Truncated to an int, e.g. 58.9 shows as 58.
            tvContent.setText((int) e.getY() + "");
            if (ObjectUtils.isNotEmpty(datas) && datas.size() > 0) {
                //判断实体类类型,如果数据是ScenerySevenEntity类型，直接设置其Day字段
                if (datas.get((int) e.getX()) instanceof ScenerySevenEntity) {
                    tvTime.setText(((ScenerySevenEntity) datas.get((int) e.getX())).getDay());
                }
            } else {
                // Without a list the label is the float x, e.g. 6.0.
                tvTime.setText(e.getX() + "");
            }
        }
        // Called after the texts are set so the marker is measured and laid out with them.
        super.refreshContent(e, highlight);
    }

    /**
     * Shifts the marker left by half its width and up by its height so it appears centred above
     * the highlighted point.
     */
    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
