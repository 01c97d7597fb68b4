/*
 * Binds recNews and layTotalEmpty of MyMessage from the given root view and clears them on unbind.
 * The constructor fails if either id is absent or has a different view type.
 */
package com.selnolin.ShanDianPaoTui_Service.ui.personcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mrw.wzmrecyclerview.PullToLoad.PullToLoadRecyclerView;
import com.selnolin.ShanDianPaoTui_Service.R;

public class MyMessage_ViewBinding<T extends MyMessage> implements Unbinder {
  protected T target;

  @UiThread
  public MyMessage_ViewBinding(T target, View source) {
    this.target = target;

    target.recNews = Utils.findRequiredViewAsType(source, R.id.rec_news, "field 'recNews'", PullToLoadRecyclerView.class);
    target.layTotalEmpty = Utils.findRequiredViewAsType(source, R.id.lay_total_empty, "field 'layTotalEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recNews = null;
    target.layTotalEmpty = null;

    this.target = null;
  }
}
