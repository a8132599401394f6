/*
 * Builds the order list request. The logged-in user's uid is sent as the user_id form field, and
 * the Observable comes from the Retrofit service held by HttpManager.
 */
package com.soldetec.www.moduel_order.mvp.model;

import com.soldetec.www.moduel_order.api.OrderApiService;
import com.soldetec.www.moduel_order.bean.OrderBean;
import com.soldetec.www.moduel_order.mvp.contranct.OrderContract;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.user.AppLoginUserInfoUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * FileName: OrderModel
 */
public class OrderModel implements OrderContract.OrderModel{
    @Override
    public Observable<Result<OrderBean>> getOrderList() {
        Map<String,String> maps=new HashMap<String,String>();
        // A logged-in user must be available here, because the request is only built at this
        // point. It runs when the returned Observable is subscribed to.
        maps.put("user_id",AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid());

        return HttpManager.newInstance().getService(OrderApiService.class).getOrderListData(maps);
    }
}
