package com.selnolin.ShanDianPaoTui_Service;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.selnolin.ShanDianPaoTui_Service.nohttp.CallServer;
import com.selnolin.ShanDianPaoTui_Service.ui.login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the backend stand-in, waiting for replies, and the rider's own steps. */
public final class Rider {

    /**
     * This rider has status "3" and ID 1004, the ID the grab test expects.
     */
    public static final String ACTIVE = "13800000003";
    /**
     * Every test logs in with this password.
     */
    public static final String PASSWORD = "123456";

    private Rider() {
    }

    /** Brings up the backend stand-in with its seeded state. */
    public static void backend() {
        // The server may keep running across tests, but its state is reset each time.
        backend.BackendServer.ensureRunning();
        backend.BackendServer.reset();
    }

    /** Runs the main looper until the condition holds (replies arrive on it), at most 10 s. */
    public static void until(BooleanSupplier condition) {
        // The deadline is fixed before the first pass, so a slow condition still fails after 10 s.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // The looper is idled first, so replies posted to it are handled before the condition
            // is read.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // The deadline is checked after the condition, so a condition that holds at the
            // deadline still passes.
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                // The short sleep gives worker threads time to finish requests between passes.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits until every request sent so far has been answered and its reply handled. */
    public static void settled() {
        ThreadPoolExecutor pool = workers();
        // A one-element array lets the lambda keep its count across passes.
        int[] quiet = {0};
        until(() -> {
            // Idle means no worker is running, nothing is queued and nothing is pending on the
            // looper.
            boolean idle = pool.getActiveCount() == 0 && pool.getQueue().isEmpty() && shadowOf(Looper.getMainLooper()).isIdle();
            quiet[0] = idle ? quiet[0] + 1 : 0;
            return quiet[0] == 2;   // twice in a row: a reply handled on the looper may have sent the next request
        });
    }

    /** Whether any /api request so far carried the text in its URL (the backend keeps the query strings). */
    public static boolean inUrl(String text) {
        return ((java.util.List<?>) backend.BackendServer.state("queries")).stream().anyMatch(q -> q.toString().contains(text));
    }

    /** The app's request workers (NoHttp's queue). */
    public static ThreadPoolExecutor workers() {
        // This reaches the executor by reflection through the field names requestQueue and
        // executor.
        return ReflectionHelpers.getField(ReflectionHelpers.getField(CallServer.getRequestInstance(), "requestQueue"), "executor");
    }

    /** Keeps the app's request workers busy until the latch is counted down (at most 10 s): what is sent meanwhile waits for its reply. */
    public static CountDownLatch hold() {
        ThreadPoolExecutor pool = workers();
        CountDownLatch latch = new CountDownLatch(1);
        // One blocking task is queued per possible worker, so no worker is left free for a
        // request.
        for (int i = 0; i < pool.getMaximumPoolSize(); i++) pool.execute(() -> {
            try {
                // The wait is timed, so a latch that is never counted down still frees the workers
                // after 10 s.
                latch.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // The flag is set again so the pool can see the interrupt.
                Thread.currentThread().interrupt();
            }
        });
        until(() -> pool.getActiveCount() == pool.getMaximumPoolSize());   // every worker held: what is sent next queues up
        return latch;
    }

    public static void untilToast(String text) {
        until(() -> text.equals(toast()));
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static <A extends Activity> A start(Class<A> cls, Intent intent) {
        // setClass only sets the target and leaves the action and extras in place.
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The activity that {@code from} started next, brought up as the system would. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A next(Activity from, Class<A> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        // A different target fails here rather than building the wrong activity.
        assertTrue("started " + intent.getComponent(), cls.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Logs in from the launcher as the rider typing phone and password; returns the login screen. */
    public static LoginActivity login(String phone, String password) {
        // ACTION_MAIN makes the start look like a launch from the launcher.
        LoginActivity login = start(LoginActivity.class, new Intent(Intent.ACTION_MAIN));
        type(login, R.id.edit_name_login, phone);
        type(login, R.id.edit_ps_login, password);
        tap(login, R.id.btn_enter_login);
        return login;
    }

    /** Logs the seeded active rider in and brings up the home screen. */
    public static MainActivity home() {
        LoginActivity login = login(ACTIVE, PASSWORD);
        // peek leaves the intent in place for next() to take.
        until(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = next(login, MainActivity.class);
        until(() -> true);
        return main;
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue("no view " + id, view != null);
        view.performClick();
        // Idling lets whatever the click posted run before the caller looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** All visible texts under the view, joined with newlines. */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        // Hidden subtrees add nothing, so text checks see only what is shown.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) sb.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), sb);
        }
    }
}
