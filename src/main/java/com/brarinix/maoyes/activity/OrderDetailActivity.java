/*
 * Shows one order, fetched by the order code passed in the intent, and offers actions that depend
 * on the order's status. Each onResume requests both the order detail and the merchant phone. The
 * detail callback rebuilds the item list, fills the text views, and sets the top banner and the
 * action-button labels from the user order status. The action buttons choose what to do from their
 * current label, so that status switch decides what a tap does. Unpaid orders run a countdown that
 * ends fifteen minutes after creation. Cancel, pull-to-refresh and an event-bus message all reload
 * the detail.
 */
package com.brarinix.maoyes.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.brarinix.maoyes.R;
import com.brarinix.maoyes.adapter.OrderDetailAdpter;
import com.brarinix.maoyes.bean.BaseBean;
import com.brarinix.maoyes.bean.DataBean;
import com.brarinix.maoyes.bean.Order;
import com.brarinix.maoyes.bean.OrderBean;
import com.brarinix.maoyes.bean.OrderItem;
import com.brarinix.maoyes.common.MyActivity;
import com.brarinix.maoyes.interfaces.IResponse;
import com.brarinix.maoyes.net.HttpLoader;
import com.brarinix.maoyes.utils.ErrorUtils;
import com.brarinix.maoyes.utils.EventMessage;
import com.brarinix.maoyes.utils.SPUtils;
import com.brarinix.maoyes.utils.StrUtil;
import com.brarinix.maoyes.utils.Variables;
import com.brarinix.maoyes.utils.ToastUtil;
import com.brarinix.maoyes.view.ShowIOSDialog;
import com.brarinix.maoyes.utils.EventCode;

import java.util.List;

import leifu.shapelibrary.ShapeView;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives item clicks from the order adapter and pull-to-refresh callbacks; both are registered
 * on this activity.
 */
