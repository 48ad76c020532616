/*
 * Shows the user's orders as a paged list fetched from the order API and handles taps on each
 * order's buttons. updateUI resets to page 1, clears orderList and refetches. loadMore and refresh
 * raise page and fetch the next page, whose reply is appended to the same orderList that the
 * adapter holds. Cancel and delete call their endpoint and reload the list on success. The contact
 * actions fetch a phone number into WarehouseTel or riderTel and ask for CALL_PHONE with request
 * code 9997 or 9998; onRequestPermissionsResult dials the stored number once the permission is
 * granted.
 */
package com.brarinix.maoyes.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.brarinix.maoyes.R;
import com.brarinix.maoyes.activity.OrderDetailActivity;
import com.brarinix.maoyes.activity.PayActivity;
import com.brarinix.maoyes.adapter.OrderStateAdapter;
import com.brarinix.maoyes.bean.BaseBean;
import com.brarinix.maoyes.bean.DataBean;
import com.brarinix.maoyes.bean.Order;
import com.brarinix.maoyes.bean.OrderListBean;
import com.brarinix.maoyes.bean.RiderBean;
import com.brarinix.maoyes.common.MyFragment;
import com.brarinix.maoyes.interfaces.IResponse;
import com.brarinix.maoyes.net.HttpLoader;
import com.brarinix.maoyes.utils.ErrorUtils;
import com.brarinix.maoyes.utils.EventMessage;
import com.brarinix.maoyes.utils.LoginUtils;
import com.brarinix.maoyes.utils.SPUtils;
import com.brarinix.maoyes.utils.StrUtil;
import com.brarinix.maoyes.utils.ToastUtil;
import com.brarinix.maoyes.view.ShowIOSDialog;
import com.brarinix.maoyes.utils.EventCode;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements both refresh listeners: onRefresh comes from the swipe layout and reloads from page
 * 1, while refresh and loadMore come from the pull-to-refresh layout and both fetch the next page.
 */
public class OrderFragment extends MyFragment implements SwipeRefreshLayout.OnRefreshListener, BaseRefreshListener {

    @BindView(R.id.order_rv)
    RecyclerView orderRv;
    @BindView(R.id.on_data_order_rv)
    ConstraintLayout onOrderRv;
    @BindView(R.id.order_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.main_refresh_layout)
    PullToRefreshLayout mainRefreshLayout;

    /**
     * Created on the first successful page-1 reply that holds orders, and reused for later pages;
     * it stays null until then, so updateUI checks it before notifying.
     */
    OrderStateAdapter orderAdapter;

