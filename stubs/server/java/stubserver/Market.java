/*
 * Stand-in for the exchange server (stubs/server): the market its trade side runs on. Not the
 * real server's code, and no real market data: prices come from a seeded random walk, one walk
 * per coin (in USDT) plus a small drift of each exchange around it, so the same pair differs a
 * little between exchanges. Each pair's price is the ratio of its two coins' prices on its
 * exchange. The past day is walked at start, a minute at a time, so the 24-hour figures and the
 * K-lines have a history; after that step() moves the walk one second. The order book and the
 * recent trades are made from the price at each step (the app's own fills join the trades).
 *
 * The quotes list more coins than are traded (LISTED): they walk the same way, on a
 * random of their own so that the traded coins' walk stays the same, each with its USDT pair on
 * every exchange and a few BTC pairs. Each coin also keeps its own one-minute candles of the
 * common price since the walk began (QuoteHistory adds the years before).
 */
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class Market {

    /** The exchanges the stand-in trades on. */
    static final String[] EXCHANGES = {"huobi", "binance"};
    /** Coin → its price in USDT when the walk starts (a day before the stand-in starts). */
    private static final Map<String, Double> START_PRICES = new LinkedHashMap<>();
    /** Coin → the mean amount traded per second, in the coin. */
    private static final Map<String, Double> TURNOVER = new LinkedHashMap<>();

    /**
     * Coins that are only listed in the quotes: price in USDT when the walk starts, the
     * mean amount traded per second on a pair, the standard deviation of the log return per second.
     */
    private static final Map<String, double[]> LISTED = new LinkedHashMap<>();
    /** Listed pairs against BTC (exchange, symbol); every coin has its USDT pair everywhere. */
    private static final String[][] LISTED_BTC_PAIRS = {
            {"huobi", "ETH"}, {"huobi", "LTC"}, {"binance", "LTC"}, {"binance", "XRP"}, {"binance", "EOS"}};

    static {
        START_PRICES.put("BTC", 30000.0);
        START_PRICES.put("ETH", 2000.0);
        START_PRICES.put("LTC", 70.0);
        TURNOVER.put("BTC", 0.4);
        TURNOVER.put("ETH", 5.0);
        TURNOVER.put("LTC", 60.0);
        LISTED.put("XRP", new double[]{0.55, 4000, 0.00020});
        LISTED.put("BCH", new double[]{240, 8, 0.00022});
        LISTED.put("EOS", new double[]{0.75, 3000, 0.00025});
        LISTED.put("TRX", new double[]{0.08, 30000, 0.00020});
        LISTED.put("ADA", new double[]{0.30, 8000, 0.00024});
        LISTED.put("DOT", new double[]{5.0, 400, 0.00026});
        LISTED.put("LINK", new double[]{7.0, 300, 0.00028});
        LISTED.put("XLM", new double[]{0.12, 15000, 0.00022});
        LISTED.put("DOGE", new double[]{0.07, 50000, 0.00035});
        LISTED.put("ETC", new double[]{17.0, 120, 0.00026});
        LISTED.put("FIL", new double[]{4.0, 500, 0.00032});
        LISTED.put("UNI", new double[]{5.5, 350, 0.00030});
    }

    /** Price of one USDT in the app's pricing currencies: CNY, USD, JPY, KRW, SGD (in that order). */
    static final String[] USDT_RATES = {"7.10", "1.00", "150.0", "1350", "1.34"};

    /** Standard deviation of the walk's log return per second. */
    private static final double VOLATILITY = 0.00012;
    /** The pull of an exchange's drift back to the common walk, per second. */
    private static final double REVERSION = 0.02;
    private static final long MINUTE = 60_000L;
    private static final long DAY = 24 * 60 * MINUTE;
    private static final int BOOK_LEVELS = 20;
    private static final int KEPT_TRADES = 30;

    /** A traded pair with its price and amount precision. */
    static final class Pair {
        final String exchange;
        final String symbol;
        final String reference;
        /** Digits after the point of a price and of an amount of symbol. */
        final int priceScale;
        final int amountScale;

        Pair(String exchange, String symbol, String reference, int priceScale, int amountScale) {
            this.exchange = exchange;
            this.symbol = symbol;
            this.reference = reference;
            this.priceScale = priceScale;
            this.amountScale = amountScale;
        }

        /** "exchange:symbol:reference", as the MQTT topics name a pair. */
        String key() {
            return exchange + ":" + symbol + ":" + reference;
        }
    }

    /** One minute of a pair's prices. */
    static final class Candle {
        final long start;
        final double open;
        double high;
        double low;
        double close;
        double volume;

        Candle(long start, double price) {
            this.start = start;
            this.open = price;
            this.high = price;
            this.low = price;
            this.close = price;
        }

        void add(double price, double amount) {
            high = Math.max(high, price);
            low = Math.min(low, price);
            close = price;
            volume += amount;
        }
    }

    /** A trade shown in a pair's recent trades. */
    static final class Trade {
        final long time;
        /** "buy" or "sell", the taker's side. */
        final String action;
        final BigDecimal price;
        final BigDecimal volume;

        Trade(long time, String action, BigDecimal price, BigDecimal volume) {
            this.time = time;
            this.action = action;
            this.price = price;
            this.volume = volume;
        }
    }

    private final Random random;
    /** The walk of the listed coins and their pairs. */
    private final Random listedRandom;
    /** Coin → its common price in USDT. */
    private final Map<String, Double> common = new LinkedHashMap<>();
    /** exchange → coin → the exchange's relative drift from the common price. */
    private final Map<String, Map<String, Double>> drift = new LinkedHashMap<>();
    private final List<Pair> pairs = new ArrayList<>();
    /** The pairs only listed in the quotes. */
    private final List<Pair> listed = new ArrayList<>();
    /** coin → one-minute candles of its common price since the walk began, oldest first. */
    private final Map<String, Deque<Candle>> coinCandles = new LinkedHashMap<>();
    /** The minute the walk began, a day before the stand-in started. */
    private long walkStart;
    /** pair key → its one-minute candles of the last day, oldest first. */
    private final Map<String, Deque<Candle>> candles = new LinkedHashMap<>();
    /** pair key → its recent trades, newest first. */
    private final Map<String, Deque<Trade>> trades = new LinkedHashMap<>();
    /** pair key → the book of the last step: [0] bids, best first; [1] asks, best first. */
    private final Map<String, List<List<BigDecimal[]>>> books = new LinkedHashMap<>();
    private long now;

    /**
     * The pairs are those of the trade-pair configuration plus BTC, ETH and LTC against USDT on
     * each exchange; a pair's precision is its configuration's, or the app's defaults.
     */
    Market(State state, long seed) {
        random = new Random(seed);
        listedRandom = new Random(seed + 1);
        for (String exchange : EXCHANGES) {
            for (String coin : new String[]{"BTC", "ETH", "LTC"}) {
                addPair(state, exchange, coin, "USDT");
            }
        }
        for (State.TradePair pair : state.tradePairs) {
            addPair(state, pair.exchange, pair.symbol, pair.reference);
        }
        for (String exchange : EXCHANGES) {
            Map<String, Double> coins = new LinkedHashMap<>();
            for (String coin : START_PRICES.keySet()) {
                coins.put(coin, 0.0);
            }
            for (String coin : LISTED.keySet()) {
                coins.put(coin, 0.0);
            }
            drift.put(exchange, coins);
        }
        common.putAll(START_PRICES);
        for (Map.Entry<String, double[]> e : LISTED.entrySet()) {
            common.put(e.getKey(), e.getValue()[0]);
        }
        for (String coin : common.keySet()) {
            coinCandles.put(coin, new ArrayDeque<>());
        }
        for (String exchange : EXCHANGES) {
            for (String coin : common.keySet()) {
                addListed(exchange, coin, "USDT");
            }
        }
        for (String[] pair : LISTED_BTC_PAIRS) {
            addListed(pair[0], pair[1], "BTC");
        }
        backfill(System.currentTimeMillis());
    }

    /** A pair of the quotes that isn't traded, its price precision from its first price. */
    private void addListed(String exchange, String symbol, String reference) {
        if (quotePair(exchange, symbol, reference) != null) {
            return;
        }
        double price = startPrice(symbol) / startPrice(reference);
        int priceScale = Math.max(2, Math.min(8, 4 - (int) Math.floor(Math.log10(price))));
        Pair pair = new Pair(exchange, symbol, reference, priceScale, 4);
        listed.add(pair);
        candles.put(pair.key(), new ArrayDeque<>());
        trades.put(pair.key(), new ArrayDeque<>());
    }

    private void addPair(State state, String exchange, String symbol, String reference) {
        if (pair(exchange, symbol, reference) != null
                || !(START_PRICES.containsKey(symbol) || "USDT".equals(symbol))
                || !(START_PRICES.containsKey(reference) || "USDT".equals(reference))) {
            return;
        }
        State.TradePair config = config(state, symbol, reference);
        Pair pair = new Pair(exchange, symbol, reference,
                scale(config == null ? "0.01" : config.priceUnit),
                scale(config == null ? "0.0001" : config.minUnit));
        pairs.add(pair);
        candles.put(pair.key(), new ArrayDeque<>());
        trades.put(pair.key(), new ArrayDeque<>());
    }

    /**
     * The order limits of a pair: the first configuration with its symbol and reference, as the
     * app looks them up (TradeConfigUtils), or null when the app uses its defaults.
     */
    static State.TradePair config(State state, String symbol, String reference) {
        for (State.TradePair pair : state.tradePairs) {
            if (pair.symbol.equals(symbol) && pair.reference.equals(reference)) {
                return pair;
            }
        }
        return null;
    }

    private static int scale(String unit) {
        return Math.max(0, new BigDecimal(unit).stripTrailingZeros().scale());
    }

    // ---- the walk ----------------------------------------------------------------------------

    /** Walks the day before start, a second at a time in steps of a minute. */
    private void backfill(long start) {
        long from = (start - DAY) / MINUTE * MINUTE;
        walkStart = from;
        for (long minute = from; minute < start; minute += MINUTE) {
            now = minute;
            for (int second = 0; second < 60; second += 10) {
                walk(10);
                record(minute + second * 1000L, false);
            }
        }
        now = start;
        for (Pair pair : pairs) {
            makeBook(pair, random);
        }
        for (Pair pair : listed) {
            makeBook(pair, listedRandom);
        }
    }

    /** Moves the market one second on: new prices, trades, candles and books. */
    synchronized void step() {
        now = System.currentTimeMillis();
        walk(1);
        record(now, true);
        for (Pair pair : pairs) {
            makeBook(pair, random);
        }
        for (Pair pair : listed) {
            makeBook(pair, listedRandom);
        }
    }

    private void walk(int seconds) {
        double sigma = VOLATILITY * Math.sqrt(seconds);
        for (Map.Entry<String, Double> e : common.entrySet()) {
            double coinSigma = volatility(e.getKey()) * Math.sqrt(seconds);
            e.setValue(e.getValue() * Math.exp(coinSigma * random(e.getKey()).nextGaussian()));
        }
        for (Map<String, Double> coins : drift.values()) {
            for (Map.Entry<String, Double> e : coins.entrySet()) {
                double d = e.getValue();
                e.setValue(d - d * Math.min(1, REVERSION * seconds) + 0.2 * sigma * random(e.getKey()).nextGaussian());
            }
        }
    }

    /** The random a coin walks on: the traded coins keep the walk they had before the listed ones. */
    private Random random(String coin) {
        return START_PRICES.containsKey(coin) ? random : listedRandom;
    }

    /** Adds the current price to each pair's candle, with a few synthetic trades. */
    private void record(long time, boolean keepTrades) {
        long minute = time / MINUTE * MINUTE;
        Map<String, Double> traded = new LinkedHashMap<>();
        for (Pair pair : pairs) {
            traded.merge(pair.symbol, record(pair, time, minute, keepTrades, random), Double::sum);
        }
        for (Pair pair : listed) {
            traded.merge(pair.symbol, record(pair, time, minute, keepTrades, listedRandom), Double::sum);
        }
        for (Map.Entry<String, Deque<Candle>> e : coinCandles.entrySet()) {
            double price = common.get(e.getKey());
            Candle last = e.getValue().peekLast();
            if (last == null || last.start != minute) {
                last = new Candle(minute, price);
                e.getValue().addLast(last);
            }
            last.add(price, traded.getOrDefault(e.getKey(), 0.0));
        }
    }

    /** Adds the price to one pair's candle, with a few trades; returns the amount traded. */
    private double record(Pair pair, long time, long minute, boolean keepTrades, Random random) {
        double price = rawPrice(pair);
        double amount = turnover(pair.symbol) * (0.2 + 1.6 * random.nextDouble());
        Deque<Candle> list = candles.get(pair.key());
        Candle last = list.peekLast();
        if (last == null || last.start != minute) {
            last = new Candle(minute, price);
            list.addLast(last);
        }
        last.add(price, keepTrades ? amount : amount * 10);
        while (!list.isEmpty() && list.peekFirst().start <= time - DAY) {
            list.removeFirst();
        }
        if (keepTrades) {
            int count = 1 + random.nextInt(3);
            for (int i = 0; i < count; i++) {
                boolean sell = random.nextBoolean();
                double at = price * (1 + (sell ? -1 : 1) * 0.0002 * random.nextDouble());
                addTrade(pair, new Trade(time, sell ? "sell" : "buy", price(pair, at),
                        amount(pair, amount / count)));
            }
        }
        return keepTrades ? amount : amount * 10;
    }

    private void addTrade(Pair pair, Trade trade) {
        Deque<Trade> list = trades.get(pair.key());
        list.addFirst(trade);
        while (list.size() > KEPT_TRADES) {
            list.removeLast();
        }
    }

    /** Twenty levels a side around the price, 0.05 % apart, with random amounts. */
    private void makeBook(Pair pair, Random random) {
        BigDecimal price = price(pair);
        BigDecimal unit = BigDecimal.ONE.movePointLeft(pair.priceScale);
        double base = turnover(pair.symbol) * 2;
        List<BigDecimal[]> bids = new ArrayList<>();
        List<BigDecimal[]> asks = new ArrayList<>();
        BigDecimal lastBid = price;
        BigDecimal lastAsk = price;
        for (int i = 1; i <= BOOK_LEVELS; i++) {
            BigDecimal bid = price(pair, price.doubleValue() * (1 - 0.0005 * i));
            BigDecimal ask = price(pair, price.doubleValue() * (1 + 0.0005 * i));
            bid = bid.compareTo(lastBid) < 0 ? bid : lastBid.subtract(unit);
            ask = ask.compareTo(lastAsk) > 0 ? ask : lastAsk.add(unit);
            if (bid.signum() <= 0) {
                break;
            }
            bids.add(new BigDecimal[]{bid, amount(pair, base * (0.1 + random.nextDouble()))});
            asks.add(new BigDecimal[]{ask, amount(pair, base * (0.1 + random.nextDouble()))});
            lastBid = bid;
            lastAsk = ask;
        }
        List<List<BigDecimal[]>> book = new ArrayList<>();
        book.add(bids);
        book.add(asks);
        books.put(pair.key(), book);
    }

    /** The mean amount of the coin traded per second on one pair. */
    static double turnover(String coin) {
        return LISTED.containsKey(coin) ? LISTED.get(coin)[1] : TURNOVER.getOrDefault(coin, 1.0);
    }

    /** The standard deviation of the coin's log return per second. */
    static double volatility(String coin) {
        return LISTED.containsKey(coin) ? LISTED.get(coin)[2] : VOLATILITY;
    }

    /** The coin's price in USDT when the walk began (1 for USDT). */
    static double startPrice(String coin) {
        if (START_PRICES.containsKey(coin)) {
            return START_PRICES.get(coin);
        }
        return LISTED.containsKey(coin) ? LISTED.get(coin)[0] : 1.0;
    }

    private double usdt(String exchange, String coin) {
        if ("USDT".equals(coin)) {
            return 1.0;
        }
        return common.get(coin) * (1 + drift.get(exchange).get(coin));
    }

    private double rawPrice(Pair pair) {
        return usdt(pair.exchange, pair.symbol) / usdt(pair.exchange, pair.reference);
    }

    // ---- reading ------------------------------------------------------------------------------

    synchronized List<Pair> pairs() {
        return new ArrayList<>(pairs);
    }

    /** The pairs of the quotes: the traded ones, then those only listed. */
    synchronized List<Pair> quotePairs() {
        List<Pair> all = new ArrayList<>(pairs);
        all.addAll(listed);
        return all;
    }

    /** The pairs only listed in the quotes (their live topics are the quotes' to publish). */
    synchronized List<Pair> listedPairs() {
        return new ArrayList<>(listed);
    }

    /** A pair of the quotes, traded or not, or null. */
    synchronized Pair quotePair(String exchange, String symbol, String reference) {
        for (Pair pair : quotePairs()) {
            if (pair.exchange.equals(exchange) && pair.symbol.equals(symbol) && pair.reference.equals(reference)) {
                return pair;
            }
        }
        return null;
    }

    /** The coins of the quotes, traded first. */
    synchronized List<String> coins() {
        return new ArrayList<>(common.keySet());
    }

    /** The coin's common price in USDT (each exchange drifts a little around it). */
    synchronized double coinPrice(String coin) {
        return "USDT".equals(coin) ? 1.0 : common.get(coin);
    }

    /** The minute the walk began. */
    synchronized long walkStart() {
        return walkStart;
    }

    /** The coin's one-minute candles since the walk began (copies), oldest first. */
    synchronized List<Candle> coinMinutes(String coin) {
        return copy(coinCandles.get(coin));
    }

    /** The pair's one-minute candles of the last day (copies), oldest first. */
    synchronized List<Candle> pairMinutes(Pair pair) {
        return copy(candles.get(pair.key()));
    }

    private static List<Candle> copy(Deque<Candle> list) {
        List<Candle> copies = new ArrayList<>();
        for (Candle candle : list) {
            Candle c = new Candle(candle.start, candle.open);
            c.high = candle.high;
            c.low = candle.low;
            c.close = candle.close;
            c.volume = candle.volume;
            copies.add(c);
        }
        return copies;
    }

    synchronized Pair pair(String exchange, String symbol, String reference) {
        for (Pair pair : pairs) {
            if (pair.exchange.equals(exchange) && pair.symbol.equals(symbol) && pair.reference.equals(reference)) {
                return pair;
            }
        }
        return null;
    }

    /** The pair's last price, at its precision. */
    synchronized BigDecimal price(Pair pair) {
        return price(pair, rawPrice(pair));
    }

    /** The price of one coin in USDT on the exchange (1 for USDT itself). */
    synchronized BigDecimal usdtPrice(String exchange, String coin) {
        return BigDecimal.valueOf(usdt(exchange, coin));
    }

    /** The change of the last day in hundredths of a percent, as the app shows it (125 = +1.25 %). */
    synchronized int increase(Pair pair) {
        Candle first = candles.get(pair.key()).peekFirst();
        double open = first == null ? rawPrice(pair) : first.open;
        return (int) Math.round((rawPrice(pair) - open) / open * 10000);
    }

    /**
     * The last day's figures: lastPrice, open, high, low, close, change, increase, volume, time,
     * under the names of the app's ticker beans (DealSellData, WsTickerBean).
     */
    synchronized Map<String, Object> ticker(Pair pair) {
        Deque<Candle> list = candles.get(pair.key());
        double last = rawPrice(pair);
        double open = list.isEmpty() ? last : list.peekFirst().open;
        double high = last;
        double low = last;
        double volume = 0;
        for (Candle candle : list) {
            high = Math.max(high, candle.high);
            low = Math.min(low, candle.low);
            volume += candle.volume;
        }
        BigDecimal lastPrice = price(pair, last);
        Map<String, Object> ticker = new LinkedHashMap<>();
        ticker.put("exchange", pair.exchange);
        ticker.put("exchangeCode", pair.exchange);
        ticker.put("symbol", pair.symbol);
        ticker.put("symbolCode", pair.symbol);
        ticker.put("reference", pair.reference);
        ticker.put("lastPrice", lastPrice.toPlainString());
        ticker.put("open", price(pair, open).toPlainString());
        ticker.put("high", price(pair, high).toPlainString());
        ticker.put("low", price(pair, low).toPlainString());
        ticker.put("close", lastPrice.toPlainString());
        ticker.put("change", lastPrice.subtract(price(pair, open)).toPlainString());
        ticker.put("increase", increase(pair));
        ticker.put("volume", amount(pair, volume).toPlainString());
        ticker.put("time", String.valueOf(now));
        return ticker;
    }

    /**
     * The book as the app's depth items (DealSellData.BuyDepthBean / SellDepthBean): price,
     * volume, totalVolue (sum from the best level) and percent (of the side's total).
     * Index 0 = bids (buyDepth), 1 = asks (sellDepth), best first.
     */
    synchronized List<List<Map<String, Object>>> depth(Pair pair) {
        List<List<Map<String, Object>>> sides = new ArrayList<>();
        for (List<BigDecimal[]> levels : books.get(pair.key())) {
            BigDecimal total = BigDecimal.ZERO;
            for (BigDecimal[] level : levels) {
                total = total.add(level[1]);
            }
            List<Map<String, Object>> side = new ArrayList<>();
            BigDecimal sum = BigDecimal.ZERO;
            for (BigDecimal[] level : levels) {
                sum = sum.add(level[1]);
                side.add(Result.obj(
                        "price", level[0].toPlainString(),
                        "volume", level[1].toPlainString(),
                        "totalVolue", sum.toPlainString(),
                        "percent", sum.multiply(BigDecimal.valueOf(100))
                                .divide(total, 2, RoundingMode.HALF_UP).toPlainString()));
            }
            sides.add(side);
        }
        return sides;
    }

    /** The recent trades, newest first, as DealSellData.TransactionsBean (time as HH:mm:ss). */
    synchronized List<Map<String, Object>> recentTrades(Pair pair) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Trade trade : trades.get(pair.key())) {
            list.add(Result.obj(
                    "action", trade.action,
                    "price", trade.price.toPlainString(),
                    "volume", trade.volume.toPlainString(),
                    "time", format.format(new Date(trade.time))));
        }
        return list;
    }

    /** A fill of the app's user joins the pair's recent trades. */
    synchronized void recordFill(Pair pair, boolean sell, BigDecimal price, BigDecimal amount) {
        addTrade(pair, new Trade(System.currentTimeMillis(), sell ? "sell" : "buy", price, amount));
    }

    /**
     * The last count candles of the given length in minutes, oldest first: {time (ms of the
     * start), open, high, low, close, volume}.
     */
    synchronized List<Candle> candles(Pair pair, int minutes, int count) {
        long length = minutes * MINUTE;
        List<Candle> merged = new ArrayList<>();
        Candle current = null;
        for (Candle candle : candles.get(pair.key())) {
            long start = candle.start / length * length;
            if (current == null || current.start != start) {
                current = new Candle(start, candle.open);
                merged.add(current);
            }
            current.high = Math.max(current.high, candle.high);
            current.low = Math.min(current.low, candle.low);
            current.close = candle.close;
            current.volume += candle.volume;
        }
        Iterator<Candle> it = merged.iterator();
        for (int drop = merged.size() - count; drop > 0 && it.hasNext(); drop--) {
            it.next();
            it.remove();
        }
        return merged;
    }

    /** A price rounded to the pair's precision. */
    static BigDecimal price(Pair pair, double value) {
        return BigDecimal.valueOf(value).setScale(pair.priceScale, RoundingMode.HALF_UP);
    }

    /** An amount of the pair's symbol rounded down to its precision. */
    static BigDecimal amount(Pair pair, double value) {
        return BigDecimal.valueOf(value).setScale(pair.amountScale, RoundingMode.DOWN);
    }
}
