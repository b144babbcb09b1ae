/*
 * Registers and logs in a new number, then checks that the personal info screen shows its phone,
 * the user id held by GlobalVariable, and the identity status. It replaces the avatar through the
 * picture chooser, reads the new icon URL from GlobalVariable and fetches it over HTTP from the
 * test server to show an image was stored. Leaving the gallery without a pick afterwards must keep
 * that URL.
 */
package com.dalmelor.exchanges.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.TextView;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.host.AppTest;
import com.dalmelor.exchanges.ui.mine.detail.MineCenterInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** The personal info shows, and a picture picked from the gallery becomes the avatar. */
public class ProfileJobTest extends AppTest {

    @Test
    public void personalInfoShowsAndAPickedPictureBecomesTheAvatar() throws IOException {
        String phone = newPhone();
        register(phone, "Abc12345");
        logIn(phone, "Abc12345");
        // The user id is read from the app's session state right after login, to compare with the
        // screen.
        String userId = GlobalVariable.getUserInfo().getInfo().getUserId();

        openMineTab();
        // The info screen fills asynchronously; the wait on the identity status guards the asserts
        // below.
        app.click("ll_head_layout")
                .waitUntil(() -> text("tv_identity_auth_status")
                        .equals(RuntimeEnvironment.getApplication().getString(R.string.auth_go)), 5000);
        assertEquals(phone, text("tv_user_account"));
        assertEquals(userId, text("tv_user_uid"));

        app.click("set_info_avatar_iv").click("photo_chose_pop_chose_tv")
                .pickPicture(picture("avatar", Color.RED))
                .waitUntil(() -> toast().equals(RuntimeEnvironment.getApplication()
                        .getString(R.string.personal_update_success_txt)), 5000);
        String avatar = GlobalVariable.getUserInfo().getInfo().getIconUrl();
        // The avatar must point into the server's upload path, not keep a local file path.
        assertTrue(avatar, avatar.startsWith(server.address() + "/files/uploads/"));
        HttpURLConnection picture = (HttpURLConnection) new URL(avatar).openConnection();
        try (InputStream in = picture.getInputStream()) {
            // The content type is read while the stream is open, and a non-empty body shows the
            // file itself was stored, not only its URL.
            assertEquals("image/jpeg", picture.getContentType());
            assertTrue(in.readAllBytes().length > 0);
        }

        // Leaving the gallery without a picture changes nothing.
        app.click("set_info_avatar_iv").click("photo_chose_pop_chose_tv").click("picture_right");
        assertTrue(app.current() instanceof MineCenterInfoActivity);
        assertEquals(avatar, GlobalVariable.getUserInfo().getInfo().getIconUrl());
    }

}
