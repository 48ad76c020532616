/*
 * Shows the user's default pickup station in four header text views and a searchable list of
 * stations below them. Both are loaded by GET requests that send the stored accessToken header.
 * The list request rebuilds the RecyclerView each time it succeeds, so a search swaps the whole
 * list. Tapping a row copies that station into the header, posts its id to setMyDefault, and
 * broadcasts the station name on the EventBus. The field `list` links the list response to the row
 * tap: it must hold the same list that the current adapter shows.
 */
package com.brarinix.maoyes.activity;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnEditorAction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.brarinix.maoyes.R;
import com.brarinix.maoyes.adapter.PickUpAdapter;
import com.brarinix.maoyes.bean.PickUp;
import com.brarinix.maoyes.bean.PickUpBean;
import com.brarinix.maoyes.bean.PickUpListBean;
import com.brarinix.maoyes.common.MyActivity;
import com.brarinix.maoyes.interfaces.IResponse;
import com.brarinix.maoyes.net.HttpLoader;
import com.brarinix.maoyes.utils.ErrorUtils;
import com.brarinix.maoyes.utils.EventBusHelper;
import com.brarinix.maoyes.utils.EventMessage;
import com.brarinix.maoyes.utils.MyNestedScrollView;
import com.brarinix.maoyes.utils.SPUtils;
import com.brarinix.maoyes.utils.StrUtil;
import com.brarinix.maoyes.utils.EventCode;

import java.util.List;

import okhttp3.RequestBody;

