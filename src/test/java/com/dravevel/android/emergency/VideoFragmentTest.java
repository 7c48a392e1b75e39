/*
 * Robolectric tests of the video tab of TabMainActivity, run against the test server behind
 * server.getUrl(). videoTab opens the tab and returns the fragment's view. rows and spots read
 * that view: rows gives a list's texts and spots gives the followed-spot list. Each test logs in
 * first. The three tests cover: camera counts per level, followed spots with their cameras,
 * playback, unfollowing and filtering by level; paging of eleven followed spots and reloading
 * after a failed load; and an account with no follows that reloads once it gets the scenic list's
 * result.
 */
package com.dravevel.android.emergency;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.VideoView;

import com.dravevel.android.emergency.http.RetrofitHelper;
import com.dravevel.android.emergency.more.scenic.ScenicActivity;
import com.dravevel.android.emergency.video.VideoActivity;
import com.example.tomasyb.baselib.net.Api;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

public class VideoFragmentTest extends AppTestCase {

    /**
     * Clicks the tab bar's child at index 1. executePendingTransactions commits the fragment
     * change at once; without it, findFragmentByTag("video") may return null and getView() would
     * throw.
     */
    static View videoTab(TabMainActivity main) {
        ((ViewGroup) main.findViewById(R.id.tab_main_bar)).getChildAt(1).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        return main.getSupportFragmentManager().findFragmentByTag("video").getView();
    }

    /**
     * The texts list is filtered in place, so it must be modifiable whenever it holds "[null]"
     * entries. With those removed, only shown strings are compared.
     */
    static List<String> rows(View root, int id) {
        List<String> texts = texts(root.findViewById(id));
        texts.removeIf("[null]"::equals);
        return texts;
    }

    static RecyclerView spots(View root) {
        return root.findViewById(R.id.video_follow_scenic);
    }

    @Test
    public void camerasFollowedSpotsAndUnfollow() {
        TabMainActivity main = login();
        View root = videoTab(main);
        // Six level rows are three label/count pairs, and the followed list must hold three spots.
        // Both must be loaded before the assertions below.
        waitFor(() -> rows(root, R.id.video_list_level).size() == 6 && spots(root).getAdapter().getItemCount() == 3);
        // Camera counts per level, as pairs: 5A has 7, 4A has 5 and 3A has 1.
        assertEquals(Arrays.asList("5A景区", "7", "4A景区", "5", "3A景区", "1"), rows(root, R.id.video_list_level));
        // The first pair is the total of followed spots (3), which equals 5A's 2 plus 4A's 1. The
        // last entry is the add-follow action.
        assertEquals(Arrays.asList("全部关注", "3家", "5A", "2家", "4A", "1家", "添加关注"), rows(root, R.id.video_follow_level));
        RecyclerView spots = spots(root);
        View first = spots.getChildAt(0);
        // A spot row shows its name, level and camera count, then the names of its two cameras.
        assertEquals(Arrays.asList("青阳古镇", "5A", "2个视频监控", "东门", "古街"), texts(first));

        // Tapping the camera count hides the camera names. The second tap shows them again, so the
        // camera at index 1 can be tapped.
        first.findViewById(R.id.item_follow_video_num).performClick();
        assertEquals(Arrays.asList("青阳古镇", "5A", "2个视频监控"), texts(first));
        first.findViewById(R.id.item_follow_video_num).performClick();
        ViewGroup cameras = first.findViewById(R.id.item_follow_video_recycler);
        cameras.getChildAt(1).findViewById(R.id.item_follow_video_name).performClick();
        // Tapping the second camera starts an intent whose "url" extra is a live stream on the
        // test server.
        Intent play = nextStarted();
        assertEquals(server.getUrl() + "/live/1-2.m3u8", play.getStringExtra("url"));
        // Built with that same intent, VideoActivity puts the URL into its VideoView.
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, play).setup().get();
        assertEquals(server.getUrl() + "/live/1-2.m3u8",
                shadowOf((VideoView) video.findViewById(R.id.video_view)).getVideoURIString());

