/*
 * Shows a course detail web page for the tid passed in the arguments. JavaScript and DOM storage
 * are on, caching is off and zoom is disabled, and every link the page follows opens in the same
 * WebView.
 */
package com.soldetec.www.module_course.fragment;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.soldetec.www.module_course.R;
import com.wb.baselib.base.fragment.LazyFragment;

public class CourseWebViewFragment extends LazyFragment {
    private WebView course_wb;
    private String tid;
    public static CourseWebViewFragment newInstcace(String tid) {
        CourseWebViewFragment fragment = new CourseWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tid", tid);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public boolean isLazyFragment() {
        return false;
    }
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.course_webview_layout);
        // tid is appended to the query string unencoded, so it has to be URL-safe as it is.
        tid=getArguments().getString("tid");
       course_wb=getViewById(R.id.course_wb);
        course_wb.loadUrl("http://live.school.example/#/appDetail?tid="+tid);
        WebSettings webSettings=course_wb.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);// 将图片调整到适合
        webSettings.setLoadWithOverviewMode(true);//自适应屏幕
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        // With caching off, every load of the page fetches it again from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        course_wb.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps navigation inside this WebView
                // rather than handing links to another app.
                view.loadUrl(url);
                return true;
            }
        });
    }

}
