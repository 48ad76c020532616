/*
 * Order confirmation screen: it shows the selected cart lines with their total, usable coupons and
 * the minimum delivery price, then creates the order, removes the ordered lines from the cart and
 * opens payment. initView starts three requests with no fixed order of answers, and getCoupon runs
 * only after the cart list has built jsonStr. The submit button state needs both pay and
 * deliveredPrice, so each of those two callbacks re-checks it and the later answer decides. The
 * coupon and address pickers report back through onActivityResult, which fills the fields
 * creatOrder sends. Prices are strings parsed with Long.valueOf and formatted with
 * StrUtil.strToMoney.
 */
package com.brarinix.maoyes.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.brarinix.maoyes.R;
import com.brarinix.maoyes.adapter.OrderCommitAdpter;
import com.brarinix.maoyes.bean.BaseBean;
import com.brarinix.maoyes.bean.CartListBean;
import com.brarinix.maoyes.bean.CartOverviewBean;
import com.brarinix.maoyes.bean.Commodity;
import com.brarinix.maoyes.bean.Coupon;
import com.brarinix.maoyes.bean.DataBean;
import com.brarinix.maoyes.bean.JsonOrderItem;
import com.brarinix.maoyes.bean.OrderBean;
import com.brarinix.maoyes.bean.PickUp;
import com.brarinix.maoyes.bean.UsableCouponBean;
import com.brarinix.maoyes.common.MyActivity;
import com.brarinix.maoyes.interfaces.IResponse;
import com.brarinix.maoyes.net.HttpLoader;
import com.brarinix.maoyes.utils.ErrorUtils;
import com.brarinix.maoyes.utils.EventBusHelper;
import com.brarinix.maoyes.utils.EventMessage;
import com.brarinix.maoyes.utils.SPUtils;
import com.brarinix.maoyes.utils.StrUtil;
import com.brarinix.maoyes.utils.ToastUtil;
import com.brarinix.maoyes.view.ShowIOSDialog;
import com.brarinix.maoyes.view.ShowLinkManDialog;
import com.brarinix.maoyes.utils.EventCode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import leifu.shapelibrary.ShapeView;

import okhttp3.RequestBody;

public class OrderActivity extends MyActivity {

    /**
     * Receiver name, phone and address views are filled only from the address picker's result in
     * onActivityResult.
     */
    @BindView(R.id.address_item_name)
    TextView addressNametv;
    @BindView(R.id.address_item_tel)
    TextView addressTelTv;
    @BindView(R.id.address_item_tv)
    TextView addressTv;
    @BindView(R.id.no_address_tv)
    TextView noAddressTv;
    @BindView(R.id.order_rv)
    RecyclerView orderRv;
    @BindView(R.id.order_count)
    TextView countTv;
    @BindView(R.id.order_total_tv)
    TextView totalTv;
    /**
     * Shows either the usable coupon count, such as "3张可用", or the chosen coupon's discount.
     */
    @BindView(R.id.order_coupon)
    TextView couponCount;
    /**
     * couponTv, couponTv2, couponTv3 and couponLine are made visible only while a coupon is
     * chosen, and hidden again when the picker returns none.
     */
    @BindView(R.id.pay_txt_4)
    TextView couponTv;
    @BindView(R.id.pay_txt_4_1)
    TextView couponTv2;
    @BindView(R.id.pay_txt_4_2)
    TextView couponTv3;
    @BindView(R.id.pay_line_3)
    View couponLine;
    /**
     * commentSv is the submit button, shown when pay is at least deliveredPrice. Otherwise
     * commentSv_2 replaces it and shows the minimum delivery price.
     */
    @BindView(R.id.order_comment)
    ShapeView commentSv;
    @BindView(R.id.order_comment_2)
    ShapeView commentSv_2;

