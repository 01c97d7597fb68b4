/*
 * Connects Credit_Score's annotated fields to views in the given layout and wires its two tab
 * layouts to onViewClicked. The constructor looks up each view by id, failing if one is missing or
 * of the wrong type, and keeps the two clickable views so unbind can detach their listeners.
 * unbind clears the fields, removes both listeners and drops the target, and may run only once.
 */
package com.selnolin.ShanDianPaoTui_Service.ui.personcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mrw.wzmrecyclerview.PullToLoad.PullToLoadRecyclerView;
import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.widget.NumberAnimTextView;

public class Credit_Score_ViewBinding<T extends Credit_Score> implements Unbinder {
  /**
   * Activity whose fields are filled; it is set to null by unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Held only so unbind can remove the click listener from the details tab layout.
   */
  private View view2131624148;

  /**
   * Held only so unbind can remove the click listener from the penalty tab layout.
   */
  private View view2131624151;

  @UiThread
  public Credit_Score_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvCreditscore = Utils.findRequiredViewAsType(source, R.id.tv_creditscore, "field 'tvCreditscore'", NumberAnimTextView.class);
    target.tvDetailsCredit = Utils.findRequiredViewAsType(source, R.id.tv_details_credit, "field 'tvDetailsCredit'", TextView.class);
    target.tvBgDetailsCredit = Utils.findRequiredViewAsType(source, R.id.tv_bg_details_credit, "field 'tvBgDetailsCredit'", TextView.class);
    target.tvPunishCredit = Utils.findRequiredViewAsType(source, R.id.tv_punish_credit, "field 'tvPunishCredit'", TextView.class);
    target.tvBgPunishCredit = Utils.findRequiredViewAsType(source, R.id.tv_bg_punish_credit, "field 'tvBgPunishCredit'", TextView.class);
    // The details tab layout is both a field and a click source; the debouncing listener ignores a
    // repeat click until the first has been handled, then passes the view to onViewClicked, which
    // switches on its id.
    view = Utils.findRequiredView(source, R.id.lay_details_credit, "field 'layDetailsCredit' and method 'onViewClicked'");
    target.layDetailsCredit = Utils.castView(view, R.id.lay_details_credit, "field 'layDetailsCredit'", LinearLayout.class);
    view2131624148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same wiring for the penalty tab layout.
    view = Utils.findRequiredView(source, R.id.lay_punish_credit, "field 'layPunishCredit' and method 'onViewClicked'");
    target.layPunishCredit = Utils.castView(view, R.id.lay_punish_credit, "field 'layPunishCredit'", LinearLayout.class);
    view2131624151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webChengjie = Utils.findRequiredViewAsType(source, R.id.web_chengjie, "field 'webChengjie'", WebView.class);
    target.recXinyongDetail = Utils.findRequiredViewAsType(source, R.id.rec_xinyongDetail, "field 'recXinyongDetail'", PullToLoadRecyclerView.class);
    target.layTotalEmpty = Utils.findRequiredViewAsType(source, R.id.lay_total_empty, "field 'layTotalEmpty'", LinearLayout.class);
    target.llXinyongDetail = Utils.findRequiredViewAsType(source, R.id.ll_xinyongDetail, "field 'llXinyongDetail'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCreditscore = null;
    target.tvDetailsCredit = null;
    target.tvBgDetailsCredit = null;
    target.tvPunishCredit = null;
    target.tvBgPunishCredit = null;
    target.layDetailsCredit = null;
    target.layPunishCredit = null;
    target.webChengjie = null;
    target.recXinyongDetail = null;
    target.layTotalEmpty = null;
    target.llXinyongDetail = null;

    // Listeners are removed so these views no longer hold a reference to the activity through
    // them.
    view2131624148.setOnClickListener(null);
    view2131624148 = null;
    view2131624151.setOnClickListener(null);
    view2131624151 = null;

    this.target = null;
  }
}
