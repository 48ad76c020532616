/*
 * Binds shopping-cart commodities to list rows and sends each row edit to the server. getView
 * reuses row views through a HoldView stored in the view tag, fills in the image, name, count and
 * price, then picks the row's behaviour from the selling status. Checkbox taps go to SelectedCart
 * or NoSelectedCart, and plus and minus taps go to updataCartList. Each of these posts to the cart
 * API with the stored accessToken header and, on success, posts an EventBus event so the screen
 * holding the cart can react. The adapter reads and writes the same Commodity objects as the list
 * handed to the constructor, so count changes are visible to the list's owner.
 */
package com.brarinix.maoyes.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.lzy.okgo.model.HttpHeaders;
import com.brarinix.maoyes.MaoYesApplication;
import com.brarinix.maoyes.R;
import com.brarinix.maoyes.activity.FoodDetailActivity;
import com.brarinix.maoyes.bean.BaseBean;
import com.brarinix.maoyes.bean.Commodity;
import com.brarinix.maoyes.interfaces.IResponse;
import com.brarinix.maoyes.net.HttpLoader;
import com.brarinix.maoyes.utils.ErrorUtils;
import com.brarinix.maoyes.utils.EventBusHelper;
import com.brarinix.maoyes.utils.EventMessage;
import com.brarinix.maoyes.utils.GlideUtil;
import com.brarinix.maoyes.utils.SPUtils;
import com.brarinix.maoyes.utils.StrUtil;
import com.brarinix.maoyes.utils.EventCode;

import java.util.ArrayList;
import java.util.List;

import leifu.shapelibrary.ShapeView;

import okhttp3.RequestBody;

//购物车列表适配器
public class ShoppingListAdapter extends BaseAdapter {

    /**
     * Used to inflate rows, to size the rounded Glide corners and to start FoodDetailActivity.
     */
    private Context mContext;
    /**
     * The starting empty list is replaced by the constructor's list, and getCount reads its size
     * directly, so that list must not be null.
     */
    private List<Commodity> mList = new ArrayList<>();
    private int count;

