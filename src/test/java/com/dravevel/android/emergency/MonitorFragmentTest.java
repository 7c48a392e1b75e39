/*
 * Drives the monitor tab (tab index 2) of the logged-in main screen and checks what the fragment
 * shows from the test server data. Small static helpers read one TextView from each attached
 * RecyclerView row into strings, so a whole list compares in one assertEquals. Hidden views come
 * out as "-". The first test covers level filtering, unfollowing from a row's popup and the edit
 * round trip through ScenicActivity. The other tests cover paged loading of more than ten followed
 * spots and an account with no follows. Every check waits for the asynchronous loads rather than
 * asserting right after a click.
 */
package com.dravevel.android.emergency;

import static com.dravevel.android.emergency.IndexFragmentTest.fragment;
import static com.dravevel.android.emergency.IndexFragmentTest.popup;
import static com.dravevel.android.emergency.IndexFragmentTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.dravevel.android.emergency.monitor.MonitorFragment;
import com.dravevel.android.emergency.more.scenic.ScenicActivity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * The tall 2000dp screen gives room for every row to be laid out, which matters because the
 * helpers below read only attached children, not the adapter's items.
 */
@Config(qualifiers = "h2000dp")
public class MonitorFragmentTest extends AppTestCase {

    /**
     * Reads, for each child currently attached to the list, the TextView with the given id. A view
     * that is not VISIBLE yields "-" so that each later entry keeps its position.
     */
    static List<String> column(View root, int list, int id) {
        RecyclerView rv = root.findViewById(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(id);
            out.add(t.getVisibility() == View.VISIBLE ? t.getText().toString() : "-");
        }
        return out;
    }

    static List<String> spots(View v) {
        return column(v, R.id.monitor_follow_scenic, R.id.item_monitor_name);
    }

    static List<String> tiles(View v) {
        // Names come first and counts second, so four tiles give eight strings. In the first test
        // the fourth tile has its name hidden (the "-") and shows its label in the count view
        // instead.
        List<String> out = column(v, R.id.monitor_follow_level, R.id.item_level_name);
        out.addAll(column(v, R.id.monitor_follow_level, R.id.item_level_num));
        return out;
    }

    /**
     * The row counts attached children, not adapter positions.
     */
    static void click(View root, int list, int row, int id) {
        ((RecyclerView) root.findViewById(list)).getChildAt(row).findViewById(id).performClick();
    }

