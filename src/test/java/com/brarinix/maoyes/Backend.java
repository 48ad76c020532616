package com.brarinix.maoyes;

import android.os.Looper;

import com.brarinix.maoyes.utils.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: talks to the stand-in server that BackendListener started, and lets the app's
 * main looper run while a test waits for an answer.
 */
public final class Backend {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private Backend() {
    }

    public static String url() {
        // Null until BackendListener.testRunStarted has set it, so calls before the run starts
        // build a broken URL.
        return System.getProperty("maoyes.server");
    }

    /** Calls the server and returns the answer's envelope. */
    public static JsonObject call(String path, String json, String token) throws IOException {
        Request.Builder request = new Request.Builder().url(url() + path);
        if (token != null) {
            request.header("accessToken", token);
        }
        if (json != null) {
            // Without a body OkHttp sends a GET, which the list and test routes use.
            request.post(RequestBody.create(MediaType.parse("application/json"), json));
        }
        // Blocks the calling thread; the answer must be a JSON object, or parsing throws.
        return JsonParser.parseString(CLIENT.newCall(request.build()).execute().body().string()).getAsJsonObject();
    }

    /** The SMS code the server last sent to the phone, or null. */
    public static String sms(String phone) throws IOException {
        JsonObject answer = call("/__test/sms?phone=" + phone, null, null);
        // A missing data field gives null; data holding JSON null would throw in getAsString.
        return answer.has("data") ? answer.get("data").getAsString() : null;
    }

    /** Logs the phone in at the server and stores the login keys the way the login screen does. */
    public static String login(String phone) throws IOException {
        // The code has to be sent first, or sms() finds nothing to read back.
        call("/app/api/app/customer/verification-code/send", "{\"mobilePhone\":\"" + phone + "\"}", null);
        JsonObject data = call("/app/api/app/customer/login",
                "{\"mobilePhone\":\"" + phone + "\",\"verificationCode\":\"" + sms(phone) + "\"}", null).getAsJsonObject("data");
        SPUtils.put("is_login", true);
        SPUtils.put("phone", phone);
        SPUtils.put("accessToken", data.get("accessToken").getAsString());
        SPUtils.put("userCode", data.get("userCode").getAsString());
        return data.get("accessToken").getAsString();
    }

    /**
     * Runs the main looper until the condition holds; fails after twenty seconds. The condition is
     * asked right before each run, so what it does comes before the app handles the answers that
     * arrived meanwhile.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Wall-clock deadline: twenty seconds of real time, however many passes that takes.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                // fail throws, which ends the loop.
                fail("timed out waiting");
            }
            // Runs whatever the network threads posted; the short sleep gives them time to deliver
            // between passes.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
