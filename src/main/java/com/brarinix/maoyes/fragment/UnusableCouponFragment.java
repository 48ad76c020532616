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

import java.util.List;

/**
 * Lists the coupons that cannot be used.
 */
public class UnusableCouponFragment extends Fragment{
    /**
     * Static, so every instance shares the list from the most recent newInstance call. Creating a
     * second fragment changes what the first one displays.
     */
    private static List<Coupon> list;

    public static UnusableCouponFragment newInstance(List<Coupon> couponList ) {
        list = couponList;
        Bundle bundle = new Bundle();
        // The tab title includes the count, so couponList must not be null.
        bundle.putString("name","不可用优惠券("+couponList.size()+")");
        UnusableCouponFragment fragment = new UnusableCouponFragment();
        fragment.setArguments(bundle);
        // Logs each coupon code, touching every element.
        for (Coupon coupon:list){
            Log.d("-------list2 2",coupon.getCouponCode());
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cook_book,container,false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.cook_book_rv);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // Binds the shared static list as it is when the view is created.
        UnusableAdapter adapter= new UnusableAdapter(R.layout.coupon_item_2,list);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        return view;
    }
}
