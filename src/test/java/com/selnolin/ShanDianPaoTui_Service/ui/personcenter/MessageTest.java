/*
 * Opens MyMessage from the message icon in the drawer header, checks the first page of the list,
 * scrolls to load the second page and then an empty one, and opens the last message to check that
 * its HTML reaches the detail WebView.
 */
package com.selnolin.ShanDianPaoTui_Service.ui.personcenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.selnolin.ShanDianPaoTui_Service.MainActivity;
import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.Rider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rider's messages, from the message icon in the drawer's header. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @Before
    public void setUp() {
        Rider.backend();
    }

    @Test
    public void riderPagesThroughTheMessagesAndReadsOne() {
        MainActivity main = Rider.home();
        Rider.tap(main, R.id.img_person_main);
        Rider.tap(main, R.id.lay_msg_main);
        MyMessage messages = Rider.next(main, MyMessage.class);
        RecyclerView list = (RecyclerView) messages.findViewById(R.id.rec_news);
        Rider.until(() -> list.getAdapter().getItemCount() == 2 + 10);   // first page, after the 2 header rows
        // Child index 2 is the first message, after the two header rows.
        View first = list.getChildAt(2);
        // The expected date is LocalDate.now(), so this message carries today's date.
        assertEquals("春节期间配送补贴通知\n" + LocalDate.now() + " 08:00:00\n春节期间每单补贴5元\n", Rider.texts(first));

        list.scrollBy(0, 5000);   // to the end: the next page is loaded
        // The second page adds 2 messages, which makes 12 in all.
        Rider.until(() -> list.getAdapter().getItemCount() == 2 + 12);
        list.scrollBy(0, 5000);   // nothing more
        Rider.untilToast("暂无数据");
        // The empty page leaves the count at 2 + 12.
        assertEquals(2 + 12, list.getAdapter().getItemCount());

        // After scrolling to the end, the last visible child is the twelfth message.
        View last = list.getChildAt(list.getChildCount() - 1);
        assertTrue(Rider.texts(last), Rider.texts(last).startsWith("欢迎加入闪电飞侠\n"));
        last.performClick();
        NewsDetail detail = Rider.next(messages, NewsDetail.class);
        WebView web = (WebView) detail.findViewById(R.id.webView);
        // The detail passes its HTML through loadDataWithBaseURL, and the test waits until the
        // shadow has recorded a call.
        Rider.until(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals("<p>欢迎加入闪电飞侠大家庭！</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
    }
}
