package com.dalmelor.exchanges.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.activity.LoginV2Activity;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.host.OtherUser;
import com.dalmelor.exchanges.ui.activity.MainActivity;
import com.dalmelor.exchanges.ui.community.AuthFormDownloadActivity;
import com.dalmelor.exchanges.ui.community.AuthSelectActivity;
import com.dalmelor.exchanges.ui.community.MyDynamicsActivity;
import com.dalmelor.exchanges.ui.community.ThirdDynamicsActivity;
import com.dalmelor.exchanges.ui.community.TopicFragment;
import com.dalmelor.exchanges.ui.mine.EditIntroActivity;
import com.dalmelor.exchanges.ui.mine.coinAccount.MineCoinAccountActivity;
import com.dalmelor.exchanges.ui.mine.detail.MineCenterInfoActivity;
import com.dalmelor.exchanges.ui.mine.detail.ModifyNicknameActivity;
import com.dalmelor.exchanges.ui.mine.regular_investment.RegularInvestmentAccountActivity;
import com.dalmelor.exchanges.ui.mine.wallet.MineMoneyActivity;
import com.dalmelor.exchanges.ui.web.FlightWebAcitvity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The Mine tab's account cards, the signature, the nickname and the community
 * certification; from the app's start (splash, first-run guide, main screen) to the Mine tab.
 */
public class MineTabJobTest extends MineTabStart {

    @Test
    public void loggedOutTheHeaderOpensTheLoginThenTheCardsShowTheAccountsAndOpenTheirScreens() {
        OtherUser me = otherUser();
        openMineTab();
        assertEquals(string(R.string.login_start_zh), text("tv_name"));
        // A guest gets the cards too, empty.
        RecyclerView cards = app.view("xr_account_view");
        app.waitUntil(() -> cards(cards).size() == 4, 5000);
        assertEquals("0.00000000 BTC", btc(cards, 0));

        app.click("ll_head_layout");
        assertTrue(app.current() instanceof LoginV2Activity);
        logIn(me.phone, PASSWORD);
        assertTrue(app.current() instanceof MainActivity);
        assertEquals(me.nickname, text("tv_name"));
        assertEquals(Arrays.asList("Wallet account", "Exchange account", "Fiat account", "Regular investment account"),
                names(cards));
        // The wallet card holds the new account's coins: 0.02 BTC and more in USDT and ETH.
        app.waitUntil(() -> new BigDecimal(btc(cards, 0).replace(" BTC", "")).compareTo(new BigDecimal("0.02")) > 0, 5000);

        app.click(cards(cards).get(0));
        assertTrue(app.current() instanceof MineMoneyActivity);
        back();
        app.click(cards(cards).get(1));
        assertTrue(app.current() instanceof MineCoinAccountActivity);
        back();
        // The fiat account is not offered here.
        app.click(cards(cards).get(2));
        assertEquals(string(R.string.limited_tip), toast());
        assertTrue(app.current() instanceof MainActivity);
        app.click(cards(cards).get(3));
        assertTrue(app.current() instanceof RegularInvestmentAccountActivity);
    }

