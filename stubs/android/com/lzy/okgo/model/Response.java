// Stand-in for the OkGo library (com.lzy.okgo): the outcome of a request.
package com.lzy.okgo.model;

public class Response<T> {
    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
