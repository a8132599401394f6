/*
 * Declares the view, model and presenter roles for fetching a chapter's token. The presenter
 * carries isDown and the tapped chapter through the request unchanged, so the view knows which
 * entry and which action the token is for.
 */
package com.soldetec.www.module_course.mvp.contranct;

import com.soldetec.www.module_course.bean.BjyTokenBean;
import com.soldetec.www.module_course.bean.CourseInfoChildData;
import com.soldetec.www.module_main.bean.BjyTokenData;
import com.wb.baselib.base.mvp.BaseModel;
import com.wb.baselib.base.mvp.BasePreaenter;
import com.wb.baselib.base.mvp.BaseView;
import com.wb.baselib.bean.Result;

import io.reactivex.Observable;

/**
 * 课程大纲：获取章节的百家云房间码
 */
public interface CourseOutContranct {
    interface CourseOutTokenView extends BaseView {
        /**
         * isDown and childData are the same values that were passed into getBjyToken, echoed back
         * unchanged.
         */
        void SuccessBjyToken(BjyTokenData bjyTokenData, boolean isDown, CourseInfoChildData childData);
    }

    interface CourseOutTokenModel extends BaseModel {
        Observable<Result<BjyTokenBean>> getBjyToken(String chapterId);
    }

    abstract class CourseOutTokenPresenter extends BasePreaenter<CourseOutTokenView, CourseOutTokenModel> {
        public abstract void getBjyToken(String chapterId, boolean isDown, CourseInfoChildData data);
    }
}
