package com.dalmelor.exchanges.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.host.AppTest;
import com.dalmelor.exchanges.host.OtherUser;
import com.dalmelor.exchanges.ui.activity.MainActivity;
import com.dalmelor.exchanges.ui.mine.ad.ApplyBusinessAdActivity;
import com.dalmelor.exchanges.ui.mine.ad.ApplyBusinessProtocolAdActivity;
import com.dalmelor.exchanges.ui.mine.ad.MineAdActivity;
import com.dalmelor.exchanges.ui.mine.coinAccount.RealSymbolListActivity;
import com.dalmelor.exchanges.ui.mine.wallet.MoneyRecordActivity;
import com.dalmelor.exchanges.ui.mine.wallet.MoneyTransferActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * An account applies to be an OTC merchant from the Mine tab; the deposit (200 USDT) is
 * taken from its fiat account, which first holds too little and is funded from the wallet on the
 * transfer screen the app offers, and still counts in the home tab's total assets; the application
 * is under review, then passed; in a region the service doesn't serve, the entry only says so.
 */
public class MerchantJobTest extends AppTest {

    @Test
    public void anAccountPaysTheDepositAndIsAMerchantOnceReviewed() throws InterruptedException {
        OtherUser me = otherUser();
        openMineTab();

        // A restricted region: the entry only says so (checked before the login).
        HttpAddress.isIpLimited = true;
        try {
            app.click("ll_send_ad_layout");
            assertEquals(string(R.string.limited_tip), toast());
            assertTrue(app.current() instanceof MainActivity);
        } finally {
            HttpAddress.isIpLimited = false;
        }

        app.click("ll_send_ad_layout");
        logIn(me.phone, PASSWORD);
        // Not a merchant yet: the app offers the application.
        app.click("ll_send_ad_layout").click("txv_ok");
        assertTrue(app.current() instanceof ApplyBusinessAdActivity);
        assertFalse(app.view("bt_apply").isEnabled());
        app.click("img_select").click("bt_apply");
        assertTrue(app.current() instanceof ApplyBusinessProtocolAdActivity);
        app.waitUntil(() -> text("txv_protocol_5").equals(
                RuntimeEnvironment.getApplication().getString(R.string.apply_protocol_5, "200", "USDT")), 5000);

        // The fiat account holds nothing yet: the app offers a transfer, and the account moves
        // 300 USDT from its wallet to the fiat account there.
        app.click("ll_select_layout").click("bt_apply")
                .waitUntil(() -> text("txv_content").equals(RuntimeEnvironment.getApplication()
                        .getString(R.string.legal_account_balance_insufficient, "USDT")), 5000)
                .click("txv_ok");
        assertTrue(app.current() instanceof MoneyTransferActivity);
        app.click("ll_select_account_layout")
                .click(app.row("xr_view", string(R.string.mine_legal)));
        assertEquals(string(R.string.mine_legal), text("txv_type_2"));
        app.click("ll_import_symbol_layout");
        assertTrue(app.current() instanceof RealSymbolListActivity);
        app.waitUntil(() -> app.row("xr_view", "USDT") != null, 5000)
                .click(app.row("xr_view", "USDT"))
                .waitUntil(() -> text("txv_most_num").contains("500 USDT"), 5000);
        app.type("et_import_num", "300").click("txv_transfer")
                .waitUntil(() -> app.current() instanceof MoneyRecordActivity, 5000);
        assertEquals(string(R.string.transfer_success), toast());
        assertEquals("300", server.wallet().legalBalance(me.phone, "USDT"));
        double total = totalUsd(me);
        app.click("ll_back_layout").click("txv_cancel");

        app.click("bt_apply").waitUntil(() -> app.current() instanceof MainActivity, 5000);
        assertEquals(string(R.string.commit_apply_success), toast());
        assertEquals("100", server.wallet().legalBalance(me.phone, "USDT"));
        // The deposit is held back, not spent: the total (in USD = USDT) moves by price drift only.
        assertEquals("the home total counts the deposit", total, totalUsd(me), 20);
        app.click("ll_send_ad_layout");
        assertEquals(string(R.string.in_approval), toast());
        assertTrue(app.current() instanceof MainActivity);

        // Passed by the stand-in's reviewer a few seconds later; the app learns it at the next login.
        long end = System.currentTimeMillis() + 10000;
        while (me.call("/api/user/info").getAsJsonObject().get("merchantStatus").getAsInt() != 1) {
            assertTrue("the application was passed", System.currentTimeMillis() < end);
            Thread.sleep(100);
        }
        app.click("img_setting").click("tv_logout");
        logIn(me.phone, PASSWORD);
        app.click("ll_send_ad_layout");
        assertTrue(app.current() instanceof MineAdActivity);
    }

    /** The home tab's total assets (/api/index/total_asset) in USD, at 1 USD a USDT. */
    private static double totalUsd(OtherUser user) {
        return user.call("/api/index/total_asset").getAsJsonObject().get("usdTotalPrice").getAsDouble();
    }
}
