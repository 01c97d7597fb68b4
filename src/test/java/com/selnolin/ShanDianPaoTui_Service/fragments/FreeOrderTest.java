package com.selnolin.ShanDianPaoTui_Service.fragments;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnolin.ShanDianPaoTui_Service.MainActivity;
import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.Rider;
import com.selnolin.ShanDianPaoTui_Service.nohttp.WaitDialog;
import com.selnolin.ShanDianPaoTui_Service.ui.BPWorkActivity;
import com.selnolin.ShanDianPaoTui_Service.ui.KuaiCheOrder;
import com.selnolin.ShanDianPaoTui_Service.ui.MSQWorking;
import com.selnolin.ShanDianPaoTui_Service.ui.MSQWorkingTest;
import com.selnolin.ShanDianPaoTui_Service.ui.login.LoginActivity;
import com.selnolin.ShanDianPaoTui_Service.utils.HttpIp;
import com.selnolin.ShanDianPaoTui_Service.utils.MyDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** New orders (未抢订单): the list, its filter, refresh and paging, and grabbing one. */
@RunWith(RobolectricTestRunner.class)
public class FreeOrderTest {

    /**
     * open() sets these, and each call replaces them with the new home's views.
     */
    private MainActivity main;
    private RecyclerView list;

    @Before
    public void setUp() {
        Rider.backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void riderFiltersHelpOrdersGrabsOneAndStartsWork() {
        open(Rider.ACTIVE);
        // Eight open orders are seeded.
        assertEquals(8, count());
        filter("闪电帮");
        // The filter reloads from the backend, so wait for the count to drop.
        Rider.until(() -> count() == 1);
        String item = Rider.texts(item(0));
        assertTrue(item, item.contains("闪电帮") && item.contains("帮忙到营业厅办理宽带报装"));

        Dialog won = grab(0);
        // Rider 1004 now holds 2005 with Status "1".
        assertEquals("1004", backend.BackendServer.order("2005").get("PeiSongId"));
        assertEquals("1", backend.BackendServer.order("2005").get("Status"));
        // The title and the body both read 抢单成功.
        assertTrue(Rider.texts(won.getWindow().getDecorView()).startsWith("抢单成功\n抢单成功"));
        // The grabbed order leaves the list at once, without a refresh.
        assertEquals(0, count());
        Intent work = confirm(won);
        assertEquals(BPWorkActivity.class.getName(), work.getComponent().getClassName());
        assertEquals("2005", work.getStringExtra("orderID"));
        assertEquals("4", work.getStringExtra("orderType"));

        // The work screen's first step dials the customer, which needs CALL_PHONE.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        BPWorkActivity w = Rider.start(BPWorkActivity.class, work);
        MSQWorkingTest.at(w, "2005", "1", R.id.btn_index1);
        Rider.tap(w, R.id.btn_index1);   // the first step calls the customer
        MSQWorkingTest.dialed(w, "13900000005");
    }

    @Test
    public void buyAndTaxiOrdersOpenTheirOwnWorkScreens() {
        open(Rider.ACTIVE);
        Intent buy = confirm(grab(0));   // 2001 闪电买: the buyer is called at both ends
        assertEquals(MSQWorking.class.getName(), buy.getComponent().getClassName());
        assertEquals("2001", buy.getStringExtra("orderID"));
        assertEquals("0", buy.getStringExtra("orderType"));
        assertEquals("13900000001", buy.getStringExtra("QiTel"));
        assertEquals("13900000001", buy.getStringExtra("ZhongTel"));

        filter("闪电摩的");
        Rider.until(() -> count() == 1);
        Intent taxi = confirm(grab(0));
        assertEquals(KuaiCheOrder.class.getName(), taxi.getComponent().getClassName());
        assertEquals("2004", taxi.getStringExtra("orderID"));
    }

    @Test
    public void pullToRefreshAndLoadMoreFollowTheBackend() throws IOException {
        open(Rider.ACTIVE);
        // The grab goes to the backend directly, not through the app, so the list stays stale
        // until refreshed.
        otherRiderGrabs("2002");
        pull();
        // The refresh drops 2002, so 8 - 1 = 7.
        Rider.until(() -> count() == 7);
        assertFalse(Rider.texts(list).contains("郑州市二七区德化街步行街"));

        int dialogs = ShadowDialog.getShownDialogs().size();
        list.scrollBy(0, 100000);   // to the end: the next page is asked for (loading dialog) and is empty
        // A new dialog that has been shown and closed again marks the page request as done.
        Rider.until(() -> ShadowDialog.getShownDialogs().size() > dialogs && !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof WaitDialog);
        assertEquals(7, count());
        View empty = ((View) list.getParent()).findViewById(R.id.lay_total_empty);
        // An empty next page while items remain keeps the empty view hidden.
        assertEquals(View.GONE, empty.getVisibility());

        otherRiderGrabs("2004");
        filter("闪电摩的");
        // Once 2004 is taken, the taxi filter has no orders and the empty view shows.
        Rider.until(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, count());
    }

    @Test
    public void listScrolledWhileARefreshIsOutWaitsForIt() {
        open(Rider.ACTIVE);
        pull();
        list.scrollBy(0, 100000);   // before the reply has been handled
        // The scroll during the refresh must neither add nor drop items, so the count stays 8.
        Rider.until(() -> count() == 8);
    }

    @Test
    public void grabsThatCannotSucceedAreRefused() throws IOException {
        open(Rider.ACTIVE);
        otherRiderGrabs("2001");
        Dialog lost = grab(0);
        // The backend refuses because 2001 already belongs to 1007.
        assertTrue(Rider.texts(lost.getWindow().getDecorView()).startsWith("抢单失败\n手慢了，订单已被抢走"));
        tap(lost.findViewById(R.id.dlg_confirm));
        assertEquals("继续抢单", Rider.toast());
        // The failed grab left the holder unchanged.
        assertEquals("1007", backend.BackendServer.order("2001").get("PeiSongId"));

        open("13800000005");   // off duty
        // Wait until the home has stored the off-duty flag, so the tap checks this rider's state.
        Rider.until(() -> "0".equals(CurrentOrder_Fragment.MYOFF));
        tap(item(0).findViewById(R.id.btn_qiangdan));
        assertEquals("请先开工，再抢单", Rider.toast());

        open("13800000001");   // approved, training not attended
        Rider.until(() -> "1".equals(CurrentOrder_Fragment.MYSTATUS));
        tap(item(0).findViewById(R.id.btn_qiangdan));
        assertEquals("请等待工作人员与你联系,前往闪电培训课堂", Rider.toast());
        // Neither refused tap assigned an order, so 2002 still has no rider.
        assertEquals("", backend.BackendServer.order("2002").get("PeiSongId"));
    }

    /** Logs in and goes to the 未抢订单 tab by its title, once the list has loaded. */
    private void open(String phone) {
        LoginActivity login = Rider.login(phone, Rider.PASSWORD);
        Rider.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        main = Rider.next(login, MainActivity.class);
        list = (RecyclerView) main.findViewById(R.id.rec_weiqiang);
        // Waiting both before and after the tab switch keeps count() from reading an unfilled
        // list.
        Rider.until(() -> count() > 0);
        tap(find(main.findViewById(R.id.magic_title_main), "未抢订单"));
        Rider.until(() -> count() > 0);
    }

    private int count() {
        return list.getAdapter().getItemCount() - 2;   // after the pull-to-refresh header and spacer rows
    }

    private View item(int n) {
        // Position n+2 skips the two leading rows. The wait lasts until that row is laid out.
        Rider.until(() -> list.findViewHolderForAdapterPosition(n + 2) != null);
        return list.findViewHolderForAdapterPosition(n + 2).itemView;
    }

    private void filter(String type) {
        tap(main.findViewById(R.id.tv_shaixuan));
        tap(find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), type));
    }

    /** Taps 抢单 on the n-th order and returns the result dialog. */
    private Dialog grab(int n) {
        tap(item(n).findViewById(R.id.btn_qiangdan));
        Rider.until(() -> result() != null);
        return result();
    }

    private static Dialog result() {
        // Only a MyDialog that is showing counts, so the WaitDialog and earlier results are
        // skipped.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof MyDialog && d.isShowing()) return d;
        return null;
    }

    /** Confirms the grab result and returns the work screen the app opens. */
    private Intent confirm(Dialog dialog) {
        tap(dialog.findViewById(R.id.dlg_confirm));
        // peek waits without taking the intent, and get then takes it.
        Rider.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    /** The rider's finger drags the top of the list down and lets go. */
    private void pull() {
        long t = SystemClock.uptimeMillis();
        // These are three moves of 100 px downward from y=50 to y=350, with events 20 ms apart.
        int[] ys = {50, 150, 250, 350};
        // i runs up to ys.length, so the last pass sends ACTION_UP at the final y of 350.
        for (int i = 0; i <= ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, 100, ys[Math.min(i, ys.length - 1)], 0));
        }
    }

    /** Another rider on duty (1007) takes the order first. */
    private static void otherRiderGrabs(String orderId) throws IOException {
        // A plain GET to the base the app uses. Opening the stream sends the request, and close()
        // ends it.
        new URL(HttpIp.Public + "?action=Get_QiangOrder&PeiSongId=1007&OrderId=" + orderId).openStream().close();
    }

    private static View find(View root, String text) {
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
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
