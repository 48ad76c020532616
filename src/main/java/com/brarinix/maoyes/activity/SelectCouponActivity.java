/*
 * Reads an optional coupon list from the intent, fetches the user's coupons, splits them into
 * usable and unusable lists, and shows each list on one ViewPager page. When the screen was opened
 * with "class" set to "OrderActivity", a coupon-chosen event returns the picked coupon with
 * RESULT_OK and closes the screen. When it was opened from anywhere else, that event is ignored
 * here.
 */
package com.brarinix.maoyes.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brarinix.maoyes.R;
import com.brarinix.maoyes.adapter.CollectFragmentAdapter;
import com.brarinix.maoyes.bean.Coupon;
import com.brarinix.maoyes.bean.UsableCouponBean;
import com.brarinix.maoyes.common.MyActivity;
import com.brarinix.maoyes.fragment.UnusableCouponFragment;
import com.brarinix.maoyes.fragment.UsableCouponFragment;
import com.brarinix.maoyes.interfaces.IResponse;
import com.brarinix.maoyes.net.HttpLoader;
import com.brarinix.maoyes.utils.ErrorUtils;
import com.brarinix.maoyes.utils.EventMessage;
import com.brarinix.maoyes.utils.SPUtils;
import com.brarinix.maoyes.utils.EventCode;
import com.lzy.okgo.model.HttpHeaders;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

//优惠券：可用/不可用两页。下单时可用的是订单传来的couponlist，否则是我的未使用、未过期的优惠券
public class SelectCouponActivity extends MyActivity {

    /**
     * Null when the caller passed no "couponlist" extra; that null makes getMyCoupon filter the
     * fetched coupons itself.
     */
    private List<Coupon> couponList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_coupon;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.coupon_title;
    }

    @Override
    protected void initView() {
        // Unchecked cast of the serializable extra; a missing extra gives null.
        couponList = (List<Coupon>) getIntent().getSerializableExtra("couponlist");
        getMyCoupon();
    }

    //获取我的优惠券
    public void getMyCoupon() {
        HttpHeaders headers = new HttpHeaders();
        headers.put("accessToken", SPUtils.get("accessToken", ""));
        HttpLoader.get(HttpLoader.BASE_URL_3 + "/api/app/coupon/getMyCoupon", headers, getActivity(), UsableCouponBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int requestCode) {
                UsableCouponBean usableCouponBean = (UsableCouponBean) response;
                if (usableCouponBean.getCode() == ErrorUtils.SUCCES) {
                    // A passed list is used itself. The first branch below adds coupons only in
                    // the null case, where a fresh list is used instead.
                    List<Coupon> usable = couponList != null ? couponList : new ArrayList<Coupon>();
                    List<String> usableCodes = new ArrayList<>();
                    // Codes of the passed coupons, used to keep them off the unusable page; the
                    // list is empty when nothing was passed.
                    for (Coupon coupon : usable) {
                        usableCodes.add(coupon.getCouponUserCode());
                    }
                    List<Coupon> unusable = new ArrayList<>();
                    for (Coupon coupon : usableCouponBean.getData()) {
                        // With no passed list, coupon A (status 0, not expired) goes to usable and
                        // an expired coupon B goes to unusable. With a passed list [A], a fetched
                        // A is skipped and every other fetched coupon goes to unusable.
                        if (couponList == null && coupon.getStatus() == 0 && !coupon.isExpired()) {
                            usable.add(coupon);
                        } else if (!usableCodes.contains(coupon.getCouponUserCode())) {
                            unusable.add(coupon);
                        }
                    }
                    List<Fragment> fragments = new ArrayList<>();
                    // Page order fixes the tabs: index 0 is usable, index 1 is unusable.
                    fragments.add(UsableCouponFragment.newInstance(usable));
                    fragments.add(UnusableCouponFragment.newInstance(unusable));
                    CollectFragmentAdapter adapter = new CollectFragmentAdapter(getSupportFragmentManager());
                    adapter.setList(fragments);
                    ((ViewPager) findViewById(R.id.coupon_vp)).setAdapter(adapter);
                } else {
                    ErrorUtils.showError(usableCouponBean.getCode(), usableCouponBean.getMessage());
                }
            }

            @Override
            public void onError(String e) {
                ErrorUtils.showError(e);
            }
        });
    }

    /**
     * Runs on the main thread, so setResult and finish are called there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void event(EventMessage message) {
        //选中可用优惠券，返回下单页
        if (message.getCode() == EventCode.EVENT_COUPON && "OrderActivity".equals(getIntent().getStringExtra("class"))) {
            Intent intent = new Intent();
            intent.putExtra("coupon", (Coupon) message.getData());
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
