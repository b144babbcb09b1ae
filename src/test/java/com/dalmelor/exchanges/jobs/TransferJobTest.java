package com.dalmelor.exchanges.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.host.AppTest;
import com.dalmelor.exchanges.ui.entrust.WaterRecordActivity;
import com.dalmelor.exchanges.ui.mine.coinAccount.MineCoinAccountActivity;
import com.dalmelor.exchanges.ui.mine.coinAccount.RealSymbolListActivity;
import com.dalmelor.exchanges.ui.mine.wallet.MineMoneyActivity;
import com.dalmelor.exchanges.ui.mine.wallet.MoneyFiltrateActivity;
import com.dalmelor.exchanges.ui.mine.wallet.MoneyRecordActivity;
import com.dalmelor.exchanges.ui.mine.wallet.MoneyRecordSelectActivity;
import com.dalmelor.exchanges.ui.mine.wallet.MoneyTransferActivity;

import org.junit.Test;

/**
 * The wallet's change history, filtered by coin and by kind of change; a coin without
 * changes shows the empty view.
 * An amount moves from the wallet to the exchange account; nothing and more than the wallet
 * holds are refused; an amount moves from one exchange's account to another's.
 */
public class TransferJobTest extends AppTest {

    /**
     * Picks the row showing text in MoneyRecordSelectActivity, once it lists it. A person takes a
     * moment to choose, which the filter screen relies on: it ignores opening the same chooser
     * again within BaseActivity.INTERVAL of the last time (its guard against double taps).
     */
    private void pick(String text) {
        assertTrue(app.current() instanceof MoneyRecordSelectActivity);
        long opened = System.currentTimeMillis();
        app.waitUntil(() -> app.row("xr_view", text) != null
                        && System.currentTimeMillis() - opened > BaseActivity.INTERVAL, 5000)
                .click(app.row("xr_view", text));
    }

    @Test
    public void changeHistoryIsFilteredByCoinAndKind() {
        signUp();
        app.start(intent(MineMoneyActivity.class)).click("ll_money_record_layout");
        assertTrue(app.current() instanceof MoneyRecordActivity);
        // A new account: its three starting deposits.
        app.waitUntil(() -> app.row("xr_view", "+0.5 ETH") != null, 5000);
        assertNotNull(app.row("xr_view", "+500 USDT"));
        assertNotNull(app.row("xr_view", "+0.02 BTC"));
        View eth = app.row("xr_view", "+0.5 ETH");
        assertEquals("Deposit", ((TextView) eth.findViewById(R.id.txv_type_name)).getText().toString());

        // A coin without changes: the empty view.
        app.click("txv_filtrate");
        assertTrue(app.current() instanceof MoneyFiltrateActivity);
        app.click("ll_symbol_layout");
        pick("LTC");
        assertEquals("LTC", text("txv_symbol_name"));
        app.click("txv_ok").waitUntil(() -> app.view("rl_no_empty").isShown(), 5000);

        // One coin, deposits only; the filter screen opens with what was chosen.
        app.click("txv_filtrate");
        assertEquals("LTC", text("txv_symbol_name"));
        app.click("ll_symbol_layout");
        pick("ETH");
        app.click("ll_type_layout");
        pick("Deposit");
        assertEquals("Deposit", text("txv_type_name"));
        app.click("txv_ok").waitUntil(() -> app.row("xr_view", "+0.02 BTC") == null, 5000);
        assertNotNull(app.row("xr_view", "+0.5 ETH"));
        assertNull(app.row("xr_view", "+500 USDT"));

        // Withdrawals of ETH: none.
        app.click("txv_filtrate").click("ll_type_layout");
        pick("Withdrawal");
        app.click("txv_ok").waitUntil(() -> app.view("rl_no_empty").isShown(), 5000);
    }

    @Test
    public void anAmountMovesFromTheWalletToTheExchangeAccount() {
        String phone = signUp();
        app.start(intent(MineMoneyActivity.class)).click("ll_transfer_layout");
        assertTrue(app.current() instanceof MoneyTransferActivity);
        app.waitUntil(() -> text("txv_most_num").contains("0.02"), 5000);
        String exchange = text("txv_in_exchange");
        assertEquals("huobi", exchange);

        // Another coin, of those both accounts take.
        app.click("ll_import_symbol_layout");
        assertTrue(app.current() instanceof RealSymbolListActivity);
        app.waitUntil(() -> app.row("xr_view", "ETH") != null, 5000)
                .click(app.row("xr_view", "ETH"))
                .waitUntil(() -> text("txv_most_num").contains("0.5"), 5000);
        assertEquals("ETH", text("txv_import_symbol"));

        app.type("et_import_num", "0").click("txv_transfer");
        assertEquals(string(R.string.error_input_data_zero), toast());
        app.type("et_import_num", "0.6").click("txv_transfer");
        assertEquals(string(R.string.error_input_amount_overflow), toast());
        assertEquals("0.5", server.wallet().walletBalance(phone, "ETH"));

        app.type("et_import_num", "0.2").click("txv_transfer")
                .waitUntil(() -> app.current() instanceof MoneyRecordActivity, 5000);
        assertEquals(string(R.string.transfer_success), toast());
        assertEquals("0.3", server.wallet().walletBalance(phone, "ETH"));
        assertEquals("1.2", server.trade().balance(phone, "huobi", "ETH"));
        // The change history shows it (settled: the list laid out tall asks for a next page).
        app.waitUntil(() -> app.row("xr_view", "-0.2 ETH") != null, 5000).settle();

        // Between two exchange accounts: from huobi's to binance's.
        app.start(intent(MineCoinAccountActivity.class)).waitUntil(() -> text("txv_exchange_account").equals("huobi"), 5000)
                .click("ll_real_transfer_layout").click("ll_in_exchange_layout").click(app.row("xr_view", "binance"))
                .waitUntil(() -> text("txv_most_num").contains("0.05"), 5000).type("et_import_num", "0.01").click("txv_transfer")
                .waitUntil(() -> app.current() instanceof WaterRecordActivity, 5000);
        // Each exchange's account shows it: huobi's holds 0.01 BTC less, binance's 0.01 BTC more.
        app.click("ll_back_layout").waitUntil(() -> available("BTC").equals("0.04"), 5000)
                .click("ll_real_exchange_account_layout").click(app.row("xr_view", "binance"))
                .waitUntil(() -> text("txv_exchange_account").equals("binance") && available("BTC").equals("0.06"), 5000);
        assertEquals("0.04", server.trade().balance(phone, "huobi", "BTC"));
        assertEquals("0.06", server.trade().balance(phone, "binance", "BTC"));
    }

    /** The free amount of the coin the exchange account's list shows, or "" before it shows the coin. */
    private String available(String coin) {
        View row = app.row("xr_view", coin);
        return row == null ? "" : ((TextView) row.findViewById(R.id.txv_available)).getText().toString();
    }
}
