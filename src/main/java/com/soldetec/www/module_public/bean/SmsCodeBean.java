/*
 * Declares no fields, so an instance carries no data.
 */
package com.soldetec.www.module_public.bean;

public class SmsCodeBean {
}
