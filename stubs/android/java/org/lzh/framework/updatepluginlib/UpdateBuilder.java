// Stand-in for the lzh UpdatePlugin's UpdateBuilder (org.lzh.framework:UpdatePlugin): checks for a newer version, offers it and installs the download.
package org.lzh.framework.updatepluginlib;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import org.lzh.framework.updatepluginlib.model.CheckEntity;
import org.lzh.framework.updatepluginlib.model.Update;
import org.lzh.framework.updatepluginlib.model.UpdateParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.android.Foreground;

public class UpdateBuilder {
    private static final String TAG = "UpdatePlugin";
    private final Handler main = new Handler(Looper.getMainLooper());
    private final OkHttpClient client = new OkHttpClient();
    private Application app;

    public static UpdateBuilder create() {
        return new UpdateBuilder();
    }

    /** Fetches the check URL off the main thread and offers the update when it is newer than this app. */
    public void check() {
        app = Foreground.application();
        final CheckEntity entity = UpdateConfig.getConfig().getCheckEntity();
        final UpdateParser parser = UpdateConfig.getConfig().getParser();
        if (entity == null || parser == null) {
            Log.w(TAG, "no check entity or parser configured");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The check request is always a plain GET to the entity's URL, and the entity's
                // method is never read here, unlike UpdatePlugin, whose CheckEntity can also ask
                // for a POST.
                try (Response response = client.newCall(new Request.Builder().url(entity.getUrl()).get().build()).execute()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    final Update update = parser.parse(response.body().string());
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            offer(update);
                        }
                    });
                } catch (Exception e) {
                    Log.w(TAG, "update check failed", e);
                }
            }
        }, "update-check").start();
    }

    private void offer(final Update update) {
        Activity activity = Foreground.activity();
        if (update == null || activity == null || activity.isFinishing()
                || update.getVersionCode() <= currentVersionCode()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本：" + update.getVersionName())
                .setMessage(update.getUpdateContent())
                .setCancelable(!update.isForced())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download(update);
                    }
                });
        if (!update.isForced()) {
            builder.setNegativeButton("取消", null);
        }
        builder.show();
    }

    private void download(final Update update) {
        Activity activity = Foreground.activity();
        final ProgressDialog progress = activity == null ? null : new ProgressDialog(activity);
        if (progress != null) {
            progress.setMessage("正在下载...");
            progress.setCancelable(!update.isForced());
            progress.show();
        }
        final File apk = new File(new File(app.getFilesDir(), "update"), "update_" + update.getVersionCode() + ".apk");
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = false;
                try (Response response = client.newCall(new Request.Builder().url(update.getUpdateUrl()).get().build()).execute()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    File dir = apk.getParentFile();
                    if (!dir.isDirectory() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + dir);
                    }
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                        }
                    }
                    ok = true;
                } catch (Exception e) {
                    Log.w(TAG, "download failed", e);
                }
                final boolean done = ok;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (progress != null && progress.isShowing()) {
                            progress.dismiss();
                        }
                        if (done) {
                            install(apk);
                        } else {
                            Toast.makeText(app, "下载失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }, "update-download").start();
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
    }

    private int currentVersionCode() {
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
