/*
 * Connects LoginActivity's view fields to views found in a source hierarchy and sends taps on four
 * of them to target.onClick, which switches on the view id. The constructor fills every field.
 * unbind clears the fields and the listeners and drops the target, and it may run only once.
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
import com.selnolin.ShanDianPaoTui_Service.utils.CstStoreHouseAnimView;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these four holds a view whose click listener the constructor set, so unbind can remove
   * that listener later.
   */
  private View view2131624204;

  private View view2131624205;

  private View view2131624206;

  private View view2131624203;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted text names the field in that error.
    target.editNameLogin = Utils.findRequiredViewAsType(source, R.id.edit_name_login, "field 'editNameLogin'", EditText.class);
    target.editPsLogin = Utils.findRequiredViewAsType(source, R.id.edit_ps_login, "field 'editPsLogin'", EditText.class);
    // Views that also carry a click handler are found once, cast into their field, and kept in a
    // holder before the listener is attached.
    view = Utils.findRequiredView(source, R.id.btn_enter_login, "field 'btnEnterLogin' and method 'onClick'");
    target.btnEnterLogin = Utils.castView(view, R.id.btn_enter_login, "field 'btnEnterLogin'", Button.class);
    view2131624204 = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession and passes each
    // accepted view to the activity's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_registered_login, "field 'tvRegisteredLogin' and method 'onClick'");
    target.tvRegisteredLogin = Utils.castView(view, R.id.tv_registered_login, "field 'tvRegisteredLogin'", TextView.class);
    view2131624205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resetps_login, "field 'tvResetpsLogin' and method 'onClick'");
    target.tvResetpsLogin = Utils.castView(view, R.id.tv_resetps_login, "field 'tvResetpsLogin'", TextView.class);
    view2131624206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layNPLogin = Utils.findRequiredViewAsType(source, R.id.lay_n_p_login, "field 'layNPLogin'", LinearLayout.class);
    target.pathAnimView1 = Utils.findRequiredViewAsType(source, R.id.pathAnimView1, "field 'pathAnimView1'", CstStoreHouseAnimView.class);
    target.llLoginPwd = Utils.findRequiredViewAsType(source, R.id.ll_login_pwd, "field 'llLoginPwd'", LinearLayout.class);
    target.etLoginYzm = Utils.findRequiredViewAsType(source, R.id.et_login_yzm, "field 'etLoginYzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_reg, "field 'tvSendReg' and method 'onClick'");
    target.tvSendReg = Utils.castView(view, R.id.tv_send_reg, "field 'tvSendReg'", TextView.class);
    view2131624203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llLoginYzm = Utils.findRequiredViewAsType(source, R.id.ll_login_yzm, "field 'llLoginYzm'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editNameLogin = null;
    target.editPsLogin = null;
    target.btnEnterLogin = null;
    target.tvRegisteredLogin = null;
    target.tvResetpsLogin = null;
    target.layNPLogin = null;
    target.pathAnimView1 = null;
    target.llLoginPwd = null;
    target.etLoginYzm = null;
    target.tvSendReg = null;
    target.llLoginYzm = null;

    // Listeners are cleared so these views no longer reach back to the activity through
    // target.onClick.
    view2131624204.setOnClickListener(null);
    view2131624204 = null;
    view2131624205.setOnClickListener(null);
    view2131624205 = null;
    view2131624206.setOnClickListener(null);
    view2131624206 = null;
    view2131624203.setOnClickListener(null);
    view2131624203 = null;

    this.target = null;
  }
}
