package com.dalmelor.exchanges.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.host.AppTest;
import com.dalmelor.exchanges.ui.mine.detail.kyc.KycModeActivity;
import com.dalmelor.exchanges.ui.mine.wallet.RecordDetailActivity;
import com.dalmelor.exchanges.ui.mine.wallet.RecordRechargeFragment;
import com.dalmelor.exchanges.ui.mine.wallet.RecordWithdrawDetailActivity;
import com.dalmelor.exchanges.ui.mine.wallet.RecordWithdrawFragment;
import com.dalmelor.exchanges.ui.mine.wallet.WalleRecordActivity;
import com.dalmelor.exchanges.ui.mine.wallet.WalletWithDrawActivity;
import com.dalmelor.exchanges.ui.mine.wallet.WithDrawAddAddsActivity;
import com.dalmelor.exchanges.ui.mine.wallet.WithDrawAddAddsListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Withdrawal addresses are added (one scanned from a picture of its QR code) and chosen, and
 * a withdrawal goes out with the SMS code the stand-in sends; an address without a note, an
 * amount above the balance, a withdrawal before the identity is verified (code 200214, the KYC
 * dialog) and a wrong code are refused.
 * The withdrawal shows as pending in the records and is cancelled there, which gives the
 * amount back; a cancelled one offers no cancel; the deposits list.
 */
public class WithdrawJobTest extends AppTest {

    private static final String COLD = "1BoatSLRHtKNngkdXEeobR76b53LETtpyT";
    private static final String HOT = "3J98t1WpEZ73CNmQviecrnyiWrnqRhWNLy";

    private String phone;

    /** Whether the text view with that id (on the screen or in its dialog) shows text. */
    private boolean shows(String idName, String text) {
        try {
            return text(idName).equals(text);
        } catch (AssertionError notShown) {
            return false;
        }
    }

    /** Taps "get code" and answers the code the stand-in then sends. */
    private String requestCode() {
        String before = server.lastSmsCode(phone);
        app.click("txv_code").waitUntil(() -> server.lastSmsCode(phone) != null
                && !server.lastSmsCode(phone).equals(before), 5000);
        return server.lastSmsCode(phone);
    }

    /** The withdrawal screen, once it shows the terms of BTC. */
    private void openWithdraw() {
        app.start(intent(WalletWithDrawActivity.class))
                .waitUntil(() -> text("txv_symbol_type").equals("BTC"), 5000);
    }

    @Test
    public void addressesAreAddedAndAWithdrawalGoesOutWithTheSmsCode() {
        phone = signUp();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        openWithdraw();
        assertEquals(string(R.string.withdraw_address_none), text("txv_add"));

        // The first address, scanned from a picture of its QR code (a payment request).
        app.click("ll_adds_layout");
        assertTrue(app.current() instanceof WithDrawAddAddsActivity);
        app.click("txv_ok");
        assertEquals(string(R.string.please_input_address_description), toast());
        app.type("et_remark", "Cold wallet")
                .click("img_code").click("txv_album")
                .pickFromSystemGallery(qrPicture("cold", "bitcoin:" + COLD + "?amount=0.01"));
        assertEquals(COLD, text("et_adds"));
        app.click("txv_ok")
                .waitUntil(() -> app.current() instanceof WalletWithDrawActivity, 5000)
                .waitUntil(() -> text("txv_add").equals("Cold wallet"), 5000);

        // A second one, typed in the address book; the first is chosen there.
        app.click("ll_adds_layout");
        assertTrue(app.current() instanceof WithDrawAddAddsListActivity);
        app.waitUntil(() -> app.row("xr_view", COLD) != null, 5000)
                .click("txv_add_adds")
                .type("et_remark", "Exchange")
                .type("et_adds", HOT).click("txv_ok")
                .waitUntil(() -> app.current() instanceof WithDrawAddAddsListActivity
                        && app.row("xr_view", HOT) != null, 5000);
        app.click(app.row("xr_view", COLD))
                .waitUntil(() -> app.current() instanceof WalletWithDrawActivity, 5000);
        assertEquals("Cold wallet", text("txv_add"));

        // More than the wallet holds (0.02 BTC).
        app.type("et_num", "0.03").type("et_code", "123456").click("txv_withdraw");
        assertEquals(string(R.string.error_withdraw_amount_overflow), toast());

        // Before the identity is verified: the stand-in answers 200214 and the screen asks for it.
        String code = requestCode();
        assertEquals(string(R.string.send_verify_code_success), toast());
        app.type("et_num", "0.01").type("et_code", code).click("txv_withdraw")
                .waitUntil(() -> shows("txv_content", string(R.string.not_real_name_authentication)), 5000);
        app.click("txv_ok");
        assertTrue(app.current() instanceof KycModeActivity);
        verifyIdentity();
        app.waitUntil(() -> app.current() instanceof WalletWithDrawActivity, 5000);

        // A wrong code is refused and nothing leaves the wallet.
        app.type("et_code", code.equals("000000") ? "111111" : "000000").click("txv_withdraw")
                .waitUntil(() -> toast().equals(string(R.string.withdraw_failed)), 5000);
        assertTrue(app.current() instanceof WalletWithDrawActivity);
        assertEquals("0.02", server.wallet().walletBalance(phone, "BTC"));

        app.type("et_code", code).click("txv_withdraw")
                .waitUntil(() -> app.current() instanceof WalleRecordActivity, 5000);
        assertEquals(string(R.string.withdraw_success), toast());
        assertEquals("0.01", server.wallet().walletBalance(phone, "BTC"));
        assertEquals("0.01", server.wallet().walletFrozen(phone, "BTC"));
        assertEquals(1, server.wallet().pendingWithdrawals(phone).size());
    }

