package com.dalmelor.exchanges.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.host.AppTest;
import com.dalmelor.exchanges.ui.activity.MainActivity;
import com.dalmelor.exchanges.ui.message.BitCoinFragment;
import com.dalmelor.exchanges.ui.message.ChainFragment;
import com.dalmelor.exchanges.ui.message.FlashFragment;
import com.dalmelor.exchanges.ui.message.MessageActivity;
import com.dalmelor.exchanges.ui.message.MessageChainDetailActivity;
import com.dalmelor.exchanges.ui.web.MessageHelperWebActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The news: the home tab's ⋮ menu opens the flash news, the top stories and the
 * announcements, each list as the stand-in writes it, and an item opens its page.
 */
public class NewsJobTest extends AppTest {

    private static final String INFO = "/api/index/information/";

    @Test
    public void theListsShowTheStandInsNewsAndAnItemOpensItsPage() throws IOException {
        app.start(intent(MainActivity.class)).click("img_setting").click("ll_flash_layout");
        assertTrue(app.dump(), app.current() instanceof MessageActivity);

        // Flash news: the list, and an item's whole text in a dialog.
        JsonArray flash = list(INFO + "blockChainShortInformation/list");
        RecyclerView flashes = list(app.fragment(FlashFragment.class).getView());
        app.waitUntil(() -> texts(flashes, R.id.tv_news_title).equals(titles(flash, "infoTitle")), 5000);
        JsonObject first = flash.get(0).getAsJsonObject();
        app.click(app.row(flashes, first.get("infoTitle").getAsString()), "ll_item_layout");
        assertEquals(first.get("infoTitle").getAsString(), text("txv_title"));
        assertEquals(first.get("infoSummary").getAsString(), text("txv_content"));
        app.click("ll_base_layout");

        // Top stories: a story opens its web page, which the stand-in serves.
        tab(1);
        JsonArray top = list(INFO + "top_news/list");
        RecyclerView stories = list(app.fragment(BitCoinFragment.class).getView());
        app.waitUntil(() -> texts(stories, R.id.tv_course_title).equals(titles(top, "infoTitle")), 5000);
        JsonObject story = top.get(0).getAsJsonObject();
        app.click(app.row(stories, story.get("infoTitle").getAsString()));
        assertTrue(app.dump(), app.current() instanceof MessageChainDetailActivity);
        String page = shadowOf((WebView) app.view("flight_wv")).getLastLoadedUrl();
        assertTrue(page, page.startsWith(HttpAddress.WEB_H5_IP + "/share?stime=" + story.get("id").getAsString() + "&"));
        try (InputStream in = new URL(page).openStream()) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html, html.contains("<h1>" + story.get("infoTitle").getAsString() + "</h1>"));
        }
        app.click("ll_back_layout");
        assertTrue(app.dump(), app.current() instanceof MessageActivity);

        // Announcements: one opens its page with the stand-in's title, source and text.
        tab(2);
        JsonArray notices = list(INFO + "notice/list");
        RecyclerView announcements = list(app.fragment(ChainFragment.class).getView());
        app.waitUntil(() -> texts(announcements, R.id.tv_course_title).equals(titles(notices, "title")), 5000);
        String id = notices.get(0).getAsJsonObject().get("id").getAsString();
        JsonObject message = standIn("/api/platform_message/info", "platformMessageId", id).getAsJsonObject();
        app.click(app.row(announcements, message.get("title").getAsString()));
        assertTrue(app.dump(), app.current() instanceof MessageHelperWebActivity);
        app.waitUntil(() -> text("txv_title").equals(message.get("title").getAsString()), 5000);
        assertEquals(message.get("source").getAsString(), text("txv_source"));
        assertEquals(message.get("createTime").getAsString(), text("txv_date"));
        assertEquals(message.get("content").getAsString(),
                shadowOf((WebView) app.view("wv_content")).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void aNoticeNoLongerThereShowsTheServersWord() {
        // A page whose notice is gone (as a list or a push read earlier may name): the stand-in
        // says so, and the page shows its word and stays empty.
        app.start(intent(MessageHelperWebActivity.class).putExtra("id", "notice-pair-huobi-NONE-USDT"))
                .waitUntil(() -> toast().equals("No such message: notice-pair-huobi-NONE-USDT"), 5000);
        assertEquals("", text("txv_title"));
    }

    /** Clicks the tab of page index in MessageActivity's tab bar. */
    private void tab(int index) {
        String title = app.current().getResources().getStringArray(R.array.message_pager_title_list)[index];
        for (TextView tab : all(app.view("tab_title_layout"), TextView.class)) {
            if (tab.getText().toString().equals(title)) {
                app.click((View) tab.getParent());
                return;
            }
        }
        throw new AssertionError("no tab " + title + " in " + app.dump());
    }

    /** The first page of a news list as the stand-in serves it to the app (page 1, 10 items). */
    private static JsonArray list(String path) {
        return standIn(path, "page", "1", "size", "10").getAsJsonObject().getAsJsonArray("list");
    }

    private static RecyclerView list(View fragment) {
        return fragment.findViewById(R.id.xr_view);
    }

    private static List<String> titles(JsonArray items, String field) {
        List<String> titles = new ArrayList<>();
        for (JsonElement item : items) {
            titles.add(item.getAsJsonObject().get(field).getAsString());
        }
        return titles;
    }

    /**
     * The texts of the views with id in the rows of a list, laid out tall (by looking for a text
     * none shows) so that all are there.
     */
    private List<String> texts(RecyclerView list, int id) {
        app.row(list, "\u0000");
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v != null) {
                texts.add(((TextView) v).getText().toString());
            }
        }
        return texts;
    }

    private static <V extends View> List<V> all(View root, Class<V> cls) {
        List<V> found = new ArrayList<>();
        if (cls.isInstance(root)) {
            found.add(cls.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) root).getChildAt(i), cls));
            }
        }
        return found;
    }
}
