package com.dalmelor.exchanges.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.activity.LoginV2Activity;
import com.dalmelor.exchanges.bean.FisrtKlineListBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.host.AppTest;
import com.dalmelor.exchanges.host.OtherUser;
import com.dalmelor.exchanges.ui.activity.MainActivity;
import com.dalmelor.exchanges.ui.adpter.FirstKlineAdpter;
import com.dalmelor.exchanges.ui.message.BroadMarketActivity;
import com.dalmelor.exchanges.ui.message.ExchangeNoticeFragment;
import com.dalmelor.exchanges.ui.message.ExponentActivity;
import com.dalmelor.exchanges.ui.message.MessageFragment;
import com.dalmelor.exchanges.ui.view.GlobalIndexItem;
import com.dalmelor.exchanges.ui.view.PanelSymbolView;
import com.dalmelor.exchanges.ui.web.MessageHelperWebActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The home dashboard, an index's detail and an exchange's board, reached from the home
 * tab (MainActivity's first) and compared with what the stand-in computes from its market.
 */
public class HomeJobTest extends AppTest {

    /** The app prices in CNY unless told otherwise (HttpAddress.defaultPriceType). */
    private static final String CNY = HttpAddress.moneyType[HttpAddress.defaultPriceType];

    @Test
    public void totalAssetsAskForALoginThenShowAndStayHiddenWhenHidden() {
        OtherUser user = otherUser();
        openHome();

        // Logged out the server refuses the total (code 100) and the amounts are masked; a tap on
        // them asks for a login instead of toggling.
        app.waitUntil(() -> text("txv_money").equals(CNY + "******"), 5000);
        assertEquals("******", text("txv_btc"));
        app.click("txv_money");
        assertTrue(app.dump(), app.current() instanceof LoginV2Activity);
        logIn(user.phone, PASSWORD);
        assertTrue(app.current() instanceof MainActivity);

        // Back on the home tab the total is fetched again: what the new account holds (1000 USDT,
        // 0.05 BTC, 1 ETH on each of the two exchanges, 500 USDT, 0.02 BTC, 0.5 ETH in the wallet)
        // at the market's prices.
        app.waitUntil(() -> !text("txv_money").contains("*"), 5000);
        double usdt = 2500 + 0.12 * price("BTC") + 2.5 * price("ETH");
        assertNear(usdt * cnyRate(), number(text("txv_money")), 0.005);
        assertTrue(text("txv_money").startsWith(CNY));
        assertNear(usdt / price("BTC"), number(text("txv_btc")), 0.005);

        // Hidden, the amounts stay hidden when the tab fetches them again; a tap shows them.
        app.click("txv_money");
        assertEquals(CNY + "******", text("txv_money"));
        assertEquals("******", text("txv_btc"));
        app.click("main_rb_mine").click("main_rb_message").settle();
        assertEquals(CNY + "******", text("txv_money"));
        assertEquals("******", text("txv_btc"));
        app.click("txv_btc");
        assertNear(usdt * cnyRate(), number(text("txv_money")), 0.005);
    }

    @Test
    public void panelsAndExchangeBoardsShowTheStandInsMarketAndMoveLive() {
        View home = openHome();

        // Indices: the twelve largest coins, each at the stand-in's index price.
        Map<String, GlobalIndexItem> indices = indices(home);
        JsonArray served = standIn("/api/index/exponentList").getAsJsonArray();
        assertEquals(served.size(), indices.size());
        for (Map.Entry<String, GlobalIndexItem> tile : indices.entrySet()) {
            JsonObject index = find(served, tile.getKey(), "symbolName", "symbolCode");
            assertNotNull(tile.getKey(), index);
            assertNear(number(index.get("cnyPrice").getAsString()),
                    number(textOf(tile.getValue(), R.id.txv_money_type)), 0.01);
        }

        // Hot coins: each card one of the stand-in's hot coins at its price.
        JsonArray hot = standIn("/api/index/hot_symbol_info_list").getAsJsonArray();
        List<PanelSymbolView> cards = all(home, PanelSymbolView.class);
        assertTrue(cards.size() >= 2);
        for (PanelSymbolView card : cards) {
            JsonObject coin = find(hot, textOf(card, R.id.tv_symbol), "symbolName", "symbol");
            assertNotNull(textOf(card, R.id.tv_symbol), coin);
            assertNear(number(coin.get("price").getAsString()), number(textOf(card, R.id.tv_price)), 0.01);
        }

        // Best spreads: each card a pair traded on both exchanges, its spread a small real gap.
        List<View> spreads = new ArrayList<>();
        for (View root : all(home, View.class)) {
            if (root.getId() == R.id.ll_root && root.findViewById(R.id.tv_pairs) != null) {
                spreads.add(root);
            }
        }
        assertTrue(spreads.size() >= 2);
        for (View card : spreads) {
            String pairs = textOf(card, R.id.tv_pairs);
            String[] pair = pairs.substring(pairs.lastIndexOf(' ') + 1).split("/");
            String huobi = server.trade().price("huobi", pair[0], pair[1]);
            String binance = server.trade().price("binance", pair[0], pair[1]);
            assertNotNull(textOf(card, R.id.tv_pairs), huobi);
            assertNotNull(binance);
            double gap = number(textOf(card, R.id.tv_spread));
            assertTrue(textOf(card, R.id.tv_spread), gap >= 0 && gap < Double.parseDouble(huobi) * 0.01);
            assertTrue(textOf(card, R.id.tv_profit), textOf(card, R.id.tv_profit).contains("+"));
        }

        // Mini K-lines: a card per exchange of its BTC/USDT at its price, with 30 five-minute lines.
        JsonArray klines = standIn("/api/index/klineList", "type", "5MIN", "count", "30").getAsJsonArray();
        RecyclerView boards = home.findViewById(R.id.xr_view);
        List<FisrtKlineListBean> shown = ((FirstKlineAdpter) boards.getAdapter()).getData();
        assertEquals(klines.size(), shown.size());
        for (JsonElement e : klines) {
            JsonObject board = e.getAsJsonObject();
            View row = app.row(boards, board.get("exchangeEnName").getAsString());
            assertNotNull(board.get("exchangeEnName").getAsString(), row);
            assertEquals(board.get("exchangeCnName").getAsString(), textOf(row, R.id.txv_exchange_cn_name));
            assertEquals("Bitcoin BTC", textOf(row, R.id.txv_symbol));
            assertNear(number(board.get("cnyPrice").getAsString()), number(textOf(row, R.id.txv_price)), 0.005);
        }
        assertEquals(30, shown.get(0).getKLines().size());

        // The stand-in publishes the panels every other second: the prices move on screen.
        String bitcoin = textOf(indices(home).get("Bitcoin BTC"), R.id.txv_money_type);
        app.waitUntil(() -> !textOf(indices(home).get("Bitcoin BTC"), R.id.txv_money_type).equals(bitcoin), 8000);
    }

    @Test
    public void anIndexCardOpensItsComponentsAndIntroduction() {
        View home = openHome();
        app.click(indices(home).get("Ethereum ETH").findViewById(R.id.ll_root));
        assertTrue(app.dump(), app.current() instanceof ExponentActivity);
        showsIndex("ETH");

        // Every index heads the page; another one chosen there shows its own.
        RecyclerView head = app.view("xr_head_view");
        app.waitUntil(() -> head.getAdapter().getItemCount() == 12, 5000);
        app.click(app.row(head, "BTC"));
        showsIndex("BTC");
    }

    @Test
    public void anIndexNoLongerListedOpensTheFirst() {
        // A name the list no longer holds (as a card cached from an earlier list may hold): the
        // page shows the first index instead.
        app.start(intent(ExponentActivity.class).putExtra("CHINA_NAME", "Retired Coin"));
        showsIndex(standIn("/api/index/exponentList").getAsJsonArray().get(0).getAsJsonObject()
                .get("symbolCode").getAsString());
    }

    @Test
    public void aMiniKLineOpensItsExchangesBoardWithMyAssetsAfterALoginAndItsNotices() {
        OtherUser user = otherUser();
        View home = openHome();
        app.click(app.row((RecyclerView) home.findViewById(R.id.xr_view), "Binance"));
        assertTrue(app.dump(), app.current() instanceof BroadMarketActivity);

        // The exchange's K-line at its last price.
        app.waitUntil(() -> text("txv_exchange").equals("binance"), 5000);
        assertEquals("binance", text("txv_title_1_content"));
        assertTrue(text("txv_line_price").startsWith(CNY));
        assertNear(Double.parseDouble(server.trade().price("binance", "BTC", "USDT")) * cnyRate(),
                number(text("txv_line_price")), 0.01);

        // My assets there need a login: a transfer asks for it, and once in, the board shows them.
        RecyclerView assets = assetList();
        assertEquals(0, assets.getAdapter().getItemCount());
        app.click("ll_transfer_layout");
        assertTrue(app.dump(), app.current() instanceof LoginV2Activity);
        logIn(user.phone, PASSWORD);
        assertTrue(app.current() instanceof BroadMarketActivity);
        app.waitUntil(() -> text("txv_exchange_money").startsWith("≈" + CNY), 5000);
        double usdt = 1000 + 0.05 * Double.parseDouble(server.trade().price("binance", "BTC", "USDT"))
                + Double.parseDouble(server.trade().price("binance", "ETH", "USDT"));
        assertNear(usdt * cnyRate(), number(text("txv_exchange_money")), 0.005);
        assertEquals("1000", textOf(app.row(assets, "USDT"), R.id.txv_available));
        assertEquals("0.05", textOf(app.row(assets, "BTC"), R.id.txv_available));
        assertEquals("1", textOf(app.row(assets, "ETH"), R.id.txv_available));

        // The exchange's notices, as the stand-in lists them; one opens its page with its text.
        RecyclerView notices = app.fragment(ExchangeNoticeFragment.class).getView().findViewById(R.id.xr_view);
        JsonArray served = standIn("/api/exchange/notice/list", "exchange", "binance", "page", "1", "size", "10")
                .getAsJsonObject().getAsJsonArray("list");
        List<String> titles = new ArrayList<>();
        for (JsonElement notice : served) {
            titles.add(notice.getAsJsonObject().get("title").getAsString());
        }
        app.waitUntil(() -> texts(notices, R.id.tv_course_title).equals(titles), 5000);
        app.click(app.row(notices, titles.get(0)));
        assertTrue(app.dump(), app.current() instanceof MessageHelperWebActivity);
        app.waitUntil(() -> text("txv_title").equals(titles.get(0)), 5000);
        assertEquals(served.get(0).getAsJsonObject().get("source").getAsString(), text("txv_source"));

        // Trade on the board opens the trade tab on its exchange.
        app.click("ll_back_layout").click("txv_deal");
        assertTrue(app.dump(), app.current() instanceof MainActivity);
        app.waitUntil(() -> text("txv_exchange_name").equals("binance"), 5000);
    }

    @Test
    public void anExchangeBoardsKLineIsLabelledWithItsHighestAndLowestClose() throws ReflectiveOperationException {
        View home = openHome();
        app.click(app.row((RecyclerView) home.findViewById(R.id.xr_view), "Binance"));
        assertTrue(app.dump(), app.current() instanceof BroadMarketActivity);
        // The K-lines the board took (the home list moves on with the live feed).
        Field taken = BroadMarketActivity.class.getDeclaredField("mKList");
        taken.setAccessible(true);
        double highest = Double.NEGATIVE_INFINITY;
        double lowest = Double.POSITIVE_INFINITY;
        for (Object line : (List<?>) taken.get(app.current())) {
            highest = Math.max(highest, ((FisrtKlineListBean.KLinesBean) line).getClose());
            lowest = Math.min(lowest, ((FisrtKlineListBean.KLinesBean) line).getClose());
        }

        // The price labels, top to bottom: the highest close, two steps between, the lowest.
        View chart = app.view("atline_layout");
        List<String> labels = new ArrayList<>();
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                if (paint.getTextAlign() == Paint.Align.LEFT && text.matches("[0-9.]+")) {
                    labels.add(text);
                }
            }
        });
        assertEquals(4, labels.size());
        assertEquals(BigDecimal.valueOf(highest).stripTrailingZeros().toPlainString(), labels.get(0));
        assertEquals(BigDecimal.valueOf(lowest).stripTrailingZeros().toPlainString(), labels.get(3));
        for (int i = 1; i < labels.size(); i++) {
            assertTrue(labels.toString(), Double.parseDouble(labels.get(i)) < Double.parseDouble(labels.get(i - 1)));
        }
    }

    // ---- the screens ---------------------------------------------------------------------------

    /** MainActivity on its first tab, the home page, once its panels and boards have arrived. */
    private View openHome() {
        app.start(intent(MainActivity.class));
        View home = app.fragment(MessageFragment.class).getView();
        assertTrue(home.isShown());
        RecyclerView boards = home.findViewById(R.id.xr_view);
        app.waitUntil(() -> indices(home).size() == 12 && !all(home, PanelSymbolView.class).isEmpty()
                && ((FirstKlineAdpter) boards.getAdapter()).getData().size() > 0, 8000);
        return home;
    }

    /** The index page shows symbol's components and introduction as the stand-in has them. */
    private void showsIndex(String symbol) {
        JsonArray components = standIn("/api/index/componentList", "symbol", symbol, "exchange", "")
                .getAsJsonArray();
        JsonObject about = standIn("/api/symbol/introduction", "symbol", symbol).getAsJsonObject();
        RecyclerView list = app.view("xr_view");
        app.waitUntil(() -> list.getAdapter().getItemCount() == components.size()
                && text("txv_total_num").equals(about.get("totalVolume").getAsString()), 5000);
        List<String> expected = new ArrayList<>();
        for (JsonElement e : components) {
            JsonObject c = e.getAsJsonObject();
            expected.add(c.get("exchange").getAsString() + " " + c.get("symbol").getAsString() + "/"
                    + c.get("reference").getAsString());
        }
        List<String> shown = new ArrayList<>();
        for (View row : rows(list)) {
            shown.add(textOf(row, R.id.txv_exchange) + " " + textOf(row, R.id.txv_symbol) + "/"
                    + textOf(row, R.id.txv_reference));
        }
        expected.sort(null);
        shown.sort(null);
        assertEquals(expected, shown);

        String description = about.get("description").getAsString();
        assertTrue(text("txv_exponent_info"),
                text("txv_exponent_info").startsWith(description.substring(0, description.indexOf(" It stands at"))));
        assertEquals(about.get("turnVolume").getAsString(), text("txv_turnover_num"));
        assertEquals(about.get("issuancePrice").getAsString(), text("txv_issue_price"));
        assertEquals(about.get("issuanceTime").getAsString(), text("txv_create_date"));
        assertEquals(about.get("listedExchangeCount").getAsString(), text("txv_shelf_exchange"));
    }

    /** The board's list of my assets (the activity's own xr_view, not the notices'). */
    private RecyclerView assetList() {
        View notices = app.fragment(ExchangeNoticeFragment.class).getView();
        for (RecyclerView list : all(app.current().getWindow().getDecorView(), RecyclerView.class)) {
            if (list.getId() == R.id.xr_view && !isWithin(list, notices)) {
                return list;
            }
        }
        throw new AssertionError("no asset list in " + app.dump());
    }

    /** The index tiles of the home panels by name ("Bitcoin BTC"); the panel pager repeats them. */
    private static Map<String, GlobalIndexItem> indices(View home) {
        Map<String, GlobalIndexItem> tiles = new LinkedHashMap<>();
        for (GlobalIndexItem tile : all(home, GlobalIndexItem.class)) {
            String name = textOf(tile, R.id.txv_name);
            if (!name.isEmpty()) {
                tiles.putIfAbsent(name, tile);
            }
        }
        return tiles;
    }

    // ---- views and numbers ---------------------------------------------------------------------

    private static <V extends View> List<V> all(View root, Class<V> cls) {
        List<V> found = new ArrayList<>();
        if (cls.isInstance(root)) {
            found.add(cls.cast(root));
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                found.addAll(all(group.getChildAt(i), cls));
            }
        }
        return found;
    }

    private static boolean isWithin(View v, View ancestor) {
        for (Object p = v; p instanceof View; p = ((View) p).getParent()) {
            if (p == ancestor) {
                return true;
            }
        }
        return false;
    }

    /** The rows of a list, laid out tall (by looking for a text none shows) so that all are there. */
    private List<View> rows(RecyclerView list) {
        assertNull(app.row(list, "\u0000"));
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list)) {
            if (row.findViewById(id) != null) {
                texts.add(textOf(row, id));
            }
        }
        return texts;
    }

    private static String textOf(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The item of list whose two fields, joined by a space, read name. */
    private static JsonObject find(JsonArray list, String name, String first, String second) {
        for (JsonElement e : list) {
            JsonObject item = e.getAsJsonObject();
            if (name.equals(item.get(first).getAsString() + " " + item.get(second).getAsString())) {
                return item;
            }
        }
        return null;
    }

    /** The price of a coin in USDT on huobi. */
    private static double price(String coin) {
        return Double.parseDouble(server.trade().price("huobi", coin, "USDT"));
    }

    /** CNY for one USDT, as the stand-in tells the app. */
    private static double cnyRate() {
        return standIn("/api/index/reference_rate", "reference", "USDT").getAsJsonObject().get("cnyRate").getAsDouble();
    }

    /** The number in a text such as "¥31341.09" or "≈¥31341.09" (an amount's separators dropped). */
    private static double number(String text) {
        return Double.parseDouble(text.replaceAll("[^0-9.]", ""));
    }

    private static void assertNear(double expected, double actual, double share) {
        assertTrue("expected about " + expected + ", shown " + actual,
                Math.abs(actual - expected) <= Math.abs(expected) * share);
    }
}
