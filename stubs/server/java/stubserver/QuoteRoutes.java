/*
 * Stand-in for the exchange server (stubs/server): the quote endpoints (market lists
 * and rankings, the rise/fall distribution, the market-value list, a coin's detail pages, the
 * exchanges and their pairs, a pair's detail and K-lines). Not the real server's code; the field
 * names are those the app's beans read (MarketItemBean, MarketAllListBean, MarketRiseFallBean,
 * IncreaseDistributionBean, MarketValueItemBean, SymbolInfoBean, SymbolQuotationBean,
 * SymbolInfoListBean, SymbolInfoDetailBean, HoldCoinBean, HoldCoinBaseBean,
 * HistoricalPerformanceBean, HistoricalKLineBean, PublicSentimentBean, AssetInfoBean,
 * ExchangePairBeanV3, PairsInfoBean, KLineDataModel). Everything is computed from the market's
 * random walk (Market) and its history (QuoteHistory): prices, changes, rankings, K-lines, the
 * day notes of the information list, the fund flows. The few figures no walk gives (holders,
 * social counts) are drawn from each coin's supply and market value, on a random seeded by the
 * coin, so a coin shows the same ones on every call.
 *
 * Prices reach the app as text in its five pricing currencies (CNY, USD, JPY, KRW, SGD) with the
 * currency sign, changes as "+1.25%" / "-0.53%": the quote screens show them as they come. The
 * two _gzip endpoints answer the whole envelope gzip-compressed, without Content-Encoding (the
 * app's gzip Retrofit unpacks it with GzipUtils).
 */
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.zip.GZIPOutputStream;

final class QuoteRoutes {

    /** The pricing currencies in the app's order (0 CNY, 1 USD, 2 JPY, 3 KRW, 4 SGD). */
    static final String[] CURRENCIES = {"cny", "usd", "jpy", "krw", "sgd"};
    private static final String[] SIGNS = {"¥", "$", "¥", "₩", "S$"};
    /** How many coins the main-index grid shows, and each list of the overview. */
    private static final int MAINSTREAM = 6;
    private static final int OVERVIEW = 3;
    /** The rise/fall buckets, highest first, as the histogram shows them (five rises, five falls). */
    private static final int[] BUCKETS = {5, 4, 3, 2, 1, -1, -2, -3, -4, -5};
    private static final String[] BUCKET_KEYS = {">20%", "15~20%", "10~15%", "5~10%", "0~5%",
            "0~-5%", "-5~-10%", "-10~-15%", "-15~-20%", "<-20%"};
    /** The rating agencies' grades, best first (PublicSentimentBean). */
    private static final String[] GRADES = {"A+", "A", "A-", "B+", "B", "B-", "C+", "C", "C-", "D"};

    /** A coin's figures at one moment (prices in USDT). */
    static final class CoinQuote {
        final String symbol;
        final QuoteHistory.Coin info;
        double price;
        double open;
        double high;
        double low;
        /** Amount traded in the last day, in the coin. */
        double volume;
        double change;
        double marketValue;
        int rank;

        CoinQuote(String symbol, QuoteHistory.Coin info) {
            this.symbol = symbol;
            this.info = info;
        }
    }

    private final Market market;
    final QuoteHistory history;
    private final long seed;

    QuoteRoutes(Market market, long seed) {
        this.market = market;
        this.seed = seed;
        this.history = new QuoteHistory(market, seed);
    }

    /** The price history behind the quotes (the news and the plans read it too). */
    QuoteHistory history() {
        return history;
    }

    void install(Router router) {
        String base = "/api/quote/market/";
        router.open(base + "mainstream_exponent/list", request -> Result.ok(mainstream(coins())));
        router.open(base + "all_the_list", request -> Result.ok(allList(coins())));
        router.open(base + "increase/list", request -> Result.ok(page(request, riseList(coins()))));
        router.open(base + "drop/list", request -> Result.ok(page(request, dropList(coins()))));
        router.open(base + "super_increase/list", request -> Result.ok(page(request, superRiseList(coins()))));
        router.open(base + "always_increase/list", request -> Result.ok(page(request, alwaysRiseList(coins()))));
        router.open(base + "increase_data/list", request -> Result.ok(riseFall(coins())));
        router.open(base + "increase_distribution/list", this::distribution);

        String value = "/api/quote/market_value/";
        router.open(value + "symbol/list", this::marketValueList);
        router.open(value + "symbol/info", this::symbolInfo);
        router.open(value + "information/list", this::informationList);
        router.open(value + "information/info", this::informationInfo);
        router.open(value + "quote_pairs/list", this::symbolPairs);
        router.open(value + "symbol/cash_top_100_list", request -> coinResult(request, q -> holders(q, 100)));
        router.open(value + "symbol/chain_monitoring_basic_info", request -> coinResult(request, this::holderBase));
        router.open(value + "symbol/historical_performance_list", request -> coinResult(request, this::performance));
        router.open(value + "symbol/public_sentiment_info", request -> coinResult(request, this::sentiment));
        router.open(value + "symbol/asset_info", request -> coinResult(request, this::fundFlows));
        router.open(value + "symbol/chain_transfer_list", request -> coinResult(request, this::largeTransfers));
        gzip(router, value + "symbol/kline_gzip", this::symbolKLine);
        gzip(router, value + "symbol/historical_performance/kline_gzip", this::historicalKLine);

        router.open("/api/quote/exchange/list", request -> Result.ok(exchanges()));
        router.open("/api/quote/exchange/pair/list", this::exchangePairs);
        router.open("/api/quote/exchange/pair/info", this::pairInfo);
        router.open("/api/quote/exchange/pair/kline_data", this::pairKLine);
    }

