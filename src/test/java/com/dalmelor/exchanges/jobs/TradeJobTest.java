/*
 * Drives the trade tab against the test server and checks both what the screen shows and the
 * server's balances. The first test registers a Deals subscriber on RxBus, picks binance ETH/USDT
 * and waits for the quote, five book levels a side and trade events to arrive and move. The second
 * checks that an increase push takes part in the sort by change. The last two place a limit buy
 * and a market sell through the fund password. The helpers read the last price and the book levels
 * from DealContentFragment's lists and look through the dialogs Robolectric recorded as shown.
 */
package com.dalmelor.exchanges.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.WsDealsBean;
import com.dalmelor.exchanges.host.AppTest;
import com.dalmelor.exchanges.ui.activity.MainActivity;
import com.dalmelor.exchanges.ui.deal.DealBuyFragment;
import com.dalmelor.exchanges.ui.deal.DealContentFragment;
import com.dalmelor.exchanges.ui.deal.DealEntrustFragment;
import com.dalmelor.exchanges.ui.deal.DealSellFragment;
import com.dalmelor.exchanges.ui.mine.password.MoneyPasswordActivity;
import com.dalmelor.exchanges.ui.view.LimitePriceDialog;
import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/** A live pair, placing orders (amounts typed end in 1: see typedPrice). */
public class TradeJobTest extends AppTest {

    /**
     * Set by the limit-buy test through the app and by the market-sell test through
     * setFundPassword; 135790 typed later is the wrong one because it differs from this.
     */
    private static final String FUND_PASSWORD = "246810";

    /** The pairs' trades as MQTTManager hands them on (no trade-tab screen lists them). */
    public static class Deals {
        /**
         * Appended in arrival order with duplicates kept; the test only asks whether a channel is
         * contained.
         */
        final List<String> channels = new ArrayList<>();

        /**
         * Taking Object means every event posted on the bus reaches this method, and the type
         * check below filters it.
         */
        @RxSubscribe(observeOnThread = EventThread.MAIN)
        public void onEvent(Object event) {
            // Events with an empty transaction list are skipped, so a channel is recorded only
            // once a trade for it has actually arrived.
            if (event instanceof WsDealsBean && !((WsDealsBean) event).getTransactions().isEmpty()) {
                channels.add(((WsDealsBean) event).getChannel());
            }
        }
    }

    @Test
    public void aChosenPairsTickerBookAndTradesArriveOverMqtt() {
        assertTrue("the stand-in's MQTT broker runs (port 1883 was free)", server.trade().mqttPort() > 0);
        Deals deals = new Deals();
        // Registered before the app starts so the first trades are not missed; the finally block
        // unregisters it so the subscriber does not outlive this test on the process-wide bus.
        RxBus.getDefault().register(deals);
        try {
            app.start(intent(MainActivity.class)).click("main_bb_exchange")
                    .waitUntil(() -> text("txv_symbol_name").equals("BTC/USDT"), 5000);
            assertEquals("huobi", text("txv_exchange_name"));

            app.click("ll_exchange_name_layout").click(app.row("rv_exchange_name", "binance"));
            app.click("ll_symbol_name_layout").click(app.row("rv_symbol", "ETH/USDT"));
            assertEquals("binance", text("txv_exchange_name"));
            assertEquals("ETH/USDT", text("txv_symbol_name"));

            // The quote: the pair's price and five levels of its book a side.
            BigDecimal market = new BigDecimal(server.trade().price("binance", "ETH", "USDT"));
            // The first quote counts once it is within 1 % of the server's price; it becomes the
            // baseline the later movement is measured against.
            app.waitUntil(() -> near(shownPrice(), market), 5000);
            String quoted = shownPrice();
            String firstBid = level("rv_buy");
            assertEquals(5, book("rv_buy").getAdapter().getItemCount());
            assertEquals(5, book("rv_bell").getAdapter().getItemCount());
            // Bids lie below the quoted price and asks above it; each level's own text is the
            // failure message.
            assertTrue(firstBid, priceOf(firstBid).compareTo(new BigDecimal(quoted)) < 0);
            assertTrue(level("rv_bell"), priceOf(level("rv_bell")).compareTo(new BigDecimal(quoted)) > 0);

            // Then the ticker and the book move over MQTT, while the one increase topic that tells
            // every pair's price (BTC near 30000 among them) moves only this pair's.
            app.waitUntil(() -> {
                // Asserting inside the poll fails at once if the shown price ever strays from this
                // pair's price, for example by taking BTC's price near 30000 from the shared
                // increase topic, instead of timing out. The wait ends only when the price and the
                // top bid both differ from the baseline and a trade for this pair has come in.
                assertTrue(shownPrice(), near(shownPrice(), new BigDecimal(server.trade().price("binance", "ETH", "USDT"))));
                return !shownPrice().equals(quoted) && !level("rv_buy").equals(firstBid)
                        && deals.channels.contains("deals:binance:ETH:USDT");
            }, 8000);
        } finally {
            RxBus.getDefault().unregister(deals);
        }
    }

