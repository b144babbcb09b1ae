package com.dalmelor.exchanges.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.common.utils.FileManager;
import com.dalmelor.exchanges.common.utils.Tools;
import com.dalmelor.exchanges.common.utils.download.ApkDownloadManager;
import com.dalmelor.exchanges.host.AppTest;
import com.dalmelor.exchanges.ui.activity.MainActivity;
import com.dalmelor.exchanges.ui.mine.MineAboutActivity;
import com.dalmelor.exchanges.ui.mine.MineQrCodeDownloadActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipFile;

import stubserver.MineRoutes;

/**
 * About: a newer release the stand-in publishes is offered by the version check, and taking
 * it downloads the package the stand-in serves (once storage is granted); the QR download page
 * shows its QR picture.
 */
public class AboutJobTest extends AppTest {

    @Test
    public void theCheckOffersTheNewerReleaseWhosePackageDownloadsAndTheQrPageShows() throws IOException {
        server.state().publishRelease(2, "Grid strategies on more pairs.", false,
                server.address() + MineRoutes.APK_PATH);
        app.launch().waitUntil(() -> app.current().findViewById(R.id.vp_recommen_viewpager) != null, 5000)
                .click("img_start_view")
                // The main screen keeps what the server lists, which the about screen reads first.
                .waitUntil(() -> app.current() instanceof MainActivity
                        && Tools.getJsonToList(app.current()) != null
                        && Tools.getJsonToList(app.current()).getVersioncode() == 2, 5000)
                .click("main_rb_mine").click("ll_about_layout");
        assertTrue(app.current() instanceof MineAboutActivity);
        // What is kept only marks the update; the check asks the server and offers it.
        assertEquals(View.VISIBLE, app.view("txv_update").getVisibility());
        app.click("ll_check_new_version")
                .waitUntil(() -> text("txv_content").equals("Grid strategies on more pairs."), 5000);

        // Taking it asks for the storage, which is granted: the package downloads.
        app.click("txv_update");
        ShadowActivity.PermissionsRequest asked = shadowOf(app.current()).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.current().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        File apk = new File(FileManager.getInstance().getUpdateApkWholePath());
        app.waitUntil(() -> apk.exists() && !ApkDownloadManager.getInstance().isDownloading(), 5000);
        try (ZipFile zip = new ZipFile(apk)) {
            String release = new String(zip.getInputStream(zip.getEntry("release.txt")).readAllBytes(),
                    StandardCharsets.UTF_8);
            assertTrue(release, release.startsWith("versionCode=2\n"));
        }
        assertTrue(app.current() instanceof MineAboutActivity);

        app.click("ll_scan_qr_code_download");
        assertTrue(app.current() instanceof MineQrCodeDownloadActivity);
        assertEquals(string(R.string.scan_qr_code_download_title), text("txv_title_content"));
        ImageView qr = app.view("img_download");
        assertEquals(R.mipmap.ic_share_download_pro, shadowOf(qr.getDrawable()).getCreatedFromResId());
    }
}
