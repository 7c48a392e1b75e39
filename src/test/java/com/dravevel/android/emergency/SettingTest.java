/*
 * Tests the settings screen reached from the More tab: cache size and clearing, the about screen,
 * and logout with both cancel and confirm. It also follows the update flow from the version check
 * to the download service. One test restarts the test server with a copy of its data in which the
 * latest version equals the app's own, to reach the already-latest message. The logout test checks
 * that the saved appKey survives a cancel and is emptied only after confirming.
 */
package com.dravevel.android.emergency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravevel.android.emergency.common.GlideCacheUtil;
import com.dravevel.android.emergency.http.HttpApiService;
import com.dravevel.android.emergency.login.LoginActivity;
import com.dravevel.android.emergency.more.setting.AboutActivity;
import com.dravevel.android.emergency.more.setting.SettingActivity;
import com.dravevel.android.emergency.version.service.UpdateService;
import com.example.tomasyb.baselib.net.Api;
import com.example.tomasyb.baselib.util.SPUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.StandInServer;

public class SettingTest extends AppTestCase {
    /** Logs in, then opens Settings from the More tab's header menu, as the user does. */
    private SettingActivity openSettings() {
        TabMainActivity main = login();
        tap(((ViewGroup) main.findViewById(R.id.tab_main_bar)).getChildAt(3));
        ViewGroup head = main.findViewById(R.id.more_head);
        assertEquals(View.GONE, head.getChildAt(0).getVisibility()); // setBackHidden(false)
        assertEquals(View.VISIBLE, head.getChildAt(2).getVisibility()); // setMenuHidden(true)
        tap(head.getChildAt(2));
        return startNext(SettingActivity.class);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void cacheAboutAndLogout() throws Exception {
        // A 2048-byte file in Glide's photo cache directory makes the label read 2.00KB, so sizes
        // show in KB with two decimals.
        File cache = Glide.getPhotoCacheDir(RuntimeEnvironment.getApplication());
        Files.write(new File(cache, "image.0").toPath(), new byte[2048]);
        SettingActivity setting = openSettings();
        assertEquals("2.00KB", text(setting.findViewById(R.id.setting_cache)));
        // The label changes to 0M at once, but the files go later, so the test polls until the
        // cache util reports 0.0Byte.
        tap(setting.findViewById(R.id.setting_cache_ll));
        assertEquals("0M", text(setting.findViewById(R.id.setting_cache)));
        assertEquals("缓存清除成功", ShadowToast.getTextOfLatestToast());
        waitFor(() -> "0.0Byte".equals(GlideCacheUtil.getInstance().getCacheSize(setting)));

        tap(setting.findViewById(R.id.setting_about));
        AboutActivity about = startNext(AboutActivity.class);
        // v1.0 is the app's own version. The server offers 1.1 as latest, which is why the update
        // dialog appears in the next test.
        assertEquals("v1.0", text(about.findViewById(R.id.about_current_version)));

        tap(setting.findViewById(R.id.setting_logout));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("是否确认退出应用 ?", text(popup.getContentView().findViewById(R.id.window_notice_content)));
        // Cancel closes the popup, starts nothing and keeps the 32-character appKey saved at
        // login.
        tap(popup.getContentView().findViewById(R.id.window_notice_cancel));
        assertFalse(popup.isShowing());
        assertNull(nextStarted());
        assertEquals(32, SPUtils.getInstance().getString("appKey").length());

        tap(setting.findViewById(R.id.setting_logout));
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Confirming starts the login screen, finishes settings, and empties appKey both in
        // SPUtils and in HttpApiService.REQUESTMAP.
        tap(popup.getContentView().findViewById(R.id.window_notice_ok));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(setting.isFinishing());
        assertEquals("", SPUtils.getInstance().getString("appKey"));
        assertEquals("", HttpApiService.REQUESTMAP.get("appKey"));
    }

    @Test
    public void aboutCheckOffersUpdateAndServiceDownloadsIt() throws Exception {
        SettingActivity setting = openSettings();
        // The main screen runs a version check on start. Its dialog must be dismissed first, or
        // versionDialog could return it instead of the one opened from About.
        Dialog first = TabMainTest.versionDialog(); // the check at start
        tap(first.findViewById(R.id.version_cancel));
        tap(setting.findViewById(R.id.setting_about));
        AboutActivity about = startNext(AboutActivity.class);
        tap(about.findViewById(R.id.about_check_new_version));
        Dialog dialog = TabMainTest.versionDialog();
        assertEquals("有新版本v1.1，建议更新", text(dialog.findViewById(R.id.version_content)));
        // Agreeing closes the dialog and starts UpdateService, passing the app name and the
        // download path as extras.
        tap(dialog.findViewById(R.id.version_sure));
        assertFalse(dialog.isShowing());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpdateService.class.getName(), intent.getComponent().getClassName());
        assertEquals("旅游应急指挥", intent.getStringExtra("app_name"));
        assertEquals(server.getUrl() + "/download/app.apk", intent.getStringExtra("updatepath"));

        // buildIntentService handles the intent on the test thread, so the file is already written
        // when this returns. The file is named after the app with an .apk suffix.
        UpdateService service = Robolectric.buildIntentService(UpdateService.class, intent).create().handleIntent().get();
        File apk = new File(service.getFilesDir(), "旅游应急指挥.apk");
        assertEquals("stand-in package 1.1", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        // After the download the service starts a view intent with the package-archive MIME type,
        // which asks the system to install it.
        Intent install = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().endsWith("apk"));
    }

    @Test
    public void sameVersionAsLatestSaysLatest() throws Exception {
        // The data file is chosen when the server starts, so the server is restarted with a
        // temporary copy in which latest is 1.0, equal to the app version.
        server.stop();
        Path data = Files.createTempFile("data", ".json");
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8);
        Files.write(data, json.replace("\"latest\":\"1.1\"", "\"latest\":\"1.0\"").getBytes(StandardCharsets.UTF_8));
        data.toFile().deleteOnExit();
        System.setProperty("stub.data", data.toString());
        server = StandInServer.start(0);
        // The property is cleared right after start so that later servers use the default data.
        // The app is then pointed at the new URL, since port 0 lets the server take any free port.
        System.clearProperty("stub.data");
        System.setProperty(Api.SERVER_PROPERTY, server.getUrl());
        login();
        // The check at login reports the app as up to date by toast, and the check-failed toast
        // must not have been shown.
        waitFor(() -> "已是最新版本！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowToast.showedToast("新版本检测失败!"));
    }
}
