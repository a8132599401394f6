/*
 * MVP contract for the error list. The presenter's getErrorMainData takes a user id and a class
 * id. The model's method of the same name returns an Observable of NodeBean lists that is not
 * wrapped in Result. The view's SuccessErrorListData receives such a list.
 */
package com.soldetec.www.module_testing.mvp.contranct;

import com.soldetec.www.module_testing.bean.NodeBean;
import com.wb.baselib.base.mvp.BaseModel;
import com.wb.baselib.base.mvp.BasePreaenter;
import com.wb.baselib.base.mvp.MvpView;

import io.reactivex.Observable;

import java.util.List;

public interface ErrorListContranct {
    interface ErrorListView extends MvpView {
        void SuccessErrorListData(List<NodeBean> nodeBeanList);
    }

    interface ErrorListModel extends BaseModel {
        Observable<List<NodeBean>> getErrorMainData(String uid, String classId);
    }

    abstract class ErrorListPresenter extends BasePreaenter<ErrorListView, ErrorListModel> {
        public abstract void getErrorMainData(String uid, String classId);
    }
}
