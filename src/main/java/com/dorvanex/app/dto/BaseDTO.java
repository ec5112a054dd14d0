/*
 * Holds the message, status and code fields shared by response bodies, and offers two static
 * helpers that turn a JSON string into an object through Gsons. When parsing fails, they log the
 * error and return null instead of throwing.
 */
package com.dorvanex.app.dto;

import android.util.Log;

import io.galvafen.utils.util.gson.Gsons;

import java.lang.reflect.Type;

public class BaseDTO {
    private String message;
    private String status;
    private String code;

    /**
     * 解析Entity ,自己处理异常
     */
    public static <V> V parse(String body, Class<V> clazz) {
        V v;
        try {
            // Any exception from Gsons is logged under the HttpResponse tag and becomes a null
            // return, so callers must null-check the result.
            v = Gsons.fromJson(body, clazz);
        } catch (Exception e) {
            Log.e("HttpResponse", "entity error.", e);
            return null;
        }
        return v;
    }

    /**
     * 解析Entity ,自己处理异常
     *
     * @param type 类型
     */
    public static <V> V parse(String body, Type type) {
        V t;
        try {
            // Unlike the Class overload, a Type can describe a generic target such as a
            // parameterized list, which a plain Class cannot carry.
            t = Gsons.fromJson(body, type);
        } catch (Exception e) {
            Log.e("HttpResponse", "entity error.", e);
            return null;
        }
        return t;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    @Override
    public String toString() {
        return "BaseDTO{" +
                "message='" + message + '\'' +
                ", status='" + status + '\'' +
                ", code='" + code + '\'' +
                '}';
    }
}
