/*
 * A NestedScrollView that decides for itself when to take a drag from its children. DOWN and UP
 * record the touch Y and defer to the superclass. MOVE intercepts only once the finger has
 * travelled more than 5 px vertically from that Y, and never while setNeedScroll(false) is in
 * effect. Every other action is left to the superclass.
 */
package com.brarinix.maoyes.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class MyNestedScrollView extends NestedScrollView {

    /**
     * While false, MOVE never intercepts, so children receive every drag.
     */
    private boolean isNeedScroll = true;

    private boolean isClick = false;

    /**
     * Only lastY is used: it is the Y of the last DOWN or UP and the baseline for the MOVE
     * distance.
     */
    private float lastX, lastY;

    public MyNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public MyNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean touchEvent = false;
        switch (ev.getAction()) {


            case MotionEvent.ACTION_DOWN:
                if (ev.getAction() == ev.ACTION_DOWN) {
                    lastY = ev.getY();
                    Log.e("MyNestedScrollView", "onInterceptTouchEvent: 222");
                    // Passing DOWN to the superclass lets NestedScrollView record its own drag
                    // start, which its onTouchEvent needs to scroll once this view intercepts.
                    touchEvent = super.onInterceptTouchEvent(ev);
                    Log.e("MyNestedScrollView", "super: touchEvent" + touchEvent);
                }
                break;


            case MotionEvent.ACTION_UP:
                if (ev.getAction() == ev.ACTION_UP) {
                    lastY = ev.getY();
                Log.e("MyNestedScrollView","onInterceptTouchEvent: 3333");
                touchEvent = super.onInterceptTouchEvent(ev);
                Log.e("MyNestedScrollView","super: touchEvent"+touchEvent);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getAction()==ev.ACTION_MOVE) {
                    // MOVE never updates lastY, so the distance is cumulative from DOWN. With DOWN
                    // at 100, a MOVE at 104 gives 4 and is not intercepted, and a MOVE at 107
                    // gives 7 and is.
                    final float yDistance = Math.abs(ev.getY() - lastY);
                    Log.e("MyNestedScrollView", "onInterceptTouchEvent: 111");
                    if (!isNeedScroll) {
                        // Returns false without calling the superclass, so the child keeps the
                        // gesture.
                        touchEvent = isNeedScroll;
                        break;
                    }
                    //这里设置一个偏差值，防止滚动事件在一些中低端机器上识别偏差（部分机器上点击事件也能被ScrollView识别）
                    if (yDistance > 5) {
                        //拦截事件，由NestedScrollView自己滚动
                        touchEvent = isClick = true;
                    } else {
                        //不拦截事件，交给子控件处理
                        touchEvent = isClick = false;
                    }
                }
                break;
            // getAction includes the pointer index bits, so CANCEL and secondary-pointer events
            // all land here.
            default:
                touchEvent = super.onInterceptTouchEvent(ev);
                Log.e("MyNestedScrollView","super: touchEvent"+touchEvent);
                break;
        }
        return touchEvent;

    }


    /**
     * Read on the next MOVE, so the change can apply within a gesture that has not been
     * intercepted yet.
     */
    public void setNeedScroll(boolean needScroll) {
        this.isNeedScroll = needScroll;
    }
}
