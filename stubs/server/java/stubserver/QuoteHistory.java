/*
 * Stand-in for the exchange server (stubs/server): the price history behind the quotes
 * (K-lines, historic performance, rankings over days). Not the real server's code, and no real
 * market data. Market walks each coin from a day before the stand-in started; the years before
 * that are walked here backwards from the walk's first price (five-minute bars for the last week,
 * hourly bars for the last 90 days, daily bars before, each coin back to the day it was listed),
 * on a random seeded per coin, so
 * one coin's history is a single series: these bars, then the coin's one-minute candles from
 * Market. A pair's series is the ratio of its two coins' series before its own one-minute
 * candles of the last day. K-lines of any length are merged from a series.
 *
 * It also holds the few facts of each coin that no walk gives: its names, its circulating and
 * total supply and how long it has been listed.
 */
package stubserver;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

final class QuoteHistory {

    static final long MINUTE = 60_000L;
    static final long HOUR = 60 * MINUTE;
    static final long DAY = 24 * HOUR;
    /** Five-minute bars reach this far before the walk, hourly bars this far; daily bars before. */
    private static final long FIVE_MINUTE_SPAN = 7 * DAY;
    private static final long HOURLY_SPAN = 90 * DAY;
    /** The walk's mean log growth per second (about a third a year), taken off going back. */
    private static final double GROWTH = 0.0008 / 86400;

    /** The K-line types the app asks for (SymbolKLineContentFragment's keys). */
    static final String KLINE_TYPES = "1MIN,15MIN,1HOUR,1DAY,5MIN,30MIN,4HOUR,6HOUR,1WEEK,1MONTH";

    /** What the stand-in knows of a coin besides its walk. */
    static final class Coin {
        final String symbol;
        final String name;
        final String cnName;
        /** Coins in circulation, and the most there will be. */
        final double supply;
        final double maxSupply;
        /** Years of history before the walk. */
        final int years;

        Coin(String symbol, String name, String cnName, double supply, double maxSupply, int years) {
            this.symbol = symbol;
            this.name = name;
            this.cnName = cnName;
            this.supply = supply;
            this.maxSupply = maxSupply;
            this.years = years;
        }
    }

    private static final Map<String, Coin> COINS = new LinkedHashMap<>();

    static {
        coin("BTC", "Bitcoin", "比特币", 19.5e6, 21e6, 6);
        coin("ETH", "Ethereum", "以太坊", 120e6, 120e6, 5);
        coin("LTC", "Litecoin", "莱特币", 73e6, 84e6, 6);
        coin("XRP", "Ripple", "瑞波币", 53e9, 100e9, 5);
        coin("BCH", "Bitcoin Cash", "比特币现金", 19.5e6, 21e6, 4);
        coin("EOS", "EOS", "柚子", 1.1e9, 1.1e9, 4);
        coin("TRX", "TRON", "波场", 89e9, 89e9, 4);
        coin("ADA", "Cardano", "艾达币", 35e9, 45e9, 4);
        coin("DOT", "Polkadot", "波卡", 1.3e9, 1.3e9, 3);
        coin("LINK", "Chainlink", "链克", 560e6, 1e9, 4);
        coin("XLM", "Stellar", "恒星币", 27e9, 50e9, 5);
        coin("DOGE", "Dogecoin", "狗狗币", 140e9, 140e9, 5);
        coin("ETC", "Ethereum Classic", "以太经典", 142e6, 210e6, 5);
        coin("FIL", "Filecoin", "文件币", 450e6, 2e9, 2);
        coin("UNI", "Uniswap", "优尼", 750e6, 1e9, 2);
    }

    private static void coin(String symbol, String name, String cnName, double supply, double maxSupply, int years) {
        COINS.put(symbol, new Coin(symbol, name, cnName, supply, maxSupply, years));
    }

    /** One bar of a series: its start and length (ms), prices, and the amount traded. */
    static final class Bar {
        final long start;
        final long length;
        double open;
        double high;
        double low;
        double close;
        double volume;

        Bar(long start, long length, double open, double high, double low, double close, double volume) {
            this.start = start;
            this.length = length;
            this.open = open;
            this.high = high;
            this.low = low;
            this.close = close;
            this.volume = volume;
        }

        static Bar of(Market.Candle candle) {
            return new Bar(candle.start, MINUTE, candle.open, candle.high, candle.low, candle.close, candle.volume);
        }
    }

    private final Market market;
    /** coin → its bars before the walk, oldest first. */
    private final Map<String, List<Bar>> before = new LinkedHashMap<>();

