/*
 * Shows the amount due for one order and lets the user pay it with Alipay or WeChat Pay. initView
 * reads orderCode and payMoney from the launching intent and fetches the order detail to show or
 * hide the discount rows. The two checkboxes act as a radio pair that sets type, and the pay
 * button asks the server to create a payment for orderCode, then hands the returned payload to the
 * matching SDK through easyPay. Success finishes this screen, opens PaySuccessActivity and posts
 * order-update events; failure or cancel opens PayfailedActivity.
 */
package com.brarinix.maoyes.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.xgr.alipay.alipay.AliPay;
import com.xgr.alipay.alipay.AlipayInfoImpli;
import com.xgr.easypay.EasyPay;
import com.xgr.easypay.base.IPayInfo;
import com.xgr.easypay.base.IPayStrategy;
import com.xgr.easypay.callback.IPayCallback;
import com.xgr.wechatpay.wxpay.WXPay;
import com.xgr.wechatpay.wxpay.WXPayInfoImpli;
import com.brarinix.maoyes.R;
import com.brarinix.maoyes.bean.OrderBean;
import com.brarinix.maoyes.bean.PayBean;
import com.brarinix.maoyes.bean.PayVxBean;
import com.brarinix.maoyes.common.MyActivity;
import com.brarinix.maoyes.interfaces.IResponse;
import com.brarinix.maoyes.net.HttpLoader;
import com.brarinix.maoyes.utils.ErrorUtils;
import com.brarinix.maoyes.utils.EventBusHelper;
import com.brarinix.maoyes.utils.EventMessage;
import com.brarinix.maoyes.utils.SPUtils;
import com.brarinix.maoyes.utils.StrUtil;
import com.brarinix.maoyes.utils.ToastUtil;
import com.brarinix.maoyes.utils.EventCode;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayActivity extends MyActivity {
    @BindView(R.id.pay_ali_cb)
    CheckBox payAliCb;
    @BindView(R.id.pay_vx_cb)
    CheckBox payVxCb;
    @BindView(R.id.pay_txt_4)
    TextView couponTv1;
    @BindView(R.id.pay_txt_4_1)
    TextView couponTv2;
    @BindView(R.id.pay_txt_4_2)
    TextView couponTv3;
    @BindView(R.id.pay_money)
    TextView moneyTv;
    @BindView(R.id.pay_line_4)
    View couponView;
    // 1 支付宝, 2 微信
    int type = 1;
    /**
     * Kept as the raw intent string; the success screen receives it unformatted while the
     * on-screen text uses the formatted value.
     */
    String payMoney;
    String orderCode;
    /**
     * Formatted discount, set only when the detail response reports a non-zero amount.
     */
    String preferentialAmount;
    String orderkey;
    /**
     * One handler for all three ids; the checkbox cases set both checked states themselves, so
     * tapping a box always leaves only that box ticked and type matching it.
     */
    @OnClick({R.id.pay_ali_cb, R.id.pay_btn, R.id.pay_vx_cb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_ali_cb:
                payAliCb.setChecked(true);
                payVxCb.setChecked(false);
                type = 1;
                break;
            case R.id.pay_vx_cb:
                payAliCb.setChecked(false);
                payVxCb.setChecked(true);
                type = 2;
                break;
            case R.id.pay_btn:
                // type 1 goes to getPaykey for an Alipay order string; any other value goes to
                // getVxbkey, which reads a typed WeChat payload.
                if(type==1)
                getPaykey(orderCode,type);
                else
                    getVxbkey(orderCode,type);
                break;
        }
    }

    @Override
    protected void initView() {
        Intent intent=getIntent();
        orderCode=intent.getStringExtra("orderCode");
        payMoney=intent.getStringExtra("payMoney");
        // A missing payMoney extra leaves the amount text as laid out; otherwise the value goes
        // through strToMoney and then getMoneySymbol before display.
        if (payMoney!=null) moneyTv.setText(StrUtil.getMoneySymbol(StrUtil.strToMoney(payMoney)));
        // The discount rows are updated when this asynchronous request returns, so they can change
        // after the screen is already shown.
        getOrderDetail(orderCode);
    }

    /**
     * Runs the given payment strategy with this activity as host and routes its outcome to a
     * result screen, passing orderCode on so that screen knows which order it concerns.
     */
    private <T extends IPayInfo> void easyPay(
            final IPayStrategy<T> strategy, T payInfo) {
        EasyPay.pay(strategy, this, payInfo, new IPayCallback() {
            @Override
            public void success() {

                Log.d("----------","支付成功 支付宝 " +payMoney);
                // Finishing before starting the success screen keeps this page out of the back
                // stack; the two events are posted so any order-update subscribers can refresh the
                // paid order.
                finish();
                Intent intent=new Intent(getApplicationContext(), PaySuccessActivity.class);
                // The mode label follows the type field: 1 gives the Alipay label, any other value
                // the WeChat label.
                intent.putExtra("payMode",type==1?"支付宝":"微信");
                intent.putExtra("success_payMoney",payMoney);
                intent.putExtra("orderCode",orderCode);
                startActivity(intent);
                EventBusHelper.post(new EventMessage<>(EventCode.EVENT_ORDER_FRAGMENT_UPDATA));
                EventBusHelper.post(new EventMessage<>(EventCode.EVENT_ORDER_DETAIL_UPDATA));
            }

            @Override
            public void failed(int code, String msg) {
                Log.d("----------","支付失败");
                // Failure does not finish this activity, so leaving the failure screen returns
                // here where pay can be pressed again.
                Intent intent=new Intent(getApplicationContext(), PayfailedActivity.class);
                intent.putExtra("orderCode",orderCode);
                startActivity(intent);
            }


            @Override
            public void cancel() {
                Log.d("----------","支付失败");
                Intent intent=new Intent(getApplicationContext(), PayfailedActivity.class);
                intent.putExtra("orderCode",orderCode);
                startActivity(intent);
            }
        });
    }

    public void getOrderDetail(String orderCode){
        HttpHeaders headers=new HttpHeaders();
        // Each request carries the accessToken stored in shared preferences as a header.
        headers.put("accessToken",SPUtils.get("accessToken",""));
        HttpParams httpParams=new HttpParams();
        httpParams.put("orderCode",orderCode);
        HttpLoader.get(HttpLoader.BASE_URL_3+"/api/app/order/detail",httpParams, headers, getActivity(), OrderBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse res, int id) {
                OrderBean response = (OrderBean) res;
                Log.d("-----------","获取优惠金额 : "+response.getCode());
                // Only a success code touches the UI; any other code is ignored here without a
                // message.
                if (response.getCode()==ErrorUtils.SUCCES){
                    Log.d("------------","|"+response.getData().getPreferentialAmount()+"|");
                    // Rows are hidden only when the amount's string form is exactly "0"; any other
                    // value, e.g. 5, shows all four rows and sets the third to "-¥" followed by
                    // the strToMoney form of 5.
                    if (!(response.getData().getPreferentialAmount()+"").equals("0")){
                        couponTv1.setVisibility(View.VISIBLE);
                        couponTv2.setVisibility(View.VISIBLE);
                        couponTv3.setVisibility(View.VISIBLE);
                        couponView.setVisibility(View.VISIBLE);
                        preferentialAmount= StrUtil.strToMoney(String.valueOf(response.getData().getPreferentialAmount()));
                        couponTv3.setText("-¥"+preferentialAmount);
                    }else {
                        couponTv1.setVisibility(View.GONE);
                        couponTv2.setVisibility(View.GONE);
                        couponTv3.setVisibility(View.GONE);
                        couponView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(String msg) {
                ErrorUtils.showError(msg);
            }
        });
    }

    /**
     * Posts orderCode with paymentType equal to type and orderType 4 to the pay endpoint, then
     * dispatches on type: 1 passes the returned body string to pay for Alipay, 2 parses it as JSON
     * into WeChat fields.
     */
    public void getPaykey(String orderCode,int type){
        Log.d("------------","PayActivity: ordercode " +orderCode);
        HttpHeaders headers=new HttpHeaders();
        headers.put("accessToken",SPUtils.get("accessToken",""));
        RequestBody body=null;
        if (type==1)
            body=StrUtil.getRequestBody("orderCode",orderCode,"paymentType",1,"orderType",4);
        else
            body=StrUtil.getRequestBody("orderCode",orderCode,"paymentType",2,"orderType",4);
        // When getRequestBody returns null, no request is sent and nothing is shown.
        if (body!=null){
        HttpLoader.post(HttpLoader.BASE_URL_3 + "/api/app/order/pay", getActivity(),headers,body, PayBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse res, int id) {
                PayBean response = (PayBean) res;
                Log.d("-----------","获取公钥 : "+response.getCode());
                if (response.getCode()==ErrorUtils.SUCCES){
                    Log.d("---------",response.getData().getBody());
                    // This type is the method parameter captured by the callback, not the field,
                    // so it keeps the value that was sent with the request.
                    switch (type){
                        case 1:
                            pay(response.getData().getBody());
                            break;
                        case 2:
                            Log.d("----------","微信支付");
                            // A missing key throws JSONException, which is only printed, so no
                            // payment starts and the user sees no message.
                            try {
                                JSONObject jsonObject=new JSONObject(response.getData().getBody());
                                Log.d("------",jsonObject.getString("timestamp")+jsonObject.getString("sign")+jsonObject.getString("prepayId")+jsonObject.getString("partnerId")+jsonObject.getString("appId")+jsonObject.getString("nonceStr")+jsonObject.getString("packageValue"));
                                IPayStrategy wxPay = WXPay.getInstance();
                                WXPayInfoImpli wxPayInfoImpli = new WXPayInfoImpli();
                                wxPayInfoImpli.setTimestamp(jsonObject.getString("timestamp"));
                                wxPayInfoImpli.setSign(jsonObject.getString("sign"));
                                wxPayInfoImpli.setPrepayId(jsonObject.getString("prepayId"));
                                wxPayInfoImpli.setPartnerid(jsonObject.getString("partnerId"));
                                wxPayInfoImpli.setAppid(jsonObject.getString("appId"));
                                wxPayInfoImpli.setNonceStr(jsonObject.getString("nonceStr"));
                                wxPayInfoImpli.setPackageValue(jsonObject.getString("packageValue"));
                                easyPay(wxPay, wxPayInfoImpli);
                            }catch (JSONException e){
                                e.printStackTrace();
                            }
                            break;
                    }


                }else {
                    ErrorUtils.showError(response.getCode(),response.getMessage());
                }
            }

            @Override
            public void onError(String msg) {
                ErrorUtils.showError(msg);
            }
        },11111);
        }

    }

    /**
     * WeChat-only counterpart of getPaykey: the body always carries paymentType 2, and the
     * response maps to PayVxBean, whose body is already a typed object, so its fields are copied
     * to the SDK info without JSON parsing.
     */
    public void getVxbkey(String orderCode,int type){
        Log.d("------------","PayActivity: ordercode " +orderCode);
        HttpHeaders headers=new HttpHeaders();
        headers.put("accessToken",SPUtils.get("accessToken",""));
        RequestBody body=StrUtil.getRequestBody("orderCode",orderCode,"paymentType",2,"orderType",4);
        if (body!=null){
            HttpLoader.post(HttpLoader.BASE_URL_3 + "/api/app/order/pay", getActivity(),headers,body, PayVxBean.class, new HttpLoader.HttpEntityCallback() {
                @Override
                public void onSuccess(IResponse res, int id) {
                    PayVxBean response = (PayVxBean) res;
                    Log.d("-----------","获取公钥 : "+response.getCode());
                    if (response.getCode()==ErrorUtils.SUCCES){
                        Log.d("---------",response.getData().getBody().toString());
                            Log.d("----------","微信支付");
                                IPayStrategy wxPay = WXPay.getInstance();
                                WXPayInfoImpli wxPayInfoImpli = new WXPayInfoImpli();
                                wxPayInfoImpli.setTimestamp(response.getData().getBody().getTimestamp());
                                wxPayInfoImpli.setSign(response.getData().getBody().getSign());
                                wxPayInfoImpli.setPrepayId(response.getData().getBody().getPrepayId());
                                wxPayInfoImpli.setPartnerid(response.getData().getBody().getPartnerId());
                                wxPayInfoImpli.setAppid(response.getData().getBody().getAppId());
                                wxPayInfoImpli.setNonceStr(response.getData().getBody().getNonceStr());
                                wxPayInfoImpli.setPackageValue(response.getData().getBody().getPackageValue());
                                easyPay(wxPay,wxPayInfoImpli);

                    }else {
                        ErrorUtils.showError(response.getCode(),response.getMessage());
                    }
                }

                @Override
                public void onError(String msg) {
                    // Network errors here show a toast through ToastUtil instead of going through
                    // ErrorUtils.
                    ToastUtil.show(msg);
                }
            },11111);
        }

    }
    /**
     * 从网络字符串中取出Json数组的第一个对象
     *
     * @param netData 从网络上获取的字符串
     * @return 第一个对象, 没有或解析失败时为null
     */
    public synchronized static JSONObject getJsonObject(String netData) {
        JSONObject jsonObj = null;
        try {

            // For example, "x[{"a":1}]y" yields the array [{"a":1}] and its first object; input
            // without brackets yields "", which JSONArray rejects, so the method returns null.
            JSONArray jsonArray = new JSONArray(getJsonStrFromNetData(netData));
            if (jsonArray.length() > 0) {
                jsonObj = jsonArray.getJSONObject(0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObj;
    }

    /**
     * 获取Json字符串
     *
     * @param netData 从网络上获取的字符串
     * @return 第一个"["到最后一个"]"之间的部分, 没有时为空字符串
     */
    public synchronized static String getJsonStrFromNetData(String netData) {

        // netData must be non-null, since indexOf on null throws NullPointerException.
        int start = netData.indexOf("[");
        int end = netData.lastIndexOf("]");
        // If "[" or "]" is missing (-1), or "]" comes before "[", the result is "".
        if (start != -1 && end > start) {
            // end + 1 keeps the closing bracket, because substring's end index is exclusive.
            netData = netData.substring(start, end + 1);
        } else {
            netData = "";
        }

        return netData;
    }

    /**
     * Wraps the order string from the pay response for the Alipay SDK and starts payment through
     * easyPay.
     */
    public void pay(String orderInfo){
        IPayStrategy aliPay = new AliPay();
        AlipayInfoImpli alipayInfoImpli = new AlipayInfoImpli();
        alipayInfoImpli.setOrderInfo(orderInfo);
        easyPay(aliPay, alipayInfoImpli);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.pay_title;
    }
}
