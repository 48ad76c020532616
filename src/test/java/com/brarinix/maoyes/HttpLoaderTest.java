/*
 * Calls HttpLoader directly and records what its callback receives: onSuccess adds the response
 * and then the request code, onError adds the message, so answers.get(0) and get(1) show which
 * path ran. One test sends a login the server refuses, the other targets a port where no server
 * answers.
 */
package com.brarinix.maoyes;

import com.brarinix.maoyes.bean.BaseBean;
import com.brarinix.maoyes.interfaces.IResponse;
import com.brarinix.maoyes.net.HttpLoader;
import com.brarinix.maoyes.net.Request;
import com.brarinix.maoyes.utils.StrUtil;
import com.lzy.okgo.model.HttpHeaders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HttpLoaderTest {
    private final List<Object> answers = new ArrayList<>();

    private final HttpLoader.HttpEntityCallback callback = new HttpLoader.HttpEntityCallback() {
        @Override
        public void onSuccess(IResponse response, int requestCode) {
            answers.add(response);
            answers.add(requestCode);
        }

        @Override
        public void onError(String errorMsg) {
            answers.add(errorMsg);
        }
    };

    @Test
    public void refusedAnswerReachesOnSuccessWithItsCodeAndTheRequestCode() throws Exception {
        // Code "1" is a wrong verification code, so the server answers with code 50000 and a
        // message, yet the callback path is onSuccess with request code 3001.
        HttpLoader.post(Request.Url.LOGIN, new HttpHeaders(), StrUtil.getRequestBody(Request.Params.PHONE, "13800000001", Request.Params.CODE, "1"),
                BaseBean.class, callback, 3001);
        Backend.waitFor(() -> !answers.isEmpty());

        BaseBean bean = (BaseBean) answers.get(0);
        assertEquals(50000, bean.getCode());
        assertEquals("验证码错误", bean.getMessage());
        assertEquals(3001, answers.get(1));
    }

    @Test
    public void unreachableServerReachesOnError() throws Exception {
        // No server answers on port 1 of the local host, so the request fails and onError gets the
        // network message.
        HttpLoader.get("http://127.0.0.1:1/app/api/app/msg/getTodoCount", new HttpHeaders(), BaseBean.class, callback);
        Backend.waitFor(() -> !answers.isEmpty());

        assertEquals("网络连接失败，请检查网络", answers.get(0));
    }
}
