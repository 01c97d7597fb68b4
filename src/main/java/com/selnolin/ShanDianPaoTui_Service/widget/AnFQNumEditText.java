/*
 * Builds a text box with a live character counter and a divider line entirely in code. The three
 * child views are created in the constructor and placed by RelativeLayout rules, and a text
 * watcher refreshes the counter on every edit. The chained setters only store values, and show()
 * applies them to the children. Until show() runs, the defaults are not applied: no length limit
 * or minimum height is set, and the line has no colour.
 */
package com.selnolin.ShanDianPaoTui_Service.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 带字数统计的多行输入框（输入框 + 右下角 "0/200" + 底部分隔线）。
 * 先用链式 setXxx 配置，再调 show() 生效。
 */
public class AnFQNumEditText extends RelativeLayout {

    /** 显示 "已输入/最大" */
    public static final String PERCENTAGE = "Percentage";
    /** 显示剩余可输入字数 */
    public static final String SINGULAR = "Singular";

    private final EditText etContent;
    private final TextView tvNum;
    private final View vLine;

    /**
     * Pending settings, applied only by show(). minHeight is in dp and textSize is in sp.
     */
    private String hint = "";
    private int minHeight = 100;
    private int maxLength = 100;
    private String type = PERCENTAGE;
    private String lineColor = "#FF4081";
    /**
     * A value of 0 means no text colour was chosen, so the EditText keeps its theme colour.
     */
    private int etColorRes = 0;
    private float textSize = 14f;

    public AnFQNumEditText(Context context) {
        this(context, null);
    }

    public AnFQNumEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        etContent = new EditText(context);
        // Generated ids let the counter and the line be placed BELOW their sibling views through
        // RelativeLayout rules.
        etContent.setId(View.generateViewId());
        etContent.setGravity(Gravity.TOP | Gravity.START);
        // Removing the background also removes the EditText's own underline, so the separate line
        // view is the only divider.
        etContent.setBackground(null);
        LayoutParams etParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(etContent, etParams);

        tvNum = new TextView(context);
        tvNum.setId(View.generateViewId());
        tvNum.setTextColor(Color.parseColor("#999999"));
        tvNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        LayoutParams numParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        numParams.addRule(BELOW, etContent.getId());
        numParams.addRule(ALIGN_PARENT_RIGHT);
        addView(tvNum, numParams);

        vLine = new View(context);
        LayoutParams lineParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        lineParams.addRule(BELOW, tvNum.getId());
        // The line is one pixel tall and sits 4 dp below the counter.
        lineParams.topMargin = dp(4);
        addView(vLine, lineParams);

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including text typed and text set in code, so the
                // counter always matches the current length.
                updateNum();
            }
        });
    }

    public AnFQNumEditText setEtHint(String hint) {
        this.hint = hint;
        return this;
    }

    /** 输入框最小高度（dp） */
    public AnFQNumEditText setEtMinHeight(int minHeight) {
        this.minHeight = minHeight;
        return this;
    }

    /** 最大字数 */
    public AnFQNumEditText setLength(int maxLength) {
        this.maxLength = maxLength;
        return this;
    }

    /** 统计方式："Percentage"（已输入/最大）或 "Singular"（剩余字数） */
    public AnFQNumEditText setType(String type) {
        this.type = type;
        return this;
    }

    /** 分隔线颜色，如 "#99B6B6B6" */
    public AnFQNumEditText setLineColor(String lineColor) {
        this.lineColor = lineColor;
        return this;
    }

    /** 输入文字颜色（颜色资源 id） */
    public AnFQNumEditText setEtColor(int colorRes) {
        this.etColorRes = colorRes;
        return this;
    }

    /** 输入文字大小（sp） */
    public AnFQNumEditText setEtTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    /** 应用上面的设置 */
    public void show() {
        etContent.setHint(hint);
        etContent.setMinHeight(dp(minHeight));
        // The length filter blocks input beyond maxLength, so the Singular count does not go below
        // zero through typing.
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        etContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        if (etColorRes != 0) {
            etContent.setTextColor(getResources().getColor(etColorRes));
        }
        // An unparseable colour string falls back to light grey instead of crashing.
        try {
            vLine.setBackgroundColor(Color.parseColor(lineColor));
        } catch (IllegalArgumentException e) {
            vLine.setBackgroundColor(Color.LTGRAY);
        }
        // Refreshes the counter so the new maximum shows before any typing.
        updateNum();
    }

    /** 输入的内容 */
    public String getAFEdittextText() {
        return etContent.getText().toString();
    }

    private void updateNum() {
        // Any type value other than "Singular" uses the counted form. For example, with a maximum
        // of 200 and 35 characters, Singular shows "165" and the counted form shows "35/200".
        int len = etContent.getText().length();
        if (SINGULAR.equals(type)) {
            tvNum.setText(String.valueOf(maxLength - len));
        } else {
            tvNum.setText(len + "/" + maxLength);
        }
    }

    private int dp(int value) {
        // Adding 0.5 rounds to the nearest pixel. For example, 10 dp at density 2.75 is 27.5,
        // which becomes 28 pixels.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
