package com.dalmelor.exchanges.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.activity.LoginV2Activity;
import com.dalmelor.exchanges.host.AppTest;
import com.dalmelor.exchanges.ui.activity.MainActivity;
import com.dalmelor.exchanges.ui.mine.regular_investment.AddRegularInvestmentActivity;
import com.dalmelor.exchanges.ui.mine.regular_investment.RegularEncyclopediasActivity;
import com.dalmelor.exchanges.ui.mine.regular_investment.RegularInvestmentAccountActivity;
import com.dalmelor.exchanges.ui.mine.regular_investment.RegularInvestmentAreaActivity;
import com.dalmelor.exchanges.ui.mine.regular_investment.RegularInvestmentDetailActivity;
import com.dalmelor.exchanges.ui.mine.regular_investment.RegularInvestmentMineActivity;
import com.dalmelor.exchanges.ui.mine.regular_investment.RegularPlanFragment;
import com.dalmelor.exchanges.ui.mine.regular_investment.RegularTransferInActivity;
import com.dalmelor.exchanges.ui.mine.regular_investment.RegularTransferOutActivity;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

/**
 * Regular plans: the plan area, creating a plan, my plans with their executions and
 * cancelling, transfers into and out of a plan's account. A new plan is monthly on today's date by
 * default, so its first period runs at once (the stand-in's plan clock runs what is due).
 */
public class RegularPlanJobTest extends AppTest {

    private static final long MONTH = TimeUnit.DAYS.toMillis(31);

    @Test
    public void theAreaNeedsALoginThenListsBackTestedPlansWhoseRowOpensTheForm() {
        String phone = newPhone();
        register(phone, PASSWORD);
        // Logged out, the menu's regular investment entry asks for a login first.
        openArea();
        assertTrue(app.current() instanceof LoginV2Activity);
        logIn(phone, PASSWORD);
        assertTrue(app.current() instanceof MainActivity);
        openArea();
        assertTrue(app.current() instanceof RegularInvestmentAreaActivity);

        RecyclerView rows = app.view("rv_regular_recommend");
        app.waitUntil(() -> app.row(rows, "over the last year") != null, 5000);
        View row = app.row(rows, "over the last year");
        String pair = ((TextView) row.findViewById(R.id.tv_pairs)).getText().toString();
        assertTrue(pair, pair.matches("(huobi|binance) \\S+/USDT"));

        app.click(row, "btn_confirm");
        assertTrue(app.current() instanceof AddRegularInvestmentActivity);
        assertEquals(pair, text("tv_exchange") + " " + text("tv_pairs"));
        app.click("ll_back_layout").click("tv_regular_encyclopedias");
        assertTrue(app.current() instanceof RegularEncyclopediasActivity);
    }

