/*
 * Connects the fragment's layout to its fields and click handling. The constructor looks up each
 * required view by id inside the given root and stores it in the matching field of the target
 * fragment. For five of those views it also installs a listener that forwards clicks to the
 * fragment's onClick. unbind reverses this by clearing the fragment's fields, detaching those
 * listeners and dropping the target, and it may be called only once per binding.
 */
package com.selnolin.ShanDianPaoTui_Service.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.widget.marquee.MarqueeText;

public class CurrentOrder_Fragment_ViewBinding<T extends CurrentOrder_Fragment> implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null here as the sign that bindings were
   * already cleared.
   */
  protected T target;

  /**
   * This and the next four fields keep the clickable views themselves, because unbind nulls the
   * fragment's fields first and still needs these references to detach the listeners.
   */
  private View btnRefreshCurrentView;

  private View btnRecommendRunmanView;

  private View btnRecommendUserView;

  private View layStartWorkFragmentView;

  private View tvOverWorkView;

  @UiThread
  public CurrentOrder_Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvDateCurrent = Utils.findRequiredViewAsType(source, R.id.tv_date_current, "field 'tvDateCurrent'", TextView.class);
    target.tvWeekCurrent = Utils.findRequiredViewAsType(source, R.id.tv_week_current, "field 'tvWeekCurrent'", TextView.class);
    target.tvOrdersCurrent = Utils.findRequiredViewAsType(source, R.id.tv_orders_current, "field 'tvOrdersCurrent'", TextView.class);
    target.imgUserHeadCurrent = Utils.findRequiredViewAsType(source, R.id.img_user_head_current, "field 'imgUserHeadCurrent'", RoundedImageView.class);
    target.tvPhoneCurrent = Utils.findRequiredViewAsType(source, R.id.tv_phone_current, "field 'tvPhoneCurrent'", TextView.class);
    target.layUserinfoCurrent = Utils.findRequiredViewAsType(source, R.id.lay_userinfo_current, "field 'layUserinfoCurrent'", LinearLayout.class);
    target.tvMoneyCurrent = Utils.findRequiredViewAsType(source, R.id.tv_money_current, "field 'tvMoneyCurrent'", TextView.class);
    // One lookup serves both the field and the click listener, which is why the description names
    // the field and the onClick method together.
    View view = Utils.findRequiredView(source, R.id.btn_refresh_current, "field 'btnRefreshCurrent' and method 'onClick'");
    target.btnRefreshCurrent = Utils.castView(view, R.id.btn_refresh_current, "field 'btnRefreshCurrent'", Button.class);
    btnRefreshCurrentView = view;
    // The listener captures the target and passes the clicked view on, so onClick must tell the
    // buttons apart by the view's id. The debouncing base class drops further clicks on any such
    // listener until its queued re-enable runs, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recommend_runman, "field 'btnRecommendRunman' and method 'onClick'");
    target.btnRecommendRunman = Utils.castView(view, R.id.btn_recommend_runman, "field 'btnRecommendRunman'", Button.class);
    btnRecommendRunmanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recommend_user, "field 'btnRecommendUser' and method 'onClick'");
    target.btnRecommendUser = Utils.castView(view, R.id.btn_recommend_user, "field 'btnRecommendUser'", Button.class);
    btnRecommendUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views are bound as fields only, and no listener is attached to them here.
    target.imgStartWork = Utils.findRequiredViewAsType(source, R.id.img_start_work, "field 'imgStartWork'", ImageView.class);
    target.btnStartWorking = Utils.findRequiredViewAsType(source, R.id.btn_start_working, "field 'btnStartWorking'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_start_work_fragment, "field 'layStartWorkFragment' and method 'onClick'");
    target.layStartWorkFragment = Utils.castView(view, R.id.lay_start_work_fragment, "field 'layStartWorkFragment'", FrameLayout.class);
    layStartWorkFragmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_over_work, "field 'tvOverWork' and method 'onClick'");
    target.tvOverWork = Utils.castView(view, R.id.tv_over_work, "field 'tvOverWork'", TextView.class);
    tvOverWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view must be of the project's MarqueeText class for this type-checked lookup to succeed.
    target.tvCurrentAddress = Utils.findRequiredViewAsType(source, R.id.tv_current_address, "field 'tvCurrentAddress'", MarqueeText.class);
    target.tvPaonan = Utils.findRequiredViewAsType(source, R.id.tv_paonan, "field 'tvPaonan'", TextView.class);
    target.tvYonghu = Utils.findRequiredViewAsType(source, R.id.tv_yonghu, "field 'tvYonghu'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws here instead of reaching the view fields below, which
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's fields lets its views be released, and fragment code that touches
    // them after unbind will see null.
    target.tvDateCurrent = null;
    target.tvWeekCurrent = null;
    target.tvOrdersCurrent = null;
    target.imgUserHeadCurrent = null;
    target.tvPhoneCurrent = null;
    target.layUserinfoCurrent = null;
    target.tvMoneyCurrent = null;
    target.btnRefreshCurrent = null;
    target.btnRecommendRunman = null;
    target.btnRecommendUser = null;
    target.imgStartWork = null;
    target.btnStartWorking = null;
    target.layStartWorkFragment = null;
    target.tvOverWork = null;
    target.tvCurrentAddress = null;
    target.tvPaonan = null;
    target.tvYonghu = null;
    target.refresh = null;

    // Each anonymous listener captures the target, so removing it breaks the path from the views
    // back to the fragment.
    btnRefreshCurrentView.setOnClickListener(null);
    btnRefreshCurrentView = null;
    btnRecommendRunmanView.setOnClickListener(null);
    btnRecommendRunmanView = null;
    btnRecommendUserView.setOnClickListener(null);
    btnRecommendUserView = null;
    layStartWorkFragmentView.setOnClickListener(null);
    layStartWorkFragmentView = null;
    tvOverWorkView.setOnClickListener(null);
    tvOverWorkView = null;

    this.target = null;
  }
}
