// Stand-in for OkGo's com.lzy.okgo.model.Response (OkGo is not served by any registry here):
// the converted body of a call, or the exception that ended it.
package com.lzy.okgo.model;

public class Response<T> {
    private final T body;
    private final Throwable exception;

    public Response(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }
}
