/*
 * Stand-in for the exchange server (stubs/server): the transfers between a user's
 * accounts — the wallet, the spot account on an exchange and the fiat (OTC) account — with the
 * coins each pair of accounts can move and the most that can leave an account
 * (/api/capital_transfer/*). Not the real server's code; the field names are those the app's
 * beans read (RealTransferMostAmountBean).
 *
 * The accounts are State.User's: wallet (WalletState records each change of it), balances(exchange)
 * (the spot account on that exchange) and legal. The wallet takes WalletState.COINS, the fiat account
 * WalletState.LEGAL_COINS, a spot account the coins its exchange trades. A transfer moves the
 * amount, free of charge, from the one account to the other; what open orders hold is not free.
 */
package stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class TransferRoutes {

    /** The most decimals an amount may have. */
    private static final int MAX_SCALE = 8;

    /** One side of a transfer: the wallet, the fiat account, or the spot account on an exchange. */
    private static final class Side {
        static final String WALLET = "wallet";
        static final String LEGAL = "legal";

        /** WALLET, LEGAL or the exchange's name. */
        final String name;

        Side(String name) {
            this.name = name;
        }

        boolean spot() {
            return !WALLET.equals(name) && !LEGAL.equals(name);
        }

        String label() {
            return WALLET.equals(name) ? "wallet" : LEGAL.equals(name) ? "fiat account" : "spot account (" + name + ")";
        }

        Map<String, BigDecimal> account(State.User user) {
            return WALLET.equals(name) ? user.wallet : LEGAL.equals(name) ? user.legal : user.balances(name);
        }
    }

    private final State state;
    private final Market market;

    TransferRoutes(State state, Market market) {
        this.state = state;
        this.market = market;
    }

    void install(Router router) {
        String base = "/api/capital_transfer/";
        router.authed(base + "account_symbol/list", this::symbols);
        router.authed(base + "wallet_out/most_amount", request -> most(request, wallet()));
        router.authed(base + "wallet_inner/most_amount", this::mostInner);
        router.authed(base + "asset_out/most_amount", request -> withExchange(request, "fromExchange", side -> most(request, side)));
        router.authed(base + "legal_out/most_amount", request -> most(request, legal()));
        router.authed(base + "wallet_asset", request -> withExchange(request, "exchange", side -> transfer(request, wallet(), side)));
        router.authed(base + "asset_wallet", request -> withExchange(request, "exchange", side -> transfer(request, side, wallet())));
        router.authed(base + "wallet_legal", request -> transfer(request, wallet(), legal()));
        router.authed(base + "legal_wallet", request -> transfer(request, legal(), wallet()));
        router.authed(base + "asset_legal", request -> withExchange(request, "exchange", side -> transfer(request, side, legal())));
        router.authed(base + "legal_asset", request -> withExchange(request, "exchange", side -> transfer(request, legal(), side)));
        router.authed(base + "asset_position", this::betweenExchanges);
    }

    private static Side wallet() {
        return new Side(Side.WALLET);
    }

    private static Side legal() {
        return new Side(Side.LEGAL);
    }

    private interface SideAnswer {
        Result answer(Side side);
    }

    /** The spot account on the exchange the parameter names, or a failure. */
    private static Result withExchange(Request request, String param, SideAnswer answer) {
        String exchange = request.text(param);
        if (exchange.isEmpty()) {
            return Result.fail(Result.BAD_REQUEST, "Please choose the exchange");
        }
        if (!List.of(Market.EXCHANGES).contains(exchange)) {
            return Result.fail(Result.BAD_REQUEST, "Unknown exchange: " + exchange);
        }
        return answer.answer(new Side(exchange));
    }

    /** The side a name of account_symbol/list gives ("wallet", "legal" or an exchange), or null. */
    private static Side side(String name) {
        if (Side.WALLET.equals(name) || Side.LEGAL.equals(name) || List.of(Market.EXCHANGES).contains(name)) {
            return new Side(name);
        }
        return null;
    }

    /** The coins the account takes. */
    private Set<String> coins(Side side) {
        if (Side.WALLET.equals(side.name)) {
            return new LinkedHashSet<>(WalletState.COINS.keySet());
        }
        if (Side.LEGAL.equals(side.name)) {
            return new LinkedHashSet<>(WalletState.LEGAL_COINS);
        }
        Set<String> coins = new LinkedHashSet<>();
        for (Market.Pair pair : market.pairs()) {
            if (pair.exchange.equals(side.name)) {
                coins.add(pair.symbol);
                coins.add(pair.reference);
            }
        }
        return coins;
    }

    /** The coins both accounts take, in the order of the first. */
    private List<String> common(Side from, Side to) {
        List<String> list = new ArrayList<>(coins(from));
        list.retainAll(coins(to));
        return list;
    }

    /** The coins that can move from one account (from) to another (to). */
    private Result symbols(Request request) {
        Side from = side(request.text("from"));
        Side to = side(request.text("to"));
        if (from == null || to == null) {
            return Result.fail(Result.BAD_REQUEST, "Unknown account: " + (from == null ? request.text("from") : request.text("to")));
        }
        if (from.name.equals(to.name)) {
            return Result.fail(Result.BAD_REQUEST, "Please choose two different accounts");
        }
        return Result.ok(common(from, to));
    }

    private static String coin(Request request) {
        return request.text("symbol").toUpperCase(Locale.ROOT);
    }

    /** RealTransferMostAmountBean: what the account holds free of the coin (symbol); no fee. */
    private Result most(Request request, Side side) {
        String coin = coin(request);
        if (coin.isEmpty()) {
            return Result.fail(Result.BAD_REQUEST, "Please choose the coin");
        }
        String most = TradeRoutes.plain(WalletState.amount(side.account(request.user), coin));
        return Result.ok(Result.obj(
                "mostAmount", most,
                "mostAmountStr", most + " " + coin,
                "fee", "0"));
    }

    /** The most of the wallet (accountType WALLET) or of the fiat account (LEGAL). */
    private Result mostInner(Request request) {
        String type = request.text("accountType");
        if ("WALLET".equals(type)) {
            return most(request, wallet());
        }
        if ("LEGAL".equals(type)) {
            return most(request, legal());
        }
        return Result.fail(Result.BAD_REQUEST, "Unknown account: " + type);
    }

    /** Moves amount of the coin (symbol) from one account to the other. */
    private Result transfer(Request request, Side from, Side to) {
        State.User user = request.user;
        String coin = coin(request);
        if (coin.isEmpty()) {
            return Result.fail(Result.BAD_REQUEST, "Please choose the coin");
        }
        if (!common(from, to).contains(coin)) {
            return Result.fail(Result.BAD_REQUEST, coin + " can't be moved from the " + from.label() + " to the " + to.label());
        }
        BigDecimal amount = TradeRoutes.number(request.text("amount"));
        if (amount == null || amount.signum() <= 0) {
            return Result.fail(Result.BAD_REQUEST, "Please enter the amount");
        }
        if (amount.stripTrailingZeros().scale() > MAX_SCALE) {
            return Result.fail(Result.BAD_REQUEST, "The amount takes at most " + MAX_SCALE + " decimals");
        }
        BigDecimal available = WalletState.amount(from.account(user), coin);
        if (amount.compareTo(available) > 0) {
            return Result.fail(TradeRoutes.INSUFFICIENT_BALANCE, "Not enough " + coin + " in the " + from.label()
                    + ": " + TradeRoutes.plain(available) + " available");
        }
        long now = System.currentTimeMillis();
        change(user, from, coin, amount.negate(), "Transfer to " + to.label(), now);
        change(user, to, coin, amount, "Transfer from " + from.label(), now);
        Router.log("user " + user.userId + " moved " + TradeRoutes.plain(amount) + " " + coin + " from the "
                + from.label() + " to the " + to.label());
        return Result.ok(TradeRoutes.plain(amount));
    }

    private void change(State.User user, Side side, String coin, BigDecimal amount, String note, long now) {
        if (Side.WALLET.equals(side.name)) {
            state.wallets.change(user, coin, WalletState.TRANSFER, note, amount, BigDecimal.ZERO, now);
        } else {
            side.account(user).merge(coin, amount, BigDecimal::add);
        }
    }

    /** From the spot account on one exchange (fromExchange) to that on another (toExchange). */
    private Result betweenExchanges(Request request) {
        return withExchange(request, "fromExchange", from -> withExchange(request, "toExchange", to ->
                from.name.equals(to.name) ? Result.fail(Result.BAD_REQUEST, "Please choose two different exchanges")
                        : transfer(request, from, to)));
    }
}
