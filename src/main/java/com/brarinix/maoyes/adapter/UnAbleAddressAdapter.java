/*
 * Fills one address row per Address through BaseQuickAdapter, showing the receiver's name, phone
 * and full address, and reports taps on the edit button and on the row to the host.
 */
package com.brarinix.maoyes.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarinix.maoyes.R;
import com.brarinix.maoyes.bean.Address;

import java.util.List;

public class UnAbleAddressAdapter extends BaseQuickAdapter<Address, BaseViewHolder> {
    public UnAbleAddressAdapter(int layoutResId, List<Address> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Address item) {
        // The full address is the location and the detailed address joined with no separator.
        helper.setText(R.id.address_item_name, item.getReceiverName())
                .setText(R.id.address_item_tel, item.getReceiverPhone())
                .setText(R.id.address_item_tv, item.getLocationAddress() + item.getDetailedAddress());
        // Registering these child ids lets the host's item-child-click listener receive taps on
        // the edit control and on the whole address item.
        helper.addOnClickListener(R.id.item_compile)
                .addOnClickListener(R.id.address_item);
    }
}
