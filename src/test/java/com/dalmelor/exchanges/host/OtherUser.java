package com.dalmelor.exchanges.host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import stubserver.StubServer;

/**
 * Another user, for setting up only: registered and driven straight through the stand-in's HTTP
 * API, as the app would call it, so that a test spends its time on the screens of its own user.
 */
public final class OtherUser {

    private final StubServer server;
    public final String phone;
    public final String id;
    public final String nickname;
    private final String token;

    private OtherUser(StubServer server, String phone, JsonObject login) {
        this.server = server;
        this.phone = phone;
        this.token = login.get("token").getAsString();
        JsonObject info = login.getAsJsonObject("info");
        this.id = info.get("userId").getAsString();
        this.nickname = info.get("nickname").getAsString();
    }

    /** Registers phone with password (with the SMS code the stand-in sent) and logs it in. */
    static OtherUser register(StubServer server, String phone, String password) {
        call(server, null, "/api/common/captcha/get", "countryCode", "65", "phone", phone, "type", "99");
        call(server, null, "/api/user/register", "countryCode", "65", "phone", phone, "password", password,
                "captcha", server.lastSmsCode(phone));
        JsonObject login = call(server, null, "/api/user/login", "userName", phone, "password", password)
                .getAsJsonObject();
        return new OtherUser(server, phone, login);
    }

    /**
     * Publishes a topic of content (with the app's "@name#nickname=…;id=…#" marks) mentioning the
     * users callIds names (comma separated); its id.
     */
    public String publish(String content, String callIds) {
        return call(server, token, "/api/community/talk/talk_create", "content", content, "callStr", callIds)
                .getAsString();
    }

    public void comment(String talkId, String content) {
        call(server, token, "/api/community/talk/create_talk_comment", "talkId", talkId, "content", content);
    }

    public void like(String talkId) {
        call(server, token, "/api/community/talk/talk_support", "talkId", talkId, "type", "0");
    }

    /** Helps open another user's red packet, as a friend following its shared link does. */
    public void helpOpen(String orderNo) {
        call(server, token, "/api/red_packet/to_open", "orderNo", orderNo);
    }

    /** POSTs the query to path as this user; the answer's data, or an error unless the code is 200. */
    public JsonElement call(String path, String... query) {
        return call(server, token, path, query);
    }

    /** POSTs the query to path; the answer's data, or an error unless the code is 200. */
    static JsonElement call(StubServer server, String token, String path, String... query) {
        StringBuilder url = new StringBuilder(server.address()).append(path);
        for (int i = 0; i < query.length; i += 2) {
            url.append(i == 0 ? '?' : '&').append(query[i]).append('=')
                    .append(URLEncoder.encode(query[i + 1], StandardCharsets.UTF_8));
        }
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(url.toString()).openConnection();
            http.setRequestMethod("POST");
            if (token != null) {
                http.setRequestProperty("token", token);
            }
            try (InputStream in = http.getInputStream()) {
                JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                        .getAsJsonObject();
                if (answer.get("code").getAsInt() != 200) {
                    throw new IllegalStateException(path + ": " + answer);
                }
                return answer.get("data");
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
