/*
 * Stand-in for the exchange server (stubs/server): the home tab (the dashboard with
 * total assets, the global indices, hot coins, best spreads and the exchanges' mini K-lines; an
 * index's detail; an exchange's board with the user's assets there) and the live topics of those
 * panels (mqtt_bt_exponent_list, mqtt:hot:symbol, mqtt:optimal:diff:price:symbol,
 * common/index_kline) and of the price comparison and arbitrage screens (realTime:move:brick).
 * Not the real server's code; the field names are those the app's beans read (TotalAsset,
 * ExponentListBean, PanelHotSymbolBean, OptimalSpreadBean, FisrtKlineListBean, ComponentListBean,
 * ExponentSymbolInfoBean, CoinAccountDataBean, ExchangeInfoBean, ReferenceRateBean,
 * WsMoveBrickBean). Everything is computed from the market's random walk (Market, QuoteRoutes,
 * QuoteHistory) and the user's holdings: a coin's index is its mean price over the exchanges, a
 * best spread or an arbitrage row is a real gap between two exchanges' prices of one pair
 * (PriceGaps), the total assets value what the user holds at the market's prices.
 *
 * The stand-in keeps a spot account per user on each of its exchanges (State.User.balances, what
 * open orders and grids hold apart in TradeState): the exchange board shows the one on its
 * exchange, valued at that exchange's prices; the total assets add them all up.
 */
