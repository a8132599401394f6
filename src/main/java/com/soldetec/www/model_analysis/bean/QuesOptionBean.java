package com.soldetec.www.model_analysis.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 试题选项：answer 为选项名(A、B…)，content 为选项内容
 */
public class QuesOptionBean implements Parcelable {
    private String content;
    private String answer;

    public String getContent() { return content; }

    public String getAnswer() { return answer; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeString(this.answer);
    }

    protected QuesOptionBean(Parcel in) {
        this.content = in.readString();
        this.answer = in.readString();
    }

    public static final Creator<QuesOptionBean> CREATOR = new Creator<QuesOptionBean>() {
        @Override
        public QuesOptionBean createFromParcel(Parcel source) { return new QuesOptionBean(source); }

        @Override
        public QuesOptionBean[] newArray(int size) { return new QuesOptionBean[size]; }
    };
}
