/*
 * Opens ETH from the market-value list and walks its detail screen. It first checks the daily
 * K-line candles against the server's own K-line data for the same coin, then opens each page tab
 * in turn and waits for its data. All steps run in one activity stack through app, so their order
 * matters: each tab is chosen from the screen the step before left open. The test never logs in,
 * so the final tap on the star is made logged out. shownKLine, candles and hasData read chart
 * state without failing while data is still absent, and assertNear compares prices with a relative
 * tolerance.
 */
package com.dalmelor.exchanges.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.activity.LoginV2Activity;
import com.dalmelor.exchanges.host.AppTest;
import com.dalmelor.exchanges.ui.activity.MainActivity;
import com.dalmelor.exchanges.ui.money.FragmentMarketValue;
import com.dalmelor.exchanges.ui.stockChart.SymbolDetailActivity;
import com.dalmelor.exchanges.ui.stockChart.SymbolInfoDetailActivity;
import com.dalmelor.exchanges.ui.stockChart.SymbolKLineContentFragment;
import com.dalmelor.exchanges.ui.stockChart.Symbol.HoldCoinActivity;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;

import org.junit.Test;

import java.util.List;

/** A coin's detail: its K-line chart and its pages, against the stand-in. */
public class CoinDetailJobTest extends AppTest {

    /**
     * Both the number of candles the chart must show and the number of days asked of the server,
     * so the two lists line up index for index.
     */
    private static final int DAYS = 40;

