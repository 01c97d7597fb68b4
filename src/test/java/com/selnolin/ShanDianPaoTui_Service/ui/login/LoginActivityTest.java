package com.selnolin.ShanDianPaoTui_Service.ui.login;

import com.selnolin.ShanDianPaoTui_Service.MainActivity;
import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.Rider;
import com.selnolin.ShanDianPaoTui_Service.utils.PreferencesUtils;

import android.support.v4.view.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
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
        assertEquals("1004", PreferencesUtils.getString(login, "userID"));
        assertEquals("200.00", PreferencesUtils.getString(login, "money"));
        MainActivity main = Rider.next(login, MainActivity.class);
        ViewPager pager = (ViewPager) main.findViewById(R.id.vp_main);
        assertEquals(3, pager.getAdapter().getCount());
        String titles = Rider.texts(main.findViewById(R.id.magic_title_main));
        assertTrue(titles, titles.contains("实时订单") && titles.contains("未抢订单") && titles.contains("待完成"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        LoginActivity login = Rider.login(Rider.ACTIVE, "654321");
        Rider.untilToast("密码错误");
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
