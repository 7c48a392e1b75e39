/*
 * Drives the hotel, travel-agency and guide screens, opened from the More tab, against the test
 * server, using shared helpers to open a screen, search, pick a region and dial. Each test logs
 * in, opens its screen through openMore and waits with waitFor until the first page of 10 rows is
 * bound. Only then does it check level counts, row texts and visibility. The hotel tests walk
 * through paging, level filters, keyword search, empty results, region changes, refresh and a
 * failing refresh; the other two repeat a shorter filter-and-dial run.
 */
package com.dravevel.android.emergency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dravevel.android.emergency.more.guide.GuideActivity;
import com.dravevel.android.emergency.more.hotel.HotelActivity;
import com.dravevel.android.emergency.more.travel.TravelActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Hotels in depth (the form Travel and Guide copy), then one short run of each copy. */
public class HotelTest extends AppTestCase {

    /** Opens the More tab and taps one of its rows. */
    static <T extends Activity> T openMore(TabMainActivity tab, int row, Class<T> type) {
        ((ViewGroup) tab.findViewById(R.id.tab_main_bar)).getChildAt(3).performClick();
        // settle gives the tab switch time to show the More page before its row is looked up by
        // id.
        settle();
        tab.findViewById(row).performClick();
        return startNext(type);
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static void search(Activity a, String keyword) {
        ((TextView) a.findViewById(R.id.search_et_input)).setText(keyword);
        a.findViewById(R.id.search_iv).performClick();
    }

    /** Taps the phone of the first row, cancels once, then confirms: the dialer opens. */
    static void dial(RecyclerView list, int phoneId, String phone) {
        // The first pass taps cancel and the second taps ok; the nextStarted checks after the loop
        // then prove that exactly one dial intent was started, so cancel started none.
        for (int okId : new int[]{R.id.window_notice_cancel, R.id.window_notice_ok}) {
            list.getChildAt(0).findViewById(phoneId).performClick();
            View box = popup().getContentView();
            // Index 1 of the box's texts is the confirmation question carrying the number.
            assertEquals("是否确认拨打" + phone + "?", texts(box).get(1));
            box.findViewById(okId).performClick();
            // Both buttons must close the popup.
            assertFalse(popup().isShowing());
            settle();
        }
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone, dial.getDataString());
        assertNull(nextStarted());
    }

    /** Opens the region picker (on 东湖省 青阳市 湖滨区) and picks the city 临川市. */
    static void pickSecondCity(View region) {
        region.performClick();
        waitFor(() -> popup() != null && popup().isShowing());
        View picker = popup().getContentView();
        ((ListView) picker.findViewById(R.id.window_region_city)).performItemClick(null, 1, 1);
        picker.findViewById(R.id.window_region_ok).performClick();
    }

    static int size(RecyclerView list) {
        // Counts adapter items rather than laid-out children, so rows still off screen are
        // included.
        return list.getAdapter().getItemCount();
    }

    @Test
    public void hotelLevelKeywordPagingRefresh() {
        HotelActivity a = openMore(login(), R.id.more_ll_hotel, HotelActivity.class);
        RecyclerView levels = a.findViewById(R.id.hotel_level_recycler);
        RecyclerView list = a.findViewById(R.id.hotel_recycler);
        View noData = a.findViewById(R.id.frame_no_data);
        // The first page holds 10 of the 12 hotels.
        waitFor(() -> size(list) == 10);
        assertEquals(Arrays.asList("全部", "12家", "五星", "3家", "四星", "4家", "三星", "5家"), texts(levels));
        assertEquals(Arrays.asList("湖滨国际大酒店", "等级：", "五星", "电话：", "0990-6600201", "地址：", "青阳市湖滨区迎宾路10号"),
                texts(list.getChildAt(0)));
        // binding the last row loads page 2 (12 of 12); the end of page 2 asks for no more
        list.scrollToPosition(9);
        waitFor(() -> size(list) == 12);
        list.scrollToPosition(11);
        // After settle, the count must still be 12 and the list still shown, proving the last row
        // of page 2 asked for nothing more.
        settle();
        assertEquals(12, size(list));
        assertEquals(View.VISIBLE, list.getVisibility());

        // Child 1 is the first level after the all row; clicking it filters the list to that
        // level's 3 hotels and moves the visible marker to it.
        levels.getChildAt(1).performClick();
        waitFor(() -> size(list) == 3);
        assertEquals(View.VISIBLE, levels.getChildAt(1).findViewById(R.id.item_level_view).getVisibility());
        assertEquals(View.GONE, levels.getChildAt(0).findViewById(R.id.item_level_view).getVisibility());
        // The padded keyword must still match exactly one hotel.
        search(a, " 湖滨 ");
        waitFor(() -> size(list) == 1);
        assertEquals("湖滨国际大酒店", texts(list.getChildAt(0)).get(0));
        search(a, "zzz");
        // A keyword with no match hides the list and shows the no-data frame instead.
        waitFor(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());

        // Refresh drops both the level filter and the keyword: the first page of 10 comes back,
        // the no-data frame hides and row 0 is marked again.
        a.onRefresh();
        waitFor(() -> size(list) == 10 && list.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, noData.getVisibility());
        assertEquals(View.VISIBLE, levels.getChildAt(0).findViewById(R.id.item_level_view).getVisibility());
    }

