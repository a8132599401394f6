/*
 * Shows a calendar above a grouped list of live lessons for one day, filtered by a subject string.
 * On first view it builds the day key from the calendar's current date, then asks the presenter
 * for that day's list and for the dates to mark. It also listens on the bus for a new subject
 * string. Tapping a date or receiving a subject re-requests the list with both stored values, so
 * currentPostDay and currentPostClassfly are the state every request shares. Presenter callbacks
 * switch the status view, fill the list, mark dates, and open a playback or live room screen from
 * the token returned for a tapped item.
 */
package com.soldetec.www.module_main.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.soldetec.www.module_main.R;
import com.soldetec.www.module_main.adapter.ArticleAdapter;
import com.soldetec.www.module_main.bean.BjyTokenData;
import com.soldetec.www.module_main.bean.LiveMainListBean;
import com.soldetec.www.module_main.bean.LiveMianListData;
import com.soldetec.www.module_main.call.LiveMainCall;
import com.soldetec.www.module_main.mvp.contranct.LiveMainContranct;
import com.soldetec.www.module_main.mvp.presenter.LiveMainPresenter;
import com.soldetec.www.module_main.view.GroupItemDecoration;
import com.soldetec.www.module_main.view.GroupRecyclerView;
import com.wb.baselib.base.fragment.MvpFragment;
import com.wb.baselib.event.RxBus;
import com.wb.baselib.user.AppLoginUserInfoUtils;
import com.wb.baselib.utils.TimeUtils;
import com.wb.baselib.view.MultipleStatusView;

