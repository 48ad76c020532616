// Stand-in for com.xgr.easypay.base.IPayInfo (EasyPay 2.x, not served by any registry here): marker
// type for the order data a payment way needs.
package com.xgr.easypay.base;

public interface IPayInfo {
}
