/*
 * Stand-in for the exchange server (stubs/server): the news (flash news, the platform's
 * announcements, the daily top stories, an exchange's notices) and the page of one message or
 * notice (/api/platform_message/info, which the app's message page, notice lists and hot-coin
 * cards open), plus the web page of a top story (/h5/share?stime=<id>, which counts its views).
 * Not the real server's code, and no real news: every item is written from the stand-in's own
 * state and market. Flash news are the largest moves of a coin in each quarter hour of the walk;
 * a top story reviews one past day of the largest coins from the price history; announcements
 * tell of the pairs open to trading and of the app's releases; an exchange's notices are its
 * daily reports and its pairs. The field names are those the app's beans read (NewsBean,
 * NoticeBean, MessageHelperInfoBean: id, type, title, summary, content (HTML), source,
 * createTime).
 *
 * Guarded, like State, by the lock on the State object.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class NewsRoutes {

    /** Id prefixes of the pages /api/platform_message/info opens (a user's own messages are numbers). */
    static final String COIN_PAGE = "coin-";
    private static final String FLASH = "flash-";
    private static final String REVIEW = "review-";
    private static final String PAIR_NOTICE = "notice-pair-";
    private static final String RELEASE_NOTICE = "notice-release-";
    private static final String EXCHANGE_REPORT = "exnotice-";
    private static final String SHARE_PAGE = "/h5/share";

    /** Flash news: the quarter hours of the walk, and the least move that makes news. */
    private static final long WINDOW = 15 * QuoteHistory.MINUTE;
    private static final double FLASH_MIN = 0.0025;
    /** Past days the top stories and the exchange reports cover, and the coins a story reviews. */
    private static final int DAYS = 10;
    private static final int REVIEWED = 6;
    private static final String SOURCE = "Exchanges";
    private static final DateTimeFormatter DAY_ID = DateTimeFormatter.BASIC_ISO_DATE;

    /** An item written from the market: its id, title, summary, HTML text, source and time. */
    static final class Item {
        final String id;
        final String title;
        final String summary;
        final String content;
        final String source;
        final long time;

        Item(String id, String title, String summary, String content, String source, long time) {
            this.id = id;
            this.title = title;
            this.summary = summary;
            this.content = content;
            this.source = source;
            this.time = time;
        }
    }

    private final State state;
    private final Market market;
    private final QuoteRoutes quotes;
    private final ZoneId zone = ZoneId.systemDefault();
    /** When each release was first announced. */
    private final Map<State.Release, Long> announced = new IdentityHashMap<>();
    /** Top story id → how often its page was opened. */
    private final Map<String, Integer> views = new HashMap<>();

    NewsRoutes(State state, Market market, QuoteRoutes quotes) {
        this.state = state;
        this.market = market;
        this.quotes = quotes;
    }

    void install(Router router) {
        String info = "/api/index/information/";
        router.open(info + "blockChainShortInformation/list", request -> Result.ok(news(request, flashNews(), false)));
        router.open(info + "top_news/list", request -> Result.ok(news(request, reviews(), true)));
        router.open(info + "notice/list", request -> Result.ok(notices(request, announcements())));
        router.open("/api/exchange/notice/list", this::exchangeNotices);
        router.open("/api/platform_message/info", this::info);
        router.prefix(SHARE_PAGE, this::sharePage);
    }

    // ---- lists ----------------------------------------------------------------------------------

    /** NewsBean: a page of the items (page, size), with each top story's views. */
    private Map<String, Object> news(Request request, List<Item> items, boolean counted) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Item item : TradeRoutes.page(request, items)) {
            list.add(Result.obj(
                    "id", item.id,
                    "infoTitle", item.title,
                    "infoSummary", item.summary,
                    "infoTime", TradeRoutes.time(item.time),
                    "infoImg", "",
                    "infoAuthor", item.source,
                    "viewCount", counted ? views.getOrDefault(item.id, 0) : 0));
        }
        return Result.obj("list", list);
    }

    /** NoticeBean: a page of the items (page, size). */
    private Map<String, Object> notices(Request request, List<Item> items) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Item item : TradeRoutes.page(request, items)) {
            list.add(Result.obj(
                    "id", item.id,
                    "title", item.title,
                    "source", item.source,
                    "createTime", TradeRoutes.time(item.time)));
        }
        return Result.obj("list", list);
    }

    private Result exchangeNotices(Request request) {
        String exchange = request.text("exchange");
        if (!quotes.exchanges().contains(exchange)) {
            return Result.fail(Result.BAD_REQUEST, "Unknown exchange: " + exchange);
        }
        return Result.ok(notices(request, exchangeItems(exchange)));
    }

    // ---- flash news -----------------------------------------------------------------------------

    /** Per quarter hour of the walk, the coin that moved the most, when it moved enough; newest first. */
    List<Item> flashNews() {
        long now = System.currentTimeMillis();
        Map<Long, Object[]> best = new LinkedHashMap<>();
        for (String coin : market.coins()) {
            Map<Long, double[]> windows = new LinkedHashMap<>();
            for (Market.Candle candle : market.coinMinutes(coin)) {
                long start = candle.start / WINDOW * WINDOW;
                double[] w = windows.get(start);
                if (w == null) {
                    windows.put(start, new double[]{candle.open, candle.close});
                } else {
                    w[1] = candle.close;
                }
            }
            for (Map.Entry<Long, double[]> e : windows.entrySet()) {
                if (e.getKey() + WINDOW > now || e.getKey() < market.walkStart()) {
                    continue;
                }
                double change = e.getValue()[1] / e.getValue()[0] - 1;
                Object[] top = best.get(e.getKey());
                if (Math.abs(change) >= FLASH_MIN && (top == null || Math.abs(change) > Math.abs((double) top[1]))) {
                    best.put(e.getKey(), new Object[]{coin, change, e.getValue()[0], e.getValue()[1]});
                }
            }
        }
        List<Item> items = new ArrayList<>();
        for (Map.Entry<Long, Object[]> e : best.entrySet()) {
            long start = e.getKey();
            String coin = (String) e.getValue()[0];
            double change = (double) e.getValue()[1];
            String from = TradeRoutes.time(start).substring(11, 16);
            String to = TradeRoutes.time(start + WINDOW).substring(11, 16);
            String title = coin + (change > 0 ? " rises " : " falls ") + QuoteRoutes.percent(Math.abs(change)).substring(1)
                    + " in 15 minutes";
            String summary = "Between " + from + " and " + to + " " + coin + " moved from "
                    + QuoteRoutes.money(1, (double) e.getValue()[2]) + " to " + QuoteRoutes.money(1, (double) e.getValue()[3])
                    + " on the stand-in market (" + QuoteRoutes.percent(change) + ").";
            items.add(new Item(FLASH + coin + "-" + start, title, summary, "<p>" + summary + "</p>", SOURCE, start + WINDOW));
        }
        items.sort(Comparator.comparingLong((Item i) -> i.time).reversed());
        return items;
    }

    // ---- top stories ----------------------------------------------------------------------------

    /** A review of each of the past days, newest first. */
    List<Item> reviews() {
        List<Item> items = new ArrayList<>();
        LocalDate today = LocalDate.now(zone);
        for (int back = 1; back <= DAYS; back++) {
            items.add(review(today.minusDays(back)));
        }
        return items;
    }

    private long start(LocalDate day) {
        return day.atStartOfDay(zone).toInstant().toEpochMilli();
    }

    /** The day's change of the largest coins, from the price history. */
    private Item review(LocalDate day) {
        long from = start(day);
        long to = start(day.plusDays(1)) - 1000;
        List<QuoteRoutes.CoinQuote> coins = quotes.coins();
        coins = coins.subList(0, Math.min(REVIEWED, coins.size()));
        QuoteHistory history = quotes.history();
        StringBuilder summary = new StringBuilder();
        StringBuilder content = new StringBuilder("<ul>");
        String leader = null;
        double lead = Double.NEGATIVE_INFINITY;
        for (QuoteRoutes.CoinQuote q : coins) {
            double open = history.priceAt(q.symbol, from);
            double close = history.priceAt(q.symbol, to);
            double change = close / open - 1;
            if (change > lead) {
                lead = change;
                leader = q.symbol;
            }
            summary.append(summary.length() == 0 ? "" : ", ").append(q.symbol).append(' ').append(QuoteRoutes.percent(change));
            content.append("<li>").append(q.info.name).append(" (").append(q.symbol).append("): ")
                    .append(QuoteRoutes.money(1, open)).append(" → ").append(QuoteRoutes.money(1, close))
                    .append(", ").append(QuoteRoutes.percent(change)).append("</li>");
        }
        content.append("</ul>");
        String title = "Market review " + day + ": " + leader + (lead >= 0 ? " leads with " : " falls least, ")
                + QuoteRoutes.percent(lead);
        return new Item(REVIEW + day.format(DAY_ID), title, summary + ".", "<p>How the largest coins of the stand-in market closed on "
                + day + ".</p>" + content, "Stand-in market desk", to);
    }

    /** /h5/share?stime=<top story id>: the story's page; each opening counts as a view. */
    private void sharePage(HttpExchange exchange) throws IOException {
        String id = "";
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("stime=")) {
                    id = URLDecoder.decode(pair.substring(6), StandardCharsets.UTF_8);
                }
            }
        }
        Item item;
        synchronized (state) {
            item = find(id);
            if (item != null && id.startsWith(REVIEW)) {
                views.merge(id, 1, Integer::sum);
            }
        }
        try {
            if (item == null) {
                Router.sendText(exchange, 404, "text/html; charset=utf-8",
                        "<!DOCTYPE html><html><body><p>No such story: " + escape(id) + "</p></body></html>\n");
                return;
            }
            Router.sendText(exchange, 200, "text/html; charset=utf-8", "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                    + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>" + escape(item.title)
                    + "</title>\n<script>function setToken(t) {} function setVersion(v) {} function setPriceType(p) {}"
                    + " function closeWs() {}</script></head>\n<body>\n<h1>" + escape(item.title) + "</h1>\n<p>"
                    + escape(item.source) + " · " + TradeRoutes.time(item.time) + "</p>\n" + item.content + "\n</body></html>\n");
        } finally {
            exchange.close();
        }
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- announcements and exchange notices -----------------------------------------------------

    /** The pairs open to spot trading and the app's releases, newest first. */
    List<Item> announcements() {
        List<Item> items = new ArrayList<>();
        long opened = market.walkStart();
        for (State.TradePair pair : state.tradePairs) {
            Market.Pair traded = market.pair(pair.exchange, pair.symbol, pair.reference);
            if (traded == null) {
                continue;
            }
            String title = pair.exchange + " " + pair.symbol + "/" + pair.reference + " opens for spot trading";
            String content = "<p>" + pair.symbol + "/" + pair.reference + " trades on " + pair.exchange
                    + " through the app. Prices move in steps of " + pair.priceUnit + " " + pair.reference
                    + ", amounts in steps of " + pair.minUnit + " " + pair.symbol + "; an order buys or sells at least "
                    + pair.minAmount + " " + pair.symbol + " and " + pair.minTurnover + " " + pair.reference
                    + ". The last price is " + market.price(traded).toPlainString() + " " + pair.reference + ".</p>";
            items.add(new Item(PAIR_NOTICE + pair.exchange + "-" + pair.symbol + "-" + pair.reference, title,
                    title, content, SOURCE, opened));
        }
        long now = System.currentTimeMillis();
        for (State.Release release : state.releases) {
            long time = announced.computeIfAbsent(release, r -> now);
            String title = "App version " + release.versioncode + ("2".equals(release.upgrade) ? " (required update)" : "");
            items.add(new Item(RELEASE_NOTICE + release.versioncode, title, release.content,
                    "<p>" + escape(release.content) + "</p>", SOURCE, time));
        }
        items.sort(Comparator.comparingLong((Item i) -> i.time).reversed());
        return items;
    }

    /** The exchange's daily reports of the past days and the announcements of its pairs, newest first. */
    List<Item> exchangeItems(String exchange) {
        List<Item> items = new ArrayList<>();
        LocalDate today = LocalDate.now(zone);
        for (int back = 1; back <= DAYS; back++) {
            items.add(exchangeReport(exchange, today.minusDays(back)));
        }
        for (Item item : announcements()) {
            if (item.id.startsWith(PAIR_NOTICE + exchange + "-")) {
                items.add(item);
            }
        }
        items.sort(Comparator.comparingLong((Item i) -> i.time).reversed());
        return items;
    }

    /** How the exchange's USDT pairs closed on the day. */
    private Item exchangeReport(String exchange, LocalDate day) {
        long from = start(day);
        long to = start(day.plusDays(1)) - 1000;
        QuoteHistory history = quotes.history();
        StringBuilder content = new StringBuilder("<ul>");
        int up = 0;
        int down = 0;
        for (Market.Pair pair : market.quotePairs()) {
            if (!pair.exchange.equals(exchange) || !"USDT".equals(pair.reference)) {
                continue;
            }
            double open = history.priceAt(pair.symbol, from);
            double close = history.priceAt(pair.symbol, to);
            up += close > open ? 1 : 0;
            down += close < open ? 1 : 0;
            content.append("<li>").append(pair.symbol).append("/USDT: ").append(QuoteRoutes.money(1, close))
                    .append(", ").append(QuoteRoutes.percent(close / open - 1)).append("</li>");
        }
        content.append("</ul>");
        String title = exchange + " daily report " + day + ": " + up + " up, " + down + " down";
        return new Item(EXCHANGE_REPORT + exchange + "-" + day.format(DAY_ID), title, title,
                "<p>How the USDT pairs of " + exchange + " closed on " + day + ".</p>" + content, exchange, to);
    }

    // ---- one page -------------------------------------------------------------------------------

    /** The item of an id, written afresh, or null. */
    private Item find(String id) {
        if (id.startsWith(COIN_PAGE)) {
            return coinPage(id.substring(COIN_PAGE.length()));
        }
        List<Item> from;
        if (id.startsWith(FLASH)) {
            from = flashNews();
        } else if (id.startsWith(REVIEW)) {
            from = reviews();
        } else if (id.startsWith(EXCHANGE_REPORT)) {
            String rest = id.substring(EXCHANGE_REPORT.length());
            int dash = rest.lastIndexOf('-');
            from = dash < 0 ? new ArrayList<>() : exchangeItems(rest.substring(0, dash));
        } else {
            from = announcements();
        }
        for (Item item : from) {
            if (item.id.equals(id)) {
                return item;
            }
        }
        return null;
    }

    /** A hot coin's page: its figures now and its pairs. */
    private Item coinPage(String symbol) {
        for (QuoteRoutes.CoinQuote q : quotes.coins()) {
            if (!q.symbol.equals(symbol.toUpperCase(Locale.ROOT))) {
                continue;
            }
            StringBuilder content = new StringBuilder("<p>").append(q.info.name).append(" (").append(q.symbol)
                    .append(") is number ").append(q.rank).append(" by market value (")
                    .append(QuoteRoutes.bigMoney(1, q.marketValue)).append("). In the last 24 hours it went from ")
                    .append(QuoteRoutes.money(1, q.open)).append(" to ").append(QuoteRoutes.money(1, q.price))
                    .append(" (").append(QuoteRoutes.percent(q.change)).append("), between ")
                    .append(QuoteRoutes.money(1, q.low)).append(" and ").append(QuoteRoutes.money(1, q.high))
                    .append(", and ").append(QuoteRoutes.abbreviated(q.volume)).append(' ').append(q.symbol)
                    .append(" changed hands.</p><ul>");
            for (Market.Pair pair : market.quotePairs()) {
                if (pair.symbol.equals(q.symbol)) {
                    content.append("<li>").append(pair.exchange).append(' ').append(pair.symbol).append('/')
                            .append(pair.reference).append(": ").append(market.price(pair).toPlainString())
                            .append(" (").append(QuoteRoutes.increase(market.increase(pair))).append(")</li>");
                }
            }
            content.append("</ul>");
            String title = q.info.name + " today: " + QuoteRoutes.money(1, q.price) + " " + QuoteRoutes.percent(q.change);
            return new Item(COIN_PAGE + q.symbol, title, title, content.toString(), SOURCE, System.currentTimeMillis());
        }
        return null;
    }

    /**
     * MessageHelperInfoBean of platformMessageId: a user's own message (a number; it needs the
     * login and is then marked read) or a page of the news.
     */
    private Result info(Request request) {
        String id = request.text("platformMessageId");
        if (!id.isEmpty() && id.chars().allMatch(Character::isDigit)) {
            if (request.user == null) {
                return Result.notLoggedIn();
            }
            for (State.PlatformMessage message : state.platformMessages) {
                if (String.valueOf(message.id).equals(id) && message.userId.equals(request.user.userId)) {
                    message.read = true;
                    return Result.ok(page(String.valueOf(message.id), 1, message.title, message.content,
                            "<p>" + escape(message.content) + "</p>", SOURCE, message.time));
                }
            }
            return Result.fail(Result.BAD_REQUEST, "No such message: " + id);
        }
        Item item = find(id);
        if (item == null) {
            return Result.fail(Result.BAD_REQUEST, "No such message: " + id);
        }
        return Result.ok(page(item.id, 2, item.title, item.summary, item.content, item.source, item.time));
    }

    private static Map<String, Object> page(String id, int type, String title, String summary, String content,
                                            String source, long time) {
        return Result.obj(
                "id", id,
                "type", type,
                "title", title,
                "summary", summary,
                "content", content,
                "source", source,
                "createTime", TradeRoutes.time(time));
    }
}
