// Stand-in for OkGo's GetRequest (OkGo is not served by any registry here): params go in the query.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import okhttp3.HttpUrl;
import okhttp3.RequestBody;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected RequestBody body() {
        return null;
    }

    @Override
    protected HttpUrl requestUrl() {
        return httpUrl();
    }
}
