/*
 * Covers rider registration. open goes from the login screen's register link to a filled-in form,
 * with the phone, the SMS code from the server and password abc123. city picks a province and then
 * a city in the popup list. One test registers a new phone and follows on to PersonIDCheckd. One
 * checks that the location client stops while the screen is stopped and runs again after resume.
 * One walks through the form's checks in the order the screen applies them.
 */
package com.selnolin.ShanDianPaoTui_Service.ui.login;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;
import com.baidu.location.LocationClient;
import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.Rider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Before
    public void setUp() {
        Rider.backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void newRiderRegistersInZhengzhouAndGoesOnToTheIdCheck() {
        Registered_Activity reg = open("13900000099");
        city(reg, "河南", "郑州");
        Rider.tap(reg, R.id.btn_submit_reg);
        Rider.untilToast("注册成功");
        PersonIDCheckd check = Rider.next(reg, PersonIDCheckd.class);
        // The new rider's ID is passed on to the ID check screen as userID.
        assertEquals("1011", check.getIntent().getStringExtra("userID"));
        Map<String, Object> rider = BackendServer.rider("13900000099");
        // A new rider is saved with status 4, which login answers with a request to complete the
        // profile, and with the chosen city's ID.
        assertEquals("4", rider.get("Status"));
        assertEquals("155", rider.get("CityId"));
        // The password is stored as typed and must not appear in a request URL.
        assertEquals("abc123", rider.get("Pwd"));
        assertFalse(Rider.inUrl("abc123"));
    }

    @Test
    public void locationStopsWhileTheScreenIsAway() {
        ActivityController<Registered_Activity> c = Robolectric.buildActivity(Registered_Activity.class, new Intent()).setup();
        // Keeps the client that was running before the screen went away.
        LocationClient first = ReflectionHelpers.getField(c.get(), "mLocationClient");
        c.pause().stop();
        assertFalse(first.isStarted());
        c.restart().resume();
        // Reads the field again, so the check holds whether resume restarts the same client or
        // puts in a new one.
        assertTrue(((LocationClient) ReflectionHelpers.getField(c.get(), "mLocationClient")).isStarted());
    }

    @Test
    public void registerChecksComeInOrderWithTheirMessages() {
        Registered_Activity reg = Rider.start(Registered_Activity.class, new Intent());
        Rider.tap(reg, R.id.btn_send_reg);
        assertEquals("请先输入手机号", Rider.toast());
        Rider.type(reg, R.id.edit_phone_reg, "1380000");
        Rider.tap(reg, R.id.btn_send_reg);
        assertEquals("电话号码格式不正确！", Rider.toast());
        reg = open(Rider.ACTIVE);
        // Submit cannot be clicked before a city is chosen.
        assertFalse(reg.findViewById(R.id.btn_submit_reg).isClickable());
        city(reg, "河南", "洛阳");
        // The code typed by open, kept so the wrong-code steps can work from it.
        String code = text(reg, R.id.edit_checknum_reg);
        // Each row names a field, a bad value for it and the toast that value must give.
        String[][] wrong = {{"phone", "1380000000", "手机号格式不正确"}, {"code", "12345", "验证码格式不正确"},
                {"pwd", "12345", "密码长度不少于6位"}, {"pwd", "abc密码12", "密码不能包含汉字,请重新输入"}};
        for (String[] w : wrong) {
            // Maps the field name to its view ID; any name other than phone or code means the
            // password field.
            int id = w[0].equals("phone") ? R.id.edit_phone_reg : w[0].equals("code") ? R.id.edit_checknum_reg : R.id.edit_ps_reg;
            String was = text(reg, id);
            Rider.type(reg, id, w[1]);
            Rider.tap(reg, R.id.btn_submit_reg);
            assertEquals(w[2], Rider.toast());
            // Puts the good value back so that the next row fails only on its own field.
            Rider.type(reg, id, was);
        }
        Rider.tap(reg, R.id.btn_submit_reg);
        // With every field correct, Luoyang is still refused, because only Zhengzhou can register.
        assertEquals("目前只开通郑州，其他城市暂未开通", Rider.toast());
        city(reg, "河南", "郑州");
        // The first tap clears the terms agreement and the second tap below sets it again.
        Rider.tap(reg, R.id.check_isallow_reg);
        Rider.tap(reg, R.id.btn_submit_reg);
        assertEquals("请选择接受服务条款", Rider.toast());
        Rider.tap(reg, R.id.check_isallow_reg);
        // Changes only the sixth character, to 1 if it is 0 and to 0 otherwise, so the code surely
        // differs: 123450 becomes 123451. The code must have at least six characters.
        Rider.type(reg, R.id.edit_checknum_reg, code.substring(0, 5) + (code.charAt(5) == '0' ? 1 : 0));
        Rider.tap(reg, R.id.btn_submit_reg);
        Rider.untilToast("验证码错误，请重新输入");
        Rider.type(reg, R.id.edit_checknum_reg, code);
        Rider.tap(reg, R.id.btn_submit_reg);
        // Rider.ACTIVE is already registered, so even the correct code ends in this refusal.
        Rider.untilToast("该手机号已注册");
    }

    /** From the login screen's "注册": phone typed, SMS code sent and typed in, password abc123. */
    private static Registered_Activity open(String phone) {
        LoginActivity login = Rider.start(LoginActivity.class, new Intent(Intent.ACTION_MAIN));
        assertEquals("注册", text(login, R.id.tv_base_right));
        Rider.tap(login, R.id.tv_base_right);
        Registered_Activity reg = Rider.next(login, Registered_Activity.class);
        Rider.type(reg, R.id.edit_phone_reg, phone);
        Rider.tap(reg, R.id.btn_send_reg);
        Rider.until(() -> text(reg, R.id.btn_send_reg).matches("\\d+秒"));
        Rider.type(reg, R.id.edit_checknum_reg, (String) ((Map<?, ?>) BackendServer.state("codes")).get(phone));
        Rider.type(reg, R.id.edit_ps_reg, "abc123");
        // Waits for the province list to load so that city can find its rows.
        Rider.until(() -> !((List<?>) ReflectionHelpers.getField(reg, "proList")).isEmpty());
        return reg;
    }

    /** Opens the city popup and taps the province, then the city. */
    private static void city(Registered_Activity reg, String province, String city) {
        Rider.tap(reg, R.id.lay_cityshow_reg);
        // The city popup is the latest popup window, and it shows provinces and then cities in the
        // same list.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView list = (RecyclerView) popup.findViewById(R.id.rec_city);
        Rider.until(() -> row(list, province) != null);
        row(list, province).performClick();
        Rider.until(() -> row(list, city) != null);
        row(list, city).performClick();
        assertEquals(city, text(reg, R.id.tv_cityname_reg));
    }

    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rider.texts puts a line break after each text, so comparing with name plus a line
            // break matches a row with exactly that name and not a longer one.
            if (Rider.texts(list.getChildAt(i)).equals(name + "\n")) return list.getChildAt(i);
        }
        return null;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
