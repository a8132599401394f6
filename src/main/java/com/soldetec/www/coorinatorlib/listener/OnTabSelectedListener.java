/*
 * Mirrors the three TabLayout tab events, each handing the affected TabLayout.Tab to the
 * implementer.
 */
package com.soldetec.www.coorinatorlib.listener;

import android.support.design.widget.TabLayout;

public interface OnTabSelectedListener {
    void onTabSelected(TabLayout.Tab tab);

    void onTabUnselected(TabLayout.Tab tab);

    void onTabReselected(TabLayout.Tab tab);
}
