package com.dalmelor.exchanges.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.host.AppTest;
import com.dalmelor.exchanges.ui.mine.wallet.WithDrawAddAddsActivity;
import com.google.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The scanner, opened by the withdrawal-address screen once the camera is allowed, reads a QR
 * code from a picture of the album and hands its text back; a picture without a code is refused
 * and the scanner stays, and leaving it hands nothing back.
 */
public class ScanJobTest extends AppTest {

    @Test
    public void aQrPictureFromTheAlbumIsDecodedAndItsTextHandedBack() {
        String address = "0x52908400098527886E0F7030069857D2E4169EE7";
        app.start(intent(WithDrawAddAddsActivity.class).putExtra("symbol", "ETH"));

        // The camera refused when the screen asks for it: no scanner.
        app.click("img_code");
        ShadowActivity.PermissionsRequest asked = shadowOf(app.current()).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        app.current().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        app.settle();
        assertEquals(string(R.string.access_failed_and_open_manually), toast());
        assertTrue(app.current() instanceof WithDrawAddAddsActivity);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        // Left without a code: nothing comes back.
        app.click("img_code");
        long opened = System.currentTimeMillis();
        assertTrue(app.current() instanceof CaptureActivity);
        assertEquals(string(R.string.scanner_title), text("txv_title_content"));
        app.click("ll_back_layout");
        assertTrue(app.current() instanceof WithDrawAddAddsActivity);
        assertEquals("", text("et_adds"));

        // (A moment later, as a person does: the screen ignores opening the scanner again
        // within BaseActivity.INTERVAL, its guard against double taps.)
        app.waitUntil(() -> System.currentTimeMillis() - opened > BaseActivity.INTERVAL, 2000);

        // A picture without a code is refused; the scanner stays for another.
        app.click("img_code").click("txv_album").pickFromSystemGallery(picture("no-code", Color.LTGRAY));
        assertEquals(string(R.string.scanner_no_code_found), toast());
        assertTrue(app.current() instanceof CaptureActivity);

        app.click("txv_album").pickFromSystemGallery(qrPicture("eth-address", address));
        assertTrue(app.current() instanceof WithDrawAddAddsActivity);
        assertEquals(address, text("et_adds"));
    }
}
