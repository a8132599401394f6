/*
 * Lets the user pick course classes from a three-column grid and sends the choice back over RxBus.
 * It reads the current selection from the "currentPostClassfly" extra and loads the class list
 * through the presenter. In SuccessData it either marks every class selected (empty extra) or
 * pre-selects the listed ones. The all row, the reset button and userSelectOcc keep the all image
 * and the row's Boolean tag in step with the adapter's selection set. The confirm button posts the
 * joined selection, or an empty string when nothing is chosen, and then finishes.
 */
package com.soldetec.www.module_course.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.soldetec.www.module_course.R;
import com.soldetec.www.module_course.adapter.CourseSelectClassAdapter;
import com.soldetec.www.module_main.bean.CourseSelectClassData;
import com.soldetec.www.module_course.call.SelectClassCall;
import com.soldetec.www.module_main.mvp.contranct.CourseSelectClassContranct;
import com.soldetec.www.module_main.mvp.presenter.CourseSelectClassPresenter;
import com.wb.baselib.base.activity.MvpActivity;
import com.wb.baselib.event.RxBus;
import com.wb.baselib.utils.StringUtils;
import com.wb.baselib.view.MultipleStatusView;
import com.wb.baselib.view.TopBarView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@Route(path = "/course/selectcourse")
public class CourseSelectClassActivity extends MvpActivity<CourseSelectClassPresenter> implements CourseSelectClassContranct.CourseSelectClassView, SelectClassCall {
    private MultipleStatusView multipleStatusView;
    private TopBarView course_top;
    private ImageView user_select_img;
    private GridView gridView;
    private CourseSelectClassAdapter mAdapter;
    private List<CourseSelectClassData> courseSelectClassDatas;
    /**
     * The caller's selection; it must not be null, because SuccessData calls equals on it. An
     * empty string means everything is selected on load.
     */
    private String currentPostClassfly;
    private TextView cz_tv, qd_tv;
    private LinearLayout all_select_ll;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.course_selectclass_layout);
        currentPostClassfly = getIntent().getStringExtra("currentPostClassfly");
        multipleStatusView = getViewById(R.id.multiplestatusview);
        multipleStatusView.showContent();
        // The loading state stays visible until SuccessData or ErrorData replaces it.
        multipleStatusView.showLoading();
        course_top = getViewById(R.id.course_top);
        user_select_img = getViewById(R.id.user_select_img);
        gridView = getViewById(R.id.course_gv);
        courseSelectClassDatas = new ArrayList<>();
        // The adapter is given courseSelectClassDatas itself, so SuccessData only has to add to
        // that list and notify.
        mAdapter = new CourseSelectClassAdapter(courseSelectClassDatas, this);
        mAdapter.setSelect(false);
        gridView.setAdapter(mAdapter);
        gridView.setNumColumns(3);
        cz_tv = getViewById(R.id.cz_tv);
        qd_tv = getViewById(R.id.qd_tv);
        all_select_ll = getViewById(R.id.all_select_ll);
        mPresenter.getCourseSelectClassData();
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getCourseSelectClassData();
            }
        });

    }

    @Override
    protected void setListener() {
        cz_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears every selection, unticks the all image and sets the tag to false,
                // so the next tap on the all row selects everything.
                mAdapter.setSelect(false);
                imageSelect(false);
                mAdapter.notifyDataSetChanged();
                all_select_ll.setTag(false);
            }
        });
        qd_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Set<String> set = mAdapter.getStringSet();
                // With nothing chosen, an empty string is posted; otherwise the set is copied into
                // a list and joined by StringUtils.ListToStr. Either way, the screen finishes
                // right after posting.
                if (set.size() == 0) {
                    RxBus.getIntanceBus().post("");
                    finish();
                } else {
                    String clickCurrent = StringUtils.ListToStr(new ArrayList<String>(set));
                    RxBus.getIntanceBus().post(clickCurrent);
                    finish();
                }
            }
        });
        all_select_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Boolean.TRUE.equals tolerates a missing tag: if data has not loaded yet, getTag
                // returns null and the tap counts as "select all".
                if (Boolean.TRUE.equals(all_select_ll.getTag())) {
                    imageSelect(false);
                    mAdapter.setSelect(false);
                    all_select_ll.setTag(false);
                } else {
                    imageSelect(true);
                    mAdapter.setSelect(true);
                    all_select_ll.setTag(true);
                }
                // Only the adapter needs a refresh, since the image was set directly.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        course_top.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Action 2 from the top bar closes the screen without posting any selection.
                if (action == 2) {
                    finish();
                }
            }
        });
    }

    @Override
    protected CourseSelectClassPresenter onCreatePresenter() {
        return new CourseSelectClassPresenter(this);
    }

    /**
     * The loading, no-network, empty and message callbacks do nothing here; only ErrorData changes
     * the status view.
     */
    @Override
    public void showLoadV(String msg) {

    }

    @Override
    public void ShowLoadView() {

    }

    @Override
    public void NoNetWork() {

    }

    @Override
    public void NoData() {

    }

    @Override
    public void ErrorData() {
        multipleStatusView.showError();
    }

    @Override
    public void closeLoadV() {

    }

    @Override
    public void showErrorMsg(String error) {

    }

    @Override
    public void SuccessData(List<CourseSelectClassData> datas) {
        // Items are added to the list the adapter already holds, and then the selection state is
        // chosen from the caller's value.
        courseSelectClassDatas.addAll(datas);
        if (currentPostClassfly.equals("")) {
            all_select_ll.setTag(true);
            imageSelect(true);
            mAdapter.setSelect(true);
        } else {
            all_select_ll.setTag(false);
            imageSelect(false);
            mAdapter.setSelect(false);
            // Example: a caller value holding two entries is split by convertStrToArray2 into two
            // strings, which the adapter marks as already selected while the all image stays
            // unticked.
            String[] currents = StringUtils.convertStrToArray2(currentPostClassfly);
            mAdapter.setHaveSelect(currents);
        }
        mAdapter.notifyDataSetChanged();
        multipleStatusView.showContent();
    }

    /**
     * 关于图片选中和未选中
     *
     * @param isSelect
     */
    private void imageSelect(boolean isSelect) {
        user_select_img.setImageResource(isSelect ? R.drawable.public_selected : R.drawable.public_unselected);
    }

    @Override
    public void userSelectOcc() {
        // Compares the size of the selected set with the item count. With 5 items, picking the
        // fifth ticks the all image and sets the tag to true; deselecting any one of them unticks
        // it again.
        if (mAdapter.getStringSet().size() == courseSelectClassDatas.size()) {
            imageSelect(true);
            all_select_ll.setTag(true);
        } else {
            imageSelect(false);
            all_select_ll.setTag(false);
        }
    }
}
