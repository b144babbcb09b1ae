package com.dalmelor.exchanges.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.host.AppTest;
import com.dalmelor.exchanges.host.OtherUser;
import com.dalmelor.exchanges.ui.adpter.ComplaintPictureAdapter;
import com.dalmelor.exchanges.ui.mine.ad.EditAdActivity;
import com.dalmelor.exchanges.ui.mine.ad.MineAdActivity;
import com.dalmelor.exchanges.ui.mine.ad.SendAdAgainActivity;
import com.dalmelor.exchanges.ui.mine.ad.SendSellAdFragment;
import com.dalmelor.exchanges.ui.mine.outExchange.ComplaintActivity;
import com.dalmelor.exchanges.ui.mine.outExchange.ComplaintIssueActivity;
import com.dalmelor.exchanges.ui.mine.outExchange.OutExchagneActivity;
import com.dalmelor.exchanges.ui.mine.outExchange.OutExchangeBuyDetailActivity;
import com.dalmelor.exchanges.ui.mine.outExchange.OutExchangeFiltrateActivity;
import com.dalmelor.exchanges.ui.mine.outExchange.OutExchangeOrderBuyDetailActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

/**
 * The OTC ads: a merchant's sell ad is found through the filter and bought from, within its
 * limits. The orders: the buyer pays, the seller releases, both see it done; an unpaid order is
 * cancelled. The buyer appeals the seller's complaint with a reason and a picture. A
 * merchant's own ads: published, edited, taken offline, put online and closed. The other side of
 * each test, and each account's setting up, goes through the stand-in's API (OtherUser).
 */
public class OtcJobTest extends AppTest {

    private static final String FUND_PASSWORD = "246810";

    /** A merchant with a bank card and 300 USDT free in his fiat account, made once for the class. */
    private static OtherUser merchant;

    /** A new account with a bank card and a verified identity, as trading OTC needs. */
    private static OtherUser trader() {
        OtherUser user = otherUser();
        user.call("/api/common/captcha/get_payment_setting_bank_verificationCode");
        user.call("/api/payment_setting/add_bank_payment_setting", "name", "Tan Wei", "accountNo", "6222020200112233",
                "bankName", "DBS Bank", "subName", "Raffles Place", "captcha", server.lastSmsCode(user.phone));
        server.wallet().passKyc(user.phone);
        return user;
    }

    /**
     * A trader who moved his wallet's 500 USDT to the fiat account, paid the 200 USDT merchant
     * deposit from it and waited for the stand-in's reviewer (a few seconds).
     */
    private static OtherUser newMerchant() throws InterruptedException {
        OtherUser user = trader();
        user.call("/api/safe_center/asset_password/set", "password", FUND_PASSWORD, "confirmPassword", FUND_PASSWORD);
        user.call("/api/capital_transfer/wallet_legal", "symbol", "USDT", "amount", "500");
        user.call("/api/legal_account/merchant_deposit_order/create");
        long end = System.currentTimeMillis() + 10000;
        while (user.call("/api/user/info").getAsJsonObject().get("merchantStatus").getAsInt() != 1) {
            assertTrue("the merchant application was passed", System.currentTimeMillis() < end);
            Thread.sleep(100);
        }
        return user;
    }

    private static OtherUser merchant() throws InterruptedException {
        if (merchant == null) {
            merchant = newMerchant();
        }
        return merchant;
    }

    /** The merchant's sell ad of amount USDT at price CNY, taking a bank card; its number. */
    private static String sellAd(OtherUser seller, String price, String amount, String min, String max) {
        return seller.call("/api/advertisement/publish", "action", "SELL", "symbol", "USDT", "reference", "CNY",
                "price", price, "totalAmount", amount, "minLimitAmount", min, "maxLimitAmount", max,
                "bankFlag", "1", "assetPassword", FUND_PASSWORD).getAsString();
    }

    /** The online ad with that number as the ad list tells it to a buyer, or null. */
    private static JsonElement listedAd(String orderNo) {
        for (JsonElement ad : standIn("/api/advertisement/list", "action", "BUY", "symbol", "USDT",
                "page", "1", "size", "1000").getAsJsonObject().getAsJsonArray("list")) {
            if (ad.getAsJsonObject().get("orderNo").getAsString().equals(orderNo)) {
                return ad;
            }
        }
        return null;
    }

    /**
     * Launches the app, passes the first-run guide, opens the Mine tab and taps the entry, logging
     * in as user when the app asks (it does: the session starts logged out), then taps it again.
     */
    private void enterFromMineTab(String entry, OtherUser user) {
        openMineTab().click(entry);
        logIn(user.phone, PASSWORD);
        app.click(entry);
    }

