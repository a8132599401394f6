/*
 * Plain data holder for the logged-in user's profile and remember_token, with getters only and
 * every field a String, so values such as sex or status arrive as text.
 */
package com.soldetec.www.module_public.bean;

/**
 * The user returned by the login call.
 */
public class LoginBean {
    /**
     * No setters exist; fields stay null unless set by reflection.
     */
    private String id;
    private String avatar;
    private String birthday;
    private String city;
    private String status;
    private String signature;
    private String user_nickname;
    private String mobile;
    private String sex;
    private String remember_token;

    public String getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public String getStatus() {
        return status;
    }

    public String getSignature() {
        return signature;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSex() {
        return sex;
    }

    public String getRemember_token() {
        return remember_token;
    }
}
