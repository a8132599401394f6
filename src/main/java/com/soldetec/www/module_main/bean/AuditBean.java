/*
 * Holds the two string fields of the version-check response and lets them pass between Android
 * components as a Parcelable.
 */
package com.soldetec.www.module_main.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AuditBean implements Parcelable {

    private String states;
    private String bundleId;

    public String getStates() {
        return states;
    }

    public void setStates(String states) {
        this.states = states;
    }

    public String getBundleId() {
        return bundleId;
    }

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.states);
        dest.writeString(this.bundleId);
    }

    public AuditBean() {
    }

    protected AuditBean(Parcel in) {
        this.states = in.readString();
        this.bundleId = in.readString();
    }

    /**
     * Android looks up this public static field by its name to rebuild instances from a Parcel.
     */
    public static final Creator<AuditBean> CREATOR = new Creator<AuditBean>() {
        @Override
        public AuditBean createFromParcel(Parcel source) {
            return new AuditBean(source);
        }

        @Override
        public AuditBean[] newArray(int size) {
            return new AuditBean[size];
        }
    };
}