    /** The list of the page shown in the screen's pager (pages of one fragment class share their ids). */
    private RecyclerView shownPage() {
        ViewPager pager = app.view("vp_message");
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        return page == null ? null : page.findViewById(R.id.xr_view);
    }

    /**
     * The row of the shown page that shows text, or null while there is none (an empty answer
     * hides the list, with its old rows, behind the empty view).
     */
    private View shownRow(String text) {
        RecyclerView list = shownPage();
        return list == null || !list.isShown() ? null : app.row(list, text);
    }

    /**
     * Opens the filter, picks the choice showing text (the others stay as saved) and saves. The
     * screen ignores being opened again within BaseActivity.INTERVAL of the last time (its guard
     * against double taps), which a person never notices.
     */
    private void filter(String text) {
        app.waitUntil(() -> System.currentTimeMillis() - filterOpened > BaseActivity.INTERVAL, 5000).click("txv_select");
        filterOpened = System.currentTimeMillis();
        assertTrue(app.current() instanceof OutExchangeFiltrateActivity);
        View choice = app.row("xr_view_pay_style", text);
        app.click(choice != null ? choice : app.row("xr_view_price", text)).click("txv_save")
                .waitUntil(() -> app.current() instanceof OutExchagneActivity, 5000);
    }

    private long filterOpened;

    private static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aSellAdIsFoundThroughTheFilterAndBoughtFromWithinItsLimits() throws InterruptedException {
        OtherUser seller = merchant();
        // Cheaper than the other tests' ads, so that they lead the list (cheapest first).
        String wide = sellAd(seller, "6.81", "60", "100", "700");
        String narrow = sellAd(seller, "6.82", "40", "100", "200");
        OtherUser buyer = trader();

        enterFromMineTab("ll_out_exchange_layout", buyer);
        assertTrue(app.current() instanceof OutExchagneActivity);
        // Looked at as the filter shows it: the screen's first load can be lost under the test
        // host (the coin list's answer may come before the pager has made its pages, and
        // OutExchangeBuyFragment.setLoading then fails), while saving a filter reloads the list.
        filter("bank card");
        app.waitUntil(() -> shownRow("6.81 CNY") != null && shownRow("6.82 CNY") != null, 5000);
        View row = shownRow("6.81 CNY");
        assertEquals(seller.nickname, rowText(row, R.id.txv_name));
        assertEquals("Limit 100 - 700", rowText(row, R.id.txv_limite_price));
        assertEquals("Quantity 60 USDT", rowText(row, R.id.txv_total_num));

        // 500 CNY at once, which only the first ad's limits hold.
        filter("500 CNY");
        app.waitUntil(() -> shownRow("6.82 CNY") == null, 5000);
        assertNotNull(shownRow("6.81 CNY"));

        // Ordered: a total below the ad's lower limit is refused; 136.20 CNY buys 20 USDT.
        app.click(shownRow("6.81 CNY"));
        assertTrue(app.current() instanceof OutExchangeBuyDetailActivity);
        app.waitUntil(() -> text("txv_price").equals("6.81"), 5000);
        app.type("et_total_price", "50").click("txv_ok");
        assertEquals(string(R.string.buy_money_below_min_limit), toast());
        app.type("et_total_price", "136.2");
        assertEquals("20.00", text("et_num"));
        app.click("txv_ok").waitUntil(() -> app.current() instanceof OutExchangeOrderBuyDetailActivity, 5000)
                .waitUntil(() -> text("txv_total_price").equals("136.20 CNY"), 5000);
        assertEquals(seller.nickname, text("txv_real_name"));
        assertEquals("6222020200112233", text("txv_bank_account"));
        assertEquals("40", listedAd(wide).getAsJsonObject().get("amount").getAsString());
        assertNotNull(listedAd(narrow));
    }

    /** The buyer's order of amount USDT on the ad, placed through the API; its number. */
    private static String order(OtherUser buyer, String ad, String amount) {
        return buyer.call("/api/legal_order/create", "orderNo", ad, "amount", amount, "action", "BUY").getAsString();
    }

    /** The order's status as the user sees it (orderLegalBasicVO), through the API. */
    private static String statusOf(OtherUser user, String orderNo) {
        return user.call("/api/legal_order/info", "orderNo", orderNo).getAsJsonObject()
                .getAsJsonObject("orderLegalBasicVO").get("statusStr").getAsString();
    }

