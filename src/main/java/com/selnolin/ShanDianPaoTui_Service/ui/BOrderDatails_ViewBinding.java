/*
 * Connects a BOrderDatails instance to its layout by looking up each view by id and writing it
 * into the matching field, then clears those fields on unbind. The constructor must run on the UI
 * thread with the inflated root as source. unbind may be called once; a second call throws because
 * target has been set to null.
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

public class BOrderDatails_ViewBinding<T extends BOrderDatails> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a repeated call.
   */
  protected T target;

  @UiThread
  public BOrderDatails_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // field name appears in that error message.
    target.tvBangOktime = Utils.findRequiredViewAsType(source, R.id.tv_bang_oktime, "field 'tvBangOktime'", TextView.class);
    target.tvBangOrdernum = Utils.findRequiredViewAsType(source, R.id.tv_bang_ordernum, "field 'tvBangOrdernum'", TextView.class);
    target.tvBangTaketime = Utils.findRequiredViewAsType(source, R.id.tv_bang_taketime, "field 'tvBangTaketime'", TextView.class);
    target.tvBangMsg = Utils.findRequiredViewAsType(source, R.id.tv_bang_msg, "field 'tvBangMsg'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.tvBangAddress = Utils.findRequiredViewAsType(source, R.id.tv_bang_address, "field 'tvBangAddress'", TextView.class);
    target.tvBangLinkman = Utils.findRequiredViewAsType(source, R.id.tv_bang_linkman, "field 'tvBangLinkman'", TextView.class);
    target.tvBangLinkphone = Utils.findRequiredViewAsType(source, R.id.tv_bang_linkphone, "field 'tvBangLinkphone'", TextView.class);
    target.tvBangType = Utils.findRequiredViewAsType(source, R.id.tv_bang_type, "field 'tvBangType'", TextView.class);
    target.tvBangStatus = Utils.findRequiredViewAsType(source, R.id.tv_bang_status, "field 'tvBangStatus'", TextView.class);
    target.tvBangTime = Utils.findRequiredViewAsType(source, R.id.tv_bang_time, "field 'tvBangTime'", TextView.class);
    target.tvBangMoney = Utils.findRequiredViewAsType(source, R.id.tv_bang_money, "field 'tvBangMoney'", TextView.class);
    target.tvBangLicheng = Utils.findRequiredViewAsType(source, R.id.tv_bang_licheng, "field 'tvBangLicheng'", TextView.class);
    target.tvBangBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_bang_beizhu, "field 'tvBangBeizhu'", TextView.class);
    target.layDivider = Utils.findRequiredViewAsType(source, R.id.lay_divider, "field 'layDivider'", LinearLayout.class);
    // The root scroll view is bound the same way, as a BounceScrollView.
    target.activityOrderDatails = Utils.findRequiredViewAsType(source, R.id.activity_order_datails, "field 'activityOrderDatails'", BounceScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the views be released with the layout; after this the activity's
    // view fields must not be used.
    target.tvBangOktime = null;
    target.tvBangOrdernum = null;
    target.tvBangTaketime = null;
    target.tvBangMsg = null;
    target.textView4 = null;
    target.tvBangAddress = null;
    target.tvBangLinkman = null;
    target.tvBangLinkphone = null;
    target.tvBangType = null;
    target.tvBangStatus = null;
    target.tvBangTime = null;
    target.tvBangMoney = null;
    target.tvBangLicheng = null;
    target.tvBangBeizhu = null;
    target.layDivider = null;
    target.activityOrderDatails = null;

    // Dropping the reference also releases the activity from this binding object.
    this.target = null;
  }
}
