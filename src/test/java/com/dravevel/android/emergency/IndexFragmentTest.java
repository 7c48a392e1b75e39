/*
 * Tests the home tab's IndexFragment against the test server: region figures, the seven-day line
 * chart, four resource cards and the region picker, plus its behaviour when the screen closes
 * early or the region has no data. Helpers find fragments by class in the main activity, read
 * TextView text by id and strip hint placeholders from card texts. Each test logs in first, then
 * polls with waitFor, because replies arrive on other threads.
 */
package com.dravevel.android.emergency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.dravevel.android.emergency.index.IndexFragment;
import com.dravevel.android.emergency.index.adapter.IndexRecyclerAdapter;
import com.dravevel.android.emergency.index.entity.ResourceCountEntity;
import com.dravevel.android.emergency.video.VideoFragment;
import com.example.tomasyb.baselib.util.SPUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

public class IndexFragmentTest extends AppTestCase {

    /**
     * Returns the first attached fragment of the class, or null when none is attached; callers
     * dereference the result at once.
     */
    static <T extends Fragment> T fragment(TabMainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    static void tab(TabMainActivity main, int i) {
        tap(((ViewGroup) main.findViewById(R.id.tab_main_bar)).getChildAt(i));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static List<String> shown(View card) {
        List<String> out = texts(card);
        // texts writes "[null]" for an empty TextView without a hint; dropping those leaves only
        // what the card shows.
        out.removeIf("[null]"::equals);
        return out;
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Opens the region picker, picks a province and a city, confirms. */
    static PopupWindow pickRegion(View opener, int prov, int city) {
        // Province first, then city, then ok; the returned popup lets the caller check that it
        // closed.
        opener.performClick();
        waitFor(() -> popup() != null && popup().isShowing());
        View content = popup().getContentView();
        ((ListView) content.findViewById(R.id.window_region_prov)).performItemClick(null, prov, prov);
        ((ListView) content.findViewById(R.id.window_region_city)).performItemClick(null, city, city);
        content.findViewById(R.id.window_region_ok).performClick();
        return popup();
    }

    @Test
    public void homeShowsRegionFiguresAndPickerRequeries() {
        TabMainActivity main = login();
        View v = fragment(main, IndexFragment.class).getView();
        RecyclerView cards = v.findViewById(R.id.item_index_resource_list);
        List<String> scenic = Arrays.asList("景区资源", "5A景区", "3", "4A景区", "5", "3A景区", "3");
        LineChart line = v.findViewById(R.id.index_seven_line_chart);
        // Totals, video counts, the chart and the cards come back in separate replies, so one
        // waitFor polls for all of them at once.
        waitFor(() -> text(v, R.id.index_tv_total_people).equals("57039")
                && text(v, R.id.index_tv_video_finished_num).equals("13") && line.getVisibility() == View.VISIBLE
                && cards.getChildCount() == 4 && shown(cards.getChildAt(0)).equals(scenic));
        assertEquals("东湖省", text(v, R.id.index_tv_region));
        assertEquals("14253", text(v, R.id.index_tv_real_people));
        assertEquals("13", text(v, R.id.index_tv_tour_num));
        assertEquals("411", text(v, R.id.index_tv_tour_people));
        assertEquals("3", text(v, R.id.index_tv_video_unfinished_num));
        assertEquals(7, ((LineDataSet) line.getData().getDataSetByIndex(0)).getEntryCount());
        XAxis x = line.getXAxis();
        // substring(5) cuts an ISO yyyy-MM-dd date down to MM-dd, so label 0 must show the date
        // six days back and label 6 today.
        assertEquals(LocalDate.now().minusDays(6).toString().substring(5), x.getValueFormatter().getFormattedValue(0, x));
        assertEquals(LocalDate.now().toString().substring(5), x.getValueFormatter().getFormattedValue(6, x));
        // The scenic card's pie has one slice per level, three in all.
        assertEquals(3, ((PieChart) cards.getChildAt(0).findViewById(R.id.item_index_pie_chart)).getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(Arrays.asList("酒店资源", "五星酒店", "3", "四星酒店", "4", "三星酒店", "5"), shown(cards.getChildAt(1)));
        assertEquals(Arrays.asList("旅行社资源", "出境社", "5", "国内社", "7"), shown(cards.getChildAt(2)));
        assertEquals("导游资源", shown(cards.getChildAt(3)).get(0));

        // region picker: 东湖省 > 临川市, confirm
        assertFalse(pickRegion(v.findViewById(R.id.index_tv_region), 0, 1).isShowing());
        // Waits until the city's figures have replaced the province's.
        waitFor(() -> text(v, R.id.index_tv_total_people).equals("18238")
                && text(v, R.id.index_tv_video_finished_num).equals("5"));
        assertEquals("临川市", text(v, R.id.index_tv_region));
        assertEquals("4", text(v, R.id.index_tv_tour_num));
        assertEquals("0", text(v, R.id.index_tv_video_unfinished_num));
        waitFor(() -> shown(cards.getChildAt(0)).equals(Arrays.asList("景区资源", "5A景区", "1", "4A景区", "1", "3A景区", "1")));
        assertEquals(Arrays.asList("导游资源", "高级导游", "1", "中级导游", "1", "初级导游", "2"), shown(cards.getChildAt(3)));
        // The chart's entries are read from the data set's private values field; the wait ends
        // once the first day holds the city's value.
        waitFor(() -> line.getData() != null && ReflectionHelpers.<List<Entry>>getField(line.getData().getDataSetByIndex(0), "values").get(0).getY() == 19534f);
        List<Entry> days = ReflectionHelpers.getField(line.getData().getDataSetByIndex(0), "values");
        // Day 6 is today, so its value matches the city total shown above.
        assertEquals(18238f, days.get(6).getY(), 0f);

        // pull to refresh: back to the user's region
        fragment(main, IndexFragment.class).onRefresh();
        waitFor(() -> text(v, R.id.index_tv_total_people).equals("57039"));
        assertEquals("东湖省", text(v, R.id.index_tv_region));

        // the video box switches to the Video tab
        v.findViewById(R.id.index_video_info).performClick();
        // settle lets the tab switch finish before the fragments' visibility is read.
        settle();
        assertTrue(fragment(main, VideoFragment.class).isVisible());
        assertTrue(fragment(main, IndexFragment.class).isHidden());
    }

    /** Cards bound before their rows lay out: each card's rows keep its own title. */
    @Test
    public void cardRowsKeepTheirOwnCardTitle() {
        TabMainActivity main = login();
        // The third card's type has no known title, so its card must show only the common suffix
        // and its own row, not the title or rows of the card bound before it.
        List<ResourceCountEntity> cards = new Gson().fromJson("[{type:'scenery',total:3,rows:[{level:'5A',num:3,per:'100'}]},"
                + "{type:'hotel',total:1,rows:[{level:'五星',num:1,per:'100'}]},{type:'park',total:2,rows:[{level:'X',num:2,per:'100'}]}]",
                new TypeToken<List<ResourceCountEntity>>() {}.getType());
        IndexRecyclerAdapter adapter = new IndexRecyclerAdapter(main, cards);
        List<View> views = new ArrayList<>();
        for (int i = 0; i < cards.size(); i++) {
            // Holders are created and bound by hand, so all three are filled while none has been
            // measured yet.
            IndexRecyclerAdapter.ViewHolder holder = adapter.createViewHolder(fragment(main, IndexFragment.class).getView().findViewById(R.id.item_index_resource_list), 0);
            adapter.bindViewHolder(holder, i);
            views.add(holder.itemView);
        }
        for (View card : views) {
            // Measuring at 1000 px wide with unbounded height, then laying out, is when each
            // card's rows are laid out; the checks run after that.
            card.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            card.layout(0, 0, 1000, card.getMeasuredHeight());
        }
        assertEquals(Arrays.asList("景区资源", "5A景区", "3"), shown(views.get(0)));
        assertEquals(Arrays.asList("资源", "X", "2"), shown(views.get(2)));
    }

    /** Leaving the tabs before the replies arrive: the replies no longer reach the closed screen. */
    @Test
    public void repliesAfterLeavingAreDropped() {
        login();
        View v;
        String before;
        synchronized (server) { // the stand-in answers nothing until the screen is closed
            ActivityController<TabMainActivity> controller = Robolectric.buildActivity(TabMainActivity.class).setup();
            v = fragment(controller.get(), IndexFragment.class).getView();
            // Read while no reply can land, so before is the figure shown before any reply.
            before = text(v, R.id.index_tv_total_people);
            // The screen is torn down inside the lock, so every reply comes after destroy.
            controller.pause().stop().destroy();
        }
        settle();
        // After settle the figure and the hidden chart are unchanged, so late replies did not
        // touch the destroyed views.
        assertEquals(before, text(v, R.id.index_tv_total_people));
        assertEquals(View.GONE, v.findViewById(R.id.index_seven_line_chart).getVisibility());
    }

    @Test
    public void regionWithoutDataShowsNoDataViews() {
        TabMainActivity main = login();
        IndexFragment index = fragment(main, IndexFragment.class);
        View v = index.getView();
        waitFor(() -> text(v, R.id.index_tv_total_people).equals("57039")
                && text(v, R.id.index_tv_video_finished_num).equals("13"));
        // A region code that the server answers with zero figures; onRefresh reads the region from
        // SPUtils.
        SPUtils.getInstance().put("region", "999999");
        index.onRefresh();
        waitFor(() -> text(v, R.id.index_tv_total_people).equals("0")
                && text(v, R.id.index_tv_video_finished_num).equals("0")
                && ((ViewAnimator) v.findViewById(R.id.index_resource_animator)).getDisplayedChild() == 1);
        waitFor(() -> v.findViewById(R.id.frame_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, v.findViewById(R.id.index_seven_line_chart).getVisibility());
        assertEquals("0", text(v, R.id.index_tv_tour_num));
        // resourceList is a static field, so it can be checked without the fragment; it must be
        // emptied for a region with no data.
        assertTrue(IndexFragment.resourceList.isEmpty());
    }
}
