/*
 * Tests the tab host. It covers the version dialog at login, switching among four tabs with
 * exactly one fragment visible, keeping the selected tab across recreation, and the double back
 * press that exits. shown returns the class of the only visible fragment. versionDialog waits for
 * a showing dialog that holds the version text, and SettingTest uses it too.
 */
package com.dravevel.android.emergency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravevel.android.emergency.index.IndexFragment;
import com.dravevel.android.emergency.monitor.MonitorFragment;
import com.dravevel.android.emergency.more.MoreFragment;
import com.dravevel.android.emergency.more.setting.SettingActivity;
import com.dravevel.android.emergency.video.VideoFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class TabMainTest extends AppTestCase {
    /**
     * Returns null if every fragment is hidden. The assertNull inside the loop fails the test as
     * soon as a second fragment is visible.
     */
    private static Class<?> shown(TabMainActivity main) {
        Class<?> shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                assertNull(shown);
                shown = fragment.getClass();
            }
        }
        return shown;
    }

    /** Waits for the update dialog that VersionCheck shows. */
    static Dialog versionDialog() {
        Dialog[] found = new Dialog[1];
        // Scans every dialog shown so far and keeps the last one still showing with
        // version_content. The one-element array lets the lambda store it.
        waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.findViewById(R.id.version_content) != null) {
                    found[0] = dialog;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void barSwitchesTabsAndVersionCheckOffersUpdate() {
        TabMainActivity main = login();
        Dialog dialog = versionDialog();
        assertEquals("有新版本v1.1，建议更新", ((TextView) dialog.findViewById(R.id.version_content)).getText().toString());
        tap(dialog.findViewById(R.id.version_cancel));
        assertFalse(dialog.isShowing());

        ViewGroup bar = main.findViewById(R.id.tab_main_bar);
        assertEquals(IndexFragment.class, shown(main));
        Class<?>[] tabs = {VideoFragment.class, MonitorFragment.class, MoreFragment.class, IndexFragment.class};
        for (int i = 0; i < 4; i++) {
            // Child (i+1)%4 is the tab to the right, wrapping from 3 back to 0, so the last pass
            // returns to Home. Each step checks that the new tab is selected and that child i no
            // longer is.
            tap(bar.getChildAt((i + 1) % 4));
            assertEquals(tabs[i], shown(main));
            assertTrue(bar.getChildAt((i + 1) % 4).isSelected());
            assertFalse(bar.getChildAt(i % 4).isSelected());
        }
        ViewGroup head = main.findViewById(R.id.video_head); // back hidden, menu hidden by default
        assertEquals(View.GONE, head.getChildAt(0).getVisibility());
        assertEquals(View.GONE, head.getChildAt(2).getVisibility());
    }

    @Test
    public void recreatedActivityKeepsItsTabAndOneFragmentEach() {
        login();
        // A separate activity is built through its own controller, because only a controller can
        // recreate it.
        ActivityController<TabMainActivity> controller = Robolectric.buildActivity(TabMainActivity.class).setup();
        tap(((ViewGroup) controller.get().findViewById(R.id.tab_main_bar)).getChildAt(1));
        // After recreation the Video tab, child 1, is still shown and selected. The fragment
        // manager holds one IndexFragment, not a restored one plus a new one.
        TabMainActivity main = controller.recreate().get();
        settle();
        assertEquals(VideoFragment.class, shown(main));
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof IndexFragment).count());
        assertTrue(((ViewGroup) main.findViewById(R.id.tab_main_bar)).getChildAt(1).isSelected());
    }

    @Test
    public void backTwiceWithin2sFinishesEveryActivity() throws Exception {
        TabMainActivity main = login();
        tap(((ViewGroup) main.findViewById(R.id.tab_main_bar)).getChildAt(3));
        tap(((ViewGroup) main.findViewById(R.id.more_head)).getChildAt(2));
        SettingActivity setting = startNext(SettingActivity.class);
        // Only ACTION_DOWN is dispatched. The first press is consumed and shows the hint toast.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(main.dispatchKeyEvent(back));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        // After more than 2 seconds the next press counts as a first press again: it shows another
        // toast and does not finish.
        Thread.sleep(2100);
        int toasts = ShadowToast.shownToastCount();
        main.dispatchKeyEvent(back);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
        // A press within 2 seconds of the previous one finishes the main activity and also the
        // settings activity opened from it.
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
        assertTrue(setting.isFinishing());
    }
}
