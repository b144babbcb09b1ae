package com.dalmelor.exchanges.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.activity.LoginV2Activity;
import com.dalmelor.exchanges.activity.PasswordFindForLoginActivity;
import com.dalmelor.exchanges.activity.PasswordResetForLoginActivity;
import com.dalmelor.exchanges.activity.RegisterV2Activity;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.host.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Log in, register, reset a forgotten password. */
public class AccountJobTest extends AppTest {

    @Test
    public void registerWithSmsCodeMakesAnAccountThatLogsIn() {
        String phone = newPhone();
        register(phone, "Abc12345");
        assertTrue(server.state().isRegistered(phone));
        // register's wait only ends once the register screen has closed, so the success toast is
        // already the latest one here.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.register_suc), toast());

        logIn(phone, "Abc12345");
        assertTrue(GlobalVariable.isLogined());
    }

    @Test
    public void registerRefusesAnEmptyPhone() {
        // With the phone field left empty, both taps happen without any wait, and the screen must
        // stay open.
        app.start(intent(RegisterV2Activity.class)).click("btn_get_code").click("btn_start");
        assertTrue(app.current() instanceof RegisterV2Activity);
        assertNull(server.lastSmsCode(""));
    }

    @Test
    public void loginStoresTheUserAndAWrongPasswordShowsTheServersMessage() {
        String phone = newPhone();
        register(phone, "Abc12345");

        // The wrong password differs from the registered one only in its digits, so the server's
        // refusal message is expected as a toast.
        app.start(intent(LoginV2Activity.class))
                .type("edt_mobile", phone).type("edt_code", "Abc99999").click("btn_start")
                .waitUntil(() -> toast().equals("Wrong account or password"), 5000);
        assertTrue(app.current() instanceof LoginV2Activity);
        assertFalse(GlobalVariable.isLogined());

        // The login screen stayed open after the refusal, so the right password is typed on that
        // same screen.
        app.type("edt_code", "Abc12345").click("btn_start")
                .waitUntil(() -> !(app.current() instanceof LoginV2Activity), 5000);
        assertTrue(GlobalVariable.isLogined());
        // The session is kept under the preference key "userinfo1", and the stored text must hold
        // the logged-in user's token.
        String stored = ShareprefUtils.getString(RuntimeEnvironment.getApplication(), "userinfo1", "");
        assertTrue(stored.contains(GlobalVariable.getUserInfo().getToken()));
    }

    @Test
    public void resetPasswordWithPictureAndSmsCodesThenLogInWithTheNewOne() {
        String phone = newPhone();
        register(phone, "Abc12345");

        app.start(intent(LoginV2Activity.class)).click("tv_forget_password");
        assertTrue(app.current() instanceof PasswordFindForLoginActivity);
        app.type("et_phone_num", phone).click("btn_next_step")
                .waitUntil(() -> app.current() instanceof PasswordResetForLoginActivity, 5000)
                .waitUntil(() -> server.lastImgCaptcha(phone) != null, 5000);

        // A wrong picture code is refused by the stand-in and the screen fetches a new picture.
        String first = server.lastImgCaptcha(phone);
        // This picks a code that always differs from the shown one: "1111" when the picture reads
        // "0000", and "0000" otherwise.
        app.type("et_pic_code", first.equals("0000") ? "1111" : "0000").click("btn_get_code")
                .waitUntil(() -> toast().equals("Wrong picture code"), 5000);

        // lastImgCaptcha is read again here, so it gives the new picture that was fetched after
        // the refusal.
        app.type("et_pic_code", server.lastImgCaptcha(phone)).click("btn_get_code")
                .waitUntil(() -> server.lastSmsCode(phone) != null, 5000)
                .type("et_sms_code", server.lastSmsCode(phone))
                .type("et_password_new", "Xyz12345")
                .type("et_password_confirm", "Xyz12345")
                .click("btn_confirm")
                .waitUntil(() -> app.current() instanceof LoginV2Activity, 5000);

        // The reset screen opens the login screen: the new password logs in there.
        app.type("edt_mobile", phone).type("edt_code", "Xyz12345").click("btn_start")
                .waitUntil(GlobalVariable::isLogined, 5000);
    }
}
