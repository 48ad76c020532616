/*
 * Fills each address row with the receiver's name, phone and full address. It registers both the
 * edit icon and the whole row for the adapter's child-click callback.
 */
package com.brarinix.maoyes.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarinix.maoyes.R;
import com.brarinix.maoyes.bean.Address;

import java.util.List;

public class AbleAddressAdapter extends BaseQuickAdapter<Address, BaseViewHolder> {

    public AbleAddressAdapter(int layoutResId, List<Address> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Address item) {
        // The location and detailed address are joined with no separator. A null part appears as
        // the text "null", because this is plain string concatenation.
        helper.setText(R.id.address_item_name, item.getReceiverName())
                .setText(R.id.address_item_tel, item.getReceiverPhone())
                .setText(R.id.address_item_tv, item.getLocationAddress() + item.getDetailedAddress());
        helper.addOnClickListener(R.id.item_compile)
                .addOnClickListener(R.id.address_item);
    }
}
