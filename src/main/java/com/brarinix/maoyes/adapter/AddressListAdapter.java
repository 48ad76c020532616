/*
 * Backs a ListView of addresses, binding name, phone and full address into recycled rows through a
 * view holder. Each row's edit icon opens AddressAddActivity with that address's fields as extras.
 * When built with an inRangeCount, tapping a row does one of two things: it shows an out-of-range
 * toast, or it returns the address to the calling activity through result code 2 and finishes. The
 * list is held by reference, so the caller's later changes show up on the next getView.
 */
package com.brarinix.maoyes.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brarinix.maoyes.R;
import com.brarinix.maoyes.activity.AddressAddActivity;
import com.brarinix.maoyes.bean.Address;
import com.brarinix.maoyes.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AddressListAdapter extends BaseAdapter {

    /**
     * Both constructors replace this initial empty list. A null list passed in would make getCount
     * throw a NullPointerException.
     */
    private List<Address> mList = new ArrayList<>();
    private Activity activity;
    // Number of leading addresses that can be picked; -1 disables picking
    private int inRangeCount=-1;

    /**
     * Without an inRangeCount the default of -1 stays, so rows can be edited but not picked.
     */
    public AddressListAdapter(Activity activity, List<Address> list) {
        this.mList=list;
        this.activity = activity;
    }

    public AddressListAdapter(Activity activity, List<Address> list,int inRangeCount) {
        this.mList=list;
        this.activity = activity;
        this.inRangeCount=inRangeCount;
    }
    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem always returns null, so callers must read the address from their own list by
        // position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        HoldView holdView = null;
        // A new row inflates address_item and stores its child views in a HoldView tag. A recycled
        // row reuses that tag and skips the findViewById calls.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.address_item, null);
            holdView = new HoldView();
            holdView.nameTv =  convertView.findViewById(R.id.address_item_name);
            holdView.telTv = convertView.findViewById(R.id.address_item_tel);
            holdView.addressTv = convertView.findViewById(R.id.address_item_tv);
            holdView.compileIv = convertView.findViewById(R.id.item_compile);
            holdView.item = convertView.findViewById(R.id.address_item);
            convertView.setTag(holdView);
        }else {
            holdView = (HoldView)convertView.getTag();
        }
        holdView.nameTv.setText(mList.get(position).getReceiverName());
        holdView.telTv.setText(mList.get(position).getReceiverPhone());
        holdView.addressTv.setText(mList.get(position).getLocationAddress()+mList.get(position).getDetailedAddress());
        // Row clicks are wired only when an inRangeCount was given. With inRangeCount -1 a recycled
        // row can still carry a listener from an earlier bind.
        if (inRangeCount!=-1){
            holdView.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows at an index of inRangeCount or beyond are out of range. For example, with
                    // inRangeCount 2, rows 0 and 1 return a result and row 2 shows the toast.
                    if (inRangeCount<=position){
                        ToastUtil.show(activity,"已超出配送范围");
                    }else {
                        // The result carries the code, receiver name, phone, location address and
                        // version under these keys. It does not carry the detailed address or the
                        // coordinates.
                        Intent intent = new Intent();
                        intent.putExtra("addressCode", mList.get(position).getAddressCode());
                        intent.putExtra("receiverName", mList.get(position).getReceiverName());
                        intent.putExtra("receiverPhone", mList.get(position).getReceiverPhone());
                        intent.putExtra("locationAddress", mList.get(position).getLocationAddress());
                        intent.putExtra("addressVersion", mList.get(position).getVersion());
                        // The calling activity must match result code 2 in its result handler to
                        // read these extras.
                        activity.setResult(2, intent);
                        activity.finish();

                    }

                }
            });
        }
        // The edit listener is replaced on every bind. Because position is captured per bind, a
        // recycled row always edits the address now at its position.
        holdView.compileIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The editor is started with startActivity, not for a result, so changes made
                // there are not returned through this adapter.
                Intent intent = new Intent(activity, AddressAddActivity.class);
                intent.putExtra("addressCode",mList.get(position).getAddressCode());
                intent.putExtra("receiverName",mList.get(position).getReceiverName());
                intent.putExtra("receiverPhone",mList.get(position).getReceiverPhone());
                intent.putExtra("locationAddress",mList.get(position).getLocationAddress());
                intent.putExtra("detailedAddress",mList.get(position).getDetailedAddress());
                intent.putExtra("longitude", mList.get(position).getLongitude());
                intent.putExtra("latitude",mList.get(position).getLatitude());
                activity.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Holds one row's child views so that rebinding a recycled row needs no view lookups.
     */
    public final class HoldView {
        TextView nameTv;
        TextView telTv;
        TextView addressTv;
        ImageView compileIv;
        ConstraintLayout item;
    }
}
