/*
 * Static helpers that show short toasts, encode a Bitmap as Base64 JPEG text, crop a Bitmap to a
 * centred circle, and test strings against a mobile-number pattern and a Chinese-character
 * pattern. Both patterns are compiled once into static fields and reused by every call.
 */
package com.selnolin.ShanDianPaoTui_Service.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Base64;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.regex.Pattern;

/**
 * 常用工具：提示、图片处理、输入校验
 */
public class CommonUtil {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern CHINESE = Pattern.compile("[\u4e00-\u9fa5]");

    /**
     * 普通提示
     */
    public static void showToask(Context context, String msg) {
        // A null context skips the toast instead of throwing.
        if (context == null) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 警告提示（输入有误等）
     */
    public static void showWarnToask(Context context, String msg) {
        // Warning and error toasts are shown exactly like the plain one, through showToask.
        showToask(context, msg);
    }

    /**
     * 错误提示（接口返回失败等）
     */
    public static void showErrorToask(Context context, String msg) {
        showToask(context, msg);
    }

    /**
     * 图片转成 Base64 字符串（JPEG，质量80）
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            // NO_WRAP keeps the Base64 text on a single line; a null bitmap returns null before
            // any stream is created.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 把图片裁成圆形（取中间的正方形）
     */
    public static Bitmap toRoundBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The crop is the largest centred square: for a 200x100 bitmap, size is 100, left is 50
        // and top is 0.
        int size = Math.min(width, height);
        int left = (width - size) / 2;
        int top = (height - size) / 2;

        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Rect src = new Rect(left, top, left + size, top + size);
        Rect dst = new Rect(0, 0, size, size);
        canvas.drawARGB(0, 0, 0, 0);
        // The canvas starts fully transparent and a filled oval is drawn first; SRC_IN then keeps
        // bitmap pixels only inside that oval, so the corners stay transparent.
        canvas.drawOval(new RectF(dst), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, src, dst, paint);
        return output;
    }

    /**
     * 是否为手机号（1开头，第二位3-9，共11位）
     */
    public static boolean isMobileNumber(String mobiles) {
        // matches() requires the whole string to fit, so 13812345678 passes, while 12812345678 or
        // the same number with a +86 prefix fails; null returns false.
        return mobiles != null && MOBILE.matcher(mobiles).matches();
    }

    /**
     * 是否包含汉字
     */
    public static boolean isContainChinese(String str) {
        // find() needs only one character from the CHINESE range anywhere in the string, so "abc中"
        // returns true; null returns false.
        return str != null && CHINESE.matcher(str).find();
    }
}
