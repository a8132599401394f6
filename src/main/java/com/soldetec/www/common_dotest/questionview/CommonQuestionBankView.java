/*
 * Shows a question list as swipeable pages in a ViewPager and attaches a hidden
 * AnswerSheetFragment that the bottom "answer sheet" button reveals. Each page is inflated and
 * bound from its bean when the pager creates it. Option clicks go up to the hosting Context, which
 * must implement ViewPageCall and is expected to call cutCurrentQuestion back. That method stores
 * the answer in the bean and repaints the page. The host must also implement UserLookAnalisysCall
 * for the analysis and reply buttons. Time on each question is added to its bean whenever the page
 * changes. initData must be called before any other method, because list and the pager adapter are
 * set there.
 */
package com.soldetec.www.common_dotest.questionview;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldetec.www.common_dotest.R;
import com.soldetec.www.common_dotest.bean.QuestionBankBean;
import com.soldetec.www.common_dotest.bean.UserOptionBean;
import com.soldetec.www.common_dotest.call.UserLookAnalisysCall;
import com.soldetec.www.common_dotest.call.ViewPageCall;
import com.soldetec.www.common_dotest.fragment.AnswerSheetFragment;

import java.util.Arrays;
import java.util.List;

/**
 * 题库视图：一页一题(单选、多选、判断、问答、材料题)，底部"答题卡"打开 AnswerSheetFragment。
 * 选项点击交给所在 Activity(ViewPageCall)，解析/问答交给 UserLookAnalisysCall。
 * isAnalysis 为 true 时只读并直接显示答案与解析。
 */
public class CommonQuestionBankView extends FrameLayout {
    /**
     * Index 0 is empty so questionType 1 to 4 map straight to labels. Any other type throws when a
     * page is bound.
     */
    private static final String[] TYPES = {"", "单选题", "多选题", "判断题", "问答题"};
    private ViewPager question_vp;
    private List<QuestionBankBean> list;
    private boolean isAnalysis;
    /**
     * Index of the page whose time is being counted. It starts at 0, matching the pager's first
     * page.
     */
    private int lastPage;
    /**
     * Start of the current page's timing, in epoch milliseconds.
     */
    private long pageStart;

