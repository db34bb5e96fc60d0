package com.tornenor.wuxian.browser.data.http.subscriber;

/**
 * A failed request: the server's error code, or NETWORK_ERROR when no answer could be read.
 */
public class ApiException extends Exception {
    /**
     * Negative, so it is never taken for an HTTP status code.
     */
    public static final int NETWORK_ERROR = -1;
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "ApiException{code=" + code + ", message=" + getMessage() + "}";
    }
}
