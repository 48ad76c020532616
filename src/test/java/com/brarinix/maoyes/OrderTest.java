/*
 * Robolectric tests of the orders tab, the pay flow and the order detail screen for the test user.
 * openOrdersTab logs in, shows the tab and fills the shared token, main and list fields that row,
 * state and detail rely on, so it must run before them in each test that uses the tab. row scrolls
 * the list to a position and returns its bound row, and state reads that row's status text. Tests
 * act through the screens and then check the server's view of an order with detail or a direct
 * Backend.call, with the code 50000 standing for a refused request.
 */
package com.brarinix.maoyes;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarinix.maoyes.activity.MainActivity;
import com.brarinix.maoyes.activity.OrderDetailActivity;
import com.brarinix.maoyes.activity.PayActivity;
import com.brarinix.maoyes.activity.PaySuccessActivity;
import com.brarinix.maoyes.activity.PayfailedActivity;
import com.brarinix.maoyes.activity.RegisterActivity;
import com.brarinix.maoyes.utils.SPUtils;
import com.google.gson.JsonObject;
import com.xgr.easypay.EasyPay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    /**
     * The permission request shows as a started activity whose intent lists the requested
     * permissions under this extra; the call test reads it and answers with the same key.
     */
    private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    /**
     * Set by Backend.login in openOrdersTab or in a test itself; detail sends it with every call.
     */
    private String token;
    private MainActivity main;
    private RecyclerView list;

    /** Logs U0001 in and opens the main screen's orders tab until its first page is shown. */
    private void openOrdersTab() throws Exception {
        token = Backend.login("13800000001");
        // allowed already, so the main screen asks for no location permission that would hold the call's
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.main_tab_rg)).check(R.id.tab_order);
        shadowOf(Looper.getMainLooper()).idle();
        list = main.findViewById(R.id.order_rv);
        // The tab's first answer is awaited through state(0), which stays null until a first row
        // is bound.
        Backend.waitFor(() -> state(0) != null);
    }

    /** The shown row of a list position, laid out first; null while it is not there. */
    private View row(int position) {
        // Idling both before and after the scroll lets the pending layout and the scroll's layout
        // run, so the holder at that position is bound if it can be shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private String state(int position) {
        View row = row(position);
        return row == null ? null : text(row, R.id.order_state_tv);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private JsonObject detail(String orderCode) throws IOException {
        return Backend.call("/app/api/app/order/detail?orderCode=" + orderCode, null, token);
    }

    /** Taps 去付款 on the newest order (O1001, unpaid) and opens the pay screen it asks for. */
    private PayActivity payNewestOrder() throws Exception {
        // On the newest, unpaid order the order_comment button is the pay action, and its start
        // opens the pay screen for O1001.
        row(0).findViewById(R.id.order_comment).performClick();
        Intent pay = nextStarted();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        PayActivity activity = Robolectric.buildActivity(PayActivity.class, pay).setup().get();
        // The coupon line is filled by the pay screen's own load, so its text is awaited before
        // both amounts are read: ¥31.90 to pay and −¥5.00 off.
        Backend.waitFor(() -> ((TextView) activity.findViewById(R.id.pay_txt_4_2)).getText().length() > 0);
        assertEquals("¥31.90", text(activity.getWindow().getDecorView(), R.id.pay_money));
        assertEquals("-¥5.00", text(activity.getWindow().getDecorView(), R.id.pay_txt_4_2));
        return activity;
    }

    @Test
    public void payingEndsOnTheFailureScreenWhileThePaySideAnswersUnpaid() throws Exception {
        openOrdersTab();
        PayActivity pay = payNewestOrder();
        // EasyPay's test result is not set to paid here, so the pay side answers unpaid: the
        // failure screen is started, the pay screen stays, and the order keeps status 0.
        pay.findViewById(R.id.pay_btn).performClick();
        Backend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        Intent failed = nextStarted();
        assertEquals(PayfailedActivity.class.getName(), failed.getComponent().getClassName());
        assertFalse(pay.isFinishing());
        assertEquals(0, detail("O1001").getAsJsonObject("data").get("userOrderStatus").getAsInt());
        Activity screen = Robolectric.buildActivity(PayfailedActivity.class, failed).setup().get();
        assertEquals("订单编号：O1001", text(screen.getWindow().getDecorView(), R.id.pay_failed_code));
        screen.findViewById(R.id.pay_failed_order).performClick();
        Intent order = nextStarted();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("O1001", order.getStringExtra("orderCode"));
    }

    @Test
    public void paidPaymentOpensTheSuccessScreenAndReloadsTheOrders() throws Exception {
        openOrdersTab();
        assertEquals("等待付款", state(0));
        PayActivity pay = payNewestOrder();
        // With the test result set to paid, the WeChat box chosen next makes the success screen
        // show WeChat as the pay mode.
        EasyPay.setTestResult(true);
        pay.findViewById(R.id.pay_vx_cb).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pay.findViewById(R.id.pay_btn).performClick();
        // the payment side confirms the payment the app asked for, before the app hears back
        Backend.waitFor(() -> Backend.call("/__test/order/paid", "{\"orderCode\":\"O1001\"}", null).get("code").getAsInt() == 20000);
        Backend.waitFor(pay::isFinishing);

        Intent success = nextStarted();
        assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(PaySuccessActivity.class, success).setup().get();
        assertEquals("支付方式：微信", text(screen.getWindow().getDecorView(), R.id.pay_success_mode));
        assertEquals("¥31.90", text(screen.getWindow().getDecorView(), R.id.pay_success_money));
        assertEquals("订单编号：O1001", text(screen.getWindow().getDecorView(), R.id.pay_success_code));
        Backend.waitFor(() -> "等待骑手接单".equals(state(0)));
        // Paying an order already paid is refused with 50000.
        assertEquals(50000, Backend.call("/app/api/app/order/pay",
                "{\"orderCode\":\"O1001\",\"paymentType\":\"1\",\"orderType\":\"4\"}", token).get("code").getAsInt());
    }

    @Test
    public void ordersTabListsTheUsersOrdersWithTheirActions() throws Exception {
        openOrdersTab();
        // newest first; U0002's order is not there; O1002, unpaid for more than 15 minutes, is closed
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("等待付款", state(0));
        assertEquals("骑手已接单", state(1));
        assertEquals("订单关闭", state(2));
        assertEquals("订单关闭", state(3));

        View rider = row(1).findViewById(R.id.order_delete);
        assertEquals("联系骑手", ((TextView) rider).getText().toString());
        rider.performClick();
        Backend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // the user allows the call
        String[] names = {Manifest.permission.CALL_PHONE};
        Intent ask = nextStarted();
        assertArrayEquals(names, ask.getStringArrayExtra(PERMISSION_NAMES));
        // The reply grants CALL_PHONE through the same extras the request used; after the looper
        // runs, the call to the rider's number is the next start.
        shadowOf(main).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra(PERMISSION_NAMES, names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_GRANTED}));
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900001234", call.getDataString());

        View cancel = row(0).findViewById(R.id.order_delete);
        assertEquals("取消订单", ((TextView) cancel).getText().toString());
        cancel.performClick();
        Backend.waitFor(() -> "订单关闭".equals(state(0)));
        // Cancelling sets O1001's status to 12 on the server, and the first row turns to closed.
        assertEquals(12, detail("O1001").getAsJsonObject("data").get("userOrderStatus").getAsInt());
        // only an unpaid order can be cancelled
        assertEquals(50000, Backend.call("/app/api/app/order/cancel", "{\"orderCode\":\"O1003\"}", token).get("code").getAsInt());
    }

    @Test
    public void pullingUpAtTheEndOfTheOrdersLoadsTheNextPage() throws Exception {
        token = Backend.login("13800000001");
        // Seventeen new orders plus the user's four make 21, so the first page of 20 leaves one
        // for the next page.
        for (int i = 0; i < 17; i++) {
            Backend.call("/app/api/app/order/generate", "{\"addressCode\":\"A0001\",\"addressVersion\":\"1\",\"enterpriseCode\":\"\","
                    + "\"orderItemGenerateDTOList\":[{\"commodityCode\":\"G1005\",\"count\":1}]}", token);
        }
        openOrdersTab();
        assertEquals(20, list.getAdapter().getItemCount());

        row(19);
        // The drag is sent to the list's parent, which handles the pull; each gesture moves from y
        // 300 through 280 to 100, a 200-pixel upward pull.
        View pull = (View) list.getParent();
        // a next page refused (the session has ended) is asked for again by the next pull
        for (String session : new String[]{"", token}) {
            // The first pull runs with an empty token, so the next page is refused; the second,
            // with the real token, loads it, and the count then goes from 20 to 21.
            SPUtils.put("accessToken", session);
            long now = SystemClock.uptimeMillis();
            for (int[] event : new int[][]{{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 280}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}}) {
                pull.dispatchTouchEvent(MotionEvent.obtain(now, now, event[0], 100, event[1], 0));
            }
            // The list's offset returning to zero marks that the pull has been handled and sprung
            // back, before the next pull or the final check.
            Backend.waitFor(() -> list.getTranslationY() == 0);
        }
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 21);
    }

    @Test
    public void ordersTabSendsALoggedOutUserToLogin() {
        // Logged out, choosing the orders tab starts the login screen rather than loading orders.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) activity.findViewById(R.id.main_tab_rg)).check(R.id.tab_order);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(RegisterActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void detailShowsTheOrderAskedForAndCountsDownItsPayTime() throws Exception {
        token = Backend.login("13800000001");
        // The order's creation time is read before the screen opens, so the countdown can be
        // checked against a bounded window.
        long createdAt = detail("O1001").getAsJsonObject("data").get("createdAt").getAsLong();
        long before = System.currentTimeMillis();
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderCode", "O1001")).setup().get();
        View screen = detail.getWindow().getDecorView();
        Backend.waitFor(() -> "O1001".equals(text(screen, R.id.order_detail_code)));
        long after = System.currentTimeMillis();

        assertEquals("等待付款", text(screen, R.id.state_0_txt));
        assertEquals("五角场万达广场3号楼1201", text(screen, R.id.order_detail_address));
        assertEquals("共3件", text(screen, R.id.order_detail_count));
        assertEquals("-¥5.00", text(screen, R.id.pay_txt_4_2));
        assertEquals("¥31.90", text(screen, R.id.order_detail_pay_money));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.order_detail_rv)).getAdapter().getItemCount());
        // fifteen minutes from the order's createdAt, less the time the screen took to show
        String[] left = text(screen, R.id.state_0_time).replace("剩余:  ", "").split(":");
        // Minutes and seconds of the shown time are turned into seconds; for example "14:30" gives
        // 14 × 60 + 30 = 870, which must lie between the seconds left at after and those left at
        // before, each counted from createdAt plus 900000 ms.
        long shown = Long.parseLong(left[0]) * 60 + Long.parseLong(left[1]);
        assertTrue(shown >= (900000 - after + createdAt) / 1000 && shown <= (900000 - before + createdAt) / 1000);

        detail.findViewById(R.id.order_detail_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("O1001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Advancing the looper by fifteen minutes runs the countdown past zero, so the screen
        // turns to closed and its action button to delete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        assertEquals("交易关闭", text(screen, R.id.state_0_txt));
        assertEquals("删除订单", text(screen, R.id.order_delete));
    }

    @Test
    public void aPullToRefreshBeforeTheFirstAnswerOnlyAsksAgain() throws Exception {
        token = Backend.login("13800000001");
        // resumed but not yet shown, so no answer has been handled
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderCode", "O1004")).create().start().resume().get();
        detail.onRefresh();
        Backend.waitFor(() -> "O1004".equals(text(detail.getWindow().getDecorView(), R.id.order_detail_code)));
    }

    @Test
    public void deleteRemovesAClosedOrderAfterTheConfirm() throws Exception {
        token = Backend.login("13800000001");
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderCode", "O1004")).setup().get();
        Backend.waitFor(() -> "O1004".equals(text(detail.getWindow().getDecorView(), R.id.order_detail_code)));
        assertEquals("交易关闭", text(detail.getWindow().getDecorView(), R.id.state_0_txt));

        detail.findViewById(R.id.order_delete).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定删除订单吗?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The screen finishes once the server accepts the delete, so the wait ends only after that
        // answer.
        Backend.waitFor(detail::isFinishing);

        // After deletion O1004's detail is refused with 50000, while deleting the unpaid O1001 is
        // refused and leaves its status at 0.
        assertEquals(50000, detail("O1004").get("code").getAsInt());
        // only a closed order can be deleted
        assertEquals(50000, Backend.call("/app/api/app/order/delete", "{\"orderCode\":\"O1001\"}", token).get("code").getAsInt());
        assertEquals(0, detail("O1001").getAsJsonObject("data").get("userOrderStatus").getAsInt());
    }
}