public class PickUpActivity extends MyActivity implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.pickup_rv)
    RecyclerView recyclerView;
    /**
     * Replaced on every successful list load; onItemChildClick indexes into it by row position, so
     * it always matches the adapter built in the same callback.
     */
    private List<PickUp> list;
    private PickUpAdapter pickUpAdapter;
    @BindView(R.id.pickup_name)
    TextView PickUpNameTv;//站长姓名
    @BindView(R.id.pickup_tel)
    TextView PickUpTelTv;
    @BindView(R.id.pickup_tv)
    TextView stationNameTv;
    @BindView(R.id.all_pickup_tv)
    TextView addressTv;//自提站地址
    @BindView(R.id.pick_up_search)
    EditText serarchEt;
    @BindView(R.id.pickup_scroll)
    MyNestedScrollView pickUpScroll;
    private String title;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pickup;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.pickup_title;
    }

    @Override
    protected void initView() {
        // The two requests run independently, so either part of the screen may fill first; the
        // list starts with an empty keyword.
        getDefaultPickUp();
        getPickUpList("");

    }

    public void getDefaultPickUp() {
        HttpHeaders httpHeaders=new HttpHeaders();
        // The token is read from SPUtils on every call, with an empty string as the default when
        // none is stored.
        httpHeaders.put("accessToken",SPUtils.get("accessToken",""));
        Log.d("-----------","accessToken loaded");
        HttpLoader.get(HttpLoader.BASE_URL_3 + "/api/app/pickStation/getMyDefault",httpHeaders, getActivity(),PickUpBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int mark) {
                PickUpBean pickUpBean=(PickUpBean)response;
                if(pickUpBean.getCode()==ErrorUtils.SUCCES){
                    // A success code with null data leaves the header views unchanged.
                    if(pickUpBean.getData()!=null){
                        PickUpNameTv.setText("站主: "+pickUpBean.getData().getOwner());
                        PickUpTelTv.setText(pickUpBean.getData().getOwnerTelephone());
                        stationNameTv.setText(pickUpBean.getData().getStationName());
                        addressTv.setText(pickUpBean.getData().getAddress());
                    }
                }else {
                    ErrorUtils.showError(pickUpBean.getCode(),pickUpBean.getMessage());
                }
            }

            @Override
            public void onError(String errorMsg) {
                ErrorUtils.showError(errorMsg);
            }
        });
    }

    public void getPickUpList(String keywords) {
        HttpParams httpParams=new HttpParams();
        httpParams.put("keywords",keywords);

        HttpHeaders httpHeaders=new HttpHeaders();
        httpHeaders.put("accessToken",SPUtils.get("accessToken",""));
        Log.d("-----------","accessToken loaded");
        HttpLoader.get(HttpLoader.BASE_URL_3 + "/api/app/pickStation/listPagination", httpParams,httpHeaders, getActivity(), PickUpListBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int mark) {

                PickUpListBean pickUpListBean=(PickUpListBean) response;
                Log.d("-----------", "获取提货站列表: "+pickUpListBean.getCode());
                if(pickUpListBean.getCode()==ErrorUtils.SUCCES){
                    // A new layout manager and adapter are built on every success rather than
                    // updating the old adapter; for example, a search replaces both the adapter
                    // and `list` together.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    list=pickUpListBean.getData().getList();
                    pickUpAdapter = new PickUpAdapter(R.layout.pickup_item, list);
                    // The listener is registered as an item click, so a tap anywhere on a row
                    // reaches onItemChildClick through this method reference.
                    pickUpAdapter.setOnItemClickListener(PickUpActivity.this::onItemChildClick);
                    recyclerView.setAdapter(pickUpAdapter);
                }else {
                    ErrorUtils.showError(pickUpListBean.getCode(),pickUpListBean.getMessage(),getActivity(),title);
                }
            }

            @Override
            public void onError(String errorMsg) {

                ErrorUtils.showError(errorMsg,getActivity());
            }
        });
    }


    public void savePickUp(int id) {

        // The body carries only the station id; the header views were already set by the caller
        // before this request.
        RequestBody requestBody = StrUtil.getRequestBody("id", id);

        HttpHeaders httpHeaders=new HttpHeaders();
        httpHeaders.put("accessToken",SPUtils.get("accessToken",""));
        HttpLoader.post(HttpLoader.BASE_URL_3 + "/api/app/pickStation/setMyDefault",getActivity(),httpHeaders, requestBody, PickUpBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int mark) {
               PickUpBean pickUpBean=(PickUpBean)response;
               Log.d("-----------", "保存提货站: "+pickUpBean.getCode());
               // A success needs no UI work here. A failure only shows the error, and the header
               // keeps showing the tapped station.
               if(pickUpBean.getCode()!=ErrorUtils.SUCCES){
                   ErrorUtils.showError(pickUpBean.getCode(),pickUpBean.getMessage());
               }
            }

            @Override
            public void onError(String errorMsg) {
                ErrorUtils.showError(errorMsg,getActivity());
            }
        }, 11111);
    }

    @OnEditorAction(R.id.pick_up_search)
    public boolean onEditAction(TextView v, int actionId, KeyEvent event){
        Log.d("-----",""+actionId);
        // The current text, even empty, replaces the whole list.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            Log.d("-----","搜索:"+serarchEt.getText());
            // Appending "" turns the Editable into a String; an empty field sends an empty
            // keyword.
            getPickUpList(serarchEt.getText()+"");
            // Focus is cleared first and then the soft keyboard is hidden using the field's window
            // token.
            serarchEt.clearFocus();
            closeKey(serarchEt);
        }


        // Returning false reports the action as not consumed, for every action id including
        // search.
        return false;
    }
    public void closeKey(EditText editText){
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(),0);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Log.d("-----------", "onItemClickListener");
        // position indexes the current `list`, which is valid only while that list is the one
        // behind the adapter that raised the click.
        PickUpNameTv.setText("站主: "+list.get(position).getOwner());
        PickUpTelTv.setText(list.get(position).getOwnerTelephone());
        stationNameTv.setText(list.get(position).getStationName());
        addressTv.setText(list.get(position).getAddress());
        // The save request and the EventBus post both start right away; the event does not wait
        // for the server, so listeners get the name even if the save later fails.
        savePickUp(list.get(position).getId());
        EventBusHelper.post(new EventMessage<String>(EventCode.EVENT_STATION_NAME, list.get(position).getStationName()));
    }

    private NestedScrollView.OnScrollChangeListener onScrollChangeListener = new NestedScrollView.OnScrollChangeListener() {
        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // The view is at the bottom when scrollY equals the content height minus the viewport
            // height. For example, with content 2000 and viewport 800, only scrollY 1200 passes
            // false; 1199 passes true.
            if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                //当内容高度减去屏幕高度，刚好等于当前滑到的高度时，则当前页面滑动到底部
                pickUpScroll.setNeedScroll(false);
            } else {
                pickUpScroll.setNeedScroll(true);
            }
        }
    };

}
