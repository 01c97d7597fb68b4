/*
 * Checks the default rider's balance and withdrawals, and the amount rules on GetMoney when it is
 * started by itself. The first test reads the balance of 200.00, withdraws 50, sees 150.00 on the
 * server and finds the new entry at the top of the history. The second test enters an empty
 * amount, zero, and an amount over the balance, each refused with its toast, checks that a third
 * decimal is cut off, and confirms that the server data did not change. Helpers open drawer rows,
 * wait for loading dialogs and read a TextView's text.
 */
package com.selnolin.ShanDianPaoTui_Service.ui.personcenter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.selnolin.ShanDianPaoTui_Service.MainActivity;
import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.Rider;
import com.selnolin.ShanDianPaoTui_Service.nohttp.WaitDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rider's balance and withdrawals, from the drawer's 我的账户. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {

    @Before
    public void setUp() {
        Rider.backend();
    }

    @Test
    public void riderWithdrawsFromTheAccountAndFindsItInTheHistory() {
        MainActivity main = Rider.home();
        drawer(main, 0);
        MyAccount account = Rider.next(main, MyAccount.class);
        settle();
        // The balance field shows the amount with two decimals.
        assertEquals("200.00", text(account, R.id.tv_tx_money));
        Rider.settled();
        assertFalse(Rider.inUrl("pwd="));   // the balance's re-login sends the password in the body
        Rider.tap(account, R.id.ll_tx);
        GetMoney getMoney = Rider.next(account, GetMoney.class);
        settle();
        String shown = Rider.texts(getMoney.findViewById(R.id.activity_drawal));
        // The withdraw screen shows the bank and the card's last four digits after 尾号.
        assertTrue(shown, shown.contains("建设银行") && shown.contains("尾号4567"));
        Rider.type(getMoney, R.id.edit_money_drawal, "50");
        Rider.tap(getMoney, R.id.btn_getmoney_drawal);
        Rider.untilToast("提现申请已提交");
        // Submitting finishes GetMoney, and the server balance falls by the amount: 200.00 − 50 =
        // 150.00, stored as a two-decimal string.
        assertTrue(getMoney.isFinishing());
        assertEquals("150.00", rider().get("Money"));

        // The right button of MyAccount's title bar opens the withdrawal history.
        Rider.tap(account, R.id.tv_base_right);
        GetMoney_Detail detail = Rider.next(account, GetMoney_Detail.class);
        settle();
        RecyclerView rec = (RecyclerView) detail.findViewById(R.id.rec_tixian_detail);
        // The 4 rows are the 3 entries in TiXian that the second test counts, plus this new 50.00.
        assertEquals(2 + 4, rec.getAdapter().getItemCount());   // 2 header rows of the pull-to-load list
        String rows = Rider.texts(rec);
        assertTrue(rows, rows.contains("50.00") && rows.indexOf("50.00") < rows.indexOf("100.00"));   // newest first
    }

    @Test
    public void amountsThatAreEmptyZeroOrAboveTheBalanceAreRefused() {
        Rider.login(Rider.ACTIVE, Rider.PASSWORD);
        Rider.untilToast("登录成功");
        // Extras as MyAccount passes them: the bare card number and the bank name.
        Intent intent = new Intent().putExtra("bankNum", "6217000010001234567").putExtra("bangType", "建设银行");
        GetMoney getMoney = Rider.start(GetMoney.class, intent);   // as MyAccount opens it
        settle();
        assertFalse(getMoney.findViewById(R.id.btn_getmoney_drawal).isClickable());
        Rider.tap(getMoney, R.id.btn_getmoney_drawal);   // a disabled button's handler still guards it
        assertEquals("输入金额不能为空", Rider.toast());
        Rider.type(getMoney, R.id.edit_money_drawal, "1.234");
        // The field keeps at most two decimals, so typing 1.234 leaves 1.23.
        assertEquals("1.23", text(getMoney, R.id.edit_money_drawal));
        Rider.type(getMoney, R.id.edit_money_drawal, "0");
        Rider.tap(getMoney, R.id.btn_getmoney_drawal);
        assertEquals("输入金额不能为0元，请重新输入", Rider.toast());
        // 200.01 is one cent over the 200.00 balance.
        Rider.type(getMoney, R.id.edit_money_drawal, "200.01");
        Rider.tap(getMoney, R.id.btn_getmoney_drawal);
        assertEquals("账户余额不足", Rider.toast());
        // None of the refused amounts changes the server: the balance stays the same and TiXian
        // still holds 3 entries.
        assertEquals("200.00", rider().get("Money"));
        assertEquals(3, ((List<?>) rider().get("TiXian")).size());
    }

    private static Map<String, Object> rider() {
        return backend.BackendServer.rider(Rider.ACTIVE);
    }

    /** Opens the drawer with the person icon and taps its list item. */
    private static void drawer(MainActivity main, int position) {
        Rider.tap(main, R.id.img_person_main);
        ListView list = (ListView) main.findViewById(R.id.item_listview);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Waits until no loading dialog is up (all requests that show one have been answered). */
    private static void settle() {
        Rider.until(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof WaitDialog && d.isShowing()));
    }

    private static String text(android.app.Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }
}