    /**
     * The single list behind the adapter: pages are appended with addAll and updateUI clears it in
     * place, so the adapter keeps seeing the same instance. The click handlers index it by adapter
     * position.
     */
    private List<Order> orderList = new ArrayList<>();
    private List<Order> orderAllList;
    private static final String TAG = "OrderFragment";
    private static final String TITLE = "我的订单";
    /**
     * 1-based page number sent with each list request; updateUI resets it to 1, it is raised
     * before each next-page request, and it is lowered again when that request fails.
     */
    private int page = 1;
    /**
     * Number of orders asked for per page, sent as the pageSize parameter.
     */
    private int pageSize = 20;
    private int listPostion;
    /**
     * Number from the last warehouse-contact reply, dialled by onRequestPermissionsResult for
     * request code 9997 once the permission dialog returns.
     */
    private String WarehouseTel = "";
    /**
     * Number from the last rider-contact reply, dialled for request code 9998 in the same way.
     */
    private String riderTel = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    /**
     * Builds the fragment with name stored in its arguments under the key "name".
     */
    public static OrderFragment newInstance(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        LoginUtils.getLogin(getActivity(), 1);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        orderRv.setLayoutManager(manager);
        //列表不获取焦点
        orderRv.setFocusableInTouchMode(false);
        orderRv.setFocusable(false);

        //列表尺寸固定
        orderRv.setHasFixedSize(true);
        //设置刷新显示的颜色
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(200, 0, 100));
        swipeRefreshLayout.setDistanceToTriggerSync(300);//设置触发刷新的距离
        swipeRefreshLayout.setOnRefreshListener(this);//设置刷新监听器
        // Routes the pull-to-refresh layout's callbacks to refresh and loadMore in this fragment.
        mainRefreshLayout.setRefreshListener(this);
        mainRefreshLayout.setCanRefresh(false);
    }

    @Override
    protected void initData() {
        // The first load goes through updateUI, so it starts at page 1 with an empty list and both
        // views hidden.
        updateUI();
    }
    /*---------------------------- 获取订单列表开始 ------------------------------*/

    public void getOrderList() {

        // Sends the stored token as the accessToken header; when no token is stored, the default
        // empty string is sent.
        HttpHeaders headers = new HttpHeaders();
        headers.put("accessToken", SPUtils.get("accessToken", ""));
        HttpParams httpParams = new HttpParams();
        httpParams.put("page", page);
        httpParams.put("pageSize", pageSize);
        // Captures the page this request is for, so the reply can tell whether a reload has reset
        // page since the request was sent. Example: page 3 is requested, then a pull-down calls
        // updateUI and page becomes 1; the page-3 reply has requestPage 3 > 1 and is dropped.
        final int requestPage = page;
        HttpLoader.get(HttpLoader.BASE_URL_3 + "/api/app/order/listPagination", httpParams, headers,
                getActivity(), OrderListBean.class, new HttpLoader.HttpEntityCallback() {
                    @Override
                    public void onSuccess(IResponse response, int requestCode) {
                        OrderListBean orderListBean = (OrderListBean) response;
                        Log.d("-----------", "获取订单列表" + " : " + orderListBean.getCode());
                        // Both indicators are stopped before the stale-reply check, so a dropped
                        // reply still ends the spinner and the load-more state.
                        if(swipeRefreshLayout != null){
                            if(swipeRefreshLayout.isRefreshing()){
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }
                        if(mainRefreshLayout.isShown()){
                            mainRefreshLayout.finishLoadMore();
                        }
                        // A next page asked for before a reload started belongs to the old list.
                        if (requestPage > page) {
                            return;
                        }

                        // Any code other than ErrorUtils.SUCCES takes the failure branch below.
                        if (orderListBean.getCode() == ErrorUtils.SUCCES) {
                            // Appends this page's orders; on page 1 the list was just cleared by
                            // updateUI, so the page becomes the whole list.
                            orderList.addAll(orderListBean.getData().getList());
                            // An empty list after appending shows the empty-state view instead; on
                            // a later page this happens only if the earlier pages held no orders
                            // either.
                            if(orderList.size() > 0){
                                orderRv.setVisibility(View.VISIBLE);
                                if(page == 1){
                                    // Page 1 builds a new adapter over orderList and attaches the
                                    // child-click listener; this is the only place the adapter is
                                    // created.
                                    orderAdapter = new OrderStateAdapter(getFragmentActivity(), R.layout.goods_state_item, orderList);
                                    orderRv.setAdapter(orderAdapter);

                                    orderAdapter.setOnItemChildClickListener(onItemChildClickListener);

                                }else if(page > 1) {
                                    // Later pages only notify, because the adapter already holds
                                    // orderList and so sees the appended items.
                                    orderAdapter.notifyDataSetChanged();
                                }



                            }else {
                                // orderRv stays hidden here, as updateUI left it, so only the
                                // empty-state view is visible.
                                onOrderRv.setVisibility(View.VISIBLE);
                                if(LoginUtils.iSLogin()){

                                }
                            }

                        } else {
                            // A failed next page is asked for again by the next load-more, and the
                            // orders already shown stay without the empty-state view.
                            if (page > 1) {
                                page--;
                            } else {
                                onOrderRv.setVisibility(View.VISIBLE);
                            }
                            if(LoginUtils.iSLogin()){

                            }
                        }

                    }

                    @Override
                    public void onError(String errorMsg) {
                        // A network error stops both indicators. On page 1 it shows the empty-state
                        // view; a next page steps back as on a failure code.
                        if (page > 1) {
                            page--;
                        } else {
                            onOrderRv.setVisibility(View.VISIBLE);
                        }

                        if(swipeRefreshLayout != null) {
                            if(swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }
                        if(mainRefreshLayout.isShown()){
                            mainRefreshLayout.finishLoadMore();
                        }
                        Log.e("-----------", "orderListBean : " + errorMsg);

                    }

                }, 3001);
    }

    //求最大值
    private int findMax(int[] arr) {
        // Starts from the first element, so arr must hold at least one value; an empty array
        // throws ArrayIndexOutOfBoundsException.
        int max = arr[0];
        for (int i : arr) {
            if (i > max) {
                max = i;
            }
        }
        return max;
    }

    /**
     * 支付，取消订单，删除订单，联系商家，联系骑手，订单详情
     * adapter 中 RecyclerView 子项item中子控件点击事件监听
     */
    private BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            // The action depends on the tapped view's id and, for the two button ids, on the
            // button's current text, so the same button does different things for orders in
            // different states.
            switch (view.getId()) {
                case R.id.order_comment:
                    // Only orders whose userOrderStatus is 0 open the payment screen; for any
                    // other status the tap does nothing.
                    if(orderList.get(position).getUserOrderStatus() == 0){
                        gotoActivity(PayActivity.class, orderList.get(position));
                    }


                    break;
                case R.id.order_del_2:
                    // The view is cast to TextView and its trimmed text picks the action; only
                    // "联系商家" is handled for this id.
                    TextView textView = (TextView) view;
                    String text = textView.getText().toString().trim();
                    switch (text) {
                        case "联系商家":

                            Log.d("----------", "---1---");
                            // Fetches the merchant number; the call itself is placed later from
                            // the permission result.
                            getWarehouse(orderList.get(position).getOrderCode());

                            break;
                    }
                    break;
                case R.id.order_delete:
                    TextView cbox = (TextView) view;
                    String cboxString = cbox.getText().toString().trim();
                    switch (cboxString) {

                        /*---------------------------- 取消订单开始 -----------------------------*/
                        case "取消订单":
                            // Runs at once, with no confirmation dialog; the list reloads when the
                            // server confirms the cancel.
                            cancelOrder(orderList.get(position).getOrderCode());
                            break;

                        /*---------------------------- 删除订单开始 ------------------------------*/
                        case "删除订单":
                            // The order code is read now and held in a final local, because the
                            // dialog answers later.
                            final String orderCode = orderList.get(position).getOrderCode();
                            new ShowIOSDialog().show(getActivity(), 1, "确定删除订单吗?", new ShowIOSDialog.OnBottomClickListener() {
                                @Override
                                public void positive() {
                                    // The order is the one tapped when the dialog opened.
                                    deleteOrder(orderCode);
                                }

                                @Override
                                public void negative() {
                                }
                            });
                            break;
                        /*---------------------------- 联系商家开始 ------------------------------*/
                        case "联系商家":
                            getWarehouse(orderList.get(position).getOrderCode());
                            Log.d("----------", "---2---");
                            break;
                        /*---------------------------- 联系骑手开始 ------------------------------*/
                        case "联系骑手":
                            // Fetches the rider's number; as with the merchant, the call waits for
                            // the permission result.
                            getRiderContact(orderList.get(position).getOrderCode());
                            break;
                    }
                    break;

                /*---------------------------- 点击某个订单进入订单详情开始 ------------------------------*/
                case R.id.order_rl:
                    // A tap on the row opens the detail screen with the same extras the payment
                    // screen receives.
                    gotoActivity(OrderDetailActivity.class, orderList.get(position));
                    break;
            }

        }
    };


    /*---------------------------- 取消订单 ------------------------------*/
    public void cancelOrder(String orderCode) {
        Log.d("---------", "取消订单");
        HttpHeaders headers = new HttpHeaders();
        headers.put("accessToken", SPUtils.get("accessToken", ""));

        // The request body carries only the orderCode under that key.
        RequestBody requestBody = StrUtil.getRequestBody("orderCode", orderCode);
        HttpLoader.post(HttpLoader.BASE_URL_3 + "/api/app/order/cancel", getActivity(), headers, requestBody, BaseBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int requestCode) {
                BaseBean baseBean = (BaseBean) response;
                Log.d("-----------", "取消订单" + " : " + baseBean.getCode());

                if (baseBean.getCode() == ErrorUtils.SUCCES) {
                    // On success the whole list is reloaded from page 1 instead of the order being
                    // changed in place.
                    updateUI();
                    Toast toast = Toast.makeText(getActivity(), "订单已取消", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    // Server-side failures show the returned code and message; network errors
                    // below show only the error text.
                    ErrorUtils.showError(baseBean.getCode(), baseBean.getMessage());
                }
            }

            @Override
            public void onError(String errorMsg) {
                ErrorUtils.showError(errorMsg);
            }
        }, 3001);
    }

    /*---------------------------- 删除订单 ------------------------------*/
    public void deleteOrder(String orderCode) {

        HttpHeaders headers = new HttpHeaders();
        headers.put("accessToken", SPUtils.get("accessToken", ""));

        RequestBody requestBody = StrUtil.getRequestBody("orderCode", orderCode);
        HttpLoader.post(HttpLoader.BASE_URL_3 + "/api/app/order/delete", getActivity(), headers, requestBody, BaseBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int requestCode) {
                BaseBean baseBean = (BaseBean) response;
                Log.d("-----------", "baseBean" + " : " + baseBean.getCode());
                if (baseBean.getCode() == ErrorUtils.SUCCES) {
                    // As with cancel, a successful delete reloads from page 1, so the removed
                    // order leaves the list.
                    updateUI();
                    Toast toast = Toast.makeText(getActivity(), "订单已删除", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    ErrorUtils.showError(baseBean.getCode(), baseBean.getMessage());
                }
            }

            @Override
            public void onError(String errorMsg) {
                ErrorUtils.showError(errorMsg);
            }
        }, 3001);
    }

    /*---------------------------- 联系商家 ------------------------------*/
    public void getWarehouse(String orderCode) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("accessToken", SPUtils.get("accessToken", ""));
        HttpParams httpParams = new HttpParams();
        httpParams.put("orderCode", orderCode);
        HttpLoader.get(HttpLoader.BASE_URL_3 + "/api/app/order/warehouseContact",
                httpParams, headers, DataBean.class, new HttpLoader.HttpEntityCallback() {
                    @Override
                    public void onSuccess(IResponse response, int requestCode) {
                        DataBean bean = (DataBean) response;
                        Log.d("-----------", "获取商家电话" + " : " + bean.getCode());
                        if (bean.getCode() == ErrorUtils.SUCCES) {
                            // The number is saved before the permission request, because the
                            // dialling happens later in onRequestPermissionsResult.
                            WarehouseTel = bean.getData();
                            if (bean.getData() != null && !bean.getData().isEmpty()) {
                                // Request code 9997 marks a merchant call;
                                // onRequestPermissionsResult matches it to dial WarehouseTel.
                                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 9997);
                            }else {
                                ToastUtil.show("商家号码不存在");
                            }


                        } else {
                            ErrorUtils.showError(bean.getCode(), bean.getMessage());
                        }

                    }

                    @Override
                    public void onError(String errorMsg) {
                        ErrorUtils.showError(errorMsg);

                    }

                });
    }

    /*---------------------------- 联系骑手 ------------------------------*/
    public void getRiderContact(String orderCode) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("accessToken", SPUtils.get("accessToken", ""));
        HttpParams httpParams = new HttpParams();
        httpParams.put("orderCode", orderCode);
        HttpLoader.get(HttpLoader.BASE_URL_3 + "/api/app/order/riderContact",
                httpParams, headers, RiderBean.class, new HttpLoader.HttpEntityCallback() {
                    @Override
                    public void onSuccess(IResponse response, int requestCode) {
                        RiderBean riderBean = (RiderBean) response;
                        Log.d("-----------", "获取联系骑手" + " : " + riderBean.getCode());
                        if (riderBean.getCode() == ErrorUtils.SUCCES) {
                            // The rider number is saved for the result of the 9998 permission
                            // request.
                            riderTel = riderBean.getData().getRiderPhone();
                            if (riderTel != null && !riderTel.isEmpty()) {
                                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 9998);
                            } else {
                                ToastUtil.show("骑手号码不存在");
                            }
                        } else {
                            ErrorUtils.showError(riderBean.getCode(), riderBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        ErrorUtils.showError(errorMsg);

                    }
                });
    }

    /**
     * 请求权限后回调的方法
     *
     * @param requestCode  是我们自己定义的权限请求码
     * @param permissions  是我们请求的权限名称数组
     * @param grantResults 是我们在弹出页面后是否允许权限的标识数组，数组的长度对应的是权限名称数组的长度，数组的数据0表示允许权限，-1表示我们点击了禁止权限
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        // The request code selects which stored number to dial: 9997 the merchant, 9998 the rider.
        // A denied permission is only logged, so no call is made.
        if (requestCode == 9997) {
            //需要检查返回的数组是否为空
            if (grantResults.length >0&& grantResults[0]== PackageManager.PERMISSION_GRANTED) {
                callPhone(WarehouseTel);
                Log.i("CMCC", "权限被允许");
            } else {
                Log.i("CMCC", "权限被拒绝");
            }
        } else if (requestCode == 9998) {
            if (grantResults.length >0&& grantResults[0]== PackageManager.PERMISSION_GRANTED) {
                callPhone(riderTel);
                Log.i("CMCC", "权限被允许");
            } else {
                Log.i("CMCC", "权限被拒绝");
            }
        }
    }

    public void callPhone(String num){
        // ACTION_CALL dials directly without showing the dialer, which is why CALL_PHONE is
        // requested before this runs.
        Intent intent=new Intent(Intent.ACTION_CALL);
        // The number is placed after the tel: scheme as it is, without encoding.
        Uri data=Uri.parse("tel:"+num);
        intent.setData(data);
        startActivity(intent);

    }


    /*------- Activity 间的跳转并传递数据 -------*/
    public void gotoActivity(Class targetActivity, Order order) {
        Intent intent = new Intent(getActivity(), targetActivity);
        // Passes orderCode, the payment amount as payMoney, and the preferential amount formatted
        // by StrUtil.strToMoney under the key paymentAmount.
        intent.putExtra("orderCode", order.getOrderCode());
        intent.putExtra("payMoney", order.getPaymentAmount());
        intent.putExtra("paymentAmount", StrUtil.strToMoney(""+order.getPreferentialAmount()));
        startActivity(intent);
    }

    /**
     * Runs on the main thread because it touches views; any EventMessage whose code is not
     * EVENT_ORDER_FRAGMENT_UPDATA is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage message) {
        if (message.getCode() == EventCode.EVENT_ORDER_FRAGMENT_UPDATA) {
            updateUI();
        }
    }

    //刷新页面
    public void updateUI() {
        // Resetting page first makes the next reply take the page-1 path that builds a new
        // adapter, and lets late next-page replies be recognised as stale.
        page = 1;
        // The list and the empty-state view both stay hidden until the reply picks one to show.
        orderRv.setVisibility(View.INVISIBLE);
        onOrderRv.setVisibility(View.INVISIBLE);
        orderList.clear();
        // Notifying right after the clear keeps the adapter in step with the emptied list while
        // the new request is still pending.
        if (orderAdapter != null) {
            orderAdapter.notifyDataSetChanged();
        }
        getOrderList();

    }

    //下拉刷新
    @Override
    public void onRefresh() {
        updateUI();
    }

    //刷新回调，加载下一页
   @Override
    public void refresh() {
       Log.d("---------","--1------");
       // Raises page just as loadMore does, so its reply is appended as a next page rather than
       // replacing the list.
       page++;
       getOrderList();
    }

    //上拉加载更多
   @Override
    public void loadMore() {
       // The page is incremented before the request, so the reply handler sees a page above 1 and
       // appends; a failed request steps it back.
       page++;
       getOrderList();
       Log.d("---------","--2------");

    }
}
