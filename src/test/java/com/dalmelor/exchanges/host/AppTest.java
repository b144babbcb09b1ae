package com.dalmelor.exchanges.host;

import android.app.Activity;
import android.content.Intent;

import com.dalmelor.exchanges.activity.LoginV2Activity;
import com.dalmelor.exchanges.activity.RegisterV2Activity;
import com.dalmelor.exchanges.common.utils.GlobalVariable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import stubserver.StubServer;

/**
 * Base of the job tests: the app under Robolectric against the server stand-in on this machine.
 * The app keeps its session in static fields, which outlive one test in Robolectric's sandbox, so
 * each test starts logged out, as a fresh install does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 1000) * 1000);

    protected static StubServer server;
    protected AppDriver app;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start(StubServer.DEFAULT_PORT);
    }

    @Before
    public void freshSession() {
        GlobalVariable.setUserInfo(null);
        app = new AppDriver();
    }

    /** A phone number no test has used in this run. */
    protected static String newPhone() {
        return String.valueOf(80000000 + PHONES.incrementAndGet());
    }

    protected static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast() == null ? "" : ShadowToast.getTextOfLatestToast().toString();
    }

    /** Registers phone with password through the register screen, with the code the stand-in sent. */
    protected void register(String phone, String password) {
        app.start(intent(RegisterV2Activity.class))
                .type("edt_mobile", phone)
                .click("btn_get_code")
                .waitUntil(() -> server.lastSmsCode(phone) != null, 5000)
                .type("edt_code", server.lastSmsCode(phone))
                .type("et_register_password", password)
                .click("chk_box_protocol")
                .click("btn_start")
                .waitUntil(() -> !(app.current() instanceof RegisterV2Activity), 5000);
    }

    /** Logs in through the login screen and waits until the screen has closed. */
    protected void logIn(String phone, String password) {
        app.start(intent(LoginV2Activity.class))
                .type("edt_mobile", phone)
                .type("edt_code", password)
                .click("btn_start")
                .waitUntil(() -> !(app.current() instanceof LoginV2Activity), 5000);
    }
}
