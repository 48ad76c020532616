// Stand-in for com.xgr.easypay.callback.IPayCallback (EasyPay 2.x, not served by any registry here):
// the outcome of one payment.
package com.xgr.easypay.callback;

public interface IPayCallback {
    void success();

    void failed(int code, String message);

    void cancel();
}
