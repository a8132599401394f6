/*
 * A Parcelable holder for the orders returned by the order list call, read and written through
 * getData and setData. writeToParcel and the Parcel constructor must stay in step. Both handle the
 * list as one typed list that is rebuilt with OrderData.CREATOR.
 */
package com.soldetec.www.moduel_order.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderBean implements Parcelable {
    private List<OrderData> order_data;

    public List<OrderData> getData() {
        return order_data;
    }

    public void setData(List<OrderData> order_data) {
        this.order_data = order_data;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(order_data);
    }

    public OrderBean() {
    }

    protected OrderBean(Parcel in) {
        this.order_data = in.createTypedArrayList(OrderData.CREATOR);
    }

    /**
     * Android uses this to rebuild instances from a Parcel.
     */
    public static final Creator<OrderBean> CREATOR = new Creator<OrderBean>() {
        @Override
        public OrderBean createFromParcel(Parcel source) {
            return new OrderBean(source);
        }

        @Override
        public OrderBean[] newArray(int size) {
            return new OrderBean[size];
        }
    };
}
