// Stand-in for com.xgr.alipay.alipay.AlipayInfoImpli (EasyPay 2.x, not served by any registry here):
// the signed order string the server made for Alipay.
package com.xgr.alipay.alipay;

import com.xgr.easypay.base.IPayInfo;

public class AlipayInfoImpli implements IPayInfo {

    private String orderInfo;

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    String orderInfo() {
        return orderInfo;
    }
}
