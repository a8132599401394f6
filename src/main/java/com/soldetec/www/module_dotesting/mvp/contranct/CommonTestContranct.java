/*
 * Declares the view, model and presenter contract for loading a list of QuestionBankBean items,
 * sending is_collection for a quesId, and posting a UserPostBean. Model calls return RxJava
 * Observables, the presenter exposes void methods with matching arguments, and the view receives
 * outcomes through its callbacks.
 */
package com.soldetec.www.module_dotesting.mvp.contranct;

import com.soldetec.www.common_dotest.bean.QuestionBankBean;
import com.soldetec.www.common_dotest.bean.UserPostBean;
import com.wb.baselib.base.mvp.BaseModel;
import com.wb.baselib.base.mvp.BasePreaenter;
import com.wb.baselib.base.mvp.MvpView;
import com.wb.baselib.bean.Result;

import io.reactivex.Observable;

import java.util.List;

public interface CommonTestContranct {
    interface CommonTestView extends MvpView {

        void SuccessData(List<QuestionBankBean> listBeans);

        void SuccessSave(int is_collection);

        void showNoDoTestMsg(List<QuestionBankBean> listBeans, int errorCode);

        void SuccessPostTest(String mTestId);
    }

    interface CommonTestModel extends BaseModel {
        Observable<List<QuestionBankBean>> getCommonTest(final String user_id,
                                                         final String classify_id,
                                                         final int testType, String testExt);

        Observable<Result> userSaveOrCancel(final int is_collection, String quesId);

        Observable<Result> postTestData(UserPostBean userPostBean, String is_sub,
                                        String answer_time, String last_num);
    }

    /**
     * The generic parameters bind a concrete presenter to the CommonTestView and CommonTestModel
     * types declared above. Its three abstract methods take the same arguments as the model
     * methods but return nothing, so their results can reach the caller only through the view
     * callbacks.
     */
    abstract class CommonTestPresenter extends BasePreaenter<CommonTestView, CommonTestModel> {

        public abstract void getCommonTest(String user_id, String classify_id,
                                           int testType, String testExt);

        public abstract void userSaveOrCancel(int is_collection, String ques_id);

        public abstract void postTestData(UserPostBean userPostBean, String is_sub,
                                          String answer_time, String last_num);
    }
}
