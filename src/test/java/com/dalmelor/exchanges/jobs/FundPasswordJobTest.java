package com.dalmelor.exchanges.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.host.AppTest;
import com.dalmelor.exchanges.ui.mine.MineSafetyActivity;
import com.dalmelor.exchanges.ui.mine.password.MoneyPasswordActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The fund password is set (the two entries must match), then changed with the old one and
 * the SMS code the stand-in sends; a wrong code, differing new entries and, once changed, the old
 * password are refused.
 */
public class FundPasswordJobTest extends AppTest {

    private String phone;
    private long opened;

    /** Taps "get code" and answers the code the stand-in then sends. */
    private String requestCode() {
        String before = server.lastSmsCode(phone);
        app.click("txv_code").waitUntil(() -> server.lastSmsCode(phone) != null
                && !server.lastSmsCode(phone).equals(before), 5000);
        return server.lastSmsCode(phone);
    }

    @Test
    public void fundPasswordIsSetThenChangedWithTheSmsCode() {
        phone = newPhone();
        register(phone, "Abc12345");
        logIn(phone, "Abc12345");

        openMineTab().click("ll_salety_layout");
        assertTrue(app.current() instanceof MineSafetyActivity);
        openFundPassword();
        assertEquals(string(R.string.money_password_setting_title), text("txv_title_content"));
        app.type("et_password", "246810").type("et_password_confirm", "246811").click("txv_ok");
        assertEquals(string(R.string.error_password_different), toast());
        assertTrue(app.current() instanceof MoneyPasswordActivity);
        app.type("et_password_confirm", "246810").click("txv_ok")
                .waitUntil(() -> !(app.current() instanceof MoneyPasswordActivity), 5000);
        assertEquals(string(R.string.set_fund_password_success), toast());
        assertEquals(1, GlobalVariable.getUserInfo().getInfo().getAssetPasswordStatus());

        // Now the screen changes it.
        openFundPassword();
        assertEquals(string(R.string.money_password_update_title), text("txv_title_content"));
        String code = requestCode();
        app.type("et_old_password", "246810")
                .type("et_password", "135790")
                .type("et_password_confirm", "135791")
                .type("et_code", code)
                .click("txv_ok");
        assertEquals(string(R.string.error_password_different_2), toast());
        app.type("et_password_confirm", "135790")
                .type("et_code", code.equals("000000") ? "111111" : "000000").click("txv_ok")
                .waitUntil(() -> toast().equals("Wrong or expired verification code"), 5000);
        assertTrue(app.current() instanceof MoneyPasswordActivity);
        app.type("et_code", code).click("txv_ok")
                .waitUntil(() -> !(app.current() instanceof MoneyPasswordActivity), 5000);
        assertEquals(string(R.string.set_fund_password_success), toast());

        // The old password no longer passes.
        openFundPassword();
        app.type("et_code", requestCode())
                .type("et_old_password", "246810")
                .type("et_password", "975310")
                .type("et_password_confirm", "975310")
                .click("txv_ok")
                .waitUntil(() -> toast().equals("Wrong fund password"), 5000);
        assertTrue(app.current() instanceof MoneyPasswordActivity);
    }

    /**
     * Taps the fund password entry of the safety screen, at least a second after the last tap
     * (the screen ignores opening it again sooner, its guard against double taps).
     */
    private void openFundPassword() {
        app.waitUntil(() -> System.currentTimeMillis() - opened > BaseActivity.INTERVAL, 2000)
                .click("ll_fund_password");
        opened = System.currentTimeMillis();
        assertTrue(app.current() instanceof MoneyPasswordActivity);
    }
}
