/*
 * Takes one price alert through its whole life in a single test: sign up, open the push list from
 * the main screen, add an alert, edit it, see the pushes it yields, then delete it. The alert list
 * (StareListActivity) is reached through the push list's img_setting, and with no alert it moves
 * straight on to the form (StareAddActivity); this is why the test lands on the form both at the
 * start and after the last alert is deleted. Rows are found by their text with app.row and read
 * with the local text helper, and alerts() fetches the list again each time the screen is
 * reopened.
 */
package com.dalmelor.exchanges.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.host.AppTest;
import com.dalmelor.exchanges.ui.activity.MainActivity;
import com.dalmelor.exchanges.ui.exchangeV2.ExchangeFilterHouseActivity;
import com.dalmelor.exchanges.ui.exchangeV2.ExchangeFilterPairActivity;
import com.dalmelor.exchanges.ui.mine.stare.StareAddActivity;
import com.dalmelor.exchanges.ui.mine.stare.StareListActivity;
import com.dalmelor.exchanges.ui.mine.stare.StarePushListActivity;

import org.junit.Test;

/**
 * Price alerts: one is added, edited and deleted through the alert screens; the alerts it
 * gives (the stand-in's pushes, stored as the app stores a received push) list.
 */
public class PriceAlertJobTest extends AppTest {

