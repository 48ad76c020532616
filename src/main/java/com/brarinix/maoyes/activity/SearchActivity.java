/*
 * Drives a search screen that runs in one of two modes, chosen by the "class" intent extra: recipe
 * search when it equals Variables.RECIPE_SEARCH, commodity search otherwise. On start it fills a
 * hot-keyword strip from the server and a history strip from SPUtils, each mode with its own
 * endpoint and storage key. Typing a query, or tapping a hot or history chip, sends a network
 * search whose callback either fills the shared result RecyclerView and calls haveResult, or calls
 * noResult, which shows a prompt and loads recommendations into that same RecyclerView. Child
 * clicks on result items are routed by view id to the list behind the adapter that sent them,
 * adding one unit to the cart behind a login check and ball animation, or opening a detail screen.
 * Cart totals are fetched on resume when logged in and after each successful add, and they switch
 * the bottom summary bar on or off.
 */
package com.brarinix.maoyes.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.brarinix.maoyes.R;
import com.brarinix.maoyes.adapter.ResultAdapter;
import com.brarinix.maoyes.adapter.ResultCommdityAdapter;
import com.brarinix.maoyes.adapter.ResultRecipesAdapter;
import com.brarinix.maoyes.adapter.SearchAdapter;
import com.brarinix.maoyes.bean.BaseBean;
import com.brarinix.maoyes.bean.CartOverviewBean;
import com.brarinix.maoyes.bean.Commodity;
import com.brarinix.maoyes.bean.CommodityListBean;
import com.brarinix.maoyes.bean.GrpcRecipesDTO;
import com.brarinix.maoyes.bean.HotKeyBean;
import com.brarinix.maoyes.bean.RecipesHotKeyBean;
import com.brarinix.maoyes.bean.RecommendationBean;
import com.brarinix.maoyes.bean.SearchRecipesBean;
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
import com.brarinix.maoyes.utils.Variables;
import com.brarinix.maoyes.view.WordWrapView;
import com.brarinix.maoyes.utils.EventCode;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import leifu.shapelibrary.ShapeView;

import okhttp3.RequestBody;

/**
 * Every result adapter created here gets this activity as its child-click listener, so
 * onItemChildClick receives clicks from commodity results, recommendations and recipe results
 * alike and must tell them apart by view id.
 */
