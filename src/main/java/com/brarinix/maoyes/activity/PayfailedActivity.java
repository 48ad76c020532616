package com.brarinix.maoyes.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brarinix.maoyes.R;
import com.brarinix.maoyes.common.MyActivity;

/**
 * Shown when a payment failed or was cancelled; the pay screen stays below it for another try, and
 * its button opens the order.
 */
public class PayfailedActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_failed;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.pay_failed_title;
    }

    @Override
    protected void initView() {
        // final so the click listener can capture it and pass the same code to the order screen.
        final String orderCode = getIntent().getStringExtra("orderCode");
        ((TextView) findViewById(R.id.pay_failed_code)).setText("订单编号：" + orderCode);
        findViewById(R.id.pay_failed_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                intent.putExtra("orderCode", orderCode);
                startActivity(intent);
                // Closing this screen means Back from the order lands on the pay screen below, not
                // on this failure page again.
                finish();
            }
        });
    }
}
