/*
 * Handles push callbacks from the Alibaba Cloud push SDK. onNotification records each notification
 * in the ACache entry under model, a JSON object that maps the notification id to its push_user
 * and content. onNotificationOpened parses the extras JSON, looks that id up in the same cache
 * entry, and for type login_out starts MainActivity in a new task with push_user and content as
 * extras. The other callbacks only log.
 */
package com.brarinix.maoyes.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.brarinix.maoyes.activity.MainActivity;
import com.brarinix.maoyes.utils.ACache;

import java.util.HashMap;
import java.util.Map;

public class AliMessageReceiver extends MessageReceiver {
    // 消息接收部分的LOG_TAG
    public static final String REC_TAG = "receiver";


    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        Log.e("收到通知", "Receive notification, title: " + title + ", summary: " + summary + ", extraMap: " + extraMap);
        // A notification without this id extra is dropped before anything is cached; extraMap is
        // read here first, so it must not be null.
        String id = extraMap.get("_ALIYUN_NOTIFICATION_ID_");
        if (id == null) {
            return;
        }
        ACache cache = ACache.get(context);
        String json = cache.getAsString(JPUSH_MODEL);
        // On first use the cache starts from an empty HashMap's toString(), "{}", which parses as
        // an empty JSON object; the current notification is then stored in it.
        if (json == null || "".equals(json)) {
            json = new HashMap<String, Map>().toString();
        }
        JSONObject jsonObject = JSON.parseObject(json);
        // Each id is stored once, so a repeated notification keeps the push_user and content it
        // first arrived with.
        if (!jsonObject.containsKey(id)) {
            Map<String, String> map = new HashMap<>();
            map.put("push_user", extraMap.get("push_user"));
            map.put("content", extraMap.get("content"));
            jsonObject.put(id, map);
            // The whole object is rewritten on each new id; this class never removes entries, so
            // it grows by one per distinct id.
            cache.put(JPUSH_MODEL, jsonObject.toString());
        }
        Bundle bundle = new Bundle();
        bundle.putString("push_user", extraMap.get("push_user"));
        bundle.putString("content", extraMap.get("content"));
        if (extraMap != null && !extraMap.isEmpty()) {
            try {
                // Concatenation turns a missing type into the text null, which matches no case
                // instead of making the switch throw on a null string.
                String type = "" + extraMap.get(JPUSH_TYPE);
                switch (type) {
                    case "login_out":
                        break;
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Instance fields holding the cache key and the extras field name; both notification callbacks
     * read them.
     */
    String JPUSH_MODEL = "model";
    String JPUSH_TYPE = "type";

    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        Log.e("MyMessageReceiver", "onMessage, messageId: " + cPushMessage.getMessageId() + ", title: " + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
    }

    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        Log.e("点击通知", "onNotificationOpened, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap);
        // Here the extras arrive as one JSON string, not the map onNotification receives.
        JSONObject jsonObject = JSON.parseObject(extraMap);
        // A missing id becomes the text null, which finds no cached entry.
        String id = ("" + jsonObject.get("_ALIYUN_NOTIFICATION_ID_"));
        String json = ACache.get(context).getAsString(JPUSH_MODEL);
        JSONObject object = JSON.parseObject(json);
        // the cache may be empty if no notification was stored yet
        Map map = object == null ? null : (Map) object.get(id);
        Bundle bundle = new Bundle();
        // Missing fields become the text null in the extras rather than being left out.
        bundle.putString("push_user", "" + jsonObject.get("push_user"));
        bundle.putString("content", "" + jsonObject.get("content"));
        if (jsonObject != null && !jsonObject.isEmpty()) {
            // Only login_out leads to an action; any other type, or none, does nothing.
            String type = "" + jsonObject.get(JPUSH_TYPE);
            switch (type) {
                case "login_out":
                    Intent intent = new Intent(context, MainActivity.class);
                    // It is required to start an activity from a receiver context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    break;
            }
        }
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        Log.e("MyMessageReceiver", "onNotificationClickedWithNoAction, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap);
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        Log.e("MyMessageReceiver", "onNotificationReceivedInApp, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap + ", openType:" + openType + ", openActivity:" + openActivity + ", openUrl:" + openUrl);
    }

    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        Log.e("MyMessageReceiver", "onNotificationRemoved");
    }
}
