package com.selnolin.ShanDianPaoTui_Service;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.selnolin.ShanDianPaoTui_Service.ui.login.LoginActivity;
import com.selnolin.ShanDianPaoTui_Service.ui.login.PersonIDCheckd;
import com.selnolin.ShanDianPaoTui_Service.ui.personcenter.MyAccount;
import com.selnolin.ShanDianPaoTui_Service.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityGateTest {

    @Before
    public void setUp() {
        // Resetting the backend makes each test start from the seeded riders and orders.
        Rider.backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Riders 13800000000..4 have status "0".."4"; "0" stays on login, so its home is opened as the app opens it, without extras. */
    @Test
    public void drawerItemsAreGatedByTheRidersStatus() {
        // Messages are indexed by status 0..4. Statuses 0 and 1 expect toasts, 2 and 4 expect
        // dialog text, and 3 has none because it opens MyAccount.
        String[] said = {"申请中，请耐心等待", "请等待工作人员与你联系,前往闪电培训课堂", "认证未通过，是否再次申请？", null, "还未提交认证，是否申请？"};
        for (int s = 0; s < 5; s++) {
            LoginActivity login = Rider.login("1380000000" + s, Rider.PASSWORD);
            String status = String.valueOf(s);
            // Status 0 never leaves login, so wait for its stored status. For every other status,
            // wait until login finishes.
            Rider.until(() -> status.equals("0") ? status.equals(PreferencesUtils.getString(login, "status")) : login.isFinishing());
            MainActivity main = s == 0 ? Rider.start(MainActivity.class, new Intent()) : Rider.next(login, MainActivity.class);
            Rider.settled();   // the earlier homes keep polling the login; this home's own re-login answers last
            Rider.tap(main, R.id.img_person_main);
            // Rider s has ID 100(s+1), so rider 13800000002 is 1003.
            String id = "100" + (s + 1);
            // Only statuses 2 and 3 show the worker number. The others show the not-submitted
            // text.
            assertEquals(s == 2 || s == 3 ? id : "未提交认证", ((TextView) main.findViewById(R.id.tv_worknum_percenter)).getText());
            // Drawer item 0 answers differently for each status.
            item(main, 0);
            if (s < 2) {
                assertEquals(said[s], Rider.toast());
            } else if (s == 3) {
                assertEquals(MyAccount.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            } else {
                assertTrue(dialog().contains(said[s]));
                tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
                Intent next = shadowOf(main).getNextStartedActivity();
                // Class and userID are compared as one string, so a failure shows both.
                assertEquals(PersonIDCheckd.class.getName() + " " + id, next.getComponent().getClassName() + " " + next.getStringExtra("userID"));
            }
        }
    }

    @Test
    public void onlineServiceNeedsQQAndThenOpensTheChat() {
        MainActivity main = Rider.home();
        Rider.tap(main, R.id.img_person_main);
        // Without the QQ package installed, item 5 only shows a toast.
        item(main, 5);
        assertEquals("尚未安装QQ", Rider.toast());
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        qq.applicationInfo = new ApplicationInfo();
        qq.applicationInfo.packageName = qq.packageName;
        shadowOf(main.getPackageManager()).installPackage(qq);
        // Wait until kefuQQ has been set before tapping again.
        Rider.until(() -> ReflectionHelpers.getField(main, "kefuQQ") != null);
        item(main, 5);
        assertTrue(dialog().contains("是否联系在线客服?"));
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800012345&version=1", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void profileLogsInAgainWithThePasswordOutOfTheUrlAndBackClosesItsDrawer() {
        MainActivity main = Rider.home();
        Rider.tap(main, R.id.img_person_main);
        Rider.settled();
        // The profile's re-login must not put the password in any /api URL.
        assertFalse(Rider.inUrl("pwd="));

        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.id_drawer_layout);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // The first back press only closes the open drawer. It shows no exit toast and the
        // activity stays.
        back(main);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());
        assertNotEquals("再按一次退出程序", Rider.toast());
        // Once the drawer is closed, back shows the press-again-to-exit toast.
        back(main);
        assertEquals("再按一次退出程序", Rider.toast());
    }

    @Test
    public void homeBroughtBackKeepsOneLocationClientRunning() {
        LoginActivity login = Rider.login(Rider.ACTIVE, Rider.PASSWORD);
        Rider.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        // The activity is built by hand so its lifecycle can be driven step by step.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        LocationClient first = ReflectionHelpers.getField(home.get(), "mLocationClient");
        home.pause().stop().restart().start().resume();
        LocationClient second = ReflectionHelpers.getField(home.get(), "mLocationClient");
        assertTrue(second.isStarted());
        // The old client must be stopped, not left running beside the new one.
        assertFalse(first.isStarted());
    }

    private static void back(MainActivity main) {
        // Down and up are both sent, as a real key press sends them.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // until(() -> true) idles the main looper exactly once.
        Rider.until(() -> true);
    }

    private static void item(MainActivity main, int position) {
        ((ListView) main.findViewById(R.id.item_listview)).performItemClick(null, position, position);
        Rider.until(() -> true);
    }

    private static String dialog() {
        return Rider.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /**
     * This clicks every TextView under view whose text matches exactly, not only the first one.
     */
    private static void tapText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) view.performClick();
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) tapText(((ViewGroup) view).getChildAt(i), text);
        Rider.until(() -> true);
    }
}
