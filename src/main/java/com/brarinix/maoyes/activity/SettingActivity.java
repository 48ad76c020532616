/*
 * Runs the settings screen. initView fills in the login row label, the push checkbox and the
 * version text once, and every tap on a bound row reaches onViewClicked, which switches on the
 * view id. The push choice is saved under the "pushBox" preference and passed to the cloud push
 * service channel. The login row either asks to log out through a confirm dialog or opens the
 * register screen. getLayoutId and getTitleBarId give the MyActivity base its layout and title bar
 * ids.
 */
package com.brarinix.maoyes.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.brarinix.maoyes.R;
import com.brarinix.maoyes.common.MyActivity;
import com.brarinix.maoyes.utils.LoginUtils;
import com.brarinix.maoyes.utils.NotificationUtil;
import com.brarinix.maoyes.utils.SPUtils;
import com.brarinix.maoyes.utils.ToastUtil;
import com.brarinix.maoyes.view.ShowIOSDialog;

public class SettingActivity extends MyActivity {

    @BindView(R.id.setting_logout_tv)
    TextView logoutTv;
    @BindView(R.id.push_box)
    CheckBox pushBox;
    @BindView(R.id.version_tv)
    TextView versionTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        // Reads the saved "is_login" flag, which is false when absent, to show either the log-out
        // text or the log-in text.
        logoutTv.setText(SPUtils.get("is_login", false) ? "退出登录" : "登录");
        // The box is ticked only when system notifications are allowed for the app and the saved
        // "pushBox" choice is on (it defaults to true); with notifications off it always shows
        // unticked, whatever was saved.
        if (NotificationUtil.isNotifyEnabled(this)) {
            if (SPUtils.get("pushBox", true)) {
                pushBox.setChecked(true);
            } else {
                pushBox.setChecked(false);
            }
        } else pushBox.setChecked(false);
        versionTv.setText("V1.1");
    }

    @OnClick({R.id.setting_logout_tv, R.id.push_box, R.id.setting_firm_tv,R.id.user_agreement,R.id.privacy_agreement,
            R.id.var_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.privacy_agreement:
                startActivity(PrivacyActivity.class);
                break;
            case R.id.push_box:
                if (LoginUtils.iSLogin()) {
                    // By the time this runs the CheckBox has already toggled itself, so isChecked
                    // is the new state the user asked for; it goes to the push service and is
                    // saved so initView restores it next time.
                    if (pushBox.isChecked()) {
                        PushServiceFactory.getCloudPushService().turnOnPushChannel(callback);
                        SPUtils.put("pushBox", true);
                    } else {
                        PushServiceFactory.getCloudPushService().turnOffPushChannel(callback);
                        SPUtils.put("pushBox", false);
                    }
                } else {
                    ToastUtil.show("请先登录");
                    // With no login the tap is undone by flipping the box back to its state before
                    // the click, and then registration opens.
                    pushBox.setChecked(!pushBox.isChecked());
                    startActivity(RegisterActivity.class);
                }
                break;
            case R.id.var_ll:
                ToastUtil.show(getContext(), "当前版本： V1.1" );
                break;
            case R.id.setting_firm_tv:
                startActivity(FirmActivity.class);
                break;
            case R.id.user_agreement:
                startActivity(UserAgreementAcitivty.class);
                break;
            case R.id.setting_logout_tv:
                // Uses the same "is_login" flag that chose the label in initView, so the action
                // matches the text shown.
                if (SPUtils.get("is_login", false)) {
                    new ShowIOSDialog().show(this, 1, "退出登录吗?", new ShowIOSDialog.OnBottomClickListener() {
                        @Override
                        public void positive() {
                            // On confirm the session is cleared and settings closes; the negative
                            // button does nothing and leaves the dialog's outcome without effect.
                            LoginUtils.logout();
                            finish();
                        }

                        @Override
                        public void negative() {

                        }
                    });
                } else {
                    // When not logged in the row acts as a login entry: registration opens and
                    // this screen is finished.
                    startActivity(RegisterActivity.class);
                    finish();
                }
                break;
        }
    }

    /**
     * Both turnOn and turnOff share this callback; its handlers are empty, so a push service
     * failure is not shown and the checkbox and saved preference stay as set.
     */
    CommonCallback callback = new CommonCallback() {
        @Override
        public void onSuccess(String s) {

        }

        @Override
        public void onFailed(String s, String s1) {

        }
    };

    @Override
    protected int getTitleBarId() {
        return R.id.setting_title;
    }

}
