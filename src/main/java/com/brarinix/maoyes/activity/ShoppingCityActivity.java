/*
 * Runs a shop screen with a category list, a row of label tabs for the chosen category, a
 * two-column grid of goods and a bottom cart bar. initView reads the category code from the Intent
 * and requests the categories. That response selects a category and calls getLabels, which
 * rebuilds the tabs and selects the first one; onTabSelected then loads goods for that category
 * and label, while a category with no labels loads all its goods at once. categoryPosition,
 * selectPosition, labels and commodityList are shared by these callbacks and must all describe the
 * same category. Adding to the cart, or resuming while logged in, refreshes the bottom bar from
 * the cart overview request.
 */
package com.brarinix.maoyes.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.brarinix.maoyes.R;
import com.brarinix.maoyes.adapter.ClassifyAdapter;
import com.brarinix.maoyes.adapter.ShopProductAdpter;
import com.brarinix.maoyes.bean.BaseBean;
import com.brarinix.maoyes.bean.CartOverviewBean;
import com.brarinix.maoyes.bean.Commodity;
import com.brarinix.maoyes.bean.CommodityClassifyBean;
import com.brarinix.maoyes.bean.CommodityListBean;
import com.brarinix.maoyes.bean.Label;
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
import com.brarinix.maoyes.view.MyPopWindow;
import com.brarinix.maoyes.utils.EventCode;

import java.util.ArrayList;
import java.util.List;

import leifu.shapelibrary.ShapeView;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is its own listener for four things: the expand checkbox (popup toggle), the label
 * tabs, the popup's dismissal and clicks on the category list.
 */