    /**
     * Holds the overview response data. Only its total selling price is read, into pay.
     */
    private CartOverviewBean.DataBean cartOverview;
    private String stationCode = "";
    private OrderCommitAdpter orderCommitAdpter;
    /**
     * Selected cart lines filled by getCartList and handed to the adapter. creatOrder removes from
     * it the lines it sends to cart removal.
     */
    private List<Commodity> commodityList = new ArrayList<>();
    /**
     * One code and count pair per selected line. Gson turns it into jsonStr, the item payload for
     * both the coupon query and order creation.
     */
    private List<JsonOrderItem> jsonOrderItemList = new ArrayList<>();
    /**
     * Sum of getCommodityCount over the selected lines, shown as "共N件".
     */
    private int itmeCount;
    /**
     * name, tel, address, addressCode and addressVer come from the address picker. orderCode and
     * payMoney come from the order response and go to PayActivity. pay is the total selling price
     * string from the overview.
     */
    private String name, tel, address, addressCode, orderCode, payMoney, jsonStr,pay;
    /**
     * Starts empty so the coupon picker and the count text work before getCoupon answers. A
     * successful answer replaces the whole list.
     */
    private List<Coupon> couponList = new ArrayList<>();;
    /**
     * Null means no coupon. creatOrder picks its request body builder by this field.
     */
    private Coupon coupon;
    private String addressVer;
    /**
     * Chosen coupon value, in the same units as pay. It is 0 when no coupon is chosen.
     */
    private int couPonPrise;
    /**
     * Starts empty, so submit taps are ignored until getDeliveredPrice stores a value.
     */
    private String deliveredPrice ="";
    /**
     * Amount checked before submitting: pay minus nothing, or 1 when the coupon covers the whole
     * price. It is only logged and tested for being positive.
     */
    private Long fullPay = 0L;
    private PickUp pickupData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void initView() {
        // The layout manager is set here, before the adapter arrives in getCartList's callback.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        orderRv.setLayoutManager(manager);
        // These three requests run independently. Only getCoupon depends on another request, so it
        // is started from getCartList's success.
        getCartList();
        getTotal();
        getDeliveredPrice();
    }

    @Override
    protected int getTitleBarId() {
        return R.id.order_title;
    }
    /**
     * Guard against submitting the same order twice. It is cleared on every creatOrder failure
     * path and when the payment screen opens.
     */
    private boolean onClickAble = true;

    /**
     * onActivityResult switches on resultCode, not on these request codes, so the address screen
     * must answer with result code 2 and the coupon picker with RESULT_OK.
     */
    @OnClick({R.id.order_comment, R.id.order_coupn_ll, R.id.order_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_rl:
                Intent i = new Intent(OrderActivity.this, AddressActivity.class);
                i.putExtra("type",1);
                startActivityForResult(i, 2);
                break;

            case R.id.order_comment:
                // A tap before both pay and deliveredPrice have loaded is ignored.
                if(onClickAble&&!StrUtil.isEmpty(pay)&&!StrUtil.isEmpty(deliveredPrice)){
                    // address is null until the address picker returns, so this blocks submitting
                    // without a chosen address.
                    if(address!=null){
                        // Example: pay 1500 and deliveredPrice 2000 fail this test, so a toast
                        // shows the minimum as formatted by strToMoney and no order is made.
                        if(Long.valueOf(pay)>=Long.valueOf(deliveredPrice)){
                            // Example: pay 1500 with a coupon of 2000 gives a negative result, so
                            // fullPay becomes 1 and the positive check below passes. The server
                            // computes the real amount.
                            if(Long.valueOf(pay)-couPonPrise<=0){
                                fullPay = 1L;
                            }else{
                                fullPay = Long.valueOf(pay);
                            }
                            Log.d("-------","fullpay:"+fullPay);
                            if(fullPay>0){
                                // Cleared before the request starts, so further taps are ignored
                                // while it is in flight.
                                onClickAble = false;
                                creatOrder();
                            }else{
                                ToastUtil.show(getContext(),"支付价异常");
                            }
                        }else{
                            ToastUtil.show(getContext(),"起送价为"+ StrUtil.strToMoney(deliveredPrice) +"元");
                        }

                    }else{
                        ToastUtil.show(getContext(),"请选择收货地址");
                    }

                }

                break;
            case R.id.order_coupn_ll:
                Intent i2 = new Intent(OrderActivity.this, SelectCouponActivity.class);
                // Passes the current list, which is empty if getCoupon has not answered or has
                // failed.
                i2.putExtra("couponlist",(Serializable) couponList);
                i2.putExtra("class","OrderActivity");
                startActivityForResult(i2, 1);
                break;
        }

    }

