/*
 * Shows a vertical list of coupons handed in at creation and posts the tapped coupon on the event
 * bus. newInstance puts a title with the coupon count and a copy of the list into the arguments.
 * onCreateView reads that list back into the field and builds the adapter over it, so the click
 * listener's position indexes the same list the rows show. A fragment must be made through
 * newInstance, since onCreateView reads the list from the arguments.
 */
package com.brarinix.maoyes.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarinix.maoyes.R;
import com.brarinix.maoyes.adapter.UsableAdapter;
import com.brarinix.maoyes.bean.Coupon;
import com.brarinix.maoyes.utils.EventBusHelper;
import com.brarinix.maoyes.utils.EventMessage;
import com.brarinix.maoyes.utils.EventCode;

import java.util.ArrayList;
import java.util.List;

public class UsableCouponFragment extends Fragment {

    /**
     * Null until onCreateView runs; the adapter and the click listener both use this same
     * instance.
     */
    private List<Coupon> list;
    UsableAdapter usableAdapter;


    /**
     * Stores a copy of the list in the fragment's arguments, so each instance keeps its own list. A
     * null list throws here, before any fragment is made.
     */
    public static UsableCouponFragment newInstance(List<Coupon> list) {
        Bundle bundle = new Bundle();
        // The title carries the count, so a list of three coupons gives the suffix (3); this class
        // never reads the name back.
        bundle.putString("name", "可用优惠券(" + list.size() + ")");
        bundle.putSerializable("list", new ArrayList<>(list));
        UsableCouponFragment fragment = new UsableCouponFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_cook_book, container, false);
        // Unchecked cast: the arguments must hold an ArrayList of Coupon under list, which
        // newInstance stores.
        list = (List<Coupon>) getArguments().getSerializable("list");
        RecyclerView rvCookbook = view.findViewById(R.id.cook_book_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        usableAdapter = new UsableAdapter(R.layout.coupon_item, list);
        usableAdapter.setOnItemClickListener(onItemClickListener);
        rvCookbook.setLayoutManager(layoutManager);
        rvCookbook.setAdapter(usableAdapter);
        usableAdapter.notifyDataSetChanged();
        return view;

    }

    private BaseQuickAdapter.OnItemClickListener onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Log.d("---------", position + "");
            // The position indexes this fragment's list, the one the adapter shows.
            EventBusHelper.post(new EventMessage<>(EventCode.EVENT_COUPON, list.get(position)));
        }
    };

    /**
     * Refreshes the rows when the retain flag is set, but only once onCreateView has made the
     * adapter.
     */
    @Override
    public void setRetainInstance(boolean retain) {
        super.setRetainInstance(retain);
        if (usableAdapter != null) {
            usableAdapter.notifyDataSetChanged();
        }
    }
}
