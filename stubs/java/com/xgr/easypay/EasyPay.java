// Stand-in for com.xgr.easypay.EasyPay (EasyPay 2.x, not served by any registry here). BILLING
// STAND-IN: there is no payment provider in this build, so no payment ever goes through. pay() hands
// the order to the chosen way (AliPay / WXPay stand-ins), which answer failed(..) for empty pay info
// and cancel() otherwise, never success() -- unless a test called setTestResult(true) first.
package com.xgr.easypay;

import android.app.Activity;

import com.xgr.easypay.base.IPayInfo;
import com.xgr.easypay.base.IPayStrategy;
import com.xgr.easypay.callback.IPayCallback;

public final class EasyPay {

    private static boolean nextPayPaid;

    private EasyPay() {
    }

    public static <T extends IPayInfo> void pay(IPayStrategy<T> payWay, Activity activity, T payInfo, final IPayCallback callback) {
        boolean paid = nextPayPaid;
        nextPayPaid = false;
        IPayCallback target = callback;
        if (paid) {
            // test switch: the (simulated) user completes the payment instead of leaving it
            target = new IPayCallback() {
                @Override
                public void success() {
                    callback.success();
                }

                @Override
                public void failed(int code, String message) {
                    callback.failed(code, message);
                }

                @Override
                public void cancel() {
                    callback.success();
                }
            };
        }
        payWay.pay(activity, payInfo, target);
    }

    /**
     * For tests only; the app never calls it. With true, the next pay() with valid (non-empty) pay
     * info answers success() instead of cancel(); empty pay info still fails. The switch is used up
     * by that one pay() call. false clears it.
     */
    public static void setTestResult(boolean paid) {
        nextPayPaid = paid;
    }
}