    /**
     * Collects the indices of level rows whose marker is visible, so [0] means only the all row is
     * marked.
     */
    static List<Integer> focused(RecyclerView levels) {
        List<Integer> rows = new ArrayList<>();
        for (int i = 0; i < levels.getChildCount(); i++) {
            if (levels.getChildAt(i).findViewById(R.id.item_level_view).getVisibility() == View.VISIBLE) {
                rows.add(i);
            }
        }
        return rows;
    }

    @Test
    public void hotelRegionAndDial() throws Exception {
        HotelActivity a = openMore(login(), R.id.more_ll_hotel, HotelActivity.class);
        RecyclerView levels = a.findViewById(R.id.hotel_level_recycler);
        RecyclerView list = a.findViewById(R.id.hotel_recycler);
        TextView region = a.findViewById(R.id.search_tv_region);
        waitFor(() -> size(list) == 10);
        dial(list, R.id.item_hotel_phone, "0990-6600201");

        // a new region starts again on "all" levels, whatever level was chosen before
        levels.getChildAt(2).performClick();
        waitFor(() -> size(list) == 4);
        // Level 2 (4 hotels) is still chosen when the region changes; the assertions below show
        // the city's counts and only row 0 marked.
        pickSecondCity(region);
        waitFor(() -> size(list) == 3);
        assertEquals("临川市", region.getText().toString());
        assertEquals(Arrays.asList("全部", "3家", "五星", "1家", "四星", "1家", "三星", "1家"), texts(levels));
        assertEquals("江口大酒店", texts(list.getChildAt(0)).get(0));
        assertEquals(Arrays.asList(0), focused(levels));
        levels.getChildAt(3).performClick();
        waitFor(() -> size(list) == 1);
        assertEquals(Arrays.asList(3), focused(levels));

        // Refresh returns to the province, so the first page of 10 and the province total come
        // back.
        a.onRefresh();
        waitFor(() -> size(list) == 10);
        assertEquals("东湖省", region.getText().toString());
        assertEquals("12家", texts(levels).get(1));

        // a refresh whose counts fail still ends the spinner
        SwipeRefreshLayout swipe = a.findViewById(R.id.hotel_swipe_refresh);
        // offline points later requests at a closed port, so the counts request of this refresh
        // fails.
        offline();
        swipe.setRefreshing(true);
        a.onRefresh();
        // waitFor fails the test after 15 seconds if the spinner is still on.
        waitFor(() -> !swipe.isRefreshing());
    }

    @Test
    public void travelAgencies() {
        TravelActivity a = openMore(login(), R.id.more_ll_travel, TravelActivity.class);
        RecyclerView levels = a.findViewById(R.id.travel_level_recycler);
        RecyclerView list = a.findViewById(R.id.travel_recycler);
        waitFor(() -> size(list) == 10);
        // Travel agencies have two levels, so the level list shows three rows counting the all
        // row.
        assertEquals(Arrays.asList("全部", "12家", "出境社", "5家", "国内社", "7家"), texts(levels));
        levels.getChildAt(1).performClick();
        waitFor(() -> size(list) == 5);
        assertEquals(Arrays.asList("青阳国际旅行社", "等级：", "出境社", "电话：", "0990-6700301", "地址：", "青阳市湖滨区人民路20号"),
                texts(list.getChildAt(0)));
        // Travel rows reuse the hotel item's phone id.
        dial(list, R.id.item_hotel_phone, "0990-6700301");
    }

    @Test
    public void guides() {
        GuideActivity a = openMore(login(), R.id.more_ll_guide, GuideActivity.class);
        RecyclerView levels = a.findViewById(R.id.guide_level_recycler);
        RecyclerView list = a.findViewById(R.id.guide_recycler);
        waitFor(() -> size(list) == 10);
        assertEquals(Arrays.asList("全部", "12人", "高级", "3人", "中级", "4人", "初级", "5人"), texts(levels));
        // A single surname matches exactly one guide.
        search(a, "陈");
        waitFor(() -> size(list) == 1);
        assertEquals("陈晓", texts(list.getChildAt(0)).get(0));
        // Guide rows have their own phone id, unlike travel rows.
        dial(list, R.id.item_guide_phone, "13700000011");
    }
}
