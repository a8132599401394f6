package com.soldetec.www.module_usering.bean;

/**
 * The profile as stored by the server after an update; img is the avatar URL.
 */
public class UserBean {
    private String user_nickname;
    private String sex;
    private String signature;
    private String city;
    private String birthday;
    private String img;

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getSex() {
        return sex;
    }

    public String getSignature() {
        return signature;
    }

    public String getCity() {
        return city;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getImg() {
        return img;
    }
}
