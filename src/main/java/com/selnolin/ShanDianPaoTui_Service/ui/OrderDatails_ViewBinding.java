/*
 * Connects an order-details layout to an OrderDatails screen, then releases it. The constructor
 * finds sixteen views by resource id inside the given source view, checks that each has its
 * expected type, and stores it in the matching field on the target. unbind clears those same
 * fields and drops the target. Create one binding for each inflated layout on the UI thread, and
 * call unbind only once.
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

public class OrderDatails_ViewBinding<T extends OrderDatails> implements Unbinder {
  /**
   * Stays set until unbind runs; null afterwards means the fields are already cleared.
   */
  protected T target;

  @UiThread
  public OrderDatails_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent or the view has a different
    // type; the quoted field name goes into that error message.
    target.tvTimeDetails = Utils.findRequiredViewAsType(source, R.id.tv_time_details, "field 'tvTimeDetails'", TextView.class);
    target.tvBuyOrdernum = Utils.findRequiredViewAsType(source, R.id.tv_buy_ordernum, "field 'tvBuyOrdernum'", TextView.class);
    target.tvBuyTaketime = Utils.findRequiredViewAsType(source, R.id.tv_buy_taketime, "field 'tvBuyTaketime'", TextView.class);
    target.tvBuyBuyaddress = Utils.findRequiredViewAsType(source, R.id.tv_buy_buyaddress, "field 'tvBuyBuyaddress'", TextView.class);
    target.tvBuyGetaddress = Utils.findRequiredViewAsType(source, R.id.tv_buy_getaddress, "field 'tvBuyGetaddress'", TextView.class);
    target.tvBuyGettel = Utils.findRequiredViewAsType(source, R.id.tv_buy_gettel, "field 'tvBuyGettel'", TextView.class);
    target.tvBuyType = Utils.findRequiredViewAsType(source, R.id.tv_buy_type, "field 'tvBuyType'", TextView.class);
    target.tvBuyGoodsname = Utils.findRequiredViewAsType(source, R.id.tv_buy_goodsname, "field 'tvBuyGoodsname'", TextView.class);
    target.tvBuyMoney = Utils.findRequiredViewAsType(source, R.id.tv_buy_money, "field 'tvBuyMoney'", TextView.class);
    target.tvBuyGoodsmoney = Utils.findRequiredViewAsType(source, R.id.tv_buy_goodsmoney, "field 'tvBuyGoodsmoney'", TextView.class);
    target.tvBuyLichneg = Utils.findRequiredViewAsType(source, R.id.tv_buy_lichneg, "field 'tvBuyLichneg'", TextView.class);
    target.tvGoodstypeDetails = Utils.findRequiredViewAsType(source, R.id.tv_goodstype_details, "field 'tvGoodstypeDetails'", TextView.class);
    target.tvBuyBaowen = Utils.findRequiredViewAsType(source, R.id.tv_buy_baowen, "field 'tvBuyBaowen'", TextView.class);
    target.tvBuyBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_buy_beizhu, "field 'tvBuyBeizhu'", TextView.class);
    target.layDivider = Utils.findRequiredViewAsType(source, R.id.lay_divider, "field 'layDivider'", LinearLayout.class);
    // The root scroll view is also searched for inside source, so source must be this view or
    // contain it.
    target.activityOrderDatails = Utils.findRequiredViewAsType(source, R.id.activity_order_datails, "field 'activityOrderDatails'", BounceScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTimeDetails = null;
    target.tvBuyOrdernum = null;
    target.tvBuyTaketime = null;
    target.tvBuyBuyaddress = null;
    target.tvBuyGetaddress = null;
    target.tvBuyGettel = null;
    target.tvBuyType = null;
    target.tvBuyGoodsname = null;
    target.tvBuyMoney = null;
    target.tvBuyGoodsmoney = null;
    target.tvBuyLichneg = null;
    target.tvGoodstypeDetails = null;
    target.tvBuyBaowen = null;
    target.tvBuyBeizhu = null;
    target.layDivider = null;
    target.activityOrderDatails = null;

    // Clearing the reference makes the check above catch any repeated call.
    this.target = null;
  }
}
