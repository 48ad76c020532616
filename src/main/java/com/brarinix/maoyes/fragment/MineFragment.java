/*
 * The mine tab fills its header from the login state. initView looks up the text views and makes
 * this fragment the click listener of six rows. initData either fetches the user's name and phone
 * from the backend or shows the login prompt. Clicks open other screens, and the pick-up row leads
 * to registration when logged out. Event-bus messages arrive on the main thread while the view
 * exists and either set the station text or rerun initData, so login changes and station choices
 * show without recreating the fragment.
 */
package com.brarinix.maoyes.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brarinix.maoyes.R;
import com.brarinix.maoyes.activity.HelpActivity;
import com.brarinix.maoyes.activity.IssueActivity;
import com.brarinix.maoyes.activity.PickUpActivity;
import com.brarinix.maoyes.activity.RegisterActivity;
import com.brarinix.maoyes.activity.SettingActivity;
import com.brarinix.maoyes.bean.BaseInfoBean;
import com.brarinix.maoyes.common.MyFragment;
import com.brarinix.maoyes.interfaces.IResponse;
import com.brarinix.maoyes.net.HttpLoader;
import com.brarinix.maoyes.utils.ErrorUtils;
import com.brarinix.maoyes.utils.EventMessage;
import com.brarinix.maoyes.utils.LoginUtils;
import com.brarinix.maoyes.utils.SPUtils;
import com.brarinix.maoyes.utils.EventCode;
import com.lzy.okgo.model.HttpHeaders;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The mine tab: the user (or the login entry when logged out), the chosen pick-up station and the
 * entries to the user's own screens.
 */
public class MineFragment extends MyFragment implements View.OnClickListener {
    private TextView nameTv;
    private TextView phoneTv;
    private TextView pickUpTv;

    /**
     * The name goes into the arguments under the key "name", which the framework keeps when it
     * recreates the fragment.
     */
    public static MineFragment newInstance(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        MineFragment fragment = new MineFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
        // Views are found through rootView, which onCreateView sets before calling initView, and
        // not through ButterKnife fields.
        nameTv = rootView.findViewById(R.id.mine_name_tv);
        phoneTv = rootView.findViewById(R.id.mine_phone_tv);
        pickUpTv = rootView.findViewById(R.id.mine_pickup_tv);
        rootView.findViewById(R.id.mine_user_ll).setOnClickListener(this);
        rootView.findViewById(R.id.mine_personal_tv).setOnClickListener(this);
        rootView.findViewById(R.id.mine_pickup_ll).setOnClickListener(this);
        rootView.findViewById(R.id.mine_help_tv).setOnClickListener(this);
        rootView.findViewById(R.id.mine_issue_tv).setOnClickListener(this);
        rootView.findViewById(R.id.mine_setting_tv).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // When logged in, the name and phone arrive later from getBaseInfo, and the station text
        // is reset to the prompt before LoginUtils.getDefaultPickUp runs.
        if (LoginUtils.iSLogin()) {
            getBaseInfo();
            pickUpTv.setText("请选择提货站");
            LoginUtils.getDefaultPickUp();
        } else {
            // When logged out, the name field serves as the login entry and the phone field is
            // cleared, so data from an earlier login does not stay on screen.
            nameTv.setText("登录/注册");
            phoneTv.setText("");
            pickUpTv.setText("请选择提货站");
        }
    }

    public void getBaseInfo() {
        HttpHeaders headers = new HttpHeaders();
        // The token saved in settings goes in the accessToken header; when none is saved, the
        // header carries the empty default.
        headers.put("accessToken", SPUtils.get("accessToken", ""));
        HttpLoader.get(HttpLoader.BASE_URL_3 + "/api/app/customer/base-info", headers, getActivity(), BaseInfoBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int requestCode) {
                // The cast holds because BaseInfoBean.class is the class the answer is parsed
                // into.
                BaseInfoBean bean = (BaseInfoBean) response;
                // Only the success code fills the header; any other code shows the server's
                // message, and the previous text stays.
                if (bean.getCode() == ErrorUtils.SUCCES) {
                    nameTv.setText(bean.getData().getNickName());
                    phoneTv.setText(bean.getData().getPhone());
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
        // The user row and the personal row share one action, and LoginUtils decides where it
        // leads.
        switch (view.getId()) {
            case R.id.mine_user_ll:
            case R.id.mine_personal_tv:
                LoginUtils.MineGotoActivity(getActivity());
                break;
            case R.id.mine_pickup_ll:
                startActivity(LoginUtils.iSLogin() ? PickUpActivity.class : RegisterActivity.class);
                break;
            case R.id.mine_help_tv:
                startActivity(HelpActivity.class);
                break;
            case R.id.mine_issue_tv:
                startActivity(IssueActivity.class);
                break;
            case R.id.mine_setting_tv:
                startActivity(SettingActivity.class);
                break;
        }
    }

    /**
     * 10017 carries the station just chosen; 10027 (login, logout, changed personal data) reloads
     * the tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage message) {
        // The payload of EVENT_STATION_NAME must be a String, or the cast throws.
        if (message.getCode() == EventCode.EVENT_STATION_NAME) {
            pickUpTv.setText((String) message.getData());
        } else if (message.getCode() == EventCode.EVENT_MINE_FRAGMENT_UPDATA) {
            // initData checks the login state again and fetches again, without recreating the
            // view.
            initData();
        }
    }
}
