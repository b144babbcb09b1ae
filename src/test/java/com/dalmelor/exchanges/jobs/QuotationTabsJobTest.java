package com.dalmelor.exchanges.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseFragment;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.host.AppTest;
import com.dalmelor.exchanges.ui.activity.MainActivity;
import com.dalmelor.exchanges.ui.money.QuotationDragSortActivity;
import com.dalmelor.exchanges.ui.money.QuotationSearchActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonElement;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/** Searching a symbol, the order of the quote tabs. */
public class QuotationTabsJobTest extends AppTest {

    @Test
    public void typingFiltersToTheMatchingSymbolAndNoMatchShowsTheEmptyState() {
        app.start(intent(MainActivity.class)).click("main_rb_money").click("iv_search");
        assertTrue(app.dump(), app.current() instanceof QuotationSearchActivity);
        RecyclerView hot = app.view("rv_hot");
        List<String> served = new ArrayList<>();
        for (JsonElement e : standIn("/api/quote/mine_optional/hot_symbol/list").getAsJsonArray()) {
            served.add(e.getAsJsonObject().get("symbol").getAsString());
        }
        // (as a set: the most traded coins may trade places between two asks)
        app.waitUntil(() -> new HashSet<>(app.texts(hot, "tv_name")).equals(new HashSet<>(served)), 5000);
        assertEquals(served.size(), app.texts(hot, "tv_name").size());

        // The coins whose symbols begin with what is typed, in any case, in the stand-in's order.
        RecyclerView results = app.view("rv_search");
        app.type("et_search", "et");
        assertEquals(startingWith("ET"), app.texts(results, "txv_name"));
        assertEquals(2, app.texts(results, "txv_name").size());
        app.type("et_search", "dog");
        assertEquals(Collections.singletonList("DOGE"), app.texts(results, "txv_name"));
        assertTrue(results.isShown());

        // A symbol that matches nothing: the empty state instead of the list.
        app.type("et_search", "QQQ");
        assertTrue(app.dump(), app.view("rl_no_empty").isShown());
        assertFalse(results.isShown());

        // Cleared, the hot coins are back.
        app.click("img_search_clear");
        assertTrue(hot.isShown());
        assertFalse(app.view("cv_search_layout").isShown());
    }

    @Test
    public void aNewOrderOfTheQuoteTabsIsKeptAndUsedNextTime() {
        app.start(intent(MainActivity.class)).click("main_rb_money");
        List<String> first = Arrays.asList(string(R.string.market), string(R.string.marke_value),
                string(R.string.optional), string(R.string.exchange_house));
        assertEquals(first, tabTitles());

        // Saved as it was: the screen hands nothing back, and nothing is kept.
        app.click("iv_sort");
        assertTrue(app.dump(), app.current() instanceof QuotationDragSortActivity);
        long opened = System.currentTimeMillis();
        assertEquals(first, app.texts(app.view("xr_view"), "tv_name"));
        app.click("tv_save");
        assertTrue(app.dump(), app.current() instanceof MainActivity);
        assertEquals(first, tabTitles());
        assertEquals("", ShareprefUtils.getString(app.current(), "KEY_QUOTATION_SORT"));

        // The exchanges dragged to the top and saved: the tabs follow at once.
        app.waitUntil(() -> System.currentTimeMillis() - opened > BaseFragment.INTERVAL, 2000).click("iv_sort");
        RecyclerView sections = app.view("xr_view");
        drag(sections, 3, 0);
        List<String> moved = Arrays.asList(first.get(3), first.get(0), first.get(1), first.get(2));
        assertEquals(moved, app.texts(sections, "tv_name"));
        app.click("tv_save");
        assertTrue(app.dump(), app.current() instanceof MainActivity);
        assertEquals(moved, tabTitles());

        // The next main screen builds its quote tabs in the order kept.
        app.start(intent(MainActivity.class)).click("main_rb_money");
        assertEquals(moved, tabTitles());
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** The stand-in's coins (by market value) whose symbols begin with prefix. */
    private static List<String> startingWith(String prefix) {
        List<String> symbols = new ArrayList<>();
        for (JsonElement e : standIn("/api/quote/mine_optional/optional/list").getAsJsonArray()) {
            String symbol = e.getAsJsonObject().get("symbol").getAsString();
            if (symbol.toUpperCase(Locale.ROOT).startsWith(prefix)) {
                symbols.add(symbol);
            }
        }
        return symbols;
    }

    /** The titles of the quote tabs, in the order shown. */
    private List<String> tabTitles() {
        SlidingTabLayout tabs = app.view("tab_title");
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTitleView(i).getText().toString());
        }
        return titles;
    }

    /**
     * Drags the row at from to the place to, one row at a time, as ItemTouchHelper hands a drag
     * to the callback of the adapter's drag module: picked up, moved over each row, let go.
     */
    private void drag(RecyclerView list, int from, int to) {
        ItemTouchHelper.Callback callback = ((BaseQuickAdapter<?, ?>) list.getAdapter())
                .getDraggableModule().getItemTouchHelperCallback();
        app.texts(list, "tv_name");
        RecyclerView.ViewHolder held = list.findViewHolderForAdapterPosition(from);
        callback.onSelectedChanged(held, ItemTouchHelper.ACTION_STATE_DRAG);
        int step = Integer.signum(to - from);
        for (int at = from; at != to; at += step) {
            RecyclerView.ViewHolder over = list.findViewHolderForAdapterPosition(at + step);
            assertTrue(callback.onMove(list, held, over));
            callback.onMoved(list, held, at, over, at + step, 0, over.itemView.getTop());
            app.texts(list, "tv_name");
        }
        callback.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE);
        callback.clearView(list, held);
        app.settle();
    }
}
