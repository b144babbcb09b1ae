package com.dalmelor.exchanges.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.host.AppTest;
import com.dalmelor.exchanges.ui.deal.DealBuyFragment;
import com.dalmelor.exchanges.ui.deal.DealEntrustFragment;
import com.dalmelor.exchanges.ui.deal.DealFragment;
import com.dalmelor.exchanges.ui.entrust.CurrentEntrustFragment;
import com.dalmelor.exchanges.ui.entrust.EntrustFiltrateActivity;
import com.dalmelor.exchanges.ui.entrust.EntrustFiltrateSelectActivity;
import com.dalmelor.exchanges.ui.entrust.HistoryEntrustFragment;
import com.dalmelor.exchanges.ui.entrust.MyEntrustActivity;
import com.dalmelor.exchanges.ui.entrust.WaterFiltrateActivity;
import com.dalmelor.exchanges.ui.entrust.WaterFiltrateSelectActivity;
import com.dalmelor.exchanges.ui.entrust.WaterRecordActivity;

import org.junit.Test;

import java.math.BigDecimal;

/** Orders and their history, flow records (amounts typed end in 1: see typedPrice). */
public class OrdersJobTest extends AppTest {

    /**
     * The same value is set by trader() and typed by buy(), so both must keep using this constant.
     */
    private static final String FUND_PASSWORD = "246810";

    @Test
    public void anOpenOrderShowsIsCancelledAfterConfirmingAndShowsInTheFilteredHistory() {
        String phone = trader();
        // At 95 % of the market the limit buy does not fill, so it stays open and can be
        // cancelled.
        String price = typedPrice(market().multiply(new BigDecimal("0.95")));
        buy(price, "0.0101");

        // Under the order form: cancel, then a second thought in the confirmation; it stays.
        RecyclerView open = list(DealEntrustFragment.class);
        app.waitUntil(() -> app.row(open, "Limit Buy") != null, 5000);
        assertEquals(price, ((TextView) app.row(open, "Limit Buy").findViewById(R.id.txv_clinch_price)).getText().toString());
        // txv_cancel dismisses the confirmation; the row must survive and its USDT must stay
        // frozen.
        app.click(app.row(open, "Limit Buy"), "txv_repeal").click("txv_cancel");
        assertNotNull(app.row(open, "Limit Buy"));
        assertTrue(new BigDecimal(server.trade().frozen(phone, "huobi", "USDT")).signum() > 0);

        // The menu's orders: the current ones hold it; cancelled there, confirmed.
        app.click(app.fragment(DealFragment.class).getView().findViewById(R.id.img_deal_menu))
                .click("ll_my_entrust_layout");
        assertTrue(app.current() instanceof MyEntrustActivity);
        RecyclerView current = list(CurrentEntrustFragment.class);
        app.waitUntil(() -> app.row(current, "Limit Buy") != null, 5000);
        app.click(app.row(current, "Limit Buy"), "txv_repeal").click("txv_ok")
                .waitUntil(() -> toast().equals(string(R.string.already_commit_apply)), 5000);
        assertEquals("0", server.trade().frozen(phone, "huobi", "USDT"));
        assertEquals("1000", server.trade().balance(phone, "huobi", "USDT"));

        // The history holds it, cancelled; filtered by another exchange it is not there, by its
        // own it is.
        app.click("txv_history_entrust");
        RecyclerView history = list(HistoryEntrustFragment.class);
        // The empty view proves the filter hides huobi orders; the second filter must then bring
        // the cancelled row back.
        filterOrders("binance");
        app.waitUntil(() -> app.fragment(HistoryEntrustFragment.class).getView()
                .findViewById(R.id.rl_no_empty).isShown(), 5000);
        filterOrders("huobi");
        // history.isShown is checked too because the empty view from the binance filter replaced
        // the list.
        app.waitUntil(() -> history.isShown() && app.row(history, "Cancelled") != null, 5000);
        assertEquals("huobi BTC/USDT", ((TextView) app.row(history, "Cancelled").findViewById(R.id.txv_exchange))
                .getText().toString());
        assertEquals(price, ((TextView) app.row(history, "Cancelled").findViewById(R.id.txv_entrust_price))
                .getText().toString());
    }

