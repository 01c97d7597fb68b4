/*
 * Checks where the app's JPush broadcast receiver sends each kind of push by sending broadcasts
 * with JPush extras and reading the activity the application starts next. push() builds and sends
 * one broadcast and returns the started Intent, and opens() compares that Intent's component with
 * a screen class. The single test goes from logged out, through a login and several push types,
 * and back to logged out, so its steps depend on that order.
 */
package com.selnolin.ShanDianPaoTui_Service.jpush;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.selnolin.ShanDianPaoTui_Service.MainActivity;
import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.Rider;
import com.selnolin.ShanDianPaoTui_Service.ui.UserXieYi;
import com.selnolin.ShanDianPaoTui_Service.ui.KuaiCheOrder;
import com.selnolin.ShanDianPaoTui_Service.ui.MSQWorkingTest;
import com.selnolin.ShanDianPaoTui_Service.ui.login.LoginActivity;
import com.selnolin.ShanDianPaoTui_Service.ui.personcenter.NewsDetail;

import cn.jpush.android.api.JPushInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The pushes other than a new order: which screen each one opens. */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

    @Before
    public void setUp() {
        Rider.backend();
    }

    @Test
    public void eachPushOpensItsScreenAndALoggedOutRiderTheLogin() {
        // Before any login the push's type is not followed, and the login screen opens.
        opens(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "0", "2001"), LoginActivity.class);   // never logged in

        LoginActivity login = Rider.login(Rider.ACTIVE, Rider.PASSWORD);
        Rider.untilToast("登录成功");
        // The login's next started activity is read here, so it is not later taken for a push's
        // screen.
        opens(shadowOf(login).getNextStartedActivity(), MainActivity.class);

        Intent taxi = push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "3", "3005");
        opens(taxi, KuaiCheOrder.class);
        // The order id reaches KuaiCheOrder as the extra mvalue4; a push of type 7 opens the same
        // screen.
        assertEquals("3005", taxi.getStringExtra("mvalue4"));
        taxi = push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "7", "3005");
        opens(taxi, KuaiCheOrder.class);
        // Starting the screen with that Intent shows the id alone is enough for it to load the
        // order's pickup address.
        KuaiCheOrder order = Rider.start(KuaiCheOrder.class, taxi);
        Rider.until(() -> "郑州市金水区经八路省体育馆".equals(MSQWorkingTest.text(order, R.id.tv_kuai_qiaddress)));
        Intent text = push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "2", "4");
        opens(text, UserXieYi.class);
        // Type 2 with value 4 opens the page whose title reads 闪电课堂.
        UserXieYi xieYi = Robolectric.buildActivity(UserXieYi.class, text).setup().get();
        assertEquals("闪电课堂", ((TextView) xieYi.findViewById(R.id.tv_base_title)).getText().toString());
        // Type 10 is sent as an opened notification rather than a received one, and its value
        // arrives as newsID.
        Intent news = push(JPushInterface.ACTION_NOTIFICATION_OPENED, "10", "12");
        opens(news, NewsDetail.class);
        assertEquals("12", news.getStringExtra("newsID"));

        // back on the login screen: logged out, though the rider's id is still kept
        Rider.start(LoginActivity.class, new Intent(Intent.ACTION_MAIN)).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // With the session ended, the same taxi push that opened KuaiCheOrder before now opens the
        // login screen.
        opens(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "3", "3005"), LoginActivity.class);
    }

    /** JPush delivers a push with extras {"type":T,"value":V}; returns the screen the app then opens. */
    private static Intent push(String action, String type, String value) {
        Intent push = new Intent(action);
        // The extras JSON is built by joining strings, so type and value go in verbatim: type 3
        // and value 3005 give {"type":"3","value":"3005"}.
        push.putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"" + type + "\",\"value\":\"" + value + "\"}");
        push.putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 3);
        // Idling the main looper lets the receiver run before the started activity is read.
        // getNextStartedActivity removes that activity from the queue, so each push returns only
        // its own screen.
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void opens(Intent intent, Class<?> screen) {
        // If nothing was started, the Intent is null and this fails with a NullPointerException,
        // not an assertion error.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }
}
