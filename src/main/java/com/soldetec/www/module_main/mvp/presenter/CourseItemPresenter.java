/*
 * Loads one page of course items and reports it to the view, treating page 1 differently from
 * later pages. On page 1, a failure or empty reply switches the view to its error or no-data
 * state. On later pages, the view shows a message and is told to stop loading more. A page of
 * fewer than 10 items also stops further loading.
 */
package com.soldetec.www.module_main.mvp.presenter;

import com.soldetec.www.module_main.R;
import com.soldetec.www.module_main.bean.CourseItemList;
import com.soldetec.www.module_main.mvp.contranct.CourseItemContranct;
import com.soldetec.www.module_main.mvp.module.CourseItemModel;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.http.exception.ApiException;
import com.wb.baselib.http.observer.BaseObserver;

import io.reactivex.disposables.Disposable;

public class CourseItemPresenter extends CourseItemContranct.CourseItemPresenter{
    /**
     * Stores the view and a new CourseItemModel in the inherited mView and mModel fields; every
     * getItemData call uses both.
     */
    public CourseItemPresenter(CourseItemContranct.CourseItemView mView) {
        this.mView = mView;
        this.mModel = new CourseItemModel();
    }

    @Override
    public void getItemData(final String id, final int page) {
        HttpManager.newInstance().commonRequest(mModel.getItemData(id,page),new BaseObserver<Result<CourseItemList>>(AppUtils.getContext()) {
            @Override
            public void onSuccess(Result<CourseItemList> data) {
                if (mView == null){
                    return;
                }

                // A missing body is handled like a failed request, split by page exactly as in
                // onFail.
                if (data == null || data.getData() == null){
                    if (page == 1){
                        mView.ErrorData();
                    }else{
                        mView.showErrorMsg(AppUtils.getContext().getResources().getString(R.string.network_error));
                        mView.isLoadData(false);
                    }

                }else{
                    // A null or empty list on page 1 means nothing exists. On a later page it
                    // means the previous page was the last, which is reported with a literal
                    // message.
                    if (data.getData().getList() == null || data.getData().getList().size() == 0){
                        if (page == 1){
                            mView.NoData();
                        }else{
                            mView.showErrorMsg("已是最后数据！");
                            mView.isLoadData(false);
                        }

                        return;
                    }

                    mView.SuccessData(data.getData().getList());
                    // Fewer than 10 items ends paging: 7 items gives isLoadData(false) and 10
                    // gives true. A final page of exactly 10 therefore leads to one more request,
                    // which comes back empty and takes the branch above.
                    if (data.getData().getList().size() < 10){
                        mView.isLoadData(false);
                    }else{
                        mView.isLoadData(true);
                    }
                }
            }

            @Override
            public void onFail(ApiException e) {
                if (mView == null){
                    return;
                }

                if (page == 1){
                    mView.ErrorData();
                }else{
                    mView.showErrorMsg(AppUtils.getContext().getResources().getString(R.string.network_error));
                    mView.isLoadData(false);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }
}
