// Stand-in for com.alibaba.sdk.android.push.MessageReceiver (Aliyun push SDK, which no registry here
// serves): a BroadcastReceiver that turns push broadcasts into the protected on... hooks. The real wire
// format is not known here, so this stand-in reads these plain intent extras (all Strings unless noted):
//
//   action "com.alibaba.sdk.android.push.RECEIVE", extra "type":
//     "notification"        -> onNotification(title, summary, map of extraMap)
//     "message"             -> onMessage(new CPushMessage(messageId, title, content))
//     "notification_in_app" -> onNotificationReceivedInApp(title, summary, map of extraMap,
//                              int extra "openType" (default 0), openActivity, openUrl)
//   action "com.alibaba.push2.action.NOTIFICATION_OPENED":
//     boolean extra "noAction" false/absent -> onNotificationOpened(title, summary, extraMap)
//     boolean extra "noAction" true         -> onNotificationClickedWithNoAction(title, summary, extraMap)
//   action "com.alibaba.push2.action.NOTIFICATION_REMOVED" -> onNotificationRemoved(messageId)
//
// extraMap is a JSON object string, e.g. {"_ALIYUN_NOTIFICATION_ID_":"7","type":"login_out"}. Hooks
// taking a Map get its members as Strings (never null; empty when the extra is missing or not valid
// JSON); hooks taking a String get the extra as sent, or "{}" when missing.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {

    static final String ACTION_RECEIVE = "com.alibaba.sdk.android.push.RECEIVE";
    static final String ACTION_OPENED = "com.alibaba.push2.action.NOTIFICATION_OPENED";
    static final String ACTION_REMOVED = "com.alibaba.push2.action.NOTIFICATION_REMOVED";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        String title = intent.getStringExtra("title");
        String summary = intent.getStringExtra("summary");
        String extraMap = intent.getStringExtra("extraMap");
        switch (intent.getAction()) {
            case ACTION_RECEIVE: {
                String type = intent.getStringExtra("type");
                if ("notification".equals(type)) {
                    onNotification(context, title, summary, toMap(extraMap));
                } else if ("message".equals(type)) {
                    onMessage(context, new CPushMessage(intent.getStringExtra("messageId"), title,
                            intent.getStringExtra("content")));
                } else if ("notification_in_app".equals(type)) {
                    onNotificationReceivedInApp(context, title, summary, toMap(extraMap),
                            intent.getIntExtra("openType", 0), intent.getStringExtra("openActivity"),
                            intent.getStringExtra("openUrl"));
                }
                break;
            }
            case ACTION_OPENED: {
                String json = extraMap == null ? "{}" : extraMap;
                if (intent.getBooleanExtra("noAction", false)) {
                    onNotificationClickedWithNoAction(context, title, summary, json);
                } else {
                    onNotificationOpened(context, title, summary, json);
                }
                break;
            }
            case ACTION_REMOVED:
                onNotificationRemoved(context, intent.getStringExtra("messageId"));
                break;
            default:
                break;
        }
    }

    private static Map<String, String> toMap(String json) {
        Map<String, String> map = new HashMap<>();
        if (json == null || json.isEmpty()) {
            return map;
        }
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.isNull(key) ? null : object.optString(key));
            }
        } catch (JSONException e) {
            map.clear();
        }
        return map;
    }

    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
    }

    protected void onMessage(Context context, CPushMessage message) {
    }

    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
    }

    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
    }

    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap,
                                               int openType, String openActivity, String openUrl) {
    }

    protected void onNotificationRemoved(Context context, String messageId) {
    }
}
