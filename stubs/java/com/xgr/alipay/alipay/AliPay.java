// Stand-in for com.xgr.alipay.alipay.AliPay (EasyPay 2.x, not served by any registry here). BILLING
// STAND-IN: no Alipay client exists here, so nothing is charged. On the main thread it answers
// failed(4000, ..) when the order string is empty and cancel() otherwise; never success() (see
// EasyPay.setTestResult, tests only).
package com.xgr.alipay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.xgr.easypay.base.IPayStrategy;
import com.xgr.easypay.callback.IPayCallback;

public class AliPay implements IPayStrategy<AlipayInfoImpli> {

    private static final int CODE_FAILED = 4000;

    public AliPay() {
    }

    @Override
    public void pay(Activity activity, final AlipayInfoImpli payInfo, final IPayCallback payCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (payCallback == null) {
                    return;
                }
                if (payInfo == null || TextUtils.isEmpty(payInfo.orderInfo())) {
                    payCallback.failed(CODE_FAILED, "支付参数错误");
                } else {
                    payCallback.cancel();
                }
            }
        });
    }
}
