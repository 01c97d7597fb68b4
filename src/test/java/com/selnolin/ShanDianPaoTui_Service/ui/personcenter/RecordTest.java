/*
 * Covers the honor board, the achievement screens and the credit score. Today_Work shows today's
 * or the cumulative totals depending on its WORK_TYPE extra, 0 or 1. From it, MyFinishOders lists
 * the finished orders with a type filter, and RunMileages lists mileage or earnings over a date
 * range. header() opens a screen from the drawer header, waits for its loading dialog and then one
 * second of main-looper time so the counting-up numbers reach their final values. rows() asserts
 * how many data rows a pull-to-load list holds. pick() sets a date in the date dialog and checks
 * either the warning toast or the text shown in the field.
 */
package com.selnolin.ShanDianPaoTui_Service.ui.personcenter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.selnolin.ShanDianPaoTui_Service.MainActivity;
import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.Rider;
import com.selnolin.ShanDianPaoTui_Service.nohttp.WaitDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Honor board, achievements (finished orders, mileage, earnings), credit score. */
@RunWith(RobolectricTestRunner.class)
public class RecordTest {

    @Before
    public void setUp() {
        Rider.backend();
    }

    @Test
    public void honorBoardShowsTheRidersRankOrdersAndTheRanking() {
        MainActivity main = Rider.home();
        Rider.tap(main, R.id.img_person_main);
        ListView list = (ListView) main.findViewById(R.id.item_listview);
        // Drawer row 2 opens the honor board, MyHonor2.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        MyHonor2 honor = Rider.next(main, MyHonor2.class);
        settle();
        String shown = Rider.texts(honor.getWindow().getDecorView());
        // The header shows the rider's phone, rank and order count; 150 matches the cumulative
        // order total checked later.
        assertTrue(shown, shown.contains("13800000003\n3名\n") && shown.contains("150个"));
        RecyclerView rec = (RecyclerView) honor.findViewById(R.id.rec_honor);
        // This count has no header rows added, unlike the pull-to-load lists that rows() checks.
        assertEquals(6, rec.getAdapter().getItemCount());
        assertTrue(Rider.texts(rec.getChildAt(0)), Rider.texts(rec.getChildAt(0)).contains("孙快跑\n工号：\n1007\n320"));
        // Row 3 begins with its rank, 4, then the rider's name.
        assertTrue(Rider.texts(rec.getChildAt(3)), Rider.texts(rec.getChildAt(3)).startsWith("4\n郑雷霆"));
    }

    @Test
    public void todaysAchievementsListTodaysFinishedOrdersByTypeAndTheirEarnings() {
        MainActivity main = Rider.home();
        Today_Work today = header(main, R.id.lay_todaywork_percenter);
        // Today's totals: 2 orders, 9.3 km and 33.00 yuan, and 33.00 is the sum of the two
        // earnings rows 15.00 + 18.00 checked below.
        assertEquals("今日成就\n\n完成订单(单)\n2\n奔跑里程(公里)\n9.3\n获取收益(元)\n33.00\n", Rider.texts(today.getWindow().getDecorView()));
        Rider.tap(today, R.id.lay_orders_tdwork);
        MyFinishOders orders = Rider.next(today, MyFinishOders.class);
        settle();
        String rows = rows(orders, R.id.rec_order, 2);
        assertTrue(rows, rows.contains("闪电送") && rows.contains("闪电买"));
        // The 闪电送 filter leaves its 1 order and hides the 闪电买 one.
        filter(orders, R.id.tv_send_popu);
        rows = rows(orders, R.id.rec_order, 1);
        assertTrue(rows, rows.contains("闪电送") && !rows.contains("闪电买"));
        // A type with no orders today gives 0 rows, the 暂无数据 toast and the empty view.
        filter(orders, R.id.tv_pai_popu);
        rows(orders, R.id.rec_order, 0);
        assertEquals("暂无数据", Rider.toast());
        assertEquals(View.VISIBLE, orders.findViewById(R.id.lay_total_empty).getVisibility());
        // Going back to a type that has rows hides the empty view again.
        filter(orders, R.id.tv_send_popu);
        rows(orders, R.id.rec_order, 1);
        assertEquals(View.GONE, orders.findViewById(R.id.lay_total_empty).getVisibility());

        Rider.tap(today, R.id.lay_money_tdwork);
        RunMileages earnings = Rider.next(today, RunMileages.class);
        settle();
        rows = rows(earnings, R.id.rec_LCAndCj, 2);
        assertTrue(rows, rows.contains("15.00元") && rows.contains("18.00元"));
    }

