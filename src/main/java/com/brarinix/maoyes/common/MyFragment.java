package com.brarinix.maoyes.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brarinix.maoyes.utils.EventBusHelper;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Tab base: inflates getLayoutId, binds it, then runs initView and initData; a fragment with
 * event handlers is on the event bus while its view exists.
 */
public abstract class MyFragment extends Fragment {
    private Unbinder unbinder;
    /** The inflated layout, set before initView, for tabs that look their views up themselves. */
    protected View rootView;

    protected abstract int getLayoutId();

    protected abstract int getTitleBarId();

    protected abstract void initView();

    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here; the fragment manager adds the view to the container itself.
        View view = rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registers only when the subclass has a public @Subscribe method.
        EventBusHelper.register(this);
        initView();
        // Runs each time the view is recreated, such as on return from the back stack.
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Leaves the bus before unbinding, so no handler runs against unbound views.
        EventBusHelper.unregister(this);
        unbinder.unbind();
        super.onDestroyView();
    }

    public FragmentActivity getFragmentActivity() {
        return getActivity();
    }

    public void startActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    /**
     * Returns false, not consuming the key; subclasses return true to take it.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
