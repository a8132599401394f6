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
import android.os.Bundle;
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
import java.lang.ref.WeakReference;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UpdateBuilder {
    private static final String TAG = "UpdatePlugin";
    private static Application tracked;
    private static WeakReference<Activity> resumed = new WeakReference<>(null);

    private final Handler main = new Handler(Looper.getMainLooper());
    private final OkHttpClient client = new OkHttpClient();
    private Application app;

    public static UpdateBuilder create() {
        return new UpdateBuilder();
    }

    /** Fetches the check URL off the main thread and offers the update when it is newer than this app. */
    public void check() {
        app = application();
        track(app);
        final CheckEntity entity = UpdateConfig.getConfig().getCheckEntity();
        final UpdateParser parser = UpdateConfig.getConfig().getParser();
        if (entity == null || parser == null) {
            Log.w(TAG, "no check entity or parser configured");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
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
        Activity activity = resumed.get();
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
        Activity activity = resumed.get();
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

    /** The running application; the builder is context-free, as its callers use it. */
    private static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot find the application", e);
        }
    }

    /** Remembers the activity in front, on which the offer is shown. */
    private static synchronized void track(Application app) {
        if (app == tracked) {
            return;
        }
        tracked = app;
        resumed = new WeakReference<>(null);
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                resumed = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                resumed = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (resumed.get() == activity) {
                    resumed = new WeakReference<>(null);
                }
            }
        });
    }
}
