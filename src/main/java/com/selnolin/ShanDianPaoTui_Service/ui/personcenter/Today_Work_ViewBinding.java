/*
 * Connects Today_Work's annotated fields to the views under a given root and sends clicks on the
 * three tappable layouts to target.onClick. The constructor looks up each view by id. If a view is
 * missing or of the wrong type, the lookup fails and the description string names the field. The
 * three clickable views are kept in fields so that unbind can remove their listeners. unbind
 * clears the target's fields and then this binding, and calling it a second time throws.
 */
package com.selnolin.ShanDianPaoTui_Service.ui.personcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.widget.NumberAnimTextView;

public class Today_Work_ViewBinding<T extends Today_Work> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind. A null value means the bindings are
   * already cleared.
   */
  protected T target;

  /**
   * Holds the lay_orders_tdwork view so unbind can remove its click listener; the two fields below
   * do the same for distance and money.
   */
  private View view2131624397;

  private View view2131624399;

  private View view2131624401;

  @UiThread
  public Today_Work_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvOrdersTdwork = Utils.findRequiredViewAsType(source, R.id.tv_orders_tdwork, "field 'tvOrdersTdwork'", NumberAnimTextView.class);
    // This view is both a field and a click source, so it is looked up once and then cast, and the
    // same instance is kept for unbind.
    view = Utils.findRequiredView(source, R.id.lay_orders_tdwork, "field 'layOrdersTdwork' and method 'onClick'");
    target.layOrdersTdwork = Utils.castView(view, R.id.lay_orders_tdwork, "field 'layOrdersTdwork'", LinearLayout.class);
    view2131624397 = view;
    // DebouncingOnClickListener lets a quick repeat tap through only after the earlier click has
    // been handled; the rest go to Today_Work.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDistanceTdwork = Utils.findRequiredViewAsType(source, R.id.tv_distance_tdwork, "field 'tvDistanceTdwork'", NumberAnimTextView.class);
    view = Utils.findRequiredView(source, R.id.lay_distance_tdwork, "field 'layDistanceTdwork' and method 'onClick'");
    target.layDistanceTdwork = Utils.castView(view, R.id.lay_distance_tdwork, "field 'layDistanceTdwork'", LinearLayout.class);
    view2131624399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMoneyTdwork = Utils.findRequiredViewAsType(source, R.id.tv_money_tdwork, "field 'tvMoneyTdwork'", NumberAnimTextView.class);
    view = Utils.findRequiredView(source, R.id.lay_money_tdwork, "field 'layMoneyTdwork' and method 'onClick'");
    target.layMoneyTdwork = Utils.castView(view, R.id.lay_money_tdwork, "field 'layMoneyTdwork'", LinearLayout.class);
    view2131624401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityTodayWork = Utils.findRequiredViewAsType(source, R.id.activity_today_work, "field 'activityTodayWork'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws instead of silently doing nothing, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOrdersTdwork = null;
    target.layOrdersTdwork = null;
    target.tvDistanceTdwork = null;
    target.layDistanceTdwork = null;
    target.tvMoneyTdwork = null;
    target.layMoneyTdwork = null;
    target.activityTodayWork = null;

    // Removing the listeners stops the layouts from holding anonymous classes that refer to the
    // target.
    view2131624397.setOnClickListener(null);
    view2131624397 = null;
    view2131624399.setOnClickListener(null);
    view2131624399 = null;
    view2131624401.setOnClickListener(null);
    view2131624401 = null;

    this.target = null;
  }
}
