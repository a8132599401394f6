/*
 * Declares the test-list contract: the model fetches a Result of TestListData for a user id and
 * classify id, and the presenter forwards the data. Its view extends BaseView, where the other
 * contracts use MvpView.
 */
package com.soldetec.www.module_main.mvp.contranct;

import com.soldetec.www.module_main.bean.TestListData;
import com.wb.baselib.base.mvp.BaseModel;
import com.wb.baselib.base.mvp.BasePreaenter;
import com.wb.baselib.base.mvp.BaseView;
import com.wb.baselib.bean.Result;

import io.reactivex.Observable;

public interface TestListContranct {

    interface TestListView extends BaseView{
        void SuccessData(TestListData data);
    }

    interface TestListModel extends BaseModel{
        Observable<Result<TestListData>> getTestListData(String user_id, String classifyId);
    }

    abstract class TestListPresenter extends BasePreaenter<TestListView,TestListModel>{
         public abstract void getTestListData(String user_id, String classifyId);
    }
}
