/*
 * Inflates fragment_cook_book and fills its vertical RecyclerView with a CookBookAdpter. The
 * adapter shows a fixed list of two entries using the collect_item row layout. newInstance is the
 * factory that attaches a string argument under the key "name".
 */
package com.brarinix.maoyes.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarinix.maoyes.R;
import com.brarinix.maoyes.adapter.CookBookAdpter;

import java.util.ArrayList;

public class CookBookFragment extends Fragment {

    private ArrayList<String> list;

    public static CookBookFragment newInstance(String s) {
        Bundle bundle = new Bundle();
        bundle.putString("name",s);

        CookBookFragment cookBookFragment = new CookBookFragment();
        cookBookFragment.setArguments(bundle);
        return cookBookFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cook_book, container, false);
        // The list is rebuilt on each onCreateView. Recreating the view after it is destroyed
        // gives a fresh two-item list, not a growing one.
        list = new ArrayList<>();
        list.add("11");
        list.add("11");
        RecyclerView recyclerView = view.findViewById(R.id.cook_book_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        CookBookAdpter cookBookAdpter = new CookBookAdpter(getActivity(), R.layout.collect_item, list, 2);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(cookBookAdpter);

        return view;
    }


}
