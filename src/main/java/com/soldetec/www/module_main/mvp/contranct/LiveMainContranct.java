/*
 * Declares the live-schedule contract around three fetches: a day-grouped list for a time and
 * classify id, a token for an id, and a live-course list of strings. Unlike the other two, the
 * list fetch yields LiveMianListData directly rather than wrapped in Result.
 */
package com.soldetec.www.module_main.mvp.contranct;

import com.soldetec.www.module_main.bean.BjyTokenBean;
import com.soldetec.www.module_main.bean.BjyTokenData;
import com.soldetec.www.module_main.bean.LiveCourseBean;
import com.soldetec.www.module_main.bean.LiveMianListData;
import com.wb.baselib.base.mvp.BaseModel;
import com.wb.baselib.base.mvp.BasePreaenter;
import com.wb.baselib.base.mvp.MvpView;
import com.wb.baselib.bean.Result;

import io.reactivex.Observable;

import java.util.List;

public interface LiveMainContranct {

    interface  LiveMainView extends MvpView{
        void SuccessData(LiveMianListData mianListData);
        void SuccessBjyToken(BjyTokenData bjyTokenData,boolean isVedio);
        void SuccessLiveCourse(List<String> list);
    }

    interface LiveMainModel extends BaseModel{
        Observable<LiveMianListData> getCurrentListMain(String time,String classfyId);
        Observable<Result<BjyTokenBean>> getBjyToken(String id,boolean isVedio);
        Observable<Result<LiveCourseBean>> getLiveCourse();
    }

    abstract class LiveMainPresenter extends BasePreaenter<LiveMainView,LiveMainModel>{
        /**
         * isFirst is not passed to the model; the presenter uses it only to choose how loading and
         * errors are shown.
         */
        abstract public void getCurrentListMain(String time,String classifyId,boolean isFirst);
        abstract public void getBjyToken(String id,boolean isVedio);
        abstract public void getLiveCourse();
    }
}