    QuoteHistory(Market market, long seed) {
        this.market = market;
        long end = market.walkStart();
        List<Market.Pair> pairs = market.quotePairs();
        for (String coin : market.coins()) {
            int count = 0;
            for (Market.Pair pair : pairs) {
                count += pair.symbol.equals(coin) ? 1 : 0;
            }
            before.put(coin, walkBack(coin, end, Math.max(1, count), new Random(seed * 31 + coin.hashCode())));
        }
    }

    /** The coin's facts, or null for a coin the quotes don't list. */
    static Coin coin(String symbol) {
        return COINS.get(symbol);
    }

    /**
     * Walks the coin back from the walk's first price: the bar ending at end starts at the five
     * minutes before, then whole five minutes, hours, days, until the coin's first day.
     */
    private static List<Bar> walkBack(String coin, long end, int pairs, Random random) {
        Coin info = COINS.get(coin);
        long first = (end - (info == null ? 2 : info.years) * 365L * DAY) / DAY * DAY;
        long fiveFrom = (end - FIVE_MINUTE_SPAN) / HOUR * HOUR;
        long hourlyFrom = (end - HOURLY_SPAN) / DAY * DAY;
        double sigma = Market.volatility(coin);
        double perSecond = Market.turnover(coin) * pairs;
        double price = Market.startPrice(coin);
        List<Bar> bars = new ArrayList<>();
        long t = end;
        while (t > first) {
            long start = t > fiveFrom ? Math.max(fiveFrom, (t - 1) / (5 * MINUTE) * 5 * MINUTE)
                    : t > hourlyFrom ? Math.max(hourlyFrom, (t - 1) / HOUR * HOUR) : (t - 1) / DAY * DAY;
            int steps = t - start > HOUR ? 8 : t - start > 5 * MINUTE ? 6 : 5;
            double dt = (t - start) / 1000.0 / steps;
            double close = price;
            double high = price;
            double low = price;
            for (int i = 0; i < steps; i++) {
                price = price * Math.exp(-GROWTH * dt - sigma * Math.sqrt(dt) * random.nextGaussian());
                high = Math.max(high, price);
                low = Math.min(low, price);
            }
            double wick = sigma * Math.sqrt(dt);
            high *= 1 + Math.abs(random.nextGaussian()) * wick * 0.5;
            low *= 1 - Math.min(0.5, Math.abs(random.nextGaussian()) * wick * 0.5);
            double volume = perSecond * (t - start) / 1000.0 * (0.6 + 0.8 * random.nextDouble());
            bars.add(new Bar(start, t - start, price, high, low, close, volume));
            t = start;
        }
        Collections.reverse(bars);
        return bars;
    }

    // ---- series -------------------------------------------------------------------------------

    /** The coin's series in USDT from the bar holding `from` on (all of it for Long.MIN_VALUE). */
    List<Bar> coinSeries(String coin, long from) {
        List<Bar> series = new ArrayList<>();
        if ("USDT".equals(coin)) {
            return series;
        }
        List<Bar> old = before.get(coin);
        for (int i = Math.max(0, lastAtOrBefore(old, from)); i < old.size(); i++) {
            series.add(old.get(i));
        }
        for (Market.Candle candle : market.coinMinutes(coin)) {
            if (candle.start + MINUTE > from) {
                series.add(Bar.of(candle));
            }
        }
        return series;
    }

    /**
     * The pair's series in its reference: the ratio of its coins' series up to its own candles of
     * the last day. A ratio bar's volume is the symbol's volume shared among the pairs that trade it.
     */
    List<Bar> pairSeries(Market.Pair pair, long from) {
        List<Market.Candle> own = market.pairMinutes(pair);
        long ownFrom = own.isEmpty() ? Long.MAX_VALUE : own.get(0).start;
        List<Bar> series = new ArrayList<>();
        if (from < ownFrom) {
            int share = 0;
            for (Market.Pair p : market.quotePairs()) {
                share += p.symbol.equals(pair.symbol) ? 1 : 0;
            }
            List<Bar> symbol = coinSeries(pair.symbol, from);
            Map<Long, Bar> reference = new LinkedHashMap<>();
            for (Bar bar : coinSeries(pair.reference, from)) {
                reference.put(bar.start, bar);
            }
            boolean usdt = "USDT".equals(pair.reference);
            for (Bar bar : symbol) {
                if (bar.start >= ownFrom) {
                    break;
                }
                Bar ref = usdt ? new Bar(bar.start, bar.length, 1, 1, 1, 1, 0) : reference.get(bar.start);
                if (ref == null) {
                    continue;
                }
                double open = bar.open / ref.open;
                double close = bar.close / ref.close;
                series.add(new Bar(bar.start, bar.length, open,
                        Math.max(Math.max(open, close), bar.high / ref.high),
                        Math.min(Math.min(open, close), bar.low / ref.low),
                        close, bar.volume / Math.max(1, share)));
            }
        }
        for (Market.Candle candle : own) {
            if (candle.start + MINUTE > from) {
                series.add(Bar.of(candle));
            }
        }
        return series;
    }

