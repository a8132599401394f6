/*
 * Sets up the application at start-up: routing, HTTP defaults and an update check. onCreate calls
 * the base class first. It turns ARouter debugging and logging on only in debug builds, before
 * initializing ARouter. It then builds the HTTP configuration. Last, through updateApp, it
 * registers a GET check endpoint plus a parser that turns the version response into an Update for
 * the update library.
 */
package com.soldetec.www.app;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.alibaba.android.arouter.launcher.ARouter;
import com.wb.baselib.BaseApplication;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.bean.AppUpdateBean;
import com.wb.baselib.http.HttpConfig;
import com.wb.baselib.prase.GsonUtils;

import org.lzh.framework.updatepluginlib.UpdateConfig;
import org.lzh.framework.updatepluginlib.model.CheckEntity;
import org.lzh.framework.updatepluginlib.model.HttpMethod;
import org.lzh.framework.updatepluginlib.model.Update;
import org.lzh.framework.updatepluginlib.model.UpdateParser;

public class mApp extends BaseApplication {
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void onCreate() {
        super.onCreate();
        // The debug switches have to come before ARouter.init to take effect.
        if (AppUtils.isAppDebug()) {
            ARouter.openDebug();
            ARouter.openLog();
        }
        ARouter.init(this);

        new HttpConfig.HttpConfigBuilder()
                .setmBaseUrl("http://api.app.example/")
                .setmIsUseLog(true)
                .setUseCustGson(true)
                .build();

        updateApp();
    }

    private void updateApp() {
        CheckEntity checkEntity = new CheckEntity();
        checkEntity.setMethod(HttpMethod.GET);
        checkEntity.setUrl("http://api.app.example/api/app/getVersion/type=2");
        UpdateConfig.getConfig().checkEntity(checkEntity).jsonParser(
                new UpdateParser() {
                    @Override
                    public Update parse(String response) {
                        // Any exception in here is caught and yields null. For example, a missing
                        // data or version_info section throws NullPointerException at the first
                        // getter chain.
                        try {
                            AppUpdateBean baseEntity = GsonUtils.newInstance().getBean(response, AppUpdateBean.class);
                            Update update = new Update(response);
                            // The update time is the moment of parsing, not a value taken from the
                            // response.
                            update.setUpdateTime(System.currentTimeMillis());
                            update.setUpdateUrl(baseEntity.getData().getVersion_info().getApk_address());
                            // version_code arrives as a string and is parsed, so "12" becomes 12.
                            // A non-numeric value throws and ends in the null return.
                            update.setVersionCode(Integer.parseInt(baseEntity.getData().getVersion_info().getVersion_code()));
                            update.setVersionName(baseEntity.getData().getVersion_info().getVersion_name());
                            update.setUpdateContent(baseEntity.getData().getVersion_info().getVersion_detail());
                            // A missing or empty is_force_update forces the update. "0" makes it
                            // optional, and any other value, such as "1", forces it.
                            if (baseEntity.getData().getVersion_info().getIs_force_update()==null||baseEntity.getData().getVersion_info().getIs_force_update().equals("")){
                                update.setForced(true);
                            }else{
                                if (baseEntity.getData().getVersion_info().getIs_force_update().equals("0")) {
                                    update.setForced(false);
                                } else {
                                    update.setForced(true);
                                }
                            }
                            update.setIgnore(false);
                            return update;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return null;
                        }
                    }
                }
        );
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
}
