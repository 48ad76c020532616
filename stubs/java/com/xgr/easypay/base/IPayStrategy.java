// Stand-in for com.xgr.easypay.base.IPayStrategy (EasyPay 2.x, not served by any registry here): one
// way of paying (Alipay, WeChat) for the given order data.
package com.xgr.easypay.base;

import android.app.Activity;

import com.xgr.easypay.callback.IPayCallback;

public interface IPayStrategy<T extends IPayInfo> {
    void pay(Activity activity, T payInfo, IPayCallback payCallback);
}
