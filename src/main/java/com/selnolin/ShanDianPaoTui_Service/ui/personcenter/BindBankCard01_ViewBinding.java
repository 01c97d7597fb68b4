/*
 * Binds BindBankCard01's two input fields and its next button from a root view, and routes button
 * clicks to onClick. Clicks go through DebouncingOnClickListener, which suppresses repeat taps in
 * quick succession. The button view is kept so unbind can remove that listener as well as clear
 * the fields.
 */
package com.selnolin.ShanDianPaoTui_Service.ui.personcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.widget.XEditText;

public class BindBankCard01_ViewBinding<T extends BindBankCard01> implements Unbinder {
  protected T target;

  private View viewBtnNextBind01;

  @UiThread
  public BindBankCard01_ViewBinding(final T target, View source) {
    this.target = target;

    target.editCardnameBind01 = Utils.findRequiredViewAsType(source, R.id.edit_cardname_bind01, "field 'editCardnameBind01'", EditText.class);
    target.editCardnumBind01 = Utils.findRequiredViewAsType(source, R.id.edit_cardnum_bind01, "field 'editCardnumBind01'", XEditText.class);
    View view;
    // The button is looked up once as a plain View so that the same reference can be cast for the
    // field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.btn_next_bind01, "field 'btnNextBind01' and method 'onClick'");
    target.btnNextBind01 = Utils.castView(view, R.id.btn_next_bind01, "field 'btnNextBind01'", Button.class);
    viewBtnNextBind01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editCardnameBind01 = null;
    target.editCardnumBind01 = null;
    target.btnNextBind01 = null;

    // Removing the listener drops the reference to target held by the anonymous click handler.
    viewBtnNextBind01.setOnClickListener(null);
    viewBtnNextBind01 = null;

    this.target = null;
  }
}
