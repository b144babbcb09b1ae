/*
 * Stand-in for the exchange server (stubs/server): the spot-trading endpoints (the
 * pair list, a pair's quote, balances of a pair, the fund-password check, limit and market orders,
 * open and past orders, cancelling, the flow records and the filter lists). Not the real server's
 * code; the field names are those the app's beans read (TradeListBean, DealSellData,
 * DealAppointTradeBean, CurrentEntrustBean, HistroyEntrustBean, EntrustTypeBean, SymbolListBean,
 * WaterRecordBean). Orders are matched against the stand-in's market: a limit order that crosses
 * the price fills at once at the price, the rest wait and fill at their limit when the price
 * reaches it; market orders fill at once. Fills move the balances of the spot account on the
 * pair's exchange, less a fee, and are written as flow records; every change of an order goes to
 * the user's order socket.
 */
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class TradeRoutes {

    /** The fee of a fill: 0.2 % of what the user receives. */
    static final BigDecimal FEE_RATE = new BigDecimal("0.002");

    /** A wrong fund password; the app shows data, which holds the text. */
    static final int WRONG_FUND_PASSWORD = 900001;
    /** The order carries no valid fund-password token: the app asks for the password again. */
    static final int FUND_PASSWORD_NEEDED = 207005;
    /** The stand-in's own code: not enough free balance (the app shows the message). */
    static final int INSUFFICIENT_BALANCE = 207001;

    private final State state;
    private final TradeState trade;
    private final Market market;
    private final OrderSocket socket;

    TradeRoutes(State state, TradeState trade, Market market, OrderSocket socket) {
        this.state = state;
        this.trade = trade;
        this.market = market;
        this.socket = socket;
    }

    void install(Router router) {
        String base = "/api/asset/trade/";
        router.open(base + "trade_esr/list", request -> Result.ok(pairList()));
        router.open("/api/trade/data/quote/pair", this::quotePair);
        router.authed(base + "sr_position", this::position);
        router.authed(base + "asset_password_certificate", this::certificate);
        router.authed(base + "limit_price_order/entrust", request -> entrust(request, false));
        router.authed(base + "market_price_order/entrust", request -> entrust(request, true));
        router.authed(base + "current_entrust_order/list", request -> orderList(request, true));
        router.authed(base + "history_entrust_order/list", request -> orderList(request, false));
        router.authed(base + "entrust_order/cancel", this::cancel);
        router.authed(base + "asset_order_flow/list", this::flowList);
        router.open(base + "trade_exchange/list", request -> Result.ok(exchanges()));
        router.open(base + "trade_pair/list", request -> Result.ok(pairs()));
        router.open(base + "entrust_order_type/list", request -> Result.ok(orderTypes()));
        router.open(base + "trade_order_type/list", request -> Result.ok(orderTypes()));
        // The flow filter offers the coins of this list (WaterFiltrateSelectPresenter).
        router.open("/api/asset/mock_trade/support_symbol/list", request -> Result.ok(coins()));
    }

    // ---- market -------------------------------------------------------------------------------

    /** Per exchange, its pairs grouped by reference (the "market"), with the day's change. */
    List<Map<String, Object>> pairList() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String exchange : exchanges()) {
            Map<String, List<Map<String, Object>>> markets = new LinkedHashMap<>();
            for (Market.Pair pair : market.pairs()) {
                if (pair.exchange.equals(exchange)) {
                    markets.computeIfAbsent(pair.reference, k -> new ArrayList<>()).add(Result.obj(
                            "increase", market.increase(pair),
                            "reference", pair.reference,
                            "symbol", pair.symbol));
                }
            }
            List<Map<String, Object>> pairs = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> e : markets.entrySet()) {
                pairs.add(Result.obj("market", e.getKey(), "srList", e.getValue()));
            }
            list.add(Result.obj("exchange", exchange, "limitStatus", 1, "marketStatus", 1, "pairs", pairs));
        }
        return list;
    }

    private Result quotePair(Request request) {
        Market.Pair pair = pair(request);
        if (pair == null) {
            return unknownPair(request);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        Map<String, Object> ticker = market.ticker(pair);
        data.put("exchangeCode", pair.exchange);
        data.put("symbolCode", pair.symbol);
        data.put("reference", pair.reference);
        for (String key : new String[]{"lastPrice", "increase", "open", "high", "low", "close", "change", "volume", "time"}) {
            data.put(key, ticker.get(key));
        }
        String[] currencies = {"Cny", "Usd", "Jpy", "Krw", "Sgd"};
        BigDecimal referenceInUsdt = market.usdtPrice(pair.exchange, pair.reference);
        for (int i = 0; i < currencies.length; i++) {
            data.put("referenceTo" + currencies[i] + "Rate", referenceInUsdt.multiply(new BigDecimal(Market.USDT_RATES[i]))
                    .setScale(6, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
        }
        List<List<Map<String, Object>>> depth = market.depth(pair);
        data.put("buyDepth", depth.get(0));
        data.put("sellDepth", depth.get(1));
        data.put("transactions", market.recentTrades(pair));
        return Result.ok(data);
    }

    /** What the user can use of the pair's two coins. */
    private Result position(Request request) {
        Market.Pair pair = pair(request);
        if (pair == null) {
            return unknownPair(request);
        }
        return Result.ok(Result.obj(
                "symbolPosition", plain(balance(request.user, pair.exchange, pair.symbol)),
                "referencePosition", plain(balance(request.user, pair.exchange, pair.reference))));
    }

    // ---- fund password and orders --------------------------------------------------------------

    /** Checks the fund password; the right one earns a token that orders then carry. */
    private Result certificate(Request request) {
        TradeState.Profile profile = trade.profile(request.user.userId);
        if (profile.fundPassword == null) {
            String text = "Please set a fund password first";
            return Result.fail(WRONG_FUND_PASSWORD, text, text);
        }
        if (!profile.fundPassword.equals(request.text("assetPassword"))) {
            String text = "Wrong fund password";
            Router.log("wrong fund password of user " + request.user.userId);
            return Result.fail(WRONG_FUND_PASSWORD, text, text);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        profile.assetTokens.add(token);
        return Result.ok(token);
    }

    /**
     * A limit order (exchange, symbol, reference, action 1 buy / 2 sell, limitPrice, amount) or
     * a market order (buyAmount: the sum of reference to spend; sellAmount: the symbol to sell),
     * with the fund-password token in authorize.
     */
    private Result entrust(Request request, boolean atMarket) {
        State.User user = request.user;
        if (!trade.profile(user.userId).assetTokens.contains(request.text("authorize"))) {
            return Result.fail(FUND_PASSWORD_NEEDED, "Please enter your fund password");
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
        String amountName = !atMarket ? "amount" : sell ? "sellAmount" : "buyAmount";
        BigDecimal amount = number(request.text(amountName));
        if (amount == null || amount.signum() <= 0) {
            return Result.fail(Result.BAD_REQUEST, "Please enter the amount");
        }
        BigDecimal price = market.price(pair);
        State.TradePair config = Market.config(state, pair.symbol, pair.reference);
        BigDecimal minAmount = config == null ? BigDecimal.ZERO : new BigDecimal(config.minAmount);
        BigDecimal minTurnover = config == null ? BigDecimal.ZERO : new BigDecimal(config.minTurnover);
        TradeState.Order order;
        if (!atMarket) {
            BigDecimal limit = number(request.text("limitPrice"));
            if (limit == null || limit.signum() <= 0) {
                return Result.fail(Result.BAD_REQUEST, "Please enter the price");
            }
            if (amount.stripTrailingZeros().scale() > pair.amountScale || limit.stripTrailingZeros().scale() > pair.priceScale) {
                return Result.fail(Result.BAD_REQUEST, "Too many decimals: a price takes " + pair.priceScale
                        + ", an amount " + pair.amountScale);
            }
            if (amount.compareTo(minAmount) < 0 || amount.multiply(limit).compareTo(minTurnover) < 0) {
                return Result.fail(Result.BAD_REQUEST, "The order is below the minimum of " + plain(minAmount) + " "
                        + pair.symbol + " or " + plain(minTurnover) + " " + pair.reference);
            }
            BigDecimal hold = sell ? amount : amount.multiply(limit);
            String coin = sell ? pair.symbol : pair.reference;
            if (balance(user, pair.exchange, coin).compareTo(hold) < 0) {
                return insufficient(coin);
            }
            order = new TradeState.Order(trade.nextOrderNo(), user.userId, pair,
                    sell ? TradeState.LIMIT_SELL : TradeState.LIMIT_BUY, limit, amount, hold, System.currentTimeMillis());
            trade.freeze(user, pair.exchange, coin, hold);
            trade.orders.add(order);
            Router.log("user " + user.userId + " " + typeName(order.orderType) + " " + plain(amount) + " "
                    + pair.symbol + " at " + plain(limit) + " " + pair.reference + " on " + pair.exchange
                    + " (market " + plain(price) + "): order " + order.orderNo);
            if (sell ? limit.compareTo(price) <= 0 : limit.compareTo(price) >= 0) {
                fill(order, price);
            } else {
                socket.orderChanged(order, item(order));
            }
        } else {
            String coin = sell ? pair.symbol : pair.reference;
            BigDecimal turnover = sell ? amount.multiply(price) : amount;
            BigDecimal bought = sell ? amount : amount.divide(price, pair.amountScale, RoundingMode.DOWN);
            if (amount.stripTrailingZeros().scale() > (sell ? pair.amountScale : 8)) {
                return Result.fail(Result.BAD_REQUEST, "Too many decimals in the amount");
            }
            if (bought.signum() <= 0 || bought.compareTo(minAmount) < 0 || turnover.compareTo(minTurnover) < 0) {
                return Result.fail(Result.BAD_REQUEST, "The order is below the minimum of " + plain(minAmount) + " "
                        + pair.symbol + " or " + plain(minTurnover) + " " + pair.reference);
            }
            if (balance(user, pair.exchange, coin).compareTo(amount) < 0) {
                return insufficient(coin);
            }
            order = new TradeState.Order(trade.nextOrderNo(), user.userId, pair,
                    sell ? TradeState.MARKET_SELL : TradeState.MARKET_BUY, null, amount, amount, System.currentTimeMillis());
            trade.freeze(user, pair.exchange, coin, amount);
            trade.orders.add(order);
            Router.log("user " + user.userId + " " + typeName(order.orderType) + " " + plain(amount) + " "
                    + coin + " on " + pair.exchange + " " + pair.symbol + "/" + pair.reference + ": order " + order.orderNo);
            fill(order, price);
        }
        return Result.ok(order.orderNo);
    }

    /**
     * Fills the whole order at the price: the held-back coin pays, the rest of it comes back,
     * the other coin arrives less the fee; a flow record and the socket tell of it.
     */
    void fill(TradeState.Order order, BigDecimal price) {
        State.User user = userById(order.userId);
        Market.Pair pair = order.pair;
        Map<String, BigDecimal> balances = user.balances(pair.exchange);
        BigDecimal symbolAmount = order.orderType == TradeState.MARKET_BUY
                ? order.amount.divide(price, pair.amountScale, RoundingMode.DOWN) : order.amount;
        BigDecimal value = symbolAmount.multiply(price);
        BigDecimal fee;
        BigDecimal symbolChange;
        BigDecimal referenceChange;
        if (order.sell()) {
            fee = value.multiply(FEE_RATE).setScale(8, RoundingMode.UP);
            symbolChange = symbolAmount.negate();
            referenceChange = value.subtract(fee);
            trade.freeze(user, pair.exchange, pair.symbol, symbolAmount.negate());
            balances.merge(pair.symbol, symbolAmount.negate(), BigDecimal::add);
            balances.merge(pair.reference, referenceChange, BigDecimal::add);
        } else {
            fee = symbolAmount.multiply(FEE_RATE).setScale(8, RoundingMode.UP);
            symbolChange = symbolAmount.subtract(fee);
            referenceChange = value.negate();
            trade.freeze(user, pair.exchange, pair.reference, order.frozen.negate());
            balances.merge(pair.reference, referenceChange, BigDecimal::add);
            balances.merge(pair.symbol, symbolChange, BigDecimal::add);
        }
        order.frozen = BigDecimal.ZERO;
        order.dealAmount = symbolAmount;
        order.dealValue = value;
        order.status = TradeState.FILLED;
        trade.flows.add(new TradeState.Flow(order.userId, order.orderType, pair, symbolChange, referenceChange,
                fee, order.sell() ? pair.reference : pair.symbol, System.currentTimeMillis()));
        market.recordFill(pair, order.sell(), price, symbolAmount);
        Router.log("order " + order.orderNo + " filled: " + plain(symbolAmount) + " " + pair.symbol + " at "
                + plain(price) + ", fee " + plain(fee) + " " + (order.sell() ? pair.reference : pair.symbol));
        socket.orderChanged(order, item(order));
    }

    /** Fills the waiting limit orders the price has reached, at their limit. Under the state lock. */
    void match() {
        for (TradeState.Order order : new ArrayList<>(trade.orders)) {
            if (order.status != TradeState.OPEN || order.price == null) {
                continue;
            }
            BigDecimal price = market.price(order.pair);
            if (order.sell() ? price.compareTo(order.price) >= 0 : price.compareTo(order.price) <= 0) {
                fill(order, order.price);
            }
        }
    }

    private Result cancel(Request request) {
        TradeState.Order order = trade.order(request.text("orderNo"));
        if (order == null || !order.userId.equals(request.user.userId)) {
            return Result.fail(Result.BAD_REQUEST, "No such order");
        }
        if (order.status != TradeState.OPEN) {
            return Result.fail(Result.BAD_REQUEST, "The order has already " + (order.status == TradeState.FILLED ? "filled" : "been cancelled"));
        }
        trade.freeze(request.user, order.pair.exchange, order.frozenCoin(), order.frozen.negate());
        order.frozen = BigDecimal.ZERO;
        order.status = TradeState.CANCELLED;
        Router.log("order " + order.orderNo + " of user " + order.userId + " cancelled");
        socket.orderChanged(order, item(order));
        return Result.ok(order.orderNo);
    }

    /**
     * Open orders (or, for the history, the ended ones), newest first, filtered by exchangeStr,
     * srStr ("SYMBOL:REFERENCE") and orderTypeStr (an order type); page from 1.
     */
    private Result orderList(Request request, boolean open) {
        String exchange = request.text("exchangeStr");
        String pair = request.text("srStr");
        String type = request.text("orderTypeStr");
        List<Map<String, Object>> all = new ArrayList<>();
        for (int i = trade.orders.size() - 1; i >= 0; i--) {
            TradeState.Order order = trade.orders.get(i);
            if (order.userId.equals(request.user.userId)
                    && (order.status == TradeState.OPEN) == open
                    && (exchange.isEmpty() || exchange.equals(order.pair.exchange))
                    && (pair.isEmpty() || pair.equals(order.pair.symbol + ":" + order.pair.reference))
                    && (type.isEmpty() || type.equals(String.valueOf(order.orderType)))) {
                all.add(item(order));
            }
        }
        return Result.ok(Result.obj("totalSize", all.size(), "list", page(request, all)));
    }

    /** An order as the app's order beans (and WsCurrentEntrust) read it. */
    static Map<String, Object> item(TradeState.Order order) {
        Market.Pair pair = order.pair;
        boolean atMarket = order.price == null;
        return Result.obj(
                "orderNo", order.orderNo,
                "orderType", order.orderType,
                "orderTypeStr", typeName(order.orderType),
                "status", order.status,
                "tradeStatusStr", order.status == TradeState.OPEN ? "Open"
                        : order.status == TradeState.FILLED ? "Filled" : "Cancelled",
                "createTime", time(order.createdAt),
                "exchange", pair.exchange,
                "symbol", pair.symbol,
                "reference", pair.reference,
                "entrustAmount", plain(order.amount),
                "entrustPrice", atMarket ? "Market" : plain(order.price),
                "dealAmount", plain(order.dealAmount),
                "dealPrice", plain(order.dealValue.setScale(8, RoundingMode.HALF_UP)),
                "averageDealPrice", order.dealAmount.signum() == 0 ? "0"
                        : plain(order.dealValue.divide(order.dealAmount, pair.priceScale, RoundingMode.HALF_UP)));
    }

    // ---- flow records -------------------------------------------------------------------------

    /** The fills, newest first, filtered by exchangeStr, symbolStr (a coin) and orderFlowTypeStr. */
    private Result flowList(Request request) {
        String exchange = request.text("exchangeStr");
        String coin = request.text("symbolStr");
        String type = request.text("orderFlowTypeStr");
        List<Map<String, Object>> all = new ArrayList<>();
        for (int i = trade.flows.size() - 1; i >= 0; i--) {
            TradeState.Flow flow = trade.flows.get(i);
            if (flow.userId.equals(request.user.userId)
                    && (exchange.isEmpty() || exchange.equals(flow.pair.exchange))
                    && (coin.isEmpty() || coin.equals(flow.pair.symbol) || coin.equals(flow.pair.reference))
                    && (type.isEmpty() || type.equals(String.valueOf(flow.tradeAction)))) {
                all.add(Result.obj(
                        "tradeAction", flow.tradeAction,
                        "tradeActionStr", typeName(flow.tradeAction),
                        "createTime", time(flow.time),
                        "exchange", flow.pair.exchange,
                        "symbol", flow.pair.symbol,
                        "reference", flow.pair.reference,
                        "changeSymbolPositionStr", signed(flow.symbolChange),
                        "changeReferencePositionStr", signed(flow.referenceChange),
                        "feeStr", plain(flow.fee) + " " + flow.feeCoin));
            }
        }
        return Result.ok(Result.obj("totalSize", all.size(), "list", page(request, all)));
    }

    // ---- filter lists -------------------------------------------------------------------------

    List<String> exchanges() {
        Set<String> names = new LinkedHashSet<>();
        for (Market.Pair pair : market.pairs()) {
            names.add(pair.exchange);
        }
        return new ArrayList<>(names);
    }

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

    private List<String> coins() {
        Set<String> coins = new LinkedHashSet<>();
        for (Market.Pair pair : market.pairs()) {
            coins.add(pair.symbol);
            coins.add(pair.reference);
        }
        return new ArrayList<>(coins);
    }

    private static List<Map<String, Object>> orderTypes() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int type : new int[]{TradeState.LIMIT_BUY, TradeState.LIMIT_SELL, TradeState.MARKET_BUY, TradeState.MARKET_SELL}) {
            list.add(Result.obj("orderType", String.valueOf(type), "orderTypeStr", typeName(type)));
        }
        return list;
    }

    static String typeName(int orderType) {
        switch (orderType) {
            case TradeState.LIMIT_BUY:
                return "Limit Buy";
            case TradeState.LIMIT_SELL:
                return "Limit Sell";
            case TradeState.MARKET_BUY:
                return "Market Buy";
            default:
                return "Market Sell";
        }
    }

    // ---- helpers ------------------------------------------------------------------------------

    private Market.Pair pair(Request request) {
        return market.pair(request.text("exchange"), request.text("symbol"), request.text("reference"));
    }

    private static Result unknownPair(Request request) {
        return Result.fail(Result.BAD_REQUEST, "Not traded here: " + request.text("exchange") + " "
                + request.text("symbol") + "/" + request.text("reference"));
    }

    private static Result insufficient(String coin) {
        return Result.fail(INSUFFICIENT_BALANCE, "Not enough " + coin + " available");
    }

    /** The user's free balance of a coin on the exchange. */
    static BigDecimal balance(State.User user, String exchange, String coin) {
        BigDecimal amount = user.balances(exchange).get(coin);
        return amount == null ? BigDecimal.ZERO : amount;
    }

    State.User userById(String userId) {
        for (State.User user : state.usersByPhone.values()) {
            if (user.userId.equals(userId)) {
                return user;
            }
        }
        throw new IllegalStateException("no user " + userId);
    }

    /** One page of a list: page (from 1) and size (10 when absent) of the request. */
    static <T> List<T> page(Request request, List<T> all) {
        int size = Math.max(1, request.intParam("size", 10));
        int from = (Math.max(1, request.intParam("page", 1)) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** A number the app sent, or null when it is not one. */
    static BigDecimal number(String text) {
        try {
            return text.isEmpty() ? null : new BigDecimal(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String plain(BigDecimal value) {
        return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
    }

    static String signed(BigDecimal value) {
        return (value.signum() > 0 ? "+" : "") + plain(value);
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
