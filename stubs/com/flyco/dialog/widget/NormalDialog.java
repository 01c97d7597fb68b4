// Stand-in for FlycoDialog's NormalDialog (com.flyco.dialog, not served on Maven Central): a real
// android.app.Dialog built in code: an optional title, the content TextView and one or two button
// TextViews (default texts "取消" / "确定"). The left button calls the first OnBtnClickL, the right
// one the second; a button without a listener dismisses the dialog. showAnim/dismissAnim are
// accepted but not played (see BaseAnimatorSet).
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.animation.BaseAnimatorSet;
import com.flyco.dialog.listener.OnBtnClickL;

public class NormalDialog extends Dialog {

    private final TextView tvTitle;
    private final TextView tvContent;
    private final TextView[] buttons = new TextView[2];
    private final View buttonDivider;
    private OnBtnClickL[] listeners = new OnBtnClickL[0];
    private int btnNum = 2;

    public NormalDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(context, 15);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(context, 5));
        root.setBackground(bg);

        tvTitle = new TextView(context);
        tvTitle.setText("温馨提示");
        tvTitle.setTextColor(Color.parseColor("#61AEDC"));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        tvTitle.setPadding(pad, pad, pad, 0);
        root.addView(tvTitle);

        tvContent = new TextView(context);
        tvContent.setTextColor(Color.parseColor("#383838"));
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvContent.setPadding(pad, pad, pad, pad);
        root.addView(tvContent, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#DCDCDC"));
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        String[] texts = {"取消", "确定"};
        for (int i = 0; i < 2; i++) {
            if (i == 1) {
                View v = new View(context);
                v.setBackgroundColor(Color.parseColor("#DCDCDC"));
                bar.addView(v, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            TextView b = new TextView(context);
            b.setText(texts[i]);
            b.setGravity(Gravity.CENTER);
            b.setTextColor(Color.parseColor("#8A000000"));
            b.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            b.setPadding(0, dp(context, 12), 0, dp(context, 12));
            final int index = i;
            b.setOnClickListener(v -> onButton(index));
            bar.addView(b, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            buttons[i] = b;
        }
        buttonDivider = bar.getChildAt(1);
        root.addView(bar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        Window w = getWindow();
        if (w != null) {
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            w.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.88),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void onButton(int index) {
        // 只有一个按钮时它用第一个监听器
        int slot = btnNum == 1 ? 0 : index;
        OnBtnClickL l = slot < listeners.length ? listeners[slot] : null;
        if (l != null) {
            l.onBtnClick();
        } else {
            dismiss();
        }
    }

    public NormalDialog content(String content) {
        tvContent.setText(content);
        return this;
    }

    public NormalDialog isTitleShow(boolean show) {
        tvTitle.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public NormalDialog contentGravity(int gravity) {
        tvContent.setGravity(gravity);
        return this;
    }

    public NormalDialog contentTextColor(int color) {
        tvContent.setTextColor(color);
        return this;
    }

    public NormalDialog contentTextSize(float sp) {
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    /** 1 或 2 个按钮；1 个时只留右边的按钮。 */
    public NormalDialog btnNum(int num) {
        // Flyco's NormalDialog accepts 1 to 3 buttons and throws an IllegalStateException outside
        // that range; this stub never throws and turns any value of 1 or less into one button and
        // anything above into two, so a third (middle) button cannot be shown.
        btnNum = num <= 1 ? 1 : 2;
        buttons[0].setVisibility(btnNum == 1 ? View.GONE : View.VISIBLE);
        buttonDivider.setVisibility(btnNum == 1 ? View.GONE : View.VISIBLE);
        return this;
    }

    public NormalDialog btnText(String... texts) {
        for (int i = 0; i < texts.length; i++) visibleButton(i, texts.length).setText(texts[i]);
        return this;
    }

    public NormalDialog btnTextColor(int... colors) {
        for (int i = 0; i < colors.length; i++) visibleButton(i, colors.length).setTextColor(colors[i]);
        return this;
    }

    public NormalDialog btnTextSize(float... sizes) {
        for (int i = 0; i < sizes.length; i++) {
            visibleButton(i, sizes.length).setTextSize(TypedValue.COMPLEX_UNIT_SP, sizes[i]);
        }
        return this;
    }

    public NormalDialog showAnim(BaseAnimatorSet anim) {
        return this;
    }

    public NormalDialog dismissAnim(BaseAnimatorSet anim) {
        return this;
    }

    /** 左边按钮调第一个监听器，右边按钮调第二个。 */
    public void setOnBtnClickL(OnBtnClickL... listeners) {
        this.listeners = listeners == null ? new OnBtnClickL[0] : listeners;
    }

    // 只有一个按钮时，第一个值给右边那个按钮
    private TextView visibleButton(int i, int count) {
        if (btnNum == 1) return buttons[1];
        return buttons[Math.min(i, 1)];
    }

    static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
