/*
 * Creates one row per MsgListBean message entry from the given layout resource; a null list is
 * accepted, as the @Nullable parameter marks.
 */
package com.brarinix.maoyes.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarinix.maoyes.bean.MsgListBean;

import java.util.List;

public class MsgAdapter extends BaseQuickAdapter<MsgListBean.DataBean.MsgBean, BaseViewHolder>{

    public MsgAdapter(int layoutResId, @Nullable List<MsgListBean.DataBean.MsgBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgListBean.DataBean.MsgBean item) {

    }
}
