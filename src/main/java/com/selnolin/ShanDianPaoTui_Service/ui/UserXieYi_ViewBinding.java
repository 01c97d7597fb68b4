/*
 * Binds the target's webXieyi field to the WebView with id web_xieyi found under the source view,
 * and clears that field again on unbind.
 */
package com.selnolin.ShanDianPaoTui_Service.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolin.ShanDianPaoTui_Service.R;

public class UserXieYi_ViewBinding<T extends UserXieYi> implements Unbinder {
  protected T target;

  @UiThread
  public UserXieYi_ViewBinding(T target, View source) {
    this.target = target;

    target.webXieyi = Utils.findRequiredViewAsType(source, R.id.web_xieyi, "field 'webXieyi'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so a binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webXieyi = null;

    this.target = null;
  }
}
