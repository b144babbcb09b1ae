/*
 * Stand-in for the exchange server (stubs/server): the account endpoints (SMS and
 * picture captchas, register, login, password reset, user info). Not the real server's code;
 * the field names are those the app's beans read (UserInfo, PersonalCenterResBean,
 * JudgeUserRegisterBean).
 */
package stubserver;

import java.util.Map;

final class AccountRoutes {

    private final State state;

    private AccountRoutes(State state) {
        this.state = state;
    }

    static void install(Router router, State state) {
        AccountRoutes routes = new AccountRoutes(state);
        router.open("/api/common/captcha/get", routes::sendSmsCode);
        router.open("/api/common/img_captcha/get", routes::imgCaptcha);
        router.open("/api/user/judge_user_register", routes::judgeUserRegister);
        router.open("/api/user/register", request -> register(state, request));
        router.open("/api/user/login", routes::login);
        router.open("/api/user/find_password", routes::findPassword);
        router.authed("/api/user/personal_center", routes::personalCenter);
        router.authed("/api/user/info", request -> Result.ok(info(request.user)));
    }

    /**
     * Sends an SMS code: type 99 registers a new phone, 1 (login) and 2 (password reset) need a
     * registered one, and 2 also needs the answer of the picture captcha drawn for the phone.
     */
    private Result sendSmsCode(Request request) {
        String phone = phone(request.text("phone"));
        String countryCode = countryCode(request.text("countryCode"));
        String type = request.text("type");
        if (!phone.matches("\\d{6,15}")) {
            return Result.fail(Result.BAD_PHONE, "Please enter a valid phone number");
        }
        if ("2".equals(type)) {
            String answer = state.imgCaptchas.remove(phone);
            if (answer == null || !answer.equalsIgnoreCase(request.text("imgCaptcha"))) {
                return Result.fail(Result.WRONG_IMG_CAPTCHA, "Wrong picture code");
            }
        }
        boolean registered = state.usersByPhone.containsKey(phone);
        if ("99".equals(type) && registered) {
            return Result.fail(Result.SMS_FAILED, "This phone number is already registered");
        }
        if (!"99".equals(type) && !registered) {
            return Result.fail(Result.SMS_FAILED, "No account uses this phone number");
        }
        String code = state.digits(6);
        state.smsCodes.put(phone, new State.SmsCode(code, type));
        Router.log("SMS to +" + countryCode + " " + phone + " (type " + type + "): code " + code);
        return Result.ok(null);
    }

    /** Draws a picture captcha for the key (the phone); the app shows data as a base64 image. */
    private Result imgCaptcha(Request request) {
        String key = phone(request.text("key"));
        if (key.isEmpty()) {
            return Result.fail(Result.BAD_REQUEST, "Missing key");
        }
        int width = clamp(request.intParam("weight", 120), 40, 400);
        int height = clamp(request.intParam("height", 48), 20, 200);
        String answer = state.digits(4);
        state.imgCaptchas.put(key, answer);
        Router.log("picture captcha for " + key + ": " + answer);
        return Result.ok(CaptchaImage.dataUri(answer, width, height, state.random));
    }

    private Result judgeUserRegister(Request request) {
        String phone = phone(request.text("userName"));
        if (phone.isEmpty()) {
            return Result.fail(Result.BAD_REQUEST, "Please enter a phone number");
        }
        return Result.ok(Result.obj("isRegister", state.usersByPhone.containsKey(phone) ? 1 : 0));
    }

    /** A new account, with the SMS code of type 99 (the app's sign-up, and the invitation page's). */
    static Result register(State state, Request request) {
        String phone = phone(request.text("phone"));
        String password = request.text("password");
        if (!phone.matches("\\d{6,15}")) {
            return Result.fail(Result.BAD_PHONE, "Please enter a valid phone number");
        }
        if (password.isEmpty()) {
            return Result.fail(Result.BAD_REQUEST, "Please enter a password");
        }
        if (state.usersByPhone.containsKey(phone)) {
            return Result.fail(Result.ACCOUNT_EXISTS, "This phone number is already registered");
        }
        if (!useSmsCode(state, phone, "99", request.text("captcha"))) {
            return Result.fail(Result.WRONG_SMS_CAPTCHA, "Wrong or expired verification code");
        }
        State.User user = state.register(phone, countryCode(request.text("countryCode")), password);
        Router.log("registered user " + user.userId + " (+" + user.countryCode + " " + phone + ")");
        return Result.ok(user.userId);
    }

    /** On a wrong account or password the app reads the text from data.message (code 200202). */
    private Result login(Request request) {
        State.User user = state.usersByPhone.get(phone(request.text("userName")));
        if (user == null || !user.password.equals(request.text("password"))) {
            String message = "Wrong account or password";
            return Result.fail(Result.LOGIN_FAILED, message, Result.obj("message", message));
        }
        String token = state.newToken(user);
        Router.log("login of user " + user.userId + ", token " + token);
        return Result.ok(Result.obj("token", token, "info", info(user)));
    }

    private Result findPassword(Request request) {
        String phone = phone(request.text("phone"));
        String newPassword = request.text("newPassword");
        State.User user = state.usersByPhone.get(phone);
        if (user == null) {
            return Result.fail(Result.ACCOUNT_UNKNOWN, "No account uses this phone number");
        }
        if (newPassword.isEmpty()) {
            return Result.fail(Result.BAD_REQUEST, "Please enter the new password");
        }
        if (!useSmsCode(state, phone, "2", request.text("smsCaptcha"))) {
            return Result.fail(Result.WRONG_SMS_CAPTCHA, "Wrong or expired verification code");
        }
        user.password = newPassword;
        Router.log("password of user " + user.userId + " reset");
        return Result.ok("Password changed");
    }

    private Result personalCenter(Request request) {
        State.User user = request.user;
        return Result.ok(Result.obj(
                "userId", user.userId,
                "userName", user.phone,
                "realName", user.realName,
                "nationality", user.nationality,
                "nationalityCode", user.countryCode,
                "cardNum", user.cardNum,
                "certificationStatus", user.certificationStatus,
                "headUrl", user.iconUrl));
    }

    /** UserInfo.InfoBean of the user. */
    static Map<String, Object> info(State.User user) {
        return Result.obj(
                "userId", user.userId,
                "phone", user.phone,
                "nickname", user.nickname,
                "iconUrl", user.iconUrl,
                "follows", user.follows,
                "merchantStatus", user.merchantStatus,
                "assetPasswordStatus", user.assetPasswordStatus,
                "paymentSettingStatus", user.paymentSettingStatus,
                "googleAuthStatus", user.googleAuthStatus,
                "certificationStatus", user.certificationStatus,
                "nationalityCode", user.countryCode);
    }

    /** True once for the last code sent to the phone for that purpose. */
    private static boolean useSmsCode(State state, String phone, String type, String code) {
        State.SmsCode sms = state.smsCodes.get(phone);
        if (sms == null || sms.used || !sms.type.equals(type) || !sms.code.equals(code)) {
            return false;
        }
        sms.used = true;
        return true;
    }

    /** The phone as the account name: without spaces. */
    static String phone(String raw) {
        return raw.replace(" ", "");
    }

    /** The country code without "+" (the app sends both "86" and "+86"). */
    static String countryCode(String raw) {
        return raw.replace("+", "").trim();
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