    @Test
    public void cumulativeMileageOverADateRangeTheRiderPicks() {
        MainActivity main = Rider.home();
        Today_Work all = header(main, R.id.lay_allwork_percenter);
        assertEquals("累计成就\n\n完成订单(单)\n150\n奔跑里程(公里)\n512.6\n获取收益(元)\n1200.00\n", Rider.texts(all.getWindow().getDecorView()));
        Rider.tap(all, R.id.lay_orders_tdwork);
        MyFinishOders orders = Rider.next(all, MyFinishOders.class);
        settle();
        rows(orders, R.id.rec_order, 5);

        Rider.tap(all, R.id.lay_distance_tdwork);
        RunMileages mileage = Rider.next(all, RunMileages.class);
        settle();
        // With the range today to today, the list shows the 2 orders finished today.
        rows(mileage, R.id.rec_LCAndCj, 2);   // today to today
        LocalDate today = LocalDate.now();
        // Start after end is refused, start equal to end is refused because the range must span at
        // least one day, and today minus 3 is accepted.
        pick(mileage, R.id.tv_start_time, today.plusDays(1), "起始日期选择须在结束日期之前~");
        pick(mileage, R.id.tv_start_time, today, "起始日期选择须比结束日期至少少一天~");
        pick(mileage, R.id.tv_start_time, today.minusDays(3), null);
        // With the start at today minus 3, an end of today minus 4 comes before the start and
        // today minus 3 equals it, so both are refused.
        pick(mileage, R.id.tv_end_time, today.minusDays(4), "结束日期选择须在起始日期之后~");
        pick(mileage, R.id.tv_end_time, today.minusDays(3), "结束日期选择须比起始日期至少多一天~");
        Rider.tap(mileage, R.id.tv_base_right);   // 刷新
        settle();
        // The range from today minus 3 to today gives 4 rows, 2 more than today alone, and one of
        // them dates from 17:03 three days ago with 5.3 km.
        String rows = rows(mileage, R.id.rec_LCAndCj, 4);
        assertTrue(rows, rows.contains(today.minusDays(3) + " 17:03:00\n里程：\n5.3"));
        // The start is moved to today minus 9 first; setting the end to today minus 4 while the
        // start was still today minus 3 would be refused as before the start.
        pick(mileage, R.id.tv_start_time, today.minusDays(9), null);
        pick(mileage, R.id.tv_end_time, today.minusDays(4), null);
        Rider.tap(mileage, R.id.tv_base_right);   // no order finished in those days
        settle();
        assertEquals("暂无数据", Rider.toast());
        rows = rows(mileage, R.id.rec_LCAndCj, 0);
        assertFalse(rows, rows.contains("里程"));
    }

    @Test
    public void personCentreOpensTheAchievementsAndTheCreditScore() {
        // PersonCenter is started by itself; its two achievement blocks open Today_Work with
        // WORK_TYPE 0 and 1.
        PersonCenter centre = Rider.start(PersonCenter.class, new Intent());
        Rider.tap(centre, R.id.lay_todaywork_percenter);
        assertEquals(0, Rider.next(centre, Today_Work.class).getIntent().getIntExtra("WORK_TYPE", -1));
        Rider.tap(centre, R.id.lay_allwork_percenter);
        assertEquals(1, Rider.next(centre, Today_Work.class).getIntent().getIntExtra("WORK_TYPE", -1));
        Rider.tap(centre, R.id.lay_credit_percenter);
        Rider.next(centre, Credit_Score.class);
        Rider.settled();
    }

    @Test
    public void creditScoreListsTheRecordsAndThePenaltyRulesTabLoadsItsText() {
        MainActivity main = Rider.home();
        Credit_Score credit = header(main, R.id.lay_credit_percenter);
        // Lets one second of looper time pass so the animated score can reach 98.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // the score counts up
        assertTrue(Rider.texts(credit.getWindow().getDecorView()).startsWith("信用积分\n98\n"));
        String rows = rows(credit, R.id.rec_xinyongDetail, 10);
        LocalDate today = LocalDate.now();
        assertTrue(rows, rows.contains("准时送达\n" + today + " 10:05:00\n+1\n") && rows.contains("超时送达\n" + today.minusDays(2) + " 12:40:00\n-2\n"));
        // The penalty-rules tab loads its text from the server, so the test waits for the loading
        // dialog before checking the WebView.
        Rider.tap(credit, R.id.lay_punish_credit);
        settle();
        WebView web = (WebView) credit.findViewById(R.id.web_chengjie);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("超时送达扣2分"));
    }

    /** Opens the drawer and taps a block of its header; returns the screen it opens. */
    private static <A extends Activity> A header(MainActivity main, int id) {
        // The class is chosen by id: only lay_credit_percenter gives Credit_Score, and every other
        // id is taken to open Today_Work.
        Rider.tap(main, R.id.img_person_main);
        Rider.tap(main, id);
        @SuppressWarnings("unchecked")
        Class<A> cls = (Class<A>) (id == R.id.lay_credit_percenter ? Credit_Score.class : Today_Work.class);
        A screen = Rider.next(main, cls);
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // numbers count up
        return screen;
    }

    /** The filter popup of 完成订单 (opened with 筛选), one type tapped. */
    private static void filter(MyFinishOders orders, int type) {
        Rider.tap(orders, R.id.tv_base_right);
        // The filter is the latest PopupWindow the application shadow recorded; the view with the
        // given id inside its content is clicked.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(type).performClick();
        settle();
    }

    /** Asserts the pull-to-load list holds n data rows (after its 2 header rows); returns their texts. */
    private static String rows(Activity screen, int id, int n) {
        RecyclerView rec = (RecyclerView) screen.findViewById(id);
        // The adapter counts the two header rows plus n data rows.
        assertEquals(2 + n, rec.getAdapter().getItemCount());
        return Rider.texts(rec);
    }

    /** Picks a date in the date dialog as the rider does (set it, OK); checks the warning, if any. */
    private static void pick(RunMileages screen, int id, LocalDate date, String warning) {
        Rider.tap(screen, id);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so getMonthValue() − 1 is passed: March, 3, becomes 2.
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Rider.until(() -> true);
        // Without a warning, the field must show the date in LocalDate's yyyy-MM-dd form.
        if (warning != null) assertEquals(warning, Rider.toast());
        else assertEquals(date.toString(), ((android.widget.TextView) screen.findViewById(id)).getText().toString());
    }

    private static void settle() {
        Rider.until(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof WaitDialog && d.isShowing()));
    }
}
