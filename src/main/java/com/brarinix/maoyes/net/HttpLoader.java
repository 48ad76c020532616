/*
 * Each request method builds an OkGo request tagged with the caller's context. All of them except
 * getWeb end in jsonCallBack, which hands JsonCallBack the bean class and forwards the parsed
 * answer with the request code. The many get and post overloads only fill in null for params,
 * headers or context and 0 for the request code, then delegate to the full form. Failures reach
 * the caller's onError as a message chosen by ExceptionHandle.
 */
package com.brarinix.maoyes.net;

import android.content.Context;

import com.brarinix.maoyes.interfaces.IResponse;
import com.sollalor.network.errorhandler.ExceptionHandle;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import okhttp3.RequestBody;

/**
 * The app's requests to its backend. Answers are parsed into the given bean and handed to the
 * callback on the main thread, with the caller's request code.
 */
public class HttpLoader {
    /**
     * Where the backend is: the system property "maoyes.server", else the production host.
     */
    public static final String SERVER = System.getProperty("maoyes.server", "https://shop-platform.example");
    //商品服务
    public static final String BASE_URL_2 = SERVER + "/commodity";
    //应用服务
    public static final String BASE_URL_3 = SERVER + "/app";

    /**
     * requestCode echoes the value passed with the request, and is 0 for overloads that take none.
     */
    public interface HttpEntityCallback {
        void onSuccess(IResponse response, int requestCode);

        void onError(String errorMsg);
    }

    /**
     * Request code 0; a caller that shares one callback across several requests can use the
     * overload with a code to tell the answers apart.
     */
    public static void get(String url, HttpParams params, HttpHeaders headers, Context context, Class<? extends IResponse> clazz, HttpEntityCallback callback) {
        get(url, params, headers, context, clazz, callback, 0);
    }

    /**
     * The context becomes the OkGo tag; the overloads without a context pass null here.
     */
    public static void get(String url, HttpParams params, HttpHeaders headers, Context context, Class<? extends IResponse> clazz, HttpEntityCallback callback, int requestCode) {
        OkGo.<IResponse>get(url).tag(context).params(params).headers(headers).execute(jsonCallBack(clazz, callback, requestCode));
    }

    public static void get(String url, HttpParams params, HttpHeaders headers, Class<? extends IResponse> clazz, HttpEntityCallback callback) {
        get(url, params, headers, null, clazz, callback, 0);
    }

    public static void get(String url, HttpHeaders headers, Context context, Class<? extends IResponse> clazz, HttpEntityCallback callback) {
        get(url, null, headers, context, clazz, callback, 0);
    }

    public static void get(String url, HttpHeaders headers, Class<? extends IResponse> clazz, HttpEntityCallback callback) {
        get(url, null, headers, null, clazz, callback, 0);
    }

    public static void get(String url, HttpParams params, Context context, Class<? extends IResponse> clazz, HttpEntityCallback callback) {
        get(url, params, null, context, clazz, callback, 0);
    }

    public static void get(String url, HttpParams params, Context context, Class<? extends IResponse> clazz, HttpEntityCallback callback, int requestCode) {
        get(url, params, null, context, clazz, callback, requestCode);
    }

    public static void get(String url, HttpParams params, Class<? extends IResponse> clazz, HttpEntityCallback callback) {
        get(url, params, null, null, clazz, callback, 0);
    }

    /**
     * For answers that carry HTML: parsed without stripping backslashes.
     */
    @SuppressWarnings("unchecked")
    public static void getWeb(String url, HttpParams params, HttpHeaders headers, Context context, Class<? extends IResponse> clazz, final HttpEntityCallback callback) {
        // This has the same shape as jsonCallBack but goes through JsonWebCallBack, and since no
        // request code is taken, success always reports 0.
        OkGo.<IResponse>get(url).tag(context).params(params).headers(headers).execute(new JsonWebCallBack<IResponse>((Class<IResponse>) clazz) {
            @Override
            public void onSuccess(Response<IResponse> response) {
                callback.onSuccess(response.body(), 0);
            }

            @Override
            public void onError(Response<IResponse> response) {
                callback.onError(message(response));
            }
        });
    }

    /**
     * The body is sent as given through upRequestBody, so its own media type, such as JSON,
     * decides how the server reads it.
     */
    public static void post(String url, Context context, HttpHeaders headers, RequestBody body, Class<? extends IResponse> clazz, HttpEntityCallback callback, int requestCode) {
        OkGo.<IResponse>post(url).tag(context).headers(headers).upRequestBody(body).execute(jsonCallBack(clazz, callback, requestCode));
    }

    /**
     * Without a context, the request goes out with a null tag.
     */
    public static void post(String url, HttpHeaders headers, RequestBody body, Class<? extends IResponse> clazz, HttpEntityCallback callback, int requestCode) {
        post(url, null, headers, body, clazz, callback, requestCode);
    }

    public static void post(String url, Context context, RequestBody body, Class<? extends IResponse> clazz, HttpEntityCallback callback, int requestCode) {
        post(url, context, null, body, clazz, callback, requestCode);
    }

    /**
     * Sends the params as a form.
     */
    public static void post(String url, Context context, HttpParams params, Class<? extends IResponse> clazz, HttpEntityCallback callback, int requestCode) {
        // The params go to the params-and-headers form with no headers; note that here the context
        // comes before the params, unlike the body overloads.
        post(url, context, params, null, clazz, callback, requestCode);
    }

    public static void post(String url, Context context, HttpParams params, HttpHeaders headers, Class<? extends IResponse> clazz, HttpEntityCallback callback, int requestCode) {
        OkGo.<IResponse>post(url).tag(context).params(params).headers(headers).execute(jsonCallBack(clazz, callback, requestCode));
    }

    @SuppressWarnings("unchecked")
    private static AbsCallback<IResponse> jsonCallBack(Class<? extends IResponse> clazz, final HttpEntityCallback callback, final int requestCode) {
        // The unchecked cast lets one JsonCallBack<IResponse> carry any subclass; the caller casts
        // the answer back, as MineFragment does with BaseInfoBean.
        return new JsonCallBack<IResponse>((Class<IResponse>) clazz) {
            @Override
            public void onSuccess(Response<IResponse> response) {
                callback.onSuccess(response.body(), requestCode);
            }

            @Override
            public void onError(Response<IResponse> response) {
                callback.onError(message(response));
            }
        };
    }

    /**
     * The exception stored on the failed response is classified, for example a
     * SocketTimeoutException becomes the timeout message.
     */
    private static String message(Response<IResponse> response) {
        return ExceptionHandle.handleException(response.getException()).message;
    }
}
