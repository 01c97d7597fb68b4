/*
 * Binds GetMoney's view fields and its button click, then releases them. The constructor looks up
 * each field by view ID in source and fails if a view is missing or of the wrong type, so it must
 * run after the layout is set. The button's click calls target.onClick through a debouncing
 * listener. unbind nulls the fields, detaches that listener and may be called only once.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolin.ShanDianPaoTui_Service.R;

public class GetMoney_ViewBinding<T extends GetMoney> implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * Keeps the button so unbind can remove its click listener.
   */
  private View view2131624168;

  @UiThread
  public GetMoney_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.imgBanklogoDrawal = Utils.findRequiredViewAsType(source, R.id.img_banklogo_drawal, "field 'imgBanklogoDrawal'", RoundedImageView.class);
    target.tvBanknameDrawal = Utils.findRequiredViewAsType(source, R.id.tv_bankname_drawal, "field 'tvBanknameDrawal'", TextView.class);
    target.tvCardnumDrawal = Utils.findRequiredViewAsType(source, R.id.tv_cardnum_drawal, "field 'tvCardnumDrawal'", TextView.class);
    target.editMoneyDrawal = Utils.findRequiredViewAsType(source, R.id.edit_money_drawal, "field 'editMoneyDrawal'", EditText.class);
    target.tvAllmoneyDrawal = Utils.findRequiredViewAsType(source, R.id.tv_allmoney_drawal, "field 'tvAllmoneyDrawal'", TextView.class);
    target.tvMymoneyDrawal = Utils.findRequiredViewAsType(source, R.id.tv_mymoney_drawal, "field 'tvMymoneyDrawal'", TextView.class);
    // Looked up as a plain view first because it is used both as a field and as the click source.
    view = Utils.findRequiredView(source, R.id.btn_getmoney_drawal, "field 'btnGetmoneyDrawal' and method 'onClick'");
    target.btnGetmoneyDrawal = Utils.castView(view, R.id.btn_getmoney_drawal, "field 'btnGetmoneyDrawal'", Button.class);
    view2131624168 = view;
    // The debouncing listener stops rapid repeated taps from each calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.activityDrawal = Utils.findRequiredViewAsType(source, R.id.activity_drawal, "field 'activityDrawal'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBanklogoDrawal = null;
    target.tvBanknameDrawal = null;
    target.tvCardnumDrawal = null;
    target.editMoneyDrawal = null;
    target.tvAllmoneyDrawal = null;
    target.tvMymoneyDrawal = null;
    target.btnGetmoneyDrawal = null;
    target.activityDrawal = null;

    // The listener is removed before the reference is dropped, so the button no longer calls back
    // into the activity.
    view2131624168.setOnClickListener(null);
    view2131624168 = null;

    this.target = null;
  }
}
