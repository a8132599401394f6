/*
 * Loads the region list on a worker thread and reports the result on the main thread.
 * doInBackground parses the asset with Gson into Province objects. onPostExecute then calls
 * onDataInitSuccess with a non-empty list, or onDataInitFailure in every other case. The activity
 * supplies the assets, and the callback receives the outcome.
 */
package com.soldetec.www.module_usering.view;

import android.app.Activity;
import android.os.AsyncTask;

import cn.qqtheme.framework.entity.Province;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Reads the province/city/county data from the asset city.json off the main thread.
 */
public class AddressInitTask extends AsyncTask<Void, Void, ArrayList<Province>> {
    private Activity activity;
    private InitCallback callback;

    public interface InitCallback {
        void onDataInitSuccess(ArrayList<Province> data);

        void onDataInitFailure();
    }

    public AddressInitTask(Activity activity, InitCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    protected ArrayList<Province> doInBackground(Void... params) {
        try {
            InputStreamReader reader = new InputStreamReader(activity.getAssets().open("city.json"), "UTF-8");
            ArrayList<Province> data = new Gson().fromJson(reader, new TypeToken<ArrayList<Province>>() {
            }.getType());
            reader.close();
            return data;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(ArrayList<Province> result) {
        if (result != null && result.size() > 0) {
            callback.onDataInitSuccess(result);
        } else {
            callback.onDataInitFailure();
        }
    }
}
