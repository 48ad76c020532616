/*
 * Binds Order entries into list rows showing the creation time, the total item count, the payment
 * amount, a strip of product thumbnails, and a status label with up to three action buttons that
 * vary by user order status. convert first fills the shared fields and registers child clicks,
 * then addGroupImage rebuilds the thumbnail strip, and then a switch sets the label, its color and
 * the buttons for the status.
 */
package com.brarinix.maoyes.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarinix.maoyes.MaoYesApplication;
import com.brarinix.maoyes.R;
import com.brarinix.maoyes.bean.Order;
import com.brarinix.maoyes.bean.OrderItem;
import com.brarinix.maoyes.utils.GlideUtil;
import com.brarinix.maoyes.utils.StrUtil;
import com.brarinix.maoyes.utils.Variables;

import java.util.List;

public class OrderStateAdapter extends BaseQuickAdapter<Order, BaseViewHolder> {
    /**
     * Context for the thumbnail ImageViews that addGroupImage creates.
     */
    private Activity activity;
    private String statusTitle;
    private int type;

    public OrderStateAdapter(FragmentActivity activity, int layoutResId, @Nullable List<Order> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, Order item) {
        // Sums item counts rather than counting order lines, so two lines of 2 and 3 pieces show
        // 共5件商品.
        int num = 0;
        // getOrderItemList must be non-null; an empty list gives a count of 0 and an empty
        // thumbnail strip.
        for (OrderItem bean : item.getOrderItemList()
        ) {
            num += bean.getCount();
        }
        // Taps on the row and its three buttons go to the adapter's child-click listener.
        // order_delete keeps one id while its label changes with status (cancel, contact merchant,
        // contact rider, delete), so a click on it is read together with the order's status.
        helper.setText(R.id.order_time, StrUtil.dateToString(item.getCreatedAt() + ""))
                .setText(R.id.order_count, "共" + num + "件商品")
                .setText(R.id.order_money, StrUtil.stringFromHtml(StrUtil.strToMoney(item.getPaymentAmount())))
                .addOnClickListener(R.id.order_rl)
                .addOnClickListener(R.id.order_comment)
                .addOnClickListener(R.id.order_delete)
                .addOnClickListener(R.id.order_del_2);
        addGroupImage(item, helper);
        Log.d("---------", "OrderStateAdapter :" + item.getOrderCode());
        Log.d("---------", "OrderStateAdapter :" + item.getUserOrderStatus());
        // Every case sets the visibility of all three buttons, because recycled holders would
        // otherwise keep a previous order's buttons. A button's text is set only in cases where it
        // stays visible.
        switch (item.getUserOrderStatus()) {
            case 0://待付款
                // Awaiting payment is the only status that shows order_comment, labeled for
                // payment, beside a cancel button.
                helper.setText(R.id.order_delete, "取消订单")
                        .setText(R.id.order_comment, "去付款")
                        .setText(R.id.order_state_tv, "等待付款");
                ((TextView) helper.getView(R.id.order_state_tv)).setTextColor(Color.rgb(200, 0, 100));
                helper.getView(R.id.order_del_2).setVisibility(View.GONE);
                helper.getView(R.id.order_comment).setVisibility(View.VISIBLE);
                helper.getView(R.id.order_delete).setVisibility(View.VISIBLE);
                break;
            // Before a rider accepts, only the merchant contact button is shown.
            case 2://骑手未接单
                helper.setText(R.id.order_delete, "联系商家").setText(R.id.order_state_tv, "等待骑手接单");
                ((TextView) helper.getView(R.id.order_state_tv)).setTextColor(Color.rgb(200, 0, 100));
                helper.getView(R.id.order_comment).setVisibility(View.GONE);
                helper.getView(R.id.order_del_2).setVisibility(View.GONE);
                helper.getView(R.id.order_delete).setVisibility(View.VISIBLE);
                break;
            // Statuses 4, 6 and 8 share one arrangement, with rider contact on order_delete and
            // merchant contact on order_del_2; only the status text differs.
            case 4://骑手已接单
                helper.setText(R.id.order_delete, "联系骑手").setText(R.id.order_del_2, "联系商家").setText(R.id.order_state_tv, "骑手已接单");
                ((TextView) helper.getView(R.id.order_state_tv)).setTextColor(Color.rgb(200, 0, 100));
                helper.getView(R.id.order_comment).setVisibility(View.GONE);
                helper.getView(R.id.order_del_2).setVisibility(View.VISIBLE);
                helper.getView(R.id.order_delete).setVisibility(View.VISIBLE);
                break;
            case 6://骑手正在赶往商家
                helper.setText(R.id.order_delete, "联系骑手").setText(R.id.order_del_2, "联系商家").setText(R.id.order_state_tv, "骑手正在赶往商家");
                ((TextView) helper.getView(R.id.order_state_tv)).setTextColor(Color.rgb(200, 0, 100));
                helper.getView(R.id.order_comment).setVisibility(View.GONE);
                helper.getView(R.id.order_del_2).setVisibility(View.VISIBLE);
                helper.getView(R.id.order_delete).setVisibility(View.VISIBLE);
                break;
            case 8://配送中
                helper.setText(R.id.order_delete, "联系骑手").setText(R.id.order_del_2, "联系商家").setText(R.id.order_state_tv, "配送中");
                ((TextView) helper.getView(R.id.order_state_tv)).setTextColor(Color.rgb(200, 0, 100));
                helper.getView(R.id.order_comment).setVisibility(View.GONE);
                helper.getView(R.id.order_del_2).setVisibility(View.VISIBLE);
                helper.getView(R.id.order_delete).setVisibility(View.VISIBLE);
                break;
            case 10://已送达
                helper.setText(R.id.order_delete, "联系商家").setText(R.id.order_state_tv, "已送达");
                ((TextView) helper.getView(R.id.order_state_tv)).setTextColor(Color.rgb(200, 0, 100));
                helper.getView(R.id.order_comment).setVisibility(View.GONE);
                helper.getView(R.id.order_del_2).setVisibility(View.GONE);
                helper.getView(R.id.order_delete).setVisibility(View.VISIBLE);
                break;
            // Only closed orders use gray (155,155,155) for the label instead of rgb(200,0,100),
            // and the only action offered is deletion.
            case Variables.ORDER_CLOSED://订单关闭
                helper.setText(R.id.order_delete, "删除订单").setText(R.id.order_state_tv, "订单关闭");
                ((TextView) helper.getView(R.id.order_state_tv)).setTextColor(Color.rgb(155, 155, 155));
                helper.getView(R.id.order_comment).setVisibility(View.GONE);
                helper.getView(R.id.order_del_2).setVisibility(View.GONE);
                helper.getView(R.id.order_delete).setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Clears the strip first so a recycled holder does not pile up thumbnails from earlier orders,
     * then adds one square ImageView per order item.
     */
    private void addGroupImage(Order item, BaseViewHolder helper) {
        ((LinearLayout) helper.getView(R.id.img_rv)).removeAllViews();
        for (int i = 0; i < item.getOrderItemList().size(); i++) {
            ImageView thumbnail = new ImageView(activity);
            // One seventh of the screen width in pixels, by integer division; a screen 1080 px
            // wide gives 154 px per side.
            int w = ScreenUtils.getScreenWidth() / 7;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, w);
            // Margins are raw pixels, 20 on the left and right, not scaled by density.
            params.setMargins(20, 0, 20, 0);
            thumbnail.setLayoutParams(params);
            Glide.with(MaoYesApplication.getContext())
                    .load(item.getOrderItemList().get(i).getImageUrl())
                    .apply(GlideUtil.getRoundRe(mContext, 10))
                    .into(thumbnail);
            ((LinearLayout) helper.getView(R.id.img_rv)).addView(thumbnail);
        }
    }

}
