package com.dalmelor.exchanges.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.common.utils.MoveBrickFiltrateMnage;
import com.dalmelor.exchanges.host.AppTest;
import com.dalmelor.exchanges.ui.activity.MainActivity;
import com.dalmelor.exchanges.ui.mine.stare.IntelligentPriceComparisonActivity;
import com.dalmelor.exchanges.ui.mine.stare.MoveBrickFiltrateActivity;
import com.dalmelor.exchanges.ui.mine.stare.MoveBrickFiltrateSelect1Activity;
import com.dalmelor.exchanges.ui.mine.stare.MoveBrickListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Price comparison and arbitrage list: rows of real price gaps between the stand-in's two
 * exchanges arrive over MQTT (realTime:move:brick), and the saved pair and exchange filter limits
 * them; a comparison row's Buy opens the trade tab on that pair.
 */
public class ArbitrageJobTest extends AppTest {

    private static final List<String> EXCHANGES = Arrays.asList("huobi", "binance");

    /**
     * The app keeps its saved filter in a static field too, which outlives a test here: none
     * before a test, and none left for the next.
     */
    @Before
    @After
    public void noSavedFilter() {
        ReflectionHelpers.setStaticField(MoveBrickFiltrateMnage.class, "mMoveBrickFiltrateBean", null);
    }

    @Test
    public void comparisonRowsArriveLiveThePairFilterKeepsOnlyThatPairAndBuyOpensItInTheTradeTab() {
        app.start(intent(MainActivity.class)).click("img_setting").click("ll_optional_layout");
        assertTrue(app.dump(), app.current() instanceof IntelligentPriceComparisonActivity);
        RecyclerView list = app.view("xr_view");

        // Unfiltered, the rows of several pairs come in, each a gap between the two exchanges. The
        // screen takes a row every 1 to 3 s at random and the three pairs come in turn, so a few
        // takes in a row may land on the same pair: the wait is long.
        app.waitUntil(() -> shownPairs(list).size() >= 2, 30000);
        for (View row : brickRows(list)) {
            assertNotEquals(text(row, R.id.txv_brick_buy_exchange), text(row, R.id.txv_brick_sell_exchange));
            assertTrue(EXCHANGES.contains(text(row, R.id.txv_brick_buy_exchange)));
            assertTrue(EXCHANGES.contains(text(row, R.id.txv_brick_sell_exchange)));
            assertTrue(text(row, R.id.txv_brick_refer_profit), text(row, R.id.txv_brick_refer_profit).endsWith("%"));
        }

        app.click("txv_select");
        assertTrue(app.current() instanceof MoveBrickFiltrateActivity);
        // A percent of three decimals: the form keeps two. Then the percent filter is switched off.
        app.type("et_price_percent_more", "0.125");
        assertEquals("0.12", text("et_price_percent_more"));
        app.click("img_percent_on");
        assertEquals("", text("et_price_percent_more"));

        app.click("ll_symbol_layout");
        assertTrue(app.current() instanceof MoveBrickFiltrateSelect1Activity);
        RecyclerView pairs = app.view("xr_view");
        app.waitUntil(() -> app.row(pairs, "ETH/USDT") != null, 5000);
        app.click(app.row(pairs, "ETH/USDT")).click("btn_confirm");
        assertEquals(string(R.string.select_already).replace("%1$s", "ETH/USDT"), text("txv_symbol"));

        app.click("txv_save").waitUntil(() -> app.current() instanceof IntelligentPriceComparisonActivity, 5000);
        assertEquals(string(R.string.save_filter_condition_success), toast());

        // The list starts again, with ETH/USDT rows only, while the stand-in goes on sending every
        // pair's row in turn (one a second).
        app.waitUntil(() -> shownPairs(list).contains("ETH/USDT"), 12000);
        long until = System.currentTimeMillis() + 4000;
        app.waitUntil(() -> System.currentTimeMillis() > until, 6000);
        assertEquals(new LinkedHashSet<>(Arrays.asList("ETH/USDT")), shownPairs(list));

        // A row's Buy: the trade tab, on that pair at the exchange to buy on.
        View row = brickRows(list).get(0);
        String buyOn = text(row, R.id.txv_brick_buy_exchange);
        app.click(row, "txv_buy");
        assertTrue(app.dump(), app.current() instanceof MainActivity);
        assertTrue(((RadioButton) app.view("main_bb_exchange")).isChecked());
        app.waitUntil(() -> text("txv_symbol_name").equals("ETH/USDT"), 5000);
        assertEquals(buyOn, text("txv_exchange_name"));
    }

