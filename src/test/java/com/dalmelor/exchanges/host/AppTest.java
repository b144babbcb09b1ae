package com.dalmelor.exchanges.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import android.support.v4.content.LocalBroadcastManager;

import androidx.recyclerview.widget.RecyclerView;

import com.threshold.rxbus2.RxBus;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.activity.LoginV2Activity;
import com.dalmelor.exchanges.activity.RegisterV2Activity;
import com.dalmelor.exchanges.bean.WsIncreaseBean;
import com.dalmelor.exchanges.common.mqtt.MQTTManager;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.common.utils.IdAuthUtils;
import com.dalmelor.exchanges.ui.activity.MainActivity;
import com.dalmelor.exchanges.ui.community.PublishTopicActivity;
import com.dalmelor.exchanges.ui.community.TopicFragment;
import com.dalmelor.exchanges.ui.mine.detail.kyc.KycNricActivity;
import com.dalmelor.exchanges.ui.mine.password.MoneyPasswordActivity;
import com.google.gson.JsonElement;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import stubserver.StubServer;

/**
 * Base of the job tests: the app under Robolectric against the server stand-in on this machine.
 * The app keeps its session in static fields, which outlive one test in Robolectric's sandbox, so
 * each test starts logged out, as a fresh install does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 1000) * 1000);

    /** The password of the accounts signUp makes. */
    protected static final String PASSWORD = "Abc12345";

    protected static StubServer server;
    protected AppDriver app;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start(Integer.getInteger("stub.port", StubServer.DEFAULT_PORT));
    }

    @After
    public void closeApp() throws ReflectiveOperationException {
        // The app's process ends with the test: no MQTT reconnect timer may outlive it (it would
        // connect again in the next test, before that one's services are there).
        MQTTManager mqtt = MQTTManager.getInstance();
        Field released = MQTTManager.class.getDeclaredField("isRelease");
        released.setAccessible(true);
        released.set(mqtt, true);
        mqtt.stopTimeTask();
        // Its client stops listening to the MQTT service's broadcasts, which would otherwise reach
        // it in the next test (the broadcast manager is process-wide).
        Field client = MQTTManager.class.getDeclaredField("client");
        client.setAccessible(true);
        if (client.get(null) != null) {
            ((MqttAndroidClient) client.get(null)).unregisterResources();
        }
        app.close();
    }

    @Before
    public void freshSession() throws ReflectiveOperationException {
        GlobalVariable.setUserInfo(null);
        // The MQTT client, held statically, belongs to the previous test's process.
        for (String name : new String[]{"mInstance", "client"}) {
            Field field = MQTTManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        // So do the event bus and the broadcast manager, with the subscribers and receivers of
        // its screens and MQTT clients.
        for (Class<?> holder : new Class<?>[]{RxBus.class, LocalBroadcastManager.class}) {
            Field field = holder.getDeclaredField(holder == RxBus.class ? "sDefault" : "mInstance");
            field.setAccessible(true);
            field.set(null, null);
        }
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

    /** A small picture in the phone's storage, one colour, for a gallery to offer (AppDriver.pickPicture). */
    protected static File picture(String name, int color) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    /**
     * A picture of the QR code of text in the phone's storage (black on white, as a screen or a
     * print shows one), for a picker to offer (AppDriver.pickFromSystemGallery).
     */
    protected static File qrPicture(String name, String text) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ImageIO.write(image, "png", file);
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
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

    /**
     * Logs in through the login screen (the one the app shows, else a new one) and waits until
     * the screen has closed.
     */
    protected void logIn(String phone, String password) {
        if (!(app.current() instanceof LoginV2Activity)) {
            app.start(intent(LoginV2Activity.class));
        }
        app.type("edt_mobile", phone)
                .type("edt_code", password)
                .click("btn_start")
                .waitUntil(() -> !(app.current() instanceof LoginV2Activity), 5000);
    }

    /** The text of the text view with id name on the shown screen. */
    protected String text(String idName) {
        return ((TextView) app.view(idName)).getText().toString();
    }

    /** Registers a new account with PASSWORD and logs it in; its phone number. */
    protected String signUp() {
        String phone = newPhone();
        register(phone, PASSWORD);
        logIn(phone, PASSWORD);
        return phone;
    }

    /** Another new account, made straight through the stand-in's API (for setting up only). */
    protected static OtherUser otherUser() {
        return OtherUser.register(server, newPhone(), PASSWORD);
    }

    /**
     * The stand-in's answer (its data) to path with the query, asked as the app asks it, without a
     * token: what a screen shows is compared with it.
     */
    protected static JsonElement standIn(String path, String... query) {
        return OtherUser.call(server, null, path, query);
    }

    /** The logged-in user's id. */
    protected static String myId() {
        return GlobalVariable.getUserInfo().getInfo().getUserId();
    }

    /** Opens the main screen's community tab; the list of its square feed. */
    protected RecyclerView openSquare() {
        app.start(intent(MainActivity.class)).click("main_rb_community");
        return app.fragment(TopicFragment.class).getView().findViewById(R.id.rv_topic);
    }

    /** Publishes a topic of text through the publish screen and waits until it has closed. */
    protected void publish(String text) {
        app.start(intent(PublishTopicActivity.class))
                .type("et_topic_content", text)
                .click("tv_publish")
                .waitUntil(() -> !(app.current() instanceof PublishTopicActivity), 5000);
    }

    /**
     * Passes the identity check (KYC) as a user does: both sides of an NRIC, each handed back as
     * the gallery hands a picture, sent from the NRIC screen. The stand-in's reviewer passes them
     * at once here (3 s again afterwards).
     */
    protected void verifyIdentity() {
        server.trade().setKycReviewMillis(0);
        try {
            app.start(intent(KycNricActivity.class));
            for (String side : new String[]{"rl_nric_front", "rl_nric_back"}) {
                app.click(side);
                LocalMedia picture = new LocalMedia();
                picture.setPath(picture("nric_" + side, 0xFF4477AA).getPath());
                shadowOf(app.current()).callOnActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK,
                        PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(picture))));
            }
            app.waitUntil(() -> app.view("tv_commit").isEnabled(), 5000)
                    .click("tv_commit").click("dialog_confirm")
                    .waitUntil(() -> !(app.current() instanceof KycNricActivity), 5000);
        } finally {
            server.trade().setKycReviewMillis(3000);
        }
    }

    /** Sets the fund password through its screen and waits until the screen has closed. */
    protected void setFundPassword(String password) {
        app.start(intent(MoneyPasswordActivity.class))
                .type("et_password", password)
                .type("et_password_confirm", password)
                .click("txv_ok")
                .waitUntil(() -> !(app.current() instanceof MoneyPasswordActivity), 5000);
    }

    /** MainActivity's trade tab, once its order form shows the new account's balance. */
    /** From the app's start (its splash and first-run guide) to the main screen. */
    protected AppDriver openMainScreen() {
        return app.launch().waitUntil(() -> app.current().findViewById(R.id.vp_recommen_viewpager) != null, 5000)
                .click("img_start_view").waitUntil(() -> app.current() instanceof MainActivity, 5000);
    }

    /** From the app's start to the main screen's Mine tab. */
    protected AppDriver openMineTab() {
        return openMainScreen().click("main_rb_mine");
    }

    protected void openTradeTab() {
        app.start(intent(MainActivity.class)).waitUntil(IdAuthUtils::isIdAuth, 5000)
                .click("main_bb_exchange")
                .waitUntil(() -> text("txv_buy_usable_num").equals("1000 USDT"), 5000);
    }

    /**
     * A price to type, at two decimals and ending in 1 (e.g. 28262.01). The order forms cut what
     * is typed with NumberUtil.keepPrecision, a DecimalFormat of a pattern such as "0.01", whose
     * last digit Android's DecimalFormat reads as a rounding step but the JVM's (under
     * Robolectric) as a literal suffix; on such values both agree. Amounts typed end in 1 too.
     */
    protected static String typedPrice(BigDecimal value) {
        return value.setScale(1, RoundingMode.DOWN).toPlainString() + "1";
    }

    /** The pairs of the shown symbol list, in order. */
    protected List<String> symbols() {
        return app.texts(app.view("rv_symbol"), "txv_name");
    }

    /**
     * Hands on a push of the increase topic for pair ("ETH/USDT") as MQTTManager does, and taps
     * the sort by change right after it, before the stand-in's next push for the pair.
     */
    protected void pushIncreaseThenSort(String exchange, String pair, int increase) {
        WsIncreaseBean push = new WsIncreaseBean();
        push.setExchange(exchange);
        push.setSymbol(pair.substring(0, pair.indexOf('/')));
        push.setReference(pair.substring(pair.indexOf('/') + 1));
        push.setIncrease(increase);
        push.setLastPrice(server.trade().price(exchange, push.getSymbol(), push.getReference()));
        RxBus.getDefault().post(push);
        new Handler(Looper.getMainLooper()).post(app.view("ll_percent_layout")::performClick);
        app.settle();
    }

    protected static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
