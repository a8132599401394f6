package com.soldetec.www.module_public.mvp.model;

import com.soldetec.www.module_public.bean.PageBean;
import com.soldetec.www.module_public.config.HttpApiService;
import com.soldetec.www.module_public.mvp.controller.MessageNotifyController;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;

import io.reactivex.Observable;

public class MessageNotifyModel implements MessageNotifyController.MessageNotifyModel {

    /**
     * page is the page number placed in the request path. The presenter treats 1 as the first page.
     */
    @Override
    public Observable<Result<PageBean>> getMessage(String id,int page) {
        return HttpManager.newInstance().getService(HttpApiService.class).getMessage(id,page);
    }
}
