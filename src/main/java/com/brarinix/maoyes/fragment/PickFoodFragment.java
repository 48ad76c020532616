/*
 * Shows the material picking screen: a grouped list of material categories, a two-column grid of
 * recommended commodities and a bottom cart bar with item count and total. initData starts the
 * category and recommendation requests, and also the cart overview request when logged in. Each
 * HTTP callback replaces its list, builds a fresh adapter and toggles the empty-state layout
 * through noDataShow. Tapping add on a recommendation appends one unit to the cart and posts
 * CART_TOTAL, whose EventBus handler reloads the overview and redraws the bottom bar.
 * Pull-to-refresh and the EVENT_PICK_FOOD_FRAGMENT_UPDATA event both run updateUI, which clears
 * the lists and repeats the requests.
 */
package com.brarinix.maoyes.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.brarinix.maoyes.R;
import com.brarinix.maoyes.activity.FoodDetailActivity;
import com.brarinix.maoyes.activity.PickFoodDetailActivity;
import com.brarinix.maoyes.activity.RegisterActivity;
import com.brarinix.maoyes.activity.ShoppingCartActivity;
import com.brarinix.maoyes.adapter.PickFoodAdapter;
import com.brarinix.maoyes.adapter.RecommendationAdapter;
import com.brarinix.maoyes.bean.BaseBean;
import com.brarinix.maoyes.bean.CartOverviewBean;
import com.brarinix.maoyes.bean.Commodity;
import com.brarinix.maoyes.bean.MaterialBean;
import com.brarinix.maoyes.bean.RecommendationBean;
import com.brarinix.maoyes.common.MyFragment;
import com.brarinix.maoyes.interfaces.IResponse;
import com.brarinix.maoyes.net.HttpLoader;
import com.brarinix.maoyes.utils.CartUtils;
import com.brarinix.maoyes.utils.ErrorUtils;
import com.brarinix.maoyes.utils.EventBusHelper;
import com.brarinix.maoyes.utils.EventMessage;
import com.brarinix.maoyes.utils.LoginUtils;
import com.brarinix.maoyes.utils.SPUtils;
import com.brarinix.maoyes.utils.StrUtil;
import com.brarinix.maoyes.utils.EventCode;

import java.util.ArrayList;
import java.util.List;

import leifu.shapelibrary.ShapeView;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Child clicks in the recommendation grid (wired in getRecommendation) and pull-to-refresh (wired
 * in initData) both call back into this instance.
 */
