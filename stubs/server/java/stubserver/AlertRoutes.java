/*
 * Stand-in for the exchange server (stubs/server): the price alerts (/api/watching/…:
 * add, edit, delete and list a user's alerts, and the pushes they give now). Not the real
 * server's code; the field names are those the app's beans read (StareListBean, JpWacthingBean).
 * An alert watches the price gap of some pairs (all when empty) between some exchanges (all when
 * empty): it fires when the gap of one unit reaches margin yuan, or when the gap as a share of the
 * lower price reaches marginRate hundredths of a percent; -1 turns a condition off. frequency is
 * how often it may push (1 once, 2 once a day, 3 each time, 4 off). The pushes themselves reach
 * the app through its push service (JPush, a stand-in on the device); push_default_setting lists
 * what the user's alerts would push at this moment, computed from the market's gaps (PriceGaps).
 *
 * Guarded, like State, by the lock on the State object.
 */
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class AlertRoutes {

    /** How many pushes push_default_setting lists at most. */
    private static final int PUSHES = 30;

    /** A user's price alert. */
    static final class Alert {
        final String id;
        final String userId;
        String pairs;
        String exchanges;
        int frequency;
        /** Yuan of gap per unit, or -1 (off). */
        BigDecimal margin;
        /** Hundredths of a percent, or -1 (off). */
        int marginRate;

        Alert(String id, String userId) {
            this.id = id;
            this.userId = userId;
        }
    }

    private final Market market;
    private final List<Alert> alerts = new ArrayList<>();
    private int nextId = 1;

    AlertRoutes(Market market) {
        this.market = market;
    }

    void install(Router router) {
        String base = "/api/watching/";
        router.authed(base + "add", request -> save(request, null));
        router.authed(base + "update", request -> {
            Alert alert = alert(request);
            return alert == null ? unknown(request) : save(request, alert);
        });
        router.authed(base + "remove", request -> {
            Alert alert = alert(request);
            if (alert == null) {
                return unknown(request);
            }
            alerts.remove(alert);
            Router.log("user " + alert.userId + " removed alert " + alert.id);
            return Result.ok(alert.id);
        });
        router.authed(base + "list", request -> Result.ok(list(request.user)));
        router.authed(base + "push_default_setting", request -> Result.ok(pushes(request.user)));
    }

    private Alert alert(Request request) {
        for (Alert alert : alerts) {
            if (alert.id.equals(request.text("id")) && alert.userId.equals(request.user.userId)) {
                return alert;
            }
        }
        return null;
    }

    private static Result unknown(Request request) {
        return Result.fail(Result.BAD_REQUEST, "No such alert: " + request.text("id"));
    }

    /** pairs ("BTC:USDT,…"), exchanges ("huobi,…"), frequency (1–4), margin, marginRate. */
    private Result save(Request request, Alert existing) {
        String pairs = request.text("pairs").toUpperCase(Locale.ROOT);
        for (String pair : split(pairs)) {
            String[] coins = pair.split(":");
            if (coins.length != 2 || !listed(coins[0], coins[1])) {
                return Result.fail(Result.BAD_REQUEST, "Unknown pair: " + pair);
            }
        }
        String exchanges = request.text("exchanges");
        for (String exchange : split(exchanges)) {
            if (!Arrays.asList(Market.EXCHANGES).contains(exchange)) {
                return Result.fail(Result.BAD_REQUEST, "Unknown exchange: " + exchange);
            }
        }
        int frequency = request.intParam("frequency", 0);
        if (frequency < 1 || frequency > 4) {
            return Result.fail(Result.BAD_REQUEST, "Please choose how often to be reminded");
        }
        BigDecimal margin = TradeRoutes.number(request.text("margin"));
        int marginRate = request.intParam("marginRate", Integer.MIN_VALUE);
        if (margin == null || marginRate == Integer.MIN_VALUE) {
            return Result.fail(Result.BAD_REQUEST, "Please enter the price gap");
        }
        margin = margin.signum() < 0 ? BigDecimal.ONE.negate() : margin;
        marginRate = marginRate < 0 ? -1 : marginRate;
        if (margin.signum() < 0 && marginRate < 0) {
            return Result.fail(Result.BAD_REQUEST, "Please enter the price gap");
        }
        Alert alert = existing == null ? new Alert(String.valueOf(nextId++), request.user.userId) : existing;
        alert.pairs = pairs;
        alert.exchanges = exchanges;
        alert.frequency = frequency;
        alert.margin = margin;
        alert.marginRate = marginRate;
        if (existing == null) {
            alerts.add(alert);
        }
        Router.log("user " + alert.userId + (existing == null ? " added" : " changed") + " alert " + alert.id
                + ": pairs " + (pairs.isEmpty() ? "all" : pairs) + ", exchanges " + (exchanges.isEmpty() ? "all" : exchanges)
                + ", margin " + TradeRoutes.plain(margin) + ", rate " + marginRate + ", frequency " + frequency);
        return Result.ok(alert.id);
    }

    private boolean listed(String symbol, String reference) {
        for (Market.Pair pair : market.quotePairs()) {
            if (pair.symbol.equals(symbol) && pair.reference.equals(reference)) {
                return true;
            }
        }
        return false;
    }

    private static List<String> split(String list) {
        List<String> items = new ArrayList<>();
        for (String item : list.split(",")) {
            if (!item.trim().isEmpty()) {
                items.add(item.trim());
            }
        }
        return items;
    }

    /** StareListBean of the user's alerts, oldest first. */
    private List<Object> list(State.User user) {
        List<Object> list = new ArrayList<>();
        for (Alert alert : alerts) {
            if (alert.userId.equals(user.userId)) {
                list.add(Result.obj(
                        "id", alert.id,
                        "exchanges", alert.exchanges,
                        "pairs", alert.pairs,
                        "frequency", alert.frequency,
                        "margin", TradeRoutes.plain(alert.margin),
                        "marginRate", alert.marginRate));
            }
        }
        return list;
    }

    /**
     * JpWacthingBean of each gap that meets one of the user's alerts that is on (type 0, as a
     * received push): the dearer exchange against the cheaper one, the gap of one unit in yuan and
     * as a share. The largest first.
     */
    private List<Map<String, Object>> pushes(State.User user) {
        List<Object[]> hits = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        long now = System.currentTimeMillis();
        for (Alert alert : alerts) {
            if (!alert.userId.equals(user.userId) || alert.frequency == 4) {
                continue;
            }
            List<String> pairs = split(alert.pairs);
            List<String> exchanges = split(alert.exchanges);
            List<Market.Pair> watched = new ArrayList<>();
            for (Market.Pair pair : market.quotePairs()) {
                if ((pairs.isEmpty() || pairs.contains(pair.symbol + ":" + pair.reference))
                        && (exchanges.isEmpty() || exchanges.contains(pair.exchange))) {
                    watched.add(pair);
                }
            }
            for (PriceGaps.Gap gap : PriceGaps.of(market, watched)) {
                double yuan = PriceGaps.usdt(market, gap.low().pair, gap.diff()) * HomeRoutes.rate(0);
                int rate = PriceGaps.hundredths(gap.rate());
                boolean byMargin = alert.margin.signum() >= 0 && BigDecimal.valueOf(yuan).compareTo(alert.margin) >= 0;
                boolean byRate = alert.marginRate >= 0 && rate >= alert.marginRate;
                if (!(byMargin || byRate) || !seen.add(alert.id + "/" + gap.name())) {
                    continue;
                }
                hits.add(new Object[]{gap.rate(), Result.obj(
                        "type", 0,
                        "pushTime", TradeRoutes.time(now),
                        "symbol", gap.symbol,
                        "reference", gap.reference,
                        "exchange", gap.high().pair.exchange,
                        "standardExchange", gap.low().pair.exchange,
                        "margin", BigDecimal.valueOf(yuan).setScale(2, RoundingMode.HALF_UP).toPlainString() + "元",
                        "marginRate", PriceGaps.rate(gap.rate()),
                        "pairs", alert.pairs,
                        "exchanges", alert.exchanges,
                        "frequency", alert.frequency)});
            }
        }
        hits.sort(Comparator.comparingDouble((Object[] h) -> (double) h[0]).reversed());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] hit : hits.subList(0, Math.min(PUSHES, hits.size()))) {
            @SuppressWarnings("unchecked")
            Map<String, Object> item = (Map<String, Object>) hit[1];
            list.add(item);
        }
        return list;
    }
}
