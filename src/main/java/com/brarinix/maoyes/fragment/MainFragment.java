/*
 * Runs the home screen: it loads two recipe lists and a message count from the server and shows
 * the lists in two RecyclerViews. initView sets up the radio button icons, the pull-to-refresh and
 * five meal tabs, and picks the starting tab from the current hour. initData, a swipe refresh and
 * an EventBus main-fragment event all go through updateUI, which empties both lists and then sends
 * the operation-list request, the recommendation request and, when logged in, the message-count
 * request. A tab change or a toggle of btn1 changes recommendType or recommendLocation and fetches
 * only the operation list again. Both list callbacks share the failure flags, so the no-data view
 * depends on how both requests ended.
 */
package com.brarinix.maoyes.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.brarinix.maoyes.R;
import com.brarinix.maoyes.activity.MessageActivity;
import com.brarinix.maoyes.activity.RecipeActivity;
import com.brarinix.maoyes.activity.RecipesDetailActivity;
import com.brarinix.maoyes.activity.RegisterActivity;
import com.brarinix.maoyes.adapter.MainGuessAdapter;
import com.brarinix.maoyes.adapter.RecipesOperationAdapter;
import com.brarinix.maoyes.bean.MessageBean;
import com.brarinix.maoyes.bean.Recipe;
import com.brarinix.maoyes.bean.RecipeBean;
import com.brarinix.maoyes.common.MyFragment;
import com.brarinix.maoyes.interfaces.IResponse;
import com.brarinix.maoyes.net.HttpLoader;
import com.brarinix.maoyes.utils.EventMessage;
import com.brarinix.maoyes.utils.LoginUtils;
import com.brarinix.maoyes.utils.SPUtils;
import com.brarinix.maoyes.utils.StrUtil;
import com.brarinix.maoyes.utils.ToastUtil;
import com.brarinix.maoyes.utils.EventCode;
import com.brarinix.maoyes.utils.ErrorUtils;

import java.util.ArrayList;
import java.util.List;

