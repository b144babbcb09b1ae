/*
 * Two tests drive the trade tab's Grid page. The first signs up and verifies a user, picks huobi's
 * ETH/USDT, and creates a grid from prices set around the server's current price. It then checks
 * the frozen and balance amounts the server holds before creation, after it, and after cancelling.
 * The second switches to binance's ETH/BTC and draws the K-line chart onto a recording Canvas to
 * check where the highest and lowest closes lie.
 */
package com.dalmelor.exchanges.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.host.AppTest;
import com.dalmelor.exchanges.ui.activity.MainActivity;
import com.dalmelor.exchanges.ui.deal.EntrustUnfinishedFragment;
import com.dalmelor.exchanges.ui.deal.QuantizedKLineFragment;
import com.dalmelor.exchanges.ui.deal.QuantizedTransactionDetailActivity;
import com.dalmelor.exchanges.ui.deal.QuantizedTransactionFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/** Grid strategies: create one, see it listed with its orders, cancel it. */
public class GridJobTest extends AppTest {

    @Test
    public void aGridIsCreatedListedWithItsOrdersAndCancelled() {
        String phone = signUp();
        verifyIdentity();
        openTradeTab();
        app.click(tab("Grid"));
        View page = app.fragment(QuantizedTransactionFragment.class).getView();
        // Waits until the page has loaded the account's available amount; the frozen and returned
        // amounts below are measured against this 1000.
        app.waitUntil(() -> text(page, R.id.tv_most_can_use).endsWith("1000 USDT"), 5000);
        assertEquals("huobi", text(page, R.id.txv_exchange_name));
        // The amount per grid takes the pair's price precision (two decimals): ETH suits the budget.
        app.click(page.findViewById(R.id.ll_symbol_name_layout))
                .click(app.row((RecyclerView) page.findViewById(R.id.rv_symbol), "ETH/USDT"));
        assertEquals("ETH/USDT", text(page, R.id.txv_symbol_name));
        assertEquals("(ETH)", text(page, R.id.tv_grid_buy_count_unit));

        // Bounds are set relative to the live price; at a price of 2000 they would be 2100, 1900
        // and 1800 before typedPrice formats them.
        BigDecimal price = new BigDecimal(server.trade().price("huobi", "ETH", "USDT"));
        String high = typedPrice(price.multiply(new BigDecimal("1.05")));
        String low = typedPrice(price.multiply(new BigDecimal("0.95")));
        String stopLoss = typedPrice(price.multiply(new BigDecimal("0.9")));

        // Upper and lower price the wrong way round: the form refuses.
        fill(page, low, high, stopLoss);
        app.click(page.findViewById(R.id.btn_create_order));
        assertEquals(string(R.string.error_price_highest_below_lowest), toast());
        // The refused form froze nothing at the server.
        assertEquals("0", server.trade().frozen(phone, "huobi", "USDT"));

        fill(page, high, low, stopLoss);
        // Creating opens a confirmation, so txv_ok must be tapped before the success toast
        // appears.
        app.click(page.findViewById(R.id.btn_create_order)).click("txv_ok")
                .waitUntil(() -> toast().equals(string(R.string.create_order_success)), 5000);
        // The 200 frozen is the input cost that fill types.
        assertEquals("200", server.trade().frozen(phone, "huobi", "USDT"));

        RecyclerView running = page.findViewById(R.id.xr_delegation);
        app.waitUntil(() -> app.row(running, "ETH/USDT") != null, 5000);
        View row = app.row(running, "ETH/USDT");
        assertEquals("huobi", ((TextView) row.findViewById(R.id.tv_exchange)).getText().toString());

        // Its figures and its waiting orders: a buy on each level below the price, a sell above.
        app.click(row, "tv_trade_detail");
        assertTrue(app.current() instanceof QuantizedTransactionDetailActivity);
        app.waitUntil(() -> text("tv_highest_value").equals(high), 5000);
        assertEquals(low, text("tv_lowest_value"));
        assertEquals(stopLoss, text("tv_price_stop_loss_value"));
        // The grid count 4 and the input cost 200 are the values fill typed.
        assertEquals("4", text("tv_grid_count"));
        assertEquals("200", text("tv_input_cost_value"));
        RecyclerView orders = app.fragment(EntrustUnfinishedFragment.class).getView().findViewById(R.id.rv_deal_wait);
        // The adapter is cast to read its data size, and the wait holds until all four waiting
        // orders have arrived.
        app.waitUntil(() -> ((BaseQuickAdapter<?, ?>) orders.getAdapter()).getData().size() == 4, 5000);
        assertTrue(app.row(orders, "Limit Buy") != null && app.row(orders, "Limit Sell") != null);

        app.click("tv_operate").click("txv_ok")
                .waitUntil(() -> text("tv_status_name").equals("(Cancelled)"), 5000);
        // What the grid held comes back: the USDT not spent and the ETH bought for its two sells.
        assertEquals("0", server.trade().frozen(phone, "huobi", "USDT"));
        // compareTo ignores scale, so "1.020" would also pass; the 0.02 is two sells of the 0.01
        // buy count typed by fill.
        assertEquals(0, new BigDecimal("1.02").compareTo(new BigDecimal(server.trade().balance(phone, "huobi", "ETH"))));
        BigDecimal back = new BigDecimal(server.trade().balance(phone, "huobi", "USDT"));
        // The lower bound is 1000 minus 0.0205 ETH at the price; at 2000 it is 959, slightly below
        // what 0.02 ETH cost.
        BigDecimal least = new BigDecimal("1000").subtract(price.multiply(new BigDecimal("0.0205")));
        assertTrue(back.toPlainString(), back.compareTo(least) > 0 && back.compareTo(new BigDecimal("1000")) < 0);
    }

