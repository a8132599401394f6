/*
 * Shows a home page in a WebView with JavaScript on, no cache and no zoom, and a loading dialog
 * that closes when a page finishes loading. No link the page navigates to is loaded in place; each
 * one opens in PublicWebViewActivity, passed under the key "url".
 */
package com.soldetec.www.module_main.fragment;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.soldetec.www.module_main.R;
import com.soldetec.www.module_main.ui.PublicWebViewActivity;
import com.wb.baselib.base.fragment.LazyFragment;
import com.wb.baselib.utils.ToActivityUtil;

/**
 * @Description: 首页Fragment
 */
public class IndexFragment extends LazyFragment {
    private WebView course_wb;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.main_index_layout);
        //===================================页面布局配置===================================
        course_wb = getViewById(R.id.public_wb);
        course_wb.loadUrl("http://live.example/home/index.html");
        //===================================页面布局setting===================================
        // 加载进度条
        showLoadDiaLog("加载中...");
        // The settings below are applied to the same WebView after loadUrl has been called on it.
        WebSettings webSettings = course_wb.getSettings();
        //支持使用JS
        webSettings.setJavaScriptEnabled(true);
        //不适用缓存，加载最新
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //不支持缩放
        webSettings.setSupportZoom(false);
        //关闭缩放控件
        webSettings.setBuiltInZoomControls(false);
        //== WebViewClient必须设置，否则Html的页面中的跳转链接点击无反应
        course_wb.setWebViewClient(new WebViewClient() {
            @Override
            // 页面结束加载
            public void onPageFinished(WebView view, String url) {
                // Closes the dialog opened before loading; it runs each time a page load in this
                // WebView finishes.
                hidLoadDiaLog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //跳转到子页面，也可以是任何对象
                ToActivityUtil.newInsance().toNextActivity(getActivity(), PublicWebViewActivity.class,
                        new String[][]{{"url", url}});
                //返回true表示链接已自行处理，当前WebView不再加载
                return true;
            }
        });
    }

    @Override
    public boolean isLazyFragment() {
        return true;
    }

}