public class OrderDetailActivity extends MyActivity implements BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.order_detail_rv)
    RecyclerView orderRv;
    @BindView(R.id.order_detail_pay_money)
    TextView payTv;
    @BindView(R.id.order_detail_address)
    TextView addresTv;
    @BindView(R.id.order_detail_name)
    TextView nameTv;
    @BindView(R.id.order_detail_code)
    TextView codeTv;
    @BindView(R.id.order_detail_time)
    TextView timeTv;
    @BindView(R.id.order_detail_count)
    TextView orderCountTv;
    @BindView(R.id.state_0_txt)
    TextView state0Tv;
    @BindView(R.id.state_2_txt)
    TextView state2Tv;
    @BindView(R.id.state_2_txt_2)
    TextView state2Tv2;
    @BindView(R.id.state_2_txt_3)
    TextView state2Tv3;
    @BindView(R.id.state_2_img)
    ImageView state2Iv;
    @BindView(R.id.state_0_time)
    TextView state0Time;
    @BindView(R.id.state_0_img)
    ImageView state0Iv;
    @BindView(R.id.total_tv)
    TextView totalTv;
    @BindView(R.id.order_delete)
    ShapeView delSv;
    @BindView(R.id.order_delete_2)
    ShapeView cancelSv;
    @BindView(R.id.order_comment)
    ShapeView commentSv;
    @BindView(R.id.order_state_0)
    LinearLayout topLl_1;
    @BindView(R.id.order_state_2)
    LinearLayout topLl_2;
    @BindView(R.id.order_det_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.pay_txt_4)
    TextView couponTv1;
    @BindView(R.id.pay_txt_4_1)
    TextView couponTv2;
    @BindView(R.id.pay_txt_4_2)
    TextView couponTv3;
    @BindView(R.id.pay_line_4)
    View couponView;
    /**
     * Order from the most recent successful detail response; it is null until the first success,
     * yet the pay and contact-rider taps read it.
     */
    Order order;
    String orderCode;
    OrderDetailAdpter orderDetailAdpter;
    /**
     * The same list instance handed to the adapter, so clearing it in onRefresh empties what the
     * RecyclerView shows.
     */
    List<OrderItem> orderItemList;
    /**
     * Sum of the item counts (not the number of rows), shown as the order's piece count.
     */
    int OrderItemCount = 0;
    /**
     * Merchant phone from getWarehouse; the empty-string default is what the contact-merchant taps
     * treat as "no number yet".
     */
    String WarehouseTel = "";
    /**
     * Countdown for unpaid orders; created in countTime and cancelled on pause, destroy,
     * cancel-order and before a replacement starts.
     */
    CountDownTimer timer;
    /**
     * Payment amount string from the last detail response, forwarded unchanged to PayActivity.
     */
    String payMoney;

    /**
     * Passed to ErrorUtils with the detail request's errors.
     */
    private String title = "订单详情";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.order_detail_title;
    }

    @Override
    protected void initView() {
        // Read once here; every request in this activity and the pay intent use this code.
        orderCode = getIntent().getStringExtra("orderCode");
        Log.d("-----------", orderCode);

        swipeRefreshLayout.setColorSchemeColors(Color.rgb(200, 0, 100));
        // A pull of 300 pixels is needed before onRefresh fires.
        swipeRefreshLayout.setDistanceToTriggerSync(300);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * The copy and pay buttons act by view id; the two ShapeView buttons also switch on their
     * displayed label.
     */
    @OnClick({R.id.order_detail_copy, R.id.order_comment, R.id.order_delete, R.id.order_delete_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_detail_copy:
                // Copies the code as shown in codeTv, which the detail callback fills from the
                // response.
                ClipboardManager clipboard = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData textCd = ClipData.newPlainText("Label", codeTv.getText().toString());
                clipboard.setPrimaryClip(textCd);
                ToastUtil.show(getContext(), "复制成功");
                break;

            case R.id.order_comment:

                // Opens payment with the order code, the raw payment string and the preferential
                // amount formatted by StrUtil.strToMoney.
                Intent intent = new Intent(this, PayActivity.class);
                intent.putExtra("orderCode", orderCode);
                intent.putExtra("payMoney", payMoney);
                intent.putExtra("paymentAmount", StrUtil.strToMoney(order.getPreferentialAmount() + ""));
                startActivity(intent);

                break;

            case R.id.order_delete:
                // Labels come from the status switch or state12: cancel for unpaid, contact rider
                // for statuses 4 to 8, contact merchant for 2, 4 to 8 and 10, delete for closed
                // orders. Any other label falls through and does nothing.
                String s = delSv.getText().toString().trim();
                switch (s){
                    case "取消订单":
                        // The request is only sent here; the countdown is stopped and hidden at
                        // once, without waiting for the server reply.
                        cancelOrder(orderCode);
                        if (timer != null) {
                            timer.cancel();
                        }
                        state0Time.setVisibility(View.INVISIBLE);
                        break;
                    case "联系骑手":
                        // A null or an empty rider phone gets the same toast. Otherwise request
                        // code 9998 leads onRequestPermissionsResult to dial the rider.
                        if (order.getRiderDTO().getRiderPhone() != null) {
                            if (!order.getRiderDTO().getRiderPhone().isEmpty()) {
                                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 9998);
                            } else {
                                ToastUtil.show("骑手号码不存在");
                            }
                        } else {
                            ToastUtil.show("骑手号码不存在");
                        }
                        break;
                    case "联系商家":
                        // An empty WarehouseTel means getWarehouse has not succeeded yet; request
                        // code 9997 leads to dialling the merchant.
                        if (!"".equals(WarehouseTel)) {
                            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 9997);
                        } else {
                            ToastUtil.show("商家号码不存在");
                        }
                        break;
                    case "删除订单":
                        // The order is deleted only on the dialog's positive button; negative just
                        // closes it.
                        new ShowIOSDialog().show(this, 1, "确定删除订单吗?", new ShowIOSDialog.OnBottomClickListener() {
                            @Override
                            public void positive() {
                                deleteOrder(orderCode);
                            }

                            @Override
                            public void negative() {

                            }
                        });
                        break;
                }
                break;

            case R.id.order_delete_2:
                // The status switch labels this button "联系商家" only (statuses 4, 6 and 8), so that
                // is the one case handled.
                String s1 = cancelSv.getText().toString().trim();
                switch (s1){
                    case "联系商家":
                        if (!"".equals(WarehouseTel)) {
                            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 9997);
                        } else {
                            ToastUtil.show("商家号码不存在");
                        }

                        break;
                }


                break;
        }


    }

    //  获取订单详情
    public void getOrderDetail(String orderCode) {
        // The access token saved in SPUtils is sent as a header; the empty default is used when
        // none is stored.
        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.put("accessToken", SPUtils.get("accessToken", ""));

        HttpParams httpParams = new HttpParams();
        httpParams.put("orderCode", orderCode);

        HttpLoader.get(
                HttpLoader.BASE_URL_3 + "/api/app/order/detail",
                httpParams,
                httpHeaders,
                getActivity(),
                OrderBean.class,
                new HttpLoader.HttpEntityCallback() {
                    @Override
                    public void onSuccess(IResponse response, int i) {
                        OrderBean orderBean = (OrderBean) response;
                        Log.d("-----------", "获取订单详情 : " + orderBean.getCode());
                        // The spinner is stopped before the code is checked, so it ends for both
                        // success and error codes.
                        if (swipeRefreshLayout != null) {
                            if (swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }

                        }
                        if (orderBean.getCode() == ErrorUtils.SUCCES) {
                            // A new layout manager and adapter are set on every success, replacing
                            // any previous adapter with one over the fresh item list.
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                            orderRv.setLayoutManager(linearLayoutManager);
                            order = orderBean.getData();
                            orderItemList = order.getOrderItemList();
                            orderDetailAdpter = new OrderDetailAdpter(R.layout.order_detail_item, orderItemList);
                            orderRv.setAdapter(orderDetailAdpter);
                            orderDetailAdpter.setOnItemClickListener(OrderDetailActivity.this);

                            payMoney = order.getPaymentAmount();

                            // Total and paid amount show the same payment string, formatted as
                            // money with the large currency symbol.
                            totalTv.setText(StrUtil.getBigMoneySymbol(StrUtil.strToMoney(payMoney)));
                            payTv.setText(StrUtil.getBigMoneySymbol(StrUtil.strToMoney(payMoney)));
                            // The full address is the location part followed directly by the
                            // detailed part, with no separator.
                            addresTv.setText(order.getCustomerAddressDTO().getLocationAddress() + order.getCustomerAddressDTO().getDetailedAddress());
                            nameTv.setText(order.getReceiverName() + "     " + order.getReceiverPhone());
                            codeTv.setText(order.getOrderCode());
                            timeTv.setText(StrUtil.dateToString(order.getCreatedAt()));

                            // Coupon rows appear only when the preferential amount is non-zero,
                            // shown as a deduction with a "-¥" prefix.
                            if (order.getPreferentialAmount() != 0) {
                                couponTv1.setVisibility(View.VISIBLE);
                                couponTv2.setVisibility(View.VISIBLE);
                                couponTv3.setVisibility(View.VISIBLE);
                                couponView.setVisibility(View.VISIBLE);
                                couponTv3.setText("-¥"+ StrUtil.strToMoney(order.getPreferentialAmount() + ""));
                            } else {
                                couponTv1.setVisibility(View.GONE);
                                couponTv2.setVisibility(View.GONE);
                                couponTv3.setVisibility(View.GONE);
                                couponView.setVisibility(View.GONE);
                            }

                            // Reset before summing so repeated reloads do not accumulate; items
                            // with counts 2 and 3 show "共5件".
                            OrderItemCount = 0;
                            for (OrderItem o : orderItemList) {
                                OrderItemCount += o.getCount();
                            }
                            orderCountTv.setText("共" + OrderItemCount + "件");

                            // Statuses not handled below leave every banner and button as the
                            // previous load left them.
                            switch (order.getUserOrderStatus()) {  // 0:待付款 2:等待骑手接单 4:骑手已接单 6:骑手正在赶往商家 8:配送中 10:已送达 12:交易关闭
                                case 0:
                                    topLl_1.setVisibility(View.VISIBLE);
                                    topLl_2.setVisibility(View.GONE);
                                    state0Iv.setImageDrawable(getResources().getDrawable(R.drawable.wait_pay));
                                    state0Tv.setText("等待付款");
                                    delSv.setText("取消订单");

                                    commentSv.setText("去付款");

                                    delSv.setVisibility(View.VISIBLE);
                                    commentSv.setVisibility(View.VISIBLE);
                                    cancelSv.setVisibility(View.GONE);

                                    // Only the unpaid state starts the countdown; every other
                                    // state hides its text.
                                    createTimer();
                                    break;

                                case 2:
                                    topLl_1.setVisibility(View.VISIBLE);
                                    topLl_2.setVisibility(View.GONE);
                                    state0Iv.setImageDrawable(getResources().getDrawable(R.drawable.wait_pay));
                                    state0Tv.setText("等待骑手接单");

                                    delSv.setText("联系商家");

                                    commentSv.setVisibility(View.GONE);
                                    state0Time.setVisibility(View.GONE);
                                    delSv.setVisibility(View.VISIBLE);
                                    cancelSv.setVisibility(View.GONE);
                                    break;

                                case 4:
                                    // The rider states (4, 6 and 8) share a layout and differ only
                                    // in icon and headline; each reads the rider DTO for name and
                                    // phone.
                                    state2Iv.setImageDrawable(getResources().getDrawable(R.drawable.qishou));
                                    topLl_1.setVisibility(View.GONE);
                                    topLl_2.setVisibility(View.VISIBLE);
                                    state2Tv.setText("骑手已接单");
                                    state2Tv2.setText(order.getRiderDTO().getRiderName());
                                    state2Tv3.setText(order.getRiderDTO().getRiderPhone());

                                    delSv.setText("联系骑手");
                                    cancelSv.setText("联系商家");

                                    commentSv.setVisibility(View.GONE);
                                    state0Time.setVisibility(View.GONE);
                                    delSv.setVisibility(View.VISIBLE);
                                    cancelSv.setVisibility(View.VISIBLE);
                                    break;

                                case 6:
                                    state2Iv.setImageDrawable(getResources().getDrawable(R.drawable.peisong));
                                    topLl_1.setVisibility(View.GONE);
                                    topLl_2.setVisibility(View.VISIBLE);
                                    state2Tv.setText("骑手正在赶往商家");
                                    state2Tv2.setText(order.getRiderDTO().getRiderName());
                                    state2Tv3.setText(order.getRiderDTO().getRiderPhone());

                                    delSv.setText("联系骑手");
                                    cancelSv.setText("联系商家");

                                    commentSv.setVisibility(View.GONE);
                                    state0Time.setVisibility(View.GONE);
                                    delSv.setVisibility(View.VISIBLE);
                                    cancelSv.setVisibility(View.VISIBLE);
                                    break;

                                case 8:
                                    state2Iv.setImageDrawable(getResources().getDrawable(R.drawable.peisong));
                                    topLl_1.setVisibility(View.GONE);
                                    topLl_2.setVisibility(View.VISIBLE);
                                    state2Tv.setText("配送中");
                                    state2Tv2.setText(order.getRiderDTO().getRiderName());
                                    state2Tv3.setText(order.getRiderDTO().getRiderPhone());

                                    delSv.setText("联系骑手");
                                    cancelSv.setText("联系商家");

                                    commentSv.setVisibility(View.GONE);
                                    state0Time.setVisibility(View.GONE);
                                    delSv.setVisibility(View.VISIBLE);
                                    cancelSv.setVisibility(View.VISIBLE);
                                    break;

                                case 10:
                                    topLl_1.setVisibility(View.GONE);
                                    topLl_2.setVisibility(View.VISIBLE);
                                    state2Iv.setImageDrawable(getResources().getDrawable(R.drawable.songda));
                                    state2Tv.setText("已送达");
                                    state2Tv2.setText(order.getRiderDTO().getRiderName());
                                    state2Tv3.setText(order.getRiderDTO().getRiderPhone());

                                    // Delivered orders offer only the merchant contact; the second
                                    // button is hidden.
                                    delSv.setText("联系商家");


                                    commentSv.setVisibility(View.GONE);
                                    state0Time.setVisibility(View.GONE);
                                    delSv.setVisibility(View.VISIBLE);
                                    cancelSv.setVisibility(View.GONE);
                                    break;

                                // The closed status uses the same layout the countdown switches to
                                // when it expires.
                                case Variables.ORDER_CLOSED:
                                    state12();

                                    break;

                            }

                        } else {
                            // A non-success code from the server is reported using the screen
                            // title.
                            ErrorUtils.showError(orderBean.getCode(), orderBean.getMessage(), getActivity(), title);
                        }

                    }

                    @Override
                    public void onError(String s) {
                        // Network or parse failures also end the refresh spinner, so a pull never
                        // stays spinning.
                        Log.e("-----------", "cartOverviewBean error : " + s);
                        ErrorUtils.showError(s,getActivity(),title);
                        if (swipeRefreshLayout != null) {
                            if (swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }

                    }
                }
        );

    }

    // 获取商家电话
    public void getWarehouse(String orderCode) {

        // Unlike the detail call, no activity is passed to HttpLoader here. A contact-merchant tap
        // before this succeeds finds the empty default and shows a toast.
        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.put("accessToken", SPUtils.get("accessToken", ""));

        HttpParams httpParams = new HttpParams();
        httpParams.put("orderCode", orderCode);

        HttpLoader.get(
                HttpLoader.BASE_URL_3 + "/api/app/order/warehouseContact",
                httpParams,
                httpHeaders,
                DataBean.class,
                new HttpLoader.HttpEntityCallback() {
                    @Override
                    public void onSuccess(IResponse response, int i) {
                        DataBean dataBean = (DataBean) response;
                        Log.d("-----------", "获取商家电话 : " + dataBean.getCode());
                        if (dataBean.getCode() == ErrorUtils.SUCCES) {

                            // Stored for the contact-merchant taps and for the 9997 permission
                            // result.
                            WarehouseTel = dataBean.getData();
                        } else {
                            // Failures are reported without a screen title, unlike the detail
                            // request.
                            ErrorUtils.showError(dataBean.getCode(), dataBean.getMessage());
                        }

                    }

                    @Override
                    public void onError(String s) {
                        ErrorUtils.showError(s);
                    }
                }
        );
    }

    //  取消订单
    public void cancelOrder(String orderCode) {
        // The order code is sent in a request body built by StrUtil rather than as query
        // parameters.
        Log.d("---------", "取消订单");
        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.put("accessToken", SPUtils.get("accessToken", ""));
        RequestBody requestBody = StrUtil.getRequestBody("orderCode", orderCode);

        HttpLoader.post(
                HttpLoader.BASE_URL_3 + "/api/app/order/cancel",
                getActivity(),
                httpHeaders,
                requestBody,
                BaseBean.class,
                new HttpLoader.HttpEntityCallback() {
                    @Override
                    public void onSuccess(IResponse response, int i) {
                        BaseBean baseBean = (BaseBean) response;
                        Log.d("-----------", "取消订单 : " + baseBean.getCode());
                        if (baseBean.getCode() == ErrorUtils.SUCCES) {
                            // On success the detail is reloaded, so the banner and buttons follow
                            // the status the server now reports.
                            updateUI();
                            Toast mToast = Toast.makeText(getActivity(), "订单已取消", Toast.LENGTH_SHORT);
                            // The confirmation toast is centred on screen instead of using the
                            // default position.
                            mToast.setGravity(Gravity.CENTER, 0, 0);
                            mToast.show();
                        } else {
                            ErrorUtils.showError(baseBean.getCode(), baseBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(String s) {
                        ErrorUtils.showError(s);
                    }
                },
                11111
        );
    }

    // 删除订单
    public void deleteOrder(String orderCode) {
        // Uses the same body format and endpoint family as cancelOrder.
        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.put("accessToken", SPUtils.get("accessToken", ""));
        RequestBody requestBody = StrUtil.getRequestBody("orderCode", orderCode);

        HttpLoader.post(
                HttpLoader.BASE_URL_3 + "/api/app/order/delete",
                getActivity(),
                httpHeaders,
                requestBody,
                BaseBean.class,
                new HttpLoader.HttpEntityCallback() {
                    @Override
                    public void onSuccess(IResponse response, int i) {
                        BaseBean baseBean = (BaseBean) response;
                        Log.d("-----------", "baseBean : " + baseBean.getCode());
                        if (baseBean.getCode() == ErrorUtils.SUCCES) {
                            // A successful delete closes this screen, since the order no longer
                            // exists to show.
                            finish();
                        } else {
                            ErrorUtils.showError(baseBean.getCode(), baseBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(String s) {
                        ErrorUtils.showError(s);
                    }
                },
                11111
        );
    }

    // 消息通知
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage eventMessage) {
        // Other screens can ask for a refresh by posting this event code; it is handled on the
        // main thread.
        if (eventMessage.getCode() == EventCode.EVENT_ORDER_DETAIL_UPDATA) {
            updateUI();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked, because one permission is requested each time. A
        // denial is just logged, with no message to the user.
        if (requestCode == 9997) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //判断是否已经赋予权限
                callPhone(WarehouseTel);
                Log.i("CMCC", "权限被允许");
            } else {
                //这里就是权限打开失败的时候的处理。
                Log.i("CMCC", "权限被拒绝");
            }
        } else if (requestCode == 9998) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //判断是否已经赋予权限
                callPhone(order.getRiderDTO().getRiderPhone());
                Log.i("CMCC", "权限被允许");
            } else {
                //这里就是权限打开失败的时候的处理。
                Log.i("CMCC", "权限被拒绝");
            }
        }
    }

    // 刷新界面
    public void updateUI() {
        // Reloads the order detail only; the merchant phone is not fetched again.
        getOrderDetail(orderCode);
    }

    // 待付款订单 15 分钟倒计时
    public void createTimer(){
        // Remaining time is fifteen minutes minus the time since creation, with createdAt in epoch
        // milliseconds. Created 10 minutes ago gives 900000 - 600000 = 300000 ms, about five
        // minutes.
        Long remainingMillis = 15 * 60 * 1000 - System.currentTimeMillis() + order.getCreatedAt();
        // If fifteen minutes have already passed, no timer starts and the layout stays as the
        // status switch set it.
        if (remainingMillis > 0) {
            if (timer == null) {

                countTime(remainingMillis);
            } else {
                // Any running timer is cancelled first, so repeated reloads never leave two timers
                // updating the same text.
                timer.cancel();
                countTime(remainingMillis);
            }

        }
    }

    // 设置倒计时
    public void countTime(Long remainingMillis) {
        // Ticks once a second for the remaining time.
        timer = new CountDownTimer(remainingMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The seconds within the current minute are zero-padded below ten; 125000 ms shows
                // "剩余:  2:05".
                long s = ((millisUntilFinished % (1000 * 60)) / 1000);
                String time = "";
                if (s > 9) {
                    time = s + "";
                } else {
                    time = "0" + s;
                }

                state0Time.setText("剩余:  " + (millisUntilFinished / 1000) / 60 + ":" + time);

            }

            @Override
            public void onFinish() {

                // On expiry the closed layout is shown locally; no request tells the server or
                // reloads the order.
                state12();
            }
        };
        timer.start();
    }

    /**
     * Closed-order layout: the first banner with the closed icon, and a single button now labelled
     * delete.
     */
    public void state12(){
        topLl_1.setVisibility(View.VISIBLE);
        topLl_2.setVisibility(View.GONE);
        state0Iv.setImageDrawable(getResources().getDrawable(R.drawable.guanbi));
        state0Tv.setText("交易关闭");
        delSv.setText("删除订单");

        state0Time.setVisibility(View.GONE);

        commentSv.setVisibility(View.GONE);
        delSv.setVisibility(View.VISIBLE);
        cancelSv.setVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The countdown stops while paused. onResume reloads the order and, if it is still unpaid,
        // starts a new timer from the recomputed remaining time.
        if (timer != null) {
            timer.cancel();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every return, so both the status and the merchant phone are
        // current after leaving the screen.
        getOrderDetail(orderCode);
        getWarehouse(orderCode);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getContext(), FoodDetailActivity.class);
        // Uses the row position to pick the commodity from the list the adapter currently shows.
        intent.putExtra("commodityCode", orderItemList.get(position).getCommodityCode());
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        getOrderDetail(orderCode);
        // The list is cleared at once while the reload is in flight, if one was shown. The success
        // callback then sets a new adapter with the fresh items.
        if (orderDetailAdpter != null) {
            orderItemList.clear();
            orderDetailAdpter.notifyDataSetChanged();
        }
        // The callback recomputes this count from the new items, so the reset only matters until
        // it arrives.
        OrderItemCount = 0;
    }

    public void callPhone(String number) {
        // ACTION_CALL dials straight away and needs CALL_PHONE, so both callers go through the
        // permission request first.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + number);
        intent.setData(data);
        startActivity(intent);
    }
}