    /** The row of a record list (grouped by month) that shows text, inside its month's group. */
    private View recordRow(RecyclerView months, String text) {
        View month = app.row(months, text);
        return month == null ? null : app.row((RecyclerView) month.findViewById(R.id.xr_view), text);
    }

    private static boolean dialogShown() {
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest != null && latest.isShowing();
    }

    @Test
    public void aPendingWithdrawalIsCancelledFromTheRecordsAndDepositsAreListed() {
        phone = signUp();
        server.wallet().deposit(phone, "BTC", "0.1");
        server.wallet().passKyc(phone);
        openWithdraw();
        app.click("ll_adds_layout")
                .type("et_remark", "Cold wallet").type("et_adds", COLD).click("txv_ok")
                .waitUntil(() -> app.current() instanceof WalletWithDrawActivity, 5000)
                .waitUntil(() -> text("txv_add").equals("Cold wallet"), 5000);
        app.type("et_num", "0.05").type("et_code", requestCode()).click("txv_withdraw")
                .waitUntil(() -> app.current() instanceof WalleRecordActivity, 5000);

        // Pending in the withdrawal records.
        RecyclerView withdrawals = app.fragment(RecordWithdrawFragment.class).getView().findViewById(R.id.xr_view);
        app.waitUntil(() -> recordRow(withdrawals, "0.05 BTC") != null, 5000);
        View pending = recordRow(withdrawals, "0.05 BTC");
        assertEquals(string(R.string.applying), ((TextView) pending.findViewById(R.id.txv_name)).getText().toString());
        app.click(pending);
        assertTrue(app.current() instanceof RecordWithdrawDetailActivity);
        assertEquals(string(R.string.applying), text("tv_status"));
        assertEquals(COLD, text("tv_recharge_adds"));
        assertEquals("0.0005 BTC", text("tv_fee"));

        // Cancelled after the confirmation: the amount is back and the record says so.
        app.click("ll_record_detail_status_layout");
        assertEquals(string(R.string.withdraw_del_content), text("txv_content"));
        app.click("txv_ok").waitUntil(() -> app.current() instanceof WalleRecordActivity, 5000);
        assertEquals(string(R.string.cancel_success), toast());
        assertEquals("0.12", server.wallet().walletBalance(phone, "BTC"));
        assertEquals("0", server.wallet().walletFrozen(phone, "BTC"));
        app.waitUntil(() -> recordRow(withdrawals, "Cancelled") != null, 5000);

        // A cancelled withdrawal offers no cancel.
        app.click(recordRow(withdrawals, "Cancelled"));
        assertEquals("Cancelled", text("tv_status"));
        app.click("ll_record_detail_status_layout");
        assertFalse(dialogShown());
        app.click("ll_back_layout");

        // The deposits: the new account's and the one that arrived, to the user's address.
        app.click("txv_record_recharge");
        RecyclerView deposits = app.fragment(RecordRechargeFragment.class).getView().findViewById(R.id.xr_view);
        app.waitUntil(() -> recordRow(deposits, "+0.1 BTC") != null, 5000);
        assertNotNull(recordRow(deposits, "+0.02 BTC"));
        app.click(recordRow(deposits, "+0.1 BTC"));
        assertTrue(app.current() instanceof RecordDetailActivity);
        assertEquals(server.wallet().depositAddress(phone, "BTC"), text("tv_recharge_adds"));
    }
}
