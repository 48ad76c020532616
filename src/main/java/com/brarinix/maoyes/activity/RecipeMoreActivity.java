/*
 * Shows a vertical list of recipes for one recipe type passed in the launching intent, loaded from
 * the server and reloadable by pulling down. initView reads the type code and starts the first
 * request, and onRefresh repeats that same request. The shared callback in getRecipesSubList stops
 * the refresh spinner, puts a fresh adapter over the returned list, and sends item taps to the
 * detail screen. A separate button opens the search screen in recipe mode.
 */
package com.brarinix.maoyes.activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarinix.maoyes.R;
import com.brarinix.maoyes.adapter.RecipeMoreAdapter;
import com.brarinix.maoyes.bean.GrpcRecipesDTO;
import com.brarinix.maoyes.bean.SearchRecipesBean;
import com.brarinix.maoyes.common.MyActivity;
import com.brarinix.maoyes.interfaces.IResponse;
import com.brarinix.maoyes.net.HttpLoader;
import com.brarinix.maoyes.utils.ErrorUtils;
import com.brarinix.maoyes.utils.StrUtil;
import com.brarinix.maoyes.utils.Variables;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class RecipeMoreActivity extends MyActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Type code from the intent extra; it stays null when the extra is absent, and then no request
     * is made and pull-to-refresh is never wired up.
     */
    private String recipesTypeCode;
    @BindView(R.id.recipe_more_rv)
    RecyclerView recyclerView;
    @BindView(R.id.recipes_more_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Nothing here changes these values, so every request, first load or refresh, asks for page 1
     * with 20 entries.
     */
    private int page=1,pageSize=20;
    /**
     * Replaced wholesale by each successful response; the item click handler reads this field, so
     * taps always index into the latest list.
     */
    private List<GrpcRecipesDTO> list=new ArrayList<>();

    @Override
    protected void initView() {
        recipesTypeCode=getIntent().getStringExtra("recipesTypeCode");
        Log.d("---------","recipesTypeCode:"+recipesTypeCode);
        // Without a type code the screen stays empty and no request is sent.
        if (recipesTypeCode!=null){
            getRecipesSubList(recipesTypeCode);
            //设置刷新时动画的颜色，可以设置4个
            swipeRefreshLayout.setColorSchemeColors(Color.rgb(200, 0, 100));
            swipeRefreshLayout.setDistanceToTriggerSync(300);//设置手指在屏幕下拉多少距离会触发下拉刷新
            //刷新监听
            swipeRefreshLayout.setOnRefreshListener(this);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recipe_more;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.recipe_more_title;
    }

    @OnClick(R.id.say_comment)
    public void onViewClicked(View view) {
        Intent intent=new Intent(RecipeMoreActivity.this,SearchActivity.class);
        intent.putExtra("class",Variables.RECIPE_SEARCH);
        startActivity(intent);
    }

    public void getRecipesSubList(String recipesTypeCode){
        // The body is built from the current page, page size and type code, so with the defaults
        // it asks for the first 20 recipes of this type.
        RequestBody requestBody= StrUtil.getRecipeMoreBody(page,pageSize,recipesTypeCode);
        HttpLoader.post(HttpLoader.BASE_URL_3 + "/api/app/recipes/getRecipesList", getActivity(), requestBody, SearchRecipesBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse data, int requestCode) {
                SearchRecipesBean bean=(SearchRecipesBean)data;
                Log.d("-----------", "获取更多食谱子分类列表: "+bean.getCode());
                // The spinner is stopped on both the success and error paths, so a failed refresh
                // does not leave it spinning; the null check covers a callback arriving after
                // unbind has cleared the field.
                if (swipeRefreshLayout!=null && swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (bean.getCode()==ErrorUtils.SUCCES){
                    // A new layout manager and adapter are set on every success, so a refresh
                    // rebuilds the whole list rather than appending to it.
                    list=bean.getData().getList();
                    LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
                    layoutManager.setOrientation(RecyclerView.VERTICAL);
                    recyclerView.setLayoutManager(layoutManager);
                    //创建RecipeMoreAdapter
                    RecipeMoreAdapter adapter=new RecipeMoreAdapter(R.layout.recipe_more_item,list);
                    recyclerView.setAdapter(adapter);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent=new Intent(getActivity(), RecipesDetailActivity.class);
                            // position is looked up in the list field, which is the same list
                            // handed to this adapter, so it maps to the tapped row's recipe code.
                            intent.putExtra("recipesCode",list.get(position).getRecipesCode());
                            startActivity(intent);
                        }
                    });
                }else {
                    // A non-success code shows the server's code and message, and the list is left
                    // unchanged, so the previous rows stay on screen.
                    ErrorUtils.showError(bean.getCode(),bean.getMessage());
                }
            }

            @Override
            public void onError(String errorMsg) {
                Log.d("---------","onError");
                ErrorUtils.showError(errorMsg,getActivity());
                if (swipeRefreshLayout!=null && swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        }, 11111);
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // Sends the same first-page request again; the response callback then ends the refresh
        // animation.
        getRecipesSubList(recipesTypeCode);
    }
}