    @Test
    public void theBuyerPaysTheSellerReleasesAndAnotherOrderIsCancelled() throws InterruptedException {
        OtherUser seller = merchant();
        String ad = sellAd(seller, "7.11", "60", "100", "1000");
        OtherUser buyer = trader();
        String paid = order(buyer, ad, "20");
        String cancelled = order(buyer, ad, "15");

        // The order screen's tabs keep the ad screen's ids: buy = in progress, sell = done, order = cancelled.
        enterFromMineTab("ll_out_exchange_layout", buyer);
        app.click("txv_out_exchagne_order").waitUntil(() -> shownRow("142.20 CNY") != null, 5000);
        assertEquals("Waiting for payment", rowText(shownRow("142.20 CNY"), R.id.txv_online_status));

        // Paid: the seller's bank card is shown, and the buyer confirms he paid to it.
        app.click(shownRow("142.20 CNY"));
        assertTrue(app.current() instanceof OutExchangeOrderBuyDetailActivity);
        app.waitUntil(() -> text("txv_order").equals(paid), 5000);
        assertEquals("6222020200112233", text("txv_bank_account"));
        app.click("txv_save_not_pay").click("txv_ok")
                .waitUntil(() -> !(app.current() instanceof OutExchangeOrderBuyDetailActivity), 5000);
        assertEquals(string(R.string.pay_success), toast());
        assertEquals("Paid, waiting for release", statusOf(seller, paid));

        // Released by the seller: both see the order done, and the coin is the buyer's.
        seller.call("/api/legal_order/confirm_arrival", "orderNo", paid);
        assertEquals("Completed", statusOf(seller, paid));
        app.click("txv_out_exchagne_sell").waitUntil(() -> shownRow("142.20 CNY") != null, 5000);
        assertEquals("Completed", rowText(shownRow("142.20 CNY"), R.id.txv_online_status));
        assertEquals("20", server.wallet().legalBalance(buyer.phone, "USDT"));

        // The other order is cancelled unpaid: its amount goes back to the ad.
        app.click("txv_out_exchagne_buy").waitUntil(() -> shownRow("106.65 CNY") != null, 5000)
                .click(shownRow("106.65 CNY"))
                .waitUntil(() -> text("txv_order").equals(cancelled), 5000)
                .click("txv_cancel").click("txv_ok")
                .waitUntil(() -> !(app.current() instanceof OutExchangeOrderBuyDetailActivity), 5000);
        assertEquals(string(R.string.cancel_order_success), toast());
        app.click("txv_out_exchagne_order").waitUntil(() -> shownRow("106.65 CNY") != null, 5000);
        assertEquals("Cancelled", rowText(shownRow("106.65 CNY"), R.id.txv_online_status));
        assertEquals("40", listedAd(ad).getAsJsonObject().get("amount").getAsString());
    }

    @Test
    public void theBuyerAppealsTheSellersComplaintWithAReasonAndAPicture() throws InterruptedException {
        OtherUser seller = merchant();
        String ad = sellAd(seller, "7.12", "40", "100", "1000");
        OtherUser buyer = trader();
        String orderNo = order(buyer, ad, "20");
        buyer.call("/api/legal_order/confirm_transfer", "orderNo", orderNo, "payWay", "bank");
        seller.call("/api/complaint/submit", "orderNo", orderNo, "type", "0", "title", "No money",
                "reason", "The buyer marked the order paid but no money arrived", "instructions", "Nothing arrived");

        // The seller's complaint shows on the paid order, which the buyer appeals.
        enterFromMineTab("ll_out_exchange_layout", buyer);
        app.click("txv_out_exchagne_order").waitUntil(() -> shownRow("142.40 CNY") != null, 5000)
                .click(shownRow("142.40 CNY"))
                .waitUntil(() -> text("txv_complaint_reason").equals("The buyer marked the order paid but no money arrived"), 5000)
                .click("txv_save_appeal");
        assertTrue(app.current() instanceof ComplaintActivity);

        app.type("et_complaint_title", "I paid").click("ll_complaint_reason_layout");
        assertTrue(app.current() instanceof ComplaintIssueActivity);
        app.waitUntil(() -> app.row("xr_view", "The seller does not answer") != null, 5000)
                .click(app.row("xr_view", "The seller does not answer"));
        assertEquals("The seller does not answer", text("txv_complaint_reason"));
        // A picture from the gallery, sent as soon as it is picked.
        RecyclerView pictures = app.view("xr_view");
        app.click(app.rows(pictures).get(0), "item_layout").pickPicture(picture("transfer-slip", Color.RED))
                .waitUntil(() -> !((ComplaintPictureAdapter) pictures.getAdapter()).getData().get(0).getUrlStr().isEmpty(), 5000);
        app.type("et_phone", buyer.phone).click("txv_ok");
        assertEquals(string(R.string.complaint_desc_empty), toast());
        assertTrue(app.current() instanceof ComplaintActivity);

        app.type("et_complaint_content", "Paid by bank transfer at once").click("txv_ok")
                .waitUntil(() -> app.current() instanceof OutExchangeOrderBuyDetailActivity, 5000)
                .waitUntil(() -> text("txv_appeal_reason").equals("The seller does not answer"), 5000);
        assertEquals(string(R.string.complaint_commit_success), toast());
        assertEquals("Appeal in progress", text("txv_order_status"));
        assertTrue(app.view("img_appeal_picture_1").isShown());
        JsonObject appeal = seller.call("/api/legal_order/info", "orderNo", orderNo).getAsJsonObject()
                .getAsJsonObject("appealBasicVO");
        assertEquals("I paid", appeal.get("title").getAsString());
        assertFalse(appeal.get("img1").isJsonNull());
    }

