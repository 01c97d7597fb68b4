/*
 * Checks the invitation links of the 我要邀请 screen and the two QR dialogs on the home tab. The links
 * are read by reflection from the Recomment fields paonanUrl and userUrl. They are compared with
 * link(), which builds them from the backend.port system property, so the expected host and port
 * are those of the backend. Rider 1006 stores its QRHref as an image path, and that rider still
 * gets links of the same form. The permission test builds Recomment by itself to check that a
 * denial does not lead to a second request. The QR test checks the image request's model URL,
 * where each link is URL-encoded as the text parameter.
 */
package com.selnolin.ShanDianPaoTui_Service.ui.personcenter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selnolin.ShanDianPaoTui_Service.MainActivity;
import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.Rider;
import com.selnolin.ShanDianPaoTui_Service.ui.login.LoginActivity;
import com.selnolin.ShanDianPaoTui_Service.utils.MyDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** The rider's invitation links, shared from 我要邀请, and the home tab's two QR dialogs. */
@RunWith(RobolectricTestRunner.class)
public class RecommentTest {

    @Before
    public void setUp() {
        Rider.backend();
    }

    @Test
    public void riderSharesTheInvitationLinksFromTheDrawer() {
        Recomment recomment = recomment(Rider.home());
        // The rider link has type=rider and the user link type=user, both with 1004, the default
        // rider's id.
        assertEquals(link("rider", "1004"), ReflectionHelpers.getField(recomment, "paonanUrl"));
        assertEquals(link("user", "1004"), ReflectionHelpers.getField(recomment, "userUrl"));
        // The share board lists four targets; clicking index 2, 微信, has to close the dialog.
        Rider.tap(recomment, R.id.btn_runman_recomment);
        ShadowAlertDialog board = shadowOf((AlertDialog) ShadowDialog.getLatestDialog());
        assertEquals("[QQ, QQ空间, 微信, 微信朋友圈]", Arrays.toString(board.getItems()));
        board.clickOnItem(2);
        Rider.until(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aQrImageInvitationIsDecodedToItsLink() {
        LoginActivity login = Rider.login("13800000005", Rider.PASSWORD);   // rider 1006: QRHref is an image path
        Rider.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        Recomment recomment = recomment(Rider.next(login, MainActivity.class));
        assertEquals(link("rider", "1006"), ReflectionHelpers.getField(recomment, "paonanUrl"));
        assertEquals(link("user", "1006"), ReflectionHelpers.getField(recomment, "userUrl"));
    }

    @Test
    public void aDeniedStoragePermissionIsNotAskedForAgainOnResume() {
        // setup() takes the activity through create, start and resume, and at that point it has
        // already asked for storage permission.
        ActivityController<Recomment> screen = Robolectric.buildActivity(Recomment.class).setup();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen.get()).getLastRequestedPermission();
        assertEquals("[android.permission.WRITE_EXTERNAL_STORAGE]", Arrays.toString(asked.requestedPermissions));
        screen.pause();   // the system's permission dialog covers the screen; the rider denies
        // Passes a denial for the requested permission as the rider's answer.
        screen.get().onRequestPermissionsResult(0, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        screen.resume();
        // assertSame shows that resuming made no new request: the last request is still the same
        // object.
        assertSame(asked, shadowOf(screen.get()).getLastRequestedPermission());
        Rider.settled();
    }

    @Test
    public void homeTabShowsTheRiderAndUserQrCodes() {
        // These fields are static and keep values across tests, so they are cleared to let the
        // wait below see only this run's values.
        MyDialog.imgUri = null;
        MyDialog.imgUri_User = null;
        MainActivity main = Rider.home();
        Rider.until(() -> MyDialog.imgUri != null && MyDialog.imgUri_User != null);   // Get_QRCode answered
        Rider.tap(main, R.id.btn_recommend_runman);
        // The rider dialog encodes the rider link and the user dialog the user link.
        qr("跑男推广二维码", link("rider", "1004"));
        Rider.tap(main, R.id.btn_recommend_user);
        qr("用户推广二维码", link("user", "1004"));
    }

    /** The QR dialog shows the title and loads the QR image of the link; 确定 closes it. */
    private static void qr(String title, String link) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) dialog.findViewById(R.id.dlg_title)).getText().toString());
        Object request = dialog.findViewById(R.id.dlg_qr_img).getTag();
        // The & in the link is encoded as %26, so id stays inside the text parameter and does not
        // become a separate parameter of the QR URL.
        assertEquals("http://qr.liantu.com/api.php?text=" + link.replace("&", "%26"), ReflectionHelpers.getField(request, "model"));
        dialog.findViewById(R.id.dlg_confirm).performClick();
        Rider.until(() -> !dialog.isShowing());
    }

    /** Drawer item 4 我要邀请; waits until both links are known. */
    private static Recomment recomment(MainActivity main) {
        // Drawer row 4 opens Recomment, which fills both URL fields only after its requests
        // return, so the helper waits until neither is null.
        Rider.until(() -> true);
        Rider.tap(main, R.id.img_person_main);
        ListView list = (ListView) main.findViewById(R.id.item_listview);
        list.performItemClick(list.getAdapter().getView(4, null, list), 4, 4);
        Recomment recomment = Rider.next(main, Recomment.class);
        Rider.until(() -> ReflectionHelpers.getField(recomment, "paonanUrl") != null
                && ReflectionHelpers.getField(recomment, "userUrl") != null);
        return recomment;
    }

    private static String link(String kind, String id) {
        return "http://127.0.0.1:" + System.getProperty("backend.port") + "/invite?type=" + kind + "&id=" + id;
    }
}
