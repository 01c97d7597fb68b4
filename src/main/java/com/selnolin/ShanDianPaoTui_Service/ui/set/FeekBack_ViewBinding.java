/*
 * Connects a FeekBack target to its feedback input, an AnFQNumEditText, and to its submit button.
 * A debounced click on the button calls the no-argument target.onClick. Unbind clears both fields
 * and the listener, and only once.
 */
package com.selnolin.ShanDianPaoTui_Service.ui.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.widget.AnFQNumEditText;

public class FeekBack_ViewBinding<T extends FeekBack> implements Unbinder {
  protected T target;

  private View view2131624171;

  @UiThread
  public FeekBack_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if edit_myfeekback is missing or is not an AnFQNumEditText.
    target.editMyfeekback = Utils.findRequiredViewAsType(source, R.id.edit_myfeekback, "field 'editMyfeekback'", AnFQNumEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_feekback, "field 'btnSubmitFeekback' and method 'onClick'");
    target.btnSubmitFeekback = Utils.castView(view, R.id.btn_submit_feekback, "field 'btnSubmitFeekback'", Button.class);
    view2131624171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other bindings, the clicked view is not passed on, since this one button is
        // the only view routed to onClick.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editMyfeekback = null;
    target.btnSubmitFeekback = null;

    view2131624171.setOnClickListener(null);
    view2131624171 = null;

    this.target = null;
  }
}
