/*
 * Binds the registration screen's views to the fields of a Registered_Activity and routes clicks
 * on four of them to the activity's onClick(View). The constructor looks up each view by id in
 * source and assigns it to the target. It also keeps the four clickable views in its own fields,
 * so unbind can clear the target's fields and detach those listeners; unbind may run only once.
 */
package com.selnolin.ShanDianPaoTui_Service.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.widget.SmoothCheckBox;

public class Registered_Activity_ViewBinding<T extends Registered_Activity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which treats null as a sign that unbind already
   * ran.
   */
  protected T target;

  /**
   * Held apart from the target's field so unbind can still detach the listener after nulling the
   * target's references.
   */
  private View btnSendRegView;

  private View layCityshowRegView;

  private View btnSubmitRegView;

  private View tvRegisterXieyiView;

  /**
   * Must run on the UI thread, and each lookup is required: if the layout lacks any of these ids,
   * the constructor throws instead of leaving a field null. The quoted text with each id only
   * names the field and method for that error.
   */
  @UiThread
  public Registered_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    target.editPhoneReg = Utils.findRequiredViewAsType(source, R.id.edit_phone_reg, "field 'editPhoneReg'", EditText.class);
    target.editChecknumReg = Utils.findRequiredViewAsType(source, R.id.edit_checknum_reg, "field 'editChecknumReg'", EditText.class);
    View view;
    // Found as a plain View first, so one reference is cast into the field, given the listener and
    // saved for unbind.
    view = Utils.findRequiredView(source, R.id.btn_send_reg, "field 'btnSendReg' and method 'onClick'");
    target.btnSendReg = Utils.castView(view, R.id.btn_send_reg, "field 'btnSendReg'", TextView.class);
    btnSendRegView = view;
    // The debouncing listener drops a repeated click that arrives before the main thread moves on,
    // so one tap cannot run onClick twice; the activity tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editPsReg = Utils.findRequiredViewAsType(source, R.id.edit_ps_reg, "field 'editPsReg'", EditText.class);
    target.editCityReg = Utils.findRequiredViewAsType(source, R.id.edit_city_reg, "field 'editCityReg'", EditText.class);
    target.tvCitynameReg = Utils.findRequiredViewAsType(source, R.id.tv_cityname_reg, "field 'tvCitynameReg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_cityshow_reg, "field 'layCityshowReg' and method 'onClick'");
    target.layCityshowReg = Utils.castView(view, R.id.lay_cityshow_reg, "field 'layCityshowReg'", LinearLayout.class);
    layCityshowRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_reg, "field 'btnSubmitReg' and method 'onClick'");
    target.btnSubmitReg = Utils.castView(view, R.id.btn_submit_reg, "field 'btnSubmitReg'", Button.class);
    btnSubmitRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkIsallowReg = Utils.findRequiredViewAsType(source, R.id.check_isallow_reg, "field 'checkIsallowReg'", SmoothCheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_register_xieyi, "field 'tvRegisterXieyi' and method 'onClick'");
    target.tvRegisterXieyi = Utils.castView(view, R.id.tv_register_xieyi, "field 'tvRegisterXieyi'", TextView.class);
    tvRegisterXieyiView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editPhoneReg = null;
    target.editChecknumReg = null;
    target.btnSendReg = null;
    target.editPsReg = null;
    target.editCityReg = null;
    target.tvCitynameReg = null;
    target.layCityshowReg = null;
    target.btnSubmitReg = null;
    target.checkIsallowReg = null;
    target.tvRegisterXieyi = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which refer
    // back to the target activity.
    btnSendRegView.setOnClickListener(null);
    btnSendRegView = null;
    layCityshowRegView.setOnClickListener(null);
    layCityshowRegView = null;
    btnSubmitRegView.setOnClickListener(null);
    btnSubmitRegView = null;
    tvRegisterXieyiView.setOnClickListener(null);
    tvRegisterXieyiView = null;

    // Cleared last, so any later unbind call fails at the null check above.
    this.target = null;
  }
}