public class SearchActivity extends MyActivity implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.search_back)
    ImageView backIv;

    @BindView(R.id.city_shopping_btn)
    ImageButton cartIb;

    @BindView(R.id.search_del)
    TextView delTv;

    @BindView(R.id.search_et)
    EditText searchEt;

    @BindView(R.id.like_tv)
    TextView likeTv;

    @BindView(R.id.search_result_tv)
    TextView resultTv;

    @BindView(R.id.search_link_rl)
    RelativeLayout linkRl;

    @BindView(R.id.search_result_rv)
    RecyclerView resultRv;

    @BindView(R.id.food_count)
    TextView foodCountTv;

    @BindView(R.id.bot_cl)
    ConstraintLayout botCl;

    @BindView(R.id.bot_all_cl)
    ConstraintLayout botAllCl;

    @BindView(R.id.bot_total)
    TextView botTotaltv;

    @BindView(R.id.bot_sv)
    ShapeView botSv;

    @BindView(R.id.search_del_iv)
    ImageView searchDeliv;

    @BindView(R.id.search_hot_wv)
    WordWrapView searchHotWv; //热搜词


    @BindView(R.id.search_his_wv)
    WordWrapView searchHisWv; //历史搜索

    @BindView(R.id.search_history_tv)
    TextView searchHisTV; //历史搜索 view

    @BindView(R.id.search_result_rl)
    RelativeLayout resultRl;

    /**
     * Window coordinates of the tapped add button, refilled by each ballAnime call and used as the
     * animation's start point.
     */
    private int[] startLocation;
    /**
     * Last cart summary from a successful getCartOverview with non-null data; showTotal reads its
     * price, so it stays null until such a response arrives.
     */
    private CartOverviewBean.DataBean cartOverview;//购物车合计
    private ImageView ball;//小球
    private ResultAdapter resultAdapter;//分类详情推荐
    private ResultRecipesAdapter resultRecipesAdapter; //食谱返回adapter
    private ResultCommdityAdapter resultCommdityAdapter;//商品adapter
    private SearchAdapter searchAdapter;
    private GradientDrawable gradientDrawable;

    /**
     * Replaced by the server list in getHotKey; each hot chip's listener reads it by position at
     * click time.
     */
    private List<String> hotKeylist = new ArrayList<>();
    /**
     * Keywords from each recipe hot-keyword response are appended here, and each recipe hot chip
     * reads its entry by position at click time.
     */
    private List<String> recipesHotKeyList = new ArrayList<>();
    /**
     * Loaded from SPUtils under the current mode's key; getHistoryList swaps a null load for an
     * empty list so saveHistortKey can append to it.
     */
    private List<String> historyKeylist = new ArrayList<>();
    /**
     * Backs the recommendation grid; the add_ib and main_item_new_rl cases of onItemChildClick
     * read their positions from this list.
     */
    private List<Commodity> commodityList = new ArrayList<>();
    /**
     * Backs the commodity search grid; the result_add_ib and result_item_new_rl cases of
     * onItemChildClick read their positions from this list.
     */
    private List<Commodity> searchCommodityList = new ArrayList<>();
    /**
     * Backs the recipe search grid; the main_item_recipes_rl case of onItemChildClick reads its
     * position from this list.
     */
    private List<GrpcRecipesDTO> grpcRecipesDTOList = new ArrayList<>();

    /**
     * Set once in initView and compared with Variables.RECIPE_SEARCH at every point where the two
     * modes part ways: hot keywords, history key, and which search a query runs.
     */
    private int searchType ; //1 食谱搜索
    /**
     * Sent with the recipe hot-keyword and recipe search requests; nothing in this class changes
     * page or pageSize, so those requests always ask for page 1 with 10 entries.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        // A missing extra reads as 0; the mode then holds for the life of the activity.
        searchType=getIntent().getIntExtra("class",0);
        // The bottom bar stays hidden until a search outcome reaches haveResult or noResult, both
        // of which show it.
        botAllCl.setVisibility(View.INVISIBLE);
        getHotkeyView(); //获取当前热搜词
        getHistoryList(); //获取历史搜索
    }

    @OnEditorAction(R.id.search_et)
    public boolean onEditAction(TextView v, int action, KeyEvent key) {
        // Only the search action is handled; any other editor action does nothing here.
        if (action == EditorInfo.IME_ACTION_SEARCH) {
            Log.d("----------", "IME_ACTION_SEARCH: " + v.getText().toString() + "-");
            // Whitespace-only input is ignored, so nothing is saved or sent; the trimmed text is
            // used for both history and the query.
            if (!v.getText().toString().trim().equals("")) {
                // The key is stored before the request goes out, so it stays in history even when
                // the search later fails; the history strip itself is rebuilt only by
                // getHistoryList.
                saveHistortKey(v.getText().toString().trim());
                searchEt.clearFocus();
                // Hides the keyboard so the result grid is not covered once it appears.
                closeKey(searchEt);
                if (searchType == Variables.RECIPE_SEARCH){
                    getRecipeList(v.getText().toString().trim());
                }else {
                    getSearchCommodity(v.getText().toString().trim());
                }
            }

        }
        // Returning false reports the action as not handled to the editor.
        return false;

    }

    @OnClick({R.id.search_back, R.id.search_del, R.id.bot_sv, R.id.search_del_iv, R.id.city_shopping_btn})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.search_back:
                finish();
                break;

            // Back to the start panel: the history strip is rebuilt from storage first, which
            // brings in keys saved by searches made since the last build.
            case R.id.search_del:
                getHistoryList(); //获取历史搜索
                searchEt.setText("");
                searchEt.clearFocus();
                linkRl.setVisibility(View.VISIBLE);
                resultRl.setVisibility(View.INVISIBLE);
                botAllCl.setVisibility(View.INVISIBLE);
                break;

            // Clears history in memory and overwrites only the current mode's stored list with the
            // empty list; the other mode's history is kept.
            case R.id.search_del_iv:
                historyKeylist.clear();
                if (searchType == Variables.RECIPE_SEARCH){
                    SPUtils.saveArray("historyRecipesKey", historyKeylist);
                }else {
                    SPUtils.saveArray("history_Key", historyKeylist);
                }
                // Header, delete icon and strip are hidden; getHistoryList shows them again only
                // when the stored list is non-empty.
                searchHisWv.removeAllViews();
                searchHisTV.setVisibility(View.GONE);
                searchDeliv.setVisibility(View.GONE);
                searchHisWv.setVisibility(View.GONE);
                break;

            // Logged-out users are sent to the register screen, logged-in ones to the cart; the
            // city_shopping_btn case below behaves the same way.
            case R.id.bot_sv: //合计的购物车
                if (!LoginUtils.iSLogin()){
                    startActivity(RegisterActivity.class);
                } else {
                    startActivity(ShoppingCartActivity.class);
                }

                break;

            case R.id.city_shopping_btn:
                if (!LoginUtils.iSLogin()){
                    startActivity(RegisterActivity.class);
                } else {
                    startActivity(ShoppingCartActivity.class);
                }
                break;
        }
    }

    /**
     * Swaps the link panel for the result panel and hides the no-result prompt and its label,
     * leaving the grid that the search callback just filled.
     */
    public void haveResult() {
        resultTv.setVisibility(View.GONE);
        likeTv.setVisibility(View.GONE);
        linkRl.setVisibility(View.INVISIBLE);
        resultRl.setVisibility(View.VISIBLE);
        botAllCl.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the no-result prompt, then getRecommendation replaces resultRv's adapter when its
     * response arrives; until then the grid keeps whatever adapter it had before.
     */
    public void noResult() {
        resultTv.setVisibility(View.VISIBLE);
        likeTv.setVisibility(View.VISIBLE);
        getRecommendation();//获取猜您喜欢
        linkRl.setVisibility(View.INVISIBLE);
        resultRl.setVisibility(View.VISIBLE);
        botAllCl.setVisibility(View.VISIBLE);
    }

    /**
     * 关闭软键盘
     */
    public void closeKey(EditText v) {
        // Hides the soft keyboard attached to the given field's window; flag 0 sets no extra hide
        // conditions.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0); // imm为InputMethodManager的一个实例，这里作用是使软键盘隐藏；
    }

    /**
     * 获取猜您喜欢
     */
    public void getLikeList() {
        // The cart summary needs the stored accessToken, so it is only requested for a logged-in
        // user; noResult runs either way.
        if (LoginUtils.iSLogin()){
            getCartOverview(); //获取购物车合计
        }
        noResult();
    }

    /**
     * 获取热搜词
     */
    public void getHotkeyView() {
        // Both branches add chips to the same searchHotWv strip; only the endpoint and the search
        // each chip runs differ.
        if (searchType == Variables.RECIPE_SEARCH) {
            getRecipesHotKey();
        } else {
            getHotKey();
        }
    }

    /**
     * Builds a chip for the last entry of searchHis only, capturing that index; on click the field
     * shows searchHis at that index while the query uses historyKeylist at the same index, both
     * read at click time.
     */
    public void addHistoryKey(List<String> searchHis) {
        TextView textView = new TextView(this);
        textView.setBackground(getResources().getDrawable(R.drawable.search_shape_item));
        textView.setTextSize(12);
        textView.setTextColor(Color.rgb(9, 9, 9));
        textView.setText(searchHis.get(searchHis.size() - 1));
        int finalI = searchHis.size() - 1;
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEt.clearFocus();
                searchEt.setText(searchHis.get(finalI));
                if (searchType == Variables.RECIPE_SEARCH){
                    getRecipeList(historyKeylist.get(finalI));
                }else {
                    getSearchCommodity(historyKeylist.get(finalI));
                }
            }
        });
        searchHisWv.addView(textView);
    }

    public void getHistoryList() {
        // Existing chips are removed first so that repeated calls rebuild the strip instead of
        // stacking duplicates.
        searchHisWv.removeAllViews();
        // Recipe and commodity histories are kept under separate keys, "historyRecipesKey" and
        // "history_Key".
        if (searchType == Variables.RECIPE_SEARCH) {
            historyKeylist = SPUtils.getArray("historyRecipesKey");//获取历史搜索
        } else {
            historyKeylist = SPUtils.getArray("history_Key");//获取历史搜索
        }

        // Nothing stored gives null, handled by the last branch, which puts an empty list in place
        // so later appends work.
        if (historyKeylist != null) {
            if (historyKeylist.size() > 0) {
                // One chip per stored key, in stored order; saveHistortKey appends, so searching
                // "a" then "b" gives chips a, b.
                for (int i = 0; i < historyKeylist.size(); i++) {
                    TextView textView = new TextView(this);
                    textView.setBackground(getResources().getDrawable(R.drawable.search_shape_item));
                    textView.setTextSize(12);
                    textView.setTextColor(Color.rgb(9, 9, 9));
                    textView.setText(historyKeylist.get(i));
                    // The listener captures only the index and reads historyKeylist when tapped,
                    // so it uses whatever entry sits at that position then.
                    int finalI = i;
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A history chip searches without saving again, because its key is
                            // already in the stored list.
                            searchEt.clearFocus();
                            searchEt.setText(historyKeylist.get(finalI));
                            if (searchType == Variables.RECIPE_SEARCH){
                                getRecipeList(historyKeylist.get(finalI));
                            }else {
                                getSearchCommodity(historyKeylist.get(finalI));
                            }
                        }
                    });
                    searchHisWv.addView(textView);
                    // Header, delete icon and strip become visible once at least one chip exists.
                    searchHisTV.setVisibility(View.VISIBLE);
                    searchDeliv.setVisibility(View.VISIBLE);
                    searchHisWv.setVisibility(View.VISIBLE);
                }
            } else {
                // An empty stored list hides the whole history section.
                searchHisTV.setVisibility(View.GONE);
                searchDeliv.setVisibility(View.GONE);
                searchHisWv.setVisibility(View.GONE);
            }

        } else {
            historyKeylist = new ArrayList<>();
        }
    }

    /**
     * 获取热搜词
     */
    public void getHotKey() {
        // Commodity hot keywords are scoped by the enterpriseCode in SPUtils, which defaults to an
        // empty string when nothing is stored.
        HttpParams httpParams = new HttpParams();
        httpParams.put("enterpriseCode", SPUtils.get("enterpriseCode", ""));
        HttpLoader.get(HttpLoader.BASE_URL_2 + "/api/app/market/commodity/hot-keyword", httpParams, this.getActivity(), HotKeyBean.class, new HttpLoader.HttpEntityCallback() {

            @Override
            public void onSuccess(IResponse bean, int requestId) {
                HotKeyBean hotKeyBean = (HotKeyBean) bean;
                Log.d("-----------", "获取商品热搜词 : " + hotKeyBean.getCode());
                // Any code other than ErrorUtils.SUCCES shows the server code and message and adds
                // no chips.
                if (hotKeyBean.getCode() == ErrorUtils.SUCCES) {
                    // Chips are appended to searchHotWv without clearing it; in this class the
                    // loader runs only through getHotkeyView from initView.
                    hotKeylist = hotKeyBean.getData();
                    for (int i = 0; i < hotKeylist.size(); i++) {
                        TextView textView = new TextView(getContext());
                        textView.setBackground(getResources().getDrawable(R.drawable.search_shape_item));
                        textView.setTextSize(12);
                        textView.setTextColor(Color.rgb(9, 9, 9));
                        textView.setText(hotKeylist.get(i));
                        int finalI = i;
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Unlike history chips, a hot chip saves its keyword to history
                                // before searching; this loader serves only commodity mode, so it
                                // always runs a commodity search.
                                saveHistortKey(hotKeylist.get(finalI));
                                searchEt.clearFocus();
                                searchEt.setText(hotKeylist.get(finalI));
                                getSearchCommodity(hotKeylist.get(finalI));
                            }
                        });
                        searchHotWv.addView(textView);
                    }
                } else {
                    ErrorUtils.showError(hotKeyBean.getCode(), hotKeyBean.getMessage());
                }
            }


            @Override
            public void onError(String error) {
                ErrorUtils.showError(error);
                // Failures are shown to the user and logged; the hot strip stays empty.
                Log.e("-----------", "cartOverviewBean error : " + error);
            }
        });


    }

    /**
     * 获取热搜词
     */
    public void getRecipesHotKey() {
        HttpParams httpParams = new HttpParams();
        // Recipe hot keywords are paged, using the fixed page and pageSize fields together with
        // enterpriseCode.
        httpParams.put("enterpriseCode", SPUtils.get("enterpriseCode", ""));
        httpParams.put("page", page);
        httpParams.put("pageSize", pageSize);
        HttpLoader.get(HttpLoader.BASE_URL_3 + "/api/app/recipes/getRecipesHotSearch", httpParams, this.getActivity(), RecipesHotKeyBean.class, new HttpLoader.HttpEntityCallback() {

            @Override
            public void onSuccess(IResponse bean, int requestId) {
                RecipesHotKeyBean recipesHotKeyBean = (RecipesHotKeyBean) bean;
                Log.d("-----------", "获取食谱热搜词: " + recipesHotKeyBean.getCode());
                if (recipesHotKeyBean.getCode() == ErrorUtils.SUCCES) {
                    // Flattens the response's Key objects into keyword strings before any chip is
                    // built.
                    for (RecipesHotKeyBean.DataBean.Key key:recipesHotKeyBean.getData().getList()){
                        recipesHotKeyList.add(key.getKeyWord());
                    }
                    // One chip per keyword; a tap saves it to history under the recipe key, since
                    // this loader runs only in recipe mode, and runs a recipe search.
                    for (int i = 0; i < recipesHotKeyList.size(); i++) {
                        TextView textView = new TextView(getContext());
                        textView.setBackground(getResources().getDrawable(R.drawable.search_shape_item));
                        textView.setTextSize(12);
                        textView.setTextColor(Color.rgb(9, 9, 9));
                        textView.setText(recipesHotKeyList.get(i));
                        int finalI = i;
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                saveHistortKey(recipesHotKeyList.get(finalI));
                                searchEt.clearFocus();
                                searchEt.setText(recipesHotKeyList.get(finalI));
                                getRecipeList(recipesHotKeyList.get(finalI));
                            }
                        });
                        searchHotWv.addView(textView);
                    }
                } else {
                    ErrorUtils.showError(recipesHotKeyBean.getCode(), recipesHotKeyBean.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                ErrorUtils.showError(error);
                Log.e("-----------", "获取食谱热搜词: " + error);
            }
        });


    }


    /**
     * 获取购物车合计
     */
    public void getCartOverview() {
        // The cart summary is authorised only by the accessToken header from SPUtils; no
        // enterpriseCode is sent.
        HttpHeaders headers = new HttpHeaders();
        headers.put("accessToken", SPUtils.get("accessToken", ""));

        HttpLoader.get(HttpLoader.BASE_URL_3 + "/api/app/shopping-cart/overview", headers, CartOverviewBean.class, new HttpLoader.HttpEntityCallback() {

            @Override
            public void onSuccess(IResponse bean, int requestId) {
                CartOverviewBean cartOverviewBean = (CartOverviewBean) bean;
                Log.d("-----------", "购物车合计: " + cartOverviewBean.getCode());
                if (cartOverviewBean.getCode() == ErrorUtils.SUCCES) {
                    cartOverview = cartOverviewBean.getData();
                    // Null data leaves the count and bottom bar as they were.
                    if (cartOverview != null) {
                        // The count is written in both branches; for example 3 leads to showTotal
                        // with the price, while 0 leads to noShwoTotal, which also writes "0"
                        // again.
                        foodCountTv.setText(cartOverview.getTotalCommodityCount() + "");
                        if (cartOverview.getTotalCommodityCount() == 0) {
                            noShwoTotal();
                        } else {
                            showTotal();
                        }
                    }
                } else {
                    ErrorUtils.showError(cartOverviewBean.getCode(), cartOverviewBean.getMessage());
                }
            }


            @Override
            public void onError(String error) {
                ErrorUtils.showError(error);
                Log.e("-----------", "购物车合计 error : " + error);
            }
        });
    }

    /**
     * 搜索商品
     */
    public void getSearchCommodity(String textkey) {
        // Filters the commodity list endpoint by name within the stored enterpriseCode;
        // getCommodityAllList uses the same endpoint filtered by categoryCode instead.
        HttpParams httpParams = new HttpParams();
        httpParams.put("enterpriseCode", SPUtils.get("enterpriseCode", ""));
        httpParams.put("commodityName", textkey);

        HttpLoader.get(HttpLoader.BASE_URL_2 + "/api/app/market/commodity/list", httpParams, this.getActivity(), CommodityListBean.class, new HttpLoader.HttpEntityCallback() {

            @Override
            public void onSuccess(IResponse bean, int requestId) {
                CommodityListBean commodityListBean = (CommodityListBean) bean;
                Log.d("-----------", "搜索商品: " + commodityListBean.getCode());
                if (commodityListBean.getCode() == ErrorUtils.SUCCES) {
                    // Each search builds a new adapter on a two-column vertical grid and registers
                    // this activity for child clicks, so result_add_ib and result_item_new_rl
                    // positions index searchCommodityList.
                    searchCommodityList = commodityListBean.getData().getList();
                    // An empty result list goes to noResult, so recommendations show in place of
                    // search results.
                    if (searchCommodityList.size() > 0) {
                        resultCommdityAdapter = new ResultCommdityAdapter(R.layout.com_result_item, searchCommodityList);
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
                        resultRv.setLayoutManager(gridLayoutManager);
                        resultRv.setAdapter(resultCommdityAdapter);
                        resultCommdityAdapter.setOnItemChildClickListener(SearchActivity.this::onItemChildClick);
                        haveResult();
                    } else {
                        noResult();
                    }
                } else {
                    // A non-success code and a transport error (onError below) both show the
                    // message and fall through to noResult.
                    ErrorUtils.showError(commodityListBean.getCode(), commodityListBean.getMessage());
                    noResult();
                }
            }


            @Override
            public void onError(String error) {
                ErrorUtils.showError(error);
                noResult();
            }
        });
    }

    /**
     * 搜索食谱
     */
    public void getRecipeList(String textkey) {
        // The JSON body is built by StrUtil from page, pageSize and the keyword; recipe search is
        // a POST, while commodity search is a GET.
        RequestBody requestBody = StrUtil.getSearchRecipesBody(page,pageSize,textkey);
        // The trailing 11111 is passed to HttpLoader as the request id; the callbacks here do not
        // read their requestId.
        HttpLoader.post(HttpLoader.BASE_URL_3 + "/api/app/recipes/getRecipesList", this.getActivity(), requestBody, SearchRecipesBean.class, new HttpLoader.HttpEntityCallback() {

            @Override
            public void onSuccess(IResponse bean, int requestId) {
                SearchRecipesBean searchRecipesBean = (SearchRecipesBean) bean;
                Log.d("-----------", "搜索食谱 : " + searchRecipesBean.getCode());
                if (searchRecipesBean.getCode() == ErrorUtils.SUCCES) {
                    grpcRecipesDTOList = searchRecipesBean.getData().getList();
                    // A null list and an empty list both lead to noResult.
                    if(grpcRecipesDTOList != null) {
                        if (grpcRecipesDTOList.size() > 0) {
                            Log.d("---------", "size："+grpcRecipesDTOList.size());
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),2,GridLayoutManager.VERTICAL,false);
                            resultRv.setLayoutManager(gridLayoutManager);
                            resultRecipesAdapter = new ResultRecipesAdapter(R.layout.result_recipes_item, grpcRecipesDTOList);
                            resultRv.setAdapter(resultRecipesAdapter);
                            resultRecipesAdapter.setOnItemChildClickListener(SearchActivity.this::onItemChildClick);
                            haveResult();

                        } else {
                            noResult();
                        }
                    } else {
                        noResult();
                    }
                } else {
                    ErrorUtils.showError(searchRecipesBean.getCode(), searchRecipesBean.getMessage());
                    noResult();
                }
            }

            @Override
            public void onError(String error) {
                ErrorUtils.showError(error);
                noResult();
            }
        }, 11111);


    }



    /**
     * 获取一些推荐
     */
    public void getRecommendation() {
        // Requests recommendations with recommendationType 4 for the stored enterpriseCode;
        // noResult is the only caller in this class.
        HttpParams httpParams = new HttpParams();
        httpParams.put("recommendationType", 4);
        httpParams.put("enterpriseCode", SPUtils.get("enterpriseCode", ""));

        HttpLoader.get(HttpLoader.BASE_URL_2 + "/api/app/market/commodity/recommendation", httpParams, this.getActivity(), RecommendationBean.class, new HttpLoader.HttpEntityCallback() {

            @Override
            public void onSuccess(IResponse bean, int requestId) {
                RecommendationBean recommendationBean = (RecommendationBean) bean;
                Log.d("-----------", "猜您喜欢 : " + recommendationBean.getCode());
                if (recommendationBean.getCode() == ErrorUtils.SUCCES) {
                    // The new ResultAdapter replaces whatever resultRv showed, including earlier
                    // search results, and clicks on it index commodityList in onItemChildClick.
                    commodityList = recommendationBean.getData();
                    resultAdapter = new ResultAdapter(R.layout.result_item, commodityList);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
                    resultRv.setLayoutManager(gridLayoutManager);
                    resultRv.setAdapter(resultAdapter);
                    resultAdapter.setOnItemChildClickListener(SearchActivity.this::onItemChildClick);
                } else {
                    // On a non-success code the grid keeps its previous adapter.
                    ErrorUtils.showError(recommendationBean.getCode(), recommendationBean.getMessage());

                }
            }


            @Override
            public void onError(String error) {
                ErrorUtils.showError(error);
                Log.e("-----------", "猜你想吃 error : " + error);
            }
        });
    }

    /**
     * 增加购物车
     */
    public void addCartList(String code) {
        // Adds exactly one unit of the given commodity code, authorised by the stored accessToken
        // header.
        HttpHeaders headers = new HttpHeaders();
        RequestBody requestBody = StrUtil.getCartListBody("commodityCode", code, "commodityCount", 1);
        headers.put("accessToken", SPUtils.get("accessToken", ""));
        HttpLoader.post(HttpLoader.BASE_URL_3 + "/api/app/shopping-cart/append", this.getActivity(), headers, requestBody, BaseBean.class, new HttpLoader.HttpEntityCallback() {

            @Override
            public void onSuccess(IResponse bean, int requestId) {
                BaseBean baseBean = (BaseBean) bean;
                Log.d("-----------", "添加购物车 : " + baseBean.getCode());
                if (baseBean.getCode() == ErrorUtils.SUCCES) {
                    // 触发显示购物车数量
                    EventBusHelper.post(new EventMessage<>(EventCode.CART_TOTAL));
                    getCartOverview();
                } else {
                    ErrorUtils.showError(baseBean.getCode(), baseBean.getMessage());
                }
            }


            @Override
            public void onError(String error) {
                // Failures are only shown; the cart bar is not refreshed.
                Log.d("---------", "onError");
                ErrorUtils.showError(error);
            }
        }, 11111);


    }

    /**
     * 获取对应分类下的商品
     */
    public void getCommodityAllList(Context context, String categoryLevel, String categoryCode) {
        // Queries the commodity list by categoryCode through the caller's context; only a
        // non-success code or transport error is acted on, by showing it.
        HttpParams httpParams = new HttpParams();
        httpParams.put("enterpriseCode", SPUtils.get("enterpriseCode", ""));
        httpParams.put("categoryCode", categoryCode);

        HttpLoader.get(HttpLoader.BASE_URL_2 + "/api/app/market/commodity/list", httpParams, context, CommodityListBean.class, new HttpLoader.HttpEntityCallback() {

            @Override
            public void onSuccess(IResponse bean, int requestId) {
                CommodityListBean commodityListBean = (CommodityListBean) bean;
                Log.d("-----------", "getCommodityAllList : " + commodityListBean.getCode());
                if (commodityListBean.getCode() != ErrorUtils.SUCCES) {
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
     * 设置购物车合计显示
     */
    public void showTotal() {
        // The cart button's background must be a GradientDrawable or this cast throws; it is
        // tinted with the theme color while the cart has items.
        gradientDrawable = (GradientDrawable) cartIb.getBackground();
        gradientDrawable.setColor(getResources().getColor(R.color.theme_color));
        // Needs a non-null cartOverview, which getCartOverview checks before calling; the price
        // passes through strToMoney and is then rendered as HTML.
        botTotaltv.setText(StrUtil.stringFromHtml(StrUtil.strToMoney(cartOverview.getTotalSellingPrice())));
        foodCountTv.setTextColor(Color.rgb(200, 0, 100));
        botCl.setVisibility(View.VISIBLE);
    }

    /**
     * 不显示合计
     */
    public void noShwoTotal() {
        // Reverses showTotal: neutral tint and text color, summary hidden, count forced to "0".
        gradientDrawable = (GradientDrawable) cartIb.getBackground();
        gradientDrawable.setColor(getResources().getColor(R.color.crie_color));
        foodCountTv.setTextColor(Color.rgb(41, 41, 41));
        botCl.setVisibility(View.INVISIBLE);
        foodCountTv.setText("0");
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Each case reads the list behind the adapter that raised the click, and position is the
        // item's index in that list.
        Intent intent;
        switch (view.getId()) {
            // checkDoubleClick must return false for the click to go on, so taps it flags as too
            // quick are dropped; logged-out users go to the register screen instead.
            case R.id.add_ib:
                if (!LoginUtils.checkDoubleClick()) { //限制点击速度
                    if (!LoginUtils.iSLogin()){ //未登录跳转请登录
                        startActivity(RegisterActivity.class);
                    }else {
                        // The animation starts before the network add, so it plays even when the
                        // add later fails.
                        ballAnime(view);
                        addCartList(commodityList.get(position).getCommodityCode()); //增加到购物车
                    }
                }
                break;
            case R.id.main_item_new_rl:
                intent = new Intent(this, FoodDetailActivity.class);
                intent.putExtra("commodityCode",commodityList.get(position).getCommodityCode()); // 商品code
                startActivity(intent);
                break;

            // Same flow as add_ib, but the code comes from the commodity search results.
            case R.id.result_add_ib:
                if (!LoginUtils.checkDoubleClick()) { //限制点击速度
                    if (!LoginUtils.iSLogin()){ //未登录跳转请登录
                        startActivity(RegisterActivity.class);
                    }else {
                        ballAnime(view);
                        addCartList(searchCommodityList.get(position).getCommodityCode()); //增加到购物车
                    }
                }
                break;

            case R.id.result_item_new_rl:
                intent = new Intent(this, FoodDetailActivity.class);
                intent.putExtra("commodityCode",searchCommodityList.get(position).getCommodityCode()); // 商品code
                startActivity(intent);
                break;

            // Opens the recipe detail screen with the tapped recipe's recipesCode from the recipe
            // search results.
            case R.id.main_item_recipes_rl:
                intent = new Intent(getContext(), RecipesDetailActivity.class);
                intent.putExtra("recipesCode",grpcRecipesDTOList.get(position).getRecipesCode()); // 食谱code
                startActivity(intent);
                break;
        }
    }

    /**
     * 球形动画
     */
    public void ballAnime(View view) {
        // Start point is the tapped view's position in the window; a new ball ImageView is made
        // each call, and CartUtils.setAnim moves it toward the cart button.
        startLocation = new int[2];//一个整型数组，用来存储按钮的在屏幕的X、Y坐标
        view.getLocationInWindow(startLocation);//这是获取购买按钮的在屏幕的X、Y坐标（这也是动画开始的坐标）
        ball = new ImageView(getActivity());// 动画用的小球
        ball.setImageResource(R.drawable.main_hot_add);// 设置小球的图片
        CartUtils.setAnim(ball, cartIb, startLocation, getActivity());
    }

    /**
     * LinkedHashSet keeps the first occurrence of each value in order; the same list is cleared
     * and refilled, so the caller's list is changed in place and returned, e.g. [x, y, x] becomes
     * [x, y].
     */
    public static List<String> removeDuplicate(List<String> list) {
        Set set = new LinkedHashSet<>();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }

    /**
     * 存储历史搜索词
     */
    public void saveHistortKey(String key) {
        // Append then deduplicate means a repeated key keeps its earlier position rather than
        // moving to the end: history [x, y] with x saved becomes [x, y, x], then [x, y].
        historyKeylist.add(key);
        historyKeylist = removeDuplicate(historyKeylist); //去重
        // Stored under the current mode's key; the visible history strip is not rebuilt here.
        if (searchType == Variables.RECIPE_SEARCH) {
            SPUtils.saveArray("historyRecipesKey", historyKeylist);//存储历史搜索
        } else {
            SPUtils.saveArray("history_Key", historyKeylist);//存储历史搜索
        }

    }

    @Override
    protected void onResume() {
        // Refreshes the cart summary whenever the screen comes back, so changes made in the cart
        // or detail screens show up; for logged-out users the bar is left as it is.
        super.onResume();
        if (LoginUtils.iSLogin()){
            getCartOverview();
        }
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

}
