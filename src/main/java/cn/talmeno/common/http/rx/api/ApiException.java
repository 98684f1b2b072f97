/*
 * Carries a failed reply's status text and message through Rx error paths, where HttpSubscriber
 * turns them back into a failed HttpResult.
 */
package cn.talmeno.common.http.rx.api;

/**
 * 接口返回失败时抛出的异常，携带服务器的状态码（数字字符串）和给用户看的信息
 */
public class ApiException extends RuntimeException {

    private String code;

    public ApiException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
