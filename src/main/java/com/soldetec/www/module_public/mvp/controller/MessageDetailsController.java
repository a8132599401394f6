/*
 * Contracts for the message-details screen: the model returns the detail wrapped in Result as an
 * Observable, the view receives a bean through setData, and concrete presenters implement
 * getMessageDetails between them.
 */
package com.soldetec.www.module_public.mvp.controller;

import com.soldetec.www.module_public.bean.MessageDetailsBean;
import com.wb.baselib.base.mvp.BaseModel;
import com.wb.baselib.base.mvp.BasePreaenter;
import com.wb.baselib.base.mvp.BaseView;
import com.wb.baselib.bean.Result;

import io.reactivex.Observable;

public interface MessageDetailsController {
    interface MessageDetailsModel extends BaseModel {
        Observable<Result<MessageDetailsBean>> getMessageDetails(int id);
    }

    interface MessageDetailsView extends BaseView {
        void setData(MessageDetailsBean data);
    }

    public abstract class MessageDetailsPresenter extends BasePreaenter<MessageDetailsView, MessageDetailsModel> {
        public abstract void getMessageDetails(int id);
    }
}
