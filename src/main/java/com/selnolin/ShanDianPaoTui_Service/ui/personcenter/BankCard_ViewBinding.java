/*
 * Connects BankCard's view fields to the matching views under a given root, and clears those
 * fields again on unbind. The constructor looks up each id in source and fails if a view is
 * missing or has the wrong class. unbind nulls every field so the activity stops holding its
 * views.
 */
package com.selnolin.ShanDianPaoTui_Service.ui.personcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolin.ShanDianPaoTui_Service.R;

public class BankCard_ViewBinding<T extends BankCard> implements Unbinder {
  protected T target;

  @UiThread
  public BankCard_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is absent or when the view
    // has a different class.
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.layTotalEmpty = Utils.findRequiredViewAsType(source, R.id.lay_total_empty, "field 'layTotalEmpty'", LinearLayout.class);
    target.activityBankCard = Utils.findRequiredViewAsType(source, R.id.activity_bank_card, "field 'activityBankCard'", LinearLayout.class);
    target.imgLogoBc = Utils.findRequiredViewAsType(source, R.id.img_logo_bc, "field 'imgLogoBc'", RoundedImageView.class);
    target.tvNameBc = Utils.findRequiredViewAsType(source, R.id.tv_name_bc, "field 'tvNameBc'", TextView.class);
    target.tvTypeBc = Utils.findRequiredViewAsType(source, R.id.tv_type_bc, "field 'tvTypeBc'", TextView.class);
    target.tvEndnumBc = Utils.findRequiredViewAsType(source, R.id.tv_endnum_bc, "field 'tvEndnumBc'", TextView.class);
    target.llAddBankcard = Utils.findRequiredViewAsType(source, R.id.ll_add_bankcard, "field 'llAddBankcard'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind can succeed only once: target is nulled at the end, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgEmpty = null;
    target.tvEmpty = null;
    target.layTotalEmpty = null;
    target.activityBankCard = null;
    target.imgLogoBc = null;
    target.tvNameBc = null;
    target.tvTypeBc = null;
    target.tvEndnumBc = null;
    target.llAddBankcard = null;

    this.target = null;
  }
}
