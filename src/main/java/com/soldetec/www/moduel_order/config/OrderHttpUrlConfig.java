/*
 * Holds the relative path of the order list endpoint used by the Retrofit service.
 */
package com.soldetec.www.moduel_order.config;

public interface OrderHttpUrlConfig {
    /**
     * 订单列表
     **/
    String ORDERLIST = "api/order";


}
