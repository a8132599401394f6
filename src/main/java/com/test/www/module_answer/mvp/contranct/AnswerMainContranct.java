/*
 * Defines the view, model and presenter contract for the main answer list, paged and filtered by a
 * status string. The presenter asks the model for one page and hands the rows, or a load-more
 * flag, to the view.
 */
package com.test.www.module_answer.mvp.contranct;

import com.test.www.module_answer.bean.AnswerMainBean;
import com.test.www.module_answer.bean.AnswerMainData;
import com.wb.baselib.base.mvp.BaseModel;
import com.wb.baselib.base.mvp.BasePreaenter;
import com.wb.baselib.base.mvp.MvpView;
import com.wb.baselib.bean.Result;

import io.reactivex.Observable;

import java.util.List;

public interface AnswerMainContranct {
    interface AnswerMainView extends MvpView {
        void SuccessIndexItemData(List<AnswerMainData> data);
        void LoadMore(boolean canLoadMore);
    }


    interface AnswerMainModel extends BaseModel {
        Observable<Result<AnswerMainBean>> getAnswerMainList(String status, int page);
    }


    abstract  class AnswerMainPresenter extends  BasePreaenter<AnswerMainView,AnswerMainModel>{
            public abstract void getAnswerMainList(String status, int page);
    }
}
