/*
 * Shows a recipe's detail screen: it reads a recipe code from the launching Intent, fetches the
 * recipe, and fills in the title, description, tips, an image banner, an optional video player and
 * lists of ingredients, cooking steps and associated commodities. Pull-to-refresh repeats the same
 * fetch. Adding a commodity posts one append request per commodity; each success broadcasts a
 * cart-total event and refetches the cart overview, which recolors the cart button and shows or
 * hides the bottom total bar. The overview is also refetched on every resume while logged in, and
 * the video player follows the activity's resume, pause, back and destroy callbacks.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.brarinix.maoyes.R;
import com.brarinix.maoyes.adapter.CityNewAdapter;
import com.brarinix.maoyes.adapter.CookingListAdapter;
import com.brarinix.maoyes.adapter.FoodListAdpter;
import com.brarinix.maoyes.bean.BaseBean;
import com.brarinix.maoyes.bean.CartOverviewBean;
import com.brarinix.maoyes.bean.Commodity;
import com.brarinix.maoyes.bean.Picture;
import com.brarinix.maoyes.bean.RecipesCooking;
import com.brarinix.maoyes.bean.RecipesDetail;
import com.brarinix.maoyes.bean.RecipesDetailBean;
import com.brarinix.maoyes.bean.RecipesFood;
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
 * 食谱详情
 */
