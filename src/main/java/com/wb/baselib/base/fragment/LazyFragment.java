package com.wb.baselib.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A fragment whose view is built in onCreateViewLazy: at once when isLazyFragment() is false,
 * otherwise when the fragment is first visible (user-visible hint, or shown after being hidden).
 * onResumeLazy follows every resume once the view is built. The base never calls initView() or
 * setListener(): subclasses call them after binding their views.
 */
public abstract class LazyFragment extends BaseFragment {
    private FrameLayout root;
    private Bundle savedState;
    private boolean created;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = new FrameLayout(inflater.getContext());
        savedState = savedInstanceState;
        if (!isLazyFragment() || (getUserVisibleHint() && !isHidden())) {
            create();
        }
        return root;
    }

    private void create() {
        created = true;
        onCreateViewLazy(savedState);
    }

    /** Shown: builds the lazy view if onCreateView ran and it is not built yet, resuming it when resumed. */
    private void createOnShow() {
        if (root != null && !created) {
            create();
            if (isResumed()) {
                onResumeLazy();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            createOnShow();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            createOnShow();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (created) {
            onResumeLazy();
        }
    }

    @Override
    public void onDestroyView() {
        if (created) {
            onDestroyViewLazy();
        }
        created = false;
        root = null;
        super.onDestroyView();
    }

    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    protected void onResumeLazy() {
    }

    protected void onDestroyViewLazy() {
    }

    public abstract boolean isLazyFragment();

    public void initView() {
    }

    protected void setListener() {
    }

    public void setContentView(int layoutResID) {
        root.removeAllViews();
        LayoutInflater.from(root.getContext()).inflate(layoutResID, root, true);
    }

    public View findViewById(int id) {
        return root == null ? null : root.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T getViewById(int id) {
        return (T) findViewById(id);
    }
}
