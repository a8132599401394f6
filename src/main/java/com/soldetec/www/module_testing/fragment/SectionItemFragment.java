/*
 * Shows the chapter list under one class id, plus a banner for continuing a chapter exercise.
 * After lazy view creation it requests the chapter list and the banner, and retry repeats both,
 * while a resume refreshes only the banner. getSuccessData replaces the list rows, and
 * SuccessAgain stores the shown banner record in mAgain, which the banner click reads for its
 * report id. Chapter taps come through the adapter's FavoriteThreeCall and open the test screen
 * with testType 3. The banner opens it with testType 6.
 */
package com.soldetec.www.module_testing.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldetec.www.module_testing.R;
import com.soldetec.www.module_testing.adapter.SectionListAdapter;
import com.soldetec.www.module_testing.bean.AgainBean;
import com.soldetec.www.module_testing.bean.NodeBean;
import com.soldetec.www.module_testing.call.FavoriteThreeCall;
import com.soldetec.www.module_testing.mvp.contranct.SectionItemContranct;
import com.soldetec.www.module_testing.mvp.presenter.SectionItemPresenter;
import com.wb.baselib.base.fragment.MvpFragment;
import com.wb.baselib.user.AppLoginUserInfoUtils;
import com.wb.baselib.view.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

/**
 * 章节列表
 */
public class SectionItemFragment extends MvpFragment<SectionItemPresenter> implements SectionItemContranct.SectionItemView {

    private String classId; // 试卷分类ID(能够根据这个ID获取子级列表)
    private ListView mListView;
    private List<NodeBean> lists;
    private SectionListAdapter mAdapter;
    private MultipleStatusView multipleStatusView;

    private View again_v;
    private TextView des_tv;
    /**
     * The last banner record shown. It stays null until SuccessAgain shows the banner, and the
     * banner click checks for that.
     */
    private AgainBean mAgain;

    /**
     * Only classId is passed, and it is the single argument onCreateViewLazy reads.
     */
    public static SectionItemFragment newInstance(String classId){
        SectionItemFragment fragment = new SectionItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("classId",classId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean isLazyFragment() {
        return true;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.test_erroritem_layout);
        classId = getArguments().getString("classId");

        multipleStatusView = getViewById(R.id.multiplestatusview);
        multipleStatusView.showContent();
        multipleStatusView.showLoading();

        mListView = getViewById(R.id.p_lv);
        again_v = getViewById(R.id.again_v);
        des_tv = getViewById(R.id.des_tv);

        lists = new ArrayList<>();
        mAdapter = new SectionListAdapter(lists,getActivity());
        mListView.setAdapter(mAdapter);

        // The list and the banner are requested separately, and their results come back through
        // getSuccessData and SuccessAgain.
        mPresenter.getSectionItemData(AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid(),classId);
        mPresenter.getAgainData(classId);

        // Listeners are attached after mAdapter and again_v are created, because setListener uses
        // both.
        setListener();

        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.getSectionItemData(AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid(),classId);
                mPresenter.getAgainData(classId);
            }
        });
    }

    @Override
    public void getSuccessData(List<NodeBean> lists) {
        // Each response fully replaces the rows. An empty response still switches to the content
        // view.
        this.lists.clear();
        this.lists.addAll(lists);
        mAdapter.notifyDataSetChanged();
        multipleStatusView.showContent();
    }

    @Override
    public void SuccessAgain(AgainBean ab) {
        // A missing payload (null) or a null or empty chapter name hides the banner. mAgain is only
        // replaced when the banner is shown. An older value may remain, but a GONE view receives no
        // clicks.
        if(ab == null || ab.getChapter_name() == null || ab.getChapter_name().equals("")){
            again_v.setVisibility(View.GONE);
        }else{
            again_v.setVisibility(View.VISIBLE);
            mAgain = ab;
            des_tv.setText(ab.getChapter_name());
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        // The adapter reports a chapter's id and name through this callback. That id, not this
        // fragment's classId, becomes the test's classId.
        mAdapter.setmCall(new FavoriteThreeCall() {
            @Override
            public void getThreeData(String classId, String name) {
                ARouter.getInstance().build("/dotesting/test")
                        .withString("classId",classId)
                        .withInt("testType",3)
                        .withString("testTypeName",name)
                        .navigation();
            }
        });

        again_v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mAgain is still null if no banner with a non-empty chapter name has arrived yet.
                if(mAgain == null){
                    return;
                }

                // testType 6 resumes by the report id passed as testExt, with this fragment's own
                // classId and a fixed title.
                ARouter.getInstance().build("/dotesting/test")
                        .withString("classId",classId)
                        .withInt("testType",6)
                        .withString("testExt",mAgain.getReport_id())
                        .withString("testTypeName","章节练习继续答题")
                        .navigation();
            }
        });

    }

    @Override
    protected SectionItemPresenter onCreatePresenter() {
        return new SectionItemPresenter(this);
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
    protected void onResumeLazy() {
        super.onResumeLazy();
        if(classId == null || classId.equals("")){
            return;
        }
        // Only the banner is reloaded here, and the chapter list is not requested again.
        mPresenter.getAgainData(classId);
    }
}
