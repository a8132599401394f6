/*
 * Shows one numbered cell per question in a grid, coloured from each bean's answer. Tapping a cell
 * moves the shared ViewPager to that question and hides the sheet. The fragment has no data of its
 * own: it keeps the same list and pager that CommonQuestionBankView passes in, and it redraws on
 * notifyDataSetChanged. The sheet is redrawn when it is shown again and when userSelectOption is
 * called. The submit button is hidden in analysis mode and otherwise calls the hosting Activity,
 * which must implement AnswerSheetCall.
 */
package com.soldetec.www.common_dotest.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.soldetec.www.common_dotest.R;
import com.soldetec.www.common_dotest.bean.QuestionBankBean;
import com.soldetec.www.common_dotest.call.AnswerSheetCall;

import java.util.List;

/**
 * 答题卡：每题一格(未做 nodo_bg、已做 right_bg；解析时对 right_bg、错 error_bg)，点格子跳到该题，交卷交给 AnswerSheetCall。
 * answerSheetFragment 为当前题库视图的答题卡。
 */
public class AnswerSheetFragment extends Fragment {
    /**
     * Reassigned on every newInstance call, so it refers to the most recently created sheet.
     */
    public static AnswerSheetFragment answerSheetFragment;
    /**
     * The same list object the view binds pages from, so answers written to its beans appear here
     * on the next redraw.
     */
    private List<QuestionBankBean> list;
    private ViewPager question_vp;
    private boolean isAnalysis;
    private BaseAdapter adapter;

    public static AnswerSheetFragment newInstance(List<QuestionBankBean> list, ViewPager question_vp, boolean isAnalysis) {
        answerSheetFragment = new AnswerSheetFragment();
        answerSheetFragment.list = list;
        answerSheetFragment.question_vp = question_vp;
        answerSheetFragment.isAnalysis = isAnalysis;
        return answerSheetFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layou_answersheet_main, container, false);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public Object getItem(int position) {
                return list.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the recycled TextView when one is offered. The item layout must have a
                // TextView at its root for the cast to work.
                TextView option_tv = (TextView) (convertView != null ? convertView : inflater.inflate(R.layout.layout_answermain_item, parent, false));
                QuestionBankBean bean = list.get(position);
                option_tv.setText(String.valueOf(position + 1));
                // No answer gives nodo_bg. Outside analysis any answer gives right_bg. In
                // analysis, right answer "AC" with user "AC" gives right_bg, and with "A" gives
                // error_bg, because equals is exact.
                option_tv.setBackgroundResource(TextUtils.isEmpty(bean.getUser_answer()) ? R.drawable.nodo_bg
                        : !isAnalysis || bean.getUser_answer().equals(bean.getRight_answer()) ? R.drawable.right_bg : R.drawable.error_bg);
                return option_tv;
            }
        };
        GridView mgv = view.findViewById(R.id.mgv);
        mgv.setAdapter(adapter);
        mgv.setOnItemClickListener((parent, v, position, id) -> {
            // Jump first, then hide. The hide uses commitAllowingStateLoss, so it does not throw
            // if state has already been saved.
            question_vp.setCurrentItem(position);
            getFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
        });
        View post_test_tv = view.findViewById(R.id.post_test_tv);
        post_test_tv.setVisibility(isAnalysis ? View.GONE : View.VISIBLE);
        // Fails with a ClassCastException when the Activity does not implement AnswerSheetCall.
        post_test_tv.setOnClickListener(v -> ((AnswerSheetCall) getActivity()).userPostTest());
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The sheet is added hidden, so answers given since then are only drawn here when it
        // becomes visible.
        if (!hidden && adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * 选项已记入该题，刷新格子状态
     */
    public void userSelectOption(String option, int page) {
        // Both arguments are ignored. The cells are rebuilt from the beans, so the answer must
        // already be stored before this call.
        if (adapter != null) adapter.notifyDataSetChanged();
    }
}
