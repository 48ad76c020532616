/*
 * Binds message entries into rows showing the title, and toggles an unread marker by comparing the
 * read status with Variables.UNREAD and Variables.READ.
 */
package com.brarinix.maoyes.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarinix.maoyes.R;
import com.brarinix.maoyes.bean.MsgListBean;
import com.brarinix.maoyes.utils.Variables;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MsgListBean.DataBean.MsgBean, BaseViewHolder> {
    public MessageAdapter(int layoutResId, @Nullable List<MsgListBean.DataBean.MsgBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgListBean.DataBean.MsgBean item) {
        helper.setText(R.id.msg_title,item.getTitle());
        if (item.getReadStatus()==Variables.UNREAD){
            helper.getView(R.id.msg_iamge).setVisibility(View.VISIBLE);
        }else if (item.getReadStatus()==Variables.READ){
            // INVISIBLE, used for read messages, keeps the marker's space in the layout, unlike
            // GONE.
            helper.getView(R.id.msg_iamge).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void notifyLoadMoreToLoading() {
        super.notifyLoadMoreToLoading();
    }

}
