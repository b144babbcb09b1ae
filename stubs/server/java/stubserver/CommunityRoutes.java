/*
 * Stand-in for the exchange server (stubs/server): the community endpoints (topic
 * feeds, detail, comments, likes, forwards, publishing with tags, @mentions and pictures,
 * follows, fans, blacklist, tip-offs, the message centre with its read marks, notices, profile
 * signature and nickname). Not the real server's code; the field names are those the app's beans
 * read (TopicListWrapperBean, TopicListBean, CommentBean, AtMeBean, CommentMeBean, PraiseMeBean,
 * CommunityNoticeBean, CommunityMsgCountBean, CommunityTagBean, CommunityDataBean, FansBean,
 * FollowBean, BlacklistBean, SearchNickNameBean). Every answer is computed from CommunityState,
 * which starts with three certified authors, a topic each (seedAuthors).
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

final class CommunityRoutes {

    /** Pictures uploaded for topics are served back under this path. */
    static final String IMAGE_PREFIX = "/files/talk/";

    private static final int DEFAULT_PAGE_SIZE = 20;
    private static final int MAX_PAGE_SIZE = 100;
    /** How many users the @ picker offers before anything is typed. */
    private static final int DEFAULT_USER_COUNT = 20;

    private final State state;
    private final CommunityState community;

    private CommunityRoutes(State state) {
        this.state = state;
        this.community = state.community;
    }

    static void install(Router router, State state) {
        CommunityRoutes routes = new CommunityRoutes(state);
        routes.seedAuthors();
        String talk = "/api/community/talk/";
        String mine = "/api/community/my_setting/";
        // Reading the feeds, a topic, its comments, tags and a user's figures needs no login.
        router.open(talk + "talk_get_page_list", routes::topicList);
        router.authed(talk + "talk_get_page_list_by_follow", routes::followTopicList);
        router.open(talk + "talk_info", routes::topicInfo);
        router.open(talk + "comment_get_page_list", routes::commentList);
        router.authed(talk + "create_talk_comment", routes::createComment);
        router.authed(talk + "talk_support", routes::support);
        router.authed(talk + "talk_support_remove", routes::removeSupport);
        router.authed(talk + "talk_create", routes::createTopic);
        router.authed(talk + "talk_forwarding", routes::forward);
        router.authed(talk + "forwarding_and_comment", routes::forwardAndComment);
        router.authed(talk + "talk_remove", routes::removeTopic);
        router.authed(talk + "upload_talk_img", routes::uploadImage);
        router.open(talk + "all_tag", routes::allTags);
        router.authed(talk + "default_choosable_user_list", routes::defaultUsers);
        router.authed(talk + "search_nick_name", routes::searchNickName);
        router.authed(talk + "add_tip_off", routes::tipOff);
        router.authed(talk + "add_black", routes::addBlack);
        router.authed(talk + "remove_black", routes::removeBlack);
        router.authed(talk + "add_follow", routes::addFollow);
        router.authed(talk + "remove_follow", routes::removeFollow);
        router.open(talk + "count_follow_fans_dynamic", routes::communityData);
        router.authed(talk + "call_response", routes::callRead);
        router.authed(mine + "my_fans_list_with_page", routes::fans);
        router.authed(mine + "my_follow_list_with_page", routes::followList);
        router.authed(mine + "black_list", routes::blackList);
        router.authed(mine + "all_notice_with_page", routes::notices);
        router.authed(mine + "notice_info_by_id", routes::noticeInfo);
        router.authed(mine + "notice_response", routes::noticeRead);
        router.authed(mine + "call_list_with_page", routes::callsOnMe);
        router.authed(mine + "comment_by_user_with_page", routes::commentsOnMe);
        router.authed(mine + "comment_response", routes::commentRead);
        router.authed(mine + "support_by_user_with_page", routes::supportsOnMe);
        router.authed(mine + "support_response", routes::supportRead);
        router.authed(mine + "count_comment_call_support", routes::messageCounts);
        router.authed(mine + "setting_intro", routes::settingIntro);
        router.authed(mine + "update_nick_name_by_id", routes::updateNickname);
        router.prefix(IMAGE_PREFIX, routes::image);
    }

    /**
     * The community's first authors, each with a topic: one certified of each type the app knows
     * (1 institution, 2 big V, 3 expert). Their passwords are random (a reset by SMS code opens them).
     */
    private void seedAuthors() {
        String[][] authors = {
                {"Harbour Research", "Harbour Capital research desk", "Market talk",
                        "Weekly outlook: funding rates are back to neutral, so we keep our hedges small."},
                {"ChartWise", "Crypto market commentator", "Market talk",
                        "Three levels I watch this week, and why volume tells more than one candle."},
                {"GridSmith", "Grid trading expert", "Trading strategy",
                        "A grid needs a range: set it from last month's high and low, not from hope."}};
        long now = System.currentTimeMillis();
        for (int i = 0; i < authors.length; i++) {
            State.User author = state.register("6000000" + (i + 1), "65", UUID.randomUUID().toString());
            author.nickname = authors[i][0];
            community.certifications.put(author.userId, new CommunityState.Certification(i + 1, authors[i][1]));
            String id = String.valueOf(state.nextId());
            community.topics.put(id, new CommunityState.Topic(id, author.userId, authors[i][3],
                    now - (authors.length - i) * 3_600_000L, new ArrayList<>(),
                    Collections.singletonList(authors[i][2]), false));
        }
    }

    // ---- topics ------------------------------------------------------------------------------

    /**
     * The square feed (no userId: everyone's topics but those of users the caller blocked) or a
     * user's own page (userId: that user's topics, with the user's name, avatar and whether the
     * caller follows them). key narrows either to the topics whose text, tags or author match.
     */
    private Result topicList(Request request) {
        State.User viewer = request.user;
        String userId = request.text("userId");
        String key = request.text("key");
        if (userId.isEmpty()) {
            List<CommunityState.Topic> list = newestTopics(topic ->
                    (viewer == null || !community.isBlocked(viewer.userId, topic.authorId))
                            && matches(topic, key));
            return Result.ok(wrapper(page(request, list), viewer, null));
        }
        State.User author = user(userId);
        if (author == null) {
            return Result.fail(Result.BAD_REQUEST, "No such user");
        }
        List<CommunityState.Topic> list = newestTopics(topic ->
                topic.authorId.equals(author.userId) && matches(topic, key));
        return Result.ok(wrapper(page(request, list), viewer, author));
    }

    /** The topics of the users the caller follows (not of those the caller blocked). */
    private Result followTopicList(Request request) {
        State.User viewer = request.user;
        List<CommunityState.Topic> list = newestTopics(topic ->
                community.isFollowing(viewer.userId, topic.authorId)
                        && !community.isBlocked(viewer.userId, topic.authorId));
        return Result.ok(wrapper(page(request, list), viewer, null));
    }

    private Result topicInfo(Request request) {
        CommunityState.Topic topic = community.topics.get(request.text("talkId"));
        if (topic == null) {
            return Result.fail(Result.BAD_REQUEST, "This topic has been deleted");
        }
        return Result.ok(topicJson(topic, request.user));
    }

    /** A topic as TopicListBean reads it, seen by the viewer (null when logged out). */
    private Map<String, Object> topicJson(CommunityState.Topic topic, State.User viewer) {
        State.User author = user(topic.authorId);
        CommunityState.Certification certification = community.certifications.get(topic.authorId);
        Map<String, Object> json = Result.obj(
                "id", topic.id,
                "createId", topic.authorId,
                "nickName", author == null ? "" : author.nickname,
                "iconUrl", author == null ? "" : author.iconUrl,
                "content", topic.content,
                "createTime", String.valueOf(topic.time),
                "commentCount", community.commentCount(topic.id),
                "supportCount", community.supportCount(topic.id),
                // 0 = liked by the viewer, null = not
                "isSupport", viewer != null && community.support(topic.id, viewer.userId) != null ? 0 : null,
                "isBlack", viewer != null && community.isBlocked(viewer.userId, topic.authorId) ? 1 : 0,
                "focusUser", focus(viewer, topic.authorId),
                "communityCertificationType", certification == null ? null : certification.type,
                "uriList", topic.images,
                "tagNameList", topic.tagNames,
                "forwarding", topic.forwarding);
        if (topic.forwarding) {
            State.User original = user(topic.originalUserId);
            json.put("forwardingContent", topic.forwardingContent);
            json.put("forwardingImage", topic.forwardingImage);
            json.put("originalTalkId", topic.originalTalkId);
            json.put("originalTalkUserId", topic.originalUserId);
            json.put("originalTalkNickname", original == null ? topic.originalNickname : original.nickname);
            json.put("originalTalkIconUrl", original == null ? topic.originalIconUrl : original.iconUrl);
        }
        return json;
    }

    /** One page of topics as TopicListWrapperBean reads it; owner is the page's user, or null. */
    private Map<String, Object> wrapper(List<CommunityState.Topic> topics, State.User viewer, State.User owner) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (CommunityState.Topic topic : topics) {
            list.add(topicJson(topic, viewer));
        }
        return Result.obj(
                "communityTalkListVOS", list,
                "nickName", owner == null ? null : owner.nickname,
                "iconUrl", owner == null ? null : owner.iconUrl,
                "focusUser", owner == null ? null : focus(viewer, owner.userId));
    }

    /** null = the viewer himself, 1 = followed, 0 = not (or logged out). */
    private Integer focus(State.User viewer, String userId) {
        if (viewer == null) {
            return 0;
        }
        if (viewer.userId.equals(userId)) {
            return null;
        }
        return community.isFollowing(viewer.userId, userId) ? 1 : 0;
    }

    private List<CommunityState.Topic> newestTopics(Predicate<CommunityState.Topic> filter) {
        List<CommunityState.Topic> list = new ArrayList<>();
        for (CommunityState.Topic topic : community.topics.values()) {
            if (filter.test(topic)) {
                list.add(topic);
            }
        }
        Collections.reverse(list);
        return list;
    }

    /** Whether the topic's text (without the @ markup), one of its tags or its author match. */
    private boolean matches(CommunityState.Topic topic, String key) {
        if (key.isEmpty()) {
            return true;
        }
        String k = key.toLowerCase(Locale.ROOT);
        if (visibleText(topic.content).toLowerCase(Locale.ROOT).contains(k)) {
            return true;
        }
        for (String tag : topic.tagNames) {
            if (tag.toLowerCase(Locale.ROOT).contains(k)) {
                return true;
            }
        }
        State.User author = user(topic.authorId);
        return author != null && author.nickname.toLowerCase(Locale.ROOT).contains(k);
    }

    /** The text without the hidden "#nickname=…;id=…#" marks the app puts after each @name. */
    private static String visibleText(String content) {
        return content.replaceAll("#nickname=.*?;id=.*?#", "");
    }

    /**
     * Publishes a topic: content (with the app's @ marks), tagStr (comma-separated tag ids),
     * callStr (comma-separated ids of the users mentioned), mediaStr (comma-separated addresses
     * of pictures uploaded before). data is the new topic's id.
     */
    private Result createTopic(Request request) {
        State.User user = request.user;
        String content = request.text("content");
        if (visibleText(content).trim().isEmpty()) {
            return Result.fail(Result.BAD_REQUEST, "Please enter the content of the topic");
        }
        List<String> tagNames = new ArrayList<>();
        Result refused = tagNames(request.text("tagStr"), tagNames);
        if (refused != null) {
            return refused;
        }
        CommunityState.Topic topic = new CommunityState.Topic(String.valueOf(state.nextId()), user.userId,
                content, System.currentTimeMillis(), split(request.text("mediaStr")), tagNames, false);
        community.topics.put(topic.id, topic);
        int mentioned = mention(request.text("callStr"), topic.id, user);
        Router.log("topic " + topic.id + " by user " + user.userId + " (" + topic.images.size() + " picture(s), "
                + tagNames.size() + " tag(s), " + mentioned + " mention(s))");
        return Result.ok(topic.id);
    }

    /** Forwards topic fromId as a new topic of the caller with the text content. */
    private Result forward(Request request) {
        CommunityState.Topic from = community.topics.get(request.text("fromId"));
        if (from == null) {
            return Result.fail(Result.BAD_REQUEST, "This topic has been deleted");
        }
        String content = request.text("content");
        if (visibleText(content).trim().isEmpty()) {
            return Result.fail(Result.BAD_REQUEST, "Please enter the content");
        }
        return forwardOf(request, from, content);
    }

    /**
     * Forwards topic fromId (newContent is the new topic's text) and comments on it (oldContent
     * is the comment).
     */
    private Result forwardAndComment(Request request) {
        CommunityState.Topic from = community.topics.get(request.text("fromId"));
        if (from == null) {
            return Result.fail(Result.BAD_REQUEST, "This topic has been deleted");
        }
        String comment = request.text("oldContent");
        String content = request.text("newContent");
        if (comment.isEmpty() || visibleText(content).trim().isEmpty()) {
            return Result.fail(Result.BAD_REQUEST, "Please enter a comment");
        }
        Result result = forwardOf(request, from, content);
        if (result.code == Result.SUCCESS) {
            addComment(from, request.user, comment, "");
        }
        return result;
    }

    /**
     * The new forwarding topic. Its original is the root topic: the forwarded one itself, or the
     * original it forwards in turn (as the app sends it too), taken from the state.
     */
    private Result forwardOf(Request request, CommunityState.Topic from, String content) {
        State.User user = request.user;
        List<String> tagNames = new ArrayList<>();
        Result refused = tagNames(request.text("tagStr"), tagNames);
        if (refused != null) {
            return refused;
        }
        CommunityState.Topic topic = new CommunityState.Topic(String.valueOf(state.nextId()), user.userId,
                content, System.currentTimeMillis(), new ArrayList<>(), tagNames, true);
        if (from.forwarding) {
            topic.originalTalkId = from.originalTalkId;
            topic.originalUserId = from.originalUserId;
            topic.originalNickname = from.originalNickname;
            topic.originalIconUrl = from.originalIconUrl;
            topic.forwardingContent = from.forwardingContent;
            topic.forwardingImage = from.forwardingImage;
        } else {
            State.User author = user(from.authorId);
            topic.originalTalkId = from.id;
            topic.originalUserId = from.authorId;
            topic.originalNickname = author == null ? "" : author.nickname;
            topic.originalIconUrl = author == null ? "" : author.iconUrl;
            topic.forwardingContent = from.content;
            topic.forwardingImage = String.join(",", from.images);
        }
        community.topics.put(topic.id, topic);
        mention(request.text("callStr"), topic.id, user);
        Router.log("topic " + topic.id + " by user " + user.userId + " forwards topic " + from.id);
        return Result.ok(topic.id);
    }

    /** Only the author deletes a topic; its comments, likes and mentions go with it. */
    private Result removeTopic(Request request) {
        CommunityState.Topic topic = community.topics.get(request.text("talkId"));
        if (topic == null) {
            return Result.fail(Result.BAD_REQUEST, "This topic has been deleted");
        }
        if (!topic.authorId.equals(request.user.userId)) {
            return Result.fail(Result.BAD_REQUEST, "Only the author can delete this topic");
        }
        community.removeTopic(topic.id);
        Router.log("topic " + topic.id + " deleted by its author");
        return Result.ok(null);
    }

    /** Keeps the picture (part imgFile); data is the address the stand-in serves it at. */
    private Result uploadImage(Request request) {
        Request.Part picture = null;
        for (Request.Part part : request.files) {
            if (picture == null || "imgFile".equals(part.name)) {
                picture = part;
            }
        }
        if (picture == null || picture.bytes.length == 0) {
            return Result.fail(Result.BAD_REQUEST, "Please choose a picture");
        }
        String key = CommunityState.newUuid() + extension(picture.bytes);
        community.images.put(key, new CommunityState.Image(contentType(picture.bytes), picture.bytes));
        String host = request.header("Host");
        String url = "http://" + (host == null ? "127.0.0.1" : host) + IMAGE_PREFIX + key;
        Router.log("picture of " + picture.bytes.length + " bytes from user " + request.user.userId + ": " + url);
        return Result.ok(url);
    }

    /** Serves an uploaded picture back. */
    private void image(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestURI().getPath().substring(IMAGE_PREFIX.length());
        CommunityState.Image image;
        synchronized (state) {
            image = community.images.get(key);
        }
        if (image == null) {
            Router.sendText(exchange, 404, "text/plain; charset=utf-8", "No such picture");
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", image.contentType);
        exchange.sendResponseHeaders(200, image.bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(image.bytes);
        }
    }

    // ---- comments and likes ------------------------------------------------------------------

    /** The topic's comments, newest first. */
    private Result commentList(Request request) {
        CommunityState.Topic topic = community.topics.get(request.text("talkId"));
        if (topic == null) {
            return Result.fail(Result.BAD_REQUEST, "This topic has been deleted");
        }
        List<CommunityState.Comment> list = new ArrayList<>();
        for (CommunityState.Comment comment : community.comments) {
            if (comment.talkId.equals(topic.id)) {
                list.add(comment);
            }
        }
        Collections.reverse(list);
        List<Map<String, Object>> data = new ArrayList<>();
        for (CommunityState.Comment comment : page(request, list)) {
            State.User author = user(comment.userId);
            data.add(Result.obj(
                    "nickName", author == null ? "" : author.nickname,
                    "iconUrl", author == null ? "" : author.iconUrl,
                    "content", comment.content,
                    "createTime", String.valueOf(comment.time)));
        }
        return Result.ok(data);
    }

    private Result createComment(Request request) {
        CommunityState.Topic topic = community.topics.get(request.text("talkId"));
        if (topic == null) {
            return Result.fail(Result.BAD_REQUEST, "This topic has been deleted");
        }
        String content = request.text("content");
        if (visibleText(content).trim().isEmpty()) {
            return Result.fail(Result.BAD_REQUEST, "Please enter a comment");
        }
        CommunityState.Comment comment = addComment(topic, request.user, content, request.text("callStr"));
        return Result.ok(comment.uuid);
    }

    /** A comment by the user; for the topic's author (if someone else) it is a new "comment on me". */
    private CommunityState.Comment addComment(CommunityState.Topic topic, State.User user, String content, String callStr) {
        CommunityState.Comment comment = new CommunityState.Comment(topic.id, user.userId, content,
                System.currentTimeMillis());
        comment.readByAuthor = topic.authorId.equals(user.userId);
        community.comments.add(comment);
        mention(callStr, topic.id, user);
        Router.log("comment on topic " + topic.id + " by user " + user.userId + ": " + content);
        return comment;
    }

    /** Likes a topic (type "0"; the app sends no other); the author gets a "like on me". */
    private Result support(Request request) {
        CommunityState.Topic topic = community.topics.get(request.text("talkId"));
        if (topic == null) {
            return Result.fail(Result.BAD_REQUEST, "This topic has been deleted");
        }
        if (!supportType(request)) {
            return Result.fail(Result.BAD_REQUEST, "Unknown type");
        }
        State.User user = request.user;
        if (community.support(topic.id, user.userId) != null) {
            return Result.fail(Result.BAD_REQUEST, "You already like this topic");
        }
        CommunityState.Support support = new CommunityState.Support(topic.id, user.userId, System.currentTimeMillis());
        support.read = topic.authorId.equals(user.userId);
        community.supports.add(support);
        return Result.ok(null);
    }

    private Result removeSupport(Request request) {
        CommunityState.Topic topic = community.topics.get(request.text("talkId"));
        if (topic == null) {
            return Result.fail(Result.BAD_REQUEST, "This topic has been deleted");
        }
        if (!supportType(request)) {
            return Result.fail(Result.BAD_REQUEST, "Unknown type");
        }
        CommunityState.Support support = community.support(topic.id, request.user.userId);
        if (support == null) {
            return Result.fail(Result.BAD_REQUEST, "You have not liked this topic");
        }
        community.supports.remove(support);
        return Result.ok(null);
    }

    private static boolean supportType(Request request) {
        String type = request.text("type");
        return type.isEmpty() || type.equals("0");
    }

    // ---- tags, users, @mentions --------------------------------------------------------------

    /** The tags whose name contains key (all for an empty key). */
    private Result allTags(Request request) {
        String key = request.text("key").toLowerCase(Locale.ROOT);
        List<Map<String, Object>> data = new ArrayList<>();
        for (CommunityState.Tag tag : community.tags) {
            if (tag.name.toLowerCase(Locale.ROOT).contains(key)) {
                data.add(Result.obj("id", tag.id, "name", tag.name));
            }
        }
        return Result.ok(data);
    }

    /** The names of the tags tagStr lists into names; a refusal for an unknown id, else null. */
    private Result tagNames(String tagStr, List<String> names) {
        for (String id : split(tagStr)) {
            CommunityState.Tag found = null;
            for (CommunityState.Tag tag : community.tags) {
                if (String.valueOf(tag.id).equals(id)) {
                    found = tag;
                }
            }
            if (found == null) {
                return Result.fail(Result.BAD_REQUEST, "Unknown tag " + id);
            }
            if (!names.contains(found.name)) {
                names.add(found.name);
            }
        }
        return null;
    }

    /** Records an "@me" for each user callStr names (not the caller himself); how many. */
    private int mention(String callStr, String talkId, State.User from) {
        Set<String> ids = new LinkedHashSet<>(split(callStr));
        int count = 0;
        for (String id : ids) {
            State.User to = user(id);
            if (to != null && !to.userId.equals(from.userId)) {
                community.calls.add(new CommunityState.Call(talkId, from.userId, to.userId, System.currentTimeMillis()));
                count++;
            }
        }
        return count;
    }

    /**
     * The users the @ picker offers at first: those the caller follows (latest first), then the
     * caller's fans, then everyone else; not the caller and not users the caller blocked.
     */
    private Result defaultUsers(Request request) {
        State.User me = request.user;
        Set<String> ids = new LinkedHashSet<>(newestFirst(community.followsOf(me.userId)));
        ids.addAll(newestFirst(community.fansOf(me.userId)));
        for (State.User user : state.usersByPhone.values()) {
            ids.add(user.userId);
        }
        List<Map<String, Object>> data = new ArrayList<>();
        for (String id : ids) {
            State.User user = user(id);
            if (user == null || user.userId.equals(me.userId) || community.isBlocked(me.userId, id)) {
                continue;
            }
            data.add(nickNameJson(user));
            if (data.size() == DEFAULT_USER_COUNT) {
                break;
            }
        }
        return Result.ok(data);
    }

    /** Users (not the caller) whose nickname contains the text. */
    private Result searchNickName(Request request) {
        String key = request.text("nickName").toLowerCase(Locale.ROOT);
        List<Map<String, Object>> data = new ArrayList<>();
        if (key.isEmpty()) {
            return Result.ok(data);
        }
        for (State.User user : state.usersByPhone.values()) {
            if (!user.userId.equals(request.user.userId)
                    && user.nickname.toLowerCase(Locale.ROOT).contains(key)) {
                data.add(nickNameJson(user));
                if (data.size() == MAX_PAGE_SIZE) {
                    break;
                }
            }
        }
        return Result.ok(data);
    }

    private static Map<String, Object> nickNameJson(State.User user) {
        return Result.obj("id", user.userId, "nickName", user.nickname, "iconUrl", user.iconUrl);
    }

    // ---- follows, blacklist, tip-offs --------------------------------------------------------

    private Result addFollow(Request request) {
        State.User target = user(request.text("followId"));
        if (target == null) {
            return Result.fail(Result.BAD_REQUEST, "No such user");
        }
        if (target.userId.equals(request.user.userId)) {
            return Result.fail(Result.BAD_REQUEST, "You can't follow yourself");
        }
        community.followsOf(request.user.userId).putIfAbsent(target.userId, System.currentTimeMillis());
        Router.log("user " + request.user.userId + " follows user " + target.userId);
        return Result.ok(null);
    }

    private Result removeFollow(Request request) {
        State.User target = user(request.text("followId"));
        if (target == null) {
            return Result.fail(Result.BAD_REQUEST, "No such user");
        }
        community.followsOf(request.user.userId).remove(target.userId);
        return Result.ok(null);
    }

    /** Blocks a user: the user's topics leave the caller's feeds. */
    private Result addBlack(Request request) {
        State.User target = user(request.text("blackUserId"));
        if (target == null) {
            return Result.fail(Result.BAD_REQUEST, "No such user");
        }
        if (target.userId.equals(request.user.userId)) {
            return Result.fail(Result.BAD_REQUEST, "You can't block yourself");
        }
        community.blacklistOf(request.user.userId).putIfAbsent(target.userId, System.currentTimeMillis());
        Router.log("user " + request.user.userId + " blocks user " + target.userId);
        return Result.ok(null);
    }

    private Result removeBlack(Request request) {
        State.User target = user(request.text("blackUserId"));
        if (target == null) {
            return Result.fail(Result.BAD_REQUEST, "No such user");
        }
        community.blacklistOf(request.user.userId).remove(target.userId);
        return Result.ok(null);
    }

    /** Records a report; the topic menu sends tipOffId = the author, fromId = the topic. */
    private Result tipOff(Request request) {
        String tipOffId = request.text("tipOffId");
        String fromId = request.text("fromId");
        if (tipOffId.isEmpty() && fromId.isEmpty()) {
            return Result.fail(Result.BAD_REQUEST, "Nothing to report");
        }
        community.tipOffs.add(new CommunityState.TipOff(request.user.userId, tipOffId, request.text("type"),
                fromId, System.currentTimeMillis()));
        Router.log("tip-off by user " + request.user.userId + ": tipOffId " + tipOffId + ", type "
                + request.text("type") + ", fromId " + fromId);
        return Result.ok(null);
    }

    /** Followers, following and topic counts of a user (the caller when userId is empty). */
    private Result communityData(Request request) {
        String userId = request.text("userId");
        State.User user = userId.isEmpty() ? request.user : user(userId);
        if (user == null) {
            return userId.isEmpty() ? Result.notLoggedIn() : Result.fail(Result.BAD_REQUEST, "No such user");
        }
        int topics = 0;
        for (CommunityState.Topic topic : community.topics.values()) {
            if (topic.authorId.equals(user.userId)) {
                topics++;
            }
        }
        CommunityState.Certification certification = community.certifications.get(user.userId);
        return Result.ok(Result.obj(
                "countFans", String.valueOf(community.fansOf(user.userId).size()),
                "countFollow", String.valueOf(existing(community.followsOf(user.userId).keySet()).size()),
                "countDynamic", String.valueOf(topics),
                "identityCertificationStatus", user.certificationStatus,
                "identityCertificationName", user.realName,
                "communityCertificationType", certification == null ? null : certification.type,
                "communityCertificationName", certification == null ? null : certification.name,
                "intro", community.intros.getOrDefault(user.userId, "")));
    }

    /** The caller's fans, latest first; followStatus 2 = the caller follows them back, else 0. */
    private Result fans(Request request) {
        String me = request.user.userId;
        List<Map<String, Object>> data = new ArrayList<>();
        for (String id : page(request, existing(newestFirst(community.fansOf(me))))) {
            State.User user = user(id);
            data.add(Result.obj(
                    "userId", user.userId,
                    "nickName", user.nickname,
                    "iconUrl", user.iconUrl,
                    "followStatus", community.isFollowing(me, id) ? 2 : 0));
        }
        return Result.ok(data);
    }

    /** Whom the caller follows, latest first; followStatus 2 = they follow back, else 1. */
    private Result followList(Request request) {
        String me = request.user.userId;
        List<Map<String, Object>> data = new ArrayList<>();
        for (String id : page(request, existing(newestFirst(community.followsOf(me))))) {
            State.User user = user(id);
            data.add(Result.obj(
                    "userId", user.userId,
                    "nickName", user.nickname,
                    "iconUrl", user.iconUrl,
                    "followStatus", community.isFollowing(id, me) ? 2 : 1));
        }
        return Result.ok(data);
    }

    private Result blackList(Request request) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (String id : page(request, existing(newestFirst(community.blacklistOf(request.user.userId))))) {
            State.User user = user(id);
            data.add(Result.obj(
                    "blackUserId", user.userId,
                    "nickName", user.nickname,
                    "iconUrl", user.iconUrl));
        }
        return Result.ok(data);
    }

    // ---- message centre ----------------------------------------------------------------------

    /** The caller's "@me", latest first; status -1 = read, 0 = not. */
    private Result callsOnMe(Request request) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (CommunityState.Call call : page(request, callsTo(request.user.userId))) {
            State.User from = user(call.fromUserId);
            data.add(Result.obj(
                    "callUuid", call.uuid,
                    "talkId", call.talkId,
                    "nickName", from == null ? "" : from.nickname,
                    "iconUrl", from == null ? "" : from.iconUrl,
                    "status", call.read ? -1 : 0));
        }
        return Result.ok(data);
    }

    private Result callRead(Request request) {
        String uuid = request.text("callUuid");
        for (CommunityState.Call call : callsTo(request.user.userId)) {
            if (call.uuid.equals(uuid)) {
                call.read = true;
                return Result.ok(null);
            }
        }
        return Result.fail(Result.BAD_REQUEST, "No such message");
    }

    /** Comments others left on the caller's topics, latest first; status 1 = read. */
    private Result commentsOnMe(Request request) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (CommunityState.Comment comment : page(request, commentsTo(request.user.userId))) {
            State.User from = user(comment.userId);
            data.add(Result.obj(
                    "commentUuid", comment.uuid,
                    "talkId", comment.talkId,
                    "nickName", from == null ? "" : from.nickname,
                    "iconUrl", from == null ? "" : from.iconUrl,
                    "content", comment.content,
                    "createTime", String.valueOf(comment.time),
                    "status", comment.readByAuthor ? 1 : 0));
        }
        return Result.ok(data);
    }

    private Result commentRead(Request request) {
        String uuid = request.text("commentUuid");
        for (CommunityState.Comment comment : commentsTo(request.user.userId)) {
            if (comment.uuid.equals(uuid)) {
                comment.readByAuthor = true;
                return Result.ok(null);
            }
        }
        return Result.fail(Result.BAD_REQUEST, "No such message");
    }

    /** Likes others gave the caller's topics, latest first; status 1 = read. */
    private Result supportsOnMe(Request request) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (CommunityState.Support support : page(request, supportsTo(request.user.userId))) {
            State.User from = user(support.userId);
            data.add(Result.obj(
                    "supportId", support.id,
                    "talkId", support.talkId,
                    "nickName", from == null ? "" : from.nickname,
                    "iconUrl", from == null ? "" : from.iconUrl,
                    "status", support.read ? 1 : 0));
        }
        return Result.ok(data);
    }

    private Result supportRead(Request request) {
        String id = request.text("supportId");
        for (CommunityState.Support support : supportsTo(request.user.userId)) {
            if (support.id.equals(id)) {
                support.read = true;
                return Result.ok(null);
            }
        }
        return Result.fail(Result.BAD_REQUEST, "No such message");
    }

    /** The caller's notices, latest first (the detail comes with notice_info_by_id). */
    private Result notices(Request request) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (CommunityState.Notice notice : page(request, noticesTo(request.user.userId))) {
            Map<String, Object> json = noticeJson(notice);
            json.remove("detail");
            data.add(json);
        }
        return Result.ok(data);
    }

    private Result noticeInfo(Request request) {
        String id = request.text("noticeId");
        for (CommunityState.Notice notice : noticesTo(request.user.userId)) {
            if (notice.id.equals(id)) {
                return Result.ok(noticeJson(notice));
            }
        }
        return Result.fail(Result.BAD_REQUEST, "No such notice");
    }

    private Result noticeRead(Request request) {
        String uuid = request.text("noticeUuid");
        for (CommunityState.Notice notice : noticesTo(request.user.userId)) {
            if (notice.uuid.equals(uuid)) {
                notice.read = true;
                return Result.ok(null);
            }
        }
        return Result.fail(Result.BAD_REQUEST, "No such notice");
    }

    private static Map<String, Object> noticeJson(CommunityState.Notice notice) {
        return Result.obj(
                "id", notice.id,
                "noticeUuid", notice.uuid,
                "title", notice.title,
                "abst", notice.abst,
                "detail", notice.detail,
                "h5Url", null,
                "createTime", String.valueOf(notice.time),
                "status", notice.read ? 1 : 0);
    }

    /** The unread counts of the message centre. */
    private Result messageCounts(Request request) {
        return Result.ok(counts(state, request.user.userId));
    }

    /** CommunityMsgCountBean of the user: what the message centre counts as unread. */
    static Map<String, Object> counts(State state, String me) {
        CommunityRoutes routes = new CommunityRoutes(state);
        int notice = 0;
        for (CommunityState.Notice n : routes.noticesTo(me)) {
            notice += n.read ? 0 : 1;
        }
        int comment = 0;
        for (CommunityState.Comment c : routes.commentsTo(me)) {
            comment += c.readByAuthor ? 0 : 1;
        }
        int call = 0;
        for (CommunityState.Call c : routes.callsTo(me)) {
            call += c.read ? 0 : 1;
        }
        int support = 0;
        for (CommunityState.Support s : routes.supportsTo(me)) {
            support += s.read ? 0 : 1;
        }
        return Result.obj(
                "countNotice", notice,
                "countComment", comment,
                "countCall", call,
                "countSupport", support,
                "notReadCount", notice + comment + call + support);
    }

    private List<CommunityState.Call> callsTo(String userId) {
        List<CommunityState.Call> list = new ArrayList<>();
        for (CommunityState.Call call : community.calls) {
            if (call.toUserId.equals(userId)) {
                list.add(call);
            }
        }
        Collections.reverse(list);
        return list;
    }

    private List<CommunityState.Comment> commentsTo(String userId) {
        List<CommunityState.Comment> list = new ArrayList<>();
        for (CommunityState.Comment comment : community.comments) {
            CommunityState.Topic topic = community.topics.get(comment.talkId);
            if (topic != null && topic.authorId.equals(userId) && !comment.userId.equals(userId)) {
                list.add(comment);
            }
        }
        Collections.reverse(list);
        return list;
    }

    private List<CommunityState.Support> supportsTo(String userId) {
        List<CommunityState.Support> list = new ArrayList<>();
        for (CommunityState.Support support : community.supports) {
            CommunityState.Topic topic = community.topics.get(support.talkId);
            if (topic != null && topic.authorId.equals(userId) && !support.userId.equals(userId)) {
                list.add(support);
            }
        }
        Collections.reverse(list);
        return list;
    }

    private List<CommunityState.Notice> noticesTo(String userId) {
        List<CommunityState.Notice> list = new ArrayList<>();
        for (CommunityState.Notice notice : community.notices) {
            if (notice.userId.equals(userId)) {
                list.add(notice);
            }
        }
        Collections.reverse(list);
        return list;
    }

    // ---- profile -----------------------------------------------------------------------------

    private Result settingIntro(Request request) {
        String intro = request.text("intro");
        if (intro.isEmpty()) {
            return Result.fail(Result.BAD_REQUEST, "Please enter your signature");
        }
        community.intros.put(request.user.userId, intro);
        return Result.ok(null);
    }

    /** Nicknames name users in @mentions, so each is one user's. */
    private Result updateNickname(Request request) {
        String nickname = request.text("nickName");
        if (nickname.isEmpty()) {
            return Result.fail(Result.BAD_REQUEST, "Please enter a nickname");
        }
        for (State.User user : state.usersByPhone.values()) {
            if (user != request.user && user.nickname.equals(nickname)) {
                return Result.fail(Result.BAD_REQUEST, "This nickname is already taken");
            }
        }
        request.user.nickname = nickname;
        return Result.ok(null);
    }

    // ---- helpers -----------------------------------------------------------------------------

    private State.User user(String userId) {
        if (userId == null || userId.isEmpty()) {
            return null;
        }
        for (State.User user : state.usersByPhone.values()) {
            if (user.userId.equals(userId)) {
                return user;
            }
        }
        return null;
    }

    /** The ids of registered users among ids, in order. */
    private List<String> existing(Iterable<String> ids) {
        List<String> list = new ArrayList<>();
        for (String id : ids) {
            if (user(id) != null) {
                list.add(id);
            }
        }
        return list;
    }

    /** The keys of an id → since map (kept in adding order), latest first. */
    private static List<String> newestFirst(Map<String, Long> since) {
        List<String> ids = new ArrayList<>(since.keySet());
        Collections.reverse(ids);
        return ids;
    }

    /** Page `page` (from 1) of `size` items. */
    private static <T> List<T> page(Request request, List<T> all) {
        int page = Math.max(1, request.intParam("page", 1));
        int size = request.intParam("size", DEFAULT_PAGE_SIZE);
        size = size <= 0 ? DEFAULT_PAGE_SIZE : Math.min(size, MAX_PAGE_SIZE);
        long from = (long) (page - 1) * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }

    /** The non-empty pieces of a comma-separated list. */
    private static List<String> split(String list) {
        List<String> pieces = new ArrayList<>();
        for (String piece : list.split(",")) {
            if (!piece.trim().isEmpty()) {
                pieces.add(piece.trim());
            }
        }
        return pieces;
    }

    private static String contentType(byte[] b) {
        String extension = extension(b);
        switch (extension) {
            case ".png":
                return "image/png";
            case ".jpg":
                return "image/jpeg";
            case ".gif":
                return "image/gif";
            case ".webp":
                return "image/webp";
            default:
                return "application/octet-stream";
        }
    }

    /** The file name ending that the picture's first bytes tell. */
    private static String extension(byte[] b) {
        if (b.length >= 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            return ".png";
        }
        if (b.length >= 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8 && (b[2] & 0xff) == 0xff) {
            return ".jpg";
        }
        if (b.length >= 6 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') {
            return ".gif";
        }
        if (b.length >= 12 && b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F'
                && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P') {
            return ".webp";
        }
        return "";
    }
}
