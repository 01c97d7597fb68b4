/*
 * Attaches the nineteen @BindView fields of SQOrderDatails to views under a layout root and
 * releases them again. ButterKnife.bind(this) in the activity constructs this binding with the
 * activity as target. The constructor looks up each id and assigns the matching field. unbind
 * nulls the same nineteen fields and then the target, so a second unbind is rejected.
 */
package com.selnolin.ShanDianPaoTui_Service.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.widget.BounceScrollView;

public class SQOrderDatails_ViewBinding<T extends SQOrderDatails> implements Unbinder {
  /**
   * Non-null from construction until unbind, which is how unbind tells whether it has already run.
   */
  protected T target;

  @UiThread
  public SQOrderDatails_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view has another class. The
    // quoted field name identifies the failing binding in the error message.
    target.tvTimeDetails = Utils.findRequiredViewAsType(source, R.id.tv_time_details, "field 'tvTimeDetails'", TextView.class);
    target.tvSqOrdernum = Utils.findRequiredViewAsType(source, R.id.tv_sq_ordernum, "field 'tvSqOrdernum'", TextView.class);
    target.tvSqTaketime = Utils.findRequiredViewAsType(source, R.id.tv_sq_taketime, "field 'tvSqTaketime'", TextView.class);
    target.tvSqQuhuoaddress = Utils.findRequiredViewAsType(source, R.id.tv_sq_quhuoaddress, "field 'tvSqQuhuoaddress'", TextView.class);
    target.tvSqShouhuoaddress = Utils.findRequiredViewAsType(source, R.id.tv_sq_shouhuoaddress, "field 'tvSqShouhuoaddress'", TextView.class);
    target.tvSqQuhuoren = Utils.findRequiredViewAsType(source, R.id.tv_sq_quhuoren, "field 'tvSqQuhuoren'", TextView.class);
    target.tvSqQuhuotel = Utils.findRequiredViewAsType(source, R.id.tv_sq_quhuotel, "field 'tvSqQuhuotel'", TextView.class);
    target.tvSqShouhuoren = Utils.findRequiredViewAsType(source, R.id.tv_sq_shouhuoren, "field 'tvSqShouhuoren'", TextView.class);
    target.tvSqShouhuotel = Utils.findRequiredViewAsType(source, R.id.tv_sq_shouhuotel, "field 'tvSqShouhuotel'", TextView.class);
    target.tvSqGoodstype = Utils.findRequiredViewAsType(source, R.id.tv_sq_goodstype, "field 'tvSqGoodstype'", TextView.class);
    target.tvSqGoodsname = Utils.findRequiredViewAsType(source, R.id.tv_sq_goodsname, "field 'tvSqGoodsname'", TextView.class);
    target.tvSqMoney = Utils.findRequiredViewAsType(source, R.id.tv_sq_money, "field 'tvSqMoney'", TextView.class);
    target.tvSqGoodsmoney = Utils.findRequiredViewAsType(source, R.id.tv_sq_goodsmoney, "field 'tvSqGoodsmoney'", TextView.class);
    target.tvSqLicheng = Utils.findRequiredViewAsType(source, R.id.tv_sq_licheng, "field 'tvSqLicheng'", TextView.class);
    target.tvGoodstypeDetails = Utils.findRequiredViewAsType(source, R.id.tv_goodstype_details, "field 'tvGoodstypeDetails'", TextView.class);
    target.tvSqBaojia = Utils.findRequiredViewAsType(source, R.id.tv_sq_baojia, "field 'tvSqBaojia'", TextView.class);
    target.tvSqBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_sq_beizhu, "field 'tvSqBeizhu'", TextView.class);
    // These two lookups expect a LinearLayout and a BounceScrollView, unlike the TextViews above;
    // a different view type in the layout makes them throw.
    target.layDivider = Utils.findRequiredViewAsType(source, R.id.lay_divider, "field 'layDivider'", LinearLayout.class);
    target.activityOrderDatails = Utils.findRequiredViewAsType(source, R.id.activity_order_datails, "field 'activityOrderDatails'", BounceScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local first and clearing this.target last means a repeated call hits the
    // IllegalStateException below.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTimeDetails = null;
    target.tvSqOrdernum = null;
    target.tvSqTaketime = null;
    target.tvSqQuhuoaddress = null;
    target.tvSqShouhuoaddress = null;
    target.tvSqQuhuoren = null;
    target.tvSqQuhuotel = null;
    target.tvSqShouhuoren = null;
    target.tvSqShouhuotel = null;
    target.tvSqGoodstype = null;
    target.tvSqGoodsname = null;
    target.tvSqMoney = null;
    target.tvSqGoodsmoney = null;
    target.tvSqLicheng = null;
    target.tvGoodstypeDetails = null;
    target.tvSqBaojia = null;
    target.tvSqBeizhu = null;
    target.layDivider = null;
    target.activityOrderDatails = null;

    this.target = null;
  }
}
