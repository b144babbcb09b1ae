/*
 * Stand-in for the exchange server (stubs/server): the OTC market and its order and
 * complaint screens — ads (/api/advertisement/*), the orders placed on them
 * (/api/legal_order/*), complaints and appeals (/api/complaint/*), the merchant application
 * (/api/merchants_apply_data/merchants_conf, /api/legal_account/merchant_deposit_order/create)
 * and the fiat (OTC) account (/api/legal_account/*). Not the real server's code; the field names
 * are those the app's beans read (OutExchangeAdBean, OutExchangeAdDetailBean, SendAdConfigBean,
 * MineAdBean, OutExchangeScreenBean, OutExchangeOrderListBean, OutExchangeOrderBuyDetailBean,
 * ApplyBusinessConfigBean, MineLegalBean). The transfers in and out of the fiat account are
 * TransferRoutes'.
 *
 * A merchant (State.User.merchantStatus 1: the deposit was paid from the fiat account and the
 * stand-in's reviewer passed it a few seconds later) publishes ads in CNY: a sell ad holds its
 * amount back from his fiat account (fund password needed), a buy ad holds nothing. The ad list
 * is asked for by the side of the one who orders: action BUY lists the online sell ads (cheapest
 * first), SELL the online buy ads (dearest first). An order (code 808007 when the one ordering
 * has no payment method, or the seller none that the ad takes) takes its amount off the ad; its
 * total must lie within the ad's limits. Selling into a buy ad holds the seller's coin back
 * (fund password needed). The buyer pays outside and says so (confirm_transfer: status and
 * process 5), the seller confirms the money arrived (confirm_arrival), which moves the coin from
 * what the seller holds back to the buyer's fiat account (status 1). The buyer may cancel an
 * unpaid order (status 2): its amount goes back to the ad. Unpaid orders are cancelled when the
 * payment time runs out, paid ones released when the release time does (as the app's countdowns
 * say). On a paid order the seller may complain (process 6), then the buyer appeal (process 7).
 */
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class OtcRoutes {

    /** The one ordering has no payment method (or the seller none the ad takes): the app offers the settings. */
    static final int NO_PAYMENT_METHOD = 808007;
    /** Only merchants publish ads: the app offers the merchant application. */
    static final int NOT_A_MERCHANT = 10105;
    /** The fiat account doesn't hold enough: the app offers a transfer. */
    static final int LEGAL_BALANCE_LOW = 10904;

    /** The merchant deposit. */
    static final BigDecimal DEPOSIT = new BigDecimal("200");
    static final String DEPOSIT_COIN = "USDT";
    /** The ads' currency, the smallest order limit in it, and its price step. */
    static final String REFERENCE = "CNY";
    static final BigDecimal MIN_LIMIT = new BigDecimal("100");
    static final String PRICE_UNIT = "0.01";

    /** How long the buyer has to pay, the seller to release, the buyer to appeal a complaint. */
    static volatile long payMillis = 15 * 60_000L;
    static volatile long releaseMillis = 30 * 60_000L;
    static volatile long appealMillis = 30 * 60_000L;
    /** How long the stand-in's reviewer takes to pass a merchant application. */
    static volatile long reviewMillis = 3000;

    private static final String[] KINDS = {"bank", "alipay", "wechat"};
    private static final List<String> COMPLAINT_REASONS = List.of(
            "The buyer did not pay as agreed",
            "The buyer marked the order paid but no money arrived",
            "The amount received is not the order total",
            "The payment came from an account in another name",
            "Other");
    private static final List<String> APPEAL_REASONS = List.of(
            "I have paid but the coins were not released",
            "The seller does not answer",
            "The seller asks for more than the order total",
            "Other");

    private final State state;
    private final TradeState trade;
    private final Market market;
    private final ProfileRoutes profiles;
    private final ScheduledExecutorService timer;
    private final OtcState otc = new OtcState();

    OtcRoutes(State state, TradeState trade, Market market, ProfileRoutes profiles, ScheduledExecutorService timer) {
        this.state = state;
        this.trade = trade;
        this.market = market;
        this.profiles = profiles;
        this.timer = timer;
    }

    void install(Router router) {
        String ad = "/api/advertisement/";
        router.open(ad + "screening/list", request -> Result.ok(screening()));
        router.open(ad + "list", this::adList);
        router.authed(ad + "buy_sell_data", this::adInfo);
        router.authed(ad + "conf", this::conf);
        router.authed(ad + "publish", this::publish);
        router.authed(ad + "edit", this::edit);
        router.authed(ad + "mine_list", this::mineList);
        router.authed(ad + "offline", request -> switchAd(request, OtcState.AD_ONLINE, OtcState.AD_OFFLINE));
        router.authed(ad + "online", request -> switchAd(request, OtcState.AD_OFFLINE, OtcState.AD_ONLINE));
        router.authed(ad + "cancel", this::closeAd);
        String order = "/api/legal_order/";
        router.authed(order + "create", this::createOrder);
        router.authed(order + "list", this::orderList);
        router.authed(order + "info", this::orderInfo);
        router.authed(order + "confirm_transfer", this::confirmTransfer);
        router.authed(order + "confirm_arrival", this::confirmArrival);
        router.authed(order + "cancel", this::cancelOrder);
        String complaint = "/api/complaint/";
        router.open(complaint + "reason/list", request -> Result.ok(new ArrayList<>(
                request.intParam("type", 0) == 0 ? COMPLAINT_REASONS : APPEAL_REASONS)));
        router.authed(complaint + "upload_image", this::uploadImage);
        router.authed(complaint + "submit", this::submitComplaint);
        router.open("/api/merchants_apply_data/merchants_conf", this::merchantConf);
        router.authed("/api/legal_account/merchant_deposit_order/create", this::applyMerchant);
        router.open("/api/legal_account/support_symbol/list", request -> Result.ok(new ArrayList<>(WalletState.LEGAL_COINS)));
        router.authed("/api/legal_account/list", this::account);
        timer.scheduleAtFixedRate(this::expire, 1, 1, TimeUnit.SECONDS);
    }

    // ---- ads ------------------------------------------------------------------------------------

    /** OutExchangeScreenBean: the coins, the currency, the payment methods and a few order totals to filter by. */
    private static Map<String, Object> screening() {
        List<Map<String, Object>> payWays = new ArrayList<>();
        payWays.add(Result.obj("payCode", "alipay", "payName", label("alipay"), "selectFlag", false));
        payWays.add(Result.obj("payCode", "wechat", "payName", label("wechat"), "selectFlag", false));
        payWays.add(Result.obj("payCode", "bank", "payName", label("bank"), "selectFlag", false));
        List<Map<String, Object>> amounts = new ArrayList<>();
        for (String amount : new String[]{"500", "1000", "5000", "10000", "50000"}) {
            amounts.add(Result.obj("name", amount + " " + REFERENCE, "amount", amount, "selectFlag", false));
        }
        return Result.obj(
                "symbolList", new ArrayList<>(WalletState.LEGAL_COINS),
                "legalList", List.of(Result.obj("code", REFERENCE, "name", REFERENCE, "selectFlag", true)),
                "payWayList", payWays,
                "payAmountList", amounts);
    }

    /**
     * The online ads the one who orders can take: action BUY lists sell ads, SELL buy ads; of the
     * symbol and reference when given; taking one of the payment methods flagged 1 when any is;
     * whose limits hold totalAmount when given.
     */
    private Result adList(Request request) {
        String side = request.text("action").toUpperCase(Locale.ROOT);
        if (!"BUY".equals(side) && !"SELL".equals(side)) {
            return Result.fail(Result.BAD_REQUEST, "Unknown action: " + request.text("action"));
        }
        String wanted = "BUY".equals(side) ? "SELL" : "BUY";
        String symbol = request.text("symbol").toUpperCase(Locale.ROOT);
        String reference = request.text("reference").toUpperCase(Locale.ROOT);
        List<String> ways = new ArrayList<>();
        for (String kind : KINDS) {
            if ("1".equals(request.text(kind + "Flag"))) {
                ways.add(kind);
            }
        }
        BigDecimal total = TradeRoutes.number(request.text("totalAmount"));
        List<OtcState.Ad> ads = new ArrayList<>();
        for (OtcState.Ad ad : otc.ads) {
            if (ad.status != OtcState.AD_ONLINE || !ad.action.equals(wanted) || ad.remaining.signum() <= 0
                    || (!symbol.isEmpty() && !ad.symbol.equals(symbol))
                    || (!reference.isEmpty() && !ad.reference.equals(reference))
                    || (total != null && (total.compareTo(ad.minLimit) < 0 || total.compareTo(ad.maxLimit) > 0))) {
                continue;
            }
            boolean takes = ways.isEmpty();
            for (String kind : ways) {
                takes |= ad.takes(kind);
            }
            if (takes) {
                ads.add(ad);
            }
        }
        Comparator<OtcState.Ad> byPrice = Comparator.comparing(ad -> ad.price);
        ads.sort("SELL".equals(wanted) ? byPrice : byPrice.reversed());
        List<Map<String, Object>> list = new ArrayList<>();
        for (OtcState.Ad ad : TradeRoutes.page(request, ads)) {
            State.User owner = user(ad.userId);
            list.add(Result.obj(
                    "orderNo", ad.orderNo,
                    "action", ad.action,
                    "symbol", ad.symbol,
                    "realName", name(owner),
                    "headUrl", owner.iconUrl,
                    "dealCount", String.valueOf(dealCount(owner.userId)),
                    "dealRate", dealRate(owner.userId),
                    "price", ad.price.toPlainString(),
                    "minLimitAmount", ad.minLimit.toPlainString(),
                    "maxLimitAmount", ad.maxLimit.toPlainString(),
                    "amount", TradeRoutes.plain(ad.remaining),
                    "aliPayFlag", flag(ad.alipay),
                    "weiChatPayFlag", flag(ad.wechat),
                    "bankPayFlag", flag(ad.bank)));
        }
        return Result.ok(Result.obj("totalSize", ads.size(), "list", list));
    }

    /** OutExchangeAdDetailBean of an online ad (orderNo) for the caller. */
    private Result adInfo(Request request) {
        OtcState.Ad ad = otc.ad(request.text("orderNo"));
        if (ad == null || ad.status == OtcState.AD_CLOSED) {
            return Result.fail(Result.BAD_REQUEST, "This ad no longer exists");
        }
        if (ad.status != OtcState.AD_ONLINE) {
            return Result.fail(Result.BAD_REQUEST, "This ad has been taken offline");
        }
        State.User owner = user(ad.userId);
        OtcState.Merchant merchant = otc.merchants.get(owner.userId);
        long since = merchant == null ? ad.createdAt : merchant.approvedAt > 0 ? merchant.approvedAt : merchant.appliedAt;
        return Result.ok(Result.obj(
                "advertisementInfo", Result.obj(
                        "symbol", ad.symbol,
                        "price", ad.price.toPlainString(),
                        "minLimitAmount", ad.minLimit.toPlainString(),
                        "maxLimitAmount", ad.maxLimit.toPlainString(),
                        "minReferencePriceUnit", PRICE_UNIT,
                        "minSymbolAmountUnit", amountUnit(ad.symbol)),
                "merchantBasic", Result.obj(
                        "headUrl", owner.iconUrl,
                        "realName", name(owner),
                        "dealAmount", String.valueOf(dealCount(owner.userId)),
                        "dealRate", dealRate(owner.userId),
                        "registerTime", TradeRoutes.time(since),
                        "authLevel", owner.certificationStatus == 9 ? "Verified merchant" : "Merchant",
                        "deliveryTime", String.valueOf(releaseTime(owner.userId)),
                        "weiChatPayFlag", flag(ad.wechat),
                        "aliPayFlag", flag(ad.alipay),
                        "bankPayFlag", flag(ad.bank)),
                "userMaxTrade", Result.obj(
                        "amount", TradeRoutes.plain(most(ad, request.user)),
                        "symbol", ad.symbol)));
    }

    /**
     * The most the user can order on the ad at once: what is left of it, no more than the upper
     * limit buys at its price, and, selling, no more than the user's free fiat account holds.
     */
    private BigDecimal most(OtcState.Ad ad, State.User user) {
        int scale = new BigDecimal(amountUnit(ad.symbol)).scale();
        BigDecimal most = ad.remaining.min(ad.maxLimit.divide(ad.price, scale, RoundingMode.DOWN));
        if (!ad.sell()) {
            most = most.min(WalletState.amount(user.legal, ad.symbol));
        }
        return most.max(BigDecimal.ZERO).setScale(scale, RoundingMode.DOWN);
    }

    /** SendAdConfigBean of a coin (symbol) for the caller: prices, steps, what is free, his payment methods. */
    private Result conf(Request request) {
        String symbol = request.text("symbol").toUpperCase(Locale.ROOT);
        if (!WalletState.LEGAL_COINS.contains(symbol)) {
            return Result.fail(Result.BAD_REQUEST, "The OTC market doesn't trade " + request.text("symbol"));
        }
        String price = cnyPrice(symbol).toPlainString();
        return Result.ok(Result.obj(
                "buyPrice", price,
                "sellPrice", price,
                "minAmount", MIN_LIMIT.toPlainString(),
                "priceUnit", PRICE_UNIT,
                "amountUnit", amountUnit(symbol),
                "available", TradeRoutes.plain(WalletState.amount(request.user.legal, symbol)),
                "payWayBank", payWay(request.user, "bank"),
                "payWayAli", payWay(request.user, "alipay"),
                "payWayWeChat", payWay(request.user, "wechat")));
    }

    /** A PayWayBean: flag 1 with the bound method's details, or 0. */
    private Map<String, Object> payWay(State.User user, String kind) {
        TradeState.Payment payment = trade.profile(user.userId).payments.get(kind);
        if (payment == null) {
            return Result.obj("flag", 0, "type", kind, "name", null, "subName", null, "accountNo", null);
        }
        return Result.obj("flag", 1, "type", kind,
                "name", "bank".equals(kind) ? payment.bankName : payment.name,
                "subName", "bank".equals(kind) ? payment.subName : null,
                "accountNo", payment.accountNo);
    }

    /**
     * Publishes an ad (merchants only): action, symbol, reference (CNY), price, totalAmount,
     * minLimitAmount and maxLimitAmount (CNY per order), the payment methods it takes
     * (alipayFlag, wechatFlag, bankFlag, each bound), and for a sell ad the fund password
     * (assetPassword), the amount then being held back from the fiat account.
     */
    private Result publish(Request request) {
        State.User user = request.user;
        if (user.merchantStatus != OtcState.MERCHANT) {
            return Result.fail(NOT_A_MERCHANT, user.merchantStatus == OtcState.IN_REVIEW
                    ? "Your merchant application is under review" : "Only merchants can publish ads: please apply first");
        }
        String action = request.text("action").toUpperCase(Locale.ROOT);
        if (!"BUY".equals(action) && !"SELL".equals(action)) {
            return Result.fail(Result.BAD_REQUEST, "Unknown action: " + request.text("action"));
        }
        String symbol = request.text("symbol").toUpperCase(Locale.ROOT);
        if (!WalletState.LEGAL_COINS.contains(symbol)) {
            return Result.fail(Result.BAD_REQUEST, "The OTC market doesn't trade " + request.text("symbol"));
        }
        String reference = request.text("reference").isEmpty() ? REFERENCE : request.text("reference").toUpperCase(Locale.ROOT);
        if (!REFERENCE.equals(reference)) {
            return Result.fail(Result.BAD_REQUEST, "Ads are priced in " + REFERENCE);
        }
        BigDecimal amount = TradeRoutes.number(request.text("totalAmount"));
        if (amount == null || amount.signum() <= 0) {
            return Result.fail(Result.BAD_REQUEST, "Please enter the amount");
        }
        if (amount.stripTrailingZeros().scale() > new BigDecimal(amountUnit(symbol)).scale()) {
            return Result.fail(Result.BAD_REQUEST, "The amount of " + symbol + " moves in steps of " + amountUnit(symbol));
        }
        Result bad = checkTerms(request, amount);
        if (bad != null) {
            return bad;
        }
        boolean alipay = "1".equals(request.text("alipayFlag"));
        boolean wechat = "1".equals(request.text("wechatFlag"));
        boolean bank = "1".equals(request.text("bankFlag"));
        if (!alipay && !wechat && !bank) {
            return Result.fail(Result.BAD_REQUEST, "Please choose at least one payment method");
        }
        Map<String, TradeState.Payment> payments = trade.profile(user.userId).payments;
        for (String kind : KINDS) {
            if (("alipay".equals(kind) ? alipay : "wechat".equals(kind) ? wechat : bank) && !payments.containsKey(kind)) {
                return Result.fail(NO_PAYMENT_METHOD, "Please set your " + label(kind) + " first");
            }
        }
        if ("SELL".equals(action)) {
            bad = checkFundPassword(request);
            if (bad != null) {
                return bad;
            }
            bad = checkLegal(user, symbol, amount);
            if (bad != null) {
                return bad;
            }
        }
        long now = System.currentTimeMillis();
        OtcState.Ad ad = new OtcState.Ad(otc.nextNo(), user.userId, action, symbol, reference, amount, now);
        applyTerms(request, ad);
        ad.alipay = alipay;
        ad.wechat = wechat;
        ad.bank = bank;
        if (ad.sell()) {
            otc.freeze(user, symbol, amount);
        }
        otc.ads.add(ad);
        Router.log("user " + user.userId + " published ad " + ad.orderNo + ": " + action + " "
                + TradeRoutes.plain(amount) + " " + symbol + " at " + ad.price.toPlainString() + " " + reference);
        return Result.ok(ad.orderNo);
    }

    /**
     * Checks price, minLimitAmount and maxLimitAmount against what the ad offers (amount): a
     * positive price of two decimals at most, the lower limit at least MIN_LIMIT and no higher
     * than the upper one nor than the ad's whole value.
     */
    private static Result checkTerms(Request request, BigDecimal amount) {
        BigDecimal price = TradeRoutes.number(request.text("price"));
        BigDecimal min = TradeRoutes.number(request.text("minLimitAmount"));
        BigDecimal max = TradeRoutes.number(request.text("maxLimitAmount"));
        if (price == null || price.signum() <= 0) {
            return Result.fail(Result.BAD_REQUEST, "Please enter the price");
        }
        if (price.stripTrailingZeros().scale() > new BigDecimal(PRICE_UNIT).scale()) {
            return Result.fail(Result.BAD_REQUEST, "The price moves in steps of " + PRICE_UNIT + " " + REFERENCE);
        }
        if (min == null || min.signum() <= 0) {
            return Result.fail(Result.BAD_REQUEST, "Please enter the minimum per order");
        }
        if (max == null || max.signum() <= 0) {
            return Result.fail(Result.BAD_REQUEST, "Please enter the maximum per order");
        }
        if (min.compareTo(MIN_LIMIT) < 0) {
            return Result.fail(Result.BAD_REQUEST, "The minimum per order is at least " + MIN_LIMIT.toPlainString() + " " + REFERENCE);
        }
        if (min.compareTo(max) > 0) {
            return Result.fail(Result.BAD_REQUEST, "The minimum per order cannot exceed the maximum");
        }
        if (min.compareTo(price.multiply(amount)) > 0) {
            return Result.fail(Result.BAD_REQUEST, "The minimum per order cannot exceed the total ("
                    + money(price.multiply(amount)) + " " + REFERENCE + ")");
        }
        return null;
    }

    private static void applyTerms(Request request, OtcState.Ad ad) {
        ad.price = new BigDecimal(request.text("price"));
        ad.minLimit = new BigDecimal(request.text("minLimitAmount"));
        ad.maxLimit = new BigDecimal(request.text("maxLimitAmount"));
    }

    /** Changes an own ad's (orderNo) price and limits, checked against what is left of it. */
    private Result edit(Request request) {
        OtcState.Ad ad = ownAd(request);
        if (ad == null) {
            return Result.fail(Result.BAD_REQUEST, "No such ad");
        }
        if (ad.status == OtcState.AD_CLOSED) {
            return Result.fail(Result.BAD_REQUEST, "This ad is closed");
        }
        Result bad = checkTerms(request, ad.remaining);
        if (bad != null) {
            return bad;
        }
        applyTerms(request, ad);
        Router.log("user " + ad.userId + " changed ad " + ad.orderNo + ": " + ad.price.toPlainString() + " "
                + ad.reference + ", " + ad.minLimit.toPlainString() + "–" + ad.maxLimit.toPlainString() + " per order");
        return Result.ok(null);
    }

    /** MineAdBean: the caller's ads, newest first, of a status ("1" online, "0" offline, "" all). */
    private Result mineList(Request request) {
        String status = request.text("status");
        List<OtcState.Ad> ads = new ArrayList<>();
        for (OtcState.Ad ad : otc.ads) {
            if (ad.userId.equals(request.user.userId) && (status.isEmpty() || status.equals(String.valueOf(ad.status)))) {
                ads.add(0, ad);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (OtcState.Ad ad : TradeRoutes.page(request, ads)) {
            list.add(Result.obj(
                    "orderNo", ad.orderNo,
                    "status", ad.status,
                    "statusStr", ad.status == OtcState.AD_ONLINE ? "Online" : ad.status == OtcState.AD_OFFLINE ? "Offline" : "Closed",
                    "action", ad.action,
                    "actionStr", ad.sell() ? "Sell" : "Buy",
                    "symbol", ad.symbol,
                    "price", ad.price.toPlainString(),
                    "minAmount", ad.minLimit.toPlainString(),
                    "maxAmount", ad.maxLimit.toPlainString(),
                    "balanceAmount", TradeRoutes.plain(ad.remaining),
                    "upTime", TradeRoutes.time(ad.upTime),
                    "weiChatPayFlag", flag(ad.wechat),
                    "aliPayFlag", flag(ad.alipay),
                    "bankPayFlag", flag(ad.bank)));
        }
        return Result.ok(Result.obj("list", list));
    }

    /** Takes an own ad (orderNo) offline or puts it online again. */
    private Result switchAd(Request request, int from, int to) {
        OtcState.Ad ad = ownAd(request);
        if (ad == null) {
            return Result.fail(Result.BAD_REQUEST, "No such ad");
        }
        if (ad.status != from) {
            return Result.fail(Result.BAD_REQUEST, ad.status == OtcState.AD_CLOSED ? "This ad is closed"
                    : to == OtcState.AD_ONLINE ? "This ad is online already" : "This ad is offline already");
        }
        ad.status = to;
        if (to == OtcState.AD_ONLINE) {
            ad.upTime = System.currentTimeMillis();
        }
        Router.log("ad " + ad.orderNo + " of user " + ad.userId + (to == OtcState.AD_ONLINE ? " online" : " offline"));
        return Result.ok(null);
    }

    /** Closes an own ad (orderNo) for good: what a sell ad still held goes back to the fiat account. */
    private Result closeAd(Request request) {
        OtcState.Ad ad = ownAd(request);
        if (ad == null) {
            return Result.fail(Result.BAD_REQUEST, "No such ad");
        }
        if (ad.status == OtcState.AD_CLOSED) {
            return Result.fail(Result.BAD_REQUEST, "This ad is closed already");
        }
        if (ad.sell()) {
            otc.freeze(request.user, ad.symbol, ad.remaining.negate());
        }
        Router.log("ad " + ad.orderNo + " of user " + ad.userId + " closed; " + TradeRoutes.plain(ad.remaining)
                + " " + ad.symbol + " were left" + (ad.sell() ? " and return to the fiat account" : ""));
        ad.remaining = BigDecimal.ZERO;
        ad.status = OtcState.AD_CLOSED;
        return Result.ok(null);
    }

    private OtcState.Ad ownAd(Request request) {
        OtcState.Ad ad = otc.ad(request.text("orderNo"));
        return ad != null && ad.userId.equals(request.user.userId) ? ad : null;
    }

    // ---- orders ---------------------------------------------------------------------------------

    /**
     * An order on an ad (orderNo) for amount of its coin; action is the caller's side (BUY on a
     * sell ad, SELL on a buy ad), and selling needs the fund password (assetPassword). Answers the
     * new order's number.
     */
    private Result createOrder(Request request) {
        State.User user = request.user;
        OtcState.Ad ad = otc.ad(request.text("orderNo"));
        if (ad == null || ad.status != OtcState.AD_ONLINE) {
            return Result.fail(Result.BAD_REQUEST, "This ad is not open for orders");
        }
        String side = request.text("action").toUpperCase(Locale.ROOT);
        if (!side.equals(ad.sell() ? "BUY" : "SELL")) {
            return Result.fail(Result.BAD_REQUEST, "This ad takes " + (ad.sell() ? "buy" : "sell") + " orders only");
        }
        if (ad.userId.equals(user.userId)) {
            return Result.fail(Result.BAD_REQUEST, "You can't order on your own ad");
        }
        if (trade.profile(user.userId).payments.isEmpty()) {
            return Result.fail(NO_PAYMENT_METHOD, "Please set a payment method before trading");
        }
        BigDecimal amount = TradeRoutes.number(request.text("amount"));
        if (amount == null || amount.signum() <= 0) {
            return Result.fail(Result.BAD_REQUEST, "Please enter the amount");
        }
        if (amount.stripTrailingZeros().scale() > new BigDecimal(amountUnit(ad.symbol)).scale()) {
            return Result.fail(Result.BAD_REQUEST, "The amount of " + ad.symbol + " moves in steps of " + amountUnit(ad.symbol));
        }
        if (amount.compareTo(ad.remaining) > 0) {
            return Result.fail(Result.BAD_REQUEST, "The ad has only " + TradeRoutes.plain(ad.remaining) + " " + ad.symbol + " left");
        }
        BigDecimal total = money(ad.price.multiply(amount));
        if (total.compareTo(ad.minLimit) < 0 || total.compareTo(ad.maxLimit) > 0) {
            return Result.fail(Result.BAD_REQUEST, "The order total (" + total.toPlainString() + " " + ad.reference
                    + ") must lie between " + ad.minLimit.toPlainString() + " and " + ad.maxLimit.toPlainString() + " " + ad.reference);
        }
        State.User owner = user(ad.userId);
        State.User seller = ad.sell() ? owner : user;
        State.User buyer = ad.sell() ? user : owner;
        if (payWays(seller, ad, null).isEmpty()) {
            return seller == user
                    ? Result.fail(NO_PAYMENT_METHOD, "Please set a payment method this ad takes: " + takes(ad))
                    : Result.fail(Result.BAD_REQUEST, "The advertiser has no payment method for this ad at present");
        }
        if ("SELL".equals(side)) {
            Result bad = checkFundPassword(request);
            if (bad != null) {
                return bad;
            }
            bad = checkLegal(user, ad.symbol, amount);
            if (bad != null) {
                return bad;
            }
            otc.freeze(user, ad.symbol, amount);
        }
        ad.remaining = ad.remaining.subtract(amount);
        OtcState.Order order = new OtcState.Order(otc.nextNo(), ad, buyer.userId, seller.userId, ad.price, amount,
                total, System.currentTimeMillis());
        otc.orders.add(order);
        Router.log("OTC order " + order.orderNo + " on ad " + ad.orderNo + ": user " + buyer.userId + " buys "
                + TradeRoutes.plain(amount) + " " + ad.symbol + " from user " + seller.userId + " for " + total.toPlainString() + " " + ad.reference);
        return Result.ok(order.orderNo);
    }

    /** OutExchangeOrderListBean: the caller's orders, newest first; status "0" in progress, "1" done, "2" cancelled. */
    private Result orderList(Request request) {
        String userId = request.user.userId;
        String status = request.text("status");
        long now = System.currentTimeMillis();
        List<OtcState.Order> orders = new ArrayList<>();
        for (OtcState.Order order : otc.orders) {
            if (order.side(userId) == null) {
                continue;
            }
            if (status.isEmpty() || ("0".equals(status) && order.inProgress())
                    || ("1".equals(status) && order.status == OtcState.DONE)
                    || ("2".equals(status) && order.status == OtcState.CANCELLED)) {
                orders.add(0, order);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (OtcState.Order order : TradeRoutes.page(request, orders)) {
            String side = order.side(userId);
            list.add(Result.obj(
                    "orderNo", order.orderNo,
                    "action", side,
                    "actionStr", "BUY".equals(side) ? "Buy" : "Sell",
                    "symbol", order.ad.symbol,
                    "reference", order.ad.reference,
                    "createTime", TradeRoutes.time(order.createdAt),
                    "statusStr", statusStr(order),
                    "price", order.price.toPlainString(),
                    "amount", TradeRoutes.plain(order.amount),
                    "totalPrice", order.totalPrice.toPlainString(),
                    "countdownTime", String.valueOf(countdown(order, now)),
                    "process", order.process,
                    "complaintStatus", complaintStatus(order, userId),
                    "countDownTimeFlag", false));
        }
        return Result.ok(Result.obj("list", list));
    }

    /** OutExchangeOrderBuyDetailBean of one of the caller's orders (orderNo). */
    private Result orderInfo(Request request) {
        OtcState.Order order = ownOrder(request);
        if (order == null) {
            return Result.fail(Result.BAD_REQUEST, "No such order");
        }
        State.User other = user(order.buyerId.equals(request.user.userId) ? order.sellerId : order.buyerId);
        List<Map<String, Object>> payWays = new ArrayList<>();
        State.User seller = user(order.sellerId);
        for (String kind : payWays(seller, order.ad, order.payWay)) {
            TradeState.Payment payment = trade.profile(seller.userId).payments.get(kind);
            payWays.add(Result.obj(
                    "type", kind,
                    "typeStr", label(kind),
                    "name", payment.name,
                    "accountNo", payment.accountNo,
                    "bankName", payment.bankName,
                    "subName", payment.subName,
                    "img", payment.img));
        }
        Map<String, Object> complaint = null;
        if (order.complaint != null) {
            complaint = Result.obj(
                    "authStr", "Complaint by the seller " + name(user(order.complaint.userId)),
                    "title", order.complaint.title,
                    "reason", order.complaint.reason,
                    "instructions", order.complaint.instructions,
                    "img1", order.complaint.img1,
                    "img2", order.complaint.img2,
                    "img3", order.complaint.img3);
        }
        Map<String, Object> appeal = null;
        if (order.appeal != null) {
            appeal = Result.obj(
                    "authStr", "Appeal by the buyer " + name(user(order.appeal.userId)),
                    "title", order.appeal.title,
                    "reason", order.appeal.reason,
                    "typeStr", "Appeal",
                    "instructions", order.appeal.instructions,
                    "img1", order.appeal.img1,
                    "img2", order.appeal.img2,
                    "img3", order.appeal.img3);
        }
        return Result.ok(Result.obj(
                "orderLegalBasicVO", Result.obj(
                        "orderNo", order.orderNo,
                        "status", order.status,
                        "statusStr", statusStr(order),
                        "process", order.process,
                        "countdownTime", String.valueOf(countdown(order, System.currentTimeMillis())),
                        "createTime", TradeRoutes.time(order.createdAt),
                        "releaseTime", order.status == OtcState.DONE ? TradeRoutes.time(order.endedAt) : "",
                        "symbol", order.ad.symbol,
                        "reference", order.ad.reference,
                        "price", order.price.toPlainString(),
                        "amount", TradeRoutes.plain(order.amount),
                        "totalPrice", order.totalPrice.toPlainString(),
                        "realName", name(other),
                        "contactWay", other.phone),
                "payWayList", payWays,
                "complaintBasicVO", complaint,
                "appealBasicVO", appeal));
    }

    /** The buyer says he paid (orderNo) by one of the seller's methods (payWay). */
    private Result confirmTransfer(Request request) {
        OtcState.Order order = ownOrder(request);
        if (order == null) {
            return Result.fail(Result.BAD_REQUEST, "No such order");
        }
        if (!order.buyerId.equals(request.user.userId)) {
            return Result.fail(Result.BAD_REQUEST, "Only the buyer confirms the payment");
        }
        if (order.status != OtcState.UNPAID) {
            return Result.fail(Result.BAD_REQUEST, "This order is not waiting for payment");
        }
        String payWay = request.text("payWay");
        if (!payWays(user(order.sellerId), order.ad, null).contains(payWay)) {
            return Result.fail(Result.BAD_REQUEST, "Please choose one of the seller's payment methods");
        }
        order.payWay = payWay;
        order.status = OtcState.PAID;
        order.process = OtcState.PAID;
        order.paidAt = System.currentTimeMillis();
        Router.log("OTC order " + order.orderNo + " paid by " + label(payWay));
        return Result.ok(null);
    }

    /** The seller confirms the money arrived (orderNo): the coin goes to the buyer. */
    private Result confirmArrival(Request request) {
        OtcState.Order order = ownOrder(request);
        if (order == null) {
            return Result.fail(Result.BAD_REQUEST, "No such order");
        }
        if (!order.sellerId.equals(request.user.userId)) {
            return Result.fail(Result.BAD_REQUEST, "Only the seller confirms the money arrived");
        }
        if (order.status != OtcState.PAID) {
            return Result.fail(Result.BAD_REQUEST, order.status == OtcState.UNPAID
                    ? "The buyer has not paid yet" : "This order has ended");
        }
        release(order, System.currentTimeMillis(), null);
        return Result.ok(null);
    }

    /** The buyer cancels an unpaid order (orderNo). */
    private Result cancelOrder(Request request) {
        OtcState.Order order = ownOrder(request);
        if (order == null) {
            return Result.fail(Result.BAD_REQUEST, "No such order");
        }
        if (!order.buyerId.equals(request.user.userId)) {
            return Result.fail(Result.BAD_REQUEST, "Only the buyer can cancel the order");
        }
        if (order.status != OtcState.UNPAID) {
            return Result.fail(Result.BAD_REQUEST, order.status == OtcState.PAID
                    ? "A paid order can't be cancelled" : "This order has ended");
        }
        cancel(order, System.currentTimeMillis(), null);
        return Result.ok(null);
    }

    private OtcState.Order ownOrder(Request request) {
        OtcState.Order order = otc.order(request.text("orderNo"));
        return order != null && order.side(request.user.userId) != null ? order : null;
    }

    /** The coin leaves what the seller holds back and arrives in the buyer's fiat account. */
    private void release(OtcState.Order order, long now, String note) {
        otc.spend(order.sellerId, order.ad.symbol, order.amount);
        user(order.buyerId).legal.merge(order.ad.symbol, order.amount, BigDecimal::add);
        order.status = OtcState.DONE;
        order.process = OtcState.DONE;
        order.endedAt = now;
        order.endNote = note;
        Router.log("OTC order " + order.orderNo + " released" + (note == null ? "" : " (" + note + ")") + ": "
                + TradeRoutes.plain(order.amount) + " " + order.ad.symbol + " to user " + order.buyerId);
    }

    /**
     * The amount goes back to the ad (still held back, for a sell ad), or, when the ad is closed
     * or the seller sold into a buy ad, back to the seller's fiat account.
     */
    private void cancel(OtcState.Order order, long now, String note) {
        OtcState.Ad ad = order.ad;
        boolean closed = ad.status == OtcState.AD_CLOSED;
        if (closed || !ad.sell()) {
            otc.freeze(user(order.sellerId), ad.symbol, order.amount.negate());
        }
        if (!closed) {
            ad.remaining = ad.remaining.add(order.amount);
        }
        order.status = OtcState.CANCELLED;
        order.process = OtcState.CANCELLED;
        order.endedAt = now;
        order.endNote = note;
        Router.log("OTC order " + order.orderNo + " cancelled" + (note == null ? "" : " (" + note + ")"));
    }

    /** Once a second: unpaid orders past the payment time are cancelled, paid ones past the release time released. */
    private void expire() {
        try {
            synchronized (state) {
                long now = System.currentTimeMillis();
                for (OtcState.Order order : otc.orders) {
                    if (order.status == OtcState.UNPAID && now >= order.createdAt + payMillis) {
                        cancel(order, now, "the payment time ran out");
                    } else if (order.status == OtcState.PAID && order.process == OtcState.PAID
                            && now >= order.paidAt + releaseMillis) {
                        release(order, now, "released automatically when the release time ran out");
                    }
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /** Milliseconds left to pay, to release, or to appeal the seller's complaint; else 0. */
    private static long countdown(OtcState.Order order, long now) {
        long end;
        if (order.status == OtcState.UNPAID) {
            end = order.createdAt + payMillis;
        } else if (order.status == OtcState.PAID && order.process == OtcState.PAID) {
            end = order.paidAt + releaseMillis;
        } else if (order.status == OtcState.PAID && order.process == OtcState.COMPLAINT) {
            end = order.complainedAt + appealMillis;
        } else {
            return 0;
        }
        return Math.max(0, end - now);
    }

    /** 1 when the user may act on the order next: the seller complain (paid), the buyer appeal (complained about). */
    private static int complaintStatus(OtcState.Order order, String userId) {
        if (order.status != OtcState.PAID) {
            return 0;
        }
        boolean seller = order.sellerId.equals(userId);
        return (seller && order.process == OtcState.PAID) || (!seller && order.process == OtcState.COMPLAINT) ? 1 : 0;
    }

    private static String statusStr(OtcState.Order order) {
        switch (order.status) {
            case OtcState.UNPAID:
                return "Waiting for payment";
            case OtcState.PAID:
                return order.process == OtcState.COMPLAINT ? "Complaint in progress"
                        : order.process == OtcState.APPEAL ? "Appeal in progress" : "Paid, waiting for release";
            case OtcState.DONE:
                return "Completed";
            default:
                return order.endNote == null ? "Cancelled" : "Cancelled: " + order.endNote;
        }
    }

    /** The kinds of the seller's bound methods that the ad takes; the one paid by first when given. */
    private List<String> payWays(State.User seller, OtcState.Ad ad, String first) {
        Map<String, TradeState.Payment> payments = trade.profile(seller.userId).payments;
        List<String> kinds = new ArrayList<>();
        for (String kind : KINDS) {
            if (ad.takes(kind) && payments.containsKey(kind)) {
                kinds.add(kind);
            }
        }
        if (first != null && kinds.remove(first)) {
            kinds.add(0, first);
        }
        return kinds;
    }

    // ---- complaints -----------------------------------------------------------------------------

    private Result uploadImage(Request request) {
        String url = profiles.store(request, "imageFile");
        return url == null ? Result.fail(Result.BAD_REQUEST, "Please choose a picture") : Result.ok(url);
    }

    /**
     * A complaint (type 0: the seller's, on a paid order) or an appeal (another type: the buyer's,
     * on an order the seller complained about) on an order (orderNo), with title, reason,
     * instructions, up to three pictures sent to upload_image (img1 … img3) and contactWay.
     */
    private Result submitComplaint(Request request) {
        State.User user = request.user;
        OtcState.Order order = ownOrder(request);
        if (order == null) {
            return Result.fail(Result.BAD_REQUEST, "No such order");
        }
        boolean complaint = request.intParam("type", 0) == 0;
        if (request.text("title").isEmpty()) {
            return Result.fail(Result.BAD_REQUEST, "Please enter a title");
        }
        if (request.text("reason").isEmpty()) {
            return Result.fail(Result.BAD_REQUEST, "Please choose a reason");
        }
        String[] images = new String[3];
        for (int i = 0; i < 3; i++) {
            String url = request.text("img" + (i + 1));
            if (!url.isEmpty() && profiles.upload(url, user.userId) == null) {
                return Result.fail(Result.BAD_REQUEST, "Unknown picture: " + url);
            }
            images[i] = url.isEmpty() ? null : url;
        }
        if (complaint) {
            if (!order.sellerId.equals(user.userId)) {
                return Result.fail(Result.BAD_REQUEST, "Only the seller can complain about this order; the buyer appeals");
            }
            if (order.status != OtcState.PAID || order.process != OtcState.PAID) {
                return Result.fail(Result.BAD_REQUEST, order.process == OtcState.COMPLAINT || order.process == OtcState.APPEAL
                        ? "A complaint about this order is in progress already" : "Only a paid order can be complained about");
            }
        } else {
            if (!order.buyerId.equals(user.userId)) {
                return Result.fail(Result.BAD_REQUEST, "Only the buyer can appeal this order; the seller complains");
            }
            if (order.status != OtcState.PAID || order.process != OtcState.COMPLAINT) {
                return Result.fail(Result.BAD_REQUEST, order.process == OtcState.APPEAL
                        ? "An appeal on this order is in progress already" : "Only an order the seller complained about can be appealed");
            }
        }
        long now = System.currentTimeMillis();
        OtcState.Complaint filed = new OtcState.Complaint(user.userId, request.text("title"), request.text("reason"),
                request.text("instructions"), images[0], images[1], images[2], request.text("contactWay"), now);
        if (complaint) {
            order.complaint = filed;
            order.process = OtcState.COMPLAINT;
            order.complainedAt = now;
        } else {
            order.appeal = filed;
            order.process = OtcState.APPEAL;
        }
        Router.log((complaint ? "complaint" : "appeal") + " on OTC order " + order.orderNo + " by user " + user.userId
                + ": " + filed.reason + (images[0] == null ? "" : " (with pictures)"));
        return Result.ok(complaint ? "The complaint was filed" : "The appeal was filed");
    }

    // ---- merchants and the fiat account ---------------------------------------------------------

    /** ApplyBusinessConfigBean: where to send the form, the deposit, the form's address. */
    private Result merchantConf(Request request) {
        String host = request.header("Host");
        return Result.ok(Result.obj(
                "emailAddress", "otc-merchants@localhost",
                "amount", DEPOSIT.toPlainString(),
                "symbol", DEPOSIT_COIN,
                "templateAddress", "http://" + (host == null ? "127.0.0.1" : host) + WebPages.PREFIX + "merchant_application_form"));
    }

    /** Pays the deposit from the fiat account; the stand-in's reviewer makes the caller a merchant a little later. */
    private Result applyMerchant(Request request) {
        State.User user = request.user;
        if (user.merchantStatus == OtcState.IN_REVIEW) {
            return Result.fail(Result.BAD_REQUEST, "Your merchant application is under review");
        }
        if (user.merchantStatus == OtcState.MERCHANT) {
            return Result.fail(Result.BAD_REQUEST, "You are a merchant already");
        }
        BigDecimal available = WalletState.amount(user.legal, DEPOSIT_COIN);
        if (available.compareTo(DEPOSIT) < 0) {
            return Result.fail(LEGAL_BALANCE_LOW, "The deposit is " + DEPOSIT.toPlainString() + " " + DEPOSIT_COIN
                    + "; the fiat account holds " + TradeRoutes.plain(available) + " " + DEPOSIT_COIN);
        }
        user.legal.merge(DEPOSIT_COIN, DEPOSIT.negate(), BigDecimal::add);
        OtcState.Merchant merchant = new OtcState.Merchant(DEPOSIT, DEPOSIT_COIN, System.currentTimeMillis());
        otc.merchants.put(user.userId, merchant);
        user.merchantStatus = OtcState.IN_REVIEW;
        Router.log("merchant application of user " + user.userId + ": deposit of " + DEPOSIT.toPlainString() + " "
                + DEPOSIT_COIN + " taken, under review");
        timer.schedule(() -> {
            synchronized (state) {
                if (user.merchantStatus == OtcState.IN_REVIEW) {
                    user.merchantStatus = OtcState.MERCHANT;
                    merchant.approvedAt = System.currentTimeMillis();
                    Router.log("user " + user.userId + " is a merchant now (passed by the stand-in's reviewer)");
                }
            }
        }, reviewMillis, TimeUnit.MILLISECONDS);
        return Result.ok(null);
    }

    /**
     * MineLegalBean: each coin of the fiat account, free and held back (by ads, orders and the
     * merchant deposit), and the account's value at the market's prices in each currency.
     */
    private Result account(Request request) {
        State.User user = request.user;
        Map<String, BigDecimal> held = held(user.userId);
        Set<String> coins = new LinkedHashSet<>(WalletState.LEGAL_COINS);
        coins.addAll(user.legal.keySet());
        coins.addAll(held.keySet());
        double usdt = 0;
        List<Map<String, Object>> list = new ArrayList<>();
        for (String coin : coins) {
            BigDecimal free = WalletState.amount(user.legal, coin);
            BigDecimal frozen = WalletState.amount(held, coin);
            usdt += free.add(frozen).doubleValue() * usdtValue(coin);
            list.add(Result.obj(
                    "symbolCode", coin,
                    "available", TradeRoutes.plain(free),
                    "frozen", TradeRoutes.plain(frozen)));
        }
        return Result.ok(Result.obj(
                "cnyPrice", HomeRoutes.money(usdt * HomeRoutes.rate(0)),
                "usdPrice", HomeRoutes.money(usdt * HomeRoutes.rate(1)),
                "jpyPrice", HomeRoutes.money(usdt * HomeRoutes.rate(2)),
                "krwPrice", HomeRoutes.money(usdt * HomeRoutes.rate(3)),
                "sgdPrice", HomeRoutes.money(usdt * HomeRoutes.rate(4)),
                "walletInfoDTOS", list));
    }

    // ---- helpers --------------------------------------------------------------------------------

    /** What the user's fiat account holds back (ads, orders and the merchant deposit), coin → amount. */
    Map<String, BigDecimal> held(String userId) {
        Map<String, BigDecimal> held = otc.frozen(userId);
        OtcState.Merchant merchant = otc.merchants.get(userId);
        if (merchant != null) {
            held.merge(merchant.depositCoin, merchant.deposit, BigDecimal::add);
        }
        return held;
    }

    private Result checkFundPassword(Request request) {
        TradeState.Profile profile = trade.profile(request.user.userId);
        if (profile.fundPassword == null) {
            String text = "Please set a fund password first";
            return Result.fail(TradeRoutes.WRONG_FUND_PASSWORD, text, text);
        }
        if (!profile.fundPassword.equals(request.text("assetPassword"))) {
            String text = "Wrong fund password";
            Router.log("wrong fund password of user " + request.user.userId);
            return Result.fail(TradeRoutes.WRONG_FUND_PASSWORD, text, text);
        }
        return null;
    }

    private static Result checkLegal(State.User user, String coin, BigDecimal amount) {
        BigDecimal available = WalletState.amount(user.legal, coin);
        if (amount.compareTo(available) > 0) {
            return Result.fail(LEGAL_BALANCE_LOW, "Not enough " + coin + " in the fiat account: "
                    + TradeRoutes.plain(available) + " available");
        }
        return null;
    }

    private State.User user(String userId) {
        for (State.User user : state.usersByPhone.values()) {
            if (user.userId.equals(userId)) {
                return user;
            }
        }
        throw new IllegalStateException("no user " + userId);
    }

    /** The name the OTC market shows: the KYC name, else the nickname. */
    private static String name(State.User user) {
        return user.realName != null && !user.realName.isEmpty() ? user.realName : user.nickname;
    }

    /** Completed orders the user took part in. */
    private int dealCount(String userId) {
        int count = 0;
        for (OtcState.Order order : otc.orders) {
            if (order.status == OtcState.DONE && order.side(userId) != null) {
                count++;
            }
        }
        return count;
    }

    /** Completed of the user's ended orders, as a percentage ("0%" before any). */
    private String dealRate(String userId) {
        int done = 0;
        int ended = 0;
        for (OtcState.Order order : otc.orders) {
            if (!order.inProgress() && order.side(userId) != null) {
                ended++;
                done += order.status == OtcState.DONE ? 1 : 0;
            }
        }
        return ended == 0 ? "0%" : BigDecimal.valueOf(done * 100.0 / ended).setScale(1, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString() + "%";
    }

    /** The user's average time from payment to release as seller, in milliseconds (0 before any). */
    private long releaseTime(String userId) {
        long sum = 0;
        int count = 0;
        for (OtcState.Order order : otc.orders) {
            if (order.status == OtcState.DONE && order.sellerId.equals(userId) && order.paidAt > 0) {
                sum += order.endedAt - order.paidAt;
                count++;
            }
        }
        return count == 0 ? 0 : sum / count;
    }

    private double usdtValue(String coin) {
        if ("USDT".equals(coin)) {
            return 1;
        }
        return market.coins().contains(coin) ? market.coinPrice(coin) : 0;
    }

    /** The coin's market price in CNY, to the price step. */
    private BigDecimal cnyPrice(String coin) {
        return BigDecimal.valueOf(usdtValue(coin) * HomeRoutes.rate(0)).setScale(new BigDecimal(PRICE_UNIT).scale(), RoundingMode.HALF_UP);
    }

    /** The step of an amount of the coin. */
    private static String amountUnit(String coin) {
        return "BTC".equals(coin) ? "0.000001" : "ETH".equals(coin) ? "0.0001" : "0.01";
    }

    private static BigDecimal money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP);
    }

    private static int flag(boolean on) {
        return on ? 1 : 0;
    }

    private static String takes(OtcState.Ad ad) {
        List<String> names = new ArrayList<>();
        for (String kind : KINDS) {
            if (ad.takes(kind)) {
                names.add(label(kind));
            }
        }
        return String.join(", ", names);
    }

    private static String label(String kind) {
        return "alipay".equals(kind) ? "Alipay" : "wechat".equals(kind) ? "WeChat Pay" : "bank card";
    }
}
