/*
 * Exercises the scenic spot list and the details screen against the test server data. The list
 * test covers level tiles with counts, following and unfollowing, and opening details with the
 * spot id. It also covers paging from ten rows to eleven, switching city through the region popup,
 * filtering by level and a keyword with no match. The details test checks the figures, progress
 * bars, weather, both line charts, the camera list and the dial confirmation. The last two tests
 * close a details screen while its weather reply is pending, and open details for a spot with no
 * contact data or an id the server does not know.
 */
package com.dravevel.android.emergency;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravevel.android.emergency.more.scenic.ScenicActivity;
import com.dravevel.android.emergency.more.scenic.ScenicDetailsActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class ScenicTest extends AppTestCase {

    /**
     * Reaches the list the way a user does, through the More tab and then the scenic row.
     * executePendingTransactions makes the fragment's views exist before the row is looked up.
     */
    ScenicActivity openList() {
        TabMainActivity main = login();
        ((ViewGroup) main.findViewById(R.id.tab_main_bar)).getChildAt(3).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        tap(main.findViewById(R.id.more_ll_scenic));
        return startNext(ScenicActivity.class);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Looks the id up in the most recent popup window the application showed, and returns null if
     * that popup has no such view.
     */
    static View popup(int id) {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    @Test
    public void listByLevelKeywordRegionWithPagingAndFollow() {
        ScenicActivity scenic = openList();
        RecyclerView list = scenic.findViewById(R.id.scenic_recycler);
        View levels = scenic.findViewById(R.id.scenic_level_recycler);
        // The first page holds ten of the region's eleven spots.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("东湖省", text(scenic, R.id.search_tv_region));
        // Tiles alternate name and count. All has 11, then 5A has 3, 4A has 5 and 3A has 3, which
        // add up to 11.
        assertEquals(Arrays.asList("全部", "11家", "5A", "3家", "4A", "5家", "3A", "3家"), texts(levels));
        assertEquals(Arrays.asList("青阳古镇", "等级：", "5A", "实时人数 1956 / 最大承载量 24000", "已关注"), texts(list.getChildAt(0)));

        TextView follow = list.getChildAt(1).findViewById(R.id.item_scenic_follow);
        assertEquals("关注", follow.getText().toString());
        // Each click waits for its reply before the next one, so the label toggles to followed and
        // back, and the follow data ends as it began.
        follow.performClick();
        waitFor(() -> follow.getText().toString().equals("已关注"));
        follow.performClick();
        waitFor(() -> follow.getText().toString().equals("关注"));

        list.getChildAt(0).performClick();
        Intent details = nextStarted();
        assertEquals(ScenicDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The spot id travels as a String extra named sid, and row 0 has id 1.
        assertEquals("1", details.getStringExtra("sid"));

        // Position 9 is the last row of page one, and reaching it loads the eleventh spot.
        list.scrollToPosition(9);
        waitFor(() -> list.getAdapter().getItemCount() == 11);

        tap(scenic.findViewById(R.id.search_tv_region));
        waitFor(() -> popup(R.id.window_region_city) != null);
        ((ListView) popup(R.id.window_region_city)).performItemClick(null, 1, 1);
        popup(R.id.window_region_ok).performClick();
        waitFor(() -> texts(levels).contains("1家") && list.getAdapter().getItemCount() == 3);
        assertEquals("临川市", text(scenic, R.id.search_tv_region));
        // This city has 3 spots, one of each level.
        assertEquals(Arrays.asList("全部", "3家", "5A", "1家", "4A", "1家", "3A", "1家"), texts(levels));

        ((ViewGroup) levels).getChildAt(2).performClick();
        // Child 2 is the third tile, 4A, and it has one spot in this city.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("临川古城墙", texts(list.getChildAt(0)).get(0));

        ((TextView) scenic.findViewById(R.id.search_et_input)).setText("zzz");
        tap(scenic.findViewById(R.id.search_iv));
        // A keyword with no match shows the no-data frame and hides the list, rather than showing
        // an empty list.
        waitFor(() -> scenic.findViewById(R.id.frame_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void detailsFiguresWeatherChartsCamerasAndCall() {
        ScenicActivity scenic = openList();
        RecyclerView list = scenic.findViewById(R.id.scenic_recycler);
        waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        ScenicDetailsActivity d = startNext(ScenicDetailsActivity.class);
        // The air quality value comes from the weather request that follows the details reply, so
        // waiting for it means both replies are in.
        waitFor(() -> text(d, R.id.scenic_details_tv_aqi).equals("42"));
        assertEquals("青阳古镇", text(d, R.id.scenic_details_tv_title));
        assertEquals("4593/24000人", text(d, R.id.scenic_details_people));
        ProgressBar load = d.findViewById(R.id.scenic_details_people_progress);
        // Each bar takes capacity as its max and the current figure as its progress: 4593 of 24000
        // people, then 397 of 450 parking spaces, the same numbers as the text above it.
        assertEquals(Arrays.asList(24000, 4593), Arrays.asList(load.getMax(), load.getProgress()));
        assertEquals("397/450个", text(d, R.id.scenic_details_park));
        ProgressBar park = d.findViewById(R.id.scenic_details_park_progress);
        assertEquals(Arrays.asList(450, 397), Arrays.asList(park.getMax(), park.getProgress()));
        assertEquals(Arrays.asList("1956人", "2", "王伟", "青阳市湖滨区青阳古镇路1号"), Arrays.asList(
                text(d, R.id.scenic_details_tv_num), text(d, R.id.scenic_details_video_num),
                text(d, R.id.emergency_contact_name), text(d, R.id.emergency_contact_address)));

        // 42 lies in the lowest band of the Chinese AQI scale, whose description is 优.
        assertEquals("优", text(d, R.id.scenic_details_tv_aqi_desc));
        // There are three forecast days. Each is a description followed by a low-high temperature
        // range, though the ids call that range aqi.
        assertEquals(Arrays.asList("晴转多云", "8℃-17℃", "阴转小雨", "7℃-13℃", "晴转晴", "5℃-14℃"), Arrays.asList(
                text(d, R.id.scenic_details_weather_tv_desc_1), text(d, R.id.scenic_details_weather_tv_aqi_1),
                text(d, R.id.scenic_details_weather_tv_desc_2), text(d, R.id.scenic_details_weather_tv_aqi_2),
                text(d, R.id.scenic_details_weather_tv_desc_3), text(d, R.id.scenic_details_weather_tv_aqi_3)));

        LineChart people = d.findViewById(R.id.scenic_details_people_line);
        assertEquals(8, ((LineDataSet) people.getData().getDataSetByIndex(0)).getEntryCount());
        // The people chart has 8 points, and the x formatter labels index 1 as 09:00. The test
        // passes null as the axis argument.
        assertEquals("09:00", people.getXAxis().getValueFormatter().getFormattedValue(1, null));
        LineChart history = d.findViewById(R.id.scenic_details_history_line);
        LineData years = history.getData();
        // There are two data sets, one per year as labelled below, each with 12 points. Index 2
        // formats as the third month, so index 0 is the first month.
        assertEquals(2, years.getDataSetCount());
        assertEquals(12, ((LineDataSet) years.getDataSetByIndex(0)).getEntryCount());
        assertEquals("03月", history.getXAxis().getValueFormatter().getFormattedValue(2, null));
        assertEquals(Arrays.asList("2025", "2026"), Arrays.asList(text(d, R.id.scenic_details_history_line_1),
                text(d, R.id.scenic_details_history_line_2)));

        RecyclerView cameras = d.findViewById(R.id.scenic_details_recyclerView);
        // Two cameras are listed. Tapping a name starts playback with a stream URL on the test
        // server.
        assertEquals(Arrays.asList("东门", "古街"), texts(cameras));
        cameras.getChildAt(0).findViewById(R.id.item_follow_video_name).performClick();
        assertEquals(server.getUrl() + "/live/1-1.m3u8", nextStarted().getStringExtra("url"));

        tap(d.findViewById(R.id.emergency_contact_phone));
        // Tapping the phone first asks for confirmation in a popup. Only ok starts ACTION_DIAL
        // with a tel: URI, which opens the dialer rather than placing the call.
        assertEquals("是否确认拨打0990-6800101?", ((TextView) popup(R.id.window_notice_content)).getText().toString());
        popup(R.id.window_notice_ok).performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0990-6800101", dial.getDataString());
    }

    /** Closing the details before the weather reply: the reply is dropped, nothing crashes. */
    @Test
    public void closingDetailsBeforeTheWeatherReply() throws Exception {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScenicDetailsActivity.class).putExtra("sid", "1");
        ActivityController<ScenicDetailsActivity> controller;
        synchronized (server) { // the stand-in answers nothing until the screen is up
            controller = Robolectric.buildActivity(ScenicDetailsActivity.class, intent).setup();
        }
        ScenicDetailsActivity d = controller.get();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Steps the main looper by hand instead of idling it, so the loop can stop right after the
        // task that sets the title. It sleeps briefly while nothing is queued and gives up after
        // 15 seconds.
        long end = System.currentTimeMillis() + 15000;
        while (text(d, R.id.scenic_details_tv_title).isEmpty() && System.currentTimeMillis() < end) {
            if (main.isIdle()) {
                Thread.sleep(5);
            } else {
                main.runOneTask(); // up to the details reply, which asks for the weather
            }
        }
        // Whatever the index shows now, before the weather reply, must still show after destroy
        // and after all pending work has run.
        String aqi = text(d, R.id.scenic_details_tv_aqi);
        controller.pause().stop().destroy();
        settle();
        assertEquals(aqi, text(d, R.id.scenic_details_tv_aqi));
    }

    @Test
    public void detailsWithoutContactOrUnknownSpot() {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScenicDetailsActivity.class);
        ScenicDetailsActivity d = Robolectric.buildActivity(ScenicDetailsActivity.class,
                new Intent(intent).putExtra("sid", "10")).setup().get();
        waitFor(() -> text(d, R.id.scenic_details_tv_title).equals("青山茶园"));
        assertEquals(Arrays.asList("未知", "暂无"), Arrays.asList(text(d, R.id.emergency_contact_name),
                text(d, R.id.emergency_contact_phone)));
        // Tapping the placeholder phone gives a toast instead of a dial confirmation.
        tap(d.findViewById(R.id.emergency_contact_phone));
        assertEquals("暂无联系电话", ShadowToast.getTextOfLatestToast());

        ScenicDetailsActivity unknown = Robolectric.buildActivity(ScenicDetailsActivity.class,
                intent.putExtra("sid", "999")).setup().get();
        settle();
        assertEquals("", text(unknown, R.id.scenic_details_tv_title));
        assertEquals("", text(unknown, R.id.scenic_details_people));
    }
}
