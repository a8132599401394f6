/*
 * Implements the message-details model by delegating straight to the HttpApiService call for the
 * given id, adding no caching or mapping of its own.
 */
package com.soldetec.www.module_public.mvp.model;

import com.soldetec.www.module_public.bean.MessageDetailsBean;
import com.soldetec.www.module_public.config.HttpApiService;
import com.soldetec.www.module_public.mvp.controller.MessageDetailsController;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;

import io.reactivex.Observable;

public class MessageDetailsModel implements MessageDetailsController.MessageDetailsModel {

    @Override
    public Observable<Result<MessageDetailsBean>> getMessageDetails(int id) {
        // The Result wrapper is returned unchanged, so callers check it themselves.
        return HttpManager.newInstance().getService(HttpApiService.class).getMessageDetails(id);
    }
}