    @Test
    public void theArbitrageListShowsOnlyRowsBetweenTheChosenExchanges() {
        app.start(intent(MainActivity.class)).click("img_setting").click("ll_move_brick_layout");
        assertTrue(app.dump(), app.current() instanceof MoveBrickListActivity);
        RecyclerView list = app.view("xr_view");
        app.waitUntil(() -> !brickRows(list).isEmpty(), 8000);

        app.click("txv_select").click("img_percent_on");
        // Confirming the exchange picker with none ticked means every exchange.
        app.click("ll_exchange_layout");
        RecyclerView houses = app.view("xr_view");
        app.waitUntil(() -> app.row(houses, "binance") != null, 5000);
        app.click("btn_confirm");
        assertEquals(string(R.string.select_all), text("txv_exchange"));

        // huobi alone: every gap is between two exchanges, so no row qualifies.
        // A second open of the same screen within a second is ignored (BaseActivity.isDoubleClick),
        // as a person's pause would let it through.
        long reopen = System.currentTimeMillis() + 1100;
        app.waitUntil(() -> System.currentTimeMillis() > reopen, 5000).click("ll_exchange_layout");
        RecyclerView again = app.view("xr_view");
        app.waitUntil(() -> app.row(again, "huobi") != null, 5000);
        app.click(app.row(again, "huobi")).click("btn_confirm");
        assertEquals(string(R.string.select_already).replace("%1$s", "huobi"), text("txv_exchange"));
        app.click("txv_save").waitUntil(() -> app.current() instanceof MoveBrickListActivity, 5000);
        assertTrue(brickRows(list).isEmpty());
        long until = System.currentTimeMillis() + 3500;
        app.waitUntil(() -> System.currentTimeMillis() > until, 5000);
        assertTrue(brickRows(list).isEmpty());
        assertTrue(app.view("rl_no_empty").isShown());

        // The filter opens as saved; with binance ticked too, every row is back.
        app.click("txv_select");
        assertEquals("huobi", text("txv_exchange"));
        long reopenBoth = System.currentTimeMillis() + 1100;
        app.waitUntil(() -> System.currentTimeMillis() > reopenBoth, 5000).click("ll_exchange_layout");
        RecyclerView both = app.view("xr_view");
        app.waitUntil(() -> app.row(both, "binance") != null, 5000);
        app.click(app.row(both, "binance")).click("btn_confirm");
        assertEquals(string(R.string.select_all), text("txv_exchange"));
        app.click("txv_save").waitUntil(() -> app.current() instanceof MoveBrickListActivity, 5000);
        app.waitUntil(() -> !brickRows(list).isEmpty(), 8000);
        View row = brickRows(list).get(0);
        assertTrue(EXCHANGES.contains(text(row, R.id.txv_brick_buy_exchange)));
        assertFalse(text(row, R.id.txv_brick_buy_exchange).equals(text(row, R.id.txv_brick_sell_exchange)));
    }

    /** The shown rows of a price-gap list (not its header). */
    private List<View> brickRows(RecyclerView list) {
        List<View> rows = app.rows(list);
        rows.removeIf(row -> row.findViewById(R.id.txv_symbol) == null);
        return rows;
    }

    /** The pairs the list shows, as "ETH/USDT". */
    private Set<String> shownPairs(RecyclerView list) {
        Set<String> pairs = new LinkedHashSet<>();
        for (View row : brickRows(list)) {
            pairs.add(text(row, R.id.txv_symbol) + text(row, R.id.txv_reference));
        }
        return pairs;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