    public CommonQuestionBankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_question, this);
        question_vp = findViewById(R.id.question_vp);
    }

    public void initData(List<QuestionBankBean> list, FragmentManager fm, boolean isAnalysis) {
        this.list = list;
        this.isAnalysis = isAnalysis;
        // The sheet shares this list and this pager, so its cells and jumps follow the same data.
        AnswerSheetFragment sheet = AnswerSheetFragment.newInstance(list, question_vp, isAnalysis);
        // Added and hidden in one transaction, so the sheet is never visible until right_tv is
        // clicked.
        fm.beginTransaction().add(R.id.bottom_ll, sheet).hide(sheet).commitAllowingStateLoss();
        findViewById(R.id.right_tv).setOnClickListener(v -> fm.beginTransaction().show(sheet).commitAllowingStateLoss());
        question_vp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new page is inflated every time, so options are not added twice. The position
                // tag lets cutCurrentQuestion find this page again.
                View page = inflate(getContext(), R.layout.layout_main, null);
                page.setTag(position);
                bindPage(page, list.get(position));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Dropped pages are rebuilt from the bean later, so nothing is kept in the views
                // themselves.
                container.removeView((View) object);
            }
        });
        // Starts the clock for page 0, so its time counts from initData.
        pageStart = System.currentTimeMillis();
        question_vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // 离开的那道题累计本题做题时间(秒)
                QuestionBankBean bean = list.get(lastPage);
                long now = System.currentTimeMillis();
                long done = TextUtils.isEmpty(bean.getUser_dotime()) ? 0 : Long.parseLong(bean.getUser_dotime());
                bean.setUser_dotime(String.valueOf(done + (now - pageStart) / 1000));
                // Restarts the clock for the newly selected page.
                pageStart = now;
                lastPage = position;
            }
        });
    }

    /**
     * 记下当前题的选项：多选再点一次取消，其余题型选中后翻到下一题(翻页放到下一轮，调用方先按当前页更新答题卡)
     */
    public void cutCurrentQuestion(String option) {
        // Works on the page shown now. A page turn the previous call posted has not run yet at
        // this point.
        int page = question_vp.getCurrentItem();
        QuestionBankBean bean = list.get(page);
        if (bean.getQuestionType() == 2) {
            String answer = bean.getUser_answer() == null ? "" : bean.getUser_answer();
            // Example: "AC" plus click "B" gives "ACB", sorted to "ABC". Clicking "A" again
            // removes it, giving "BC". A null answer starts from "".
            char[] letters = (answer.contains(option) ? answer.replace(option, "") : answer + option).toCharArray();
            Arrays.sort(letters);
            bean.setUser_answer(new String(letters));
        } else {
            bean.setUser_answer(option);
            // Does not advance from the last question.
            if (page + 1 < list.size()) question_vp.post(() -> question_vp.setCurrentItem(page + 1));
        }
        // Null when the page is not instantiated. The bean is still updated and the page is
        // rebound from it later.
        View view = question_vp.findViewWithTag(page);
        if (view != null) showOptions(view, bean, false);
    }

    public int currentPage() {
        return question_vp.getCurrentItem();
    }

    private void bindPage(View page, QuestionBankBean bean) {
        TextView mt_tv = page.findViewById(R.id.mt_tv);
        // Material text shows only for material questions. Otherwise mt_tv keeps its layout
        // visibility.
        if (bean.getMaterial_type() != 0) {
            mt_tv.setVisibility(VISIBLE);
            mt_tv.setText(html(bean.getParent_stem()));
        }
        ((TextView) page.findViewById(R.id.test_type_tv)).setText(bean.getQuestionNum() + "." + TYPES[bean.getQuestionType()]);
        ((TextView) page.findViewById(R.id.txt_tv)).setText(html(bean.getQuestionStem()));
        LinearLayout question_lv = page.findViewById(R.id.question_lv);
        // One row per option in list order, which showOptions relies on when it indexes rows by
        // position.
        for (UserOptionBean option : bean.getUserOption()) {
            TextView html_htv = (TextView) inflate(getContext(), R.layout.layout_option, null);
            html_htv.setText(html(option.getOptionName() + ". " + option.getOptionContext()));
            if (!isAnalysis)
                html_htv.setOnClickListener(v -> ((ViewPageCall) getContext()).CutCurrentViewPage(option.getOptionName()));
            question_lv.addView(html_htv);
        }
        EditText question_et = page.findViewById(R.id.question_et);
        if (bean.getQuestionType() == 4) {
            question_et.setVisibility(VISIBLE);
            // Filled before the watcher is added, so loading the saved answer does not write it
            // back again.
            question_et.setText(bean.getUser_answer());
            question_et.setEnabled(!isAnalysis);
            question_et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit goes straight into the bean, so the answer sheet and submission
                    // see the latest text.
                    bean.setUser_answer(s.toString());
                }
            });
        }
        // Needs the hosting Context to implement UserLookAnalisysCall.
        page.findViewById(R.id.right_more_tv).setOnClickListener(v -> ((UserLookAnalisysCall) getContext()).lookMoreAnswer(bean.getQuestId()));
        TextView look_jx_tv = page.findViewById(R.id.look_jx_tv);
        look_jx_tv.setVisibility(isAnalysis ? GONE : VISIBLE);
        look_jx_tv.setOnClickListener(v -> {
            // The current visibility of main_ll is the toggle state: hidden means this click opens
            // the analysis.
            boolean look = page.findViewById(R.id.main_ll).getVisibility() != VISIBLE;
            look_jx_tv.setBackgroundResource(look ? R.drawable.look_jx_yes_bg : R.drawable.look_jx_no_bg);
            showOptions(page, bean, look);
            ((UserLookAnalisysCall) getContext()).lookAnasysli(look);
        });
        // Analysis mode opens with answers shown; otherwise the page shows the current selection.
        showOptions(page, bean, isAnalysis);
    }

    /**
     * 选项底色：作答中选中为 right_bg；看解析时正确项 right_bg、选错项 error_bg；并刷新解析区
     */
    private void showOptions(View page, QuestionBankBean bean, boolean look) {
        // Null is treated as no answer, so contains never sees null.
        String answer = bean.getUser_answer() == null ? "" : bean.getUser_answer();
        LinearLayout question_lv = page.findViewById(R.id.question_lv);
        for (int i = 0; i < question_lv.getChildCount(); i++) {
            String name = bean.getUserOption().get(i).getOptionName();
            // Example: right "AC", answer "AB". With look true A and C get right_bg, B gets
            // error_bg and D gets nodo_bg. With look false A and B get right_bg.
            boolean right = bean.getRight_answer() != null && bean.getRight_answer().contains(name);
            question_lv.getChildAt(i).setBackgroundResource(look && right ? R.drawable.right_bg
                    : answer.contains(name) ? (look ? R.drawable.error_bg : R.drawable.right_bg) : R.drawable.nodo_bg);
        }
        // The answer text views are filled even while the section is hidden, so opening it needs
        // no further binding.
        page.findViewById(R.id.main_ll).setVisibility(look ? VISIBLE : GONE);
        ((TextView) page.findViewById(R.id.user_right_tv)).setText("正确答案：" + bean.getRight_answer());
        ((TextView) page.findViewById(R.id.user_answer_tv)).setText("你的答案：" + answer);
        ((TextView) page.findViewById(R.id.jx_tv)).setText(html(bean.getQues_analysis()));
        List<String> knows = bean.getKnows_name();
        ((TextView) page.findViewById(R.id.known_main)).setText("知识点：" + (knows == null ? "" : TextUtils.join("、", knows)));
        // Only the first reply is shown. When there is none, dn_tv keeps its layout text.
        if (bean.getWd() != null && bean.getWd().size() > 0)
            ((TextView) page.findViewById(R.id.dn_tv)).setText(bean.getWd().get(0).getUser_name() + "：" + bean.getWd().get(0).getAnswer());
    }

    private static Spanned html(String text) {
        // Null becomes "", so missing stems or analysis show empty instead of failing.
        return Html.fromHtml(text == null ? "" : text);
    }
}