    @Test
    public void anAlertIsAddedEditedListsItsPushesAndIsDeleted() {
        // A newly signed-up user has no alerts, so the push list opens on its empty view.
        signUp();
        app.start(intent(MainActivity.class)).click("img_setting").click("ll_stare_layout");
        assertTrue(app.dump(), app.current() instanceof StarePushListActivity);
        assertTrue(app.view("rl_no_empty").isShown());

        // No alert yet: the alert list opens the form at once.
        app.click("img_setting").waitUntil(() -> app.current() instanceof StareAddActivity, 5000);
        // Neither a price gap nor a percent: the form refuses.
        app.click("img_percent_on").click("txv_save");
        // Saving with no price gap and no percent set is refused with arrival_price_setting_none,
        // and the form stays open.
        assertEquals(string(R.string.arrival_price_setting_none), toast());
        assertTrue(app.current() instanceof StareAddActivity);

        // A 0.1 percent threshold; the saved row later shows it as "0.1%".
        app.type("et_price_percent_more", "0.1");
        app.click("ll_symbol_layout");
        assertTrue(app.current() instanceof ExchangeFilterPairActivity);
        RecyclerView hot = app.view("xr_view");
        // The hot pairs grid loads asynchronously, so pairCell is polled until the BTC/USDT cell
        // shows.
        app.waitUntil(() -> pairCell(hot, "BTC", "USDT") != null, 5000);
        app.click(pairCell(hot, "BTC", "USDT")).click("btn_select_all");
        // The expected text fills select_already's single %1$s placeholder with the chosen pair by
        // plain replacement.
        assertEquals(string(R.string.select_already).replace("%1$s", "BTC/USDT"), text("txv_symbol"));
        app.click("ll_exchange_layout");
        assertTrue(app.current() instanceof ExchangeFilterHouseActivity);
        RecyclerView houses = app.view("xr_view");
        // The exchange list is waited for before select all, so the choice covers the loaded
        // exchanges.
        app.waitUntil(() -> app.row(houses, "binance") != null, 5000);
        app.click("chk_select_all").click("btn_confirm");
        assertEquals(string(R.string.select_all), text("txv_exchange"));
        // Saving a new alert moves to the alert list and shows add_stare_success.
        app.click("txv_save").waitUntil(() -> app.current() instanceof StareListActivity, 5000);
        assertEquals(string(R.string.add_stare_success), toast());

        RecyclerView alerts = app.view("xr_view");
        // The list shows the pair as "BTC:USDT", not in the slash form used on the form and the
        // push list.
        app.waitUntil(() -> app.row(alerts, "BTC:USDT") != null, 5000);
        View row = app.row(alerts, "BTC:USDT");
        assertEquals("0.1%", text(row, R.id.txv_percent));
        // Only the percent condition is set, so the row hides its price block; the reminder shows
        // the stare_frequency_only_one text.
        assertFalse(row.findViewById(R.id.ll_price_layout).isShown());
        assertEquals(string(R.string.select_all), text(row, R.id.txv_exchange));
        assertEquals(string(R.string.stare_frequency_only_one), text(row, R.id.txv_remind));

        // Edited: a price gap of 0.01 CNY instead of the percent, reminded each time.
        app.click(row, "txv_edit");
        assertTrue(app.current() instanceof StareAddActivity);
        // The edit form opens with the saved percent and pair filled in.
        assertEquals("0.1", text("et_price_percent_more"));
        assertEquals(string(R.string.select_already).replace("%1$s", "BTC/USDT"), text("txv_symbol"));
        // Types a price gap, switches the percent off with img_percent_on, and picks the go-on
        // frequency from the reminder options.
        app.type("et_price_more", "0.01").click("img_percent_on").click("ll_remind_layout").click("txv_go_on");
        assertEquals(string(R.string.stare_frequency_go_on), text("txv_frequency"));
        app.click("txv_save").waitUntil(() -> app.current() instanceof StareListActivity, 5000);
        assertEquals(string(R.string.edit_stare_success), toast());
        // The row already exists from before the edit, so the wait also requires its price block
        // to be visible, which shows the list has refreshed.
        app.waitUntil(() -> app.row(alerts, "BTC:USDT") != null
                && app.row(alerts, "BTC:USDT").findViewById(R.id.ll_price_layout).isShown(), 5000);
        row = app.row(alerts, "BTC:USDT");
        // The price gap is shown with the yuan string appended.
        assertEquals("0.01" + string(R.string.yuan), text(row, R.id.txv_price));
        assertFalse(row.findViewById(R.id.ll_percent_layout).isShown());
        assertEquals(string(R.string.stare_frequency_go_on), text(row, R.id.txv_remind));

        // The alert screen opened anew: the gap BTC/USDT has between the two exchanges now meets
        // the alert, and its push lists.
        app.click("ll_back_layout").click("ll_back_layout");
        // Two backs leave the alert list and then the push list; opening the push list again makes
        // it load anew.
        assertTrue(app.current() instanceof MainActivity);
        app.click("img_setting").click("ll_stare_layout");
        assertTrue(app.current() instanceof StarePushListActivity);
        RecyclerView days = app.view("xr_view");
        app.waitUntil(() -> app.row(days, "BTC/USDT") != null, 5000);
        // Each row of the push list nests its own list of pushes, searched here for the pair.
        RecyclerView pushes = app.row(days, "BTC/USDT").findViewById(R.id.xr_view);
        View push = app.row(pushes, "BTC/USDT");
        String exchanges = text(push, R.id.txv_brick_buy_exchange);
        // The push names both exchanges the price gap lies between.
        assertTrue(exchanges, exchanges.contains("huobi") && exchanges.contains("binance"));

        // Deleted, after the question; with no alert left the list offers the form again.
        app.click("img_setting").waitUntil(() -> app.row(alerts(), "BTC:USDT") != null, 5000);
        // Deleting asks a question confirmed with txv_ok; with the last alert gone the list moves
        // on to the form by itself, so the wait ends on StareAddActivity.
        app.click(app.row(alerts(), "BTC:USDT"), "txv_del").click("txv_ok")
                .waitUntil(() -> toast().equals(string(R.string.delete_stare_success)), 5000)
                .waitUntil(() -> app.current() instanceof StareAddActivity, 5000);
        // Back from the form returns to the alert list, which no longer holds the row.
        app.click("ll_back_layout");
        assertTrue(app.current() instanceof StareListActivity);
        assertNull(app.row(alerts(), "BTC:USDT"));
    }

    /** The alert list of the shown alert screen. */
    private RecyclerView alerts() {
        // Several screens here use the id xr_view, so the current screen is checked to be the
        // alert list before it is read.
        assertTrue(app.current() instanceof StareListActivity);
        RecyclerView list = app.view("xr_view");
        assertNotNull(list);
        return list;
    }

    /** The cell of the hot pairs' grid that shows symbol/reference, or null. */
    private View pairCell(RecyclerView grid, String symbol, String reference) {
        // Scans the grid's rows; rows without txv_name are skipped, and the reference is compared
        // with a leading slash because the cell shows it that way.
        for (View cell : app.rows(grid)) {
            if (cell.findViewById(R.id.txv_name) != null && text(cell, R.id.txv_name).equals(symbol)
                    && text(cell, R.id.txv_reference).equals("/" + reference)) {
                return cell;
            }
        }
        return null;
    }

    /**
     * Casts the view with that id to TextView, so it fails if the row has no such view.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
