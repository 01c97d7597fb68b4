/*
 * Binds a NewsDetail target's tvContent TextView and its webView WebView from the source view, and
 * clears both fields and the target on unbind.
 */
package com.selnolin.ShanDianPaoTui_Service.ui.personcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolin.ShanDianPaoTui_Service.R;

public class NewsDetail_ViewBinding<T extends NewsDetail> implements Unbinder {
  protected T target;

  @UiThread
  public NewsDetail_ViewBinding(T target, View source) {
    this.target = target;

    // Either lookup throws IllegalStateException if its id is missing under source or the view has
    // a different type.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContent = null;
    target.webView = null;

    // Nulled last, so a second unbind trips the check above.
    this.target = null;
  }
}
