/*
 * Connects a FreeOrder_Fragment to its view tree. The constructor looks up five views under
 * source, stores them in the fragment's fields, and sends clicks on the two iv_shaixuan and
 * tv_shaixuan views to target.onClick. unbind nulls those fields, removes both click listeners and
 * drops the target, so it works once and a second call throws.
 */
package com.selnolin.ShanDianPaoTui_Service.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mrw.wzmrecyclerview.PullToLoad.PullToLoadRecyclerView;
import com.selnolin.ShanDianPaoTui_Service.R;

public class FreeOrder_Fragment_ViewBinding<T extends FreeOrder_Fragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener from the iv_shaixuan view; the field below does
   * the same for tv_shaixuan.
   */
  private View view2131624425;

  private View view2131624424;

  @UiThread
  public FreeOrder_Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_shaixuan, "field 'ivShaixuan' and method 'onClick'");
    target.ivShaixuan = Utils.castView(view, R.id.iv_shaixuan, "field 'ivShaixuan'", ImageView.class);
    view2131624425 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shaixuan, "field 'tvShaixuan' and method 'onClick'");
    target.tvShaixuan = Utils.castView(view, R.id.tv_shaixuan, "field 'tvShaixuan'", TextView.class);
    view2131624424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layDivider = Utils.findRequiredViewAsType(source, R.id.lay_divider, "field 'layDivider'", LinearLayout.class);
    target.recWeiqiang = Utils.findRequiredViewAsType(source, R.id.rec_weiqiang, "field 'recWeiqiang'", PullToLoadRecyclerView.class);
    target.layTotalEmpty = Utils.findRequiredViewAsType(source, R.id.lay_total_empty, "field 'layTotalEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeated call fails here instead of
    // touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivShaixuan = null;
    target.tvShaixuan = null;
    target.layDivider = null;
    target.recWeiqiang = null;
    target.layTotalEmpty = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views stop
    // referencing the fragment.
    view2131624425.setOnClickListener(null);
    view2131624425 = null;
    view2131624424.setOnClickListener(null);
    view2131624424 = null;

    this.target = null;
  }
}
