/*
 * Shows a pick-food screen with a grouped list of material categories, a two-column grid of
 * recommended commodities and a bottom cart summary, each filled by its own asynchronous
 * HttpLoader request. initView and onResume both fire the category request, the recommendation
 * request and, when logged in, the cart-overview request, so the screen reloads each time it
 * returns to the foreground. Pull-to-refresh repeats only the first two. Click handlers read
 * materialDTOPageList and commodityList, and each successful response replaces them. Adding to the
 * cart posts the append request, broadcasts a CART_TOTAL event and then re-requests the overview,
 * whose count decides between showTotal and noShwoTotal.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.brarinix.maoyes.R;
import com.brarinix.maoyes.adapter.PickFoodAdapter;
import com.brarinix.maoyes.adapter.RecommendationAdapter;
import com.brarinix.maoyes.bean.BaseBean;
import com.brarinix.maoyes.bean.CartOverviewBean;
import com.brarinix.maoyes.bean.Commodity;
import com.brarinix.maoyes.bean.Material;
import com.brarinix.maoyes.bean.MaterialBean;
import com.brarinix.maoyes.bean.RecommendationBean;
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

public class PickFoodActivity extends MyActivity implements BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.pick_title)
    TitleBar pickTitle;
    @BindView(R.id.pick_food_rv)
    RecyclerView pickRv;
    @BindView(R.id.pick_guess_rv)
    RecyclerView pickGuessRv;
    @BindView(R.id.quick_good_layout)
    LinearLayout quickll;
    @BindView(R.id.city_shopping_btn)
    ImageButton cartIb;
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
    @BindView(R.id.pick_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Category groups from the last successful category load; the child-click listener indexes
     * into this field at tap time, so it must match what the adapter shows.
     */
    private List<MaterialBean.DataBean> materialDTOPageList = new ArrayList<>();
    /**
     * Commodities from the last successful recommendation load; grid positions index into it both
     * when adding to the cart and when opening details.
     */
    private List<Commodity> commodityList = new ArrayList<>();

    private PickFoodAdapter adapter; //拾材分类adapter
    private RecommendationAdapter recommendationAdapter; //你想吃商品推荐adapter
    private CartOverviewBean.DataBean cartOverview; //购物车合计
    private GradientDrawable gradientDrawable; //背景drawable;

    /**
     * Window x and y of the tapped add button, filled again on each ballAnime call.
     */
    private int[] startLocation; //动画起始位置
    private ImageView ball;

    /**
     * No shown code changes page or pageSize, so every category request asks for page 1 with 20
     * entries.
     */
    private int page = 1;
    private int pageSize = 20;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pick_food;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.pick_title;
    }

    @Override
    protected void initView() {

        pickRv.setLayoutManager(new LinearLayoutManager(this));
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(200, 0, 100));
        // The user has to drag 300 pixels before onRefresh fires; the spinner is stopped only in
        // the category request callbacks.
        swipeRefreshLayout.setDistanceToTriggerSync(300);
        swipeRefreshLayout.setOnRefreshListener(this);

        // The three loads start independently and may finish in any order, since each callback
        // touches only its own views.
        getMaterialSubList();
        getRecommendation(); //获取你想吃推荐的商品

        //判断是否登录
        if (LoginUtils.iSLogin()){
            getCartOverview(); //获取购物车总合计
        }

    }

    /**
     * 点击监听
     */
    @OnClick({R.id.city_shopping_btn, R.id.bot_sv})
    public void onViewClicked(View view) {

        // The cart icon and the bottom summary bar share one branch, and the login state at tap
        // time picks the destination.
        switch (view.getId()){

            case R.id.city_shopping_btn:
            case R.id.bot_sv:{

                //判断是否登录
                if (LoginUtils.iSLogin()){

                    //已经登录, 跳转到购物车
                    startActivity(ShoppingCartActivity.class);
                }else {

                    //未登录, 跳转到登录
                    startActivity(RegisterActivity.class);
                }
            };break;
        }
    }

    /**
     * 显示底部购物车合计
     */
    public void showTotal(){

        // The cart button background must be a GradientDrawable or this cast throws; it is
        // recoloured in place. cartOverview must already be set, and the shown caller,
        // getCartOverview, assigns it first.
        gradientDrawable = (GradientDrawable) cartIb.getBackground();
        gradientDrawable.setColor(getResources().getColor(R.color.theme_color));
        // The total selling price is formatted as money by StrUtil.strToMoney, then passed through
        // stringFromHtml before display.
        botTotaltv.setText(StrUtil.stringFromHtml(StrUtil.strToMoney(cartOverview.getTotalSellingPrice())));
        foodCountTv.setTextColor(Color.rgb(200, 0, 100));
        botCl.setVisibility(View.VISIBLE);
    }

    /**
     * 不显示底部购物车合计
     */
    public void noShwoTotal(){

        gradientDrawable = (GradientDrawable) cartIb.getBackground();
        gradientDrawable.setColor(getResources().getColor(R.color.crie_color));

        foodCountTv.setTextColor(Color.rgb(41,41,41));
        // The count is forced to 0 and the summary row is hidden with INVISIBLE, which keeps its
        // space in the layout.
        foodCountTv.setText("0");
        botCl.setVisibility(View.INVISIBLE);
    }

    /**
     * 你想吃商品推荐
     */
    public void getRecommendation(){

        HttpParams params = new HttpParams();
        params.put("recommendationType", 5);
        // The recommendations are scoped by the enterprise code saved in SPUtils; no access token
        // is sent with this request.
        params.put("enterpriseCode", SPUtils.get("enterpriseCode", ""));

        HttpLoader.get(HttpLoader.BASE_URL_2 + "/api/app/market/commodity/recommendation", params, getActivity(), RecommendationBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse resp, int requestType) {

                RecommendationBean recommendationBean = (RecommendationBean) resp;
                Log.d("-----------", "猜你想吃 : " + recommendationBean.getCode());

                if (recommendationBean.getCode() == ErrorUtils.SUCCES){

                    // The field is replaced before the size check, so later taps always index the
                    // newest list.
                    commodityList = recommendationBean.getData();

                    // If the list is empty, the section is hidden, so no row of an earlier load
                    // can be tapped. A null data list would throw here.
                    if (commodityList.size() > 0){

                        quickll.setVisibility(View.VISIBLE);

                        // Each non-empty load builds a fresh adapter and grid manager rather than
                        // updating the old adapter, so the grid always shows the current
                        // commodityList.
                        recommendationAdapter = new RecommendationAdapter(R.layout.city_hot_item_new, commodityList);

                        //创建一个纵向排列的两列网格管理器
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2, LinearLayoutManager.VERTICAL, false);

                        pickGuessRv.setLayoutManager(gridLayoutManager);
                        pickGuessRv.setAdapter(recommendationAdapter);
                        recommendationAdapter.setOnItemChildClickListener(PickFoodActivity.this);
                    } else {
                        quickll.setVisibility(View.GONE);
                    }
                }else {

                    // A non-success code leaves the previous grid and its visibility untouched and
                    // only reports the server's code and message.
                    ErrorUtils.showError(recommendationBean.getCode(), recommendationBean.getMessage());
                }
            }
            @Override
            public void onError(String error) {

                Log.e("-----------", "猜你想吃 error : " + error);
                ErrorUtils.showError(error);
            }
        });

    }

    /**
     * 获取购物车总合计
     */
    public void getCartOverview(){

        HttpHeaders headers = new HttpHeaders();
        // The overview belongs to one user, so the saved access token goes in the accessToken
        // header.
        headers.put("accessToken", SPUtils.get("accessToken", ""));

        HttpLoader.get(HttpLoader.BASE_URL_3 + "/api/app/shopping-cart/overview", headers, CartOverviewBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse resp, int requestType) {

                CartOverviewBean cartOverviewBean = (CartOverviewBean) resp;
                Log.d("-----------", "购物车合计 : " + cartOverviewBean.getCode());

                if (cartOverviewBean.getCode() == ErrorUtils.SUCCES){

                    cartOverview = cartOverviewBean.getData();
                    // Example: a total count of 3 shows "3" and takes the showTotal branch; a
                    // count of 0 takes noShwoTotal, which also resets the text to "0".
                    foodCountTv.setText(cartOverview.getTotalCommodityCount() + "");

                    // This screen reveals the whole bottom bar only here, after a successful
                    // overview.
                    botAllCl.setVisibility(View.VISIBLE);

                    if (cartOverview.getTotalCommodityCount() == 0){

                        noShwoTotal();
                    }else {

                        showTotal();
                    }
                }else {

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
     * 添加购物车商品
     */
    public void addCartList(String code){

        HttpHeaders headers = new HttpHeaders();
        // Each tap appends exactly one unit of the commodity.
        RequestBody bodyRequest = StrUtil.getCartListBody("commodityCode", code, "commodityCount", 1);

        headers.put("accessToken", SPUtils.get("accessToken", ""));

        HttpLoader.post(HttpLoader.BASE_URL_3 + "/api/app/shopping-cart/append", getActivity(), headers, bodyRequest, BaseBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse resp, int requestType) {

                BaseBean baseBean = (BaseBean) resp;
                Log.d("-----------", "添加购物车 : " + baseBean.getCode());

                if (baseBean.getCode() == ErrorUtils.SUCCES){

                    //加入购物车成功
                    EventBusHelper.post(new EventMessage<>(EventCode.CART_TOTAL)); //发送添加购物车事件
                    // The event lets other listeners refresh their cart totals; this screen
                    // re-requests its own overview rather than adding 1 locally, so the bottom bar
                    // shows the server's figures.
                    getCartOverview(); //改变购物车合计
                }else {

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
     * 拾材商品分类列表
     */
    public void getMaterialSubList(){

        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();

        params.put("materialTypeCode", "");
        params.put("enterpriseCode", SPUtils.get("enterpriseCode", ""));

        params.put("page", page);
        params.put("pageSize", pageSize);

        HttpLoader.post(HttpLoader.BASE_URL_3 + "/api/app/material/listAsMaterialSubList", getActivity(), params, MaterialBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse resp, int requestType) {

                MaterialBean materialBean = (MaterialBean) resp;

                Log.d("-----------", "获取拾材分类: " + materialBean.getCode());

                //停止刷新
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()){

                    swipeRefreshLayout.setRefreshing(false);
                }

                if (materialBean.getCode() == ErrorUtils.SUCCES){

                    materialDTOPageList = materialBean.getData();

                    if (materialDTOPageList.size() > 0){

                        // A new grouped adapter is built for each load, and its click listener is
                        // attached before the adapter is set on pickRv below.
                        adapter = new PickFoodAdapter(PickFoodActivity.this, materialDTOPageList);

                        adapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
                            @Override
                            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {

                                //点击拾材商品子分类跳到商品详情  防止重复点击
                                if (!LoginUtils.checkDoubleClick()) {

                                    Intent intent = new Intent(getContext(), PickFoodDetailActivity.class);
                                    // groupPosition picks the category and childPosition picks the
                                    // entry in that category's materialDTOPage list; for example,
                                    // group 1, child 2 opens the third entry of the second
                                    // category.
                                    intent.putExtra("materialCode", materialDTOPageList.get(groupPosition).getMaterialDTOPage().getList().get(childPosition).getMaterialCode());
                                    startActivity(intent);
                                }
                            }
                        });
                    } else {
                        //返回数据长度为0
                        ErrorUtils.showError(materialBean.getCode(), materialBean.getMessage(), getActivity());
                    }

                    // When the result is empty, adapter still holds whatever an earlier load built
                    // (null before the first load), and that is what gets attached.
                    pickRv.setAdapter(adapter);
                } else {
                    ErrorUtils.showError(materialBean.getCode(), materialBean.getMessage(), getActivity());
                }
            }

            @Override
            public void onError(String error) {

                Log.d("---------", "onError");
                // The error is shown and then the spinner is stopped, whichever call started the
                // load.
                ErrorUtils.showError(error,getActivity());

                //停止刷新
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()){

                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        }, 11111);
    }


    /**
     * 点击猜你想吃加号监听
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // add_ib adds the item to the cart and main_item_new_rl opens its details;
        // checkDoubleClick guards both.
        switch (view.getId()){

            // The ball animation starts before the append request answers. Logged-out users go to
            // RegisterActivity with request code 1; on return, onResume reloads the overview if
            // they are now logged in.
            case R.id.add_ib:{

                //防止重复点击
                if (!LoginUtils.checkDoubleClick()){

                    //点击添加 判断是否登录
                    if (LoginUtils.iSLogin()){

                        //点击小球跳动的动画
                        ballAnime(view); //调动小球动画

                        //已经登录 调用添加购物车接口
                        addCartList(commodityList.get(position).getCommodityCode());
                    }else {

                        //未登录 跳转到登录页
                        startActivityForResult(new Intent(getActivity(), RegisterActivity.class), 1);
                    }
                }
            };break;
            case R.id.main_item_new_rl:{ //点击商品跳到商品详情页

                Log.d("-------------", "view");

                //点击猜你想吃跳转商品详情页 防止重复点击
                if (!LoginUtils.checkDoubleClick()) {

                    Intent intent = new Intent(this, FoodDetailActivity.class);
                    // position indexes commodityList, the same list the current adapter was built
                    // from.
                    intent.putExtra("commodityCode", commodityList.get(position).getCommodityCode());
                    startActivity(intent);
                }
            };break;
        }
    }

    /**
     * 点击小球跳动动画
     */
    public void ballAnime(View view){

        // getLocationInWindow writes the view's x into index 0 and its y into index 1.
        startLocation = new int[2];  //一个整型数组，用来存储按钮在窗口中的X、Y坐标
        view.getLocationInWindow(startLocation);
        // A new ImageView is made for each tap and handed to CartUtils.setAnim with the cart
        // button and the start point.
        ball = new ImageView(getActivity());
        ball.setImageResource(R.drawable.main_hot_add);// 设置小球的图标
        CartUtils.setAnim(ball, cartIb, startLocation, getActivity());// 开始执行动画
    }

    /**
     * 页面重新显示
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Repeats the initView loads so that data changed while another screen was on top shows on
        // return.
        getMaterialSubList(); //拾材商品分类
        getRecommendation(); //获取你想吃推荐的商品

        //判断是否登录
        if (LoginUtils.iSLogin()){

            getCartOverview(); //获取购物车总合计
        }
    }


    /**
     * 刷新
     */
    @Override
    public void onRefresh() {

        //刷新商品列表
        getMaterialSubList();
        // The cart overview is not reloaded here; besides initView, only onResume and a successful
        // add request it.
        getRecommendation(); //获取你想吃推荐的商品
    }
}
