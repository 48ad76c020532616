/*
 * Robolectric tests of the recipe screens. They cover the kind list beside its recipes, the "more"
 * list for one kind, and the recipe detail with its add-to-cart button, video and banner. Each
 * test waits with Backend.waitFor until the data loaded in the background has reached the views.
 * Taps are checked through the intents recorded on the activity's shadow. Intents taken from one
 * screen are used to build the next screen, so that screen gets the same extras.
 */
package com.brarinix.maoyes;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brarinix.maoyes.activity.RecipeActivity;
import com.brarinix.maoyes.activity.RecipeMoreActivity;
import com.brarinix.maoyes.activity.RecipesDetailActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import cn.jzvd.JzvdStd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecipesTest {

    /**
     * Throws if the id is missing from the row or is not a TextView, so a layout change fails
     * loudly here.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Uses the adapter's count because a RecyclerView lays out only the rows that fit on screen. A
     * missing adapter counts as 0, so waitFor can poll before the list is set up.
     */
    private static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /**
     * A non-empty title is taken as the sign that the recipe has loaded; lists on the same screen
     * are read by the tests after this.
     */
    private static RecipesDetailActivity detail(String recipesCode) throws Exception {
        RecipesDetailActivity activity = Robolectric.buildActivity(RecipesDetailActivity.class,
                new Intent().putExtra("recipesCode", recipesCode)).setup().get();
        Backend.waitFor(() -> ((TextView) activity.findViewById(R.id.recipes_title_tv)).length() > 0);
        return activity;
    }

    @Test
    public void categoriesListTheKindsWithTheirRecipesAndMoreListsOneKind() throws Exception {
        RecipeActivity activity = Robolectric.buildActivity(RecipeActivity.class).setup().get();
        RecyclerView left = activity.findViewById(R.id.recipe_left_rv);
        RecyclerView right = activity.findViewById(R.id.recipe_right_rv);
        Backend.waitFor(() -> count(left) == 3);

        assertEquals("家常菜", text(left.getChildAt(0), R.id.classify_goods_item_tv));
        assertEquals("汤羹", text(left.getChildAt(1), R.id.classify_goods_item_tv));
        assertEquals("早餐", text(left.getChildAt(2), R.id.classify_goods_item_tv));
        // The right list is flat, with one header per kind followed by its recipes: 3 headers plus
        // 4, 2 and 2 recipes makes 11. Position 0 is the 家常菜 header, positions 1 to 4 are its
        // recipes, and position 5 is the 汤羹 header.
        assertEquals(3 + 4 + 2 + 2, count(right));
        assertEquals("家常菜", text(right.getChildAt(0), R.id.food_head_title));
        assertEquals("番茄炒蛋", text(right.getChildAt(1), R.id.recipe_child_title));

        // Picking the second kind scrolls the right list to that kind's header, which is position
        // 5 from the count above; idle() lets the scroll finish.
        left.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, ((LinearLayoutManager) right.getLayoutManager()).findFirstVisibleItemPosition());
        // getChildAt indexes the rows that are laid out, so after the scroll child 0 is the soup
        // header, not the first row of the list.
        assertEquals("汤羹", text(right.getChildAt(0), R.id.food_head_title));

        // Child 1 is now the first soup recipe.
        right.getChildAt(1).performClick();
        assertEquals("R1005", shadowOf(activity).getNextStartedActivity().getStringExtra("recipesCode"));
        activity.findViewById(R.id.recipe_search).performClick();
        // getIntExtra defaults to 0 here, so a missing "class" extra fails this check instead of
        // passing unnoticed.
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("class", 0));

        // "More" on the soup header opens the list for that kind only; it holds the same two soups
        // as the right list.
        right.getChildAt(0).findViewById(R.id.food_head_more).performClick();
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecipeMoreActivity.class.getName(), more.getComponent().getClassName());
        RecipeMoreActivity moreActivity = Robolectric.buildActivity(RecipeMoreActivity.class, more).setup().get();
        RecyclerView list = moreActivity.findViewById(R.id.recipe_more_rv);
        Backend.waitFor(() -> count(list) == 2);
        assertEquals("菠菜蛋花汤", text(list.getChildAt(0), R.id.recipe_more_name));
        assertEquals("胡萝卜排骨汤", text(list.getChildAt(1), R.id.recipe_more_name));
        list.getChildAt(1).performClick();
        assertEquals("R1006", shadowOf(moreActivity).getNextStartedActivity().getStringExtra("recipesCode"));
    }

    @Test
    public void detailShowsTheRecipeAndNeedAddPutsItsGoodsInTheCart() throws Exception {
        // The token is kept so the cart can be read straight from the backend, apart from what the
        // screen shows.
        String token = Backend.login("13800000001");
        RecipesDetailActivity activity = detail("R1004");
        TextView cartCount = activity.findViewById(R.id.food_count);
        Backend.waitFor(() -> "0".contentEquals(cartCount.getText()));

        assertEquals("土豆炖鸡", ((TextView) activity.findViewById(R.id.recipes_title_tv)).getText().toString());
        assertEquals("下饭的炖菜", ((TextView) activity.findViewById(R.id.recipes_title_introduce_tv)).getText().toString());
        assertEquals("鸡块先煎香", ((TextView) activity.findViewById(R.id.recipes_tip_content)).getText().toString());
        // The ingredients, the cooking steps and the goods needed each have two rows for R1004.
        assertEquals(2, count(activity.findViewById(R.id.recipes_food_list_detail)));
        assertEquals(2, count(activity.findViewById(R.id.cooking_rv)));
        RecyclerView goods = activity.findViewById(R.id.recipe_need_rv);
        assertEquals(2, count(goods));

        // The button adds each needed commodity. The backend total is awaited first, and the label
        // only after that.
        activity.findViewById(R.id.need_add).performClick();
        Backend.waitFor(() -> Backend.call("/app/api/app/shopping-cart/overview", null, token)
                .getAsJsonObject("data").get("totalCommodityCount").getAsInt() == 2);
        // each add refreshes the bar, and their answers may come in either order: read it once more
        activity.getCartOverview();
        // Reached only after the extra getCartOverview call, whose answer comes after both adds.
        Backend.waitFor(() -> "2".contentEquals(cartCount.getText()));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past LoginUtils' double-click window
        // The first needed commodity opens its page with "commodityCode" G1003.
        goods.getChildAt(0).findViewById(R.id.main_item_new_rl).performClick();
        assertEquals("G1003", shadowOf(activity).getNextStartedActivity().getStringExtra("commodityCode"));
    }

    @Test
    public void anMp4GoesToThePlayerAndThePicturesToTheBanner() throws Exception {
        RecipesDetailActivity activity = detail("R1001");

        // For R1001 the video area is shown, and the player's address is built from the test
        // backend's base URL.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.jz_video_rl).getVisibility());
        assertEquals(Backend.url() + "/video/R1001.mp4",
                ((JzvdStd) activity.findViewById(R.id.jz_video)).jzDataSource.getCurrentUrl());
        Banner banner = activity.findViewById(R.id.main_banner);
        // The banner's first child is its ViewPager; its adapter is expected to hold two pages for
        // the recipe's pictures.
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
    }
}
