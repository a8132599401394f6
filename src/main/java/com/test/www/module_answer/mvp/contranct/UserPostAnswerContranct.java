/*
 * Defines the contract for sending a user's text for one question: the presenter's postAnswer goes
 * through the model's postAnswer, and the view exposes SuccessPost. Its view extends BaseView
 * rather than MvpView.
 */
package com.test.www.module_answer.mvp.contranct;

import com.wb.baselib.base.mvp.BaseModel;
import com.wb.baselib.base.mvp.BasePreaenter;
import com.wb.baselib.base.mvp.BaseView;
import com.wb.baselib.bean.Result;

import io.reactivex.Observable;

public interface UserPostAnswerContranct {

    interface  UserPostAnswerView extends BaseView {
        void SuccessPost();
    }


    interface  UserPostAnswerModel extends BaseModel{
        Observable<Result> postAnswer(String ques_id, String user_id, String problem);
    }


    abstract class  UserPostAnswerPresenter extends BasePreaenter<UserPostAnswerView,UserPostAnswerModel>{
       public abstract void postAnswer(String ques_id, String user_id, String problem);
    }
}
