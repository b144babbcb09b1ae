/*
 * Stand-in for the exchange server (stubs/server): the daily red packet (a user's
 * packet, friends helping to open it, the treasure box, the records, the withdrawal). Not the real
 * server's code; the field names are those the app's beans read (RedPacketMainInfoBean,
 * HelpOpenBean, OpenRecordBean, OpenRewardRecordBean).
 *
 * The rules: each user gets a packet of 10 USDT to open within 24 hours (a new one when the last
 * has expired, or the day after it was withdrawn). Each friend who follows the shared link helps
 * once and opens a random part of what is left; the fifth friend opens all the rest. The treasure
 * box opens a smaller part: it is ready an hour after the packet began or the box was last opened,
 * or at once when three friends have helped since; opening it needs the packet shared since
 * (code 910001 otherwise). Once the whole packet is open the owner has 24 hours to withdraw it to
 * the wallet. Every amount opened is recorded with who opened it (the box as the app's name).
 *
 * Guarded, like State, by the lock on the State object.
 */
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class RedPacketRoutes {

    /** Open the box first: the packet must be shared since the box was last opened. */
    static final int SHARE_FIRST = 910001;

    static final String SYMBOL = "USDT";
    static final BigDecimal TOTAL = new BigDecimal("10.00");
    static final long VALID = QuoteHistory.DAY;
    static final long WITHDRAW_WINDOW = QuoteHistory.DAY;
    static final long BOX_INTERVAL = QuoteHistory.HOUR;
    static final int BOX_HELPERS = 3;
    static final int HELPERS_TO_FILL = 5;
    /** Who opens the box in the records: the app's name. */
    static final String BOX_OPENER = "Exchanges";
    private static final BigDecimal CENT = new BigDecimal("0.01");

    /** Withdrawal statuses, as the app reads them; 0 = still being opened. */
    static final int OPENING = 0;
    static final int READY = 1;
    static final int WITHDRAWN = 2;
    static final int EXPIRED = 3;
    static final int NOTHING = 4;
    private static final String[] STATUS_NAMES = {"Opening", "Ready to withdraw", "Withdrawn", "Expired", "Nothing to claim"};

    /** An amount opened: by a friend (userId set) or by the box. */
    static final class Open {
        final String userId;
        final String name;
        final String headUrl;
        final BigDecimal amount;
        final long time;

        Open(String userId, String name, String headUrl, BigDecimal amount, long time) {
            this.userId = userId;
            this.name = name;
            this.headUrl = headUrl;
            this.amount = amount;
            this.time = time;
        }
    }

    /** A user's red packet. */
    static final class Packet {
        final String orderNo;
        final String ownerId;
        final long createdAt;
        BigDecimal opened = BigDecimal.ZERO.setScale(2);
        final List<Open> opens = new ArrayList<>();
        int helpers;
        int helpersSinceBox;
        long lastBoxAt;
        boolean shared;
        long completedAt;
        long withdrawnAt;

        Packet(String orderNo, String ownerId, long createdAt) {
            this.orderNo = orderNo;
            this.ownerId = ownerId;
            this.createdAt = createdAt;
            this.lastBoxAt = createdAt;
        }
    }

    private final State state;
    private final List<Packet> packets = new ArrayList<>();
    private final ZoneId zone = ZoneId.systemDefault();

    RedPacketRoutes(State state) {
        this.state = state;
    }

    void install(Router router) {
        String base = "/api/red_packet/";
        router.authed(base + "main_page", request -> Result.ok(mainInfo(current(request.user), System.currentTimeMillis())));
        router.authed(base + "to_open", request -> withPacket(request, this::helpOpen));
        router.authed(base + "sharing_status/refresh", request -> withOwnPacket(request, packet -> {
            packet.shared = true;
            return Result.ok(packet.orderNo);
        }));
        router.authed(base + "box/open", request -> withOwnPacket(request, this::openBox));
        router.authed(base + "open_record/list_with_page", request -> withPacket(request, this::records));
        router.authed(base + "open_reward_record/list", request -> withPacket(request, this::rewards));
        router.authed(base + "withdraw", request -> withOwnPacket(request, packet -> withdraw(request.user, packet)));
    }

    private interface PacketAnswer {
        Result answer(Packet packet);
    }

    private interface RequestAnswer {
        Result answer(Request request, Packet packet);
    }

    private Packet packet(String orderNo) {
        for (Packet packet : packets) {
            if (packet.orderNo.equals(orderNo)) {
                return packet;
            }
        }
        return null;
    }

    private Result withPacket(Request request, RequestAnswer answer) {
        Packet packet = packet(request.text("orderNo"));
        return packet == null ? unknown(request) : answer.answer(request, packet);
    }

    private Result withOwnPacket(Request request, PacketAnswer answer) {
        Packet packet = packet(request.text("orderNo"));
        return packet == null || !packet.ownerId.equals(request.user.userId) ? unknown(request) : answer.answer(packet);
    }

    private static Result unknown(Request request) {
        return Result.fail(Result.BAD_REQUEST, "No such red packet: " + request.text("orderNo"));
    }

    // ---- the packet -------------------------------------------------------------------------------

    private int status(Packet packet, long now) {
        if (packet.withdrawnAt > 0) {
            return WITHDRAWN;
        }
        if (packet.completedAt > 0) {
            return now < packet.completedAt + WITHDRAW_WINDOW ? READY : EXPIRED;
        }
        if (now >= packet.createdAt + VALID) {
            return packet.opened.signum() > 0 ? EXPIRED : NOTHING;
        }
        return OPENING;
    }

    /** How long until the box may be opened (0: now). */
    private static long boxWait(Packet packet, long now) {
        return packet.helpersSinceBox >= BOX_HELPERS ? 0 : Math.max(0, packet.lastBoxAt + BOX_INTERVAL - now);
    }

    /** The user's packet of now: the last one, or a new one when it has expired or was withdrawn before today. */
    private Packet current(State.User user) {
        long now = System.currentTimeMillis();
        Packet last = null;
        for (Packet packet : packets) {
            if (packet.ownerId.equals(user.userId)) {
                last = packet;
            }
        }
        int status = last == null ? -1 : status(last, now);
        if (last == null || status == EXPIRED || status == NOTHING
                || (status == WITHDRAWN && day(last.withdrawnAt).isBefore(day(now)))) {
            last = new Packet("RP" + now / 1000 + state.digits(4), user.userId, now);
            packets.add(last);
            Router.log("user " + user.userId + " red packet " + last.orderNo + ": " + TOTAL + " " + SYMBOL);
        }
        return last;
    }

    private LocalDate day(long millis) {
        return LocalDate.ofInstant(Instant.ofEpochMilli(millis), zone);
    }

    /** RedPacketMainInfoBean; invalidTime and openTime are what is left of their waits, in ms. */
    private Map<String, Object> mainInfo(Packet packet, long now) {
        int status = status(packet, now);
        long invalid = status == OPENING ? packet.createdAt + VALID - now
                : status == READY ? packet.completedAt + WITHDRAW_WINDOW - now : 0;
        BigDecimal today = BigDecimal.ZERO;
        for (Packet p : packets) {
            for (Open open : p.opens) {
                if (day(open.time).equals(day(now))) {
                    today = today.add(open.amount);
                }
            }
        }
        return Result.obj(
                "orderNo", packet.orderNo,
                "ownerId", Integer.parseInt(packet.ownerId),
                "todaySendTotalAmount", today.setScale(2, RoundingMode.DOWN).toPlainString(),
                "withdrawStatus", status,
                "withdrawStatusStr", STATUS_NAMES[status],
                "totalAmount", TOTAL.toPlainString(),
                "openAmount", packet.opened.toPlainString(),
                "invalidTime", Math.max(0, invalid),
                "openTime", status == OPENING ? boxWait(packet, now) : 0,
                "symbol", SYMBOL);
    }

    /** A random part (between low and high) of what is left, in cents, at least a cent. */
    private BigDecimal part(Packet packet, double low, double high) {
        BigDecimal left = TOTAL.subtract(packet.opened);
        double share = low + (high - low) * state.random.nextDouble();
        BigDecimal amount = left.multiply(BigDecimal.valueOf(share)).setScale(2, RoundingMode.DOWN);
        return amount.max(CENT).min(left);
    }

    private void add(Packet packet, Open open) {
        packet.opens.add(open);
        packet.opened = packet.opened.add(open.amount);
        if (packet.opened.compareTo(TOTAL) >= 0 && packet.completedAt == 0) {
            packet.completedAt = open.time;
        }
    }

    /** HelpOpenBean: a friend opens a part of the packet (the last needed friend all the rest). */
    private Result helpOpen(Request request, Packet packet) {
        State.User helper = request.user;
        long now = System.currentTimeMillis();
        if (packet.ownerId.equals(helper.userId)) {
            return Result.fail(Result.BAD_REQUEST, "Share your red packet with friends: they open it for you");
        }
        for (Open open : packet.opens) {
            if (helper.userId.equals(open.userId)) {
                return Result.fail(Result.BAD_REQUEST, "You have already helped open this red packet");
            }
        }
        if (status(packet, now) != OPENING) {
            return Result.fail(Result.BAD_REQUEST, "This red packet can no longer be opened");
        }
        BigDecimal amount = packet.helpers + 1 >= HELPERS_TO_FILL ? TOTAL.subtract(packet.opened) : part(packet, 0.15, 0.45);
        add(packet, new Open(helper.userId, helper.nickname, helper.iconUrl, amount, now));
        packet.helpers++;
        packet.helpersSinceBox++;
        Router.log("user " + helper.userId + " helped open " + packet.orderNo + ": " + amount + " " + SYMBOL
                + " (" + packet.opened + " of " + TOTAL + ")");
        return Result.ok(Result.obj("amount", amount.toPlainString(), "symbol", SYMBOL));
    }

    /** The owner opens the box: data is the amount it held. */
    private Result openBox(Packet packet) {
        long now = System.currentTimeMillis();
        if (status(packet, now) != OPENING) {
            return Result.fail(Result.BAD_REQUEST, "This red packet can no longer be opened");
        }
        if (!packet.shared) {
            return Result.fail(SHARE_FIRST, "Share the red packet before opening the box");
        }
        if (boxWait(packet, now) > 0) {
            return Result.fail(Result.BAD_REQUEST, "The box isn't ready yet");
        }
        BigDecimal amount = part(packet, 0.05, 0.15);
        add(packet, new Open(null, BOX_OPENER, "", amount, now));
        packet.shared = false;
        packet.helpersSinceBox = 0;
        packet.lastBoxAt = now;
        Router.log("red packet " + packet.orderNo + ": the box held " + amount + " " + SYMBOL
                + " (" + packet.opened + " of " + TOTAL + ")");
        return Result.ok(amount.toPlainString());
    }

    /** OpenRecordBean: a page of every amount opened, newest first. */
    private Result records(Request request, Packet packet) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = packet.opens.size() - 1; i >= 0; i--) {
            Open open = packet.opens.get(i);
            list.add(Result.obj(
                    "openerName", open.name,
                    "openAmount", open.amount.toPlainString(),
                    "openerHeadUrl", open.headUrl));
        }
        return Result.ok(Result.obj("totalSize", list.size(), "list", TradeRoutes.page(request, list)));
    }

    /** OpenRewardRecordBean: the friends who helped open the packet and what each opened, newest first. */
    private Result rewards(Request request, Packet packet) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = packet.opens.size() - 1; i >= 0; i--) {
            Open open = packet.opens.get(i);
            if (open.userId != null) {
                list.add(Result.obj(
                        "nickName", open.name,
                        "headUrl", open.headUrl,
                        "createTime", TradeRoutes.time(open.time).substring(5, 16),
                        "amount", open.amount.toPlainString()));
            }
        }
        return Result.ok(list);
    }

    /** Moves the opened packet to the owner's wallet, recorded there as a deposit. */
    private Result withdraw(State.User user, Packet packet) {
        long now = System.currentTimeMillis();
        int status = status(packet, now);
        if (status != READY) {
            return Result.fail(Result.BAD_REQUEST, status == OPENING ? "The red packet isn't fully open yet"
                    : status == WITHDRAWN ? "The red packet was withdrawn already" : "The red packet has expired");
        }
        packet.withdrawnAt = now;
        state.wallets.change(user, SYMBOL, WalletState.DEPOSIT, "Red packet", packet.opened, BigDecimal.ZERO, now);
        Router.log("user " + user.userId + " withdrew red packet " + packet.orderNo + ": " + packet.opened + " " + SYMBOL);
        return Result.ok(packet.opened.toPlainString());
    }

    // ---- for tests --------------------------------------------------------------------------------

    /** The order number of the user's current packet (made when there is none), or null for an unknown user. */
    String packetOf(State.User user) {
        return current(user).orderNo;
    }
}
