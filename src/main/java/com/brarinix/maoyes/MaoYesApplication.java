/*
 * Starts app-wide services once per process: a default font for inflated views, the default
 * EventBus with a generated subscriber index, cloud push registration, and the network layer's
 * required info. When push registration succeeds and a non-empty userCode is stored, the device is
 * tied to that user by a tag and an alias, both built as MAOYES_MSG_ALIAS_ plus the userCode. Each
 * push call reports through its own callback. getContext exposes the application context captured
 * in onCreate.
 */
package com.brarinix.maoyes;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.sollalor.network.base.NetworkApi;
import com.brarinix.maoyes.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class MaoYesApplication extends Application {
    public static final String TAG = "MaoYesApplication";
    /**
     * Set only in onCreate, so getContext returns null if it is called before the Application has
     * been created.
     */
    private static Context mContext;
    public static final String APP_VERSION = "V1.1";
    public static final String APP_TYPE = "android";

    @Override
    public void onCreate() {
        super.onCreate();
        // Calligraphy applies this font path to views it inflates; Application.onCreate runs
        // before any activity, so the config is in place before the first layout is inflated.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                            .setDefaultFontPath("fonts/pingfang.ttf")
                            .setFontAttrId(R.attr.fontPath)
                            .build()
        );
        mContext = getApplicationContext();
        // installDefaultEventBus makes this indexed instance what EventBus.getDefault() returns,
        // and EventBus throws if a default bus already exists, so this must run before any
        // getDefault call.
        EventBus.builder().addIndex(new MyEventBusIndex()).installDefaultEventBus();
        initCloudChannel(mContext);
        // The Application is wrapped in NetworkRequestInfo so the network layer can read version,
        // debug flag and context from it.
        NetworkApi.init(new NetworkRequestInfo(this));

    }

    public static Context getContext() {
        return mContext;
    }

    /**
     * 初始化云推送通道
     */
    private void initCloudChannel(Context applicationContext) {

        //初始化SDK
        PushServiceFactory.init(applicationContext);
        // register is asynchronous; all tag and alias binding below runs only from its success
        // callback, so nothing is bound when registration fails.
        final CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.register(applicationContext, new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Log.d(TAG, "init cloudchannel success");
                pushService.getDeviceId();
                Log.d(TAG, "-------"+pushService.getDeviceId());
                // Binding runs only when the stored userCode is neither null nor empty; for
                // example, a userCode of 42 gives the tag and alias MAOYES_MSG_ALIAS_42.
                if(SPUtils.get("userCode","")!= null && !"".equals(SPUtils.get("userCode",""))) {
                    // 绑定用户到推送服务
                    PushServiceFactory.getCloudPushService().checkPushChannelStatus(new CommonCallback() {
                        @Override
                        public void onSuccess(String s) {
                            Log.d(TAG, "checkPushChannelStatus:" + s);
                        }

                        @Override
                        public void onFailed(String s, String s1) {

                        }
                    });
                    // The single tag and the alias argument are the same prefixed userCode string,
                    // read from SPUtils again on each use rather than held in a local.
                    PushServiceFactory.getCloudPushService().bindTag(3, new String[]{"MAOYES_MSG_ALIAS_" + SPUtils.get("userCode", "")}, "MAOYES_MSG_ALIAS_" + SPUtils.get("userCode", ""), new CommonCallback() {

                        @Override
                        public void onSuccess(String s) {
                            Log.d(TAG, "bind tag success:");
                        }

                        @Override
                        public void onFailed(String s, String s1) {
                            Log.e(TAG, "bind tag failed. errorCode:" + s + ", errorMsg:" + s1);
                        }
                    });
                    // The success log re-reads userCode, so it shows the value stored when the
                    // callback fires.
                    PushServiceFactory.getCloudPushService().addAlias("MAOYES_MSG_ALIAS_" + SPUtils.get("userCode", ""), new CommonCallback() {

                        @Override
                        public void onSuccess(String s) {
                            Log.d(TAG, "add alias success:MAOYES_MSG_ALIAS_" + SPUtils.get("userCode", ""));
                            Log.d(TAG, "add alias success:" + s);
                        }

                        @Override
                        public void onFailed(String s, String s1) {
                            Log.e(TAG, "add alias failed. errorCode:" + s + ", errorMsg:" + s1);
                        }
                    });

                    PushServiceFactory.getCloudPushService().removeAlias("MAOYES_MSG_ALIAS_IrTSzrfTSl", new CommonCallback() {

                        @Override
                        public void onSuccess(String s) {
                            Log.d(TAG, "removeAlias success:" + s);
                        }

                        @Override
                        public void onFailed(String s, String s1) {

                        }
                    });


                    // The reported alias list is only logged and not used further.
                    PushServiceFactory.getCloudPushService().listAliases(new CommonCallback() {
                        @Override
                        public void onSuccess(String s) {
                            Log.d(TAG, "listAliases success:" + s);
                        }

                        @Override
                        public void onFailed(String s, String s1) {

                        }
                    });


                }
            }

            @Override
            public void onFailed(String s, String s1) {
                // A failed registration is only logged; nothing is retried here.
                Log.d(TAG, "init cloudchannel failed -- errorcode:" + s + " -- errorMessage:" + s1);
            }
        });

    }
}
