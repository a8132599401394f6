/*
 * MVP contract for the saved-question list. The presenter and the model both take a user id and a
 * class id. The model returns an Observable of NodeBean lists that is not wrapped in Result, and
 * the view's SuccessSaveTest receives such a list.
 */
package com.soldetec.www.module_testing.mvp.contranct;

import com.soldetec.www.module_testing.bean.NodeBean;
import com.wb.baselib.base.mvp.BaseModel;
import com.wb.baselib.base.mvp.BasePreaenter;
import com.wb.baselib.base.mvp.MvpView;

import io.reactivex.Observable;

import java.util.List;

public interface MySaveTestListContranct {
    interface MySaveTestListView extends MvpView {
        void SuccessSaveTest(List<NodeBean> nodeBeanList);
    }

    interface MySaveTestListModel extends BaseModel {
        Observable<List<NodeBean>> getSaveTestListData(String uid, String classId);
    }

    abstract class MySaveTestListPresenter extends BasePreaenter<MySaveTestListView, MySaveTestListModel> {
        public abstract void getSaveTestListData(String uid, String classId);
    }
}
