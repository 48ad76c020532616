/*
 * Video player view that turns horizontal drags into next-video and previous-video events on the
 * event bus, while the base player still handles every touch. onTouch records the point where a
 * touch goes down, and on each move direction compares the current point with it.
 */
package com.brarinix.maoyes.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import cn.jzvd.JZDataSource;
import cn.jzvd.JzvdStd;

public class CustomJzvd extends JzvdStd {

    Context mContext;

    public CustomJzvd(Context context) {
        super(context);
        mContext = context;
    }

    public CustomJzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    public void init(Context context) {
        super.init(context);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }


    /**
     * Signed tally of qualifying move events, up for right and down for left; ACTION_DOWN does not
     * reset it, so leftover counts carry into the next drag.
     */
    int count;
    //获得点击屏幕后X轴的坐标
    float downX;
    //获得滑动屏幕时X轴的坐标
    float moveX;
    //获得点击屏幕后Y轴的坐标
    float downY;
    //获得滑动屏幕时Y轴的坐标
    float moveY;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                //获得点击屏幕后X轴的坐标
                downX = event.getX();
                //获得点击屏幕后Y轴的坐标
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                Log.d("----2----", "ACTION_UP");
                //获得滑动屏幕时X轴的坐标
                moveX = event.getX();
                //获得滑动屏幕时Y轴的坐标
                moveY = event.getY();
                direction();
                break;
        }
        // Always passes the event on, so the player's own touch handling still runs.
        return super.onTouch(v, event);
    }

    private void direction() {
        float x = moveX - downX;
        float y = moveY - downY;


        Log.d("----2----", moveX + "," + moveY);
        Log.d("----3----",  x + "," + y);
        // Each move event more than 100 px right of the down point adds one, and the third such
        // event posts EVENT_VIDEO_NEXT: moves at 120, 150 and 180 px give counts 1, 2, 3.
        if(x > 100){
            count ++;
            if(count > 2) {
                Log.d("----------",  "向右滑动");
                EventBusHelper.post(new EventMessage(EventCode.EVENT_VIDEO_NEXT));
                count = 0;
                // one event a drag: no offset counts until the next ACTION_DOWN
                downX = Float.NaN;
            }
        }else if(x < -100){
            // Mirror of the right case: the third move more than 100 px left posts
            // EVENT_VIDEO_LAST.
            count --;
            if(count < -2) {
                Log.d("----------",  "向右滑动");
                EventBusHelper.post(new EventMessage(EventCode.EVENT_VIDEO_LAST));
                count = 0;
                downX = Float.NaN;
            }
        }

    }

    @Override
    public void setUp(JZDataSource jzDataSource, int screen) {
        super.setUp(jzDataSource, screen);
    }





}
