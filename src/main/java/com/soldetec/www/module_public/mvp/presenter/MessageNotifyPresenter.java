/*
 * Fetches one page of a user's messages and tells the view what to show. On success, an empty page
 * means there are no messages at all when it is page 1, or that the end of the list was reached on
 * a later page. A non-empty page is handed over, and the view is told whether more pages may
 * follow. Failures are split by page in the same way.
 */
package com.soldetec.www.module_public.mvp.presenter;

import com.soldetec.www.module_public.R;
import com.soldetec.www.module_public.bean.PageBean;
import com.soldetec.www.module_public.mvp.controller.MessageNotifyController;
import com.soldetec.www.module_public.mvp.model.MessageNotifyModel;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.http.exception.ApiException;
import com.wb.baselib.http.observer.BaseObserver;

import io.reactivex.disposables.Disposable;

public class MessageNotifyPresenter extends MessageNotifyController.MessageNotifyPresenter {

    public MessageNotifyPresenter(MessageNotifyController.MessageNotifyView mView) {
        this.mView = mView;
        this.mModel = new MessageNotifyModel();
    }

    @Override
    public void getMessage(String id, int page) {
        HttpManager.newInstance().commonRequest(mModel.getMessage(id, page), new BaseObserver<Result<PageBean>>(AppUtils.getContext()) {
            @Override
            public void onComplete() {
            }

            @Override
            public void onSuccess(Result<PageBean> data) {
                if (mView == null) {
                    return;
                }
               // A null or empty list counts as no data. On page 1 this calls NoData. On page 3,
               // for example, it shows a last-data message and calls isLoadData(true), which marks
               // the list as finished.
               if(data.getData().getList()==null||data.getData().getList().size()==0){
                   if (page==1){
                       mView.NoData();
                   }else{
                       mView.showErrorMsg("已是最后数据！");
                       mView.isLoadData(true);
                   }
               }else{
                   mView.setdata(data.getData().getList());
                   // Fewer than 10 items marks the final page. With 7 items isLoadData gets true,
                   // and with exactly 10 it gets false. If the next page then comes back empty,
                   // the empty-list branch above handles it.
                   if (data.getData().getList().size()<10){
                       mView.isLoadData(true);
                   }else{
                       mView.isLoadData(false);
                   }
               }
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onFail(ApiException e) {
                if (mView == null) {
                    return;
                }
                // A failure on the first page switches the view to its error state, while a
                // failure on a later page only shows the network error string and keeps the items
                // already loaded.
                if (page==1){
                    mView.ErrorData();
                }else{
                    mView.showErrorMsg(AppUtils.getContext().getResources().getString(R.string.network_error));
                }
            }
        });
    }
}