    @Test
    public void anIncreasePushTakesPartInTheSortByChange() {
        app.start(intent(MainActivity.class)).click("main_bb_exchange")
                .waitUntil(() -> text("txv_symbol_name").equals("BTC/USDT"), 5000);

        // Sorted by change, rising: the pair that changed least comes first.
        app.click("ll_symbol_name_layout").click("ll_percent_layout");
        // Read while sorted by change rising, so this is the symbol that changed least.
        String least = symbols().get(0);
        // The increase topic tells that it is up 50 %: sorted falling, it comes first.
        pushIncreaseThenSort("huobi", least, 5000);
        // After the push and a falling sort, the same symbol now heads the list.
        assertEquals(least, symbols().get(0));
    }

    @Test
    public void aLimitBuyIsEntrustedWithTheFundPasswordAndAWrongOneIsRefused() {
        String phone = signUp();
        verifyIdentity();
        openTradeTab();
        // The buy and sell forms share view ids such as txv_buy, so clicks go to the view found
        // inside this form.
        View form = app.fragment(DealBuyFragment.class).getView();

        // No amount: the form refuses.
        app.click(form.findViewById(R.id.txv_buy));
        assertEquals(string(R.string.please_input_amount), toast());
        assertFalse(confirmShown());

        // Below the market, so that the order waits.
        String price = typedPrice(new BigDecimal(server.trade().price("huobi", "BTC", "USDT")).multiply(new BigDecimal("0.95")));
        // Example: a market price of 30000 gives 28500 before typedPrice formats it; an order
        // below the market stays open rather than filling.
        app.type("txv_price", price).type("txv_num", "0.0101").click(form.findViewById(R.id.txv_buy));
        assertEquals(price + " USDT", text("txv_price"));
        assertEquals("0.0101 BTC", text("txv_num"));

        // No fund password yet: the app offers to set one.
        app.click("txv_ok").click("txv_ok").waitUntil(() -> app.current() instanceof MoneyPasswordActivity, 5000);
        app.type("et_password", FUND_PASSWORD).type("et_password_confirm", FUND_PASSWORD).click("txv_ok")
                .waitUntil(() -> app.current() instanceof MainActivity, 5000);

        // After the password setup the form is typed again before buying.
        app.type("txv_price", price).type("txv_num", "0.0101").click(form.findViewById(R.id.txv_buy)).click("txv_ok");
        app.type("et_password", "135790").click("txv_ok")
                .waitUntil(() -> dialogShowed("Wrong fund password"), 5000);
        // A refused password leaves no USDT frozen.
        assertEquals("0", server.trade().frozen(phone, "huobi", "USDT"));

        app.type("et_password", FUND_PASSWORD).click("txv_ok")
                .waitUntil(() -> toast().equals(string(R.string.bill_success)), 5000);
        // Example: price 28500.1 × 0.0101 = 287.85101 held; compareTo is used so a difference in
        // scale alone does not fail the check.
        BigDecimal held = new BigDecimal(price).multiply(new BigDecimal("0.0101"));
        assertEquals(0, held.compareTo(new BigDecimal(server.trade().frozen(phone, "huobi", "USDT"))));
        assertEquals(0, new BigDecimal("1000").subtract(held).compareTo(new BigDecimal(server.trade().balance(phone, "huobi", "USDT"))));

        RecyclerView open = app.fragment(DealEntrustFragment.class).getView().findViewById(R.id.xr_view);
        app.waitUntil(() -> app.row(open, "Limit Buy") != null, 5000);
        View row = app.row(open, "Limit Buy");
        assertEquals("huobi BTC/USDT", ((TextView) row.findViewById(R.id.txv_exchange)).getText().toString());
        // The open order shows the limit price exactly as typed.
        assertEquals(price, ((TextView) row.findViewById(R.id.txv_clinch_price)).getText().toString());
    }

