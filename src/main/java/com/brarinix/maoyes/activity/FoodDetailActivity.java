/*
 * Loads one commodity's detail by the intent's code. It fills the banner, prices and stock, two
 * sideways lists of related products and recipes, and a vertical list of detail pictures. Adding
 * to the cart drops quick repeat taps, requires a login, plays a ball animation toward the cart
 * button and posts one unit. It then broadcasts a cart-total event and refetches the cart
 * overview. The overview drives the bottom bar: a count of zero greys the cart button and hides
 * the bar, while any other count shows the count and total price. While logged in, the overview is
 * also refetched on every resume.
 */
package com.brarinix.maoyes.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.brarinix.maoyes.R;
import com.brarinix.maoyes.adapter.GoodMakeAdapter;
import com.brarinix.maoyes.adapter.ImageAdapter;
import com.brarinix.maoyes.adapter.RecommendAdapter;
import com.brarinix.maoyes.bean.BaseBean;
import com.brarinix.maoyes.bean.CartOverviewBean;
import com.brarinix.maoyes.bean.Commodity;
import com.brarinix.maoyes.bean.CommodityDetailBean;
import com.brarinix.maoyes.bean.HomePageBean;
import com.brarinix.maoyes.common.MyActivity;
import com.brarinix.maoyes.interfaces.IResponse;
import com.brarinix.maoyes.net.HttpLoader;
import com.brarinix.maoyes.utils.CartUtils;
import com.brarinix.maoyes.utils.ErrorUtils;
import com.brarinix.maoyes.utils.EventBusHelper;
import com.brarinix.maoyes.utils.EventMessage;
import com.brarinix.maoyes.utils.GlideImageLoader;
import com.brarinix.maoyes.utils.LoginUtils;
import com.brarinix.maoyes.utils.SPUtils;
import com.brarinix.maoyes.utils.StrUtil;
import com.brarinix.maoyes.utils.EventCode;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import leifu.shapelibrary.ShapeView;

import okhttp3.RequestBody;

/**
 * 商品详情: the commodity of the extra "commodityCode" with its pictures, prices, stock, the
 * products of its category and the recipes that use it; adds it (or a listed product) to the cart.
 */
public class FoodDetailActivity extends MyActivity implements View.OnClickListener {

    private Banner banner;
    private TextView nameTv;
    private TextView priceTv;
    private TextView oldPriceTv;
    private TextView stockTv;
    private ShapeView addSv;
    private RecyclerView recommendRv;
    private RecyclerView makeRv;
    private RecyclerView imageRv;
    private ImageButton cartIb;
    private TextView foodCountTv;
    private TextView botTotaltv;
    private ConstraintLayout botCl;

