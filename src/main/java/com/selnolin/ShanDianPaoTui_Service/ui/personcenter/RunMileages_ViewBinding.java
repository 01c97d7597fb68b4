/*
 * Connects a RunMileages target to five views. The start-time and end-time text views forward
 * debounced clicks to target.onClick with the clicked view, while three LinearLayouts are only
 * stored. Unbind nulls all five fields, detaches both listeners and can run only once.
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

public class RunMileages_ViewBinding<T extends RunMileages> implements Unbinder {
  protected T target;

  /**
   * Hold tv_start_time and tv_end_time respectively, so unbind can detach their listeners after
   * the target fields are cleared.
   */
  private View view2131624348;

  private View view2131624349;

  @UiThread
  public RunMileages_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing tv_start_time, or a non-TextView at that id, throws IllegalStateException before
    // any later view is looked up.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view2131624348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view2131624349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three layouts take no listener, so unbind only nulls their fields.
    target.activityRunMileages = Utils.findRequiredViewAsType(source, R.id.activity_run_mileages, "field 'activityRunMileages'", LinearLayout.class);
    target.layDivider = Utils.findRequiredViewAsType(source, R.id.lay_divider, "field 'layDivider'", LinearLayout.class);
    target.laySelectRunmi = Utils.findRequiredViewAsType(source, R.id.lay_select_runmi, "field 'laySelectRunmi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvStartTime = null;
    target.tvEndTime = null;
    target.activityRunMileages = null;
    target.layDivider = null;
    target.laySelectRunmi = null;

    // Removing the listeners cuts the views' references to listeners that hold target.
    view2131624348.setOnClickListener(null);
    view2131624348 = null;
    view2131624349.setOnClickListener(null);
    view2131624349 = null;

    this.target = null;
  }
}
