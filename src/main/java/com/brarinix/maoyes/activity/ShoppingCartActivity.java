/*
 * Shows the signed-in user's shopping cart. Each resume or pull-to-refresh fetches the cart list
 * from the server, rebuilds the swipe-to-delete list adapter over CommodityList, and asks the
 * server for the total price of selected items to fill the money label. CommodityList is the
 * shared state: the select-all box, both delete dialogs and the event handler read and change it,
 * so getCartList must have loaded it before any of them run. Deletions and select-all change the
 * local list first and then post to the server. Each successful post ends in getTotal, so the
 * shown sum comes from the server rather than from local arithmetic.
 */
package com.brarinix.maoyes.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.brarinix.maoyes.R;
import com.brarinix.maoyes.adapter.ShoppingListAdapter;
import com.brarinix.maoyes.bean.BaseBean;
import com.brarinix.maoyes.bean.CartListBean;
import com.brarinix.maoyes.bean.CartOverviewBean;
import com.brarinix.maoyes.bean.Commodity;
import com.brarinix.maoyes.common.MyActivity;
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

import leifu.shapelibrary.ShapeView;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//购物车Activity
public class ShoppingCartActivity extends MyActivity implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.shopping_compile)
    TextView compileTv;         //编辑按钮

    @BindView(R.id.SwipeView)
    SwipeMenuListView swipeLv;      //侧滑删除listView

    @BindView(R.id.shopping_go_ly)
    ConstraintLayout goShoply;      //去逛逛布局

    @BindView(R.id.shopping_account_lv)
    LinearLayout accountLv;         //结算布局

    @BindView(R.id.shopping_account_click_cb)
    CheckBox clickTv;               //全选按钮

    @BindView(R.id.shopping_account_money_tv)
    TextView moneyTv;               //总结算价格

    @BindView(R.id.cart_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;      //下拉刷新

    @BindView(R.id.shopping_account_sv)
    ShapeView accountSv;                        //结算按钮

    @BindView(R.id.no_oreder_img)
    ImageView imageView;                        //空购物车图片

    @BindView(R.id.shopping_go_txt)
    TextView textView;                          //去逛逛

    @BindView(R.id.shopping_go)
    ShapeView goSV;

    /**
     * A new adapter is created by initAdpter on every successful list load, so this field always
     * belongs to the latest list.
     */
    ShoppingListAdapter shoppingListAdpter;         //购物车列表适配器

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopping;       //布局文件
    }

    @Override
    protected int getTitleBarId() {
        return R.id.shopping_title;         //标题栏
    }

    /**
     * Replaced by each successful cart-list response. Handlers flip flags and remove entries in
     * place, then call notifyDataSetChanged on the adapter built over it.
     */
    private List<Commodity> CommodityList;      //购物车商品列表


    /**
     * Only checks login and wires up pull-to-refresh here; the cart data itself is loaded in
     * onResume, which also runs when the screen first opens.
     */
    @Override
    protected void initView() {
        //判断是否登录
        LoginUtils.getLogin(getActivity(),1);

        //设置下拉刷新
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(200, 0, 100));
        swipeRefreshLayout.setDistanceToTriggerSync(300);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        swipeRefreshLayout.setOnRefreshListener(this);//下拉刷新监听器


    }

    /**
     * One handler serves the four bound views. The binding class calls it with the clicked view,
     * and the switch picks the action by view id.
     */
    @OnClick({ R.id.shopping_account_click_cb, R.id.shopping_account_sv, R.id.shopping_compile,R.id.shopping_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //全选按钮
            case R.id.shopping_account_click_cb:
                // The checkbox has already toggled when the click arrives, so isChecked gives its
                // new state, and only status-0 items copy it. For example, with items of status 0,
                // 1, 0 and the box just ticked, the first and third become selected and the second
                // keeps its own flag.
                for (int i = 0; i < CommodityList.size(); i++) {
                    if (CommodityList.get(i).getSellingStatus()== 0){
                        CommodityList.get(i).setSelected(clickTv.isChecked());
                    }
                }

                shoppingListAdpter.notifyDataSetChanged();
                // The reset request sends the codes of the same status-0 items, together with the
                // box's state.
                selectCart();           //发送全选请求

                Log.d("wxl", "shopping_account_click_tv");
                break;

            // The order screen opens only if at least one item is selected, and the break makes
            // sure it starts once. With nothing selected the click does nothing.
            case R.id.shopping_account_sv:
                for (Commodity commodity: CommodityList) {
                    if (commodity.isSelected()){
                        startActivity(OrderActivity.class);           //跳转到订单页面
                        break;
                    }
                }

                break;
            // This button reads "删除" while the cart has items, and it deletes every selected item
            // after a confirm dialog.
            case R.id.shopping_compile:
                Log.d("----------", "shopping_compile");
                new ShowIOSDialog().show(this, 1, "确认删除商品?",
                        new ShowIOSDialog.OnBottomClickListener() {
                            @Override
                            public void positive() {
                                Log.d("-------", "posttive");

                                List<String> commodityCode = new ArrayList<>();

                                // Removing at i shifts later items down one place, so i-- makes
                                // the next pass read the item that moved into slot i. For example,
                                // with A (selected), B (selected), C: A is removed at 0, i goes
                                // back to 0, and B, now at slot 0, is checked next.
                                for (int i = 0; i < CommodityList.size(); i++) {
                                    if (CommodityList.get(i).isSelected()){
                                        commodityCode.add(CommodityList.get(i).getCommodityCode());  //添加
                                        CommodityList.remove(i);
                                        i--;
                                    }
                                }

                                if (CommodityList.size() == 0){
                                    nullShopping();
                                }
                                shoppingListAdpter.notifyDataSetChanged();
                                // The batch delete is posted only when something was selected, as
                                // one JSON array of codes with type 1. The local list is already
                                // trimmed before the server answers, and the reply only triggers
                                // another total.
                                if ( commodityCode.size() > 0){
                                    deletCart(new Gson().toJson(commodityCode), 1);      //转为JSON字符串
                                }
                                // Requests the total right away; a successful delete response
                                // requests it again, and whichever answer arrives last sets the
                                // label.
                                updateUI();                                 //更新
                            }

                            @Override
                            public void negative() {

                            }
                        });

                break;
            // The cart screen is finished before the shop screen is started, so going back from
            // the shop does not return here.
            case R.id.shopping_go:
                finish();
                startActivity(ShoppingCityActivity.class);
                break;
        }
    }
     //有商品
    public void haveShopping(){
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        swipeLv.setVisibility(View.VISIBLE);
        accountLv.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);
        goSV.setVisibility(View.GONE);
        compileTv.setText("删除");
    }
    //没有商品
    public void nullShopping(){
        accountLv.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        textView.setVisibility(View.VISIBLE);
        goSV.setVisibility(View.VISIBLE);
        swipeLv.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.GONE);
        compileTv.setText("");
    }


    //获取购物车列表
    public void getCartList() {

        HttpHeaders headers = new HttpHeaders();
        headers.put("accessToken", SPUtils.get("accessToken", ""));

        HttpLoader.get(HttpLoader.BASE_URL_3+"/api/app/shopping-cart/list", headers, getActivity(), CartListBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int requestCode) {
                CartListBean cartListBean = (CartListBean) response;

                // The bound view is null once unbind has cleared the bindings, so a response that
                // arrives after that must not touch it.
                if (swipeRefreshLayout != null) {
                    if (swipeRefreshLayout!=null&&swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);//刷新显示停止
                    }
                }

                Log.d("-----------", "获取购物车列表 : " + cartListBean.getCode());
                if (cartListBean.getCode() == ErrorUtils.SUCCES) {
                    CommodityList = cartListBean.getData();
                    initAdpter();               //初始化列表适配器

                    // The box starts ticked and is cleared by any status-0 item that is not
                    // selected; items with another status never affect it. An empty list therefore
                    // leaves the box ticked.
                    clickTv.setChecked(true);
                    for (Commodity commodity: CommodityList) {
                        if (commodity.getSellingStatus() == 0){
                            if (!commodity.isSelected()){
                                clickTv.setChecked(false);
                                continue;
                            }
                        }

                    }

                    // Only an empty list switches to the empty-cart layout; a failed response code
                    // never does.
                    if (CommodityList.size() > 0){
                        haveShopping();
                    }else {
                        nullShopping();
                    }


                }
            }

            @Override
            public void onError(String e) {
                if (swipeRefreshLayout != null) {
                    if (swipeRefreshLayout!=null&&swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);//刷新显示停止
                    }
                }
                ErrorUtils.showError(e,getActivity());
                Log.e("-----------", "获取购物车列表 error : " + e);
            }
        });

    }

    //获取当前所有选定商品的信息
    public void getTotal() {

        //添加header
        HttpHeaders headers = new HttpHeaders();
        headers.put("accessToken", SPUtils.get("accessToken", ""));


        //添加param
        HttpParams params = new HttpParams();
        params.put("onlySelected", true);

        HttpLoader.get(HttpLoader.BASE_URL_3+"/api/app/shopping-cart/overview", params, headers, CartOverviewBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int requestCode) {
                CartOverviewBean cartOverviewBean = (CartOverviewBean) response;
                Log.d("-----------", "cartOverviewBean Code : " + cartOverviewBean.getCode());
                if (cartOverviewBean.getCode() == ErrorUtils.SUCCES) {
                    Log.d("-----------", "cartOverviewBean Code : " + cartOverviewBean.getData());
                    cartOverview = cartOverviewBean.getData();
                    if (cartOverview != null) {
                        moneyTv.setText("合计  ¥"+ StrUtil.strToMoney(cartOverview.getTotalSellingPrice()));
                    }
                }
            }

            @Override
            public void onError(String e) {
                ErrorUtils.showError(e);
                Log.e("-----------", "cartOverviewBean error : " + e);
            }
        });

    }

    /**
     * Latest overview data from getTotal; it is written and read only there.
     */
    private CartOverviewBean.DataBean cartOverview;
    //删除购物车商品  type为1是多选 0 为单选
    public void deletCart(String code, int type) {

        //添加header
        HttpHeaders headers = new HttpHeaders();
        headers.put("accessToken", SPUtils.get("accessToken", ""));

        //构建Body
        RequestBody body = null;
        if (type == 1){
            body = StrUtil.ListToBody(code);
        }else {
            body = StrUtil.deleteCart(code);
        }

        HttpLoader.post(HttpLoader.BASE_URL_3+"/api/app/shopping-cart/remove", headers, body, BaseBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int requestCode) {
                BaseBean baseBean = (BaseBean) response;
                if (baseBean.getCode() == ErrorUtils.SUCCES) {
                    Log.d("----------", "删除:" +  baseBean.getCode());
                    getTotal();
                }
            }

            @Override
            public void onError(String e) {
                Log.d("---------","deletCart"+e);
                ToastUtil.show(e);
            }
        }, 11111);

    }

    //选中reset
    public void selectCart(){

        //装商品code
        List<String> commodityCode = new ArrayList<>();

        for (Commodity commodity: CommodityList) {
            // Only items that follow the select-all box, as in onViewClicked. The + "" turns a
            // null code into the text "null" instead of a null entry.
            if (commodity.getSellingStatus() == 0){
                commodityCode.add(commodity.getCommodityCode()+"");         //添加
            }
        }

        String s = new Gson().toJson(commodityCode);      //转为JSON字符串

        Log.d("--------",s);

        //添加header
        HttpHeaders headers = new HttpHeaders();
        headers.put("accessToken", SPUtils.get("accessToken", ""));

        //构建Body
        RequestBody body = StrUtil.ListToBody(s,clickTv.isChecked());
        HttpLoader.post(HttpLoader.BASE_URL_3+"/api/app/shopping-cart/selecting-status/reset", headers, body, BaseBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int requestCode) {
                BaseBean baseBean = (BaseBean) response;
                Log.d("----------", "重置:" + baseBean.getCode());
                if (baseBean.getCode() == ErrorUtils.SUCCES) {
                    updateUI();
                }
            }

            @Override
            public void onError(String e) {
                ToastUtil.show(e);
            }
        }, 11111);
    }
    /**
     * Refreshes only the price total. The list rows are redrawn by callers through
     * notifyDataSetChanged or reloaded by getCartList.
     */
    private void updateUI(){
        getTotal();
    }


    /**
     * Events arrive on the main thread, so views can be changed directly. For the two select
     * events, the message data is the item's position in CommodityList, cast to int, and it must
     * be a valid index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void event(EventMessage message) {

        switch (message.getCode()) {
            //购物车刷新
            case EventCode.EVENT_SHOPPING_CART_UPDATA:
                Log.d("-------------","EVENT_SHOP_CART");
                updateUI();
                break;
            //选中商品
            case EventCode.EVENT_SHOPPING_CART_ON_SELECT:
                CommodityList.get((int) message.getData()).setSelected(true);
                updateUI();
                // Uses the same status-0 scan as getCartList, but here it can only tick the box.
                // Unticking is handled at once by the NO_SELECT case.
                boolean allSelected = true;
                for (Commodity commodity: CommodityList) {
                    if (commodity.getSellingStatus() == 0){
                        if (!commodity.isSelected()){
                            allSelected = false;
                            continue;
                        }
                    }
                }
                if (allSelected){
                    clickTv.setChecked(true);
                }
                break;
            //取消选中商品
            case EventCode.EVENT_SHOPPING_CART_NO_SELECT:
                // Deselecting any one item unticks select-all at once, with no scan.
                clickTv.setChecked(false);
                CommodityList.get((int) message.getData()).setSelected(false);
                updateUI();
                break;

        }
    }

    ///侧滑
    public void initAdpter() {
        shoppingListAdpter = new ShoppingListAdapter(this, CommodityList);
        swipeLv.setAdapter(shoppingListAdpter);

        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                createMenu(menu);
            }

            private void createMenu(SwipeMenu menu) {
                // Each row's menu gets exactly this one item, which is why index 0 is the delete
                // action in the click listener.
                SwipeMenuItem item = new SwipeMenuItem(getApplicationContext());

                item.setBackground(new ColorDrawable(Color.rgb(0xE8, 0x46, 0x46)));//背景颜色
                item.setWidth(250);
                item.setIcon(R.drawable.ic_delete);//设置删除图标
                menu.addMenuItem(item);
            }

        };

        swipeLv.setMenuCreator(swipeMenuCreator); // 添加滑动删除菜单

        //添加点击事件监听器
        swipeLv.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {

                Log.d("----------index", index + "");

                switch (index) {
                    // Index 0 is the only menu item that createMenu adds.
                    case 0://删除操作

                        new ShowIOSDialog().show(getActivity(), 1, "确认删除商品?",
                                new ShowIOSDialog.OnBottomClickListener() {
                                    @Override
                                    public void positive() {

                                        //删除后台商品发送请求
                                        deletCart(CommodityList.get(position).getCommodityCode(),0);

                                        // position was fixed when the menu was clicked, and the
                                        // code for the delete request above is read before this
                                        // removal. Removing the row then shifts the rows below it
                                        // up by one.
                                        CommodityList.remove(position);         //删除本地商品

                                        if (CommodityList.size() == 0){
                                            nullShopping();
                                        }

                                        shoppingListAdpter.notifyDataSetChanged();
                                        updateUI();                                 //更新
                                        // Removing the only unselected status-0 item can leave all
                                        // the rest selected, so the box is re-ticked in that case.
                                        boolean allSelected = true;
                                        for (Commodity commodity: CommodityList) {
                                            if (commodity.getSellingStatus() == 0){
                                                if (!commodity.isSelected()){
                                                    allSelected = false;
                                                    continue;
                                                }
                                            }
                                        }
                                        if (allSelected){
                                            clickTv.setChecked(true);
                                        }

                                    }

                                    @Override
                                    public void negative() {
                                    }
                                });
                        break;
                }
                // Returning false lets SwipeMenuListView close the open menu after the click.
                return false;
            }
        });

        //右滑删除开始监听器
        swipeLv.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {
            @Override
            public void onSwipeStart(int position) {
                // Opens the menu fully as soon as a swipe starts on a row.
                swipeLv.smoothOpenMenu(position);
                // 侧滑开始，将侧滑开启
            }

            @Override
            public void onSwipeEnd(int position) {
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Reloads the cart each time the screen returns to the foreground, for example after the order
     * screen. The total request runs alongside the list request, not after it.
     */
    @Override
        protected void onResume() {
        super.onResume();
        getCartList();            //获取购物车列表
        updateUI();
    }

    /**
     * Pull-to-refresh does the same reload as onResume; getCartList stops the spinner when its
     * response arrives.
     */
    @Override
    public void onRefresh() {

        getCartList();            //获取购物车列表
        updateUI();

    }
}
