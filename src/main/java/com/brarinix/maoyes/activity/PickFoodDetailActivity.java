/*
 * Shows one material, picked by the "materialCode" intent extra: its pictures go in a vertical
 * image strip and its linked commodities go in a list, both reloaded by pull-to-refresh. When the
 * user is logged in, a bottom cart bar shows the cart's item count and total price.
 * getMaterialDetail fills commodityList, which onItemChildClick reads by position to open a
 * commodity or add one unit to the cart. A successful add posts a CART_TOTAL event and calls
 * getCartOverview again. getCartOverview stores cartOverview before calling showTotal, which reads
 * it.
 */
package com.brarinix.maoyes.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.brarinix.maoyes.MaoYesApplication;
import com.brarinix.maoyes.R;
import com.brarinix.maoyes.adapter.PickFoodDetailAdapter;
import com.brarinix.maoyes.bean.BaseBean;
import com.brarinix.maoyes.bean.CartOverviewBean;
import com.brarinix.maoyes.bean.Commodity;
import com.brarinix.maoyes.bean.MaterialDetailBean;
import com.brarinix.maoyes.bean.Picture;
import com.brarinix.maoyes.common.MyActivity;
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

public class PickFoodDetailActivity extends MyActivity implements BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.pickfood_rv)
    RecyclerView pickFoodRv;
    /**
     * Starts empty; it only gets rows through a successful detail load, and the adapter is only
     * attached when the new list is non-empty.
     */
    private List<Commodity> commodityList=new ArrayList<>();
    private PickFoodDetailAdapter pickFoodDetailAdapter;
    /**
     * Null when the extra is missing; then initView loads nothing and sets no refresh listener.
     */
    private String materialCode;
    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    @BindView(R.id.pick_det_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.city_shopping_btn)
    ImageButton cartIb;
    /**
     * Null until the first successful cart overview; only showTotal reads it, and only after it
     * has been set.
     */
    private CartOverviewBean.DataBean cartOverview;
    /**
     * Taken from the cart button's background and recoloured in place, so that background must be
     * a GradientDrawable for the cast.
     */
    private GradientDrawable gradientDrawable;
    /**
     * The ball view and its start point are made again for each add-to-cart animation.
     */
    private ImageView ball;
    private int[] startLocation;
    @BindView(R.id.food_count)
    TextView foodCountTv;
    @BindView(R.id.bot_total)
    TextView botTotaltv;
    @BindView(R.id.bot_sv)
    ShapeView botSv;
    @BindView(R.id.bot_cl)
    ConstraintLayout botCl;
    @BindView(R.id.bot_all_cl)
    ConstraintLayout botAllCl;

    /**
     * The cart button and the bottom bar do the same thing: they send a logged-out user to
     * registration and a logged-in one to the cart.
     */
    @OnClick({R.id.detail_back_ib, R.id.city_shopping_btn, R.id.bot_sv})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.detail_back_ib:
                finish();
                break;

            case R.id.city_shopping_btn:
                if (!LoginUtils.iSLogin()) {

                    startActivity(RegisterActivity.class);

                } else {
                    startActivity(ShoppingCartActivity.class);
                }
                break;

            case R.id.bot_sv:
                if (!LoginUtils.iSLogin()) {

                    startActivity(RegisterActivity.class);

                } else {
                    startActivity(ShoppingCartActivity.class);
                }
                break;

            default:
                break;
        }

    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pickfood_detail;
    }

    @Override
    protected void initView() {
        // Without this extra nothing below runs, so the screen stays empty and pull-to-refresh
        // does nothing.
        materialCode = getIntent().getStringExtra("materialCode");
        Log.d("-----------materialCode", String.valueOf(materialCode));
        if ( materialCode != null ){
            //下拉刷新的颜色
            swipeRefreshLayout.setColorSchemeColors(Color.rgb(200, 0, 100));
            //设置触发刷新的距离
            swipeRefreshLayout.setDistanceToTriggerSync(300);
            //设置刷新事件触发监听
            swipeRefreshLayout.setOnRefreshListener(this);
            getMaterialDetail(materialCode);
            // The cart overview needs the saved access token, so it is only asked for after login.
            if (LoginUtils.iSLogin()) {
                getCartOverview();
            }
        }

    }


    /**
     * Needs cartOverview to be set already, because the price text comes from
     * getTotalSellingPrice. It switches the bar to the theme colour, the highlight count colour
     * and a visible price row.
     */
    public void showTotal() {

        gradientDrawable = (GradientDrawable) cartIb.getBackground();
        gradientDrawable.setColor(getResources().getColor(R.color.theme_color));
        botTotaltv.setText(StrUtil.stringFromHtml(StrUtil.strToMoney(cartOverview.getTotalSellingPrice())));
        foodCountTv.setTextColor(Color.rgb(200, 0, 100));
        botCl.setVisibility(View.VISIBLE);

    }

    /**
     * INVISIBLE rather than GONE keeps the price row's space, so the bar's layout does not shift
     * when the cart empties.
     */
    public void noShwoTotal() {
        gradientDrawable = (GradientDrawable) cartIb.getBackground();
        gradientDrawable.setColor(getResources().getColor(R.color.crie_color));
        foodCountTv.setTextColor(Color.rgb(41, 41, 41));
        botCl.setVisibility(View.INVISIBLE);
        foodCountTv.setText("0");
    }

    /**
     * 获取拾材详情
     */

    public void getMaterialDetail(String materialCode) {
        // The material code is sent as a query parameter. The callback clears the refresh spinner
        // on both success and error.
        HttpParams httpParams = new HttpParams();
        httpParams.put("materialCode", materialCode);
        HttpLoader.get(HttpLoader.BASE_URL_3 + "/api/app/material/getMaterialDetail", httpParams, getActivity(), MaterialDetailBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int requestCode) {
                MaterialDetailBean materialDetailBean = (MaterialDetailBean) response;
                Log.d("-----------", "获取拾材详情: " + materialDetailBean.getCode());

                // unbind sets this field to null, so a reply that arrives after that skips the
                // spinner.
                if (swipeRefreshLayout != null) {
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }

                if (materialDetailBean.getCode() == ErrorUtils.SUCCES) {

                    // Clearing first stops a refresh from adding a second copy of every picture.
                    llGroup.removeAllViews();

                    for (Picture picture : materialDetailBean.getData().getMaterialMainPictureList()) {
                        Log.d("------MaterialThumbnail", picture.getFileUrl());

                        ImageView imageView = new ImageView(getContext());
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        //设置图片显示相关参数
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 900);
                        imageView.setLayoutParams(layoutParams);
                        // Glide is given the application context, not the activity.
                        Glide.with(MaoYesApplication.getContext())
                                .load(picture.getFileUrl())
                                .into(imageView);
                        llGroup.addView(imageView);
                    }

                    // A new vertical layout manager is set on every successful load, refreshes
                    // included.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                    pickFoodRv.setLayoutManager(linearLayoutManager);


                    // The field is replaced by the server list, and onItemChildClick indexes into
                    // it by position. If the new list is empty or null, the rows of an earlier
                    // load are taken off with their adapter.
                    commodityList = materialDetailBean.getData().getAssociatedCommodityList();

                    if (commodityList != null && commodityList.size() > 0) {

                        pickFoodDetailAdapter = new PickFoodDetailAdapter(R.layout.pickfood_detail_item, commodityList);
                        pickFoodRv.setAdapter(pickFoodDetailAdapter);
                        pickFoodDetailAdapter.setOnItemChildClickListener(PickFoodDetailActivity.this::onItemChildClick);
                    } else {
                        // Removing the adapter clears the rows of an earlier load when the new
                        // list is empty or null.
                        pickFoodRv.setAdapter(null);
                    }
                } else {

                    // A non-success code is shown with the server message. The old pictures were
                    // not cleared, so the previous content stays.
                    ErrorUtils.showError(materialDetailBean.getCode(), materialDetailBean.getMessage(), getActivity());
                }
            }

            @Override
            public void onError(String message) {
                ErrorUtils.showError(message, getActivity());
                if (swipeRefreshLayout != null) {
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            }
        });

    }


    public void getCartOverview() {
        HttpHeaders headers = new HttpHeaders();
        // An empty string is sent when no token is saved.
        headers.put("accessToken", SPUtils.get("accessToken", ""));
        HttpLoader.get(HttpLoader.BASE_URL_3 + "/api/app/shopping-cart/overview", headers, getActivity(),CartOverviewBean.class, new HttpLoader.HttpEntityCallback() {

            @Override
            public void onSuccess(IResponse response, int requestCode) {
                CartOverviewBean cartOverviewBean = (CartOverviewBean) response;
                Log.d("-----------", "获取购物车信息: " + cartOverviewBean.getCode());
                if (cartOverviewBean.getCode() == ErrorUtils.SUCCES) {
                    cartOverview = cartOverviewBean.getData();
                    // For example, a count of 3 shows "3", makes the whole bar visible and calls
                    // showTotal. A count of 0 calls noShwoTotal, which also writes "0".
                    foodCountTv.setText(cartOverview.getTotalCommodityCount() + "");
                    botAllCl.setVisibility(View.VISIBLE);
                    if (cartOverview.getTotalCommodityCount() == 0) {
                        noShwoTotal();
                    } else {

                        showTotal();
                    }
                } else {

                    // This path and onError show the error without an activity, unlike the detail
                    // request.
                    ErrorUtils.showError(cartOverviewBean.getCode(), cartOverviewBean.getMessage());
                }

            }

            @Override
            public void onError(String message) {

                ErrorUtils.showError(message);
            }
        });
    }

    /**
     * 添加购物车
     */

    public void addCartList(String code) {

        HttpHeaders httpHeaders = new HttpHeaders();
        // The body always asks for a count of 1, so each tap adds one unit of the commodity.
        RequestBody requestBody = StrUtil.getCartListBody("commodityCode", code, "commodityCount", 1);
        httpHeaders.put("accessToken", SPUtils.get("accessToken", ""));
        HttpLoader.post(HttpLoader.BASE_URL_3 + "/api/app/shopping-cart/append", httpHeaders, requestBody, BaseBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int requestCode) {
                BaseBean cartBean = (BaseBean) response;
                Log.d("-----------", "添加购物车 : " + cartBean.getCode());

                if (cartBean.getCode() == ErrorUtils.SUCCES) {
                    // The event tells other listeners that the cart total has changed.
                    // getCartOverview then redraws this screen's bar.
                    EventBusHelper.post(new EventMessage(EventCode.CART_TOTAL));
                    getCartOverview();
                } else {

                    ErrorUtils.showError(cartBean.getCode(), cartBean.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                ErrorUtils.showError(message);
            }
        }, 11111);
    }

    /**
     * position indexes commodityList, the same list that was handed to the adapter, so the rows
     * and the list stay in step until the next load replaces both.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        switch (view.getId()) {
            case R.id.view:
                Log.d("-------------", "view");

                Intent intent = new Intent(PickFoodDetailActivity.this, FoodDetailActivity.class);
                intent.putExtra("commodityCode", commodityList.get(position).getCommodityCode());
                startActivity(intent);
                break;

            case R.id.add_img:
                // checkDoubleClick screens out quick repeat taps, so one tap makes at most one
                // add.
                if (!LoginUtils.checkDoubleClick()) {
                    if (!LoginUtils.iSLogin()) {
                        // A logged-out user goes to registration with request code 1, and nothing
                        // is added.
                        startActivityForResult(new Intent(getActivity(), RegisterActivity.class), 1);
                    } else {

                        // The ball starts flying before the append request answers, so it plays
                        // whether or not the add succeeds.
                        ballAnime(view);
                        addCartList(commodityList.get(position).getCommodityCode());
                    }
                }
                break;
        }
    }

    //加入购物车的小球动画
    public void ballAnime(View view) {
        // The tapped view's window coordinates are the ball's start point; CartUtils.setAnim is
        // given the cart button as the other end.
        startLocation = new int[2];
        view.getLocationInWindow(startLocation);
        ball = new ImageView(getActivity());
        ball.setImageResource(R.drawable.main_hot_add);
        CartUtils.setAnim(ball, cartIb, startLocation, getActivity());
    }

    /**
     * Only the material detail is reloaded here; the cart bar changes only through
     * getCartOverview.
     */
    @Override
    public void onRefresh() {
        getMaterialDetail(materialCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including after registration or a visit to the cart,
        // so the bar matches the current cart. It needs the login's token, as in initView.
        if (LoginUtils.iSLogin()) {
            getCartOverview();
        }
    }
}
