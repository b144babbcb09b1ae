/*
 * Stand-in for the exchange server (stubs/server): the exchange comparison (one pair's
 * price on an exchange against a standard exchange: the recommended rows, the rows the user
 * collected, the rows a filter picks, and the lists the filters choose from). Not the real
 * server's code; the field names are those the app's beans read (ExchangeRecommendBean,
 * ExchangeRecommendItemBean, ExchangePriceGapBean, ExchangePriceGapItemBean,
 * ExchangeFilterHouseBean, ExchangePairBean, ExchangePairItemBean, SearchReferenceBean).
 *
 * A row is computed from the market's walk (PriceGaps): for each pair of the quotes listed on two
 * or more exchanges, the standard exchange is the one that traded the most of it in the last day,
 * and each other exchange makes a row with its price, the standard price and the difference in
 * each currency and as a share (a collected row of the standard exchange itself compares it with
 * the most traded of the others). The user's collection is kept by the app and sent along
 * (collectedESR: "exchange:symbol:reference,…", or "null").
 */
package stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ParityRoutes {

    /** The currencies of the price-gap filter, in the order of ExchangePriceGapBean's lists. */
    private static final String[] CURRENCIES = {"CNY", "USD", "JPY", "KRW", "SGD"};
    /** Index into Market.USDT_RATES and QuoteRoutes.money of each of CURRENCIES. */
    private static final int[] CURRENCY_INDEX = {0, 1, 2, 3, 4};
    /** Bucket limits of the gap of one unit, per currency (the same steps, in round numbers). */
    private static final double[][] GAP_LIMITS = {
            {5, 50, 500}, {1, 10, 100}, {100, 1000, 10000}, {1000, 10000, 100000}, {1, 10, 100}};
    /** Bucket limits of the gap as a share, in hundredths of a percent. */
    private static final int[] RATE_LIMITS = {10, 50, 100};

    /** One row: the pair on an exchange against the standard exchange. */
    static final class Row {
        final PriceGaps.Quote quote;
        final PriceGaps.Quote standard;

        Row(PriceGaps.Quote quote, PriceGaps.Quote standard) {
            this.quote = quote;
            this.standard = standard;
        }

        String key() {
            return quote.pair.exchange + ":" + quote.pair.symbol + ":" + quote.pair.reference;
        }
    }

    private final Market market;
    private final QuoteRoutes quotes;

    ParityRoutes(Market market, QuoteRoutes quotes) {
        this.market = market;
        this.quotes = quotes;
    }

    void install(Router router) {
        router.open("/api/parity/exchange/list", request -> Result.ok(houses()));
        router.open("/api/parity/symbol_reference_all/list", request -> Result.ok(references()));
        router.open("/api/search/hot_symbol_reference/list", this::hotPairs);
        router.open("/api/parity/price_difference/list", request -> Result.ok(gapChoices()));
        router.open("/api/parity/price_difference_rate/list", request -> Result.ok(rateChoices()));
        router.open("/api/parity/recommend/list", this::recommended);
        router.open("/api/parity/collection/list", this::collected);
        router.open("/api/parity/screening/list", this::screened);
    }

    // ---- what the filters choose from ---------------------------------------------------------

    /** ExchangeFilterHouseBean of each exchange of the quotes. */
    private List<Map<String, Object>> houses() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String exchange : quotes.exchanges()) {
            list.add(Result.obj("exchangeCode", exchange, "select", false));
        }
        return list;
    }

    /** The pairs of the quotes once each (symbol, reference), most traded first, with their turnover. */
    private Map<String, double[]> pairTurnovers() {
        Map<String, double[]> turnovers = new LinkedHashMap<>();
        for (Market.Pair pair : market.quotePairs()) {
            Map<String, Object> ticker = market.ticker(pair);
            double t = Double.parseDouble((String) ticker.get("volume"))
                    * Double.parseDouble((String) ticker.get("lastPrice"))
                    * market.usdtPrice(pair.exchange, pair.reference).doubleValue();
            turnovers.computeIfAbsent(pair.symbol + ":" + pair.reference, k -> new double[1])[0] += t;
        }
        List<Map.Entry<String, double[]>> sorted = new ArrayList<>(turnovers.entrySet());
        sorted.sort((a, b) -> Double.compare(b.getValue()[0], a.getValue()[0]));
        Map<String, double[]> result = new LinkedHashMap<>();
        for (Map.Entry<String, double[]> e : sorted) {
            result.put(e.getKey(), e.getValue());
        }
        return result;
    }

    /** SearchReferenceBean of every pair of the quotes (any exchange), most traded first. */
    private List<Map<String, Object>> references() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String key : pairTurnovers().keySet()) {
            String[] coins = key.split(":");
            list.add(Result.obj("exchange", "", "symbol", coins[0], "reference", coins[1], "logo", "",
                    "localSelected", false));
        }
        return list;
    }

    /** ExchangePairBean: a page of the pairs, most traded first (page, size). */
    private Result hotPairs(Request request) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (String key : pairTurnovers().keySet()) {
            String[] coins = key.split(":");
            all.add(Result.obj("symbol", coins[0], "reference", coins[1], "exchange", "", "isSelect", false));
        }
        return Result.ok(Result.obj("totalSize", all.size(), "list", QuoteRoutes.page(request, all)));
    }

    /** ExchangePriceGapBean: per currency, the buckets of the gap of one unit. */
    private Map<String, Object> gapChoices() {
        Map<String, Object> bean = new LinkedHashMap<>();
        for (int c = 0; c < CURRENCIES.length; c++) {
            double[] limits = GAP_LIMITS[c];
            String sign = QuoteRoutes.money(CURRENCY_INDEX[c], 0).replaceAll("[0-9.]", "");
            List<Map<String, Object>> choices = new ArrayList<>();
            for (int i = 0; i <= limits.length; i++) {
                String desc = i == 0 ? "< " + sign + plain(limits[0])
                        : i == limits.length ? "≥ " + sign + plain(limits[i - 1])
                        : sign + plain(limits[i - 1]) + "–" + plain(limits[i]);
                choices.add(Result.obj("desc", desc, "enumName", CURRENCIES[c] + "_" + i));
            }
            bean.put(CURRENCIES[c], choices);
        }
        return bean;
    }

    /** ExchangePriceGapItemBean: the buckets of the gap as a share. */
    private List<Map<String, Object>> rateChoices() {
        List<Map<String, Object>> choices = new ArrayList<>();
        for (int i = 0; i <= RATE_LIMITS.length; i++) {
            String desc = i == 0 ? "< " + PriceGaps.rate(RATE_LIMITS[0] / 10000.0)
                    : i == RATE_LIMITS.length ? "≥ " + PriceGaps.rate(RATE_LIMITS[i - 1] / 10000.0)
                    : PriceGaps.rate(RATE_LIMITS[i - 1] / 10000.0) + "–" + PriceGaps.rate(RATE_LIMITS[i] / 10000.0);
            choices.add(Result.obj("desc", desc, "enumName", "RATE_" + i));
        }
        return choices;
    }

    private static String plain(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    // ---- rows -------------------------------------------------------------------------------------

    /** Every row, the largest gap (as a share) first: each pair on each exchange but its standard one. */
    private List<Row> rows() {
        return rows(false);
    }

    /**
     * The rows; with all, also each pair on its standard exchange, against the most traded of the
     * others (so that a collected row stays when the standard exchange changes).
     */
    private List<Row> rows(boolean all) {
        Map<String, Double> volumes = new LinkedHashMap<>();
        for (Market.Pair pair : market.quotePairs()) {
            volumes.put(pair.key(), Double.parseDouble((String) market.ticker(pair).get("volume")));
        }
        List<Row> rows = new ArrayList<>();
        for (PriceGaps.Gap gap : PriceGaps.listed(market)) {
            PriceGaps.Quote standard = mostTraded(gap.quotes, null, volumes);
            for (PriceGaps.Quote quote : gap.quotes) {
                if (quote != standard) {
                    rows.add(new Row(quote, standard));
                } else if (all) {
                    rows.add(new Row(quote, mostTraded(gap.quotes, quote, volumes)));
                }
            }
        }
        rows.sort(Comparator.comparingDouble((Row r) -> Math.abs(rate(r))).reversed());
        return rows;
    }

    private static PriceGaps.Quote mostTraded(List<PriceGaps.Quote> quotes, PriceGaps.Quote besides,
                                              Map<String, Double> volumes) {
        PriceGaps.Quote most = null;
        for (PriceGaps.Quote quote : quotes) {
            if (quote != besides && (most == null || volumes.get(quote.pair.key()) > volumes.get(most.pair.key()))) {
                most = quote;
            }
        }
        return most;
    }

    /** The row's price over the standard price, less one. */
    private static double rate(Row row) {
        return row.quote.price.doubleValue() / row.standard.price.doubleValue() - 1;
    }

    /** One unit's price in USDT on the quote's exchange. */
    private double usdt(PriceGaps.Quote quote) {
        return PriceGaps.usdt(market, quote.pair, quote.price);
    }

    /** ExchangeRecommendItemBean of a row. */
    private Map<String, Object> item(Row row) {
        double price = usdt(row.quote);
        double standard = usdt(row.standard);
        Map<String, Object> item = Result.obj(
                "exchange", row.quote.pair.exchange,
                "symbol", row.quote.pair.symbol,
                "reference", row.quote.pair.reference,
                "standardExchange", row.standard.pair.exchange,
                "priceDifferenceRate", QuoteRoutes.percent(rate(row)),
                "isSelect", false);
        String[] names = {"Cny", "Usd", "Jpy", "Krw", "Sgd"};
        for (int c = 0; c < names.length; c++) {
            double diff = price - standard;
            item.put(names[c].toLowerCase() + "PriceDifference",
                    (diff < 0 ? "-" : "+") + QuoteRoutes.money(CURRENCY_INDEX[c], Math.abs(diff)));
            item.put("standard" + names[c] + "Price", QuoteRoutes.money(CURRENCY_INDEX[c], standard));
            item.put("last" + names[c] + "Price", QuoteRoutes.money(CURRENCY_INDEX[c], price));
        }
        return item;
    }

    private Map<String, Object> page(Request request, List<Row> rows) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Row row : QuoteRoutes.page(request, rows)) {
            items.add(item(row));
        }
        return Result.obj("totalSize", rows.size(), "list", items);
    }

    /** The collection the app sent: "exchange:symbol:reference" entries. */
    private static Set<String> collection(Request request) {
        Set<String> keys = new LinkedHashSet<>();
        String text = request.text("collectedESR");
        if (!text.isEmpty() && !"null".equals(text)) {
            for (String key : text.split(",")) {
                if (!key.trim().isEmpty()) {
                    keys.add(key.trim());
                }
            }
        }
        return keys;
    }

    /** The rows not yet collected, the largest gap first (collectedESR, page, size). */
    private Result recommended(Request request) {
        Set<String> collected = collection(request);
        List<Row> rows = new ArrayList<>();
        for (Row row : rows()) {
            if (!collected.contains(row.key())) {
                rows.add(row);
            }
        }
        return Result.ok(page(request, rows));
    }

    /** The collected rows in the order sent; entries the market has no row for are left out. */
    private Result collected(Request request) {
        Map<String, Row> byKey = new LinkedHashMap<>();
        for (Row row : rows(true)) {
            byKey.put(row.key(), row);
        }
        List<Row> rows = new ArrayList<>();
        for (String key : collection(request)) {
            if (byKey.containsKey(key)) {
                rows.add(byKey.get(key));
            }
        }
        return Result.ok(page(request, rows));
    }

    /**
     * The rows of the chosen exchanges (exchangeStr "huobi,…"), pairs (symbolReferenceStr
     * "BTC:USDT,…") and gap buckets (pdEnumName, pdrEnumName); empty or "null" chooses all.
     */
    private Result screened(Request request) {
        Set<String> exchanges = choices(request.text("exchangeStr"));
        Set<String> pairs = choices(request.text("symbolReferenceStr"));
        Set<String> gaps = choices(request.text("pdEnumName"));
        Set<String> rates = choices(request.text("pdrEnumName"));
        List<Row> rows = new ArrayList<>();
        for (Row row : rows()) {
            Market.Pair pair = row.quote.pair;
            if ((exchanges.isEmpty() || exchanges.contains(pair.exchange) || exchanges.contains(row.standard.pair.exchange))
                    && (pairs.isEmpty() || pairs.contains(pair.symbol + ":" + pair.reference))
                    && (gaps.isEmpty() || inGapBucket(row, gaps))
                    && (rates.isEmpty() || rates.contains("RATE_" + bucket(Math.abs(PriceGaps.hundredths(rate(row))), RATE_LIMITS)))) {
                rows.add(row);
            }
        }
        return Result.ok(page(request, rows));
    }

    private static Set<String> choices(String text) {
        Set<String> set = new LinkedHashSet<>();
        for (String item : text.split(",")) {
            item = item.trim();
            if (!item.isEmpty() && !"null".equals(item)) {
                set.add(item);
            }
        }
        return set;
    }

    private boolean inGapBucket(Row row, Set<String> chosen) {
        double diff = Math.abs(usdt(row.quote) - usdt(row.standard));
        for (int c = 0; c < CURRENCIES.length; c++) {
            // The gap as the row shows it (rounded), that a shown ¥5.00 is not under ¥5.
            double value = Double.parseDouble(QuoteRoutes.money(CURRENCY_INDEX[c], diff).replaceAll("[^0-9.]", ""));
            double[] limits = GAP_LIMITS[c];
            int bucket = limits.length;
            for (int i = 0; i < limits.length; i++) {
                if (value < limits[i]) {
                    bucket = i;
                    break;
                }
            }
            if (chosen.contains(CURRENCIES[c] + "_" + bucket)) {
                return true;
            }
        }
        return false;
    }

    private static int bucket(int value, int[] limits) {
        for (int i = 0; i < limits.length; i++) {
            if (value < limits[i]) {
                return i;
            }
        }
        return limits.length;
    }
}
