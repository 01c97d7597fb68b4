package com.selnolin.ShanDianPaoTui_Service.fragments;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnolin.ShanDianPaoTui_Service.MainActivity;
import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.Rider;
import com.selnolin.ShanDianPaoTui_Service.share.Params;
import com.selnolin.ShanDianPaoTui_Service.ui.login.LoginActivity;
import com.selnolin.ShanDianPaoTui_Service.ui.login.PersonIDCheckd;
import com.selnolin.ShanDianPaoTui_Service.utils.MyDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Going on and off duty, and the home tab (实时订单). */
@RunWith(RobolectricTestRunner.class)
public class CurrentOrderTest {

    @Before
    public void setUp() {
        Rider.backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void offDutyRiderGoesOnDutyAndStopsAgain() {
        View tab = home("13800000005");
        // This map is read after each tap, so it must reflect the backend's current record.
        Map<String, Object> rider = backend.BackendServer.rider("13800000005");
        assertEquals("开始\n接单", text(tab, R.id.btn_start_working));
        assertEquals(View.GONE, tab.findViewById(R.id.tv_over_work).getVisibility());

        tap(tab.findViewById(R.id.lay_start_work_fragment));
        // The label changes only after the reply arrives, so wait for it rather than check at
        // once.
        Rider.until(() -> "听单中".equals(text(tab, R.id.btn_start_working)));
        assertEquals("1", rider.get("OnOff"));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_over_work).getVisibility());

        tap(tab.findViewById(R.id.tv_over_work));
        // Stopping asks for confirmation in a MyDialog.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof MyDialog && Rider.texts(confirm.getWindow().getDecorView()).contains("确定要收工吗？"));
        tap(confirm.findViewById(R.id.dlg_confirm));
        Rider.until(() -> "开始\n接单".equals(text(tab, R.id.btn_start_working)));
        assertEquals("0", rider.get("OnOff"));
        assertEquals(View.GONE, tab.findViewById(R.id.tv_over_work).getVisibility());
    }

    @Test
    public void homeTabShowsTodayRewardsAndTheReportedPlace() {
        // Static fields outlive earlier tests in the same JVM, so they are cleared here.
        Params.Current_Address = "暂无位置信息";   // as in a new process: no position yet
        Params.Current_Lat = Params.Current_Lng = "";
        View tab = home(Rider.ACTIVE);
        Map<String, Object> rider = backend.BackendServer.rider(Rider.ACTIVE);
        Rider.until(() -> text(tab, R.id.tv_paonan).equals("推荐闪电侠可赚10元") && text(tab, R.id.tv_yonghu).equals("推荐用户可赚5元"));
        // These are the seeded figures for today: 2 orders and 33.00.
        assertEquals("2", text(tab, R.id.tv_orders_current));
        assertEquals("33.00", text(tab, R.id.tv_money_current));
        assertEquals(Rider.ACTIVE, text(tab, R.id.tv_phone_current));
        Rider.until(() -> "河南省郑州市金水区花园路".equals(text(tab, R.id.tv_current_address)));
        // The position reaches the backend as strings, 34.7466 and 113.6254.
        Rider.until(() -> "34.7466".equals(rider.get("Lat")));
        assertEquals("113.6254", rider.get("Lng"));
    }

    @Test
    public void startingWorkIsHeldBackUntilTheRiderIsApproved() {
        // 13800000001 has status 1, so starting work is refused with a toast.
        View tab = home("13800000001");
        tap(tab.findViewById(R.id.lay_start_work_fragment));
        assertEquals("请等待工作人员与你联系,前往闪电培训课堂", Rider.toast());

        // 13800000004 has status 4, so a dialog offers to apply, which opens PersonIDCheckd for
        // 1005.
        tab = home("13800000004");
        tap(tab.findViewById(R.id.lay_start_work_fragment));
        View ask = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Rider.texts(ask).contains("还未提交认证，是否申请？"));
        tap(find(ask, "确定"));
        // The start is read from the application's record of started activities.
        Intent apply = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PersonIDCheckd.class.getName(), apply.getComponent().getClassName());
        assertEquals("1005", apply.getStringExtra("userID"));
        // Applying must not put the rider on duty.
        assertEquals("0", backend.BackendServer.rider("13800000004").get("OnOff"));
    }

    @Test
    public void pollLogsInWithTheStoredPasswordInTheBodyAndRestsWhileTheHomeIsAway() {
        // Requests from earlier activity are drained first so they are not counted here.
        Rider.settled();
        LoginActivity login = Rider.login(Rider.ACTIVE, Rider.PASSWORD);
        Rider.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        List<String> polled = poll();
        assertTrue(polled.size() > 0);
        // The message shows the polled queries if a password appears in one.
        assertFalse(polled.toString(), polled.toString().contains("pwd="));

        // While stopped, the home sends nothing for two seconds.
        home.pause().stop();
        assertEquals(0, poll().size());
        // Once resumed, the home polls again.
        home.restart().start().resume();
        assertTrue(poll().size() > 0);
    }

    /** The /api requests of the next two seconds (the one-off position report aside): the home polls the login that often. */
    private static List<String> poll() {
        // Replies already on their way are drained before the starting size is taken.
        Rider.settled();
        List<?> seen = (List<?>) backend.BackendServer.state("queries");
        int from = seen.size();
        // Advancing looper time by two seconds fires the home's timed polls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Rider.settled();
        List<String> sent = new ArrayList<>();
        // The list is copied before slicing, so requests that arrive while it is read cannot
        // disturb subList.
        List<?> now = new ArrayList<>(seen);
        // Position reports are left out because they come from their own timer, not from the poll.
        for (Object q : now.subList(from, now.size())) if (!q.toString().contains("Confirm_PeiSongGPS")) sent.add(q.toString());
        return sent;
    }

    private static View home(String phone) {
        Rider.settled();   // an earlier home's re-logins answer before this rider logs in
        LoginActivity login = Rider.login(phone, Rider.PASSWORD);
        Rider.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = Rider.next(login, MainActivity.class);
        // Tab 0 is found by the tag the pager gives its first page.
        View tab = main.getSupportFragmentManager().findFragmentByTag("pager:" + R.id.vp_main + ":0").getView();
        // an earlier home's position report (its 6-s timer) may answer with that rider's re-login after this
        // login: the tab's next poll reads this rider's own status again
        Rider.settled();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Rider.settled();
        return tab;
    }

    /** A tap as the rider makes it; the main looper then runs what the tap posted (ButterKnife re-enables clicks that way). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View root, String text) {
        // This returns the first match, depth first, unlike tapText, which clicks every match.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