    @Test
    public void aPairPricedBelowOneDrawsItsKLineFromItsLowestToItsHighestClose() {
        // This test needs no sign-up; it opens the trade tab straight from MainActivity.
        app.start(intent(MainActivity.class)).click("main_bb_exchange");
        app.click(tab("Grid"));
        View page = app.fragment(QuantizedTransactionFragment.class).getView();
        app.waitUntil(() -> text(page, R.id.txv_exchange_name).equals("huobi"), 5000);
        // binance's ETH/BTC, at about 0.07 BTC: every close is below one.
        app.click(page.findViewById(R.id.ll_exchange_name_layout))
                .click(app.row((RecyclerView) page.findViewById(R.id.rv_exchange_name), "binance"))
                .click(page.findViewById(R.id.ll_symbol_name_layout))
                .click(app.row((RecyclerView) page.findViewById(R.id.rv_symbol_exchange), "BTC"))
                .click(app.row((RecyclerView) page.findViewById(R.id.rv_symbol), "ETH/BTC"));
        View kLine = app.fragment(QuantizedKLineFragment.class).getView();
        // This label shows once the K-line fragment has loaded the chosen pair.
        app.waitUntil(() -> text(kLine, R.id.txv_symbol).equals("BTC market ETH"), 5000);

        // The price line has the highest close a tenth below the top and the lowest a twentieth
        // above the bottom, as the height helper places them.
        View chart = kLine.findViewById(R.id.atline_layout);
        // Only lines drawn with exactly this colour are recorded, which keeps out grid lines and
        // other strokes.
        int lineColor = RuntimeEnvironment.getApplication().getResources().getColor(R.color.first_k_line);
        List<Float> heights = new ArrayList<>();
        // The bitmap only gives the canvas a size; the overridden drawLine captures the y
        // coordinates instead of painting.
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                if (paint.getColor() == lineColor) {
                    heights.add(startY);
                    heights.add(stopY);
                }
            }
        });
        int height = chart.getHeight();
        // Integer arithmetic: for a height of 400 this expects 400 − 360 = 40, and the next check
        // expects 400 − 20 = 380.
        assertTrue(heights.toString(), heights.contains((float) (height - height * 9 / 10)));
        assertTrue(heights.toString(), heights.contains((float) (height - height / 20)));
    }

    /** The trade tab's page tab titled title. */
    private View tab(String title) {
        // The tab strip is the first child of tab_transaction_title, and each child holds a
        // tv_tab_title.
        ViewGroup strip = (ViewGroup) ((ViewGroup) app.view("tab_transaction_title")).getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView name = strip.getChildAt(i).findViewById(R.id.tv_tab_title);
            // Children without a title view are skipped; contentEquals compares against the
            // CharSequence directly.
            if (name != null && title.contentEquals(name.getText())) {
                return strip.getChildAt(i);
            }
        }
        // Failing here names the missing tab instead of clicking nothing.
        throw new AssertionError("no tab " + title);
    }

    private void fill(View page, String high, String low, String stopLoss) {
        ((TextView) page.findViewById(R.id.et_price_highest)).setText(high);
        ((TextView) page.findViewById(R.id.et_price_lowest)).setText(low);
        ((TextView) page.findViewById(R.id.et_price_stop_loss)).setText(stopLoss);
        ((TextView) page.findViewById(R.id.et_grid_count)).setText("4");
        ((TextView) page.findViewById(R.id.et_grid_buy_count)).setText("0.01");
        ((TextView) page.findViewById(R.id.et_input_cost)).setText("200");
        // settle lets the text changes take effect before the create button is tapped.
        app.settle();
    }

    /**
     * Looks up by resource id inside the given view, while the inherited text takes a view name.
     */
    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
