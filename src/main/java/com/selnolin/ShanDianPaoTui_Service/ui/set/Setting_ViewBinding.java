/*
 * Connects the Setting activity's annotated fields to the views in its layout and wires ten of
 * them to Setting.onClick. The constructor finds each required view by id, casts it and assigns it
 * to the target's field. Each clickable view's reference is also kept here, with a listener that
 * forwards to the activity. unbind reverses all of this: it clears the target's fields, removes
 * the listeners and drops every reference. It may run only once per binding.
 */
package com.selnolin.ShanDianPaoTui_Service.ui.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.widget.SwitchButton;

public class Setting_ViewBinding<T extends Setting> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks this binding as cleared.
   */
  protected T target;

  /**
   * The ten private view references below exist only so unbind can detach the click listeners it
   * installed.
   */
  private View layUseruleSetView;

  private View layServiceruleSetView;

  private View layCallusSetView;

  private View layAboutusSetView;

  private View layProblemSetView;

  private View layFeedbackSetView;

  private View layClearcacheSetView;

  private View layVersionSetView;

  private View btnExitLoginView;

  private View layChangpsSetView;

  @UiThread
  public Setting_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming this description if the layout lacks the id,
    // so a missing view is reported at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.lay_userule_set, "field 'layUseruleSet' and method 'onClick'");
    target.layUseruleSet = Utils.castView(view, R.id.lay_userule_set, "field 'layUseruleSet'", LinearLayout.class);
    layUseruleSetView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, then passes the view to
    // Setting.onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_servicerule_set, "field 'layServiceruleSet' and method 'onClick'");
    target.layServiceruleSet = Utils.castView(view, R.id.lay_servicerule_set, "field 'layServiceruleSet'", LinearLayout.class);
    layServiceruleSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_callus_set, "field 'layCallusSet' and method 'onClick'");
    target.layCallusSet = Utils.castView(view, R.id.lay_callus_set, "field 'layCallusSet'", LinearLayout.class);
    layCallusSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_aboutus_set, "field 'layAboutusSet' and method 'onClick'");
    target.layAboutusSet = Utils.castView(view, R.id.lay_aboutus_set, "field 'layAboutusSet'", LinearLayout.class);
    layAboutusSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_problem_set, "field 'layProblemSet' and method 'onClick'");
    target.layProblemSet = Utils.castView(view, R.id.lay_problem_set, "field 'layProblemSet'", LinearLayout.class);
    layProblemSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_feedback_set, "field 'layFeedbackSet' and method 'onClick'");
    target.layFeedbackSet = Utils.castView(view, R.id.lay_feedback_set, "field 'layFeedbackSet'", LinearLayout.class);
    layFeedbackSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The message-alarm row is bound by type only and gets no listener, so tapping it does
    // nothing.
    target.layMsgalarmSet = Utils.findRequiredViewAsType(source, R.id.lay_msgalarm_set, "field 'layMsgalarmSet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lay_clearcache_set, "field 'layClearcacheSet' and method 'onClick'");
    target.layClearcacheSet = Utils.castView(view, R.id.lay_clearcache_set, "field 'layClearcacheSet'", LinearLayout.class);
    layClearcacheSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_version_set, "field 'layVersionSet' and method 'onClick'");
    target.layVersionSet = Utils.castView(view, R.id.lay_version_set, "field 'layVersionSet'", LinearLayout.class);
    layVersionSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit_login, "field 'btnExitLogin' and method 'onClick'");
    target.btnExitLogin = Utils.castView(view, R.id.btn_exit_login, "field 'btnExitLogin'", Button.class);
    btnExitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The root layout is stored on the activity but has no click handling.
    target.activitySetting = Utils.findRequiredViewAsType(source, R.id.activity_setting, "field 'activitySetting'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lay_changps_set, "field 'layChangpsSet' and method 'onClick'");
    target.layChangpsSet = Utils.castView(view, R.id.lay_changps_set, "field 'layChangpsSet'", LinearLayout.class);
    layChangpsSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The switch and three text views are bound by type only; the activity sets their text and the
    // switch listener itself in initView.
    target.switchIsgetmsg = Utils.findRequiredViewAsType(source, R.id.switch_isgetmsg, "field 'switchIsgetmsg'", SwitchButton.class);
    target.tvClearSet = Utils.findRequiredViewAsType(source, R.id.tv_clear_set, "field 'tvClearSet'", TextView.class);
    target.tvKefuphoneSet = Utils.findRequiredViewAsType(source, R.id.tv_kefuphone_set, "field 'tvKefuphoneSet'", TextView.class);
    target.tvVersionSet = Utils.findRequiredViewAsType(source, R.id.tv_version_set, "field 'tvVersionSet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields drops its references to the view tree; any later access to
    // these fields in Setting will hit null.
    target.layUseruleSet = null;
    target.layServiceruleSet = null;
    target.layCallusSet = null;
    target.layAboutusSet = null;
    target.layProblemSet = null;
    target.layFeedbackSet = null;
    target.layMsgalarmSet = null;
    target.layClearcacheSet = null;
    target.layVersionSet = null;
    target.btnExitLogin = null;
    target.activitySetting = null;
    target.layChangpsSet = null;
    target.switchIsgetmsg = null;
    target.tvClearSet = null;
    target.tvKefuphoneSet = null;
    target.tvVersionSet = null;

    // Each listener is removed before the reference is dropped, so the views no longer hold a
    // listener that refers back to the activity.
    layUseruleSetView.setOnClickListener(null);
    layUseruleSetView = null;
    layServiceruleSetView.setOnClickListener(null);
    layServiceruleSetView = null;
    layCallusSetView.setOnClickListener(null);
    layCallusSetView = null;
    layAboutusSetView.setOnClickListener(null);
    layAboutusSetView = null;
    layProblemSetView.setOnClickListener(null);
    layProblemSetView = null;
    layFeedbackSetView.setOnClickListener(null);
    layFeedbackSetView = null;
    layClearcacheSetView.setOnClickListener(null);
    layClearcacheSetView = null;
    layVersionSetView.setOnClickListener(null);
    layVersionSetView = null;
    btnExitLoginView.setOnClickListener(null);
    btnExitLoginView = null;
    layChangpsSetView.setOnClickListener(null);
    layChangpsSetView = null;

    // Cleared last, so a failure earlier in this method leaves target set.
    this.target = null;
  }
}