import leifu.shapelibrary.ShapeView;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragment extends MyFragment implements XTabLayout.OnTabSelectedListener, CompoundButton.OnCheckedChangeListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Sent unchanged with every recommendation request, and nothing in this class changes them, so
     * each request asks for page 1 with 10 items.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Ranges from 1 to 5 and equals the selected tab position plus one; eatWaht sets it from the
     * hour, and onTabSelected sets it from the tab.
     */
    private int recommendType = 1;
    /**
     * Is 1 while btn1 is checked and 2 while it is not; it goes into the operation-list request
     * body.
     */
    private int recommendLocation = 1;
    private int tab = 0;
    /**
     * Each of these two flags becomes 1 when its request fails and 0 when it succeeds. The no-data
     * view appears only once both have failed.
     */
    private int recipeListCount = 0;
    private int recommendationListCount = 0;

    @BindView(R.id.pay_success_top)
    ImageView paySuccessTop;
    private static final String TAG = "MainFragment";
    @BindView(R.id.btn_1)
    RadioButton btn1;
    @BindView(R.id.btn_2)
    RadioButton btn2;
    @BindView(R.id.main_tab)
    XTabLayout mainTab;
    @BindView(R.id.main_tab_rv)
    RecyclerView mainTabRv;
    @BindView(R.id.main_two_layout)
    LinearLayout mainTwoLayout;
    @BindView(R.id.line1)
    ShapeView line1;
    @BindView(R.id.quick_good_layout)
    LinearLayout quickGoodLayout;
    @BindView(R.id.main_guess_rv)
    RecyclerView mainGuessRv;
    @BindView(R.id.message_count)
    TextView msgCountTv;
    @BindView(R.id.quick_good_rl)
    RelativeLayout quickRl;
    @BindView(R.id.city_name)
    TextView cityNameTv;
    @BindView(R.id.on_data_mian_cl)
    ConstraintLayout noDatacl;
    @BindView(R.id.main_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Labels for the five tabs; the title at index i belongs to recommendType i + 1.
     */
    private ArrayList<String> titles;

    /**
     * Bound to the adapter that was built from it. A successful response replaces both lists, and
     * updateUI clears them in place.
     */
    private List<Recipe> recipeList = new ArrayList<>();
    private List<Recipe> recommendationList = new ArrayList<>();
    /**
     * Both adapters stay null until their first successful response, which is why updateUI checks
     * them before notifying.
     */
    RecipesOperationAdapter mainAdapter;
    private MainGuessAdapter mainGuessAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_main;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
        // setCompoundDrawables uses the bounds already set on the drawable, so each icon gets 60
        // by 60 pixel bounds first. Without them the icon would not be drawn.
        Drawable drawable1 = getResources().getDrawable(R.drawable.radiobtn_selector);
        // 设置Drawable边界
        drawable1.setBounds(0, 0, 60, 60);
        // 调用setCompoundDrawables方法
        btn1.setCompoundDrawables(drawable1, null, null, null);
        // Only btn1 gets the checked-change listener, so onCheckedChanged reads btn1's state
        // alone.
        btn1.setOnCheckedChangeListener(this);
        Drawable drawable2 = getResources().getDrawable(R.drawable.radiobtn_selector_2);
        // 设置Drawable边界
        drawable2.setBounds(0, 0, 60, 60);
        // 调用setCompoundDrawables方法
        btn2.setCompoundDrawables(drawable2, null, null, null);
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(200, 0, 100));
        // The user must pull 300 pixels before onRefresh fires.
        swipeRefreshLayout.setDistanceToTriggerSync(300);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Adds the tabs and picks the starting meal type before any request is sent.
        eatWaht();
    }


    @Override
    protected void initData() {
        updateUI();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.message_cl, R.id.main_eat_tv})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.main_eat_tv:
                // The eat link opens RecipeActivity whatever the login state; only the message
                // entry depends on login.
                startActivity(RecipeActivity.class);
                break;
            case R.id.message_cl:
                if (LoginUtils.iSLogin()) {
                    startActivity(MessageActivity.class);
                } else {
                    startActivity(RegisterActivity.class);
                }
                break;
        }
    }

    /**
     * Maps tab positions 0 to 4 onto recommendType 1 to 5 and fetches the operation list again.
     * For example, tab 2 sets type 3. Any other position leaves the type unchanged but still sends
     * the request.
     */
    @Override
    public void onTabSelected(XTabLayout.Tab tab) {
        Log.d("--------", "tab :" + tab.getPosition());
        switch (tab.getPosition()) {
            case 0:
                recommendType = 1;
                break;
            case 1:
                recommendType = 2;
                break;
            case 2:
                recommendType = 3;

                break;
            case 3:
                recommendType = 4;
                break;
            case 4:
                recommendType = 5;
                break;
        }
        getRecipesOperationList();
    }

    @Override
    public void onTabUnselected(XTabLayout.Tab tab) {
    }

    /**
     * This and onTabUnselected are empty, so tapping the tab that is already selected sends no new
     * request.
     */
    @Override
    public void onTabReselected(XTabLayout.Tab tab) {
    }

    /**
     * Sends a GET with the stored accessToken. On a success code it hides the badge for a count of
     * 0 and shows the number for any other count. INVISIBLE still keeps the badge's space in the
     * layout. Errors are ignored, so the badge keeps its last state.
     */
    public void getMessageCount() {
        HttpHeaders headers = new HttpHeaders();
        headers.put("accessToken", SPUtils.get("accessToken", ""));
        HttpLoader.get(HttpLoader.BASE_URL_3 + "/api/app/msg/getTodoCount", headers, MessageBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int requestCode) {
                MessageBean messageBean = (MessageBean) response;
                Log.d("-----------", "获取消息: " + messageBean.getCode());
                if (messageBean.getCode() == ErrorUtils.SUCCES) {
                    if (messageBean.getData() == 0) {//消息为0时不显示
                        msgCountTv.setVisibility(View.INVISIBLE);
                    } else {
                        msgCountTv.setVisibility(View.VISIBLE);
                        msgCountTv.setText(messageBean.getData() + "");
                    }
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * Runs on the main thread because both branches touch views. A message event refreshes only
     * the badge, and a main-fragment event reloads everything.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage event) {
        switch (event.getCode()) {
            case EventCode.EVENT_MESSAGE_UPDATA: {//消息个数变动
                if (LoginUtils.iSLogin()) {
                    getMessageCount();//获取消息数量
                } else {
                    msgCountTv.setVisibility(View.INVISIBLE);
                }
            }
            break;
            case EventCode.EVENT_MAIN_FRAGMENT_UPDATA: {
                updateUI();
            }
            break;
        }
    }


    /**
     * Sends a JSON body built from the enterprise code, recommendLocation and recommendType. On
     * success it builds a fresh horizontal layout manager and adapter around the new list instead
     * of updating the old adapter. On failure it shows the error and sets recipeListCount.
     */
    public void getRecipesOperationList() {
        HttpHeaders headers = new HttpHeaders();
        headers.put("accessToken", SPUtils.get("accessToken", ""));
        // A reply for another enterprise than the stored one is from before a reload and is dropped.
        final String enterpriseCode = SPUtils.get("enterpriseCode", "");
        RequestBody requestBody = StrUtil.getRecipesOperationListBody(enterpriseCode, recommendLocation, recommendType);
        HttpLoader.post(HttpLoader.BASE_URL_3 + "/api/app/recipes/getRecipesOperationList", getActivity(), headers, requestBody, RecipeBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int requestCode) {
                RecipeBean bean = (RecipeBean) response;
                Log.d("-----------", "食谱推荐: " + bean.getCode());
                if (bean.getCode() == ErrorUtils.SUCCES && enterpriseCode.equals(SPUtils.get("enterpriseCode", ""))) {
                    // The list field is replaced here, so the item click listener below reads from
                    // the list that was just bound. A null list counts as empty, so the field never
                    // holds null. The size check that follows is always true, so an empty list still
                    // hides the no-data view.
                    recipeList = bean.getData().getList() == null ? new ArrayList<Recipe>() : bean.getData().getList();
                    if (recipeList != null) {
                        if (recipeList.size() >= 0) {
                            recipeListCount = 0;
                            // Hides the no-data view and clears this request's failure flag, even
                            // when the list is empty.
                            noDatacl.setVisibility(View.GONE);
                            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            mainTabRv.setLayoutManager(manager);
                            mainAdapter = new RecipesOperationAdapter(R.layout.main_eat_item, recipeList);
                            mainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    Intent intent = new Intent(getContext(), RecipesDetailActivity.class);
                                    // position indexes recipeList, which is the same list the
                                    // adapter shows, so the clicked row's recipesCode is the one
                                    // sent.
                                    intent.putExtra("recipesCode", recipeList.get(position).getRecipesCode());
                                    startActivity(intent);
                                }
                            });
                            mainTabRv.setFocusable(false);
                            mainTabRv.setAdapter(mainAdapter);
                            mainTabRv.setHasFixedSize(true);
                            mainTabRv.setNestedScrollingEnabled(false);
                        }
                    }
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.show(error);
                // The flag is set before the check, so if the recommendation request has already
                // failed the sum reaches 2 here and the no-data view appears.
                recipeListCount = 1;
                ifShowNodataView();
            }
        }, 3001);
    }

    /**
     * Unlike the operation list, this sends form parameters and no accessToken header. Both
     * callbacks stop the refresh spinner, so any pull-to-refresh ends when this response arrives.
     * The null checks cover a callback that arrives after unbind has set the view fields to null.
     */
    public void getRecipesRecommendationList() {
        HttpParams params = new HttpParams();
        // As for the operation list, a reply for another enterprise than the stored one is dropped.
        final String enterpriseCode = SPUtils.get("enterpriseCode", "");
        params.put("enterpriseCode", enterpriseCode);
        params.put("page", page);
        params.put("pageSize", pageSize);
        HttpLoader.post(HttpLoader.BASE_URL_3 + "/api/app/recipes/getRecipesRecommendationList", getActivity(), params, RecipeBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int requestCode) {
                RecipeBean bean = (RecipeBean) response;
                Log.d("-----------", "猜你想吃食谱: " + bean.getCode());
                if (swipeRefreshLayout != null) {
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
                if (bean.getCode() == ErrorUtils.SUCCES && enterpriseCode.equals(SPUtils.get("enterpriseCode", ""))) {
                    // As with the operation list, a null list counts as empty.
                    recommendationList = bean.getData().getList() == null ? new ArrayList<Recipe>() : bean.getData().getList();
                    if (recommendationList.size() >= 0) {
                        recommendationListCount = 0;
                        // Two columns, laid out vertically.
                        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false);
                        mainGuessRv.setLayoutManager(manager);
                        mainGuessAdapter = new MainGuessAdapter(R.layout.main_guess_item, recommendationList);
                        mainGuessAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Intent intent = new Intent(getContext(), RecipesDetailActivity.class);
                                intent.putExtra("recipesCode", recommendationList.get(position).getRecipesCode());
                                startActivity(intent);
                            }
                        });
                        mainGuessRv.setFocusable(false);
                        mainGuessRv.setAdapter(mainGuessAdapter);
                        // Reveals the recommendation section on the first success; no code here
                        // hides it again.
                        quickRl.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(String error) {
                if (swipeRefreshLayout != null) {
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
                ToastUtil.show(error);
                recommendationListCount = 1;
                ifShowNodataView();
            }
        }, 3001);
    }

    /**
     * Shows the view only when both flags are 1, that is, when each request's latest result was a
     * failure; it never hides the view.
     */
    public void ifShowNodataView() {
        if (recommendationListCount + recipeListCount == 2) {
            noDatacl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both branches send the request again, so checking and unchecking btn1 each cause a reload
     * with location 1 or 2.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            recommendLocation = 1;
            getRecipesOperationList();
            Log.d("------------", "recommendLocation = 1");
        } else {
            recommendLocation = 2;
            getRecipesOperationList();
            Log.d("------------", "recommendLocation = 2");
        }
    }

    public void updateUI() {
        // Both lists are cleared in place first, and the adapters bound to them are told, so their
        // rows stay empty until the responses replace them.
        recipeList.clear();
        recommendationList.clear();
        if (mainAdapter != null) {
            mainAdapter.notifyDataSetChanged();
        }
        if (mainGuessAdapter != null) {
            mainGuessAdapter.notifyDataSetChanged();
        }
        // The two list requests run without waiting for each other and may finish in either order.
        // That is why each failure only sets a flag and the no-data decision looks at both.
        getRecipesOperationList();
        getRecipesRecommendationList();
        // The badge is hidden without a request when the user is logged out.
        if (LoginUtils.iSLogin()) {
            getMessageCount();//获取消息
        } else {
            msgCountTv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Builds the five tabs and selects the one matching the current hour.
     */
    public void eatWaht() {
        titles = new ArrayList<>();
        titles.add("早餐");
        titles.add("午餐");
        titles.add("下午茶");
        titles.add("晚餐");
        titles.add("夜宵");
        mainGuessRv.setHasFixedSize(true);
        // Every integer hour falls into exactly one branch. For example, h = 15 gives 3 and
        // selects tab index 2, h = 21 gives 4, and h = 22 or h = 4 gives 5.
        int h = StrUtil.getHours();
        if (h > 21 || h < 5) {//默认为夜宵
            recommendType = 5;
        } else if (h >= 5 && h < 10) {//早餐
            recommendType = 1;
        } else if (h >= 10 && h < 14) {//午餐
            recommendType = 2;
        } else if (h >= 14 && h < 17) {//下午茶
            recommendType = 3;
        } else if (h >= 17 && h <= 21) {//晚餐
            recommendType = 4;
        }
        for (int i = 0; i < titles.size(); i++) {
            // Only the tab at index recommendType - 1 is added as selected.
            if (i == recommendType - 1) {
                mainTab.addTab(mainTab.newTab().setText(titles.get(i)), true);
            } else {
                mainTab.addTab(mainTab.newTab().setText(titles.get(i)), false);
            }
        }

        // The listener is set after the tabs are added, so selecting the default tab does not call
        // onTabSelected. The first operation-list request comes from updateUI.
        mainTab.setOnTabSelectedListener(this);
    }

    /**
     * A swipe reloads everything; the spinner stops only in the recommendation callbacks.
     */
    @Override
    public void onRefresh() {
        updateUI();
    }
}
