/*
 * Binds the views of one layout to fields of an MSQWorking instance and sends its nine buttons to
 * that instance's single onClick method. The constructor looks up every view by resource id under
 * the given root view and assigns it to the target's field. For each button it also installs a
 * debounced click listener and keeps the untyped view in a private field. unbind undoes both
 * steps: it nulls the target's fields, removes each listener through the kept views and drops the
 * target reference, so a binding can be unbound only once.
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

/**
 * The type parameter lets the same binding fill a subclass of MSQWorking. The target's fields are
 * assigned directly, so they must be visible from this package.
 */
public class MSQWorking_ViewBinding<T extends MSQWorking> implements Unbinder {
  /**
   * The object whose fields are filled. It is set in the constructor and nulled at the end of
   * unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * These raw button views are held apart from the target's typed fields. That way unbind can
   * still reach them to detach listeners after it has nulled the target's fields.
   */
  private View btnIndex1View;

  private View btnIndex2View;

  private View btnIndex3View;

  private View btnIndex4View;

  private View btnIndex5View;

  private View btnIndex6View;

  private View btnIndex7View;

  private View btnDetailWorkingView;

  private View btnMapWorkingView;

  /**
   * source must be a root that contains every listed id. A missing id or a wrong widget type makes
   * Utils throw with the quoted field description, so binding stops at the first bad view and the
   * fields after it stay unset.
   */
  @UiThread
  public MSQWorking_ViewBinding(final T target, View source) {
    this.target = target;

    target.imgState01Working = Utils.findRequiredViewAsType(source, R.id.img_state01_working, "field 'imgState01Working'", ImageView.class);
    target.imgState02Working = Utils.findRequiredViewAsType(source, R.id.img_state02_working, "field 'imgState02Working'", ImageView.class);
    target.imgState03Working = Utils.findRequiredViewAsType(source, R.id.img_state03_working, "field 'imgState03Working'", ImageView.class);
    target.tvState01Working = Utils.findRequiredViewAsType(source, R.id.tv_state01_working, "field 'tvState01Working'", TextView.class);
    target.tvState02Working = Utils.findRequiredViewAsType(source, R.id.tv_state02_working, "field 'tvState02Working'", TextView.class);
    target.tvState03Working = Utils.findRequiredViewAsType(source, R.id.tv_state03_working, "field 'tvState03Working'", TextView.class);
    target.layDivider = Utils.findRequiredViewAsType(source, R.id.lay_divider, "field 'layDivider'", LinearLayout.class);
    // This id must resolve to the CountdownView widget from the cn.iwgang countdownview library,
    // not to a plain TextView.
    target.tvCurrenttimeHeadWorking = Utils.findRequiredViewAsType(source, R.id.tv_currenttime_head_working, "field 'tvCurrenttimeHeadWorking'", CountdownView.class);
    target.tvAlltimeHeadWorking = Utils.findRequiredViewAsType(source, R.id.tv_alltime_head_working, "field 'tvAlltimeHeadWorking'", TextView.class);
    target.activityWorking = Utils.findRequiredViewAsType(source, R.id.activity_working, "field 'activityWorking'", LinearLayout.class);
    // Although it is named like a text view, this id is cast to ImageView. The same holds for
    // every tvIndexNStatus field, so the layout must use an ImageView at each of those ids.
    target.tvIndex1Status = Utils.findRequiredViewAsType(source, R.id.tv_index1_status, "field 'tvIndex1Status'", ImageView.class);
    target.tvIndex1Title = Utils.findRequiredViewAsType(source, R.id.tv_index1_title, "field 'tvIndex1Title'", TextView.class);
    target.tvIndex1Title1 = Utils.findRequiredViewAsType(source, R.id.tv_index1_title1, "field 'tvIndex1Title1'", TextView.class);
    target.tvIndex1Content = Utils.findRequiredViewAsType(source, R.id.tv_index1_content, "field 'tvIndex1Content'", TextView.class);
    target.tvIndex1Tag = Utils.findRequiredViewAsType(source, R.id.tv_index1_tag, "field 'tvIndex1Tag'", TextView.class);
    // Buttons are found and cast in two steps because the untyped View is also stored in
    // btnIndex1View. The description names onClick as well, so an error for a missing view points
    // at the handler too.
    View view = Utils.findRequiredView(source, R.id.btn_index1, "field 'btnIndex1' and method 'onClick'");
    target.btnIndex1 = Utils.castView(view, R.id.btn_index1, "field 'btnIndex1'", Button.class);
    btnIndex1View = view;
    // DebouncingOnClickListener ignores clicks that arrive before the accepted one has been
    // processed on the main thread, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine buttons call the same target.onClick with the clicked view. That method must
        // tell the buttons apart by the view it receives, for example by its id.
        target.onClick(p0);
      }
    });
    // Groups 2 to 7 repeat group 1 in the same order: a status image, two titles, content, a tag,
    // then a debounced button.
    target.tvIndex2Status = Utils.findRequiredViewAsType(source, R.id.tv_index2_status, "field 'tvIndex2Status'", ImageView.class);
    target.tvIndex2Title = Utils.findRequiredViewAsType(source, R.id.tv_index2_title, "field 'tvIndex2Title'", TextView.class);
    target.tvIndex2Title1 = Utils.findRequiredViewAsType(source, R.id.tv_index2_title1, "field 'tvIndex2Title1'", TextView.class);
    target.tvIndex2Content = Utils.findRequiredViewAsType(source, R.id.tv_index2_content, "field 'tvIndex2Content'", TextView.class);
    target.tvIndex2Tag = Utils.findRequiredViewAsType(source, R.id.tv_index2_tag, "field 'tvIndex2Tag'", TextView.class);
    // The local view is reused for each button. Its previous value is already saved in
    // btnIndex1View, so overwriting it loses nothing unbind needs.
    view = Utils.findRequiredView(source, R.id.btn_index2, "field 'btnIndex2' and method 'onClick'");
    target.btnIndex2 = Utils.castView(view, R.id.btn_index2, "field 'btnIndex2'", Button.class);
    btnIndex2View = view;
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
    btnIndex3View = view;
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
    btnIndex4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIndex5Status = Utils.findRequiredViewAsType(source, R.id.tv_index5_status, "field 'tvIndex5Status'", ImageView.class);
    target.tvIndex5Title = Utils.findRequiredViewAsType(source, R.id.tv_index5_title, "field 'tvIndex5Title'", TextView.class);
    target.tvIndex5Title1 = Utils.findRequiredViewAsType(source, R.id.tv_index5_title1, "field 'tvIndex5Title1'", TextView.class);
    target.tvIndex5Content = Utils.findRequiredViewAsType(source, R.id.tv_index5_content, "field 'tvIndex5Content'", TextView.class);
    target.tvIndex5Tag = Utils.findRequiredViewAsType(source, R.id.tv_index5_tag, "field 'tvIndex5Tag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_index5, "field 'btnIndex5' and method 'onClick'");
    target.btnIndex5 = Utils.castView(view, R.id.btn_index5, "field 'btnIndex5'", Button.class);
    btnIndex5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIndex6Status = Utils.findRequiredViewAsType(source, R.id.tv_index6_status, "field 'tvIndex6Status'", ImageView.class);
    target.tvIndex6Title = Utils.findRequiredViewAsType(source, R.id.tv_index6_title, "field 'tvIndex6Title'", TextView.class);
    target.tvIndex6Title1 = Utils.findRequiredViewAsType(source, R.id.tv_index6_title1, "field 'tvIndex6Title1'", TextView.class);
    target.tvIndex6Content = Utils.findRequiredViewAsType(source, R.id.tv_index6_content, "field 'tvIndex6Content'", TextView.class);
    target.tvIndex6Tag = Utils.findRequiredViewAsType(source, R.id.tv_index6_tag, "field 'tvIndex6Tag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_index6, "field 'btnIndex6' and method 'onClick'");
    target.btnIndex6 = Utils.castView(view, R.id.btn_index6, "field 'btnIndex6'", Button.class);
    btnIndex6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIndex7Status = Utils.findRequiredViewAsType(source, R.id.tv_index7_status, "field 'tvIndex7Status'", ImageView.class);
    target.tvIndex7Title = Utils.findRequiredViewAsType(source, R.id.tv_index7_title, "field 'tvIndex7Title'", TextView.class);
    target.tvIndex7Title1 = Utils.findRequiredViewAsType(source, R.id.tv_index7_title1, "field 'tvIndex7Title1'", TextView.class);
    target.tvIndex7Content = Utils.findRequiredViewAsType(source, R.id.tv_index7_content, "field 'tvIndex7Content'", TextView.class);
    target.tvIndex7Tag = Utils.findRequiredViewAsType(source, R.id.tv_index7_tag, "field 'tvIndex7Tag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_index7, "field 'btnIndex7' and method 'onClick'");
    target.btnIndex7 = Utils.castView(view, R.id.btn_index7, "field 'btnIndex7'", Button.class);
    btnIndex7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The detail and map buttons follow the same pattern and also go to target.onClick, so onClick
    // has nine distinct sources to handle.
    view = Utils.findRequiredView(source, R.id.btn_detail_working, "field 'btnDetailWorking' and method 'onClick'");
    target.btnDetailWorking = Utils.castView(view, R.id.btn_detail_working, "field 'btnDetailWorking'", Button.class);
    btnDetailWorkingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_map_working, "field 'btnMapWorking' and method 'onClick'");
    target.btnMapWorking = Utils.castView(view, R.id.btn_map_working, "field 'btnMapWorking'", Button.class);
    btnMapWorkingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These trailing views are plain lookups with no listeners, so unbind only needs to null them.
    target.tvLine1 = Utils.findRequiredViewAsType(source, R.id.tv_line1, "field 'tvLine1'", TextView.class);
    target.tvLine2 = Utils.findRequiredViewAsType(source, R.id.tv_line2, "field 'tvLine2'", TextView.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    target.tvYusongda = Utils.findRequiredViewAsType(source, R.id.tv_yusongda, "field 'tvYusongda'", TextView.class);
    target.tvRemind3 = Utils.findRequiredViewAsType(source, R.id.tv_remind3, "field 'tvRemind3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call throws here before it reaches
    // the button views, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields drops the target's references to this layout's views. Any use of them
    // after unbind meets null.
    target.imgState01Working = null;
    target.imgState02Working = null;
    target.imgState03Working = null;
    target.tvState01Working = null;
    target.tvState02Working = null;
    target.tvState03Working = null;
    target.layDivider = null;
    target.tvCurrenttimeHeadWorking = null;
    target.tvAlltimeHeadWorking = null;
    target.activityWorking = null;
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
    target.tvIndex5Status = null;
    target.tvIndex5Title = null;
    target.tvIndex5Title1 = null;
    target.tvIndex5Content = null;
    target.tvIndex5Tag = null;
    target.btnIndex5 = null;
    target.tvIndex6Status = null;
    target.tvIndex6Title = null;
    target.tvIndex6Title1 = null;
    target.tvIndex6Content = null;
    target.tvIndex6Tag = null;
    target.btnIndex6 = null;
    target.tvIndex7Status = null;
    target.tvIndex7Title = null;
    target.tvIndex7Title1 = null;
    target.tvIndex7Content = null;
    target.tvIndex7Tag = null;
    target.btnIndex7 = null;
    target.btnDetailWorking = null;
    target.btnMapWorking = null;
    target.tvLine1 = null;
    target.tvLine2 = null;
    target.tvRemind = null;
    target.tvYusongda = null;
    target.tvRemind3 = null;

    // Listeners are removed through the saved views because target.btnIndex1 is already null at
    // this point. Each anonymous listener captures target, so removing it also releases that
    // reference from the view.
    btnIndex1View.setOnClickListener(null);
    btnIndex1View = null;
    btnIndex2View.setOnClickListener(null);
    btnIndex2View = null;
    btnIndex3View.setOnClickListener(null);
    btnIndex3View = null;
    btnIndex4View.setOnClickListener(null);
    btnIndex4View = null;
    btnIndex5View.setOnClickListener(null);
    btnIndex5View = null;
    btnIndex6View.setOnClickListener(null);
    btnIndex6View = null;
    btnIndex7View.setOnClickListener(null);
    btnIndex7View = null;
    btnDetailWorkingView.setOnClickListener(null);
    btnDetailWorkingView = null;
    btnMapWorkingView.setOnClickListener(null);
    btnMapWorkingView = null;

    // This is cleared last so that the null check at the top detects any repeated call.
    this.target = null;
  }
}
