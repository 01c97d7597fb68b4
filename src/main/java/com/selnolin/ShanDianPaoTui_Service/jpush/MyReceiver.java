/*
 * Reacts to JPush broadcasts by opening screens. When a notification arrives, it reads the saved
 * user id and login flag through PreferencesUtils and parses the push extras JSON into a type and
 * a value. For types 0, 2, 3, 4, 6 and 7 it starts an activity carrying that value, and type 0
 * also posts its own notification. Without a user id or login flag it opens the login screen
 * instead, and when a type 10 notification is opened it shows NewsDetail. State reaches other
 * screens through intent extras and the static fields CurrentOrder_Fragment.PUSHTYPE and
 * MainActivity.JPush_OrderId.
 */
package com.selnolin.ShanDianPaoTui_Service.jpush;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.selnolin.ShanDianPaoTui_Service.MainActivity;
import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.fragments.CurrentOrder_Fragment;
import com.selnolin.ShanDianPaoTui_Service.ui.KuaiCheOrder;
import com.selnolin.ShanDianPaoTui_Service.ui.UserXieYi;
import com.selnolin.ShanDianPaoTui_Service.ui.login.LoginActivity;
import com.selnolin.ShanDianPaoTui_Service.ui.personcenter.NewsDetail;
import com.selnolin.ShanDianPaoTui_Service.utils.PreferencesUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";
    private int Flag;

    /**
     * Set from each received notification and used both as the PendingIntent request code and as
     * the id passed to NotificationManager.notify.
     */
    int notifactionId = 0;
    /**
     * Parse results are kept in fields, not locals, so a value missing from the current payload
     * leaves what this instance held before, which is null on a fresh instance.
     */
    private String mtype;
    private String mvalue;
    private String mvalue2;
    private String mvalue3;
    private String mvalue4;
    private String mvalue5;
    private String mvalue6;
    private String mvalue7;
    Intent i;

    /**
     * Notification.Builder.build needs API 16, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();

        // Custom messages are received but nothing is done with them.
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {

            notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);

            String user_id = PreferencesUtils.getString(context, "userID");
            i = new Intent();
            // With no stored user id the payload is not parsed at all, and the login screen opens
            // instead.
            if (TextUtils.isEmpty(user_id)) {
                i.setClass(context, LoginActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            } else {
                try {
                    // Any failure while parsing is printed, and the code still goes on to the
                    // login check with whatever fields were already set.
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    if (json.has("type")) {
                        mtype = json.getString("type");
                        // Each type keeps its value in its own field. For example, type "3" with
                        // value "x" sets mvalue4 to "x" and leaves the others untouched. Type "10"
                        // goes to mvalue2 but has no branch in the launch step below, since it is
                        // handled when the notification is opened.
                        if (mtype.equals("0")) {
                            //新订单
                            if (json.has("value")) {
                                mvalue = json.getString("value");
                            }
                        } else if(mtype.equals("10")){
                            //系统消息
                            if (json.has("value")) {
                                mvalue2 = json.getString("value");
                            }
                        } else if (mtype.equals("2")) {
                            if (json.has("value")) {
                                mvalue3 = json.getString("value");
                            }
                        } else if (mtype.equals("3")) {
                            if (json.has("value")) {
                                mvalue4 = json.getString("value");
                            }
                        } else if (mtype.equals("4")) {
                            if (json.has("value")) {
                                mvalue5 = json.getString("value");
                            }
                        } else if (mtype.equals("6")) {
                            if (json.has("value")) {
                                mvalue6 = json.getString("value");
                            }
                        } else if (mtype.equals("7")) {
                            if (json.has("value")) {
                                mvalue7 = json.getString("value");
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //判断是否已登录，跳转登录页,跳转登录页面就不设置CurrentFragment的静态变量
                if (PreferencesUtils.getBoolean(context, "isLogin")) {
                    if (!TextUtils.isEmpty(mtype) && mtype.equals("0")) {
                        // 设置通知栏显示内容
                        i.setClass(context, MainActivity.class);
                        // The order id reaches MainActivity through its static field rather than
                        // an intent extra.
                        MainActivity.JPush_OrderId = mvalue;
                        CurrentOrder_Fragment.PUSHTYPE = mtype;
                        i.putExtra("NotifyID", String.valueOf(notifactionId));
                        // FLAG_ACTIVITY_NEW_TASK is needed because this context is not an
                        // activity. CLEAR_TOP brings an existing instance of the target activity
                        // forward and drops the activities above it.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // Using the notification id as request code gives each notification its
                        // own PendingIntent. With flags 0 and a repeated code, an equal intent
                        // would get back the earlier PendingIntent with its old extras.
                        PendingIntent pi = PendingIntent.getActivity(context, notifactionId, i, 0);
                        Notification notification = new Notification.Builder(context)
                                .setSmallIcon(R.mipmap.ic_launcher)
                                .setSound(Uri.parse("android.resource://com.selnolin.ShanDianPaoTui_Service/" + R.raw.notify_sound))
                                .setTicker("您有一条消息")
                                .setContentTitle("闪电飞侠")
                                .setContentText("您有一条新的订单！")
                                .setContentIntent(pi)
                                .build();
                        // FLAG_AUTO_CANCEL removes the notification when the user taps it.
                        notification.flags |= Notification.FLAG_AUTO_CANCEL;
                        //取得NotificationManager对象
                        NotificationManager notifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        notifyMgr.notify(notifactionId, notification);
                        // The activity is started at once as well as from the notification's tap
                        // intent.
                        context.startActivity(i);
                    } else if (!TextUtils.isEmpty(mtype) && mtype.equals("2")) {
                        CurrentOrder_Fragment.PUSHTYPE = mtype;
                        i.setClass(context, UserXieYi.class);
                        i.putExtra("XIEYI_TYPE", mvalue3);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(i);
                    } else if (!TextUtils.isEmpty(mtype) && mtype.equals("3")) {
                        CurrentOrder_Fragment.PUSHTYPE = mtype;
                        i.setClass(context, KuaiCheOrder.class);
                        i.putExtra("mvalue4", mvalue4);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(i);
                    }else if (!TextUtils.isEmpty(mtype) && mtype.equals("4")) {
                        CurrentOrder_Fragment.PUSHTYPE = mtype;
                        i.setClass(context, MainActivity.class);
                        i.putExtra("mvalue5", mvalue5);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(i);
                    }else if (!TextUtils.isEmpty(mtype) && mtype.equals("6")) {
                        CurrentOrder_Fragment.PUSHTYPE = mtype;
                        i.setClass(context, MainActivity.class);
                        i.putExtra("mvalue6", mvalue6);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(i);
                    }else if (!TextUtils.isEmpty(mtype) && mtype.equals("7")) {
                        CurrentOrder_Fragment.PUSHTYPE = mtype;
                        i.setClass(context, KuaiCheOrder.class);
                        i.putExtra("mvalue7", mvalue7);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(i);
                    }

                } else {
                    //不设置CurrentFragment的静态变量
                    i.setClass(context, LoginActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                }
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            // Opened notifications are routed without checking the user id or login flag.
            i = new Intent();
            try {
                JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                if (json.has("type")) {
                    // These locals shadow the fields. getString throws if value is missing, and
                    // the catch then skips the launch.
                    String mtype = json.getString("type");
                    String mvalue = json.getString("value");
                    if (!TextUtils.isEmpty(mtype) && mtype.equals("10")) {
                        CurrentOrder_Fragment.PUSHTYPE = mtype;
                        Flag=1;
                        i.setClass(context, NewsDetail.class);
                        i.putExtra("newsID", mvalue);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(i);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            // Rich push callbacks, connection changes and any other action are only logged.
            Log.d(TAG, "------------7----------------[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Log.w(TAG, "-------------8---------------[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d(TAG, "--------------9--------------[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }
}
