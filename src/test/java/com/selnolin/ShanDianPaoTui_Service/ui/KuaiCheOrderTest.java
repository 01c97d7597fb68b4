/*
 * Drives KuaiCheOrder, the motorbike-taxi work screen, through order 3005 from its first stage to
 * completion. The test opens the screen with only the order id and checks that the addresses load
 * and that pull-to-refresh reloads them. It then taps the single status button once per stage,
 * matching the button's label and the backend's Status each time. The finish button, the
 * receiver's code, the final toast, the status and the rider's balance close the order.
 */
package com.selnolin.ShanDianPaoTui_Service.ui;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.Rider;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.selnolin.ShanDianPaoTui_Service.ui.MSQWorkingTest.field;
import static com.selnolin.ShanDianPaoTui_Service.ui.MSQWorkingTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Working a motorbike-taxi order in KuaiCheOrder. */
@RunWith(RobolectricTestRunner.class)
public class KuaiCheOrderTest {

    @Before
    public void setUp() {
        Rider.backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA);
    }

    private static void swipeDown(View view) {
        // All three events share one timestamp and x = 50, while y runs 10, 200, 400: a 390-pixel
        // downward drag, which SwipeRefreshLayout reads as a pull to refresh.
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_UP, 400}}) {
            // MotionEvent.obtain takes downTime, eventTime, action, x, y and metaState in that
            // order.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 50, e[1], 0));
        }
    }

    @Test
    public void taxiOrderIsDrivenToTheEnd() {
        KuaiCheOrder k = Rider.start(KuaiCheOrder.class, new Intent().putExtra("orderID", "3005"));   // as WaitOrder_Fragment opens it
        TextView next = (TextView) k.findViewById(R.id.tv_update_status1);
        Rider.until(() -> "前往上车点".equals(next.getText().toString()) && next.getVisibility() == View.VISIBLE);
        assertEquals("郑州市金水区经八路省体育馆", text(k, R.id.tv_kuai_qiaddress));
        assertEquals("郑州市二七区大学路郑州大学南校区", text(k, R.id.tv_kuai_zhongaddress));

        ((TextView) k.findViewById(R.id.tv_kuai_qiaddress)).setText("");
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) k.findViewById(R.id.rec_kuaiche);
        // The pickup address was blanked just before, so seeing it again proves the swipe fetched
        // it again.
        swipeDown(refresh);
        Rider.until(() -> !refresh.isRefreshing() && text(k, R.id.tv_kuai_qiaddress).equals("郑州市金水区经八路省体育馆"));

        Rider.tap(k, R.id.iv_dail);
        MSQWorkingTest.dialed(k, "13900000036");

        // Each pair is the label the status button must show and the Status the backend must reach
        // once it is tapped, so Status goes 2, 3, 10, 4, 5, 6.
        String[][] stages = {{"前往上车点", "2"}, {"到达上车点", "3"}, {"乘客上车拍照", "10"}, {"开始行程", "4"}, {"即将到达", "5"}, {"到达目的地", "6"}};
        for (String[] stage : stages) {
            // The label is matched before each tap, so a tap never lands on a button still showing
            // the previous stage.
            Rider.until(() -> stage[0].equals(next.getText().toString()));
            Rider.tap(k, R.id.tv_update_status1);
            // Only the 乘客上车拍照 stage asks for a photo before its status moves.
            if (stage[1].equals("10")) MSQWorkingTest.photo(k, MSQWorkingTest.thumbnail());
            Rider.until(() -> stage[1].equals(field("3005", "Status")));
        }
        TextView finish = (TextView) k.findViewById(R.id.tv_update_status2);
        // After stage 6 the status button is hidden and the separate finish button appears.
        Rider.until(() -> finish.getVisibility() == View.VISIBLE && next.getVisibility() == View.GONE);
        assertEquals("完成订单", finish.getText().toString());
        Rider.tap(k, R.id.tv_update_status2);
        MSQWorkingTest.code("3005");
        Rider.untilToast("订单已完成，本单金额11.00元");
        assertEquals("7", field("3005", "Status"));
        // The screen closes itself once the order is done, and Money reads 211.00 after the 11.00
        // in the toast.
        assertTrue(k.isFinishing());
        assertEquals("211.00", BackendServer.rider(Rider.ACTIVE).get("Money"));
    }
}
