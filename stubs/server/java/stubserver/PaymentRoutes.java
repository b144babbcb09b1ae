/*
 * Stand-in for the exchange server (stubs/server): the payment-method endpoints
 * (/api/payment_setting/...: Alipay, WeChat Pay and a bank card, each added, changed and unbound
 * with an SMS code sent to the user's phone, and the overview). Not the real server's code; the
 * field names are those the app's beans read (LegalReceivinBean, RecervinAlipayBean,
 * RecervinBankBean). The QR-code pictures are kept like the other uploads (ProfileRoutes).
 */
package stubserver;

import java.util.Map;

final class PaymentRoutes {

    private static final String[] KINDS = {"alipay", "wechat", "bank"};

    private final State state;
    private final TradeState trade;
    private final ProfileRoutes profiles;

    PaymentRoutes(State state, TradeState trade, ProfileRoutes profiles) {
        this.state = state;
        this.trade = trade;
        this.profiles = profiles;
    }

    void install(Router router) {
        String base = "/api/payment_setting/";
        router.authed(base + "payment_setting_status", this::overview);
        for (String kind : KINDS) {
            router.authed("/api/common/captcha/get_payment_setting_" + kind + "_verificationCode",
                    request -> ProfileRoutes.sendCode(state, request.user, kind));
            router.authed(base + "get_" + kind + "_payment_setting", request -> get(request, kind));
            router.authed(base + "add_" + kind + "_payment_setting", request -> save(request, kind, false));
            router.authed(base + "update_" + kind + "_payment_setting", request -> save(request, kind, true));
            router.authed(base + "untie_" + kind + "_payment_setting", request -> untie(request, kind));
        }
    }

    /** Each kind with status 1 (bound, with its name and account) or 0. */
    private Result overview(Request request) {
        Map<String, TradeState.Payment> payments = trade.profile(request.user.userId).payments;
        Map<String, Object> data = Result.obj();
        for (String kind : new String[]{"bank", "alipay", "wechat"}) {
            TradeState.Payment payment = payments.get(kind);
            data.put(kind, payment == null ? Result.obj("status", 0, "name", null, "account", null)
                    : Result.obj("status", 1, "name", payment.name, "account", payment.accountNo));
        }
        return Result.ok(data);
    }

    private Result get(Request request, String kind) {
        TradeState.Payment payment = trade.profile(request.user.userId).payments.get(kind);
        if (payment == null) {
            return Result.fail(Result.BAD_REQUEST, "No " + label(kind) + " is bound");
        }
        return Result.ok(item(payment, kind));
    }

    /**
     * Adds or changes a method: name and accountNo; Alipay and WeChat with the QR code (imgFile,
     * which a change may leave out to keep the old one); a bank card with bankName and subName.
     * The captcha must be the last code sent for this kind.
     */
    private Result save(Request request, String kind, boolean update) {
        State.User user = request.user;
        Map<String, TradeState.Payment> payments = trade.profile(user.userId).payments;
        TradeState.Payment old = payments.get(kind);
        if (update && (old == null || !old.id.equals(request.text("id")))) {
            return Result.fail(Result.BAD_REQUEST, "No such " + label(kind));
        }
        if (!update && old != null) {
            return Result.fail(Result.BAD_REQUEST, "A " + label(kind) + " is already bound; change or unbind it");
        }
        if (request.text("name").isEmpty() || request.text("accountNo").isEmpty()
                || ("bank".equals(kind) && request.text("bankName").isEmpty())) {
            return Result.fail(Result.BAD_REQUEST, "bank".equals(kind) ? "Please fill in the name, the card number and the bank"
                    : "Please fill in the name and the account");
        }
        String img = "bank".equals(kind) ? null : profiles.store(request, "imgFile");
        if (!"bank".equals(kind) && img == null && !update) {
            return Result.fail(Result.BAD_REQUEST, "Please add the payment QR code");
        }
        if (!ProfileRoutes.useCode(state, user, kind, request.text("captcha"))) {
            return Result.fail(Result.WRONG_SMS_CAPTCHA, "Wrong or expired verification code");
        }
        TradeState.Payment payment = update ? old : new TradeState.Payment(String.valueOf(state.nextId()));
        payment.name = request.text("name");
        payment.accountNo = request.text("accountNo");
        if ("bank".equals(kind)) {
            payment.bankName = request.text("bankName");
            payment.subName = request.text("subName");
        } else if (img != null) {
            payment.img = img;
        }
        payments.put(kind, payment);
        user.paymentSettingStatus = 1;
        Router.log(label(kind) + " of user " + user.userId + (update ? " changed" : " added") + ": " + payment.accountNo);
        return Result.ok(null);
    }

    private Result untie(Request request, String kind) {
        Map<String, TradeState.Payment> payments = trade.profile(request.user.userId).payments;
        TradeState.Payment payment = payments.get(kind);
        if (payment == null || !payment.id.equals(request.text("id"))) {
            return Result.fail(Result.BAD_REQUEST, "No such " + label(kind));
        }
        payments.remove(kind);
        request.user.paymentSettingStatus = payments.isEmpty() ? 0 : 1;
        Router.log(label(kind) + " of user " + request.user.userId + " unbound");
        return Result.ok(null);
    }

    private static Map<String, Object> item(TradeState.Payment payment, String kind) {
        return "bank".equals(kind)
                ? Result.obj("id", payment.id, "name", payment.name, "accountNo", payment.accountNo,
                        "bankName", payment.bankName, "subName", payment.subName)
                : Result.obj("id", payment.id, "name", payment.name, "accountNo", payment.accountNo, "img", payment.img);
    }

    private static String label(String kind) {
        return "alipay".equals(kind) ? "Alipay account" : "wechat".equals(kind) ? "WeChat Pay account" : "bank card";
    }
}
