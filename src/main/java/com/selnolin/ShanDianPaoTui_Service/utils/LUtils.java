/*
 * Static helpers shared by the screens. They cover toasts, phone and ID-number checks,
 * JPEG-to-Base64 encoding, the version name, today's date, a time picker and a list picker. The
 * pickers report back through the two callback interfaces at the end of the class.
 */
package com.selnolin.ShanDianPaoTui_Service.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import com.lvfq.pickerview.TimePickerView;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * 工具类：提示、校验、图片、版本、时间选择、底部选择
 */
public class LUtils {

    /**
     * Matches exactly 11 digits anchored at both ends. For example "13812345678" matches, while
     * "12812345678" (second digit 2) or a 12-digit string does not.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 身份证：省级行政区代码（前两位）
     */
    private static final Set<String> AREA_CODES = new HashSet<>(Arrays.asList(
            "11", "12", "13", "14", "15",
            "21", "22", "23",
            "31", "32", "33", "34", "35", "36", "37",
            "41", "42", "43", "44", "45", "46",
            "50", "51", "52", "53", "54",
            "61", "62", "63", "64", "65",
            "71", "81", "82", "91"));

    /**
     * 身份证：前17位的加权因子与校验码
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    /**
     * 提示
     */
    public static void showToask(Context context, String msg) {
        // A null context is ignored instead of crashing, for callers whose screen may already be
        // gone.
        if (context == null) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 是否为手机号（1开头，第二位3-9，共11位）
     */
    public static boolean isMobileNumber(String mobiles) {
        return mobiles != null && MOBILE.matcher(mobiles).matches();
    }

    /**
     * 身份证号校验（18位，或15位老号码）：地区码、出生日期、校验码
     *
     * @return 有效返回 true，否则 false
     */
    public static boolean IDCardValidate(String IDStr) throws ParseException {
        if (IDStr == null) {
            return false;
        }
        // Surrounding spaces are removed first, so lengths and the check character are taken from
        // the trimmed value.
        String id = IDStr.trim();
        String ai;
        if (id.length() == 18) {
            ai = id.substring(0, 17);
        } else if (id.length() == 15) {
            // A 15-character number is widened to the 17-character body by inserting "19" after
            // the 6-digit area part. This turns its two-digit year into a four-digit year, so the
            // birth date sits at the same offset as in an 18-character number.
            ai = id.substring(0, 6) + "19" + id.substring(6, 15);
        } else {
            return false;
        }
        // 除最后一位外都应为数字
        if (!ai.matches("\\d{17}")) {
            return false;
        }
        // 地区码
        if (!AREA_CODES.contains(ai.substring(0, 2))) {
            return false;
        }
        // 出生日期：合法日期，不晚于今天，不早于150年前
        String birth = ai.substring(6, 14);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Strict parsing rejects dates such as 19990230 instead of rolling them into March.
        format.setLenient(false);
        ParsePosition position = new ParsePosition(0);
        Date date = format.parse(birth, position);
        // The position check requires all eight characters to be consumed as a date.
        if (date == null || position.getIndex() != birth.length()) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        if (date.after(now.getTime())) {
            return false;
        }
        // The age limit compares calendar years only, not full dates.
        if (now.get(Calendar.YEAR) - Integer.parseInt(birth.substring(0, 4)) > 150) {
            return false;
        }
        // 15位没有校验码
        if (id.length() == 15) {
            return true;
        }
        // 校验码
        int sum = 0;
        // Weighted sum of the 17 body digits. Its remainder modulo 11 indexes CHECK_CODES, so a
        // remainder of 0 expects '1' and a remainder of 2 expects 'X'.
        for (int i = 0; i < 17; i++) {
            sum += (ai.charAt(i) - '0') * WEIGHTS[i];
        }
        char check = CHECK_CODES.charAt(sum % 11);
        // Upper-casing accepts a lowercase x as the check character.
        return Character.toUpperCase(id.charAt(17)) == check;
    }

    /**
     * 读取图片文件并转成 Base64 字符串（JPEG，质量80；过大的图片先缩小）
     *
     * @return 文件为空或无法解码时返回 null
     */
    public static String MbitmapToBase64(String filePath) {
        if (filePath == null || filePath.length() == 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image dimensions, so the full bitmap is not loaded just to
        // measure it.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int sample = 1;
        int longest = Math.max(options.outWidth, options.outHeight);
        // Doubles the sample size until the longest side is 1280 or less. For a 4000-pixel side:
        // 4000 > 1280 gives 2, 2000 > 1280 gives 4, and 1000 stops, so the image decodes at one
        // quarter size.
        while (longest / sample > 1280) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        // A file that cannot be decoded yields null here, so the method returns null.
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        // NO_WRAP keeps the Base64 text on a single line with no line breaks.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * 当前版本号（versionName）
     */
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An empty string, rather than null, is returned when the package cannot be found.
            return "";
        }
    }

    /**
     * 今天的日期 yyyy-MM-dd
     */
    public static String getCurrentDay() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * 弹出时间选择器
     *
     * @param type     选择器类型（年月日等）
     * @param format   回调的时间格式，如 yyyy-MM-dd
     * @param callBack 选择后的回调
     */
    public static void alertTimerPicker(Context context, TimePickerView.Type type, final String format,
                                        final TimerPickerCallBack callBack) {
        TimePickerView pvTime = new TimePickerView(context, type);
        // The picker opens on the current moment and does not wrap around at the ends of its
        // wheels.
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        // 时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The format pattern is applied only when a time is picked. An invalid pattern
                // therefore fails at selection, not when the picker opens.
                SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
                if (callBack != null) {
                    callBack.onTimeSelect(sdf.format(date));
                }
            }
        });
        pvTime.show();
    }

    /**
     * 底部选择列表
     *
     * @param list  选项（显示 toString()）
     * @param click 点击回调，position 为选项下标
     */
    public static void alertBottomWheelOption(Context context, ArrayList<?> list, final OnWheelViewClick click) {
        // A null list shows an empty dialog. Elements are shown through String.valueOf, so a null
        // element appears as "null".
        String[] items = new String[list == null ? 0 : list.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.valueOf(list.get(i));
        }
        new AlertDialog.Builder(context)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed before the callback runs. The callback receives
                        // the dialog's ListView and the index of the tapped item.
                        dialog.dismiss();
                        if (click != null) {
                            click.onClick(((AlertDialog) dialog).getListView(), which);
                        }
                    }
                })
                .show();
    }

    /**
     * 时间选择回调
     */
    public interface TimerPickerCallBack {
        /**
         * Receives the picked time already formatted with the pattern given to alertTimerPicker.
         */
        void onTimeSelect(String date);
    }

    /**
     * 底部选择回调
     */
    public interface OnWheelViewClick {
        /**
         * postion is the zero-based index into the list passed to alertBottomWheelOption.
         */
        void onClick(View view, int postion);
    }
}
