/*
 * Stand-in for the exchange server (stubs/server): the watchlist endpoints
 * (/api/quote/mine_optional/…). Not the real server's code. A user's watchlist is the follows
 * string of State.User, kept as the app writes it: entries joined by ",", a coin as its symbol
 * ("BTC"), a pair as exchange:symbol:reference ("huobi:BTC:USDT"). The app writes the whole list
 * back on each change (follows/change?followsStr=…) and reads it at login from the user info's
 * follows; both need a login. The lists to pick from (all coins with their pairs, the
 * recommendations, the search defaults, the hot coins) come from the market's walk. Field names
 * are those of CollectSymbolBean, OptionalListBean, SearchReferenceBean, HotSymbolBean and
 * OptionalSearchDefaultBean.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class WatchlistRoutes {

    /** How many coins the recommendations, the search defaults and the hot list hold. */
    private static final int RECOMMENDED = 6;
    private static final int DEFAULTS = 9;
    private static final int HOT = 10;

    private final Market market;
    private final QuoteRoutes quotes;

    WatchlistRoutes(Market market, QuoteRoutes quotes) {
        this.market = market;
        this.quotes = quotes;
    }

    void install(Router router) {
        String base = "/api/quote/mine_optional/";
        router.authed(base + "collect_symbol/list", this::collectList);
        router.authed(base + "follows/change", this::followsChange);
        router.open(base + "optional/list", request -> Result.ok(optionalList()));
        router.open(base + "recommend/list", request -> Result.ok(recommendList()));
        router.open(base + "search/default", request -> Result.ok(searchDefault()));
        router.open(base + "hot_symbol/list", request -> Result.ok(hotList()));
    }

    /** The user's watchlist in its order (CollectSymbolBean); entries the market lacks are left out. */
    private Result collectList(Request request) {
        Map<String, QuoteRoutes.CoinQuote> coins = new LinkedHashMap<>();
        for (QuoteRoutes.CoinQuote q : quotes.coins()) {
            coins.put(q.symbol, q);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (String entry : request.user.follows.split(",")) {
            entry = entry.trim();
            String[] parts = entry.split(":");
            if (parts.length == 3) {
                Market.Pair pair = market.quotePair(parts[0], parts[1], parts[2]);
                if (pair != null) {
                    Map<String, Object> item = quotes.pairItem(pair);
                    item.remove("volume");
                    item.put("logo", "");
                    list.add(item);
                }
            } else if (coins.containsKey(entry)) {
                QuoteRoutes.CoinQuote q = coins.get(entry);
                Map<String, Object> item = Result.obj(
                        "exchange", "",
                        "symbol", q.symbol,
                        "reference", "",
                        "logo", "",
                        "lastPrice", QuoteRoutes.money(1, q.price).substring(1),
                        "increase", QuoteRoutes.percent(q.change));
                QuoteRoutes.putPrices(item, "Price", q.price);
                list.add(item);
            }
        }
        return Result.ok(list);
    }

    /** Replaces the user's watchlist with followsStr (empty clears it). */
    private Result followsChange(Request request) {
        String follows = request.param("followsStr");
        if (follows == null) {
            return Result.fail(Result.BAD_REQUEST, "followsStr is missing");
        }
        request.user.follows = follows.trim();
        Router.log("user " + request.user.userId + " follows: " + request.user.follows);
        return Result.ok(request.user.follows);
    }

    /** Every coin (by market value) with its pairs (OptionalListBean). */
    private List<Map<String, Object>> optionalList() {
        List<Map<String, Object>> list = new ArrayList<>();
        List<Market.Pair> pairs = market.quotePairs();
        for (QuoteRoutes.CoinQuote q : quotes.coins()) {
            List<Map<String, Object>> references = new ArrayList<>();
            for (Market.Pair pair : pairs) {
                if (pair.symbol.equals(q.symbol)) {
                    references.add(Result.obj(
                            "exchange", pair.exchange,
                            "symbol", pair.symbol,
                            "reference", pair.reference,
                            "logo", "",
                            "localSelected", false));
                }
            }
            list.add(Result.obj("symbol", q.symbol, "logo", "", "list", references, "localSelected", false));
        }
        return list;
    }

    /** The coins of the largest market value, all picked at first (HotSymbolBean). */
    private List<Map<String, Object>> recommendList() {
        List<Map<String, Object>> list = new ArrayList<>();
        List<QuoteRoutes.CoinQuote> coins = quotes.coins();
        for (QuoteRoutes.CoinQuote q : coins.subList(0, Math.min(RECOMMENDED, coins.size()))) {
            list.add(Result.obj("symbol", q.symbol, "logo", "", "select", true));
        }
        return list;
    }

    /** OptionalSearchDefaultBean: the coins of the largest market value and the most traded pairs. */
    private Map<String, Object> searchDefault() {
        List<Map<String, Object>> symbols = new ArrayList<>();
        List<QuoteRoutes.CoinQuote> coins = quotes.coins();
        for (QuoteRoutes.CoinQuote q : coins.subList(0, Math.min(DEFAULTS, coins.size()))) {
            symbols.add(Result.obj("symbol", q.symbol, "logo", "", "localSelected", false));
        }
        Map<Market.Pair, Double> turnovers = new LinkedHashMap<>();
        for (Market.Pair pair : market.quotePairs()) {
            Map<String, Object> ticker = market.ticker(pair);
            turnovers.put(pair, Double.parseDouble((String) ticker.get("volume"))
                    * Double.parseDouble((String) ticker.get("lastPrice"))
                    * market.usdtPrice(pair.exchange, pair.reference).doubleValue());
        }
        List<Market.Pair> pairs = new ArrayList<>(turnovers.keySet());
        pairs.sort((a, b) -> Double.compare(turnovers.get(b), turnovers.get(a)));
        List<Map<String, Object>> top = new ArrayList<>();
        for (Market.Pair pair : pairs.subList(0, Math.min(DEFAULTS, pairs.size()))) {
            top.add(Result.obj("exchange", pair.exchange, "symbol", pair.symbol, "reference", pair.reference,
                    "localSelected", false));
        }
        return Result.obj("symbols", symbols, "pairs", top);
    }

    /** The coins most traded in the last day (in USDT), most first (HotSymbolBean). */
    private List<Map<String, Object>> hotList() {
        List<QuoteRoutes.CoinQuote> coins = quotes.coins();
        coins.sort(Comparator.comparingDouble((QuoteRoutes.CoinQuote q) -> q.volume * q.price).reversed());
        List<Map<String, Object>> list = new ArrayList<>();
        for (QuoteRoutes.CoinQuote q : coins.subList(0, Math.min(HOT, coins.size()))) {
            list.add(Result.obj("symbol", q.symbol, "logo", "", "select", false));
        }
        return list;
    }
}