    @Test
    public void theSignatureAndANewNicknameShowOnTheMineTabAndMyPageAndATakenNicknameIsRefusedAndTheCertificationPageOpensItsForms()
            throws IOException {
        OtherUser other = otherUser();
        OtherUser me = logInFromMineTab();
        me.publish("First steps", "");

        // The signature: empty is refused, more than 50 characters are cut.
        app.click("tv_intro");
        assertTrue(app.current() instanceof EditIntroActivity);
        app.type("et_intro", "").click("tv_save");
        assertEquals(string(R.string.please_input_personal_intro), toast());
        app.type("et_intro", "x".repeat(60));
        assertEquals(50, text("et_intro").length());
        app.type("et_intro", "Long-term holder").click("tv_save")
                .waitUntil(() -> app.current() instanceof MainActivity, 5000)
                .waitUntil(() -> text("tv_intro").equals("Long-term holder"), 5000);
        // A new user is not certified: no badge.
        assertEquals(View.GONE, app.view("tv_auth_community").getVisibility());

        // The nickname, from my details; another user's is refused with the stand-in's message.
        app.click("ll_head_layout");
        assertTrue(app.current() instanceof MineCenterInfoActivity);
        app.click("tv_nickname");
        assertTrue(app.current() instanceof ModifyNicknameActivity);
        assertEquals(me.nickname, text("et_nickname"));
        app.type("et_nickname", other.nickname).click("tv_save")
                .waitUntil(() -> toast().equals("This nickname is already taken"), 5000);
        assertTrue(app.current() instanceof ModifyNicknameActivity);
        String nickname = "Holder" + me.phone.substring(me.phone.length() - 4);
        app.type("et_nickname", nickname).click("tv_save")
                .waitUntil(() -> app.current() instanceof MineCenterInfoActivity, 5000);
        assertEquals(nickname, text("tv_nickname"));
        back();
        assertEquals(nickname, text("tv_name"));

        // My page lists my topic under the new name, as the stand-in now has it.
        app.click("ll_my_dynamic");
        assertTrue(app.current() instanceof MyDynamicsActivity);
        RecyclerView topics = app.fragment(TopicFragment.class).getView().findViewById(R.id.rv_topic);
        app.waitUntil(() -> app.row(topics, "First steps") != null, 5000);
        assertNotNull(app.row(topics, nickname));

        // A big V of the square, on their page (as a tap on their avatar opens it): the badge with
        // the certification's name, the same mark on their topic; the badge opens the certification
        // page, whose button calls the JS bridge, which opens the forms.
        JsonObject topic = certifiedTopic(2);
        String author = topic.get("createId").getAsString();
        app.start(intent(ThirdDynamicsActivity.class).putExtra("USER_ID", author))
                .waitUntil(() -> app.view("tv_auth_community").isShown(), 5000)
                .waitUntil(() -> app.row("rv_topic", topic.get("content").getAsString()) != null, 5000);
        assertEquals(topic.get("nickName").getAsString(), text("tv_nickname"));
        assertEquals(standIn("/api/community/talk/count_follow_fans_dynamic", "userId", author).getAsJsonObject()
                .get("communityCertificationName").getAsString(), text("tv_auth_community"));
        assertEquals(View.VISIBLE, app.row("rv_topic", topic.get("content").getAsString())
                .findViewById(R.id.iv_auth_status).getVisibility());
        app.click("tv_auth_community");
        assertTrue(app.current() instanceof FlightWebAcitvity);
        String certification = HttpAddress.APP_ADDRESS + "/api/community/certification_system";
        WebView web = app.view("flight_wv");
        assertEquals(certification, shadowOf(web).getLastLoadedUrl());
        try (InputStream in = new URL(certification).openStream()) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html, html.contains("onclick=\"Flight.certification()\""));
        }
        ((FlightWebAcitvity.Flight) shadowOf(web).getJavascriptInterface("Flight")).certification();
        app.settle();
        assertTrue(app.dump(), app.current() instanceof AuthSelectActivity);
        app.click("rl_auth_big_v");
        assertTrue(app.dump(), app.current() instanceof AuthFormDownloadActivity);
        assertEquals(string(R.string.community_auth_big_v), text("tv_auth_title"));
    }

    /** A topic of the stand-in's square (read page by page) whose author has the certification type. */
    private static JsonObject certifiedTopic(int type) {
        for (int page = 1; ; page++) {
            JsonArray topics = standIn("/api/community/talk/talk_get_page_list", "page", String.valueOf(page),
                    "size", "100").getAsJsonObject().getAsJsonArray("communityTalkListVOS");
            assertTrue("no author certified " + type, topics.size() > 0);
            for (JsonElement topic : topics) {
                JsonElement certified = topic.getAsJsonObject().get("communityCertificationType");
                if (!certified.isJsonNull() && certified.getAsInt() == type) {
                    return topic.getAsJsonObject();
                }
            }
        }
    }

    /**
     * The cards, in order. They scroll sideways, so the list is laid out wide first, that each
     * card is there (AppDriver.rows lays lists out tall).
     */
    private static List<View> cards(RecyclerView cards) {
        layOutWide(cards);
        List<View> shown = new ArrayList<>();
        for (int i = 0; i < cards.getChildCount(); i++) {
            shown.add(cards.getChildAt(i));
        }
        return shown;
    }

    private static RecyclerView layOutWide(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + 20000, list.getBottom());
        return list;
    }

    private static List<String> names(RecyclerView cards) {
        List<String> names = new ArrayList<>();
        for (View card : cards(cards)) {
            names.add(((TextView) card.findViewById(R.id.txv_name)).getText().toString());
        }
        return names;
    }

    private static String btc(RecyclerView cards, int index) {
        return ((TextView) cards(cards).get(index).findViewById(R.id.txv_btc_price)).getText().toString();
    }
}
