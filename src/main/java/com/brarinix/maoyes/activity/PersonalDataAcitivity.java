/*
 * Loads the user's base info with the stored access token and fills the three rows. Tapping a row
 * either launches an editor screen for a result (nickname, sex) or opens a date picker, whose
 * choice is posted to the update endpoint and shown only once the server accepts it. The nickName
 * and sex fields hold the latest values, so they can be handed to the editors and refreshed from
 * their results. Leaving the screen broadcasts an event.
 */
package com.brarinix.maoyes.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brarinix.maoyes.R;
import com.brarinix.maoyes.bean.BaseBean;
import com.brarinix.maoyes.bean.BaseInfoBean;
import com.brarinix.maoyes.common.MyActivity;
import com.brarinix.maoyes.interfaces.IResponse;
import com.brarinix.maoyes.net.HttpLoader;
import com.brarinix.maoyes.utils.ErrorUtils;
import com.brarinix.maoyes.utils.EventBusHelper;
import com.brarinix.maoyes.utils.EventMessage;
import com.brarinix.maoyes.utils.SPUtils;
import com.brarinix.maoyes.utils.StrUtil;
import com.brarinix.maoyes.view.MyDatePickerDialogFragment;
import com.brarinix.maoyes.utils.EventCode;
import com.lzy.okgo.model.HttpHeaders;
import com.ycuwq.datepicker.date.DatePickerDialogFragment;

import java.util.Locale;

/**
 * The user's nickname, sex and birthday. Nickname and sex are edited (and saved) by their own
 * screens, which hand the new value back; the birthday is picked here and saved here.
 */
public class PersonalDataAcitivity extends MyActivity implements View.OnClickListener {
    private TextView nickNameTv;
    private TextView sexTv;
    private TextView birthdayTv;
    /**
     * Starts empty, so the nickname editor gets a non-null extra if the row is tapped before the
     * base info arrives.
     */
    private String nickName = "";
    /**
     * Stays 0 until the base info loads; 0 is shown as 男, any other value as 女.
     */
    private int sex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_data;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.personal_title;
    }

    @Override
    protected void initView() {
        nickNameTv = findViewById(R.id.personal_nick_tv);
        sexTv = findViewById(R.id.personal_sex_tv);
        birthdayTv = findViewById(R.id.personal_birthday_tv);
        findViewById(R.id.personal_nick_ll).setOnClickListener(this);
        findViewById(R.id.personal_sex_ll).setOnClickListener(this);
        findViewById(R.id.personal_birthday_ll).setOnClickListener(this);
        // Fetched on every creation, so the rows show server values rather than anything kept
        // locally.
        getBaseInfo();
    }

    public void getBaseInfo() {
        HttpHeaders headers = new HttpHeaders();
        // When no token is stored, the empty default is sent as the header value and the request
        // still goes out.
        headers.put("accessToken", SPUtils.get("accessToken", ""));
        HttpLoader.get(HttpLoader.BASE_URL_3 + "/api/app/customer/base-info", headers, getActivity(), BaseInfoBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int requestCode) {
                BaseInfoBean bean = (BaseInfoBean) response;
                // Any other code leaves the rows unchanged and shows the server's message instead.
                if (bean.getCode() == ErrorUtils.SUCCES) {
                    nickName = bean.getData().getNickName();
                    sex = bean.getData().getSex();
                    nickNameTv.setText(nickName);
                    sexTv.setText(sex == 0 ? "男" : "女");
                    birthdayTv.setText(bean.getData().getBirthday());
                } else {
                    ErrorUtils.showError(bean.getCode(), bean.getMessage());
                }
            }

            @Override
            public void onError(String errorMsg) {
                ErrorUtils.showError(errorMsg);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.personal_nick_ll:
                // Request code 1 is matched in onActivityResult together with RESULT_OK.
                startActivityForResult(new Intent(this, NickNameAcitivity.class).putExtra("nickName", nickName), 1);
                break;
            case R.id.personal_sex_ll:
                // Request code 2; the sex screen answers with result code 1, not RESULT_OK, and
                // onActivityResult checks for exactly that.
                startActivityForResult(new Intent(this, SexyActivity.class).putExtra("sex", sex), 2);
                break;
            case R.id.personal_birthday_ll:
                MyDatePickerDialogFragment datePicker = new MyDatePickerDialogFragment();
                datePicker.setOnDateChooseListener(new DatePickerDialogFragment.OnDateChooseListener() {
                    @Override
                    public void onDateChoose(int year, int month, int day) {
                        // Zero-pads month and day: year 2001, month 3, day 7 becomes "2001-03-07".
                        // The values are used exactly as the picker delivers them.
                        updateBirthday(String.format(Locale.CHINA, "%d-%02d-%02d", year, month, day));
                    }
                });
                datePicker.show(getFragmentManager(), "DatePickerDialogFragment");
                break;
        }
    }

    /**
     * NickNameAcitivity answers RESULT_OK with "nickName", SexyActivity result code 1 with "sex";
     * both have sent the change to the server already.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other combination, such as a cancelled editor, leaves the shown values and fields
        // alone.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            nickName = data.getStringExtra("nickName");
            nickNameTv.setText(nickName);
        } else if (requestCode == 2 && resultCode == 1) {
            sex = data.getIntExtra("sex", 0);
            sexTv.setText(sex == 0 ? "男" : "女");
        }
    }

    /**
     * The mine tab shows the nickname: it reloads once the changes made here have been sent.
     */
    @Override
    protected void onDestroy() {
        EventBusHelper.post(new EventMessage<>(EventCode.EVENT_MINE_FRAGMENT_UPDATA));
        super.onDestroy();
    }

    public void updateBirthday(final String birthday) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("accessToken", SPUtils.get("accessToken", ""));
        // The body carries only the birthday field; the trailing 11111 is passed through as the
        // request code.
        HttpLoader.post(HttpLoader.BASE_URL_3 + "/api/app/customer/base-info/update", getActivity(), headers, StrUtil.getRequestBody("birthday", birthday), BaseBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int requestCode) {
                BaseBean bean = (BaseBean) response;
                if (bean.getCode() == ErrorUtils.SUCCES) {
                    // The row changes only after the server confirms, and it shows the same string
                    // that was sent.
                    birthdayTv.setText(birthday);
                } else {
                    ErrorUtils.showError(bean.getCode(), bean.getMessage());
                }
            }

            @Override
            public void onError(String errorMsg) {
                ErrorUtils.showError(errorMsg);
            }
        }, 11111);
    }
}
