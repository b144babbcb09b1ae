package com.dalmelor.exchanges.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.activity.LoginV2Activity;
import com.dalmelor.exchanges.host.AppTest;
import com.dalmelor.exchanges.host.OtherUser;
import com.dalmelor.exchanges.ui.mine.exercise.ExerciseAccountSelectActivity;
import com.dalmelor.exchanges.ui.mine.exercise.ExerciseMainActivity;
import com.dalmelor.exchanges.ui.mine.exercise.ExerciseTransferActivity;
import com.dalmelor.exchanges.ui.mine.exercise.ExerciseWaterRecordActivity;
import com.dalmelor.exchanges.ui.mine.exercise.deal.ExerciseDealActivity;
import com.dalmelor.exchanges.ui.mine.exercise.deal.ExerciseDealBuyFragment;
import com.dalmelor.exchanges.ui.mine.exercise.deal.ExerciseDealEntrustFragment;

import org.junit.Test;

import java.math.BigDecimal;

/**
 * Practice trading: test coins moved between the practice accounts, a limit buy that fills
 * and one that waits until cancelled, the flow records (amounts typed end in 1: see typedPrice).
 */
public class PracticeTradingJobTest extends AppTest {

    private static final String FUND_PASSWORD = "246810";

    @Test
    public void testCoinsMoveThenOneLimitBuyFillsAndAWaitingOneIsCancelled() {
        OtherUser me = otherUser();
        // Logged out, the practice entry asks for a login first.
        openMineTab().click("ll_exercise_layout");
        assertTrue(app.dump(), app.current() instanceof LoginV2Activity);
        logIn(me.phone, PASSWORD);
        setFundPassword(FUND_PASSWORD);
        app.click("ll_exercise_layout");
        assertTrue(app.dump(), app.current() instanceof ExerciseMainActivity);
        app.waitUntil(() -> text("txv_exchange_account").equals("huobi"), 5000);
        assertEquals("10000.00 USDT", text("txv_exchange_money"));

        // 2500 USDT of test coins from the huobi account to the binance one.
        app.click("ll_transfer_layout");
        assertTrue(app.dump(), app.current() instanceof ExerciseTransferActivity);
        assertEquals("huobi", text("txv_out_exchange_account"));
        app.click("ll_in_exchange_layout");
        assertTrue(app.dump(), app.current() instanceof ExerciseAccountSelectActivity);
        app.click(app.row("xr_view", "binance"));
        app.waitUntil(() -> text("txv_most_num").contains("10000 USDT"), 5000);
        app.type("et_import_num", "2500").click("txv_transfer")
                .waitUntil(() -> app.current() instanceof ExerciseWaterRecordActivity, 5000);
        View moved = flow("Transfer");
        assertEquals("-2500", text(moved, R.id.txv_symbol_num));
        assertEquals("binance USDT", text(moved, R.id.txv_symbol_in));
        app.click("ll_back_layout");
        assertTrue(app.dump(), app.current() instanceof ExerciseMainActivity);
        app.waitUntil(() -> text("txv_exchange_money").equals("7500.00 USDT"), 5000);

        app.click("ll_buy_layout");
        assertTrue(app.dump(), app.current() instanceof ExerciseDealActivity);
        app.waitUntil(() -> text("txv_symbol_name").equals("BTC/USDT") && text("txv_buy_usable_num").equals("7500 USDT"), 5000);
        View form = app.fragment(ExerciseDealBuyFragment.class).getView();
        RecyclerView open = app.fragment(ExerciseDealEntrustFragment.class).getView().findViewById(R.id.xr_view);

        // No price: the form refuses.
        app.type("txv_price", "").type("txv_num", "0.0101").click(form.findViewById(R.id.txv_buy));
        assertEquals(string(R.string.please_input_price), toast());

        // Above the market: it fills at once, at the market's price. The first order asks for the fund password.
        BigDecimal market = new BigDecimal(server.trade().price("huobi", "BTC", "USDT"));
        String high = typedPrice(market.multiply(new BigDecimal("1.05")));
        buy(form, high, true);
        // Far below: it waits in the open orders until cancelled. The token of the first order serves.
        String low = typedPrice(market.multiply(new BigDecimal("0.5")));
        buy(form, low, false);
        app.waitUntil(() -> app.row(open, low) != null, 5000);
        assertEquals(1, app.rows(open).size());
        app.click(app.row(open, low), "txv_repeal").click("txv_ok")
                .waitUntil(() -> toast().equals(string(R.string.already_commit_apply)), 5000);
        app.waitUntil(() -> app.row(open, low) == null, 5000);

        // One buy in the flow records: 0.0101 BTC less the 0.2 % fee, paid below its limit.
        app.click("img_deal_menu").click("ll_water_bill_layout");
        assertTrue(app.dump(), app.current() instanceof ExerciseWaterRecordActivity);
        View bought = flow("Limit Buy");
        assertEquals("huobi BTC/USDT", text(bought, R.id.txv_exchange));
        assertEquals("+0.0100798", text(bought, R.id.txv_symbol_num));
        BigDecimal paid = new BigDecimal(text(bought, R.id.txv_reference_num)).negate();
        assertTrue(paid.toPlainString(), paid.signum() > 0
                && paid.compareTo(new BigDecimal(high).multiply(new BigDecimal("0.0101"))) < 0);
        assertEquals(1, app.texts(app.view("xr_view"), "txv_type_name").stream().filter("Limit Buy"::equals).count());

        // Back on the practice account: the cancelled order holds nothing back.
        app.click("ll_back_layout").click("ll_back_layout");
        assertTrue(app.dump(), app.current() instanceof ExerciseMainActivity);
        app.waitUntil(() -> app.row("xr_view", "0.0100798") != null, 5000);
        View usdt = app.row("xr_view", new BigDecimal("7500").subtract(paid).toPlainString());
        assertNotNull(app.dump(), usdt);
        assertEquals("Frozen 0", text(usdt, R.id.txv_frozen));
    }

    @Test
    public void anIncreasePushTakesPartInTheSortByChange() {
        OtherUser me = otherUser();
        openMineTab().click("ll_exercise_layout");
        logIn(me.phone, PASSWORD);
        app.click("ll_exercise_layout").click("ll_buy_layout");
        assertTrue(app.dump(), app.current() instanceof ExerciseDealActivity);
        app.waitUntil(() -> text("txv_symbol_name").equals("BTC/USDT"), 5000);

        // Sorted by change, rising: the pair that changed least comes first.
        app.click("ll_symbol_name_layout").click("ll_percent_layout");
        String least = symbols().get(0);
        // The increase topic tells that it is up 50 %: sorted falling, it comes first.
        pushIncreaseThenSort("huobi", least, 5000);
        assertEquals(least, symbols().get(0));
    }

    /** A confirmed limit buy of 0.0101 BTC at price through the form, with the fund password if asked. */
    private void buy(View form, String price, boolean password) {
        app.type("txv_price", price).type("txv_num", "0.0101").click(form.findViewById(R.id.txv_buy)).click("txv_ok");
        if (password) app.type("et_password", FUND_PASSWORD).click("txv_ok");
        app.waitUntil(() -> toast().equals(string(R.string.bill_success)), 5000);
    }

    /** The row of the shown flow records (ExerciseWaterRecordActivity) of that type, once loaded. */
    private View flow(String type) {
        RecyclerView list = app.view("xr_view");
        app.waitUntil(() -> app.row(list, type) != null, 5000);
        return app.row(list, type);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
