/*
 * Reuses the whole practice screen and only adds a stored flag after questions load.
 */
package com.soldetec.www.module_dotesting.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.soldetec.www.common_dotest.bean.QuestionBankBean;
import com.wb.baselib.utils.SharedPrefsUtil;

import java.util.List;

/**
 * 首次快速智能刷题：与做题相同，题目加载后记下 again，以后的快速智能刷题直接进入 /dotesting/test
 */
@Route(path = "/dotesting/againtest")
public class AgainTestActivity extends CommonTestActivity {
    @Override
    public void SuccessData(List<QuestionBankBean> listBeans) {
        super.SuccessData(listBeans);
        // Written after the parent has shown the questions, so the flag is set only when loading
        // succeeded.
        SharedPrefsUtil.putValue(this, "again", "again", true);
    }
}
