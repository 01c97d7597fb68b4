/*
 * Regroups the field's text by a list of group lengths, putting the separator between groups
 * whenever the text changes. The text watcher, setSeparator and setPattern all call format(),
 * which strips existing separators, rebuilds the string and writes it back. The formatting flag
 * stops that write-back from running format again through the watcher. No formatting happens until
 * a pattern and a non-empty separator are both set.
 */
package com.selnolin.ShanDianPaoTui_Service.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 按分组样式自动插入分隔符的输入框，如银行卡号 4-4-4-4-3 用 "-" 分隔。
 * getText() 返回带分隔符的文字，调用方自己去掉分隔符。
 */
public class XEditText extends EditText {

    private String separator = "";
    private int[] pattern;
    private boolean formatting;

    public XEditText(Context context) {
        this(context, null);
    }

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                format(s);
            }
        });
    }

    /** 右侧图标（如清除按钮）；null 表示不显示 */
    public void setRightMarkerDrawable(Drawable drawable) {
        Drawable[] d = getCompoundDrawables();
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        // Keeps the existing left, top and bottom drawables and replaces only the right one.
        setCompoundDrawables(d[0], d[1], drawable, d[3]);
    }

    /** 最大长度（含分隔符） */
    public void setMaxLength(int maxLength) {
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setSeparator(String separator) {
        this.separator = separator == null ? "" : separator;
        // 数字键盘的输入过滤会去掉分隔符，和原库一样改用电话键盘
        if ((getInputType() & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_NUMBER) setInputType(InputType.TYPE_CLASS_PHONE);
        format(getText());
    }

    /** 分组样式，如 {4, 4, 4, 4, 3} */
    public void setPattern(int[] pattern) {
        this.pattern = pattern;
        format(getText());
    }

    private void format(Editable s) {
        if (formatting || s == null || pattern == null || separator.length() == 0) {
            return;
        }
        // Stripping every separator first means already formatted text yields the same raw
        // characters, e.g. "6222-0212" becomes "62220212".
        String raw = s.toString().replace(separator, "");
        StringBuilder sb = new StringBuilder();
        int index = 0;
        // Groups are taken in order until the raw text runs out; with pattern {4, 4} and
        // "1234567890", the loop builds "1234-5678" and stops with index at 8.
        for (int i = 0; i < pattern.length && index < raw.length(); i++) {
            if (i > 0) {
                sb.append(separator);
            }
            int end = Math.min(raw.length(), index + pattern[i]);
            sb.append(raw, index, end);
            index = end;
        }
        // Characters beyond the pattern's total length are appended with no separator, so that
        // example ends as "1234-567890".
        if (index < raw.length()) {
            sb.append(raw.substring(index));
        }
        String formatted = sb.toString();
        // The text is written back only when it differs, which avoids an extra edit and a cursor
        // jump.
        if (!formatted.equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), formatted);
            formatting = false;
            // After a rewrite the caret always goes to the end, even when the edit was made in the
            // middle.
            setSelection(getText().length());
        }
    }
}
