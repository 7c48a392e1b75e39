/*
 * Holds shared UI helpers built around a province list kept in a static field. getRegion fills
 * regionList from the API. ShowRegionWindow uses that list as the root of a three-level tree,
 * loading it first when it is empty and then reopening itself, and reports the chosen region
 * through DataBack. The other helpers show a confirm popup, show a drop-down popup that restores
 * the window alpha when dismissed, build a colored span, and sort weather cities by index.
 */
package com.dravevel.android.emergency.common;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.http.RetrofitHelper;
import com.dravevel.android.emergency.index.entity.RegionEntity;
import com.dravevel.android.emergency.more.weather.entity.WeatherEntity;
import com.example.tomasyb.baselib.base.BaseApplication;
import com.example.tomasyb.baselib.net.common.DefaultObserver;
import com.example.tomasyb.baselib.net.entity.BaseResponse;
import com.example.tomasyb.baselib.util.KeyboardUtils;
import com.example.tomasyb.baselib.util.ObjectUtils;
import com.example.tomasyb.baselib.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 公共方法: 地区列表及选择窗口、提示窗口、关注管理窗口、饼图中间文字、天气城市排序
 */
public class Utils {

    //地区列表(省), 登录后加载
    public static List<RegionEntity> regionList = new ArrayList<>();

    /**
     * Receives the name and code of the deepest selected region, plus the selected index at each
     * of the three levels, with -1 where a level has no selection.
     */
    public interface DataBack {
        void dataBack(String areaName, String code, int prov, int city, int dist);
    }

    /**
     * Called from ShowNoticeWindow when the OK button is pressed, and from ShowFocusManager when
     * its cancel button is pressed.
     */
    public interface NoticeWindowDataBack {
        void noticeWindowDataBack();
    }

    /**
     * 获取地区列表
     */
    public static void getRegion() {
        // Variant with no follow-up. A failed or empty response leaves the current list in place
        // and shows no toast.
        getRegion(null);
    }

