/*
 * Settings screen that shows the Glide image cache size, clears that cache on tap, opens
 * AboutActivity and logs the user out after a confirmation popup. initView fills the cache label
 * from GlideCacheUtil, and onViewClicked handles each tappable row. Logging out empties the stored
 * APPKEY, REGION, NAME and PWD values in SPUtils and the APPKEY entry in
 * HttpApiService.REQUESTMAP, then starts LoginActivity and finishes this screen.
 */
package com.dravevel.android.emergency.more.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.common.Constants;
import com.dravevel.android.emergency.common.GlideCacheUtil;
import com.dravevel.android.emergency.common.Utils;
import com.dravevel.android.emergency.http.HttpApiService;
import com.dravevel.android.emergency.login.LoginActivity;
import com.example.tomasyb.baselib.base.BaseActivity;
import com.example.tomasyb.baselib.base.BaseApplication;
import com.example.tomasyb.baselib.util.ActivityUtils;
import com.example.tomasyb.baselib.util.SPUtils;
import com.example.tomasyb.baselib.util.ToastUtils;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.setting_cache)
    TextView settingCache;
    /**
     * Text shown in settingCache; set back to 0M after the cache is cleared.
     */
    private String cacheSize = "0M";
    private GlideCacheUtil cacheUtil;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        cacheUtil = GlideCacheUtil.getInstance();
        cacheSize = cacheUtil.getCacheSize(BaseApplication.getAppContext());
        // An empty cache reported as 0.0Byte is shown as 0M, matching the text set after clearing;
        // any other size string is shown unchanged.
        if (cacheSize.equals("0.0Byte")) {
            settingCache.setText("0M");
        } else {
            settingCache.setText(cacheSize);
        }
    }

    @OnClick({R.id.setting_back, R.id.setting_edit_pwd, R.id.setting_cache_ll, R.id.setting_about, R.id.setting_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_back:
                finish();
                break;
            case R.id.setting_edit_pwd:
                //修改密码
                break;
            case R.id.setting_cache_ll:
                // The label is set to 0M right after this call rather than measured again.
                cacheUtil.clearImageAllCache(BaseApplication.getAppContext());
                cacheSize = "0M";
                settingCache.setText(cacheSize);
                ToastUtils.showShortCenter("缓存清除成功");
                break;
            case R.id.setting_about:
                //关于应用
                ActivityUtils.startActivity(this, AboutActivity.class);
                break;
            case R.id.setting_logout:

                // settingCache is passed to ShowNoticeWindow as its view argument; the logout
                // steps run only inside the callback, not when this case runs.
                Utils.ShowNoticeWindow(this, settingCache, "温馨提示", "是否确认退出应用 ?", "取消", "确定", new Utils.NoticeWindowDataBack() {
                    @Override
                    public void noticeWindowDataBack() {

                        // The stored values are overwritten with empty strings rather than
                        // removed.
                        SPUtils.getInstance().put(Constants.APPKEY, "");
                        SPUtils.getInstance().put(Constants.REGION, "");
                        SPUtils.getInstance().put(Constants.NAME, "");
                        SPUtils.getInstance().put(Constants.PWD, "");
                        // Empties the APPKEY copy held in HttpApiService.REQUESTMAP as well as the
                        // one in preferences.
                        HttpApiService.REQUESTMAP.put(Constants.APPKEY, "");
                        ActivityUtils.startActivity(SettingActivity.this, LoginActivity.class);

                        // finish ends this screen, so going back from LoginActivity does not
                        // return to settings.
                        finish();
                    }
                });

                break;
        }
    }
}
