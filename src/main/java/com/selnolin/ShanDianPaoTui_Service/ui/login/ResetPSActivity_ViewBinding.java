/*
 * Binds the password-reset screen's six views to a ResetPSActivity and routes clicks on the
 * send-code and submit buttons to its onClick(View). unbind clears the target's fields and both
 * listeners, and a second call throws IllegalStateException.
 */
package com.selnolin.ShanDianPaoTui_Service.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolin.ShanDianPaoTui_Service.R;

public class ResetPSActivity_ViewBinding<T extends ResetPSActivity> implements Unbinder {
  protected T target;

  private View btnSendResetpsView;

  private View btnSubmitResetpsView;

  /**
   * Every lookup is required, so a layout missing one of these ids makes construction throw; the
   * quoted text only names the field for that error.
   */
  @UiThread
  public ResetPSActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.editPhoneResetps = Utils.findRequiredViewAsType(source, R.id.edit_phone_resetps, "field 'editPhoneResetps'", EditText.class);
    target.editChecknumResetps = Utils.findRequiredViewAsType(source, R.id.edit_checknum_resetps, "field 'editChecknumResetps'", EditText.class);
    View view;
    // Found as a plain View so the same reference is cast into the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_send_resetps, "field 'btnSendResetps' and method 'onClick'");
    target.btnSendResetps = Utils.castView(view, R.id.btn_send_resetps, "field 'btnSendResetps'", TextView.class);
    btnSendResetpsView = view;
    // Debounced so a repeated click before the main thread moves on does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editPs01Resetps = Utils.findRequiredViewAsType(source, R.id.edit_ps01_resetps, "field 'editPs01Resetps'", EditText.class);
    target.editPs02Resetps = Utils.findRequiredViewAsType(source, R.id.edit_ps02_resetps, "field 'editPs02Resetps'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_resetps, "field 'btnSubmitResetps' and method 'onClick'");
    target.btnSubmitResetps = Utils.castView(view, R.id.btn_submit_resetps, "field 'btnSubmitResetps'", Button.class);
    btnSubmitResetpsView = view;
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

    target.editPhoneResetps = null;
    target.editChecknumResetps = null;
    target.btnSendResetps = null;
    target.editPs01Resetps = null;
    target.editPs02Resetps = null;
    target.btnSubmitResetps = null;

    // Detaches the listeners, which refer back to the target, before dropping the saved views.
    btnSendResetpsView.setOnClickListener(null);
    btnSendResetpsView = null;
    btnSubmitResetpsView.setOnClickListener(null);
    btnSubmitResetpsView = null;

    // Set last, so a later unbind fails at the null check above.
    this.target = null;
  }
}
