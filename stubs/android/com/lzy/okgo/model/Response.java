// Stand-in for the OkGo library (com.lzy.okgo): the outcome of a request.
package com.lzy.okgo.model;

public class Response<T> {
    private final T body;
    private final int code;
    private final Throwable exception;

    public Response(T body, int code, Throwable exception) {
        this.body = body;
        this.code = code;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    //HTTP status, 0 when no response came
    public int code() {
        return code;
    }

    public Throwable getException() {
        return exception;
    }
}
