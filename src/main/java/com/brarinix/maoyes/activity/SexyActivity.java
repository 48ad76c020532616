/*
 * Lets the user pick one of two sex options and saves it. initView ticks a box from the "sex"
 * extra, and onViewClicked keeps the two checkboxes mutually exclusive. On submit, the choice goes
 * into the sex field, is sent to the server by updata, and is returned to the caller. The request
 * is asynchronous, so the result is set and the screen finishes before the server replies.
 */
package com.brarinix.maoyes.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpHeaders;
import com.brarinix.maoyes.R;
import com.brarinix.maoyes.bean.BaseBean;
import com.brarinix.maoyes.common.MyActivity;
import com.brarinix.maoyes.interfaces.IResponse;
import com.brarinix.maoyes.net.HttpLoader;
import com.brarinix.maoyes.utils.ErrorUtils;
import com.brarinix.maoyes.utils.SPUtils;
import com.brarinix.maoyes.utils.StrUtil;

import okhttp3.RequestBody;

public class SexyActivity extends MyActivity {

    @BindView(R.id.sexy_check)
    CheckBox maleCb;
    @BindView(R.id.sexy_check_2)
    CheckBox femaleCb;
    /**
     * Holds the submitted value, 0 for the first box and 1 for the second; updata reads it, so it
     * must be set before that call.
     */
    int sex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sexy;
    }

    @Override
    protected void initView() {
        // A missing extra reads as 0, so the first box is ticked by default; any non-zero value,
        // such as 1 or 2, ticks the second.
        int sex = getIntent().getIntExtra("sex", 0);
        if (sex == 0) {
            maleCb.setChecked(true);
            femaleCb.setChecked(false);
        } else {
            femaleCb.setChecked(true);
            maleCb.setChecked(false);
        }
    }

    @OnClick({R.id.sexy_submit_tv, R.id.sexy_check, R.id.sexy_check_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sexy_submit_tv:
                // If the first box is not ticked the value sent is 1.
                if (maleCb.isChecked()) {
                    sex = 0;
                } else {
                    sex = 1;
                }
                updata();
                Intent intent = new Intent();
                intent.putExtra("sex", sex);
                // Result code 1, not RESULT_OK, carries the choice back in the "sex" extra.
                setResult(1, intent);
                finish();
                break;
            case R.id.sexy_check:
                // The tap toggles the box first, so it is forced back to ticked here; tapping the
                // already ticked box still leaves exactly one box ticked.
                maleCb.setChecked(true);
                femaleCb.setChecked(false);
                break;
            case R.id.sexy_check_2:
                femaleCb.setChecked(true);
                maleCb.setChecked(false);
                break;
        }
    }

    @Override
    protected int getTitleBarId() {
        return R.id.sexy_title;
    }

    public void updata() {
        // The body carries only the sex value, and the header carries the saved access token,
        // which is an empty string when none is stored.
        RequestBody body = StrUtil.getRequestBody("sex", sex);
        HttpHeaders headers = new HttpHeaders();
        headers.put("accessToken", SPUtils.get("accessToken", ""));
        HttpLoader.post(HttpLoader.BASE_URL_3 + "/api/app/customer/base-info/update", headers, body, BaseBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int requestCode) {
                BaseBean base = (BaseBean) response;
                Log.d("---------", "设置性别：" + base.getCode());
                // Any code other than ErrorUtils.SUCCES is shown as an error; success is only
                // logged.
                if (base.getCode() != ErrorUtils.SUCCES) {
                    ErrorUtils.showError(base.getCode(), base.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                ErrorUtils.showError(message);
            }
        }, 11111);
    }
}
