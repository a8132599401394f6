/*
 * Defines the contract for the current user's paged answer list, plus two toggle actions that
 * report a new state for one list position. The model builds and sends the requests, and the
 * presenter turns each response into view calls.
 */
package com.test.www.module_answer.mvp.contranct;

import com.test.www.module_answer.bean.MySaveAnswerBean;
import com.test.www.module_answer.bean.MySaveAnswerData;
import com.wb.baselib.base.mvp.BaseModel;
import com.wb.baselib.base.mvp.BasePreaenter;
import com.wb.baselib.base.mvp.MvpView;
import com.wb.baselib.bean.Result;

import io.reactivex.Observable;

import java.util.List;

public interface MySaveAnswerContranct {
    interface MySaveAnswerView extends MvpView {
        void SuccessIndexItemData(List<MySaveAnswerData> data);
        void LoadMore(boolean canLoadMore);
        void doDzAnswer(int pos,boolean isdz);
        /**
         * is_save is the collected state the server accepted for the row at pos.
         */
        void doSaveAnswer(int pos,boolean is_save);
    }


    interface MySaveAnswerModel extends BaseModel {
        Observable<Result<MySaveAnswerBean>> getMySaveAnswerData(int page);
        Observable<Result> userDoAnswer(String wd_id,String type,String is_praise,String is_collection);
    }


    abstract class MySaveAnswerPresenter extends BasePreaenter<MySaveAnswerView,MySaveAnswerModel>{
        public abstract void getMySaveAnswerData(int page);
        public abstract void userDoAnswer(String wd_id,String type,String is_praise,String is_collection,int pos);
    }
}
