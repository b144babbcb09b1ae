/*
 * Stand-in for the exchange server (stubs/server): the profile, KYC and fund-password endpoints
 * (avatar upload, KYC pictures and identity documents, residential address, career
 * information, the face-ID checks, setting and changing the fund password), and the pictures
 * sent to it, served back under /files/uploads/. Not the real server's code; the field names
 * are those the app's beans read (LiveAddressBean, ProfessionalInfoBean). The certification
 * status lives in State.User (read by /api/user/personal_center and /api/user/info): identity
 * documents make it 8 (under review), and the stand-in's reviewer passes them (9) a few seconds
 * later. The face-ID pages are the stand-in's own (/faceid/<ticket>): opening one passes that
 * check, which /api/face_id/result then reports (1 = identity, 2 = face).
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class ProfileRoutes {

    static final String FILE_PREFIX = "/files/uploads/";
    static final String FACE_PREFIX = "/faceid/";

    /** How long the stand-in's reviewer takes to pass identity documents. */
    static volatile long reviewMillis = 3000;

    private final State state;
    private final TradeState trade;
    private final ScheduledExecutorService timer;

    ProfileRoutes(State state, TradeState trade, ScheduledExecutorService timer) {
        this.state = state;
        this.trade = trade;
        this.timer = timer;
    }

    void install(Router router) {
        router.authed("/api/user/upload_head_image", this::uploadAvatar);
        String kyc = "/api/kyc/singapore/";
        router.authed(kyc + "upload_image", this::uploadKycImage);
        router.authed(kyc + "identity_auth/add", this::identity);
        router.authed(kyc + "living_proof/info", this::liveAddress);
        router.authed(kyc + "live_address/add", request -> saveLiveAddress(request, false));
        router.authed(kyc + "live_address/edit", request -> saveLiveAddress(request, true));
        router.authed(kyc + "professional/info", this::professional);
        router.authed(kyc + "professional_message/add", request -> saveProfessional(request, false));
        router.authed(kyc + "professional_message/edit", request -> saveProfessional(request, true));
        router.authed("/api/face_id/id_card_identify/lite_url", request -> faceUrl(request, 1));
        router.authed("/api/face_id/face_compare/lite_url", request -> faceUrl(request, 2));
        router.authed("/api/face_id/result", this::faceResult);
        router.authed("/api/common/captcha/update_asset_pwd_get",
                request -> sendCode(state, request.user, "asset_password"));
        router.authed("/api/safe_center/asset_password/set", this::setFundPassword);
        router.authed("/api/safe_center/asset_password/update", this::updateFundPassword);
        router.prefix(FILE_PREFIX, this::file);
        router.prefix(FACE_PREFIX, this::facePage);
    }

    // ---- pictures -----------------------------------------------------------------------------

    private Result uploadAvatar(Request request) {
        String url = store(request, "imageFile");
        if (url == null) {
            return Result.fail(Result.BAD_REQUEST, "Please choose a picture");
        }
        request.user.iconUrl = url;
        Router.log("new avatar of user " + request.user.userId + ": " + url);
        Map<String, String> data = new LinkedHashMap<>();
        data.put("headUrl", url);
        return Result.ok(data);
    }

    private Result uploadKycImage(Request request) {
        String url = store(request, "imageFile");
        return url == null ? Result.fail(Result.BAD_REQUEST, "Please choose a picture") : Result.ok(url);
    }

    /** Keeps the request's picture part and answers its address, or null when there is none. */
    String store(Request request, String partName) {
        for (Request.Part part : request.files) {
            if (part.name.equals(partName) && part.bytes.length > 0) {
                String name = UUID.randomUUID().toString().replace("-", "") + extension(part.bytes);
                trade.uploads.put(name, new TradeState.Upload(request.user.userId, contentType(part.bytes), part.bytes));
                String host = request.header("Host");
                return "http://" + (host == null ? "127.0.0.1" : host) + FILE_PREFIX + name;
            }
        }
        return null;
    }

    /** The user's own picture the address names, or null. */
    TradeState.Upload upload(String url, String userId) {
        int at = url == null ? -1 : url.indexOf(FILE_PREFIX);
        TradeState.Upload upload = at < 0 ? null : trade.uploads.get(url.substring(at + FILE_PREFIX.length()));
        return upload != null && upload.userId.equals(userId) ? upload : null;
    }

    private void file(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(FILE_PREFIX.length());
        TradeState.Upload upload;
        synchronized (state) {
            upload = trade.uploads.get(name);
        }
        try {
            if (upload == null) {
                Router.send(exchange, 404, Result.fail(404, "No such file").toJson());
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", upload.contentType);
            exchange.sendResponseHeaders(200, upload.bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(upload.bytes);
            }
        } finally {
            exchange.close();
        }
    }

    private static String contentType(byte[] bytes) {
        if (bytes.length > 3 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G') {
            return "image/png";
        }
        if (bytes.length > 1 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8) {
            return "image/jpeg";
        }
        if (bytes.length > 3 && bytes[0] == 'R' && bytes[1] == 'I' && bytes[2] == 'F' && bytes[3] == 'F') {
            return "image/webp";
        }
        return "application/octet-stream";
    }

    private static String extension(byte[] bytes) {
        String type = contentType(bytes);
        return type.startsWith("image/") ? "." + type.substring(6).replace("jpeg", "jpg") : "";
    }

    // ---- KYC ----------------------------------------------------------------------------------

    /**
     * Identity documents: the two sides of an NRIC, or a passport with at least one proof of
     * address, each a picture the user sent to upload_image.
     */
    private Result identity(Request request) {
        State.User user = request.user;
        if (user.certificationStatus == 8) {
            return Result.fail(Result.BAD_REQUEST, "Your documents are being reviewed");
        }
        if (user.certificationStatus == 9) {
            return Result.fail(Result.BAD_REQUEST, "Your identity is already verified");
        }
        boolean nric = !request.text("nricFrontUrl").isEmpty() || !request.text("nricBackUrl").isEmpty();
        String[] needed = nric ? new String[]{"nricFrontUrl", "nricBackUrl"} : new String[]{"passportUrl", "addressCertificateUrl1"};
        for (String name : needed) {
            if (request.text(name).isEmpty() && !(name.equals("addressCertificateUrl1")
                    && (!request.text("addressCertificateUrl2").isEmpty() || !request.text("addressCertificateUrl3").isEmpty()))) {
                return Result.fail(Result.BAD_REQUEST, nric ? "Please add both sides of your NRIC"
                        : "Please add your passport and a proof of address");
            }
        }
        TradeState.Profile profile = trade.profile(user.userId);
        Map<String, String> documents = new LinkedHashMap<>();
        for (String name : new String[]{"nricFrontUrl", "nricBackUrl", "passportUrl",
                "addressCertificateUrl1", "addressCertificateUrl2", "addressCertificateUrl3"}) {
            String url = request.text(name);
            if (!url.isEmpty()) {
                if (upload(url, user.userId) == null) {
                    return Result.fail(Result.BAD_REQUEST, "Unknown picture: " + url);
                }
                documents.put(name, url);
            }
        }
        profile.identityDocuments.clear();
        profile.identityDocuments.putAll(documents);
        user.certificationStatus = 8;
        Router.log("KYC documents of user " + user.userId + " received (" + documents.keySet() + "), under review");
        timer.schedule(() -> {
            synchronized (state) {
                if (user.certificationStatus == 8) {
                    user.certificationStatus = 9;
                    Router.log("KYC of user " + user.userId + " passed by the stand-in's reviewer");
                }
            }
        }, reviewMillis, TimeUnit.MILLISECONDS);
        return Result.ok(null);
    }

    /** The residential address; status 0 when none was given yet. */
    private Result liveAddress(Request request) {
        Map<String, Object> address = trade.profile(request.user.userId).liveAddress;
        return Result.ok(address != null ? address : Result.obj("status", 0));
    }

    private Result saveLiveAddress(Request request, boolean edit) {
        TradeState.Profile profile = trade.profile(request.user.userId);
        if (edit != (profile.liveAddress != null)) {
            return Result.fail(Result.BAD_REQUEST, edit ? "No address to change yet" : "The address is already given");
        }
        if (request.text("nationality").isEmpty() || request.text("street").isEmpty() || request.text("postCode").isEmpty()) {
            return Result.fail(Result.BAD_REQUEST, "Please fill in the country, the address and the post code");
        }
        profile.liveAddress = Result.obj(
                "status", 1,
                "nationality", request.text("nationality"),
                "state", request.text("state"),
                "city", request.text("city"),
                "street", request.text("street"),
                "postCode", request.text("postCode"));
        Router.log("address of user " + request.user.userId + (edit ? " changed" : " added"));
        return Result.ok(null);
    }

    /** The career information; status 0 when none was given yet. */
    private Result professional(Request request) {
        Map<String, Object> info = trade.profile(request.user.userId).professional;
        return Result.ok(info != null ? info : Result.obj("status", 0));
    }

    private Result saveProfessional(Request request, boolean edit) {
        TradeState.Profile profile = trade.profile(request.user.userId);
        if (edit != (profile.professional != null)) {
            return Result.fail(Result.BAD_REQUEST, edit ? "No career information to change yet" : "The career information is already given");
        }
        if ((request.text("employerName").isEmpty()
                && (request.text("enterpriseName").isEmpty() || request.text("professionalNature").isEmpty()))
                || request.text("taxPlace").isEmpty()) {
            return Result.fail(Result.BAD_REQUEST, "Please fill in the employer (or business and its nature) and the tax residence");
        }
        profile.professional = Result.obj(
                "professionalIdentity", request.intParam("professionalIdentity", 0),
                "employerName", request.text("employerName"),
                "enterpriseName", request.text("enterpriseName"),
                "professionalNature", request.text("professionalNature"),
                "taxPlace", request.text("taxPlace"),
                "fundingSource", request.text("fundingSource"),
                "fundingSourceOther", request.text("fundingSourceOther"),
                "status", 1);
        Router.log("career information of user " + request.user.userId + (edit ? " changed" : " added"));
        return Result.ok(null);
    }

    // ---- face ID ------------------------------------------------------------------------------

    /** Hands out the address of a face-ID page: level 1 checks the identity card, 2 the face. */
    private Result faceUrl(Request request, int level) {
        State.User user = request.user;
        if (user.certificationStatus >= level && user.certificationStatus <= 2) {
            return Result.fail(Result.BAD_REQUEST, "This check is already passed");
        }
        if (level == 2 && user.certificationStatus != 1) {
            return Result.fail(Result.BAD_REQUEST, "Please pass the identity check first");
        }
        TradeState.Profile profile = trade.profile(user.userId);
        profile.faceTicket = UUID.randomUUID().toString().replace("-", "");
        profile.faceLevel = level;
        profile.faceDone = false;
        String host = request.header("Host");
        return Result.ok("http://" + (host == null ? "127.0.0.1" : host) + FACE_PREFIX + profile.faceTicket);
    }

    /** The face-ID page: opening it passes the check it was handed out for. */
    private void facePage(HttpExchange exchange) throws IOException {
        String ticket = exchange.getRequestURI().getPath().substring(FACE_PREFIX.length());
        boolean known = false;
        synchronized (state) {
            for (Map.Entry<String, TradeState.Profile> e : trade.profiles.entrySet()) {
                if (ticket.equals(e.getValue().faceTicket)) {
                    e.getValue().faceDone = true;
                    known = true;
                    Router.log("face-ID check " + e.getValue().faceLevel + " of user " + e.getKey() + " passed");
                }
            }
        }
        String text = known ? "The check is passed. Please return to the app." : "This check is unknown or has expired.";
        try {
            Router.sendText(exchange, known ? 200 : 404, "text/html; charset=utf-8",
                    "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>Face ID</title></head>\n<body><h1>Face ID</h1><p>"
                            + text + "</p></body></html>\n");
        } finally {
            exchange.close();
        }
    }

    private Result faceResult(Request request) {
        State.User user = request.user;
        TradeState.Profile profile = trade.profile(user.userId);
        if (profile.faceTicket == null) {
            return Result.fail(Result.BAD_REQUEST, "No face-ID check was started");
        }
        if (!profile.faceDone) {
            return Result.fail(Result.BAD_REQUEST, "The face-ID check is not finished");
        }
        boolean passedAlready = user.certificationStatus == 9
                || (user.certificationStatus >= profile.faceLevel && user.certificationStatus <= 2);
        if (!passedAlready) {
            user.certificationStatus = profile.faceLevel;
        }
        profile.faceTicket = null;
        return Result.ok("passed");
    }

    // ---- fund password ------------------------------------------------------------------------

    private Result setFundPassword(Request request) {
        TradeState.Profile profile = trade.profile(request.user.userId);
        if (profile.fundPassword != null) {
            return Result.fail(Result.BAD_REQUEST, "The fund password is already set");
        }
        Result bad = checkNewPassword(request);
        if (bad != null) {
            return bad;
        }
        profile.fundPassword = request.text("password");
        request.user.assetPasswordStatus = 1;
        Router.log("fund password of user " + request.user.userId + " set");
        return Result.ok("The fund password is set");
    }

    private Result updateFundPassword(Request request) {
        TradeState.Profile profile = trade.profile(request.user.userId);
        if (profile.fundPassword == null) {
            return Result.fail(Result.BAD_REQUEST, "No fund password is set yet");
        }
        Result bad = checkNewPassword(request);
        if (bad != null) {
            return bad;
        }
        if (!profile.fundPassword.equals(request.text("originalPassword"))) {
            String text = "Wrong fund password";
            return Result.fail(TradeRoutes.WRONG_FUND_PASSWORD, text, text);
        }
        if (!useCode(state, request.user, "asset_password", request.text("smsAuthCode"))) {
            return Result.fail(Result.WRONG_SMS_CAPTCHA, "Wrong or expired verification code");
        }
        profile.fundPassword = request.text("password");
        profile.assetTokens.clear();
        Router.log("fund password of user " + request.user.userId + " changed");
        return Result.ok("The fund password is changed");
    }

    private static Result checkNewPassword(Request request) {
        if (request.text("password").isEmpty()) {
            return Result.fail(Result.BAD_REQUEST, "Please enter the fund password");
        }
        if (!request.text("password").equals(request.text("confirmPassword"))) {
            return Result.fail(Result.BAD_REQUEST, "The two passwords differ");
        }
        return null;
    }

    // ---- SMS codes ----------------------------------------------------------------------------

    /** Sends a code for the purpose to the user's phone (printed on the console). */
    static Result sendCode(State state, State.User user, String purpose) {
        String code = state.digits(6);
        state.smsCodes.put(user.phone, new State.SmsCode(code, purpose));
        Router.log("SMS to +" + user.countryCode + " " + user.phone + " (" + purpose + "): code " + code);
        return Result.ok(null);
    }

    /** True once for the last code sent to the user's phone for that purpose. */
    static boolean useCode(State state, State.User user, String purpose, String code) {
        State.SmsCode sms = state.smsCodes.get(user.phone);
        if (sms == null || sms.used || !sms.type.equals(purpose) || !sms.code.equals(code)) {
            return false;
        }
        sms.used = true;
        return true;
    }
}
