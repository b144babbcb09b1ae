package com.dalmelor.exchanges.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.OptimalSpreadBean;
import com.dalmelor.exchanges.host.AppTest;
import com.dalmelor.exchanges.ui.activity.MainActivity;
import com.dalmelor.exchanges.ui.deal.TransactionFragment;
import com.dalmelor.exchanges.ui.message.MessageFragment;
import com.dalmelor.exchanges.ui.message.panel.FragmentOptimalSpread;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * A best-spread card of the home tab switches MainActivity to the trade tab with that pair
 * chosen on the exchange where it is cheapest; the ⋮ menu's quantized-trading entry switches to
 * the trade tab's grid page.
 */
public class BestSpreadJobTest extends AppTest {

    @Test
    public void aBestSpreadCardOpensTheTradeTabOnThatPair() {
        app.start(intent(MainActivity.class));
        // A card of another pair or exchange than the one the trade tab opens on by itself.
        app.waitUntil(() -> card() != null, 8000);
        View card = card();
        String pair = pair(card);
        String cheapest = cheapest(card);
        assertTrue(pair, pair.matches("[A-Z]+/[A-Z]+"));

        // Tapped while the trade tab has no pairs yet: the app keeps the choice until they arrive.
        app.click(card, "ll_root");
        assertTrue(((RadioButton) app.view("main_bb_exchange")).isChecked());
        app.waitUntil(() -> text("txv_symbol_name").equals(pair), 5000);
        assertEquals(cheapest, text("txv_exchange_name"));

        // The ⋮ menu's quantized trading: the trade tab's second page.
        app.click("main_rb_message").click("img_setting").click("ll_quantized_transaction");
        assertTrue(((RadioButton) app.view("main_bb_exchange")).isChecked());
        ViewPager pages = app.fragment(TransactionFragment.class).getView().findViewById(R.id.vp_transaction_content);
        assertEquals(1, pages.getCurrentItem());
    }

    /**
     * A best-spread card of the home tab's panel other than BTC/USDT cheapest on huobi (the trade
     * tab's own first pair), brought into view as a swipe does; null until there is one.
     */
    private View card() {
        MessageFragment home = app.fragment(MessageFragment.class);
        for (Fragment panel : home.getChildFragmentManager().getFragments()) {
            if (panel instanceof FragmentOptimalSpread && panel.getUserVisibleHint() && panel.getView() != null) {
                ViewPager cards = panel.getView().findViewById(R.id.vp_optimal_spread);
                for (int i = 0; i < cards.getChildCount(); i++) {
                    View card = cards.getChildAt(i);
                    if (card.findViewById(R.id.ll_root) != null
                            && !(pair(card).equals("BTC/USDT") && cheapest(card).equals("huobi"))) {
                        cards.setCurrentItem(ReflectionHelpers.getField(card.getLayoutParams(), "position"), false);
                        return card;
                    }
                }
            }
        }
        return null;
    }

    private static String pair(View card) {
        return ((TextView) card.findViewById(R.id.tv_pairs)).getText().toString()
                .replace(string(R.string.coin_pairs).replace("%1$s", ""), "");
    }

    /** The exchange the card draws first: its prices go cheapest first. */
    private static String cheapest(View card) {
        List<OptimalSpreadBean.SymbolCurrentPriceVOSBean> prices =
                ReflectionHelpers.getField(card.findViewById(R.id.price_line), "mPriceList");
        return prices.get(0).getExchange();
    }
}
