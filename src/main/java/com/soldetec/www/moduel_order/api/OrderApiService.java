/*
 * A Retrofit interface that posts the given parameters as a form-encoded body to the order list
 * path. It returns an RxJava Observable of the wrapped OrderBean.
 */
package com.soldetec.www.moduel_order.api;

import com.soldetec.www.moduel_order.bean.OrderBean;
import com.soldetec.www.moduel_order.config.OrderHttpUrlConfig;
import com.wb.baselib.bean.Result;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OrderApiService {


    @FormUrlEncoded
    @POST(OrderHttpUrlConfig.ORDERLIST)
    Observable<Result<OrderBean>> getOrderListData(@FieldMap Map<String, String> params);
}
