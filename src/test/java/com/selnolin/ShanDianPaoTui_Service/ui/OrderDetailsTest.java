/*
 * Drives the order detail screens against the test backend. Each test opens a work screen for a
 * seeded order, taps its detail button and reads the fields the details screen fills in. Text
 * checks go through shows, which waits for a field to reach the expected value. The plain
 * assertions after it hold only once that first field has loaded. The send-order test also follows
 * the title-right button to OrderMap and checks both addresses together with their coordinates.
 */
package com.selnolin.ShanDianPaoTui_Service.ui;

import android.app.Activity;
import android.content.Intent;

import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.Rider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.selnolin.ShanDianPaoTui_Service.ui.MSQWorkingTest.text;
import static org.junit.Assert.assertEquals;

/** Order details opened from the work screens, and the order map. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsTest {

    @Before
    public void setUp() {
        // Each test calls Rider.backend() first, and the order IDs used below (3001 to 3005) must
        // exist in the backend it sets up.
        Rider.backend();
    }

    private static void shows(Activity a, int id, String expected) {
        // Passes Rider.until a check that the view's text equals expected, so a screen's first
        // field may fill in some time after the screen opens.
        Rider.until(() -> expected.equals(text(a, id)));
    }

    /** The details screen the work screen's 详情 button opens. */
    private static <A extends Activity> A details(Activity work, Class<A> cls) {
        // Taps the work screen's detail button and returns the started activity as cls, so callers
        // get the typed screen.
        Rider.tap(work, R.id.btn_detail_working);
        return Rider.next(work, cls);
    }

    @Test
    public void sendOrderDetailsWithMaskedPhonesAndItsMap() {
        SQOrderDatails d = details(MSQWorkingTest.open("3001"), SQOrderDatails.class);
        // Phones show only their first three and last four digits, with **** between them.
        shows(d, R.id.tv_sq_quhuotel, "139****0031");
        assertEquals("139****0032", text(d, R.id.tv_sq_shouhuotel));
        assertEquals("郑州市金水区文化路北环路口", text(d, R.id.tv_sq_quhuoaddress));
        assertEquals("订单地图", text(d, R.id.tv_base_right));
        Rider.tap(d, R.id.tv_base_right);
        OrderMap map = Rider.next(d, OrderMap.class);
        // The map shows each address followed by its coordinates in full-width parentheses.
        shows(map, R.id.tv_qiaddress_map, "郑州市金水区文化路北环路口（34.7993,113.6629）");
        assertEquals("郑州市高新区科学大道长椿路（34.8121,113.5566）", text(map, R.id.tv_zhongaddress_map));
    }

    @Test
    public void eachDetailsScreenShowsItsOrder() {
        OrderDatails buy = details(MSQWorkingTest.open("3002"), OrderDatails.class);
        shows(buy, R.id.tv_buy_gettel, "139****0033");
        assertEquals("郑州市中原区万达广场麦当劳", text(buy, R.id.tv_buy_buyaddress));

        // Help and queue orders (3003, 3004) open from BPWorkActivityTest's work screen, while
        // send and buy orders (3001, 3002) open from MSQWorkingTest's.
        BOrderDatails help = details(BPWorkActivityTest.open("3003"), BOrderDatails.class);
        shows(help, R.id.tv_bang_linkphone, "139****0034");
        assertEquals("帮忙去邮局寄挂号信", text(help, R.id.tv_bang_msg));
        assertEquals("45分钟", text(help, R.id.tv_bang_time));

        POrderDatails queue = details(BPWorkActivityTest.open("3004"), POrderDatails.class);
        shows(queue, R.id.tv_pai_msg, "郑州东站排队取火车票");
        assertEquals("120分钟", text(queue, R.id.tv_pai_bangtime));

        // The taxi screen is started directly with the orderID extra, with no work screen in
        // between, and its 详情 sits in the title bar.
        KuaiCheOrder taxi = Rider.start(KuaiCheOrder.class, new Intent().putExtra("orderID", "3005"));
        Rider.tap(taxi, R.id.tv_base_right);                       // its title-right 详情
        KuaiCheOrderDetail car = Rider.next(taxi, KuaiCheOrderDetail.class);
        shows(car, R.id.tv_car_caraddress, "郑州市金水区经八路省体育馆");
        assertEquals("郑州市二七区大学路郑州大学南校区", text(car, R.id.tv_car_getaddress));
    }
}
