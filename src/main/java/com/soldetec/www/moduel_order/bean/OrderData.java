/*
 * Carries one order's six text fields, with order_price kept as a string, between components
 * through an Android Parcel. A Parcel stores values by position, not by name. So writeToParcel and
 * the Parcel constructor must both use the same order: shop, created_at, pay_states, order_price,
 * order_number, shop_img. CREATOR rebuilds instances from that stream.
 */
package com.soldetec.www.moduel_order.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One order of the list. order_price is in cents.
 */
public class OrderData implements Parcelable {
    private String shop;
    private String created_at;
    private String pay_states;
    private String order_price;
    private String order_number;
    private String shop_img;

    public String getShop() {
        return shop;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getPay_states() {
        return pay_states;
    }

    public String getOrder_price() {
        return order_price;
    }

    public String getOrder_number() {
        return order_number;
    }

    public String getShop_img() {
        return shop_img;
    }

    @Override
    public int describeContents() {
        // Only strings are written and no file descriptors, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shop);
        dest.writeString(created_at);
        dest.writeString(pay_states);
        dest.writeString(order_price);
        dest.writeString(order_number);
        dest.writeString(shop_img);
    }

    public OrderData() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. A new field must be added at the
     * same position in both methods, or every later value shifts into the wrong field.
     */
    protected OrderData(Parcel in) {
        shop = in.readString();
        created_at = in.readString();
        pay_states = in.readString();
        order_price = in.readString();
        order_number = in.readString();
        shop_img = in.readString();
    }

    public static final Creator<OrderData> CREATOR = new Creator<OrderData>() {
        @Override
        public OrderData createFromParcel(Parcel source) {
            return new OrderData(source);
        }

        @Override
        public OrderData[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Parcelable contract expects.
            return new OrderData[size];
        }
    };
}
