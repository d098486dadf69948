/*
 * Holds a reply's code and data; both are nullable references, so an absent field reads null.
 */
package com.model.base.bean;

/**
 * Server answer envelope: {"code": int, "data": {...}}.
 */
public class BaseBean<T> {
    public Integer code;
    public T data;

    public Integer getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