package stubserver;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class HomeRoutes {

    /** How many indices the home pager shows (two pages of six), hot coins, best spreads. */
    private static final int INDICES = 12;
    private static final int HOT = 5;
    private static final int SPREADS = 5;
    /** The pair each exchange's mini K-line follows. */
    private static final String KLINE_SYMBOL = "BTC";
    private static final String KLINE_REFERENCE = "USDT";
    /** Exchange code → its English and Chinese names, as the mini K-line cards show them. */
    private static final Map<String, String[]> EXCHANGE_NAMES = new LinkedHashMap<>();

    static {
        EXCHANGE_NAMES.put("huobi", new String[]{"Huobi", "火币"});
        EXCHANGE_NAMES.put("binance", new String[]{"Binance", "币安"});
    }

    private final Market market;
    private final QuoteRoutes quotes;
    private final TradeState trade;
    private final PlanRoutes plans;
    private final OtcRoutes otc;
    /** The arbitrage pair the next realTime:move:brick message shows (one a second, in turn). */
    private int nextBrick;

    HomeRoutes(Market market, QuoteRoutes quotes, TradeState trade, PlanRoutes plans, OtcRoutes otc) {
        this.market = market;
        this.quotes = quotes;
        this.trade = trade;
        this.plans = plans;
        this.otc = otc;
    }

    void install(Router router) {
        router.authed("/api/index/total_asset", request -> Result.ok(totalAsset(request.user)));
        router.open("/api/index/exponentList", request -> Result.ok(indices()));
        router.open("/api/index/hot_symbol_info_list", request -> Result.ok(hotSymbols()));
        router.open("/api/index/optimal_diff_price_info_list", request -> Result.ok(spreads()));
        router.open("/api/index/klineList", this::klineList);
        router.open("/api/index/componentList", this::components);
        router.open("/api/symbol/introduction", this::introduction);
        router.open("/api/index/reference_rate", this::referenceRate);
        router.authed("/api/asset/position/list", request -> Result.ok(positions(request.user)));
        router.open("/api/exchange/introduction", this::exchangeIntroduction);
    }

    // ---- live topics ----------------------------------------------------------------------------

    /**
     * The topics of this second: each second one arbitrage row (the pairs in turn, as the lists
     * take at most one row every second or so); every other second the home panels.
     */
    Map<String, Object> topics(boolean panels) {
        Map<String, Object> topics = new LinkedHashMap<>();
        List<PriceGaps.Gap> gaps = PriceGaps.traded(market);
        if (!gaps.isEmpty()) {
            topics.put("realTime:move:brick", brickRow(gaps.get(nextBrick++ % gaps.size())));
        }
        if (panels) {
            topics.put("mqtt_bt_exponent_list", indices());
            topics.put("mqtt:hot:symbol", hotSymbols());
            topics.put("mqtt:optimal:diff:price:symbol", spreads());
            topics.put("common/index_kline", firstKlines(5, 30, System.currentTimeMillis()));
        }
        return topics;
    }

    /**
     * WsMoveBrickBean: buy on the cheaper exchange at its price, sell on the dearer one; ratio is
     * the gap as a share of the buy price, margin the gap of one unit in CNY.
     */
    Map<String, Object> brickRow(PriceGaps.Gap gap) {
        PriceGaps.Quote low = gap.low();
        PriceGaps.Quote high = gap.high();
        double marginUsdt = PriceGaps.usdt(market, low.pair, gap.diff());
        BigDecimal marginCny = BigDecimal.valueOf(marginUsdt * rate(0)).setScale(2, RoundingMode.HALF_UP);
        long now = System.currentTimeMillis();
        return Result.obj(
                "id", gap.symbol + ":" + gap.reference + ":" + low.pair.exchange + ":" + high.pair.exchange,
                "symbol", gap.symbol,
                "reference", gap.reference,
                "buy", low.pair.exchange,
                "sell", high.pair.exchange,
                "price", low.price.toPlainString(),
                "ratio", PriceGaps.rate(gap.rate()),
                "marginCny", marginCny.toPlainString(),
                "marginStr", "¥" + marginCny.toPlainString(),
                "time", now,
                "timeStr", TradeRoutes.time(now));
    }

    // ---- total assets -----------------------------------------------------------------------------

    /**
     * Everything the user holds, coin → amount: free, held by orders and grids, in plan accounts,
     * wallet and fiat account (with what its ads, orders and merchant deposit hold back).
     */
    Map<String, BigDecimal> holdings(State.User user) {
        Map<String, BigDecimal> all = trade.spotHoldings(user);
        for (Map.Entry<String, BigDecimal> e : plans.holdings(user.userId).entrySet()) {
            all.merge(e.getKey(), e.getValue(), BigDecimal::add);
        }
        // The wallet (with what pending withdrawals hold) and the fiat account.
        for (Map<String, BigDecimal> account : List.of(user.wallet, user.walletFrozen, user.legal, otc.held(user.userId))) {
            account.forEach((coin, amount) -> all.merge(coin, amount, BigDecimal::add));
        }
        return all;
    }

    /** A coin's common price in USDT, or 0 for a coin the market doesn't price. */
    double usdtValue(String coin) {
        if ("USDT".equals(coin)) {
            return 1;
        }
        return market.coins().contains(coin) ? market.coinPrice(coin) : 0;
    }

    /** TotalAsset: the holdings at the common prices, in each currency and in BTC. */
    private Map<String, Object> totalAsset(State.User user) {
        double usdt = 0;
        for (Map.Entry<String, BigDecimal> e : holdings(user).entrySet()) {
            usdt += e.getValue().doubleValue() * usdtValue(e.getKey());
        }
        return Result.obj(
                "cnyTotalPrice", money(usdt * rate(0)),
                "usdTotalPrice", money(usdt * rate(1)),
                "jpyTotalPrice", money(usdt * rate(2)),
                "krwTotalPrice", money(usdt * rate(3)),
                "sgdTotalPrice", money(usdt * rate(4)),
                "btcTotalPrice", BigDecimal.valueOf(usdt / market.coinPrice("BTC"))
                        .setScale(8, RoundingMode.HALF_UP).toPlainString());
    }

    // ---- indices, hot coins, spreads, mini K-lines ----------------------------------------------

    /** A coin's index: its mean price in USDT over the exchanges that list it against USDT. */
    private double index(String coin) {
        double sum = 0;
        int count = 0;
        for (Market.Pair pair : market.quotePairs()) {
            if (pair.symbol.equals(coin) && "USDT".equals(pair.reference)) {
                sum += market.usdtPrice(pair.exchange, coin).doubleValue();
                count++;
            }
        }
        return count == 0 ? market.coinPrice(coin) : sum / count;
    }

    /** ExponentListBean of the coins of the largest market value. */
    List<Map<String, Object>> indices() {
        List<Map<String, Object>> list = new ArrayList<>();
        List<QuoteRoutes.CoinQuote> coins = quotes.coins();
        for (QuoteRoutes.CoinQuote q : coins.subList(0, Math.min(INDICES, coins.size()))) {
            Map<String, Object> item = Result.obj(
                    "symbolCode", q.symbol,
                    "symbolName", q.info.name,
                    "increase", PriceGaps.hundredths(q.change));
            QuoteRoutes.putPrices(item, "Price", index(q.symbol));
            list.add(item);
        }
        return list;
    }

    /**
     * PanelHotSymbolBean of the coins most traded in the last day: the price now, the day's change,
     * a line of the day's range and the hourly closes of the day; a tap opens the coin's page
     * (eventType 2, its id for /api/platform_message/info).
     */
    List<Map<String, Object>> hotSymbols() {
        List<QuoteRoutes.CoinQuote> coins = quotes.coins();
        coins.sort(Comparator.comparingDouble((QuoteRoutes.CoinQuote q) -> q.volume * q.price).reversed());
        long now = System.currentTimeMillis();
        List<Map<String, Object>> list = new ArrayList<>();
        for (QuoteRoutes.CoinQuote q : coins.subList(0, Math.min(HOT, coins.size()))) {
            List<Map<String, Object>> closes = new ArrayList<>();
            for (double close : hourlyCloses(q.symbol, now)) {
                closes.add(Result.obj("close", BigDecimal.valueOf(close).round(new MathContext(6))));
            }
            list.add(Result.obj(
                    "symbol", q.symbol,
                    "symbolName", q.info.name,
                    "price", QuoteRoutes.money(1, q.price),
                    "increase", PriceGaps.hundredths(q.change),
                    "info", "24h high " + QuoteRoutes.money(1, q.high) + " · low " + QuoteRoutes.money(1, q.low)
                            + " · volume " + QuoteRoutes.abbreviated(q.volume) + " " + q.symbol,
                    "eventType", 2,
                    "eventTarget", NewsRoutes.COIN_PAGE + q.symbol,
                    "klineDTOS", closes));
        }
        return list;
    }

    /** The close of each hour of the last day (oldest first), from the coin's minutes. */
    private List<Double> hourlyCloses(String coin, long now) {
        List<Double> closes = new ArrayList<>();
        long hour = QuoteHistory.HOUR;
        long from = (now - QuoteHistory.DAY) / hour * hour;
        long bucket = Long.MIN_VALUE;
        for (Market.Candle candle : market.coinMinutes(coin)) {
            if (candle.start < from) {
                continue;
            }
            long b = candle.start / hour;
            if (b != bucket) {
                closes.add(candle.close);
                bucket = b;
            } else {
                closes.set(closes.size() - 1, candle.close);
            }
        }
        return closes;
    }

    /**
     * OptimalSpreadBean of the traded pairs with the largest gap between exchanges: the prices
     * cheapest first (a tap trades the pair on the first), the gap in the reference and as a share.
     */
    List<Map<String, Object>> spreads() {
        List<PriceGaps.Gap> gaps = PriceGaps.traded(market);
        gaps.sort(Comparator.comparingDouble(PriceGaps.Gap::rate).reversed());
        List<Map<String, Object>> list = new ArrayList<>();
        for (PriceGaps.Gap gap : gaps.subList(0, Math.min(SPREADS, gaps.size()))) {
            List<Map<String, Object>> prices = new ArrayList<>();
            for (PriceGaps.Quote quote : gap.quotes) {
                prices.add(Result.obj("exchange", quote.pair.exchange, "price", quote.price.floatValue()));
            }
            list.add(Result.obj(
                    "symbolAndReference", gap.name(),
                    "diffPrice", gap.diff().toPlainString(),
                    "interest", PriceGaps.hundredths(gap.rate()),
                    "symbolCurrentPriceVOS", prices));
        }
        return list;
    }

    /** type (a K-line type, 5MIN when absent), count (30), time (now): one card per exchange. */
    private Result klineList(Request request) {
        String type = request.param("type") == null ? "5MIN" : request.text("type");
        long length = QuoteHistory.length(type);
        if (length < 0 || length > QuoteHistory.DAY) {
            return Result.fail(Result.BAD_REQUEST, "Unknown K-line type: " + type);
        }
        int count = Math.min(288, Math.max(1, request.intParam("count", 30)));
        long time;
        try {
            time = request.text("time").isEmpty() ? System.currentTimeMillis() : Long.parseLong(request.text("time"));
        } catch (NumberFormatException e) {
            time = System.currentTimeMillis();
        }
        return Result.ok(firstKlines((int) (length / QuoteHistory.MINUTE), count, time));
    }

    /**
     * FisrtKlineListBean of each exchange's BTC/USDT: its price now in each currency, the day's
     * change, and the last count K-lines up to the time, newest first (time in ms, close, volume).
     */
    List<Map<String, Object>> firstKlines(int minutes, int count, long time) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String exchange : Market.EXCHANGES) {
            Market.Pair pair = market.pair(exchange, KLINE_SYMBOL, KLINE_REFERENCE);
            if (pair == null) {
                continue;
            }
            List<Market.Candle> candles = new ArrayList<>();
            for (Market.Candle candle : market.candles(pair, minutes, 24 * 60 / minutes)) {
                if (candle.start <= time) {
                    candles.add(candle);
                }
            }
            candles = candles.subList(Math.max(0, candles.size() - count), candles.size());
            List<Map<String, Object>> lines = new ArrayList<>();
            for (Market.Candle candle : candles) {
                lines.add(Result.obj(
                        "time", String.valueOf(candle.start),
                        "close", Market.price(pair, candle.close),
                        "volume", Market.amount(pair, candle.volume)));
            }
            Collections.reverse(lines);
            String[] names = names(exchange);
            QuoteHistory.Coin coin = QuoteHistory.coin(KLINE_SYMBOL);
            Map<String, Object> item = Result.obj(
                    "exchange", exchange,
                    "exchangeEnName", names[0],
                    "exchangeCnName", names[1],
                    "symbol", pair.symbol,
                    "symbolName", coin == null ? pair.symbol : coin.name,
                    "reference", pair.reference,
                    "increase", market.increase(pair));
            QuoteRoutes.putPrices(item, "Price", market.usdtPrice(exchange, pair.symbol).doubleValue());
            item.put("kLines", lines);
            list.add(item);
        }
        return list;
    }

    private static String[] names(String exchange) {
        String[] names = EXCHANGE_NAMES.get(exchange);
        if (names != null) {
            return names;
        }
        String en = exchange.isEmpty() ? exchange : Character.toUpperCase(exchange.charAt(0)) + exchange.substring(1);
        return new String[]{en, en};
    }

    // ---- an index's detail ------------------------------------------------------------------------

    private String symbol(Request request) {
        return request.text("symbol").toUpperCase(Locale.ROOT);
    }

    /** ComponentListBean of the index's coin: its pairs on each exchange (exchange narrows them). */
    private Result components(Request request) {
        String symbol = symbol(request);
        String exchange = request.text("exchange");
        if (!market.coins().contains(symbol)) {
            return Result.fail(Result.BAD_REQUEST, "Unknown index: " + request.text("symbol"));
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Market.Pair pair : market.quotePairs()) {
            if (pair.symbol.equals(symbol) && (exchange.isEmpty() || exchange.equals(pair.exchange))) {
                list.add(Result.obj(
                        "exchange", pair.exchange,
                        "symbol", pair.symbol,
                        "reference", pair.reference,
                        "price", market.price(pair).toPlainString(),
                        "increase", market.increase(pair)));
            }
        }
        return Result.ok(list);
    }

    /** ExponentSymbolInfoBean: how the index is made, the coin's supply and its first price. */
    private Result introduction(Request request) {
        String symbol = symbol(request);
        QuoteHistory.Coin coin = QuoteHistory.coin(symbol);
        if (coin == null || !market.coins().contains(symbol)) {
            return Result.fail(Result.BAD_REQUEST, "Unknown index: " + request.text("symbol"));
        }
        Set<String> exchanges = new LinkedHashSet<>();
        int pairs = 0;
        for (Market.Pair pair : market.quotePairs()) {
            if (pair.symbol.equals(symbol)) {
                exchanges.add(pair.exchange);
                pairs++;
            }
        }
        QuoteHistory history = quotes.history();
        long first = history.firstTime(symbol);
        double now = index(symbol);
        double firstPrice = history.priceAt(symbol, first);
        String description = "The " + coin.name + " index is the mean price of " + symbol + " in USDT on "
                + String.join(", ", exchanges) + " (" + pairs + " pairs of the stand-in market). It stands at "
                + QuoteRoutes.money(1, now) + ", " + QuoteRoutes.percent(now / firstPrice - 1)
                + " since its first price of " + QuoteRoutes.money(1, firstPrice) + ".";
        return Result.ok(Result.obj(
                "symbolCode", symbol,
                "description", description,
                "totalVolume", QuoteRoutes.abbreviated(coin.maxSupply) + " " + symbol,
                "turnVolume", QuoteRoutes.abbreviated(coin.supply) + " " + symbol,
                "issuancePrice", QuoteRoutes.money(1, firstPrice),
                "listedExchangeCount", String.valueOf(exchanges.size()),
                "issuanceTime", TradeRoutes.time(first).substring(0, 10)));
    }

    // ---- an exchange's board --------------------------------------------------------------------

    /**
     * ReferenceRateBean: what one unit of the reference is worth in each currency, and how many
     * decimals the app shows of a price in it.
     */
    private Result referenceRate(Request request) {
        String reference = request.text("reference").toUpperCase(Locale.ROOT);
        if (!"USDT".equals(reference) && !market.coins().contains(reference)) {
            return Result.fail(Result.BAD_REQUEST, "Unknown reference: " + request.text("reference"));
        }
        double usdt = usdtValue(reference);
        return Result.ok(Result.obj(
                "cnyRate", round(usdt * rate(0), 6),
                "usdRate", Math.round(usdt * rate(1)),
                "jpyRate", round(usdt * rate(2), 4),
                "krwRate", round(usdt * rate(3), 4),
                "sgdRate", round(usdt * rate(4), 6),
                "cnyPrecision", 2,
                "usdPrecision", 2,
                "jpyPrecision", 0,
                "krwPrecision", 0,
                "sgdPrecision", 2));
    }

    /**
     * CoinAccountDataBean: the user's spot account on each exchange, valued at its own prices;
     * totals at the common prices.
     */
    private Map<String, Object> positions(State.User user) {
        double total = 0;
        List<Map<String, Object>> exchanges = new ArrayList<>();
        for (String exchange : Market.EXCHANGES) {
            Map<String, BigDecimal> free = new LinkedHashMap<>(user.balances(exchange));
            Map<String, BigDecimal> frozen = trade.held(user.userId, exchange);
            for (String coin : frozen.keySet()) {
                free.putIfAbsent(coin, BigDecimal.ZERO);
            }
            double value = 0;
            List<Map<String, Object>> details = new ArrayList<>();
            for (Map.Entry<String, BigDecimal> e : free.entrySet()) {
                String coin = e.getKey();
                BigDecimal held = frozen.getOrDefault(coin, BigDecimal.ZERO);
                double price = "USDT".equals(coin) ? 1
                        : market.coins().contains(coin) ? market.usdtPrice(exchange, coin).doubleValue() : 0;
                value += e.getValue().add(held).doubleValue() * price;
                total += e.getValue().add(held).doubleValue() * usdtValue(coin);
                details.add(Result.obj(
                        "symbol", coin,
                        "available", TradeRoutes.plain(e.getValue()),
                        "frozen", TradeRoutes.plain(held)));
            }
            Map<String, Object> position = Result.obj("exchange", exchange);
            putValuations(position, "Valuation", value);
            position.put("positionDetails", details);
            exchanges.add(position);
        }
        Map<String, Object> account = new LinkedHashMap<>();
        putValuations(account, "TotalValuation", total);
        account.put("exchangePositions", exchanges);
        return account;
    }

    /** cny…, usd…, krw…, jpy…, sgd…, usdt… + suffix: a value in USDT as plain numbers. */
    static void putValuations(Map<String, Object> item, String suffix, double usdt) {
        item.put("cny" + suffix, money(usdt * rate(0)));
        item.put("usd" + suffix, money(usdt * rate(1)));
        item.put("krw" + suffix, money(usdt * rate(3)));
        item.put("jpy" + suffix, money(usdt * rate(2)));
        item.put("sgd" + suffix, money(usdt * rate(4)));
        item.put("usdt" + suffix, money(usdt));
    }

    /** ExchangeInfoBean: what the exchange lists and trades on the stand-in, from its walk. */
    private Result exchangeIntroduction(Request request) {
        String exchange = request.text("exchange");
        List<Market.Pair> pairs = new ArrayList<>();
        for (Market.Pair pair : market.quotePairs()) {
            if (pair.exchange.equals(exchange)) {
                pairs.add(pair);
            }
        }
        if (pairs.isEmpty()) {
            return Result.fail(Result.BAD_REQUEST, "Unknown exchange: " + exchange);
        }
        double turnover = 0;
        Market.Pair top = null;
        double topTurnover = -1;
        Market.Pair best = null;
        int bestIncrease = Integer.MIN_VALUE;
        int traded = 0;
        for (Market.Pair pair : pairs) {
            Map<String, Object> ticker = market.ticker(pair);
            double t = Double.parseDouble((String) ticker.get("volume"))
                    * Double.parseDouble((String) ticker.get("lastPrice"))
                    * market.usdtPrice(exchange, pair.reference).doubleValue();
            turnover += t;
            if (t > topTurnover) {
                topTurnover = t;
                top = pair;
            }
            int increase = (int) ticker.get("increase");
            if (increase > bestIncrease) {
                bestIncrease = increase;
                best = pair;
            }
            traded += market.pair(pair.exchange, pair.symbol, pair.reference) != null ? 1 : 0;
        }
        String[] names = names(exchange);
        String summary = names[0] + " (" + names[1] + ") lists " + pairs.size() + " pairs on the stand-in market, "
                + traded + " of them open to spot trading here. Its turnover of the last 24 hours is "
                + QuoteRoutes.money(1, turnover) + "; the most traded pair is " + top.symbol + "/" + top.reference
                + " (" + QuoteRoutes.money(1, topTurnover) + "), the best of the day " + best.symbol + "/"
                + best.reference + " (" + QuoteRoutes.increase(bestIncrease) + ").";
        return Result.ok(Result.obj("summary", summary));
    }

    // ---- numbers --------------------------------------------------------------------------------

    /** Price of one USDT in the currency (0 CNY, 1 USD, 2 JPY, 3 KRW, 4 SGD). */
    static double rate(int currency) {
        return Double.parseDouble(Market.USDT_RATES[currency]);
    }

    /** A sum of money as a plain number with two decimals. */
    static String money(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static BigDecimal round(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP);
    }
}
