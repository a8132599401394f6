/*
 * Drives the per-question answer list: it creates its own model, subscribes to the model's
 * Observables through HttpManager.commonRequest, and turns each response into view calls. Each
 * callback first checks mView and returns early when it is null. Page 1 and later pages are
 * handled differently: an empty or failed first page shows the view's NoData or ErrorData state,
 * while a later page keeps its rows and only shows a message.
 */
package com.test.www.module_answer.mvp.presenter;

import com.test.www.module_answer.bean.MySaveAnswerBean;
import com.test.www.module_answer.bean.MySaveAnswerData;
import com.test.www.module_answer.mvp.contranct.AnserListContranct;
import com.test.www.module_answer.mvp.model.AnserListModel;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.http.exception.ApiException;
import com.wb.baselib.http.observer.BaseObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class AnserListPresenter extends AnserListContranct.AnserListPresenter {

    /**
     * The model is created here, so requests can be made as soon as the presenter is constructed.
     */
    public AnserListPresenter(AnserListContranct.AnserListView mView) {
        this.mView = mView;
        mModel=new AnserListModel();
    }

    @Override
    public void getAnswerList(String id, int page) {
        HttpManager.newInstance()
                .commonRequest(mModel.getAnswerList(id, page), new BaseObserver<Result<MySaveAnswerBean>>(AppUtils.getContext()) {
                    @Override
                    public void onSuccess(Result<MySaveAnswerBean> mySaveAnswerBeanResult) {
                        if (mView == null)
                            return;

                        // A null list and an empty list are treated the same way: this page has no
                        // rows.
                        List<MySaveAnswerData> list = mySaveAnswerBeanResult.getData().getList();
                        if (list == null || mySaveAnswerBeanResult.getData().getList().size() == 0) {
                            mView.LoadMore(false);
                            // On page 1 the view shows its no-data state; on any later page the
                            // rows already shown stay and only a message appears.
                            if(page==1)
                            mView.NoData();
                            else
                                mView.showErrorMsg("已经木有数据了！");
                        } else {

                            // Load-more stays on only for a full page: 10 or more rows enable it,
                            // while 7 rows, for example, disable it so the list stops asking for
                            // more.
                            mView.LoadMore(mySaveAnswerBeanResult.getData().getList().size()<10 ? false : true);
                            mView.SuccessIndexItemData(mySaveAnswerBeanResult.getData().getList());
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {
                        if (mView == null)
                            return;
                        // A failure also turns load-more off; page 1 shows the error state and
                        // later pages show a busy message.
                        mView.LoadMore(false);
                        if(page==1)
                            mView.ErrorData();
                        else
                            mView.showErrorMsg("服务器繁忙，请稍后尝试！");
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    @Override
    public void userDoAnswer(String wd_id, String type, String is_praise, String is_collection, int pos) {
        // The loading indicator is shown before the request, and it is closed in both onSuccess
        // and onFail when the view is present.
        mView.showLoadV("请稍后....");
        HttpManager.newInstance()
                .commonRequest(mModel.userDoAnswer(wd_id, type, is_praise, is_collection), new BaseObserver<Result>(AppUtils.getContext()) {
                    @Override
                    public void onSuccess(Result result) {
                        if (mView == null)
                            return;
                        mView.closeLoadV();
                        // Only status 200 updates the row; any other status shows the server's
                        // message and makes no row call.
                        if(result.getStatus()==200){
                            // type "1" goes to doDzAnswer with is_praise, and any other type goes
                            // to doSaveAnswer with is_collection. The flag is true only when it
                            // equals "1", e.g. type "1" with is_praise "0" gives doDzAnswer(pos,
                            // false).
                            if(type.equals("1")){
                                if(is_praise.equals("1"))
                                    mView.doDzAnswer(pos,true);
                                else
                                    mView.doDzAnswer(pos,false);
                            }else{
                                if(is_collection.equals("1"))
                                    mView.doSaveAnswer(pos,true);
                                else
                                    mView.doSaveAnswer(pos,false);
                            }
                        }else
                            mView.showErrorMsg(result.getMsg());
                    }

                    @Override
                    public void onFail(ApiException e) {
                        if (mView == null)
                            return;
                        mView.closeLoadV();
                        mView.showErrorMsg(e.getMessage());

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