public class ShoppingCityActivity extends MyActivity implements CompoundButton.OnCheckedChangeListener, XTabLayout.OnTabSelectedListener, PopupWindow.OnDismissListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * tab绑定按钮
     */
    @BindView(R.id.tab_ib)
    CheckBox tabIb;
    /**
     * 分类商品的Rv
     */
    @BindView(R.id.classify_goods_rv)
    RecyclerView classifyGoodsRv;

    /**
     * 遮罩
     */
    @BindView(R.id.cover_layout)
    LinearLayout coverLayout;

    /**
     * 分类内商品列表Rv
     */
    @BindView(R.id.classify_content_rv)
    RecyclerView classifyContentRv;

    /**
     * classify
     */
    private ClassifyAdapter classifyAdapter;
    /**
     * popwindow
     */
    private MyPopWindow popWindow;

    /**
     * 分类Tablayout
     */
    @BindView(R.id.classify_goods_tab)
    XTabLayout classifyGoodsTab;

    /**
     * Made visible only when the category has more than three labels on Lollipop or later,
     * together with the expand checkbox.
     */
    @BindView(R.id.tab_cover)
    ImageView tabCover;


    /**
     * tablayout 装填
     */
    private List<String> titleList = new ArrayList<String>();
    /**
     * 选中的position
     */
    private int selectPosition = 0;

    /**
     * 选中的tabItem
     */
    private int categoryPosition = 0;

    /**
     * 底部结算布局
     */
    @BindView(R.id.bot_cl)
    ConstraintLayout botCl;
    /**
     * 底部按钮
     */
    @BindView(R.id.bot_sv)
    ShapeView botSv;

    /**
     * 加购数量显示界面
     */
    @BindView(R.id.food_count)
    TextView foodCountTv;

    /**
     * 合计金额
     */
    @BindView(R.id.bot_total)
    TextView botTotaltv;

    /**
     * 购物车按钮
     */
    @BindView(R.id.city_shopping_btn)
    ImageButton cartIb;

    /**
     * 底部购物车整体布局
     */

    @BindView(R.id.bot_all_cl)
    ConstraintLayout botAllCl;

    /**
     * gradient 用于改变购物车按钮背景颜色
     */
    private GradientDrawable gradientDrawable;


    /**
     * 小球
     */
    private ImageView ball;

    /**
     * 用于记录商品位置
     */
    private int[] startLocation;

    /**
     * 显示对象的购物车总和
     */
    private CartOverviewBean.DataBean cartOverview;

    /**
     * 商品分类展示实体类
     */
    private List<CommodityClassifyBean.DataBean> commodityClassify;

    /**
     * 商品展示列表
     */
    private List<Commodity> commodityList;

    /**
     * 商品列表展示 adapter
     */
    private ShopProductAdpter shopProductAdpter;

    /**
     * 标签列表
     */
    private List<Label> labels;

    /**
     * Category to preselect when the categories arrive; an empty string when the Intent carries
     * none. onTabSelected declares a local of the same name, so that method never reads this
     * field.
     */
    private String categoryCode;

    @Override
    protected void initView() {
        //获取传来的分类Code
        categoryCode = getIntent().getStringExtra("categoryCode");
        // Keeps the equals test in the category loop working on a string; with "" the first
        // category stays selected unless some category's code is empty.
        if (categoryCode == null)
            categoryCode = "";
        Log.d("--------categoryCode", categoryCode);
        //设置分类布局管理
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        classifyGoodsRv.setLayoutManager(manager);

        tabIb.setOnCheckedChangeListener(this);
        // Registered before the category request so that tabs added later by getLabels already
        // report their selection here.
        classifyGoodsTab.setOnTabSelectedListener(this);


        // The enterprise code comes from preferences, defaulting to "" when none is stored.
        getCommodityClassify(SPUtils.get("enterpriseCode", ""));


        // Goods show two per row; the adapter is attached only after a goods list arrives.
        GridLayoutManager manager2 = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        classifyContentRv.setLayoutManager(manager2);


    }

    /**
     * 商品列表 item 子控件点击事件
     */
    private final BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        // position indexes commodityList, the same list the current ShopProductAdpter was built
        // from, so the two stay in step as long as both are replaced together.
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            switch (view.getId()){
                // 加号
                case R.id.add_ib:
                    // A true result means the tap came too soon after the previous one, and it is
                    // dropped.
                    if (LoginUtils.checkDoubleClick()) {
                        return;
                    }
                    if (!LoginUtils.iSLogin()) {
                        // A guest is sent to RegisterActivity with request code 1 instead of
                        // adding to the cart.
                        startActivityForResult(new Intent(getActivity(), RegisterActivity.class), 1); //回调注册本页面登录
                    } else {
                        //小球动画并加入购物车
                        ballAnime(view);
                        // The ball animation starts before the request, so it plays whether or not
                        // the append succeeds; the bottom bar is refreshed only on success.
                        addCartList(commodityList.get(position).getCommodityCode());
                    }
                    break;
                //item 点击事件
                case R.id.main_item_new_rl:
                    if (LoginUtils.checkDoubleClick()) {
                        return;
                    }
                    // Opens the detail page for the tapped item, identified by its commodity code.
                    Intent intent = new Intent(getActivity(), FoodDetailActivity.class);
                    intent.putExtra("commodityCode", commodityList.get(position).getCommodityCode());
                    startActivity(intent);
                    break;
            }

        }
    };



    /**
     * Closing the popup by any means unchecks the checkbox, which runs onCheckedChanged(false) and
     * hides the cover layer.
     */
    @Override
    public void onDismiss() {
        //消失
        tabIb.setChecked(false);

    }

    /**
     * popWindow is built in getLabels only when there are more than three labels on Lollipop or
     * later, and only then is the checkbox made visible.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Log.d("---------", "onCheckedChanged:" + isChecked);
        if (isChecked) {
            //弹出
            popWindow.showPopupWindow(classifyGoodsTab, selectPosition);
            //显示遮罩
            coverLayout.setVisibility(View.VISIBLE);
        } else {
            //取消遮罩
            coverLayout.setVisibility(View.INVISIBLE);
            // Also reached from onDismiss, after the popup has already closed.
            popWindow.dismiss();
        }
    }

    /**
     * 接收弹窗选中的标签
     *
     * @param eventMessage :
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage eventMessage) {
        // The popup sends the index of the chosen label; selecting that tab runs onTabSelected,
        // which reloads the goods.
        if (eventMessage.getCode() == EventCode.EVENT_CLASSIFY_POP) {
            //获取选中的position
            selectPosition = (int) eventMessage.getData();
            //设置选中状态
            classifyGoodsTab.getTabAt(selectPosition).select();
            // Only logs that the popup event was handled.
            Log.e("uuuuuu", "event: pppp");

        }

    }


    /**
     * Both the cart icon and the bottom button lead to the cart for a logged-in user and to
     * registration otherwise; the title item opens search.
     */
    @OnClick({R.id.city_shopping_btn, R.id.bot_sv, R.id.shopcity_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.city_shopping_btn://购物车按钮
            case R.id.bot_sv://底部按钮

                if (!LoginUtils.iSLogin()) {
                    startActivity(RegisterActivity.class);
                } else {
                    startActivity(ShoppingCartActivity.class);
                }
                break;
            case R.id.shopcity_comment:
                startActivity(SearchActivity.class);
                break;
        }
    }

    /**
     * 创建标签 tab 的自定义 View
     *
     * @param position 标签位置
     * @return tab View
     */
    public View getTabView(int position) {
        // Inflating without a parent normally gives a view with no layout params, so the first
        // branch applies and each tab gets one fifth of the screen width, e.g. 216 px on a 1080 px
        // display; the one-quarter width applies only when params already exist.
        View view = LayoutInflater.from(this).inflate(R.layout.classify_top_tab_item, null);
        //设置对应的tab宽度
        int screenWidth = this.getWindowManager().getDefaultDisplay().getWidth();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new LinearLayout.LayoutParams(screenWidth / 5, LinearLayout.LayoutParams.MATCH_PARENT);
        } else {
            layoutParams.width = screenWidth / 4;
        }
        view.setLayoutParams(layoutParams);
        TextView titleView = view.findViewById(R.id.tab_tv);

        // An index equal to the list size gives a tab with no text and no background; every other
        // index shows that label's name.
        if (position == titleList.size()) {
            titleView.setBackground(null);
        } else {
            titleView.setText(titleList.get(position));
        }


        return view;
    }


    @Override
    public void onTabSelected(XTabLayout.Tab tab) {
        //选中
        if (classifyGoodsTab.getTabCount() != 1 && classifyGoodsTab.getTabCount() > 3) {
            tab.getPosition();
            classifyGoodsTab.getTabCount();
        }


        // Stored so that the popup, when opened, marks the same label as the tab row.
        selectPosition = tab.getPosition();
        Log.d("--------tab Position", tab.getPosition() + "");
        // Tabs built by getLabels always carry a custom view, so for them this branch runs and the
        // goods are reloaded.
        if (tab.getCustomView() != null) {
            TextView tabTv = tab.getCustomView().findViewById(R.id.tab_tv);
            // Highlight colour and background for the chosen tab; onTabUnselected restores the
            // plain look.
            tabTv.setTextColor(Color.parseColor("#C80064"));
            tabTv.setBackgroundResource(R.drawable.shape_corner_tab_check);

            // The category comes from categoryPosition (set by the left list) and the label from
            // selectPosition (the tab just chosen); both indexes must match the lists loaded for
            // the current category or get() throws.
            String categoryCode = commodityClassify.get(categoryPosition).getCategoryCode();
            // labels must be the list getLabels built the tabs from, so selectPosition is a valid
            // index into it.
            String labelCode = labels.get(selectPosition).getLabelCode();
            getCommodityList(SPUtils.get("enterpriseCode", ""), categoryCode, labelCode);
        }
    }

    @Override
    public void onTabReselected(XTabLayout.Tab tab) {
    }

    /**
     * Reads the custom view without a null check, so every tab added must carry one.
     */
    @Override
    public void onTabUnselected(XTabLayout.Tab tab) {
        //未选中
        TextView tabTv = tab.getCustomView().findViewById(R.id.tab_tv);
        // Plain colour and background, reversing what onTabSelected applied.
        tabTv.setTextColor(Color.parseColor("#5B5B5B"));
        tabTv.setBackgroundResource(R.drawable.shape_corner_tab);
    }

    /**
     * action
     * 总分类的recycleView Item
     *
     * @param adapter  :
     * @param view     :
     * @param position : 选中的分类position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // labels and categoryPosition are set before the tabs are rebuilt, because getLabels
        // selects tab 0 and onTabSelected then reads both fields.
        labels = commodityClassify.get(position).getLabels();
        categoryPosition = position;
        // Tells the adapter which row to highlight, then redraws the list so the old highlight
        // goes away.
        classifyAdapter.setmPosition(position);
        classifyAdapter.notifyDataSetChanged();
        // Old tabs are cleared here; getLabels itself only adds tabs.
        classifyGoodsTab.removeAllTabs();
        getLabels(labels);
    }

    /**
     * 获取标签列表
     *
     * @param labels
     */
    public void getLabels(List<Label> labels) {
        // titleList is rebuilt from scratch so tab indexes line up with the new labels list.
        titleList.clear();
        if (labels != null && labels.size() > 0) {
            for (Label label : labels) {
                titleList.add(label.getLabelName());
                Log.d("------", label.getLabelName());
            }
            for (int i = 0; i < titleList.size(); i++) {
                XTabLayout.Tab tab = classifyGoodsTab.newTab();
                tab.setCustomView(getTabView(i));
                // Added unselected so that no load starts until tab 0 is selected explicitly
                // below.
                classifyGoodsTab.addTab(tab, false);
            }

            // Hidden by default; only the more-than-three branch shows it again.
            tabIb.setVisibility(View.INVISIBLE);
            //select 第一个Tab
            classifyGoodsTab.getTabAt(0).select();

            // Number of rows the popup needs at three labels per row, rounded up: 7 labels leave 1
            // over, giving (7 - 1) / 3 + 1 = 3 rows; 6 labels give 6 / 3 = 2.
            int lineNums;
            if (titleList.size() % 3 == 0)
                lineNums = titleList.size() / 3;
            else {
                int count;
                count = titleList.size() % 3;
                lineNums = (titleList.size() - count) / 3 + 1;
            }
            // Below Lollipop no popup is built, the checkbox stays hidden and tabCover keeps its
            // previous visibility.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                // With more than three labels a new popup is built each time from the current
                // titles and row count.
                if (labels.size() > 3) {
                    tabCover.setVisibility(View.VISIBLE);
                    tabIb.setVisibility(View.VISIBLE);
                    // The popup receives titleList itself, which getLabels clears and refills on
                    // the next category change.
                    popWindow = new MyPopWindow(ShoppingCityActivity.this, titleList, lineNums);
                    popWindow.setOnDismissListener(ShoppingCityActivity.this);
                } else {
                    tabCover.setVisibility(View.INVISIBLE);
                    tabIb.setVisibility(View.INVISIBLE);
                }

            }

        } else {
            // A category without labels (null or empty) lists all its goods, with no expand
            // button or popup.
            tabCover.setVisibility(View.INVISIBLE);
            // The expand checkbox stays hidden, so the popup cannot be opened for this category.
            tabIb.setVisibility(View.INVISIBLE);
            // categoryPosition must already point at the category being shown; both callers set it
            // before calling getLabels.
            getCommodityAllList(SPUtils.get("enterpriseCode", ""), commodityClassify.get(categoryPosition).getCategoryCode());
        }

    }

    /**
     * 小球动画
     *
     * @param view : 传递view
     */
    public void ballAnime(View view) {
        // A fresh array and ball view are made on each tap, so quick repeated taps can run several
        // animations at once.
        startLocation = new int[2];
        //获取点击的View 位置
        view.getLocationInWindow(startLocation);
        //新建小球
        ball = new ImageView(getActivity());
        // The ball uses the add-icon image; CartUtils moves it from the tapped button's window
        // position toward the cart button.
        ball.setImageResource(R.drawable.main_hot_add);
        //抛物线动画
        CartUtils.setAnim(ball, cartIb, startLocation, getActivity());
    }


    /**
     * 底部结算有显示状态
     */
    public void showTotal() {
        // The cart button's background must be a GradientDrawable for this cast to succeed; only
        // its fill colour is changed.
        gradientDrawable = (GradientDrawable) cartIb.getBackground();
        //设置颜色
        gradientDrawable.setColor(getResources().getColor(R.color.theme_color));
        // Needs cartOverview to be set; getCartOverview calls this only after checking it is not
        // null. The item count is set by the caller.
        botTotaltv.setText(StrUtil.stringFromHtml(StrUtil.strToMoney(cartOverview.getTotalSellingPrice())));
        // Same colour as the selected tab text.
        foodCountTv.setTextColor(Color.rgb(200, 0, 100));
        //激活结算布局
        botCl.setVisibility(View.VISIBLE);
    }

    /**
     * 底部结算无显示状态
     */
    public void noShwoTotal() {
        // Empty-cart look: count reset to "0", grey button, totals hidden; botAllCl keeps its
        // current visibility.
        foodCountTv.setText("0");
        //购物车按钮颜色 设置
        gradientDrawable = (GradientDrawable) cartIb.getBackground();
        //设置颜色
        gradientDrawable.setColor(getResources().getColor(R.color.crie_color));

        //购物车件数 颜色设置
        foodCountTv.setTextColor(Color.rgb(41, 41, 41));
        //隐藏结算布局
        botCl.setVisibility(View.INVISIBLE);
    }

    /**
     * 获取商品分类JSON
     * 分类名由此JSON获得，然而真正展示的商品则通过另一JSON获取
     */
    public void getCommodityClassify(String enterpriseCode) {
        //请求参数
        HttpParams httpParams = new HttpParams();
        // Categories are requested per enterprise; each success replaces commodityClassify and
        // creates a new ClassifyAdapter.
        httpParams.put("enterpriseCode", enterpriseCode);
        HttpLoader.get(HttpLoader.BASE_URL_2 + "/api/app/market/category/list", httpParams, getActivity(), CommodityClassifyBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int requestCode) {
                CommodityClassifyBean commodityClassifyBean = (CommodityClassifyBean) response;
                Log.d("-----------", "获取商品分类: " + commodityClassifyBean.getCode());
                // Anything other than ErrorUtils.SUCCES is shown as an error, and the lists keep
                // their previous state.
                if (commodityClassifyBean.getCode() == ErrorUtils.SUCCES) {
                    //填充数据
                    commodityClassify = commodityClassifyBean.getData();
                    //设置Adapter
                    classifyAdapter = new ClassifyAdapter(R.layout.shop_classify_item, commodityClassify);
                    // The item click listener is attached just after the adapter so that category
                    // taps reach onItemClick.
                    classifyGoodsRv.setAdapter(classifyAdapter);
                    //添加事件
                    classifyAdapter.setOnItemClickListener(ShoppingCityActivity.this);
                    // Every match overwrites categoryPosition, so the last category whose code equals
                    // the passed one wins; with no match categoryPosition keeps its earlier value, 0 on
                    // first load.
                    for (int i = 0; i < commodityClassify.size(); i++) {
                        Log.d("----------", commodityClassify.get(i).getCategoryCode());
                        // Also moves the adapter highlight to the matching row, so the list and
                        // the loaded labels agree.
                        if (commodityClassify.get(i).getCategoryCode().equals(categoryCode)) {
                            categoryPosition = i;
                            classifyAdapter.setmPosition(categoryPosition);
                        }
                    }

                    //初始化标签
                    // An enterprise without categories leaves both lists empty.
                    if (commodityClassify.size() > 0) {
                        // Loading the labels leads either to tab 0's goods or to the whole
                        // category's goods.
                        labels = commodityClassify.get(categoryPosition).getLabels();
                        getLabels(labels);
                    }
                } else {
                    ErrorUtils.showError(commodityClassifyBean.getCode(), commodityClassifyBean.getMessage());
                }

            }

            @Override
            public void onError(String error) {
                ErrorUtils.showError(error);
            }
        });
    }

    /**
     * 获取指定分类的商品列表Json
     * categoryCode 类型分类标识
     */
    public void getCommodityAllList(String enterpriseCode, String categoryCode) {
        //请求参数
        HttpParams httpParams = new HttpParams();
        // Same endpoint as getCommodityList but without a labelCode, used when a category has no
        // labels.
        httpParams.put("enterpriseCode", enterpriseCode);
        httpParams.put("categoryCode", categoryCode);
        HttpLoader.get(HttpLoader.BASE_URL_2 + "/api/app/market/commodity/list", httpParams, getActivity(), CommodityListBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int requestCode) {
                CommodityListBean commodityListBean = (CommodityListBean) response;
                Log.d("-----------", "未选label-list : " + commodityListBean.getCode());
                if (commodityListBean.getCode() == ErrorUtils.SUCCES) {
                    // Each response replaces commodityList and builds a new adapter, so the item
                    // listener must be attached again each time.
                    commodityList = commodityListBean.getData().getList();
                    //设置Adapter
                    shopProductAdpter = new ShopProductAdpter(R.layout.shop_hot_item, commodityList);
                    classifyContentRv.setAdapter(shopProductAdpter);
                    // The child-click listener reads commodityList by position, which is why the
                    // list and adapter are replaced together.
                    shopProductAdpter.setOnItemChildClickListener(onItemChildClickListener);

                } else {
                    ErrorUtils.showError(commodityListBean.getCode(), commodityListBean.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                ErrorUtils.showError(error);
            }
        });
    }

    /**
     * 获取指定分类的指定标签列表Json
     *
     * @param enterpriseCode:
     * @param categoryCode:      类型分类标识
     * @param labelCode:         标签标识
     */
    public void getCommodityList(String enterpriseCode, String categoryCode, String labelCode) {
        //请求参数
        HttpParams httpParams = new HttpParams();
        // Called from onTabSelected with the current category and the chosen tab's label.
        httpParams.put("enterpriseCode", enterpriseCode);
        httpParams.put("categoryCode", categoryCode);
        httpParams.put("labelCode", labelCode);
        HttpLoader.get(HttpLoader.BASE_URL_2 + "/api/app/market/commodity/list", httpParams, getActivity(), CommodityListBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int requestCode) {
                CommodityListBean commodityListBean = (CommodityListBean) response;
                Log.d("-----------", "选label-list: " + commodityListBean.getCode());
                if (commodityListBean.getCode() == ErrorUtils.SUCCES) {
                    // Replaces the shared list before the new adapter is attached, keeping
                    // item-click positions valid.
                    commodityList = commodityListBean.getData().getList();
                    //设置Adapter
                    shopProductAdpter = new ShopProductAdpter(R.layout.shop_hot_item, commodityList);
                    classifyContentRv.setAdapter(shopProductAdpter);
                    // Each new adapter needs the listener attached again.
                    shopProductAdpter.setOnItemChildClickListener(onItemChildClickListener);

                } else {
                    ErrorUtils.showError(commodityListBean.getCode(), commodityListBean.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                ErrorUtils.showError(error);
            }
        });
    }

    /**
     * 获取购物车中合计信息
     */
    public void getCartOverview() {
        //请求头
        HttpHeaders headers = new HttpHeaders();
        // The cart overview is per user, so the stored access token goes in a header; without one
        // the server reply decides the outcome.
        headers.put("accessToken", SPUtils.get("accessToken", ""));

        // Unlike the other requests, no activity is passed to this call.
        HttpLoader.get(HttpLoader.BASE_URL_3 + "/api/app/shopping-cart/overview", headers, CartOverviewBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int requestCode) {
                CartOverviewBean cartOverviewBean = (CartOverviewBean) response;
                Log.d("-----------", "购物车合计: " + cartOverviewBean.getCode());
                if (cartOverviewBean.getCode() == ErrorUtils.SUCCES) {
                    cartOverview = cartOverviewBean.getData();
                    if (cartOverview != null) {
                        // A count of zero, or no data at all, shows the empty state; otherwise the
                        // count is shown and the bar is filled in.
                        if (cartOverview.getTotalCommodityCount() != 0) {
                            // Checked before any view is touched, so a reply arriving when the
                            // bound view is null changes nothing.
                            if (foodCountTv != null) {
                                //正常展示
                                foodCountTv.setText("" + cartOverview.getTotalCommodityCount());
                                // The whole bottom bar is made visible here; noShwoTotal does not
                                // hide it again.
                                botAllCl.setVisibility(View.VISIBLE);
                                showTotal();
                            }
                        } else {
                            //购物车为空
                            noShwoTotal();
                        }
                    } else {
                        noShwoTotal();
                    }

                } else {
                    ErrorUtils.showError(cartOverviewBean.getCode(), cartOverviewBean.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                // On failure only the count text is reset; the colours and totals keep their
                // previous state.
                foodCountTv.setText("0");
                ErrorUtils.showError(error);
                Log.e("-----------", "cartOverviewBean error : " + error);


            }
        });
    }

    /**
     * 加入购物车
     */
    public void addCartList(String commodityCode) {
        //请求头
        HttpHeaders httpHeaders = new HttpHeaders();
        //参数
        RequestBody body = StrUtil.getCartListBody("commodityCode", commodityCode, "commodityCount", 1);
        // The body asks for one unit of the tapped commodity; the header carries the user's access
        // token.
        httpHeaders.put("accessToken", SPUtils.get("accessToken", ""));
        // 11111 is passed as the request code for this call.
        HttpLoader.post(HttpLoader.BASE_URL_3 + "/api/app/shopping-cart/append", getActivity(), httpHeaders, body, BaseBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int requestCode) {
                BaseBean baseBean = (BaseBean) response;
                Log.d("-----------", "添加购物车 : " + baseBean.getCode());
                if (baseBean.getCode() == ErrorUtils.SUCCES) {
                    //得到正确数据　刷新购物车数量
                    EventBusHelper.post(new EventMessage<>(EventCode.CART_TOTAL));
                    getCartOverview();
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
     * Refreshes the cart bar each time the screen comes back, e.g. after leaving the cart or
     * logging in; guests keep the bar as it is.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (LoginUtils.iSLogin()){
            getCartOverview();
        }

    }

    /**
     * Layout inflated by MyActivity before the views are bound.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_shoppingcity;
    }


    /**
     * Id of the title bar view in that layout, handed to MyActivity.
     */
    @Override
    protected int getTitleBarId() {
        return R.id.shopcity_title;
    }
}
