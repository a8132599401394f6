/*
 * Groups the MVP view, model and presenter types for the live list. The presenter is typed over
 * this view and this model, and its two abstract methods mirror the model's two methods; the
 * presenter's list method adds an isFirst flag.
 */
package com.soldetec.www.module_main.bean;

import com.wb.baselib.base.mvp.BaseModel;
import com.wb.baselib.base.mvp.BasePreaenter;
import com.wb.baselib.base.mvp.MvpView;
import com.wb.baselib.bean.Result;

import io.reactivex.Observable;

public interface LiveMainContranct {
    interface LiveMainView extends MvpView{
        void SuccessData(LiveMianListData bean);
        void SuccessBjyToken(BjyTokenData bean,boolean isDown);

    }
    interface LiveMainModel extends BaseModel {
        /**
         * Returns an already-built LiveMianListData, while getBjyToken still returns the Result
         * wrapper. The BjyTokenData that the view expects must therefore be unwrapped outside the
         * model's return value.
         */
        Observable<LiveMianListData> getCurrentListMain(String date,String key);
        Observable<Result<BjyTokenBean>> getBjyToken( String chapter_id,boolean isDown);
    }
    abstract class LiveMainPresenter extends BasePreaenter<LiveMainView, LiveMainModel>{
        public abstract void getCurrentListMain(String date,String key,boolean isFirst);
        public abstract void getBjyToken( String chapter_id,boolean isDown);

    }
}
