package com.dalmelor.exchanges.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.activity.LoginV2Activity;
import com.dalmelor.exchanges.host.AppTest;
import com.dalmelor.exchanges.ui.activity.MainActivity;
import com.dalmelor.exchanges.ui.money.ExchangeChildFragment;
import com.dalmelor.exchanges.ui.money.FragmentExchange;
import com.dalmelor.exchanges.ui.money.FragmentOptional;
import com.dalmelor.exchanges.ui.stockChart.PairsDetailActivity;
import com.dalmelor.exchanges.ui.stockChart.PairsKLineContentFragment;
import com.dalmelor.exchanges.ui.stockChart.PairsOneDayFragment;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.NumberUtils;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/** A pair's detail: K-line, book and trades from the stand-in; the star adds it to the watchlist. */
public class PairDetailJobTest extends AppTest {

    @Test
    public void aPairsChartBookAndTradesShowAndTheStarAddsItToTheWatchlist() {
        String phone = newPhone();
        register(phone, PASSWORD);
        app.start(intent(MainActivity.class)).click("main_rb_money").tab("tab_title", string(R.string.exchange_house))
                .waitUntil(() -> pairs() != null && row(pairs(), "ETH", "/USDT") != null, 5000);
        app.click(row(pairs(), "ETH", "/USDT")).waitUntil(() -> app.current() instanceof PairsDetailActivity, 5000);
        String[] title = text("txv_title_content").split("[,/]");
        assertEquals("ETH", title[1]);
        assertEquals("USDT", title[2]);
        String exchange = title[0];
        BigDecimal price = new BigDecimal(server.trade().price(exchange, "ETH", "USDT"));

        // The daily K-line, up to today's price.
        app.click("txv_day_4");
        CombinedChart chart = shownKLine().findViewById(R.id.candle_chart);
        app.waitUntil(() -> chart.getData() != null && chart.getData().getCandleData() != null
                && chart.getData().getCandleData().getEntryCount() > 1, 5000);
        // The last entry, at index count - 1, is today's candle; the wait above for more than one
        // entry means a history has loaded.
        CandleEntry today = chart.getData().getCandleData().getDataSetByIndex(0)
                .getEntryForIndex(chart.getData().getCandleData().getEntryCount() - 1);
        assertNear("today's close", price, today.getClose());

        // The book: its best bid near the price and below its best ask.
        RecyclerView bids = app.view("xr_buy_view");
        RecyclerView asks = app.view("xr_sell_view");
        app.waitUntil(() -> bids.getAdapter().getItemCount() > 0 && asks.getAdapter().getItemCount() > 0, 5000);
        BigDecimal bestBid = new BigDecimal(textIn(bids, 0, R.id.txv_price));
        BigDecimal bestAsk = new BigDecimal(textIn(asks, 0, R.id.txv_price));
        // compareTo ignores BigDecimal scale, so prices shown with different digit counts still
        // compare by value.
        assertTrue(bestBid + " < " + bestAsk, bestBid.compareTo(bestAsk) < 0);
        assertNear("best bid", price, bestBid.floatValue());

        // The latest trades, near the price.
        app.tab("tab_title_layout", "Trades");
        RecyclerView trades = app.view("xr_view");
        app.waitUntil(() -> trades.getAdapter().getItemCount() > 0, 5000);
        assertNear("last trade", price, new BigDecimal(textIn(trades, 0, R.id.txv_price)).floatValue());

        // Logged out, the star asks for a login first; then it adds the pair.
        app.click("iv_collect_status");
        assertTrue(app.dump(), app.current() instanceof LoginV2Activity);
        logIn(phone, PASSWORD);
        assertTrue(app.dump(), app.current() instanceof PairsDetailActivity);
        // The follows must equal exactly this one key, so the new account follows nothing but this
        // pair.
        app.click("iv_collect_status").waitUntil(() -> (exchange + ":ETH:USDT").equals(server.state().follows(phone)), 5000);
        assertEquals(string(R.string.already_add), toast());

        app.click("image_back").tab("tab_title", string(R.string.optional));
        // The watchlist row is found by its exchange name, then its symbol is checked in a
        // separate view.
        RecyclerView watchlist = app.fragment(FragmentOptional.class).getView().findViewById(R.id.xr_view);
        app.waitUntil(() -> app.row(watchlist, exchange) != null, 5000);
        assertEquals("ETH", textIn(app.row(watchlist, exchange), R.id.tv_symbol2));
    }

