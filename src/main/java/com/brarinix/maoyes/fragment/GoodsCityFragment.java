/*
 * Builds a shop home page from three GET requests and keeps its cart bar current. getCityHome
 * fills the banner, the two-column hot-food grid and the horizontal new-goods row, and getClassif
 * fills four category slots. Each section records an empty-or-failed flag, and isShowNoDataView
 * reveals the no-data layout once all four flags are set. Pull-to-refresh and the
 * EVENT_FOOD_CITY_FRAGMENT_UPDATA event clear the lists and fetch again through updateUI. Add
 * buttons animate a ball toward the cart button and POST to the cart, then post CART_TOTAL, which
 * event answers by fetching the cart overview that drives showTotal or noShwoTotal.
 */
package com.brarinix.maoyes.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.brarinix.maoyes.activity.FoodDetailActivity;
import com.brarinix.maoyes.activity.RegisterActivity;
import com.brarinix.maoyes.activity.SearchActivity;
import com.brarinix.maoyes.activity.ShoppingCartActivity;
import com.brarinix.maoyes.activity.ShoppingCityActivity;
import com.brarinix.maoyes.adapter.CityAdapter;
import com.brarinix.maoyes.adapter.CityNewAdapter;
import com.brarinix.maoyes.bean.BaseBean;
import com.brarinix.maoyes.bean.CartOverviewBean;
import com.brarinix.maoyes.bean.CategoryListBean;
import com.brarinix.maoyes.bean.Commodity;
import com.brarinix.maoyes.bean.HomePageBean;
import com.brarinix.maoyes.common.MyFragment;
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
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import leifu.shapelibrary.ShapeView;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnRefreshListener so that the swipe gesture, registered in initView, lands in
 * onRefresh.
 */
