/*
 * Gates screens and actions on a login flag stored in SPUtils under "is_login", and sends
 * logged-out users to RegisterActivity. It also fetches the default pickup station and posts its
 * name on the event bus. Logout removes the push alias built from the stored userCode, clears the
 * stored login keys, and broadcasts refresh events to the other screens. A process-wide timestamp
 * lets any caller ignore repeated taps.
 */
package com.brarinix.maoyes.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.blankj.utilcode.util.ActivityUtils;
import com.lzy.okgo.model.HttpHeaders;
import com.brarinix.maoyes.activity.FoodDetailActivity;
import com.brarinix.maoyes.activity.PersonalDataAcitivity;
import com.brarinix.maoyes.activity.RegisterActivity;
import com.brarinix.maoyes.bean.PickUpBean;
import com.brarinix.maoyes.interfaces.IResponse;
import com.brarinix.maoyes.net.HttpLoader;

public class LoginUtils {
    private static int count = 1;
    /**
     * Uptime of the last tap that checkDoubleClick accepted, shared by every caller; starting at 0
     * lets the first tap through once uptime exceeds 500 ms.
     */
    private static long lastClickTime=0;
   /**
    * A missing "is_login" key reads as false, so a fresh install counts as logged out; the result
    * is a boxed Boolean.
    */
   public static Boolean iSLogin(){
        if (SPUtils.get("is_login",false)){
            return true;
        }else {
            return false;
        }
    }
    /**
     * Returns false after starting RegisterActivity for result with requestCode, so the caller must stop
     * its own action and resume in onActivityResult.
     */
    public static boolean getLogin(Activity activity, int requestCode){
        Log.d("--------",""+iSLogin());
        if (!iSLogin()){
            //登录注册
            Intent intent = new Intent(activity, RegisterActivity.class);
            activity.startActivityForResult(intent,requestCode);
            return false;
        }else {
            return true;
        }
    }

    /**
     * Opens FoodDetailActivity or RegisterActivity through ActivityUtils, so the passed activity
     * only builds the Intent and no result comes back, unlike getLogin.
     */
    public static void CityGotoActivity(Activity activity){
        if (iSLogin()) {
            Intent intent = new Intent(activity, FoodDetailActivity.class);
            ActivityUtils.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, RegisterActivity.class);
            ActivityUtils.startActivity(intent);
        }
    }
    /**
     * Same branching as CityGotoActivity, but a logged-in user lands on PersonalDataAcitivity.
     */
    public static void MineGotoActivity(Activity activity){
        if (iSLogin()) {
            Intent intent = new Intent(activity, PersonalDataAcitivity.class);
            ActivityUtils.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, RegisterActivity.class);
            ActivityUtils.startActivity(intent);
        }
    }
    public static void getDefaultPickUp() {
        HttpHeaders headers = new HttpHeaders();
        // A missing token is sent as an empty header, so the request still goes out and the
        // server's code decides the outcome.
        headers.put("accessToken", SPUtils.get("accessToken", ""));
        // Logs only whether the token is empty, never its value.
        Log.d("-----------","accessToken " + (TextUtils.isEmpty(SPUtils.get("accessToken", "")) ? "empty" : "***"));
        HttpLoader.get(HttpLoader.BASE_URL_3 + "/api/app/pickStation/getMyDefault", headers, PickUpBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int requestCode) {
                // The cast holds because PickUpBean.class is passed to HttpLoader.get above.
                PickUpBean bean = (PickUpBean) response;
                Log.d("-----------","获取默认服务站 : "+bean.getCode());
                // Code 20000 tells the screens the default station (10017); every other code is
                // shown as an error.
                if (bean.getCode() ==ErrorUtils.SUCCES){
                    // A success with null data posts nothing, so screens keep whatever station
                    // name they already show.
                    if (bean.getData() != null) EventBusHelper.post(new EventMessage<>(EventCode.EVENT_STATION_NAME, bean.getData().getStationName()));
                }else {
                    ErrorUtils.showError(bean.getCode(),bean.getMessage());
                }

            }

            @Override
            public void onError(String errorMsg) {
                // Transport failures carry only a message and no code, so the one-argument
                // showError is used.
                ErrorUtils.showError(errorMsg);
            }
        });
    }

    /**
     * Logs the user out: the push alias, the login keys and the events that tell the other screens.
     * Used by the settings' logout and by the login_out push.
     */
    public static void logout() {
        // The alias is built from userCode here, before it is cleared below; moving the clearing
        // first would target an alias with an empty code. The callback is asynchronous, and the
        // local keys are cleared without waiting for it.
        PushServiceFactory.getCloudPushService().removeAlias("MAOYES_MSG_ALIAS_" + SPUtils.get("userCode", ""), new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Log.d("SettingActivity", "remove alias success");

            }

            @Override
            public void onFailed(String s, String s1) {
                Log.e("SettingActivity", "remove alias failed. " + "errorCode:" + s + ", errorMsg:" + s1);
            }
        });
        SPUtils.put("is_login", false);
        // The phone key is overwritten with a run of spaces rather than removed or emptied.
        SPUtils.put("phone", "           ");
        SPUtils.put("accessToken", "");
        SPUtils.put("userCode", "");
        // Tell the other screens that the user logged out
        tellLoginChanged();
    }

    /** Tells the other screens that the user logged in or out. */
    public static void tellLoginChanged() {
        // Each event carries only its code and no payload, so receivers must read the new login
        // state themselves.
        EventBusHelper.post(new EventMessage<>(EventCode.EVENT_MESSAGE_UPDATA));
        EventBusHelper.post(new EventMessage<>(EventCode.CART_TOTAL));
        EventBusHelper.post(new EventMessage<>(EventCode.EVENT_FOOD_CITY_FRAGMENT_UPDATA));
        EventBusHelper.post(new EventMessage<>(EventCode.EVENT_ORDER_FRAGMENT_UPDATA));
        EventBusHelper.post(new EventMessage<>(EventCode.EVENT_MAIN_FRAGMENT_UPDATA));
        EventBusHelper.post(new EventMessage<>(EventCode.EVENT_MINE_FRAGMENT_UPDATA));
    }

    /**
     * Returns true for a call within 500 ms of the last accepted tap. Rejected calls do not move
     * lastClickTime, so the window counts from the accepted tap: accepted at 1000, a call at 1400
     * gives true (1000 >= 900), and a call at 1600 gives false and stores 1600.
     */
    public static boolean checkDoubleClick() {
        long time = SystemClock.uptimeMillis();
        if (lastClickTime>=time-500){
            return true;
        }else {
            lastClickTime = time;
            return false;
        }
    }

}