    /**
     * Fetches the whole cart and keeps only lines with isSelected set. On a non-success code it
     * shows an error, and getCoupon never runs.
     */
    public void getCartList() {
        HttpHeaders cartHeader = new HttpHeaders();
        cartHeader.put("accessToken", SPUtils.get("accessToken", ""));
        HttpLoader.get(HttpLoader.BASE_URL_3 + "/api/app/shopping-cart/list",cartHeader,getActivity(), CartListBean.class,
                new HttpLoader.HttpEntityCallback() {
                    @Override
                    public void onSuccess(IResponse response, int requestCode) {
                        CartListBean cartListBean = (CartListBean) response;
                        Log.d("-----------", "获取订单内容列表 : " + cartListBean.getCode());
                        if (cartListBean.getCode() == ErrorUtils.SUCCES) {
                            for (Commodity commodity : cartListBean.getData()) {
                                if (commodity.isSelected()) {
                                    commodityList.add(commodity);
                                    itmeCount += commodity.getCommodityCount();
                                    JsonOrderItem jsonOrderItem = new JsonOrderItem();
                                    jsonOrderItem.setCommodityCode(commodity.getCommodityCode());
                                    jsonOrderItem.setCount(commodity.getCommodityCount());
                                    jsonOrderItemList.add(jsonOrderItem);
                                    Log.d("-----------", commodity.toString());
                                }
                            }
                            // Example: two selected lines with counts 2 and 3 give itmeCount 5,
                            // the text "共5件", and a jsonStr array of two objects, one per line.
                            Gson gson = new Gson();
                            jsonStr = gson.toJson(jsonOrderItemList);
                            Log.d("--------", "json:" + jsonStr);
                            countTv.setText("共" + itmeCount + "件");
                            orderCommitAdpter = new OrderCommitAdpter(R.layout.order_item,commodityList);
                            orderRv.setAdapter(orderCommitAdpter);
                            // Called only here, because the coupon query needs the jsonStr built
                            // just above.
                            getCoupon();
                        } else {
                            ErrorUtils.showError(cartListBean.getCode(), cartListBean.getMessage());
                        }
                    }
                    @Override
                    public void onError(String s) {
                        ErrorUtils.showError(s);
                    }
                });

    }


    /**
     * Asks for the overview of selected lines only (onlySelected true). Its total selling price
     * becomes pay, the base for the submit check and the coupon arithmetic.
     */
    public void getTotal(){
        HttpHeaders headers = new HttpHeaders();
        headers.put("accessToken", SPUtils.get("accessToken", ""));
        HttpParams cartoverParams = new HttpParams();
        cartoverParams.put("onlySelected",true);
        HttpLoader.get(HttpLoader.BASE_URL_3 + "/api/app/shopping-cart/overview",cartoverParams,headers,
                CartOverviewBean.class,
                new HttpLoader.HttpEntityCallback() {
                    @Override
                    public void onSuccess(IResponse response, int requestCode) {
                        CartOverviewBean cartOverviewBean = (CartOverviewBean) response;
                        Log.d("-----------","合计 : "+cartOverviewBean.getCode());
                        if (cartOverviewBean.getCode() == ErrorUtils.SUCCES) {
                            cartOverview = cartOverviewBean.getData();
                            pay = cartOverview.getTotalSellingPrice();
                            // A null pay leaves the total text as it is and keeps submit taps
                            // ignored.
                            if(pay!=null){
                                totalTv.setText(StrUtil.getMoneySymbol(StrUtil.strToMoney(pay)));
                            }
                            // getDeliveredPrice runs the same check. Whichever of the two answers
                            // second sets the buttons. Example: pay 1500 and deliveredPrice 2000
                            // hide commentSv and show commentSv_2 with "起送价￥" and the formatted
                            // 2000. If either request fails, the buttons keep their layout state.
                            if(pay!=null&&!pay.isEmpty()&&deliveredPrice!=null&&!deliveredPrice.isEmpty()){
                                if(Long.valueOf(pay)>=Long.valueOf(deliveredPrice)){
                                    commentSv.setVisibility(View.VISIBLE);
                                    commentSv_2.setVisibility(View.GONE);
                                }else{
                                    commentSv.setVisibility(View.GONE);
                                    commentSv_2.setVisibility(View.VISIBLE);
                                    commentSv_2.setText("起送价￥"+ StrUtil.strToMoney(deliveredPrice));
                                }
                            }

                        } else {
                            ErrorUtils.showError(cartOverviewBean.getCode(), cartOverviewBean.getMessage());
                        }
                    }
                    @Override
                    public void onError(String s) {
                        Log.e("-----------","cartOverviewBean error : "+s);
                        ErrorUtils.showError(s);
                    }
                }
        );
    }

