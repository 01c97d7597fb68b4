/*
 * Starts UserXieYi once for each XIEYI_TYPE from 1 to 4 and checks that the title and the HTML
 * loaded into its WebView match that type.
 */
package com.selnolin.ShanDianPaoTui_Service.ui;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.Rider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserXieYiTest {

    /** XIEYI_TYPE "1".."4" as register, MyAccount, Setting and the drawer put it: each its title and its own text (Flag 1,5,3,8); "5" in SettingTest. */
    @Test
    public void eachTypeHasItsTitleAndText() {
        Rider.backend();
        // Row t holds the title and a phrase from the page text for type t + 1.
        String[][] texts = {{"服务条款", "闪电飞侠服务条款"}, {"提现规则", "每日可提现一次"}, {"保险说明", "意外伤害保险"},
                {"闪电课堂", "第一课：接单流程"}};
        for (int t = 0; t < 4; t++) {
            // t + 1 + "" adds first and then makes a string, so t = 0 gives "1" and t = 3 gives
            // "4".
            UserXieYi page = Rider.start(UserXieYi.class, new Intent().putExtra("XIEYI_TYPE", t + 1 + ""));
            // The title is already set when the screen starts, while the page text arrives later,
            // so only the page text is waited for.
            assertEquals(texts[t][0], ((TextView) page.findViewById(R.id.tv_base_title)).getText().toString());
            WebView web = (WebView) page.findViewById(R.id.web_xieyi);
            Rider.until(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
            // The message t names the failing row.
            assertTrue(t + "", shadowOf(web).getLastLoadDataWithBaseURL().data.contains(texts[t][1]));
        }
    }
}
