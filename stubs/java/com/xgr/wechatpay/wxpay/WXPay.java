// Stand-in for com.xgr.wechatpay.wxpay.WXPay (EasyPay 2.x, not served by any registry here). BILLING
// STAND-IN: no WeChat client is reachable here, so nothing is charged. On the main thread it answers
// failed(1001, ..) when any of the seven pay fields is empty and cancel() otherwise; never success()
// (see EasyPay.setTestResult, tests only).
package com.xgr.wechatpay.wxpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.xgr.easypay.base.IPayStrategy;
import com.xgr.easypay.callback.IPayCallback;

public class WXPay implements IPayStrategy<WXPayInfoImpli> {

    private static final int CODE_PAY_PARAM_ERROR = 1001;
    private static WXPay instance;

    private WXPay() {
    }

    public static synchronized WXPay getInstance() {
        if (instance == null) {
            instance = new WXPay();
        }
        return instance;
    }

    @Override
    public void pay(Activity activity, final WXPayInfoImpli payInfo, final IPayCallback payCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (payCallback == null) {
                    return;
                }
                if (!complete(payInfo)) {
                    payCallback.failed(CODE_PAY_PARAM_ERROR, "参数异常");
                } else {
                    payCallback.cancel();
                }
            }
        });
    }

    private static boolean complete(WXPayInfoImpli payInfo) {
        if (payInfo == null) {
            return false;
        }
        for (String field : payInfo.fields()) {
            if (TextUtils.isEmpty(field)) {
                return false;
            }
        }
        return true;
    }
}
