package com.dalmelor.exchanges.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseFragment;
import com.dalmelor.exchanges.host.AppTest;
import com.dalmelor.exchanges.ui.activity.MainActivity;
import com.dalmelor.exchanges.ui.money.FragmentExchange;
import com.dalmelor.exchanges.ui.money.FragmentMarket;
import com.dalmelor.exchanges.ui.money.FragmentMarketValue;
import com.dalmelor.exchanges.ui.money.market.MarketFallListFragment;
import com.dalmelor.exchanges.ui.money.market.MarketRangeActivity;
import com.dalmelor.exchanges.ui.money.market.MarketRiseListFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonElement;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Market overview and rankings, the market-value list, the pairs of each exchange. */
public class MarketJobTest extends AppTest {

    @Test
    public void risesAndFallsComeInTheStandInsOrderAndMoveOverMqtt() {
        assertTrue("the stand-in's MQTT broker runs", server.trade().mqttPort() > 0);
        app.start(intent(MainActivity.class)).click("main_rb_money");
        View market = app.fragment(FragmentMarket.class).getView();
        ListView rise = market.findViewById(R.id.nvl_rise);
        ListView fall = market.findViewById(R.id.nvl_fall);

        // The overview heads each ranking with the stand-in's three largest changes of the day.
        app.waitUntil(() -> app.texts(rise, "tv_name").size() == 3 && app.texts(fall, "tv_name").size() == 3, 5000);
        assertRanked(app.texts(rise, "tv_name"), 1);
        assertRanked(app.texts(fall, "tv_name"), -1);
        assertOrdered(app.texts(rise, "tv_range"), 1);
        assertOrdered(app.texts(fall, "tv_range"), -1);

        // Nothing but the broker's topics moves the overview after its first load.
        List<String> shown = overview(rise, fall);
        app.waitUntil(() -> !overview(rise, fall).equals(shown), 6000);

        // Tapped twice in a hurry, "All" opens the ranking once (the app ignores the second tap).
        View all = market.findViewById(R.id.tv_rise_all);
        all.performClick();
        all.performClick();
        app.settle();
        assertTrue(app.dump(), app.current() instanceof MarketRangeActivity);
        long opened = System.currentTimeMillis();
        RecyclerView rises = app.fragment(MarketRiseListFragment.class).getView().findViewById(R.id.xr_view);
        app.waitUntil(() -> !app.texts(rises, "tv_name").isEmpty() && ended(rises), 5000);
        assertRanked(app.texts(rises, "tv_name"), 1);
        app.click("image_back");
        assertTrue(app.dump(), app.current() instanceof MainActivity);

        app.waitUntil(() -> System.currentTimeMillis() - opened > BaseFragment.INTERVAL, 2000)
                .click(market.findViewById(R.id.tv_fall_all));
        assertTrue(app.dump(), app.current() instanceof MarketRangeActivity);
        assertEquals(1, ((ViewPager) app.view("vp_content")).getCurrentItem());
        RecyclerView falls = app.fragment(MarketFallListFragment.class).getView().findViewById(R.id.xr_view);
        app.waitUntil(() -> !app.texts(falls, "tv_name").isEmpty() && ended(falls), 5000);
        assertRanked(app.texts(falls, "tv_name"), -1);
    }

    @Test
    public void theMarketValueListComesInTheStandInsOrder() {
        openQuotesPage(R.string.marke_value);
        RecyclerView list = app.fragment(FragmentMarketValue.class).getView().findViewById(R.id.xr_view);
        app.waitUntil(() -> app.texts(list, "tv_symbol").equals(byMarketValue("desc")) && ended(list), 5000);
        List<String> ranks = app.texts(list, "tv_rank");
        for (int i = 0; i < ranks.size(); i++) {
            assertEquals("#" + (i + 1), ranks.get(i));
        }

        // The market-cap column, by which the list is sorted already, tapped again: the order turns
        // round; tapped once more, it is back.
        app.click("ll_value").waitUntil(() -> app.texts(list, "tv_symbol").equals(byMarketValue("asc")) && ended(list), 5000);
        app.click("ll_value").waitUntil(() -> app.texts(list, "tv_symbol").equals(byMarketValue("desc")) && ended(list), 5000);
    }

