package com.wb.rxbus.taskBean;

/** Login / account event posted on the RxBus; loginType tells what happened. */
public class RxLoginBean {
    private int loginType;

    public RxLoginBean(int loginType) {
        this.loginType = loginType;
    }

    public int getLoginType() {
        return loginType;
    }
}
