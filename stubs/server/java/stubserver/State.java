/*
 * Stand-in for the exchange server (stubs/server): its in-memory state. Not the real server's
 * code. Everything the answers show is kept here and changed only by the app's own calls (and
 * by tests through the few public setters), so that what is registered is what later logins
 * see.
 */
package stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public final class State {

    /** What a new account's spot account on each exchange holds, coin → amount (no deposit can reach the stand-in). */
    static final Map<String, BigDecimal> NEW_ACCOUNT_BALANCES = new LinkedHashMap<>();

    static {
        NEW_ACCOUNT_BALANCES.put("USDT", new BigDecimal("1000"));
        NEW_ACCOUNT_BALANCES.put("BTC", new BigDecimal("0.05"));
        NEW_ACCOUNT_BALANCES.put("ETH", new BigDecimal("1"));
    }

    /** A registered account. */
    static final class User {
        final String userId;
        final String phone;
        final String countryCode;
        String password;
        String nickname;
        String iconUrl = "";
        /** The watch list, comma separated, as the app stores it. */
        String follows = "";
        int merchantStatus;
        int assetPasswordStatus;
        int paymentSettingStatus;
        int googleAuthStatus;
        int certificationStatus;
        String realName;
        String nationality;
        String cardNum;
        /** Named in the MQTT topics user/<keepActiveToken>/…; made on the first keep-alive. */
        String keepActiveToken;
        long lastActiveAt;
        /** exchange → its spot account (coin → free amount), opened with NEW_ACCOUNT_BALANCES on first use. */
        private final Map<String, Map<String, BigDecimal>> spot = new LinkedHashMap<>();
        /** The wallet (coin → free amount; what pending withdrawals hold apart) and the fiat (OTC) account (WalletState). */
        final Map<String, BigDecimal> wallet = new LinkedHashMap<>();
        final Map<String, BigDecimal> walletFrozen = new LinkedHashMap<>();
        final Map<String, BigDecimal> legal = new LinkedHashMap<>();

        User(String userId, String phone, String countryCode, String password) {
            this.userId = userId;
            this.phone = phone;
            this.countryCode = countryCode;
            this.password = password;
            this.nickname = phone.length() >= 7
                    ? phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4) : phone;
        }

        /** The spot account on the exchange, coin → free amount. */
        Map<String, BigDecimal> balances(String exchange) {
            return spot.computeIfAbsent(exchange, e -> new LinkedHashMap<>(NEW_ACCOUNT_BALANCES));
        }
    }

    /** An SMS code sent to a phone; used once. */
    static final class SmsCode {
        final String code;
        final String type;
        boolean used;

        SmsCode(String code, String type) {
            this.code = code;
            this.type = type;
        }
    }

    /** A published app release, as /api/common/version lists it. */
    static final class Release {
        final String platform;
        final int isPro;
        final int versioncode;
        final String content;
        /** "2" = the update is required. */
        final String upgrade;
        final String urlApp;

        Release(String platform, int isPro, int versioncode, String content,
                String upgrade, String urlApp) {
            this.platform = platform;
            this.isPro = isPro;
            this.versioncode = versioncode;
            this.content = content;
            this.upgrade = upgrade;
            this.urlApp = urlApp;
        }
    }

    /** A spot trading pair and its order limits. */
    static final class TradePair {
        final String exchange;
        final String symbol;
        final String reference;
        final String priceUnit;
        final String minUnit;
        final String minAmount;
        final String minTurnover;

        TradePair(String exchange, String symbol, String reference, String priceUnit,
                  String minUnit, String minAmount, String minTurnover) {
            this.exchange = exchange;
            this.symbol = symbol;
            this.reference = reference;
            this.priceUnit = priceUnit;
            this.minUnit = minUnit;
            this.minAmount = minAmount;
            this.minTurnover = minTurnover;
        }
    }

    /** A message from the platform to one user (the unread ones are counted by /push). */
    static final class PlatformMessage {
        final int id;
        final String userId;
        final String title;
        final String content;
        final long time;
        boolean read;

        PlatformMessage(int id, String userId, String title, String content, long time) {
            this.id = id;
            this.userId = userId;
            this.title = title;
            this.content = content;
            this.time = time;
        }
    }

    /** A feedback as /api/help_center/feedback received it. */
    public static final class Feedback {
        public final int id;
        /** Null when sent logged out. */
        public final String userId;
        public final String deviceNumber;
        public final String content;
        public final String contactWay;
        public final String contactType;
        /** Pictures sent with it: file name → bytes. */
        public final Map<String, byte[]> pictures;
        public final long time;

        Feedback(int id, String userId, String deviceNumber, String content, String contactWay,
                 String contactType, Map<String, byte[]> pictures, long time) {
            this.id = id;
            this.userId = userId;
            this.deviceNumber = deviceNumber;
            this.content = content;
            this.contactWay = contactWay;
            this.contactType = contactType;
            this.pictures = pictures;
            this.time = time;
        }
    }

    final Random random = new Random();
    private int nextUserId = 100001;
    private int nextId = 1;

    /** phone → user; the phone is the account name. */
    final Map<String, User> usersByPhone = new LinkedHashMap<>();
    /** token → user. */
    final Map<String, User> tokens = new HashMap<>();
    /** phone → the last SMS code sent to it. */
    final Map<String, SmsCode> smsCodes = new HashMap<>();
    /** captcha key (the phone) → the answer of the last picture captcha drawn for it. */
    final Map<String, String> imgCaptchas = new HashMap<>();
    final List<Feedback> feedback = new ArrayList<>();
    final List<Release> releases = new ArrayList<>();
    final List<TradePair> tradePairs = new ArrayList<>();
    final List<PlatformMessage> platformMessages = new ArrayList<>();
    /** Topics, comments, likes, follows, blacklists, notices … of the community. */
    final CommunityState community = new CommunityState();
    /** Deposit addresses, the address book, deposits, withdrawals and the wallet's change records. */
    final WalletState wallets = new WalletState(this);
    /** Whether the caller's region may use the restricted services (OTC ads …). */
    boolean regionSupported = true;

    State() {
        releases.add(new Release("1", 1, 1, "First release.", "1", ""));
        tradePairs.add(new TradePair("huobi", "BTC", "USDT", "0.01", "0.0001", "0.0001", "5"));
        tradePairs.add(new TradePair("huobi", "ETH", "USDT", "0.01", "0.001", "0.001", "5"));
        tradePairs.add(new TradePair("binance", "BTC", "USDT", "0.01", "0.00001", "0.0001", "10"));
        tradePairs.add(new TradePair("binance", "ETH", "BTC", "0.000001", "0.001", "0.01", "0.0001"));
    }

    User register(String phone, String countryCode, String password) {
        User user = new User(String.valueOf(nextUserId++), phone, countryCode, password);
        usersByPhone.put(phone, user);
        StringBuilder holdings = new StringBuilder();
        for (Map.Entry<String, BigDecimal> e : NEW_ACCOUNT_BALANCES.entrySet()) {
            holdings.append(holdings.length() == 0 ? "" : ", ")
                    .append(e.getValue().toPlainString()).append(' ').append(e.getKey());
        }
        platformMessages.add(new PlatformMessage(nextId(), user.userId, "Welcome",
                "Your account " + user.nickname + " is ready. Each exchange account starts with " + holdings + ".",
                System.currentTimeMillis()));
        community.welcome(user.userId, String.valueOf(nextId()), user.nickname, System.currentTimeMillis());
        wallets.open(user, System.currentTimeMillis());
        return user;
    }

    String newToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return token;
    }

    /** A fresh numeric code of the given length. */
    String digits(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    int nextId() {
        return nextId++;
    }

    // ---- for tests and the console -------------------------------------------------------

    /** The last SMS code sent to the phone (used or not), or null. */
    public synchronized String lastSmsCode(String phone) {
        SmsCode sms = smsCodes.get(phone);
        return sms == null ? null : sms.code;
    }

    /** The answer of the last picture captcha drawn for the key (the phone), or null. */
    public synchronized String lastImgCaptcha(String key) {
        return imgCaptchas.get(key);
    }

    /** The feedback received so far, oldest first. */
    public synchronized List<Feedback> feedback() {
        return Collections.unmodifiableList(new ArrayList<>(feedback));
    }

    /** The community reports (tip-offs) received so far, oldest first. */
    public synchronized List<CommunityState.TipOff> tipOffs() {
        return Collections.unmodifiableList(new ArrayList<>(community.tipOffs));
    }

    /** Whether /api/common/check_support answers that the region is supported. */
    public synchronized void setRegionSupported(boolean supported) {
        regionSupported = supported;
    }

    /** The watchlist of the phone's account as the app last wrote it (follows), or null. */
    public synchronized String follows(String phone) {
        User user = usersByPhone.get(phone);
        return user == null ? null : user.follows;
    }

    /** Whether the phone belongs to a registered account. */
    public synchronized boolean isRegistered(String phone) {
        return usersByPhone.containsKey(phone);
    }

    /** Publishes a newer app release for Android (platform "1"), listed first by /version. */
    public synchronized void publishRelease(int versionCode, String content, boolean required,
                                            String urlApp) {
        releases.add(new Release("1", 1, versionCode, content,
                required ? "2" : "1", urlApp));
    }

    /** Sends the user of phone a platform message, unread, as the platform's staff would. */
    public synchronized void sendMessage(String phone, String title, String content) {
        platformMessages.add(new PlatformMessage(nextId(), usersByPhone.get(phone).userId, title, content,
                System.currentTimeMillis()));
    }
}