    /** The coin's price in USDT at the time: the close of the last bar begun by then. */
    double priceAt(String coin, long time) {
        if (time >= market.walkStart()) {
            List<Market.Candle> minutes = market.coinMinutes(coin);
            double price = minutes.isEmpty() ? market.coinPrice(coin) : minutes.get(0).open;
            for (Market.Candle candle : minutes) {
                if (candle.start > time) {
                    break;
                }
                price = candle.close;
            }
            return price;
        }
        List<Bar> old = before.get(coin);
        int i = lastAtOrBefore(old, time);
        return i < 0 ? (old.isEmpty() ? Market.startPrice(coin) : old.get(0).open) : old.get(i).close;
    }

    /** When the coin's history begins. */
    long firstTime(String coin) {
        List<Bar> old = before.get(coin);
        return old == null || old.isEmpty() ? market.walkStart() : old.get(0).start;
    }

    /** Index of the last bar that starts at or before the time, or -1. */
    private static int lastAtOrBefore(List<Bar> bars, long time) {
        int lo = 0;
        int hi = bars.size() - 1;
        int found = -1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            if (bars.get(mid).start <= time) {
                found = mid;
                lo = mid + 1;
            } else {
                hi = mid - 1;
            }
        }
        return found;
    }

    // ---- K-lines ------------------------------------------------------------------------------

    /** The length of a K-line type in ms (a month counts its shortest), or -1 if it isn't one. */
    static long length(String type) {
        switch (type == null ? "" : type.toUpperCase(Locale.ROOT)) {
            case "1MIN": return MINUTE;
            case "5MIN": return 5 * MINUTE;
            case "15MIN": return 15 * MINUTE;
            case "30MIN": return 30 * MINUTE;
            case "1HOUR": return HOUR;
            case "4HOUR": return 4 * HOUR;
            case "6HOUR": return 6 * HOUR;
            case "1DAY": return DAY;
            case "1WEEK": return 7 * DAY;
            case "1MONTH": return 28 * DAY;
            default: return -1;
        }
    }

    /** The start of the K-line that holds the time (UTC; weeks begin on Monday). */
    static long bucket(String type, long time) {
        String key = type.toUpperCase(Locale.ROOT);
        if (key.equals("1MONTH")) {
            ZonedDateTime at = Instant.ofEpochMilli(time).atZone(ZoneOffset.UTC);
            return at.withDayOfMonth(1).truncatedTo(ChronoUnit.DAYS).toInstant().toEpochMilli();
        }
        if (key.equals("1WEEK")) {
            return Math.floorDiv(time - 4 * DAY, 7 * DAY) * 7 * DAY + 4 * DAY;
        }
        long length = length(type);
        return Math.floorDiv(time, length) * length;
    }

    /** How far back a K-line request needs the series: count lines before the time, and one more. */
    static long from(String type, long time, int count) {
        long length = type.equalsIgnoreCase("1MONTH") ? 31 * DAY : length(type);
        return bucket(type, time) - (long) (count + 1) * length;
    }

    /**
     * The last count K-lines of the type that begin at or before the time, newest first, merged
     * from the series (bars longer than a K-line are left out). Each line's averagePrice is the
     * mean price weighted by volume since the start of its day, or over the line for a day or
     * more.
     */
    static List<Bar> kline(List<Bar> series, String type, long time, int count, List<Double> averages) {
        long length = length(type);
        List<Bar> lines = new ArrayList<>();
        List<Double> means = new ArrayList<>();
        Bar current = null;
        long day = Long.MIN_VALUE;
        double sum = 0;
        double weight = 0;
        for (Bar bar : series) {
            if (bar.length > length) {
                continue;
            }
            long start = bucket(type, bar.start);
            if (start > time) {
                break;
            }
            if (current == null || current.start != start) {
                current = new Bar(start, length, bar.open, bar.high, bar.low, bar.close, 0);
                lines.add(current);
                means.add(0.0);
                if (length >= DAY || start / DAY != day) {
                    day = start / DAY;
                    sum = 0;
                    weight = 0;
                }
            }
            current.high = Math.max(current.high, bar.high);
            current.low = Math.min(current.low, bar.low);
            current.close = bar.close;
            current.volume += bar.volume;
            double typical = (bar.high + bar.low + bar.close) / 3;
            sum += typical * bar.volume;
            weight += bar.volume;
            means.set(means.size() - 1, weight > 0 ? sum / weight : typical);
        }
        List<Bar> newest = new ArrayList<>();
        for (int i = lines.size() - 1; i >= 0 && newest.size() < count; i--) {
            newest.add(lines.get(i));
            averages.add(means.get(i));
        }
        return newest;
    }
}
