/*
 * Relative endpoint paths used by HttpApiService. MESSAGE and MESSAGEDETAILS are prefixes that the
 * service completes with id and page placeholders.
 */
package com.soldetec.www.module_public.config;

public interface HttpUrlConfig {
    //登录
    String LOGIN = "api/app/login";
    //消息通知
    String MESSAGE = "api/app/message/";
    //查看单条消息
    String MESSAGEDETAILS = "api/app/message/getone/m_id";
    //注册
    String REGISTER = "api/app/register";
    //获取验证码
    String SMSCODE = "api/app/getsmscode";
    //获取密码
    String GETNEWPSD = "api/app/getpassword";
}