    /**
     * Posts jsonStr so the server returns coupons valid for these items. On a network error the
     * count shows zero and couponList keeps its previous contents.
     */
    public void getCoupon(){
        HttpHeaders couponHeader = new HttpHeaders();
        couponHeader.put("accessToken", SPUtils.get("accessToken", ""));
        RequestBody couponBody = StrUtil.getCouponRequestBody(jsonStr);
        HttpLoader.post(HttpLoader.BASE_URL_3 + "/api/app/coupon/getValidCoupon",getActivity(), couponHeader, couponBody,UsableCouponBean.class,
                new HttpLoader.HttpEntityCallback() {
                    @Override
                    public void onSuccess(IResponse response, int requestCode) {
                        UsableCouponBean usableCouponBean = (UsableCouponBean) response;
                        Log.d("-----------","可使用优惠卷个数 : "+usableCouponBean.getCode());
                        if (usableCouponBean.getCode() == ErrorUtils.SUCCES) {
                            couponList = usableCouponBean.getData();
                            couponCount.setText(couponList.size()+"张可用");
                        } else {
                            ErrorUtils.showError(usableCouponBean.getCode(), usableCouponBean.getMessage());
                        }
                    }
                    @Override
                    public void onError(String s) {
                        couponCount.setText("0张可用");
                        ErrorUtils.showError(s);
                    }
                }, 11111);
    }

    /**
     * Sends the enterprise code stored in SPUtils as a form parameter. A non-success code and a
     * network error both go to DeliveredError.
     */
    public void getDeliveredPrice(){
        HttpHeaders dpHeader = new HttpHeaders();
        dpHeader.put("accessToken", SPUtils.get("accessToken", ""));
        HttpParams params = new HttpParams();
        params.put("enterpriseCode",SPUtils.get("enterpriseCode", ""));
        HttpLoader.post(HttpLoader.BASE_URL_3 + "/api/app/delivered-min-price/query",
                getActivity(), params, dpHeader,
                DataBean.class,
                new HttpLoader.HttpEntityCallback() {
                    @Override
                    public void onSuccess(IResponse response, int requestCode) {
                        DataBean dataBean = (DataBean) response;
                        Log.d("-----------","起送价查询: "+dataBean.getCode());
                        if (dataBean.getCode() == ErrorUtils.SUCCES) {
                            deliveredPrice = dataBean.getData();
                            Log.d("-----------","起送价查询: "+deliveredPrice);
                            if(pay!=null&&!pay.isEmpty()&&deliveredPrice!=null&&!deliveredPrice.isEmpty()){
                                if(Long.valueOf(pay)>=Long.valueOf(deliveredPrice)){
                                    commentSv.setVisibility(View.VISIBLE);
                                    commentSv_2.setVisibility(View.GONE);
                                }else{
                                    commentSv.setVisibility(View.GONE);
                                    commentSv_2.setVisibility(View.VISIBLE);
                                    commentSv_2.setText("起送价￥"+ StrUtil.strToMoney(deliveredPrice));
                                }
                            }
                        } else {
                            DeliveredError();
                        }
                    }
                    @Override
                    public void onError(String s) {
                        DeliveredError();
                    }
                }, 11111);
    }

