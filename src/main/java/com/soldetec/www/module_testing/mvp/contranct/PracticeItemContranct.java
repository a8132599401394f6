/*
 * MVP contract for paper practice. The model's calls return Result-wrapped beans, while the view
 * receives the bare PracticeData list, an AgainPracyiceBean, and a boolean through isLoadData. The
 * presenter's getPracticeListData keeps the model's parameter order of user id, paper type, class
 * id, isGetData and page, only under shorter names. getAgainData takes a class id, then a type, on
 * both sides.
 */
package com.soldetec.www.module_testing.mvp.contranct;

import com.soldetec.www.module_testing.bean.AgainPracyiceBean;
import com.soldetec.www.module_testing.bean.PracticeBean;
import com.soldetec.www.module_testing.bean.PracticeData;
import com.wb.baselib.base.mvp.BaseModel;
import com.wb.baselib.base.mvp.BasePreaenter;
import com.wb.baselib.base.mvp.MvpView;
import com.wb.baselib.bean.Result;

import io.reactivex.Observable;

import java.util.List;

public interface PracticeItemContranct {
    interface PracticeItemView extends MvpView {
        void SuccessPractice(List<PracticeData> practiceDataList);
        void isLoadData(boolean isLoad);
        void SuccessAgain(AgainPracyiceBean ab);
    }

    interface PracticeItemModel extends BaseModel {
        Observable<Result<PracticeBean>> getPracticeListData(String userId, String paperType, String classifyId, boolean isGetData, int page);
        Observable<Result<AgainPracyiceBean>> getAgainData(String classifyId, String type);
    }

    abstract class PracticeItemPresenter extends BasePreaenter<PracticeItemView, PracticeItemModel> {
        public abstract void getAgainData(String classId, String type);
        public abstract void getPracticeListData(String uid, String type, String classId, boolean isGetData, int page);
    }
}
