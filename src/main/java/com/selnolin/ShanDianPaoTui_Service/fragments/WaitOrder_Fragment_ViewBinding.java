/*
 * Binds the fragment's views in the same way as the other binding class. The constructor fills
 * five fragment fields from the root view, and the tvShaixuan text and ivShaixuan icon each get a
 * debounced listener that forwards to the fragment's onClick. unbind clears the fields and those
 * two listeners, once.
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

public class WaitOrder_Fragment_ViewBinding<T extends WaitOrder_Fragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still detach the listeners after it has nulled the fragment's fields.
   */
  private View tvShaixuanView;

  private View ivShaixuanView;

  @UiThread
  public WaitOrder_Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.layTotalEmpty = Utils.findRequiredViewAsType(source, R.id.lay_total_empty, "field 'layTotalEmpty'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.tv_shaixuan, "field 'tvShaixuan' and method 'onClick'");
    target.tvShaixuan = Utils.castView(view, R.id.tv_shaixuan, "field 'tvShaixuan'", TextView.class);
    tvShaixuanView = view;
    // Both listeners call the same onClick, so the fragment must check the view id to know which
    // of the two was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layDivider = Utils.findRequiredViewAsType(source, R.id.lay_divider, "field 'layDivider'", LinearLayout.class);
    // The lookup is type-checked against PullToLoadRecyclerView, so a view of another class under
    // this id makes it throw.
    target.recDaiwancheng = Utils.findRequiredViewAsType(source, R.id.rec_daiwancheng, "field 'recDaiwancheng'", PullToLoadRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_shaixuan, "field 'ivShaixuan' and method 'onClick'");
    target.ivShaixuan = Utils.castView(view, R.id.iv_shaixuan, "field 'ivShaixuan'", ImageView.class);
    ivShaixuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layTotalEmpty = null;
    target.tvShaixuan = null;
    target.layDivider = null;
    target.recDaiwancheng = null;
    target.ivShaixuan = null;

    tvShaixuanView.setOnClickListener(null);
    tvShaixuanView = null;
    ivShaixuanView.setOnClickListener(null);
    ivShaixuanView = null;

    this.target = null;
  }
}
