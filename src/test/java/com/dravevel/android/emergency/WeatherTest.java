/*
 * Robolectric tests of the weather screens. They check the city rows with their temperature,
 * weather, AQI and quality texts, and the color chosen for each AQI band. They also check jumps
 * through the letter side bar and the web page a city opens. The remaining tests cover the cities
 * of another account's region, a server that answers 503, and the layouts of two detail
 * activities.
 */
package com.dravevel.android.emergency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dravevel.android.emergency.common.URLConstants;
import com.dravevel.android.emergency.more.team.TravelDetailsActivity;
import com.dravevel.android.emergency.more.weather.WeatherActivity;
import com.dravevel.android.emergency.more.weather.WeatherDetailsActivity;
import com.dravevel.android.emergency.more.weather.WebActivity;

import com.example.tomasyb.baselib.net.Api;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

public class WeatherTest extends AppTestCase {

    /**
     * Both the AQI number and the quality label must use the color of the given resource.
     */
    static void assertAqiColor(View row, int colorId) {
        int color = RuntimeEnvironment.getApplication().getResources().getColor(colorId);
        assertEquals(color, ((TextView) row.findViewById(R.id.item_weather_aqi)).getCurrentTextColor());
        assertEquals(color, ((TextView) row.findViewById(R.id.item_weather_quality)).getCurrentTextColor());
    }

    /** Touches the side bar on a letter, as a finger does. */
    static void touch(View bar, String letter) {
        // The bar is split into 26 equal slots from A to Z, and the added 0.5 aims at the middle
        // of a slot. For example, with a height of 260, "Q" gives (16 + 0.5) * 260 / 26 = 165. The
        // letter must be an uppercase A–Z, and the bar must already be laid out, since a height of
        // 0 puts every letter at y 0.
        float y = (letter.charAt(0) - 'A' + 0.5f) * bar.getHeight() / 26;
        // Only ACTION_DOWN is sent, at x 5. Idling the main looper runs any work the touch posted
        // before the caller checks the list position.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A short screen that shows one city at a time, so a jump shows. */
    @Test
    @Config(qualifiers = "w320dp-h100dp")
    public void citiesSideBarAndWebPage() {
        WeatherActivity a = HotelTest.openMore(login(), R.id.more_ll_weather, WeatherActivity.class);
        RecyclerView list = a.findViewById(R.id.weather_list);
        View bar = a.findViewById(R.id.weather_side_bar);
        LinearLayoutManager lm = (LinearLayoutManager) list.getLayoutManager();
        // There are two cities: 临川市 under L and 青阳市 under Q.
        waitFor(() -> HotelTest.size(list) == 2);
        assertEquals(Arrays.asList("临川市", "14°", "多云", "78", "良"), texts(list.getChildAt(0)));
        assertAqiColor(list.getChildAt(0), R.color.weather_color_1);
        // "Q" jumps to 青阳市 at position 1. Its AQI of 42 ("优") uses weather_color, while 78 ("良")
        // above used weather_color_1.
        touch(bar, "Q");
        assertEquals(1, lm.findFirstVisibleItemPosition());
        assertEquals(Arrays.asList("青阳市", "16°", "晴", "42", "优"), texts(list.getChildAt(0)));
        assertAqiColor(list.getChildAt(0), R.color.weather_color);
        // No city starts with "A", so the list stays at position 1. "L" then returns to 临川市 at 0.
        touch(bar, "A");
        assertEquals(1, lm.findFirstVisibleItemPosition());
        touch(bar, "L");
        assertEquals(0, lm.findFirstVisibleItemPosition());

        // Tapping a row opens WebActivity with the city's region code. Its WebView loads
        // URLConstants.WEATHER_HTML followed by that code.
        list.getChildAt(0).performClick();
        WebActivity web = startNext(WebActivity.class);
        assertEquals("910200", web.getIntent().getStringExtra("region"));
        WebView view = web.findViewById(R.id.webView);
        assertEquals(URLConstants.WEATHER_HTML + "910200", shadowOf(view).getLastLoadedUrl());
        web.findViewById(R.id.webView_back).performClick();
        assertTrue(web.isFinishing());
        settle();
    }

    @Test
    public void citiesOfTheUsersOwnRegion() {
        // The intent is built directly. This account's region lists 石门市 and 云溪市, and an AQI of 126
        // ("轻度污染") uses weather_color_2.
        login("13900139000", "654321");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeatherActivity.class);
        WeatherActivity a = Robolectric.buildActivity(WeatherActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.weather_list);
        waitFor(() -> HotelTest.size(list) == 2);
        assertEquals(Arrays.asList("石门市", "9°", "阴", "126", "轻度污染", "云溪市", "11°", "小雨", "35", "优"), texts(list));
        assertAqiColor(list.getChildAt(0), R.color.weather_color_2);
    }

    /** The weather server answers with an error status: no cities, and the progress goes away. */
    @Test
    public void weatherServerErrorStatus() throws Exception {
        login();
        // Port 0 lets the system pick a free port, read back with getAddress().getPort().
        HttpServer down = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        down.createContext("/", exchange -> {
            // A length of -1 sends the 503 status with no body.
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        down.start();
        System.setProperty(Api.SERVER_PROPERTY, "http://127.0.0.1:" + down.getAddress().getPort());
        try {
            WeatherActivity a = Robolectric.buildActivity(WeatherActivity.class).setup().get();
            settle();
            assertEquals(0, HotelTest.size(a.findViewById(R.id.weather_list)));
            // The progress dialog is no longer showing once the failed request has settled.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // This runs in finally, so the server is stopped and its port freed even when an
            // assertion fails.
            down.stop(0);
        }
    }

    @Test
    public void detailScreensShowTheirLayouts() throws Exception {
        // types and titles are parallel arrays matched by index, and the loop bound of 2 must
        // equal their length.
        Class<?>[] types = {TravelDetailsActivity.class, WeatherDetailsActivity.class};
        String[] titles = {"旅行详情", "天气详情"};
        for (int i = 0; i < 2; i++) {
            Activity a = Robolectric.buildActivity(types[i].asSubclass(Activity.class)).setup().get();
            // getActivityInfo throws NameNotFoundException if the activity is not declared in the
            // manifest, which is why the test declares throws Exception.
            RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(new ComponentName(a, types[i]), 0);
            // The only text in each screen's content view is its title.
            assertEquals(Arrays.asList(titles[i]), texts(a.findViewById(android.R.id.content)));
        }
    }
}
