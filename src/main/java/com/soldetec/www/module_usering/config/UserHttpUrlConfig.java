/*
 * Holds one relative request path, with no leading slash.
 */
package com.soldetec.www.module_usering.config;

public interface UserHttpUrlConfig {
    //修改个人信息
    String EDITUSER = "api/app/edituser";
}
