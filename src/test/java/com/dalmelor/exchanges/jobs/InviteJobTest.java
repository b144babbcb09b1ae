package com.dalmelor.exchanges.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.activity.LoginV2Activity;
import com.dalmelor.exchanges.host.AppTest;
import com.dalmelor.exchanges.host.OtherUser;
import com.dalmelor.exchanges.ui.mine.face_invite.FaceInviteActivity;
import com.dalmelor.exchanges.ui.mine.face_invite.FaceInviteFriendListActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;

import java.net.URI;

/**
 * Invitations: the face-to-face invitation (asking a guest to log in first) shows the QR code
 * of the user's invitation link; a friend who scans it and registers on its page lists among the
 * invited friends, not yet verified.
 */
public class InviteJobTest extends AppTest {

    @Test
    public void aFriendWhoRegistersThroughTheQrCodeListsAmongTheInvited() throws NotFoundException {
        OtherUser me = otherUser();
        openMineTab().click("ll_invite_face_layout");
        assertTrue(app.current() instanceof LoginV2Activity);
        logIn(me.phone, PASSWORD);
        app.click("ll_invite_face_layout");
        assertTrue(app.current() instanceof FaceInviteActivity);
        app.waitUntil(() -> ((ImageView) app.view("iv_code")).getDrawable() != null, 5000);
        assertEquals("10 USDT", text("tv_reward"));

        // The friend's phone reads the code: the link of my invitation page.
        Bitmap qr = ((BitmapDrawable) ((ImageView) app.view("iv_code")).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String link = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals(server.address() + "/invite/" + me.id, link);

        // On that page the friend asks for the SMS code and registers.
        String friend = newPhone();
        standIn("/api/common/captcha/get", "countryCode", "65", "phone", friend, "type", "99");
        standIn(URI.create(link).getPath(), "countryCode", "65", "phone", friend, "password", PASSWORD,
                "captcha", server.lastSmsCode(friend));

        String masked = friend.substring(0, 3) + "****" + friend.substring(friend.length() - 4);
        app.click("tv_friends");
        assertTrue(app.current() instanceof FaceInviteFriendListActivity);
        app.waitUntil(() -> app.row("rv_friend", masked) != null, 5000);
        TextView status = app.row("rv_friend", masked).findViewById(R.id.tv_status);
        assertEquals(string(R.string.auth_no), status.getText().toString());
    }
}
