/*
 * Creates a delivery address, or edits one passed in through intent extras, taking the map
 * position from AMap POI search results. An addressCode extra switches the screen into edit mode,
 * prefilling the fields and the old position. Tapping a search result overwrites the position
 * along with its province, city and district. saveAddress picks one of three request bodies,
 * depending on edit mode and on whether a result was tapped, posts it with the access token and
 * closes the screen on success.
 */
package com.brarinix.maoyes.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.brarinix.maoyes.R;
import com.brarinix.maoyes.adapter.AddressMapAdapter;
import com.brarinix.maoyes.bean.BaseBean;
import com.brarinix.maoyes.common.MyActivity;
import com.brarinix.maoyes.interfaces.IResponse;
import com.brarinix.maoyes.net.HttpLoader;
import com.brarinix.maoyes.utils.ErrorUtils;
import com.brarinix.maoyes.utils.SPUtils;
import com.brarinix.maoyes.utils.StrUtil;
import com.brarinix.maoyes.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpHeaders;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

//新增/编辑收货地址：位置来自高德地点搜索，编辑时沿用原来的位置
public class AddressAddActivity extends MyActivity {

    private EditText nameEt, telEt, detailEt, searchEt;
    private TextView locationTv;
    /**
     * Backs the search result list; the adapter holds this same list, so results are refilled in
     * place and the adapter notified.
     */
    private List<PoiItem> poiList = new ArrayList<>();
    private AddressMapAdapter addressMapAdapter;
    //编辑时有addressCode
    private String addressCode, locationAddress, longitude = "", latitude = "";
    /**
     * These stay empty until a search result is tapped, since the edit extras carry no province,
     * city or district; saveAddress reads an empty province as no new point picked while editing.
     */
    private String locationProvince = "", locationCity = "", locationDistrict = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_add;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.address_add_title;
    }

    @Override
    protected void initView() {
        nameEt = findViewById(R.id.address_add_name);
        telEt = findViewById(R.id.address_add_tel);
        detailEt = findViewById(R.id.address_add_detail);
        searchEt = findViewById(R.id.address_add_search_et);
        locationTv = findViewById(R.id.address_add_location);

        addressCode = getIntent().getStringExtra("addressCode");
        // Only in edit mode do the extras prefill the form and the old position; the region fields
        // are left empty.
        if (addressCode != null) {
            nameEt.setText(getIntent().getStringExtra("receiverName"));
            telEt.setText(getIntent().getStringExtra("receiverPhone"));
            detailEt.setText(getIntent().getStringExtra("detailedAddress"));
            locationAddress = getIntent().getStringExtra("locationAddress");
            locationTv.setText(locationAddress);
            longitude = getIntent().getStringExtra("longitude");
            latitude = getIntent().getStringExtra("latitude");
        }

        RecyclerView addressRv = findViewById(R.id.address_add_rv);
        addressRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        addressMapAdapter = new AddressMapAdapter(R.layout.address_map_item, poiList, "");
        addressMapAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes poiList, the same list the adapter shows, so the tapped row
                // and the item match.
                PoiItem poiItem = poiList.get(position);
                locationAddress = poiItem.getTitle();
                // Concatenating with an empty string turns the double coordinate into text, as the
                // coordinate fields are strings.
                longitude = poiItem.getLatLonPoint().getLongitude() + "";
                latitude = poiItem.getLatLonPoint().getLatitude() + "";
                locationProvince = poiItem.getProvinceName();
                locationCity = poiItem.getCityName();
                // getAdName gives the district name of the result.
                locationDistrict = poiItem.getAdName();
                locationTv.setText(locationAddress);
            }
        });
        addressRv.setAdapter(addressMapAdapter);

        findViewById(R.id.address_add_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchPoi(searchEt.getText().toString());
            }
        });
        findViewById(R.id.address_add_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAddress();
            }
        });
    }

    //高德地点搜索
    public void searchPoi(String keyword) {
        // Each search builds a new PoiSearch; results come back later on the listener below.
        PoiSearch poiSearch = new PoiSearch(getContext(), new PoiSearch.Query(keyword, "", ""));
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int code) {
                // A failed code or a null result leaves the previous results on screen and only
                // shows a toast.
                if (code == AMapException.CODE_AMAP_SUCCESS && poiResult != null) {
                    poiList.clear();
                    poiList.addAll(poiResult.getPois());
                    addressMapAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(getContext(), "地址搜索失败");
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int code) {
            }
        });
        poiSearch.searchPOIAsyn();
    }

    //保存：新增用saveAddressBody，编辑用updateAddressBody，编辑时没有重新选点用updateAddressBody_2
    public void saveAddress() {
        HttpHeaders headers = new HttpHeaders();
        headers.put("accessToken", SPUtils.get("accessToken", ""));
        RequestBody body;
        String url;
        // No addressCode means a new address: the full body with coordinates and region is posted
        // to save.
        if (addressCode == null) {
            body = StrUtil.saveAddressBody(nameEt.getText().toString(), longitude, latitude, telEt.getText().toString(),
                    locationProvince, locationCity, locationDistrict, locationAddress, detailEt.getText().toString());
            url = HttpLoader.BASE_URL_3 + "/api/app/customer/address/save";
        } else if (TextUtils.isEmpty(locationProvince)) {
            body = StrUtil.updateAddressBody_2(addressCode, nameEt.getText().toString(), telEt.getText().toString(),
                    locationAddress, detailEt.getText().toString());
            url = HttpLoader.BASE_URL_3 + "/api/app/customer/address/update";
        } else {
            body = StrUtil.updateAddressBody(addressCode, nameEt.getText().toString(), longitude, latitude, telEt.getText().toString(),
                    locationProvince, locationCity, locationDistrict, locationAddress, detailEt.getText().toString());
            url = HttpLoader.BASE_URL_3 + "/api/app/customer/address/update";
        }
        HttpLoader.post(url, getActivity(), headers, body, BaseBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int requestCode) {
                BaseBean baseBean = (BaseBean) response;
                // Success just closes the screen; AddressActivity reloads its list in onResume
                // when it returns.
                if (baseBean.getCode() == ErrorUtils.SUCCES) {
                    finish();
                } else {
                    ErrorUtils.showError(baseBean.getCode(), baseBean.getMessage());
                }
            }

            @Override
            public void onError(String e) {
                ErrorUtils.showError(e);
            }
        }, 11111);
    }
}
