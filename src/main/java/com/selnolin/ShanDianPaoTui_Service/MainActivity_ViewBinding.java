/*
 * Connects a MainActivity's view fields to views found under the given source view, and sends
 * clicks from two of those views to the activity's single onClick. The constructor looks up each
 * view by id through Butter Knife's Utils, which fail when a required view is absent or has the
 * wrong type. It keeps both clickable views so unbind can detach their listeners. unbind clears
 * the activity fields, both listeners and the target, so a second unbind throws.
 */
package com.selnolin.ShanDianPaoTui_Service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null target is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The imgPersonMain view, kept here so unbind can remove its click listener.
   */
  private View view2131624209;

  /**
   * The lay_msg_main view, kept for the same reason; it gets a listener but no field on the
   * target.
   */
  private View view2131624210;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_person_main, "field 'imgPersonMain' and method 'onClick'");
    target.imgPersonMain = Utils.castView(view, R.id.img_person_main, "field 'imgPersonMain'", ImageView.class);
    view2131624209 = view;
    // The debouncing listener drops rapid repeat clicks, then forwards to the shared onClick,
    // which must tell the two sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgMsgMain = Utils.findRequiredViewAsType(source, R.id.img_msg_main, "field 'imgMsgMain'", ImageView.class);
    target.imgTagMain = Utils.findRequiredViewAsType(source, R.id.img_tag_main, "field 'imgTagMain'", ImageView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.id_drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.magicTitleMain = Utils.findRequiredViewAsType(source, R.id.magic_title_main, "field 'magicTitleMain'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.lay_msg_main, "method 'onClick'");
    view2131624210 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpMain = null;
    target.imgPersonMain = null;
    target.imgMsgMain = null;
    target.imgTagMain = null;
    target.drawer = null;
    target.navView = null;
    target.magicTitleMain = null;

    view2131624209.setOnClickListener(null);
    view2131624209 = null;
    view2131624210.setOnClickListener(null);
    view2131624210 = null;

    this.target = null;
  }
}
