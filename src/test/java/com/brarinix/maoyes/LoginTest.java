/*
 * Tests RegisterActivity's phone-and-code login against the test server: sendCode() types the
 * phone, taps send and reads back the code the server recorded for that number, which the tests
 * then type correctly or wrongly. Success is checked by the result code and the stored settings.
 */
package com.brarinix.maoyes;

import android.app.Activity;
import android.widget.EditText;

import com.brarinix.maoyes.activity.RegisterActivity;
import com.brarinix.maoyes.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static final String PHONE = "13800000001";
    private RegisterActivity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private String sendCode() throws Exception {
        type(R.id.register_phone_et, PHONE);
        activity.findViewById(R.id.register_code_sv).performClick();
        // The send runs asynchronously; the test goes on once Backend.sms has a code for this
        // phone.
        Backend.waitFor(() -> Backend.sms(PHONE) != null);
        return Backend.sms(PHONE);
    }

    @Test
    public void goodCodeLogsInAndStoresTheToken() throws Exception {
        type(R.id.register_code_et, sendCode());
        activity.findViewById(R.id.register_login_sv).performClick();
        Backend.waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // A good login stores is_login, the user code U0001 for this phone and a non-empty access
        // token.
        assertTrue(SPUtils.get("is_login", false));
        assertEquals("U0001", SPUtils.get("userCode", ""));
        assertFalse(SPUtils.<String>get("accessToken", "").isEmpty());
    }

    @Test
    public void wrongCodeIsRefusedAndNothingIsStored() throws Exception {
        String code = sendCode();
        // Picks a code that always differs from the sent one.
        type(R.id.register_code_et, code.equals("000000") ? "111111" : "000000");
        activity.findViewById(R.id.register_login_sv).performClick();
        Backend.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(activity.isFinishing());
        // A refused code leaves is_login false and the token empty.
        assertFalse(SPUtils.get("is_login", false));
        assertEquals("", SPUtils.get("accessToken", ""));
    }

    @Test
    public void emptyPhoneIsRefusedBeforeAnyRequest() {
        // With no phone typed the tap is refused at once, so the toast is checked without waiting
        // for the server.
        activity.findViewById(R.id.register_code_sv).performClick();

        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
    }
}
