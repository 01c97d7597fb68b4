/*
 * Binds Msg_Details' title, date, web view and root layout fields from source by view ID and nulls
 * them again in unbind; there is no click wiring.
 */
package com.selnolin.ShanDianPaoTui_Service.ui.personcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolin.ShanDianPaoTui_Service.R;

public class Msg_Details_ViewBinding<T extends Msg_Details> implements Unbinder {
  protected T target;

  @UiThread
  public Msg_Details_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if the view ID is absent or the view is not of the stated type.
    target.tvTitleMsgdetail = Utils.findRequiredViewAsType(source, R.id.tv_title_msgdetail, "field 'tvTitleMsgdetail'", TextView.class);
    target.tvDateMsgdetail = Utils.findRequiredViewAsType(source, R.id.tv_date_msgdetail, "field 'tvDateMsgdetail'", TextView.class);
    target.webMsgdetail = Utils.findRequiredViewAsType(source, R.id.web_msgdetail, "field 'webMsgdetail'", WebView.class);
    target.activityMsgDetails = Utils.findRequiredViewAsType(source, R.id.activity_msg_details, "field 'activityMsgDetails'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitleMsgdetail = null;
    target.tvDateMsgdetail = null;
    target.webMsgdetail = null;
    target.activityMsgDetails = null;

    this.target = null;
  }
}
