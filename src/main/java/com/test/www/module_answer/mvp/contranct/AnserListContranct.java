/*
 * Defines the view, model and presenter contract for a paged answer list fetched by question id,
 * with two toggle actions on single items. The presenter asks the model for pages or actions and
 * reports back to the view, passing the item position along so the view can update that row.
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

public interface AnserListContranct {

    interface  AnserListView extends MvpView {
        void SuccessIndexItemData(List<MySaveAnswerData> data);
        /**
         * Called with false when a page is empty or fails, and with true only when a page holds at
         * least 10 items.
         */
        void LoadMore(boolean canLoadMore);
        void doDzAnswer(int pos,boolean isdz);
        void doSaveAnswer(int pos,boolean issave);
    }


    interface AnserListModel extends BaseModel {
       Observable<Result<MySaveAnswerBean>> getAnswerList(String id,int page);
       Observable<Result> userDoAnswer(String wd_id,String type,String is_praise,String is_collection);
    }


    abstract class  AnserListPresenter extends  BasePreaenter<AnserListView,AnserListModel>{
        public abstract void getAnswerList(String id,int page);
        public abstract void userDoAnswer(String wd_id,String type,String is_praise,String is_collection,int pos);
    }
}
