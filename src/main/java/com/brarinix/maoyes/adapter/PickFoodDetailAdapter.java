/*
 * Binds Commodity items to rows of the layout given at construction, filling picture, name with
 * quantity, a separate quantity line, a crossed-out market price and the selling price.
 * BaseQuickAdapter calls convert once per bound row, and taps on the add_img and view children are
 * reported through its item-child click listener rather than the row click listener.
 */
package com.brarinix.maoyes.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarinix.maoyes.MaoYesApplication;
import com.brarinix.maoyes.R;
import com.brarinix.maoyes.bean.Commodity;
import com.brarinix.maoyes.utils.GlideUtil;
import com.brarinix.maoyes.utils.StrUtil;

import java.util.List;

public class PickFoodDetailAdapter extends BaseQuickAdapter<Commodity, BaseViewHolder> {


  public PickFoodDetailAdapter(int layoutResId, @Nullable List<Commodity> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, Commodity item) {
    Glide.with(MaoYesApplication.getContext()).load(item.getCommodityImage())
        .apply(GlideUtil.getRoundRe(mContext, 10))
        .into((ImageView) helper.getView(R.id.img));
    // Unit type 1 puts 约 before the quantity and any other type uses a plain space. For a name N
    // with value 500 and unit g, type 1 gives "N 约500g" and any other type gives "N 500g".
    if (item.getUnitType() == 1) {
      helper.setText(R.id.name, item.getCommodityName() + " 约" + item.getUnitValue() + item.getUnitName());
    } else {
      helper.setText(R.id.name, item.getCommodityName() + " " + item.getUnitValue() + item.getUnitName());
    }
    // This line shows the quantity and unit alone, without the commodity name: "500g" for the
    // example above.
    helper.setText(R.id.nick_name, item.getUnitValue() + item.getUnitName());
    // The market price gets a ￥ prefix after StrUtil.strToMoney. The selling price is also passed
    // through StrUtil.stringFromHtml and carries no prefix here.
    helper.setText(R.id.market_price, "￥" + StrUtil.strToMoney(item.getMarketPrice()));
    helper.setText(R.id.selling_price, StrUtil.stringFromHtml(StrUtil.strToMoney(item.getSellingPrice())));
    TextView tv = helper.getView(R.id.market_price);
    // OR-ing in the strike-through flag keeps the paint's other flags, and repeating it on a
    // recycled row changes nothing.
    tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    helper.addOnClickListener(R.id.add_img).addOnClickListener(R.id.view);

  }
}
