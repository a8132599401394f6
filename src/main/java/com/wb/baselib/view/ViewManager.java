/*
 * Holds one process-wide TreeMap from index to BaseFragment, with keys kept sorted. If an index is
 * added twice, only the later fragment is kept.
 */
package com.wb.baselib.view;

import com.wb.baselib.base.fragment.BaseFragment;

import java.util.Map;
import java.util.TreeMap;

/** The fragments the modules register, by tab index. */
public class ViewManager {
    private static final ViewManager INSTANCE = new ViewManager();
    private final Map<Integer, BaseFragment> fragments = new TreeMap<>();

    public static ViewManager getInstance() {
        return INSTANCE;
    }

    public void addFragment(int index, BaseFragment fragment) {
        fragments.put(index, fragment);
    }
}
