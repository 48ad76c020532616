/*
 * Displays the pay mode, amount and order code taken from intent extras; its button opens that
 * order's detail page and closes this screen.
 */
package com.brarinix.maoyes.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brarinix.maoyes.R;
import com.brarinix.maoyes.common.MyActivity;
import com.brarinix.maoyes.utils.StrUtil;

/**
 * Shown after a payment went through: the pay mode, the amount and the order code PayActivity hands
 * over; its button opens that order.
 */
public class PaySuccessActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.pay_success_title;
    }

    @Override
    protected void initView() {
        // Declared final so the click listener below can read it.
        final String orderCode = getIntent().getStringExtra("orderCode");
        String payMoney = getIntent().getStringExtra("success_payMoney");
        ((TextView) findViewById(R.id.pay_success_mode)).setText("支付方式：" + getIntent().getStringExtra("payMode"));
        // Without success_payMoney the amount view keeps its layout text.
        if (payMoney != null) {
            ((TextView) findViewById(R.id.pay_success_money)).setText(StrUtil.getMoneySymbol(StrUtil.strToMoney(payMoney)));
        }
        ((TextView) findViewById(R.id.pay_success_code)).setText("订单编号：" + orderCode);
        findViewById(R.id.pay_success_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                intent.putExtra("orderCode", orderCode);
                startActivity(intent);
                // Finishing here removes this screen, so going back from the order detail skips
                // it.
                finish();
            }
        });
    }
}