    /**
     * Null until the detail request succeeds; the add button only gets its listener after this is
     * set.
     */
    private Commodity commodity;
    /**
     * Last cart overview from the server, read by showTotal for the total price.
     */
    private CartOverviewBean.DataBean cartOverview;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_food_detail;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.food_detail_title;
    }

    @Override
    protected void initView() {
        banner = findViewById(R.id.food_detail_banner);
        nameTv = findViewById(R.id.food_detail_name);
        priceTv = findViewById(R.id.food_detail_price);
        oldPriceTv = findViewById(R.id.food_detail_old_price);
        stockTv = findViewById(R.id.food_detail_stock);
        addSv = findViewById(R.id.food_detail_add);
        recommendRv = findViewById(R.id.food_detail_recommend_rv);
        makeRv = findViewById(R.id.food_detail_make_rv);
        imageRv = findViewById(R.id.food_detail_image_rv);
        cartIb = findViewById(R.id.city_shopping_btn);
        foodCountTv = findViewById(R.id.food_count);
        botTotaltv = findViewById(R.id.bot_total);
        botCl = findViewById(R.id.bot_cl);

        recommendRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        makeRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        imageRv.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off so the picture list does not scroll on its own inside its
        // parent.
        imageRv.setNestedScrollingEnabled(false);
        // Draws the market price struck through, beside the selling price.
        oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        cartIb.setOnClickListener(this);
        findViewById(R.id.bot_sv).setOnClickListener(this);
        // Starts with the empty-cart look until an overview arrives, which also covers a
        // logged-out user, who never fetches one.
        noShwoTotal();

        getCommodityDetail(getIntent().getStringExtra("commodityCode"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only logged-in users have a cart; refetching on resume updates the bar after returning
        // from the cart screen.
        if (LoginUtils.iSLogin()) {
            getCartOverview();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only reachable after the detail has loaded, since showCommodity sets this listener
            // only when the item can be sold.
            case R.id.food_detail_add:
                addToCart(v, commodity.getCommodityCode());
                break;
            case R.id.city_shopping_btn:
            // The cart icon and the bottom bar both open the cart, or the login screen when logged
            // out.
            case R.id.bot_sv:
                if (!LoginUtils.iSLogin()) {
                    startActivity(RegisterActivity.class);
                } else {
                    startActivity(ShoppingCartActivity.class);
                }
                break;
        }
    }

    /**
     * 获取商品详情
     */
    public void getCommodityDetail(String commodityCode) {
        HttpParams params = new HttpParams();
        params.put("commodityCode", commodityCode);
        HttpLoader.get(HttpLoader.BASE_URL_2 + "/api/app/market/commodity/detail", params, getActivity(), CommodityDetailBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int requestCode) {
                CommodityDetailBean bean = (CommodityDetailBean) response;
                Log.d("-----------", "商品详情 : " + bean.getCode());
                // On success the loaded commodity replaces any earlier one and the whole page is
                // redrawn from it.
                if (bean.getCode() == ErrorUtils.SUCCES) {
                    commodity = bean.getData();
                    showCommodity();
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

    public void showCommodity() {
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(commodity.getCarouselPicture());
        banner.start();
        nameTv.setText(commodity.getCommodityName());
        // The selling price goes through the money formatter and then HTML parsing; the market
        // price gets a plain ￥ prefix instead.
        priceTv.setText(StrUtil.stringFromHtml(StrUtil.strToMoney(commodity.getSellingPrice())));
        oldPriceTv.setText("￥" + StrUtil.strToMoney(commodity.getMarketPrice()));
        // Example: 12 sold with 30 left reads 已售12  库存30.
        stockTv.setText("已售" + commodity.getSoldStock() + "  库存" + commodity.getFreeStock());
        // 1 已失效; no stock left 已售罄: the commodity cannot be added then.
        if (commodity.getSellingStatus() == 1 || commodity.getFreeStock() <= 0) {
            // Status 1 takes precedence over stock, so a lapsed item with no stock still reads
            // 已失效.
            addSv.setText(commodity.getSellingStatus() == 1 ? "已失效" : "已售罄");
            // No click listener is set on this branch, so tapping the button does nothing.
            addSv.setBackgroundColor(getResources().getColor(R.color.crie_color));
        } else {
            addSv.setOnClickListener(this);
        }

        RecommendAdapter recommendAdapter = new RecommendAdapter(R.layout.recommend_item, commodity.getRcList());
        recommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's code is read from the same rcList the adapter shows.
                String code = commodity.getRcList().get(position).getCommodityCode();
                // The row's add button adds that product to the cart; any other child click opens
                // the product's own detail page on top of this one.
                if (view.getId() == R.id.add_ib) {
                    addToCart(view, code);
                } else {
                    Intent intent = new Intent(getActivity(), FoodDetailActivity.class);
                    intent.putExtra("commodityCode", code);
                    startActivity(intent);
                }
            }
        });
        recommendRv.setAdapter(recommendAdapter);

        GoodMakeAdapter goodMakeAdapter = new GoodMakeAdapter(R.layout.good_make_item, commodity.getRblist());
        goodMakeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), RecipesDetailActivity.class);
                // Recipes are opened by their recipeCode, under the extra key recipesCode.
                intent.putExtra("recipesCode", commodity.getRblist().get(position).getRecipeCode());
                startActivity(intent);
            }
        });
        makeRv.setAdapter(goodMakeAdapter);

        // ImageAdapter shows the image of each item it is given, so each detail picture rides in one.
        List<HomePageBean.DataBean.HotFoodBean> pictures = new ArrayList<>();
        // The pictures keep the order the server gives them.
        for (String url : commodity.getDetailPicture()) {
            HomePageBean.DataBean.HotFoodBean picture = new HomePageBean.DataBean.HotFoodBean();
            picture.setCommodityImage(url);
            pictures.add(picture);
        }
        imageRv.setAdapter(new ImageAdapter(R.layout.food_image_item, pictures));
    }

    /**
     * Logged out, the login opens instead; otherwise the ball flies to the cart and one unit is added.
     */
    public void addToCart(View view, String commodityCode) {
        // A repeated tap that comes too quickly is dropped before anything else, so it neither
        // animates nor posts.
        if (LoginUtils.checkDoubleClick()) {
            return;
        }
        if (!LoginUtils.iSLogin()) {
            startActivity(RegisterActivity.class);
            return;
        }
        // The ball starts where the tapped view sits in the window and is animated toward the cart
        // button.
        int[] startLocation = new int[2];
        view.getLocationInWindow(startLocation);
        ImageView ball = new ImageView(getActivity());
        ball.setImageResource(R.drawable.main_hot_add);
        // The animation starts before the request is sent and does not wait for it, so it plays
        // even if adding fails.
        CartUtils.setAnim(ball, cartIb, startLocation, getActivity());

        HttpHeaders headers = new HttpHeaders();
        headers.put("accessToken", SPUtils.get("accessToken", ""));
        // Each add posts a count of 1 for the given code.
        RequestBody requestBody = StrUtil.getCartListBody("commodityCode", commodityCode, "commodityCount", 1);
        HttpLoader.post(HttpLoader.BASE_URL_3 + "/api/app/shopping-cart/append", getActivity(), headers, requestBody, BaseBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int requestCode) {
                BaseBean baseBean = (BaseBean) response;
                Log.d("-----------", "添加购物车 : " + baseBean.getCode());
                if (baseBean.getCode() == ErrorUtils.SUCCES) {
                    // Listeners for cart changes are told first, then this page refreshes its own
                    // bar.
                    EventBusHelper.post(new EventMessage<>(EventCode.CART_TOTAL));
                    getCartOverview();
                } else {
                    ErrorUtils.showError(baseBean.getCode(), baseBean.getMessage());
                }
            }

            @Override
            public void onError(String errorMsg) {
                ErrorUtils.showError(errorMsg);
            }
        }, 11111);
    }

    /**
     * 获取购物车合计
     */
    public void getCartOverview() {
        HttpHeaders headers = new HttpHeaders();
        headers.put("accessToken", SPUtils.get("accessToken", ""));
        HttpLoader.get(HttpLoader.BASE_URL_3 + "/api/app/shopping-cart/overview", headers, CartOverviewBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int requestCode) {
                CartOverviewBean cartOverviewBean = (CartOverviewBean) response;
                Log.d("-----------", "购物车合计: " + cartOverviewBean.getCode());
                if (cartOverviewBean.getCode() == ErrorUtils.SUCCES) {
                    cartOverview = cartOverviewBean.getData();
                    // A count of 0 resets the bar to the empty look; any other count, say 3, puts
                    // 3 on the badge and shows the total price.
                    if (cartOverview.getTotalCommodityCount() == 0) {
                        noShwoTotal();
                    } else {
                        foodCountTv.setText(cartOverview.getTotalCommodityCount() + "");
                        showTotal();
                    }
                } else {
                    ErrorUtils.showError(cartOverviewBean.getCode(), cartOverviewBean.getMessage());
                }
            }

            @Override
            public void onError(String errorMsg) {
                ErrorUtils.showError(errorMsg);
            }
        });
    }

    /**
     * Cart has items: the cart button gets the theme colour, the total price fills the bar and the
     * bar is shown.
     */
    public void showTotal() {
        ((GradientDrawable) cartIb.getBackground()).setColor(getResources().getColor(R.color.theme_color));
        botTotaltv.setText(StrUtil.stringFromHtml(StrUtil.strToMoney(cartOverview.getTotalSellingPrice())));
        foodCountTv.setTextColor(Color.rgb(200, 0, 100));
        botCl.setVisibility(View.VISIBLE);
    }

    /**
     * Empty cart: the button takes crie_color, the count resets to 0 and the bar turns invisible
     * while keeping its space in the layout.
     */
    public void noShwoTotal() {
        ((GradientDrawable) cartIb.getBackground()).setColor(getResources().getColor(R.color.crie_color));
        foodCountTv.setTextColor(Color.rgb(41, 41, 41));
        foodCountTv.setText("0");
        botCl.setVisibility(View.INVISIBLE);
    }
}
