/*
 * Plays a short fly-to-cart animation for a small view, then removes that view and its overlay.
 * setAnim builds a full-window transparent overlay on the activity's decor view with
 * createAnimLayout. It places the view at the start point with addViewToAnimLayout. It then moves
 * the view toward the target for 400 ms, mixing a steady horizontal move with an accelerating
 * vertical one so the path curves.
 */
package com.brarinix.maoyes.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

public class CartUtils {

    /**
     * Holds the overlay of the most recent setAnim call; each call replaces it.
     */
    private static ViewGroup anim_mask_layout;




    public static void setAnim(final View view,View mTopPickStrip,int[] start_location, Activity activity){



        anim_mask_layout = null;
        // Each call adds a new overlay to the decor view; the view and its overlay are removed when
        // the animation ends.
        anim_mask_layout = createAnimLayout(activity);
        final ViewGroup maskLayout = anim_mask_layout;
        // The view must not already have a parent, or addView throws IllegalStateException; its
        // size and position are set by the next call, which replaces its layout params.
        anim_mask_layout.addView(view);//把动画小球添加到动画层
        final View v = addViewToAnimLayout(anim_mask_layout, view, start_location);

        int[] end_location = new int[2];//存储动画结束位置的X，Y坐标
        //这个end_location为要运动到的图片的位置
        mTopPickStrip.getLocationInWindow(end_location);

        //计算位移
        int endX = 0 - start_location[0]+40;// 动画位移的X坐标
        // Horizontally the view's left edge always ends 40 px from the window's left: a start x of
        // 300 gives endX = -260. Vertically it ends at the target's top: start y 900 and target y
        // 120 give endY = -780.
        int endY = end_location[1] - start_location[1];//动画位移的y坐标
        TranslateAnimation translateAnimationX = new TranslateAnimation(0, endX, 0, 0);//相对于动画初始位置，X轴平移大小
        translateAnimationX.setInterpolator(new LinearInterpolator());
        translateAnimationX.setRepeatCount(0);//动画重复执行的次数X轴匀速
        translateAnimationX.setFillAfter(true);

        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, endY);//Y轴加速度
        translateAnimationY.setInterpolator(new AccelerateInterpolator());
        translateAnimationY.setRepeatCount(0);//动画重复执行的次数Y轴加速
        translateAnimationX.setFillAfter(true);


        //组合动画
        AnimationSet set = new AnimationSet(false);
        // The set was built with interpolator sharing off, so each move keeps its own curve;
        // without fill-after the view snaps back at the end, just before it is hidden.
        set.setFillAfter(false);
        set.addAnimation(translateAnimationY);//组合Y轴加速动画
        set.addAnimation(translateAnimationX);//组合X轴匀速动画
        set.setDuration(400);//动画时间
        // The animation only begins on a later draw pass, so the listener attached just after is
        // already in place for onAnimationStart.
        v.startAnimation(set);
        //动画监听事件
        set.setAnimationListener(new Animation.AnimationListener() {
            // 动画的开始
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            // 动画的结束
            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
                set.cancel();
                animation.cancel();
                // This call's own overlay, not the static field, which a later setAnim may have moved.
                maskLayout.removeView(view);
                ((ViewGroup) activity.getWindow().getDecorView()).removeView(maskLayout);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

    }

    //添加动画层
    private static ViewGroup createAnimLayout(Activity activity) {
        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(activity);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setId(Integer.MAX_VALUE);
        animLayout.setBackgroundResource(android.R.color.transparent);
        // Added last, so it draws above the activity's content; it sits at the window's origin, so
        // window coordinates work directly as its margins.
        rootView.addView(animLayout);
        return animLayout;
    }

    private static View addViewToAnimLayout(final ViewGroup parent, final View view,
                                            int[] location) {

        int x = location[0];
        int y = location[1];

        // Fixed 40 x 40 pixel size; the margins put the view's top-left corner at the start
        // location, and the overlay is a LinearLayout so these params apply.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(40, 40);
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);
        return view;
    }
}
