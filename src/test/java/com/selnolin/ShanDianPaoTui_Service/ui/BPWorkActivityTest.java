/*
 * Runs BPWorkActivity, the work screen for help and queue orders, through its stages against the
 * test backend, using the static helpers of MSQWorkingTest. open() builds the launch Intent from
 * the backend's own order record, at() waits for each status and button state, and tap, photo and
 * code act as the rider. One test takes order 3003 from status 1 to 7, another covers refused
 * codes and a missing photo, and the last delays the server-time reply to check the countdown.
 */
package com.selnolin.ShanDianPaoTui_Service.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;

import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.Rider;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.selnolin.ShanDianPaoTui_Service.ui.MSQWorkingTest.at;
import static com.selnolin.ShanDianPaoTui_Service.ui.MSQWorkingTest.code;
import static com.selnolin.ShanDianPaoTui_Service.ui.MSQWorkingTest.field;
import static com.selnolin.ShanDianPaoTui_Service.ui.MSQWorkingTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Working a help/queue order in BPWorkActivity. */
@RunWith(RobolectricTestRunner.class)
public class BPWorkActivityTest {

    @Before
    public void setUp() {
        Rider.backend();
        // Calling and the camera are granted, so the dial and photo steps can start their intents.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA);
    }

    /** BPWorkActivity with the extras WaitOrder_Fragment puts (DownOrderTel = the order's QITel). */
    static BPWorkActivity open(String id) {
        // orderType is copied from the order's Type field, which is 4 for 3003 as WaitOrderTest
        // shows.
        return Rider.start(BPWorkActivity.class, new Intent().putExtra("orderID", id)
                .putExtra("orderType", field(id, "Type")).putExtra("DownOrderTel", field(id, "QITel")));
    }

    @Test
    public void helpOrderGoesThroughItsStagesToTheFinishedPopup() {
        BPWorkActivity w = open("3003");
        // At status 1 only btn_index1 may take clicks; btn_index2 and btn_index4 must not.
        at(w, "3003", "1", R.id.btn_index1, R.id.btn_index2, R.id.btn_index4);
        assertEquals("分钟内到达目的地", text(w, R.id.tv_remind));
        Rider.tap(w, R.id.btn_index1);
        // The first button dials the number passed as DownOrderTel.
        MSQWorkingTest.dialed(w, "13900000034");
        at(w, "3003", "2", R.id.btn_index2, R.id.btn_index1);
        Rider.tap(w, R.id.btn_index2);
        at(w, "3003", "3", R.id.btn_index3, R.id.btn_index2);
        Rider.tap(w, R.id.btn_index3);
        // The photo step needs a thumbnail before the status moves on to 10.
        MSQWorkingTest.photo(w, MSQWorkingTest.thumbnail());
        at(w, "3003", "10", R.id.btn_index4, R.id.btn_index3);
        Rider.until(() -> "45".equals(text(w, R.id.tv_alltime_head_working)));   // the task's own 45 minutes
        assertEquals("你的任务时长为", text(w, R.id.tv_remind2));
        Rider.tap(w, R.id.btn_index4);
        // Code 3003 is accepted for order 3003 here, while codeAndPhotoChecks shows it refused for
        // 3004.
        code("3003");
        // next is 0 because a finished order has no next button; btn_index4 must then refuse
        // clicks.
        at(w, "3003", "7", 0, R.id.btn_index4);
        Rider.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        MSQWorkingTest.finished(w, "20.00");
        // The rider's Money reads 220.00 after the 20.00 shown in the popup.
        assertEquals("220.00", BackendServer.rider(Rider.ACTIVE).get("Money"));
    }

    @Test
    public void codeAndPhotoChecks() {
        BPWorkActivity w = open("3004");                   // queue order at stage 10: waiting for the code
        at(w, "3004", "10", R.id.btn_index4, R.id.btn_index3);
        Rider.tap(w, R.id.btn_index4);
        // An empty code is refused on the device: a toast shows and the dialog stays open for
        // another try.
        Dialog dialog = code("");
        assertEquals("验证码不能为空", Rider.toast());
        assertTrue(dialog.isShowing());
        code("3003");
        Rider.untilToast("验证码错误");
        // A wrong code leaves the order at status 10.
        assertEquals("10", field("3004", "Status"));

        w = open("3003");
        at(w, "3003", "1", R.id.btn_index1, R.id.btn_index2);
        Rider.tap(w, R.id.btn_index1);
        at(w, "3003", "2", R.id.btn_index2, R.id.btn_index1);
        Rider.tap(w, R.id.btn_index2);
        at(w, "3003", "3", R.id.btn_index3, R.id.btn_index2);
        Rider.tap(w, R.id.btn_index3);
        // The camera result carries no bitmap, so the step is refused and the status stays at 3.
        MSQWorkingTest.photo(w, null);
        assertEquals("请上传拍照凭证", Rider.toast());
        assertEquals("3", field("3003", "Status"));
    }

    @Test
    public void countdownKeepsToTheServerClockWhenTheTimeAnswersLast() {
        BPWorkActivity w = MSQWorkingTest.timeLast(() -> open("3003"));   // ends in 26 minutes
        // A prefix of 00:2 means 20 to 29 minutes are left, so the countdown follows the server's
        // clock even though its reply came last. The text is also the failure message.
        assertTrue(text(w, R.id.tv_currenttime_head_working), text(w, R.id.tv_currenttime_head_working).startsWith("00:2"));
    }
}
