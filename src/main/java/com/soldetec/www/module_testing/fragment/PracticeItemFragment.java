/*
 * Shows a paged two-column grid of practice papers for one exam type and class id, plus a banner
 * for resuming a paper in progress. After the view is created lazily, the fragment asks the
 * presenter for the banner and the first page. The presenter answers through the view callbacks,
 * which fill the shared list and switch the status view between loading, content, empty, error and
 * no-network. The page field is shared by refresh, load-more, resume and SuccessPractice: refresh
 * and resume set it to 1, load-more increments it before its request, and SuccessPractice clears
 * the list only when it is 1. Tapping a bought paper, or the banner, opens the test screen with
 * testType 2.
 */
package com.soldetec.www.module_testing.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldetec.www.module_testing.R;
import com.soldetec.www.module_testing.adapter.PracticeItemAdapter;
import com.soldetec.www.module_testing.bean.AgainPracyiceBean;
import com.soldetec.www.module_testing.bean.PracticeData;
import com.soldetec.www.module_testing.mvp.contranct.PracticeItemContranct;
import com.soldetec.www.module_testing.mvp.presenter.PracticeItemPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wb.baselib.base.fragment.MvpFragment;
import com.wb.baselib.user.AppLoginUserInfoUtils;
import com.wb.baselib.utils.RefreshUtils;
import com.wb.baselib.view.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

/**
 *  开始答题
 *
 */
public class PracticeItemFragment extends MvpFragment<PracticeItemPresenter> implements PracticeItemContranct.PracticeItemView {


    private String type;    // 考试类型
    private String classId; // 试卷类型ID
    private MultipleStatusView multipleStatusView;
    private SmartRefreshLayout swipeRefreshLayout;
    private GridView mGridView;
    private List<PracticeData> practiceDataList;
    private PracticeItemAdapter mAdapter;
    /**
     * Page number of the latest request, starting at 1. SuccessPractice reads it to choose between
     * replacing and appending rows, so it must be set before each request is made.
     */
    private int page = 1;
    private View again_v;
    private TextView des_tv;    // 描述
    private String currentAgainName;    // 当前继续做题的名字
    private String currentAgainId;    // 当前继续做题的试卷ID

    /**
     * Stores both values under the keys that onCreateViewLazy reads back. A null or empty classId
     * later makes onResumeLazy skip its reload.
     */
    public static PracticeItemFragment newInstace(String type, String classId){
        PracticeItemFragment practiceItemFragment = new PracticeItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        bundle.putString("classId",classId);
        practiceItemFragment.setArguments(bundle);
        return practiceItemFragment;
    }

    @Override
    public boolean isLazyFragment() {
        return true;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.test_practiceitem_layout);
        type = getArguments().getString("type");
        classId = getArguments().getString("classId");

        multipleStatusView = getViewById(R.id.multiplestatusview);
        // showContent runs before showLoading, so the loading state is what stays visible until a
        // callback replaces it.
        multipleStatusView.showContent();
        multipleStatusView.showLoading();

        des_tv = getViewById(R.id.des_tv);
        swipeRefreshLayout = getViewById(R.id.refreshLayout);
        again_v = getViewById(R.id.again_v);
        RefreshUtils.getInstance(swipeRefreshLayout,getActivity()).defaultRefreSh();
        mGridView = getViewById(R.id.p_gv);
        mGridView.setNumColumns(2);
        // SuccessPractice only clears and refills this list and then notifies the adapter built
        // from it, so the field must not be reassigned.
        practiceDataList = new ArrayList<>();
        mAdapter = new PracticeItemAdapter(practiceDataList,getActivity());
        mGridView.setAdapter(mAdapter);

        // The banner and the first page are requested separately, and the results come back
        // through SuccessAgain and SuccessPractice.
        mPresenter.getAgainData(classId,type);
        mPresenter.getPracticeListData(AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid(),type,classId,true,page);

        // Called only after the refresh layout, grid and banner view exist, because each listener
        // it registers uses one of them.
        setListener();

        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry reuses the current page value. After a failed load-more, that is the
                // already incremented page.
                mPresenter.getPracticeListData(AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid(),type,classId,true,page);
            }
        });
    }

    @Override
    protected PracticeItemPresenter onCreatePresenter() {
        return new PracticeItemPresenter(this);
    }

    @Override
    protected void setListener() {
        super.setListener();
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting page before the request makes SuccessPractice replace the grid instead
                // of appending to it.
                page = 1;
                mPresenter.getAgainData(classId,type);
                mPresenter.getPracticeListData(AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid(),type,classId,true,page);
            }
        });

        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Pre-increment: page moves from 1 to 2 before the call, so the request asks for
                // page 2 and SuccessPractice appends because page is no longer 1. The increment is
                // kept even if the request fails.
                mPresenter.getPracticeListData(AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid(),type,classId,true,++page);
            }
        });

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast assumes every adapter item is a PracticeData.
                PracticeData practiceData = (PracticeData) parent.getItemAtPosition(position);
                // Only a user_is_buy of 0 stops navigation. Any other value is treated as bought.
                if(practiceData.getUser_is_buy() == 0){
                    showErrorMsg("您还未购买！");
                    return;
                }
                // The paper's own id becomes classId, and its classify name becomes the title. The
                // banner click uses the same testType 2.
                ARouter.getInstance().build("/dotesting/test")
                        .withString("classId",practiceData.getId())
                        .withString("testTypeName",practiceData.getClassify_name())
                        .withInt("testType",2)
                        .navigation();
            }
        });

        again_v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the paper id and name saved by SuccessAgain. The view
                // is only visible after SuccessAgain got a non-empty classify name.
                ARouter.getInstance().build("/dotesting/test")
                        .withString("classId",currentAgainId)
                        .withString("testTypeName",currentAgainName)
                        .withInt("testType",2)
                        .navigation();
            }
        });
    }

    @Override
    public void SuccessPractice(List<PracticeData> practiceDataList) {
        // page holds its value at callback time: 1 after create, refresh or resume, and higher
        // after load-more.
        if(page == 1){
            this.practiceDataList.clear();
        }
        // An empty page appends nothing but still switches to the content view.
        this.practiceDataList.addAll(practiceDataList);
        mAdapter.notifyDataSetChanged();
        multipleStatusView.showContent();
    }

    @Override
    public void isLoadData(boolean isLoad) {
        RefreshUtils.getInstance(swipeRefreshLayout,getActivity()).isLoadData(isLoad);
    }

    @Override
    public void SuccessAgain(AgainPracyiceBean ab) {
        // Visibility depends on classify_name, but the text shown and later passed on is
        // paper_name. A missing payload (null) hides the banner too.
        if(ab == null || ab.getClassify_name() == null || ab.getClassify_name().equals("")){
            again_v.setVisibility(View.GONE);
        }else{
            again_v.setVisibility(View.VISIBLE);
            currentAgainName = ab.getPaper_name();
            currentAgainId = ab.getPaper_id();
            des_tv.setText(currentAgainName);
        }

    }

    /**
     * Each of these maps one presenter outcome onto a MultipleStatusView state. The retry listener
     * set in onCreateViewLazy requests the list again.
     */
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
        // classId is null until onCreateViewLazy has run, so this guard also covers a resume
        // before the views exist. Every resume reloads both the banner and the first page.
        if(classId == null || classId.equals("")){
            return;
        }
        // Unlike load-more, a resume restarts at page 1, so the grid is replaced by the first
        // page.
        page = 1;
        mPresenter.getAgainData(classId,type);
        mPresenter.getPracticeListData(AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid(),type,classId,true,page);
    }
}