    /** Types text into the edit text with that id of a form (the pages of a pager share their ids). */
    private void fill(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
        app.settle();
    }

    @Test
    public void aMerchantPublishesEditsSwitchesAndClosesHisAd() throws InterruptedException {
        OtherUser me = newMerchant();
        enterFromMineTab("ll_send_ad_layout", me);
        assertTrue(app.current() instanceof MineAdActivity);

        // Published: a sell ad of 50 USDT, held back from the fiat account's 300 free.
        app.click("txv_send_ad").click("txv_send_ad_sell");
        View form = app.fragment(SendSellAdFragment.class).getView();
        app.waitUntil(() -> ((TextView) form.findViewById(R.id.txv_current_price)).length() > 0, 5000);
        fill(form, R.id.et_price, "7.21");
        fill(form, R.id.et_num, "50");
        fill(form, R.id.et_turnover_min_volume, "300");
        fill(form, R.id.et_turnover_max_volume, "200");
        app.click(form.findViewById(R.id.txv_send));
        assertEquals(string(R.string.min_limit_higher_max_limit), toast());
        fill(form, R.id.et_turnover_max_volume, "360");
        app.click(form.findViewById(R.id.txv_send));
        assertTrue(app.current() instanceof SendAdAgainActivity);
        assertEquals("7.21", text("txv_price"));
        app.click("txv_send");
        assertEquals(string(R.string.input_asset_pw), toast());
        app.type("et_password", FUND_PASSWORD).click("txv_send")
                .waitUntil(() -> app.current() instanceof MineAdActivity && shownRow("Price 7.21 CNY/USDT") != null, 5000);
        assertEquals(string(R.string.publish_success), toast());
        View row = shownRow("Price 7.21 CNY/USDT");
        String ad = rowText(row, R.id.txv_ad_id);
        assertEquals("Status: Online", rowText(row, R.id.txv_online_status));
        assertEquals("250", server.wallet().legalBalance(me.phone, "USDT"));
        assertNotNull(listedAd(ad));

        // Taken offline and edited there.
        app.click(row, "txv_offline").waitUntil(() -> shownRow("Status: Offline") != null, 5000);
        assertEquals(string(R.string.off_shelves_success), toast());
        assertNull(listedAd(ad));
        app.click(shownRow(ad), "txv_edit");
        assertTrue(app.current() instanceof EditAdActivity);
        app.waitUntil(() -> text("txv_current_price").length() > 0, 5000)
                .type("et_price", "7.25").click("txv_send")
                .waitUntil(() -> app.current() instanceof MineAdActivity && shownRow("Price 7.25 CNY/USDT") != null, 5000);
        assertEquals(string(R.string.edit_success), toast());

        // Put online again, at the new price.
        app.click(shownRow(ad), "txv_online").waitUntil(() -> shownRow("Status: Online") != null, 5000);
        assertEquals(string(R.string.on_shelves_success), toast());
        assertEquals("7.25", listedAd(ad).getAsJsonObject().get("price").getAsString());

        // Closed (from offline, where the button is): the 50 USDT go back to the fiat account.
        app.click(shownRow(ad), "txv_offline").waitUntil(() -> shownRow("Status: Offline") != null, 5000)
                .click(shownRow(ad), "txv_cancel").click("txv_ok")
                .waitUntil(() -> shownRow(ad) == null, 5000);
        assertEquals(string(R.string.cancel_success), toast());
        app.click("txv_mine_ad_all").waitUntil(() -> shownRow("Status: Closed") != null, 5000);
        assertEquals("300", server.wallet().legalBalance(me.phone, "USDT"));
        assertNull(listedAd(ad));
    }
}
