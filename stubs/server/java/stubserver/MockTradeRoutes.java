/*
 * Stand-in for the exchange server (stubs/server): the practice (mock) trading area
 * (/api/asset/mock_trade/*, /api/asset/position/mock_list, /api/mock_capital_transfer/*). Not the
 * real server's code; the field names are those the app's beans read (CoinAccountDataBean,
 * RealTransferMostAmountBean, TradeListBean, DealAppointTradeBean, CurrentEntrustBean,
 * HistroyEntrustBean, EntrustTypeBean, SymbolListBean, WaterRecordBean, WsExerciseCurrentEntrust).
 *
 * Each user has practice accounts of test coins, apart from the real ones: one on each exchange
 * the stand-in trades, as the app shows them (one exchange at a time) and moves test coins only
 * between two of them (ExerciseTransferActivity). No real coin can enter them, so they open at
 * the user's first practice call with START_AMOUNT START_COIN each, told by a flow record.
 *
 * Practice orders trade the spot pairs at the market's prices, like TradeRoutes' orders and with
 * the same checks (the fund-password token of asset_password_certificate, the pair's minimums,
 * the free balance): a limit order that crosses the price fills at once at the price, the others
 * wait, holding back what they may spend, and fill at their limit once the price reaches it
 * (looked at each second on the market's clock) unless cancelled first; market orders fill at
 * once. A fill pays TradeRoutes' fee and doesn't move the market. Each fill and transfer is a
 * flow record; each change of an order goes to the owner's order socket as code 20.
 * Guarded, like State, by the lock on the State object.
 */
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class MockTradeRoutes {

    /** What the practice account on each exchange starts with. */
    static final String START_COIN = "USDT";
    static final BigDecimal START_AMOUNT = new BigDecimal("10000");

    /** Flow record types besides the order types: the starting test coins, a move between exchanges. */
    static final int GRANT = 1000;
    static final int TRANSFER = 1030;

    /** The code of a practice order's change on the order socket (WsExerciseCurrentEntrust). */
    static final int SOCKET_CODE = 20;

    /** The most decimals a transferred amount may have. */
    private static final int MAX_SCALE = 8;

    /** A user's practice accounts and their flow records. */
    private static final class Account {
        /** exchange → coin → free amount, and what open orders hold back. */
        final Map<String, Map<String, BigDecimal>> free = new LinkedHashMap<>();
        final Map<String, Map<String, BigDecimal>> frozen = new LinkedHashMap<>();
        /** Oldest first. */
        final List<Flow> flows = new ArrayList<>();
    }

    /** A flow record: as the app reads it (item), with the exchanges and coins it concerns. */
    private static final class Flow {
        final int type;
        final Set<String> exchanges;
        final Set<String> coins;
        final Map<String, Object> item;

        Flow(int type, Set<String> exchanges, Set<String> coins, Map<String, Object> item) {
            this.type = type;
            this.exchanges = exchanges;
            this.coins = coins;
            this.item = item;
        }
    }

    private final State state;
    private final Market market;
    private final TradeState trade;
    private final TradeRoutes spot;
    private final OrderSocket socket;
    /** userId → the practice accounts. */
    private final Map<String, Account> accounts = new HashMap<>();
    /** Every practice order, oldest first. */
    private final List<TradeState.Order> orders = new ArrayList<>();

    MockTradeRoutes(State state, Market market, TradeState trade, TradeRoutes spot, OrderSocket socket) {
        this.state = state;
        this.market = market;
        this.trade = trade;
        this.spot = spot;
        this.socket = socket;
    }

    /** Registers the endpoints; the waiting orders are looked at each second on the timer. */
    void install(Router router, ScheduledExecutorService timer) {
        String base = "/api/asset/mock_trade/";
        router.open(base + "trade_esr/list", request -> Result.ok(spot.pairList()));
        router.authed(base + "sr_position", this::position);
        router.authed(base + "limit_price_order/entrust", request -> entrust(request, false));
        router.authed(base + "market_price_order/entrust", request -> entrust(request, true));
        router.authed(base + "current_entrust_order/list", request -> orderList(request, true));
        router.authed(base + "history_entrust_order/list", request -> orderList(request, false));
        router.authed(base + "entrust_order/cancel", this::cancel);
        router.authed(base + "asset_order_flow/list", this::flowList);
        router.open(base + "trade_exchange/list", request -> Result.ok(spot.exchanges()));
        router.open(base + "trade_pair/list", request -> Result.ok(pairs()));
        router.open(base + "trade_order_type/list", request -> Result.ok(orderTypes()));
        // base + "support_symbol/list" (the flow filter's coins) is TradeRoutes': the spot flow filter reads it too.
        router.authed("/api/asset/position/mock_list", request -> Result.ok(positions(request.user)));
        String transfer = "/api/mock_capital_transfer/";
        router.authed(transfer + "exchange_transfer_symbols", this::transferSymbols);
        router.authed(transfer + "asset_out/most_amount", this::most);
        router.authed(transfer + "asset_position", this::transfer);
        timer.scheduleAtFixedRate(this::match, 1, 1, TimeUnit.SECONDS);
    }

    // ---- the practice accounts ----------------------------------------------------------------

    /** The user's practice accounts, opened with the starting test coins at the first call. */
    private Account account(State.User user) {
        Account account = accounts.get(user.userId);
        if (account == null) {
            account = new Account();
            accounts.put(user.userId, account);
            long now = System.currentTimeMillis();
            for (String exchange : Market.EXCHANGES) {
                add(account.free, exchange, START_COIN, START_AMOUNT);
                account.flows.add(new Flow(GRANT, Set.of(exchange), Set.of(START_COIN), Result.obj(
                        "tradeAction", GRANT,
                        "tradeActionStr", "Practice coins",
                        "createTime", TradeRoutes.time(now),
                        "exchange", exchange,
                        "symbol", START_COIN,
                        "changeAmountStr", TradeRoutes.signed(START_AMOUNT),
                        "feeStr", "0 " + START_COIN)));
            }
            Router.log("user " + user.userId + " opened practice accounts with " + TradeRoutes.plain(START_AMOUNT)
                    + " " + START_COIN + " on each exchange");
        }
        return account;
    }

    private static BigDecimal amount(Map<String, Map<String, BigDecimal>> book, String exchange, String coin) {
        Map<String, BigDecimal> coins = book.get(exchange);
        BigDecimal amount = coins == null ? null : coins.get(coin);
        return amount == null ? BigDecimal.ZERO : amount;
    }

    private static void add(Map<String, Map<String, BigDecimal>> book, String exchange, String coin, BigDecimal change) {
        book.computeIfAbsent(exchange, k -> new LinkedHashMap<>()).merge(coin, change, BigDecimal::add);
    }

    /** Moves an amount from free to held back on the exchange (negative: back again). */
    private static void freeze(Account account, String exchange, String coin, BigDecimal amount) {
        add(account.free, exchange, coin, amount.negate());
        add(account.frozen, exchange, coin, amount);
    }

    /** The coins an exchange trades. */
    private Set<String> coins(String exchange) {
        Set<String> coins = new LinkedHashSet<>();
        for (Market.Pair pair : market.pairs()) {
            if (pair.exchange.equals(exchange)) {
                coins.add(pair.symbol);
                coins.add(pair.reference);
            }
        }
        return coins;
    }

    /** CoinAccountDataBean: each exchange's practice account (each coin it trades or holds), valued at its prices. */
    private Map<String, Object> positions(State.User user) {
        Account account = account(user);
        double total = 0;
        List<Map<String, Object>> exchanges = new ArrayList<>();
        for (String exchange : Market.EXCHANGES) {
            Set<String> coins = coins(exchange);
            coins.addAll(account.free.getOrDefault(exchange, Map.of()).keySet());
            coins.addAll(account.frozen.getOrDefault(exchange, Map.of()).keySet());
            double value = 0;
            List<Map<String, Object>> details = new ArrayList<>();
            for (String coin : coins) {
                BigDecimal free = amount(account.free, exchange, coin);
                BigDecimal held = amount(account.frozen, exchange, coin);
                double price = "USDT".equals(coin) ? 1
                        : market.coins().contains(coin) ? market.usdtPrice(exchange, coin).doubleValue() : 0;
                value += free.add(held).doubleValue() * price;
                details.add(Result.obj(
                        "symbol", coin,
                        "available", TradeRoutes.plain(free),
                        "frozen", TradeRoutes.plain(held)));
            }
            Map<String, Object> position = Result.obj("exchange", exchange);
            HomeRoutes.putValuations(position, "Valuation", value);
            position.put("positionDetails", details);
            exchanges.add(position);
            total += value;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        HomeRoutes.putValuations(data, "TotalValuation", total);
        data.put("exchangePositions", exchanges);
        return data;
    }

    /** DealAppointTradeBean: what the practice account on the pair's exchange has free of its two coins. */
    private Result position(Request request) {
        Market.Pair pair = pair(request);
        if (pair == null) {
            return unknownPair(request);
        }
        Account account = account(request.user);
        return Result.ok(Result.obj(
                "symbolPosition", TradeRoutes.plain(amount(account.free, pair.exchange, pair.symbol)),
                "referencePosition", TradeRoutes.plain(amount(account.free, pair.exchange, pair.reference))));
    }

    // ---- moving test coins between exchanges ----------------------------------------------------

    /** A failure when an exchange isn't the stand-in's, or both are the same; else null. */
    private static Result badExchanges(String from, String to) {
        for (String exchange : new String[]{from, to}) {
            if (exchange.isEmpty()) {
                return Result.fail(Result.BAD_REQUEST, "Please choose the exchange");
            }
            if (!List.of(Market.EXCHANGES).contains(exchange)) {
                return Result.fail(Result.BAD_REQUEST, "Unknown exchange: " + exchange);
            }
        }
        return from.equals(to) ? Result.fail(Result.BAD_REQUEST, "Please choose two different exchanges") : null;
    }

    /** The coins both exchanges trade, in the order of the first. */
    private List<String> common(String from, String to) {
        List<String> list = new ArrayList<>(coins(from));
        list.retainAll(coins(to));
        return list;
    }

    /** The coins that can move from the practice account on fromExchange to that on toExchange. */
    private Result transferSymbols(Request request) {
        String from = request.text("fromExchange");
        String to = request.text("toExchange");
        Result bad = badExchanges(from, to);
        return bad != null ? bad : Result.ok(common(from, to));
    }

    /** RealTransferMostAmountBean: what the practice account on fromExchange has free of the coin (symbol); no fee. */
    private Result most(Request request) {
        String exchange = request.text("fromExchange");
        String coin = request.text("symbol").toUpperCase(Locale.ROOT);
        if (!List.of(Market.EXCHANGES).contains(exchange)) {
            return Result.fail(Result.BAD_REQUEST, exchange.isEmpty() ? "Please choose the exchange" : "Unknown exchange: " + exchange);
        }
        if (coin.isEmpty()) {
            return Result.fail(Result.BAD_REQUEST, "Please choose the coin");
        }
        String most = TradeRoutes.plain(amount(account(request.user).free, exchange, coin));
        return Result.ok(Result.obj(
                "mostAmount", most,
                "mostAmountStr", most + " " + coin,
                "fee", "0"));
    }

    /** Moves amount of the coin (symbol) from the practice account on fromExchange to that on toExchange. */
    private Result transfer(Request request) {
        String from = request.text("fromExchange");
        String to = request.text("toExchange");
        Result bad = badExchanges(from, to);
        if (bad != null) {
            return bad;
        }
        String coin = request.text("symbol").toUpperCase(Locale.ROOT);
        if (!common(from, to).contains(coin)) {
            return Result.fail(Result.BAD_REQUEST, (coin.isEmpty() ? "The coin" : coin) + " can't be moved from " + from + " to " + to);
        }
        BigDecimal amount = TradeRoutes.number(request.text("amount"));
        if (amount == null || amount.signum() <= 0) {
            return Result.fail(Result.BAD_REQUEST, "Please enter the amount");
        }
        if (amount.stripTrailingZeros().scale() > MAX_SCALE) {
            return Result.fail(Result.BAD_REQUEST, "The amount takes at most " + MAX_SCALE + " decimals");
        }
        Account account = account(request.user);
        BigDecimal available = amount(account.free, from, coin);
        if (amount.compareTo(available) > 0) {
            return Result.fail(TradeRoutes.INSUFFICIENT_BALANCE, "Not enough " + coin + " in the practice account on "
                    + from + ": " + TradeRoutes.plain(available) + " available");
        }
        add(account.free, from, coin, amount.negate());
        add(account.free, to, coin, amount);
        account.flows.add(new Flow(TRANSFER, Set.of(from, to), Set.of(coin), Result.obj(
                "tradeAction", TRANSFER,
                "tradeActionStr", "Transfer",
                "createTime", TradeRoutes.time(System.currentTimeMillis()),
                "symbol", coin,
                "fromExchange", from,
                "fromChangeAmountStr", TradeRoutes.signed(amount.negate()),
                "toExchange", to,
                "toChangeAmountStr", TradeRoutes.signed(amount),
                "feeStr", "0 " + coin)));
        Router.log("user " + request.user.userId + " moved " + TradeRoutes.plain(amount) + " practice " + coin
                + " from " + from + " to " + to);
        return Result.ok(TradeRoutes.plain(amount));
    }

    // ---- practice orders ------------------------------------------------------------------------

    /**
     * A limit order (exchange, symbol, reference, action 1 buy / 2 sell, limitPrice, amount) or a
     * market order (buyAmount: the sum of reference to spend; sellAmount: the symbol to sell), with
     * the fund-password token in authorize.
     */
    private Result entrust(Request request, boolean atMarket) {
        State.User user = request.user;
        if (!trade.profile(user.userId).assetTokens.contains(request.text("authorize"))) {
            return Result.fail(TradeRoutes.FUND_PASSWORD_NEEDED, "Please enter your fund password");
        }
        Market.Pair pair = pair(request);
        if (pair == null) {
            return unknownPair(request);
        }
        String action = request.text("action");
        if (!"1".equals(action) && !"2".equals(action)) {
            return Result.fail(Result.BAD_REQUEST, "Unknown order side: " + action);
        }
        boolean sell = "2".equals(action);
        BigDecimal amount = TradeRoutes.number(request.text(!atMarket ? "amount" : sell ? "sellAmount" : "buyAmount"));
        if (amount == null || amount.signum() <= 0) {
            return Result.fail(Result.BAD_REQUEST, "Please enter the amount");
        }
        BigDecimal price = market.price(pair);
        State.TradePair config = Market.config(state, pair.symbol, pair.reference);
        BigDecimal minAmount = config == null ? BigDecimal.ZERO : new BigDecimal(config.minAmount);
        BigDecimal minTurnover = config == null ? BigDecimal.ZERO : new BigDecimal(config.minTurnover);
        String coin = sell ? pair.symbol : pair.reference;
        Account account = account(user);
        BigDecimal limit = null;
        BigDecimal hold = amount;
        if (!atMarket) {
            limit = TradeRoutes.number(request.text("limitPrice"));
            if (limit == null || limit.signum() <= 0) {
                return Result.fail(Result.BAD_REQUEST, "Please enter the price");
            }
            if (amount.stripTrailingZeros().scale() > pair.amountScale || limit.stripTrailingZeros().scale() > pair.priceScale) {
                return Result.fail(Result.BAD_REQUEST, "Too many decimals: a price takes " + pair.priceScale
                        + ", an amount " + pair.amountScale);
            }
            if (amount.compareTo(minAmount) < 0 || amount.multiply(limit).compareTo(minTurnover) < 0) {
                return belowMinimum(pair, minAmount, minTurnover);
            }
            hold = sell ? amount : amount.multiply(limit);
        } else {
            BigDecimal turnover = sell ? amount.multiply(price) : amount;
            BigDecimal bought = sell ? amount : amount.divide(price, pair.amountScale, RoundingMode.DOWN);
            if (amount.stripTrailingZeros().scale() > (sell ? pair.amountScale : 8)) {
                return Result.fail(Result.BAD_REQUEST, "Too many decimals in the amount");
            }
            if (bought.signum() <= 0 || bought.compareTo(minAmount) < 0 || turnover.compareTo(minTurnover) < 0) {
                return belowMinimum(pair, minAmount, minTurnover);
            }
        }
        if (amount(account.free, pair.exchange, coin).compareTo(hold) < 0) {
            return Result.fail(TradeRoutes.INSUFFICIENT_BALANCE, "Not enough " + coin
                    + " available in the practice account on " + pair.exchange);
        }
        int type = atMarket ? (sell ? TradeState.MARKET_SELL : TradeState.MARKET_BUY)
                : (sell ? TradeState.LIMIT_SELL : TradeState.LIMIT_BUY);
        TradeState.Order order = new TradeState.Order(trade.nextOrderNo(), user.userId, pair, type, limit, amount,
                hold, System.currentTimeMillis());
        freeze(account, pair.exchange, coin, hold);
        orders.add(order);
        Router.log("user " + user.userId + " practice " + TradeRoutes.typeName(type) + " " + TradeRoutes.plain(amount)
                + (atMarket ? " " + coin : " " + pair.symbol + " at " + TradeRoutes.plain(limit) + " " + pair.reference)
                + " on " + pair.exchange + " " + pair.symbol + "/" + pair.reference + " (market "
                + TradeRoutes.plain(price) + "): order " + order.orderNo);
        if (atMarket || (sell ? limit.compareTo(price) <= 0 : limit.compareTo(price) >= 0)) {
            fill(order, price);
        } else {
            socket.orderChanged(order, TradeRoutes.item(order), SOCKET_CODE);
        }
        return Result.ok(order.orderNo);
    }

    private static Result belowMinimum(Market.Pair pair, BigDecimal minAmount, BigDecimal minTurnover) {
        return Result.fail(Result.BAD_REQUEST, "The order is below the minimum of " + TradeRoutes.plain(minAmount) + " "
                + pair.symbol + " or " + TradeRoutes.plain(minTurnover) + " " + pair.reference);
    }

    /**
     * Fills the whole order at the price: what it held back comes back, the paying coin goes, the
     * other coin arrives less the fee; a flow record and the socket tell of it.
     */
    private void fill(TradeState.Order order, BigDecimal price) {
        Account account = accounts.get(order.userId);
        Market.Pair pair = order.pair;
        BigDecimal symbolAmount = order.orderType == TradeState.MARKET_BUY
                ? order.amount.divide(price, pair.amountScale, RoundingMode.DOWN) : order.amount;
        BigDecimal value = symbolAmount.multiply(price);
        BigDecimal fee;
        BigDecimal symbolChange;
        BigDecimal referenceChange;
        if (order.sell()) {
            fee = value.multiply(TradeRoutes.FEE_RATE).setScale(8, RoundingMode.UP);
            symbolChange = symbolAmount.negate();
            referenceChange = value.subtract(fee);
        } else {
            fee = symbolAmount.multiply(TradeRoutes.FEE_RATE).setScale(8, RoundingMode.UP);
            symbolChange = symbolAmount.subtract(fee);
            referenceChange = value.negate();
        }
        freeze(account, pair.exchange, order.frozenCoin(), order.frozen.negate());
        add(account.free, pair.exchange, pair.symbol, symbolChange);
        add(account.free, pair.exchange, pair.reference, referenceChange);
        order.frozen = BigDecimal.ZERO;
        order.dealAmount = symbolAmount;
        order.dealValue = value;
        order.status = TradeState.FILLED;
        String feeCoin = order.sell() ? pair.reference : pair.symbol;
        account.flows.add(new Flow(order.orderType, Set.of(pair.exchange), Set.of(pair.symbol, pair.reference), Result.obj(
                "tradeAction", order.orderType,
                "tradeActionStr", TradeRoutes.typeName(order.orderType),
                "createTime", TradeRoutes.time(System.currentTimeMillis()),
                "exchange", pair.exchange,
                "symbol", pair.symbol,
                "reference", pair.reference,
                "changeSymbolPositionStr", TradeRoutes.signed(symbolChange),
                "changeReferencePositionStr", TradeRoutes.signed(referenceChange),
                "feeStr", TradeRoutes.plain(fee) + " " + feeCoin)));
        Router.log("practice order " + order.orderNo + " filled: " + TradeRoutes.plain(symbolAmount) + " " + pair.symbol
                + " at " + TradeRoutes.plain(price) + ", fee " + TradeRoutes.plain(fee) + " " + feeCoin);
        socket.orderChanged(order, TradeRoutes.item(order), SOCKET_CODE);
    }

    /** Fills the waiting limit orders the price has reached, at their limit. On the market's clock. */
    private void match() {
        try {
            synchronized (state) {
                for (TradeState.Order order : new ArrayList<>(orders)) {
                    if (order.status != TradeState.OPEN) {
                        continue;
                    }
                    BigDecimal price = market.price(order.pair);
                    if (order.sell() ? price.compareTo(order.price) >= 0 : price.compareTo(order.price) <= 0) {
                        fill(order, order.price);
                    }
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /** Cancels an open practice order (orderNo): what it held back is free again. */
    private Result cancel(Request request) {
        TradeState.Order order = order(request.text("orderNo"));
        if (order == null || !order.userId.equals(request.user.userId)) {
            return Result.fail(Result.BAD_REQUEST, "No such order");
        }
        if (order.status != TradeState.OPEN) {
            return Result.fail(Result.BAD_REQUEST, "The order has already "
                    + (order.status == TradeState.FILLED ? "filled" : "been cancelled"));
        }
        freeze(account(request.user), order.pair.exchange, order.frozenCoin(), order.frozen.negate());
        order.frozen = BigDecimal.ZERO;
        order.status = TradeState.CANCELLED;
        Router.log("practice order " + order.orderNo + " of user " + order.userId + " cancelled");
        socket.orderChanged(order, TradeRoutes.item(order), SOCKET_CODE);
        return Result.ok(order.orderNo);
    }

    private TradeState.Order order(String orderNo) {
        for (TradeState.Order order : orders) {
            if (order.orderNo.equals(orderNo)) {
                return order;
            }
        }
        return null;
    }

    /**
     * Open practice orders (or, for the history, the ended ones), newest first, filtered by
     * exchangeStr, srStr ("SYMBOL:REFERENCE") and orderTypeStr; page from 1.
     */
    private Result orderList(Request request, boolean open) {
        String exchange = request.text("exchangeStr");
        String pair = request.text("srStr");
        String type = request.text("orderTypeStr");
        List<Map<String, Object>> all = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            TradeState.Order order = orders.get(i);
            if (order.userId.equals(request.user.userId)
                    && (order.status == TradeState.OPEN) == open
                    && (exchange.isEmpty() || exchange.equals(order.pair.exchange))
                    && (pair.isEmpty() || pair.equals(order.pair.symbol + ":" + order.pair.reference))
                    && (type.isEmpty() || type.equals(String.valueOf(order.orderType)))) {
                all.add(TradeRoutes.item(order));
            }
        }
        return Result.ok(Result.obj("totalSize", all.size(), "list", TradeRoutes.page(request, all)));
    }

    /** The flow records, newest first, filtered by exchangeStr, symbolStr (a coin) and orderFlowTypeStr. */
    private Result flowList(Request request) {
        String exchange = request.text("exchangeStr");
        String coin = request.text("symbolStr");
        String type = request.text("orderFlowTypeStr");
        List<Flow> flows = account(request.user).flows;
        List<Map<String, Object>> all = new ArrayList<>();
        for (int i = flows.size() - 1; i >= 0; i--) {
            Flow flow = flows.get(i);
            if ((exchange.isEmpty() || flow.exchanges.contains(exchange))
                    && (coin.isEmpty() || flow.coins.contains(coin))
                    && (type.isEmpty() || type.equals(String.valueOf(flow.type)))) {
                all.add(flow.item);
            }
        }
        return Result.ok(Result.obj("totalSize", all.size(), "list", TradeRoutes.page(request, all)));
    }

    // ---- filter lists ---------------------------------------------------------------------------

    /** SymbolListBean: each traded pair once. */
    private List<Map<String, Object>> pairs() {
        Set<String> seen = new LinkedHashSet<>();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Market.Pair pair : market.pairs()) {
            if (seen.add(pair.symbol + "/" + pair.reference)) {
                list.add(Result.obj("symbol", pair.symbol, "reference", pair.reference));
            }
        }
        return list;
    }

    /** EntrustTypeBean: the order types (also the flow filter's types). */
    private static List<Map<String, Object>> orderTypes() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int type : new int[]{TradeState.LIMIT_BUY, TradeState.LIMIT_SELL, TradeState.MARKET_BUY, TradeState.MARKET_SELL}) {
            list.add(Result.obj("orderType", String.valueOf(type), "orderTypeStr", TradeRoutes.typeName(type)));
        }
        return list;
    }

    // ---- helpers --------------------------------------------------------------------------------

    private Market.Pair pair(Request request) {
        return market.pair(request.text("exchange"), request.text("symbol"), request.text("reference"));
    }

    private static Result unknownPair(Request request) {
        return Result.fail(Result.BAD_REQUEST, "Not traded here: " + request.text("exchange") + " "
                + request.text("symbol") + "/" + request.text("reference"));
    }
}
