// Stand-in for FlycoDialog's ActionSheetDialog (com.flyco.dialog, not served on Maven Central):
// a real android.app.Dialog at the bottom of the window, built in code: an optional title
// ("提示"), one TextView per item and a "取消" row. Tapping item i calls
// OnOperItemClickL.onOperItemClick(null, itemView, i, i) (without a listener it dismisses);
// the cancel row dismisses. The animateView argument is accepted and ignored.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;

import java.util.ArrayList;
import java.util.List;

public class ActionSheetDialog extends Dialog {

    private final LinearLayout itemBox;
    private final TextView tvTitle;
    private final TextView tvCancel;
    private final List<TextView> items = new ArrayList<>();
    private OnOperItemClickL listener;
    private int itemPressColor = Color.parseColor("#ffcccccc");
    private float cornerRadius;

    public ActionSheetDialog(Context context, String[] itemTexts, View animateView) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = NormalDialog.dp(context, 10);
        cornerRadius = NormalDialog.dp(context, 5);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        itemBox = new LinearLayout(context);
        itemBox.setOrientation(LinearLayout.VERTICAL);
        tvTitle = new TextView(context);
        tvTitle.setText("提示");
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextColor(Color.parseColor("#8F8F8F"));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.5f);
        tvTitle.setPadding(pad, pad, pad, pad);
        itemBox.addView(tvTitle, matchWrap());
        if (itemTexts != null) {
            for (int i = 0; i < itemTexts.length; i++) {
                TextView tv = row(context, itemTexts[i], Color.parseColor("#44A2FF"));
                final int position = i;
                tv.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onOperItemClick(null, v, position, position);
                    } else {
                        dismiss();
                    }
                });
                // The items are stacked with no line between them, while Flyco's ActionSheetDialog
                // draws a divider between items (set through its dividerColor and dividerHeight
                // options, which this stub lacks).
                itemBox.addView(tv, matchWrap());
                items.add(tv);
            }
        }
        root.addView(itemBox, matchWrap());

        tvCancel = row(context, "取消", Color.parseColor("#44A2FF"));
        tvCancel.setOnClickListener(v -> dismiss());
        LinearLayout.LayoutParams lp = matchWrap();
        lp.topMargin = pad;
        root.addView(tvCancel, lp);

        setContentView(root);
        Window w = getWindow();
        if (w != null) {
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            w.setGravity(Gravity.BOTTOM);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        applyBackgrounds();
    }

    private static TextView row(Context context, String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.5f);
        int h = NormalDialog.dp(context, 14);
        tv.setPadding(0, h, 0, h);
        return tv;
    }

    private static LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void applyBackgrounds() {
        itemBox.setBackground(rect(Color.WHITE));
        for (TextView tv : items) tv.setBackground(pressable());
        tvCancel.setBackground(pressable());
    }

    private Drawable rect(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(cornerRadius);
        return d;
    }

    private Drawable pressable() {
        StateListDrawable s = new StateListDrawable();
        s.addState(new int[]{android.R.attr.state_pressed}, rect(itemPressColor));
        s.addState(new int[0], rect(Color.WHITE));
        return s;
    }

    public ActionSheetDialog isTitleShow(boolean show) {
        tvTitle.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    /** 取消行文字的颜色。 */
    public ActionSheetDialog cancelText(int color) {
        tvCancel.setTextColor(color);
        return this;
    }

    public ActionSheetDialog cancelTextSize(float sp) {
        tvCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    public ActionSheetDialog itemPressColor(int color) {
        itemPressColor = color;
        applyBackgrounds();
        return this;
    }

    public ActionSheetDialog itemTextColor(int color) {
        for (TextView tv : items) tv.setTextColor(color);
        return this;
    }

    public ActionSheetDialog itemTextSize(float sp) {
        for (TextView tv : items) tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    public ActionSheetDialog cornerRadius(float dp) {
        cornerRadius = NormalDialog.dp(getContext(), dp);
        applyBackgrounds();
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL listener) {
        this.listener = listener;
    }
}
