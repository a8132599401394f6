/*
 * Gson fills the fields, so a reply without status reads as 0, which is not the success value 200.
 */
package com.wb.baselib.bean;

/** Reply envelope: {"status":200,"msg":"...","data":{...}}. */
public class Result<T> {
    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
