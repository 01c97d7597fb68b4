/*
 * Binds the views of a SnatchOrder screen to that object's fields and routes clicks on five of
 * those views to its single onClick method. The constructor does all lookups at once, and unbind
 * later clears every field and listener it set. Each required lookup fails immediately if the
 * layout lacks the id or the view has a different type, so the layout and the target's fields must
 * change together. The binding keeps its own references to the five clickable views because unbind
 * needs them after the target's fields are already nulled. Construction must happen on the UI
 * thread.
 */
package com.selnolin.ShanDianPaoTui_Service.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.selnolin.ShanDianPaoTui_Service.R;

public class SnatchOrder_ViewBinding<T extends SnatchOrder> implements Unbinder {
  /**
   * Bound object; unbind sets it back to null, and that null is what marks this binding as already
   * cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener; it duplicates target.btnWorktypeSnatch,
   * which unbind nulls separately.
   */
  private View viewBtnWorktypeSnatch;

  private View viewTvDetailSnatch;

  private View viewTvMapSnatch;

  private View viewTvStartSnatch;

  private View viewLayFinishSnatch;

  @UiThread
  public SnatchOrder_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused scratch variable for each clickable view; the view is looked up once and then both
    // cast into the field and given a listener.
    View view;
    target.imgOrdertypeSnatch = Utils.findRequiredViewAsType(source, R.id.img_ordertype_snatch, "field 'imgOrdertypeSnatch'", ImageView.class);
    target.tvOrdertypeSnatch = Utils.findRequiredViewAsType(source, R.id.tv_ordertype_snatch, "field 'tvOrdertypeSnatch'", TextView.class);
    // The description names both the field and the onClick method, so a missing id produces an
    // error that mentions both uses.
    view = Utils.findRequiredView(source, R.id.btn_worktype_snatch, "field 'btnWorktypeSnatch' and method 'onClick'");
    target.btnWorktypeSnatch = Utils.castView(view, R.id.btn_worktype_snatch, "field 'btnWorktypeSnatch'", Button.class);
    viewBtnWorktypeSnatch = view;
    // Debouncing listener ignores a click that follows another before the main thread re-enables
    // clicks, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same onClick, so the target must tell them apart by
        // the passed view, typically by its id.
        target.onClick(p0);
      }
    });
    target.tvWorktimeSnatch = Utils.findRequiredViewAsType(source, R.id.tv_worktime_snatch, "field 'tvWorktimeSnatch'", TextView.class);
    target.layOrdertypeSnatch = Utils.findRequiredViewAsType(source, R.id.lay_ordertype_snatch, "field 'layOrdertypeSnatch'", LinearLayout.class);
    target.tvLocationStartSnatch = Utils.findRequiredViewAsType(source, R.id.tv_location_start_snatch, "field 'tvLocationStartSnatch'", TextView.class);
    target.tvLocationEndSnatch = Utils.findRequiredViewAsType(source, R.id.tv_location_end_snatch, "field 'tvLocationEndSnatch'", TextView.class);
    target.tvDistanceOrder = Utils.findRequiredViewAsType(source, R.id.tv_distance_order, "field 'tvDistanceOrder'", TextView.class);
    target.tvDistanceSnatch = Utils.findRequiredViewAsType(source, R.id.tv_distance_snatch, "field 'tvDistanceSnatch'", TextView.class);
    target.tvRunmoneySnatch = Utils.findRequiredViewAsType(source, R.id.tv_runmoney_snatch, "field 'tvRunmoneySnatch'", TextView.class);
    target.tvTipSnatch = Utils.findRequiredViewAsType(source, R.id.tv_tip_snatch, "field 'tvTipSnatch'", TextView.class);
    target.tvGoodmoneySnatch = Utils.findRequiredViewAsType(source, R.id.tv_goodmoney_snatch, "field 'tvGoodmoneySnatch'", TextView.class);
    target.tvNoteGoodmoneySnatch = Utils.findRequiredViewAsType(source, R.id.tv_note_goodmoney_snatch, "field 'tvNoteGoodmoneySnatch'", TextView.class);
    target.layGoodmoneySnatch = Utils.findRequiredViewAsType(source, R.id.lay_goodmoney_snatch, "field 'layGoodmoneySnatch'", LinearLayout.class);
    target.tvGoodnameSnatch = Utils.findRequiredViewAsType(source, R.id.tv_goodname_snatch, "field 'tvGoodnameSnatch'", TextView.class);
    target.layGoodnameSnatch = Utils.findRequiredViewAsType(source, R.id.lay_goodname_snatch, "field 'layGoodnameSnatch'", LinearLayout.class);
    target.tvNoteSnatch = Utils.findRequiredViewAsType(source, R.id.tv_note_snatch, "field 'tvNoteSnatch'", TextView.class);
    target.layDetailSnatch = Utils.findRequiredViewAsType(source, R.id.lay_detail_snatch, "field 'layDetailSnatch'", LinearLayout.class);
    target.layMapSnatch = Utils.findRequiredViewAsType(source, R.id.lay_map_snatch, "field 'layMapSnatch'", LinearLayout.class);
    // Same pattern as the work-type button: required lookup, cast into the field, remember the
    // view, attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_detail_snatch, "field 'tvDetailSnatch' and method 'onClick'");
    target.tvDetailSnatch = Utils.castView(view, R.id.tv_detail_snatch, "field 'tvDetailSnatch'", TextView.class);
    viewTvDetailSnatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_map_snatch, "field 'tvMapSnatch' and method 'onClick'");
    target.tvMapSnatch = Utils.castView(view, R.id.tv_map_snatch, "field 'tvMapSnatch'", TextView.class);
    viewTvMapSnatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layDialogContent = Utils.findRequiredViewAsType(source, R.id.lay_dialog_content, "field 'layDialogContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_start_snatch, "field 'tvStartSnatch' and method 'onClick'");
    target.tvStartSnatch = Utils.castView(view, R.id.tv_start_snatch, "field 'tvStartSnatch'", TextView.class);
    viewTvStartSnatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The map view is only stored on the target; no listener or lifecycle call is made on it here.
    target.mapviewSnatch = Utils.findRequiredViewAsType(source, R.id.mapview_snatch, "field 'mapviewSnatch'", MapView.class);
    // The clickable view need not be a button; here a FrameLayout receives the forwarded click.
    view = Utils.findRequiredView(source, R.id.lay_finish_snatch, "field 'layFinishSnatch' and method 'onClick'");
    target.layFinishSnatch = Utils.castView(view, R.id.lay_finish_snatch, "field 'layFinishSnatch'", FrameLayout.class);
    viewLayFinishSnatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layTotalSnatch = Utils.findRequiredViewAsType(source, R.id.lay_total_snatch, "field 'layTotalSnatch'", LinearLayout.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    // Looked up without a type, so the field receives a plain View and no cast check is made.
    target.viewDdd = Utils.findRequiredView(source, R.id.view_ddd, "field 'viewDdd'");
    target.layBeizhu = Utils.findRequiredViewAsType(source, R.id.lay_beizhu, "field 'layBeizhu'", LinearLayout.class);
    target.tvIsSui = Utils.findRequiredViewAsType(source, R.id.tv_isSui, "field 'tvIsSui'", TextView.class);
    target.tvIsBaoWen = Utils.findRequiredViewAsType(source, R.id.tv_isBaoWen, "field 'tvIsBaoWen'", TextView.class);
    target.laySpecial = Utils.findRequiredViewAsType(source, R.id.lay_special, "field 'laySpecial'", LinearLayout.class);
    target.tvBangTime = Utils.findRequiredViewAsType(source, R.id.tv_bangTime, "field 'tvBangTime'", TextView.class);
    target.layBangTime = Utils.findRequiredViewAsType(source, R.id.lay_bangTime, "field 'layBangTime'", LinearLayout.class);
    // Also bound as a plain View with no cast.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.layIsSui = Utils.findRequiredViewAsType(source, R.id.lay_isSui, "field 'layIsSui'", LinearLayout.class);
    target.layIsBaoWen = Utils.findRequiredViewAsType(source, R.id.lay_isBaoWen, "field 'layIsBaoWen'", LinearLayout.class);
    target.tvToubaoMoney = Utils.findRequiredViewAsType(source, R.id.tv_toubao_money, "field 'tvToubaoMoney'", TextView.class);
    target.tvPeifuMoney = Utils.findRequiredViewAsType(source, R.id.tv_peifu_money, "field 'tvPeifuMoney'", TextView.class);
    target.layToubaoPeifu = Utils.findRequiredViewAsType(source, R.id.lay_toubao_peifu, "field 'layToubaoPeifu'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind must call this method so the fields and listeners bound above
   * are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copy to a local so the fields can be cleared while this.target stays set until the last
    // step.
    T target = this.target;
    // A second call to unbind fails here, because the final step below has already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field stops the target from holding the view hierarchy after unbind; the
    // views themselves are left in place.
    target.imgOrdertypeSnatch = null;
    target.tvOrdertypeSnatch = null;
    target.btnWorktypeSnatch = null;
    target.tvWorktimeSnatch = null;
    target.layOrdertypeSnatch = null;
    target.tvLocationStartSnatch = null;
    target.tvLocationEndSnatch = null;
    target.tvDistanceOrder = null;
    target.tvDistanceSnatch = null;
    target.tvRunmoneySnatch = null;
    target.tvTipSnatch = null;
    target.tvGoodmoneySnatch = null;
    target.tvNoteGoodmoneySnatch = null;
    target.layGoodmoneySnatch = null;
    target.tvGoodnameSnatch = null;
    target.layGoodnameSnatch = null;
    target.tvNoteSnatch = null;
    target.layDetailSnatch = null;
    target.layMapSnatch = null;
    target.tvDetailSnatch = null;
    target.tvMapSnatch = null;
    target.layDialogContent = null;
    target.tvStartSnatch = null;
    target.mapviewSnatch = null;
    target.layFinishSnatch = null;
    target.layTotalSnatch = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.viewDdd = null;
    target.layBeizhu = null;
    target.tvIsSui = null;
    target.tvIsBaoWen = null;
    target.laySpecial = null;
    target.tvBangTime = null;
    target.layBangTime = null;
    target.viewDivider = null;
    target.layIsSui = null;
    target.layIsBaoWen = null;
    target.tvToubaoMoney = null;
    target.tvPeifuMoney = null;
    target.layToubaoPeifu = null;

    // Listeners are removed through this binding's own references, since the target's matching
    // fields were just nulled.
    viewBtnWorktypeSnatch.setOnClickListener(null);
    viewBtnWorktypeSnatch = null;
    viewTvDetailSnatch.setOnClickListener(null);
    viewTvDetailSnatch = null;
    viewTvMapSnatch.setOnClickListener(null);
    viewTvMapSnatch = null;
    viewTvStartSnatch.setOnClickListener(null);
    viewTvStartSnatch = null;
    viewLayFinishSnatch.setOnClickListener(null);
    viewLayFinishSnatch = null;

    // Cleared last, so a failure in an earlier step leaves the binding still marked as bound.
    this.target = null;
  }
}