import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class LiveMainFragment extends MvpFragment<LiveMainPresenter> implements LiveMainContranct.LiveMainView, CalendarView.OnDateSelectedListener,
        CalendarView.OnYearChangeListener {

    private TextView mTextMonthDay;
    private CalendarLayout mCalendarLayout;
    private RelativeLayout mRelativeTool;
    private CalendarView mCalendarView;
    private GroupRecyclerView mRecyclerView;
    private TextView current_day;
    private ImageView course_sx_img;
    private MultipleStatusView multipleStatusView;

    /**
     * Day key sent with every list request, built as year-month-day with no zero padding, so month
     * 3 and day 5 end in "-3-5". It changes only when a date is tapped.
     */
    private String currentPostDay;
    /**
     * Subject filter sent with every list request. It starts empty, is replaced by any String
     * posted on the bus, and is handed to the selection screen as the current choice.
     */
    private String currentPostClassfly = "";

    public static LiveMainFragment newInstance() {
        return new LiveMainFragment();
    }

    @Override
    protected LiveMainPresenter onCreatePresenter() {
        return new LiveMainPresenter(this);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.main_livemain_layout);

        initView();
        // Must follow initView, because mCalendarView is assigned there.
        currentPostDay = mCalendarView.getCurYear() + "-" + mCalendarView.getCurMonth() + "-" + mCalendarView.getCurDay();

        // The first load and the retry pass true; the bus listener and date taps pass false.
        mPresenter.getCurrentListMain(currentPostDay, currentPostClassfly, true);


        // Every String posted on this bus becomes the new subject and triggers a reload for the
        // current day; onDestroyViewLazy calls unSubscribe(this) on the same bus.
        RxBus.getIntanceBus().registerRxBus(String.class, new Consumer<String>() {
            @Override
            public void accept(String classfly) throws Exception {
                currentPostClassfly = classfly;
                mPresenter.getCurrentListMain(currentPostDay, currentPostClassfly, false);
            }
        });


        // Fetches the dates to mark. Retry below repeats this call and the list request.
        mPresenter.getLiveCourse();

        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getCurrentListMain(currentPostDay, currentPostClassfly, true);
                mPresenter.getLiveCourse();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        multipleStatusView = getViewById(R.id.multiplestatusview);
        multipleStatusView.showContent();
        // The loading state stays visible until a presenter callback shows content, empty, error
        // or no-network.
        multipleStatusView.showLoading();
        course_sx_img = getViewById(R.id.course_sx_img);
        mTextMonthDay = (TextView) findViewById(R.id.tv_month_day);

        mRelativeTool = (RelativeLayout) findViewById(R.id.rl_tool);
        mCalendarView = (CalendarView) findViewById(R.id.calendarView);
        mTextMonthDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the month header pages the calendar forward.
                mCalendarView.scrollToNext();
            }
        });

        findViewById(R.id.current_day).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.scrollToCurrent();
            }
        });
        mCalendarLayout = (CalendarLayout) findViewById(R.id.calendarLayout);
        mCalendarView.setOnDateSelectedListener(this);
        mCalendarView.setOnYearChangeListener(this);

        // Header reads year, then the year character, then month, then the month character;
        // onDateSelected and onYearChange rewrite it later.
        mTextMonthDay.setText(mCalendarView.getCurYear() + "年" + mCalendarView.getCurMonth() + "月");

        mRecyclerView = (GroupRecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new GroupItemDecoration());

        course_sx_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到科目选择界面
                ARouter.getInstance().build("/course/selectcourse")
                        .withString("currentPostClassfly", currentPostClassfly)
                        .navigation();
            }
        });
    }

    @Override
    public void SuccessData(LiveMianListData mianListData) {
        // Every result builds a new adapter and replaces the previous one instead of updating it.
        ArticleAdapter adapter = new ArticleAdapter(getActivity(), mianListData);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.notifyDataSetChanged();
        multipleStatusView.showContent();
        // Tapping an item requests a token for that item's chapter id with false, and the result
        // comes back through SuccessBjyToken.
        adapter.setmCall(new LiveMainCall() {
            @Override
            public void getLiveMainOb(LiveMainListBean mianListBean) {
                mPresenter.getBjyToken(mianListBean.getChapter_id(), false);
            }
        });

    }

    @Override
    public void SuccessBjyToken(BjyTokenData bjyTokenData,boolean isVedio) {
        // Only type "1" opens a screen; any other type does nothing. Sub-type "huifang" opens
        // playback, and any other sub-type opens the live room.
        if (bjyTokenData.getType().equals("1")) {
            if (bjyTokenData.getSub_type().equals("huifang")) {
                Bundle bundle = new Bundle();
                // The room id is concatenated with "" to store it as a String; the session id is
                // fixed at "-1" and the deploy value at 2.
                bundle.putString("pb_room_id", bjyTokenData.getRoom_id() + "");
                bundle.putString("pb_room_token", bjyTokenData.getToken());
                bundle.putString("pb_room_session_id", "-1");
                bundle.putInt("pb_room_deploy", 2);
                ARouter.getInstance().build("/backplay/play").with(bundle).navigation();
            }else{
                Bundle bundle = new Bundle();
                // The logged-in user's nickname and avatar go with the token's student code, so a
                // user login must exist here.
                bundle.putString("name", AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUserNiceName());
                bundle.putString("code", bjyTokenData.getStudent_code());
                bundle.putString("avatar", AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUserAval());
                ARouter.getInstance().build("/live/liveroom").with(bundle).navigation();
            }
        }

    }

    @Override
    public void SuccessLiveCourse(List<String> list) {

        // Any exception from setFlags is caught and ignored, so setSchemeDate is skipped and the
        // calendar keeps its previous marks.
        try {
            setFlags(list);
        } catch (Exception ex) {

        }
    }

    @Override
    public void ShowLoadView() {
        // These four callbacks map to the status view states; its retry listener is set in
        // onCreateViewLazy.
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
        showLongToast(msg);
    }

    @Override
    public void showLoadV(String message) {
        showLoadDiaLog(message);
    }

    @Override
    public void closeLoadV() {
        hidLoadDiaLog();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onDateSelected(Calendar calendar, boolean isClick) {
        // The header always follows the selected date. Only a click changes the day key and
        // reloads, so paging the calendar relabels it without fetching.
        mTextMonthDay.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
        if (isClick) {
            currentPostDay = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
            mPresenter.getCurrentListMain(currentPostDay, currentPostClassfly, false);
        }
    }

    @Override
    public void onYearChange(int year) {
        // The header shows the year number alone until the next date selection rewrites it.
        mTextMonthDay.setText(String.valueOf(year));
    }

    @Override
    public boolean isLazyFragment() {
        return true;
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        RxBus.getIntanceBus().unSubscribe(this);
    }

    /**
     * Marks every returned date in red with the text " ". An unparseable entry throws
     * before any mark is applied.
     */
    private void setFlags(List<String> list) throws ParseException {

        List<Calendar> scheme = new ArrayList<>();
        for (String time : list) {

            // TimeUtils splits each string into year, month and day; the text " " is the mark
            // label.
            scheme.add(getSchemeCalendar(TimeUtils.newInsantce().getYearStrBy(time),
                    TimeUtils.newInsantce().getMouthStrBy(time),
                    TimeUtils.newInsantce().getDayStrBy(time),
                    Color.RED,
                    " "));
        }
        mCalendarView.setSchemeDate(scheme);
    }

    /**
     * @param schemeColor 如果单独标记颜色、则会使用这个颜色
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int schemeColor, String text) {
        // Only date, color and label are set; the other Calendar fields keep their defaults.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(schemeColor);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

}
