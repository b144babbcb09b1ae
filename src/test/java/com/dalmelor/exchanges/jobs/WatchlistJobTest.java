/*
 * Walks a newly registered user through the watchlist tab: adding a coin first asks for a login,
 * then BTC and ETH are added, ETH is pinned to the top, a delete with nothing ticked is refused,
 * and BTC is deleted. After each step the test compares the server's follows string, which lists
 * the coins comma-separated in order, with the order the list shows. The symbols helper reads that
 * order from the RecyclerView's bound rows. Waits are used because the server update and the list
 * refresh both arrive after the click.
 */
package com.dalmelor.exchanges.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.activity.LoginV2Activity;
import com.dalmelor.exchanges.host.AppTest;
import com.dalmelor.exchanges.ui.activity.MainActivity;
import com.dalmelor.exchanges.ui.money.FragmentOptional;
import com.dalmelor.exchanges.ui.money.OptionalAddActivity;
import com.dalmelor.exchanges.ui.money.OptionalEditActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The watchlist: coins added, reordered and removed are the list the stand-in keeps. */
public class WatchlistJobTest extends AppTest {

    @Test
    public void twoCoinsAddedReorderedAndOneRemovedAreTheListTheServerKeeps() {
        String phone = newPhone();
        register(phone, PASSWORD);
        // Switches to the money section and opens its watchlist tab by its localized title.
        app.start(intent(MainActivity.class)).click("main_rb_money").tab("tab_title", string(R.string.optional));

        // Logged out, adding coins asks for a login first.
        app.click("tv_to_add");
        // The dump is the failure message, so a wrong screen shows what was actually on display.
        assertTrue(app.dump(), app.current() instanceof LoginV2Activity);
        logIn(phone, PASSWORD);

        app.click("tv_to_add");
        assertTrue(app.dump(), app.current() instanceof OptionalAddActivity);
        // The follows string must be exactly "BTC" after the first add; the order of adds becomes
        // the order in that string.
        app.click(app.row("rv_symbol", "BTC")).waitUntil(() -> "BTC".equals(server.state().follows(phone)), 5000);
        assertEquals(string(R.string.already_add), toast());
        app.click(app.row("rv_symbol", "ETH")).waitUntil(() -> "BTC,ETH".equals(server.state().follows(phone)), 5000);
        app.click("ll_back_layout");
        // The fragment's list is held across screens, so the later waits re-read the same
        // RecyclerView after returning to MainActivity.
        RecyclerView watchlist = app.fragment(FragmentOptional.class).getView().findViewById(R.id.xr_view);
        app.waitUntil(() -> symbols(watchlist).equals(Arrays.asList("BTC", "ETH")), 5000);

        // ETH pinned to the top.
        app.click("ll_edit_optional");
        assertTrue(app.dump(), app.current() instanceof OptionalEditActivity);
        // Taps the pin icon inside ETH's row, not the row itself, then confirms; the server order
        // flips to ETH,BTC.
        app.click(app.row("xr_view", "ETH"), "iv_stick").click("tv_complete")
                .waitUntil(() -> app.current() instanceof MainActivity, 5000);
        assertEquals("ETH,BTC", server.state().follows(phone));
        app.waitUntil(() -> symbols(watchlist).equals(Arrays.asList("ETH", "BTC")), 5000);

        // Nothing ticked: nothing to delete.
        app.click("ll_edit_optional").click("tv_delete");
        assertEquals(string(R.string.select_none_to_delete), toast());
        // The refused delete must leave the server's list unchanged.
        assertEquals("ETH,BTC", server.state().follows(phone));

        // Ticking BTC's row and confirming the dialog removes it on the server, leaving only ETH.
        app.click(app.row("xr_view", "BTC")).click("tv_delete").click("dialog_confirm")
                .waitUntil(() -> "ETH".equals(server.state().follows(phone)), 5000);
        // The deleted row goes and the delete count is back to 0.
        app.waitUntil(() -> ((RecyclerView) app.view("xr_view")).getAdapter().getItemCount() == 1, 5000);
        // The delete label is formatted with 0, so ticked items are cleared once the row is gone.
        assertEquals(String.format(string(R.string.delete_amount), 0), text("tv_delete"));
        app.click("ll_back_layout").waitUntil(() -> symbols(watchlist).equals(Arrays.asList("ETH")), 5000);
    }

    /** The coins the watchlist shows, top down. */
    private static List<String> symbols(RecyclerView list) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            // findViewHolderForAdapterPosition gives null for rows not laid out, and those rows,
            // like rows without tv_symbol, are skipped, so the result can be shorter than the item
            // count.
            if (row != null && row.itemView.findViewById(R.id.tv_symbol) != null) {
                shown.add(((TextView) row.itemView.findViewById(R.id.tv_symbol)).getText().toString());
            }
        }
        return shown;
    }
}
