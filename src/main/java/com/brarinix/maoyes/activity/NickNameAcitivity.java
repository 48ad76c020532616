/*
 * Lets the user edit a nickname prefilled from the launching intent's "nickName" extra and checks
 * its length on submit. A valid name is posted to the customer base-info update endpoint with the
 * stored access token and handed back to the caller as the activity result. The submit handler
 * writes the text into strEdit before calling updata(), which reads it, so that order must hold.
 */
package com.brarinix.maoyes.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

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
import com.brarinix.maoyes.utils.ToastUtil;

import okhttp3.RequestBody;

public class NickNameAcitivity extends MyActivity {
    @BindView(R.id.nick_name_txt_2)
    EditText nickNameEv;
    /**
     * Shared between the submit handler and updata(); it only holds the submitted text once
     * onViewClicked has run.
     */
    String strEdit = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nick_name;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.nick_name_title;
    }

    @Override
    protected void initView() {
        nickNameEv.setText(getIntent().getStringExtra("nickName"));

    }


    @OnClick(R.id.nick_name_submit_tv)
    public void onViewClicked(View view) {
        strEdit = String.valueOf(nickNameEv.getText());
        Log.d("------------", strEdit);
        // length() counts UTF-16 chars, so "" and a 16-char name are both rejected while 1 to 15
        // chars pass; whitespace-only text is accepted.
        if (strEdit.length() > 15 || strEdit.equals("")) {
            ToastUtil.show(NickNameAcitivity.this, "请输入昵称长度1-15");
        } else {
            updata();
            // The result and finish() follow the post call directly and do not depend on its
            // callback, so the caller gets the new name even if the server later reports an error.
            Intent i = new Intent();
            i.putExtra("nickName", strEdit);
            setResult(RESULT_OK, i);
            finish();
        }
    }

    public void updata() {
        RequestBody requestBody = StrUtil.getRequestBody("nickName", strEdit);
        //请求头
        HttpHeaders headers = new HttpHeaders();
        //需要添加header
        headers.put("accessToken", SPUtils.get("accessToken", ""));
        HttpLoader.post(HttpLoader.BASE_URL_3 + "/api/app/customer/base-info/update", headers, requestBody, BaseBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int requestCode) {
                BaseBean bean = (BaseBean) response;
                // Only non-success codes give feedback; a successful update is silent.
                if (bean.getCode() != ErrorUtils.SUCCES) {
                    ErrorUtils.showError(bean.getCode(), bean.getMessage());
                }
            }

            @Override
            public void onError(String errorMsg) {
                ErrorUtils.showError(errorMsg);
            }

        },11111);
    }
}
