/*
 * Drives the cart screen against the test server, which BackendListener resets before each test,
 * so every test starts from the same seeded cart. open() fills the cart through the API before the
 * screen is built, then waits for both rows and the seeded total. The tests tap rows, buttons and
 * swipe gestures, then check the total text and the server's own list from serverCart(). Dialogs
 * are answered by confirm(), which presses the positive button of the latest dialog.
 */
package com.brarinix.maoyes;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brarinix.maoyes.activity.RegisterActivity;
import com.brarinix.maoyes.activity.ShoppingCartActivity;
import com.brarinix.maoyes.activity.ShoppingCityActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CartTest {
    /**
     * Token of the logged-in user, set by open() and needed by serverCart().
     */
    private String token;
    private ShoppingCartActivity activity;
    private ListView list;

    /** Logs in, puts 2 × 上海青 (3.50) and 1 × 土豆 (2.60) in the cart and opens it. */
    private void open() throws Exception {
        token = Backend.login("13800000001");
        Backend.call("/app/api/app/shopping-cart/append", "{\"commodityList\":[{\"commodityCode\":\"G1001\",\"commodityCount\":\"2\"},"
                + "{\"commodityCode\":\"G1003\",\"commodityCount\":\"1\"}]}", token);
        activity = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        list = activity.findViewById(R.id.SwipeView);
        // Two rows and 2 × 3.50 + 1 × 2.60 = 9.60; every later step counts on this starting state.
        Backend.waitFor(() -> list.getChildCount() == 2 && total().equals("合计  ¥9.60"));
    }

    private String total() {
        return ((TextView) activity.findViewById(R.id.shopping_account_money_tv)).getText().toString();
    }

    private JsonArray serverCart() throws Exception {
        return Backend.call("/app/api/app/shopping-cart/list", null, token).getAsJsonArray("data");
    }

    private void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void selectAndCountChangeTheCartAndItsTotal() throws Exception {
        open();
        // Deselecting row 1, the 2.60 line, leaves 2 × 3.50 = 7.00.
        list.getChildAt(1).findViewById(R.id.cart_click).performClick();
        Backend.waitFor(() -> total().equals("合计  ¥7.00"));

        // Three of the 3.50 line give 10.50 while row 1 is still left out of the total.
        list.getChildAt(0).findViewById(R.id.cart_add_btn).performClick();
        Backend.waitFor(() -> total().equals("合计  ¥10.50"));

        // Select-all brings row 1 back: 10.50 + 2.60 = 13.10.
        activity.findViewById(R.id.shopping_account_click_cb).performClick();
        Backend.waitFor(() -> total().equals("合计  ¥13.10"));
        // select-all rebinds every row: the row keeps the count changed with the buttons
        assertEquals("3", ((TextView) list.getChildAt(0).findViewById(R.id.cart_count)).getText().toString());
        // Checks that the count change and the select-all reached the server, not just the screen.
        assertEquals(3, serverCart().get(0).getAsJsonObject().get("commodityCount").getAsInt());
        assertEquals(true, serverCart().get(1).getAsJsonObject().get("selected").getAsBoolean());
    }

    @Test
    public void swipeDeletesALineAndDeleteRemovesTheSelectedOnesUntilTheCartIsEmpty() throws Exception {
        open();
        View row = list.getChildAt(1);
        // Swipes row 1 leftwards from 50 pixels inside the list's right edge, 40 and then 300
        // pixels, with events 10 ms apart, before tapping the first view inside the row's second
        // child.
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() - 50;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, x - 40, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, x - 300, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 30, MotionEvent.ACTION_UP, x - 300, y, 0));
        ((ViewGroup) ((ViewGroup) row).getChildAt(1)).getChildAt(0).performClick();
        confirm();
        // Deleting the 2.60 line leaves 7.00 on screen and one line on the server.
        Backend.waitFor(() -> total().equals("合计  ¥7.00") && serverCart().size() == 1);
        assertEquals(1, list.getAdapter().getCount());

        // The remaining line is selected, so deleting the selected lines empties the cart and
        // shows the empty-cart image.
        activity.findViewById(R.id.shopping_compile).performClick();
        confirm();
        Backend.waitFor(() -> serverCart().size() == 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_oreder_img).getVisibility());
        activity.findViewById(R.id.shopping_go).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's click debounce open again
        assertEquals(ShoppingCityActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedOutTheCartSendsTheUserToLogin() {
        // No login happens in this test, so opening the cart starts the login screen for a result.
        activity = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        assertEquals(RegisterActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
