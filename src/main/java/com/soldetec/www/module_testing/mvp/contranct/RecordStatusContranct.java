/*
 * MVP contract for the answer-record list. The model takes user id, class id and type and returns
 * an Observable of Result<RecordStatusBean>. The view's SuccessRecordList takes the bare
 * List<RecordStatusData>, not the wrapper or the bean that holds it.
 */
package com.soldetec.www.module_testing.mvp.contranct;

import com.soldetec.www.module_testing.bean.RecordStatusBean;
import com.soldetec.www.module_testing.bean.RecordStatusData;
import com.wb.baselib.base.mvp.BaseModel;
import com.wb.baselib.base.mvp.BasePreaenter;
import com.wb.baselib.base.mvp.MvpView;
import com.wb.baselib.bean.Result;

import io.reactivex.Observable;

import java.util.List;

public interface RecordStatusContranct {
    interface RecordStatusView extends MvpView {
        void SuccessRecordList(List<RecordStatusData> recordStatusDataList);
    }

    interface RecordStatusModel extends BaseModel {
        Observable<Result<RecordStatusBean>> getRecordListData(String uid, String classId, String type);
    }

    abstract class RecordStatusPresenter extends BasePreaenter<RecordStatusView, RecordStatusModel> {
        public abstract void getRecordListData(String uid, String classId, String type);
    }
}
