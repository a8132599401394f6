/*
 * MVP contract for the chapter list and its again call. The parameter order of the chapter call
 * differs between the two sides: the presenter takes user id and then class id, while the model
 * takes id first and userId second. The chapter list comes back as a plain NodeBean list, and the
 * again call comes back as Result<AgainBean>.
 */
package com.soldetec.www.module_testing.mvp.contranct;

import com.soldetec.www.module_testing.bean.AgainBean;
import com.soldetec.www.module_testing.bean.NodeBean;
import com.wb.baselib.base.mvp.BaseModel;
import com.wb.baselib.base.mvp.BasePreaenter;
import com.wb.baselib.base.mvp.MvpView;
import com.wb.baselib.bean.Result;

import io.reactivex.Observable;

import java.util.List;

public interface SectionItemContranct {
    interface SectionItemView extends MvpView {
        void getSuccessData(List<NodeBean> lists);
        void SuccessAgain(AgainBean ab);
    }

    interface SectionItemModel extends BaseModel {
        Observable<List<NodeBean>> getSectionItemData(String id, String userId);
        Observable<Result<AgainBean>> getAgainData(String classifyId);
    }

    abstract class SectionItemPresenter extends BasePreaenter<SectionItemView, SectionItemModel> {
        public abstract void getSectionItemData(String uid, String classId);
        public abstract void getAgainData(String classId);
    }
}
