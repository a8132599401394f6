/*
 * Contracts for the paged message list. The model fetches one page as an Observable of
 * Result<PageBean>, and the presenter takes a user id and a page number. The view gets each page's
 * messages through setdata, and isLoadData tells it whether further pages are expected.
 */
package com.soldetec.www.module_public.mvp.controller;

import com.soldetec.www.module_public.bean.MessageBean;
import com.soldetec.www.module_public.bean.PageBean;
import com.wb.baselib.base.mvp.BaseModel;
import com.wb.baselib.base.mvp.BasePreaenter;
import com.wb.baselib.base.mvp.MvpView;
import com.wb.baselib.bean.Result;

import io.reactivex.Observable;

import java.util.List;

public interface MessageNotifyController {
    interface MessageNotifyModel extends BaseModel {
        Observable<Result<PageBean>> getMessage(String id, int page);
    }

    interface MessageNotifyView extends MvpView {
        void setdata(List<MessageBean> data);

        void isLoadData(boolean load);
    }

    public abstract class MessageNotifyPresenter extends BasePreaenter<MessageNotifyView, MessageNotifyModel> {
        public abstract void getMessage(String id, int page);
    }
}
