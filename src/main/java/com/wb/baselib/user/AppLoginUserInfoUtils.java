/*
 * Keeps the user as one JSON string under the key "user" in the "baselib_user" preferences file,
 * and parses it again on each read.
 */
package com.wb.baselib.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.bean.UserLoginBean;

/** The logged-in user, stored as JSON in SharedPreferences; null when logged out. */
public class AppLoginUserInfoUtils {
    private static final AppLoginUserInfoUtils INSTANCE = new AppLoginUserInfoUtils();

    public static AppLoginUserInfoUtils getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AppUtils.getContext().getSharedPreferences("baselib_user", Context.MODE_PRIVATE);
    }

    public UserLoginBean getUserLoginInfo() {
        String json = prefs().getString("user", null);
        return json == null ? null : new Gson().fromJson(json, UserLoginBean.class);
    }

    public void saveLoginInfo(UserLoginBean bean) {
        // commit() writes synchronously before returning, so an immediate read sees the new user.
        prefs().edit().putString("user", new Gson().toJson(bean)).commit();
    }

    public void clearAllInfo() {
        // Clears the whole preferences file, not just the user key.
        prefs().edit().clear().commit();
    }
}
