/*
 * Robolectric tests of the mall tab and the screens it leads to: category lists with their label
 * popup, commodity search and recipe search, the add-to-cart bar and the commodity detail. Each
 * test builds real activities through open, drives them with tap or tapAdd, and waits on
 * Backend.waitFor until the asynchronously loaded rows appear before checking their text with
 * texts and text. The tall screen set in @Config lets every RecyclerView lay out all of its rows,
 * so getChildCount and getChildAt see each item. Started screens are read from the activity's
 * shadow queue, where next consumes them.
 */
package com.brarinix.maoyes;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarinix.maoyes.activity.FoodDetailActivity;
import com.brarinix.maoyes.activity.MainActivity;
import com.brarinix.maoyes.activity.RegisterActivity;
import com.brarinix.maoyes.activity.SearchActivity;
import com.brarinix.maoyes.activity.ShoppingCartActivity;
import com.brarinix.maoyes.activity.ShoppingCityActivity;
import com.brarinix.maoyes.utils.EventBusHelper;
import com.brarinix.maoyes.utils.EventMessage;
import com.brarinix.maoyes.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MallTest {

    /**
     * setup() carries the activity through create, start, resume and visible, so its views exist
     * and its first loads have started when this returns; a null intent gives the screen its
     * default one.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps, then lets ButterKnife's click guard open again (it does so on the main looper). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps an add-to-cart button. A device's next frame initializes the flying ball's animation and
     * hands it the window's handler, so the end of the animation is posted; Robolectric draws no
     * frame, so the test does what that frame does.
     */
    private static void tapAdd(Activity activity, View add) {
        add.performClick();
        // The overlay holding the ball is found on the decor view by the id Integer.MAX_VALUE, and
        // the ball is taken as its first child; if the click added no such layer, this lookup or
        // the next line throws.
        ViewGroup layer = activity.getWindow().getDecorView().findViewById(Integer.MAX_VALUE);
        Animation flight = layer.getChildAt(0).getAnimation();
        flight.initialize(40, 40, layer.getWidth(), layer.getHeight());
        // Without a listener handler the animation's end callback has nowhere to be posted, so the
        // idle below would not run it.
        flight.setListenerHandler(new Handler(Looper.getMainLooper()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The mall tab's views exist only after its tab is tapped, so the wait checks for the list
     * view being present before counting its rows; four rows is the mall's commodity count that
     * the other tests assume.
     */
    private static MainActivity openMall() throws Exception {
        MainActivity main = open(MainActivity.class, null);
        tap(main.findViewById(R.id.tab_mall));
        Backend.waitFor(() -> main.findViewById(R.id.main_goods_rv) != null
                && ((RecyclerView) main.findViewById(R.id.main_goods_rv)).getChildCount() == 4);
        return main;
    }

    /**
     * With id 0 each child is itself taken as a TextView, as in the hot-word and popup-cell
     * groups; otherwise the TextView with that id is looked up in each row, and a row lacking it
     * makes the cast or getText throw.
     */
    private static List<String> texts(ViewGroup list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = id == 0 ? (TextView) list.getChildAt(i) : list.getChildAt(i).findViewById(id);
            texts.add(text.getText().toString());
        }
        return texts;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity removes the intent it returns from the shadow's queue, so two calls
     * in a row read two different starts; if nothing was started, it returns null and getComponent
     * throws.
     */
    private static Class<?> next(Activity activity) throws Exception {
        return Class.forName(shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mallShowsTheEnterprisesCommoditiesAndOpensCategoriesAndSearch() throws Exception {
        MainActivity main = openMall();

        assertEquals(asList("上海青", "土豆", "五花肉", "鲈鱼"), texts(main.findViewById(R.id.main_goods_rv), R.id.main_item_new_name));
        // The category labels are filled by a separate load from the commodity rows, so they are
        // awaited apart from the list.
        Backend.waitFor(() -> "蔬菜".equals(text(main, R.id.city_fastfood_tv)));
        assertEquals("水产", text(main, R.id.city_more_tv));
        tap(main.findViewById(R.id.city_fruits_ll));
        // The fruit tile's start is read directly rather than through next, so its categoryCode
        // extra can be checked as well.
        Intent category = shadowOf(main).getNextStartedActivity();
        assertEquals(ShoppingCityActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("C02", category.getStringExtra("categoryCode"));
        tap(main.findViewById(R.id.good_city_search));
        assertEquals(SearchActivity.class, next(main));
    }

    @Test
    public void aCommodityTappedWhileTheMallReloadsOpensNothing() throws Exception {
        // allowed already, so the only screen that can open is the tapped commodity's
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = openMall();
        // After the event posted here, a tap on the first commodity is expected to start no
        // screen; without the granted permissions a permission request could be queued and make
        // the null check fail for another reason.
        EventBusHelper.post(new EventMessage<>(10026));
        tap(((RecyclerView) main.findViewById(R.id.main_goods_rv)).getChildAt(0).findViewById(R.id.main_item_new_rl));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void categoryThenLabelNarrowTheList() throws Exception {
        // The screen first lists only C02's commodities; the first tap on the category list below
        // swaps in the first category's two commodities.
        ShoppingCityActivity city = open(ShoppingCityActivity.class, new Intent().putExtra("categoryCode", "C02"));
        RecyclerView list = city.findViewById(R.id.classify_content_rv);
        Backend.waitFor(() -> texts(list, R.id.main_item_new_name).equals(asList("草莓 500g")));

        tap(((RecyclerView) city.findViewById(R.id.classify_goods_rv)).getChildAt(0));
        Backend.waitFor(() -> texts(list, R.id.main_item_new_name).equals(asList("上海青 500g", "菠菜 400g")));

        CheckBox more = city.findViewById(R.id.tab_ib);
        more.setChecked(true);
        // Checking the box opens the label popup, and the application shadow hands back the latest
        // popup, so its cells can be tapped although the popup is not in the activity's view tree.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup cells = popup.getContentView().findViewById(R.id.aa);
        // Four labels fill six cells, so the last two are blank fillers; tapping cell 1 picks the
        // second label, which narrows the list to three commodities and closes the popup.
        assertEquals(asList("叶菜", "根茎", "菌菇", "豆制品", "", ""), texts(cells, 0));
        tap(cells.getChildAt(1));
        Backend.waitFor(() -> texts(list, R.id.main_item_new_name).equals(asList("土豆 500g", "胡萝卜 500g", "番茄 500g")));
        assertFalse(popup.isShowing());

        // a blank filler cell only closes the popup: the chosen label stays the marked one
        more.setChecked(true);
        tap(cells.getChildAt(5));
        assertFalse(popup.isShowing());
        more.setChecked(true);
        // A null background on the filler after reopening shows it was never marked as chosen,
        // while the list still holds the three commodities of the label picked before.
        assertNull(cells.getChildAt(5).getBackground());
        assertEquals(asList("土豆 500g", "胡萝卜 500g", "番茄 500g"), texts(list, R.id.main_item_new_name));

        // a category without labels lists all its goods, and the old labels' popup is gone with its button
        more.setChecked(false);
        tap(((RecyclerView) city.findViewById(R.id.classify_goods_rv)).getChildAt(4));
        Backend.waitFor(() -> texts(list, R.id.main_item_new_name).equals(asList("东北大米 5kg")));
        assertEquals(View.INVISIBLE, more.getVisibility());
    }

    @Test
    public void aCategoryWithAnEmptyLabelListAndAShopWithoutCategoriesShowNoGoods() throws Exception {
        // The enterprise code put here is read by the screen when it loads, so it must be stored
        // before open; C21 under E1002 first shows one commodity, and the second category's empty
        // label list then gives an empty list.
        SPUtils.put("enterpriseCode", "E1002");
        ShoppingCityActivity city = open(ShoppingCityActivity.class, new Intent().putExtra("categoryCode", "C21"));
        RecyclerView list = city.findViewById(R.id.classify_content_rv);
        Backend.waitFor(() -> list.getChildCount() == 1);
        tap(((RecyclerView) city.findViewById(R.id.classify_goods_rv)).getChildAt(1));
        Backend.waitFor(() -> list.getChildCount() == 0);

        // a shop that has no categories yet
        SPUtils.put("enterpriseCode", "E1003");
        RecyclerView categories = open(ShoppingCityActivity.class, new Intent()).findViewById(R.id.classify_goods_rv);
        // The adapter is only attached once the category answer is handled, so its presence is
        // awaited before its zero item count is checked.
        Backend.waitFor(() -> categories.getAdapter() != null);
        assertEquals(0, categories.getAdapter().getItemCount());
    }

    @Test
    public void searchFindsByNameKeepsTheHistoryAndGuessesWhenNothingIsFound() throws Exception {
        SearchActivity search = open(SearchActivity.class, null);
        ViewGroup hot = search.findViewById(R.id.search_hot_wv);
        Backend.waitFor(() -> hot.getChildCount() == 4);
        assertEquals(asList("番茄", "五花肉", "草莓", "鲈鱼"), texts(hot, 0));
        EditText word = search.findViewById(R.id.search_et);
        RecyclerView result = search.findViewById(R.id.search_result_rv);

        // Setting the text alone starts nothing; the IME search action is what sends the query.
        word.setText("胡萝");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.waitFor(() -> texts(result, R.id.result_item_new_name).equals(asList("胡萝卜")));
        assertEquals(View.GONE, search.findViewById(R.id.like_tv).getVisibility());

        word.setText("榴莲");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A word with no match shows four guessed commodities in the main item layout, so both the
        // count and the presence of that layout's name view are awaited before the first row is
        // read.
        Backend.waitFor(() -> result.getAdapter().getItemCount() == 4 && result.getChildAt(0).findViewById(R.id.main_item_new_name) != null);
        assertEquals("上海青", ((TextView) result.getChildAt(0).findViewById(R.id.main_item_new_name)).getText().toString());
        assertEquals(View.VISIBLE, search.findViewById(R.id.like_tv).getVisibility());
        // History is stored oldest first under history_Key, so "胡萝" precedes "榴莲".
        assertEquals(asList("胡萝", "榴莲"), SPUtils.getArray("history_Key"));

        tap(search.findViewById(R.id.search_del));
        ViewGroup history = search.findViewById(R.id.search_his_wv);
        assertEquals(asList("胡萝", "榴莲"), texts(history, 0));
        // Deleting the history empties both the shown word group and the stored array.
        tap(search.findViewById(R.id.search_del_iv));
        assertEquals(0, history.getChildCount());
        assertTrue(SPUtils.getArray("history_Key").isEmpty());
    }

    @Test
    public void recipeSearchFindsByTitle() throws Exception {
        // The extra class set to 1 switches the screen to recipes, which shows eight hot words,
        // matches titles and keeps its history under historyRecipesKey instead of history_Key.
        SearchActivity search = open(SearchActivity.class, new Intent().putExtra("class", 1));
        ViewGroup hot = search.findViewById(R.id.search_hot_wv);
        Backend.waitFor(() -> hot.getChildCount() == 8);
        EditText word = search.findViewById(R.id.search_et);

        word.setText("排骨");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView result = search.findViewById(R.id.search_result_rv);
        Backend.waitFor(() -> texts(result, R.id.main_item_new_name).equals(asList("胡萝卜排骨汤")));
        assertEquals(asList("排骨"), SPUtils.getArray("historyRecipesKey"));
    }

    @Test
    public void addToCartLoggedInRaisesTheBarsCountAndTotal() throws Exception {
        Backend.login("13800000001");
        MainActivity main = openMall();

        RecyclerView hot = main.findViewById(R.id.main_goods_rv);
        // Adding the first mall commodity brings the bar to a count of 1 and a total of ¥3.50; the
        // second add below brings it to ¥33.40, so the C02 commodity counts for 33.40 − 3.50 =
        // ¥29.90.
        tapAdd(main, hot.getChildAt(0).findViewById(R.id.add_ib));
        Backend.waitFor(() -> "1".equals(text(main, R.id.food_count)));
        assertEquals("¥3.50", text(main, R.id.bot_total));
        tap(main.findViewById(R.id.city_shopping_btn));
        assertEquals(ShoppingCartActivity.class, next(main));

        // an add on a category screen shows on the mall's bar too
        ShoppingCityActivity city = open(ShoppingCityActivity.class, new Intent().putExtra("categoryCode", "C02"));
        RecyclerView list = city.findViewById(R.id.classify_content_rv);
        Backend.waitFor(() -> list.getChildCount() == 1);
        // past the half second in which a second tap counts as a double tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        tapAdd(city, list.getChildAt(0).findViewById(R.id.add_ib));
        // The count is awaited on main, not on city, because the bar on the mall tab must also
        // reflect an add made on another screen.
        Backend.waitFor(() -> "2".equals(text(main, R.id.food_count)));
        assertEquals("¥33.40", text(main, R.id.bot_total));
    }

    @Test
    public void addToCartLoggedOutOpensLogin() throws Exception {
        MainActivity main = openMall();

        // A plain tap is enough here, since with no login the add starts the login screen instead
        // of the ball animation that tapAdd expects.
        tap(((RecyclerView) main.findViewById(R.id.main_goods_rv)).getChildAt(0).findViewById(R.id.add_ib));
        assertEquals(RegisterActivity.class, next(main));
        tap(main.findViewById(R.id.city_shopping_btn));
        assertEquals(RegisterActivity.class, next(main));
    }

    @Test
    public void detailShowsTheCommodityAskedForAndAddsIt() throws Exception {
        Backend.login("13800000001");
        // The screen is opened for G1003 via the commodityCode extra, and its name shows once that
        // commodity's answer is handled.
        FoodDetailActivity detail = open(FoodDetailActivity.class, new Intent().putExtra("commodityCode", "G1003"));
        Backend.waitFor(() -> "土豆".equals(text(detail, R.id.food_detail_name)));

        assertEquals("¥2.60", text(detail, R.id.food_detail_price));
        // The stock line combines sold and stock counts in one text, with two spaces between the
        // two parts.
        assertEquals("已售510  库存200", text(detail, R.id.food_detail_stock));
        RecyclerView same = detail.findViewById(R.id.food_detail_recommend_rv);
        RecyclerView recipes = detail.findViewById(R.id.food_detail_make_rv);
        // Both the same-category list and the recipe list load on their own, so rows in both are
        // awaited before their contents are checked.
        Backend.waitFor(() -> same.getChildCount() > 0 && recipes.getChildCount() > 0);
        assertEquals(4, same.getAdapter().getItemCount());
        assertEquals("上海青", ((TextView) same.getChildAt(0).findViewById(R.id.main_item_new_name)).getText().toString());
        assertEquals(asList("土豆炖鸡"), texts(recipes, R.id.good_make_name));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.food_detail_image_rv)).getAdapter().getItemCount());

        tapAdd(detail, detail.findViewById(R.id.food_detail_add));
        Backend.waitFor(() -> "1".equals(text(detail, R.id.food_count)));
        assertEquals("¥2.60", text(detail, R.id.bot_total));

        FoodDetailActivity soldOut = open(FoodDetailActivity.class, new Intent().putExtra("commodityCode", "G1010"));
        Backend.waitFor(() -> "已售罄".equals(text(soldOut, R.id.food_detail_add)));
        // A sold-out commodity shows its label on the add button and leaves the button without a
        // click listener, so it cannot add anything.
        assertFalse(soldOut.findViewById(R.id.food_detail_add).hasOnClickListeners());
    }
}
