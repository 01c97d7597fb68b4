/*
 * Drives the rider app under Robolectric against the backend prepared by Rider.backend, logging in
 * and reading the 待完成 order list in MainActivity. open() logs in, keeps the RecyclerView and its
 * sibling empty view in fields, and switches tabs. item() scrolls a row into being and returns its
 * view, and resume() taps it and returns the screen it launched. Each test reads that launched
 * Intent's component and extras to check which work screen an order reopens and with which phone
 * numbers. item() and resume() read the fields that open() sets, so they only work after it.
 */
package com.selnolin.ShanDianPaoTui_Service.fragments;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnolin.ShanDianPaoTui_Service.MainActivity;
import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.Rider;
import com.selnolin.ShanDianPaoTui_Service.ui.BPWorkActivity;
import com.selnolin.ShanDianPaoTui_Service.ui.KuaiCheOrder;
import com.selnolin.ShanDianPaoTui_Service.ui.MSQWorking;
import com.selnolin.ShanDianPaoTui_Service.ui.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rider's pending orders (待完成) and resuming their work. */
@RunWith(RobolectricTestRunner.class)
public class WaitOrderTest {

    private MainActivity main;
    private RecyclerView list;
    private View empty;

    @Before
    public void setUp() {
        // Runs before every test, and the location permission is granted on the application shadow
        // before any activity is started.
        Rider.backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void eachPendingOrderResumesItsOwnWorkScreen() {
        // Rider.ACTIVE is the rider with pending orders. The adapter holds two rows besides the
        // orders, so counts here are the item count minus 2 and positions are offset by 2.
        open(Rider.ACTIVE);
        assertEquals(5, list.getAdapter().getItemCount() - 2);   // 3006 was cancelled by its customer

        View send = item(0);   // 3001 闪电送
        assertTrue(Rider.texts(send).contains("立即送货"));
        // resume() takes the next started activity from MainActivity's queue, so each row's Intent
        // is used up before the next row is tapped.
        Intent work = resume(send);
        assertEquals(MSQWorking.class.getName(), work.getComponent().getClassName());
        assertEquals("3001", work.getStringExtra("orderID"));
        assertEquals("1", work.getStringExtra("orderType"));
        assertEquals("13900000031", work.getStringExtra("QiTel"));
        assertEquals("13900000032", work.getStringExtra("ZhongTel"));

        work = resume(item(1));   // 3002 闪电买: the buyer is called at both ends
        assertEquals(MSQWorking.class.getName(), work.getComponent().getClassName());
        assertEquals("0", work.getStringExtra("orderType"));
        assertEquals("13900000033", work.getStringExtra("QiTel"));

        work = resume(item(2));   // 3003 闪电帮
        assertEquals(BPWorkActivity.class.getName(), work.getComponent().getClassName());
        assertEquals("3003", work.getStringExtra("orderID"));
        assertEquals("4", work.getStringExtra("orderType"));
        assertEquals("13900000034", work.getStringExtra("DownOrderTel"));

        // item(3) is skipped; index 4 is the fifth order, reached by scrolling to adapter position
        // 6.
        work = resume(item(4));   // 3005 闪电摩的
        assertEquals(KuaiCheOrder.class.getName(), work.getComponent().getClassName());
        assertEquals("3005", work.getStringExtra("orderID"));
    }

    @Test
    public void riderWithNothingPendingSeesTheEmptyView() {
        // A rider with no pending orders: the count never passes 2, so open() returns once the
        // empty view shows.
        open("13800000005");
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(0, list.getAdapter().getItemCount() - 2);
    }

    @Test
    public void timeLabelOfARowOnceASendOrderOpensTheBuyOrderItNowShows() {
        open(Rider.ACTIVE);
        View row = item(0);   // 3001 闪电送: its time label reads 立即送货
        // The filter control is in the fragment registered under the tag pager:<vp_main id>:2.
        // Tapping it shows a popup, whose 闪电买 entry is then found by its text.
        tap(main.getSupportFragmentManager().findFragmentByTag("pager:" + R.id.vp_main + ":2").getView().findViewById(R.id.tv_shaixuan));
        tap(find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "闪电买"));
        // A count of 3 means one order row after the two extra rows: the buy order 3002 alone.
        Rider.until(() -> list.getAdapter().getItemCount() == 3);
        // assertSame proves the RecyclerView rebound the existing row view rather than making a
        // new one, so its time label may keep state from the send order.
        assertSame(row, item(0));   // the same row, now 3002 闪电买

        View time = row.findViewById(R.id.tv_time);
        Intent work = resume(time.isClickable() ? time : row);   // a tap on the time label goes to the label if it takes clicks, else to its row
        assertEquals("3002", work.getStringExtra("orderID"));
        assertEquals("0", work.getStringExtra("orderType"));
    }

    /** Logs in and goes to the 待完成 tab by its title. */
    private void open(String phone) {
        // Logs in, waits until LoginActivity has started another activity, and takes that activity
        // as MainActivity.
        LoginActivity login = Rider.login(phone, Rider.PASSWORD);
        Rider.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        main = Rider.next(login, MainActivity.class);
        list = (RecyclerView) main.findViewById(R.id.rec_daiwancheng);
        // The empty view is looked up in the list's parent, so it must be a sibling of the
        // RecyclerView.
        empty = ((View) list.getParent()).findViewById(R.id.lay_total_empty);
        // Waits for the list to load or the empty view to show, then waits again after the tab
        // tap, so the list is in the same loaded state after the switch.
        Rider.until(() -> list.getAdapter().getItemCount() > 2 || empty.getVisibility() == View.VISIBLE);
        tap(find(main.findViewById(R.id.magic_title_main), "待完成"));
        Rider.until(() -> list.getAdapter().getItemCount() > 2 || empty.getVisibility() == View.VISIBLE);
    }

    private View item(int n) {
        // item(0) is adapter position 2. Scrolling first makes the RecyclerView bind the row,
        // because findViewHolderForAdapterPosition gives null for a position that has not been
        // laid out.
        list.scrollToPosition(n + 2);
        Rider.until(() -> list.findViewHolderForAdapterPosition(n + 2) != null);
        return list.findViewHolderForAdapterPosition(n + 2).itemView;
    }

    private Intent resume(View item) {
        tap(item);
        return shadowOf(main).getNextStartedActivity();
    }

    private static View find(View root, String text) {
        // Depth-first search in child order for the first TextView whose whole text equals the
        // string. It returns null when nothing matches, and also for a null root, since instanceof
        // is false for null.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static void tap(View view) {
        // performClick runs the listener at once; idling the main looper then runs whatever the
        // listener posted, such as starting an activity or showing a popup.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