public class GoodsCityFragment extends MyFragment implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "GoodsCityFragment";

    /**
     * Puts the given name in the fragment's arguments under the key "name" before returning the
     * new instance.
     */
    public static GoodsCityFragment newInstance(String name) {
        Bundle args = new Bundle();
        args.putString("name", name);
        GoodsCityFragment fragment = new GoodsCityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_good_city;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @BindView(R.id.city_scroll)
    NestedScrollView cityScroll;
    @BindView(R.id.city_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.city_top_tv)
    TextView cityTv;
    @BindView(R.id.main_banner)
    Banner mainBanner;
    @BindView(R.id.main_goods_rv)
    RecyclerView mainGoodsRv;
    @BindView(R.id.city_classify_layout)
    LinearLayout cityClassifLayout;
    @BindView(R.id.city_new_layout)
    RelativeLayout cityNewLayout;
    @BindView(R.id.city_hot_layout)
    RelativeLayout cityHotLayout;
    @BindView(R.id.city_new_goods)
    RecyclerView cityNewGoods;

    private CityAdapter mainAdapter;
    private List<HomePageBean.DataBean.HotFoodBean> hotFoodBeanList;
    private List<Commodity> newCommodityBaenList;
    private List<HomePageBean.DataBean.BannerBaen> bannerBaens;
    private CityNewAdapter mainNewAdapter;
    private ImageView ball;
    private int[] startLocation;
    private GradientDrawable gradientDrawable;
    private CartOverviewBean.DataBean cartOverview;


    @Override
    protected void initView() {

        // Hot foods use a vertical grid two columns wide, while the new goods below scroll
        // sideways in a single row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false);
        mainGoodsRv.setLayoutManager(manager);
        // setHasFixedSize is allowed here because the adapter is replaced as a whole rather than
        // resized in place.
        mainGoodsRv.setHasFixedSize(true);
        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity());
        manager1.setOrientation(RecyclerView.HORIZONTAL);
        cityNewGoods.setLayoutManager(manager1);

        // Uses the same colour that showTotal later gives the cart count text.
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(200, 0, 100));
        swipeRefreshLayout.setDistanceToTriggerSync(300);// 当拉动到距离顶部300的时候开始执行刷新
        swipeRefreshLayout.setOnRefreshListener(this);
        // Turns off nested scrolling on the horizontal list so it does not take vertical drags
        // from the surrounding NestedScrollView.
        cityNewGoods.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData() {
        getData();
    }

    /**
     * Runs on first load. Unlike updateUI, it also refreshes the city label and fetches the cart
     * overview without checking login.
     */
    public void getData() {
        // Shows the stored city name, or an empty label when no city name has been stored.
        cityTv.setText(SPUtils.get("cityName", ""));
        getCityHome();
        getClassif();
        getCartOverview();
    }

    /**
     * Holds the category entries from getClassif. onViewClicked reads the first three by index, so
     * this list must be loaded before a category slot is tapped.
     */
    private List<CategoryListBean.DataBean> categoryBaenList;
    /**
     * Each successful getClassif appends up to four names to this list and never clears it.
     */
    private List<String> categoryList = new ArrayList<>();

    @Override
    public void onRefresh() {
        // Goes through updateUI, so a pull refresh also empties the current rows before the new
        // data arrives.
        updateUI();
    }

    //获取首页
    public void getCityHome() {
        HttpParams params = new HttpParams();
        // Sends the stored enterprise code, or an empty string when none has been stored.
        params.put("enterpriseCode", SPUtils.get("enterpriseCode", ""));
        HttpLoader.get(HttpLoader.BASE_URL_2 + "/api/app/home/recommendation/commodity", params, getActivity(), HomePageBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse result, int key) {
                // The spinner is stopped only by this request's callbacks, not by the category or
                // cart requests, and the null check covers views that are not bound.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                HomePageBean homePageBean = (HomePageBean) result;
                Log.d("-----------", "首页 : " + homePageBean.getCode());
                // On success the no-data layout is hidden first and may be shown again by
                // isShowNoDataView at the end, once the three section flags are set.
                if (homePageBean.getCode() == ErrorUtils.SUCCES) {
                    //如果注掉则显示请求出错页面
                    noDataCl.setVisibility(View.GONE);
                    //热门商品
                    hotFoodBeanList = homePageBean.getData().getHotFoodList();
                    // Both null and an empty list lead to the same hidden state with the flag set
                    // to 1. Only a non-empty list shows the section.
                    if (hotFoodBeanList != null) {
                        if (hotFoodBeanList.size() > 0) {
                            // cityNewLayout is made visible in this hot-food branch, while the
                            // new-goods branch below only toggles newGoodLaout.
                            cityNewLayout.setVisibility(View.VISIBLE);
                            cityHotLayout.setVisibility(View.VISIBLE);
                            mainGoodsRv.setVisibility(View.VISIBLE);
                            // 0 means this section has content, so it does not count toward the
                            // no-data threshold.
                            hotFoodBeanListCount = 0;
                            // A new adapter is built on every response, which drops the rows that
                            // updateUI cleared.
                            mainAdapter = new CityAdapter(R.layout.city_hot_item_new, hotFoodBeanList);
                            mainAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    switch (view.getId()) {
                                        case R.id.main_item_new_rl:
                                            // checkDoubleClick screens out repeated taps, so a
                                            // quick second tap does not open the detail page
                                            // twice.
                                            if (!LoginUtils.checkDoubleClick()) {
                                                Intent intent = new Intent(getActivity(), FoodDetailActivity.class);
                                                // The position is looked up in hotFoodBeanList as it
                                                // is at click time. updateUI empties the rows along
                                                // with the list, so no old row can be tapped.
                                                intent.putExtra("commodityCode", hotFoodBeanList.get(position).getCommodityCode());
                                                startActivity(intent);
                                                adapter.notifyDataSetChanged();
                                            }
                                            break;
                                        case R.id.add_ib:
                                            if (!LoginUtils.checkDoubleClick()) {
                                                // Users who are not logged in go to RegisterActivity
                                                // with request code 1. onActivityResult then opens
                                                // the cart if that screen returns RESULT_OK.
                                                if (!LoginUtils.iSLogin()) {
                                                    startActivityForResult(new Intent(getActivity(), RegisterActivity.class), 1);
                                                } else {
                                                    // The ball is placed at the tapped button's position
                                                    // before the add request is sent, so the animation
                                                    // does not wait for the network.
                                                    ballAnime(view);
                                                    adapter.notifyDataSetChanged();
                                                    addCartList(hotFoodBeanList.get(position).getCommodityCode());
                                                }
                                            }
                                            break;
                                    }
                                }
                            });
                            mainGoodsRv.setAdapter(mainAdapter);
                        } else {
                            // An empty hot list still leaves cityNewLayout at its previous
                            // visibility. Only the hot header and the grid are hidden.
                            hotFoodBeanListCount = 1;
                            cityHotLayout.setVisibility(View.GONE);
                            mainGoodsRv.setVisibility(View.GONE);
                        }
                    } else {
                        hotFoodBeanListCount = 1;
                        cityHotLayout.setVisibility(View.GONE);
                        mainGoodsRv.setVisibility(View.GONE);
                    }

                    // The new-goods section follows the same null, empty and non-empty rules as
                    // the hot list, using its own flag.
                    newCommodityBaenList = homePageBean.getData().getNewCommodityList();
                    if (newCommodityBaenList != null) {
                        if (newCommodityBaenList.size() > 0) {
                            newCommodityBaenListCount = 0;
                            cityNewGoods.setVisibility(View.VISIBLE);
                            newGoodLaout.setVisibility(View.VISIBLE);
                            mainNewAdapter = new CityNewAdapter(R.layout.city_grid_item_new, newCommodityBaenList);
                            mainNewAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    switch (view.getId()) {
                                        case R.id.main_item_new_rl:
                                            if (!LoginUtils.checkDoubleClick()) {
                                                Intent intent = new Intent(getActivity(), FoodDetailActivity.class);
                                                // The position is looked up in newCommodityBaenList
                                                // as it stands at click time, the same list this
                                                // adapter was built from.
                                                intent.putExtra("commodityCode", newCommodityBaenList.get(position).getCommodityCode());
                                                startActivity(intent);
                                                adapter.notifyDataSetChanged();
                                            }
                                            break;
                                        case R.id.add_ib:
                                            if (!LoginUtils.checkDoubleClick()) {
                                                Log.d("-----------", "Onclicked-------");
                                                if (!LoginUtils.iSLogin()) {
                                                    startActivityForResult(new Intent(getActivity(), RegisterActivity.class), 1);
                                                } else {
                                                    ballAnime(view);
                                                    adapter.notifyDataSetChanged();
                                                    addCartList(newCommodityBaenList.get(position).getCommodityCode());
                                                }
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            });
                            cityNewGoods.setAdapter(mainNewAdapter);
                        } else {
                            newCommodityBaenListCount = 1;
                            newGoodLaout.setVisibility(View.GONE);
                            cityNewGoods.setVisibility(View.GONE);
                        }
                    } else {
                        newCommodityBaenListCount = 1;
                        newGoodLaout.setVisibility(View.GONE);
                        cityNewGoods.setVisibility(View.GONE);
                    }

                    // Banner entries map to images by index, and a click position is mapped back
                    // into this same list.
                    bannerBaens = homePageBean.getData().getBanners();
                    if (bannerBaens != null) {
                        if (bannerBaens.size() > 0) {
                            mainBanner.setVisibility(View.VISIBLE);
                            bannerBaensCount = 0;
                            // Glide loads the banner images through GlideImageLoader.
                            mainBanner.setImageLoader(new GlideImageLoader());

                            // ViewOutlineProvider and setClipToOutline exist only from API 21, so
                            // older devices show the banner with square corners.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                mainBanner.setOutlineProvider(new ViewOutlineProvider() {
                                    @Override
                                    public void getOutline(View view, Outline outline) {
                                        // The outline takes the view's size when it is drawn, so
                                        // the 20 px corners still apply after a resize.
                                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 20f);//最后的参数是圆角大小，单位：px
                                    }
                                });
                                mainBanner.setClipToOutline(true);
                            }

                            // The image list is built in the same order as bannerBaens, so banner
                            // position n opens the commodity of entry n.
                            List<String> imageUrls = new ArrayList<>();
                            for (HomePageBean.DataBean.BannerBaen bannerBaen : bannerBaens) {
                                imageUrls.add(bannerBaen.getCommodityImage());
                            }
                            mainBanner.setImages(imageUrls);
                            mainBanner.setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int position) {
                                    Intent intent = new Intent(getContext(), FoodDetailActivity.class);
                                    intent.putExtra("commodityCode", bannerBaens.get(position).getCommodityCode());
                                    startActivity(intent);
                                }
                            });
                            // start is called after the images, loader and listener are set.
                            mainBanner.start();
                        } else {
                            bannerBaensCount = 1;
                            // INVISIBLE keeps the banner's space in the layout, unlike the GONE
                            // used for the lists.
                            mainBanner.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        bannerBaensCount = 1;
                        mainBanner.setVisibility(View.INVISIBLE);
                    }
                    // Runs once, after all three home flags are final, so the check sees this
                    // response as a whole.
                    isShowNoDataView();
                } else {
                    // The three flags are set to 1 before the empty-page check, so it counts this
                    // failure.
                    hotFoodBeanListCount = 1;
                    newCommodityBaenListCount = 1;
                    bannerBaensCount = 1;
                    isShowNoDataView();
                    mainBanner.setVisibility(View.INVISIBLE);
                    cityHotLayout.setVisibility(View.GONE);
                    cityNewLayout.setVisibility(View.GONE);
                    mainGoodsRv.setVisibility(View.GONE);
                    cityNewGoods.setVisibility(View.GONE);
                    // The server's code and message are passed on for display.
                    ErrorUtils.showError(homePageBean.getCode(), homePageBean.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                // As on the error-code path, the empty-page check runs after the flags below are
                // set to 1.
                mainBanner.setVisibility(View.INVISIBLE);
                cityHotLayout.setVisibility(View.GONE);
                // All sections are hidden before the flags are set. The no-data view appears only
                // if the category flag is also 1.
                cityNewLayout.setVisibility(View.GONE);
                mainGoodsRv.setVisibility(View.GONE);
                cityNewGoods.setVisibility(View.GONE);
                hotFoodBeanListCount = 1;
                newCommodityBaenListCount = 1;
                bannerBaensCount = 1;
                isShowNoDataView();
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                ErrorUtils.showError(error);
            }
        }, 3001);
    }

    @BindView(R.id.city_fastfood_ig)
    ImageView fastFoodIv;
    @BindView(R.id.city_fastfood_tv)
    TextView fastFoodTv;
    @BindView(R.id.city_fruits_ig)
    ImageView FruitsIv;
    @BindView(R.id.city_fruits_tv)
    TextView FruitsTv;
    @BindView(R.id.city_fish_ig)
    ImageView fishIv;
    @BindView(R.id.city_fish_tv)
    TextView fishTv;
    @BindView(R.id.city_more_ig)
    ImageView moreIv;
    @BindView(R.id.city_more_tv)
    TextView moreTv;
    @BindView(R.id.food_count)
    TextView foodCountTv;
    @BindView(R.id.bot_total)
    TextView botTotaltv;
    @BindView(R.id.on_data_city_cl)
    ConstraintLayout noDataCl;
    @BindView(R.id.city_shopping_btn)
    ImageButton cartIb;

    //获取分类
    public void getClassif() {
        HttpParams params = new HttpParams();
        params.put("enterpriseCode", SPUtils.get("enterpriseCode", ""));
        // Runs alongside getCityHome, and its callbacks may arrive in either order. Both sides
        // call isShowNoDataView, so the check runs again whenever a flag changes.
        HttpLoader.get(HttpLoader.BASE_URL_2 + "/api/app/home/recommendation/category", params, getActivity(), CategoryListBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse result, int key) {
                CategoryListBean categoryListBean = (CategoryListBean) result;
                Log.d("-----------", "categoryListBean : " + categoryListBean.getCode());
                if (categoryListBean.getCode() == ErrorUtils.SUCCES) {
                    categoryBaenList = categoryListBean.getData();
                    // Slots are filled only when exactly four categories come back. Any other
                    // count, including zero, hides the whole row and sets the flag.
                    if (categoryBaenList.size() == 4) {
                        cityClassifLayout.setVisibility(View.VISIBLE);
                        categoryBaenListCount = 0;
                        if (categoryBaenList.size() > 0) {
                            // Slot n shows entry n's name and image, and onViewClicked maps slot n
                            // back to entry n's category code.
                            categoryList.add(categoryBaenList.get(0).getCategoryName());
                            fastFoodTv.setText(categoryBaenList.get(0).getCategoryName());
                            // Loads through the application context instead of the fragment, so
                            // the image request is not bound to this fragment's lifecycle.
                            Glide.with(MaoYesApplication.getContext()).load(categoryBaenList.get(0).getCategoryImage()).into(fastFoodIv);
                        }
                        if (categoryBaenList.size() > 1) {
                            categoryList.add(categoryBaenList.get(1).getCategoryName());
                            FruitsTv.setText(categoryBaenList.get(1).getCategoryName());
                            Glide.with(MaoYesApplication.getContext()).load(categoryBaenList.get(1).getCategoryImage()).into(FruitsIv);
                        }
                        if (categoryBaenList.size() > 2) {
                            categoryList.add(categoryBaenList.get(2).getCategoryName());
                            fishTv.setText(categoryBaenList.get(2).getCategoryName());
                            Glide.with(MaoYesApplication.getContext()).load(categoryBaenList.get(2).getCategoryImage()).into(fishIv);
                        }
                        if (categoryBaenList.size() > 3) {
                            categoryList.add(categoryBaenList.get(3).getCategoryName());
                            moreTv.setText(categoryBaenList.get(3).getCategoryName());
                            Glide.with(MaoYesApplication.getContext()).load(categoryBaenList.get(3).getCategoryImage()).into(moreIv);
                        }
                    } else {
                        categoryBaenListCount = 1;
                        cityClassifLayout.setVisibility(View.INVISIBLE);
                        isShowNoDataView();
                    }
                } else {
                    // Leaves the previous categoryBaenList in place, because the list is assigned
                    // only on a success code.
                    cityClassifLayout.setVisibility(View.INVISIBLE);
                    categoryBaenListCount = 1;
                    isShowNoDataView();
                }
            }

            @Override
            public void onError(String error) {
                // A network error sets the flag but leaves the category row at its current
                // visibility.
                categoryBaenListCount = 1;
                isShowNoDataView();
                ErrorUtils.showError(error);
            }
        }, 3001);
    }

    /**
     * Per-section flags, where 0 means the section has data and 1 means it was empty or failed.
     * Each is assigned only 0 or 1 and starts at 0.
     */
    private int hotFoodBeanListCount;
    private int newCommodityBaenListCount;
    private int bannerBaensCount;
    private int categoryBaenListCount;

    /**
     * Each flag is 0 or 1, so a sum above 3 means all four sections are empty. Example: a failed
     * home request with loaded categories gives 1+1+1+0 = 3, and the view stays hidden. The view
     * is never hidden here, only shown.
     */
    public void isShowNoDataView() {
        if ((newCommodityBaenListCount + bannerBaensCount + hotFoodBeanListCount + categoryBaenListCount) > 3) {
            noDataCl.setVisibility(View.VISIBLE);
        }
        Log.d("--------", "newCommodityBaenListCount:" + newCommodityBaenListCount + ",bannerBaensCount:" + bannerBaensCount + ",hotFoodBeanListCount:" + hotFoodBeanListCount + ",categoryBaenListCount" + categoryBaenListCount);
    }

    @BindView(R.id.good_city_search)
    ShapeView goodCitySearch;
    @BindView(R.id.bot_all_cl)
    ConstraintLayout botAllCl;
    @BindView(R.id.bot_cl)
    ConstraintLayout botCl;
    @BindView(R.id.bot_sv)
    ShapeView botSv;
    @BindView(R.id.new_good_layout)
    LinearLayout newGoodLaout;

    /**
     * Butter Knife routes the listed view ids here.
     */
    @OnClick({R.id.city_more_ll, R.id.city_shopping_btn, R.id.city_fastfood_ll, R.id.city_fruits_ll, R.id.city_fish_ll, R.id.good_city_search, R.id.bot_sv})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.city_shopping_btn:
                // Sends users who are not logged in to RegisterActivity without a request code, so
                // returning from it does not open the cart.
                if (!LoginUtils.iSLogin()) {
                    startActivity(RegisterActivity.class);
                } else {
                    startActivity(ShoppingCartActivity.class);
                }
                break;
            case R.id.city_fastfood_ll:
                intent = new Intent(getActivity(), ShoppingCityActivity.class);
                // Opens the shop list filtered by the first category's code. Slots two and three
                // below use indexes 1 and 2 the same way.
                intent.putExtra("categoryCode", categoryBaenList.get(0).getCategoryCode());
                startActivity(intent);
                break;
            case R.id.city_fruits_ll:
                intent = new Intent(getActivity(), ShoppingCityActivity.class);
                intent.putExtra("categoryCode", categoryBaenList.get(1).getCategoryCode());
                startActivity(intent);
                break;
            case R.id.city_fish_ll:
                intent = new Intent(getActivity(), ShoppingCityActivity.class);
                intent.putExtra("categoryCode", categoryBaenList.get(2).getCategoryCode());
                startActivity(intent);
                break;
            case R.id.city_more_ll:
                // The fourth slot opens the shop list with no category code, even though
                // getClassif gives it a name and image.
                startActivity(ShoppingCityActivity.class);
                break;
            case R.id.good_city_search:
                // 搜索
                startActivity(SearchActivity.class);
                break;
            case R.id.bot_sv:
                startActivity(ShoppingCartActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Only resultCode is checked, so any RESULT_OK, whatever the request code, opens the cart.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Log.d("--------", "onActivityResult:requestCode" + requestCode + "\n resultCode=" + resultCode);
        if (resultCode == Activity.RESULT_OK) {
            startActivity(ShoppingCartActivity.class);
        }
    }

    public void ballAnime(View v) {
        // Takes the tapped view's window coordinates as the start point and passes them to
        // CartUtils.setAnim, with cartIb as the second view argument. A new ImageView is made for
        // each tap.
        startLocation = new int[2];
        v.getLocationInWindow(startLocation);
        ball = new ImageView(getActivity());
        ball.setImageResource(R.drawable.main_hot_add);
        CartUtils.setAnim(ball, cartIb, startLocation, getActivity());
    }

    //获取购物车数量
    public void getCartOverview() {
        HttpHeaders headers = new HttpHeaders();
        headers.put("accessToken", SPUtils.get("accessToken", ""));
        // Sends the stored access token as a header. Unlike the other calls, no activity is passed
        // to HttpLoader here.
        HttpLoader.get(HttpLoader.BASE_URL_3 + "/api/app/shopping-cart/overview", headers, CartOverviewBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse result, int key) {
                CartOverviewBean cartOverviewBean = (CartOverviewBean) result;
                Log.d("-----------", "获取购物车数量 : " + cartOverviewBean.getCode());
                if (cartOverviewBean.getCode() == ErrorUtils.SUCCES) {
                    Log.d("-----------", "cartOverviewBean Code : " + cartOverviewBean.getData().toString());
                    cartOverview = cartOverviewBean.getData();
                    // The count is shown before the branch, and noShwoTotal later overwrites it
                    // with "0" when the count is zero.
                    foodCountTv.setText("" + cartOverview.getTotalCommodityCount());
                    // Made visible here, but noShwoTotal sets it INVISIBLE again, so the bar stays
                    // shown only when the cart holds items.
                    botCl.setVisibility(View.VISIBLE);
                    if (cartOverview.getTotalCommodityCount() == 0) {
                        noShwoTotal();
                    } else {
                        // cartOverview is assigned just above, which showTotal needs because it
                        // reads the total price from it.
                        showTotal();
                    }
                }
            }

            @Override
            public void onError(String error) {
                // A failed request shows the count as zero and hides the bar, the same result as
                // an empty cart.
                Log.e("-----------", "cartOverviewBean error : " + error);
                ErrorUtils.showError(error);
                botCl.setVisibility(View.VISIBLE);
                foodCountTv.setText("0");
                noShwoTotal();
            }
        });
    }

    public void addCartList(String buyGoodsCode) {
        HttpHeaders headers = new HttpHeaders();
        // Each tap adds a quantity of 1 of the given commodity.
        RequestBody requestBody = StrUtil.getCartListBody("commodityCode", buyGoodsCode, "commodityCount", 1);
        headers.put("accessToken", SPUtils.get("accessToken", ""));
        HttpLoader.post(HttpLoader.BASE_URL_3 + "/api/app/shopping-cart/append", getActivity(), headers, requestBody, BaseBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse result, int key) {
                BaseBean baseBean = (BaseBean) result;
                Log.d("-----------", "添加购物车 : " + baseBean.getCode());
                if (baseBean.getCode() == ErrorUtils.SUCCES) {
                    // The CART_TOTAL event is handled in event below, which refreshes the count
                    // and total.
                    EventBusHelper.post(new EventMessage<>(EventCode.CART_TOTAL));
                } else {
                    // A failure code leaves the cart bar unchanged.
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
     * Unlike getData, this keeps the city label as it is and fetches the cart overview only for
     * logged-in users.
     */
    private void updateUI() {
        // The lists are cleared in place, and they are the same instances the adapters hold, so
        // the adapters are told and the old rows become empty before getCityHome returns and
        // replaces both the lists and the adapters. The banner, whose positions refer to the
        // cleared banner list, is hidden until then.
        if (hotFoodBeanList != null) {
            hotFoodBeanList.clear();
        }
        if (mainAdapter != null) {
            mainAdapter.notifyDataSetChanged();
        }
        if (newCommodityBaenList != null) {
            newCommodityBaenList.clear();
        }
        if (mainNewAdapter != null) {
            mainNewAdapter.notifyDataSetChanged();
        }
        if (bannerBaens != null) {
            bannerBaens.clear();
            mainBanner.setVisibility(View.INVISIBLE);
        }
        // The category request runs again as well, and each success appends to categoryList once
        // more.
        getCityHome();
        getClassif();
        //获取购物车数量
        if (LoginUtils.iSLogin()) {
            // Users who are not logged in keep whatever cart bar state was last shown.
            getCartOverview();
        }
    }


    /**
     * ThreadMode.MAIN delivers events on the UI thread, which both branches need because they
     * touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage message) {
        switch (message.getCode()) {
            // Shares updateUI with pull-to-refresh, so an event and a swipe trigger the same
            // reload.
            case EventCode.EVENT_FOOD_CITY_FRAGMENT_UPDATA:
                updateUI();
                break;
            case EventCode.CART_TOTAL:
                if (LoginUtils.iSLogin()) {
                    getCartOverview();
                } else {
                    // Resets the bar to empty without a request when no one is logged in.
                    noShwoTotal();
                }
                break;
        }
    }

    /**
     * Must run only after cartOverview has been assigned. The cart button's background has to be a
     * GradientDrawable, or the cast fails.
     */
    public void showTotal() {
        gradientDrawable = (GradientDrawable) cartIb.getBackground();
        gradientDrawable.setColor(getResources().getColor(R.color.theme_color));
        // The total goes through strToMoney, then stringFromHtml, before it is shown.
        botTotaltv.setText(StrUtil.stringFromHtml(StrUtil.strToMoney(cartOverview.getTotalSellingPrice())));
        foodCountTv.setTextColor(Color.rgb(200, 0, 100));
        botCl.setVisibility(View.VISIBLE);
    }

    /**
     * Reads nothing from cartOverview, so it is safe to call when no overview has been loaded,
     * such as after an error or when logged out.
     */
    public void noShwoTotal() {
        gradientDrawable = (GradientDrawable) cartIb.getBackground();
        gradientDrawable.setColor(getResources().getColor(R.color.crie_color));
        foodCountTv.setTextColor(Color.rgb(41, 41, 41));
        foodCountTv.setText("0");
        // INVISIBLE keeps the bar's space in the layout, so the content above does not shift when
        // the cart empties.
        botCl.setVisibility(View.INVISIBLE);
    }


}
