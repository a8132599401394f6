/*
 * Lists the current user's answer records for one exam type and class id in a list without
 * dividers. After lazy view creation it requests the records once, and again on retry and on each
 * later resume that passes the type check. SuccessRecordList replaces the whole list on every
 * response, since there is no paging. The status callbacks switch MultipleStatusView between
 * loading, content, empty, error and no-network.
 */
package com.soldetec.www.module_testing.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.soldetec.www.module_testing.R;
import com.soldetec.www.module_testing.adapter.RecordStatusAdapter;
import com.soldetec.www.module_testing.bean.RecordStatusData;
import com.soldetec.www.module_testing.mvp.contranct.RecordStatusContranct;
import com.soldetec.www.module_testing.mvp.presenter.RecordStatusPresenter;
import com.wb.baselib.base.fragment.MvpFragment;
import com.wb.baselib.user.AppLoginUserInfoUtils;
import com.wb.baselib.view.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

/**
 *  答题记录
 */
public class RecordStatusFragment extends MvpFragment<RecordStatusPresenter> implements RecordStatusContranct.RecordStatusView {

    private String type; // 试卷类型
    private String classId;
    private ListView mListView;
    private RecordStatusAdapter mAdapter;
    private List<RecordStatusData> recordStatusDataList;

    private MultipleStatusView multipleStatusView;

    /**
     * onCreateViewLazy reads both arguments back under the same keys.
     */
    public static RecordStatusFragment newInstance(String type, String classId){
        RecordStatusFragment recordStatusFragment = new RecordStatusFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        bundle.putString("classId",classId);
        recordStatusFragment.setArguments(bundle);
        return recordStatusFragment;
    }

    @Override
    public boolean isLazyFragment() {
        return true;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.test_recordnostatus_layout);
        type = getArguments().getString("type");
        classId = getArguments().getString("classId");
        multipleStatusView = getViewById(R.id.multiplestatusview);
        // showContent then showLoading leaves the loading view showing until the first callback
        // arrives.
        multipleStatusView.showContent();
        multipleStatusView.showLoading();
        mListView = getViewById(R.id.p_lv);
        // A null divider removes the separator line between rows.
        mListView.setDivider(null);
        recordStatusDataList = new ArrayList<>();
        // SuccessRecordList refills this list in place and then notifies this adapter.
        mAdapter = new RecordStatusAdapter(recordStatusDataList,getActivity());
        mListView.setAdapter(mAdapter);

        // Parameter order here is uid, classId, type.
        mPresenter.getRecordListData(AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid(),classId,type);

        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.getRecordListData(AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid(),classId,type);
            }
        });
    }

    @Override
    protected RecordStatusPresenter onCreatePresenter() {
        return new RecordStatusPresenter(this);
    }

    /**
     * Only the base implementation runs, and this fragment registers no further listeners.
     */
    @Override
    protected void setListener() {
        super.setListener();
    }

    @Override
    public void SuccessRecordList(List<RecordStatusData> recordStatusDataList) {
        // Clear then addAll means each response fully replaces the rows, so a reload never
        // duplicates them. An empty response leaves no rows but still shows content.
        this.recordStatusDataList.clear();
        this.recordStatusDataList.addAll(recordStatusDataList);
        mAdapter.notifyDataSetChanged();
        multipleStatusView.showContent();
    }

    @Override
    public void ShowLoadView() {
        multipleStatusView.showLoading();
    }

    @Override
    public void NoNetWork() {
        multipleStatusView.showNoNetwork();
    }

    @Override
    public void NoData() {
        multipleStatusView.showEmpty();
    }

    @Override
    public void ErrorData() {
        multipleStatusView.showError();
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
    protected void onResumeLazy() {
        super.onResumeLazy();
        // type stays null until onCreateViewLazy reads the arguments, so this skips resumes that
        // come before the views exist, and also skips when the type argument was null or empty.
        if(type == null || type.equals("")){
            return;
        }
        mPresenter.getRecordListData(AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid(),classId,type);
    }
}
