/*
 * Connects a BindBankCard02 target to four views under source. The card-type text view and the
 * next button forward debounced clicks to target.onClick with the clicked view. Unbind reverses
 * all of this, and only once.
 */
package com.selnolin.ShanDianPaoTui_Service.ui.personcenter;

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

public class BindBankCard02_ViewBinding<T extends BindBankCard02> implements Unbinder {
  protected T target;

  /**
   * Refers to the tv_cardtype_bind02 view, and the next field to btn_next_bind02, so unbind can
   * remove the listeners set on them.
   */
  private View view2131624109;

  private View view2131624111;

  @UiThread
  public BindBankCard02_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // This TextView takes clicks: findRequiredView throws IllegalStateException if
    // tv_cardtype_bind02 is absent, and castView throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_cardtype_bind02, "field 'tvCardtypeBind02' and method 'onClick'");
    target.tvCardtypeBind02 = Utils.castView(view, R.id.tv_cardtype_bind02, "field 'tvCardtypeBind02'", TextView.class);
    view2131624109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editBanknameBind02 = Utils.findRequiredViewAsType(source, R.id.edit_bankname_bind02, "field 'editBanknameBind02'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next_bind02, "field 'btnNextBind02' and method 'onClick'");
    target.btnNextBind02 = Utils.castView(view, R.id.btn_next_bind02, "field 'btnNextBind02'", Button.class);
    view2131624111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityBindBankCard01 = Utils.findRequiredViewAsType(source, R.id.activity_bind_bank_card01, "field 'activityBindBankCard01'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCardtypeBind02 = null;
    target.editBanknameBind02 = null;
    target.btnNextBind02 = null;
    target.activityBindBankCard01 = null;

    // Removing the listeners drops the views' hold on the anonymous listeners, and through them on
    // target.
    view2131624109.setOnClickListener(null);
    view2131624109 = null;
    view2131624111.setOnClickListener(null);
    view2131624111 = null;

    this.target = null;
  }
}
