/*
 * Robolectric tests of the pick-food screens: the food tab inside MainActivity, the stand-alone
 * PickFoodActivity and PickFoodDetailActivity. Every test waits with Backend.waitFor until the
 * views show what it expects, because the lists fill in only after their data arrives. Some tests
 * change the enterprise code in SPUtils and then make the screen reload, by posting an event or
 * calling onRefresh. They then check the flattened texts of a list, or the intent that a tap
 * starts. The @Before and @After pair switches Robolectric's static real-animation flag on for
 * each test and off again.
 */
package com.brarinix.maoyes;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brarinix.maoyes.activity.FoodDetailActivity;
import com.brarinix.maoyes.activity.MainActivity;
import com.brarinix.maoyes.activity.PickFoodActivity;
import com.brarinix.maoyes.activity.PickFoodDetailActivity;
import com.brarinix.maoyes.activity.RegisterActivity;
import com.brarinix.maoyes.utils.EventBusHelper;
import com.brarinix.maoyes.utils.EventMessage;
import com.brarinix.maoyes.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PickFoodTest {

    /** The texts shown under the view. */
    private static List<String> texts(View view) {
        // Walks the tree depth first in child-index order and puts a TextView's own text ahead of
        // any text under it, so assertions on the joined list depend on the order of views in the
        // row layouts.
        List<String> found = new ArrayList<>();
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    /**
     * The cart ball's animation runs as on a device (Robolectric's own runner ends it without the
     * view's handler, and CartUtils' cancel in onAnimationEnd then calls itself without end).
     */
    @Before
    public void realAnimations() {
        // The flag is static on ShadowView and outlives this test, which is why restoreAnimations
        // clears it.
        ShadowView.setUseRealViewAnimations(true);
    }

    /**
     * Puts the flag back to Robolectric's default so that tests in other classes are not run with
     * real animations.
     */
    @After
    public void restoreAnimations() {
        ShadowView.setUseRealViewAnimations(false);
    }

    /**
     * Passes the code as the "materialCode" extra and returns once at least one row is laid out;
     * anything that loads later, such as the cart count, is left for the caller to wait on.
     */
    private static PickFoodDetailActivity openDetail(String materialCode) throws Exception {
        Intent intent = new Intent().putExtra("materialCode", materialCode);
        PickFoodDetailActivity detail = Robolectric.buildActivity(PickFoodDetailActivity.class, intent).setup().get();
        RecyclerView rows = detail.findViewById(R.id.pickfood_rv);
        Backend.waitFor(() -> rows.getChildCount() > 0);
        return detail;
    }

    @Test
    public void tabListsTheEnterprisesTopicsOnceItsCodeArrives() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab click posts work to the main looper, so it is idled before the lists are looked
        // up.
        main.findViewById(R.id.tab_food).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView topics = main.findViewById(R.id.pick_food_rv);
        RecyclerView guess = main.findViewById(R.id.pick_guess_rv);
        // Waits for both lists to fill for the default enterprise, so that the reload below is
        // what changes them.
        Backend.waitFor(() -> texts(topics).contains("春天的第一口青菜") && guess.getChildCount() > 0);

        // The new code is stored before event 10031 is posted; the reload that the event sets off
        // picks it up, and the topic that only E1002 has then appears.
        SPUtils.put("enterpriseCode", "E1002");
        EventBusHelper.post(new EventMessage(10031));
        // a guess tapped before the reload's answer opens nothing
        guess.getChildAt(0).findViewById(R.id.main_item_new_rl).performClick();
        Backend.waitFor(() -> texts(topics).contains("小白菜上市"));

        // This is the full text of the topics list after the reload, in layout order, so adding,
        // removing or moving any TextView in its rows changes this string.
        assertEquals("[时令鲜蔬, 小白菜上市, 浏览 , 5]", texts(topics).toString());
        // The child at index 1 is the topic row; clicking it starts PickFoodDetailActivity with
        // that topic's material code.
        topics.getChildAt(1).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PickFoodDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("M2001", next.getStringExtra("materialCode"));
    }

    @Test
    public void detailShowsTheTopicsPicturesAndCommoditiesAndAddRaisesTheCartCount() throws Exception {
        // A logged-in user is needed so that the cart count is read and the add button adds
        // instead of asking for login.
        Backend.login("13800000001");
        PickFoodDetailActivity detail = openDetail("M1001");
        RecyclerView rows = detail.findViewById(R.id.pickfood_rv);
        TextView count = detail.findViewById(R.id.food_count);
        // The count comes from its own request, which can answer after the rows, so it is awaited
        // separately.
        Backend.waitFor(() -> "0".equals(count.getText().toString()));

        // Two pictures for M1001 are expected in ll_group and two commodity rows in the list.
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.ll_group)).getChildCount());
        assertEquals(2, rows.getChildCount());
        assertTrue(texts(rows).contains("上海青 500g"));
        assertTrue(texts(rows).contains("菠菜 400g"));

        // Adds the second row's commodity; the count label is then expected to go from 0 to 1.
        rows.getChildAt(1).findViewById(R.id.add_img).performClick();
        Backend.waitFor(() -> "1".equals(count.getText().toString()));
        // 36 in the seed, one for the screen's visit and one for this one
        assertEquals(38, Backend.call("/app/api/app/material/getMaterialDetail?materialCode=M1001", null, null)
                .getAsJsonObject("data").get("visitsCount").getAsInt());
    }

    @Test
    public void loggedOutDetailOpensTheCommodityAndAsksForLoginToAdd() throws Exception {
        // Without a login, the add button starts RegisterActivity instead of changing the cart.
        PickFoodDetailActivity detail = openDetail("M1003");
        View row = ((RecyclerView) detail.findViewById(R.id.pickfood_rv)).getChildAt(0);
        ShadowActivity shadow = shadowOf(detail);

        // The row's "view" area opens the commodity page with the "commodityCode" extra.
        row.findViewById(R.id.view).performClick();
        Intent food = shadow.getNextStartedActivity();
        assertEquals(FoodDetailActivity.class.getName(), food.getComponent().getClassName());
        assertEquals("G1005", food.getStringExtra("commodityCode"));

        row.findViewById(R.id.add_img).performClick();
        // A logged-out add is started for a result with request code 1, so that the screen can
        // react when the login returns.
        ShadowActivity.IntentForResult login = shadow.getNextStartedActivityForResult();
        assertEquals(RegisterActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(1, login.requestCode);
    }

    @Test
    public void pickFoodActivityShowsTopicsAndWhatYouWantToEat() throws Exception {
        // Built on its own rather than as a MainActivity tab; it is expected to list the default
        // enterprise's topics.
        Activity pick = Robolectric.buildActivity(PickFoodActivity.class).setup().get();
        RecyclerView topics = pick.findViewById(R.id.pick_food_rv);
        RecyclerView guess = pick.findViewById(R.id.pick_guess_rv);
        Backend.waitFor(() -> texts(topics).contains("清蒸鲈鱼选鱼指南") && guess.getChildCount() > 0);

        assertTrue(texts(topics).containsAll(Arrays.asList("时令鲜蔬", "鲜果", "海鲜水产")));
        // This topic belongs to E1002, as the first test shows, so its absence proves the list was
        // built for the default enterprise.
        assertFalse(texts(topics).contains("小白菜上市"));

        // a refresh for a shop that recommends nothing takes the old recommendations off
        SPUtils.put("enterpriseCode", "E1002");
        ((SwipeRefreshLayout.OnRefreshListener) pick).onRefresh();
        // After the refresh for E1002, the whole quick_good_layout is expected to be GONE, not
        // only emptied.
        Backend.waitFor(() -> pick.findViewById(R.id.quick_good_layout).getVisibility() == View.GONE);
    }
}
