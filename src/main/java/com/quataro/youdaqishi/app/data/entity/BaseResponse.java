/*
 * A read-only holder for one response. getData returns the T the caller asked for, and isSuccess
 * is its only logic.
 */
package com.quataro.youdaqishi.app.data.entity;

/**
 * The server's wrapper for every response: {"code":int, "msg":String, "error":String, "data":T}.
 * Code 10000 is success and 20001 an expired login.
 */
public class BaseResponse<T> {

    private int code;
    private String msg;
    private String error;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getError() {
        return error;
    }

    public T getData() {
        return data;
    }

    /**
     * Same test as ResponseUtils.isSuccess: code 10000.
     */
    public boolean isSuccess() {
        // Every other code, 20001 included, counts as failure here, so callers must test for an
        // expired login on their own.
        return code == 10000;
    }
}
