/*
 * Binds the five view fields of MyHonor2 from its inflated layout and clears them again. The
 * constructor looks up each id under source and assigns the view to the matching field. unbind
 * nulls those fields and drops the target reference, so it can succeed only once per binding.
 */
package com.selnolin.ShanDianPaoTui_Service.ui.personcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.utils.CustomRecyclerView;

public class MyHonor2_ViewBinding<T extends MyHonor2> implements Unbinder {
  protected T target;

  @UiThread
  public MyHonor2_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if the id is missing under source or
    // the view is not of the given class.
    target.tvHonorName = Utils.findRequiredViewAsType(source, R.id.tv_honor_name, "field 'tvHonorName'", TextView.class);
    target.tvHonorPaiming = Utils.findRequiredViewAsType(source, R.id.tv_honor_paiming, "field 'tvHonorPaiming'", TextView.class);
    target.tvHonorLeiji = Utils.findRequiredViewAsType(source, R.id.tv_honor_leiji, "field 'tvHonorLeiji'", TextView.class);
    target.recHonor = Utils.findRequiredViewAsType(source, R.id.rec_honor, "field 'recHonor'", CustomRecyclerView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHonorName = null;
    target.tvHonorPaiming = null;
    target.tvHonorLeiji = null;
    target.recHonor = null;
    target.ivHead = null;

    this.target = null;
  }
}
