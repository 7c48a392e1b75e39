/*
 * Downloads a new APK version and then opens the system installer on it. IntentService runs
 * onHandleIntent on a worker thread, handling one intent at a time, so the blocking network call
 * and file write stay off the main thread. Any failure, whether a bad URL, an HTTP error, an IO
 * error or the installer failing to start, ends in the catch block, which logs it and shows a
 * failure toast.
 */
package com.dravevel.android.emergency.version.service;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.example.tomasyb.baselib.net.Api;
import com.example.tomasyb.baselib.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载新版本安装包，完成后打开安装界面
 */
public class UpdateService extends IntentService {

    public UpdateService() {
        super("UpdateService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            // HttpUrl.get throws IllegalArgumentException on a missing or malformed "updatepath",
            // and that lands in the catch block.
            HttpUrl url = Api.serverUrl(HttpUrl.get(intent.getStringExtra("updatepath")));
            // Written to the app's private files directory as app_name + ".apk"; FileOutputStream
            // truncates any earlier file with that name.
            File file = new File(getFilesDir(), intent.getStringExtra("app_name") + ".apk");
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                // A non-2xx status is turned into an exception, so the error page is never saved
                // as the APK.
                if (!response.isSuccessful()) {
                    throw new IllegalStateException("HTTP " + response.code());
                }
                // Copies in 8192-byte chunks, and the resources close before the installer is
                // started, so the file is complete when it is handed over.
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                }
            }
            // The authority string must match the FileProvider declared for the app, and the
            // provider's paths must cover getFilesDir, or this call throws.
            Uri uri = FileProvider.getUriForFile(this, "com.dravevel.android.emergency.fileprovider", file);
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(uri, "application/vnd.android.package-archive");
            // The read grant lets the installer open the content URI, and NEW_TASK is required
            // when an activity is started from a Service context.
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(install);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShortCenter("下载失败");
        }
    }
}