    /** An endpoint whose whole envelope goes out gzip-compressed (no Content-Encoding header). */
    private static void gzip(Router router, String path, Router.Handler handler) {
        router.prefix(path, exchange -> {
            try {
                byte[] body = gzip(handler.handle(new Request(exchange)).toJson());
                exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                Router.send(exchange, 500, Result.fail(500, "Stand-in error: " + e).toJson());
            } finally {
                exchange.close();
            }
        });
    }

    static byte[] gzip(String text) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream out = new GZIPOutputStream(bytes)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    // ---- the coins now ------------------------------------------------------------------------

    /** Every listed coin's figures now, largest market value first, ranked. */
    List<CoinQuote> coins() {
        long now = System.currentTimeMillis();
        List<CoinQuote> list = new ArrayList<>();
        for (String coin : market.coins()) {
            QuoteHistory.Coin info = QuoteHistory.coin(coin);
            if (info == null) {
                continue;
            }
            CoinQuote q = new CoinQuote(coin, info);
            q.price = market.coinPrice(coin);
            q.open = q.price;
            q.high = q.price;
            q.low = q.price;
            boolean first = true;
            for (Market.Candle candle : market.coinMinutes(coin)) {
                if (candle.start + QuoteHistory.MINUTE <= now - QuoteHistory.DAY) {
                    continue;
                }
                if (first) {
                    q.open = candle.open;
                    first = false;
                }
                q.high = Math.max(q.high, candle.high);
                q.low = Math.min(q.low, candle.low);
                q.volume += candle.volume;
            }
            q.change = q.price / q.open - 1;
            q.marketValue = q.price * info.supply;
            list.add(q);
        }
        list.sort(Comparator.comparingDouble((CoinQuote q) -> q.marketValue).reversed());
        for (int i = 0; i < list.size(); i++) {
            list.get(i).rank = i + 1;
        }
        return list;
    }

    /** The listed coin the request's `symbol` names, or null. */
    private CoinQuote coin(Request request) {
        String symbol = request.text("symbol").toUpperCase(Locale.ROOT);
        for (CoinQuote q : coins()) {
            if (q.symbol.equals(symbol)) {
                return q;
            }
        }
        return null;
    }

    private interface CoinAnswer {
        Object answer(CoinQuote q);
    }

    private Result coinResult(Request request, CoinAnswer answer) {
        CoinQuote q = coin(request);
        return q == null ? unknownCoin(request) : Result.ok(answer.answer(q));
    }

    private static Result unknownCoin(Request request) {
        return Result.fail(Result.BAD_REQUEST, "Unknown coin: " + request.text("symbol"));
    }

    // ---- market lists and rankings ------------------------------------------------------------

    /** MarketItemBean of a coin with the given change (and its label for the streak lists). */
    private static Map<String, Object> item(CoinQuote q, double change, String increaseTypeStr) {
        Map<String, Object> item = Result.obj(
                "symbol", q.symbol,
                "logo", "",
                "increase", percent(change),
                "increaseTypeStr", increaseTypeStr);
        putPrices(item, "Price", q.price);
        return item;
    }

