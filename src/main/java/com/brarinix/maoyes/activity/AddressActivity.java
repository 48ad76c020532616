/*
 * Fetches the customer's delivery addresses from the server and rebuilds the list each time the
 * screen comes to the front, so an address saved in AddressAddActivity shows on return. The
 * request carries the stored access token and enterprise code. On success the inside addresses go
 * before the outside ones in a single list. When the intent's type extra is 1, the adapter is also
 * told how many leading rows are inside; otherwise it gets only the list.
 */
package com.brarinix.maoyes.activity;

import android.view.View;
import android.widget.ListView;

import com.brarinix.maoyes.R;
import com.brarinix.maoyes.adapter.AddressListAdapter;
import com.brarinix.maoyes.bean.Address;
import com.brarinix.maoyes.bean.AddressRangeBean;
import com.brarinix.maoyes.common.MyActivity;
import com.brarinix.maoyes.interfaces.IResponse;
import com.brarinix.maoyes.net.HttpLoader;
import com.brarinix.maoyes.utils.ErrorUtils;
import com.brarinix.maoyes.utils.SPUtils;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

//收货地址：配送范围内的地址在前，可选；范围外的在后
public class AddressActivity extends MyActivity {

    private ListView addressLv;
    /**
     * One list kept for the whole life of the screen; it is cleared and refilled on each
     * successful load rather than replaced.
     */
    private List<Address> addressList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.address_title;
    }

    @Override
    protected void initView() {
        addressLv = findViewById(R.id.address_lv);
        findViewById(R.id.address_add_sv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AddressAddActivity.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initView means the list also refreshes after returning from
        // the add or edit screen.
        getAddressList();
    }

    //获取地址列表
    public void getAddressList() {
        HttpHeaders headers = new HttpHeaders();
        headers.put("accessToken", SPUtils.get("accessToken", ""));
        HttpParams params = new HttpParams();
        params.put("enterpriseCode", SPUtils.get("enterpriseCode", ""));
        HttpLoader.get(HttpLoader.BASE_URL_3 + "/api/app/customer/address/list", params, headers, getActivity(), AddressRangeBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int requestCode) {
                AddressRangeBean addressRangeBean = (AddressRangeBean) response;
                if (addressRangeBean.getCode() == ErrorUtils.SUCCES) {
                    // Cleared first, so a repeated resume does not append a second copy of every
                    // address.
                    addressList.clear();
                    addressList.addAll(addressRangeBean.getData().getInside());
                    addressList.addAll(addressRangeBean.getData().getOutside());
                    //type 1（下单）可选择范围内的地址
                    if (getIntent().getIntExtra("type", 0) == 1) {
                        // The count marks where the inside rows end: with 3 inside and 2 outside,
                        // rows 0 to 2 of addressList are the inside addresses.
                        addressLv.setAdapter(new AddressListAdapter(getActivity(), addressList, addressRangeBean.getData().getInside().size()));
                    } else {
                        addressLv.setAdapter(new AddressListAdapter(getActivity(), addressList));
                    }
                } else {
                    ErrorUtils.showError(addressRangeBean.getCode(), addressRangeBean.getMessage());
                }
            }

            @Override
            public void onError(String e) {
                ErrorUtils.showError(e);
            }
        });
    }
}
