/*
 * Holds the context, account id and folder for playback downloads. Building it also initialises
 * the download manager singleton.
 */
package com.soldetec.www.common_down.config;

import android.content.Context;

import com.soldetec.www.common_down.BjyBackPlayDownManager;

/**
 * 回放下载的全局设置：百家云账号id与下载目录。bulider()把它交给BjyBackPlayDownManager。
 */
public class BjyPlayDownConfig {
    private Context context;
    private long bjyId;
    private String filePath;

    public Context getContext() {
        return context;
    }

    public long getBjyId() {
        return bjyId;
    }

    public String getFilePath() {
        return filePath;
    }

    public static class Builder {
        private final BjyPlayDownConfig config = new BjyPlayDownConfig();

        public Builder with(Context context) {
            // Keeps the application context, so the config does not hold an Activity.
            config.context = context.getApplicationContext();
            return this;
        }

        public Builder setBjyId(long bjyId) {
            config.bjyId = bjyId;
            return this;
        }

        public Builder setFilePath(String filePath) {
            config.filePath = filePath;
            return this;
        }

        public BjyPlayDownConfig bulider() {
            // init reads context, id and folder now, so those setters must come first. Each call
            // replaces the manager's downloader.
            BjyBackPlayDownManager.Instance().init(config);
            return config;
        }
    }
}
