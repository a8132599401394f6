package com.wb.baselib.http.observer;

import android.content.Context;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.wb.baselib.bean.Result;
import com.wb.baselib.event.RxBus;
import com.wb.baselib.http.exception.ApiException;
import com.wb.rxbus.taskBean.RxLoginBean;

import java.io.IOException;
import java.net.SocketTimeoutException;

import io.reactivex.Observer;
import retrofit2.HttpException;

/**
 * A parsed reply goes to onSuccess, except a Result the server marks as failed (status other
 * than 200), which goes to onFail with the server's message; status 3333 (signed in elsewhere) also
 * posts RxLoginBean(3333) on the RxBus. Every error becomes onFail with a message fit to show.
 * Touches no view, so it works on any thread.
 */
public abstract class BaseObserver<T> implements Observer<T> {
    protected Context mContext;

    public BaseObserver(Context context) {
        mContext = context;
    }

    @Override
    public void onNext(T t) {
        if (t instanceof Result && ((Result<?>) t).getStatus() != 200) {
            if (((Result<?>) t).getStatus() == 3333) {
                RxBus.getIntanceBus().post(new RxLoginBean(3333));
            }
            onFail(new ApiException(null, ((Result<?>) t).getMsg()));
            return;
        }
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFail(new ApiException(e, message(e)));
    }

    private static String message(Throwable e) {
        if (e instanceof HttpException) {
            return "服务器错误(" + ((HttpException) e).code() + ")";
        } else if (e instanceof JsonParseException || e instanceof MalformedJsonException) {
            return "数据解析错误";
        } else if (e instanceof SocketTimeoutException) {
            return "网络连接超时";
        } else if (e instanceof IOException) {
            return "网络连接失败，请检查网络";
        }
        return e.getMessage() != null ? e.getMessage() : "未知错误";
    }

    public abstract void onSuccess(T t);

    public abstract void onFail(ApiException e);
}