    @Test
    public void aCoinsChartHoldsTheServersCandlesAndEachPageOpensWithData() {
        app.start(intent(MainActivity.class)).click("main_rb_money").tab("tab_title", string(R.string.marke_value));
        RecyclerView coins = app.fragment(FragmentMarketValue.class).getView().findViewById(R.id.xr_view);
        app.waitUntil(() -> app.row(coins, "ETH") != null, 5000).click(app.row(coins, "ETH"))
                .waitUntil(() -> text("txv_title_content").equals("Ethereum,ETH"), 5000);

        // The daily K-line: the stand-in's last 40 days, the last of them still moving.
        app.click("txv_day_4");
        CombinedChart chart = shownKLine().findViewById(R.id.candle_chart);
        // The wait needs the full count, not just some data, before any candle is compared;
        // candles is called twice because it returns null until the chart has candle data.
        app.waitUntil(() -> candles(chart) != null && candles(chart).getEntryCount() == DAYS, 5000);
        List<double[]> days = server.trade().coinKLine("ETH", "1DAY", DAYS);
        assertEquals(DAYS, days.size());
        // The server's list runs newest first and the chart's entries oldest first, so day i maps
        // to entry DAYS - 1 - i: i = 1 gives entry 38 and i = 39 gives entry 0. Starting at 1
        // skips the newest day, whose candle may still change between the two reads.
        for (int i = 1; i < DAYS; i++) {
            double[] day = days.get(i);
            CandleEntry candle = candles(chart).getEntryForIndex(DAYS - 1 - i);
            String at = "day " + i + " back";
            // Columns 1 to 4 of a server day are compared with open, high, low and close in that
            // order.
            assertNear(at, day[1], candle.getOpen());
            assertNear(at, day[2], candle.getHigh());
            assertNear(at, day[3], candle.getLow());
            assertNear(at, day[4], candle.getClose());
        }

        // Its markets: the pairs the stand-in trades it in, on each exchange.
        app.tab("tab_title_layout", "Markets");
        RecyclerView markets = app.view("rv_left_container");
        app.waitUntil(() -> markets.getAdapter().getItemCount() > 0, 5000);
        // Every market row must name an exchange and reference currency for which the server
        // returns an ETH price; a null price fails with that pair as the message.
        for (int i = 0; i < markets.getAdapter().getItemCount(); i++) {
            View row = markets.findViewHolderForAdapterPosition(i).itemView;
            String exchange = textIn(row, R.id.tv_exchange);
            String reference = textIn(row, R.id.tv_reference);
            assertNotNull(exchange + " ETH/" + reference, server.trade().price(exchange, "ETH", reference));
        }

        app.tab("tab_title_layout", "Project").waitUntil(() -> text("tv_name").equals("Ethereum"), 5000);

        app.tab("tab_title_layout", "Performance")
                .waitUntil(() -> hasData(app.view("lc_price")) && !text("tv_all_value").isEmpty(), 5000);

        // Money in and out over 1, 4, 12 and 24 hours.
        app.tab("tab_title_layout", "Funds")
                .waitUntil(() -> ((RecyclerView) app.view("rv_fund")).getAdapter().getItemCount() == 4, 5000);

        // Holders: the top ten, then all hundred.
        app.tab("tab_title_layout", "On-chain");
        // The tab shows ten holders; tv_hold_coin_more opens HoldCoinActivity, which must list a
        // hundred.
        app.waitUntil(() -> ((RecyclerView) app.view("rv_hold_coin")).getAdapter().getItemCount() == 10, 5000)
                .click("tv_hold_coin_more");
        assertTrue(app.dump(), app.current() instanceof HoldCoinActivity);
        app.waitUntil(() -> ((RecyclerView) app.view("rv_hold_coin")).getAdapter().getItemCount() == 100, 5000)
                .click("ll_back_layout");

        // News: a day's note opens in full.
        app.tab("tab_title_layout", "News");
        RecyclerView news = app.view("rv_symbol_info");
        app.waitUntil(() -> news.getAdapter().getItemCount() > 0, 5000);
        String title = textIn(news.findViewHolderForAdapterPosition(0).itemView, R.id.tv_title);
        app.click(news.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(app.dump(), app.current() instanceof SymbolInfoDetailActivity);
        WebView page = app.view("flight_wv");
        // Robolectric's WebView shadow records the last loadDataWithBaseURL call, so non-null
        // means the note's HTML has been loaded; its text must then mention ETH.
        app.waitUntil(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null, 5000);
        assertTrue(title, shadowOf(page).getLastLoadDataWithBaseURL().data.contains("ETH"));
        app.click("ll_back_layout");

        app.tab("tab_title_layout", "Sentiment")
                .waitUntil(() -> hasData(app.view("chart_twitter")) && !text("tv_twitter_fans").isEmpty(), 5000);

        // Logged out, the star asks for a login first.
        app.click("iv_collect_status");
        // app.dump() as the message shows the screen that opened instead, should it not be the
        // login screen.
        assertTrue(app.dump(), app.current() instanceof LoginV2Activity);
    }

    /** The K-line view of the period shown. */
    private View shownKLine() {
        // The content fragment holds one child per K-line period and hides all but the one shown;
        // the first child that is not hidden is taken. If none is visible, the AssertionError
        // carries a dump of the screen.
        for (Fragment f : app.fragment(SymbolKLineContentFragment.class).getChildFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                return f.getView().findViewById(R.id.combinedchart);
            }
        }
        throw new AssertionError("no K-line shown: " + app.dump());
    }

    private static ICandleDataSet candles(CombinedChart chart) {
        // Null while the chart has no data or no candle data, so a waitUntil condition can poll it
        // safely; otherwise the first candle data set.
        return chart.getData() == null || chart.getData().getCandleData() == null ? null
                : chart.getData().getCandleData().getDataSetByIndex(0);
    }

    private static boolean hasData(Chart<?> chart) {
        return chart.getData() != null && chart.getData().getEntryCount() > 0;
    }

    private static String textIn(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Prices go out with about five digits. */
    private static void assertNear(String what, double expected, float actual) {
        // The tolerance scales with the price: an expected 2000 allows 0.2 either way. An expected
        // 0 allows no difference at all.
        assertEquals(what, expected, actual, Math.abs(expected) * 1e-4);
    }
}
