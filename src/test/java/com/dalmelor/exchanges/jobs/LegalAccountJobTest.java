package com.dalmelor.exchanges.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.host.AppTest;
import com.dalmelor.exchanges.host.OtherUser;
import com.dalmelor.exchanges.ui.entrust.WaterRecordActivity;
import com.dalmelor.exchanges.ui.mine.legal.LegalTransferActivity;
import com.dalmelor.exchanges.ui.mine.legal.MineLegalActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The fiat (OTC) account lists its coins, free and held back, with their value, hides those
 * at zero, and moves a coin out to the spot account (more than it holds is refused). Nothing in
 * the code opens MineLegalActivity (the Mine tab's account cards lead to the wallet and the other
 * accounts, not here), so the test opens it directly, logged in.
 */
public class LegalAccountJobTest extends AppTest {

    private static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theFiatAccountListsItsCoinsAndMovesOneToTheSpotAccount() {
        OtherUser me = otherUser();
        me.call("/api/capital_transfer/wallet_legal", "symbol", "USDT", "amount", "100");
        me.call("/api/capital_transfer/wallet_legal", "symbol", "BTC", "amount", "0.02");
        logIn(me.phone, PASSWORD);
        app.start(intent(MineLegalActivity.class)).waitUntil(() -> app.row("xr_view", "ETH") != null, 5000);

        assertEquals("100", rowText(app.row("xr_view", "USDT"), R.id.txv_available));
        View btc = app.row("xr_view", "BTC");
        assertEquals("0.02", rowText(btc, R.id.txv_available));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.freeze, "0"), rowText(btc, R.id.txv_frozen));
        // Valued in CNY (7.10 a USDT at the stand-in) at the market's BTC price.
        double expected = 7.10 * (100 + 0.02 * Double.parseDouble(server.trade().price("huobi", "BTC", "USDT")));
        assertEquals(expected, Double.parseDouble(text("txv_money")), expected * 0.03);

        // Coins at zero hidden.
        app.click("ll_gone_layout");
        assertNull(app.row("xr_view", "ETH"));

        // 0.005 BTC out to the spot account on the first exchange; 0.03 is more than it holds.
        app.click("ll_transfer_layout");
        assertTrue(app.current() instanceof LegalTransferActivity);
        app.waitUntil(() -> text("txv_most_num").equals("Available: 0.02 BTC"), 5000);
        assertEquals("huobi", text("txv_in_exchange"));
        app.type("et_import_num", "0.03").click("txv_transfer");
        assertEquals(string(R.string.error_input_amount_overflow), toast());
        app.type("et_import_num", "0.005").click("txv_transfer")
                .waitUntil(() -> app.current() instanceof WaterRecordActivity, 5000);
        assertEquals(string(R.string.transfer_success), toast());
        assertEquals("0.015", server.wallet().legalBalance(me.phone, "BTC"));
        assertEquals("0.055", server.trade().balance(me.phone, "huobi", "BTC"));

        app.click("ll_back_layout").waitUntil(() -> app.current() instanceof MineLegalActivity
                && "0.015".equals(rowText(app.row("xr_view", "BTC"), R.id.txv_available)), 5000);
    }
}
