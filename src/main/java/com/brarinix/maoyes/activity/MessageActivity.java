/*
 * Paged message inbox: fetches the user's messages, shows them in a RecyclerView, and marks a
 * message read when it is tapped. Once the server confirms, it opens the coupon or order screen
 * the message refers to. onResume and the swipe refresh both go through updateUI, which resets
 * page to 1, empties list and fetches again. The pull layout's loadMore and refresh callbacks
 * increment page and fetch. getMsgList builds the adapter on a page 1 reply and only notifies it
 * on later pages, so list is the state these paths share.
 */
package com.brarinix.maoyes.activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.brarinix.maoyes.R;
import com.brarinix.maoyes.adapter.MessageAdapter;
import com.brarinix.maoyes.bean.BaseBean;
import com.brarinix.maoyes.bean.MsgListBean;
import com.brarinix.maoyes.common.MyActivity;
import com.brarinix.maoyes.interfaces.IResponse;
import com.brarinix.maoyes.net.HttpLoader;
import com.brarinix.maoyes.utils.ErrorUtils;
import com.brarinix.maoyes.utils.EventBusHelper;
import com.brarinix.maoyes.utils.EventMessage;
import com.brarinix.maoyes.utils.SPUtils;
import com.brarinix.maoyes.utils.StrUtil;
import com.brarinix.maoyes.utils.Variables;
import com.brarinix.maoyes.utils.EventCode;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class MessageActivity extends MyActivity implements BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseRefreshListener {

    @BindView(R.id.message_rv)
    RecyclerView recyclerView;
    @BindView(R.id.order_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    MessageAdapter msgAdapter;
    //      消息列表页码
    private int page = 1;
    /**
     * Sent with page as the pageSize parameter of each list request.
     */
    private int pageSize = 30;
    /**
     * Passed to MessageAdapter when it is built and indexed by position in onItemClick and
     * setRead; reGetMsgList replaces it with the reply's list.
     */
    List<MsgListBean.DataBean.MsgBean> list = new ArrayList<>();
    @BindView(R.id.main_refresh_layout)
    PullToRefreshLayout mainRefreshLayout;
    /**
     * Screen title passed to ErrorUtils so its messages name this screen.
     */
    String titel = "消息中心";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.message_title;
    }

    @Override
    protected void initView() {

        // The swipe must travel 300 pixels before onRefresh fires.
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(200, 0, 100));
        swipeRefreshLayout.setDistanceToTriggerSync(300);
        swipeRefreshLayout.setOnRefreshListener(this);
        mainRefreshLayout.setRefreshListener(this);
        // Pull-down refresh is disabled on this outer layout, so it only drives loading more at
        // the bottom while the inner swipe layout handles refresh.
        mainRefreshLayout.setCanRefresh(false);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Log.d("-----------", "已读 ");
        // The adapter position is used both as an index into list and as idx, so setRead can
        // update the same row after the server confirms.
        setRead(list.get(position).getId(), position);

    }

    public void getMsgList() {

        HttpHeaders headers = new HttpHeaders();
        headers.put("accessToken", SPUtils.get("accessToken", ""));

        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("pageSize", pageSize);
        Log.d("-----------", "accessToken");

        HttpLoader.get(HttpLoader.BASE_URL_3 + "/api/app/msg/getMyList", params, headers, getActivity(), MsgListBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int requestType) {
                // Both spinners stop before the response code is checked, so they end on failure
                // codes as well as on success.
                if (swipeRefreshLayout != null) {
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
                if (mainRefreshLayout.isShown()) {
                    mainRefreshLayout.finishLoadMore();
                }
                MsgListBean msgListBean = (MsgListBean) response;

                Log.d("-----------", "获取消息列表 : " + msgListBean.getCode());

                if (msgListBean.getCode() == ErrorUtils.SUCCES) {

                    // New results are appended, so callers reset page and list beforehand when
                    // starting over. A page 1 reply replaces the list, so two pending page 1
                    // requests do not both append.
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(msgListBean.getData().getList());
                    // The size is checked after appending: a page 3 reply with no rows still
                    // leaves earlier rows in list and takes the notify branch, so only a page 1
                    // reply with no rows reaches the error call.
                    if (list.size() > 0) {

                        if (page == 1) {

                            // A fresh layout manager and adapter are built on each page 1 reply,
                            // so after updateUI the view shows the refilled list from the top.
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            msgAdapter = new MessageAdapter(R.layout.message_item, list);
                            msgAdapter.setOnItemClickListener(MessageActivity.this::onItemClick);
                            recyclerView.setLayoutManager(linearLayoutManager);
                            recyclerView.setAdapter(msgAdapter);

                        } else if (page > 1) {

                            // Later pages were appended to the list this adapter was built with,
                            // so a full notify is enough to show them.
                            msgAdapter.notifyDataSetChanged();
                        }

                    } else {

                        ErrorUtils.showError(msgListBean.getCode(), msgListBean.getMessage(), getActivity(), titel);
                        Log.d("-------", "-----------1");

                    }

                } else {
                    ErrorUtils.showError(msgListBean.getCode(), msgListBean.getMessage(), getActivity(), titel);
                    Log.d("-------", "-------------2");
                }

            }

            @Override
            public void onError(String errorString) {

                ErrorUtils.showError(errorString, getActivity(), titel);
                if (mainRefreshLayout.isShown()) {
                    mainRefreshLayout.finishLoadMore();
                }
                Log.d("-------", "获取消息列表异常");

            }
        });
    }

    /**
     * Sends the mark request for message id. Only after the server confirms does it set row idx to
     * read, redraw that row, post an update event, and then open a screen by message type:
     * GET_COUPON opens SelectCouponActivity, ORDER opens OrderDetailActivity with the order code,
     * and any other type opens nothing.
     */
    public void setRead(int id, int idx) {

        HttpHeaders headers = new HttpHeaders();
        headers.put("accessToken", SPUtils.get("accessToken", ""));

        // The body carries the message id and the READ status value as two key-value fields.
        RequestBody requestBody = StrUtil.getRequestBody("id", id, "status", Variables.READ);


        HttpLoader.post(HttpLoader.BASE_URL_3 + "/api/app/msg/mark", getActivity(), headers, requestBody, BaseBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int requestType) {

                BaseBean baseBean = (BaseBean) response;
                Log.d("-----------", "baseBean" + baseBean.getCode());

                if (baseBean.getCode() == ErrorUtils.SUCCES) {

                    list.get(idx).setReadStatus(Variables.READ);
                    msgAdapter.notifyItemChanged(idx);
                    // Posted on the event bus so subscribers elsewhere learn that a message
                    // changed state.
                    EventBusHelper.post(new EventMessage<>(EventCode.EVENT_MESSAGE_UPDATA));
                    if ((list.get(idx).getExtParameters().getMsgType()).equals("GET_COUPON")) {

                        startActivity(SelectCouponActivity.class);
                    } else if ((list.get(idx).getExtParameters().getMsgType()).equals("ORDER")) {

                        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                        intent.putExtra("orderCode", list.get(idx).getExtParameters().getOrderCode());
                        startActivity(intent);

                    }


                } else {

                    ErrorUtils.showError(baseBean.getCode(), baseBean.getMessage());
                }

            }

            @Override
            public void onError(String errorString) {

                ErrorUtils.showError(errorString);

            }
        }, 11111);

    }

    /**
     * Fetches without page or pageSize parameters, replaces the list field with the returned list
     * and pushes it to the given adapter through setNewData; page is left unchanged.
     */
    public void reGetMsgList(BaseQuickAdapter adapter) {

        HttpHeaders headers = new HttpHeaders();
        headers.put("accessToken", SPUtils.get("accessToken", ""));
        Log.d("-----------", "accessToken");


        HttpLoader.get(HttpLoader.BASE_URL_3 + "/api/app/msg/getMyList", headers, getActivity(), MsgListBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int requestType) {

                MsgListBean msgListBean = (MsgListBean) response;
                Log.d("-----------", "MsgListBean Code : " + msgListBean.getCode());

                if (msgListBean.getCode() == ErrorUtils.SUCCES) {

                    // From here on list is the reply's list, so later appends in getMsgList and
                    // indexing in setRead work on it.
                    list = msgListBean.getData().getList();
                    adapter.setNewData(list);

                } else {
                    ErrorUtils.showError(msgListBean.getCode(), msgListBean.getMessage());
                }

            }

            @Override
            public void onError(String errorString) {

                ErrorUtils.showError(errorString, getActivity());

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen returns to the foreground, which includes
        // coming back from the coupon or order screens that setRead opens.
        updateUI();
    }


    @Override
    public void onRefresh() {
        // The swipe-down refresh uses the same full reset as onResume.
        updateUI();
    }

    @Override
    public void refresh() {

        Log.d("---------", "--1------");
        // Advances page and fetches, exactly as loadMore does; the results are appended because
        // page is then above 1.
        page++;
        getMsgList();
    }

    @Override
    public void loadMore() {

        // Right after updateUI page is 1, so the first load-more asks for page 2 and its rows are
        // appended to list.
        page++;
        getMsgList();
        Log.d("---------", "--2------");

    }

    public void updateUI() {

        // page must be 1 before getMsgList so the reply rebuilds the adapter; list is cleared and
        // the adapter notified at once, so old rows disappear while the request is pending.
        page = 1;
        list.clear();
        if (msgAdapter!=null){
            msgAdapter.notifyDataSetChanged();
        }
        getMsgList();
    }

}
