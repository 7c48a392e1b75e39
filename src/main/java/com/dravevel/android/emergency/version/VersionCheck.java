/*
 * Checks for a newer app version and offers the download. checkUpdate reads the installed version
 * name, sends it with fixed query values to the version endpoint and inspects the plain-text
 * reply. Depending on that reply it shows a toast or calls alertUserDown2, whose confirm button
 * starts UpdateService with the app name and download path. localVersion is static and is
 * overwritten on each check.
 */
package com.dravevel.android.emergency.version;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.common.URLConstants;
import com.dravevel.android.emergency.http.RetrofitHelper;
import com.dravevel.android.emergency.version.service.UpdateService;
import com.example.tomasyb.baselib.util.ObjectUtils;
import com.example.tomasyb.baselib.util.ToastUtils;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * * @Description: 版本检测更新类
 */

public class VersionCheck {
    /**
     * Stays empty if the package lookup fails, and that empty value is then sent as the current
     * version.
     */
    private static String localVersion = "";

    /**
     * 版本检测
     */
    public static void checkUpdate(final Activity context) {

        try {
            localVersion = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Call<ResponseBody> bodyCall = RetrofitHelper.getApiServiceWeather().checkVersion(URLConstants.APPID, "AppVersion", "dravevel", "1", localVersion);

        bodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    String res = response.body().string();
                    // The reply is sorted into cases: empty, "3" or "2" give the failure toast,
                    // and "0" gives the up-to-date toast. Anything else is parsed as a JSON
                    // object, and only an IsUpdate value of "1" opens the update dialog.
                    if (ObjectUtils.isNotEmpty(res) && !"3".equals(res) && !"2".equals(res)) {
                        if ("0".equals(res)) {
                            ToastUtils.showShortCenter("已是最新版本！");
                        } else {
                            // A reply that is not valid JSON, or that lacks one of the keys read
                            // below, throws and lands in the catch block.
                            JSONObject object = new JSONObject(res);
                            if (object.get("IsUpdate").toString().equals("1")) {
                                // DownPath is trimmed of surrounding whitespace before it is used
                                // as the download URL.
                                alertUserDown2(context, "" + object.get("AppUpdateInfo"), object.get("DownPath").toString().trim(),
                                        "" + object.getString("VersionCode"));
                            } else {
                                ToastUtils.showShortCenter("已是最新版本！");
                            }
                        }
                    } else {
                        ToastUtils.showShortCenter("新版本检测失败!");
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShortCenter("新版本检测失败!");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtils.showShortCenter("新版本检测失败!");
            }
        });

    }

    /**
     * show() runs before setContentView, so the custom layout replaces the content the dialog
     * installs when it is first shown.
     */
    public static void alertUserDown2(final Activity context, String updateInfo, final String url, String version) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.include_version_window);
        TextView content = window.findViewById(R.id.version_content);
        // A version of "2.1" produces "有新版本v2.1，建议更新".
        content.setText("有新版本v" + version + "，建议更新");
        TextView cancelView = window.findViewById(R.id.version_cancel);
        TextView sureView = window.findViewById(R.id.version_sure);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The app name and download path are passed under the keys "app_name" and
                // "updatepath". The dialog closes after the service is started.
                Intent intent = new Intent(context, UpdateService.class);
                intent.putExtra("app_name", context.getResources().getString(R.string.app_name));
                intent.putExtra("updatepath", url);
                context.startService(intent);
                dialog.dismiss();
            }
        });
    }
}
