/*
 * Shows a countdown splash screen and, when it finishes or is tapped, asks the server for the
 * review flag before opening MainActivity. The isFinsh and isClick flags make toActivity run at
 * most once, whichever comes first. toActivity stores the resulting "audit" value in shared
 * preferences, which MainActivity reads to choose its tab layout, passes the same value as an
 * extra, and finishes the splash.
 */
package com.soldetec.www.module_main.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import com.soldetec.www.module_main.R;
import com.soldetec.www.module_main.api.MainApiService;
import com.soldetec.www.module_main.bean.AuditBean;
import com.soldetec.www.module_main.call.Action;
import com.soldetec.www.module_main.view.CountdownView;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.base.activity.BaseActivity;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.http.exception.ApiException;
import com.wb.baselib.http.observer.BaseObserver;
import com.wb.baselib.utils.SharedPrefsUtil;
import com.wb.baselib.utils.ToActivityUtil;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class SplanActivity extends BaseActivity {

    private CountdownView cdv;

    /**
     * Set once the countdown ends; a tap after that does nothing.
     */
    private boolean isFinsh;
    /**
     * Set on the first tap; keeps the finish callback and later taps from starting a second
     * request.
     */
    private boolean isClick;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_splan_layout);

        cdv = getViewById(R.id.cdv);
        cdv.start();

        cdv.setOnFinishAction(new Action() {
            @Override
            public void onAction() {
                isFinsh = true;
                if (!isClick) {
                    toActivity();
                }
            }
        });

        cdv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a tap before the countdown ends, toActivity runs and isClick then blocks the
                // finish callback. For a tap after the end, isFinsh blocks it, because the finish
                // callback has already run toActivity.
                if (!isFinsh && !isClick) {
                    toActivity();
                }
                isClick = true;
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    private void toActivity() {

        // Fixed request parameters for checkVersion; the response decides the audit value.
        Map<String, String> map = new HashMap<>();
        map.put("tag_type", "2");
        map.put("bundleId", "10086");
        map.put("version", "1.0");

        HttpManager.newInstance().commonRequest(
                HttpManager.newInstance().getService(MainApiService.class).checkVersion(map),
                new BaseObserver<Result<AuditBean>>(AppUtils.getContext()) {
                    @Override
                    public void onSuccess(Result<AuditBean> auditBeanResult) {

                        // Missing data or states "1" stores "0", giving the four-tab layout; any
                        // other states value stores "1", which adds the home tab.
                        if (auditBeanResult.getData() == null || auditBeanResult.getData().getStates().equals("1")) {
                            SharedPrefsUtil.putValue(SplanActivity.this, "audit", "audit", "0");
                            ToActivityUtil.newInsance().toNextActivity(SplanActivity.this, MainActivity.class, new String[][]{{"audit", "0"}});
                        } else {
                            SharedPrefsUtil.putValue(SplanActivity.this, "audit", "audit", "1");
                            ToActivityUtil.newInsance().toNextActivity(SplanActivity.this, MainActivity.class, new String[][]{{"audit", "1"}});
                        }

                        // Closes the splash in both branches, so back from MainActivity does not
                        // return here.
                        SplanActivity.this.finish();
                    }

                    @Override
                    public void onFail(ApiException e) {
                        // A failed request falls back to "0", so the four-tab layout is shown
                        // whenever the check cannot be completed.
                        Log.e("------>>>", e.getMessage());
                        SharedPrefsUtil.putValue(SplanActivity.this, "audit", "audit", "0");

                        ToActivityUtil.newInsance().toNextActivity(SplanActivity.this, MainActivity.class, new String[][]{{"audit", "0"}});
                        SplanActivity.this.finish();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                }
        );


    }
}
