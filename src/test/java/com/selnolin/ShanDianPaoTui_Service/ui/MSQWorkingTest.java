/*
 * Tests MSQWorking, the work screen for buy, send and take orders, and holds the static helpers
 * that BPWorkActivityTest and KuaiCheOrderTest import. field() reads the backend's order record,
 * open() turns that record into the Intent the pending list would send, and at() waits for a
 * status and the button states. dialed(), photo(), code() and finished() each check or act out one
 * rider action. The tests take order 3001 through every stage; check refused codes, a missing
 * photo and a cancelled order; and check the countdown when the server time answers late.
 */
package com.selnolin.ShanDianPaoTui_Service.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selnolin.ShanDianPaoTui_Service.MainActivity;
import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.Rider;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Working a buy/send/take order in MSQWorking. The static helpers are shared by the other work-screen tests. */
@RunWith(RobolectricTestRunner.class)
public class MSQWorkingTest {

    @Before
    public void setUp() {
        Rider.backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA);
    }

    static String field(String order, String key) {
        // String.valueOf turns a missing key into the text "null", so a check on an absent field
        // fails its comparison instead of throwing.
        return String.valueOf(BackendServer.order(order).get(key));
    }

    /** MSQWorking with the extras WaitOrder_Fragment puts for a pending order (Type 0 passes ZhongTel as QiTel). */
    static MSQWorking open(String id) {
        String type = field(id, "Type");
        // For order 3002 (Type 0), QiTel and ZhongTel carry the same ZhongTel number.
        Intent intent = new Intent().putExtra("orderID", id).putExtra("orderType", type)
                .putExtra("QiTel", field(id, type.equals("0") ? "ZhongTel" : "QITel")).putExtra("ZhongTel", field(id, "ZhongTel"));
        return Rider.start(MSQWorking.class, intent);
    }

    /** Waits until the replies in flight are handled, the backend has the order at status and the screen offers only the button next. */
    public static void at(Activity w, String id, String status, int next, int... others) {
        Rider.settled();                                    // a late reply from an earlier stage would undo the next one
        Rider.until(() -> {
            // If any of the other buttons can still be clicked, the screen has not caught up, and
            // the wait goes on.
            for (int o : others) if (w.findViewById(o).isClickable()) return false;
            // next == 0 skips the button check for a stage with no next button, such as status 7.
            return status.equals(field(id, "Status")) && (next == 0 || w.findViewById(next).isClickable());
        });
    }

    public static void dialed(Activity w, String phone) {
        // Reads and removes the screen's next started activity, which must be the call Intent.
        Intent call = shadowOf(w).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // getDataString gives the URI as text, for example tel:13900000031 for 3001's pickup
        // number.
        assertEquals("tel:" + phone, call.getDataString());
    }

    /** The rider confirms the photo prompt (MyDialog type 3) and the camera hands back a thumbnail (or none). */
    static void photo(Activity w, Bitmap thumbnail) {
        assertEquals("请拍照上传凭证", text(ShadowDialog.getLatestDialog(), R.id.dlg_message));
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_confirm).performClick();
        // The confirm starts the camera for a result, and the Intent found is answered as if the
        // camera had returned.
        ShadowActivity.IntentForResult camera = shadowOf(w).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The bitmap goes in the data extra, as the camera's thumbnail would; a null thumbnail
        // tests the no-photo path.
        shadowOf(w).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", thumbnail));
    }

    static Bitmap thumbnail() {
        // A blank 16 by 16 ARGB_8888 bitmap is the thumbnail handed back.
        return Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
    }

    /** Types the receiver's code into the open MyDialog type 6 and confirms; returns the dialog. */
    static Dialog code(String code) {
        // The latest dialog must be the code dialog, so this is called right after the tap that
        // opens it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dlg_input)).setText(code);
        dialog.findViewById(R.id.dlg_confirm).performClick();
        Rider.until(() -> true);
        return dialog;
    }

    /** Opens a work screen whose server time (sent on create) answers only after its order details (sent on resume). */
    static <A extends Activity> A timeLast(Supplier<A> open) {
        // The pool and the latch come from Rider; while the latch is closed, the requests sent by
        // open() wait in the pool's queue.
        ThreadPoolExecutor pool = Rider.workers();
        CountDownLatch gate = Rider.hold();
        A w = open.get();
        // The first queued task is the server-time request sent on create; it is taken off the
        // queue so it cannot run with the rest.
        Runnable time = pool.getQueue().poll();
        // Opening the latch and settling lets the order details sent on resume answer first; only
        // then is the time request run on its own and settled.
        gate.countDown();
        Rider.settled();
        pool.execute(time);
        Rider.settled();
        return w;
    }

    public static String text(Object in, int id) {
        // Accepts a Dialog or an Activity; any other object fails the cast to Activity, and a view
        // that is not a TextView fails its own cast.
        TextView view = in instanceof Dialog ? (TextView) ((Dialog) in).findViewById(id) : (TextView) ((Activity) in).findViewById(id);
        return view.getText().toString();
    }

    /** The finished popup shows the order's money; its button goes home. */
    static void finished(Activity w, String money) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup must still be showing; its money label is read before its button is clicked.
        assertTrue(popup.isShowing());
        assertEquals(money, ((TextView) popup.getContentView().findViewById(R.id.tv_money_dialogover)).getText().toString());
        popup.getContentView().findViewById(R.id.btn_dialogover).performClick();
        // The button starts MainActivity and finishes the work screen.
        assertEquals(MainActivity.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());
        assertTrue(w.isFinishing());
    }

    @Test
    public void sendOrderGoesThroughEveryStageToTheFinishedPopup() {
        // The rider record is taken before the order runs and read again at the end.
        Map<String, Object> rider = BackendServer.rider(Rider.ACTIVE);
        MSQWorking w = open("3001");
        at(w, "3001", "1", R.id.btn_index1, R.id.btn_index2, R.id.btn_index7);
        // The header shows 30 minutes at status 1 and 60 after pickup at status 4.
        Rider.until(() -> "30".equals(text(w, R.id.tv_alltime_head_working)));
        assertEquals("分钟内到达取货地点", text(w, R.id.tv_remind));
        // Characters 11 to 15 of YuSongDaTime make up the time shown after 预计.
        assertEquals("预计" + field("3001", "YuSongDaTime").substring(11, 16) + "送达", text(w, R.id.tv_yusongda));

        Rider.tap(w, R.id.btn_index1);
        dialed(w, "13900000031");
        at(w, "3001", "2", R.id.btn_index2, R.id.btn_index1);
        Rider.tap(w, R.id.btn_index2);
        at(w, "3001", "3", R.id.btn_index3, R.id.btn_index2);
        Rider.tap(w, R.id.btn_index3);
        photo(w, thumbnail());
        at(w, "3001", "10", R.id.btn_index4, R.id.btn_index3);
        // The uploaded photo's path is stored in the order's Image1 field.
        assertTrue(field("3001", "Image1").startsWith("/upload/order_3001"));
        Rider.tap(w, R.id.btn_index4);
        at(w, "3001", "4", R.id.btn_index5, R.id.btn_index4);
        Rider.until(() -> "60".equals(text(w, R.id.tv_alltime_head_working)));
        assertEquals("分钟内完成订单任务", text(w, R.id.tv_remind));
        Rider.tap(w, R.id.btn_index5);
        dialed(w, "13900000032");
        at(w, "3001", "5", R.id.btn_index6, R.id.btn_index5);
        Rider.tap(w, R.id.btn_index6);
        at(w, "3001", "6", R.id.btn_index7, R.id.btn_index6);
        Rider.tap(w, R.id.btn_index7);
        // 3001 is the correct code for order 3001, so the status reaches 7.
        code("3001");
        at(w, "3001", "7", 0, R.id.btn_index7);
        Rider.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        finished(w, "22.00");
        // Money reads 222.00 after the 22.00 shown in the popup.
        assertEquals("222.00", rider.get("Money"));
    }

    @Test
    public void codePhotoAndCancelledChecks() {
        MSQWorking w = open("3002");                       // Type 0 at stage 6: waiting for the receiver's code
        at(w, "3002", "6", R.id.btn_index7, R.id.btn_index6);
        Rider.tap(w, R.id.btn_index7);
        // An empty code shows a toast and the dialog stays open.
        Dialog dialog = code("");
        assertEquals("验证码不能为空", Rider.toast());
        assertTrue(dialog.isShowing());
        // A wrong code is refused by the backend with a toast, and the status stays at 6.
        code("1234");
        Rider.untilToast("验证码错误");
        assertEquals("6", field("3002", "Status"));

        w = open("3001");
        at(w, "3001", "1", R.id.btn_index1, R.id.btn_index2);
        Rider.tap(w, R.id.btn_index1);
        at(w, "3001", "2", R.id.btn_index2, R.id.btn_index1);
        Rider.tap(w, R.id.btn_index2);
        at(w, "3001", "3", R.id.btn_index3, R.id.btn_index2);
        Rider.tap(w, R.id.btn_index3);
        photo(w, null);                                     // the camera gave no thumbnail
        assertEquals("请上传拍照凭证", Rider.toast());
        // The refused photo leaves the order at status 3.
        assertEquals("3", field("3001", "Status"));

        w = open("3006");                                   // the customer cancelled
        // A cancelled order only shows a toast, and none of its stage buttons take clicks.
        Rider.untilToast("用户已取消订单！");
        for (int b : new int[]{R.id.btn_index1, R.id.btn_index3, R.id.btn_index7}) assertFalse(w.findViewById(b).isClickable());
    }

    @Test
    public void countdownKeepsToTheServerClockWhenTheTimeAnswersLast() {
        MSQWorking w = timeLast(() -> open("3001"));       // ends in 25 minutes
        // A prefix of 00:2 allows 20 to 29 minutes left.
        assertTrue(text(w, R.id.tv_currenttime_head_working), text(w, R.id.tv_currenttime_head_working).startsWith("00:2"));
    }
}
