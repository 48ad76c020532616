/*
 * Fills each address row with the receiver's name, phone and location address only. The detailed
 * address is not shown here.
 */
package com.brarinix.maoyes.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarinix.maoyes.R;
import com.brarinix.maoyes.bean.Address;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<Address, BaseViewHolder> {

    public AddressAdapter(int layoutResId, List<Address> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Address item) {
        helper.setText(R.id.address_item_name, item.getReceiverName())
                .setText(R.id.address_item_tel, item.getReceiverPhone())
                .setText(R.id.address_item_tv, item.getLocationAddress())
                .addOnClickListener(R.id.item_compile);
    }
}
