/*
 * Shows a question-bank summary for one course and routes taps on its tiles to practice screens.
 * The course id comes from the arguments set by newInstance. The summary is loaded for the
 * logged-in user's uid on first view, on each lazy resume, on pull-to-refresh and on a 1002 login
 * event, and each of these requests is skipped when no user is logged in. SuccessData fills the
 * statistics and the progress bar, and sets the two flags that onClick reads: isBuy gates every
 * tile, and isMryt decides the daily practice tile.
 */
package com.soldetec.www.module_main.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldetec.www.module_main.R;
import com.soldetec.www.module_main.bean.TestListData;
import com.soldetec.www.module_main.mvp.contranct.TestListContranct;
import com.soldetec.www.module_main.mvp.presenter.TestListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wb.baselib.base.fragment.MvpFragment;
import com.wb.baselib.event.RxBus;
import com.wb.baselib.user.AppLoginUserInfoUtils;
import com.wb.baselib.utils.RefreshUtils;
import com.wb.baselib.utils.SharedPrefsUtil;
import com.wb.rxbus.taskBean.RxLoginBean;

import io.reactivex.functions.Consumer;

public class TestListFragment extends MvpFragment<TestListPresenter>implements TestListContranct.TestListView{


    private RelativeLayout znst_ll;
    private TextView zql_tv,rightdo_tv;
    private ImageView zql_img,doright_img;
    private TextView count_tv,right_count_tv,zql_count_tv;
    /**
     * Course id read from the arguments; it is sent with every request and every navigation.
     */
    private String classId;
    private LinearLayout zjlx_ll,mryt_ll,lnzt_ll,mnks_ll,ztjl_ll,scj_ll,ctj_ll;
    private TextView mnks_do_tv,tj_do_tv,mr_zt_tv,zj_zql_tv,zj_jd_tv;
    private ProgressBar zj_jd_pro;

    /**
     * Set only by SuccessData from getId_do(): "1" gives 1 and any other value gives 2. While it
     * is 0, a tap on the daily tile does nothing.
     */
    private int isMryt=0;//0尚未获取数据,1每日一练已经做过了，2今日一练未做

    private SmartRefreshLayout refreshLayout;
    /**
     * Starts false, so every tile tap is refused until a load returns getUser_is_buy() equal to 1.
     */
    private boolean isBuy=false;//是否购买
    public TestListFragment() {
    }

