/*
 * Looks up every view that BPWorkActivity's layout must supply, stores each in the matching field
 * of the activity, and wires six buttons so that their clicks reach the activity's onClick(View).
 * The constructor does all binding in one pass over the source view, and unbind undoes it. Six
 * View fields keep the clickable buttons so that unbind can detach their listeners. The target
 * field is set once by the constructor and nulled by unbind, which is how a second unbind is
 * detected. The activity's fields are usable only between these two calls.
 */
package com.selnolin.ShanDianPaoTui_Service.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.selnolin.ShanDianPaoTui_Service.R;

public class BPWorkActivity_ViewBinding<T extends BPWorkActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. It is non-null from construction until unbind runs, and
   * the null check in unbind relies on that.
   */
  protected T target;

  /**
   * Holds the btnIndex1 view so unbind can remove the listener set on it. The five View fields
   * below do the same for btnIndex2, btnIndex3, btnIndex4, btnDetailWorking and btnMapWorking.
   */
  private View view2131624119;

  private View view2131624125;

  private View view2131624131;

  private View view2131624137;

  private View view2131624138;

  private View view2131624139;

  @UiThread
  public BPWorkActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted text only names the field in the exception message and does not affect the
    // lookup.
    target.tvState01Working = Utils.findRequiredViewAsType(source, R.id.tv_state01_working, "field 'tvState01Working'", TextView.class);
    target.tvState02Working = Utils.findRequiredViewAsType(source, R.id.tv_state02_working, "field 'tvState02Working'", TextView.class);
    target.tvState03Working = Utils.findRequiredViewAsType(source, R.id.tv_state03_working, "field 'tvState03Working'", TextView.class);
    target.imgState01Working = Utils.findRequiredViewAsType(source, R.id.img_state01_working, "field 'imgState01Working'", ImageView.class);
    target.tvLine1 = Utils.findRequiredViewAsType(source, R.id.tv_line1, "field 'tvLine1'", TextView.class);
    target.imgState02Working = Utils.findRequiredViewAsType(source, R.id.img_state02_working, "field 'imgState02Working'", ImageView.class);
    target.tvLine2 = Utils.findRequiredViewAsType(source, R.id.tv_line2, "field 'tvLine2'", TextView.class);
    target.imgState03Working = Utils.findRequiredViewAsType(source, R.id.img_state03_working, "field 'imgState03Working'", ImageView.class);
    target.layDivider = Utils.findRequiredViewAsType(source, R.id.lay_divider, "field 'layDivider'", LinearLayout.class);
    // Despite the tv prefix, this field is bound as a CountdownView, and the lookup fails if the
    // layout declares another type at this id.
    target.tvCurrenttimeHeadWorking = Utils.findRequiredViewAsType(source, R.id.tv_currenttime_head_working, "field 'tvCurrenttimeHeadWorking'", CountdownView.class);
    target.tvAlltimeHeadWorking = Utils.findRequiredViewAsType(source, R.id.tv_alltime_head_working, "field 'tvAlltimeHeadWorking'", TextView.class);
    // All four tvIndexNStatus fields are bound as ImageView, not TextView.
    target.tvIndex1Status = Utils.findRequiredViewAsType(source, R.id.tv_index1_status, "field 'tvIndex1Status'", ImageView.class);
    target.tvIndex1Title = Utils.findRequiredViewAsType(source, R.id.tv_index1_title, "field 'tvIndex1Title'", TextView.class);
    target.tvIndex1Title1 = Utils.findRequiredViewAsType(source, R.id.tv_index1_title1, "field 'tvIndex1Title1'", TextView.class);
    target.tvIndex1Content = Utils.findRequiredViewAsType(source, R.id.tv_index1_content, "field 'tvIndex1Content'", TextView.class);
    target.tvIndex1Tag = Utils.findRequiredViewAsType(source, R.id.tv_index1_tag, "field 'tvIndex1Tag'", TextView.class);
    // Buttons take two steps. findRequiredView fetches the untyped view so it can be kept and
    // given a listener, and castView then checks that it is a Button before storing it in the
    // field.
    view = Utils.findRequiredView(source, R.id.btn_index1, "field 'btnIndex1' and method 'onClick'");
    target.btnIndex1 = Utils.castView(view, R.id.btn_index1, "field 'btnIndex1'", Button.class);
    view2131624119 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still
    // pending, so a rapid double tap reaches onClick once. All six listeners call the same
    // onClick(View), so the activity has to tell the buttons apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIndex2Status = Utils.findRequiredViewAsType(source, R.id.tv_index2_status, "field 'tvIndex2Status'", ImageView.class);
    target.tvIndex2Title = Utils.findRequiredViewAsType(source, R.id.tv_index2_title, "field 'tvIndex2Title'", TextView.class);
    target.tvIndex2Title1 = Utils.findRequiredViewAsType(source, R.id.tv_index2_title1, "field 'tvIndex2Title1'", TextView.class);
    target.tvIndex2Content = Utils.findRequiredViewAsType(source, R.id.tv_index2_content, "field 'tvIndex2Content'", TextView.class);
    target.tvIndex2Tag = Utils.findRequiredViewAsType(source, R.id.tv_index2_tag, "field 'tvIndex2Tag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_index2, "field 'btnIndex2' and method 'onClick'");
    target.btnIndex2 = Utils.castView(view, R.id.btn_index2, "field 'btnIndex2'", Button.class);
    view2131624125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIndex3Status = Utils.findRequiredViewAsType(source, R.id.tv_index3_status, "field 'tvIndex3Status'", ImageView.class);
    target.tvIndex3Title = Utils.findRequiredViewAsType(source, R.id.tv_index3_title, "field 'tvIndex3Title'", TextView.class);
    target.tvIndex3Title1 = Utils.findRequiredViewAsType(source, R.id.tv_index3_title1, "field 'tvIndex3Title1'", TextView.class);
    target.tvIndex3Content = Utils.findRequiredViewAsType(source, R.id.tv_index3_content, "field 'tvIndex3Content'", TextView.class);
    target.tvIndex3Tag = Utils.findRequiredViewAsType(source, R.id.tv_index3_tag, "field 'tvIndex3Tag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_index3, "field 'btnIndex3' and method 'onClick'");
    target.btnIndex3 = Utils.castView(view, R.id.btn_index3, "field 'btnIndex3'", Button.class);
    view2131624131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIndex4Status = Utils.findRequiredViewAsType(source, R.id.tv_index4_status, "field 'tvIndex4Status'", ImageView.class);
    target.tvIndex4Title = Utils.findRequiredViewAsType(source, R.id.tv_index4_title, "field 'tvIndex4Title'", TextView.class);
    target.tvIndex4Title1 = Utils.findRequiredViewAsType(source, R.id.tv_index4_title1, "field 'tvIndex4Title1'", TextView.class);
    target.tvIndex4Content = Utils.findRequiredViewAsType(source, R.id.tv_index4_content, "field 'tvIndex4Content'", TextView.class);
    target.tvIndex4Tag = Utils.findRequiredViewAsType(source, R.id.tv_index4_tag, "field 'tvIndex4Tag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_index4, "field 'btnIndex4' and method 'onClick'");
    target.btnIndex4 = Utils.castView(view, R.id.btn_index4, "field 'btnIndex4'", Button.class);
    view2131624137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The detail and map buttons use the same two-step pattern, without the text and image views
    // that precede each index button.
    view = Utils.findRequiredView(source, R.id.btn_detail_working, "field 'btnDetailWorking' and method 'onClick'");
    target.btnDetailWorking = Utils.castView(view, R.id.btn_detail_working, "field 'btnDetailWorking'", Button.class);
    view2131624138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_map_working, "field 'btnMapWorking' and method 'onClick'");
    target.btnMapWorking = Utils.castView(view, R.id.btn_map_working, "field 'btnMapWorking'", Button.class);
    view2131624139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two are looked up last. If either is missing, the exception comes after all fields and
    // listeners above have already been set.
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    target.tvRemind2 = Utils.findRequiredViewAsType(source, R.id.tv_remind2, "field 'tvRemind2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Every field set in the constructor is cleared here, so a field added to one method must be
    // added to the other.
    target.tvState01Working = null;
    target.tvState02Working = null;
    target.tvState03Working = null;
    target.imgState01Working = null;
    target.tvLine1 = null;
    target.imgState02Working = null;
    target.tvLine2 = null;
    target.imgState03Working = null;
    target.layDivider = null;
    target.tvCurrenttimeHeadWorking = null;
    target.tvAlltimeHeadWorking = null;
    target.tvIndex1Status = null;
    target.tvIndex1Title = null;
    target.tvIndex1Title1 = null;
    target.tvIndex1Content = null;
    target.tvIndex1Tag = null;
    target.btnIndex1 = null;
    target.tvIndex2Status = null;
    target.tvIndex2Title = null;
    target.tvIndex2Title1 = null;
    target.tvIndex2Content = null;
    target.tvIndex2Tag = null;
    target.btnIndex2 = null;
    target.tvIndex3Status = null;
    target.tvIndex3Title = null;
    target.tvIndex3Title1 = null;
    target.tvIndex3Content = null;
    target.tvIndex3Tag = null;
    target.btnIndex3 = null;
    target.tvIndex4Status = null;
    target.tvIndex4Title = null;
    target.tvIndex4Title1 = null;
    target.tvIndex4Content = null;
    target.tvIndex4Tag = null;
    target.btnIndex4 = null;
    target.btnDetailWorking = null;
    target.btnMapWorking = null;
    target.tvRemind = null;
    target.tvRemind2 = null;

    // Removing the listeners drops the anonymous classes that capture target, so the buttons stop
    // referencing the activity.
    view2131624119.setOnClickListener(null);
    view2131624119 = null;
    view2131624125.setOnClickListener(null);
    view2131624125 = null;
    view2131624131.setOnClickListener(null);
    view2131624131 = null;
    view2131624137.setOnClickListener(null);
    view2131624137 = null;
    view2131624138.setOnClickListener(null);
    view2131624138 = null;
    view2131624139.setOnClickListener(null);
    view2131624139 = null;

    // Cleared last, so the guard above fires on any later call.
    this.target = null;
  }
}
