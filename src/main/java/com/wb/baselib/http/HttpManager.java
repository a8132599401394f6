/*
 * Builds one Retrofit client from the current HttpConfig and hands out service proxies; each
 * request gets the config's headers, optional logging and the chosen Gson.
 */
package com.wb.baselib.http;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Retrofit services over the global HttpConfig, and the common io -> main thread request. */
public class HttpManager {
    private static HttpManager sManager;

    private final HttpConfig mConfig;
    private final Retrofit mRetrofit;

    public static synchronized HttpManager newInstance() {
        // Reference check: after HttpConfigBuilder.build() installs a new config, the next call
        // makes a new client; services already made keep the old one.
        if (sManager == null || sManager.mConfig != HttpConfig.newInstance()) {
            sManager = new HttpManager(HttpConfig.newInstance());
        }
        return sManager;
    }

    private HttpManager(final HttpConfig config) {
        mConfig = config;
        OkHttpClient.Builder client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request.Builder request = chain.request().newBuilder();
            // Reads the header map on every request, so setmMapHeader takes effect without a
            // rebuild; header() replaces any same-named header already set.
            for (Map.Entry<String, String> e : config.getmMapHeader().entrySet()) {
                request.header(e.getKey(), e.getValue());
            }
            return chain.proceed(request.build());
        });
        if (config.ismIsUseLog()) {
            // Runs after the header interceptor, so the logged request already carries those
            // headers; it logs method, URL and status once the response arrives.
            client.addInterceptor(chain -> {
                Request request = chain.request();
                Response response = chain.proceed(request);
                Log.d("HttpManager", request.method() + " " + request.url() + " -> " + response.code());
                return response;
            });
        }
        // The custom Gson parses leniently and writes null fields; otherwise a default Gson is
        // used.
        Gson gson = config.isUseCustGson() ? new GsonBuilder().setLenient().serializeNulls().create() : new Gson();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(config.getmBaseUrl())
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public <S> S getService(Class<S> api) {
        return mRetrofit.create(api);
    }

    public <T> void commonRequest(Observable<T> source, Observer<T> observer) {
        // Work is subscribed on the io scheduler and results are delivered on the main thread; the
        // Disposable reaches the caller only through observer.onSubscribe.
        source.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
