/*
 * Binds KuaiCheOrder's map view, containers, address labels and five clickable views, routing each
 * click to the activity. The constructor finds the views, attaches debounced listeners, and keeps
 * each clickable view in a field. unbind clears the activity's fields, detaches those listeners
 * and nulls target, so a repeated call throws. Every lookup is required, so a layout lacking any
 * of these ids makes construction fail.
 */
package com.selnolin.ShanDianPaoTui_Service.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.selnolin.ShanDianPaoTui_Service.R;

public class KuaiCheOrder_ViewBinding<T extends KuaiCheOrder> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener on imgLocation. The other four View fields do the same
   * for ivWeizhi, ivDail, tvUpdateStatus1 and tvUpdateStatus2.
   */
  private View view2131624194;

  private View view2131624191;

  private View view2131624192;

  private View view2131624195;

  private View view2131624196;

  /**
   * target is final because the listeners capture it. Each lookup throws IllegalStateException if
   * its id is missing or holds a view of another class.
   */
  @UiThread
  public KuaiCheOrder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.idBmapView = Utils.findRequiredViewAsType(source, R.id.id_bmapView, "field 'idBmapView'", MapView.class);
    target.activityOrderMap = Utils.findRequiredViewAsType(source, R.id.activity_order_map, "field 'activityOrderMap'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_location, "field 'imgLocation' and method 'onClick'");
    target.imgLocation = Utils.castView(view, R.id.img_location, "field 'imgLocation'", ImageView.class);
    view2131624194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This listener calls onClick with no argument, unlike the other four, which pass the
        // clicked view. The activity therefore needs a parameterless onClick as well as
        // onClick(View).
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weizhi, "field 'ivWeizhi' and method 'onClick'");
    target.ivWeizhi = Utils.castView(view, R.id.iv_weizhi, "field 'ivWeizhi'", ImageView.class);
    view2131624191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dail, "field 'ivDail' and method 'onClick'");
    target.ivDail = Utils.castView(view, R.id.iv_dail, "field 'ivDail'", ImageView.class);
    view2131624192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two status controls are TextViews that take clicks. They share onClick(View) with
    // ivWeizhi and ivDail, so the handler must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_update_status1, "field 'tvUpdateStatus1' and method 'onClick'");
    target.tvUpdateStatus1 = Utils.castView(view, R.id.tv_update_status1, "field 'tvUpdateStatus1'", TextView.class);
    view2131624195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update_status2, "field 'tvUpdateStatus2' and method 'onClick'");
    target.tvUpdateStatus2 = Utils.castView(view, R.id.tv_update_status2, "field 'tvUpdateStatus2'", TextView.class);
    view2131624196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvKuaiQiaddress = Utils.findRequiredViewAsType(source, R.id.tv_kuai_qiaddress, "field 'tvKuaiQiaddress'", TextView.class);
    target.tvKuaiZhongaddress = Utils.findRequiredViewAsType(source, R.id.tv_kuai_zhongaddress, "field 'tvKuaiZhongaddress'", TextView.class);
    // recKuaiche is bound as a SwipeRefreshLayout, and no listener is attached to it here.
    target.recKuaiche = Utils.findRequiredViewAsType(source, R.id.rec_kuaiche, "field 'recKuaiche'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.idBmapView = null;
    target.activityOrderMap = null;
    target.imgLocation = null;
    target.ivWeizhi = null;
    target.ivDail = null;
    target.tvUpdateStatus1 = null;
    target.tvUpdateStatus2 = null;
    target.tvKuaiQiaddress = null;
    target.tvKuaiZhongaddress = null;
    target.recKuaiche = null;

    // Detaching the listeners releases the anonymous classes that hold target.
    view2131624194.setOnClickListener(null);
    view2131624194 = null;
    view2131624191.setOnClickListener(null);
    view2131624191 = null;
    view2131624192.setOnClickListener(null);
    view2131624192 = null;
    view2131624195.setOnClickListener(null);
    view2131624195 = null;
    view2131624196.setOnClickListener(null);
    view2131624196 = null;

    this.target = null;
  }
}
