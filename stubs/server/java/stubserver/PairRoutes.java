/*
 * Stand-in for the exchange server (stubs/server): the legacy exchange-pair screens
 * (the coin watchlist and its editor, the followed pairs with their prices, the per-market pair
 * lists, the search lists) and the concept sectors. Not the real server's code; the
 * field names are those the app's beans read (MineAddOptionalBean, MineOptionalBean,
 * ExchangeOptionalBean, ExchangeMarkectBean, SearchReferenceBean, PartitionInfoBean,
 * PartitionListBean). Everything is computed from the market's walk (Market, QuoteRoutes).
 *
 * A user follows coins (/api/business/parity/user/follow toggles one; the answer is "true" when
 * it is followed now); following a coin also follows its pairs on every exchange, which the
 * pair watchlist (/api/parity/follow/…) lists, each under a follow id, until they are deleted
 * there or the coin is no longer followed. A market is a reference coin (USDT, BTC …): its list
 * shows each symbol quoted in it once, on the exchange that traded the most of that pair in the
 * last day. The hot lists are the coins and pairs of the largest turnover in the last day.
 *
 * Guarded, like State, by the lock on the State object.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class PairRoutes {

    /** How many coins and pairs the hot lists show. */
    private static final int HOT = 8;

    /** A followed pair. */
    static final class Follow {
        final String id;
        final Market.Pair pair;

        Follow(String id, Market.Pair pair) {
            this.id = id;
            this.pair = pair;
        }
    }

    /** A concept sector: its coins. */
    static final class Sector {
        final String id;
        final String name;
        final String description;
        final List<String> coins;

        Sector(String id, String name, String description, String... coins) {
            this.id = id;
            this.name = name;
            this.description = description;
            this.coins = Arrays.asList(coins);
        }
    }

    private static final List<Sector> SECTORS = List.of(
            new Sector("1", "Payments", "Coins made to pay and to send value: fast transfers and low fees.",
                    "BTC", "LTC", "BCH", "XRP", "XLM", "DOGE"),
            new Sector("2", "Smart-contract platforms", "Chains that run programs: the base of tokens and applications.",
                    "ETH", "ETC", "EOS", "TRX", "ADA", "DOT"),
            new Sector("3", "Data and finance", "Oracles, exchanges and storage built on the platforms.",
                    "LINK", "UNI", "FIL"));

    private final Market market;
    private final QuoteRoutes quotes;
    /** userId → the coins followed, in the user's order. */
    private final Map<String, List<String>> coins = new HashMap<>();
    /** userId → the pairs followed, in the user's order. */
    private final Map<String, List<Follow>> follows = new HashMap<>();
    private int nextId = 1;

    PairRoutes(Market market, QuoteRoutes quotes) {
        this.market = market;
        this.quotes = quotes;
    }

    void install(Router router) {
        router.open("/api/business/parity/symbol/list", request -> Result.ok(coinChoices(request.user)));
        router.authed("/api/business/parity/user/follow", this::toggleCoin);
        router.authed("/api/user/symbol/follow", request -> Result.ok(followedCoins(request.user)));
        router.authed("/api/user/symbol/update", this::sortCoins);
        router.authed("/api/parity/follow/list", request -> Result.ok(followedPairs(request.user)));
        router.authed("/api/parity/follow/del", this::deletePairs);
        router.authed("/api/parity/follow/resort", this::sortPairs);
        router.open("/api/parity/markets", request -> Result.ok(markets()));
        router.open("/api/parity/list", this::marketList);
        router.open("/api/search/hot/list", request -> Result.ok(hotCoins()));
        router.open("/api/search/hot_sr/list", request -> Result.ok(hotPairs()));
        router.open("/api/search/symbol/list", request -> Result.ok(symbols()));
        router.open("/api/search/symbol_reference/list", request -> Result.ok(references()));
        router.open("/api/index/partition/info", this::sectorInfo);
        router.open("/api/index/partition/quotes", this::sectorQuotes);
    }

    // ---- the coin watchlist -------------------------------------------------------------------

    /** MineAddOptionalBean of each coin of the quotes; follow for a logged-in user's coins. */
    private List<Map<String, Object>> coinChoices(State.User user) {
        List<String> followed = user == null ? List.of() : coinsOf(user);
        List<Map<String, Object>> list = new ArrayList<>();
        for (String coin : market.coins()) {
            QuoteHistory.Coin info = QuoteHistory.coin(coin);
            if (info != null) {
                list.add(coinItem(info, followed.contains(coin)));
            }
        }
        return list;
    }

    private static Map<String, Object> coinItem(QuoteHistory.Coin info, boolean follow) {
        return Result.obj(
                "symbolCode", info.symbol,
                "symbolEnName", info.name,
                "symbolCnName", info.cnName,
                "follow", follow,
                "symbolLogo", "");
    }

    /** Follows the coin (symbolCode) and its pairs, or stops following them; data "true" when followed now. */
    private Result toggleCoin(Request request) {
        String coin = request.text("symbolCode").toUpperCase(Locale.ROOT);
        if (QuoteHistory.coin(coin) == null || !market.coins().contains(coin)) {
            return Result.fail(Result.BAD_REQUEST, "Unknown coin: " + request.text("symbolCode"));
        }
        List<String> followed = coinsOf(request.user);
        List<Follow> pairs = pairsOf(request.user);
        if (followed.remove(coin)) {
            pairs.removeIf(f -> f.pair.symbol.equals(coin));
            return Result.ok("false");
        }
        followed.add(coin);
        for (Market.Pair pair : market.quotePairs()) {
            if (pair.symbol.equals(coin) && pairs.stream().noneMatch(f -> f.pair == pair)) {
                pairs.add(new Follow(String.valueOf(nextId++), pair));
            }
        }
        return Result.ok("true");
    }

    /** MineOptionalBean of the user's coins, in the user's order. */
    private List<Map<String, Object>> followedCoins(State.User user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String coin : coinsOf(user)) {
            list.add(coinItem(QuoteHistory.coin(coin), true));
        }
        return list;
    }

    /** codes: the user's coins in their new order ("BTC,ETH,…"); coins it leaves out keep their place after. */
    private Result sortCoins(Request request) {
        List<String> followed = coinsOf(request.user);
        List<String> order = new ArrayList<>();
        for (String code : request.text("codes").split(",")) {
            String coin = code.trim().toUpperCase(Locale.ROOT);
            if (followed.contains(coin) && !order.contains(coin)) {
                order.add(coin);
            }
        }
        if (order.isEmpty()) {
            return Result.fail(Result.BAD_REQUEST, "No followed coin in the order");
        }
        for (String coin : followed) {
            if (!order.contains(coin)) {
                order.add(coin);
            }
        }
        followed.clear();
        followed.addAll(order);
        return Result.ok("The order is saved");
    }

    private List<String> coinsOf(State.User user) {
        return coins.computeIfAbsent(user.userId, id -> new ArrayList<>());
    }

    // ---- the pair watchlist -------------------------------------------------------------------

    /** ExchangeOptionalBean of the user's pairs, in the user's order. */
    private List<Map<String, Object>> followedPairs(State.User user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Follow follow : pairsOf(user)) {
            Map<String, Object> item = quotes.pairItem(follow.pair);
            item.put("followId", follow.id);
            list.add(item);
        }
        return list;
    }

    /** idStr: the follow ids to delete, comma separated. */
    private Result deletePairs(Request request) {
        List<String> ids = ids(request);
        List<Follow> pairs = pairsOf(request.user);
        if (ids.isEmpty() || pairs.stream().noneMatch(f -> ids.contains(f.id))) {
            return Result.fail(Result.BAD_REQUEST, "Please choose the pairs to delete");
        }
        pairs.removeIf(f -> ids.contains(f.id));
        return Result.ok("Deleted");
    }

    /** idStr: the follow ids in their new order; pairs it leaves out keep their place after. */
    private Result sortPairs(Request request) {
        List<String> ids = ids(request);
        List<Follow> pairs = pairsOf(request.user);
        List<Follow> order = new ArrayList<>();
        for (String id : ids) {
            for (Follow follow : pairs) {
                if (follow.id.equals(id) && !order.contains(follow)) {
                    order.add(follow);
                }
            }
        }
        if (order.isEmpty()) {
            return Result.fail(Result.BAD_REQUEST, "No followed pair in the order");
        }
        for (Follow follow : pairs) {
            if (!order.contains(follow)) {
                order.add(follow);
            }
        }
        pairs.clear();
        pairs.addAll(order);
        return Result.ok("The order is saved");
    }

    private static List<String> ids(Request request) {
        List<String> ids = new ArrayList<>();
        for (String id : request.text("idStr").split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    private List<Follow> pairsOf(State.User user) {
        return follows.computeIfAbsent(user.userId, id -> new ArrayList<>());
    }

    // ---- markets and search -------------------------------------------------------------------

    /** The reference coins of the quotes, the one with the most pairs first. */
    private List<String> markets() {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Market.Pair pair : market.quotePairs()) {
            counts.merge(pair.reference, 1, Integer::sum);
        }
        List<String> list = new ArrayList<>(counts.keySet());
        list.sort(Comparator.comparingInt((String r) -> counts.get(r)).reversed());
        return list;
    }

    /**
     * ExchangeMarkectBean of a market (market: the reference), each symbol once on the exchange
     * that traded the most of it; sort symbol, price or increase; order asc or desc; page, size.
     */
    private Result marketList(Request request) {
        String reference = request.text("market").toUpperCase(Locale.ROOT);
        if (!markets().contains(reference)) {
            return Result.fail(Result.BAD_REQUEST, "Unknown market: " + request.text("market"));
        }
        Map<String, Market.Pair> best = new LinkedHashMap<>();
        Map<Market.Pair, Double> turnovers = new HashMap<>();
        for (Market.Pair pair : market.quotePairs()) {
            if (pair.reference.equals(reference)) {
                turnovers.put(pair, turnover(pair));
                Market.Pair other = best.get(pair.symbol);
                if (other == null || turnovers.get(pair) > turnovers.get(other)) {
                    best.put(pair.symbol, pair);
                }
            }
        }
        List<Market.Pair> pairs = new ArrayList<>(best.values());
        String sort = request.text("sort");
        Comparator<Market.Pair> comparator = "price".equals(sort) ? Comparator.comparing(market::price)
                : "increase".equals(sort) ? Comparator.comparingInt(market::increase)
                : Comparator.comparing(p -> p.symbol);
        pairs.sort("desc".equals(request.text("order")) ? comparator.reversed() : comparator);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Market.Pair pair : pairs) {
            list.add(Result.obj(
                    "exchange", pair.exchange,
                    "symbol", pair.symbol,
                    "reference", pair.reference,
                    "logo", "",
                    "lastPrice", market.price(pair).toPlainString(),
                    "increase", QuoteRoutes.increase(market.increase(pair))));
        }
        return Result.ok(QuoteRoutes.page(request, list));
    }

    /** The pair's last-day turnover in USDT. */
    private double turnover(Market.Pair pair) {
        Object volume = market.ticker(pair).get("volume");
        return Double.parseDouble((String) volume) * market.usdtPrice(pair.exchange, pair.symbol).doubleValue();
    }

    /** The coins of the largest last-day turnover (over all their pairs). */
    private List<String> hotCoins() {
        Map<String, Double> turnovers = new LinkedHashMap<>();
        for (Market.Pair pair : market.quotePairs()) {
            if (QuoteHistory.coin(pair.symbol) != null) {
                turnovers.merge(pair.symbol, turnover(pair), Double::sum);
            }
        }
        List<String> list = new ArrayList<>(turnovers.keySet());
        list.sort(Comparator.comparingDouble((String c) -> turnovers.get(c)).reversed());
        return new ArrayList<>(list.subList(0, Math.min(HOT, list.size())));
    }

    /** SearchReferenceBean of the pairs of the largest last-day turnover. */
    private List<Map<String, Object>> hotPairs() {
        List<Market.Pair> pairs = market.quotePairs();
        Map<Market.Pair, Double> turnovers = new HashMap<>();
        for (Market.Pair pair : pairs) {
            turnovers.put(pair, turnover(pair));
        }
        pairs.sort(Comparator.comparingDouble((Market.Pair p) -> turnovers.get(p)).reversed());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Market.Pair pair : pairs.subList(0, Math.min(HOT, pairs.size()))) {
            list.add(reference(pair));
        }
        return list;
    }

    /** SearchReferenceBean of each coin of the quotes (symbol only). */
    private List<Map<String, Object>> symbols() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String coin : market.coins()) {
            if (QuoteHistory.coin(coin) != null) {
                list.add(Result.obj("exchange", "", "symbol", coin, "reference", "", "logo", ""));
            }
        }
        return list;
    }

    /** SearchReferenceBean of each pair of the quotes. */
    private List<Map<String, Object>> references() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Market.Pair pair : market.quotePairs()) {
            list.add(reference(pair));
        }
        return list;
    }

    private static Map<String, Object> reference(Market.Pair pair) {
        return Result.obj("exchange", pair.exchange, "symbol", pair.symbol, "reference", pair.reference, "logo", "");
    }

    // ---- concept sectors ----------------------------------------------------------------------

    private static Sector sector(Request request) {
        for (Sector sector : SECTORS) {
            if (sector.id.equals(request.text("id"))) {
                return sector;
            }
        }
        return null;
    }

    /** PartitionInfoBean of the sector id. */
    private Result sectorInfo(Request request) {
        Sector sector = sector(request);
        if (sector == null) {
            return Result.fail(Result.BAD_REQUEST, "No such sector: " + request.text("id"));
        }
        return Result.ok(Result.obj("name", sector.name, "description", sector.description));
    }

    /**
     * PartitionListBean of the sector's coins: id; sort rank (market value), volume (last-day
     * turnover), price or increase; order desc or asc; page, size.
     */
    private Result sectorQuotes(Request request) {
        Sector sector = sector(request);
        if (sector == null) {
            return Result.fail(Result.BAD_REQUEST, "No such sector: " + request.text("id"));
        }
        List<QuoteRoutes.CoinQuote> rows = new ArrayList<>();
        for (QuoteRoutes.CoinQuote q : quotes.coins()) {
            if (sector.coins.contains(q.symbol)) {
                rows.add(q);
            }
        }
        String sort = request.text("sort");
        Comparator<QuoteRoutes.CoinQuote> comparator = "volume".equals(sort) ? Comparator.comparingDouble(q -> q.volume * q.price)
                : "price".equals(sort) ? Comparator.comparingDouble(q -> q.price)
                : "increase".equals(sort) ? Comparator.comparingDouble(q -> q.change)
                : Comparator.comparingDouble(q -> q.marketValue);
        rows.sort("asc".equals(request.text("order")) ? comparator : comparator.reversed());
        List<Map<String, Object>> list = new ArrayList<>();
        for (QuoteRoutes.CoinQuote q : rows) {
            Map<String, Object> item = Result.obj(
                    "symbol", q.symbol,
                    "rank", q.rank,
                    "marketValue", QuoteRoutes.bigMoney(1, q.marketValue),
                    "volume", QuoteRoutes.bigMoney(1, q.volume * q.price),
                    "increase", QuoteRoutes.percent(q.change),
                    "logo", "");
            QuoteRoutes.putPrices(item, "Price", q.price);
            list.add(item);
        }
        return Result.ok(QuoteRoutes.page(request, list));
    }
}
