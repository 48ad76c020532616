/*
 * Shows a two-column vertical grid in the cook book layout, filled by CookBookAdpter with the
 * shop_hot_item row layout and a fixed list of two "11" entries.
 */
package com.brarinix.maoyes.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarinix.maoyes.R;
import com.brarinix.maoyes.adapter.CookBookAdpter;

import java.util.ArrayList;

public class ShopHotFragment extends Fragment{
    private ArrayList<String> list;

    /**
     * Stores name in the arguments under "name"; the system restores the arguments when it
     * recreates the fragment.
     */
    public static ShopHotFragment newInstance(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        ShopHotFragment fragment = new ShopHotFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cook_book,container,false);
        // The list is rebuilt each time the view is created, so the grid always shows exactly two
        // items.
        list = new ArrayList<>();
        list.add("11");
        list.add("11");
        RecyclerView recyclerView = view.findViewById(R.id.cook_book_rv);
        GridLayoutManager manager = new GridLayoutManager(getActivity(),2,GridLayoutManager.VERTICAL,false);
        CookBookAdpter adpter = new CookBookAdpter(getActivity(),R.layout.shop_hot_item,list,2);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adpter);
        return view;
    }

}