    @Test
    public void aFilledOrdersFillAndFeeShowInTheFlowRecordsFilteredByExchange() {
        String phone = trader();
        View form = app.fragment(DealBuyFragment.class).getView();

        // More than the account holds: the form refuses.
        String price = typedPrice(market().multiply(new BigDecimal("1.05")));
        // 1.0001 BTC at 105 % of the market costs more than the USDT held, so no funds may be
        // frozen.
        app.type("txv_price", price).type("txv_num", "1.0001").click(form.findViewById(R.id.txv_buy));
        assertEquals(string(R.string.buy_money_over_useful), toast());
        assertEquals("0", server.trade().frozen(phone, "huobi", "USDT"));

        // Above the market: it fills at once, at the market price, less a fee of 0.2 %.
        buy(price, "0.0101");
        // 0.0101 BTC less the 0.2 % fee (0.0101 × 0.002 = 0.0000202) leaves 0.0100798 BTC, added
        // to the 0.05 BTC already held.
        assertEquals(0, new BigDecimal("0.0500000").add(new BigDecimal("0.0100798"))
                .compareTo(new BigDecimal(server.trade().balance(phone, "huobi", "BTC"))));

        app.click(app.fragment(DealFragment.class).getView().findViewById(R.id.img_deal_menu))
                .click("ll_water_bill_layout");
        assertTrue(app.current() instanceof WaterRecordActivity);
        app.waitUntil(() -> app.row("xr_view", "Limit Buy") != null, 5000);
        View row = app.row("xr_view", "Limit Buy");
        assertEquals("huobi BTC/USDT", ((TextView) row.findViewById(R.id.txv_exchange)).getText().toString());
        assertEquals("+0.0100798", ((TextView) row.findViewById(R.id.txv_symbol_num)).getText().toString());
        assertEquals("0.0000202 BTC", ((TextView) row.findViewById(R.id.txv_fee)).getText().toString());
        // The shown amount is signed: added to the starting 1000 USDT it must equal the balance
        // after the fill, so a spend shows as negative.
        String paid = ((TextView) row.findViewById(R.id.txv_reference_num)).getText().toString();
        assertEquals(0, new BigDecimal(paid).add(new BigDecimal("1000"))
                .compareTo(new BigDecimal(server.trade().balance(phone, "huobi", "USDT"))));

        filterFlows("binance");
        app.waitUntil(() -> app.view("rl_no_empty").isShown(), 5000);
        filterFlows("huobi");
        // The fee text identifies the filled order's row after the filter is reset to huobi.
        app.waitUntil(() -> app.view("xr_view").isShown() && app.row("xr_view", "0.0000202 BTC") != null, 5000);
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** A new account with KYC passed and a fund password, on the trade tab; its phone number. */
    private String trader() {
        // The order matters: the fund password and KYC are set before openTradeTab so the form
        // accepts orders.
        String phone = signUp();
        verifyIdentity();
        setFundPassword(FUND_PASSWORD);
        openTradeTab();
        return phone;
    }

    /** A limit buy of huobi BTC/USDT through the order form, confirmed with the fund password. */
    private void buy(String price, String amount) {
        View form = app.fragment(DealBuyFragment.class).getView();
        // Two confirmations follow the buy button: the order summary's txv_ok, then the fund
        // password dialog's txv_ok.
        app.type("txv_price", price).type("txv_num", amount).click(form.findViewById(R.id.txv_buy))
                .click("txv_ok")
                .type("et_password", FUND_PASSWORD).click("txv_ok")
                .waitUntil(() -> toast().equals(string(R.string.bill_success)), 5000);
    }

    /** The order history's filter: only the exchange chosen. */
    private void filterOrders(String exchange) {
        app.click("txv_filtrate");
        assertTrue(app.current() instanceof EntrustFiltrateActivity);
        app.click("ll_exchange_layout")
                .waitUntil(() -> app.current() instanceof EntrustFiltrateSelectActivity
                        && app.row("xr_view", exchange) != null, 5000)
                .click(app.row("xr_view", exchange));
        assertEquals(exchange, text("txv_exchange_name"));
        app.click("txv_ok");
        assertTrue(app.current() instanceof MyEntrustActivity);
    }

    /** The flow records' filter: only the exchange chosen. */
    private void filterFlows(String exchange) {
        app.click("txv_filtrate");
        assertTrue(app.current() instanceof WaterFiltrateActivity);
        app.click("ll_exchange_layout")
                .waitUntil(() -> app.current() instanceof WaterFiltrateSelectActivity
                        && app.row("xr_view", exchange) != null, 5000)
                .click(app.row("xr_view", exchange));
        assertEquals(exchange, text("txv_exchange_name"));
        app.click("txv_ok");
        assertTrue(app.current() instanceof WaterRecordActivity);
    }

    /**
     * Asserting here makes a missing list fail at lookup rather than as a null pointer later
     * inside a wait.
     */
    private RecyclerView list(Class<? extends Fragment> page) {
        RecyclerView list = app.fragment(page).getView().findViewById(R.id.xr_view);
        assertNotNull(list);
        return list;
    }

    private static BigDecimal market() {
        return new BigDecimal(server.trade().price("huobi", "BTC", "USDT"));
    }
}
