/*
 * Tests the team list opened from More. It covers a first page of 10 of 13 teams, the total and
 * update time, the remaining 3 on scroll, region and keyword filters, and the no-data state. It
 * also covers a refresh that returns to the user's own region. The second test makes later pages
 * fail, first after offline() and then with an expired appKey, and checks that the loaded rows
 * stay.
 */
package com.dravevel.android.emergency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dravevel.android.emergency.http.HttpApiService;
import com.dravevel.android.emergency.more.team.TeamActivity;
import com.example.tomasyb.baselib.net.Api;

import java.util.Arrays;

import org.junit.Test;

public class TeamTest extends AppTestCase {

    @Test
    public void teamsByRegionKeywordPagingRefresh() {
        TeamActivity a = HotelTest.openMore(login(), R.id.more_ll_team, TeamActivity.class);
        RecyclerView list = a.findViewById(R.id.team_recycler);
        TextView sum = a.findViewById(R.id.team_sum);
        TextView region = a.findViewById(R.id.search_tv_region);
        View noData = a.findViewById(R.id.frame_no_data);
        waitFor(() -> HotelTest.size(list) == 10);
        assertEquals("13", sum.getText().toString());
        assertEquals(Arrays.asList("青阳古镇一日游团", "联系人：", "未知", "人数：", "18人", "时间：", "2026-12-10至2026-12-11"),
                texts(list.getChildAt(0)));
        // The update time is shown to the hour, as a date and then two hour digits followed by the
        // hour marker.
        assertTrue(((TextView) a.findViewById(R.id.team_update_time)).getText().toString()
                .matches("数据更新：\\d{4}-\\d\\d-\\d\\d \\d\\d时"));
        // page 2 holds the last 3 of 13; its end asks for nothing more
        list.scrollToPosition(9);
        waitFor(() -> HotelTest.size(list) == 13);
        // All 13 rows are loaded, so scrolling to the last one asks for nothing more. settle lets
        // any request run before the count is checked.
        list.scrollToPosition(12);
        settle();
        assertEquals(13, HotelTest.size(list));
        assertEquals(View.VISIBLE, list.getVisibility());

        HotelTest.pickSecondCity(region);
        waitFor(() -> HotelTest.size(list) == 4);
        assertEquals("临川市", region.getText().toString());
        assertEquals("4", sum.getText().toString());
        HotelTest.search(a, "江口");
        waitFor(() -> HotelTest.size(list) == 3);
        assertEquals("3", sum.getText().toString());
        assertEquals("江口峡谷探险团", texts(list.getChildAt(0)).get(0));
        HotelTest.search(a, "zzz");
        waitFor(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());

        // Refresh drops both the keyword and the picked city: the region goes back to the user's
        // own, with a first page of 10 out of 13.
        a.onRefresh();
        waitFor(() -> HotelTest.size(list) == 10 && list.getVisibility() == View.VISIBLE);
        assertEquals("东湖省", region.getText().toString());
        assertEquals("13", sum.getText().toString());
        assertEquals(View.GONE, noData.getVisibility());
    }

    /** A later page that fails keeps the loaded rows; after a network error it is asked for again. */
    @Test
    public void laterPageFailuresKeepTheList() throws Exception {
        TeamActivity a = HotelTest.openMore(login(), R.id.more_ll_team, TeamActivity.class);
        RecyclerView list = a.findViewById(R.id.team_recycler);
        waitFor(() -> HotelTest.size(list) == 10);
        // After offline() the page 2 request fails, and settle lets that failure finish before the
        // server address is restored.
        offline();
        list.scrollToPosition(9);
        settle();
        System.setProperty(Api.SERVER_PROPERTY, server.getUrl());
        // Scrolling away and back to the end asks for page 2 again, which now arrives and fills 13
        // rows.
        list.scrollBy(0, -10000);
        list.scrollBy(0, 10000);
        waitFor(() -> HotelTest.size(list) == 13);

        list.scrollToPosition(0);
        a.onRefresh();
        waitFor(() -> HotelTest.size(list) == 10);
        HttpApiService.REQUESTMAP.put("appKey", "expired"); // the session ends before page 2
        list.scrollToPosition(9);
        // With the expired key page 2 fails, yet the 10 rows, the visible list and the hidden
        // no-data frame all stay as they were.
        settle();
        assertEquals(10, HotelTest.size(list));
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.frame_no_data).getVisibility());
    }
}
