/*
 * Holds one page of messages from the message list request, together with a total count and the
 * current page as a string, and can be passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the fields in the same order: total, then
 * current_page, then list.
 */
package com.soldetec.www.module_public.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PageBean implements Parcelable {

    /**
     * Rebuilds a PageBean through the protected Parcel constructor. newArray only allocates an
     * empty array of the requested size.
     */
    public static final Creator<PageBean> CREATOR = new Creator<PageBean>() {
        @Override
        public PageBean createFromParcel(Parcel in) {
            return new PageBean(in);
        }

        @Override
        public PageBean[] newArray(int size) {
            return new PageBean[size];
        }
    };
    private List<MessageBean> list;
    private int total;
    private String current_page;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(String current_page) {
        this.current_page = current_page;
    }

    public List<MessageBean> getList() {
        return list;
    }

    public void setList(List<MessageBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        dest.writeString(this.current_page);
        dest.writeList(this.list);
    }

    public PageBean() {
    }

    protected PageBean(Parcel in) {
        this.total = in.readInt();
        this.current_page = in.readString();
        // A new ArrayList is created before readList, because readList fills an existing list. The
        // MessageBean class loader lets the parcel rebuild the list's elements.
        this.list = new ArrayList<MessageBean>();
        in.readList(this.list, MessageBean.class.getClassLoader());
    }
}
