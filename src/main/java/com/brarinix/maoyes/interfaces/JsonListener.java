/*
 * Declares a callback that receives the server's JSON object after a successful request and may
 * throw JSONException.
 */
package com.brarinix.maoyes.interfaces;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonListener {
    /**
     * 网络请求成功，回调处理数据
     * @param jsonObject 服务器返回的jsonObject
     */
    void onHttpSuccess(JSONObject jsonObject) throws JSONException;
}
