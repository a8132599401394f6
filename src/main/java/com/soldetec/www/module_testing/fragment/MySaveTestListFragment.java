/*
 * Lazily built screen listing the user's saved-question sections, set up like ErrorListFragment
 * but backed by MySaveTestListPresenter. classId comes from the arguments set by newInstcance, and
 * data is requested with the logged-in uid. The presenter reports through SuccessSaveTest or the
 * status methods, and the request repeats on retry and on each lazy resume. Tapping an openable
 * section routes to the test screen with testType 10. The presenter's message and dialog callbacks
 * have no effect here.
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
import com.soldetec.www.module_testing.mvp.contranct.MySaveTestListContranct;
import com.soldetec.www.module_testing.mvp.presenter.MySaveTestListPresenter;
import com.wb.baselib.base.fragment.MvpFragment;
import com.wb.baselib.user.AppLoginUserInfoUtils;
import com.wb.baselib.view.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

public class MySaveTestListFragment extends MvpFragment<MySaveTestListPresenter> implements MySaveTestListContranct.MySaveTestListView {
    private ListView mListView;
    /**
     * Shared with the adapter by reference; SuccessSaveTest only clears and refills it, so the
     * adapter's view of it stays current.
     */
    private List<NodeBean> nodeBeanList;
    private ErrorListAdapter mAdapter;
    private String classId;
    private MultipleStatusView multiplestatusview;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.test_erroritem_layout);
        // Needs the Bundle from newInstcance; without it, getArguments has nothing to return.
        classId = getArguments().getString("classId");
        multiplestatusview=getViewById(R.id.multiplestatusview);
        multiplestatusview.showContent();
        // Loading is shown last, so it covers the list until a presenter callback changes the
        // state.
        multiplestatusview.showLoading();
        mListView = getViewById(R.id.p_lv);
        mListView.setDivider(null);
        nodeBeanList = new ArrayList<NodeBean>();
        mAdapter = new ErrorListAdapter(nodeBeanList, getActivity());
        // Sets the adapter's mysave flag, which is the one difference from the error list's
        // adapter setup.
        mAdapter.setMysave(true);
        mListView.setAdapter(mAdapter);
        mPresenter.getSaveTestListData(AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid(), classId);
        // Runs after the adapter exists, because setListener hands the adapter its
        // FavoriteThreeCall.
        setListener();
        multiplestatusview.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getSaveTestListData(AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid(), classId);
            }
        });
    }


    /**
     * Puts classId into the arguments, where onCreateViewLazy and onResumeLazy later read it.
     */
    public static MySaveTestListFragment newInstcance(String classId) {
        MySaveTestListFragment mx = new MySaveTestListFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("classId", classId);
        mx.setArguments(mBundle);
        return mx;
    }

    @Override
    protected MySaveTestListPresenter onCreatePresenter() {
        return new MySaveTestListPresenter(this);
    }

    @Override
    public void showErrorMsg(String msg) {

    }

    @Override
    public void showLoadV(String msg) {

    }

    @Override
    public void closeLoadV() {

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
    protected void setListener() {
        super.setListener();
        mAdapter.setmCall(new FavoriteThreeCall() {
            @Override
            public void getThreeData(String classId, String name) {
                // Same route and extras as ErrorListFragment except testType, which is 10 here.
                ARouter.getInstance().build("/dotesting/test").withString("classId", classId).withString("testTypeName", name).withInt("testType", 10).navigation();
            }
        });
    }

    @Override
    public void SuccessSaveTest(List<NodeBean> nodeBeanList) {
        // Clears and refills in place; assigning the parameter to the field instead would detach
        // the list from the adapter.
        this.nodeBeanList.clear();
        this.nodeBeanList.addAll(nodeBeanList);
        mAdapter.notifyDataSetChanged();
        multiplestatusview.showContent();
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // A null or empty classId skips the refresh; otherwise every lazy resume reloads the saved
        // list.
        if (classId==null || classId.equals("")){
            return;
        }else{
            mPresenter.getSaveTestListData(AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid(), classId);
        }
    }

    @Override
    public boolean isLazyFragment() {
        return true;
    }
}
