package com.dalmelor.exchanges.beans;

/**
 * Envelope of every server reply: {"code":200,"message":"...","data":...}. Code 200 means
 * success; any other code carries the reason in message, and data may then be null.
 *
 * @param <T> the shape of data, which differs per endpoint
 */
public class BaseResult<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
