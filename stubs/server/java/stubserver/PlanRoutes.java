/*
 * Stand-in for the exchange server (stubs/server): regular investment plans (the plan
 * area with its back-tested examples, creating a plan, my plans, a plan's account and executions,
 * transfers into and out of a plan's account, cancelling). Not the real server's code; the field
 * names are those the app's beans read (RegularTradeBean, RegularHistoryProfitBean,
 * RegularPlanListBean, RegularPlanInfoBean, RegularAssetBean, RegularExecuteBean,
 * RegularDetailHistoryBean, RegularTransferExchangBean, RealTransferMostAmountBean,
 * RegularTransferOutMostAmountBean).
 *
 * A plan buys its pair on its exchange for a fixed amount of the reference each period (every
 * week or two weeks on a weekday, or every month on a day). Executions run on the stand-in's
 * clock (TradeFloor's tick calls execute()): the first on the chosen day, at once when that is
 * today, the next ones at 00:00 of their day. Each buys at the market's price of the moment, less
 * the spot fee, paying from the plan's account first and the rest from the user's spot balance
 * on its exchange; when both together fall short the period is recorded as failed. What a plan
 * bought stays in its account until the user transfers it out. The examples of the plan area are
 * computed from the price history: what each period's least amount, invested over the last year,
 * is worth today.
 * The plans' clock can be moved forward for tests (advanceClock).
 *
 * Guarded, like State, by the lock on the State object.
 */
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.TextStyle;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class PlanRoutes {

    /** Plan statuses, as the app reads them: 0 runs (transfers go in), 1 is cancelled. */
    static final int RUNNING = 0;
    static final int CANCELLED = 1;
    /** Must equal the app's R.string.regular_canceled: the account screen compares the text. */
    static final String CANCELLED_NAME = "Cancelled";

    /** Execution statuses: 0 waits, 1 bought, 2 failed. */
    static final int WAITING = 0;
    static final int DONE = 1;
    static final int FAILED = 2;

    /** Cycle types, as the app's period picker numbers them. */
    static final String[] CYCLE_NAMES = {"Weekly", "Every two weeks", "Monthly"};
    /** The least amount a period invests, per reference coin. */
    private static final Map<String, BigDecimal> MIN_AMOUNT = new LinkedHashMap<>();
    /** Upcoming periods the execution list shows. */
    private static final int WAITING_SHOWN = 3;

    static {
        MIN_AMOUNT.put("USDT", new BigDecimal("10"));
        MIN_AMOUNT.put("BTC", new BigDecimal("0.0005"));
        MIN_AMOUNT.put("ETH", new BigDecimal("0.01"));
    }

    /** One period of a plan, done or failed, at its due time (the price is that of the run). */
    static final class Execution {
        final int period;
        final long due;
        final int status;
        final String note;

        Execution(int period, long due, int status, String note) {
            this.period = period;
            this.due = due;
            this.status = status;
            this.note = note;
        }
    }

    /** A regular investment plan. */
    static final class Plan {
        final String id;
        final String userId;
        final Market.Pair pair;
        final BigDecimal cycleAmount;
        final int cycleType;
        /** Day of month (monthly plans), or 1 = Monday … 7 = Sunday (weekly plans). */
        final int cycleDate;
        final int cycleWeek;
        final long createdAt;
        int status = RUNNING;
        /** What the plan's account holds, coin → amount (its reference, and what it bought). */
        final Map<String, BigDecimal> account = new LinkedHashMap<>();
        final List<Execution> executions = new ArrayList<>();
        BigDecimal bought = BigDecimal.ZERO;
        /** The next period: its number, day and the moment it is due. */
        int nextPeriod = 1;
        LocalDate nextDate;
        long nextDue;

        Plan(String id, String userId, Market.Pair pair, BigDecimal cycleAmount, int cycleType,
             int cycleDate, int cycleWeek, long createdAt) {
            this.id = id;
            this.userId = userId;
            this.pair = pair;
            this.cycleAmount = cycleAmount;
            this.cycleType = cycleType;
            this.cycleDate = cycleDate;
            this.cycleWeek = cycleWeek;
            this.createdAt = createdAt;
            account.put(pair.symbol, BigDecimal.ZERO);
            account.put(pair.reference, BigDecimal.ZERO);
        }
    }

    private final State state;
    private final Market market;
    private final QuoteRoutes quotes;
    private final List<Plan> plans = new ArrayList<>();
    private final ZoneId zone = ZoneId.systemDefault();
    /** How far the plans' clock is ahead of the real one (tests move it). */
    private long clockOffset;
    private int nextId = 1;

    PlanRoutes(State state, Market market, QuoteRoutes quotes) {
        this.state = state;
        this.market = market;
        this.quotes = quotes;
    }

    void install(Router router) {
        String plan = "/api/regular_plan/";
        router.open(plan + "trade_esr/list", request -> Result.ok(tradeList()));
        router.open(plan + "history_profit_list", request -> Result.ok(historyProfits()));
        router.authed(plan + "create", this::create);
        router.authed(plan + "get_regular_plan_list", this::list);
        router.authed(plan + "get_regular_plan_info", request -> withPlan(request, "id", this::info));
        router.authed(plan + "cancel_regular_plan", request -> withPlan(request, "id", this::cancel));
        router.authed(plan + "regular_asset_list", request -> withPlan(request, "planId", p -> Result.ok(assets(p))));
        router.authed(plan + "get_wait_regular_detail_list", request -> withPlan(request, "planId", p -> Result.ok(waiting(p))));
        router.authed(plan + "get_regular_detail_history", request -> withPlan(request, "planId", p -> history(request, p)));
        String transfer = "/api/regular/capital_transfer/";
        router.authed(transfer + "capital_transfer_exchange_list", request -> withPlan(request, "planId", p -> Result.ok(exchanges())));
        router.authed(transfer + "account_transfer_symbols_list", request -> withPlan(request, "planId",
                p -> Result.ok(List.of(p.pair.symbol, p.pair.reference))));
        router.authed(transfer + "most_amount_in", this::mostIn);
        router.authed(transfer + "most_amount_out", request -> withPlan(request, "planId", p -> Result.ok(mostOut(p))));
        router.authed(transfer + "regular_account_capital_transfer_in", request -> withPlan(request, "planId", p -> transferIn(request, p)));
        router.authed(transfer + "regular_account_capital_transfer_out", request -> withPlan(request, "planId", p -> transferOut(request, p)));
    }

    private interface PlanAnswer {
        Result answer(Plan plan);
    }

    /** The user's plan the parameter names, or a failure. */
    private Result withPlan(Request request, String param, PlanAnswer answer) {
        String id = request.text(param);
        for (Plan plan : plans) {
            if (plan.id.equals(id) && plan.userId.equals(request.user.userId)) {
                return answer.answer(plan);
            }
        }
        return Result.fail(Result.BAD_REQUEST, "No such plan: " + id);
    }

    // ---- what can be invested -------------------------------------------------------------------

    /** The least amount a period invests in the reference. */
    static BigDecimal minAmount(String reference) {
        return MIN_AMOUNT.getOrDefault(reference, BigDecimal.ONE);
    }

    static String feeRate() {
        return TradeRoutes.FEE_RATE.movePointRight(2).setScale(2, RoundingMode.HALF_UP).toPlainString() + "%";
    }

    /** RegularTradeBean per exchange: its traded pairs grouped by reference, with price and limits. */
    /**
     * The plan the Mine tab's regular investment card opens: the user's newest running plan, else
     * the newest plan, else null (the account screen then offers to add one).
     */
    String newestPlanOf(String userId) {
        String newest = null;
        for (int i = plans.size() - 1; i >= 0; i--) {
            Plan plan = plans.get(i);
            if (plan.userId.equals(userId)) {
                if (plan.status == RUNNING) {
                    return plan.id;
                }
                if (newest == null) {
                    newest = plan.id;
                }
            }
        }
        return newest;
    }

    private List<Map<String, Object>> tradeList() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String exchange : Market.EXCHANGES) {
            Map<String, List<Map<String, Object>>> markets = new LinkedHashMap<>();
            for (Market.Pair pair : market.pairs()) {
                if (pair.exchange.equals(exchange)) {
                    markets.computeIfAbsent(pair.reference, k -> new ArrayList<>()).add(Result.obj(
                            "symbol", pair.symbol,
                            "reference", pair.reference,
                            "increase", QuoteRoutes.increase(market.increase(pair)),
                            "marketPrice", market.price(pair).toPlainString(),
                            "referenceMinAccount", TradeRoutes.plain(minAmount(pair.reference)),
                            "feeRate", feeRate()));
                }
            }
            List<Map<String, Object>> pairs = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> e : markets.entrySet()) {
                pairs.add(Result.obj("market", e.getKey(), "srList", e.getValue()));
            }
            list.add(Result.obj("exchange", exchange, "pairs", pairs));
        }
        return list;
    }

    /**
     * RegularHistoryProfitBean: for each traded USDT pair and period, the least amount invested
     * each period of the last year at the history's prices, and what it is worth now; best first.
     */
    private List<Map<String, Object>> historyProfits() {
        long now = System.currentTimeMillis();
        LocalDate today = LocalDate.now(zone);
        List<Object[]> rows = new ArrayList<>();
        for (Market.Pair pair : market.pairs()) {
            if (!"USDT".equals(pair.reference)) {
                continue;
            }
            BigDecimal min = minAmount(pair.reference);
            double price = market.price(pair).doubleValue();
            for (int type = 0; type < CYCLE_NAMES.length; type++) {
                double invested = 0;
                double coins = 0;
                int periods = 0;
                for (LocalDate day = today.minusYears(1); day.isBefore(today); day = step(day, type, day.getDayOfMonth())) {
                    double then = quotes.history().priceAt(pair.symbol, millis(day));
                    invested += min.doubleValue();
                    coins += min.doubleValue() * (1 - TradeRoutes.FEE_RATE.doubleValue()) / then;
                    periods++;
                }
                double worth = coins * price;
                rows.add(new Object[]{pair, type, worth / invested - 1, Result.obj(
                        "exchange", pair.exchange,
                        "symbol", pair.symbol,
                        "reference", pair.reference,
                        "type", type,
                        "typeName", CYCLE_NAMES[type],
                        "profitStr", CYCLE_NAMES[type] + " over the last year: " + periods + " periods, "
                                + HomeRoutes.money(invested) + " " + pair.reference + " invested, worth "
                                + HomeRoutes.money(worth) + " " + pair.reference + " now",
                        "historyProfitPercent", QuoteRoutes.percent(worth / invested - 1),
                        "referenceMinAccount", TradeRoutes.plain(min),
                        "feeRate", feeRate())});
            }
        }
        rows.sort(Comparator.comparingDouble((Object[] r) -> (double) r[2]).reversed());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] row : rows.subList(0, Math.min(10, rows.size()))) {
            @SuppressWarnings("unchecked")
            Map<String, Object> item = (Map<String, Object>) row[3];
            list.add(item);
        }
        return list;
    }

    // ---- creating and reading plans -----------------------------------------------------------

    /** exchange, pairs ("BTC/USDT"), cycleAmount, cycleType (0, 1, 2), cycleWeek (1–7) or cycleDate (1–31). */
    private Result create(Request request) {
        String[] names = request.text("pairs").toUpperCase(Locale.ROOT).split("/");
        Market.Pair pair = names.length == 2 ? market.pair(request.text("exchange"), names[0], names[1]) : null;
        if (pair == null) {
            return Result.fail(Result.BAD_REQUEST, "Plans can't buy " + request.text("pairs") + " on " + request.text("exchange"));
        }
        BigDecimal amount = TradeRoutes.number(request.text("cycleAmount"));
        if (amount == null || amount.signum() <= 0) {
            return Result.fail(Result.BAD_REQUEST, "Please enter the amount of each period");
        }
        BigDecimal min = minAmount(pair.reference);
        if (amount.compareTo(min) < 0) {
            return Result.fail(Result.BAD_REQUEST, "Each period invests at least " + TradeRoutes.plain(min) + " " + pair.reference);
        }
        int type = request.intParam("cycleType", -1);
        if (type < 0 || type >= CYCLE_NAMES.length) {
            return Result.fail(Result.BAD_REQUEST, "Unknown period: " + request.text("cycleType"));
        }
        int date = type == 2 ? request.intParam("cycleDate", 0) : 0;
        int week = type == 2 ? 0 : request.intParam("cycleWeek", 0);
        if (type == 2 ? date < 1 || date > 31 : week < 1 || week > 7) {
            return Result.fail(Result.BAD_REQUEST, "Please choose the day of the period");
        }
        long now = now();
        Plan plan = new Plan(String.valueOf(nextId++), request.user.userId, pair, amount, type, date, week, now);
        LocalDate today = LocalDate.ofInstant(Instant.ofEpochMilli(now), zone);
        plan.nextDate = type == 2 ? monthDay(today, date, true)
                : today.with(TemporalAdjusters.nextOrSame(DayOfWeek.of(week)));
        plan.nextDue = plan.nextDate.equals(today) ? now : millis(plan.nextDate);
        plans.add(plan);
        Router.log("user " + plan.userId + " plan " + plan.id + ": " + TradeRoutes.plain(amount) + " " + pair.reference
                + " of " + pair.symbol + " on " + pair.exchange + ", " + CYCLE_NAMES[type] + ", first " + plan.nextDate);
        return Result.ok(plan.id);
    }

    /** status: "" all, "0" running, "1" cancelled; page, size. Newest first. */
    private Result list(Request request) {
        String status = request.text("status");
        if (!status.isEmpty() && !status.equals(String.valueOf(RUNNING)) && !status.equals(String.valueOf(CANCELLED))) {
            return Result.fail(Result.BAD_REQUEST, "Unknown plan status: " + status);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = plans.size() - 1; i >= 0; i--) {
            Plan plan = plans.get(i);
            if (plan.userId.equals(request.user.userId)
                    && (status.isEmpty() || status.equals(String.valueOf(plan.status)))) {
                list.add(Result.obj(
                        "id", plan.id,
                        "exchange", plan.pair.exchange,
                        "symbol", plan.pair.symbol,
                        "reference", plan.pair.reference,
                        "cycleTypeName", CYCLE_NAMES[plan.cycleType],
                        "statusName", statusName(plan)));
            }
        }
        return Result.ok(TradeRoutes.page(request, list));
    }

    private static String statusName(Plan plan) {
        return plan.status == RUNNING ? "Running" : CANCELLED_NAME;
    }

    private static String weekName(int week) {
        return week < 1 || week > 7 ? "" : DayOfWeek.of(week).getDisplayName(TextStyle.FULL, Locale.ENGLISH);
    }

    /** RegularPlanInfoBean; execDate is when the next period is due (none once cancelled). */
    private Result info(Plan plan) {
        return Result.ok(Result.obj(
                "exchange", plan.pair.exchange,
                "symbol", plan.pair.symbol,
                "reference", plan.pair.reference,
                "cycleAmount", TradeRoutes.plain(plan.cycleAmount),
                "totalAmount", TradeRoutes.plain(plan.bought),
                "cycleType", plan.cycleType,
                "cycleTypeName", CYCLE_NAMES[plan.cycleType],
                "cycleDate", plan.cycleDate,
                "cycleWeek", plan.cycleWeek,
                "cycleWeekName", weekName(plan.cycleWeek),
                "status", plan.status,
                "statusName", statusName(plan),
                "execDate", plan.status == RUNNING ? TradeRoutes.time(plan.nextDue) : ""));
    }

    private Result cancel(Plan plan) {
        if (plan.status != RUNNING) {
            return Result.fail(Result.BAD_REQUEST, "The plan is already cancelled");
        }
        plan.status = CANCELLED;
        Router.log("user " + plan.userId + " cancelled plan " + plan.id);
        return Result.ok(plan.id);
    }

    /** RegularAssetBean: the plan's account, on the plan's exchange. */
    private Map<String, Object> assets(Plan plan) {
        double usdt = 0;
        List<Map<String, Object>> details = new ArrayList<>();
        for (Map.Entry<String, BigDecimal> e : plan.account.entrySet()) {
            usdt += e.getValue().doubleValue() * market.usdtPrice(plan.pair.exchange, e.getKey()).doubleValue();
            details.add(Result.obj(
                    "symbol", e.getKey(),
                    "available", TradeRoutes.plain(e.getValue()),
                    "frozen", "0"));
        }
        Map<String, Object> position = Result.obj("exchange", plan.pair.exchange);
        HomeRoutes.putValuations(position, "Valuation", usdt);
        position.put("positionDetails", details);
        Map<String, Object> asset = new LinkedHashMap<>();
        HomeRoutes.putValuations(asset, "TotalValuation", usdt);
        asset.put("exchangePositions", List.of(position));
        return asset;
    }

    /** The next periods of a running plan (RegularExecuteBean, status 0). */
    private List<Map<String, Object>> waiting(Plan plan) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (plan.status != RUNNING) {
            return list;
        }
        LocalDate date = plan.nextDate;
        for (int i = 0; i < WAITING_SHOWN; i++) {
            list.add(Result.obj(
                    "periodsNum", String.valueOf(plan.nextPeriod + i),
                    "regularDate", date.toString(),
                    "status", WAITING,
                    "statusName", "Waiting"));
            date = step(date, plan.cycleType, plan.cycleDate);
        }
        return list;
    }

    /** RegularDetailHistoryBean: what the plan bought, and a page of its periods, oldest first. */
    private Result history(Request request, Plan plan) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Execution execution : plan.executions) {
            list.add(Result.obj(
                    "periodsNum", String.valueOf(execution.period),
                    "regularDate", TradeRoutes.time(execution.due),
                    "status", execution.status,
                    "statusName", execution.note));
        }
        return Result.ok(Result.obj(
                "symbol", plan.pair.symbol,
                "totalAmount", TradeRoutes.plain(plan.bought),
                "regularDetailInfoVOS", TradeRoutes.page(request, list)));
    }

    // ---- transfers --------------------------------------------------------------------------------

    private static List<Map<String, Object>> exchanges() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String exchange : Market.EXCHANGES) {
            list.add(Result.obj("name", exchange));
        }
        return list;
    }

    /**
     * The account a transfer takes from or gives to: 0 wallet, 1 legal, 2 spot on an exchange (the
     * user's accounts of WalletState.account); a spot transfer must name one of its exchanges.
     */
    private static String account(Request request, String exchangeParam) {
        int type = request.intParam("accountType", -1);
        if (type < 0 || type > 2) {
            return "Unknown account: " + request.text("accountType");
        }
        if (type == 2 && !List.of(Market.EXCHANGES).contains(request.text(exchangeParam))) {
            return "Please choose the exchange";
        }
        return null;
    }

    /** RealTransferMostAmountBean: how much of the coin the user can move into a plan. */
    private Result mostIn(Request request) {
        String error = account(request, "fromExchange");
        if (error != null) {
            return Result.fail(Result.BAD_REQUEST, error);
        }
        String coin = request.text("symbol").toUpperCase(Locale.ROOT);
        BigDecimal most = WalletState.amount(WalletState.account(request.user, request.intParam("accountType", -1),
                request.text("fromExchange")), coin);
        return Result.ok(Result.obj(
                "mostAmount", TradeRoutes.plain(most),
                "mostAmountStr", TradeRoutes.plain(most) + " " + coin,
                "fee", "0"));
    }

    /** RegularTransferOutMostAmountBean: what the plan's account holds of its two coins. */
    private Map<String, Object> mostOut(Plan plan) {
        String symbol = TradeRoutes.plain(plan.account.get(plan.pair.symbol));
        String reference = TradeRoutes.plain(plan.account.get(plan.pair.reference));
        return Result.obj(
                "symbolMostAmount", symbol,
                "symbolMostAmountStr", symbol + " " + plan.pair.symbol,
                "symbolFee", "0",
                "referenceMostAmount", reference,
                "referenceMostAmountStr", reference + " " + plan.pair.reference,
                "referenceFee", "0");
    }

    /** Moves amount of the plan's reference from the account accountType names into a running plan's account. */
    private Result transferIn(Request request, Plan plan) {
        String error = account(request, "fromExchange");
        if (error != null) {
            return Result.fail(Result.BAD_REQUEST, error);
        }
        if (plan.status != RUNNING) {
            return Result.fail(Result.BAD_REQUEST, "The plan is cancelled: nothing more can go in");
        }
        BigDecimal amount = TradeRoutes.number(request.text("amount"));
        if (amount == null || amount.signum() <= 0) {
            return Result.fail(Result.BAD_REQUEST, "Please enter the amount");
        }
        String coin = plan.pair.reference;
        int accountType = request.intParam("accountType", -1);
        String exchange = request.text("fromExchange");
        if (amount.compareTo(WalletState.amount(WalletState.account(request.user, accountType, exchange), coin)) > 0) {
            return Result.fail(TradeRoutes.INSUFFICIENT_BALANCE, "Not enough " + coin + " available");
        }
        state.wallets.move(request.user, accountType, exchange, coin, amount.negate(), "Transfer to regular plan " + plan.id);
        plan.account.merge(coin, amount, BigDecimal::add);
        Router.log("user " + plan.userId + " moved " + TradeRoutes.plain(amount) + " " + coin + " into plan " + plan.id);
        return Result.ok(TradeRoutes.plain(plan.account.get(coin)));
    }

    /** Moves amount of symbol (one of the plan's two coins) from the plan's account to the account accountType names. */
    private Result transferOut(Request request, Plan plan) {
        String error = account(request, "toExchange");
        if (error != null) {
            return Result.fail(Result.BAD_REQUEST, error);
        }
        String coin = request.text("symbol").toUpperCase(Locale.ROOT);
        if (!plan.account.containsKey(coin)) {
            return Result.fail(Result.BAD_REQUEST, "The plan holds no " + request.text("symbol"));
        }
        BigDecimal amount = TradeRoutes.number(request.text("amount"));
        if (amount == null || amount.signum() <= 0) {
            return Result.fail(Result.BAD_REQUEST, "Please enter the amount");
        }
        if (amount.compareTo(plan.account.get(coin)) > 0) {
            return Result.fail(TradeRoutes.INSUFFICIENT_BALANCE, "The plan holds only "
                    + TradeRoutes.plain(plan.account.get(coin)) + " " + coin);
        }
        plan.account.merge(coin, amount.negate(), BigDecimal::add);
        state.wallets.move(request.user, request.intParam("accountType", -1), request.text("toExchange"), coin, amount,
                "Transfer from regular plan " + plan.id);
        Router.log("user " + plan.userId + " moved " + TradeRoutes.plain(amount) + " " + coin + " out of plan " + plan.id);
        return Result.ok(TradeRoutes.plain(plan.account.get(coin)));
    }

    // ---- the clock ------------------------------------------------------------------------------

    private long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    /** Runs each running plan's periods that have come due (called each second, under the lock). */
    void execute() {
        long now = now();
        for (Plan plan : plans) {
            while (plan.status == RUNNING && plan.nextDue <= now) {
                runPeriod(plan);
                plan.nextPeriod++;
                plan.nextDate = step(plan.nextDate, plan.cycleType, plan.cycleDate);
                plan.nextDue = millis(plan.nextDate);
            }
        }
    }

    /** Buys one period at the price of the moment, from the plan's account and then the user's balance. */
    private void runPeriod(Plan plan) {
        State.User user = user(plan.userId);
        String reference = plan.pair.reference;
        BigDecimal inAccount = plan.account.get(reference);
        BigDecimal fromBalance = plan.cycleAmount.subtract(inAccount).max(BigDecimal.ZERO);
        if (user == null || fromBalance.compareTo(TradeRoutes.balance(user, plan.pair.exchange, reference)) > 0) {
            plan.executions.add(new Execution(plan.nextPeriod, plan.nextDue, FAILED,
                    "Failed: not enough " + reference));
            Router.log("plan " + plan.id + " period " + plan.nextPeriod + " failed: not enough " + reference);
            return;
        }
        BigDecimal price = market.price(plan.pair);
        BigDecimal net = plan.cycleAmount.multiply(BigDecimal.ONE.subtract(TradeRoutes.FEE_RATE));
        BigDecimal amount = net.divide(price, 8, RoundingMode.DOWN);
        plan.account.put(reference, inAccount.subtract(plan.cycleAmount.subtract(fromBalance)));
        user.balances(plan.pair.exchange).merge(reference, fromBalance.negate(), BigDecimal::add);
        plan.account.merge(plan.pair.symbol, amount, BigDecimal::add);
        plan.bought = plan.bought.add(amount);
        market.recordFill(plan.pair, false, price, amount);
        plan.executions.add(new Execution(plan.nextPeriod, plan.nextDue, DONE,
                "Bought " + TradeRoutes.plain(amount) + " " + plan.pair.symbol + " at " + price.toPlainString()));
        Router.log("plan " + plan.id + " period " + plan.nextPeriod + ": " + TradeRoutes.plain(amount) + " "
                + plan.pair.symbol + " at " + price.toPlainString());
    }

    private State.User user(String userId) {
        for (State.User user : state.usersByPhone.values()) {
            if (user.userId.equals(userId)) {
                return user;
            }
        }
        return null;
    }

    /** The day after this one of the period. */
    private static LocalDate step(LocalDate date, int cycleType, int cycleDate) {
        switch (cycleType) {
            case 0:
                return date.plusWeeks(1);
            case 1:
                return date.plusWeeks(2);
            default:
                return monthDay(date.plusMonths(1).withDayOfMonth(1), cycleDate, false);
        }
    }

    /** The day of the month (its last day when shorter) of the date's month, or the next month's when passed. */
    private static LocalDate monthDay(LocalDate date, int day, boolean orNext) {
        LocalDate inMonth = date.withDayOfMonth(Math.min(day, date.lengthOfMonth()));
        if (orNext && inMonth.isBefore(date)) {
            LocalDate next = date.plusMonths(1);
            return next.withDayOfMonth(Math.min(day, next.lengthOfMonth()));
        }
        return inMonth;
    }

    private long millis(LocalDate date) {
        return date.atStartOfDay(zone).toInstant().toEpochMilli();
    }

    // ---- for the other areas and tests ------------------------------------------------------------

    /** What the user's plans hold, coin → amount. */
    Map<String, BigDecimal> holdings(String userId) {
        Map<String, BigDecimal> all = new LinkedHashMap<>();
        for (Plan plan : plans) {
            if (plan.userId.equals(userId)) {
                for (Map.Entry<String, BigDecimal> e : plan.account.entrySet()) {
                    all.merge(e.getKey(), e.getValue(), BigDecimal::add);
                }
            }
        }
        return all;
    }

    /** Moves the plans' clock forward; the periods come due on the next tick. */
    void advanceClock(long millis) {
        clockOffset += millis;
    }
}