    public ShoppingListAdapter(Context context, List<Commodity> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    /**
     * Returns null for every position, so code that needs a Commodity reads it from the list
     * passed to the constructor.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final HoldView holdView;
        // A view is inflated and its child views looked up only when there is no recycled view;
        // later binds of this view get the same holder back from the tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.shopping_cart_item, null);
            count = mList.get(position).getCommodityCount();
            holdView = new HoldView();
            //商品是否选中
            holdView.clickCb = convertView.findViewById(R.id.cart_click);
            //商品图片
            holdView.imageIv = convertView.findViewById(R.id.cart_iamge);
            //商品名称
            holdView.nameTv = convertView.findViewById(R.id.cart_name);
            //减一
            holdView.loseIb = convertView.findViewById(R.id.cart_lose_btn);
            //加一
            holdView.addIb = convertView.findViewById(R.id.cart_add_btn);
            //商品数量
            holdView.countTv = convertView.findViewById(R.id.cart_count);
            //商品金额
            holdView.moneyTv = convertView.findViewById(R.id.cart_money);
            //失效/售罄遮罩
            holdView.invalidCl = convertView.findViewById(R.id.invalid_cl);
            holdView.shapeView = convertView.findViewById(R.id.invalid_sv);
            convertView.setTag(holdView);
        } else {
            // A recycled view keeps the listeners set during its previous bind until a case below
            // replaces them, which is why case 1 clears the overlay listener.
            holdView = (HoldView) convertView.getTag();
        }
        //商品是否选中
        holdView.clickCb.setChecked(mList.get(position).isSelected());
        //商品图片
        Glide.with(MaoYesApplication.getContext()).load(mList.get(position).getCommodityImage()).apply(GlideUtil.getRoundRe(mContext, 10)).into(holdView.imageIv);
        //商品名称
        holdView.nameTv.setText(mList.get(position).getCommodityName());
        //商品数量
        holdView.countTv.setText(mList.get(position).getCommodityCount()+"");
        //商品金额
        holdView.moneyTv.setText(StrUtil.stringFromHtml(StrUtil.strToMoney(mList.get(position).getSellingPrice())));
        // A one-element array lets the listeners below change the count. It restarts from the
        // commodity's count on every bind. For example, a count of 3 becomes 4 after one add, and
        // 4 is kept in the Commodity and sent to the server.
        final int[] itemCount = {mList.get(position).getCommodityCount()};

        //根据售卖状态显示：0 正常，1 已失效，2 已售罄
        switch (mList.get(position).getSellingStatus()) {

            // Normal item. The overlay is hidden and the checkbox is made clickable again, undoing
            // what case 1 or 2 may have set on a recycled row.
            case 0:
                holdView.invalidCl.setVisibility(View.GONE);
                holdView.clickCb.setClickable(true);
                holdView.clickCb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A CheckBox toggles itself before onClick runs, so isChecked is already
                        // the new state. Checked calls the selected endpoint and unchecked calls
                        // the unselected one. The Commodity's selected flag is not changed here;
                        // the next bind shows isSelected() again.
                        if (holdView.clickCb.isChecked()) {
                            SelectedCart(mList.get(position).getCommodityCode(), position);
                        } else {
                            NoSelectedCart(mList.get(position).getCommodityCode(), position);

                        }
                    }
                });
                holdView.imageIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the detail screen for this commodity, passing its code under the
                        // commodityCode extra.
                        Intent intent = new Intent(mContext, FoodDetailActivity.class);
                        intent.putExtra("commodityCode", mList.get(position).getCommodityCode());
                        mContext.startActivity(intent);
                    }
                });
                holdView.addIb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The model and the count text change before the request is sent; if the
                        // request fails, onError in updataCartList shows the message and leaves
                        // these values as they are.
                        itemCount[0]++;
                        mList.get(position).setCommodityCount(itemCount[0]);
                        holdView.countTv.setText(itemCount[0] + "");
                        updataCartList(mContext, mList.get(position).getCommodityCode(), itemCount[0]);

                    }
                });
                holdView.loseIb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The count never drops below 1 through this button. For example, 2
                        // becomes 1, and further taps at 1 do nothing and send no request.
                        if (itemCount[0] > 1) {
                            itemCount[0]--;
                            mList.get(position).setCommodityCount(itemCount[0]);
                            holdView.countTv.setText(itemCount[0] + "");
                            updataCartList(mContext, mList.get(position).getCommodityCode(), itemCount[0]);
                        }
                    }
                });
                break;
            // Invalid item. The overlay covers the row with the 已失效 label and the checkbox cannot
            // be toggled.
            case 1:
                holdView.shapeView.setText("已失效");
                holdView.invalidCl.setVisibility(View.VISIBLE);
                holdView.clickCb.setClickable(false);
                // Drops the detail listener that a recycled sold-out row left on the overlay.
                holdView.invalidCl.setOnClickListener(null);
                break;
            // Sold-out item. The overlay shows 已售罄 and tapping it still opens the commodity's
            // detail screen.
            case 2:
                holdView.shapeView.setText("已售罄");
                holdView.invalidCl.setVisibility(View.VISIBLE);
                holdView.clickCb.setClickable(false);
                holdView.invalidCl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, FoodDetailActivity.class);
                        intent.putExtra("commodityCode", mList.get(position).getCommodityCode());
                        mContext.startActivity(intent);
                    }
                });
                holdView.invalidCl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, FoodDetailActivity.class);
                        intent.putExtra("commodityCode", mList.get(position).getCommodityCode());
                        mContext.startActivity(intent);
                    }
                });
                break;
        }

        return convertView;
    }

    /**
     * @param code  商品的综合编号
     * @param count 更新后的商品数量
     */
    public void updataCartList(final Context ctx, String code, int count) {
        // Sends the new count for one commodity code; unlike the selection methods, it passes ctx
        // on to HttpLoader.post.
        HttpHeaders headers = new HttpHeaders();
        //商品数量-----对应后台传参commodityCount
        //商品综合编号-----对应后台传参commodityCode---综合编码
        RequestBody body = StrUtil.getCartListBody("commodityCode", code, "commodityCount", count);
        //token-----对应后台传参accessToken---访问Token
        headers.put("accessToken", SPUtils.get("accessToken", ""));

        // On success the update event is posted whatever the returned code is; the code is only
        // logged.
        HttpLoader.post(HttpLoader.BASE_URL_3 + "/api/app/shopping-cart/update", ctx, headers, body, BaseBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse network, int requestCode) {
                BaseBean baseBean = (BaseBean) network;
                Log.d("---------", "loseCartList" + baseBean.getCode());
                EventBusHelper.post(new EventMessage<String>(EventCode.EVENT_SHOPPING_CART_UPDATA));
            }

            @Override
            public void onError(String errorMsg) {
                // Failures are logged and shown through ErrorUtils; no event is posted, so
                // listeners are not told about the failed update.
                Log.d("---------", "onError");
                ErrorUtils.showError(errorMsg);
            }
        }, 11111);

    }

    //商品已勾选
    public void SelectedCart(String code, final int position) {
        // Marks one commodity as selected on the server. The body is built by
        // StrUtil.deleteCart(code), the same helper NoSelectedCart uses.
        HttpHeaders headers = new HttpHeaders();
        headers.put("accessToken", SPUtils.get("accessToken", ""));
        RequestBody selectedbody = StrUtil.deleteCart(code);
        HttpLoader.post(HttpLoader.BASE_URL_3 + "/api/app/shopping-cart/selecting-status/selected", headers, selectedbody, BaseBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse network, int requestCode) {
                BaseBean baseBean = (BaseBean) network;
                // The select event is posted only when the server code equals ErrorUtils.SUCCES.
                // It carries the row position so the receiver can find the commodity in its list.
                if (baseBean.getCode() == ErrorUtils.SUCCES) {
                    Log.d("----------", "选中:" + baseBean.getCode());
                    EventBusHelper.post(new EventMessage<Integer>(EventCode.EVENT_SHOPPING_CART_ON_SELECT, position));
                }
            }

            @Override
            public void onError(String errorMsg) {
                ErrorUtils.showError(errorMsg);
            }
        }, 11111);
    }

    //商品未勾选
    public void NoSelectedCart(String code, final int position) {
        // Mirror of SelectedCart for the unselected endpoint. On a success code it posts
        // EVENT_SHOPPING_CART_NO_SELECT with the row position.
        HttpHeaders headers = new HttpHeaders();
        headers.put("accessToken", SPUtils.get("accessToken", ""));
        RequestBody unselectedBody = StrUtil.deleteCart(code);
        HttpLoader.post(HttpLoader.BASE_URL_3 + "/api/app/shopping-cart/selecting-status/unselected", headers, unselectedBody, BaseBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse network, int requestCode) {
                BaseBean baseBean = (BaseBean) network;
                if (baseBean.getCode() == ErrorUtils.SUCCES) {
                    Log.d("----------", "未选中:" + baseBean.getCode());
                    EventBusHelper.post(new EventMessage<Integer>(EventCode.EVENT_SHOPPING_CART_NO_SELECT, position));
                }
            }

            @Override
            public void onError(String errorMsg) {
                ErrorUtils.showError(errorMsg);
            }
        }, 11111);
    }

    /**
     * Caches one row's child views so that binds after the first skip findViewById. An instance is
     * kept in the row's tag.
     */
    public final class HoldView {
        CheckBox clickCb;
        ImageView imageIv;
        TextView nameTv;
        ImageView loseIb;
        ImageView addIb;
        TextView countTv;
        TextView moneyTv;
        ConstraintLayout invalidCl;
        ShapeView shapeView;
    }
}
