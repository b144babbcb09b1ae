/*
 * Stand-in for the exchange server (stubs/server): the grid-trading endpoints
 * (/api/reseau_trade/...: pairs, the free balance, creating, listing and cancelling strategies,
 * their figures, orders and K-line). Not the real server's code; the field names are those the
 * app's beans read (TradeListBean, UserExchangeAssetBean, GridEntrustBean, ShareProfitBean,
 * TradeInfoBean, UnfinishedEntrustOrderBean, FinishEntrustOrderBean, GridKLineBean).
 *
 * A strategy takes its budget (totalCost, in the reference) from the free balance. Its num+1
 * price levels run from low to high; the level nearest the price stays empty, a buy of
 * execAmount waits on each level below it and a sell on each level above, and what those sells
 * need is bought at the market at the start. When the market reaches a level its order fills at the level's price: a
 * filled buy puts a sell one level up, a filled sell a buy one level down, and the sell earns the
 * step between the two less the fees (the fee rate of spot fills). Below lowRisk the strategy
 * stops: it sells what it holds at the market. Cancelled or stopped, what it holds goes back to
 * the free balance. Balances are those of the spot account on the grid's exchange.
 */
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class GridRoutes {

    /** The app's own messages: 600002 = the budget can't cover the grid, 600003 = the price is outside it. */
    static final int BUDGET_TOO_SMALL = 600002;
    static final int PRICE_OUTSIDE = 600003;
    /** 400001 = the grid's figures don't fit together. */
    static final int BAD_GRID = 400001;
    static final int MIN_LEVELS = 4;
    static final int MAX_LEVELS = 100;

    private final State state;
    private final TradeState trade;
    private final Market market;
    private final TradeRoutes spot;

    GridRoutes(State state, TradeState trade, Market market, TradeRoutes spot) {
        this.state = state;
        this.trade = trade;
        this.market = market;
        this.spot = spot;
    }

    void install(Router router) {
        String base = "/api/reseau_trade/";
        router.open(base + "trade_esr/list", request -> Result.ok(spot.pairList()));
        router.authed(base + "user_exchange_asset", this::asset);
        router.authed(base + "create_reseau_order", this::create);
        router.authed(base + "reseau_strategy_list", this::list);
        router.authed(base + "share_income", this::shareIncome);
        router.authed(base + "trade_info", this::info);
        router.authed(base + "cancel", this::cancel);
        router.authed(base + "unfinished_entrust_order_list", request -> orders(request, true));
        router.authed(base + "finish_entrust_order_list", request -> orders(request, false));
        router.open(base + "kline/list", this::kline);
    }

    /** The free reference of the pair, with the pair's price precision. */
    private Result asset(Request request) {
        Market.Pair pair = market.pair(request.text("exchange"), request.text("symbol"), request.text("reference"));
        if (pair == null) {
            return Result.fail(Result.BAD_REQUEST, "Not traded here: " + request.text("exchange") + " "
                    + request.text("symbol") + "/" + request.text("reference"));
        }
        String free = TradeRoutes.plain(TradeRoutes.balance(request.user, pair.exchange, pair.reference));
        return Result.ok(Result.obj(
                "availableAssetStr", free + " " + pair.reference,
                "availableAsset", free,
                "priceUnitPrecision", pair.priceScale,
                "minAmountPrecision", BigDecimal.ONE.movePointLeft(pair.amountScale).toPlainString()));
    }

    private Result create(Request request) {
        State.User user = request.user;
        Market.Pair pair = market.pair(request.text("exchange"), request.text("symbol"), request.text("reference"));
        if (pair == null) {
            return Result.fail(Result.BAD_REQUEST, "Not traded here: " + request.text("exchange") + " "
                    + request.text("symbol") + "/" + request.text("reference"));
        }
        BigDecimal high = TradeRoutes.number(request.text("high"));
        BigDecimal low = TradeRoutes.number(request.text("low"));
        BigDecimal lowRisk = TradeRoutes.number(request.text("lowRisk"));
        BigDecimal execAmount = TradeRoutes.number(request.text("execAmount"));
        BigDecimal totalCost = TradeRoutes.number(request.text("totalCost"));
        int num = request.intParam("num", 0);
        if (high == null || low == null || lowRisk == null || execAmount == null || totalCost == null
                || execAmount.signum() <= 0 || totalCost.signum() <= 0 || lowRisk.signum() <= 0
                || high.compareTo(low) <= 0 || low.compareTo(lowRisk) < 0 || num < MIN_LEVELS || num > MAX_LEVELS
                || execAmount.stripTrailingZeros().scale() > pair.amountScale) {
            return Result.fail(BAD_GRID, "The grid's figures don't fit together");
        }
        BigDecimal price = market.price(pair);
        if (price.compareTo(low) < 0 || price.compareTo(high) > 0) {
            return Result.fail(PRICE_OUTSIDE, "The price " + TradeRoutes.plain(price) + " is outside the grid");
        }
        if (TradeRoutes.balance(user, pair.exchange, pair.reference).compareTo(totalCost) < 0) {
            return Result.fail(TradeRoutes.INSUFFICIENT_BALANCE, "Not enough " + pair.reference + " available");
        }
        BigDecimal step = high.subtract(low).divide(BigDecimal.valueOf(num), pair.priceScale, RoundingMode.DOWN);
        if (step.signum() <= 0) {
            return Result.fail(BAD_GRID, "The grid's figures don't fit together");
        }
        // The level nearest the price stays empty: buys below it, sells above. The budget must
        // pay the coins the sells need and every buy.
        int empty = Math.min(num, Math.max(0, price.subtract(low).divide(step, 0, RoundingMode.HALF_UP).intValue()));
        BigDecimal needed = BigDecimal.ZERO;
        int sells = num - empty;
        for (int level = 0; level <= num; level++) {
            needed = needed.add(execAmount.multiply(level > empty ? price : level(low, step, level)));
        }
        needed = needed.subtract(execAmount.multiply(level(low, step, empty))).multiply(BigDecimal.ONE.add(TradeRoutes.FEE_RATE));
        if (needed.compareTo(totalCost) > 0) {
            return Result.fail(BUDGET_TOO_SMALL, "The grid needs " + TradeRoutes.plain(needed.setScale(pair.priceScale, RoundingMode.UP))
                    + " " + pair.reference);
        }
        long now = System.currentTimeMillis();
        TradeState.Grid grid = new TradeState.Grid(UUID.randomUUID().toString(), user.userId, pair, high, low,
                lowRisk, num, execAmount, totalCost, now);
        trade.freeze(user, pair.exchange, pair.reference, totalCost);
        trade.grids.add(grid);
        if (sells > 0) {
            BigDecimal bought = execAmount.multiply(BigDecimal.valueOf(sells));
            BigDecimal fee = bought.multiply(price).multiply(TradeRoutes.FEE_RATE).setScale(8, RoundingMode.UP);
            grid.cash = grid.cash.subtract(bought.multiply(price)).subtract(fee);
            grid.coins = bought;
            grid.fees = fee;
        }
        for (int level = 0; level <= num; level++) {
            if (level != empty) {
                grid.orders.add(new TradeState.GridOrder(level, level > empty, level(low, step, level), execAmount, now));
            }
        }
        Router.log("user " + user.userId + " started grid " + grid.uuid + " on " + pair.exchange + " " + pair.symbol
                + "/" + pair.reference + ": " + num + " steps from " + TradeRoutes.plain(low) + " to "
                + TradeRoutes.plain(high) + ", budget " + TradeRoutes.plain(totalCost));
        return Result.ok(grid.uuid);
    }

    private static BigDecimal level(BigDecimal low, BigDecimal step, int level) {
        return low.add(step.multiply(BigDecimal.valueOf(level)));
    }

    /**
     * Fills the grid orders the price has reached, and stops a grid below its stop loss. Under
     * the state lock.
     */
    void match() {
        long now = System.currentTimeMillis();
        for (TradeState.Grid grid : trade.grids) {
            if (!grid.running) {
                continue;
            }
            BigDecimal price = market.price(grid.pair);
            if (price.compareTo(grid.lowRisk) < 0) {
                stop(grid, "Stopped (stop loss)", true);
                continue;
            }
            BigDecimal step = grid.high.subtract(grid.low).divide(BigDecimal.valueOf(grid.num), grid.pair.priceScale, RoundingMode.DOWN);
            for (TradeState.GridOrder order : new ArrayList<>(grid.orders)) {
                if (order.status != TradeState.OPEN) {
                    continue;
                }
                if (order.sell ? price.compareTo(order.price) >= 0 : price.compareTo(order.price) <= 0) {
                    BigDecimal value = order.amount.multiply(order.price);
                    BigDecimal fee = value.multiply(TradeRoutes.FEE_RATE).setScale(8, RoundingMode.UP);
                    order.status = TradeState.FILLED;
                    order.doneAt = now;
                    grid.fees = grid.fees.add(fee);
                    if (order.sell) {
                        grid.coins = grid.coins.subtract(order.amount);
                        grid.cash = grid.cash.add(value).subtract(fee);
                        order.income = order.amount.multiply(step).subtract(fee.multiply(BigDecimal.valueOf(2)));
                        grid.orders.add(new TradeState.GridOrder(order.level - 1, false,
                                level(grid.low, step, order.level - 1), order.amount, now));
                    } else {
                        grid.coins = grid.coins.add(order.amount);
                        grid.cash = grid.cash.subtract(value).subtract(fee);
                        grid.orders.add(new TradeState.GridOrder(order.level + 1, true,
                                level(grid.low, step, order.level + 1), order.amount, now));
                    }
                    market.recordFill(grid.pair, order.sell, order.price, order.amount);
                }
            }
            track(grid, now);
        }
    }

    /** Keeps the peak, the deepest fall from it and the value at the start of the day. */
    private void track(TradeState.Grid grid, long now) {
        BigDecimal value = value(grid);
        if (value.compareTo(grid.peak) > 0) {
            grid.peak = value;
        }
        double fall = value.subtract(grid.peak).doubleValue() / grid.peak.doubleValue();
        grid.maxDrawdown = Math.min(grid.maxDrawdown, fall);
        long today = startOfDay(now);
        if (grid.dayStart < today) {
            grid.dayStart = today;
            grid.dayStartValue = value;
        }
    }

    /** Ends a grid: its waiting orders go, what it holds (sold first on a stop loss) goes back. */
    private void stop(TradeState.Grid grid, String statusName, boolean sellAll) {
        State.User user = spot.userById(grid.userId);
        if (sellAll && grid.coins.signum() > 0) {
            BigDecimal value = grid.coins.multiply(market.price(grid.pair));
            BigDecimal fee = value.multiply(TradeRoutes.FEE_RATE).setScale(8, RoundingMode.UP);
            grid.cash = grid.cash.add(value).subtract(fee);
            grid.fees = grid.fees.add(fee);
            grid.coins = BigDecimal.ZERO;
        }
        track(grid, System.currentTimeMillis());
        for (TradeState.GridOrder order : grid.orders) {
            if (order.status == TradeState.OPEN) {
                order.status = TradeState.CANCELLED;
                order.doneAt = System.currentTimeMillis();
            }
        }
        // The budget leaves what is held back; the cash and coins the grid holds now come back.
        trade.held(user.userId, grid.pair.exchange).merge(grid.pair.reference, grid.totalCost.negate(), BigDecimal::add);
        user.balances(grid.pair.exchange).merge(grid.pair.reference, grid.cash, BigDecimal::add);
        user.balances(grid.pair.exchange).merge(grid.pair.symbol, grid.coins, BigDecimal::add);
        grid.running = false;
        grid.statusName = statusName;
        grid.endedAt = System.currentTimeMillis();
        Router.log("grid " + grid.uuid + " of user " + grid.userId + ": " + statusName + "; back: "
                + TradeRoutes.plain(grid.cash) + " " + grid.pair.reference + ", " + TradeRoutes.plain(grid.coins)
                + " " + grid.pair.symbol);
    }

    private Result cancel(Request request) {
        TradeState.Grid grid = trade.grid(request.text("strategyUuid"));
        if (grid == null || !grid.userId.equals(request.user.userId)) {
            return Result.fail(Result.BAD_REQUEST, "No such strategy");
        }
        if (!grid.running) {
            return Result.fail(Result.BAD_REQUEST, "The strategy has already ended");
        }
        stop(grid, "Cancelled", false);
        return Result.ok(grid.uuid);
    }

    /**
     * The user's strategies, newest first: the running ones, or with filtrateType=true the ended
     * ones; filtered by exchanges, pairs ("SYMBOL:REFERENCE") as the order filter sends them.
     */
    private Result list(Request request) {
        boolean ended = "true".equals(request.text("filtrateType"));
        String exchange = request.text("exchanges");
        String pair = request.text("pairs");
        List<Map<String, Object>> all = new ArrayList<>();
        for (int i = trade.grids.size() - 1; i >= 0; i--) {
            TradeState.Grid grid = trade.grids.get(i);
            if (grid.userId.equals(request.user.userId) && grid.running != ended
                    && (exchange.isEmpty() || exchange.equals(grid.pair.exchange))
                    && (pair.isEmpty() || pair.equals(grid.pair.symbol + ":" + grid.pair.reference))) {
                all.add(summary(grid));
            }
        }
        return Result.ok(TradeRoutes.page(request, all));
    }

    private Map<String, Object> summary(TradeState.Grid grid) {
        return Result.obj(
                "tradeType", "Grid",
                "exchange", grid.pair.exchange,
                "pair", grid.pair.symbol + "/" + grid.pair.reference,
                "time", duration(grid),
                "accumulatedIncome", income(grid, grid.totalCost),
                "toDayIncome", income(grid, grid.dayStartValue),
                "maxDrawdown", String.format("%.2f%%", grid.maxDrawdown * 100),
                "statusName", grid.statusName,
                "uuid", grid.uuid);
    }

    private Result shareIncome(Request request) {
        TradeState.Grid grid = owned(request);
        if (grid == null) {
            return Result.fail(Result.BAD_REQUEST, "No such strategy");
        }
        return Result.ok(Result.obj(
                "accumulatedIncome", TradeRoutes.plain(value(grid).subtract(grid.totalCost).setScale(4, RoundingMode.HALF_UP))
                        + " " + grid.pair.reference,
                "tradePair", grid.pair.symbol + "_" + grid.pair.reference,
                "orderCount", String.valueOf(filled(grid)),
                "strategyExecutionTime", duration(grid)));
    }

    private Result info(Request request) {
        TradeState.Grid grid = owned(request);
        if (grid == null) {
            return Result.fail(Result.BAD_REQUEST, "No such strategy");
        }
        Map<String, Object> data = summary(grid);
        data.remove("uuid");
        data.put("high", TradeRoutes.plain(grid.high));
        data.put("low", TradeRoutes.plain(grid.low));
        data.put("lowRisk", TradeRoutes.plain(grid.lowRisk));
        data.put("num", String.valueOf(grid.num));
        data.put("execAmount", TradeRoutes.plain(grid.execAmount));
        data.put("totalCost", TradeRoutes.plain(grid.totalCost));
        data.put("orderCount", String.valueOf(filled(grid)));
        data.put("serviceCharge", TradeRoutes.plain(grid.fees.setScale(8, RoundingMode.HALF_UP)) + " " + grid.pair.reference);
        return Result.ok(data);
    }

    /** A strategy's waiting orders (or its filled ones), newest first; page from 1. */
    private Result orders(Request request, boolean waiting) {
        TradeState.Grid grid = owned(request);
        if (grid == null) {
            return Result.fail(Result.BAD_REQUEST, "No such strategy");
        }
        List<Map<String, Object>> all = new ArrayList<>();
        for (int i = grid.orders.size() - 1; i >= 0; i--) {
            TradeState.GridOrder order = grid.orders.get(i);
            if (waiting ? order.status == TradeState.OPEN : order.status == TradeState.FILLED) {
                Map<String, Object> item = Result.obj(
                        "exchange", grid.pair.exchange,
                        "symbol", grid.pair.symbol,
                        "reference", grid.pair.reference,
                        "orderTypeStr", order.sell ? "Limit Sell" : "Limit Buy",
                        "tradeStatusStr", waiting ? "Open" : "Filled",
                        "createTime", TradeRoutes.time(waiting ? order.createdAt : order.doneAt),
                        "entrustAmount", TradeRoutes.plain(order.amount),
                        "entrustPrice", TradeRoutes.plain(order.price),
                        "dealAmount", waiting ? "0" : TradeRoutes.plain(order.amount));
                if (!waiting) {
                    item.put("income", TradeRoutes.plain(order.income.setScale(8, RoundingMode.HALF_UP)));
                    item.put("dealPrice", TradeRoutes.plain(order.amount.multiply(order.price)));
                    item.put("averageDealPrice", TradeRoutes.plain(order.price));
                }
                all.add(item);
            }
        }
        return Result.ok(TradeRoutes.page(request, all));
    }

    /** The pair's recent candles of type (5MIN, 15MIN, 1HOUR …), count of them (30 when absent). */
    private Result kline(Request request) {
        Market.Pair pair = market.pair(request.text("exchange"), request.text("symbol"), request.text("reference"));
        if (pair == null) {
            return Result.fail(Result.BAD_REQUEST, "Not traded here: " + request.text("exchange") + " "
                    + request.text("symbol") + "/" + request.text("reference"));
        }
        String type = request.text("type").toUpperCase();
        int minutes = 5;
        try {
            if (type.endsWith("MIN")) {
                minutes = Integer.parseInt(type.substring(0, type.length() - 3));
            } else if (type.endsWith("HOUR")) {
                minutes = 60 * Integer.parseInt(type.substring(0, type.length() - 4));
            }
        } catch (NumberFormatException e) {
            return Result.fail(Result.BAD_REQUEST, "Unknown K-line type: " + type);
        }
        List<Map<String, Object>> lines = new ArrayList<>();
        for (Market.Candle candle : market.candles(pair, Math.max(1, minutes), Math.max(1, request.intParam("count", 30)))) {
            lines.add(Result.obj("time", String.valueOf(candle.start), "close", Market.price(pair, candle.close),
                    "volume", Market.amount(pair, candle.volume)));
        }
        String last = market.price(pair).toPlainString();
        return Result.ok(Result.obj(
                "exchange", pair.exchange,
                "symbol", pair.symbol,
                "reference", pair.reference,
                "exchangeName", Character.toUpperCase(pair.exchange.charAt(0)) + pair.exchange.substring(1),
                "symbolName", pair.reference + " market",
                "exchangeUrl", "",
                "exchangeLogo", "",
                "increase", market.increase(pair),
                "referencePrice", last,
                "lastPrice", last,
                "kLines", lines));
    }

    // ---- helpers ------------------------------------------------------------------------------

    private TradeState.Grid owned(Request request) {
        TradeState.Grid grid = trade.grid(request.text("strategyUuid"));
        return grid == null || !grid.userId.equals(request.user.userId) ? null : grid;
    }

    /** What the grid holds, at the market price (its final cash once it has ended). */
    private BigDecimal value(TradeState.Grid grid) {
        return grid.cash.add(grid.coins.multiply(market.price(grid.pair)));
    }

    /** "gain(percent)" against a base value, e.g. "-0.0019(-0.61%)". */
    private String income(TradeState.Grid grid, BigDecimal base) {
        BigDecimal gain = value(grid).subtract(base);
        double percent = base.signum() == 0 ? 0 : gain.doubleValue() / base.doubleValue() * 100;
        return gain.setScale(4, RoundingMode.HALF_UP).toPlainString() + String.format("(%.2f%%)", percent);
    }

    private static int filled(TradeState.Grid grid) {
        int count = 0;
        for (TradeState.GridOrder order : grid.orders) {
            if (order.status == TradeState.FILLED) {
                count++;
            }
        }
        return count;
    }

    /** How long the strategy has run (ran), e.g. "2d 3h", "5m 12s". */
    private static String duration(TradeState.Grid grid) {
        long seconds = ((grid.running ? System.currentTimeMillis() : grid.endedAt) - grid.createdAt) / 1000;
        if (seconds >= 86400) {
            return seconds / 86400 + "d " + seconds % 86400 / 3600 + "h";
        }
        if (seconds >= 3600) {
            return seconds / 3600 + "h " + seconds % 3600 / 60 + "m";
        }
        return seconds / 60 + "m " + seconds % 60 + "s";
    }

    private static long startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