    /**
     * Uses the address fields from the picker, name and tel, the stored enterprise code and
     * jsonStr. A coupon adds its user code by choosing the other body builder.
     */
    public  void creatOrder(){
        HttpHeaders orderHeader = new HttpHeaders();
        orderHeader.put("accessToken", SPUtils.get("accessToken", ""));
        RequestBody createOrderBody;
        if(coupon!=null){
            createOrderBody = StrUtil.getCreatCouponOrderBody(coupon.getCouponUserCode(),addressCode,addressVer,
                    SPUtils.get("enterpriseCode",""), jsonStr,name,tel);
        }else{
            createOrderBody = StrUtil.getCreatOrderBody(addressCode,addressVer,SPUtils.get("enterpriseCode",""), jsonStr,name,tel);
        }

        HttpLoader.post(HttpLoader.BASE_URL_3 + "/api/app/order/generate",
                getActivity(), orderHeader, createOrderBody,
                OrderBean.class,
                new HttpLoader.HttpEntityCallback() {
                    @Override
                    public void onSuccess(IResponse response, int requestCode) {
                        OrderBean orderBean = (OrderBean) response;
                        Log.d("-----------","生成订单: "+orderBean.getCode());
                        if (orderBean.getCode() == ErrorUtils.SUCCES) {
                            // orderCode and payMoney come from the server's response, so
                            // PayActivity gets the server's payment amount rather than the total
                            // computed on this screen.
                            orderCode = orderBean.getData().getOrderCode();
                            payMoney = orderBean.getData().getPaymentAmount();
                            List<String> list = new ArrayList<>();
                            // Collects the codes of selected lines and removes them from
                            // commodityList. The i-- keeps the index on the element that shifts
                            // into the removed slot. Example: [A sel, B sel, C] removes A at 0,
                            // then B at 0, keeps C, and gives codes [A, B].
                            for (int i = 0;i<commodityList.size();i++){
                                if(commodityList.get(i).isSelected()){
                                    list.add(commodityList.get(i).getCommodityCode());
                                    commodityList.remove(i);
                                    i--;
                                }
                            }
                            // With codes, cart removal follows and opens payment. With none, only
                            // the guard is re-enabled and the screen stays.
                            if(list.size()>0){
                                Gson gson = new Gson();
                                String jsonList = gson.toJson(list);
                                deletCart(jsonList,1);
                            }else{
                                onClickAble = true;
                            }

                        } else{
                            ErrorUtils.showError(orderBean.getCode(), orderBean.getMessage());
                            Log.d("----------",orderBean.getMessage());
                            onClickAble = true;
                        }
                    }
                    @Override
                    public void onError(String s) {
                        ErrorUtils.showError(s);
                        onClickAble = true;
                    }
                }, 11111);

    }

    /**
     * type 1 builds the body from a JSON list of commodity codes. Any other type uses
     * StrUtil.deleteCart. Payment opens whatever the removal's answer, since the order exists.
     */
    public void deletCart(String jsonList,int type){
        // creatOrder always calls this with type 1 and a Gson array of commodity codes.
        HttpHeaders deletHeader = new HttpHeaders();
        deletHeader.put("accessToken", SPUtils.get("accessToken", ""));
        RequestBody deleteBody;
         if(type==1){
             deleteBody = StrUtil.ListToBody(jsonList);
         }else{
             deleteBody =StrUtil.deleteCart(jsonList);
         }


        HttpLoader.post(HttpLoader.BASE_URL_3 + "/api/app/shopping-cart/remove",
                 getActivity(), deletHeader, deleteBody,
                 BaseBean.class,
                 new HttpLoader.HttpEntityCallback() {
                     @Override
                     public void onSuccess(IResponse response, int requestCode) {
                         BaseBean baseBean = (BaseBean) response;
                         if (baseBean.getCode() == ErrorUtils.SUCCES) {
                             Log.d("----------","删除:"+baseBean.getCode());
                             // Posts EVENT_ORDER_FRAGMENT_UPDATA through EventBusHelper only when
                             // removal succeeds, so subscribers elsewhere can refresh.
                             EventBusHelper.post(new EventMessage<>(EventCode.EVENT_ORDER_FRAGMENT_UPDATA));
                         } else {
                             ErrorUtils.showError(baseBean.getCode(), baseBean.getMessage());
                         }
                         // The order exists either way, so payment opens even if the cart keeps
                         // its lines.
                         Intent payment = new Intent(getContext(),PayActivity.class);
                         payment.putExtra("orderCode",orderCode);
                         payment.putExtra("payMoney",payMoney);
                         startActivity(payment);
                         // Finishing takes this screen off the back stack, so going back from
                         // payment does not return to the already-submitted order.
                         OrderActivity.this.finish();
                         onClickAble = true;
                     }
                     @Override
                     public void onError(String s) {
                         // Same navigation as the success path, without the update event.
                         ErrorUtils.showError(s);
                         Intent payment = new Intent(getContext(),PayActivity.class);
                         payment.putExtra("orderCode",orderCode);
                         payment.putExtra("payMoney",payMoney);
                         startActivity(payment);
                         OrderActivity.this.finish();
                     }
                 }, 11111);
    }

