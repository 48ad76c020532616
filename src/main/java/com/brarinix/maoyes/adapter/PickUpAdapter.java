/*
 * Fills one row per PickUp with the station owner prefixed 站主, the owner's telephone, the station
 * name and the address, chaining BaseViewHolder setters on the layout passed to the constructor.
 */
package com.brarinix.maoyes.adapter;

import android.util.Log;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarinix.maoyes.R;
import com.brarinix.maoyes.bean.PickUp;

import java.util.List;

public class PickUpAdapter  extends BaseQuickAdapter<PickUp, BaseViewHolder> {
        public PickUpAdapter(int layoutResId, @Nullable List<PickUp> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PickUp item) {

        helper.setText(R.id.pickup_item_name, "站主: "+ item.getOwner())
                .setText(R.id.pickup_item_tel,item.getOwnerTelephone() )
                .setText(R.id.pickup_item_tv,item.getStationName() )
                .setText(R.id.all_pickup_item_tv,item.getAddress() );
        // Each bind writes the item's toString to the debug log under this tag.
        Log.d("----------2----", item.toString());
    }
}
