/*
 * Drives the receiving-method settings screen end to end through the app driver. Each test
 * registers and logs in a new number, opens ReceivinSettingActivity directly, and links a method
 * by filling its form and confirming with an SMS code read back from the server. openSettings sets
 * the phone field that requestCode reads, so openSettings must run first in every test. After each
 * bind or change the test waits on the settings screen's status texts, because they may update
 * after that screen becomes current.
 */
package com.dalmelor.exchanges.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.TextView;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.host.AppTest;
import com.dalmelor.exchanges.ui.mine.legal.ReceivinAlipayActivity;
import com.dalmelor.exchanges.ui.mine.legal.ReceivinBankActivity;
import com.dalmelor.exchanges.ui.mine.legal.ReceivinSettingActivity;
import com.dalmelor.exchanges.ui.mine.legal.ReceivinWxpayActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The receiving methods (Alipay and WeChat Pay with their QR code, a bank card) are linked,
 * changed and, for the bank card, unlinked with the SMS code the stand-in sends; a wrong code and
 * a missing field are refused. The settings screen is opened directly: the app opens it only from
 * the OTC screens (an ad asking for a receiving method first, a merchant's ad form, an order), which
 * need a merchant's published ad that the Mine tab alone doesn't give.
 */
public class PaymentMethodsJobTest extends AppTest {

    /**
     * Set by openSettings and read by requestCode to look up the server's SMS codes, so it is null
     * until openSettings has run.
     */
    private String phone;

    /**
     * Registers and logs in with the same password literal, then starts the settings activity
     * straight from an intent.
     */
    private void openSettings() {
        phone = newPhone();
        register(phone, "Abc12345");
        logIn(phone, "Abc12345");
        app.start(intent(ReceivinSettingActivity.class));
    }

    /** Taps "get code" and answers the code the stand-in then sends. */
    private String requestCode() {
        // The code already on record for this number (null if none) is captured before the tap, so
        // the wait below only ends on a code this tap produced; without it, a second request in
        // the same test would return the earlier code at once.
        String before = server.lastSmsCode(phone);
        app.click("txv_code").waitUntil(() -> server.lastSmsCode(phone) != null
                && !server.lastSmsCode(phone).equals(before), 5000);
        // Reads the code again after the wait instead of reusing a captured value, so it returns
        // the newest code.
        return server.lastSmsCode(phone);
    }

    @Test
    public void alipayIsLinkedWithItsQrCodeThenChangedAndAWrongCodeIsRefused() {
        openSettings();
        app.click("ll_alipay_layot");
        assertTrue(app.current() instanceof ReceivinAlipayActivity);
        app.click("img_code").pickPicture(picture("alipay-qr", Color.BLUE))
                .type("et_user_name", "Tan Wei")
                .type("et_account", "tan.wei@example.com");
        String code = requestCode();

        // The wrong code is picked to differ from the real one: if the server sent 000000, 111111
        // is typed, otherwise 000000, so the refusal can never come from a typed code that is in
        // fact right.
        app.type("et_code", code.equals("000000") ? "111111" : "000000").click("txv_bind")
                .waitUntil(() -> toast().equals("Wrong or expired verification code"), 5000);
        // A refused bind keeps the user on the form with its fields filled, so the retry below
        // only retypes the code.
        assertTrue(app.current() instanceof ReceivinAlipayActivity);

        // Two waits are chained: first the return to the settings screen, then the account text,
        // since the status may refresh after the screen is current.
        app.type("et_code", code).click("txv_bind")
                .waitUntil(() -> app.current() instanceof ReceivinSettingActivity, 5000)
                .waitUntil(() -> text("txv_alipay_status1").equals("tan.wei@example.com"), 5000);
        assertEquals(string(R.string.bind_success), toast());
        // On this screen txv_alipay_status shows the holder's name and txv_alipay_status1 the
        // account.
        assertEquals("Tan Wei", text("txv_alipay_status"));

        // Changed: the screen opens with what is linked; the QR code stays as it was.
        app.click("ll_alipay_layot")
                .waitUntil(() -> text("et_account").equals("tan.wei@example.com"), 5000)
                .type("et_account", "wei.tan@example.com");
        // A fresh code is requested for the change; requestCode waits until the code on record
        // differs, so this is not the code used for the link.
        app.type("et_code", requestCode()).click("txv_bind")
                .waitUntil(() -> app.current() instanceof ReceivinSettingActivity, 5000)
                .waitUntil(() -> text("txv_alipay_status1").equals("wei.tan@example.com"), 5000);
        // A change reports modify_success rather than bind_success, showing the form took its edit
        // path.
        assertEquals(string(R.string.modify_success), toast());
    }

    @Test
    public void wechatPayIsLinkedThenChangedWithANewQrCodeAndAMissingNicknameIsRefused() {
        openSettings();
        app.click("ll_wx_layout");
        assertTrue(app.current() instanceof ReceivinWxpayActivity);
        // The nickname field et_user_name is left empty while the picture, account and a real code
        // are set, so the refusal below can only come from the missing nickname.
        app.click("img_code").pickPicture(picture("wechat-qr", Color.GREEN))
                .type("et_account", "tanwei88")
                .type("et_code", requestCode())
                .click("txv_bind");
        assertEquals(string(R.string.input_wechat_nickname), toast());
        assertTrue(app.current() instanceof ReceivinWxpayActivity);

        // Only the nickname is added; the code typed before stays in et_code and is used for this
        // bind.
        app.type("et_user_name", "Wei").click("txv_bind")
                .waitUntil(() -> app.current() instanceof ReceivinSettingActivity, 5000)
                .waitUntil(() -> text("txv_wx_status1").equals("tanwei88"), 5000);
        assertEquals(string(R.string.bind_success), toast());

        // Once linked, the picture is replaced by tapping ll_loading_info_layout, and the wait on
        // et_user_name lets the loaded values fill the form before it is edited.
        app.click("ll_wx_layout")
                .waitUntil(() -> text("et_user_name").equals("Wei"), 5000)
                .click("ll_loading_info_layout").pickPicture(picture("wechat-qr-2", Color.MAGENTA))
                .type("et_user_name", "Tan Wei");
        app.type("et_code", requestCode()).click("txv_bind")
                .waitUntil(() -> app.current() instanceof ReceivinSettingActivity, 5000)
                .waitUntil(() -> text("txv_wx_status").equals("Tan Wei"), 5000);
        assertEquals(string(R.string.modify_success), toast());
    }

    @Test
    public void bankCardIsLinkedChangedAndUnlinkedAndAMissingBranchIsRefused() {
        openSettings();
        app.click("ll_bank_layout");
        assertTrue(app.current() instanceof ReceivinBankActivity);
        // Every field but the branch name is filled, including a real code, so the refusal below
        // names the branch.
        app.type("et_user_name", "Tan Wei")
                .type("et_bank_number", "6222020200112233")
                .type("et_bank_name", "DBS Bank")
                .type("et_code", requestCode())
                .click("txv_bind");
        assertEquals(string(R.string.input_open_bank_branch), toast());
        assertTrue(app.current() instanceof ReceivinBankActivity);

        // Only the branch is added; the earlier code is still in et_code.
        app.type("et_branch_bank_name", "Raffles Place").click("txv_bind")
                .waitUntil(() -> app.current() instanceof ReceivinSettingActivity, 5000)
                .waitUntil(() -> text("txv_bank_status").equals("Tan Wei"), 5000);
        assertEquals(string(R.string.bind_success), toast());

        // The wait for the linked bank name keeps the loaded values from landing after the edit
        // and replacing it.
        app.click("ll_bank_layout")
                .waitUntil(() -> text("et_bank_name").equals("DBS Bank"), 5000)
                .type("et_bank_name", "OCBC Bank")
                .type("et_code", requestCode())
                .click("txv_bind")
                .waitUntil(() -> app.current() instanceof ReceivinSettingActivity, 5000);
        assertEquals(string(R.string.modify_success), toast());
        // The form is reopened to check the new bank name held, since the settings screen's bank
        // status shows the holder's name, which did not change.
        app.click("ll_bank_layout")
                .waitUntil(() -> text("et_bank_name").equals("OCBC Bank"), 5000);

        // Unlinked after the confirmation the screen asks for.
        app.click("txv_unbind");
        // Unlinking first shows a dialog whose txv_content holds unbind_bank_card_tips; txv_ok
        // confirms it.
        assertEquals(string(R.string.unbind_bank_card_tips), text("txv_content"));
        app.click("txv_ok")
                .waitUntil(() -> app.current() instanceof ReceivinSettingActivity, 5000)
                .waitUntil(() -> text("txv_bank_status").equals(string(R.string.status_bind_not)), 5000);
        assertEquals(string(R.string.unbind_success), toast());
    }
}
