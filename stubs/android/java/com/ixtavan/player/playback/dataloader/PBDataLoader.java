// Stand-in for the playback SDK's PBDataLoader: asks the video service for a playback room's info
// (GET <service>/playback/room_id=<id>, a {status,msg,data} reply) and answers on the main thread.
package com.ixtavan.player.playback.dataloader;

import android.os.Handler;
import android.os.Looper;

import com.baijiahulian.livecore.context.LPError;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixtavan.player.playback.bean.PBRoomData;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PBDataLoader {
    /** The video service; requests reach whatever serves this host. */
    public static final String SERVICE = "http://api.app.example/";
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final int targetType;
    private String ua = "", token = "";
    private int isDownload;

    public PBDataLoader(int targetType) {
        this.targetType = targetType;
    }

    public void setUaString(String ua) {
        this.ua = ua;
    }

    public void setIsDownload(int isDownload) {
        this.isDownload = isDownload;
    }

    public void setRequestToken(String token) {
        this.token = token;
    }

    public void loadRoomInfo(final String roomId, final long sessionId, final int deploy, final PBDataLoadCallback<PBRoomData> callback) {
        final HttpUrl url = HttpUrl.get(SERVICE + "playback/room_id=" + roomId).newBuilder()
                .addQueryParameter("session_id", String.valueOf(sessionId))
                .addQueryParameter("token", token)
                .addQueryParameter("deploy", String.valueOf(deploy))
                .addQueryParameter("target_type", String.valueOf(targetType))
                .addQueryParameter("is_download", String.valueOf(isDownload)).build();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                PBRoomData data = null;
                LPError error;
                try (Response response = CLIENT.newCall(new Request.Builder().url(url).header("User-Agent", ua).build()).execute()) {
                    JsonObject reply = new Gson().fromJson(response.body().string(), JsonObject.class);
                    int status = reply.get("status").getAsInt();
                    error = new LPError(status, reply.get("msg").getAsString());
                    if (status == 200) {
                        data = new Gson().fromJson(reply.get("data"), PBRoomData.class);
                    }
                } catch (Exception e) {
                    error = new LPError(-1, String.valueOf(e.getMessage()));
                }
                final PBRoomData result = data;
                final LPError fail = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            callback.onSuccess(result);
                        } else {
                            callback.onFailure(fail);
                        }
                    }
                });
            }
        }).start();
    }

    public interface PBDataLoadCallback<T> {
        void onSuccess(T t);

        void onFailure(LPError error);
    }
}
