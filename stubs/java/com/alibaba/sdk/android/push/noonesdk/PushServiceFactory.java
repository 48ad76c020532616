// Stand-in for the Aliyun mobile push SDK (com.alibaba.sdk.android.push), which no registry here serves.
// It keeps the device's registration, aliases, tags and channel state on this machine and sends nothing off it.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class PushServiceFactory {
    private static LocalPushService service;

    /**
     * The context is ignored here, while the Aliyun SDK uses it to set up its push service.
     */
    public static void init(Context context) {
        service = new LocalPushService();
    }

    public static CloudPushService getCloudPushService() {
        if (service == null) {
            throw new IllegalStateException("PushServiceFactory.init was not called");
        }
        return service;
    }

    static class LocalPushService implements CloudPushService {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private String deviceId;
        private boolean channelOn = true;
        private final Set<String> aliases = new LinkedHashSet<>();
        private final Set<String> tags = new LinkedHashSet<>();

        private void answer(final CommonCallback callback, final String response) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (deviceId == null) {
                        callback.onFailed("NOT_REGISTERED", "register first");
                    } else {
                        callback.onSuccess(response);
                    }
                }
            });
        }

        @Override
        public void register(Context context, final CommonCallback callback) {
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString().replace("-", "");
            }
            answer(callback, deviceId);
        }

        @Override
        public String getDeviceId() {
            return deviceId;
        }

        @Override
        public void checkPushChannelStatus(CommonCallback callback) {
            answer(callback, channelOn ? "on" : "off");
        }

        @Override
        public void bindTag(int target, String[] tags, String alias, CommonCallback callback) {
            for (String tag : tags) {
                this.tags.add(tag);
            }
            answer(callback, String.join(",", this.tags));
        }

        @Override
        public void addAlias(String alias, CommonCallback callback) {
            aliases.add(alias);
            answer(callback, alias);
        }

        @Override
        public void removeAlias(String alias, CommonCallback callback) {
            aliases.remove(alias);
            answer(callback, alias);
        }

        @Override
        public void listAliases(CommonCallback callback) {
            answer(callback, String.join(",", aliases));
        }

        @Override
        public void turnOnPushChannel(CommonCallback callback) {
            channelOn = true;
            answer(callback, "on");
        }

        @Override
        public void turnOffPushChannel(CommonCallback callback) {
            channelOn = false;
            answer(callback, "off");
        }
    }
}
