/*
 * Hosts the bottom tab bar and switches among five fragments, creating each one on first selection
 * and afterwards only hiding and showing them in one transaction. On start it selects the home
 * tab. It then reads the last known location, asking for the permission first if needed, to look
 * up the enterprise code and store the city name. When opened with the push_user and content
 * extras, it shows the content and logs the user out.
 */
package com.brarinix.maoyes.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.brarinix.maoyes.R;
import com.brarinix.maoyes.common.MyActivity;
import com.brarinix.maoyes.fragment.MainFragment;
import com.brarinix.maoyes.utils.LocationUtls;
import com.brarinix.maoyes.utils.LoginUtils;
import com.brarinix.maoyes.utils.SPUtils;
import com.brarinix.maoyes.utils.ToastUtil;
import com.brarinix.maoyes.fragment.MineFragment;
import com.brarinix.maoyes.fragment.PickFoodFragment;
import com.brarinix.maoyes.fragment.OrderFragment;
import com.brarinix.maoyes.fragment.GoodsCityFragment;

import java.io.IOException;
import java.util.List;

/**
 * The main screen: the logo and a tab bar over the app's five parts. A tab's fragment is made the
 * first time the tab is chosen, so a tab that asks for a login does so only when it is opened.
 */
public class MainActivity extends MyActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Tab radio ids in tab order; an index into this array is also the index into tabs and the
     * case in createTab.
     */
    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_mall, R.id.tab_food, R.id.tab_order, R.id.tab_mine};

    ImageView logeIv;
    private RadioGroup tabGroup;
    /**
     * Filled on demand: a null slot means that tab has not been shown yet.
     */
    private final Fragment[] tabs = new Fragment[TAB_IDS.length];
    /**
     * -1 means no tab is shown yet, so the first showTab has nothing to hide.
     */
    private int current = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
        tabGroup = findViewById(R.id.main_tab_rg);
        tabGroup.setOnCheckedChangeListener(this);
        // Checking the home tab fires onCheckedChanged, which adds MainFragment at once.
        tabGroup.check(R.id.tab_home);
        // The enterprise comes from the last known location; without a location the stored code stays.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locate();
        } else {
            // The location is read after the user answers, in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
        // A login_out push (AliMessageReceiver) opens this screen with push_user and content.
        String content = getIntent().getStringExtra("content");
        if (getIntent().hasExtra("push_user") && content != null) {
            ToastUtil.show(content);
            LoginUtils.logout();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result arrays are not read; the permission is checked again, so a grant of coarse
        // location alone is enough to locate.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locate();
        }
    }

    private void locate() {
        Location location = LocationUtls.getLastKnownLocation(this);
        if (location != null) {
            LocationUtls.getEnterCode(location.getLongitude(), location.getLatitude());
            // The mall shows the location's city.
            try {
                // Asks for at most one address; a null or empty list leaves the stored city
                // unchanged.
                List<Address> places = new Geocoder(this).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (places != null && !places.isEmpty()) {
                    SPUtils.put("cityName", places.get(0).getLocality());
                }
            } catch (IOException e) {
                // A geocoder failure is only logged; the enterprise lookup above has already been
                // started.
                Log.e("MainActivity", "no city for the location: " + e.getMessage());
            }
        }
    }

    private Fragment createTab(int index) {
        switch (index) {
            case 0: return new MainFragment();
            case 1: return GoodsCityFragment.newInstance("商城");
            case 2: return PickFoodFragment.newInstance("拾材");
            case 3: return OrderFragment.newInstance("订单");
            default: return MineFragment.newInstance("我的");
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int index = 0;
        // Walks TAB_IDS to turn the checked radio id into its tab index; for example, tab_food
        // gives 2.
        while (TAB_IDS[index] != checkedId) {
            index++;
        }
        showTab(index);
    }

    private void showTab(int index) {
        // Re-selecting the tab already shown does nothing.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(tabs[current]);
        }
        if (tabs[index] == null) {
            tabs[index] = createTab(index);
            transaction.add(R.id.main_content, tabs[index]);
        } else {
            transaction.show(tabs[index]);
        }
        transaction.commit();
        // Set after the commit so the next switch hides this tab.
        current = index;
    }
}