    /**
     * then runs only from onSuccess, on the main thread, after regionList is replaced. This
     * happens only when the code is 0 and the data is non-empty. With then set, any other response
     * shows a toast instead and then is dropped.
     */
    private static void getRegion(final Runnable then) {
        RetrofitHelper.getApiService().getRegion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<RegionEntity>() {
                    @Override
                    public void onSuccess(BaseResponse<RegionEntity> response) {
                        if (response.getCode() == 0 && ObjectUtils.isNotEmpty(response.getDatas())) {
                            regionList.clear();
                            regionList.addAll(response.getDatas());
                            if (then != null) {
                                then.run();
                            }
                        } else if (then != null) {
                            ToastUtils.showShortCenter("暂无地区数据");
                        }
                    }
                });
    }

    /**
     * 省市区三级选择窗口, 打开时选中传入的位置(-1 为未选), 确定时返回最深一级已选地区
     */
    public static void ShowRegionWindow(final Activity activity, final int prov, final int city, final int dist, final DataBack dataBack) {
        // With no regions yet, loads them and calls itself again with the same arguments once they
        // arrive. If the load brings nothing, the window never opens.
        if (regionList.isEmpty()) {
            getRegion(new Runnable() {
                @Override
                public void run() {
                    ShowRegionWindow(activity, prov, city, dist, dataBack);
                }
            });
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.window_region, null);
        // Passing focusable true lets the popup take touches and the back key.
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        final ListView[] lists = {view.findViewById(R.id.window_region_prov),
                view.findViewById(R.id.window_region_city), view.findViewById(R.id.window_region_dist)};
        // Selected index for province, city and district. It is shared by refresh, every item
        // click listener and the OK button.
        final int[] pos = {prov, city, dist};
        final List<List<RegionEntity>> columns = new ArrayList<>();
        // Rebuilds all three columns from pos. Each level lists the children of the item selected
        // one level up, an out-of-range index is reset to -1, and a level under an unselected item
        // is shown empty. Example: pos {2, 5, 0}, where province 2 has 3 cities, becomes {2, -1,
        // -1} with an empty district column. columns keeps each level's items so OK can map an
        // index back to an entity.
        final Runnable refresh = new Runnable() {
            @Override
            public void run() {
                columns.clear();
                List<RegionEntity> items = regionList;
                for (int i = 0; i < lists.length; i++) {
                    // A null child list is shown as an empty column.
                    if (items == null) {
                        items = new ArrayList<>();
                    }
                    if (pos[i] < 0 || pos[i] >= items.size()) {
                        pos[i] = -1;
                    }
                    columns.add(items);
                    List<String> names = new ArrayList<>();
                    for (RegionEntity entity : items) {
                        names.add(entity.getName());
                    }
                    lists[i].setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_activated_1, names));
                    if (pos[i] >= 0) {
                        lists[i].setItemChecked(pos[i], true);
                        lists[i].setSelection(pos[i]);
                    }
                    // Only a selected item passes its children down; otherwise the next level gets
                    // null.
                    items = pos[i] >= 0 ? items.get(pos[i]).getChildren() : null;
                }
            }
        };
        for (int i = 0; i < lists.length; i++) {
            final int level = i;
            lists[i].setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    // Picking an item clears every deeper level, so a city of another province
                    // cannot stay selected. refresh then redraws all three columns.
                    pos[level] = position;
                    for (int j = level + 1; j < pos.length; j++) {
                        pos[j] = -1;
                    }
                    refresh.run();
                }
            });
        }
        refresh.run();
        view.findViewById(R.id.window_region_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        view.findViewById(R.id.window_region_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Walks from district up to province and reports the deepest selected level.
                // Example: pos {1, 4, -1} returns the city at columns[1][4], and all three
                // indexes, -1 included, go to the callback.
                for (int i = pos.length - 1; i >= 0; i--) {
                    if (pos[i] >= 0) {
                        RegionEntity entity = columns.get(i).get(pos[i]);
                        dataBack.dataBack(entity.getName(), entity.getCode(), pos[0], pos[1], pos[2]);
                        window.dismiss();
                        return;
                    }
                }
                // Reached only when no level has a selection; the window stays open.
                ToastUtils.showShortCenter("请选择地区");
            }
        });
        window.setOutsideTouchable(true);
        // Shown at the bottom of the activity's decor view.
        window.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 确认提示窗口, 确定时回调
     */
    public static void ShowNoticeWindow(Activity activity, View parent, String title, String content, String cancelText,
                                        String okText, final NoticeWindowDataBack dataBack) {
        View view = LayoutInflater.from(activity).inflate(R.layout.window_notice, null);
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ((TextView) view.findViewById(R.id.window_notice_title)).setText(title);
        ((TextView) view.findViewById(R.id.window_notice_content)).setText(content);
        TextView cancel = view.findViewById(R.id.window_notice_cancel);
        TextView ok = view.findViewById(R.id.window_notice_ok);
        cancel.setText(cancelText);
        ok.setText(okText);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        // The callback runs before the window closes, and only for OK; cancel just dismisses.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataBack.noticeWindowDataBack();
                window.dismiss();
            }
        });
        // Centered; parent is used to place the popup in that view's window.
        window.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * 关注管理窗口, 显示在 anchor 下方, 关闭时恢复窗口透明度
     */
    public static void ShowFocusManager(final Activity activity, View anchor, final NoticeWindowDataBack dataBack) {
        View view = LayoutInflater.from(activity).inflate(R.layout.window_focus_manager, null);
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Here the cancel button runs the callback and then dismisses.
        view.findViewById(R.id.window_focus_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataBack.noticeWindowDataBack();
                window.dismiss();
            }
        });
        window.setOutsideTouchable(true);
        // Any dismissal, including a touch outside, sets the activity window alpha back to 1. This
        // method does not lower the alpha itself.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                KeyboardUtils.setWindowAlpha(activity, 1f);
            }
        });
        window.showAsDropDown(anchor);
    }

    /**
     * [start, end) 的文字使用 colorRes 颜色
     */
    public static SpannableString generateCenterSpannableText(String text, int start, int end, int colorRes) {
        // setSpan throws unless 0 <= start <= end <= text length. Example: text "12人" with start 0
        // and end 2 colors "12". The color resource is resolved against the application context.
        SpannableString s = new SpannableString(text);
        s.setSpan(new ForegroundColorSpan(ContextCompat.getColor(BaseApplication.getAppContext(), colorRes)),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    /**
     * 按首字母排序天气城市
     */
    public static List<WeatherEntity.WeatherInfoBean> sortWeatherCity(List<WeatherEntity.WeatherInfoBean> list) {
        // Sorts a copy, so the caller's list is left unchanged. Items with equal index keep their
        // order because Collections.sort is stable. Every item needs a non-null index, or
        // compareTo throws.
        List<WeatherEntity.WeatherInfoBean> sorted = new ArrayList<>(list);
        Collections.sort(sorted, new Comparator<WeatherEntity.WeatherInfoBean>() {
            @Override
            public int compare(WeatherEntity.WeatherInfoBean a, WeatherEntity.WeatherInfoBean b) {
                return a.getIndex().compareTo(b.getIndex());
            }
        });
        return sorted;
    }
}
