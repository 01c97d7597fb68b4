/*
 * Connects each @BindView field of POrderDatails to its view under a layout root and later
 * releases those views. ButterKnife.bind(this) in the activity creates an instance with the
 * activity as target, and the constructor assigns all twelve fields. unbind sets the same twelve
 * fields back to null and then forgets the target, so an instance can be unbound only once.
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

public class POrderDatails_ViewBinding<T extends POrderDatails> implements Unbinder {
  /**
   * Held until unbind; whether it is null is the only record of whether unbind has already run.
   */
  protected T target;

  @UiThread
  public POrderDatails_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class. The quoted field name is used in that error message.
    target.tvTimeDetails = Utils.findRequiredViewAsType(source, R.id.tv_time_details, "field 'tvTimeDetails'", TextView.class);
    target.tvPaiOrdernum = Utils.findRequiredViewAsType(source, R.id.tv_pai_ordernum, "field 'tvPaiOrdernum'", TextView.class);
    target.tvPaiTaketime = Utils.findRequiredViewAsType(source, R.id.tv_pai_taketime, "field 'tvPaiTaketime'", TextView.class);
    target.tvPaiMsg = Utils.findRequiredViewAsType(source, R.id.tv_pai_msg, "field 'tvPaiMsg'", TextView.class);
    target.tvPaiAddress = Utils.findRequiredViewAsType(source, R.id.tv_pai_address, "field 'tvPaiAddress'", TextView.class);
    target.tvPaiTime = Utils.findRequiredViewAsType(source, R.id.tv_pai_time, "field 'tvPaiTime'", TextView.class);
    target.tvPaiBangtime = Utils.findRequiredViewAsType(source, R.id.tv_pai_bangtime, "field 'tvPaiBangtime'", TextView.class);
    target.tvPaiMoney = Utils.findRequiredViewAsType(source, R.id.tv_pai_money, "field 'tvPaiMoney'", TextView.class);
    target.tvPaiLicheng = Utils.findRequiredViewAsType(source, R.id.tv_pai_licheng, "field 'tvPaiLicheng'", TextView.class);
    target.tvPaiBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_pai_beizhu, "field 'tvPaiBeizhu'", TextView.class);
    target.layDivider = Utils.findRequiredViewAsType(source, R.id.lay_divider, "field 'layDivider'", LinearLayout.class);
    target.activityOrderDatails = Utils.findRequiredViewAsType(source, R.id.activity_order_datails, "field 'activityOrderDatails'", BounceScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local and nulling this.target at the end makes a second call fail with the
    // IllegalStateException below instead of quietly doing nothing.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTimeDetails = null;
    target.tvPaiOrdernum = null;
    target.tvPaiTaketime = null;
    target.tvPaiMsg = null;
    target.tvPaiAddress = null;
    target.tvPaiTime = null;
    target.tvPaiBangtime = null;
    target.tvPaiMoney = null;
    target.tvPaiLicheng = null;
    target.tvPaiBeizhu = null;
    target.layDivider = null;
    target.activityOrderDatails = null;

    this.target = null;
  }
}
