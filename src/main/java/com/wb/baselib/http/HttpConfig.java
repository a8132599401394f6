/*
 * Holds one shared config that HttpManager reads; build() replaces it, and HttpManager rebuilds
 * its client when it sees a different instance.
 */
package com.wb.baselib.http;

import java.util.HashMap;
import java.util.Map;

/** The global HTTP settings; the builder installs its result as the one newInstance() returns. */
public class HttpConfig {
    /**
     * Default before any build(): no base URL, logging and custom Gson off, and no headers.
     */
    private static HttpConfig sConfig = new HttpConfig();

    private String mBaseUrl;
    private boolean mIsUseLog;
    private boolean mUseCustGson;
    private Map<String, String> mMapHeader = new HashMap<>();

    public static HttpConfig newInstance() {
        return sConfig;
    }

    /** Headers sent with every later request (read when each request goes out). */
    public void setmMapHeader(Map<String, String> headers) {
        // Keeps the given map itself, not a copy, so later edits to it also reach requests.
        mMapHeader = headers;
    }

    public Map<String, String> getmMapHeader() {
        return mMapHeader;
    }

    public String getmBaseUrl() {
        return mBaseUrl;
    }

    public boolean ismIsUseLog() {
        return mIsUseLog;
    }

    public boolean isUseCustGson() {
        return mUseCustGson;
    }

    public static class HttpConfigBuilder {
        /**
         * Starts from a fresh config, so headers set on the old one do not carry over.
         */
        private final HttpConfig config = new HttpConfig();

        public HttpConfigBuilder setmBaseUrl(String url) {
            config.mBaseUrl = url;
            return this;
        }

        public HttpConfigBuilder setmIsUseLog(boolean on) {
            config.mIsUseLog = on;
            return this;
        }

        public HttpConfigBuilder setUseCustGson(boolean on) {
            config.mUseCustGson = on;
            return this;
        }

        public HttpConfig build() {
            sConfig = config;
            return config;
        }
    }
}
