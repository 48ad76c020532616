/*
 * Loads the recipe categories for the stored enterprise code and shows them in two lists built
 * from the same data: a left list and a right grouped list. Because both use the same data, a
 * group position on the right equals a category index on the left. Picking a category scrolls the
 * right list to that group's header. Tapping a recipe opens its detail by recipes code, and the
 * search bar opens the search screen.
 */
package com.brarinix.maoyes.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarinix.maoyes.R;
import com.brarinix.maoyes.adapter.RecipeLeftAdapter;
import com.brarinix.maoyes.adapter.RecipeRightAdapter;
import com.brarinix.maoyes.bean.RecipesSubListBean;
import com.brarinix.maoyes.common.MyActivity;
import com.brarinix.maoyes.interfaces.IResponse;
import com.brarinix.maoyes.net.HttpLoader;
import com.brarinix.maoyes.utils.ErrorUtils;
import com.brarinix.maoyes.utils.SPUtils;
import com.brarinix.maoyes.utils.Variables;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

/**
 * 食谱分类
 */
public class RecipeActivity extends MyActivity implements BaseQuickAdapter.OnItemClickListener {

    private RecyclerView leftRv;   //分类
    private RecyclerView rightRv;  //分类下的食谱
    /**
     * Kept as a field because onItemClick needs it to scroll with an offset.
     */
    private LinearLayoutManager rightManager;
    private RecipeLeftAdapter leftAdapter;
    /**
     * Shared by both adapters and both click handlers; it is null until the first successful load.
     */
    private List<RecipesSubListBean.DataBean> recipesSubList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recipe;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.recipe_title;
    }

    @Override
    protected void initView() {
        leftRv = findViewById(R.id.recipe_left_rv);
        rightRv = findViewById(R.id.recipe_right_rv);
        leftRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rightManager = new LinearLayoutManager(getActivity());
        rightRv.setLayoutManager(rightManager);
        findViewById(R.id.recipe_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                // Passes Variables.RECIPE_SEARCH under "class", so the search screen knows which
                // screen opened it.
                intent.putExtra("class", Variables.RECIPE_SEARCH);
                startActivity(intent);
            }
        });
        getRecipesSubList();
    }

    /**
     * 食谱分类及各分类的食谱
     */
    public void getRecipesSubList() {
        HttpParams params = new HttpParams();
        // An empty enterprise code is sent as-is when none is stored.
        params.put("enterpriseCode", SPUtils.get("enterpriseCode", ""));
        HttpLoader.get(HttpLoader.BASE_URL_3 + "/api/app/recipes/getRecipesSubList", params, getActivity(), RecipesSubListBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int requestCode) {
                RecipesSubListBean bean = (RecipesSubListBean) response;
                Log.d("-----------", "获取食谱分类: " + bean.getCode());
                if (bean.getCode() == ErrorUtils.SUCCES) {
                    recipesSubList = bean.getData();
                    // The adapters are created here, not in initView, because they need the loaded
                    // list. leftAdapter stays null until then, but the left list has no rows to
                    // click before this point.
                    leftAdapter = new RecipeLeftAdapter(R.layout.shop_classify_item, recipesSubList);
                    leftAdapter.setOnItemClickListener(RecipeActivity.this);
                    leftRv.setAdapter(leftAdapter);
                    RecipeRightAdapter rightAdapter = new RecipeRightAdapter(getActivity(), recipesSubList);
                    rightAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
                        @Override
                        public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                            Intent intent = new Intent(getActivity(), RecipesDetailActivity.class);
                            // groupPosition indexes recipesSubList, and childPosition indexes the
                            // recipe list inside that category's page.
                            intent.putExtra("recipesCode", recipesSubList.get(groupPosition).getGrpcRecipesDTOPage().getList().get(childPosition).getRecipesCode());
                            startActivity(intent);
                        }
                    });
                    rightRv.setAdapter(rightAdapter);
                } else {
                    ErrorUtils.showError(bean.getCode(), bean.getMessage());
                }
            }

            @Override
            public void onError(String errorMessage) {
                ErrorUtils.showError(errorMessage, getActivity());
            }
        });
    }

    /**
     * 选中左侧分类：右侧滚到该分类的标题
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Marks the chosen row, then redraws the whole list so the old selection is cleared.
        leftAdapter.setmPosition(position);
        leftAdapter.notifyDataSetChanged();
        // Each earlier category takes one header row plus one row per recipe. With categories of 3
        // and 2 recipes, position 2 gives (1+3)+(1+2)=7, which is the index of the third header.
        int header = 0;
        for (int i = 0; i < position; i++) {
            header += 1 + recipesSubList.get(i).getGrpcRecipesDTOPage().getList().size();
        }
        // An offset of 0 puts that header at the top of the right list.
        rightManager.scrollToPositionWithOffset(header, 0);
    }
}
