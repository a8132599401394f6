/*
 * Hosts two fragments, the main answer list and the saved answers, in a pager with swiping turned
 * off. A two-position SwitchButton chooses the page. The button's change sets the pager page and
 * the pager's selection sets the button back, so the two stay in step. onCreate inflates the
 * layout and finds the views before it calls initView and then setListener, because the listeners
 * need both the views and the adapter.
 */
package com.test.www.module_answer.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.test.www.module_answer.R;
import com.test.www.module_answer.fragment.AnswerMainFragment;
import com.test.www.module_answer.fragment.MySaveAnswerFragment;
import com.test.www.module_answer.view.SwitchButton;
import com.wb.baselib.adapter.ViewPageAdapter;
import com.wb.baselib.base.activity.BaseActivity;
import com.wb.baselib.base.fragment.BaseFragment;
import com.wb.baselib.view.CustViewPager;
import com.wb.baselib.view.TopBarView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/answer/answermain")
public class AnswerMainActivity extends BaseActivity {
    private SwitchButton switchButton;
    private ImageView answer_back;
    private CustViewPager mViewPage;
    private TopBarView top_bb;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.answer_answermain_layout);
        switchButton = getViewById(R.id.answer_swt);
        answer_back = getViewById(R.id.answer_back);
        mViewPage = getViewById(R.id.viewpager);
        top_bb = getViewById(R.id.top_bb);
        // With swiping off, the page only changes through the switch button.
        mViewPage.setPagingEnabled(false);
        initView(savedInstanceState);
        setListener();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        List<BaseFragment> fragments = new ArrayList<>();
        // The fragment order fixes the positions: 0 is AnswerMainFragment and 1 is
        // MySaveAnswerFragment, matching the switch positions.
        fragments.add(new AnswerMainFragment());
        fragments.add(new MySaveAnswerFragment());
        ViewPageAdapter viewPageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments);
        mViewPage.setAdapter(viewPageAdapter);
        // A limit of 2 keeps both pages alive, so switching back and forth does not rebuild either
        // fragment.
        mViewPage.setOffscreenPageLimit(2);
    }


    @Override
    protected void setListener() {

        answer_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        switchButton.setOnChangeListener(new SwitchButton.OnChangeListener() {
            @Override
            public void onChange(int position) {
                mViewPage.setCurrentItem(position);
            }
        });

        mViewPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the switch in step with the pager whenever the selected page changes,
                // whatever changed it.
                switchButton.setCheckedPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        top_bb.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Action 2 from the top bar closes the screen, just as the answer_back image does.
                if (action == 2) {
                    finish();
                }
            }
        });

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }


}
