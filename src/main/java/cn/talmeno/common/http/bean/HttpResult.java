/*
 * Models the server's common reply and builds local replies in the same shape, so observers handle
 * cached data, converted data and failures through one type. Success depends only on status
 * equalling the text of StatusCode.SUCCESS, and failure text comes from StatusCode.getMessage
 * given the parsed code and the server message.
 */
package cn.talmeno.common.http.bean;

import cn.talmeno.common.http.rx.api.StatusCode;

/**
 * 服务器返回的统一结构：status（数字字符串，"200"为成功）、message、data
 */
public class HttpResult<T> {

    private String status;

    private String message;

    private T data;

    /**
     * 以数据创建一个成功的结果，用于缓存或本地转换后的数据
     */
    public static <T> HttpResult<T> createHttpResultBean(T data) {
        HttpResult<T> httpResult = new HttpResult<>();
        // Stored as text so that isSuccess, which compares strings, recognises it.
        httpResult.status = String.valueOf(StatusCode.SUCCESS);
        httpResult.data = data;
        return httpResult;
    }

    /**
     * 创建一个失败的结果，status需为数字字符串（观察者会parseInt）
     */
    public static <T> HttpResult<T> createErrorHttpResultBean(String status, String message) {
        HttpResult<T> httpResult = new HttpResult<>();
        httpResult.status = status;
        httpResult.message = message;
        return httpResult;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        // The constant is the receiver, so a null status gives false instead of throwing.
        return String.valueOf(StatusCode.SUCCESS).equals(status);
    }

    /**
     * 转换后的提示信息：已知的状态码用固定文字，否则用服务器的message，都没有时为"未知错误"
     */
    public String getFriendlyMsg() {
        int code;
        try {
            code = Integer.parseInt(status);
        } catch (NumberFormatException e) {
            // A missing or non-numeric status matches no known code, so the message passes through.
            code = -1;
        }
        return StatusCode.getMessage(code, message);
    }
}
