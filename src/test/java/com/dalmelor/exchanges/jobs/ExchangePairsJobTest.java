package com.dalmelor.exchanges.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.host.AppTest;
import com.dalmelor.exchanges.ui.exchange.ExchangeFragment;
import com.dalmelor.exchanges.ui.exchange.ExchangeMarkectFragment;
import com.dalmelor.exchanges.ui.exchange.ExchangeOptionalFragment;
import com.dalmelor.exchanges.ui.exchange.ExchangeSearchActivity;
import com.dalmelor.exchanges.ui.exchangeV2.ExchangeActivity;
import com.dalmelor.exchanges.ui.mine.MineAddOptionalActivity;
import com.google.gson.JsonElement;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The legacy exchange-pair screens: a coin followed in the coin editor brings its pairs into
 * the pair watchlist; each market's page lists the stand-in's pairs of that market; the search
 * finds pairs. Nothing in the code opens these screens (only the missing exchange tab of
 * MainActivity could host ui/exchange/ExchangeFragment; MineAddOptionalActivity is opened only
 * from the H5 watchlist, which nothing hosts either), so the coin editor is started directly and
 * the legacy exchange tab is put into ExchangeActivity, also opened by nothing, in place of its
 * exchangeV2 namesake.
 */
public class ExchangePairsJobTest extends AppTest {

    @Test
    public void aFollowedCoinsPairsAreWatchedAndTheMarketsAndSearchListTheStandInsPairs() {
        signUp();
        app.start(intent(MineAddOptionalActivity.class))
                .waitUntil(() -> ((ListView) app.view("lv_list")).getChildCount() > 0, 5000);
        app.type("et_search", "LTC");
        ListView coins = app.view("lv_list");
        assertEquals(1, coins.getChildCount());
        app.click(coins.getChildAt(0), "img_collect")
                .waitUntil(() -> toast().equals(string(R.string.add_success)), 5000);

        app.click("ll_back_layout").start(intent(ExchangeActivity.class));
        FragmentManager fragments = ((FragmentActivity) app.current()).getSupportFragmentManager();
        FragmentTransaction swap = fragments.beginTransaction();
        for (Fragment f : fragments.getFragments()) {
            swap.remove(f);
        }
        swap.add(R.id.fragment_container, new ExchangeFragment()).commitNow();
        app.settle();

        // A tab a market, after the watchlist; each market's page its pairs, as the stand-in sorts them.
        List<String> markets = strings(standIn("/api/parity/markets"));
        List<String> tabs = new ArrayList<>();
        for (String market : markets) {
            tabs.add(market + string(R.string.market));
        }
        tabs.add(0, string(R.string.optional));
        List<String> titles = new ArrayList<>();
        collect(app.view("tab_layout"), R.id.tv_tab_title, titles);
        assertEquals(tabs, titles);
        for (String market : markets) {
            List<String> expected = new ArrayList<>();
            for (JsonElement row : standIn("/api/parity/list", "market", market, "sort", "symbol", "order", "asc",
                    "page", "1", "size", "10").getAsJsonArray()) {
                expected.add(row.getAsJsonObject().get("symbol").getAsString() + "/" + market);
            }
            RecyclerView list = marketPage(market).getView().findViewById(R.id.xr_view);
            app.waitUntil(() -> shown(list, R.id.txv_name, "", R.id.txv_reference).equals(expected), 5000);
        }

        // The watchlist: the followed coin's pair on each exchange that trades it.
        List<String> ltc = new ArrayList<>();
        for (JsonElement pair : standIn("/api/search/symbol_reference/list").getAsJsonArray()) {
            if (pair.getAsJsonObject().get("symbol").getAsString().equals("LTC")) {
                ltc.add(pair.getAsJsonObject().get("exchange").getAsString() + " LTC/"
                        + pair.getAsJsonObject().get("reference").getAsString());
            }
        }
        assertTrue(ltc.size() > 1);
        app.tab("tab_layout", string(R.string.optional));
        RecyclerView watched = app.fragment(ExchangeOptionalFragment.class).getView().findViewById(R.id.xr_view);
        app.waitUntil(() -> shown(watched, R.id.txv_name, " ", R.id.txv_usdt).equals(ltc), 5000);

        // The search: pairs whose coin begins with what is typed.
        app.tab("tab_layout", tabs.get(1)).click("img_search");
        assertTrue(app.dump(), app.current() instanceof ExchangeSearchActivity);
        app.type("et_search", "lt");
        List<String> found = new ArrayList<>();
        for (String pair : ltc) {
            found.add(pair.substring(pair.indexOf(' ') + 1));
        }
        assertEquals(found, app.texts(app.view("rv_search"), "txv_name"));
    }

    /** The market page of the legacy exchange tab for market. */
    private ExchangeMarkectFragment marketPage(String market) {
        for (Fragment f : app.fragment(ExchangeFragment.class).getChildFragmentManager().getFragments()) {
            if (f instanceof ExchangeMarkectFragment && market.equals(f.getArguments().getString("marktect"))) {
                return (ExchangeMarkectFragment) f;
            }
        }
        throw new AssertionError("no page of " + market);
    }

    /** Of each row of list that has both, the texts of the views first and second, joined by glue. */
    private List<String> shown(RecyclerView list, int first, String glue, int second) {
        List<String> rows = new ArrayList<>();
        for (View row : app.rows(list)) {
            TextView a = row.findViewById(first);
            TextView b = row.findViewById(second);
            if (a != null && b != null) {
                rows.add(a.getText() + glue + b.getText());
            }
        }
        return rows;
    }

    /** The texts of the views with id under v, in order. */
    private static void collect(View v, int id, List<String> texts) {
        if (v.getId() == id) {
            texts.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, texts);
            }
        }
    }

    private static List<String> strings(JsonElement array) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : array.getAsJsonArray()) {
            list.add(e.getAsString());
        }
        return list;
    }
}
