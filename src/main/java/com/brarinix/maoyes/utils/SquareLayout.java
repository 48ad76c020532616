/*
 * A RelativeLayout that makes its height equal to its measured width and lets no touch reach
 * itself or its children.
 */
package com.brarinix.maoyes.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {

    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass takes the size from the parent's width spec alone; children and the
        // minimum size of 0 play no part.
        setMeasuredDimension(
                getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec)
        );

        int childWidthSize = getMeasuredWidth();
        // 高度和宽度一样
        heightMeasureSpec = widthMeasureSpec =
                MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);

        // Both specs become EXACTLY the measured width, so a width of 360 gives 360 x 360 whatever
        // height the parent offered.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Returning false without calling the superclass also reports the touch as unconsumed, so the
     * parent can pass it to views behind this one.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //不分发触摸事件，子控件不响应点击
        return false;
    }
}
