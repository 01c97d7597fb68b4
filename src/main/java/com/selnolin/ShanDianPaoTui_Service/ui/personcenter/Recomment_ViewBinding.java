/*
 * Connects a Recomment target's two buttons, btn_user_recomment and btn_runman_recomment, and
 * routes each button's debounced click to target.onClick with the pressed view. onClick therefore
 * has to tell the buttons apart by the view it receives. Unbind clears both fields and detaches
 * both listeners, and can run only once.
 */
package com.selnolin.ShanDianPaoTui_Service.ui.personcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolin.ShanDianPaoTui_Service.R;

public class Recomment_ViewBinding<T extends Recomment> implements Unbinder {
  protected T target;

  /**
   * These two fields keep the buttons so unbind can still reach them after the target's fields are
   * nulled.
   */
  private View view2131624322;

  private View view2131624323;

  @UiThread
  public Recomment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_user_recomment, "field 'btnUserRecomment' and method 'onClick'");
    target.btnUserRecomment = Utils.castView(view, R.id.btn_user_recomment, "field 'btnUserRecomment'", Button.class);
    view2131624322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_runman_recomment, "field 'btnRunmanRecomment' and method 'onClick'");
    target.btnRunmanRecomment = Utils.castView(view, R.id.btn_runman_recomment, "field 'btnRunmanRecomment'", Button.class);
    view2131624323 = view;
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
    // Throws if unbind is called again after it has completed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnUserRecomment = null;
    target.btnRunmanRecomment = null;

    // Detaching each listener cuts the button's reference to a listener that captures target.
    view2131624322.setOnClickListener(null);
    view2131624322 = null;
    view2131624323.setOnClickListener(null);
    view2131624323 = null;

    this.target = null;
  }
}