    /** @param classId 课程id
     */
    public static TestListFragment newInstance(String classId) {
        TestListFragment fragment = new TestListFragment();
        Bundle args = new Bundle();
        // onCreateViewLazy reads this key, so the fragment must be built through this method or
        // getArguments() is null there.
        args.putString("classId",classId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected TestListPresenter onCreatePresenter() {
        return new TestListPresenter(this);
    }


    @Override
    public boolean isLazyFragment() {
        return true;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.main_testlive_layout);
        refreshLayout=getViewById(R.id.refreshLayout);
        RefreshUtils.getInstance(refreshLayout,getActivity()).defaultRefreSh();

        // Load-more is turned off after the default setup, so only pull-down refresh remains.
        refreshLayout.setEnableLoadMore(false);
        classId=getArguments().getString("classId");
        zql_tv = getViewById(R.id.zql_tv);
        rightdo_tv = getViewById(R.id.rightdo_tv);
        zql_img = getViewById(R.id.zql_img);
        doright_img = getViewById(R.id.rightdo_img);
        count_tv = getViewById(R.id.count_tv);
        right_count_tv = getViewById(R.id.right_count_tv);
        zql_count_tv = getViewById(R.id.zql_count_tv);
        znst_ll = getViewById(R.id.znst_ll);
        zj_jd_pro=getViewById(R.id.zj_jd_pro);
        zjlx_ll=getViewById(R.id.zjlx_ll);
        mryt_ll=getViewById(R.id.mryt_ll);
        lnzt_ll=getViewById(R.id.lnzt_ll);
        mnks_ll=getViewById(R.id.mnks_ll);
        ztjl_ll=getViewById(R.id.ztjl_ll);
        scj_ll=getViewById(R.id.scj_ll);
        ctj_ll=getViewById(R.id.ctj_ll);
        mnks_do_tv=getViewById(R.id.mnks_do_tv);
        tj_do_tv=getViewById(R.id.tj_do_tv);
        mr_zt_tv=getViewById(R.id.mr_zt_tv);
        zj_zql_tv=getViewById(R.id.zj_zql_tv);
        zj_jd_tv=getViewById(R.id.zj_jd_tv);
        // Must run after the getViewById calls above, because it attaches listeners to those
        // views.
        setListener();
        // Only login events of type 1002 reload the data, and only while logged in; other types are ignored.
        RxBus.getIntanceBus().registerRxBus(RxLoginBean.class, new Consumer<RxLoginBean>() {
            @Override
            public void accept(RxLoginBean msg) throws Exception {
                if (msg.getLoginType() == 1002 && AppLoginUserInfoUtils.getInstance().getUserLoginInfo() != null) {//刷新列表数据
                    Log.e("接受到了1002","-----");

                    mPresenter.getTestListData(AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid(), classId);
                }
            }
        });
        if (AppLoginUserInfoUtils.getInstance().getUserLoginInfo() != null) {
            // Initial load; with no logged-in user the screen keeps its layout defaults and isBuy
            // stays false.
            mPresenter.getTestListData(AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid(), classId);
        }

    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        RxBus.getIntanceBus().unSubscribe(this);
    }
    @Override
    protected void setListener() {
        super.setListener();
        // All eight tiles share this fragment as their listener, and onClick picks the action by
        // view id.
        znst_ll.setOnClickListener(this);
        zjlx_ll.setOnClickListener(this);
        mryt_ll.setOnClickListener(this);
        lnzt_ll.setOnClickListener(this);
        mnks_ll.setOnClickListener(this);
        ztjl_ll.setOnClickListener(this);
        scj_ll.setOnClickListener(this);
        ctj_ll.setOnClickListener(this);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // With no user there is no request, so closeLoadV stops the spinner here.
                if (AppLoginUserInfoUtils.getInstance().getUserLoginInfo() == null) {
                    closeLoadV();
                    return;
                }
                mPresenter.getTestListData(AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid(), classId);

            }
        });
    }
    @Override
    public void SuccessData(TestListData testListData) {

        // Any value other than 1 keeps every tile blocked.
        isBuy=testListData.getUser_is_buy()==1;

        zql_tv.setText(testListData.getSup_correct() + "%");
        zql_count_tv.setText(testListData.getCorrect() + "%");
        // getSup_correct() must be an integer string, or parseInt throws. A value above 0 shows the
        // up icon; 0 or below shows the down icon.
        if (Integer.parseInt(testListData.getSup_correct()) > 0) {
            zql_img.setImageResource(R.drawable.public_test_up);
        } else {
            zql_img.setImageResource(R.drawable.public_test_down);
        }
        right_count_tv.setText(testListData.getRight_count() + "道");
        rightdo_tv.setText(testListData.getSup_right() + "道");

        // Same rule as the correct-rate icon: getSup_right() must parse as an integer, and only a
        // value above 0 shows the up icon.
        if (Integer.parseInt(testListData.getSup_right()) > 0) {
            doright_img.setImageResource(R.drawable.public_test_up);
        } else {
            doright_img.setImageResource(R.drawable.public_test_down);
        }

        count_tv.setText(testListData.getQuestion_count() + "道");


        mnks_do_tv.setText(testListData.getMnks());
        tj_do_tv.setText(testListData.getLnzt());
        mr_zt_tv.setText(testListData.getKeep());
        zj_zql_tv.setText(testListData.getAccuracy());
        zj_jd_tv.setText("做题进度"+testListData.getDo_ques()+"/"+testListData.getQuestion_count());//做题进度1320/1325

        // getId_do() must not be null, or equals throws before the progress bar is set.
        isMryt=testListData.getId_do().equals("1")?1:2;

        // Both strings must parse as integers. With a maximum of 1325 and progress of 1320, the
        // bar is about 99.6% full.
        zj_jd_pro.setMax(Integer.parseInt(testListData.getQuestion_count()));
        zj_jd_pro.setProgress(Integer.parseInt(testListData.getDo_ques()));

        // The pull-to-refresh spinner is stopped here, and in closeLoadV when the request fails.
        refreshLayout.finishRefresh();
    }

    @Override
    public void showErrorMsg(String msg) {
        showLongToast(msg);
    }

    @Override
    public void showLoadV(String message) {

    }

    @Override
    public void closeLoadV() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // This gate runs before any branch, so the isBuy checks inside the branches below are
        // reached only when it is already true.
        if (!isBuy) {
            showErrorMsg("还未购买，请购买！");
            return;
        }


        if (v.getId()==R.id.znst_ll){//快速智能刷题
            if(!isBuy){
                showErrorMsg("还未购买，请购买！");
                return;
            }
            // Reads the boolean "again" from the preference file "again", default false. True
            // opens the plain test route and false opens the againtest route, both with testType
            // 1.
            boolean isAgainStatus= SharedPrefsUtil.getValue(getActivity(),"again","again", false);
            if(isAgainStatus) {
                ARouter.getInstance().build("/dotesting/test")
                        .withString("classId", classId)
                        .withInt("testType",1)
                        .withString("testTypeName","快速智能刷题")
                        .navigation();
            }else{
                ARouter.getInstance().build("/dotesting/againtest")
                        .withString("classId", classId)
                        .withInt("testType",1)
                        .withString("testTypeName","快速智能刷题")
                        .navigation();
            }
        }else if (v.getId()==R.id.zjlx_ll){//章节练习
            ARouter.getInstance().build("/test/section")
                    .withString("classId", classId)
                    .navigation();
        }else if (v.getId()==R.id.mryt_ll){//每日一练
            if(!isBuy){
                showErrorMsg("还未购买，请购买！");
                return;
            }
            // 0 means no data has loaded yet, so the tap is ignored. 1 shows the done-today
            // message, and 2 opens the test with testType 4.
            if(isMryt==0) {
                return;
            }else if(isMryt==1) {
                showErrorMsg("今天您已做过了，请明天再来！");
            }else {
                ARouter.getInstance().build("/dotesting/test")
                        .withString("classId", classId)
                        .withInt("testType", 4)
                        .withString("testTypeName", "每日一练")
                        .navigation();
            }
        }else if (v.getId()==R.id.lnzt_ll){//历年真题
            // Past papers and mock exams share this route and differ only by type "1" or "2".
            ARouter.getInstance().build("/test/practice")
                    .withString("classId", classId)
                    .withString("type","1")
                    .navigation();
        }else if (v.getId()==R.id.mnks_ll){//模拟考试
            ARouter.getInstance().build("/test/practice")
                    .withString("classId", classId)
                    .withString("type","2")
                    .navigation();
        }else if (v.getId()==R.id.ztjl_ll){//做题记录
            ARouter.getInstance().build("/test/testrecord")
                    .withString("classId", classId)
                    .navigation();
        }else if (v.getId()==R.id.scj_ll){//收藏记录
            ARouter.getInstance().build("/test/mysavetest")
                    .withString("classId", classId)
                    .navigation();
        }else if (v.getId()==R.id.ctj_ll){//错题记录
            ARouter.getInstance().build("/test/errormain")
                    .withString("classId", classId)
                    .navigation();
        }

    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        //刷新考试状态
        if(classId==null||classId.equals("")){
            return;
        }
        if (AppLoginUserInfoUtils.getInstance().getUserLoginInfo()==null){
            return;
        }
        // Reloads on every lazy resume, so the statistics and the isMryt flag are refreshed on
        // return from a practice screen.
        mPresenter.getTestListData(AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid(), classId);
    }
}
