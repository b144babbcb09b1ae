package com.dalmelor.exchanges.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseFragment;
import com.dalmelor.exchanges.common.utils.CoinUtils;
import com.dalmelor.exchanges.host.AppTest;
import com.dalmelor.exchanges.ui.exchangeV2.ExchangeActivity;
import com.dalmelor.exchanges.ui.exchangeV2.ExchangeFilterMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Exchange comparison: a pair on one exchange against the standard exchange. A recommended
 * row is collected and then listed among the collected ones (and deleted there); the price-gap
 * filter picks the rows of its bucket. The recommended list is reached from the start through
 * the Mine tab; the collected list and the filter belong to exchangeV2's ExchangeFragment, which
 * only ExchangeActivity holds and nothing opens: that activity is started directly.
 */
public class ExchangeComparisonJobTest extends AppTest {

    /** The app keeps the collection it has read in static fields too, which outlive a test here. */
    @Before
    public void noCollection() {
        ReflectionHelpers.setStaticField(CoinUtils.class, "mCollectPair", new HashSet<String>());
        ReflectionHelpers.setStaticField(CoinUtils.class, "isInit", false);
    }

    @Test
    public void aRecommendedRowIsCollectedAndTheGapFilterPicksItsBucket() {
        // Recommended, from the Mine tab.
        openMineTab().click("ll_exchange_layout");
        long opened = System.currentTimeMillis();
        assertEquals(string(R.string.smart_recommend), text("txv_title_content"));
        RecyclerView recommended = app.view("xr_view");
        app.waitUntil(() -> !pairRows(recommended).isEmpty(), 5000);
        View first = pairRows(recommended).get(0);
        String picked = key(first);
        assertFalse(text(first, R.id.tv_exchange_house).equals(text(first, R.id.tv_base_exchange_house)));
        app.click(first);
        assertEquals(string(R.string.add_success), toast());

        // Opened again (a second later: the tab ignores a quicker second tap), the recommendations
        // leave the collected row out.
        app.click("ll_back_layout")
                .waitUntil(() -> System.currentTimeMillis() - opened > BaseFragment.INTERVAL, 2000)
                .click("ll_exchange_layout");
        RecyclerView again = app.view("xr_view");
        app.waitUntil(() -> !pairRows(again).isEmpty(), 5000);
        for (View row : pairRows(again)) {
            assertFalse(picked, key(row).equals(picked));
        }

        // The collected list, in its host, the exchange tab (exchangeV2's ExchangeFragment), whose
        // edit button puts the list in edit mode, which stops its timed refresh (a refresh would
        // drop the rows chosen).
        app.click("ll_back_layout").start(intent(ExchangeActivity.class));
        RecyclerView collected = app.view("xr_view");
        app.waitUntil(() -> !pairRows(collected).isEmpty(), 5000);
        assertEquals(1, pairRows(collected).size());
        assertEquals(picked, key(pairRows(collected).get(0)));
        app.click("txv_edit");
        assertTrue(app.view("tv_delete").isShown());
        // Delete with nothing chosen: the list asks for a choice first.
        app.click("tv_delete");
        assertEquals(string(R.string.select_pairs_to_delete), toast());
        app.click(pairRows(collected).get(0)).click("tv_delete").click("txv_ok");
        assertEquals(0, CoinUtils.getCollectPairSize());
        // With nothing collected, the tab offers to add pairs and leaves edit mode.
        assertTrue(app.view("ll_go_select_coin").isShown());
        assertFalse(app.view("txv_edit").isEnabled());

        // The filter, from the tab's search button: a gap of one unit under ¥5.
        app.click("img_search");
        assertTrue(app.dump(), app.current() instanceof ExchangeFilterMainActivity);
        ViewGroup gaps = app.view("lv_price_gap");
        app.waitUntil(() -> label(gaps, "< ¥5") != null, 5000);
        assertTrue(label(gaps, string(R.string.all)).isSelected());
        app.click(label(gaps, "< ¥5"));
        assertTrue(label(gaps, "< ¥5").isSelected());
        assertFalse(label(gaps, string(R.string.all)).isSelected());
        // Unchosen again, the group falls back to "All" rather than none.
        app.click(label(gaps, "< ¥5"));
        assertTrue(label(gaps, string(R.string.all)).isSelected());
        app.click(label(gaps, "< ¥5")).click("btn_confirm");
        assertEquals(string(R.string.filter_result), text("txv_title_content"));
        RecyclerView result = app.view("xr_view");
        app.waitUntil(() -> !pairRows(result).isEmpty(), 5000);
        for (View row : pairRows(result)) {
            String gap = text(row, R.id.txv_money_value);
            assertTrue(gap, new BigDecimal(gap.replaceAll("[^0-9.]", "")).compareTo(new BigDecimal("5")) < 0);
        }
    }

    /** The rows of a comparison list. */
    private List<View> pairRows(RecyclerView list) {
        List<View> rows = new ArrayList<>();
        for (View row : app.rows(list)) {
            if (row.findViewById(R.id.tv_exchange_house) != null) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** A row's exchange and pair, "huobi:ETH:USDT", as the app keeps a collected row. */
    private static String key(View row) {
        return text(row, R.id.tv_exchange_house) + ":" + text(row, R.id.txv_name) + ":"
                + text(row, R.id.txv_reference).substring(1);
    }

    /** The label of the group that shows text, or null. */
    private static TextView label(ViewGroup labels, String text) {
        for (int i = 0; i < labels.getChildCount(); i++) {
            TextView label = (TextView) labels.getChildAt(i);
            if (label.getText().toString().equals(text)) {
                return label;
            }
        }
        return null;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
