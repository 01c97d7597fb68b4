/*
 * Drives the bank-card screens end to end under Robolectric against the backend that
 * Rider.backend() prepares before each test, and checks both what the screens show and the rider
 * record that BackendServer.rider returns. The first test starts as a rider with no card and goes
 * from the withdraw row on the account screen, through the add-card prompt, to the two binding
 * screens. The second test changes the default rider's existing card and then deletes it. The
 * third opens the second binding screen directly with a bad number to see the server refuse it.
 * Shared helpers open drawer items, pick a bank, wait for loading dialogs to close, and tap dialog
 * views by their text.
 */
package com.selnolin.ShanDianPaoTui_Service.ui.personcenter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.selnolin.ShanDianPaoTui_Service.MainActivity;
import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.Rider;
import com.selnolin.ShanDianPaoTui_Service.nohttp.WaitDialog;
import com.selnolin.ShanDianPaoTui_Service.ui.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rider's bank card, bound, changed and deleted (and the withdrawal's no-card branch). */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {

    /**
     * Phone of a rider who has no bank card at the start, so tapping withdraw brings up the
     * add-card prompt instead of GetMoney.
     */
    private static final String NO_CARD = "13800000005";   // rider 1006

    @Before
    public void setUp() {
        Rider.backend();
    }

    @Test
    public void riderWithoutCardIsOfferedOneAtWithdrawalAndBindsIt() {
        // Logs in as NO_CARD through the helper; the other tests use Rider.home() for the default
        // rider.
        MainActivity main = home(NO_CARD);
        drawer(main, 0);
        MyAccount account = Rider.next(main, MyAccount.class);
        // Waits for the account's loading dialog to close before tapping withdraw, so the tap acts
        // on the loaded account.
        settle();
        Rider.tap(account, R.id.ll_tx);
        assertTrue(Rider.texts(decor(ShadowDialog.getLatestDialog())).contains("暂无银行卡，是否添加？"));
        // Accepting the prompt finishes MyAccount and opens BankCard, as the next two lines check.
        click(ShadowDialog.getLatestDialog(), "确定");
        assertTrue(account.isFinishing());
        BankCard card = Rider.next(account, BankCard.class);
        settle();
        Rider.tap(card, R.id.ll_add_bankcard);

        BindBankCard01 one = Rider.next(card, BindBankCard01.class);
        assertFalse(one.findViewById(R.id.btn_next_bind01).isClickable());
        Rider.tap(one, R.id.btn_next_bind01);   // a disabled button's handler still guards it
        assertEquals("持卡人姓名不能为空", Rider.toast());
        Rider.type(one, R.id.edit_cardname_bind01, "周飞侠");
        Rider.tap(one, R.id.btn_next_bind01);
        assertEquals("卡号不能为空", Rider.toast());
        Rider.type(one, R.id.edit_cardnum_bind01, "6222020200112233445");
        // The field groups the digits in fours with dashes as they are typed: 19 digits give four
        // groups of four plus a last group of three, 445.
        assertEquals("6222-0202-0011-2233-445", ((TextView) one.findViewById(R.id.edit_cardnum_bind01)).getText().toString());
        Rider.tap(one, R.id.btn_next_bind01);

        BindBankCard02 two = Rider.next(one, BindBankCard02.class);
        // Index 3 of the bank list is 工商银行, which the stored BankType below confirms.
        bank(two, 3);
        Rider.type(two, R.id.edit_bankname_bind02, "郑州花园路支行");
        Rider.tap(two, R.id.btn_next_bind02);
        // The confirm dialog only appears after the server answers, so the test waits for its view
        // before clicking it.
        Rider.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_ikonw_dialogbank) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ikonw_dialogbank).performClick();
        // The stored number has no dashes, so the dashes typed into the field are removed before
        // sending.
        assertEquals("{BankNum=6222020200112233445, BankType=工商银行, BankKaiHu=郑州花园路支行, Name=周飞侠}",
                backend.BackendServer.rider(NO_CARD).get("Bank").toString());
        BankCard bound = Rider.next(two, BankCard.class);
        settle();
        String shown = Rider.texts(bound.findViewById(R.id.activity_bank_card));
        // The bound-card screen shows the bank and the last four digits of the new number.
        assertTrue(shown, shown.contains("工商银行") && shown.contains("3445"));
    }

    @Test
    public void riderChangesTheCardThenDeletesIt() {
        // The default rider already has a 建设银行 card, which this screen shows on opening.
        MainActivity main = Rider.home();
        drawer(main, 1);
        BankCard card = Rider.next(main, BankCard.class);
        settle();
        String shown = Rider.texts(card.findViewById(R.id.activity_bank_card));
        assertTrue(shown, shown.contains("建设银行") && shown.contains("郑州金水路支行") && shown.contains("4567"));
        // The title bar's right button opens a dialog that offers 更换银行卡 and 删除.
        Rider.tap(card, R.id.tv_base_right);
        click(ShadowDialog.getLatestDialog(), "更换银行卡");
        BindBankCard01 one = Rider.next(card, BindBankCard01.class);
        // Changing the card fills in the old number, formatted with dashes.
        assertEquals("6217-0000-1000-1234-567", ((TextView) one.findViewById(R.id.edit_cardnum_bind01)).getText().toString());
        Rider.type(one, R.id.edit_cardnum_bind01, "6228480010002223334");
        Rider.tap(one, R.id.btn_next_bind01);
        BindBankCard02 two = Rider.next(one, BindBankCard02.class);
        // The second screen keeps the old bank until another is picked; index 4 then selects 农业银行.
        assertEquals("建设银行", ((TextView) two.findViewById(R.id.tv_cardtype_bind02)).getText().toString());
        bank(two, 4);
        // The branch field is left untouched, so the stored record keeps the old branch and the
        // holder's name.
        Rider.tap(two, R.id.btn_next_bind02);
        Rider.untilToast("更换成功");
        Map<?, ?> bank = (Map<?, ?>) rider().get("Bank");
        assertEquals("6228480010002223334 农业银行 郑州金水路支行 李闪电",
                bank.get("BankNum") + " " + bank.get("BankType") + " " + bank.get("BankKaiHu") + " " + bank.get("Name"));

        BankCard changed = Rider.next(two, BankCard.class);
        settle();
        Rider.tap(changed, R.id.tv_base_right);
        click(ShadowDialog.getLatestDialog(), "删除");
        Rider.untilToast("删除成功");
        // Waits after the toast so the card screen can reload before its views are checked.
        settle();
        assertNull(rider().get("Bank"));
        // Once the card is deleted, the record has no Bank entry, and the screen hides the card
        // view and shows the add row again.
        assertEquals(View.VISIBLE, changed.findViewById(R.id.ll_add_bankcard).getVisibility());
        assertEquals(View.GONE, changed.findViewById(R.id.activity_bank_card).getVisibility());
    }

    @Test
    public void serverRefusesAnInvalidCardNumber() {
        // The login gives BindBankCard02 the session it needs when it is started directly.
        Rider.login(NO_CARD, Rider.PASSWORD);
        Rider.untilToast("登录成功");
        // A four-digit card number, which the server refuses.
        Intent intent = new Intent().putExtra("flag", "0").putExtra("STR_NAME", "周飞侠").putExtra("STR_NUMS", "1234");
        BindBankCard02 two = Rider.start(BindBankCard02.class, intent);   // as BindBankCard01 opens it
        bank(two, 0);
        Rider.type(two, R.id.edit_bankname_bind02, "郑州花园路支行");
        Rider.tap(two, R.id.btn_next_bind02);
        Rider.untilToast("银行卡号有误");
        // After the refusal the screen stays open and nothing is stored for the rider.
        assertFalse(two.isFinishing());
        assertNull(backend.BackendServer.rider(NO_CARD).get("Bank"));
    }

    private static Map<String, Object> rider() {
        // Record of the default rider that Rider.home() logs in.
        return backend.BackendServer.rider(Rider.ACTIVE);
    }

    /** Picks a bank from the bank-type list (建设/交通/招商/工商/农业银行). */
    private static void bank(BindBankCard02 two, int index) {
        // Tapping the bank field opens an AlertDialog list, and clickOnItem picks an entry by its
        // position.
        Rider.tap(two, R.id.tv_cardtype_bind02);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(index);
        Rider.until(() -> true);
    }

    /**
     * Logs in with the shared password and waits until login has started its next activity before
     * taking MainActivity from it.
     */
    private static MainActivity home(String phone) {
        LoginActivity login = Rider.login(phone, Rider.PASSWORD);
        Rider.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = Rider.next(login, MainActivity.class);
        Rider.until(() -> true);
        return main;
    }

    /**
     * Opens the drawer and clicks a list row, passing a row view built by the adapter as the
     * clicked view and the position as both position and id.
     */
    private static void drawer(MainActivity main, int position) {
        Rider.tap(main, R.id.img_person_main);
        ListView list = (ListView) main.findViewById(R.id.item_listview);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static void settle() {
        // Waits until no shown dialog is a WaitDialog that is still showing.
        Rider.until(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof WaitDialog && d.isShowing()));
    }

    private static View decor(Dialog dialog) {
        // The window's decor view is the root of the dialog, so every text in the dialog can be
        // searched from it.
        return dialog.getWindow().getDecorView();
    }

    /** Taps the view showing the text in the dialog. */
    private static void click(Dialog dialog, String text) {
        View view = find(decor(dialog), text);
        // Fails with "no" plus the text when no view in the dialog matches.
        assertTrue("no " + text, view != null);
        view.performClick();
        Rider.until(() -> true);
    }

    /**
     * Depth-first search that returns the first TextView, including Button subclasses, whose text
     * equals the given string exactly; a view that does not match and is not a group returns null.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
