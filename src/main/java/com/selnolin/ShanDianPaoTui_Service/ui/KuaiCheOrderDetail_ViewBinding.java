/*
 * Binds KuaiCheOrderDetail's eleven annotated fields to views from its layout and clears them
 * again on unbind. The constructor does the binding and throws IllegalStateException if any id is
 * missing or has the wrong type. No click listeners are set, so unbind has only the fields and
 * target to clear.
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

public class KuaiCheOrderDetail_ViewBinding<T extends KuaiCheOrderDetail> implements Unbinder {
  protected T target;

  /**
   * Runs on the UI thread once the layout is inflated. target then holds the activity until unbind
   * runs.
   */
  @UiThread
  public KuaiCheOrderDetail_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTimeDetails = Utils.findRequiredViewAsType(source, R.id.tv_time_details, "field 'tvTimeDetails'", TextView.class);
    target.tvCarOrdernum = Utils.findRequiredViewAsType(source, R.id.tv_car_ordernum, "field 'tvCarOrdernum'", TextView.class);
    target.tvCarTaketime = Utils.findRequiredViewAsType(source, R.id.tv_car_taketime, "field 'tvCarTaketime'", TextView.class);
    target.tvCarCaraddress = Utils.findRequiredViewAsType(source, R.id.tv_car_caraddress, "field 'tvCarCaraddress'", TextView.class);
    target.tvCarGetaddress = Utils.findRequiredViewAsType(source, R.id.tv_car_getaddress, "field 'tvCarGetaddress'", TextView.class);
    target.tvCarMoney = Utils.findRequiredViewAsType(source, R.id.tv_car_money, "field 'tvCarMoney'", TextView.class);
    target.tvCarLichneg = Utils.findRequiredViewAsType(source, R.id.tv_car_lichneg, "field 'tvCarLichneg'", TextView.class);
    target.tvGoodstypeDetails = Utils.findRequiredViewAsType(source, R.id.tv_goodstype_details, "field 'tvGoodstypeDetails'", TextView.class);
    target.tvCarBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_car_beizhu, "field 'tvCarBeizhu'", TextView.class);
    target.layDivider = Utils.findRequiredViewAsType(source, R.id.lay_divider, "field 'layDivider'", LinearLayout.class);
    // The scroll container is bound as BounceScrollView, so the layout must declare that class at
    // this id.
    target.activityOrderDatails = Utils.findRequiredViewAsType(source, R.id.activity_order_datails, "field 'activityOrderDatails'", BounceScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields drops the activity's references to its views.
    target.tvTimeDetails = null;
    target.tvCarOrdernum = null;
    target.tvCarTaketime = null;
    target.tvCarCaraddress = null;
    target.tvCarGetaddress = null;
    target.tvCarMoney = null;
    target.tvCarLichneg = null;
    target.tvGoodstypeDetails = null;
    target.tvCarBeizhu = null;
    target.layDivider = null;
    target.activityOrderDatails = null;

    this.target = null;
  }
}
