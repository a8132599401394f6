/*
 * Declares the class-selection contract. The model fetches a Result wrapping CourseSelectClassBean
 * with no arguments. The presenter's getCourseSelectClassData drives that fetch.
 */
package com.soldetec.www.module_main.mvp.contranct;

import com.soldetec.www.module_main.bean.CourseSelectClassBean;
import com.soldetec.www.module_main.bean.CourseSelectClassData;
import com.wb.baselib.base.mvp.BaseModel;
import com.wb.baselib.base.mvp.BasePreaenter;
import com.wb.baselib.base.mvp.MvpView;
import com.wb.baselib.bean.Result;

import io.reactivex.Observable;

import java.util.List;

public interface CourseSelectClassContranct {

    interface CourseSelectClassView extends MvpView{
        /**
         * Receives the list already taken out of the Result by the presenter, not the wrapper
         * itself.
         */
        void SuccessData(List<CourseSelectClassData> list);
    }

    interface CourseSelectClassModel extends BaseModel{
      Observable<Result<CourseSelectClassBean>> getCourseSelectClassData();
    }

    abstract class CourseSelectClassPresenter extends BasePreaenter<CourseSelectClassView,CourseSelectClassModel>{
        public abstract void getCourseSelectClassData();
    }


}
