/*
 * Exercises the login screen, and the screens reached from it, against the test backend: password
 * and SMS-code login, the result for each rider status, password reset and the update offer.
 * Screens are opened through Rider.login and Rider.start. Checks read toasts, saved preferences,
 * the next started activity and BackendServer state directly. Several tests use Rider.inUrl to
 * assert that a password does not appear in a request URL. openReset and code are shared by the
 * two reset tests.
 */
package com.selnolin.ShanDianPaoTui_Service.ui.login;

import com.selnolin.ShanDianPaoTui_Service.MainActivity;
import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.Rider;
import com.selnolin.ShanDianPaoTui_Service.utils.PreferencesUtils;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;
import com.selnolin.ShanDianPaoTui_Service.utils.HttpIp;
import com.selnolin.ShanDianPaoTui_Service.utils.UpdateService;

import java.io.File;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        Rider.backend();
    }

    @Test
    public void seededRiderLogsInAndReachesTheThreeTabs() {
        LoginActivity login = Rider.login(Rider.ACTIVE, Rider.PASSWORD);
        Rider.untilToast("登录成功");
        // The password must not travel in the query string.
        assertFalse(Rider.inUrl("pwd="));
        // A successful login stores the rider's ID and balance in preferences.
        assertEquals("1004", PreferencesUtils.getString(login, "userID"));
        assertEquals("200.00", PreferencesUtils.getString(login, "money"));
        MainActivity main = Rider.next(login, MainActivity.class);
        ViewPager pager = (ViewPager) main.findViewById(R.id.vp_main);
        // The main pager has exactly three pages, and their titles are checked below.
        assertEquals(3, pager.getAdapter().getCount());
        String titles = Rider.texts(main.findViewById(R.id.magic_title_main));
        assertTrue(titles, titles.contains("实时订单") && titles.contains("未抢订单") && titles.contains("待完成"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        LoginActivity login = Rider.login(Rider.ACTIVE, "654321");
        Rider.untilToast("密码错误");
        // A refused login starts no other screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void eachStatusHasItsOwnMessageAndOnlyUnderReviewStays() {
        // said[s] is the toast for status s, and rider 1380000000 + s is stored with that status,
        // so s = 4 gives phone 13800000004.
        String[] said = {"资料正在审核中，请耐心等待！", "登录成功,请等待工作人员与你联系,前往闪电培训课堂", "审核失败，请再次提交资料",
                "登录成功", "注册已成功，请前往完善个人资料"};
        for (int s = 0; s < 5; s++) {
            LoginActivity login = Rider.login("1380000000" + s, Rider.PASSWORD);
            Rider.untilToast(said[s]);
            // The status is saved even when login stays on this screen.
            assertEquals(s + "", PreferencesUtils.getString(login, "status"));
            Intent next = shadowOf(login).getNextStartedActivity();
            // Status 0 starts nothing, and every other status goes to MainActivity; comparing the
            // class name or null covers both cases in one check.
            assertEquals(s == 0 ? null : MainActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        }
    }

    @Test
    public void smsLoginSendsTheCodeAndLogsInWithIt() {
        LoginActivity login = Rider.start(LoginActivity.class, new Intent(Intent.ACTION_MAIN));
        // The same link toggles between modes, and its label now offers the way back to password
        // login.
        Rider.tap(login, R.id.tv_registered_login);
        assertEquals("切换密码登录", ((TextView) login.findViewById(R.id.tv_registered_login)).getText().toString());
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_login_yzm).getVisibility());
        Rider.tap(login, R.id.tv_send_reg);
        // An empty name is refused at once, so its toast is read without waiting.
        assertEquals("请输入用户名", Rider.toast());
        Rider.type(login, R.id.edit_name_login, "1380000");
        Rider.tap(login, R.id.tv_send_reg);
        Rider.untilToast("手机号格式不正确");
        Rider.type(login, R.id.edit_name_login, Rider.ACTIVE);
        Rider.tap(login, R.id.tv_send_reg);
        TextView send = (TextView) login.findViewById(R.id.tv_send_reg);
        // Once the code is sent, the button shows a seconds countdown and stops taking clicks.
        Rider.until(() -> send.getText().toString().matches("\\d+秒"));
        assertFalse(send.isClickable());
        // The code the server made for this phone, read from its state.
        String code = (String) ((Map<?, ?>) BackendServer.state("codes")).get(Rider.ACTIVE);
        assertEquals("", ((TextView) login.findViewById(R.id.et_login_yzm)).getText().toString());
        // Types a code that surely differs from the real one: if the code is 000000 it types
        // 000001, and otherwise it types 000000.
        Rider.type(login, R.id.et_login_yzm, code.equals("000000") ? "000001" : "000000");
        // Login can be tapped with any code filled in, and the wrong code is refused only after
        // the tap.
        assertTrue(login.findViewById(R.id.btn_enter_login).isClickable());
        Rider.tap(login, R.id.btn_enter_login);
        Rider.untilToast("验证码错误");
        Rider.type(login, R.id.et_login_yzm, code);
        Rider.tap(login, R.id.btn_enter_login);
        Rider.untilToast("登录成功");
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forgottenPasswordIsResetWithTheTextedCode() {
        ResetPSActivity reset = openReset();
        Rider.type(reset, R.id.edit_phone_resetps, Rider.ACTIVE);
        Rider.tap(reset, R.id.btn_send_resetps);
        assertEquals("发送验证码", Rider.toast());
        // The countdown starts at 120 seconds.
        assertEquals("120秒后继续", ((TextView) reset.findViewById(R.id.btn_send_resetps)).getText().toString());
        Rider.settled();
        // The app leaves the code field empty, so the code has to be typed.
        assertEquals("", code(reset));
        Rider.type(reset, R.id.edit_checknum_resetps, (String) ((Map<?, ?>) BackendServer.state("codes")).get(Rider.ACTIVE));
        Rider.type(reset, R.id.edit_ps01_resetps, "654321");
        Rider.type(reset, R.id.edit_ps02_resetps, "654321");
        Rider.tap(reset, R.id.btn_submit_resetps);
        Rider.untilToast("密码重置成功");
        // On success the screen closes, the server holds the new password, and that password is
        // not in any request URL.
        assertTrue(reset.isFinishing());
        assertEquals("654321", BackendServer.rider(Rider.ACTIVE).get("Pwd"));
        assertFalse(Rider.inUrl("654321"));
        Rider.login(Rider.ACTIVE, "654321");
        Rider.untilToast("登录成功");
    }

    @Test
    public void resetChecksPhoneCodeAndMatchingPasswords() {
        ResetPSActivity reset = openReset();
        Rider.tap(reset, R.id.btn_send_resetps);
        // Sending checks the phone before any request: an empty phone first, then its format.
        assertEquals("请先输入手机号", Rider.toast());
        Rider.type(reset, R.id.edit_phone_resetps, "1380000");
        Rider.tap(reset, R.id.btn_send_resetps);
        assertEquals("电话号码格式不正确！", Rider.toast());
        Rider.type(reset, R.id.edit_checknum_resetps, "12345");
        Rider.type(reset, R.id.edit_ps01_resetps, "654321");
        Rider.type(reset, R.id.edit_ps02_resetps, "654322");
        Rider.tap(reset, R.id.btn_submit_resetps);
        // On submit the phone format is checked before the two passwords are compared.
        assertEquals("电话号码格式有误，请查证后再次提交", Rider.toast());
        Rider.type(reset, R.id.edit_phone_resetps, Rider.ACTIVE);
        Rider.tap(reset, R.id.btn_submit_resetps);
        assertEquals("两次密码不一致，请查证后再次提交", Rider.toast());
        Rider.type(reset, R.id.edit_ps02_resetps, "654321");
        Rider.tap(reset, R.id.btn_submit_resetps);
        // With the phone and passwords correct, the wrong code is refused after the request, and
        // the stored password stays the same.
        Rider.untilToast("验证码有误，请查证后再次提交");
        assertEquals(Rider.PASSWORD, BackendServer.rider(Rider.ACTIVE).get("Pwd"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void updateIsOfferedOnlyForAnotherVersionAndConfirmDownloadsIt() {
        LoginActivity same = Rider.start(LoginActivity.class, new Intent(Intent.ACTION_MAIN));
        // updateModel is filled once the version check returns, and with the server's version
        // unchanged no dialog appears.
        Rider.until(() -> ReflectionHelpers.getField(same, "updateModel") != null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        ((Map<String, Object>) BackendServer.state("version")).put("VerNum", "2.0");
        Rider.start(LoginActivity.class, new Intent(Intent.ACTION_MAIN));
        Rider.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String text = Rider.texts(dialog.getWindow().getDecorView());
        assertTrue(text, text.contains("最新版本：V 2.0") && text.contains("优化抢单速度"));
        dialog.findViewById(R.id.bt_banbenqueding).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // The download URL is IP_IMG followed by /apk/ShanDian.apk.
        assertEquals(HttpIp.IP_IMG + "/apk/ShanDian.apk", intent.getStringExtra("url"));
        // The service is built by hand from the recorded intent, since Robolectric records started
        // services without running them.
        UpdateService service = Robolectric.buildService(UpdateService.class, intent).create().startCommand(0, 1).get();
        Rider.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The downloaded file is named after the offered version, ShanDian_2.0.apk, and must not
        // be empty.
        assertTrue(new File(service.getExternalFilesDir(null), "ShanDian_2.0.apk").length() > 0);
    }

    /**
     * Opens the reset screen through the login screen's reset link.
     */
    private static ResetPSActivity openReset() {
        LoginActivity login = Rider.start(LoginActivity.class, new Intent(Intent.ACTION_MAIN));
        Rider.tap(login, R.id.tv_resetps_login);
        return Rider.next(login, ResetPSActivity.class);
    }

    private static String code(ResetPSActivity reset) {
        return ((TextView) reset.findViewById(R.id.edit_checknum_resetps)).getText().toString();
    }
}