    @Test
    public void aPlanIsCreatedOnlyWithAnAmountAndListsInMyPlans() {
        signUp();
        openArea();
        openForm();
        // No amount: the form refuses and stays.
        app.click("btn_confirm");
        assertEquals(string(R.string.please_select_regular_amount), toast());
        assertTrue(app.current() instanceof AddRegularInvestmentActivity);

        app.type("et_amount", "20").click("btn_confirm")
                .waitUntil(() -> app.current() instanceof RegularInvestmentAreaActivity, 5000);
        assertEquals(string(R.string.create_regular_success), toast());
        // With a plan, "mine" now opens my plans, which list it from the stand-in.
        app.click("tv_regular_mine");
        assertTrue(app.current() instanceof RegularInvestmentMineActivity);
        View row = planRow("huobi BTC/USDT");
        assertEquals("Running", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        // The refused try made none.
        RecyclerView list = app.fragment(RegularPlanFragment.class).getView().findViewById(R.id.xr_view);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }

    @Test
    public void myPlanShowsItsExecutionsAndIsCancelledOnlyOnceConfirmed() {
        String phone = signUp();
        createPlan("20");
        server.trade().advancePlanClock(MONTH);
        try {
            app.click("tv_regular_mine").click(planRow("huobi BTC/USDT"));
            assertTrue(app.current() instanceof RegularInvestmentAccountActivity);
            app.waitUntil(() -> text("tv_status").equals("Running"), 5000);
            assertEquals("20 USDT", text("tv_amount"));
            // Two periods ran (today's and a month on), each paying 20 USDT from the balance.
            assertEquals("960", server.trade().balance(phone, "huobi", "USDT"));
            BigDecimal bought = new BigDecimal(text("tv_total_amount"));
            assertTrue(bought.signum() > 0);
            assertEquals(0, bought.compareTo(new BigDecimal(available("BTC"))));

            // The executions: the two bought periods, then the next ones waiting.
            app.click("tv_regular_detail");
            assertTrue(app.current() instanceof RegularInvestmentDetailActivity);
            RecyclerView list = app.view("rv_regular_detail");
            app.waitUntil(() -> app.row(list, "Waiting") != null, 5000);
            assertNotNull(app.row(list, "Bought"));
            assertEquals(0, new BigDecimal(text("tv_total_amount")).compareTo(bought));

            // Cancelling asks first: declining keeps the plan running.
            app.click("ll_back_layout").click("tv_status").click("txv_cancel");
            assertEquals("Running", text("tv_status"));
            app.click("tv_status").click("txv_ok")
                    .waitUntil(() -> text("tv_status").equals(string(R.string.regular_canceled)), 5000);
            // My plans, read again from the stand-in, show it cancelled.
            app.click("ll_select_plan");
            assertEquals(string(R.string.regular_canceled),
                    ((TextView) planRow("huobi BTC/USDT").findViewById(R.id.tv_status)).getText().toString());
        } finally {
            server.trade().advancePlanClock(-MONTH);
        }
    }

    @Test
    public void fundsGoIntoARunningPlanAndOutOfACancelledOneWithinWhatIsThere() {
        String phone = signUp();
        createPlan("20");
        server.trade().advancePlanClock(0);
        assertEquals("980", server.trade().balance(phone, "huobi", "USDT"));
        app.click("tv_regular_mine").click(planRow("huobi BTC/USDT"))
                .waitUntil(() -> text("tv_status").equals("Running"), 5000);

        // Transfers go between the plan's account and the wallet, the screens' default account.
        app.click("tv_money_transfer");
        assertTrue(app.current() instanceof RegularTransferInActivity);
        app.waitUntil(() -> text("txv_most_num").contains("500 USDT"), 5000);
        // More than the wallet holds: the form refuses.
        app.type("et_amount_in", "5000").click("txv_transfer");
        assertEquals(string(R.string.error_input_amount_overflow), toast());
        assertEquals("500", server.wallet().walletBalance(phone, "USDT"));
        app.type("et_amount_in", "50").click("txv_transfer")
                .waitUntil(() -> app.current() instanceof RegularInvestmentAccountActivity, 5000);
        assertEquals("450", server.wallet().walletBalance(phone, "USDT"));
        app.waitUntil(() -> available("USDT").equals("50"), 5000);

        // Cancelled, the plan's account can only give back.
        app.click("tv_status").click("txv_ok")
                .waitUntil(() -> text("tv_status").equals(string(R.string.regular_canceled)), 5000);
        String held = available("BTC");
        app.click("tv_money_transfer");
        assertTrue(app.current() instanceof RegularTransferOutActivity);
        app.waitUntil(() -> text("tv_symbol_in").equals("BTC") && text("txv_most_num").contains("BTC"), 5000);
        app.type("et_amount_in", "1").click("txv_transfer");
        assertEquals(string(R.string.error_input_amount_overflow), toast());
        app.click("txv_all").click("txv_transfer")
                .waitUntil(() -> app.current() instanceof RegularInvestmentAccountActivity, 5000);
        assertEquals(0, new BigDecimal(server.wallet().walletBalance(phone, "BTC")).compareTo(new BigDecimal("0.02").add(new BigDecimal(held))));
    }

    /** From the home tab, the ⋮ menu's regular investment entry. */
    private void openArea() {
        app.start(intent(MainActivity.class)).click("img_setting").click("ll_regular_investment");
    }

    /** From the area, "mine" with no plan yet: the form, once it shows its default pair. */
    private void openForm() {
        app.waitUntil(() -> app.view("tv_regular_mine").isClickable(), 5000).click("tv_regular_mine");
        assertTrue(app.current() instanceof AddRegularInvestmentActivity);
        app.waitUntil(() -> text("tv_pairs").equals("BTC/USDT"), 5000);
        assertEquals("huobi", text("tv_exchange"));
    }

    /** A plan of amount USDT a month, made through the form; the area is shown after. */
    private void createPlan(String amount) {
        openArea();
        openForm();
        app.type("et_amount", amount).click("btn_confirm")
                .waitUntil(() -> app.current() instanceof RegularInvestmentAreaActivity, 5000);
    }

    /** The row of my plans' shown page that shows text, once it has loaded. */
    private View planRow(String text) {
        RecyclerView list = app.fragment(RegularPlanFragment.class).getView().findViewById(R.id.xr_view);
        app.waitUntil(() -> app.row(list, text) != null, 5000);
        return app.row(list, text);
    }

    /** What the plan's account holds of coin, as its account screen lists it. */
    private String available(String coin) {
        RecyclerView assets = app.view("rv_asset");
        app.waitUntil(() -> app.row(assets, coin) != null, 5000);
        return ((TextView) app.row(assets, coin).findViewById(R.id.txv_available)).getText().toString();
    }
}
