/*
 * Stand-in for the exchange server (stubs/server): the wallet endpoints (the wallet's
 * balances and their value, the coins it takes, a coin's deposit address, the withdrawal terms,
 * the withdrawal address book, the withdrawal SMS code, withdrawing, the deposit and withdrawal
 * records, cancelling a withdrawal, the change records and their filter). Not the real server's
 * code; the field names are those the app's beans read (MineWallerBean, WalletSymbolBean,
 * RechargeAddsBean, WithdrawDefaultAddsBean, WithdrawSelectAddsListBean, RecordRechargeBean,
 * RecordWithdrawBean, MoneyChageRecordBean, MoneyFileTrateBean).
 *
 * Everything is read from and written to WalletState and the user's wallet (State.User.wallet,
 * walletFrozen). A withdrawal needs the user's identity verified (certification status 1, 2 or 9,
 * as ProfileRoutes sets it; code 200214 otherwise, which opens the app's KYC dialog), an address
 * of the user's book for the coin, an amount within the coin's terms and the wallet's free
 * balance, and the SMS code last sent for it (printed on the console). The amount leaves the free
 * balance at once (the fee is part of it) and is held as frozen while the withdrawal is pending;
 * no chain takes it, so it stays pending until the user cancels it, which gives the amount back.
 */
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class WalletRoutes {

    /** The user's identity is not verified: the app opens its KYC dialog. */
    static final int KYC_NEEDED = 200214;
    /** The purpose of the withdrawal SMS code (ProfileRoutes.sendCode / useCode). */
    private static final String SMS_PURPOSE = "withdraw";
    /** The coin the withdrawal screen starts with when the user has withdrawn nothing yet. */
    private static final String DEFAULT_COIN = "BTC";
    /** A pending withdrawal's status name: must equal the app's R.string.applying (its list compares the text). */
    static final String PENDING_NAME = "Applying";

    private final State state;
    private final WalletState wallets;
    private final Market market;

    WalletRoutes(State state, Market market) {
        this.state = state;
        this.wallets = state.wallets;
        this.market = market;
    }

    void install(Router router) {
        String base = "/api/wallet_account/";
        router.authed(base + "info", request -> Result.ok(info(request.user)));
        router.open(base + "support_symbol/list", request -> Result.ok(coins()));
        router.authed(base + "recharge", this::recharge);
        router.authed(base + "withdraw/default_config", request -> Result.ok(config(request.user, defaultCoin(request.user))));
        router.authed(base + "withdraw/symbol_config", this::symbolConfig);
        router.authed(base + "withdraw_addr/add", this::addAddress);
        router.authed(base + "withdraw_addr/list", this::addresses);
        router.authed(base + "withdraw_addr/delete", this::deleteAddresses);
        router.authed("/api/common/captcha/withdraw_get", this::sendCode);
        router.authed(base + "withdraw", this::withdraw);
        router.authed(base + "order/recharge/list", this::deposits);
        router.authed(base + "order/withdraw/list", this::withdrawals);
        router.authed(base + "order/withdraw/cancel", this::cancel);
        router.authed(base + "change_record_list", this::changes);
        router.open(base + "asset_condition", request -> Result.ok(conditions()));
    }

    // ---- balances -------------------------------------------------------------------------------

    /** A coin's common price in USDT, or 0 for a coin the market doesn't price. */
    private double usdtValue(String coin) {
        if ("USDT".equals(coin)) {
            return 1;
        }
        return market.coins().contains(coin) ? market.coinPrice(coin) : 0;
    }

    /**
     * MineWallerBean: each wallet coin (and any other coin the wallet holds) with its free and
     * frozen amounts, and the whole wallet's value at the market's prices in each currency.
     */
    private Map<String, Object> info(State.User user) {
        Set<String> coins = new LinkedHashSet<>(WalletState.COINS.keySet());
        coins.addAll(user.wallet.keySet());
        coins.addAll(user.walletFrozen.keySet());
        double usdt = 0;
        List<Map<String, Object>> list = new ArrayList<>();
        for (String coin : coins) {
            BigDecimal free = WalletState.amount(user.wallet, coin);
            BigDecimal frozen = WalletState.amount(user.walletFrozen, coin);
            usdt += free.add(frozen).doubleValue() * usdtValue(coin);
            list.add(Result.obj(
                    "symbolCode", coin,
                    "available", TradeRoutes.plain(free),
                    "frozen", TradeRoutes.plain(frozen)));
        }
        return Result.obj(
                "cnyPrice", HomeRoutes.money(usdt * HomeRoutes.rate(0)),
                "usdPrice", HomeRoutes.money(usdt * HomeRoutes.rate(1)),
                "jpyPrice", HomeRoutes.money(usdt * HomeRoutes.rate(2)),
                "krwPrice", HomeRoutes.money(usdt * HomeRoutes.rate(3)),
                "sgdPrice", HomeRoutes.money(usdt * HomeRoutes.rate(4)),
                "walletInfoDTOS", list);
    }

    /** WalletSymbolBean of each wallet coin; realize: deposits and withdrawals are open. */
    private static List<Map<String, Object>> coins() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (WalletState.Coin coin : WalletState.COINS.values()) {
            list.add(Result.obj("code", coin.code, "realize", coin.realize));
        }
        return list;
    }

    /** The wallet coin the request names (symbol), or null. */
    private static WalletState.Coin coin(Request request, String param) {
        return WalletState.COINS.get(request.text(param).toUpperCase(Locale.ROOT));
    }

    private static Result unknownCoin(Request request, String param) {
        return Result.fail(Result.BAD_REQUEST, "The wallet doesn't take " + request.text(param));
    }

    private static Result closed(WalletState.Coin coin) {
        return Result.fail(Result.BAD_REQUEST, "Deposits and withdrawals of " + coin.code + " are suspended");
    }

    // ---- deposits -------------------------------------------------------------------------------

    /** RechargeAddsBean: the user's deposit address for the coin (the same every time). */
    private Result recharge(Request request) {
        WalletState.Coin coin = coin(request, "symbol");
        if (coin == null) {
            return unknownCoin(request, "symbol");
        }
        if (!coin.realize) {
            return closed(coin);
        }
        return Result.ok(Result.obj("rechargeAddr", wallets.depositAddress(request.user, coin)));
    }

    /** RecordRechargeBean: the user's deposits, newest first, of the coin type names (all when empty). */
    private Result deposits(Request request) {
        String coin = request.text("type").toUpperCase(Locale.ROOT);
        List<Map<String, Object>> all = new ArrayList<>();
        for (int i = wallets.deposits.size() - 1; i >= 0; i--) {
            WalletState.Deposit deposit = wallets.deposits.get(i);
            if (deposit.userId.equals(request.user.userId) && (coin.isEmpty() || coin.equals(deposit.coin))) {
                all.add(Result.obj(
                        "orderNo", deposit.orderNo,
                        "addr", deposit.addr,
                        "hash", deposit.hash,
                        "changeAmount", "+" + TradeRoutes.plain(deposit.amount) + " " + deposit.coin,
                        "statusName", "Completed",
                        "updateTime", TradeRoutes.time(deposit.time)));
            }
        }
        return Result.ok(Result.obj("totalSize", all.size(), "list", TradeRoutes.page(request, all)));
    }

    // ---- withdrawal terms and the address book --------------------------------------------------

    /** The coin of the user's last withdrawal, or BTC. */
    private WalletState.Coin defaultCoin(State.User user) {
        for (int i = wallets.withdrawals.size() - 1; i >= 0; i--) {
            WalletState.Withdrawal withdrawal = wallets.withdrawals.get(i);
            if (withdrawal.userId.equals(user.userId) && WalletState.COINS.get(withdrawal.coin).realize) {
                return WalletState.COINS.get(withdrawal.coin);
            }
        }
        return WalletState.COINS.get(DEFAULT_COIN);
    }

    private Result symbolConfig(Request request) {
        WalletState.Coin coin = coin(request, "symbol");
        if (coin == null) {
            return unknownCoin(request, "symbol");
        }
        if (!coin.realize) {
            return closed(coin);
        }
        return Result.ok(config(request.user, coin));
    }

    /**
     * The address a withdrawal of the coin starts with: the one the user's last withdrawal of it
     * went to while it is still in the book, else the newest of the coin; null when none.
     */
    private WalletState.Address defaultAddress(State.User user, WalletState.Coin coin) {
        for (int i = wallets.withdrawals.size() - 1; i >= 0; i--) {
            WalletState.Withdrawal withdrawal = wallets.withdrawals.get(i);
            if (withdrawal.userId.equals(user.userId) && withdrawal.coin.equals(coin.code)) {
                WalletState.Address address = wallets.address(user.userId, withdrawal.addressId);
                if (address != null) {
                    return address;
                }
                break;
            }
        }
        for (int i = wallets.addresses.size() - 1; i >= 0; i--) {
            WalletState.Address address = wallets.addresses.get(i);
            if (address.userId.equals(user.userId) && address.coin.equals(coin.code)) {
                return address;
            }
        }
        return null;
    }

    /**
     * WithdrawDefaultAddsBean: the coin, the address to start with (addrId "" when the book has
     * none for it), the fee, the least amount and unit, and what the wallet holds free (the most
     * that can be withdrawn, the fee included).
     */
    private Map<String, Object> config(State.User user, WalletState.Coin coin) {
        WalletState.Address address = defaultAddress(user, coin);
        BigDecimal available = WalletState.amount(user.wallet, coin.code);
        BigDecimal most = available.setScale(coin.minUnit.stripTrailingZeros().scale(), RoundingMode.DOWN);
        return Result.obj(
                "symbolCode", coin.code,
                "addrId", address == null ? "" : String.valueOf(address.id),
                "addrRemark", address == null ? "" : address.remark,
                "fee", TradeRoutes.plain(coin.fee),
                "minUnit", coin.minUnit.toPlainString(),
                "minAmount", TradeRoutes.plain(coin.minAmount),
                "available", TradeRoutes.plain(available),
                "maxAmount", TradeRoutes.plain(most),
                "phoneValidate", 1);
    }

    /** Adds addr (with its remark) to the book for the coin: an address of the coin's chain, not there yet. */
    private Result addAddress(Request request) {
        WalletState.Coin coin = coin(request, "symbol");
        if (coin == null) {
            return unknownCoin(request, "symbol");
        }
        if (!coin.realize) {
            return closed(coin);
        }
        String addr = request.text("addr");
        String remark = request.text("remark");
        if (addr.isEmpty()) {
            return Result.fail(Result.BAD_REQUEST, "Please enter the withdrawal address");
        }
        if (remark.isEmpty()) {
            return Result.fail(Result.BAD_REQUEST, "Please enter a description of the address");
        }
        if (!coin.validAddress(addr)) {
            return Result.fail(Result.BAD_REQUEST, "Not a " + coin.code + " address: " + addr);
        }
        for (WalletState.Address address : wallets.addresses) {
            if (address.userId.equals(request.user.userId) && address.coin.equals(coin.code) && address.addr.equals(addr)) {
                return Result.fail(Result.BAD_REQUEST, "This address is already in your address book");
            }
        }
        WalletState.Address address = new WalletState.Address(wallets.nextAddressId(), request.user.userId,
                coin.code, addr, remark);
        wallets.addresses.add(address);
        Router.log("user " + request.user.userId + " added " + coin.code + " withdrawal address " + addr + " (" + remark + ")");
        return Result.ok(String.valueOf(address.id));
    }

    /** WithdrawSelectAddsListBean: the user's addresses of the coin (symbol), newest first; page from 1. */
    private Result addresses(Request request) {
        WalletState.Coin coin = coin(request, "symbol");
        if (coin == null) {
            return unknownCoin(request, "symbol");
        }
        List<Map<String, Object>> all = new ArrayList<>();
        for (int i = wallets.addresses.size() - 1; i >= 0; i--) {
            WalletState.Address address = wallets.addresses.get(i);
            if (address.userId.equals(request.user.userId) && address.coin.equals(coin.code)) {
                all.add(Result.obj(
                        "id", address.id,
                        "addr", address.addr,
                        "remark", address.remark,
                        "selectFlag", false));
            }
        }
        return Result.ok(Result.obj("totalSize", all.size(), "list", TradeRoutes.page(request, all)));
    }

    /** Deletes the user's addresses idStr names ("5,9"): all of them, or none when one is unknown. */
    private Result deleteAddresses(Request request) {
        List<WalletState.Address> chosen = new ArrayList<>();
        for (String piece : request.text("idStr").split(",")) {
            WalletState.Address address;
            try {
                address = wallets.address(request.user.userId, Integer.parseInt(piece.trim()));
            } catch (NumberFormatException e) {
                address = null;
            }
            if (address == null) {
                return Result.fail(Result.BAD_REQUEST, "No such address: " + piece);
            }
            chosen.add(address);
        }
        wallets.addresses.removeAll(chosen);
        Router.log("user " + request.user.userId + " deleted " + chosen.size() + " withdrawal address(es)");
        return Result.ok(request.text("idStr"));
    }

    // ---- withdrawing ----------------------------------------------------------------------------

    /** Sends the withdrawal SMS code to the user's phone (printed on the console). */
    private Result sendCode(Request request) {
        WalletState.Coin coin = coin(request, "symbol");
        if (coin == null) {
            return unknownCoin(request, "symbol");
        }
        return ProfileRoutes.sendCode(state, request.user, SMS_PURPOSE);
    }

    private static boolean verified(State.User user) {
        int status = user.certificationStatus;
        return status == 1 || status == 2 || status == 9;
    }

    /**
     * A withdrawal (symbol, addrId, amount, fee, smsAuthCode): checked in this order — the
     * identity verified, the coin, the address, the amount against the terms and the free
     * balance, the SMS code (used up only by a withdrawal that goes through). The fee charged is
     * the coin's (the app sends the one the terms showed).
     */
    private Result withdraw(Request request) {
        State.User user = request.user;
        if (!verified(user)) {
            return Result.fail(KYC_NEEDED, "Please verify your identity before withdrawing");
        }
        WalletState.Coin coin = coin(request, "symbol");
        if (coin == null) {
            return unknownCoin(request, "symbol");
        }
        if (!coin.realize) {
            return closed(coin);
        }
        WalletState.Address address;
        try {
            address = wallets.address(user.userId, Integer.parseInt(request.text("addrId")));
        } catch (NumberFormatException e) {
            address = null;
        }
        if (address == null || !address.coin.equals(coin.code)) {
            return Result.fail(Result.BAD_REQUEST, "Please choose a " + coin.code + " withdrawal address");
        }
        BigDecimal amount = TradeRoutes.number(request.text("amount"));
        if (amount == null || amount.signum() <= 0) {
            return Result.fail(Result.BAD_REQUEST, "Please enter the amount");
        }
        if (amount.stripTrailingZeros().scale() > coin.minUnit.stripTrailingZeros().scale()) {
            return Result.fail(Result.BAD_REQUEST, "The amount takes at most "
                    + coin.minUnit.stripTrailingZeros().scale() + " decimals");
        }
        if (amount.compareTo(coin.minAmount) < 0) {
            return Result.fail(Result.BAD_REQUEST, "The least withdrawal is " + TradeRoutes.plain(coin.minAmount) + " " + coin.code);
        }
        BigDecimal available = WalletState.amount(user.wallet, coin.code);
        if (amount.compareTo(available) > 0) {
            return Result.fail(TradeRoutes.INSUFFICIENT_BALANCE, "Not enough " + coin.code + " in the wallet: "
                    + TradeRoutes.plain(available) + " available");
        }
        if (!ProfileRoutes.useCode(state, user, SMS_PURPOSE, request.text("smsAuthCode"))) {
            return Result.fail(Result.WRONG_SMS_CAPTCHA, "Wrong or expired verification code");
        }
        long now = System.currentTimeMillis();
        WalletState.Withdrawal withdrawal = new WalletState.Withdrawal(wallets.orderNo("W", now), user.userId,
                coin.code, address, amount, coin.fee, now);
        wallets.withdrawals.add(withdrawal);
        wallets.change(user, coin.code, WalletState.WITHDRAWAL, WalletState.ASSET_TYPE_NAMES[WalletState.WITHDRAWAL],
                amount.negate(), coin.fee, now);
        user.walletFrozen.merge(coin.code, amount, BigDecimal::add);
        Router.log("user " + user.userId + " withdraws " + TradeRoutes.plain(amount) + " " + coin.code + " to "
                + address.addr + " (fee " + TradeRoutes.plain(coin.fee) + "): " + withdrawal.orderNo + ", pending");
        return Result.ok(withdrawal.orderNo);
    }

    /** RecordWithdrawBean: the user's withdrawals, newest first, of the coin symbolCode names (all when empty). */
    private Result withdrawals(Request request) {
        String coin = request.text("symbolCode").toUpperCase(Locale.ROOT);
        List<Map<String, Object>> all = new ArrayList<>();
        for (int i = wallets.withdrawals.size() - 1; i >= 0; i--) {
            WalletState.Withdrawal withdrawal = wallets.withdrawals.get(i);
            if (withdrawal.userId.equals(request.user.userId) && (coin.isEmpty() || coin.equals(withdrawal.coin))) {
                all.add(withdrawalItem(withdrawal));
            }
        }
        return Result.ok(Result.obj("totalSize", all.size(), "list", TradeRoutes.page(request, all)));
    }

    /** RecordWithdrawItemBean. */
    private static Map<String, Object> withdrawalItem(WalletState.Withdrawal withdrawal) {
        boolean pending = withdrawal.status == WalletState.PENDING;
        return Result.obj(
                "orderNo", withdrawal.orderNo,
                "addr", withdrawal.addr,
                "txid", "",
                "amount", TradeRoutes.plain(withdrawal.amount) + " " + withdrawal.coin,
                "fee", TradeRoutes.plain(withdrawal.fee) + " " + withdrawal.coin,
                "remark", withdrawal.remark,
                "statusCode", withdrawal.status,
                "statusName", pending ? PENDING_NAME : "Cancelled",
                "createTime", TradeRoutes.time(withdrawal.createdAt),
                "updateTime", TradeRoutes.time(withdrawal.updatedAt));
    }

    /** Cancels the user's pending withdrawal orderNo: the amount goes back to the wallet's free balance. */
    private Result cancel(Request request) {
        State.User user = request.user;
        WalletState.Withdrawal withdrawal = wallets.withdrawal(request.text("orderNo"));
        if (withdrawal == null || !withdrawal.userId.equals(user.userId)) {
            return Result.fail(Result.BAD_REQUEST, "No such withdrawal");
        }
        if (withdrawal.status != WalletState.PENDING) {
            return Result.fail(Result.BAD_REQUEST, "The withdrawal is no longer pending");
        }
        long now = System.currentTimeMillis();
        withdrawal.status = WalletState.CANCELLED;
        withdrawal.updatedAt = now;
        user.walletFrozen.merge(withdrawal.coin, withdrawal.amount.negate(), BigDecimal::add);
        wallets.change(user, withdrawal.coin, WalletState.WITHDRAWAL, "Withdrawal cancelled", withdrawal.amount,
                BigDecimal.ZERO, now);
        Router.log("user " + user.userId + " cancelled withdrawal " + withdrawal.orderNo);
        return Result.ok(withdrawal.orderNo);
    }

    // ---- change records -------------------------------------------------------------------------

    /**
     * MoneyChageRecordBean of the user's wallet changes, newest first, filtered by symbolStr (a
     * coin) and assetTypeStr (an asset type of asset_condition); page from 1.
     */
    private Result changes(Request request) {
        String coin = request.text("symbolStr").toUpperCase(Locale.ROOT);
        String type = request.text("assetTypeStr");
        List<Map<String, Object>> all = new ArrayList<>();
        for (int i = wallets.changes.size() - 1; i >= 0; i--) {
            WalletState.Change change = wallets.changes.get(i);
            if (change.userId.equals(request.user.userId)
                    && (coin.isEmpty() || coin.equals(change.coin))
                    && (type.isEmpty() || type.equals(String.valueOf(change.assetType)))) {
                all.add(Result.obj(
                        "changeTypeStr", change.typeName,
                        "createTime", TradeRoutes.time(change.time),
                        "changeAmount", TradeRoutes.signed(change.amount) + " " + change.coin,
                        "fee", TradeRoutes.plain(change.fee) + " " + change.coin,
                        "balance", TradeRoutes.plain(change.balance) + " " + change.coin));
            }
        }
        return Result.ok(TradeRoutes.page(request, all));
    }

    /** MoneyFileTrateBean: the wallet's coins and the asset types of its change records. */
    private static Map<String, Object> conditions() {
        List<Map<String, Object>> types = new ArrayList<>();
        for (int type = WalletState.DEPOSIT; type <= WalletState.TRANSFER; type++) {
            types.add(Result.obj("assetType", type, "assetTypeName", WalletState.ASSET_TYPE_NAMES[type]));
        }
        return Result.obj("symbolList", new ArrayList<>(WalletState.COINS.keySet()), "assetTypeList", types);
    }
}
