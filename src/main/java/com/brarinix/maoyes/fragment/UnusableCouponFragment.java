/*
 * Shows a vertical list of unusable coupons with UnusableAdapter and coupon_item_2 rows.
 * newInstance puts into the arguments a title carrying the coupon count, along with the coupons,
 * and onCreateView reads the coupons back from there. The fragment must therefore be created
 * through newInstance.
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

import com.brarinix.maoyes.R;
import com.brarinix.maoyes.adapter.UnusableAdapter;
import com.brarinix.maoyes.bean.Coupon;

import java.util.ArrayList;
import java.util.List;

public class UnusableCouponFragment extends Fragment{
    /**
     * Each instance keeps its own list, a copy kept in its arguments by newInstance.
     */
    private List<Coupon> list;

    public static UnusableCouponFragment newInstance(List<Coupon> couponList ) {
        Bundle bundle = new Bundle();
        // The title includes the count, so 3 coupons give "不可用优惠券(3)".
        bundle.putString("name","不可用优惠券("+couponList.size()+")");
        // putSerializable needs a Serializable value, so Coupon must be Serializable for the
        // bundle to be saved.
        bundle.putSerializable("list", new ArrayList<>(couponList));
        UnusableCouponFragment fragment = new UnusableCouponFragment();
        fragment.setArguments(bundle);
        // Logs every coupon code; an empty list logs nothing.
        for (Coupon coupon:couponList){
            Log.d("-------list2 2",coupon.getCouponCode());
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the cook book layout and its RecyclerView, here as a single vertical list.
        View view = inflater.inflate(R.layout.fragment_cook_book,container,false);
        RecyclerView recyclerView = view.findViewById(R.id.cook_book_rv);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // Binds this fragment's own list.
        list = (List<Coupon>) getArguments().getSerializable("list");
        // The cast above is unchecked and has no null check, so getArguments must have been set by
        // newInstance.
        UnusableAdapter adapter= new UnusableAdapter(R.layout.coupon_item_2,list);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        return view;
    }
}
