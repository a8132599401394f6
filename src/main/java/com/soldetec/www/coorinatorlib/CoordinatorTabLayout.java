/*
 * Builds its own collapsing header in code: an image 200 dp tall and a pinned toolbar, in a
 * CollapsingToolbarLayout inside an AppBarLayout with a TabLayout under it. The caller then sets a
 * title, back behaviour and the ViewPager the tabs follow, all through methods that return this
 * for chaining.
 */
package com.soldetec.www.coorinatorlib;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * CoordinatorLayout whose collapsing header holds an image and a toolbar, with a TabLayout below
 * it for the ViewPager given in setupWithViewPager. Children from XML (the pager, with
 * appbar_scrolling_view_behavior) come after the header.
 */
public class CoordinatorTabLayout extends CoordinatorLayout {
    private ImageView mImageView;
    private Toolbar mToolbar;
    private CollapsingToolbarLayout mCollapsingToolbarLayout;
    private TabLayout mTabLayout;

    public CoordinatorTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Widths and heights below take these two platform constants.
        int match = ViewGroup.LayoutParams.MATCH_PARENT, wrap = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Converts dp to pixels. At density 3.0, 200 dp becomes 600 px and 56 dp becomes 168 px,
        // with fractions truncated by the int casts.
        float dp = getResources().getDisplayMetrics().density;
        AppBarLayout appBarLayout = new AppBarLayout(context);
        mCollapsingToolbarLayout = new CollapsingToolbarLayout(context);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mCollapsingToolbarLayout.addView(mImageView, new CollapsingToolbarLayout.LayoutParams(match, (int) (200 * dp)));
        mToolbar = new Toolbar(context);
        CollapsingToolbarLayout.LayoutParams toolbarParams = new CollapsingToolbarLayout.LayoutParams(match, (int) (56 * dp));
        // Pinned, so the toolbar stays at the top while the image scrolls away under it.
        toolbarParams.setCollapseMode(CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN);
        mCollapsingToolbarLayout.addView(mToolbar, toolbarParams);
        AppBarLayout.LayoutParams collapsingParams = new AppBarLayout.LayoutParams(match, wrap);
        // The header scrolls off with content but stops at its collapsed height, which keeps the
        // pinned toolbar showing.
        collapsingParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        appBarLayout.addView(mCollapsingToolbarLayout, collapsingParams);
        mTabLayout = new TabLayout(context);
        // Has no scroll flags, so the tabs stay on screen under the collapsed toolbar.
        appBarLayout.addView(mTabLayout, new AppBarLayout.LayoutParams(match, wrap));
        // Added during construction, which puts the header ahead of the children inflated from
        // XML.
        addView(appBarLayout, new CoordinatorLayout.LayoutParams(match, wrap));
    }

    public ImageView getImageView() {
        return mImageView;
    }

    /**
     * 显示返回箭头，点击关闭所在的Activity
     */
    public CoordinatorTabLayout setBackEnable(boolean canBack) {
        if (canBack) {
            // Requires the view's Context to be an Activity, since the click casts it.
            mToolbar.setNavigationIcon(android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material);
            mToolbar.setNavigationOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity) getContext()).onBackPressed();
                }
            });
        } else {
            mToolbar.setNavigationIcon(null);
        }
        return this;
    }

    public CoordinatorTabLayout setTitle(String title) {
        // Set on the collapsing layout, so the title shrinks into the toolbar as the header
        // collapses.
        mCollapsingToolbarLayout.setTitle(title);
        return this;
    }

    public CoordinatorTabLayout setupWithViewPager(ViewPager viewPager) {
        // Tab titles come from the pager's adapter at the time of this call.
        mTabLayout.setupWithViewPager(viewPager);
        return this;
    }
}
