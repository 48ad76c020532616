/*
 * Robolectric tests of the mine tab and the user's own screens, run against a logged-in or
 * logged-out user from Backend.login. mineTab opens the main screen on that tab and waits for the
 * shown name; open taps an entry, checks which screen it started and builds that screen from the
 * same intent; answer hands a for-result screen's reply back to its caller, as the system would
 * when that screen finishes. Several tests confirm what a screen saved by reading it back from the
 * server with Backend.call or by building the screen anew. thePushSwitch tests read the push
 * channel's state through pushChannel.
 */
package com.brarinix.maoyes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.brarinix.maoyes.activity.HelpActivity;
import com.brarinix.maoyes.activity.MainActivity;
import com.brarinix.maoyes.activity.NickNameAcitivity;
import com.brarinix.maoyes.activity.PersonalDataAcitivity;
import com.brarinix.maoyes.activity.PickUpActivity;
import com.brarinix.maoyes.activity.RegisterActivity;
import com.brarinix.maoyes.activity.SettingActivity;
import com.brarinix.maoyes.activity.SexyActivity;
import com.brarinix.maoyes.utils.SPUtils;
import com.blankj.utilcode.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mine tab and the user's own screens: personal data, pick-up stations, settings and help.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * The phone number every logged-in test logs in with; the mine tab shows it again and, for
     * this user, the name "小猫".
     */
    private static final String PHONE = "13800000001";

    /**
     * utilcode's ActivityUtils (LoginUtils' way of opening screens) keeps the first Application it
     * saw; the test host makes a new one per test.
     */
    @Before
    public void application() {
        Utils.init(RuntimeEnvironment.getApplication());
    }

    /** Taps the view and lets the main looper run (ButterKnife takes one tap per looper turn). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The main screen on its mine tab, once the user's name is shown. */
    private static MainActivity mineTab(String name) throws Exception {
        // The tab is picked through the RadioGroup rather than a click, and its name view is
        // checked for null because the tab's views only exist once the tab is shown.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.main_tab_rg)).check(R.id.tab_mine);
        Backend.waitFor(() -> main.findViewById(R.id.mine_name_tv) != null && text(main, R.id.mine_name_tv).equals(name));
        return main;
    }

    /** Taps the view and opens the screen it started. */
    private static <T extends Activity> T open(View view, Class<T> screen) throws Exception {
        // Old starts are cleared first, so the intent read after the click is the one this tap
        // started, not one queued earlier by another view.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(view);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Answers what the screen sent back to the one that started it for a result. */
    private static void answer(Activity caller, Activity screen) {
        Intent sent = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).receiveResult(sent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void nickNameSexAndBirthdaySavedAreShownAgainAfterAReload() throws Exception {
        Backend.login(PHONE);
        MainActivity main = mineTab("小猫");
        PersonalDataAcitivity personal = open(main.findViewById(R.id.mine_personal_tv), PersonalDataAcitivity.class);
        Backend.waitFor(() -> text(personal, R.id.personal_nick_tv).equals("小猫"));
        assertEquals("男", text(personal, R.id.personal_sex_tv));

        NickNameAcitivity nick = open(personal.findViewById(R.id.personal_nick_ll), NickNameAcitivity.class);
        assertEquals("小猫", text(nick, R.id.nick_name_txt_2));
        ((EditText) nick.findViewById(R.id.nick_name_txt_2)).setText("猫耶用户");
        click(nick.findViewById(R.id.nick_name_submit_tv));
        // The nickname reaches the personal screen only through this result, so the nickname check
        // later in this test depends on this step coming before the screens that follow.
        answer(personal, nick);
        SexyActivity sexy = open(personal.findViewById(R.id.personal_sex_ll), SexyActivity.class);
        click(sexy.findViewById(R.id.sexy_check_2));
        click(sexy.findViewById(R.id.sexy_submit_tv));
        answer(personal, sexy);
        click(personal.findViewById(R.id.personal_birthday_ll));
        // the picker opens on today; its decide button is the second of the buttons' row
        ViewGroup buttons = (ViewGroup) ((ViewGroup) personal.getFragmentManager()
                .findFragmentByTag("DatePickerDialogFragment").getView()).getChildAt(0);
        click(buttons.getChildAt(1));
        // The expected date uses the device's default time zone, the same clock the picker opens
        // on, so a test running across midnight could see the two differ.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        Backend.waitFor(() -> text(personal, R.id.personal_birthday_tv).equals(today));
        assertEquals("猫耶用户", text(personal, R.id.personal_nick_tv));
        assertEquals("女", text(personal, R.id.personal_sex_tv));

        // A newly built screen shows the saved nickname, sex and birthday, so they are kept beyond
        // the screens that set them.
        PersonalDataAcitivity again = Robolectric.buildActivity(PersonalDataAcitivity.class).setup().get();
        Backend.waitFor(() -> text(again, R.id.personal_nick_tv).equals("猫耶用户"));
        assertEquals("女", text(again, R.id.personal_sex_tv));
        assertEquals(today, text(again, R.id.personal_birthday_tv));
    }

    @Test
    public void anEmptyNickNameIsRefusedAndTheScreenStays() throws Exception {
        Backend.login(PHONE);
        NickNameAcitivity nick = Robolectric.buildActivity(NickNameAcitivity.class).setup().get();
        // Submitting with the field left empty is refused: a toast asks for a length of 1 to 15,
        // and the screen does not finish.
        click(nick.findViewById(R.id.nick_name_submit_tv));

        assertEquals("请输入昵称长度1-15", ShadowToast.getTextOfLatestToast());
        assertFalse(nick.isFinishing());
    }

    @Test
    public void aNickNameWithQuotesReachesTheServerWhole() throws Exception {
        String token = Backend.login(PHONE);
        NickNameAcitivity nick = Robolectric.buildActivity(NickNameAcitivity.class).setup().get();
        ((EditText) nick.findViewById(R.id.nick_name_txt_2)).setText("猫耶\"用户\"");
        click(nick.findViewById(R.id.nick_name_submit_tv));

        // Reads the user's base info straight from the server with the login token, so the quotes
        // are checked in the stored value rather than on any screen.
        Backend.waitFor(() -> Backend.call("/app/api/app/customer/base-info", null, token)
                .getAsJsonObject("data").get("nickName").getAsString().equals("猫耶\"用户\""));
    }

    @Test
    public void aStationChosenBecomesTheDefaultAndShowsOnTheMineTab() throws Exception {
        String token = Backend.login(PHONE);
        MainActivity main = mineTab("小猫");
        assertEquals("请选择提货站", text(main, R.id.mine_pickup_tv));
        PickUpActivity pickUp = open(main.findViewById(R.id.mine_pickup_ll), PickUpActivity.class);
        RecyclerView list = pickUp.findViewById(R.id.pickup_rv);
        // Four stations are listed before the search; the keyword, found only in one station's
        // address, cuts the list to a single row.
        Backend.waitFor(() -> list.getChildCount() == 4);

        // the keyword is found in the address
        EditText search = pickUp.findViewById(R.id.pick_up_search);
        search.setText("漕溪");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.waitFor(() -> list.getChildCount() == 1);
        click(list.getChildAt(0));

        assertEquals("徐家汇提货站", text(pickUp, R.id.pickup_tv));
        // Choosing the row updates both the pick-up screen's own label and the mine tab's, and the
        // server's default station below.
        assertEquals("徐家汇提货站", text(main, R.id.mine_pickup_tv));
        Backend.waitFor(() -> Backend.call("/app/api/app/pickStation/getMyDefault", null, token)
                .toString().contains("徐家汇提货站"));
        PickUpActivity again = Robolectric.buildActivity(PickUpActivity.class).setup().get();
        Backend.waitFor(() -> text(again, R.id.pickup_tv).equals("徐家汇提货站"));
    }

    @Test
    public void logoutClearsTheLoginAndTheMineTabShowsTheLoginEntry() throws Exception {
        Backend.login(PHONE);
        MainActivity main = mineTab("小猫");
        assertEquals(PHONE, text(main, R.id.mine_phone_tv));
        SettingActivity setting = open(main.findViewById(R.id.mine_setting_tv), SettingActivity.class);
        click(setting.findViewById(R.id.setting_logout_tv));
        // Logout only happens once the dialog's positive button is tapped; the setting screen then
        // finishes and the stored login flag and token are cleared.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        assertTrue(setting.isFinishing());
        assertFalse(SPUtils.get("is_login", false));
        assertEquals("", SPUtils.get("accessToken", ""));
        assertEquals("登录/注册", text(main, R.id.mine_name_tv));
        assertEquals("", text(main, R.id.mine_phone_tv));
        open(main.findViewById(R.id.mine_user_ll), RegisterActivity.class);
    }

    /**
     * The one-element array lets the anonymous callback hand its answer out; onFailed leaves it
     * null, so the wait below ends only through onSuccess.
     */
    private static String pushChannel() throws Exception {
        String[] status = new String[1];
        PushServiceFactory.getCloudPushService().checkPushChannelStatus(new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                status[0] = s;
            }

            @Override
            public void onFailed(String s, String s1) {
            }
        });
        Backend.waitFor(() -> status[0] != null);
        return status[0];
    }

    @Test
    public void thePushSwitchTurnsTheChannelOffAndOn() throws Exception {
        Backend.login(PHONE);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        CheckBox box = setting.findViewById(R.id.push_box);

        // the box starts off where the host reports notifications as not allowed, on otherwise
        for (int i = 0; i < 3; i++) {
            // Each click flips the box, and three clicks leave it opposite to where it started, so
            // both states are checked whichever one the host starts in.
            click(box);
            assertEquals(box.isChecked() ? "on" : "off", pushChannel());
            // The default passed to SPUtils.get is the opposite of the box, so a missing pushBox
            // entry fails the check instead of passing by chance.
            assertEquals(box.isChecked(), SPUtils.get("pushBox", !box.isChecked()));
        }
    }

    @Test
    public void thePushSwitchAsksForALoginFirst() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        CheckBox box = setting.findViewById(R.id.push_box);
        boolean before = box.isChecked();
        shadowOf(setting).clearNextStartedActivities();
        // Logged out, the click leaves the box as it was, shows the login toast and starts the
        // login screen, and the channel stays on.
        click(box);

        assertEquals(before, box.isChecked());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(RegisterActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertEquals("on", pushChannel());
    }

    @Test
    public void helpShowsTheServersText() throws Exception {
        // The logged-out name is awaited, since no login is made here and help needs none.
        MainActivity main = mineTab("登录/注册");
        HelpActivity help = open(main.findViewById(R.id.mine_help_tv), HelpActivity.class);
        WebView web = help.findViewById(R.id.help_txt);
        Backend.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);

        // The help text is fetched for enterprise E1001 and type 1 without a token, matching what
        // the screen loads for a logged-out user.
        String content = Backend.call("/app/api/app/editor/detail?enterpriseCode=E1001&type=1", null, null)
                .getAsJsonObject("data").get("content").getAsString();
        assertTrue(content.contains("style=\"color:#666666\""));
        // The web view is given the server's content unchanged, style attributes included, with a
        // script appended right after it.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.startsWith(content + "<script"));
    }
}
