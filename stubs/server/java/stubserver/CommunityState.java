/*
 * Stand-in for the exchange server (stubs/server): the community's in-memory state (topics,
 * comments, likes, @mentions, follows, blacklists, tip-offs, notices, uploaded pictures, the
 * certifications of authors). Not the real server's code. Held by State and changed only by the
 * app's own calls through CommunityRoutes (and the welcome notice State.register leaves for each
 * new user, and the certified authors CommunityRoutes seeds at the start).
 */
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class CommunityState {

    /** A topic tag the platform offers (ids are what talk_create's tagStr names). */
    static final class Tag {
        final int id;
        final String name;

        Tag(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /** A published topic; a forward carries the original's author, content and pictures. */
    static final class Topic {
        final String id;
        final String authorId;
        final String content;
        final long time;
        final List<String> images;
        final List<String> tagNames;
        final boolean forwarding;
        String originalTalkId;
        String originalUserId;
        String originalNickname;
        String originalIconUrl;
        String forwardingContent;
        /** Comma-separated picture addresses of the original. */
        String forwardingImage;

        Topic(String id, String authorId, String content, long time, List<String> images,
              List<String> tagNames, boolean forwarding) {
            this.id = id;
            this.authorId = authorId;
            this.content = content;
            this.time = time;
            this.images = images;
            this.tagNames = tagNames;
            this.forwarding = forwarding;
        }
    }

    /** A comment under a topic; readByAuthor is the topic author's read mark ("comments on me"). */
    static final class Comment {
        final String uuid;
        final String talkId;
        final String userId;
        final String content;
        final long time;
        boolean readByAuthor;

        Comment(String talkId, String userId, String content, long time) {
            this.uuid = newUuid();
            this.talkId = talkId;
            this.userId = userId;
            this.content = content;
            this.time = time;
        }
    }

    /** A like of a topic; read is the topic author's read mark ("likes on me"). */
    static final class Support {
        final String id;
        final String talkId;
        final String userId;
        final long time;
        boolean read;

        Support(String talkId, String userId, long time) {
            this.id = newUuid();
            this.talkId = talkId;
            this.userId = userId;
            this.time = time;
        }
    }

    /** An @mention of a user in a topic or comment ("@me"). */
    static final class Call {
        final String uuid;
        final String talkId;
        final String fromUserId;
        final String toUserId;
        final long time;
        boolean read;

        Call(String talkId, String fromUserId, String toUserId, long time) {
            this.uuid = newUuid();
            this.talkId = talkId;
            this.fromUserId = fromUserId;
            this.toUserId = toUserId;
            this.time = time;
        }
    }

    /** A system notice to one user. */
    static final class Notice {
        final String id;
        final String uuid;
        final String userId;
        final String title;
        final String abst;
        final String detail;
        final long time;
        boolean read;

        Notice(String id, String userId, String title, String abst, String detail, long time) {
            this.id = id;
            this.uuid = newUuid();
            this.userId = userId;
            this.title = title;
            this.abst = abst;
            this.detail = detail;
            this.time = time;
        }
    }

    /** A community certification: type 1 institution, 2 big V, 3 expert; name is what its badge reads. */
    static final class Certification {
        final int type;
        final String name;

        Certification(int type, String name) {
            this.type = type;
            this.name = name;
        }
    }

    /** A picture uploaded for a topic, served back at its address. */
    static final class Image {
        final String contentType;
        final byte[] bytes;

        Image(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** A report (tip-off) as /api/community/talk/add_tip_off received it. */
    public static final class TipOff {
        /** Who reported. */
        public final String userId;
        /** tipOffId as sent: the reported author's user id when the topic menu reports. */
        public final String tipOffId;
        /** type as sent ("1" = a topic). */
        public final String type;
        /** fromId as sent: the reported topic's id when the topic menu reports. */
        public final String fromId;
        public final long time;

        TipOff(String userId, String tipOffId, String type, String fromId, long time) {
            this.userId = userId;
            this.tipOffId = tipOffId;
            this.type = type;
            this.fromId = fromId;
            this.time = time;
        }
    }

    final List<Tag> tags = new ArrayList<>();
    /** id → topic, in publishing order; a removed topic leaves the map. */
    final Map<String, Topic> topics = new LinkedHashMap<>();
    /** In the order made, as are the likes and @mentions. */
    final List<Comment> comments = new ArrayList<>();
    final List<Support> supports = new ArrayList<>();
    final List<Call> calls = new ArrayList<>();
    final List<Notice> notices = new ArrayList<>();
    final List<TipOff> tipOffs = new ArrayList<>();
    /** follower id → (followed id → since), in following order. */
    final Map<String, Map<String, Long>> follows = new HashMap<>();
    /** user id → (blocked user id → since), in blocking order. */
    final Map<String, Map<String, Long>> blacklists = new HashMap<>();
    /** user id → the signature (intro) set on the profile. */
    final Map<String, String> intros = new HashMap<>();
    /** user id → the user's community certification; a new user has none. */
    final Map<String, Certification> certifications = new HashMap<>();
    /** picture key → picture. */
    final Map<String, Image> images = new HashMap<>();

    CommunityState() {
        String[] names = {"BTC", "ETH", "Market talk", "Trading strategy", "Newcomers", "News"};
        for (int i = 0; i < names.length; i++) {
            tags.add(new Tag(i + 1, names[i]));
        }
    }

    /** The welcome notice every new account finds in its system messages. */
    void welcome(String userId, String noticeId, String nickname, long time) {
        notices.add(new Notice(noticeId, userId, "Welcome to the community",
                "Hello " + nickname + ", share your views and follow other traders.",
                "<p>Hello " + escape(nickname) + ",</p><p>welcome to the community. Publish topics, "
                        + "tag them, mention other users with @, and follow the traders you like. "
                        + "Comments, likes and mentions of you show up in the message centre.</p>",
                time));
    }

    boolean isFollowing(String followerId, String followedId) {
        Map<String, Long> followed = follows.get(followerId);
        return followed != null && followed.containsKey(followedId);
    }

    boolean isBlocked(String userId, String blockedId) {
        Map<String, Long> blocked = blacklists.get(userId);
        return blocked != null && blocked.containsKey(blockedId);
    }

    Map<String, Long> followsOf(String userId) {
        return follows.computeIfAbsent(userId, k -> new LinkedHashMap<>());
    }

    Map<String, Long> blacklistOf(String userId) {
        return blacklists.computeIfAbsent(userId, k -> new LinkedHashMap<>());
    }

    /** Who follows the user, oldest first, each with since when. */
    Map<String, Long> fansOf(String userId) {
        Map<String, Long> fans = new LinkedHashMap<>();
        for (Map.Entry<String, Map<String, Long>> e : follows.entrySet()) {
            Long since = e.getValue().get(userId);
            if (since != null) {
                fans.put(e.getKey(), since);
            }
        }
        return fans;
    }

    int commentCount(String talkId) {
        int count = 0;
        for (Comment comment : comments) {
            if (comment.talkId.equals(talkId)) {
                count++;
            }
        }
        return count;
    }

    /** The user's like of the topic, or null. */
    Support support(String talkId, String userId) {
        for (Support support : supports) {
            if (support.talkId.equals(talkId) && support.userId.equals(userId)) {
                return support;
            }
        }
        return null;
    }

    int supportCount(String talkId) {
        int count = 0;
        for (Support support : supports) {
            if (support.talkId.equals(talkId)) {
                count++;
            }
        }
        return count;
    }

    /** Removes the topic with its comments, likes and @mentions; false if there was none. */
    boolean removeTopic(String talkId) {
        if (topics.remove(talkId) == null) {
            return false;
        }
        comments.removeIf(comment -> comment.talkId.equals(talkId));
        supports.removeIf(support -> support.talkId.equals(talkId));
        calls.removeIf(call -> call.talkId.equals(talkId));
        return true;
    }

    static String newUuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
