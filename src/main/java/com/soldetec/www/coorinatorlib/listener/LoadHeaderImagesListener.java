/*
 * Callback with a single method that receives an ImageView together with a TabLayout.Tab from the
 * support design library.
 */
package com.soldetec.www.coorinatorlib.listener;

import android.support.design.widget.TabLayout;
import android.widget.ImageView;

public interface LoadHeaderImagesListener {
    /**
     * 加载HeaderView位图并设置
     * @param imageView
     * @param tab
     */
    void loadHeaderImages(ImageView imageView, TabLayout.Tab tab);
}
