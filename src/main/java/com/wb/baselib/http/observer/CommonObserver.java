package com.wb.baselib.http.observer;

import android.content.Context;
import android.util.Log;

import io.reactivex.Observer;

/** Passes every value to onResult as it is; errors are only logged unless onError is overridden. */
public abstract class CommonObserver<T> implements Observer<T> {
    protected Context mContext;

    public CommonObserver(Context context) {
        mContext = context;
    }

    @Override
    public void onNext(T t) {
        onResult(t);
    }

    @Override
    public void onError(Throwable e) {
        Log.e("CommonObserver", "request failed", e);
    }

    public abstract void onResult(T t);
}
