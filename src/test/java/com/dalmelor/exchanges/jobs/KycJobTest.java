package com.dalmelor.exchanges.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.host.AppTest;
import com.dalmelor.exchanges.ui.mine.detail.MineCenterInfoActivity;
import com.dalmelor.exchanges.ui.mine.detail.kyc.KycModeActivity;
import com.dalmelor.exchanges.ui.mine.detail.kyc.KycNricActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Both sides of an NRIC, picked from the gallery, are sent for review; the identity status
 * moves to "under review", where a second submission is refused, and to "verified" once the
 * stand-in's reviewer has passed them.
 */
public class KycJobTest extends AppTest {

    private static final long REVIEW_MILLIS = 2000;

    @Test
    public void nricPhotosAreSubmittedAndTheStatusMovesToReviewThenVerified() {
        server.trade().setKycReviewMillis(REVIEW_MILLIS);
        try {
            String phone = newPhone();
            register(phone, "Abc12345");
            logIn(phone, "Abc12345");
            openMineTab();
            app.click("ll_head_layout")
                    .waitUntil(() -> text("tv_identity_auth_status").equals(string(R.string.auth_go)), 5000)
                    .click("tv_identity_auth_status");
            assertTrue(app.current() instanceof KycModeActivity);
            app.click("iv_nric");
            assertTrue(app.current() instanceof KycNricActivity);

            // Submitting waits for both sides.
            app.click("rl_nric_front").click("photo_chose_pop_chose_tv")
                    .pickPicture(picture("nric-front", Color.CYAN))
                    .settle();
            // With only the front picked, commit must stay disabled.
            assertFalse(app.view("tv_commit").isEnabled());
            app.click("rl_nric_back").click("photo_chose_pop_chose_tv")
                    .pickPicture(picture("nric-back", Color.YELLOW))
                    .waitUntil(() -> app.view("tv_commit").isEnabled(), 5000);

            app.click("tv_commit");
            assertEquals(string(R.string.kyc_auth_tips), text("dialog_content"));
            // Deadline taken just before confirming, so it can fall slightly before the review
            // ends; the last wait for the verified status allows up to 5000 ms more.
            long reviewed = System.currentTimeMillis() + REVIEW_MILLIS;
            app.click("dialog_confirm")
                    .waitUntil(() -> app.current() instanceof MineCenterInfoActivity, 5000)
                    .waitUntil(() -> text("tv_identity_auth_status").equals(string(R.string.auditing)), 5000);

            // Under review: the status opens no second submission.
            app.click("tv_identity_auth_status");
            assertEquals(string(R.string.auditing), toast());
            assertTrue(app.current() instanceof MineCenterInfoActivity);

            // Timeout 2000 + 1000 = 3000 ms leaves a second past the deadline; leaving and
            // reopening the detail page makes it load the status again.
            app.waitUntil(() -> System.currentTimeMillis() > reviewed, REVIEW_MILLIS + 1000)
                    .click("ll_back_layout")
                    .click("ll_head_layout")
                    .waitUntil(() -> text("tv_identity_auth_status").equals(string(R.string.auth_yes)), 5000);
            assertEquals(View.VISIBLE, app.view("ll_user_name").getVisibility());
        } finally {
            server.trade().setKycReviewMillis(3000);
        }
    }

}
