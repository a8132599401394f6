/*
 * Activity that loads one page into a WebView in onCreate; the BaseActivity hooks initView,
 * setListener and processLogic are left empty.
 */
package com.soldetec.www.module_main.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.soldetec.www.module_main.R;
import com.wb.baselib.base.activity.BaseActivity;

/**
 * Shows the page given in the String extra "url" (links from the home page); links load in place.
 */
public class PublicWebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_index_layout);
        WebView public_wb = getViewById(R.id.public_wb);
        // JavaScript stays on for every page shown here, including pages reached by following
        // links.
        public_wb.getSettings().setJavaScriptEnabled(true);
        public_wb.setWebViewClient(new WebViewClient());
        // The extra is read with no default, so the page shown depends entirely on what the
        // launching Intent carries.
        public_wb.loadUrl(getIntent().getStringExtra("url"));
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
}
