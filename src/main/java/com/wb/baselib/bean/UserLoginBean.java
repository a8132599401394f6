/*
 * Plain string holder that Gson serializes whole; the field names are the stored JSON keys, so
 * renaming one loses the value already saved under the old name.
 */
package com.wb.baselib.bean;

/** The logged-in user, kept by AppLoginUserInfoUtils. */
public class UserLoginBean {
    /**
     * Nothing here checks a field, so a bean with every field null still serializes to {} and is
     * saved.
     */
    private String uid;
    private String userAval;
    private String userNiceName;
    private String userSex;
    private String userBri;
    private String userClass;
    private String userExt;
    private String userPwd;
    private String userAcc;
    private String userPhone;
    private String userToken;

    /**
     * Accessors read and write the fields untouched; a field absent from the saved JSON reads as
     * null.
     */
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getUserAval() { return userAval; }
    public void setUserAval(String userAval) { this.userAval = userAval; }
    public String getUserNiceName() { return userNiceName; }
    public void setUserNiceName(String userNiceName) { this.userNiceName = userNiceName; }
    public String getUserSex() { return userSex; }
    public void setUserSex(String userSex) { this.userSex = userSex; }
    public String getUserBri() { return userBri; }
    public void setUserBri(String userBri) { this.userBri = userBri; }
    public String getUserClass() { return userClass; }
    public void setUserClass(String userClass) { this.userClass = userClass; }
    public String getUserExt() { return userExt; }
    public void setUserExt(String userExt) { this.userExt = userExt; }
    public String getUserPwd() { return userPwd; }
    public void setUserPwd(String userPwd) { this.userPwd = userPwd; }
    public void setUserAcc(String userAcc) { this.userAcc = userAcc; }
    public String getUserPhone() { return userPhone; }
    public void setUserPhone(String userPhone) { this.userPhone = userPhone; }
    public String getUserToken() { return userToken; }
    public void setUserToken(String userToken) { this.userToken = userToken; }
}
