/*
 * Reads the response body, rewrites it, parses it into the given class and closes the response,
 * like JsonCallBack but keeping backslashes.
 */
package com.brarinix.maoyes.net;

import android.util.Log;

import com.lzy.okgo.callback.AbsCallback;
import com.brarinix.maoyes.utils.JsonUtils;

import java.io.StringReader;

import okhttp3.Response;

public abstract class JsonWebCallBack<T> extends AbsCallback<T> {

    private Class<T> clazz;

    public JsonWebCallBack(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {

        String result = response.body().string();
        // Only the quotes around embedded objects are removed, so {"d":"{\"a\":1}"} becomes
        // {"d":{\"a\":1}} with its backslashes still in place.
        result = result.replace("\"{", "{").replace("}\"", "}");
        Log.d("-----------", result);
        T entity = JsonUtils.toEntity(new StringReader(result), clazz);
        response.close();
        return entity;

    }
}
