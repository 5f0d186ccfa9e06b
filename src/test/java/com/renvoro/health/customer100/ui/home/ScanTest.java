/*
 * Robolectric tests for QR scanning. A real QR picture is decoded from the album, and text is fed
 * straight into the scanner view. scanFromHome clicks the home scan icon, grants the camera and
 * vibrate permissions, and replays the permission callback by hand; it then returns the for-result
 * intent that starts ScanActivity. The device test opens ScanActivity with that intent and
 * delivers the album result to it. It waits for the scanner to finish, then hands the scanner's
 * result intent back to MainActivity, which shows the device dialog. The second test feeds text
 * through scan and checks how ScanActivity reacts to a foreign code and to a doctor code.
 */
package com.renvoro.health.customer100.ui.home;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import com.renvoro.health.customer100.AppTest;
import com.renvoro.health.customer100.MainActivity;
import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.home.activity.DoctorInfoAct;
import com.renvoro.health.customer100.ui.home.activity.PayDepositAct;
import com.renvoro.health.customer100.ui.home.activity.ScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import me.nereo.multi_image_selector.MultiImageSelector;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scan a QR code: a device (a picture of it from the album), a doctor. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest extends AppTest {
    /**
     * Both permissions are granted together and replayed together, matching the two results passed
     * to onRequestPermissionsResult.
     */
    private static final String[] CAMERA = {Manifest.permission.CAMERA, Manifest.permission.VIBRATE};

    /** The scan icon of the home tab; the camera permission is asked for and granted. Returns the scan screen's start. */
    static ShadowActivity.IntentForResult scanFromHome(MainActivity main) {
        click(main, R.id.home_iv_scan);
        // A permission request must have been made before it is granted.
        assertTrue(shadowOf(main).getLastRequestedPermission() != null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        // The callback is invoked directly with request code 1 and two results of 0, which is
        // PackageManager.PERMISSION_GRANTED.
        main.onRequestPermissionsResult(1, CAMERA, new int[]{0, 0});
        return shadowOf(main).getNextStartedActivityForResult();
    }

    /**
     * feedResult hands the text over as if the camera had decoded it, and the looper idle runs the
     * handling it posts.
     */
    static void scan(Activity scanner, String code) {
        ((ZXingView) scanner.findViewById(R.id.scan_view)).feedResult(code);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A PNG file of a QR code holding the text; its path. */
    static String qrPicture(String text) throws Exception {
        // ZXing encodes the text into a 200 by 200 module matrix the same size as the bitmap, so
        // each pixel maps to one matrix cell.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            // Set cells become black and the others white, so the bitmap is a plain two-tone QR
            // image.
            for (int y = 0; y < 200; y++) bitmap.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
        }
        // The file name is fixed, so each call overwrites the previous picture in the cache
        // directory.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the pixels.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // decodes the picture as a device does
    public void scanADeviceThenTakeItHome() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class, null);
        ShadowActivity.IntentForResult started = scanFromHome(main);
        assertEquals(ScanActivity.class.getName(), started.intent.getComponent().getClassName());
        ScanActivity scanner = open(ScanActivity.class, started.intent);
        // The right-hand button opens the album picker for result instead of the camera.
        click(scanner, R.id.right_layout);   // a picture from the album
        ShadowActivity.IntentForResult album = shadowOf(scanner).getNextStartedActivityForResult();
        // The picker's result holds one path under MultiImageSelector.EXTRA_RESULT, pointing to a
        // QR code of type 1 with an equipment id.
        shadowOf(scanner).receiveResult(album.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                MultiImageSelector.EXTRA_RESULT, new ArrayList<>(Collections.singletonList(qrPicture("{\"type\":\"1\",\"equipmentId\":\"E1001\"}")))));
        // The scanner decodes the picture and then finishes, setting its result intent.
        waitFor(scanner::isFinishing);

        // The scanner's result intent is passed back to MainActivity under the same for-result
        // intent that started it.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("飞思血压计", ((TextView) dialog.findViewById(R.id.device_info_name)).getText().toString());
        // Choosing to take the device home starts the deposit payment screen.
        dialog.findViewById(R.id.dialog_device_take_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pay = shadowOf(main).getNextStartedActivity();
        assertEquals(PayDepositAct.class.getName(), pay.getComponent().getClassName());
    }

    @Test
    public void scanADoctorOrABadCode() throws Exception {
        signIn();
        ScanActivity bad = open(ScanActivity.class, null);
        // Text that is not one of the app's JSON codes shows the 二维码错误 toast and closes the
        // scanner.
        scan(bad, "http://example.com/not-a-code-of-ours");
        assertEquals("二维码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(bad.isFinishing());

        ScanActivity scanner = open(ScanActivity.class, null);
        // A code of type 2 opens that doctor's profile, and the scanner then finishes.
        scan(scanner, "{\"type\":\"2\",\"doctorId\":\"103\"}");
        DoctorInfoAct info = next(scanner, DoctorInfoAct.class);
        waitFor(() -> "王芳".equals(((TextView) info.findViewById(R.id.doctor_info_tv_name)).getText().toString()));
        assertTrue(scanner.isFinishing());
    }
}
