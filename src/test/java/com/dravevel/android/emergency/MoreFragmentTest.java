/*
 * Checks the More tab against what the Home tab has loaded: the masked phone number, the region
 * and four resource counts. It also checks that each row starts its own screen. The counts follow
 * whichever region Home last picked. So the test waits for Home's loads, reads More, picks another
 * region on Home and reads More again. Helpers collect the four count texts in a fixed order, and
 * tap a row and return the class name of the activity it started.
 */
package com.dravevel.android.emergency;

import static com.dravevel.android.emergency.IndexFragmentTest.fragment;
import static com.dravevel.android.emergency.IndexFragmentTest.pickRegion;
import static com.dravevel.android.emergency.IndexFragmentTest.tab;
import static com.dravevel.android.emergency.IndexFragmentTest.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.dravevel.android.emergency.index.IndexFragment;
import com.dravevel.android.emergency.more.MoreFragment;
import com.dravevel.android.emergency.more.guide.GuideActivity;
import com.dravevel.android.emergency.more.hotel.HotelActivity;
import com.dravevel.android.emergency.more.scenic.ScenicActivity;
import com.dravevel.android.emergency.more.setting.SettingActivity;
import com.dravevel.android.emergency.more.team.TeamActivity;
import com.dravevel.android.emergency.more.travel.TravelActivity;
import com.dravevel.android.emergency.more.weather.WeatherActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class MoreFragmentTest extends AppTestCase {

    /**
     * The order is scenic, hotel, travel, guide, matching the asserted lists.
     */
    static List<String> counts(View v) {
        return Arrays.asList(text(v, R.id.more_tv_scenic), text(v, R.id.more_tv_hotel),
                text(v, R.id.more_tv_travel), text(v, R.id.more_tv_guide));
    }

    /**
     * Each call reads the next started intent in turn, so only the start caused by this tap is
     * returned.
     */
    static String opens(View row) {
        tap(row);
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void moreShowsUserRegionCountsAndOpensScreens() {
        TabMainActivity main = login();
        View home = fragment(main, IndexFragment.class).getView();
        // More shows totals that Home has already fetched, so Home's data must be in first. The
        // first total of 11 is the scenic count asserted below.
        waitFor(() -> text(home, R.id.index_tv_video_finished_num).equals("13") && IndexFragment.resourceList.size() == 4
                && IndexFragment.resourceList.get(0).getTotal() == 11);
        tab(main, 3);
        View v = fragment(main, MoreFragment.class).getView();
        assertEquals("138****8000", text(v, R.id.more_tv_phone));
        assertEquals("东湖省", text(v, R.id.more_tv_region));
        assertEquals(Arrays.asList("11", "12", "12", "12"), counts(v));

        // another region picked on Home shows on More when it is shown again
        tab(main, 0);
        // Picks another region through Home's region popup. The wait ends when Home's totals for
        // that region are in, with the fourth total being 4, which matches the guide count below.
        pickRegion(home.findViewById(R.id.index_tv_region), 0, 1);
        waitFor(() -> text(home, R.id.index_tv_total_people).equals("18238") && IndexFragment.resourceList.get(3).getTotal() == 4);
        tab(main, 3);
        assertEquals("临川市", text(v, R.id.more_tv_region));
        assertEquals(Arrays.asList("3", "3", "3", "4"), counts(v));

        assertEquals(ScenicActivity.class.getName(), opens(v.findViewById(R.id.more_ll_scenic)));
        assertEquals(WeatherActivity.class.getName(), opens(v.findViewById(R.id.more_ll_weather)));
        assertEquals(HotelActivity.class.getName(), opens(v.findViewById(R.id.more_ll_hotel)));
        assertEquals(TravelActivity.class.getName(), opens(v.findViewById(R.id.more_ll_travel)));
        assertEquals(GuideActivity.class.getName(), opens(v.findViewById(R.id.more_ll_guide)));
        assertEquals(TeamActivity.class.getName(), opens(v.findViewById(R.id.more_ll_team)));
        // Settings has no row of its own; it opens from the third child of the header.
        assertEquals(SettingActivity.class.getName(), opens(((ViewGroup) v.findViewById(R.id.more_head)).getChildAt(2)));
    }
}
