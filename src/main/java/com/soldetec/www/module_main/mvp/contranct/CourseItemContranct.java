/*
 * Defines the paged course-item screen's three roles. A view receives one page of
 * CourseItemListBean and a more-pages flag. A model returns the raw Result for an id and page
 * number. An abstract presenter is bound to both through BasePreaenter.
 */
package com.soldetec.www.module_main.mvp.contranct;

import com.soldetec.www.module_main.bean.CourseItemList;
import com.soldetec.www.module_main.bean.CourseItemListBean;
import com.wb.baselib.base.mvp.BaseModel;
import com.wb.baselib.base.mvp.BasePreaenter;
import com.wb.baselib.base.mvp.MvpView;
import com.wb.baselib.bean.Result;

import io.reactivex.Observable;

import java.util.List;

public interface CourseItemContranct {
    interface CourseItemView extends MvpView{
        void SuccessData(List<CourseItemListBean> list);
        /**
         * The presenter calls this after each outcome to say whether another page may be
         * requested.
         */
        void isLoadData(boolean flag);
    }

    interface CourseItemModel extends BaseModel{
        Observable<Result<CourseItemList>> getItemData(String id,int page);
    }

    abstract class CourseItemPresenter extends BasePreaenter<CourseItemView,CourseItemModel> {
        abstract public void getItemData(String id,int page);
    }
}
