/*
 * Stand-in for the exchange server (stubs/server): the in-memory state of the wallet:
 * the coins the wallet takes with their withdrawal terms, each user's deposit address
 * per coin, the withdrawal address book, deposits, withdrawals and the wallet's change records.
 * Not the real server's code.
 *
 * A user has these accounts (State.User): a spot account on each exchange (balances(exchange)), the
 * wallet (wallet, with walletFrozen holding what pending withdrawals keep
 * back) and the fiat account of the OTC market (legal). Transfers move coins between them
 * (TransferRoutes, and the regular plans' transfers through account()). A new
 * account's wallet starts with a small balance that arrives as deposits to its own deposit
 * addresses (no chain reaches the stand-in); tests can send further deposits (deposit()).
 *
 * Held by State; guarded, like State, by the lock on the State object.
 */
package stubserver;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class WalletState {

    /** A coin of the wallet: whether deposits and withdrawals are open, its chain, its withdrawal terms. */
    static final class Coin {
        final String code;
        final boolean realize;
        /** "bitcoin", "litecoin" or "ethereum" (ETH and its tokens share the address). */
        final String chain;
        final BigDecimal fee;
        final BigDecimal minAmount;
        final BigDecimal minUnit;

        Coin(String code, boolean realize, String chain, String fee, String minAmount, String minUnit) {
            this.code = code;
            this.realize = realize;
            this.chain = chain;
            this.fee = new BigDecimal(fee);
            this.minAmount = new BigDecimal(minAmount);
            this.minUnit = new BigDecimal(minUnit);
        }

        /** Whether the text has the form of an address of the coin's chain (no checksum is checked). */
        boolean validAddress(String addr) {
            Pattern pattern = ADDRESS_FORMS.get(chain);
            return pattern != null && pattern.matcher(addr).matches();
        }
    }

    /** The wallet's coins, in the order the lists show them. */
    static final Map<String, Coin> COINS = new LinkedHashMap<>();
    /** The coins the fiat (OTC) account holds. */
    static final List<String> LEGAL_COINS = List.of("USDT", "BTC", "ETH");
    /** What a new account's wallet receives (as deposits to its addresses), coin → amount. */
    static final Map<String, BigDecimal> NEW_WALLET_BALANCES = new LinkedHashMap<>();
    /** Chain → the form of its addresses: base58 (P2PKH/P2SH) or bech32, and 0x + 40 hex digits. */
    private static final Map<String, Pattern> ADDRESS_FORMS = new HashMap<>();

    static {
        COINS.put("USDT", new Coin("USDT", true, "ethereum", "1", "10", "0.000001"));
        COINS.put("BTC", new Coin("BTC", true, "bitcoin", "0.0005", "0.002", "0.00000001"));
        COINS.put("ETH", new Coin("ETH", true, "ethereum", "0.005", "0.02", "0.00000001"));
        COINS.put("LTC", new Coin("LTC", true, "litecoin", "0.001", "0.01", "0.00000001"));
        COINS.put("EOS", new Coin("EOS", false, "eos", "0.1", "1", "0.0001"));
        NEW_WALLET_BALANCES.put("USDT", new BigDecimal("500"));
        NEW_WALLET_BALANCES.put("BTC", new BigDecimal("0.02"));
        NEW_WALLET_BALANCES.put("ETH", new BigDecimal("0.5"));
        ADDRESS_FORMS.put("bitcoin", Pattern.compile("[13][1-9A-HJ-NP-Za-km-z]{25,34}|bc1[02-9ac-hj-np-z]{11,71}"));
        ADDRESS_FORMS.put("litecoin", Pattern.compile("[LM3][1-9A-HJ-NP-Za-km-z]{26,33}|ltc1[02-9ac-hj-np-z]{11,71}"));
        ADDRESS_FORMS.put("ethereum", Pattern.compile("0x[0-9a-fA-F]{40}"));
    }

    /** Asset types of the change records, as the record filter offers them (0, "all", is the app's). */
    static final int DEPOSIT = 1;
    static final int WITHDRAWAL = 2;
    static final int TRANSFER = 3;
    static final String[] ASSET_TYPE_NAMES = {"", "Deposit", "Withdrawal", "Transfer"};

    /** Withdrawal status codes, as RecordWithdrawDetailActivity reads them: -1 pending (cancellable), -20 cancelled. */
    static final int PENDING = -1;
    static final int CANCELLED = -20;

    /** Plan transfers' account types (PlanRoutes): 0 wallet, 1 fiat, 2 spot. */
    static final int WALLET_ACCOUNT = 0;
    static final int LEGAL_ACCOUNT = 1;
    static final int SPOT_ACCOUNT = 2;

    /** An address of the user's withdrawal address book. */
    static final class Address {
        final int id;
        final String userId;
        final String coin;
        final String addr;
        final String remark;

        Address(int id, String userId, String coin, String addr, String remark) {
            this.id = id;
            this.userId = userId;
            this.coin = coin;
            this.addr = addr;
            this.remark = remark;
        }
    }

    /** A deposit that arrived at the user's address. */
    static final class Deposit {
        final String orderNo;
        final String userId;
        final String coin;
        final String addr;
        final String hash;
        final BigDecimal amount;
        final long time;

        Deposit(String orderNo, String userId, String coin, String addr, String hash, BigDecimal amount, long time) {
            this.orderNo = orderNo;
            this.userId = userId;
            this.coin = coin;
            this.addr = addr;
            this.hash = hash;
            this.amount = amount;
            this.time = time;
        }
    }

    /** A withdrawal: amount leaves the wallet (the fee comes out of it); pending until cancelled. */
    static final class Withdrawal {
        final String orderNo;
        final String userId;
        final String coin;
        final int addressId;
        final String addr;
        final String remark;
        final BigDecimal amount;
        final BigDecimal fee;
        final long createdAt;
        int status = PENDING;
        long updatedAt;

        Withdrawal(String orderNo, String userId, String coin, Address address, BigDecimal amount,
                   BigDecimal fee, long createdAt) {
            this.orderNo = orderNo;
            this.userId = userId;
            this.coin = coin;
            this.addressId = address.id;
            this.addr = address.addr;
            this.remark = address.remark;
            this.amount = amount;
            this.fee = fee;
            this.createdAt = createdAt;
            this.updatedAt = createdAt;
        }
    }

    /** A change of the wallet's free balance of one coin. */
    static final class Change {
        final String userId;
        final String coin;
        final int assetType;
        final String typeName;
        final BigDecimal amount;
        final BigDecimal fee;
        final BigDecimal balance;
        final long time;

        Change(String userId, String coin, int assetType, String typeName, BigDecimal amount, BigDecimal fee,
               BigDecimal balance, long time) {
            this.userId = userId;
            this.coin = coin;
            this.assetType = assetType;
            this.typeName = typeName;
            this.amount = amount;
            this.fee = fee;
            this.balance = balance;
            this.time = time;
        }
    }

    private final State state;
    /** userId → chain → the user's deposit address on it. */
    private final Map<String, Map<String, String>> depositAddresses = new HashMap<>();
    final List<Address> addresses = new ArrayList<>();
    final List<Deposit> deposits = new ArrayList<>();
    final List<Withdrawal> withdrawals = new ArrayList<>();
    final List<Change> changes = new ArrayList<>();
    private int nextAddressId = 1;
    private long nextOrderNo = 1;

    WalletState(State state) {
        this.state = state;
    }

    /** A new account: the wallet's starting balance arrives as deposits to the user's addresses. */
    void open(State.User user, long now) {
        for (Map.Entry<String, BigDecimal> e : NEW_WALLET_BALANCES.entrySet()) {
            credit(user, COINS.get(e.getKey()), e.getValue(), now);
        }
    }

    // ---- addresses ------------------------------------------------------------------------------

    /**
     * The user's deposit address for the coin, the same each time: derived from the user and the
     * chain (ETH and USDT share one), a base58check address for bitcoin and litecoin, 0x + 40 hex
     * digits for ethereum.
     */
    String depositAddress(State.User user, Coin coin) {
        return depositAddresses.computeIfAbsent(user.userId, id -> new HashMap<>())
                .computeIfAbsent(coin.chain, chain -> makeAddress(user.userId, chain));
    }

    private static String makeAddress(String userId, String chain) {
        byte[] hash = sha256(("stand-in deposit address:" + userId + ":" + chain).getBytes(StandardCharsets.UTF_8));
        if ("ethereum".equals(chain)) {
            StringBuilder hex = new StringBuilder("0x");
            for (int i = 0; i < 20; i++) {
                hex.append(String.format("%02x", hash[i] & 0xff));
            }
            return hex.toString();
        }
        byte[] payload = new byte[21];
        payload[0] = (byte) ("litecoin".equals(chain) ? 0x30 : 0x00);
        System.arraycopy(hash, 0, payload, 1, 20);
        return base58Check(payload);
    }

    private static String base58Check(byte[] payload) {
        byte[] check = sha256(sha256(payload));
        byte[] data = new byte[payload.length + 4];
        System.arraycopy(payload, 0, data, 0, payload.length);
        System.arraycopy(check, 0, data, payload.length, 4);
        String alphabet = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";
        StringBuilder out = new StringBuilder();
        BigInteger n = new BigInteger(1, data);
        BigInteger base = BigInteger.valueOf(58);
        while (n.signum() > 0) {
            BigInteger[] qr = n.divideAndRemainder(base);
            out.append(alphabet.charAt(qr[1].intValue()));
            n = qr[0];
        }
        for (int i = 0; i < data.length && data[i] == 0; i++) {
            out.append('1');
        }
        return out.reverse().toString();
    }

    private static byte[] sha256(byte[] bytes) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    Address address(String userId, int id) {
        for (Address address : addresses) {
            if (address.id == id && address.userId.equals(userId)) {
                return address;
            }
        }
        return null;
    }

    int nextAddressId() {
        return nextAddressId++;
    }

    // ---- balances -------------------------------------------------------------------------------

    static BigDecimal amount(Map<String, BigDecimal> account, String coin) {
        BigDecimal amount = account.get(coin);
        return amount == null ? BigDecimal.ZERO : amount;
    }

    /** The account a plan transfer names (0 wallet, 1 fiat, 2 spot on the exchange), or null for another number. */
    static Map<String, BigDecimal> account(State.User user, int accountType, String exchange) {
        switch (accountType) {
            case WALLET_ACCOUNT:
                return user.wallet;
            case LEGAL_ACCOUNT:
                return user.legal;
            case SPOT_ACCOUNT:
                return user.balances(exchange);
            default:
                return null;
        }
    }

    /** Changes the wallet's free balance of the coin and records it. */
    void change(State.User user, String coin, int assetType, String typeName, BigDecimal amount, BigDecimal fee, long now) {
        user.wallet.merge(coin, amount, BigDecimal::add);
        changes.add(new Change(user.userId, coin, assetType, typeName, amount, fee, amount(user.wallet, coin), now));
    }

    /**
     * Changes an account of a plan transfer (PlanRoutes) by amount; a change of the wallet is
     * recorded as a transfer with the note.
     */
    void move(State.User user, int accountType, String exchange, String coin, BigDecimal amount, String note) {
        if (accountType == WALLET_ACCOUNT) {
            change(user, coin, TRANSFER, note, amount, BigDecimal.ZERO, System.currentTimeMillis());
        } else {
            account(user, accountType, exchange).merge(coin, amount, BigDecimal::add);
        }
    }

    /** A deposit of the coin arrives at the user's address: the wallet receives it. */
    Deposit credit(State.User user, Coin coin, BigDecimal amount, long now) {
        StringBuilder hash = new StringBuilder("0x");
        for (int i = 0; i < 32; i++) {
            hash.append(String.format("%02x", state.random.nextInt(256)));
        }
        Deposit deposit = new Deposit(orderNo("D", now), user.userId, coin.code, depositAddress(user, coin),
                hash.toString(), amount, now);
        deposits.add(deposit);
        change(user, coin.code, DEPOSIT, ASSET_TYPE_NAMES[DEPOSIT], amount, BigDecimal.ZERO, now);
        return deposit;
    }

    String orderNo(String prefix, long now) {
        return String.format("%s%d%05d", prefix, now / 1000, nextOrderNo++ % 100000);
    }

    Withdrawal withdrawal(String orderNo) {
        for (Withdrawal withdrawal : withdrawals) {
            if (withdrawal.orderNo.equals(orderNo)) {
                return withdrawal;
            }
        }
        return null;
    }

    // ---- for tests and the console --------------------------------------------------------------

    private State.User user(String phone) {
        State.User user = state.usersByPhone.get(phone);
        if (user == null) {
            throw new IllegalArgumentException("no account " + phone);
        }
        return user;
    }

    /** The free amount of a coin in the user's wallet. */
    public String walletBalance(String phone, String coin) {
        synchronized (state) {
            return TradeRoutes.plain(amount(user(phone).wallet, coin));
        }
    }

    /** What the user's pending withdrawals of a coin hold back in the wallet. */
    public String walletFrozen(String phone, String coin) {
        synchronized (state) {
            return TradeRoutes.plain(amount(user(phone).walletFrozen, coin));
        }
    }

    /** The amount of a coin in the user's fiat (OTC) account. */
    public String legalBalance(String phone, String coin) {
        synchronized (state) {
            return TradeRoutes.plain(amount(user(phone).legal, coin));
        }
    }

    /** The user's deposit address for a coin, as /api/wallet_account/recharge shows it. */
    public String depositAddress(String phone, String coin) {
        synchronized (state) {
            Coin c = COINS.get(coin);
            if (c == null) {
                throw new IllegalArgumentException("not a wallet coin: " + coin);
            }
            return depositAddress(user(phone), c);
        }
    }

    /** A deposit from the chain arrives at the user's address; answers its order number. */
    public String deposit(String phone, String coin, String amount) {
        synchronized (state) {
            Coin c = COINS.get(coin);
            if (c == null) {
                throw new IllegalArgumentException("not a wallet coin: " + coin);
            }
            Deposit deposit = credit(user(phone), c, new BigDecimal(amount), System.currentTimeMillis());
            Router.log("deposit of " + amount + " " + coin + " to user " + deposit.userId + ": " + deposit.orderNo);
            return deposit.orderNo;
        }
    }

    /** The order numbers of the user's pending withdrawals, oldest first. */
    public List<String> pendingWithdrawals(String phone) {
        synchronized (state) {
            String userId = user(phone).userId;
            List<String> list = new ArrayList<>();
            for (Withdrawal withdrawal : withdrawals) {
                if (withdrawal.userId.equals(userId) && withdrawal.status == PENDING) {
                    list.add(withdrawal.orderNo);
                }
            }
            return list;
        }
    }

    /** Passes the user's KYC at once, as the stand-in's reviewer does a few seconds after the documents. */
    public void passKyc(String phone) {
        synchronized (state) {
            user(phone).certificationStatus = 9;
        }
    }
}