    @Test
    public void eachExchangeShowsItsPairsToTheEndOfItsList() {
        openQuotesPage(R.string.exchange_house);
        RecyclerView exchanges = app.fragment(FragmentExchange.class).getView().findViewById(R.id.rv_exchanges);
        List<String> expected = new ArrayList<>();
        for (JsonElement e : standIn("/api/quote/exchange/list").getAsJsonArray()) {
            expected.add(e.getAsString());
        }
        app.waitUntil(() -> app.texts(exchanges, "tv_exchange_name").equals(expected), 5000);
        assertTrue(expected.size() > 1);

        for (String exchange : expected) {
            app.click(app.row(exchanges, exchange));
            // Pages of ten, loaded as the list is scrolled down; scrolled past its end, the list
            // ends there, each pair once.
            app.waitUntil(() -> !pairs(shownPairs()).isEmpty() && ended(shownPairs()), 5000);
            List<String> pairs = pairs(shownPairs());
            List<String> served = new ArrayList<>();
            for (JsonElement e : standIn("/api/quote/exchange/pair/list", "exchange", exchange, "size", "200")
                    .getAsJsonArray()) {
                served.add(e.getAsJsonObject().get("symbol").getAsString() + "/"
                        + e.getAsJsonObject().get("reference").getAsString());
            }
            assertTrue(exchange + " " + pairs, served.size() > 10);
            assertEquals(exchange + " " + pairs, served.size(), pairs.size());
            assertEquals(exchange, new HashSet<>(served), new HashSet<>(pairs));
        }
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** Opens MainActivity's quotes tab and its page with that title, as a user taps it. */
    private void openQuotesPage(int title) {
        app.start(intent(MainActivity.class)).click("main_rb_money");
        SlidingTabLayout tabs = app.view("tab_title");
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (tabs.getTitleView(i).getText().toString().equals(string(title))) {
                app.click((View) tabs.getTitleView(i).getParent());
                return;
            }
        }
        throw new AssertionError("no tab " + string(title) + " in " + app.dump());
    }

    /**
     * A ranking against the stand-in's changes now: each coin once, the coins that moved most that
     * way (sign 1 rises, -1 falls), none that moved the other way, from the largest move down, give
     * or take what the walk moves in a few seconds (a ranking's rows are not reordered as it moves).
     */
    private static void assertRanked(List<String> shown, int sign) {
        BigDecimal slack = new BigDecimal("0.3");
        Map<String, BigDecimal> moves = new LinkedHashMap<>();
        for (JsonElement e : standIn("/api/quote/market_value/symbol/list", "size", "200").getAsJsonArray()) {
            moves.put(e.getAsJsonObject().get("symbol").getAsString(),
                    change(e.getAsJsonObject().get("increase").getAsString()).multiply(BigDecimal.valueOf(sign)));
        }
        String seen = shown + " " + moves;
        assertEquals(seen, new HashSet<>(shown).size(), shown.size());
        BigDecimal least = null;
        for (int i = 0; i < shown.size(); i++) {
            BigDecimal move = moves.get(shown.get(i));
            assertTrue(seen, move.compareTo(slack.negate()) > 0);
            if (i > 0) {
                assertTrue(seen, moves.get(shown.get(i - 1)).add(slack).compareTo(move) >= 0);
            }
            least = least == null ? move : least.min(move);
        }
        for (Map.Entry<String, BigDecimal> move : moves.entrySet()) {
            if (!shown.contains(move.getKey())) {
                assertTrue(seen, move.getValue().compareTo(least.max(BigDecimal.ZERO).add(slack)) <= 0);
            }
        }
    }

    /** The stand-in's coins by market value ("desc" or "asc"). */
    private static List<String> byMarketValue(String order) {
        List<String> symbols = new ArrayList<>();
        for (JsonElement e : standIn("/api/quote/market_value/symbol/list",
                "sort", "rank", "order", order, "size", "200").getAsJsonArray()) {
            symbols.add(e.getAsJsonObject().get("symbol").getAsString());
        }
        return symbols;
    }

    /** A change as shown, "+1.25%" or "-0.53%". */
    private static BigDecimal change(String shown) {
        return new BigDecimal(shown.replace("%", "").replace("+", ""));
    }

    /** The changes shown have the sign and go from the largest in size down. */
    private static void assertOrdered(List<String> shown, int sign) {
        for (int i = 0; i < shown.size(); i++) {
            assertEquals(shown.toString(), sign, change(shown.get(i)).signum());
            if (i > 0) {
                assertTrue(shown.toString(), change(shown.get(i - 1)).abs().compareTo(change(shown.get(i)).abs()) >= 0);
            }
        }
    }

    /** The prices and changes of the overview's rises and falls. */
    private List<String> overview(ListView rise, ListView fall) {
        List<String> texts = new ArrayList<>();
        for (ListView list : new ListView[]{rise, fall}) {
            texts.addAll(app.texts(list, "tv_price"));
            texts.addAll(app.texts(list, "tv_range"));
        }
        return texts;
    }

    /** The list has loaded its last page (its load-more footer says there is no more). */
    private static boolean ended(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End;
    }

    /** The pair list of the exchange shown (its ExchangeChildFragment, the one not hidden). */
    private RecyclerView shownPairs() {
        ViewGroup container = app.fragment(FragmentExchange.class).getView().findViewById(R.id.fl_container);
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i).getVisibility() == View.VISIBLE) {
                return container.getChildAt(i).findViewById(R.id.xr_view);
            }
        }
        throw new AssertionError("no pair list shown: " + app.dump());
    }

    /** The pairs a pair list shows, as "BTC/USDT". */
    private List<String> pairs(RecyclerView list) {
        List<String> symbols = app.texts(list, "tv_symbol");
        List<String> references = app.texts(list, "tv_reference");
        List<String> pairs = new ArrayList<>();
        for (int i = 0; i < symbols.size(); i++) {
            pairs.add(symbols.get(i) + references.get(i));
        }
        return pairs;
    }
}
