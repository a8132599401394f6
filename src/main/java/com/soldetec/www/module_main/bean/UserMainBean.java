package com.soldetec.www.module_main.bean;

/**
 * One entry of the profile menu: icon, name, an optional extra text and the route it opens
 * (none for entries matched by name).
 */
public class UserMainBean {
    private int resIcon;
    private String resName;
    private String resExt;
    private String path;

    public UserMainBean(int resIcon, String resName, String resExt, String path) {
        this.resIcon = resIcon;
        this.resName = resName;
        this.resExt = resExt;
        this.path = path;
    }

    public UserMainBean(int resIcon, String resName, String resExt) {
        this(resIcon, resName, resExt, null);
    }

    public int getResIcon() {
        return resIcon;
    }

    public String getResName() {
        return resName;
    }

    public String getResExt() {
        return resExt;
    }

    public String getPath() {
        return path;
    }
}
