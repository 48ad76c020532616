package com.brarinix.maoyes.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.brarinix.maoyes.MaoYesApplication;
import com.brarinix.maoyes.R;

import leifu.shapelibrary.ShapeView;

/**
 * 倒计时工具，提供单例对象
 */
public class CountDownTimerUtils extends CountDownTimer {

    private TextView mShapeView;
    private boolean clickAble;

    public boolean isClickAble() {
        // Reads the view's real clickable state, not the clickAble field that the setter writes.
        return mShapeView.isClickable();
    }

    public void setClickAble(boolean clickAble) {
        this.clickAble = clickAble;
    }

    /**
     * @param shapeView          The TextView
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */

    public CountDownTimerUtils(TextView shapeView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mShapeView = shapeView;
    }

    /**
     * 单例
     */
    private static CountDownTimerUtils countDownTimerUtils;

    /**
     * The first call fixes the timings; later calls return that same instance, now counting on
     * their view.
     */
    public static CountDownTimerUtils getInstance(ShapeView shapeView, long millisInFuture, long countDownInterval) {
        if (countDownTimerUtils == null) {
            synchronized (CountDownTimerUtils.class) {
                if (countDownTimerUtils == null) {
                    countDownTimerUtils = new CountDownTimerUtils(shapeView, millisInFuture, countDownInterval);
                }
            }
        }
        countDownTimerUtils.mShapeView = shapeView;
        return countDownTimerUtils;
    }

    @Override
    public void onTick(long millisUntilFinished) {//计时过程回调
        mShapeView.setClickable(false);
        // Integer seconds; e.g. 59 400 ms left shows "59s".
        mShapeView.setText(millisUntilFinished / 1000 + "s");
        //设置codeTV的背景图和textSize
        mShapeView.setBackground(MaoYesApplication.getContext().getResources().getDrawable(R.drawable.bg_12));
        mShapeView.setTextSize(16);

        String s = mShapeView.getText().toString();
        SpannableString spannableString = new SpannableString(s);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.WHITE);
        // Colors only the first two characters, so with one-digit values such as "9s" the "s" is
        // colored too; text shorter than two characters would make setSpan throw.
        spannableString.setSpan(span,0,2,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mShapeView.setText(spannableString);
    }

    @Override
    public void onFinish() {//计时完毕时触发
        // Restores the idle look and makes the view clickable again after the ticks disabled it.
        mShapeView.setTextSize(11);
        mShapeView.setText("重新获取");
        mShapeView.setClickable(true);
        mShapeView.setTextColor(Color.WHITE);
        mShapeView.setBackground(MaoYesApplication.getContext().getResources().getDrawable(R.drawable.bg_11));
    }





}
