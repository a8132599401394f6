/*
 * Defines the MVP roles for the order screen. The view receives loaded orders, the presenter
 * starts a load, and the model supplies the request as an Observable of the wrapped result. The
 * presenter base is typed on this view and this model.
 */
package com.soldetec.www.moduel_order.mvp.contranct;

import com.soldetec.www.moduel_order.bean.OrderBean;
import com.soldetec.www.moduel_order.bean.OrderData;
import com.wb.baselib.base.mvp.BaseModel;
import com.wb.baselib.base.mvp.BasePreaenter;
import com.wb.baselib.base.mvp.MvpView;
import com.wb.baselib.bean.Result;

import io.reactivex.Observable;

import java.util.List;

/**
 * FileName: OrderContract
 */
public interface OrderContract {
    interface OrderView extends MvpView {
        void SuccessData(List<OrderData> data);

    }

    abstract class OrderPresenter extends BasePreaenter<OrderView, OrderModel> {

        abstract public void getOrderList();
    }

    interface OrderModel extends BaseModel {

        Observable<Result<OrderBean>> getOrderList();
    }
}
