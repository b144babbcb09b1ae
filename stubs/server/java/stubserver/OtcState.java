/*
 * Stand-in for the exchange server (stubs/server): the in-memory state of the OTC market (part
 * 07 of the app): the merchants' ads, the orders placed on them with their complaints and
 * appeals, the merchants' deposits, and what ads and orders hold back of each user's fiat (OTC)
 * account. Not the real server's code.
 *
 * The free coins of the fiat account stay in State.User.legal; what a sell ad offers and what an
 * order in progress is selling is moved out of it into frozen here, and leaves frozen when the
 * order is released (to the buyer's State.User.legal) or goes back to legal when the ad is
 * closed or the order cancelled. The merchant status itself is State.User.merchantStatus (read
 * by /api/user/info). Held by OtcRoutes; guarded, like State, by the lock on the State object.
 */
package stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OtcState {

    /** Ad statuses, as MineAdAdpter's item types tell them apart. */
    static final int AD_OFFLINE = 0;
    static final int AD_ONLINE = 1;
    static final int AD_CLOSED = 3;

    /** Order statuses: 0 waits for the payment, 5 is paid; 1 and 2 have ended (the list tabs "1" and "2"). */
    static final int UNPAID = 0;
    static final int PAID = 5;
    static final int DONE = 1;
    static final int CANCELLED = 2;

    /** Order processes beyond the status: the seller's complaint, then the buyer's appeal. */
    static final int COMPLAINT = 6;
    static final int APPEAL = 7;

    /** Merchant statuses (State.User.merchantStatus): 0 none, 2 under review, 1 a merchant. */
    static final int NOT_MERCHANT = 0;
    static final int MERCHANT = 1;
    static final int IN_REVIEW = 2;

    /** An ad: the advertiser buys (BUY) or sells (SELL) the symbol for CNY. */
    static final class Ad {
        final String orderNo;
        final String userId;
        final String action;
        final String symbol;
        final String reference;
        final BigDecimal totalAmount;
        final long createdAt;
        BigDecimal price;
        BigDecimal minLimit;
        BigDecimal maxLimit;
        /** What is still on offer; for a sell ad it is held back from the fiat account. */
        BigDecimal remaining;
        boolean alipay;
        boolean wechat;
        boolean bank;
        int status = AD_ONLINE;
        /** When it last went online (or was published). */
        long upTime;

        Ad(String orderNo, String userId, String action, String symbol, String reference,
           BigDecimal totalAmount, long createdAt) {
            this.orderNo = orderNo;
            this.userId = userId;
            this.action = action;
            this.symbol = symbol;
            this.reference = reference;
            this.totalAmount = totalAmount;
            this.remaining = totalAmount;
            this.createdAt = createdAt;
            this.upTime = createdAt;
        }

        boolean sell() {
            return "SELL".equals(action);
        }

        /** Whether the ad takes a payment method ("alipay", "wechat", "bank"). */
        boolean takes(String kind) {
            return "alipay".equals(kind) ? alipay : "wechat".equals(kind) ? wechat : "bank".equals(kind) && bank;
        }
    }

    /** A complaint (the seller's) or an appeal (the buyer's) on an order. */
    static final class Complaint {
        final String userId;
        final String title;
        final String reason;
        final String instructions;
        final String img1;
        final String img2;
        final String img3;
        final String contactWay;
        final long time;

        Complaint(String userId, String title, String reason, String instructions, String img1,
                  String img2, String img3, String contactWay, long time) {
            this.userId = userId;
            this.title = title;
            this.reason = reason;
            this.instructions = instructions;
            this.img1 = img1;
            this.img2 = img2;
            this.img3 = img3;
            this.contactWay = contactWay;
            this.time = time;
        }
    }

    /** An order on an ad: the buyer pays the seller CNY outside, the seller releases the coin. */
    static final class Order {
        final String orderNo;
        final Ad ad;
        final String buyerId;
        final String sellerId;
        final BigDecimal price;
        final BigDecimal amount;
        final BigDecimal totalPrice;
        final long createdAt;
        int status = UNPAID;
        int process = UNPAID;
        /** The way the buyer says he paid by (confirm_transfer). */
        String payWay;
        long paidAt;
        long complainedAt;
        long endedAt;
        /** Why it ended, when not by the parties' own calls ("payment time ran out" …). */
        String endNote;
        Complaint complaint;
        Complaint appeal;

        Order(String orderNo, Ad ad, String buyerId, String sellerId, BigDecimal price,
              BigDecimal amount, BigDecimal totalPrice, long createdAt) {
            this.orderNo = orderNo;
            this.ad = ad;
            this.buyerId = buyerId;
            this.sellerId = sellerId;
            this.price = price;
            this.amount = amount;
            this.totalPrice = totalPrice;
            this.createdAt = createdAt;
        }

        boolean inProgress() {
            return status == UNPAID || status == PAID;
        }

        /** The user's side of the order: "BUY", "SELL", or null when not a party. */
        String side(String userId) {
            return buyerId.equals(userId) ? "BUY" : sellerId.equals(userId) ? "SELL" : null;
        }
    }

    /** A merchant application: the deposit taken and when the review began and ended. */
    static final class Merchant {
        final BigDecimal deposit;
        final String depositCoin;
        final long appliedAt;
        long approvedAt;

        Merchant(BigDecimal deposit, String depositCoin, long appliedAt) {
            this.deposit = deposit;
            this.depositCoin = depositCoin;
            this.appliedAt = appliedAt;
        }
    }

    /** Every ad and order, oldest first. */
    final List<Ad> ads = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    /** userId → the merchant application. */
    final Map<String, Merchant> merchants = new HashMap<>();
    /** userId → coin → what sell ads and orders being sold hold back of the fiat account. */
    private final Map<String, Map<String, BigDecimal>> frozen = new HashMap<>();
    private long nextNo = 1;

    String nextNo() {
        return String.format("%d%05d", System.currentTimeMillis() / 1000, nextNo++ % 100000);
    }

    Ad ad(String orderNo) {
        for (Ad ad : ads) {
            if (ad.orderNo.equals(orderNo)) {
                return ad;
            }
        }
        return null;
    }

    Order order(String orderNo) {
        for (Order order : orders) {
            if (order.orderNo.equals(orderNo)) {
                return order;
            }
        }
        return null;
    }

    BigDecimal frozen(String userId, String coin) {
        Map<String, BigDecimal> coins = frozen.get(userId);
        BigDecimal amount = coins == null ? null : coins.get(coin);
        return amount == null ? BigDecimal.ZERO : amount;
    }

    /** The coins the user has held back, coin → amount. */
    Map<String, BigDecimal> frozen(String userId) {
        Map<String, BigDecimal> coins = frozen.get(userId);
        return coins == null ? new LinkedHashMap<>() : new LinkedHashMap<>(coins);
    }

    /** Moves an amount from the user's free fiat account to what is held back (negative: back again). */
    void freeze(State.User user, String coin, BigDecimal amount) {
        user.legal.merge(coin, amount.negate(), BigDecimal::add);
        frozen.computeIfAbsent(user.userId, id -> new LinkedHashMap<>()).merge(coin, amount, BigDecimal::add);
    }

    /** Takes an amount out of what the user holds back (it leaves the account: a release). */
    void spend(String userId, String coin, BigDecimal amount) {
        frozen.computeIfAbsent(userId, id -> new LinkedHashMap<>()).merge(coin, amount.negate(), BigDecimal::add);
    }
}
