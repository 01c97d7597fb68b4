/*
 * Fills in the identity check screen the way a rider would: a head photo through album pick and
 * crop, a name, an ID number, and ID photos through the image selector and a faked system picker,
 * then submits. The first test submits for user 1005 and checks the record the server stores. The
 * second opens the screen with no userID, denies the camera, then walks through each local check
 * in order until the server refuses. head and photos feed activity results by hand with
 * receiveResult, in the order the screens would start them, and picture writes the JPEG files
 * those results point at.
 */
package com.selnolin.ShanDianPaoTui_Service.ui.login;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;
import com.selnolin.ShanDianPaoTui_Service.R;
import com.selnolin.ShanDianPaoTui_Service.Rider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import io.github.lijunguan.imgselector.ImageSelectorActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonIDCheckdTest {

    /**
     * An ID number the screen accepts; the second test first types one that differs only in its
     * last character, which the screen refuses.
     */
    private static final String ID = "11010519491231002X";

    @Before
    public void setUp() {
        Rider.backend();
    }

    @Test
    public void registeredRiderSubmitsHeadIdAndPhotosAndIsUnderReview() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PersonIDCheckd check = Rider.start(PersonIDCheckd.class, new Intent().putExtra("userID", "1005"));
        head(check);
        photos(check, 3);
        Rider.type(check, R.id.edit_name_idcheck, "张三");
        Rider.type(check, R.id.edit_idnum_idcheck, ID);
        Rider.tap(check, R.id.btn_submit_idcheck);
        Rider.untilToast("资料提交成功，请等待审核");
        assertEquals(LoginActivity.class.getName(), shadowOf(check).getNextStartedActivity().getComponent().getClassName());
        assertTrue(check.isFinishing());
        // Submitting for user 1005 changes the record of phone 13800000004 to Status 0, the status
        // LoginActivityTest greets as under review.
        Map<String, Object> rider = BackendServer.rider("13800000004");
        assertEquals("0", rider.get("Status"));
        assertEquals("张三", rider.get("Name"));
        assertEquals(ID, rider.get("IdCarNum"));
        assertEquals(3, ((List<?>) rider.get("IdImages")).size());
        // The images must not be sent in the URL.
        assertFalse(Rider.inUrl("Image1="));
    }

    /** Opened from Setting's lay_problem_set, which puts no userID: everything passes the app's checks, the server refuses. */
    @Test
    public void idCheckRefusesMissingHeadBadIdAndTooFewPhotos() throws IOException {
        ActivityController<PersonIDCheckd> c = Robolectric.buildActivity(PersonIDCheckd.class, new Intent()).setup();
        PersonIDCheckd check = c.get();
        // The permission requested during setup, kept to show that it is not requested again.
        Object asked = shadowOf(check).getLastRequestedPermission();
        // Answering the request as denied must show this toast.
        check.onRequestPermissionsResult(0, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请求权限被拒绝，请重新开启权限", Rider.toast());
        c.pause().resume();   // the permission dialog closing resumes the screen: it is not asked again
        // The last requested permission is still the same object, so resuming requested nothing
        // new.
        assertTrue(asked != null && asked == shadowOf(check).getLastRequestedPermission());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Rider.type(check, R.id.edit_name_idcheck, "张三");
        Rider.type(check, R.id.edit_idnum_idcheck, "110105194912310021");
        Rider.tap(check, R.id.btn_submit_idcheck);
        // Checks run in order: the head photo first, then the ID number, then the photos.
        assertEquals("请上传本人头像", Rider.toast());
        head(check);
        Rider.tap(check, R.id.btn_submit_idcheck);
        assertEquals("请输入有效身份证号码", Rider.toast());
        Rider.type(check, R.id.edit_idnum_idcheck, ID);
        Rider.tap(check, R.id.btn_submit_idcheck);
        assertEquals("请依次上3张传身份证明照片", Rider.toast());
        // Two photos are still too few, so the message stays the same.
        photos(check, 2);
        Rider.tap(check, R.id.btn_submit_idcheck);
        assertEquals("请依次上3张传身份证明照片", Rider.toast());
        // One more photo makes three, which passes the app's check.
        photos(check, 1);
        Rider.tap(check, R.id.btn_submit_idcheck);
        // The screen has no userID, so the server refuses and the screen stays open.
        Rider.untilToast("用户信息有误，请重新登录");
        assertTrue(!check.isFinishing());
    }

    /** Head photo: album pick, then the crop result with the 150×150 bitmap. */
    private static void head(PersonIDCheckd check) throws IOException {
        Rider.tap(check, R.id.lay_head_idcheck);
        // Picks the album entry in the dialog that the head tap opened.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从手机相册中选择");
        // The first answer goes to the album pick with the file's Uri, and the screen then starts
        // the crop, which the next call answers with the bitmap under data; the two calls must
        // stay in this order.
        shadowOf(check).receiveResult(shadowOf(check).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture(check, "album.jpg"))));
        shadowOf(check).receiveResult(shadowOf(check).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888)));
    }

    /** Taps the add-photo cell; the image selector asks the system picker, which answers with n content Uris. */
    private static void photos(PersonIDCheckd check, int n) throws IOException {
        RecyclerView grid = (RecyclerView) check.findViewById(R.id.recyclerView);
        Rider.until(() -> grid.getChildCount() > 0);
        // The last cell of the grid is the add-photo cell.
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.iv_item_apply_img).performClick();
        Intent select = shadowOf(check).getNextStartedActivity();
        // The selector the screen started is built from its intent, so it runs and starts the
        // system picker.
        ImageSelectorActivity selector = Robolectric.buildActivity(ImageSelectorActivity.class, select).setup().get();
        Intent picker = shadowOf(selector).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Every Uri serves the same JPEG bytes.
        byte[] jpeg = Files.readAllBytes(picture(check, "gallery.jpg").toPath());
        ClipData clip = null;
        for (int i = 0; i < n; i++) {
            // This is concatenation, not addition: with 2 grid cells, i = 0 and 1 give .../20 and
            // .../21, so the Uris differ between calls as the grid grows.
            Uri uri = Uri.parse("content://media/external/images/media/" + grid.getChildCount() + i);
            shadowOf(selector.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(jpeg));
            // The first Uri creates the ClipData with the image/jpeg type and later ones are added
            // as items; n must be at least 1, or clip stays null.
            if (clip == null) clip = new ClipData("images", new String[]{"image/jpeg"}, new ClipData.Item(uri));
            else clip.addItem(new ClipData.Item(uri));
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(selector).receiveResult(picker, Activity.RESULT_OK, picked);
        assertTrue(selector.isFinishing());
        // The selector's own result is handed back to the screen as the answer to its request.
        shadowOf(check).receiveResult(select, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        Rider.until(() -> true);
    }

    /**
     * Writes a 60×40 JPEG at quality 80 into the app's files dir, replacing any file of that name,
     * and returns that file.
     */
    private static File picture(Activity activity, String name) throws IOException {
        File file = new File(activity.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return file;
    }

    private static void tapText(View view, String text) {
        // Searches the view tree depth first and clicks every TextView whose text matches exactly,
        // without stopping at the first.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) view.performClick();
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) tapText(((ViewGroup) view).getChildAt(i), text);
        Rider.until(() -> true);
    }
}