public class RecipesDetailActivity extends MyActivity implements BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Taken from the "recipesCode" Intent extra; when absent, nothing is fetched and refresh is
     * never wired up, and onRefresh reuses this same value.
     */
    private String recipesCode;    //食谱编码
    private FoodListAdpter foodListAdpter;
    private CookingListAdapter cookingListAdapter;

    @BindView(R.id.recipes_title_tv)
    TextView titleTv;  //标题

    @BindView(R.id.recipes_title_introduce_tv)
    TextView introduceTv; //简介

    @BindView(R.id.recipes_tip_content)
    TextView tipContentTv; //注意集锦内容

    @BindView(R.id.main_banner)
    Banner mainBanner;

    private List<String> bannerImages = new ArrayList<>();

    @BindView(R.id.recipes_food_list_detail)
    RecyclerView foodListRv; //所需食材

    @BindView(R.id.cooking_rv)
    RecyclerView cookingRv;  //制作步骤

    @BindView(R.id.recipe_need_rv)
    RecyclerView needRv;

    @BindView(R.id.recipes_need_layout)
    RelativeLayout needRl;  //推荐生活需求Rl


    @BindView(R.id.bot_sv)
    ShapeView botSv;
    @BindView(R.id.bot_total)
    TextView botTotaltv;
    @BindView(R.id.bot_cl)
    ConstraintLayout botCl;
    @BindView(R.id.bot_all_cl)
    ConstraintLayout botAllCl;
    @BindView(R.id.city_shopping_btn)
    ImageButton cartIb;   //购物车按钮

    @BindView(R.id.food_count)
    TextView foodCountTv; //购物车数量

    @BindView(R.id.recipes_det_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.food_list_layout)
    LinearLayout foodLl; //所需食材Ll

    @BindView(R.id.jz_video)
    JzvdStd jzvdStd;  //视频播放控件

    @BindView(R.id.jz_video_rl)
    RelativeLayout jzRl;  //视频播放



    /**
     * Replaced by the picture list of each successful detail response, then split by URL into
     * banner images and videos.
     */
    private List<Picture> pictures = new ArrayList<>();
    /**
     * Cleared and refilled on every successful fetch, so a refresh does not pile up URLs from
     * earlier responses.
     */
    private List<String> videoList = new ArrayList<>();
    /**
     * Recreated on each successful fetch and handed to the banner as its image source.
     */
    private List<String> images;  //banner img
    /**
     * Written by the banner's onPageScrolled callback with the page index it reports.
     */
    private int bannerPosition;   //轮播到第几个

    private RecipesDetail recipesDetail;  //食谱详情
    private List<RecipesFood> recipesFoodList;  //所需食材
    private List<RecipesCooking> recipesCookingList; //食谱步骤
    /**
     * Last successful cart overview; showTotal reads its total selling price, so showTotal may
     * only run after this has been set.
     */
    private CartOverviewBean.DataBean cartOverview;  //购物车合计
    private CityNewAdapter mainNewAdapter;

    /**
     * Associated commodities from the latest detail response; the same list is given to
     * mainNewAdapter, so adapter positions in onItemChildClick index straight into it.
     */
    private List<Commodity> commodityList;

    private boolean videoOn;

    /**
     * Filled by ballAnime with the window x and y of the tapped add button, used as the
     * animation's start point.
     */
    private int[] startLocation;
    private ImageView ball;
    private GradientDrawable gradientDrawable;

    @Override
    protected void initView() {

        // Without this extra the screen stays unfilled, since initView makes no request and
        // registers no refresh listener.
        recipesCode = getIntent().getStringExtra("recipesCode");
        if (recipesCode != null) {
            getRecipesDetail(recipesCode);
            // Refresh colour and a trigger distance of 300 are set only alongside the listener,
            // i.e. only when a recipe code exists.
            swipeRefreshLayout.setColorSchemeColors(Color.rgb(200, 0, 100));
            swipeRefreshLayout.setDistanceToTriggerSync(300);
            swipeRefreshLayout.setOnRefreshListener(this);
        }

    }

    @OnClick({R.id.bot_sv, R.id.need_add, R.id.city_shopping_btn, R.id.detail_back_ib})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bot_sv:
            case R.id.city_shopping_btn:
                // Users who are not logged in are sent to registration instead of the cart, for
                // both the bottom bar and the cart button.
                if (!LoginUtils.iSLogin()) {
                    startActivity(RegisterActivity.class);
                } else {
                    startActivity(ShoppingCartActivity.class);
                }
                break;
            case R.id.need_add:
                //添加所有需求到购物车
                if (commodityList != null) {
                    // Each commodity gets its own append request with count 1; e.g. three
                    // commodities give three requests, and each success posts its own cart event
                    // and overview fetch.
                    for (Commodity commodity : commodityList) {
                        addCartList(commodity.getCommodityCode());
                    }
                }
                break;
            case R.id.detail_back_ib:
                finish();
                break;
        }
    }

    /**
     * 食谱详情 getRecipesDetail
     *
     * @param recipesCode 食谱编码
     */
    public void getRecipesDetail(String recipesCode) {

        HttpParams params = new HttpParams();
        // The query carries the recipe code plus the enterprise code stored in preferences, with
        // an empty string as the stored default.
        params.put("recipesCode", recipesCode);
        params.put("enterpriseCode", SPUtils.get("enterpriseCode", ""));

        String url = HttpLoader.BASE_URL_3 + "/api/app/recipes/getRecipesDetail";
        HttpLoader.get(url, params, getActivity(), RecipesDetailBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int requestCode) {
                RecipesDetailBean bean = (RecipesDetailBean) response;
                Log.d("-----------", "获取食谱详情 : " + bean.getCode());

                // The spinner is stopped before the response code is checked, so a refresh ends
                // whether the server reports success or an error.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }

                if (bean.getCode() == ErrorUtils.SUCCES) {
                    recipesDetail = bean.getData();

                    titleTv.setText(recipesDetail.getTitle());
                    introduceTv.setText(recipesDetail.getDescription());
                    tipContentTv.setText(recipesDetail.getCookingtip());

                    //加载大图
                    pictures = recipesDetail.getRecipesMainPictureList();
                    images = new ArrayList<>();
                    // Video URLs from a previous load are dropped here, so the visibility check
                    // below reflects only the current response.
                    videoList.clear();

                    // Each picture is sorted by whether its file URL contains ".mp4" anywhere;
                    // e.g. ".../a.mp4" goes to videoList and ".../b.jpg" to images.
                    for (int i = 0; pictures.size() > i; i++) {
                        //判断视频图片 调用不同控件
                        if (pictures.get(i).getFileUrl().indexOf(".mp4") != -1) {
                            videoList.add(pictures.get(i).getFileUrl());
                            Log.d("------", pictures.get(i).getFileName());
                        } else {
                            images.add(pictures.get(i).getFileUrl());
                        }

                    }

                    //banner img
                    mainBanner.setImageLoader(new GlideImageLoader());
                    mainBanner.setImages(images);
                    mainBanner.isAutoPlay(true);
                    mainBanner.start();

                    //视频控件
                    for (String s : videoList) {
                        // The player is set up once per video URL, in list order, with an empty
                        // title.
                        jzvdStd.setUp(s, "", 0);
                    }
                    Log.d("-------", "videoList.size()" + videoList.size());
                    // The video area is hidden when the response had no mp4 URLs and shown
                    // otherwise, so a refresh that drops the video hides it again.
                    if (videoList.size() == 0) {
                        jzRl.setVisibility(View.GONE);
                    } else {
                        jzRl.setVisibility(View.VISIBLE);
                    }

                    // Of the three callbacks, only the scroll one stores anything, the position it
                    // is given.
                    mainBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            bannerPosition = position;
                        }

                        @Override
                        public void onPageSelected(int position) {

                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    });

                    //所需食材
                    recipesFoodList = recipesDetail.getRecipesFoodList();
                    // The ingredient list is built only when the response has ingredients;
                    // otherwise the RecyclerView is left as it was.
                    if (recipesFoodList != null && recipesFoodList.size() > 0) {
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                        layoutManager.setOrientation(RecyclerView.VERTICAL);
                        foodListRv.setLayoutManager(layoutManager);
                        foodListAdpter = new FoodListAdpter(R.layout.food_list_item, recipesFoodList);
                        foodListRv.setAdapter(foodListAdpter);
                        // This list is drawn with a software layer instead of hardware
                        // acceleration.
                        foodListRv.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    }

                    //制作过程
                    recipesCookingList = recipesDetail.getRecipesCookingList();
                    // Steps are set up only when present; the ingredient container is made visible
                    // inside this branch.
                    if (recipesCookingList != null && recipesCookingList.size() > 0) {
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                        layoutManager.setOrientation(RecyclerView.VERTICAL);
                        cookingRv.setLayoutManager(layoutManager);
                        cookingListAdapter = new CookingListAdapter(R.layout.cooking_item, recipesCookingList);
                        cookingRv.setAdapter(cookingListAdapter);
                        foodLl.setVisibility(View.VISIBLE);
                    }

                    //推荐生活需求
                    commodityList = recipesDetail.getAssociatedCommodityList();
                    // Associated commodities show in a horizontal list with nested scrolling off,
                    // and the activity receives their child clicks through onItemChildClick.
                    if (commodityList != null && commodityList.size() > 0) {
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                        needRv.setLayoutManager(layoutManager);
                        mainNewAdapter = new CityNewAdapter(R.layout.city_grid_item_new, commodityList);
                        needRv.setAdapter(mainNewAdapter);
                        needRv.setNestedScrollingEnabled(false);
                        mainNewAdapter.setOnItemChildClickListener(RecipesDetailActivity.this);
                        needRl.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A non-success server code goes to ErrorUtils with the server's message; the
                    // screen's views are not changed.
                    ErrorUtils.showError(bean.getCode(), bean.getMessage(), getActivity());
                }
            }

            @Override
            public void onError(String errorMessage) {
                Log.d("----------", "获取食谱详情 errorMessage:" + errorMessage);
                // Transport failures are shown first, then the refresh spinner is stopped as on
                // the success path.
                ErrorUtils.showError(errorMessage, getActivity());
                // cancel the freshing
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * 获取购物车合计
     */
    public void getCartOverview() {
        HttpHeaders headers = new HttpHeaders();
        // The overview request is authenticated by the accessToken stored in preferences.
        headers.put("accessToken", SPUtils.get("accessToken", ""));
        String url = HttpLoader.BASE_URL_3 + "/api/app/shopping-cart/overview";
        HttpLoader.get(url, headers, getActivity(), CartOverviewBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int requestCode) {
                CartOverviewBean bean = (CartOverviewBean) response;
                Log.d("-----------", "购物车合计: " + bean.getCode());
                if (bean.getCode() == ErrorUtils.SUCCES) {
                    cartOverview = bean.getData();
                    if (cartOverview != null) {
                        // The count is written before the branch; for a zero total, noShwoTotal
                        // writes "0" again while greying the button.
                        foodCountTv.setText(cartOverview.getTotalCommodityCount() + "");
                        // The bottom bar becomes visible on the first overview that returns data,
                        // even when the cart is empty.
                        botAllCl.setVisibility(View.VISIBLE);
                        //显示合计
                        if (cartOverview.getTotalCommodityCount() == 0) {
                            noShwoTotal();
                        } else {
                            showTotal();
                        }
                    }
                } else {
                    ErrorUtils.showError(bean.getCode(), bean.getMessage());
                }
            }

            @Override
            public void onError(String errorMessage) {
                Log.e("-----------", "购物车合计 error : " + errorMessage);
                ErrorUtils.showError(errorMessage);
            }
        });

    }

    /**
     * 添加购物车
     *
     * @param code 商品编码
     */
    public void addCartList(String code) {
        HttpHeaders headers = new HttpHeaders();
        // Each append adds exactly one unit of the given commodity.
        RequestBody cartListBody = StrUtil.getCartListBody("commodityCode", code, "commodityCount", 1);

        headers.put("accessToken", SPUtils.get("accessToken", ""));
        String url = HttpLoader.BASE_URL_3 + "/api/app/shopping-cart/append";
        HttpLoader.post(url, getActivity(), headers, cartListBody, BaseBean.class, new HttpLoader.HttpEntityCallback() {

            @Override
            public void onSuccess(IResponse response, int requestCode) {
                BaseBean bean = (BaseBean) response;
                Log.d("-----------", "添加购物车 : " + bean.getCode());
                if (bean.getCode() == ErrorUtils.SUCCES) {
                    // Subscribers to CART_TOTAL are notified first, then this screen fetches its
                    // own overview to refresh the count and total.
                    EventBusHelper.post(new EventMessage<String>(EventCode.CART_TOTAL));
                    getCartOverview();
                } else {
                    ErrorUtils.showError(bean.getCode(), bean.getMessage());
                }
            }

            @Override
            public void onError(String errorMessage) {
                ErrorUtils.showError(errorMessage);
            }
        }, 11111);
    }

    /**
     * 显示合计
     */
    public void showTotal() {
        // The cart button's background must be a GradientDrawable, otherwise this cast throws
        // ClassCastException; the same drawable is recolored in noShwoTotal.
        gradientDrawable = (GradientDrawable) cartIb.getBackground();
        gradientDrawable.setColor(getResources().getColor(R.color.theme_color));
        // The total selling price is formatted by strToMoney and then rendered as HTML text.
        botTotaltv.setText(StrUtil.stringFromHtml(StrUtil.strToMoney(cartOverview.getTotalSellingPrice())));
        foodCountTv.setTextColor(Color.rgb(200, 0, 100));
        botCl.setVisibility(View.VISIBLE);

    }

    /**
     * 不显示合计
     */
    public void noShwoTotal() {
        gradientDrawable = (GradientDrawable) cartIb.getBackground();
        gradientDrawable.setColor(getResources().getColor(R.color.crie_color));
        foodCountTv.setTextColor(Color.rgb(41, 41, 41));
        // INVISIBLE rather than GONE keeps the total's space in the layout when the cart is empty.
        botCl.setVisibility(View.INVISIBLE);
        foodCountTv.setText("0");
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.main_item_new_rl:
                //食品点击事件
                if (!LoginUtils.checkDoubleClick()) {
                    Intent intent = new Intent(getActivity(), FoodDetailActivity.class);
                    intent.putExtra("commodityCode", commodityList.get(position).getCommodityCode());
                    startActivity(intent);
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.add_ib:
                if (!LoginUtils.checkDoubleClick()) {
                    // Adding also needs a login; otherwise registration opens with request code 1
                    // and nothing is added.
                    if (!LoginUtils.iSLogin()) {
                        Intent intent = new Intent(getActivity(), RegisterActivity.class);
                        startActivityForResult(intent, 1);
                    } else {
                        // The flying-ball animation starts from the tapped button before the
                        // append request is sent, so it plays even if the request later fails.
                        ballAnime(view);
                        adapter.notifyDataSetChanged();
                        //添加购物车
                        addCartList(commodityList.get(position).getCommodityCode());
                    }
                }
                break;
        }

    }

    public void ballAnime(View view) {
        // getLocationInWindow fills the array with the view's x and y; CartUtils.setAnim gets a
        // new ball ImageView, the cart button as target and these start coordinates.
        startLocation = new int[2];
        view.getLocationInWindow(startLocation);
        ball = new ImageView(getActivity());
        ball.setImageResource(R.drawable.main_hot_add);
        CartUtils.setAnim(ball, cartIb, startLocation, getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recipes_detail;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The overview is fetched only when logged in, because it depends on the stored access
        // token; returning from registration or the cart refreshes the count here.
        if (LoginUtils.iSLogin()) {
            getCartOverview();
        }
        // Lets the video player pick up again after the activity resumes.
        Jzvd.goOnPlayOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the video player along with the activity.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onBackPressed() {
        // When the video player consumes the back press, the activity stays open; otherwise normal
        // back handling runs.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The banner and all video players are released when the activity is destroyed.
        if (mainBanner != null)
            mainBanner.releaseBanner();
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onRefresh() {
        //刷新
        getRecipesDetail(recipesCode);
    }
}
