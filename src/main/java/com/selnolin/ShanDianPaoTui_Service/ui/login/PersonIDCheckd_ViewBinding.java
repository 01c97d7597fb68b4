/*
 * Connects a PersonIDCheckd target to its layout. The constructor finds nine views under source
 * and stores them in the target's fields. The head layout, the three image views and the submit
 * button each get a debounced listener that passes the clicked view to target.onClick. Unbind
 * clears those fields, detaches the five listeners through the private view fields, and can run
 * only once.
 */
package com.selnolin.ShanDianPaoTui_Service.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolin.ShanDianPaoTui_Service.R;

public class PersonIDCheckd_ViewBinding<T extends PersonIDCheckd> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; a null value here marks the binding as
   * already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the listener on lay_head_idcheck; the next four fields do the
   * same for img_01, img_02, img_03 and btn_submit_idcheck, in that order.
   */
  private View view2131624276;

  private View view2131624280;

  private View view2131624281;

  private View view2131624282;

  private View view2131624284;

  @UiThread
  public PersonIDCheckd_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field in its message,
    // if the id is missing or the view has another type.
    target.imgHeadIdcheck = Utils.findRequiredViewAsType(source, R.id.img_head_idcheck, "field 'imgHeadIdcheck'", RoundedImageView.class);
    // The view is fetched once as a plain View, cast for the field, then reused for the listener,
    // so the field and the listener sit on the same object.
    view = Utils.findRequiredView(source, R.id.lay_head_idcheck, "field 'layHeadIdcheck' and method 'onClick'");
    target.layHeadIdcheck = Utils.castView(view, R.id.lay_head_idcheck, "field 'layHeadIdcheck'", LinearLayout.class);
    view2131624276 = view;
    // A click that arrives before the main thread runs the re-enable step posted by an earlier
    // debounced click is dropped, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editNameIdcheck = Utils.findRequiredViewAsType(source, R.id.edit_name_idcheck, "field 'editNameIdcheck'", EditText.class);
    target.editIdnumIdcheck = Utils.findRequiredViewAsType(source, R.id.edit_idnum_idcheck, "field 'editIdnumIdcheck'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_01_idcheck, "field 'img01Idcheck' and method 'onClick'");
    target.img01Idcheck = Utils.castView(view, R.id.img_01_idcheck, "field 'img01Idcheck'", ImageView.class);
    view2131624280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_02_idcheck, "field 'img02Idcheck' and method 'onClick'");
    target.img02Idcheck = Utils.castView(view, R.id.img_02_idcheck, "field 'img02Idcheck'", ImageView.class);
    view2131624281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_03_idcheck, "field 'img03Idcheck' and method 'onClick'");
    target.img03Idcheck = Utils.castView(view, R.id.img_03_idcheck, "field 'img03Idcheck'", ImageView.class);
    view2131624282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_idcheck, "field 'btnSubmitIdcheck' and method 'onClick'");
    target.btnSubmitIdcheck = Utils.castView(view, R.id.btn_submit_idcheck, "field 'btnSubmitIdcheck'", Button.class);
    view2131624284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // recyclerView gets no listener, so unbind only clears its field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgHeadIdcheck = null;
    target.layHeadIdcheck = null;
    target.editNameIdcheck = null;
    target.editIdnumIdcheck = null;
    target.img01Idcheck = null;
    target.img02Idcheck = null;
    target.img03Idcheck = null;
    target.btnSubmitIdcheck = null;
    target.recyclerView = null;

    // Removing each listener drops the view's reference to an anonymous listener that holds
    // target; the private field is then nulled.
    view2131624276.setOnClickListener(null);
    view2131624276 = null;
    view2131624280.setOnClickListener(null);
    view2131624280 = null;
    view2131624281.setOnClickListener(null);
    view2131624281 = null;
    view2131624282.setOnClickListener(null);
    view2131624282 = null;
    view2131624284.setOnClickListener(null);
    view2131624284 = null;

    // Nulled last, so a repeated unbind throws at the check above.
    this.target = null;
  }
}
