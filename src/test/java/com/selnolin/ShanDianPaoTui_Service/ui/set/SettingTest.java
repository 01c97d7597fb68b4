/*
 * Checks the 系统设置 screen that opens from drawer row 6 after logging in: version check, about text,
 * the call to customer service, clearing the cache, the message switch, logout, password change
 * and feedback. Before each test the backend is prepared and location permission is granted; call
 * permission is granted only in the contact test. Effects on the server are read from
 * BackendServer.rider and BackendServer.state, and the effects of logout are read from the saved
 * preferences. settings() waits for the customer-service phone to appear, which shows the screen
 * has loaded, and tapText() clicks dialog views found by their text.
 */
package com.selnolin.ShanDianPaoTui_Service.ui.set;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;
import com.selnolin.ShanDianPaoTui_Service.MainActivity;
import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.Rider;
import com.selnolin.ShanDianPaoTui_Service.ui.UserXieYi;
import com.selnolin.ShanDianPaoTui_Service.ui.login.LoginActivity;
import com.selnolin.ShanDianPaoTui_Service.ui.login.PersonIDCheckd;
import com.selnolin.ShanDianPaoTui_Service.utils.Const;
import com.selnolin.ShanDianPaoTui_Service.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Before
    public void setUp() {
        Rider.backend();
        // Granted before any screen is opened, for every test in this class.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void versionCheckSaysAlreadyLatest() {
        Setting set = settings(Rider.ACTIVE);
        // The version label ends with a full-width space.
        assertEquals("v1.0　", text(set, R.id.tv_version_set));
        // model is set once the version reply arrives; only then does tapping the version row show
        // a toast.
        Rider.until(() -> ReflectionHelpers.getField(set, "model") != null);
        Rider.tap(set, R.id.lay_version_set);
        assertEquals("已经是最新版本", Rider.toast());
        // The latch is counted down only after the early tap, so that tap comes before the version
        // reply, as its comment says.
        CountDownLatch held = Rider.hold();
        Setting early = Rider.start(Setting.class, new Intent());
        Rider.tap(early, R.id.lay_version_set);   // before the version reply: nothing to say yet
        held.countDown();
        Rider.until(() -> ReflectionHelpers.getField(early, "model") != null);
        Rider.tap(early, R.id.lay_version_set);
        assertEquals("已经是最新版本", Rider.toast());
    }

    @Test
    public void aboutUsShowsTheServersText() {
        Setting set = settings(Rider.ACTIVE);
        Rider.tap(set, R.id.lay_aboutus_set);
        UserXieYi about = Rider.next(set, UserXieYi.class);
        assertEquals("关于我们", text(about, R.id.tv_base_title));
        WebView web = (WebView) about.findViewById(R.id.web_xieyi);
        Rider.until(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("客服热线0371-66668888"));
    }

    @Test
    public void contactUsOffersTheServicePhoneAndDials() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Setting set = settings(Rider.ACTIVE);
        Rider.tap(set, R.id.lay_callus_set);
        assertTrue(dialog().contains("联系我们\n0371-66668888"));
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "呼叫");
        Intent call = shadowOf(set).getNextStartedActivity();
        // Tapping 呼叫 starts ACTION_CALL with a tel: URI for the number shown, which needs the
        // CALL_PHONE permission granted at the top.
        assertEquals(Intent.ACTION_CALL + " tel:0371-66668888", call.getAction() + " " + call.getData());
    }

    @Test
    public void clearCacheAndMessageSwitch() {
        Setting set = settings(Rider.ACTIVE);
        Rider.tap(set, R.id.lay_clearcache_set);
        assertTrue(dialog().contains("确定要清除缓存吗？"));
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // After clearing, the cache size shows 0.0B.
        assertEquals("0.0B", text(set, R.id.tv_clear_set));
        // The first tap turns receiving on and the second turns it off, so the switch starts off.
        Rider.tap(set, R.id.switch_isgetmsg);
        assertEquals("开启接收消息", Rider.toast());
        Rider.tap(set, R.id.switch_isgetmsg);
        assertEquals("关闭接收消息", Rider.toast());
    }

    @Test
    public void logoutClearsTheSessionAndReturnsToLogin() {
        Setting set = settings(Rider.ACTIVE);
        Rider.tap(set, R.id.btn_exit_login);
        assertTrue(dialog().contains("确定要退出登录吗？"));
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertFalse(PreferencesUtils.getBoolean(set, "isLogin"));
        // Joining the two saved values checks in one assertion that both are empty.
        assertEquals("", PreferencesUtils.getString(set, "userID") + PreferencesUtils.getString(set, "status"));
        assertEquals(LoginActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        // Logout finishes both the settings screen and the main activity held in Const.main.
        assertTrue(set.isFinishing() && Const.main.isFinishing());
    }

    @Test
    public void passwordIsChangedOnTheServer() {
        ChangPS change = changePassword(settings(Rider.ACTIVE));
        passwords(change, Rider.PASSWORD, "654321", "654321");
        Rider.untilToast("密码修改成功");
        assertTrue(change.isFinishing());
        // The server keeps the new password as the plain string that was typed.
        assertEquals("654321", BackendServer.rider(Rider.ACTIVE).get("Pwd"));
        Rider.settled();
        assertFalse(Rider.inUrl("Update_Pwd"));   // the passwords go in the body, not the URL
    }

    @Test
    public void changePasswordRefusesShortMismatchedOrWrongOldAndUnapprovedRiders() {
        ChangPS change = changePassword(settings(Rider.ACTIVE));
        // Too short a password and two new entries that differ are refused at once; a wrong old
        // password is refused only after the server answers, so untilToast waits for it.
        passwords(change, Rider.PASSWORD, "12345", "12345");
        assertEquals("密码至少为6位", Rider.toast());
        passwords(change, Rider.PASSWORD, "654321", "654322");
        assertEquals("两次密码不一样", Rider.toast());
        passwords(change, "111111", "654321", "654321");
        Rider.untilToast("原密码错误");
        assertEquals(Rider.PASSWORD, BackendServer.rider(Rider.ACTIVE).get("Pwd"));
        // Two other riders: one is told to go to 闪电培训课堂 first, the other is sent to
        // PersonIDCheckd, and neither reaches ChangPS.
        Setting training = settings("13800000001");
        Rider.tap(training, R.id.lay_changps_set);
        assertEquals("请先前往闪电培训课堂", Rider.toast());
        Setting registered = settings("13800000004");
        Rider.tap(registered, R.id.lay_changps_set);
        assertEquals(PersonIDCheckd.class.getName(), shadowOf(registered).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void feedbackIsRequiredAndStoredOnTheServer() {
        Setting set = settings(Rider.ACTIVE);
        Rider.tap(set, R.id.lay_feedback_set);
        FeekBack feedback = Rider.next(set, FeekBack.class);
        Rider.tap(feedback, R.id.btn_submit_feekback);
        assertEquals("请输入反馈内容", Rider.toast());
        ((TextView) ((ViewGroup) feedback.findViewById(R.id.edit_myfeekback)).getChildAt(0)).setText("抢单提示音太小");
        Rider.tap(feedback, R.id.btn_submit_feekback);
        Rider.untilToast("感谢您的反馈");
        assertTrue(feedback.isFinishing());
        Map<String, Object> stored = ((List<Map<String, Object>>) BackendServer.state("suggestions")).get(0);
        // The first stored suggestion holds the rider id 1004 and the text that was entered.
        assertEquals("1004 抢单提示音太小", stored.get("UserId") + " " + stored.get("Content"));
    }

    /** Logs the rider in and opens 系统设置 from the drawer (item 6, not gated). */
    private static Setting settings(String phone) {
        LoginActivity login = Rider.login(phone, Rider.PASSWORD);
        Rider.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = Rider.next(login, MainActivity.class);
        Rider.tap(main, R.id.img_person_main);
        ((ListView) main.findViewById(R.id.item_listview)).performItemClick(null, 6, 6);
        Setting set = Rider.next(main, Setting.class);
        // The screen counts as loaded once the customer-service phone field is not empty.
        Rider.until(() -> !text(set, R.id.tv_kefuphone_set).isEmpty());
        return set;
    }

    private static ChangPS changePassword(Setting set) {
        Rider.tap(set, R.id.lay_changps_set);
        return Rider.next(set, ChangPS.class);
    }

    private static void passwords(ChangPS change, String old, String new1, String new2) {
        Rider.type(change, R.id.edit_oldps_changps, old);
        Rider.type(change, R.id.edit_newps01_changps, new1);
        Rider.type(change, R.id.edit_newps02_changps, new2);
        Rider.tap(change, R.id.btn_changps);
    }

    private static String dialog() {
        return Rider.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void tapText(View view, String text) {
        // Clicks every TextView whose text matches, not just the first, because the recursion goes
        // on through all children; each call, nested ones included, ends with a Rider.until.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) view.performClick();
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) tapText(((ViewGroup) view).getChildAt(i), text);
        Rider.until(() -> true);
    }
}
