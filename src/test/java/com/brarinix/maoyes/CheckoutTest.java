/*
 * Walks the checkout screens against the test server: cart() seeds and selects lines through the
 * API, and OrderActivity loads its total and valid coupons. The address and coupon screens are
 * built from the intents the order screen starts, and since each screen is built on its own, a
 * picked address or coupon is handed back with receiveResult. After submitting, the server's cart
 * and coupons are read to see what the order changed. Other tests cover refusals: below the
 * minimum price, out of delivery range, a new address without a place, and taps before answers
 * arrive.
 */
package com.brarinix.maoyes;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brarinix.maoyes.activity.AddressActivity;
import com.brarinix.maoyes.activity.AddressAddActivity;
import com.brarinix.maoyes.activity.OrderActivity;
import com.brarinix.maoyes.activity.PayActivity;
import com.brarinix.maoyes.activity.SelectCouponActivity;
import com.brarinix.maoyes.bean.Coupon;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    /**
     * Token from cart() or a direct login, used for API calls that read or change server state.
     */
    private String token;

    /** Logs U0001 in and puts the lines {code, count} in the cart, all selected. */
    private void cart(String... lines) throws Exception {
        token = Backend.login("13800000001");
        StringBuilder list = new StringBuilder();
        // Arguments come in code/count pairs, so an odd count makes lines[i + 1] throw; a comma
        // goes before every object but the first. For cart("G1001", "2") the body is
        // {"commodityList":[{"commodityCode":"G1001","commodityCount":"2"}]}.
        for (int i = 0; i < lines.length; i += 2) {
            list.append(i == 0 ? "" : ",").append("{\"commodityCode\":\"").append(lines[i])
                    .append("\",\"commodityCount\":\"").append(lines[i + 1]).append("\"}");
        }
        Backend.call("/app/api/app/shopping-cart/append", "{\"commodityList\":[" + list + "]}", token);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> T openFor(Class<T> screen, ShadowActivity.IntentForResult started) {
        // Fails if the order screen started a different screen than expected, then builds that
        // screen with the started intent so its extras reach it.
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started.intent).setup().get();
    }

    private static RecyclerView couponPage(SelectCouponActivity activity, int page) throws Exception {
        ViewPager pager = activity.findViewById(R.id.coupon_vp);
        // The pager has to hold three children before a page's view is read; page 0 lists the
        // coupons that can be used and page 1 the others, as their titles in the last test show.
        Backend.waitFor(() -> pager.getAdapter() != null && pager.getChildCount() == 3);
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.cook_book_rv);
    }

    @Test
    public void checkoutWithAnAddressAndACouponCreatesTheDiscountedOrderAndEmptiesItsLines() throws Exception {
        cart("G1005", "1", "G1001", "1", "G1003", "1");
        // G1003 is unselected, so the order covers only G1005 and G1001, and G1003 must stay in
        // the cart afterwards.
        Backend.call("/app/api/app/shopping-cart/selecting-status/unselected", "{\"commodityCodeList\":[\"G1003\"]}", token);
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class).setup().get();
        // The order screen is ready once it shows one valid coupon and the total 33.40.
        Backend.waitFor(() -> text(order, R.id.order_coupon).equals("1张可用") && text(order, R.id.order_total_tv).equals("¥33.40"));

        order.findViewById(R.id.order_rl).performClick();
        ShadowActivity.IntentForResult toAddress = shadowOf(order).getNextStartedActivityForResult();
        AddressActivity address = openFor(AddressActivity.class, toAddress);
        ListView addresses = address.findViewById(R.id.address_lv);
        Backend.waitFor(() -> addresses.getChildCount() == 3);
        addresses.getChildAt(0).performClick();
        assertTrue(address.isFinishing());
        // The two screens were built separately, so the address screen's result is passed to the
        // order screen by hand.
        shadowOf(order).receiveResult(toAddress.intent, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
        assertEquals("五角场万达广场", text(order, R.id.address_item_tv));

        order.findViewById(R.id.order_coupn_ll).performClick();
        ShadowActivity.IntentForResult toCoupon = shadowOf(order).getNextStartedActivityForResult();
        SelectCouponActivity coupon = openFor(SelectCouponActivity.class, toCoupon);
        // Its single row is the coupon valid for these lines.
        RecyclerView usable = couponPage(coupon, 0);
        Backend.waitFor(() -> usable.getChildCount() == 1);
        usable.getChildAt(0).performClick();
        assertTrue(coupon.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(coupon).getResultCode());
        shadowOf(order).receiveResult(toCoupon.intent, Activity.RESULT_OK, shadowOf(coupon).getResultIntent());
        // The coupon takes 5.00 off: 33.40 − 5.00 = 28.40.
        assertEquals("¥28.40", text(order, R.id.order_total_tv));

        order.findViewById(R.id.order_comment).performClick();
        Backend.waitFor(order::isFinishing);
        Intent pay = shadowOf(order).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay amount travels in cents: 28.40 becomes "2840".
        assertEquals("2840", pay.getStringExtra("payMoney"));
        // The selected lines left the cart with the order, and only the unselected G1003 remains.
        JsonArray left = Backend.call("/app/api/app/shopping-cart/list", null, token).getAsJsonArray("data");
        assertEquals(1, left.size());
        assertEquals("G1003", left.get(0).getAsJsonObject().get("commodityCode").getAsString());
        // the coupon is used up: the same lines find no valid coupon any more
        assertEquals(0, Backend.call("/app/api/app/coupon/getValidCoupon",
                "{\"orderItemGenerateDTOList\":[{\"commodityCode\":\"G1005\",\"count\":1},{\"commodityCode\":\"G1001\",\"count\":1}]}",
                token).getAsJsonArray("data").size());
    }

    @Test
    public void aSubmitOrACouponBeforeTheTotalHasArrivedKeepsTheScreen() throws Exception {
        cart("G1005", "1");
        // resumed but not yet shown, so no answer has been handled
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class).create().start().resume().get();
        // an address, a tap on submit and a coupon, all before the total has arrived
        order.onActivityResult(2, 2, new Intent().putExtra("locationAddress", "五角场万达广场"));
        // Submit is tapped while no total has arrived yet.
        order.findViewById(R.id.order_comment).performClick();
        Coupon coupon = new Coupon();
        // Coupon values are in cents: 500 shows as "-¥5.00".
        coupon.setCouponValue(500);
        order.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("coupon", coupon));
        assertEquals("-¥5.00", text(order, R.id.pay_txt_4_2));

        // The total arriving later must not set off the earlier submit: the screen has to stay
        // open.
        Backend.waitFor(() -> text(order, R.id.order_total_tv).length() > 0);
        assertFalse(order.isFinishing());
    }

    @Test
    public void aCouponScreenPostsItsOwnCouponAfterAnotherUsersOpened() throws Exception {
        Backend.login("13800000001");
        // The first user's coupon screen, opened with the class extra "OrderActivity", has its
        // usable page found before the second login.
        SelectCouponActivity first = Robolectric.buildActivity(SelectCouponActivity.class, new Intent().putExtra("class", "OrderActivity")).setup().get();
        RecyclerView usable = couponPage(first, 0);
        // another user's coupon screen (one coupon, CU0005) opens meanwhile
        Backend.login("13800000002");
        couponPage(Robolectric.buildActivity(SelectCouponActivity.class).setup().get(), 0);
        // The first screen ends up with two coupons, so the second user's answer did not replace
        // its list.
        Backend.waitFor(() -> usable.getChildCount() == 2);
        usable.getChildAt(0).performClick();
        // The coupon it returns is the first user's CU0001, not the other user's CU0005.
        assertEquals("CU0001", ((Coupon) shadowOf(first).getResultIntent().getSerializableExtra("coupon")).getCouponUserCode());
    }

    @Test
    public void belowTheMinimumPriceTheOrderIsRefused() throws Exception {
        // One G1001 line at 3.50 is under the minimum order price of 20.
        cart("G1001", "1");
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class).setup().get();
        Backend.waitFor(() -> order.findViewById(R.id.order_comment_2).getVisibility() == View.VISIBLE);
        assertEquals("起送价￥20.00", text(order, R.id.order_comment_2));
        // Below the minimum the submit button is hidden and only the minimum-price notice shows.
        assertEquals(View.GONE, order.findViewById(R.id.order_comment).getVisibility());

        // Generating the order through the API directly is refused as well, with code 50000, so
        // the rule holds on the server and not only on the screen.
        JsonObject answer = Backend.call("/app/api/app/order/generate", "{\"addressCode\":\"A0001\",\"addressVersion\":\"1\","
                + "\"enterpriseCode\":\"\",\"orderItemGenerateDTOList\":[{\"commodityCode\":\"G1001\",\"count\":1}],"
                + "\"receiverName\":\"张三\",\"receiverPhone\":\"13800000001\"}", token);
        assertEquals(50000, answer.get("code").getAsInt());
        assertEquals("未达到起送价20元", answer.get("message").getAsString());
    }

    @Test
    public void anOutOfRangeAddressIsRefusedAndAnAddressIsEditedOrAdded() throws Exception {
        token = Backend.login("13800000001");
        AddressActivity address = Robolectric.buildActivity(AddressActivity.class, new Intent().putExtra("type", 1)).setup().get();
        ListView addresses = address.findViewById(R.id.address_lv);
        Backend.waitFor(() -> addresses.getChildCount() == 3);
        // Row 2 is outside the delivery range, so picking it only shows a toast and the screen
        // stays open.
        addresses.getChildAt(2).performClick();
        assertEquals("已超出配送范围", ShadowToast.getTextOfLatestToast());
        assertFalse(address.isFinishing());

        addresses.getChildAt(0).findViewById(R.id.item_compile).performClick();
        // The edit screen is built from the intent the edit button started, so it opens filled
        // with row 0's details.
        AddressAddActivity edit = Robolectric.buildActivity(AddressAddActivity.class, shadowOf(address).getNextStartedActivity()).setup().get();
        assertEquals("3号楼1201", text(edit, R.id.address_add_detail));
        ((TextView) edit.findViewById(R.id.address_add_name)).setText("张小三");
        edit.findViewById(R.id.address_add_save).performClick();
        Backend.waitFor(edit::isFinishing);
        // Reads back the first address of the "inside" list: only the name changed, place and
        // district stayed, and the version is now "2".
        JsonObject saved = Backend.call("/app/api/app/customer/address/list", null, token)
                .getAsJsonObject("data").getAsJsonArray("inside").get(0).getAsJsonObject();
        assertEquals("张小三", saved.get("receiverName").getAsString());
        assertEquals("五角场万达广场", saved.get("locationAddress").getAsString());
        assertEquals("杨浦区", saved.get("locationDistrict").getAsString());
        assertEquals("2", saved.get("version").getAsString());

        // a new address needs a place from the place search, which cannot be reached here
        address.findViewById(R.id.address_add_sv).performClick();
        // Name and phone alone are not enough: saving shows a toast asking for an address and the
        // screen stays open.
        AddressAddActivity add = Robolectric.buildActivity(AddressAddActivity.class, shadowOf(address).getNextStartedActivity()).setup().get();
        ((TextView) add.findViewById(R.id.address_add_name)).setText("王二");
        ((TextView) add.findViewById(R.id.address_add_tel)).setText("13800000009");
        add.findViewById(R.id.address_add_save).performClick();
        Backend.waitFor(() -> "请选择收货地址".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
    }

    @Test
    public void withoutACheckoutTheCouponScreenShowsTheUsersCouponsByUse() throws Exception {
        token = Backend.login("13800000001");
        // Without the "class" extra the screen lists all of the user's coupons, two on each page
        // as the titles count them.
        SelectCouponActivity coupon = Robolectric.buildActivity(SelectCouponActivity.class).setup().get();
        RecyclerView unusable = couponPage(coupon, 1);
        ViewPager pager = coupon.findViewById(R.id.coupon_vp);
        assertEquals("可用优惠券(2)", pager.getAdapter().getPageTitle(0));
        assertEquals("不可用优惠券(2)", pager.getAdapter().getPageTitle(1));
        Backend.waitFor(() -> unusable.getChildCount() == 2);
        // Each expiry text must hold year, month, day, hour and minute in the pattern matched.
        assertTrue(((TextView) unusable.getChildAt(1).findViewById(R.id.coupon_txt_2)).getText().toString()
                .matches("有效期至\\d{4}年\\d{2}月\\d{2} \\d{2}:\\d{2}"));
    }
}
