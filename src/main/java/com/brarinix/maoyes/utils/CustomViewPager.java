/*
 * ViewPager whose page swiping can be turned off at run time; swiping starts on.
 */
package com.brarinix.maoyes.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    /**
     * 是否可以滑动
     */
    private boolean isSlidingEnable = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When swiping is off, returning false leaves the touch unconsumed, so the pager does not
        // scroll.
        if (isSlidingEnable){
            return super.onTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting when swiping is off lets child views still get their own touches.
        if (isSlidingEnable){
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    //设置是否可以滑动
    public void setSlidingEnable(boolean isEnable){
        // Takes effect from the next touch event.
        isSlidingEnable = isEnable;
    }
}
