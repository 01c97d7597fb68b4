/*
 * Follows a new-order push from broadcast to outcome. pushed sends the JPush notification
 * broadcast, checks the notification, catches the MainActivity launch and the SnatchOrder screen
 * it opens, then leaves the home screen stopped. grab taps the grab button, waits for that screen
 * to finish, restarts the home screen and returns the MyDialog it shows with the result. The two
 * tests differ in whether another rider takes the order on the server first: the winner goes on to
 * MSQWorking, while the loser only gets a toast. The fields home and snatch are set by pushed and
 * must be set before grab or text runs.
 */
package com.selnolin.ShanDianPaoTui_Service.ui;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.selnolin.ShanDianPaoTui_Service.MainActivity;
import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.Rider;
import com.selnolin.ShanDianPaoTui_Service.utils.HttpIp;
import com.selnolin.ShanDianPaoTui_Service.utils.MyDialog;

import cn.jpush.android.api.JPushInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A new order offered by push: the grab screen and its result back on the home tab. */
@RunWith(RobolectricTestRunner.class)
public class SnatchOrderTest {

    /**
     * Controller for the MainActivity launched by the push, kept so grab can restart it after
     * pushed has stopped it.
     */
    private ActivityController<MainActivity> home;
    /**
     * The grab screen found by pushed, read by text and tapped by grab.
     */
    private SnatchOrder snatch;

    @Before
    public void setUp() {
        Rider.backend();
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void riderGrabsAPushedOrderAndGoesToWork() {
        pushed("2001");
        assertNull("the notification is cleared once the app is up", notification());
        // The order's fields load after the screen opens, so the first check waits on the type
        // label and the rest are read directly.
        Rider.until(() -> "闪电买".equals(text(R.id.tv_ordertype_snatch)));
        assertEquals("郑州市金水区花园路国贸360广场", text(R.id.tv_location_start_snatch));
        assertEquals("12.00元", text(R.id.tv_runmoney_snatch));
        assertEquals("肯德基全家桶", text(R.id.tv_goodname_snatch));

        Dialog won = grab();
        // The server now records rider 1004 as the courier of order 2001.
        assertEquals("1004", backend.BackendServer.order("2001").get("PeiSongId"));
        // Rider.texts puts a line break after each text, so the title and the message both read
        // 抢单成功.
        assertTrue(Rider.texts(won.getWindow().getDecorView()).startsWith("抢单成功\n抢单成功"));
        tap(won.findViewById(R.id.dlg_confirm));
        // Confirming the win starts MSQWorking from the home screen with the order ID and
        // orderType 0, the same type the push carried.
        Intent work = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(MSQWorking.class.getName(), work.getComponent().getClassName());
        assertEquals("2001", work.getStringExtra("orderID"));
        assertEquals("0", work.getStringExtra("orderType"));
    }

    @Test
    public void orderTakenMeanwhileEndsInTheLostDialog() throws IOException {
        pushed("2008");
        Rider.until(() -> "闪电买".equals(text(R.id.tv_ordertype_snatch)));
        // Rider 1007 grabs order 2008 straight on the server before this rider taps, so the app's
        // grab has to lose.
        new URL(HttpIp.Public + "?action=Get_QiangOrder&PeiSongId=1007&OrderId=2008").openStream().close();

        Dialog lost = grab();
        assertTrue(Rider.texts(lost.getWindow().getDecorView()).startsWith("抢单失败\n手慢了，订单已被抢走"));
        tap(lost.findViewById(R.id.dlg_confirm));
        assertEquals("再接再厉", Rider.toast());
        // Losing starts no screen, and the order stays with rider 1007.
        assertNull(shadowOf(home.get()).getNextStartedActivity());
        assertEquals("1007", backend.BackendServer.order("2008").get("PeiSongId"));
    }

    /** The logged-in rider gets the new-order push; the app comes to the front and opens the grab screen. */
    private void pushed(String orderId) {
        Rider.home();
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED);
        // The extra is JSON with type 0 and the order ID as value, and SnatchOrder receives that
        // ID as JPush_OrderId.
        push.putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"0\",\"value\":\"" + orderId + "\"}");
        // Notification ID 7 must match the ID that notification() looks up.
        push.putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7);
        app().sendBroadcast(push);
        // Idling the main looper lets the broadcast reach its receiver before the checks below
        // run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您有一条新的订单！", shadowOf(notification()).getContentText());
        Intent main = shadowOf(app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Building MainActivity with the intent it was launched with lets it open SnatchOrder for
        // the pushed order.
        home = Robolectric.buildActivity(MainActivity.class, main).setup();
        snatch = Rider.next(home.get(), SnatchOrder.class);
        assertEquals(orderId, snatch.getIntent().getStringExtra("JPush_OrderId"));
        // Stops the home screen so grab can bring it back with restart, which needs a stopped
        // activity.
        home.pause().stop();
    }

    /** Taps 抢单; the grab screen closes and the home tab, shown again, tells the result. */
    private Dialog grab() {
        tap(snatch.findViewById(R.id.tv_start_snatch));
        // Waits for the grab screen to finish before bringing the home screen back, and the home
        // screen then shows the result dialog.
        Rider.until(() -> snatch.isFinishing());
        home.restart().start().resume();
        Rider.until(() -> result() != null);
        return result();
    }

    private static Dialog result() {
        // Returns the first shown MyDialog that is still on screen, or null; other dialog types
        // and dismissed dialogs are skipped.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof MyDialog && d.isShowing()) return d;
        return null;
    }

    private static Notification notification() {
        // Reads notification 7 from the shadow NotificationManager, which gives null once it has
        // been cancelled.
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(7);
    }

    private String text(int id) {
        return ((TextView) snatch.findViewById(id)).getText().toString();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void tap(android.view.View view) {
        view.performClick();
        // Idles the main looper after the click so its handlers have run before the caller checks
        // anything.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
