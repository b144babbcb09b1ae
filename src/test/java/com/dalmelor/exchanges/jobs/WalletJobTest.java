package com.dalmelor.exchanges.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.host.AppTest;
import com.dalmelor.exchanges.ui.entrust.WaterRecordActivity;
import com.dalmelor.exchanges.ui.mine.coinAccount.CoinAccountSelectActivity;
import com.dalmelor.exchanges.ui.mine.coinAccount.MineCoinAccountActivity;
import com.dalmelor.exchanges.ui.mine.coinAccount.RealTransferActivity;
import com.dalmelor.exchanges.ui.mine.detail.MineCenterInfoActivity;
import com.dalmelor.exchanges.ui.mine.wallet.MineMoneyActivity;
import com.dalmelor.exchanges.ui.mine.wallet.WalleSymbolListActivity;
import com.dalmelor.exchanges.ui.mine.wallet.WalletRechargeActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The wallet lists each coin's free and frozen amounts with the whole wallet's value; coins
 * at zero can be hidden, and withdrawing before the identity is verified asks for it.
 * A coin's deposit address shows, as text and as a QR code, and is the same next time; a
 * coin the wallet doesn't take isn't offered.
 * The exchange account's positions on each exchange with their valuation; a coin moved out
 * to the wallet (the transfer's way back, where more than the account holds is refused) leaves a position
 * at zero, which can be hidden.
 */
public class WalletJobTest extends AppTest {

    /** CNY for one USDT at the stand-in (the app shows totals in CNY until the user picks another unit). */
    private static final double CNY_PER_USDT = 7.10;

    /** The text of the view with that id in a list row. */
    private static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Coins' value in CNY at an exchange's last prices, near what the stand-in reckons. */
    private static double approxCny(double usdt, double btc, double eth, String exchange) {
        return CNY_PER_USDT * (usdt + btc * Double.parseDouble(server.trade().price(exchange, "BTC", "USDT"))
                + eth * Double.parseDouble(server.trade().price(exchange, "ETH", "USDT")));
    }

    @Test
    public void walletListsEachCoinAndHidesEmptyOnesAndWithdrawingAsksForVerification() {
        String phone = signUp();
        app.start(intent(MineMoneyActivity.class))
                .waitUntil(() -> app.row("xr_view", "LTC") != null, 5000);

        View usdt = app.row("xr_view", "USDT");
        assertEquals("500", server.wallet().walletBalance(phone, "USDT"));
        assertEquals("500", rowText(usdt, R.id.txv_available));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.freeze, "0"), rowText(usdt, R.id.txv_frozen));
        assertEquals("0.02", rowText(app.row("xr_view", "BTC"), R.id.txv_available));
        assertEquals("0", rowText(app.row("xr_view", "LTC"), R.id.txv_available));
        assertEquals("Total assets (CNY)", text("txv_money_type"));
        double total = Double.parseDouble(text("txv_money"));
        double expected = approxCny(500, 0.02, 0.5, "huobi");
        assertEquals(expected, total, expected * 0.03);

        // Coins at zero are hidden, and shown again.
        app.click("ll_gone_layout");
        assertNull(app.row("xr_view", "LTC"));
        assertNotNull(app.row("xr_view", "ETH"));
        app.click("ll_gone_layout");
        assertNotNull(app.row("xr_view", "LTC"));

        // The total can be masked.
        app.click("ll_money_layout");
        assertEquals("***", text("txv_money"));

        // Withdrawing before the identity is verified: the screen asks for it instead.
        app.click("ll_withdraw_layout");
        assertEquals(string(R.string.wallet_certification_content), text("txv_content"));
        app.click("txv_ok");
        assertTrue(app.current() instanceof MineCenterInfoActivity);
    }

    /** The text of the QR code the screen shows, or null while it shows none yet. */
    private String shownQr() {
        try {
            return qrText(app.view("img_currency_code"));
        } catch (NotFoundException | RuntimeException notYet) {
            return null;
        }
    }

    /** The text of the QR code the image view shows. */
    private static String qrText(ImageView image) throws NotFoundException {
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    @Test
    public void aCoinsDepositAddressShowsAndStaysTheSame() throws NotFoundException {
        String phone = signUp();
        String btc = server.wallet().depositAddress(phone, "BTC");
        String eth = server.wallet().depositAddress(phone, "ETH");
        app.start(intent(MineMoneyActivity.class)).click("ll_recharge_layout");
        assertTrue(app.current() instanceof WalletRechargeActivity);
        app.waitUntil(() -> text("txv_currency_adds").equals(btc), 5000);
        assertEquals("BTC", text("txv_currency"));
        app.waitUntil(() -> btc.equals(shownQr()), 5000);

        // Another coin: EOS, which the wallet doesn't take now, isn't offered.
        app.click("ll_select_layout");
        assertTrue(app.current() instanceof WalleSymbolListActivity);
        app.waitUntil(() -> app.row("rv_search", "LTC") != null, 5000);
        app.type("et_search", "EOS");
        assertEquals(View.VISIBLE, app.view("rl_no_empty").getVisibility());
        app.type("et_search", "et");
        RecyclerView list = app.view("rv_search");
        assertEquals(1, list.getAdapter().getItemCount());
        app.click(app.row(list, "ETH"));
        assertTrue(app.current() instanceof WalletRechargeActivity);
        app.waitUntil(() -> text("txv_currency_adds").equals(eth), 5000);
        assertEquals("ETH", text("txv_currency"));
        app.waitUntil(() -> eth.equals(shownQr()), 5000);

        // Next time the screen opens with that coin and the same address.
        app.click("ll_back_layout").click("ll_recharge_layout")
                .waitUntil(() -> text("txv_currency_adds").equals(eth), 5000);
        assertEquals("ETH", text("txv_currency"));
        app.click("txv_copy");
        assertEquals(string(R.string.copy_success), toast());
    }

    @Test
    public void exchangeAccountShowsThePositionsOnEachExchangeWithTheirValue() {
        String phone = signUp();
        app.start(intent(MineCoinAccountActivity.class))
                .waitUntil(() -> text("txv_exchange_account").equals("huobi"), 5000);
        assertEquals("1000", rowText(app.row("xr_view", "USDT"), R.id.txv_available));
        assertEquals("0.05", rowText(app.row("xr_view", "BTC"), R.id.txv_available));
        assertEquals("1", rowText(app.row("xr_view", "ETH"), R.id.txv_available));
        double huobi = approxCny(1000, 0.05, 1, "huobi");
        double binance = approxCny(1000, 0.05, 1, "binance");
        assertEquals(huobi, Double.parseDouble(text("txv_exchange_money")), huobi * 0.03);
        assertEquals("Total assets (CNY)", text("txv_money_type"));
        assertEquals(huobi + binance, Double.parseDouble(text("txv_money")), huobi * 0.06);

        // The positions on the other exchange, valued at its prices; the choice is kept.
        app.click("ll_real_exchange_account_layout");
        assertTrue(app.current() instanceof CoinAccountSelectActivity);
        app.click(app.row("xr_view", "binance"))
                .waitUntil(() -> text("txv_exchange_account").equals("binance"), 5000);
        assertEquals(binance, Double.parseDouble(text("txv_exchange_money")), binance * 0.03);
        app.click("ll_back_layout").start(intent(MineCoinAccountActivity.class))
                .waitUntil(() -> text("txv_exchange_account").equals("binance"), 5000);

        // All its BTC moves out to the wallet (not more than it holds): the position is at zero
        // and can be hidden.
        app.click("ll_real_transfer_layout");
        assertTrue(app.current() instanceof RealTransferActivity);
        assertEquals("binance", text("txv_out_exchange_account"));
        app.click("ll_in_account_layout").click(app.row("xr_view", string(R.string.mine_wallet)))
                .waitUntil(() -> text("txv_most_num").contains("0.05 BTC"), 5000);
        app.type("et_import_num", "0.06").click("txv_transfer");
        assertEquals(string(R.string.error_input_amount_overflow), toast());
        app.click("txv_all").click("txv_transfer")
                .waitUntil(() -> app.current() instanceof WaterRecordActivity, 5000);
        assertEquals(string(R.string.transfer_success), toast());
        assertEquals("0", server.trade().balance(phone, "binance", "BTC"));
        assertEquals("0.07", server.wallet().walletBalance(phone, "BTC"));
        app.click("ll_back_layout").waitUntil(() -> app.row("xr_view", "BTC") != null
                && rowText(app.row("xr_view", "BTC"), R.id.txv_available).equals("0"), 5000);
        app.click("ll_gone_layout");
        assertNull(app.row("xr_view", "BTC"));
        assertNotNull(app.row("xr_view", "ETH"));
    }
}
