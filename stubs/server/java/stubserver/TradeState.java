/*
 * Stand-in for the exchange server (stubs/server): the in-memory state of its trade side (part
 * 03 of the app): spot orders and the flow records of their fills, grid strategies, the fund
 * password, KYC data, payment methods and uploaded pictures, kept per user id (State's users).
 * Not the real server's code. The coins themselves stay in the user's spot account on each exchange
 * (State.User.balances), which holds what is free to use; what open orders and running grids hold
 * is kept here apart, per exchange.
 * Guarded, like State, by the lock on the State object.
 */
package stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class TradeState {

    /** Order types, as the app's order and flow lists tell them apart (item types). */
    static final int LIMIT_BUY = 10;
    static final int LIMIT_SELL = 20;
    static final int MARKET_BUY = 30;
    static final int MARKET_SELL = 40;

    /** Order statuses: 0 waits, 6 is being cancelled (the app's own mark); 1 and 2 have ended. */
    static final int OPEN = 0;
    static final int FILLED = 1;
    static final int CANCELLED = 2;

    /** A spot order. */
    static final class Order {
        final String orderNo;
        final String userId;
        final Market.Pair pair;
        final int orderType;
        /** The limit price; null for a market order. */
        final BigDecimal price;
        /** What was ordered: the symbol amount, or for a market buy the sum of reference to spend. */
        final BigDecimal amount;
        final long createdAt;
        /** What the order holds back from the balance until it fills or is cancelled. */
        BigDecimal frozen;
        BigDecimal dealAmount = BigDecimal.ZERO;
        /** The reference paid or received for dealAmount. */
        BigDecimal dealValue = BigDecimal.ZERO;
        int status = OPEN;

        Order(String orderNo, String userId, Market.Pair pair, int orderType, BigDecimal price,
              BigDecimal amount, BigDecimal frozen, long createdAt) {
            this.orderNo = orderNo;
            this.userId = userId;
            this.pair = pair;
            this.orderType = orderType;
            this.price = price;
            this.amount = amount;
            this.frozen = frozen;
            this.createdAt = createdAt;
        }

        boolean sell() {
            return orderType == LIMIT_SELL || orderType == MARKET_SELL;
        }

        /** The coin the order holds back: the reference for a buy, the symbol for a sell. */
        String frozenCoin() {
            return sell() ? pair.symbol : pair.reference;
        }
    }

    /** A change of the balances: the fill of an order, with its fee. */
    static final class Flow {
        final String userId;
        final int tradeAction;
        final Market.Pair pair;
        /** Signed changes of the symbol and reference balances (after the fee). */
        final BigDecimal symbolChange;
        final BigDecimal referenceChange;
        final BigDecimal fee;
        final String feeCoin;
        final long time;

        Flow(String userId, int tradeAction, Market.Pair pair, BigDecimal symbolChange,
             BigDecimal referenceChange, BigDecimal fee, String feeCoin, long time) {
            this.userId = userId;
            this.tradeAction = tradeAction;
            this.pair = pair;
            this.symbolChange = symbolChange;
            this.referenceChange = referenceChange;
            this.fee = fee;
            this.feeCoin = feeCoin;
            this.time = time;
        }
    }

    /** An order of a grid strategy, resting on one of its price levels. */
    static final class GridOrder {
        final int level;
        final boolean sell;
        final BigDecimal price;
        final BigDecimal amount;
        final long createdAt;
        int status = OPEN;
        long doneAt;
        /** For a filled sell: what it earned over the buy one level below, after fees. */
        BigDecimal income = BigDecimal.ZERO;

        GridOrder(int level, boolean sell, BigDecimal price, BigDecimal amount, long createdAt) {
            this.level = level;
            this.sell = sell;
            this.price = price;
            this.amount = amount;
            this.createdAt = createdAt;
        }
    }

    /** A grid strategy: buy and sell orders on num+1 levels from low to high. */
    static final class Grid {
        final String uuid;
        final String userId;
        final Market.Pair pair;
        final BigDecimal high;
        final BigDecimal low;
        final BigDecimal lowRisk;
        final int num;
        final BigDecimal execAmount;
        final BigDecimal totalCost;
        final long createdAt;
        /** What the strategy holds: reference not yet spent, and symbol bought. */
        BigDecimal cash;
        BigDecimal coins = BigDecimal.ZERO;
        BigDecimal fees = BigDecimal.ZERO;
        final List<GridOrder> orders = new ArrayList<>();
        boolean running = true;
        /** "Running", "Cancelled" or "Stopped (stop loss)". */
        String statusName = "Running";
        long endedAt;
        /** Highest value seen, and the deepest fall from it (a fraction, ≤ 0). */
        BigDecimal peak;
        double maxDrawdown;
        /** The value when the current day began (or when the strategy started that day). */
        BigDecimal dayStartValue;
        long dayStart;

        Grid(String uuid, String userId, Market.Pair pair, BigDecimal high, BigDecimal low,
             BigDecimal lowRisk, int num, BigDecimal execAmount, BigDecimal totalCost, long createdAt) {
            this.uuid = uuid;
            this.userId = userId;
            this.pair = pair;
            this.high = high;
            this.low = low;
            this.lowRisk = lowRisk;
            this.num = num;
            this.execAmount = execAmount;
            this.totalCost = totalCost;
            this.createdAt = createdAt;
            this.cash = totalCost;
            this.peak = totalCost;
            this.dayStartValue = totalCost;
            this.dayStart = createdAt;
        }
    }

    /** A picture sent to the stand-in (avatar, KYC document, payment QR code). */
    static final class Upload {
        final String userId;
        final String contentType;
        final byte[] bytes;

        Upload(String userId, String contentType, byte[] bytes) {
            this.userId = userId;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** A payment method: Alipay, WeChat Pay or a bank card. */
    static final class Payment {
        final String id;
        String name;
        String accountNo;
        /** Alipay and WeChat: the address of the QR-code picture. */
        String img;
        /** Bank card: the bank and the branch. */
        String bankName;
        String subName;

        Payment(String id) {
            this.id = id;
        }
    }

    /** What the trade side keeps of one user. */
    static final class Profile {
        /** Null until the user sets one. */
        String fundPassword;
        /** Tokens asset_password_certificate gave out; orders carry one. Cleared on a change. */
        final Set<String> assetTokens = new HashSet<>();
        /** exchange → coin → what open orders and running grids there hold back. */
        final Map<String, Map<String, BigDecimal>> frozen = new LinkedHashMap<>();
        /** KYC: the identity documents sent, by name (nricFrontUrl …). */
        final Map<String, String> identityDocuments = new LinkedHashMap<>();
        Map<String, Object> liveAddress;
        Map<String, Object> professional;
        /** The face-ID check handed out last: its ticket and which check (1 = identity, 2 = face). */
        String faceTicket;
        int faceLevel;
        boolean faceDone;
        /** "alipay", "wechat", "bank" → the bound method. */
        final Map<String, Payment> payments = new LinkedHashMap<>();
    }

    final Map<String, Profile> profiles = new HashMap<>();
    /** Every spot order, oldest first. */
    final List<Order> orders = new ArrayList<>();
    final List<Flow> flows = new ArrayList<>();
    final List<Grid> grids = new ArrayList<>();
    /** file name → picture, served under /files/. */
    final Map<String, Upload> uploads = new HashMap<>();
    private long nextOrderNo = 1;

    Profile profile(String userId) {
        return profiles.computeIfAbsent(userId, id -> new Profile());
    }

    String nextOrderNo() {
        return String.format("%d%05d", System.currentTimeMillis() / 1000, nextOrderNo++ % 100000);
    }

    Order order(String orderNo) {
        for (Order order : orders) {
            if (order.orderNo.equals(orderNo)) {
                return order;
            }
        }
        return null;
    }

    Grid grid(String uuid) {
        for (Grid grid : grids) {
            if (grid.uuid.equals(uuid)) {
                return grid;
            }
        }
        return null;
    }

    /** Moves an amount from the user's free balance on the exchange to what is held back (negative: back again). */
    void freeze(State.User user, String exchange, String coin, BigDecimal amount) {
        user.balances(exchange).merge(coin, amount.negate(), BigDecimal::add);
        held(user.userId, exchange).merge(coin, amount, BigDecimal::add);
    }

    /** What the user's open orders and running grids on the exchange hold back, coin → amount. */
    Map<String, BigDecimal> held(String userId, String exchange) {
        return profile(userId).frozen.computeIfAbsent(exchange, e -> new LinkedHashMap<>());
    }

    /** The user's spot accounts on every exchange added up, with what orders and grids hold, coin → amount. */
    Map<String, BigDecimal> spotHoldings(State.User user) {
        Map<String, BigDecimal> all = new LinkedHashMap<>();
        for (String exchange : Market.EXCHANGES) {
            user.balances(exchange).forEach((coin, amount) -> all.merge(coin, amount, BigDecimal::add));
            held(user.userId, exchange).forEach((coin, amount) -> all.merge(coin, amount, BigDecimal::add));
        }
        return all;
    }
}
