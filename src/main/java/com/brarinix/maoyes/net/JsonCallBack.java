package com.brarinix.maoyes.net;

import android.util.Log;

import com.lzy.okgo.callback.AbsCallback;
import com.brarinix.maoyes.utils.JsonUtils;

import java.io.StringReader;

import okhttp3.Response;

/**
 * IResponse here is a type variable, not the interface of the same name.
 */
public abstract class JsonCallBack<IResponse> extends AbsCallback<IResponse> {

    private Class<IResponse> clazz;

    public JsonCallBack(Class<IResponse> clazz) {
        this.clazz = clazz;
    }

    @Override
    public IResponse convertResponse(Response response) throws Throwable {

        String result = response.body().string();
        result = result.replace("\\", "").replace("\"{", "{").replace("}\"", "}");
        Log.d("-----------", result);
        IResponse entity = JsonUtils.toEntity(new StringReader(result), clazz);
        response.close();
        return entity;

    }
}