    /** The main index: the coins of the largest market value. */
    List<Map<String, Object>> mainstream(List<CoinQuote> coins) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (CoinQuote q : coins.subList(0, Math.min(MAINSTREAM, coins.size()))) {
            list.add(item(q, q.change, null));
        }
        return list;
    }

    /** Coins that rose in the last day, most first. */
    List<Map<String, Object>> riseList(List<CoinQuote> coins) {
        List<CoinQuote> rising = new ArrayList<>();
        for (CoinQuote q : coins) {
            if (rounded(q.change).signum() > 0) {
                rising.add(q);
            }
        }
        rising.sort(Comparator.comparingDouble((CoinQuote q) -> q.change).reversed());
        List<Map<String, Object>> list = new ArrayList<>();
        for (CoinQuote q : rising) {
            list.add(item(q, q.change, null));
        }
        return list;
    }

    /** Coins that fell in the last day, most first. */
    List<Map<String, Object>> dropList(List<CoinQuote> coins) {
        List<CoinQuote> falling = new ArrayList<>();
        for (CoinQuote q : coins) {
            if (rounded(q.change).signum() < 0) {
                falling.add(q);
            }
        }
        falling.sort(Comparator.comparingDouble((CoinQuote q) -> q.change));
        List<Map<String, Object>> list = new ArrayList<>();
        for (CoinQuote q : falling) {
            list.add(item(q, q.change, null));
        }
        return list;
    }

    /** Coins that rose over the last three days, most first ("3日涨幅", as the app labels it). */
    List<Map<String, Object>> superRiseList(List<CoinQuote> coins) {
        long now = System.currentTimeMillis();
        Map<CoinQuote, Double> rises = new LinkedHashMap<>();
        for (CoinQuote q : coins) {
            double change = q.price / history.priceAt(q.symbol, now - 3 * QuoteHistory.DAY) - 1;
            if (rounded(change).signum() > 0) {
                rises.put(q, change);
            }
        }
        List<Map.Entry<CoinQuote, Double>> sorted = new ArrayList<>(rises.entrySet());
        sorted.sort(Map.Entry.<CoinQuote, Double>comparingByValue().reversed());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<CoinQuote, Double> e : sorted) {
            list.add(item(e.getKey(), e.getValue(), "3日涨幅"));
        }
        return list;
    }

    /**
     * Coins whose price rose over each of the last two or more days (24-hour steps back from now),
     * the longest run first, then the larger rise over it ("N天连涨").
     */
    List<Map<String, Object>> alwaysRiseList(List<CoinQuote> coins) {
        long now = System.currentTimeMillis();
        List<Object[]> runs = new ArrayList<>();
        for (CoinQuote q : coins) {
            int days = 0;
            double later = q.price;
            double start = q.price;
            for (int k = 1; k <= 30; k++) {
                double earlier = history.priceAt(q.symbol, now - k * QuoteHistory.DAY);
                if (!(later > earlier)) {
                    break;
                }
                days = k;
                start = earlier;
                later = earlier;
            }
            if (days >= 2) {
                runs.add(new Object[]{q, days, q.price / start - 1});
            }
        }
        runs.sort((a, b) -> (int) b[1] != (int) a[1] ? (int) b[1] - (int) a[1]
                : Double.compare((double) b[2], (double) a[2]));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] run : runs) {
            list.add(item((CoinQuote) run[0], (double) run[2], run[1] + "天连涨"));
        }
        return list;
    }

    /** MarketAllListBean: the head of each ranking. */
    Map<String, Object> allList(List<CoinQuote> coins) {
        return Result.obj(
                "increaseList", head(riseList(coins)),
                "dropList", head(dropList(coins)),
                "superIncreaseList", head(superRiseList(coins)),
                "alwaysIncreaseList", head(alwaysRiseList(coins)));
    }

    private static List<Map<String, Object>> head(List<Map<String, Object>> list) {
        return new ArrayList<>(list.subList(0, Math.min(OVERVIEW, list.size())));
    }

    /** MarketRiseFallBean: counts and buckets of the last day's change among the top 100 and 300. */
    Map<String, Object> riseFall(List<CoinQuote> coins) {
        return Result.obj(
                "topOneHundred", topData(coins.subList(0, Math.min(100, coins.size()))),
                "topThreeHundred", topData(coins.subList(0, Math.min(300, coins.size()))));
    }

    private static Map<String, Object> topData(List<CoinQuote> coins) {
        int rise = 0;
        int fall = 0;
        int[] counts = new int[BUCKETS.length];
        for (CoinQuote q : coins) {
            int sign = rounded(q.change).signum();
            rise += sign > 0 ? 1 : 0;
            fall += sign < 0 ? 1 : 0;
            counts[bucketIndex(bucket(q.change))]++;
        }
        List<Map<String, Object>> ranges = new ArrayList<>();
        for (int i = 0; i < BUCKETS.length; i++) {
            ranges.add(Result.obj("key", BUCKET_KEYS[i], "value", counts[i]));
        }
        return Result.obj("increaseCount", rise, "dropCount", fall, "rangeList", ranges);
    }

    /** IncreaseDistributionBean per bucket (typeCode 1…5 rises, -1…-5 falls) of the top coins. */
    private Result distribution(Request request) {
        int topSize = Math.max(1, request.intParam("topSize", 100));
        List<CoinQuote> coins = coins();
        coins = coins.subList(0, Math.min(topSize, coins.size()));
        List<Map<String, Object>> list = new ArrayList<>();
        for (int code : BUCKETS) {
            List<Map<String, Object>> members = new ArrayList<>();
            for (CoinQuote q : coins) {
                if (bucket(q.change) == code) {
                    Map<String, Object> member = Result.obj(
                            "symbol", q.symbol,
                            "symbolLogo", "",
                            "increase", percent(q.change));
                    putPrices(member, "Price", q.price);
                    members.add(member);
                }
            }
            list.add(Result.obj("typeCode", code, "branchInfoVOList", members));
        }
        return Result.ok(list);
    }

    /** The bucket of a change, by its shown value: 1 = 0…5 %, 2 = 5…10 % … 5 = over 20 %; -1 … -5 alike. */
    static int bucket(double change) {
        BigDecimal p = rounded(change);
        int[] limits = {5, 10, 15, 20};
        if (p.signum() >= 0) {
            for (int i = 0; i < limits.length; i++) {
                if (p.compareTo(BigDecimal.valueOf(limits[i])) <= 0) {
                    return i + 1;
                }
            }
            return 5;
        }
        for (int i = 0; i < limits.length; i++) {
            if (p.compareTo(BigDecimal.valueOf(-limits[i])) > 0) {
                return -(i + 1);
            }
        }
        return -5;
    }

    private static int bucketIndex(int code) {
        for (int i = 0; i < BUCKETS.length; i++) {
            if (BUCKETS[i] == code) {
                return i;
            }
        }
        return 0;
    }

    // ---- market value -------------------------------------------------------------------------

    /** MarketValueItemBean of a coin. */
    Map<String, Object> valueItem(CoinQuote q) {
        Map<String, Object> item = Result.obj(
                "symbol", q.symbol,
                "logo", "",
                "increase", percent(q.change),
                "rank", String.valueOf(q.rank));
        putPrices(item, "Price", q.price);
        for (int i = 0; i < CURRENCIES.length; i++) {
            item.put(CURRENCIES[i] + "MarketValue", bigMoney(i, q.marketValue));
        }
        return item;
    }

    /** All coins' MarketValueItemBean, by market value (for the live topics). */
    List<Map<String, Object>> valueItems(List<CoinQuote> coins) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (CoinQuote q : coins) {
            list.add(valueItem(q));
        }
        return list;
    }

    /** sort: rank (market value), price or increase; order: desc (default) or asc. */
    private Result marketValueList(Request request) {
        List<CoinQuote> coins = coins();
        String sort = request.text("sort");
        Comparator<CoinQuote> by;
        if ("price".equals(sort)) {
            by = Comparator.comparingDouble(q -> q.price);
        } else if ("increase".equals(sort)) {
            by = Comparator.comparingDouble(q -> q.change);
        } else {
            by = Comparator.comparingDouble(q -> q.marketValue);
        }
        coins.sort("asc".equals(request.text("order")) ? by : by.reversed());
        return Result.ok(page(request, valueItems(coins)));
    }

    // ---- a coin's detail ----------------------------------------------------------------------

    /** SymbolInfoBean: the coin now, its last day's range, its K-line types and its project. */
    private Result symbolInfo(Request request) {
        CoinQuote q = coin(request);
        if (q == null) {
            return unknownCoin(request);
        }
        Map<String, Object> info = Result.obj(
                "symbol", q.symbol,
                "logo", "",
                "name", q.info.name,
                "dataSourcePair", q.symbol + "/USDT",
                "increase", percent(q.change),
                "rank", String.valueOf(q.rank),
                "klines", QuoteHistory.KLINE_TYPES);
        putPrices(info, "Price", q.price);
        for (int i = 0; i < CURRENCIES.length; i++) {
            String cur = capital(CURRENCIES[i]);
            info.put(CURRENCIES[i] + "MarketValue", bigMoney(i, q.marketValue));
            info.put("max" + cur + "Price", money(i, q.high));
            info.put("min" + cur + "Price", money(i, q.low));
        }
        info.put("projectInfo", projectInfo(q));
        return Result.ok(info);
    }

    /** SymbolInfoBean.ProjectInfo: supply, the share of all market value, the history's high and fall. */
    private Map<String, Object> projectInfo(CoinQuote q) {
        List<CoinQuote> coins = coins();
        double total = 0;
        for (CoinQuote c : coins) {
            total += c.marketValue;
        }
        List<QuoteHistory.Bar> series = history.coinSeries(q.symbol, Long.MIN_VALUE);
        QuoteHistory.Bar high = series.get(0);
        QuoteHistory.Bar low = series.get(0);
        double peak = 0;
        double drawdown = 0;
        for (QuoteHistory.Bar bar : series) {
            high = bar.high > high.high ? bar : high;
            low = bar.low < low.low ? bar : low;
            peak = Math.max(peak, bar.high);
            drawdown = Math.max(drawdown, 1 - bar.low / peak);
        }
        List<String> exchanges = new ArrayList<>();
        int pairs = 0;
        for (Market.Pair pair : market.quotePairs()) {
            if (pair.symbol.equals(q.symbol)) {
                pairs++;
                if (!exchanges.contains(pair.exchange)) {
                    exchanges.add(pair.exchange);
                }
            }
        }
        Map<String, Object> project = Result.obj(
                "rank", String.valueOf(q.rank),
                "symbolEnName", q.info.name,
                "symbolCnName", q.info.cnName);
        for (int i = 0; i < CURRENCIES.length; i++) {
            project.put(CURRENCIES[i] + "MarketValue", bigMoney(i, q.marketValue));
            project.put("historyHigh" + capital(CURRENCIES[i]), money(i, high.high));
        }
        project.put("historicalEventVOS", List.of(
                event(q.symbol, series.get(0).start, "First price in the stand-in's history: "
                        + money(1, series.get(0).open)),
                event(q.symbol, low.start, "Lowest price of its history: " + money(1, low.low)),
                event(q.symbol, high.start, "Highest price of its history: " + money(1, high.high))));
        project.put("cnDescription", q.info.name + " (" + q.symbol + ") trades on " + exchanges.size()
                + " exchanges of the stand-in market as " + pairs + " pairs. "
                + abbreviated(q.info.supply) + " of at most " + abbreviated(q.info.maxSupply) + " " + q.symbol
                + " are in circulation.");
        project.put("turnVolume", abbreviated(q.info.supply) + " " + q.symbol);
        project.put("totalVolume", abbreviated(q.info.maxSupply) + " " + q.symbol);
        project.put("wholeMarketValueRate", plainPercent(q.marketValue / total));
        project.put("countExchange", String.valueOf(exchanges.size()));
        project.put("maxDeclineRate", percent(-drawdown));
        project.put("rurnRate", plainPercent(q.info.supply / q.info.maxSupply));
        project.put("linkList", new ArrayList<>());
        project.put("crowdfundingInfoVO", null);
        return project;
    }

    private static Map<String, Object> event(String symbol, long time, String text) {
        return Result.obj("symbolCode", symbol, "historyDate", date("yyyy-MM-dd", time), "historyText", text);
    }

    /** The coin's days of the last ten, newest first (SymbolInfoListBean): notes of how each closed. */
    private Result informationList(Request request) {
        String symbol = request.text("keyWord").toUpperCase(Locale.ROOT);
        List<Map<String, Object>> list = new ArrayList<>();
        if (QuoteHistory.coin(symbol) == null || !market.coins().contains(symbol)) {
            return Result.ok(list);
        }
        long today = QuoteHistory.bucket("1DAY", System.currentTimeMillis());
        List<QuoteHistory.Bar> days = dayBars(symbol, today - 1, 10);
        for (QuoteHistory.Bar day : days) {
            list.add(Result.obj(
                    "id", symbol + "-" + date("yyyyMMdd", day.start),
                    "title", dayTitle(symbol, day),
                    "createTime", date("yyyy-MM-dd", day.start) + " 23:59",
                    "from", "Stand-in market",
                    "imgUrl", ""));
        }
        return Result.ok(list);
    }

    /** SymbolInfoDetailBean of a day note: id = SYMBOL-yyyyMMdd. */
    private Result informationInfo(Request request) {
        String id = request.text("id");
        int dash = id.lastIndexOf('-');
        String symbol = dash < 0 ? "" : id.substring(0, dash);
        long start;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            format.setLenient(false);
            start = format.parse(id.substring(dash + 1)).getTime();
        } catch (java.text.ParseException | RuntimeException e) {
            return Result.fail(Result.BAD_REQUEST, "Unknown information: " + id);
        }
        if (QuoteHistory.coin(symbol) == null || !market.coins().contains(symbol)
                || start < history.firstTime(symbol) || start >= System.currentTimeMillis()) {
            return Result.fail(Result.BAD_REQUEST, "Unknown information: " + id);
        }
        List<QuoteHistory.Bar> days = dayBars(symbol, start, 2);
        QuoteHistory.Bar day = days.get(0);
        String content = "<p>" + dayTitle(symbol, day) + ".</p>"
                + "<p>Open " + money(1, day.open) + ", high " + money(1, day.high) + ", low " + money(1, day.low)
                + ", close " + money(1, day.close) + ".</p>"
                + "<p>" + amount(day.volume) + " " + symbol + " changed hands on the stand-in's exchanges"
                + " (about " + bigMoney(1, day.volume * day.close) + ").</p>";
        return Result.ok(Result.obj("infoTitle", dayTitle(symbol, day), "infoContent", content));
    }

    /** Whole days (UTC) of the coin ending with the one that holds `time`, newest first. */
    private List<QuoteHistory.Bar> dayBars(String symbol, long time, int count) {
        List<QuoteHistory.Bar> series = history.coinSeries(symbol, QuoteHistory.from("1DAY", time, count));
        return QuoteHistory.kline(series, "1DAY", time, count, new ArrayList<>());
    }

    private static String dayTitle(String symbol, QuoteHistory.Bar day) {
        double change = day.close / day.open - 1;
        return symbol + (change >= 0 ? " rises " : " falls ") + plainPercent(Math.abs(change))
                + " on " + date("yyyy-MM-dd", day.start) + ", closing at " + money(1, day.close);
    }

    /** SymbolQuotationBean of each pair of the coin, the most traded first, with its share. */
    private Result symbolPairs(Request request) {
        String symbol = request.text("symbol").toUpperCase(Locale.ROOT);
        List<Object[]> rows = new ArrayList<>();
        double total = 0;
        for (Market.Pair pair : market.quotePairs()) {
            if (pair.symbol.equals(symbol)) {
                Map<String, Object> ticker = market.ticker(pair);
                double refUsdt = market.usdtPrice(pair.exchange, pair.reference).doubleValue();
                double last = Double.parseDouble((String) ticker.get("lastPrice"));
                double volume = Double.parseDouble((String) ticker.get("volume"));
                double turnover = volume * last * refUsdt;
                total += turnover;
                rows.add(new Object[]{pair, ticker, last * refUsdt, turnover});
            }
        }
        rows.sort((a, b) -> Double.compare((double) b[3], (double) a[3]));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] row : rows) {
            Market.Pair pair = (Market.Pair) row[0];
            @SuppressWarnings("unchecked")
            Map<String, Object> ticker = (Map<String, Object>) row[1];
            double turnover = (double) row[3];
            Map<String, Object> item = Result.obj(
                    "exchange", pair.exchange,
                    "symbol", pair.symbol,
                    "reference", pair.reference,
                    "volume", ticker.get("volume") + pair.symbol,
                    "lastPrice", ticker.get("lastPrice"),
                    "increase", increase((int) ticker.get("increase")),
                    "exchangeLogo", "",
                    "proportionRate", plainPercent(total > 0 ? turnover / total : 0));
            putPrices(item, "Price", (double) row[2]);
            for (int i = 0; i < CURRENCIES.length; i++) {
                item.put(CURRENCIES[i] + "Amount", bigMoney(i, turnover));
            }
            list.add(item);
        }
        return Result.ok(list);
    }

    /**
     * The coin's largest holders (HoldCoinBean): shares that fall off with the rank, their sum and
     * steepness drawn per coin, of the circulating supply; addresses are hashes of coin and rank.
     */
    private List<Map<String, Object>> holders(CoinQuote q, int count) {
        Random random = coinRandom(q.symbol, 1);
        double top100 = 0.15 + 0.45 * random.nextDouble();
        double steepness = 0.6 + 0.6 * random.nextDouble();
        double[] weights = new double[100];
        double sum = 0;
        for (int i = 0; i < weights.length; i++) {
            weights[i] = Math.pow(i + 1, -steepness);
            sum += weights[i];
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            double share = top100 * weights[i] / sum;
            list.add(Result.obj(
                    "rank", i + 1,
                    "addr", address(q.symbol, i + 1),
                    "amount", amount(q.info.supply * share),
                    "rate", BigDecimal.valueOf(share * 100).setScale(4, RoundingMode.HALF_UP).toPlainString()));
        }
        return list;
    }

    /**
     * ChainTransferBean list: the last large transfers between the coin's top holders, one every
     * quarter hour, newest first; a transfer of over 0.1% of the supply is a wholesale one.
     */
    private List<Map<String, Object>> largeTransfers(CoinQuote q) {
        long quarter = System.currentTimeMillis() / 900_000L;
        List<Map<String, Object>> holders = holders(q, 100);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            Random random = new Random(q.symbol.hashCode() * 31L + quarter - i);
            Map<String, Object> from = holders.get(random.nextInt(holders.size()));
            Map<String, Object> to = holders.get(random.nextInt(holders.size()));
            double amount = new BigDecimal((String) from.get("amount")).doubleValue() * (0.001 + 0.02 * random.nextDouble());
            list.add(Result.obj(
                    "txid", Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong()),
                    "amount", amount(amount),
                    "time", String.valueOf((quarter - i) * 900L),
                    "wholesaleFlag", amount > q.info.supply * 0.001,
                    "from", Collections.singletonList(from.get("addr")),
                    "to", Collections.singletonList(to.get("addr"))));
        }
        return list;
    }

    /** HoldCoinBaseBean: the number of addresses and the shares of the top 10, 20, 50, 100. */
    private Map<String, Object> holderBase(CoinQuote q) {
        List<Map<String, Object>> all = holders(q, 100);
        Map<String, Object> base = Result.obj(
                "addressCount", String.valueOf(Math.round(Math.sqrt(q.info.supply) * 300)));
        for (int top : new int[]{10, 20, 50, 100}) {
            BigDecimal sum = BigDecimal.ZERO;
            for (Map<String, Object> holder : all.subList(0, top)) {
                sum = sum.add(new BigDecimal((String) holder.get("rate")));
            }
            base.put("top" + top + "Rate", sum.setScale(2, RoundingMode.HALF_UP).toPlainString());
        }
        base.put("cashTop10VOS", new ArrayList<>(all.subList(0, 10)));
        return base;
    }

    /** HistoricalPerformanceBean: the change over each span up to now, from the history. */
    private Map<String, Object> performance(CoinQuote q) {
        long now = System.currentTimeMillis();
        long yearStart = ZonedDateTime.now(ZoneOffset.UTC).withDayOfYear(1).truncatedTo(ChronoUnit.DAYS)
                .toInstant().toEpochMilli();
        long first = history.firstTime(q.symbol);
        return Result.obj(
                "rate24h", percent(q.change),
                "rate7d", change(q, Math.max(first, now - 7 * QuoteHistory.DAY)),
                "rate30d", change(q, Math.max(first, now - 30 * QuoteHistory.DAY)),
                "rate3m", change(q, Math.max(first, now - 91 * QuoteHistory.DAY)),
                "rate6m", change(q, Math.max(first, now - 182 * QuoteHistory.DAY)),
                "rate1y", change(q, Math.max(first, now - 365 * QuoteHistory.DAY)),
                "rateThisYear", change(q, Math.max(first, yearStart)),
                "rateAll", change(q, first));
    }

    private String change(CoinQuote q, long since) {
        return percent(q.price / history.priceAt(q.symbol, since) - 1);
    }

    /**
     * PublicSentimentBean. The stand-in has no social data: the counts grow with the coin's market
     * value, the follower lines of the last 30 days follow its price and the daily commits its
     * moves. The six agencies grade it A+ to D: better the larger its market value and the calmer
     * its price, each agency leaning its own way.
     */
    private Map<String, Object> sentiment(CoinQuote q) {
        List<CoinQuote> coins = coins();
        double weight = Math.sqrt(q.marketValue / coins.get(0).marketValue);
        Random random = coinRandom(q.symbol, 2);
        long twitter = Math.round(3_000_000 * weight * (0.7 + 0.6 * random.nextDouble()) + 20_000);
        long facebook = Math.round(1_500_000 * weight * (0.7 + 0.6 * random.nextDouble()) + 10_000);
        long stars = Math.round(60_000 * weight * (0.5 + random.nextDouble()) + 500);
        double commitsPerDay = 5 + 60 * weight * random.nextDouble();
        long now = System.currentTimeMillis();
        long today = QuoteHistory.bucket("1DAY", now);
        double dailySigma = Market.volatility(q.symbol) * Math.sqrt(86400);
        List<Map<String, Object>> github = new ArrayList<>();
        List<Map<String, Object>> twitterLine = new ArrayList<>();
        List<Map<String, Object>> facebookLine = new ArrayList<>();
        long month = 0;
        for (int k = 29; k >= 0; k--) {
            long end = Math.min(now, today - (k - 1) * QuoteHistory.DAY - 1);
            double close = history.priceAt(q.symbol, end);
            double open = history.priceAt(q.symbol, end - QuoteHistory.DAY);
            double level = 1 + 0.15 * Math.log(close / q.price);
            long commits = Math.round(commitsPerDay * (0.5 + Math.abs(Math.log(close / open)) / dailySigma));
            month += commits;
            String day = date("MM-dd", end);
            github.add(Result.obj("num", String.valueOf(commits), "time", day));
            twitterLine.add(Result.obj("num", String.valueOf(Math.round(twitter * level)), "time", day));
            facebookLine.add(Result.obj("num", String.valueOf(Math.round(facebook * level)), "time", day));
        }
        double interest = 1 + 10 * Math.abs(q.change);
        Map<String, Object> sentiment = new LinkedHashMap<>();
        Random leaning = coinRandom(q.symbol, 3);
        for (String agency : new String[]{"artillery", "oneTop", "tokenInsight", "sphinx", "icoDrops", "fireball"}) {
            long grade = Math.round((1 - weight) * 6 + dailySigma * 20 + 0.7 * leaning.nextGaussian());
            sentiment.put(agency, GRADES[(int) Math.max(0, Math.min(GRADES.length - 1, grade))]);
        }
        sentiment.put("githubCommit", String.valueOf(Math.round(commitsPerDay * 365 * 3)));
        sentiment.put("githubStar", String.valueOf(stars));
        sentiment.put("githubFollow", String.valueOf(stars / 10));
        sentiment.put("githubFork", String.valueOf(stars / 3));
        sentiment.put("facebookFans", String.valueOf(facebook));
        sentiment.put("twitterFans", String.valueOf(twitter));
        sentiment.put("wechatIndex", String.valueOf(Math.round(20_000 * weight * interest)));
        sentiment.put("baiduIndex", String.valueOf(Math.round(8_000 * weight * interest)));
        sentiment.put("monthSubmit", String.valueOf(month));
        sentiment.put("flockSubmit", String.valueOf(Math.max(3, stars / 200)));
        sentiment.put("githubTrendLineVOS", github);
        sentiment.put("facebookTrendLineVOS", facebookLine);
        sentiment.put("twitterTrendLineVOS", twitterLine);
        return sentiment;
    }

    /**
     * AssetInfoBean: money in and out over the last 1, 4, 12 and 24 hours (USDT): the turnover of
     * the minutes the price rose counts in, of those it fell out.
     */
    private Map<String, Object> fundFlows(CoinQuote q) {
        long now = System.currentTimeMillis();
        List<Market.Candle> minutes = market.coinMinutes(q.symbol);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int hours : new int[]{1, 4, 12, 24}) {
            double in = 0;
            double out = 0;
            for (Market.Candle candle : minutes) {
                if (candle.start >= now - hours * QuoteHistory.HOUR) {
                    double turnover = candle.volume * candle.close;
                    if (candle.close >= candle.open) {
                        in += turnover;
                    } else {
                        out += turnover;
                    }
                }
            }
            list.add(Result.obj(
                    "typeName", hours + "h",
                    "assetIn", plain(in, 2),
                    "assetOut", plain(out, 2),
                    "assetNet", plain(in - out, 2)));
        }
        return Result.obj("symbolAssetInOutNetInfoVOS", list);
    }

    // ---- K-lines ------------------------------------------------------------------------------

    /** The coin's K-lines in USDT (KLineDataModel), newest first: symbol, Type, count, time. */
    private Result symbolKLine(Request request) {
        String symbol = request.text("symbol").toUpperCase(Locale.ROOT);
        if (QuoteHistory.coin(symbol) == null || !market.coins().contains(symbol)) {
            return unknownCoin(request);
        }
        String type = request.text("Type");
        if (QuoteHistory.length(type) < 0) {
            return Result.fail(Result.BAD_REQUEST, "Unknown K-line type: " + type);
        }
        long time = longParam(request, "time", System.currentTimeMillis());
        int count = Math.min(10000, Math.max(1, request.intParam("count", 100)));
        int scale = scale(market.coinPrice(symbol));
        List<QuoteHistory.Bar> series = history.coinSeries(symbol, QuoteHistory.from(type, time, count));
        return Result.ok(klineModels(series, type, time, count, scale, 4));
    }

    /** HistoricalKLineBean (time as yyyy-MM-dd, open, close, volume), newest first. */
    private Result historicalKLine(Request request) {
        String symbol = request.text("symbol").toUpperCase(Locale.ROOT);
        if (QuoteHistory.coin(symbol) == null || !market.coins().contains(symbol)) {
            return unknownCoin(request);
        }
        String type = request.param("Type") == null ? "1DAY" : request.text("Type");
        if (QuoteHistory.length(type) < 0) {
            return Result.fail(Result.BAD_REQUEST, "Unknown K-line type: " + type);
        }
        long time = longParam(request, "time", System.currentTimeMillis());
        int count = Math.min(10000, Math.max(1, request.intParam("count", 30)));
        int scale = scale(market.coinPrice(symbol));
        List<QuoteHistory.Bar> series = history.coinSeries(symbol, QuoteHistory.from(type, time, count));
        List<Map<String, Object>> list = new ArrayList<>();
        for (QuoteHistory.Bar bar : QuoteHistory.kline(series, type, time, count, new ArrayList<>())) {
            list.add(Result.obj(
                    "time", date("yyyy-MM-dd", bar.start),
                    "open", plain(bar.open, scale),
                    "close", plain(bar.close, scale),
                    "volume", plain(bar.volume, 2)));
        }
        return Result.ok(list);
    }

    private static List<Map<String, Object>> klineModels(List<QuoteHistory.Bar> series, String type, long time,
                                                         int count, int priceScale, int amountScale) {
        List<Double> averages = new ArrayList<>();
        List<QuoteHistory.Bar> lines = QuoteHistory.kline(series, type, time, count, averages);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < lines.size(); i++) {
            QuoteHistory.Bar bar = lines.get(i);
            list.add(Result.obj(
                    "time", bar.start,
                    "open", round(bar.open, priceScale),
                    "high", round(bar.high, priceScale),
                    "low", round(bar.low, priceScale),
                    "close", round(bar.close, priceScale),
                    "volume", round(bar.volume, amountScale),
                    "averagePrice", round(averages.get(i), priceScale)));
        }
        return list;
    }

    // ---- exchanges and pairs ------------------------------------------------------------------

    /** The exchanges with pairs in the quotes. */
    List<String> exchanges() {
        List<String> list = new ArrayList<>();
        for (Market.Pair pair : market.quotePairs()) {
            if (!list.contains(pair.exchange)) {
                list.add(pair.exchange);
            }
        }
        return list;
    }

    /** ExchangePairBeanV3 of a pair: its last price (in the reference and in each currency). */
    Map<String, Object> pairItem(Market.Pair pair) {
        Map<String, Object> ticker = market.ticker(pair);
        Map<String, Object> item = Result.obj(
                "exchange", pair.exchange,
                "symbol", pair.symbol,
                "reference", pair.reference,
                "lastPrice", ticker.get("lastPrice"),
                "increase", increase((int) ticker.get("increase")),
                "volume", ticker.get("volume"));
        putPrices(item, "Price", usdt(pair, (String) ticker.get("lastPrice")));
        return item;
    }

    /** The pair's last-day turnover in USDT. */
    private double turnover(Market.Pair pair) {
        Map<String, Object> ticker = market.ticker(pair);
        return Double.parseDouble((String) ticker.get("volume")) * usdt(pair, (String) ticker.get("lastPrice"));
    }

    private double usdt(Market.Pair pair, String price) {
        return Double.parseDouble(price) * market.usdtPrice(pair.exchange, pair.reference).doubleValue();
    }

    /** An exchange's pairs, the most traded first: exchange, page, size. */
    private Result exchangePairs(Request request) {
        String exchange = request.text("exchange");
        List<Market.Pair> pairs = new ArrayList<>();
        for (Market.Pair pair : market.quotePairs()) {
            if (pair.exchange.equals(exchange)) {
                pairs.add(pair);
            }
        }
        Map<Market.Pair, Double> turnovers = new LinkedHashMap<>();
        for (Market.Pair pair : pairs) {
            turnovers.put(pair, turnover(pair));
        }
        pairs.sort((a, b) -> Double.compare(turnovers.get(b), turnovers.get(a)));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Market.Pair pair : pairs) {
            list.add(pairItem(pair));
        }
        return Result.ok(page(request, list));
    }

    private Market.Pair pair(Request request) {
        return market.quotePair(request.text("exchange"), request.text("symbol").toUpperCase(Locale.ROOT),
                request.text("reference").toUpperCase(Locale.ROOT));
    }

    private static Result unknownPair(Request request) {
        return Result.fail(Result.BAD_REQUEST, "Unknown pair: " + request.text("exchange") + " "
                + request.text("symbol") + "/" + request.text("reference"));
    }

    /** PairsInfoBean: the pair now, its last day, its book and its recent trades. */
    private Result pairInfo(Request request) {
        Market.Pair pair = pair(request);
        if (pair == null) {
            return unknownPair(request);
        }
        Map<String, Object> ticker = market.ticker(pair);
        Map<String, Object> info = pairItem(pair);
        info.put("maxPrice", ticker.get("high"));
        info.put("minPrice", ticker.get("low"));
        info.put("klineType", QuoteHistory.KLINE_TYPES);
        List<List<Map<String, Object>>> depth = market.depth(pair);
        info.put("buyDepthList", depth.get(0));
        info.put("sellDepthList", depth.get(1));
        info.put("transactions", market.recentTrades(pair));
        return Result.ok(info);
    }

    /** The pair's K-lines (KLineDataModel), newest first: exchange, symbol, reference, klineType, count, time. */
    private Result pairKLine(Request request) {
        Market.Pair pair = pair(request);
        if (pair == null) {
            return unknownPair(request);
        }
        String type = request.text("klineType");
        if (QuoteHistory.length(type) < 0) {
            return Result.fail(Result.BAD_REQUEST, "Unknown K-line type: " + type);
        }
        long time = longParam(request, "time", System.currentTimeMillis());
        int count = Math.min(10000, Math.max(1, request.intParam("count", 100)));
        List<QuoteHistory.Bar> series = history.pairSeries(pair, QuoteHistory.from(type, time, count));
        return Result.ok(klineModels(series, type, time, count, pair.priceScale, pair.amountScale));
    }

    // ---- paging and text ----------------------------------------------------------------------

    /** One page of a list: page (from 1) and size (20 when absent). */
    static <T> List<T> page(Request request, List<T> list) {
        int page = Math.max(1, request.intParam("page", 1));
        int size = Math.min(200, Math.max(1, request.intParam("size", 20)));
        int from = (page - 1) * size;
        if (from >= list.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static long longParam(Request request, String name, long fallback) {
        try {
            return Long.parseLong(request.text(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** cnyPrice, usdPrice … (with the suffix "Price") of a price in USDT. */
    static void putPrices(Map<String, Object> item, String suffix, double usdt) {
        for (int i = 0; i < CURRENCIES.length; i++) {
            item.put(CURRENCIES[i] + suffix, money(i, usdt));
        }
    }

    private static double rate(int currency) {
        return Double.parseDouble(Market.USDT_RATES[currency]);
    }

    /** A price in USDT in the currency, with its sign: 2 decimals from 1 up, 4 digits below. */
    static String money(int currency, double usdt) {
        double value = usdt * rate(currency);
        BigDecimal v = BigDecimal.valueOf(value);
        v = Math.abs(value) >= 1 ? v.setScale(2, RoundingMode.HALF_UP) : v.round(new MathContext(4));
        return SIGNS[currency] + v.toPlainString();
    }

    /** A large sum in USDT in the currency, with its sign, shortened (K, M, B, T). */
    static String bigMoney(int currency, double usdt) {
        return SIGNS[currency] + abbreviated(usdt * rate(currency));
    }

    static String abbreviated(double value) {
        String[] units = {"T", "B", "M", "K"};
        double[] sizes = {1e12, 1e9, 1e6, 1e3};
        for (int i = 0; i < units.length; i++) {
            if (Math.abs(value) >= sizes[i]) {
                return BigDecimal.valueOf(value / sizes[i]).setScale(2, RoundingMode.HALF_UP).toPlainString() + units[i];
            }
        }
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A change as the app shows it: "+1.25%", "-0.53%". */
    static String percent(double fraction) {
        BigDecimal p = rounded(fraction);
        return (p.signum() < 0 ? "" : "+") + p.toPlainString() + "%";
    }

    /** A Market increase (hundredths of a percent) as "+1.25%". */
    static String increase(int hundredths) {
        BigDecimal p = BigDecimal.valueOf(hundredths, 2);
        return (p.signum() < 0 ? "" : "+") + p.toPlainString() + "%";
    }

    /** A share as "12.34%". */
    private static String plainPercent(double fraction) {
        return rounded(fraction).toPlainString() + "%";
    }

    /** A change in percent, rounded to the two decimals shown. */
    private static BigDecimal rounded(double fraction) {
        return BigDecimal.valueOf(fraction * 100).setScale(2, RoundingMode.HALF_UP);
    }

    private static String amount(double value) {
        return BigDecimal.valueOf(value).setScale(value >= 100 ? 0 : 4, RoundingMode.HALF_UP).toPlainString();
    }

    private static String plain(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** A number rounded to the scale (a BigDecimal, so that it goes out without an exponent). */
    private static BigDecimal round(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP);
    }

    /** Decimals for a price of this size: at least 2, about 5 digits. */
    private static int scale(double price) {
        return Math.max(2, Math.min(8, 4 - (int) Math.floor(Math.log10(price))));
    }

    private static String capital(String s) {
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    private static String date(String pattern, long time) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(time));
    }

    private Random coinRandom(String symbol, int purpose) {
        return new Random(seed * 131 + symbol.hashCode() * 17L + purpose);
    }

    /** A holder's address: "0x" and 40 hex digits of the hash of coin and rank. */
    private static String address(String symbol, int rank) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256")
                    .digest((symbol + ":" + rank).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder("0x");
            for (int i = 0; i < 20; i++) {
                sb.append(String.format("%02x", hash[i]));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
