/*
 * Stand-in for the exchange server (stubs/server): the Mine tab's endpoints (the
 * account cards, the Google authenticator, the platform messages, the face-to-face invitation)
 * and the course list, with the two files the stand-in serves for them: the app's
 * update package (/download/app.apk) and the invitation page (/invite/<code>). Not the real
 * server's code; the field names are those the app's beans read (MineAcountBean, GoogleAuthBean,
 * MessgeHelperBean, FaceInviteInfoBean, FaceInviteFriendBean, RandomReceiveBean, NewsBean).
 *
 * The account cards: 1 the wallet, 2 the spot accounts (every exchange's), 3 the fiat account, 5 the
 * regular investment account (its newest running plan, else its newest plan, else none), each
 * valued at the market's common prices, in BTC and in each pricing currency; a guest gets the
 * same cards, empty. The Google authenticator is RFC 6238 TOTP (HMAC-SHA1, 30-second steps, six
 * digits) on a base32 secret that /new hands out and /set binds when a code of it is right (the
 * step before and after count too); /remove takes the SMS code /send_sms sent. A friend who
 * follows the invitation's link registers on its page (with an SMS code, as the app's register
 * does); the inviter then receives the reward in the wallet, which the receive list shows.
 *
 * Guarded, like State, by the lock on the State object.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class MineRoutes {

    /** Where the update package is served; a release published for the app should point here. */
    public static final String APK_PATH = "/download/app.apk";
    static final String DOWNLOAD_PREFIX = "/download/";
    static final String INVITE_PREFIX = "/invite/";

    /** What the inviter receives for each friend who registers through the invitation. */
    static final String REWARD_COIN = "USDT";
    static final BigDecimal REWARD = new BigDecimal("10");
    /** The issuer the authenticator shows next to the account. */
    private static final String ISSUER = "Exchanges";
    private static final String SOURCE = "Exchanges";
    /** The SMS purpose of unbinding the authenticator. */
    private static final String REMOVE_GOOGLE_AUTH = "google_auth_remove";
    private static final String BASE32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
    private static final long STEP_SECONDS = 30;
    private static final long DAY = 24 * 3600_000L;

    /** A course of the course list. */
    static final class Course {
        final String id;
        final String title;
        final String summary;
        final String author;
        final long time;

        Course(String id, String title, String summary, String author, long time) {
            this.id = id;
            this.title = title;
            this.summary = summary;
            this.author = author;
            this.time = time;
        }
    }

    /** A reward paid for an invitation. */
    static final class Reward {
        final String inviterId;
        final String friendId;
        final BigDecimal amount;
        final long time;

        Reward(String inviterId, String friendId, BigDecimal amount, long time) {
            this.inviterId = inviterId;
            this.friendId = friendId;
            this.amount = amount;
            this.time = time;
        }
    }

    private final State state;
    private final Market market;
    private final TradeState trade;
    private final PlanRoutes plans;
    private final OtcRoutes otc;
    private final SecureRandom random = new SecureRandom();
    /** userId → the secret /new last handed out, not yet bound. */
    private final Map<String, String> issuedSecrets = new HashMap<>();
    /** userId → the secret of the bound authenticator. */
    private final Map<String, String> boundSecrets = new HashMap<>();
    /** Friends who registered through an invitation, oldest first. */
    private final List<Reward> rewards = new ArrayList<>();
    private final List<Course> courses = new ArrayList<>();

    MineRoutes(State state, Market market, TradeState trade, PlanRoutes plans, OtcRoutes otc) {
        this.state = state;
        this.market = market;
        this.trade = trade;
        this.plans = plans;
        this.otc = otc;
        long now = System.currentTimeMillis();
        String[][] made = {
                {"Reading a K-line", "Open, close, high and low of each period, and what the volume bars under them say."},
                {"Limit and market orders", "When an order waits for its price and when it takes the best one the book offers."},
                {"Regular investment plans", "Buying a fixed amount each period, and how the average price of a plan comes about."},
                {"Securing your account", "The fund password and the Google authenticator: what each one guards."},
                {"Moving coins between accounts", "Wallet, spot, fiat and plan accounts, and the transfers between them."}};
        for (int i = 0; i < made.length; i++) {
            courses.add(new Course(String.valueOf(i + 1), made[i][0], made[i][1], "Academy", now - (i + 1) * DAY));
        }
    }

    void install(Router router) {
        router.open("/api/account/list", request -> Result.ok(accounts(request.user)));
        String google = "/api/mine/google_auth/";
        router.authed(google + "new", this::newGoogleAuth);
        router.authed(google + "set", this::setGoogleAuth);
        router.authed(google + "send_sms", this::sendRemoveCode);
        router.authed(google + "remove", this::removeGoogleAuth);
        router.authed("/api/platform_message/list", this::messages);
        String invite = "/api/invite_new_user/";
        router.authed(invite + "face_to_face_invite/page", this::inviteInfo);
        router.authed(invite + "friend/list_with_page", this::friends);
        router.open(invite + "random/receive_list", this::receivers);
        router.open("/api/business/information/course/list", this::courseList);
        router.prefix(DOWNLOAD_PREFIX, this::download);
        router.prefix(INVITE_PREFIX, this::invitePage);
    }

    // ---- account cards ------------------------------------------------------------------------

    /** MineAcountBean of each account, with what it holds back: 1 wallet, 2 spot, 3 fiat, 5 regular investment. */
    private List<Map<String, Object>> accounts(State.User user) {
        Map<String, BigDecimal> wallet = new LinkedHashMap<>();
        Map<String, BigDecimal> spot = new LinkedHashMap<>();
        Map<String, BigDecimal> legal = new LinkedHashMap<>();
        Map<String, BigDecimal> plan = new LinkedHashMap<>();
        String planId = null;
        if (user != null) {
            wallet.putAll(user.wallet);
            user.walletFrozen.forEach((coin, amount) -> wallet.merge(coin, amount, BigDecimal::add));
            spot.putAll(trade.spotHoldings(user));
            legal.putAll(user.legal);
            otc.held(user.userId).forEach((coin, amount) -> legal.merge(coin, amount, BigDecimal::add));
            plan.putAll(plans.holdings(user.userId));
            planId = plans.newestPlanOf(user.userId);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(card(1, "Wallet account", null, wallet));
        list.add(card(2, "Exchange account", null, spot));
        list.add(card(3, "Fiat account", null, legal));
        list.add(card(5, "Regular investment account", planId, plan));
        return list;
    }

    private Map<String, Object> card(int type, String name, String planId, Map<String, BigDecimal> holdings) {
        double usdt = 0;
        for (Map.Entry<String, BigDecimal> e : holdings.entrySet()) {
            usdt += e.getValue().doubleValue() * usdtValue(e.getKey());
        }
        return Result.obj(
                "type", type,
                "accountName", name,
                "planId", planId,
                "totalBTC", BigDecimal.valueOf(usdt / market.coinPrice("BTC")).setScale(8, RoundingMode.HALF_UP).toPlainString(),
                "totalCny", HomeRoutes.money(usdt * HomeRoutes.rate(0)),
                "totalUsd", HomeRoutes.money(usdt * HomeRoutes.rate(1)),
                "totalJpy", HomeRoutes.money(usdt * HomeRoutes.rate(2)),
                "totalKrw", HomeRoutes.money(usdt * HomeRoutes.rate(3)),
                "totalSgd", HomeRoutes.money(usdt * HomeRoutes.rate(4)));
    }

    /** A coin's common price in USDT, or 0 for a coin the market doesn't price. */
    private double usdtValue(String coin) {
        if ("USDT".equals(coin)) {
            return 1;
        }
        return market.coins().contains(coin) ? market.coinPrice(coin) : 0;
    }

    // ---- Google authenticator -----------------------------------------------------------------

    /** GoogleAuthBean: a new secret and the otpauth text of its QR code. */
    private Result newGoogleAuth(Request request) {
        State.User user = request.user;
        if (user.googleAuthStatus != 0) {
            return Result.fail(Result.BAD_REQUEST, "The Google authenticator is bound already");
        }
        byte[] key = new byte[10];
        random.nextBytes(key);
        String secret = base32(key);
        issuedSecrets.put(user.userId, secret);
        String label = ISSUER + ":" + user.phone;
        String qrCode = "otpauth://totp/" + label + "?secret=" + secret + "&issuer=" + ISSUER
                + "&algorithm=SHA1&digits=6&period=" + STEP_SECONDS;
        return Result.ok(Result.obj("qrCode", qrCode, "secret", secret));
    }

    /** Binds the secret /new handed out when code is one of its codes of now. */
    private Result setGoogleAuth(Request request) {
        State.User user = request.user;
        if (user.googleAuthStatus != 0) {
            return Result.fail(Result.BAD_REQUEST, "The Google authenticator is bound already");
        }
        String secret = request.text("secret");
        if (secret.isEmpty() || !secret.equals(issuedSecrets.get(user.userId))) {
            return Result.fail(Result.BAD_REQUEST, "Unknown key: please start the binding again");
        }
        if (!checkCode(secret, request.text("code"), System.currentTimeMillis())) {
            return Result.fail(Result.BAD_REQUEST, "Wrong Google verification code");
        }
        issuedSecrets.remove(user.userId);
        boundSecrets.put(user.userId, secret);
        user.googleAuthStatus = 1;
        Router.log("user " + user.userId + " bound the Google authenticator");
        return Result.ok(null);
    }

    private Result sendRemoveCode(Request request) {
        if (request.user.googleAuthStatus == 0) {
            return Result.fail(Result.BAD_REQUEST, "The Google authenticator is not bound");
        }
        return ProfileRoutes.sendCode(state, request.user, REMOVE_GOOGLE_AUTH);
    }

    private Result removeGoogleAuth(Request request) {
        State.User user = request.user;
        if (user.googleAuthStatus == 0) {
            return Result.fail(Result.BAD_REQUEST, "The Google authenticator is not bound");
        }
        if (!ProfileRoutes.useCode(state, user, REMOVE_GOOGLE_AUTH, request.text("captcha"))) {
            return Result.fail(Result.WRONG_SMS_CAPTCHA, "Wrong or expired verification code");
        }
        boundSecrets.remove(user.userId);
        user.googleAuthStatus = 0;
        Router.log("user " + user.userId + " unbound the Google authenticator");
        return Result.ok(null);
    }

    /** Whether code is the secret's code of the step of millis, or of the step before or after. */
    private static boolean checkCode(String secret, String code, long millis) {
        if (!code.matches("\\d{6}")) {
            return false;
        }
        for (int drift = -1; drift <= 1; drift++) {
            if (code.equals(totp(secret, millis + drift * STEP_SECONDS * 1000))) {
                return true;
            }
        }
        return false;
    }

    /** The authenticator's code of the base32 secret now (for tests: what the phone would show). */
    public static String totp(String secret) {
        return totp(secret, System.currentTimeMillis());
    }

    /** RFC 6238: the six-digit HMAC-SHA1 code of the base32 secret for the 30-second step of millis. */
    public static String totp(String secret, long millis) {
        byte[] counter = ByteBuffer.allocate(8).putLong(Math.floorDiv(millis / 1000, STEP_SECONDS)).array();
        byte[] hash;
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(base32Decode(secret), "HmacSHA1"));
            hash = mac.doFinal(counter);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        int offset = hash[hash.length - 1] & 0x0f;
        int binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
                | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
        return String.format("%06d", binary % 1_000_000);
    }

    private static String base32(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        int buffer = 0;
        int bits = 0;
        for (byte b : bytes) {
            buffer = (buffer << 8) | (b & 0xff);
            bits += 8;
            while (bits >= 5) {
                sb.append(BASE32.charAt((buffer >> (bits - 5)) & 31));
                bits -= 5;
            }
        }
        if (bits > 0) {
            sb.append(BASE32.charAt((buffer << (5 - bits)) & 31));
        }
        return sb.toString();
    }

    private static byte[] base32Decode(String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int buffer = 0;
        int bits = 0;
        for (char c : text.toUpperCase(Locale.ROOT).toCharArray()) {
            int value = BASE32.indexOf(c);
            if (value < 0) {
                continue;
            }
            buffer = (buffer << 5) | value;
            bits += 5;
            if (bits >= 8) {
                out.write((buffer >> (bits - 8)) & 0xff);
                bits -= 8;
            }
        }
        return out.toByteArray();
    }

    // ---- platform messages --------------------------------------------------------------------

    /** MessgeHelperBean: a page of the user's messages, newest first (page, size). */
    private Result messages(Request request) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (int i = state.platformMessages.size() - 1; i >= 0; i--) {
            State.PlatformMessage message = state.platformMessages.get(i);
            if (message.userId.equals(request.user.userId)) {
                all.add(Result.obj(
                        "id", String.valueOf(message.id),
                        "type", 2,
                        "title", message.title,
                        "summary", message.content,
                        "image", "",
                        "source", SOURCE,
                        "createTime", TradeRoutes.time(message.time),
                        "isRead", message.read));
            }
        }
        return Result.ok(Result.obj("list", TradeRoutes.page(request, all)));
    }

    // ---- invitations --------------------------------------------------------------------------

    /** FaceInviteInfoBean: the reward and the link of the user's invitation page (its QR code). */
    private Result inviteInfo(Request request) {
        String host = request.header("Host");
        return Result.ok(Result.obj(
                "inviterRewardAmount", TradeRoutes.plain(REWARD) + " " + REWARD_COIN,
                "jumpUrl", "http://" + (host == null ? "127.0.0.1" : host) + INVITE_PREFIX + request.user.userId));
    }

    /** FaceInviteFriendBean: the friends who registered through the user's invitation, newest first. */
    private Result friends(Request request) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (int i = rewards.size() - 1; i >= 0; i--) {
            Reward reward = rewards.get(i);
            State.User friend = user(reward.friendId);
            if (reward.inviterId.equals(request.user.userId) && friend != null) {
                int status = friend.certificationStatus == 1 || friend.certificationStatus == 2
                        || friend.certificationStatus == 9 ? 2 : 1;
                all.add(Result.obj(
                        "phone", masked(friend.phone),
                        "nickname", friend.nickname,
                        "headUrl", friend.iconUrl,
                        "status", status));
            }
        }
        return Result.ok(Result.obj("list", TradeRoutes.page(request, all)));
    }

    /** RandomReceiveBean of the last count rewards paid (count, 10 when absent). */
    private Result receivers(Request request) {
        int count = Math.max(0, request.intParam("count", 10));
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = rewards.size() - 1; i >= 0 && list.size() < count; i--) {
            Reward reward = rewards.get(i);
            State.User inviter = user(reward.inviterId);
            if (inviter != null) {
                list.add(Result.obj(
                        "nickName", inviter.nickname,
                        "headUrl", inviter.iconUrl,
                        "amountStr", "+" + TradeRoutes.plain(reward.amount) + " " + REWARD_COIN));
            }
        }
        return Result.ok(list);
    }

    /**
     * The invitation page: GET shows the form of a new account (asking for the SMS code through
     * /api/common/captcha/get, type 99); POST (countryCode, phone, password, captcha) registers it
     * as the inviter's friend and pays the inviter the reward. The POST answers in the envelope.
     */
    private void invitePage(HttpExchange exchange) throws IOException {
        String code = exchange.getRequestURI().getPath().substring(INVITE_PREFIX.length()).replaceAll("/+$", "");
        try {
            if ("POST".equalsIgnoreCase(exchange.getRequestMethod())) {
                Request request = new Request(exchange);
                Result result;
                synchronized (state) {
                    result = registerFriend(code, request);
                }
                Router.send(exchange, 200, result.toJson());
                return;
            }
            State.User inviter;
            synchronized (state) {
                inviter = user(code);
            }
            if (inviter == null) {
                Router.sendText(exchange, 404, "text/plain; charset=utf-8", "No such invitation: " + code);
                return;
            }
            String html = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                    + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                    + "<title>Invitation</title></head>\n<body>\n"
                    + "<h1>" + escape(inviter.nickname) + " invites you</h1>\n"
                    + "<form method=\"get\" action=\"/api/common/captcha/get\">\n"
                    + "<input type=\"hidden\" name=\"type\" value=\"99\">\n"
                    + "<p>Country code <input name=\"countryCode\" value=\"65\"> Phone <input name=\"phone\">"
                    + " <button>Send the SMS code</button></p>\n</form>\n"
                    + "<form method=\"post\" enctype=\"multipart/form-data\">\n"
                    + "<p>Country code <input name=\"countryCode\" value=\"65\"></p>\n"
                    + "<p>Phone <input name=\"phone\"></p>\n"
                    + "<p>Password <input name=\"password\" type=\"password\"></p>\n"
                    + "<p>SMS code <input name=\"captcha\"></p>\n"
                    + "<p><button>Register</button></p>\n</form>\n"
                    + "</body></html>\n";
            Router.sendText(exchange, 200, "text/html; charset=utf-8", html);
        } finally {
            exchange.close();
        }
    }

    private Result registerFriend(String code, Request request) {
        State.User inviter = user(code);
        if (inviter == null) {
            return Result.fail(Result.BAD_REQUEST, "No such invitation: " + code);
        }
        Result registered = AccountRoutes.register(state, request);
        if (registered.code != Result.SUCCESS) {
            return registered;
        }
        State.User friend = state.usersByPhone.get(AccountRoutes.phone(request.text("phone")));
        long now = System.currentTimeMillis();
        rewards.add(new Reward(inviter.userId, friend.userId, REWARD, now));
        state.wallets.change(inviter, REWARD_COIN, WalletState.TRANSFER, "Invitation reward", REWARD, BigDecimal.ZERO, now);
        Router.log("user " + friend.userId + " was invited by user " + inviter.userId + ", who receives " + TradeRoutes.plain(REWARD) + " " + REWARD_COIN);
        return Result.ok(friend.userId);
    }

    private State.User user(String userId) {
        for (State.User user : state.usersByPhone.values()) {
            if (user.userId.equals(userId)) {
                return user;
            }
        }
        return null;
    }

    /** The phone with its middle hidden: 138****5678. */
    private static String masked(String phone) {
        return phone.length() >= 7 ? phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4) : phone;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- courses ------------------------------------------------------------------------------

    /** NewsBean: a page of the courses, newest first (page, size), each with the link of its page. */
    private Result courseList(Request request) {
        String host = request.header("Host");
        List<Map<String, Object>> all = new ArrayList<>();
        for (Course course : courses) {
            all.add(Result.obj(
                    "id", course.id,
                    "infoTitle", course.title,
                    "infoSummary", course.summary,
                    "infoTime", TradeRoutes.time(course.time),
                    "infoImg", "",
                    "infoAuthor", course.author,
                    "infoUrl", "http://" + (host == null ? "127.0.0.1" : host) + WebPages.PREFIX + "course?id=" + course.id,
                    "viewCount", 0));
        }
        return Result.ok(Result.obj("list", TradeRoutes.page(request, all)));
    }

    // ---- the update package -------------------------------------------------------------------

    /**
     * APK_PATH: the newest Android release as a package (a zip naming its version and notes). The
     * stand-in has no build of the app to hand out; the download itself is what the app checks.
     */
    private void download(HttpExchange exchange) throws IOException {
        try {
            if (!APK_PATH.equals(exchange.getRequestURI().getPath())) {
                Router.sendText(exchange, 404, "text/plain; charset=utf-8", "Not served: " + exchange.getRequestURI().getPath());
                return;
            }
            State.Release newest = null;
            synchronized (state) {
                for (State.Release release : state.releases) {
                    if ("1".equals(release.platform) && (newest == null || release.versioncode > newest.versioncode)) {
                        newest = release;
                    }
                }
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("release.txt"));
                String text = newest == null ? "no release\n"
                        : "versionCode=" + newest.versioncode + "\n" + newest.content + "\n";
                zip.write(text.getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            byte[] body = bytes.toByteArray();
            exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }
}
