package com.dalmelor.exchanges.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.host.OtherUser;
import com.dalmelor.exchanges.ui.mine.MineSafetyActivity;
import com.dalmelor.exchanges.ui.mine.SetGoogleAuthActivity;

import org.junit.Test;

import stubserver.MineRoutes;

/**
 * From the Mine tab's security entry, the Google authenticator is bound with the code the
 * authenticator app computes from the secret shown (a wrong code is refused), then unbound with
 * the SMS code the stand-in sends (a short or wrong code is refused); the repeat-trade
 * confirmation is turned off.
 */
public class GoogleAuthJobTest extends MineTabStart {

    @Test
    public void theAuthenticatorIsBoundWithItsCodeAndUnboundWithTheSmsCode() {
        OtherUser me = logInFromMineTab();
        app.click("ll_salety_layout");
        assertTrue(app.current() instanceof MineSafetyActivity);
        // The repeat-trade confirmation is on until turned off here.
        assertTrue(ShareprefUtils.getBoolean(app.current(), HttpAddress.DEAL_BUY_AGAIN, true));
        app.click("img_buy_again_on");
        assertFalse(ShareprefUtils.getBoolean(app.current(), HttpAddress.DEAL_BUY_AGAIN, true));

        assertEquals(string(R.string.status_open_not), text("tv_google_verifier_status"));
        app.click("ll_google_verifier");
        assertTrue(app.current() instanceof SetGoogleAuthActivity);
        app.waitUntil(() -> !text("tv_secret").isEmpty(), 5000);
        String secret = text("tv_secret");
        app.click("btn_next_step");
        // The six boxes send the code once the last is filled.
        String code = MineRoutes.totp(secret);
        app.type("et_google_code", String.format("%06d", (Integer.parseInt(code) + 1) % 1_000_000))
                .waitUntil(() -> toast().equals("Wrong Google verification code"), 5000);
        assertTrue(app.current() instanceof SetGoogleAuthActivity);
        app.type("et_google_code", MineRoutes.totp(secret))
                .waitUntil(() -> app.current() instanceof MineSafetyActivity, 5000);
        assertEquals(string(R.string.already_start_google_auth), toast());
        assertEquals(string(R.string.status_open_already), text("tv_google_verifier_status"));

        // Unbinding asks for the SMS code: fewer than six digits stay in the dialog, a wrong one
        // is refused by the stand-in.
        app.click("ll_google_verifier").type("et_sms", "12345").click("txv_ok");
        assertEquals(string(R.string.input_valid_code), toast());
        String before = server.lastSmsCode(me.phone);
        app.click("tv_send_sms")
                .waitUntil(() -> !server.lastSmsCode(me.phone).equals(before), 5000);
        String sms = server.lastSmsCode(me.phone);
        app.type("et_sms", sms.equals("000000") ? "111111" : "000000").click("txv_ok")
                .waitUntil(() -> toast().equals("Wrong or expired verification code"), 5000);
        assertEquals(string(R.string.status_open_already), text("tv_google_verifier_status"));

        app.click("ll_google_verifier").type("et_sms", sms).click("txv_ok")
                .waitUntil(() -> toast().equals(string(R.string.already_cancel_google_auth)), 5000);
        assertEquals(string(R.string.status_open_not), text("tv_google_verifier_status"));
        // Unbound at the stand-in too: binding starts again with a new secret.
        app.click("ll_google_verifier");
        assertTrue(app.current() instanceof SetGoogleAuthActivity);
        app.waitUntil(() -> !text("tv_secret").isEmpty(), 5000);
        assertFalse(text("tv_secret").equals(secret));
    }
}
