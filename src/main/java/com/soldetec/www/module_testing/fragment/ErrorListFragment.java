/*
 * Lazily built screen listing a user's error-question sections as a tree inside a
 * MultipleStatusView. It reads classId from the arguments set by newInstace and asks
 * ErrorListPresenter for data using the logged-in user's uid. The presenter answers through the
 * view methods: SuccessErrorListData fills the list, and the others switch the status view or show
 * toasts and dialogs. Tapping an openable section routes to the test screen with testType 9. The
 * same request repeats on retry and on each lazy resume.
 */
package com.soldetec.www.module_testing.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldetec.www.module_testing.R;
import com.soldetec.www.module_testing.adapter.ErrorListAdapter;
import com.soldetec.www.module_testing.bean.NodeBean;
import com.soldetec.www.module_testing.call.FavoriteThreeCall;
import com.soldetec.www.module_testing.mvp.contranct.ErrorListContranct;
import com.soldetec.www.module_testing.mvp.presenter.ErrorListPresenter;
import com.wb.baselib.base.fragment.MvpFragment;
import com.wb.baselib.user.AppLoginUserInfoUtils;
import com.wb.baselib.view.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

public class ErrorListFragment extends MvpFragment<ErrorListPresenter> implements ErrorListContranct.ErrorListView {
    private ListView mListView;
    /**
     * The same list instance is given to the adapter. It is only cleared and refilled, never
     * replaced, so the adapter keeps seeing the updates.
     */
    private List<NodeBean> nodeBeanList;
    private ErrorListAdapter mAdapter;
    private String classId;
    private MultipleStatusView multiplestatusview;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.test_erroritem_layout);
        // Requires the Bundle from newInstace; a fragment created any other way has no arguments
        // to read.
        classId = getArguments().getString("classId");
        multiplestatusview=getViewById(R.id.multiplestatusview);
        // showLoading runs straight after, so the user sees the loading state until the presenter
        // answers.
        multiplestatusview.showContent();
        multiplestatusview.showLoading();
        mListView = getViewById(R.id.p_lv);
        mListView.setDivider(null);
        nodeBeanList = new ArrayList<NodeBean>();
        mAdapter = new ErrorListAdapter(nodeBeanList, getActivity());
        mListView.setAdapter(mAdapter);
        mPresenter.getErrorMainData(AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid(), classId);
        // Must run after mAdapter is created, because setListener attaches the click callback to
        // it.
        setListener();
        multiplestatusview.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getErrorMainData(AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid(), classId);
            }
        });
    }

    @Override
    public void SuccessErrorListData(List<NodeBean> nodeBeanList) {
        // The parameter shadows the field, so "this." is required. Copying into the existing list
        // keeps the adapter's reference valid.
        this.nodeBeanList.clear();
        this.nodeBeanList.addAll(nodeBeanList);
        mAdapter.notifyDataSetChanged();
        multiplestatusview.showContent();
    }

    @Override
    protected void setListener() {
        super.setListener();
        mAdapter.setmCall(new FavoriteThreeCall() {
            @Override
            public void getThreeData(String classId, String name) {
                // Opens the test screen for the chosen section with testType 9;
                // MySaveTestListFragment uses the same route with 10.
                ARouter.getInstance().build("/dotesting/test").withString("classId", classId).withString("testTypeName", name).withInt("testType", 9).navigation();
            }
        });
    }

    public static ErrorListFragment newInstace(String classId) {
        ErrorListFragment fr = new ErrorListFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("classId", classId);
        fr.setArguments(mBundle);
        return fr;

    }

    @Override
    protected ErrorListPresenter onCreatePresenter() {
        return new ErrorListPresenter(this);
    }

    @Override
    public void ShowLoadView() {
        multiplestatusview.showLoading();
    }

    @Override
    public void NoNetWork() {
        multiplestatusview.showNoNetwork();
    }

    @Override
    public void NoData() {
        multiplestatusview.showEmpty();
    }

    @Override
    public void ErrorData() {
        multiplestatusview.showError();
    }

    @Override
    public void showErrorMsg(String msg) {
        showLongToast(msg);
    }

    @Override
    public void showLoadV(String msg) {
        showLoadDiaLog(msg);
    }

    @Override
    public void closeLoadV() {
        hidLoadDiaLog();
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Skips the reload when classId is null or empty; otherwise the list is fetched again each
        // time the fragment resumes.
        if (classId==null || classId.equals("")){
            return;
        }else{
            mPresenter.getErrorMainData(AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid(), classId);
        }
    }

    @Override
    public boolean isLazyFragment() {
        return true;
    }
}
