/*
 * Validates the phone number before either network call. The code button asks the server to send
 * an SMS, and the countdown starts only when the server accepts. The login button posts phone and
 * code. A successful login writes the login flag, phone, access token and user code to
 * preferences, binds a push alias built from the user code, announces the login change, then
 * finishes with RESULT_OK.
 */
package com.brarinix.maoyes.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.brarinix.maoyes.R;
import com.brarinix.maoyes.bean.BaseBean;
import com.brarinix.maoyes.bean.LoginBean;
import com.brarinix.maoyes.common.MyActivity;
import com.brarinix.maoyes.interfaces.IResponse;
import com.brarinix.maoyes.net.HttpLoader;
import com.brarinix.maoyes.net.Request;
import com.brarinix.maoyes.utils.CountDownTimerUtils;
import com.brarinix.maoyes.utils.ErrorUtils;
import com.brarinix.maoyes.utils.LoginUtils;
import com.brarinix.maoyes.utils.SPUtils;
import com.brarinix.maoyes.utils.StrUtil;
import com.brarinix.maoyes.utils.ToastUtil;

import leifu.shapelibrary.ShapeView;

/**
 * Login with a phone number and an SMS code. On success the login keys are stored, the other
 * screens are told to refresh, and the caller gets RESULT_OK.
 */
public class RegisterActivity extends MyActivity implements View.OnClickListener {
    private EditText phoneEt;
    private EditText codeEt;
    /**
     * Created once in initView, started only after a successful send, and cancelled in onDestroy.
     */
    private CountDownTimerUtils countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.register_title;
    }

    @Override
    protected void initView() {
        phoneEt = findViewById(R.id.register_phone_et);
        codeEt = findViewById(R.id.register_code_et);
        ShapeView codeSv = findViewById(R.id.register_code_sv);
        // Runs 60000 ms in total with a 1000 ms tick, and is given the code button itself.
        countDownTimer = new CountDownTimerUtils(codeSv, 60000, 1000);
        codeSv.setOnClickListener(this);
        findViewById(R.id.register_login_sv).setOnClickListener(this);
        findViewById(R.id.register_agreement_tv).setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_code_sv:
                sendCode();
                break;
            case R.id.register_login_sv:
                login();
                break;
            case R.id.register_agreement_tv:
                startActivity(UserAgreementAcitivty.class);
                break;
        }
    }

    /**
     * @return the phone number typed, or null after telling the user what is wrong with it
     */
    private String phone() {
        // Trimmed, so a number typed with surrounding spaces can still pass.
        String phone = phoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(this, "请输入手机号");
            return null;
        }
        // Empty input is reported first, so only a non-empty number reaches the format check.
        if (!StrUtil.isChinaPhoneLegal(phone)) {
            ToastUtil.show(this, "请输入正确的手机号");
            return null;
        }
        return phone;
    }

    private void sendCode() {
        String phone = phone();
        if (phone == null) {
            return;
        }
        // The body carries only the phone; the trailing 0 is passed through as the request code.
        HttpLoader.post(Request.Url.VERIFICATION, this, StrUtil.getRequestBody(Request.Params.PHONE, phone), BaseBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int requestCode) {
                BaseBean bean = (BaseBean) response;
                if (bean.getCode() == ErrorUtils.SUCCES) {
                    // On a failed send the countdown is not started and only the error is shown.
                    countDownTimer.start();
                    ToastUtil.show("验证码已发送");
                } else {
                    ErrorUtils.showError(bean.getCode(), bean.getMessage());
                }
            }

            @Override
            public void onError(String errorMsg) {
                ErrorUtils.showError(errorMsg);
            }
        }, 0);
    }

    private void login() {
        // Final because the login callback stores it after the response arrives.
        final String phone = phone();
        if (phone == null) {
            return;
        }
        String code = codeEt.getText().toString().trim();
        // Only emptiness is checked here; the server judges the code itself.
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show(this, "请输入验证码");
            return;
        }
        HttpLoader.post(Request.Url.LOGIN, this, StrUtil.getRequestBody(Request.Params.PHONE, phone, Request.Params.CODE, code), LoginBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int requestCode) {
                LoginBean bean = (LoginBean) response;
                if (bean.getCode() != ErrorUtils.SUCCES) {
                    ErrorUtils.showError(bean.getCode(), bean.getMessage());
                    return;
                }
                // These keys are written before LoginUtils.tellLoginChanged runs, so anything it
                // sets off can already read the new values.
                SPUtils.put("is_login", true);
                SPUtils.put("phone", phone);
                SPUtils.put("accessToken", bean.getData().getAccessToken());
                SPUtils.put("userCode", bean.getData().getUserCode());
                // Both callbacks are empty, so the alias result does not affect the rest of the
                // login.
                PushServiceFactory.getCloudPushService().addAlias("MAOYES_MSG_ALIAS_" + bean.getData().getUserCode(), new CommonCallback() {
                    @Override
                    public void onSuccess(String s) {
                    }

                    @Override
                    public void onFailed(String s, String s1) {
                    }
                });
                LoginUtils.tellLoginChanged();
                // RESULT_OK is set only on this path; leaving any other way gives the caller no OK
                // result from here.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(String errorMsg) {
                ErrorUtils.showError(errorMsg);
            }
        }, 0);
    }
}
