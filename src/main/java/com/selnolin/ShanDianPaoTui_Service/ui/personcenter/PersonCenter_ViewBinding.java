/*
 * Binds the views of the PersonCenter layout into fields of a PersonCenter target and sends clicks
 * on four of them to the target's onClick. The constructor looks up each id in the source view and
 * throws if one is missing or has the wrong type. It keeps the four clickable views so that unbind
 * can later remove their listeners. unbind may run only once: it clears every bound field on the
 * target, removes the listeners and drops the target reference, and a second call throws.
 */
package com.selnolin.ShanDianPaoTui_Service.ui.personcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.widget.BounceScrollView;

/**
 * T lets the same binding serve PersonCenter or any subclass, since only the fields and onClick
 * that PersonCenter declares are touched.
 */
public class PersonCenter_ViewBinding<T extends PersonCenter> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener set on this view; the same holds for
   * the three view fields below.
   */
  private View isrunmanView;

  private View todayworkView;

  private View allworkView;

  private View creditView;

  /**
   * Must run on the UI thread, and source must be the inflated layout that contains every listed
   * id; the quoted strings passed to Utils appear in the exception message when a lookup fails.
   */
  @UiThread
  public PersonCenter_ViewBinding(final T target, View source) {
    this.target = target;

    target.imgHeaderPercenter = Utils.findRequiredViewAsType(source, R.id.img_header_percenter, "field 'imgHeaderPercenter'", RoundedImageView.class);
    View view;
    // Clickable views are fetched untyped first, so the same View can be cast into the target's
    // field and also get its listener.
    view = Utils.findRequiredView(source, R.id.tv_isrunman_percenter, "field 'tvIsrunmanPercenter' and method 'onClick'");
    target.tvIsrunmanPercenter = Utils.castView(view, R.id.tv_isrunman_percenter, "field 'tvIsrunmanPercenter'", TextView.class);
    isrunmanView = view;
    // Every clickable view forwards to the same target.onClick, which must tell the views apart by
    // id; the debouncing base class ignores further clicks until the main thread has handled the
    // first one, so a fast double tap arrives once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgStar01Percenter = Utils.findRequiredViewAsType(source, R.id.img_star01_percenter, "field 'imgStar01Percenter'", ImageView.class);
    target.imgStar02Percenter = Utils.findRequiredViewAsType(source, R.id.img_star02_percenter, "field 'imgStar02Percenter'", ImageView.class);
    target.imgStar03Percenter = Utils.findRequiredViewAsType(source, R.id.img_star03_percenter, "field 'imgStar03Percenter'", ImageView.class);
    target.imgStar04Percenter = Utils.findRequiredViewAsType(source, R.id.img_star04_percenter, "field 'imgStar04Percenter'", ImageView.class);
    target.imgStar05Percenter = Utils.findRequiredViewAsType(source, R.id.img_star05_percenter, "field 'imgStar05Percenter'", ImageView.class);
    target.layLevelPercenter = Utils.findRequiredViewAsType(source, R.id.lay_level_percenter, "field 'layLevelPercenter'", LinearLayout.class);
    target.tvWorknumPercenter = Utils.findRequiredViewAsType(source, R.id.tv_worknum_percenter, "field 'tvWorknumPercenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_todaywork_percenter, "field 'layTodayworkPercenter' and method 'onClick'");
    target.layTodayworkPercenter = Utils.castView(view, R.id.lay_todaywork_percenter, "field 'layTodayworkPercenter'", LinearLayout.class);
    todayworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_allwork_percenter, "field 'layAllworkPercenter' and method 'onClick'");
    target.layAllworkPercenter = Utils.castView(view, R.id.lay_allwork_percenter, "field 'layAllworkPercenter'", LinearLayout.class);
    allworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCreditPercenter = Utils.findRequiredViewAsType(source, R.id.tv_credit_percenter, "field 'tvCreditPercenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_credit_percenter, "field 'layCreditPercenter' and method 'onClick'");
    target.layCreditPercenter = Utils.castView(view, R.id.lay_credit_percenter, "field 'layCreditPercenter'", LinearLayout.class);
    creditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.activityPersonCenter = Utils.findRequiredViewAsType(source, R.id.activity_person_center, "field 'activityPersonCenter'", BounceScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target is null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgHeaderPercenter = null;
    target.tvIsrunmanPercenter = null;
    target.imgStar01Percenter = null;
    target.imgStar02Percenter = null;
    target.imgStar03Percenter = null;
    target.imgStar04Percenter = null;
    target.imgStar05Percenter = null;
    target.layLevelPercenter = null;
    target.tvWorknumPercenter = null;
    target.layTodayworkPercenter = null;
    target.layAllworkPercenter = null;
    target.tvCreditPercenter = null;
    target.layCreditPercenter = null;
    target.imageView = null;
    target.activityPersonCenter = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the target reachable.
    isrunmanView.setOnClickListener(null);
    isrunmanView = null;
    todayworkView.setOnClickListener(null);
    todayworkView = null;
    allworkView.setOnClickListener(null);
    allworkView = null;
    creditView.setOnClickListener(null);
    creditView = null;

    // Clearing this last is what makes any later unbind throw.
    this.target = null;
  }
}