    @Test
    public void followedSpotsChartsFilterUnfollowAndEdit() {
        TabMainActivity main = login();
        tab(main, 2);
        View v = fragment(main, MonitorFragment.class).getView();
        // All four loads must be in before asserting: three followed spots, four level tiles
        // (eight strings) and data on both charts.
        waitFor(() -> spots(v).size() == 3 && tiles(v).size() == 8
                && ((LineChart) v.findViewById(R.id.index_seven_line_chart)).getData() != null
                && ((BarChart) v.findViewById(R.id.monitor_day_chart)).getData() != null);
        assertEquals(Arrays.asList("青阳古镇", "湖滨湿地", "临川江口大峡谷"), spots(v));
        assertEquals(Arrays.asList("全部关注", "5A", "4A", "-", "3家", "2家", "1家", "添加关注"), tiles(v));
        assertEquals("东湖省", ((TextView) v.findViewById(R.id.monitor_tv_region)).getText().toString());
        BarChart bar = v.findViewById(R.id.monitor_day_chart);
        // The bar data set keeps its entries in a field named values, read by reflection. The
        // heights follow the spot order of the list above, so 1956 belongs to the first spot.
        List<Entry> bars = ReflectionHelpers.getField(bar.getData().getDataSetByIndex(0), "values");
        assertEquals(Arrays.asList(1956f, 1268f, 1767f), Arrays.asList(bars.get(0).getY(), bars.get(1).getY(), bars.get(2).getY()));
        XAxis x = bar.getXAxis();
        // The x-axis formatter labels indices 0 to 2 with the last two characters of each spot
        // name, and index 3, past the last bar, with an empty string.
        assertEquals(Arrays.asList("古镇", "湿地", "峡谷", ""), Arrays.asList(x.getValueFormatter().getFormattedValue(0, x),
                x.getValueFormatter().getFormattedValue(1, x), x.getValueFormatter().getFormattedValue(2, x),
                x.getValueFormatter().getFormattedValue(3, x)));
        LineChart line = v.findViewById(R.id.index_seven_line_chart);
        assertEquals(7, ((LineDataSet) line.getData().getDataSetByIndex(0)).getEntryCount());

        // level 4A filters the list; unfollowing its spot there reloads on all followed spots
        click(v, R.id.monitor_follow_level, 2, R.id.item_level_ll);
        // Row 2 is the 4A tile, whose count is 1, so the list narrows to that one spot.
        waitFor(() -> spots(v).equals(Arrays.asList("湖滨湿地")));
        // In the filtered list, row 0 is that 4A spot. Its settings button opens the popup whose
        // cancel control unfollows it.
        click(v, R.id.monitor_follow_scenic, 0, R.id.item_monitor_setting);
        popup().getContentView().findViewById(R.id.window_focus_cancel).performClick();
        waitFor(() -> spots(v).equals(Arrays.asList("青阳古镇", "临川江口大峡谷")));
        // The 4A tile is gone. There are three tiles now: all followed with 2, 5A with 2, then the
        // add tile with its name hidden.
        assertEquals(Arrays.asList("全部关注", "5A", "-", "2家", "2家", "添加关注"), tiles(v));
        tap(((RecyclerView) v.findViewById(R.id.monitor_follow_level)).getChildAt(1).findViewById(R.id.item_level_ll));
        // Tapping tile 1, the 5A tile, makes it the first focused index.
        assertEquals(Arrays.asList(1), HotelTest.focused(v.findViewById(R.id.monitor_follow_level)).subList(0, 1));

        // edit opens the scenic list for a result; following 青山 there reloads the spots
        v.findViewById(R.id.monitor_tv_edit).performClick();
        // Robolectric only records the start, so the test builds ScenicActivity itself from the
        // captured intent. Request code 1 is the code the fragment used.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        assertEquals(ScenicActivity.class.getName(), started.intent.getComponent().getClassName());
        ScenicActivity scenic = Robolectric.buildActivity(ScenicActivity.class, started.intent).setup().get();
        RecyclerView list = scenic.findViewById(R.id.scenic_recycler);
        // Row 1 is a spot not yet followed. Its label switches once the server has accepted the
        // follow.
        waitFor(() -> list.getChildCount() > 1);
        list.getChildAt(1).findViewById(R.id.item_scenic_follow).performClick();
        waitFor(() -> ((TextView) list.getChildAt(1).findViewById(R.id.item_scenic_follow)).getText().toString().equals("已关注"));
        scenic.finish();
        // The result arrives as RESULT_CANCELED with no data, yet the assertions below show the
        // spots still reload.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        waitFor(() -> spots(v).size() == 3);
        assertEquals(Arrays.asList("青阳古镇", "青山森林公园", "临川江口大峡谷"), spots(v));
    }

    @Test
    public void moreThanTenFollowedSpotsLoadPageByPage() {
        TabMainActivity main = login();
        // followEleven gives this user eleven followed spots, one more than the ten rows that come
        // in first.
        VideoFragmentTest.followEleven();
        tab(main, 2);
        RecyclerView spots = fragment(main, MonitorFragment.class).getView().findViewById(R.id.monitor_follow_scenic);
        waitFor(() -> HotelTest.size(spots) >= 10);
        // Position 9 is the last row of the first ten, and reaching it brings in the eleventh
        // spot.
        spots.scrollToPosition(9);
        waitFor(() -> HotelTest.size(spots) == 11);
    }

    @Test
    public void userWithoutFollowsSeesNoFollowImage() {
        // This is a second account with no follows and a different region from the default login.
        TabMainActivity main = login("13900139000", "654321");
        tab(main, 2);
        View v = fragment(main, MonitorFragment.class).getView();
        // The follow block turning GONE marks the load as done, and the no-follow image takes its
        // place.
        waitFor(() -> v.findViewById(R.id.monitor_ll_follow).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, v.findViewById(R.id.monitor_iv_no_follow).getVisibility());
        assertEquals("西山省", ((TextView) v.findViewById(R.id.monitor_tv_region)).getText().toString());
        assertTrue(spots(v).isEmpty());
        // With nothing followed, the day chart's animator ends on its second child instead of the
        // chart.
        waitFor(() -> ((ViewAnimator) v.findViewById(R.id.monitor_day_animator)).getDisplayedChild() == 1);
    }
}
