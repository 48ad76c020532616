/*
 * Lists map search results (PoiItem) by title and snippet, and logs each item's coordinate point
 * as it is bound.
 */
package com.brarinix.maoyes.adapter;

import android.util.Log;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarinix.maoyes.R;

import java.util.List;

public class AddressMapAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {
    String podId;
    public AddressMapAdapter(int layoutResId, List<PoiItem> data,String podId) {
        super(layoutResId, data);
        this.podId=podId;
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        // Both texts are set on every bind; a null title or snippet shows empty.
        helper.setText(R.id.address_map_name, item.getTitle())
                .setText(R.id.address_map_tv, item.getSnippet());
        // This logs on every bind, so scrolling writes one line each time a row is rebound.
        Log.d("--------","PoiItem:"+item.getLatLonPoint());

    }
}
