/*
 * Shows the installed app's version name on an about screen and handles two taps: one closes the
 * screen, the other passes the activity to VersionCheck.checkUpdate. The version is read from
 * PackageManager in initView and shown with a leading v.
 */
package com.dravevel.android.emergency.more.setting;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.version.VersionCheck;
import com.example.tomasyb.baselib.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.about_back)
    ImageView aboutBack;
    @BindView(R.id.about_current_version)
    TextView aboutCurrentVersion;
    @BindView(R.id.setting_cache_ll)
    LinearLayout settingCacheLl;
    @BindView(R.id.about_check_new_version)
    TextView aboutCheckNewVersion;
    /**
     * Keeps 1.0 if the package lookup below fails, because the assignment is then skipped.
     */
    String localVersion = "1.0";

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initView() {

        try {
            PackageManager manager = this.getPackageManager();
            // Flag 0 asks for no extra package data, since only versionName is read. Example:
            // versionName 2.3 is shown as v2.3.
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            localVersion = info.versionName;
            aboutCurrentVersion.setText("v" + localVersion);
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package is not found, the stack trace is printed and the label
            // keeps its layout text.
            e.printStackTrace();
        }
    }

    @Override
    public void initPresenter() {

    }

    @OnClick({R.id.about_back, R.id.about_check_new_version})
    public void onViewClicked(View view) {
        // Only the two ids in the @OnClick list reach this method; any other id would fall through
        // the switch with no effect.
        switch (view.getId()) {
            case R.id.about_back:
                finish();
                break;
            case R.id.about_check_new_version:
                //检测新版本
                VersionCheck.checkUpdate(this);
                break;
        }
    }
}