    /**
     * Dialog type 2 with a service error message. Positive closes the screen. Negative keeps it
     * open with deliveredPrice still empty, so submit taps stay ignored.
     */
    public void DeliveredError(){
        new ShowIOSDialog().show(this, 2, "服务异常，请稍后重试", new ShowIOSDialog.OnBottomClickListener() {
            @Override
            public void positive() {
                finish();
            }
            @Override
            public void negative() {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("--------","onActivityResult"+"requestCode" + requestCode + "\n resultCode=" + resultCode);
        switch (resultCode) {
            case RESULT_OK:
                // The coupon picker returns the chosen Coupon as a Serializable extra. A null
                // coupon clears the choice in the branch below.
                coupon = (Coupon) data.getSerializableExtra("coupon");
                if (coupon!=null){
                    couPonPrise = coupon.getCouponValue();
                    // Example: coupon value 500 shows "-¥" plus strToMoney("500") plus "元" in the
                    // count row and in couponTv3.
                    couponCount.setText("-¥"+StrUtil.strToMoney(""+couPonPrise)+"元");
                    couponCount.setTextColor(Color.rgb(211,46,45));
                    couponTv.setVisibility(View.VISIBLE);
                    couponTv2.setVisibility(View.VISIBLE);
                    couponTv3.setVisibility(View.VISIBLE);
                    couponLine.setVisibility(View.VISIBLE);
                    couponTv3.setText("-¥"+StrUtil.strToMoney(""+couPonPrise));
                    // Example: pay 1500 and coupon 500 show 1000, formatted by strToMoney. A
                    // coupon of 1500 or more shows the ¥ 0.01 floor instead. Before getTotal has
                    // loaded pay, the total is left as it is.
                    if(pay!=null){
                        if(Long.valueOf(pay)-couPonPrise>0){
                            totalTv.setText(StrUtil.getMoneySymbol(StrUtil.strToMoney(""+(Long.valueOf(pay)-couPonPrise))));
                        }else{
                            totalTv.setText("¥ 0.01");
                        }
                    }

                }else{
                    // Clearing the coupon restores the count text and the full total, and resets
                    // couPonPrise so the submit arithmetic ignores any earlier coupon.
                    couponTv.setVisibility(View.GONE);
                    couponTv2.setVisibility(View.GONE);
                    couponTv3.setVisibility(View.GONE);
                    couponLine.setVisibility(View.GONE);
                    couponCount.setText(couponList.size()+"张可用");
                    if(pay!=null){
                        totalTv.setText(StrUtil.getMoneySymbol(StrUtil.strToMoney(pay)));
                    }
                    couPonPrise = 0;
                }

                break;
            case 2:
                // Address result: hides the no-address hint and stores the fields that the submit
                // check and creatOrder read.
                noAddressTv.setVisibility(View.GONE);
                name = data.getStringExtra("receiverName");
                addressNametv.setText(name);
                tel = data.getStringExtra("receiverPhone");
                addressTelTv.setText(tel);
                address = data.getStringExtra("locationAddress");
                addressTv.setText(address);
                addressCode = data.getStringExtra("addressCode");
                addressVer = data.getStringExtra("addressVersion");
                Log.d("---------","--------2----");
                break;
            default:
                break;
        }
    }

    /**
     * peekDecorView returns null if the window's decor view has not been created yet, hence the
     * check.
     */
    protected void hideInput() {//收起输入法
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getWindow().peekDecorView();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The values entered in the dialog replace name and tel, which creatOrder sends, and are also
     * saved in SPUtils under linkName and linkTel.
     */
    public void showDialog() {
        ShowLinkManDialog showLinkManDialog = new ShowLinkManDialog();
        showLinkManDialog.show(OrderActivity.this, new ShowLinkManDialog.OnBottomClickListener() {
            @Override
            public void positive() {//确定
                hideInput();
                Log.d("-----------", "确定操作");
                name = showLinkManDialog.getCustomDialog().getNameEt().getText().toString();
                tel = showLinkManDialog.getCustomDialog().getTelEt().getText().toString();
                SPUtils.put("linkName",name);
                SPUtils.put("linkTel",tel);
                showLink();
                Log.d("----------",name+tel);
            }

            @Override
            public void negative() {//取消
                hideInput();
                Log.d("-----------", "取消操作");
            }
        });
    }

    public void showLink(){

    }
    public void offLink(){

    }



    @Override
    protected void onResume() {
        super.onResume();

    }
}
