/*
 * Drives the home tab, the message list and the location lookup against the test server, with
 * login and stored settings set through Backend and SPUtils before a screen is built. home()
 * builds the main screen and waits for the guess-you-like list's adapter, and texts() reads one
 * text view from each shown row, so checks compare lists of names. Location permissions are
 * granted through the shadow application, and ShanghaiGeocoder answers geocoder lookups in the
 * test that needs a city. Screens the main screen starts are built from the intents it recorded.
 */
package com.brarinix.maoyes;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarinix.maoyes.activity.MainActivity;
import com.brarinix.maoyes.activity.MessageActivity;
import com.brarinix.maoyes.activity.OrderDetailActivity;
import com.brarinix.maoyes.activity.RegisterActivity;
import com.brarinix.maoyes.activity.SelectCouponActivity;
import com.brarinix.maoyes.utils.EventBusHelper;
import com.brarinix.maoyes.utils.EventMessage;
import com.brarinix.maoyes.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab: recipes by meal time, guess-you-like, the unread badge and the messages; the
 * enterprise from the location.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static MainActivity home() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A set adapter is the point at which the tests treat the home as loaded.
        Backend.waitFor(() -> ((RecyclerView) activity.findViewById(R.id.main_guess_rv)).getAdapter() != null);
        return activity;
    }

    /** The texts of the view textId in the shown rows of a list. */
    private static List<String> texts(View list, int textId) {
        List<String> texts = new ArrayList<>();
        // Reads the child views, which are the rows laid out now, not every item of the adapter.
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            texts.add(((TextView) ((ViewGroup) list).getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    @Test
    public void homeShowsTheEnterprisesRecipesOfAMealTime() throws Exception {
        MainActivity activity = home();
        View row = activity.findViewById(R.id.main_tab_rv);
        // The tab strip is the first child of main_tab; its child 1 is the second meal time.
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.main_tab)).getChildAt(0);

        // The second tab lists two recipes, and btn_2 then changes the same row to a list of one.
        strip.getChildAt(1).performClick();
        Backend.waitFor(() -> texts(row, R.id.mian_eat_name).equals(Arrays.asList("番茄炒蛋", "菠菜蛋花汤")));
        activity.findViewById(R.id.btn_2).performClick();
        Backend.waitFor(() -> texts(row, R.id.mian_eat_name).equals(Arrays.asList("红烧肉")));
        // guess you like: the enterprise's most visited recipes; no location, so no enterprise was looked up
        assertEquals("胡萝卜排骨汤", texts(activity.findViewById(R.id.main_guess_rv), R.id.main_guess_name).get(0));
        // Both location permissions are requested, fine before coarse, and the enterprise code
        // stays empty.
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertEquals("", SPUtils.get("enterpriseCode", ""));
    }

    @Test
    public void aRecipeWithoutThumbnailsIsListedWithoutAPicture() throws Exception {
        // The enterprise is stored before the screen is built, so the home loads E1003's recipes.
        SPUtils.put("enterpriseCode", "E1003");
        MainActivity activity = home();
        View row = activity.findViewById(R.id.main_tab_rv);

        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.main_tab)).getChildAt(0)).getChildAt(1).performClick();
        // Its one recipe has no thumbnails and is still listed.
        Backend.waitFor(() -> texts(row, R.id.mian_eat_name).equals(Arrays.asList("凉拌黄瓜")));
    }

    @Test
    public void aRecipeTappedWhileTheHomeReloadsOpensNothing() throws Exception {
        // allowed already, so the only screen that can open is the tapped recipe's
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity activity = home();
        RecyclerView guess = activity.findViewById(R.id.main_guess_rv);
        Backend.waitFor(() -> guess.getChildCount() > 0);

        // Event 10024 makes the home reload; the row tapped right after belongs to the list being
        // replaced, and no screen may start from it.
        EventBusHelper.post(new EventMessage<>(10024));
        guess.getChildAt(0).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void markingAMessageReadChangesTheRowAndTheBadge() throws Exception {
        Backend.login("13800000001");
        MainActivity activity = home();
        TextView badge = activity.findViewById(R.id.message_count);
        // U0001's seeded messages give an unread count of 2.
        Backend.waitFor(() -> badge.getText().toString().equals("2"));

        activity.findViewById(R.id.message_cl).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // The message screen is built from the intent the message entry started.
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, opened).setup().get();
        ViewGroup list = messages.findViewById(R.id.message_rv);
        Backend.waitFor(() -> list.getChildCount() == 3);
        View first = list.getChildAt(0);
        assertEquals("欢迎来到猫耶，新鲜食材当天送达", ((TextView) first.findViewById(R.id.msg_title)).getText().toString());
        // The first message shows its msg_iamge view while unread.
        assertEquals(View.VISIBLE, first.findViewById(R.id.msg_iamge).getVisibility());

        first.performClick();
        // Tapping the message marks it read on the server, which lowers the main screen's badge
        // from 2 to 1 and hides the row's view.
        Backend.waitFor(() -> badge.getText().toString().equals("1"));
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.msg_iamge).getVisibility());
        // The server's own unread count agrees with the badge.
        assertEquals(1, Backend.call("/app/api/app/msg/getTodoCount", null, SPUtils.get("accessToken", "")).get("data").getAsInt());
    }

    @Test
    public void aCouponMessageOpensTheCouponsAndAnOrderMessageItsOrder() throws Exception {
        Backend.login("13800000001");
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        ViewGroup list = messages.findViewById(R.id.message_rv);
        Backend.waitFor(() -> list.getChildCount() == 3);

        // Row 1 is an order message and row 2 a coupon message, as the screens they open show.
        list.getChildAt(1).performClick();
        // The screen may start after the click returns, so the test waits with peek, which leaves
        // the intent in place for the get that follows.
        Backend.waitFor(() -> shadowOf(messages).peekNextStartedActivity() != null);
        Intent order = shadowOf(messages).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("O1001", order.getStringExtra("orderCode"));
        list.getChildAt(2).performClick();
        Backend.waitFor(() -> shadowOf(messages).peekNextStartedActivity() != null);
        assertEquals(SelectCouponActivity.class.getName(), shadowOf(messages).getNextStartedActivity().getComponent().getClassName());
    }

    /** The device's geocoder, which places every location in one city. */
    @Implements(Geocoder.class)
    public static class ShanghaiGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setLocality("上海市");
            return Collections.singletonList(address);
        }
    }

    @Test
    @Config(shadows = ShanghaiGeocoder.class)
    public void aStoredLocationGivesTheNearestEnterprisesCodeAndTheMallItsCity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location xujiahui = new Location(LocationManager.GPS_PROVIDER);
        xujiahui.setLongitude(121.44);
        xujiahui.setLatitude(31.19);
        // The last known GPS location is at 121.44 E, 31.19 N; with permission granted the home
        // looks up the nearest enterprise from it.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, xujiahui);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // E1002 is the enterprise the server gives for this location, stored in settings.
        Backend.waitFor(() -> "E1002".equals(SPUtils.get("enterpriseCode", "")));
        // the home reloads (10024) with the enterprise's recipes
        View guess = activity.findViewById(R.id.main_guess_rv);
        Backend.waitFor(() -> texts(guess, R.id.main_guess_name).equals(Arrays.asList("清炒小白菜")));
        activity.findViewById(R.id.tab_mall).performClick();
        // Idles the main looper so the work queued by the mall tab's click runs before the city is
        // awaited.
        shadowOf(Looper.getMainLooper()).idle();
        Backend.waitFor(() -> "上海市".equals(((TextView) activity.findViewById(R.id.city_top_tv)).getText().toString()));
    }

    @Test
    public void aNewUsersMessagesSayThereAreNone() throws Exception {
        // A number with no seeded messages.
        Backend.login("13800000099");
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        Backend.waitFor(() -> messages.findViewById(R.id.error_title) != null);

        // The no-data page is two levels above error_title, and its second child holds the text.
        ViewGroup page = (ViewGroup) messages.findViewById(R.id.error_title).getParent().getParent();
        assertEquals("暂无数据", ((TextView) page.getChildAt(1)).getText().toString());
        // An empty list is not reported with a toast.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void loggedOutTheMessageEntryOpensLogin() throws Exception {
        // No login in this test, so the message entry opens the login screen and no badge is
        // shown.
        MainActivity activity = home();
        activity.findViewById(R.id.message_cl).performClick();

        assertEquals(RegisterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.findViewById(R.id.message_count).getVisibility() != View.VISIBLE);
    }
}
