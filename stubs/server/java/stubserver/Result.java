/*
 * Stand-in for the exchange server (stubs/server): the answer envelope. Not the real server's
 * code; every answer the app gets is {"code":…,"message":…,"data":…}, read by the app as
 * com.dalmelor.exchanges.beans.BaseResult.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One answer: code 200 is success; the other codes are those the app tells apart, plus a few of
 * the stand-in's own whose message the app only shows.
 */
final class Result {

    static final int SUCCESS = 200;
    /** Not logged in, or the token is unknown. */
    static final int NOT_LOGGED_IN = 100;
    /** Bad phone number when asking for an SMS code. */
    static final int BAD_PHONE = 100001;
    /** The SMS code could not be sent (the message says why). */
    static final int SMS_FAILED = 200002;
    /** Wrong picture captcha. */
    static final int WRONG_IMG_CAPTCHA = 200102;
    /** Login failed; the app reads the text from data.message. */
    static final int LOGIN_FAILED = 200202;

    // The stand-in's own codes: the app only shows their message.
    static final int BAD_REQUEST = 400;
    static final int WRONG_SMS_CAPTCHA = 200101;
    static final int ACCOUNT_EXISTS = 200201;
    static final int ACCOUNT_UNKNOWN = 200203;

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    final int code;
    final String message;
    final Object data;

    private Result(int code, String message, Object data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    static Result ok(Object data) {
        return new Result(SUCCESS, "success", data);
    }

    static Result fail(int code, String message) {
        return new Result(code, message, null);
    }

    static Result fail(int code, String message, Object data) {
        return new Result(code, message, data);
    }

    static Result notLoggedIn() {
        return fail(NOT_LOGGED_IN, "Not logged in, or the login has expired");
    }

    String toJson() {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("message", message);
        body.put("data", data);
        return GSON.toJson(body);
    }

    /** A JSON object with its keys in the given order: obj("a", 1, "b", "x"). */
    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