    @Test
    public void theTimeShareChartsSubIndexTextsNameTheIndexPicked() {
        app.start(intent(MainActivity.class)).click("main_rb_money").tab("tab_title", string(R.string.exchange_house))
                .waitUntil(() -> pairs() != null && row(pairs(), "ETH", "/USDT") != null, 5000);
        app.click(row(pairs(), "ETH", "/USDT")).waitUntil(() -> app.current() instanceof PairsDetailActivity, 5000);
        CombinedChart sub = app.fragment(PairsOneDayFragment.class).getView().findViewById(R.id.sub_index_chart);
        app.waitUntil(() -> sub.getData() != null && sub.getData().getEntryCount() > 0, 5000);

        // KDJ picked as the sub index: its texts give the K, D and J of the last minute drawn.
        app.click("rl_index_layout").click(app.row((RecyclerView) app.view("rv_index_vice"), "KDJ"));
        List<String> texts = new ArrayList<>();
        for (String name : new String[]{"K", "D", "J"}) {
            // The data set index follows texts.size(), giving 0, 1 and 2 for K, D and J, so the
            // chart's line sets must come in that order.
            ILineDataSet line = sub.getData().getLineData().getDataSetByIndex(texts.size());
            texts.add(name + ":" + NumberUtils.keepPrecision(line.getEntryForIndex(line.getEntryCount() - 1).getY(), 3));
        }
        assertEquals(texts, descriptionOf(sub));
    }

    /** The texts drawn as the chart's description (a word and a colon, then the value). */
    private static List<String> descriptionOf(CombinedChart chart) {
        List<String> texts = new ArrayList<>();
        // The chart is drawn on an off-screen bitmap whose canvas captures drawText; Math.max
        // keeps the size at least 1 because Bitmap.createBitmap refuses a zero width or height
        // before layout.
        chart.draw(new Canvas(Bitmap.createBitmap(Math.max(1, chart.getWidth()), Math.max(1, chart.getHeight()),
                Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                // Only texts like "K:12.3" are kept, in the order drawn, so axis labels and other
                // text are dropped.
                if (text.matches("[A-Z]+:.*")) {
                    texts.add(text);
                }
            }
        });
        return texts;
    }

    /** The pairs of the exchange shown (the first), once the exchanges have come. */
    private RecyclerView pairs() {
        RecyclerView exchanges = app.fragment(FragmentExchange.class).getView().findViewById(R.id.rv_exchanges);
        // The answer is null while the exchange list is empty, which keeps waitUntil polling until
        // the first exchange's pairs can exist.
        return exchanges.getAdapter().getItemCount() == 0 ? null
                : app.fragment(ExchangeChildFragment.class).getView().findViewById(R.id.xr_view);
    }

    private static View row(RecyclerView list, String symbol, String reference) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // findViewHolderForAdapterPosition gives null for rows not laid out, so only rows on
            // screen can match.
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null && symbol.equals(textIn(row.itemView, R.id.tv_symbol))
                    && reference.equals(textIn(row.itemView, R.id.tv_reference))) {
                return row.itemView;
            }
        }
        return null;
    }

    /** The K-line view of the period shown. */
    private View shownKLine() {
        // The content fragment holds one child per period, and the shown period is the only one
        // expected not to be hidden.
        for (Fragment f : app.fragment(PairsKLineContentFragment.class).getChildFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                return f.getView().findViewById(R.id.combinedchart);
            }
        }
        throw new AssertionError("no K-line shown: " + app.dump());
    }

    private static String textIn(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String textIn(RecyclerView list, int position, int id) {
        // The position needs a bound view holder; callers read position 0 only after waiting for a
        // non-empty adapter.
        return textIn(list.findViewHolderForAdapterPosition(position).itemView, id);
    }

    /** Within 1 % of the stand-in's price (it moves on every second). */
    private static void assertNear(String what, BigDecimal price, float actual) {
        // The delta is 1 % of the price: at 2000 any value from 1980 to 2020 passes.
        assertEquals(what, price.doubleValue(), actual, price.doubleValue() * 0.01);
    }
}