    @Test
    public void aMarketSellFillsAtTheMarketPrice() {
        String phone = signUp();
        verifyIdentity();
        setFundPassword(FUND_PASSWORD);
        openTradeTab();

        app.click("txv_sell");
        View form = app.fragment(DealSellFragment.class).getView();
        assertTrue(form.isShown());
        app.click(form.findViewById(R.id.ll_buy_type_layout));
        // The popup menu is driven through Robolectric's shadow, and settle lets the app apply the
        // choice before the label is checked.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.menu_sell_market, 0);
        app.settle();
        assertEquals(string(R.string.sell_market_price_name),
                ((TextView) form.findViewById(R.id.txv_buy_name)).getText().toString());

        // "Don't ask again" ticked in the confirmation only.
        app.type("txv_num", "0.0101").click(form.findViewById(R.id.txv_buy)).click("ll_click_layout").click("txv_ok");
        // The market moves during the sale, so its price is sampled both before and after to bound
        // what was received.
        BigDecimal before = new BigDecimal(server.trade().price("huobi", "BTC", "USDT"));
        app.type("et_password", FUND_PASSWORD).click("txv_ok")
                .waitUntil(() -> toast().equals(string(R.string.bill_success)), 5000);
        BigDecimal after = new BigDecimal(server.trade().price("huobi", "BTC", "USDT"));

        // Sold at once: the BTC is gone, the USDT (less the 0.2 % fee) is there, nothing waits.
        assertEquals(0, new BigDecimal("0.0399").compareTo(new BigDecimal(server.trade().balance(phone, "huobi", "BTC"))));
        assertEquals("0", server.trade().frozen(phone, "huobi", "BTC"));
        // The other exchange's account is as it was.
        assertEquals("0.05", server.trade().balance(phone, "binance", "BTC"));
        assertEquals("1000", server.trade().balance(phone, "binance", "USDT"));
        BigDecimal received = new BigDecimal(server.trade().balance(phone, "huobi", "USDT")).subtract(new BigDecimal("1000"));
        // The low bound takes 0.3 % off the lower price, more room than the 0.2 % fee; for prices
        // 30000 and 30010 the bounds are 302.0991 and 303.101.
        BigDecimal low = before.min(after).multiply(new BigDecimal("0.0101")).multiply(new BigDecimal("0.997"));
        BigDecimal high = before.max(after).multiply(new BigDecimal("0.0101"));
        assertTrue(received.toPlainString(), received.compareTo(low) > 0 && received.compareTo(high) < 0);
        // The empty view of the open orders shows that no order is left waiting.
        assertTrue(app.fragment(DealEntrustFragment.class).getView().findViewById(R.id.rl_no_empty).isShown());

        // The next sale skips the confirmation but, as the fund password's box was left unticked,
        // asks for the password again.
        app.type("txv_num", "0.0101").click(form.findViewById(R.id.txv_buy));
        // The confirmation is skipped, but the password box opens again.
        assertFalse(confirmShown());
        assertTrue(app.view("et_password").isShown());
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** The pair's last price above its book (the one text view with that id outside the lists). */
    private String shownPrice() {
        // Only the column's direct children are scanned, so the txv_price views inside the book
        // rows are not matched.
        ViewGroup column = (ViewGroup) book("rv_bell").getParent();
        for (int i = 0; i < column.getChildCount(); i++) {
            if (column.getChildAt(i).getId() == R.id.txv_price) {
                return ((TextView) column.getChildAt(i)).getText().toString();
            }
        }
        throw new AssertionError("no price");
    }

    private RecyclerView book(String idName) {
        View content = app.fragment(DealContentFragment.class).getView();
        try {
            // Looks up the static R.id field by name; an unknown name is reported as an
            // IllegalArgumentException carrying that name.
            return content.findViewById(R.id.class.getField(idName).getInt(null));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(idName);
        }
    }

    /** "price amount" of the book's level nearest the price. */
    private String level(String idName) {
        RecyclerView list = book(idName);
        // Fails the test unless the list has a row matched by "." before any child is read.
        assertNotNull(app.row(list, "."));
        // For bids the level nearest the price is the first child; for asks it is the last.
        View nearest = "rv_buy".equals(idName) ? list.getChildAt(0) : list.getChildAt(list.getChildCount() - 1);
        return ((TextView) nearest.findViewById(R.id.txv_price)).getText() + " "
                + ((TextView) nearest.findViewById(R.id.txv_price_percent)).getText();
    }

    private static BigDecimal priceOf(String level) {
        // Example: "1850.25 0.4" gives 1850.25.
        return new BigDecimal(level.substring(0, level.indexOf(' ')));
    }

    private static boolean near(String shown, BigDecimal price) {
        // The price text is empty until the first quote arrives, and new BigDecimal would throw on
        // it.
        if (shown.isEmpty()) {
            return false;
        }
        BigDecimal off = new BigDecimal(shown).subtract(price).abs();
        // Strictly within 1 %: for a price of 2000 the shown value must be less than 20 away.
        return off.compareTo(price.multiply(new BigDecimal("0.01"))) < 0;
    }

    private static boolean confirmShown() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // A LimitePriceDialog that was shown and has since closed does not count.
            if (dialog instanceof LimitePriceDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** Whether a dialog that tells text was shown (the app's toast-like dialogs close themselves). */
    private static boolean dialogShowed(String text) {
        // Dialogs that have already closed themselves are still listed here, so a short-lived
        // message can still be found after it is gone.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView content = dialog.findViewById(R.id.tv_content);
            if (content != null && text.contentEquals(content.getText())) {
                return true;
            }
        }
        return false;
    }
}
