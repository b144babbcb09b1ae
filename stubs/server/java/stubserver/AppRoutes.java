/*
 * Stand-in for the exchange server (stubs/server): the app-wide endpoints (the
 * background upkeep MainActivity runs through VersionPresenter, the release list, feedback).
 * Not the real server's code; the field names are those the app's beans read (VersionBean,
 * PushMessageBean, TradeConfigBean).
 */
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class AppRoutes {

    private final State state;

    private AppRoutes(State state) {
        this.state = state;
    }

    static void install(Router router, State state) {
        AppRoutes routes = new AppRoutes(state);
        router.open("/api/common/version", routes::version);
        router.authed("/api/common/keep_active", routes::keepActive);
        router.open("/api/common/check_support", request -> Result.ok(state.regionSupported));
        router.open("/api/common/get_support_msg", routes::supportMessage);
        router.authed("/api/platform_message/push", routes::unreadCount);
        router.open("/api/asset/trade/trade_pair_config/list", routes::tradePairConfig);
        router.open("/api/help_center/feedback", routes::feedback);
    }

    /** The releases for the platform, newest first. */
    private Result version(Request request) {
        String platform = request.text("platform");
        int isPro = request.intParam("isPro", 0);
        List<State.Release> releases = new ArrayList<>();
        for (State.Release release : state.releases) {
            if (release.platform.equals(platform) && release.isPro == isPro) {
                releases.add(release);
            }
        }
        releases.sort(Comparator.comparingInt((State.Release r) -> r.versioncode).reversed());
        List<Map<String, Object>> data = new ArrayList<>();
        for (State.Release release : releases) {
            data.add(Result.obj(
                    "versioncode", release.versioncode,
                    "content", release.content,
                    "upgrade", release.upgrade,
                    "urlApp", release.urlApp));
        }
        return Result.ok(data);
    }

    /** Marks the user active; data is the user's keep-alive token (named in MQTT topics). */
    private Result keepActive(Request request) {
        State.User user = request.user;
        user.lastActiveAt = System.currentTimeMillis();
        if (user.keepActiveToken == null) {
            user.keepActiveToken = UUID.randomUUID().toString().replace("-", "");
        }
        return Result.ok(user.keepActiveToken);
    }

    /** How to reach customer service; it names the region limit when the region is limited. */
    private Result supportMessage(Request request) {
        String contact = "Customer service: Mine > Help centre > Feedback.";
        if (!state.regionSupported) {
            contact = "Some services are not offered in your region. " + contact;
        }
        return Result.ok(contact);
    }

    private Result unreadCount(Request request) {
        return Result.ok(Result.obj("notReadCount", unread(state, request.user.userId)));
    }

    private static int unread(State state, String userId) {
        int count = 0;
        for (State.PlatformMessage message : state.platformMessages) {
            if (message.userId.equals(userId) && !message.read) {
                count++;
            }
        }
        return count;
    }

    /**
     * The live topics of each user who has a keep-alive token, topic → payload, as MQTTManager
     * reads them: user/<keepActiveToken>/platform_message (PushMessageBean) and
     * user/<keepActiveToken>/count_comment_call_support (CommunityMsgCountBean).
     */
    static Map<String, Object> userTopics(State state) {
        Map<String, Object> topics = new LinkedHashMap<>();
        for (State.User user : state.usersByPhone.values()) {
            if (user.keepActiveToken != null) {
                String prefix = "user/" + user.keepActiveToken + "/";
                topics.put(prefix + "platform_message", Result.obj("notReadCount", unread(state, user.userId)));
                topics.put(prefix + "count_comment_call_support", CommunityRoutes.counts(state, user.userId));
            }
        }
        return topics;
    }

    private Result tradePairConfig(Request request) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (State.TradePair pair : state.tradePairs) {
            data.add(Result.obj(
                    "exchange", pair.exchange,
                    "symbol", pair.symbol,
                    "reference", pair.reference,
                    "priceUnit", pair.priceUnit,
                    "minUnit", pair.minUnit,
                    "minAmount", pair.minAmount,
                    "minTurnover", pair.minTurnover));
        }
        return Result.ok(data);
    }

    private Result feedback(Request request) {
        String content = request.text("content");
        if (content.isEmpty()) {
            return Result.fail(Result.BAD_REQUEST, "Please enter your feedback");
        }
        Map<String, byte[]> pictures = new LinkedHashMap<>();
        for (Request.Part part : request.files) {
            pictures.put(part.fileName, part.bytes);
        }
        State.Feedback feedback = new State.Feedback(state.nextId(),
                request.user == null ? null : request.user.userId,
                request.text("deviceNumber"), content, request.text("contactWay"),
                request.text("contactType"), pictures, System.currentTimeMillis());
        state.feedback.add(feedback);
        Router.log("feedback " + feedback.id + " from " + (feedback.userId == null ? "a guest" : "user " + feedback.userId)
                + " (" + feedback.contactWay + "): " + content + (pictures.isEmpty() ? "" : " + " + pictures.size() + " picture(s)"));
        return Result.ok(String.valueOf(feedback.id));
    }
}
