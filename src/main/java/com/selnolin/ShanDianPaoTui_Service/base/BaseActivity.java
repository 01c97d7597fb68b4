/*
 * Base for every screen. setContentView wraps the subclass layout in a shared layout with a title
 * bar, wires its back button to finish, and keeps the title and right-hand text views that the
 * title helpers later write to. Subclasses must call setContentView(int) before the title or
 * toolbar helpers, because those helpers do nothing while the views are still null. The class also
 * offers static time and phone helpers, a date comparison, a two-decimal price filter for
 * EditText, and a dialer that falls back to the dial pad. Its empty OnClickListener and
 * TextWatcher methods are there for subclasses to override.
 */
package com.selnolin.ShanDianPaoTui_Service.base;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.selnolin.ShanDianPaoTui_Service.R;
import com.yolanda.nohttp.rest.Request;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import hei.permission.PermissionActivity;

/**
 * 所有页面的基类：统一标题栏（返回、标题、右侧文字）+ 内容区，常用工具方法。
 */
public abstract class BaseActivity extends PermissionActivity implements View.OnClickListener, TextWatcher {

    protected Request<String> mRequest;
    protected Activity baseContext;
    /** 标题栏右侧文字 */
    protected TextView mTvBaseRight;
    /** 标题栏 */
    protected View tv_basebar;

    private TextView mTvBaseTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same object as this, kept in a field that subclasses can reach.
        baseContext = this;
    }

    /**
     * Every concrete screen must implement both network-state callbacks.
     */
    protected abstract void onNetworkConnected(NetUtils.NetType type);

    protected abstract void onNetworkDisConnected();

    /** 把子类布局放进带标题栏的基础布局里 */
    @Override
    public void setContentView(int layoutResID) {
        // The shell is inflated with no parent and attached by super.setContentView. The subclass
        // layout goes straight into the content frame with attachToRoot true, so it needs no
        // separate addView.
        View base = getLayoutInflater().inflate(R.layout.activity_base, null);
        FrameLayout content = (FrameLayout) base.findViewById(R.id.lay_base_content);
        getLayoutInflater().inflate(layoutResID, content, true);
        super.setContentView(base);

        // These fields are looked up only in this overload. Content set any other way leaves them
        // null, and the title and toolbar helpers then silently do nothing.
        tv_basebar = base.findViewById(R.id.lay_basebar);
        mTvBaseTitle = (TextView) base.findViewById(R.id.tv_base_title);
        mTvBaseRight = (TextView) base.findViewById(R.id.tv_base_right);
        ImageView back = (ImageView) base.findViewById(R.id.img_base_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /** 设置标题 */
    protected void init_title(String title) {
        if (mTvBaseTitle != null) {
            mTvBaseTitle.setText(title);
        }
    }

    /** 设置标题和右侧文字（为空则隐藏右侧文字） */
    protected void init_title(String title, String right) {
        init_title(title);
        if (mTvBaseRight != null) {
            // Null or empty right text hides the view with GONE, so it takes no space; for
            // example, init_title("Orders", "") shows only the title.
            if (TextUtils.isEmpty(right)) {
                mTvBaseRight.setText("");
                mTvBaseRight.setVisibility(View.GONE);
            } else {
                mTvBaseRight.setText(right);
                mTvBaseRight.setVisibility(View.VISIBLE);
            }
        }
    }

    protected void changeTitle(String title) {
        init_title(title);
    }

    protected void changeTitle(String title, String right) {
        init_title(title, right);
    }

    /** 显示/隐藏标题栏 */
    protected void setToolbarVisibility(boolean visible) {
        if (tv_basebar != null) {
            tv_basebar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    protected void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /** 拨打电话（调用方已检查 CALL_PHONE 权限） */
    protected void GetDail(String phone) {
        // ACTION_CALL places the call directly.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (SecurityException | ActivityNotFoundException e) {
            // 没有拨号权限时退回到拨号盘
            try {
                // If the call intent is refused for lack of permission or has no handler,
                // ACTION_DIAL opens the dial pad with the number filled in and needs no
                // permission. If that also has no handler, the error is only printed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            } catch (ActivityNotFoundException e2) {
                e2.printStackTrace();
            }
        }
    }

    /** "yyyy-MM-dd HH:mm:ss"（或 "yyyy/MM/dd HH:mm:ss"）转毫秒；格式不对时抛 NumberFormatException */
    public static long getTimeStamp(String time) {
        if (time == null) {
            throw new NumberFormatException("time is null");
        }
        // Slashes become dashes so both separators parse with one pattern. Strict parsing rejects
        // out-of-range fields such as month 13 instead of rolling them over. Every failure,
        // including null, surfaces as NumberFormatException, and the result is milliseconds in the
        // device's default time zone.
        String t = time.trim().replace('/', '-');
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            format.setLenient(false);
            return format.parse(t).getTime();
        } catch (ParseException e) {
            throw new NumberFormatException("bad time: " + time);
        }
    }

    /** 隐藏手机号中间四位：138****0000 */
    public static String showHalfPhone(String phone) {
        // Null, and strings shorter than 11 characters, come back unchanged. Otherwise indexes 3
        // to 6 are masked, so "abcdefghijk" becomes "abc****hijk"; anything past index 10 is kept.
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** 比较 "yyyy-MM-dd" 日期：a 早于 b 返回 -1，晚于返回 1，相同返回 0 */
    public int compare_date(String a, String b) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            Date d1 = format.parse(a);
            Date d2 = format.parse(b);
            if (d1.getTime() < d2.getTime()) {
                return -1;
            } else if (d1.getTime() > d2.getTime()) {
                return 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached for equal dates and also when either string fails to parse, because the
        // exception is caught and the method falls through to 0.
        return 0;
    }

    /** 金额输入框：最多两位小数 */
    protected void setPricePoint(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Three corrections run in order on each change. Digits past the second after the
                // first dot are cut, so "3.456" becomes "3.45". A lone "." becomes "0.". A leading
                // zero followed by anything but a dot collapses to "0", so "05" becomes "0". Each
                // setText fires this listener again, and the corrected text then passes all three
                // checks.
                String str = s.toString();
                int dot = str.indexOf(".");
                if (dot >= 0 && str.length() - 1 - dot > 2) {
                    str = str.substring(0, dot + 3);
                    editText.setText(str);
                    editText.setSelection(str.length());
                }
                if (str.trim().equals(".")) {
                    str = "0" + str;
                    editText.setText(str);
                    editText.setSelection(2);
                }
                if (str.startsWith("0") && str.trim().length() > 1 && !str.substring(1, 2).equals(".")) {
                    editText.setText(str.subSequence(0, 1));
                    editText.setSelection(1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Empty defaults, so a subclass can register itself as a click listener or text watcher and
     * override only what it uses.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