        // The settings button opens a popup, and its cancel action unfollows the first spot. After
        // that the total drops from 3 to 2, 5A drops from 2 to 1, and 湖滨湿地 becomes the first row.
        first.findViewById(R.id.item_follow_video_setting).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.window_focus_cancel).performClick();
        waitFor(() -> rows(root, R.id.video_follow_level).contains("2家") && spots.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("全部关注", "2家", "5A", "1家", "4A", "1家", "添加关注"), rows(root, R.id.video_follow_level));
        assertEquals("湖滨湿地", texts(spots.getChildAt(0)).get(0));

        ViewGroup levels = root.findViewById(R.id.video_follow_level);
        // Tapping the level entry at index 2 narrows the list to a single spot.
        levels.getChildAt(2).performClick();
        waitFor(() -> spots.getAdapter().getItemCount() == 1);
        assertEquals("湖滨湿地", texts(spots.getChildAt(0)).get(0));
        // The entry at index 3 starts ScenicActivity for a result with request code 2. The third
        // test checks the same code.
        levels.getChildAt(3).performClick();
        IntentForResult add = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ScenicActivity.class.getName(), add.intent.getComponent().getClassName());
        assertEquals(2, add.requestCode);
    }

    /** Follows spots 2 and 5-11 too, so 11 of the region's spots are followed. */
    static void followEleven() {
        for (String sid : new String[]{"2", "5", "6", "7", "8", "9", "10", "11"}) {
            // blockingFirst waits for each save call to emit, so all eight follows are stored
            // before the tab first loads. With the account's three, that makes eleven.
            RetrofitHelper.getApiService().saveFollowScenic(sid).blockingFirst();
        }
    }

    @Test
    public void followedSpotsPageByPageAndReloadGoesBackToAll() throws Exception {
        TabMainActivity main = login();
        followEleven();
        View root = videoTab(main);
        RecyclerView spots = spots(root);
        // The first page holds ten spots. Scrolling to the last one (index 9) loads the next page,
        // which brings the eleventh.
        waitFor(() -> spots.getAdapter().getItemCount() == 10);
        spots.scrollToPosition(9);
        waitFor(() -> spots.getAdapter().getItemCount() == 11);

        // a level chosen before the tab is shown again: the reload shows all followed spots
        RecyclerView levels = root.findViewById(R.id.video_follow_level);
        levels.getChildAt(2).performClick();
        waitFor(() -> spots.getAdapter().getItemCount() == 5);
        // the counts reload each time the tab shows; no old row stays to tap while they fail
        IndexFragmentTest.tab(main, 0);
        // While the server cannot be reached, showing the tab again leaves the level list with no
        // children.
        offline();
        videoTab(main);
        settle();
        assertEquals(0, levels.getChildCount());
        // Pointing Api.SERVER_PROPERTY back at the test server lets the next reload succeed.
        System.setProperty(Api.SERVER_PROPERTY, server.getUrl());
        IndexFragmentTest.tab(main, 0);
        videoTab(main);
        waitFor(() -> spots.getAdapter().getItemCount() >= 10);
        // After the reload, the first focused level entry is index 0 (all followed spots), not the
        // index 2 chosen before.
        assertEquals(Arrays.asList(0), HotelTest.focused(levels).subList(0, 1));
        // With data loaded again, the entry at index 1 filters the list to three spots.
        tap(levels.getChildAt(1));
        waitFor(() -> spots.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList(1), HotelTest.focused(levels).subList(0, 1));
    }

    @Test
    public void noFollowOpensScenicListAndComingBackReloads() {
        // This account follows no spots, so the tab shows the no-follow image instead of the
        // follow layout.
        TabMainActivity main = login("13900139000", "654321");
        View root = videoTab(main);
        View noFollow = root.findViewById(R.id.video_iv_no_follow);
        waitFor(() -> noFollow.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, root.findViewById(R.id.video_ll_follow).getVisibility());

        tap(noFollow);
        IntentForResult add = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(2, add.requestCode);
        ScenicActivity scenic = Robolectric.buildActivity(ScenicActivity.class, add.intent).setup().get();
        RecyclerView list = scenic.findViewById(R.id.scenic_recycler);
        waitFor(() -> list.getChildCount() == 3);
        View follow = list.getChildAt(0).findViewById(R.id.item_scenic_follow);
        // Following the first scenic spot turns its button text to "已关注".
        follow.performClick();
        waitFor(() -> texts(follow).get(0).equals("已关注"));
        scenic.finish();
        // Finishing ScenicActivity alone does not refresh the tab: the no-follow image is still
        // shown.
        assertEquals(View.VISIBLE, noFollow.getVisibility());

        // Delivering the result for request code 2, even RESULT_CANCELED, makes the tab reload and
        // show the new follow.
        shadowOf(main).receiveResult(add.intent, Activity.RESULT_CANCELED, null);
        waitFor(() -> root.findViewById(R.id.video_ll_follow).getVisibility() == View.VISIBLE
                && rows(root, R.id.video_follow_scenic).size() > 2);
        assertEquals(View.GONE, noFollow.getVisibility());
        // The newly followed spot appears with its level, one camera and that camera's name.
        assertEquals(Arrays.asList("石门天池", "5A", "1个视频监控", "湖心"), rows(root, R.id.video_follow_scenic));
    }
}
