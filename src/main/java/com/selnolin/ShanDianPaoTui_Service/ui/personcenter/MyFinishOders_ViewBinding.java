/*
 * Connects MyFinishOders' annotated fields to views found under the given source view, and sends
 * clicks on lay_rechose_orders to target.onClick through a DebouncingOnClickListener. unbind
 * undoes this in order: it clears the fields, detaches the click listener, then drops target, so
 * calling unbind a second time throws IllegalStateException.
 */
package com.selnolin.ShanDianPaoTui_Service.ui.personcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolin.ShanDianPaoTui_Service.R;

public class MyFinishOders_ViewBinding<T extends MyFinishOders> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View viewLayRechoseOrders;

  @UiThread
  public MyFinishOders_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing or has the wrong view type, and its message
    // names the field.
    target.tvTypeOrders = Utils.findRequiredViewAsType(source, R.id.tv_type_orders, "field 'tvTypeOrders'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_rechose_orders, "field 'layRechoseOrders' and method 'onClick'");
    target.layRechoseOrders = Utils.castView(view, R.id.lay_rechose_orders, "field 'layRechoseOrders'", LinearLayout.class);
    viewLayRechoseOrders = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.activityMyFinishOders = Utils.findRequiredViewAsType(source, R.id.activity_my_finish_oders, "field 'activityMyFinishOders'", LinearLayout.class);
    target.layTopOrders = Utils.findRequiredViewAsType(source, R.id.lay_top_orders, "field 'layTopOrders'", LinearLayout.class);
    target.layDivider = Utils.findRequiredViewAsType(source, R.id.lay_divider, "field 'layDivider'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTypeOrders = null;
    target.layRechoseOrders = null;
    target.activityMyFinishOders = null;
    target.layTopOrders = null;
    target.layDivider = null;

    viewLayRechoseOrders.setOnClickListener(null);
    viewLayRechoseOrders = null;

    this.target = null;
  }
}
