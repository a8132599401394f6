/*
 * Groups the model, view and presenter types for question analysis under one contract. The
 * presenter binds a CommonAnalysisView and a CommonAnalysisModel through BasePreaenter. The model
 * returns Observables of QuestionBankBean lists, and the view receives the finished list through
 * SuccessData.
 */
package com.soldetec.www.model_analysis.mvp.contranct;

import com.soldetec.www.common_dotest.bean.QuestionBankBean;
import com.wb.baselib.base.mvp.BaseModel;
import com.wb.baselib.base.mvp.BasePreaenter;
import com.wb.baselib.base.mvp.MvpView;

import io.reactivex.Observable;

import java.util.List;

public interface CommonAnalysisContranct {
    interface CommonAnalysisModel  extends BaseModel{
        /**
         * testType is passed to the model unchanged; the values 5 and 6 select the error and
         * saved endpoints.
         */
        Observable<List<QuestionBankBean>> getCommonTest(String type, String report_id, String ques_id, int testType);

        Observable<List<QuestionBankBean>>getCommonAnswerTest(String quesId);
    }

    interface CommonAnalysisView extends MvpView{
        /**
         * Receives the converted questions from either model query; an answer lookup arrives as a
         * one-element list.
         */
        void SuccessData( List<QuestionBankBean>list);
    }

    abstract  class CommonAnalysisPresenter extends BasePreaenter<CommonAnalysisView,CommonAnalysisModel>{
        public abstract void getCommonTest(String type, String report_id, String ques_id,int testType);

        public abstract void getCommonAnswerTest(String quesId);

    }
}
