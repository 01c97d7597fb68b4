/*
 * Connects ChangPS to its layout. The constructor looks up each required view by id and stores it
 * in the activity's fields. It also routes button clicks to ChangPS.onClick through a debouncing
 * listener. unbind undoes all of this and clears target, so a second unbind throws
 * IllegalStateException.
 */
package com.selnolin.ShanDianPaoTui_Service.ui.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolin.ShanDianPaoTui_Service.R;

public class ChangPS_ViewBinding<T extends ChangPS> implements Unbinder {
  protected T target;

  /**
   * The button view is kept separately so that unbind can detach its click listener.
   */
  private View btnChangpsView;

  @UiThread
  public ChangPS_ViewBinding(final T target, View source) {
    this.target = target;

    target.editOldpsChangps = Utils.findRequiredViewAsType(source, R.id.edit_oldps_changps, "field 'editOldpsChangps'", EditText.class);
    target.editNewps01Changps = Utils.findRequiredViewAsType(source, R.id.edit_newps01_changps, "field 'editNewps01Changps'", EditText.class);
    target.editNewps02Changps = Utils.findRequiredViewAsType(source, R.id.edit_newps02_changps, "field 'editNewps02Changps'", EditText.class);
    View view;
    // findRequiredView fails if the id is absent; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.btn_changps, "field 'btnChangps' and method 'onClick'");
    target.btnChangps = Utils.castView(view, R.id.btn_changps, "field 'btnChangps'", Button.class);
    btnChangpsView = view;
    // A DebouncingOnClickListener drops clicks that arrive in quick succession, which helps keep a
    // double tap from sending two password requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.activityChangPs = Utils.findRequiredViewAsType(source, R.id.activity_chang_ps, "field 'activityChangPs'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target marks the binding as already unbound, so a repeated call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editOldpsChangps = null;
    target.editNewps01Changps = null;
    target.editNewps02Changps = null;
    target.btnChangps = null;
    target.activityChangPs = null;

    // Removing the listener stops the button from calling back into the activity after unbinding.
    btnChangpsView.setOnClickListener(null);
    btnChangpsView = null;

    this.target = null;
  }
}