public class PickFoodFragment extends MyFragment implements BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.pick_food_rv)
    RecyclerView pickRv;
    /**
     * Rebuilt on every successful load and null until the first one, hence the null checks in
     * updateUI.
     */
    private PickFoodAdapter adapter;
    private RecommendationAdapter recommendationAdapter;
    @BindView(R.id.pick_guess_rv)
    RecyclerView pickGuessRv;
    private ImageView ball;
    /**
     * Each is set to true once its list has loaded at least one item, and nothing in this class
     * sets it back to false. So after either list has shown data, noDataShow never reveals the
     * empty layout again, even across refreshes.
     */
    private boolean pickRvShow,pickGuessRvShow;
    /**
     * Sent with every category request; page is never changed in this class, so only the first
     * page of 20 is requested.
     */
    private int pageSize = 20,page=1;
    /**
     * Replaced by the response list on each successful category load; child clicks index into
     * whichever list is current.
     */
    private List<MaterialBean.DataBean> materialDTOPageList = new ArrayList<>();
    /**
     * Replaced by each successful recommendation response; onItemChildClick uses adapter positions
     * as indexes into it, so it must match what recommendationAdapter shows.
     */
    private List<Commodity> commodityList = new ArrayList<>();
    @BindView(R.id.quick_good_layout)
    LinearLayout quickll;
    @BindView(R.id.on_data_pick_cl)
    ConstraintLayout noDataCl;
    @BindView(R.id.city_shopping_btn)
    ImageButton cartIb;
    private int[] startLocation;//一个int数组，用来存动画开始的坐标
    @BindView(R.id.food_count)
    TextView foodCountTv;
    @BindView(R.id.bot_total)
    TextView botTotaltv;
    @BindView(R.id.bot_sv)
    ShapeView botSv;
    @BindView(R.id.bot_cl)
    ConstraintLayout botCl;
    @BindView(R.id.pick_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Null until the first successful cart overview; showTotal reads it, which is why it is only
     * called after the overview is stored.
     */
    private CartOverviewBean.DataBean cartOverview;
    @BindView(R.id.bot_all_cl)
    ConstraintLayout botAllCl;
    /**
     * Background of the cart button, recoloured to show whether the cart holds items.
     */
    private GradientDrawable gradientDrawable;

    /**
     * Puts name in the arguments bundle under "name"; arguments set this way are restored when the
     * system recreates the fragment.
     */
    public static PickFoodFragment newInstance(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        PickFoodFragment pickFoodFragment = new PickFoodFragment();
        pickFoodFragment.setArguments(bundle);
        return pickFoodFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pick_food;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {

    }

    /**
     * Configures the category list and the refresh indicator, then fires the requests. The cart
     * overview needs an access token, so it is skipped for guests and the bottom bar keeps
     * whatever state the layout gives it.
     */
    @Override
    protected void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        pickRv.setLayoutManager(new LinearLayoutManager(getActivity()));

        swipeRefreshLayout.setColorSchemeColors(Color.rgb(200, 0, 100));
        swipeRefreshLayout.setDistanceToTriggerSync(300);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        swipeRefreshLayout.setOnRefreshListener(this);
        getMaterialSubList();
        getRecommendation();

        if(LoginUtils.iSLogin()){
            getCartOverview();
        }
    }

    /**
     * The cart button and the bottom bar behave the same: they open the cart when logged in and
     * the register screen otherwise.
     */
    @OnClick({R.id.city_shopping_btn, R.id.bot_sv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.city_shopping_btn:
                if (LoginUtils.iSLogin()) {
                    startActivity(ShoppingCartActivity.class);
                } else {
                    startActivity(RegisterActivity.class);
                }
                break;
            case R.id.bot_sv:
                if (LoginUtils.iSLogin()) {
                    startActivity(ShoppingCartActivity.class);
                } else {
                    startActivity(RegisterActivity.class);
                }
                break;
        }
    }

    /**
     * Runs on the main thread because both branches touch views. CART_TOTAL arrives after
     * addCartList succeeds; a guest gets the empty-cart look instead of a request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage message) {
        switch (message.getCode()) {
            case EventCode.CART_TOTAL:
                if (LoginUtils.iSLogin()) {
                    getCartOverview();
                } else {
                    noShwoTotal();
                }
                break;
            case EventCode.EVENT_PICK_FOOD_FRAGMENT_UPDATA:
                updateUI();
                break;
        }
    }

    /**
     * Colours the cart button with the theme colour, writes the formatted total selling price and
     * shows the bottom bar. It needs cartOverview to be set and the cart button background to be a
     * GradientDrawable, or the cast fails.
     */
    public void showTotal() {
        gradientDrawable = (GradientDrawable) cartIb.getBackground();
        gradientDrawable.setColor(getResources().getColor(R.color.theme_color));
        botTotaltv.setText(StrUtil.stringFromHtml(StrUtil.strToMoney(cartOverview.getTotalSellingPrice())));
        foodCountTv.setTextColor(Color.rgb(200, 0, 100));
        botCl.setVisibility(View.VISIBLE);
    }

    /**
     * Gives the empty-cart look: a grey count reading 0 and the button in crie_color. The bottom
     * bar is set INVISIBLE rather than GONE, so it keeps its space in the layout.
     */
    public void noShwoTotal() {
        gradientDrawable = (GradientDrawable) cartIb.getBackground();
        gradientDrawable.setColor(getResources().getColor(R.color.crie_color));
        foodCountTv.setTextColor(Color.rgb(41, 41, 41));
        foodCountTv.setText(0 + "");
        botCl.setVisibility(View.INVISIBLE);
    }

    /**
     * 拾材推荐
     */
    public void getRecommendation() {
        // Sends a fixed recommendation type plus the stored enterprise code; if no code is stored,
        // the empty default is sent.
        HttpParams params = new HttpParams();
        params.put("recommendationType", 5);
        params.put("enterpriseCode", SPUtils.get("enterpriseCode", ""));
        HttpLoader.get(HttpLoader.BASE_URL_2 + "/api/app/market/commodity/recommendation", params, getActivity(), RecommendationBean.class, new HttpLoader.HttpEntityCallback() {

            @Override
            public void onSuccess(IResponse response, int requestCode) {
                RecommendationBean recommendationBean = (RecommendationBean) response;
                Log.d("-----------", "猜你想吃 : " + recommendationBean.getCode());
                // Only a success code with a non-empty list shows the grid; every other outcome,
                // like onError, falls through to noDataShow.
                if (recommendationBean.getCode() == ErrorUtils.SUCCES) {
                    commodityList = recommendationBean.getData();
                    if (commodityList.size() > 0) {
                        pickGuessRvShow = true;
                        quickll.setVisibility(View.VISIBLE);
                        // A new adapter and a 2-column vertical grid are built on every successful
                        // load, so a refresh fully replaces the previous grid.
                        recommendationAdapter = new RecommendationAdapter(R.layout.city_hot_item_new, commodityList);
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
                        pickGuessRv.setLayoutManager(gridLayoutManager);
                        pickGuessRv.setAdapter(recommendationAdapter);
                        recommendationAdapter.setOnItemChildClickListener(PickFoodFragment.this);
                    } else {
                        noDataShow();
                    }
                } else {
                    noDataShow();
                }
            }

            @Override
            public void onError(String error) {
                noDataShow();
                Log.e("-----------", "猜你想吃 error : " + error);
            }
        }, 3001);
    }

    /**
     * 购物车合计
     */
    public void getCartOverview() {
        // The stored access token goes in a header; if none is stored, an empty token is sent.
        HttpHeaders headers = new HttpHeaders();
        headers.put("accessToken", SPUtils.get("accessToken", ""));
        HttpLoader.get(HttpLoader.BASE_URL_3 + "/api/app/shopping-cart/overview", headers, CartOverviewBean.class, new HttpLoader.HttpEntityCallback() {

            @Override
            public void onSuccess(IResponse response, int requestCode) {
                CartOverviewBean cartOverviewBean = (CartOverviewBean) response;
                Log.d("-----------", "购物车合计 : " + cartOverviewBean.getCode());
                if (cartOverviewBean.getCode() == ErrorUtils.SUCCES) {
                    cartOverview = cartOverviewBean.getData();
                    // Example: a totalCommodityCount of 3 shows "3" and calls showTotal, while 0
                    // calls noShwoTotal, which also writes "0" and hides the bar. botAllCl becomes
                    // visible in both cases.
                    foodCountTv.setText(cartOverview.getTotalCommodityCount() + "");
                    botAllCl.setVisibility(View.VISIBLE);
                    if (cartOverview.getTotalCommodityCount() == 0) {
                        noShwoTotal();
                    } else {
                        showTotal();
                    }
                } else {
                    // A non-success code is reported through ErrorUtils and leaves the bar as it
                    // was.
                    ErrorUtils.showError(cartOverviewBean.getCode(), cartOverviewBean.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                Log.e("-----------", "cartOverviewBean error : " + error);
                ErrorUtils.showError(error);
            }
        });
    }

    /**
     * 添加购物车数据
     *
     * @param commodityCode
     */
    public void addCartList(String commodityCode) {
        HttpHeaders headers = new HttpHeaders();
        // The body asks for one unit of the given commodity, so each tap adds one more.
        RequestBody body = StrUtil.getCartListBody("commodityCode",commodityCode,"commodityCount",1);
        headers.put("accessToken", SPUtils.get("accessToken", ""));
        HttpLoader.post(HttpLoader.BASE_URL_3 + "/api/app/shopping-cart/append", getActivity(), headers, body, BaseBean.class, new HttpLoader.HttpEntityCallback() {

            @Override
            public void onSuccess(IResponse response, int requestCode) {
                BaseBean baseBean = (BaseBean) response;
                Log.d("-----------", "添加购物车 : " + baseBean.getCode());
                if (baseBean.getCode() == ErrorUtils.SUCCES) {
                    // The overview is not updated here; posting CART_TOTAL makes event() fetch it
                    // again, so count and total come from the server.
                    EventBusHelper.post(new EventMessage(EventCode.CART_TOTAL));
                } else {
                    ErrorUtils.showError(baseBean.getCode(), baseBean.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                ErrorUtils.showError(error);
            }
        }, 11111);
    }

    /**
     * 拾材分类
     */
    public void getMaterialSubList() {
        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        // Sends an empty materialTypeCode together with the enterprise code and the fixed page and
        // page size.
        params.put("materialTypeCode", "");
        params.put("enterpriseCode", SPUtils.get("enterpriseCode", ""));
        params.put("page", page);
        params.put("pageSize", pageSize);
        HttpLoader.post(HttpLoader.BASE_URL_3 + "/api/app/material/listAsMaterialSubList", getActivity(), params, MaterialBean.class, new HttpLoader.HttpEntityCallback() {

            @Override
            public void onSuccess(IResponse response, int requestCode) {
                MaterialBean materialBean = (MaterialBean) response;
                Log.d("-----------", "获取拾材分类: " + materialBean.getCode());
                // The refresh spinner is stopped before the code is checked, so a failed response
                // also ends the pull-to-refresh; onError does the same.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    // 加载完数据设置为不刷新状态，将下拉进度收起来
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (materialBean.getCode() == ErrorUtils.SUCCES) {
                    materialDTOPageList.clear();
                    materialDTOPageList = materialBean.getData();
                    if (materialDTOPageList.size() > 0) {
                        pickRvShow = true;
                        noDataCl.setVisibility(View.GONE);
                        adapter = new PickFoodAdapter(getActivity(), materialDTOPageList);
                        // groupPosition picks a category and childPosition an entry in that
                        // category's page list; that entry's materialCode opens the detail screen.
                        // When checkDoubleClick reports a repeat tap, nothing opens.
                        adapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {

                            @Override
                            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                                if(!LoginUtils.checkDoubleClick()){
                                    Intent intent = new Intent(getContext(), PickFoodDetailActivity.class);
                                    intent.putExtra("materialCode",materialDTOPageList.get(groupPosition).getMaterialDTOPage().getList().get(childPosition).getMaterialCode());
                                    startActivity(intent);
                                }
                            }
                        });
                    } else {
                        noDataShow();
                    }
                    pickRv.setAdapter(adapter);

                } else {
                    noDataShow();
                }
            }

            @Override
            public void onError(String error) {
                Log.d("---------", "onError");
                noDataShow();
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    // 加载完数据设置为不刷新状态，将下拉进度收起来
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        }, 3001);
    }

    /**
     * Positions come from recommendationAdapter and index into commodityList.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.add_ib:
                // Guests go to the register screen through startActivityForResult with request
                // code 1. Logged-in users see the fly-to-cart animation, and the item is appended.
                if(!LoginUtils.checkDoubleClick()){
                    if (!LoginUtils.iSLogin()) {
                        Intent intent = new Intent(getActivity(), RegisterActivity.class);
                        startActivityForResult(intent, 1);
                    } else {
                        // The animation starts before the request, so it plays even if the append
                        // later fails.
                        ballAnime(view);
                        addCartList(commodityList.get(position).getCommodityCode());
                        //添加购物车
                    }
                }
                break;
            case R.id.main_item_new_rl:
                //点击热销榜单跳转到菜品详情

                Log.d("-------------", "view");
                if(!LoginUtils.checkDoubleClick()){
                    Intent intent = new Intent(getActivity(), FoodDetailActivity.class);
                    intent.putExtra("commodityCode", commodityList.get(position).getCommodityCode());
                    startActivity(intent);
                }
                break;
        }

    }


//    加购动画
    public void ballAnime(View v) {
        // The tapped view's window coordinates are the start point. A new ball ImageView is
        // created for each tap and handed, with the cart button, to CartUtils.setAnim.
        startLocation = new int[2];
        v.getLocationInWindow(startLocation);
        ball = new ImageView(getActivity());// 动画用的小球
        ball.setImageResource(R.drawable.main_hot_add);// 设置小球的图片
        CartUtils.setAnim(ball, cartIb, startLocation, getActivity());// 开始执行动画

    }

    /**
     * Shows the empty layout only while neither list has ever loaded data. For example, a failed
     * recommendation request after the categories loaded leaves it hidden.
     */
    public void noDataShow() {
        if (!pickRvShow && !pickGuessRvShow) {
            noDataCl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles pull-to-refresh; the spinner is stopped by the category request's callbacks, not
     * here.
     */
    @Override
    public void onRefresh() {
        updateUI();
    }

    /**
     * Clears both lists first and tells the adapters, so they show no rows until the new data
     * arrives. The cart is refreshed only when logged in.
     */
    public void updateUI(){
        // The requests below are issued without waiting on each other, and each callback updates
        // only its own part of the screen.
        materialDTOPageList.clear();
        commodityList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (recommendationAdapter != null) {
            recommendationAdapter.notifyDataSetChanged();
        }
        getMaterialSubList();
        if(LoginUtils.iSLogin()){
            getCartOverview();
        }
        getRecommendation();
    }
}
