/*
 * Each extra screen is started directly with an intent, and what it shows is checked against the
 * JSON that standIn fetches from the same server endpoints. The first test walks a concept sector,
 * the course list, the helper and recommend pages and the H5-address screen in one session,
 * backing out through ll_back_layout between screens. The second test taps one course and checks
 * that the web screen receives that course's infoUrl.
 */
package com.dalmelor.exchanges.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.host.AppTest;
import com.dalmelor.exchanges.ui.message.MessageConceptPartitionActivity;
import com.dalmelor.exchanges.ui.mine.MineCouseActivity;
import com.dalmelor.exchanges.ui.mine.MineHelperActivity;
import com.dalmelor.exchanges.ui.mine.MineRecommendActivity;
import com.dalmelor.exchanges.ui.mine.SetH5Activity;
import com.dalmelor.exchanges.ui.web.FlightWebAcitvity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The extras that nothing in the code opens (README), started directly: a concept sector and
 * the course list show the stand-in's data; the helper and recommend pages show their own text;
 * the H5-address screen opens the address typed in the web screen.
 */
public class ExtrasJobTest extends AppTest {

    @Test
    public void eachExtraShowsItsPage() {
        // A concept sector: its name, description and coins (their order follows moving prices).
        app.start(intent(MessageConceptPartitionActivity.class).putExtra("id", "2"));
        // Queried with the same id the intent carries, so the page and the expected values
        // describe the same sector.
        JsonObject sector = standIn("/api/index/partition/info", "id", "2").getAsJsonObject();
        // The page fills in only after its request returns, so the title is polled for up to 5000
        // ms instead of read once.
        app.waitUntil(() -> text("txv_title_content").equals(sector.get("name").getAsString()), 5000);
        assertEquals(sector.get("description").getAsString(), text("txv_desc"));
        List<String> coins = new ArrayList<>();
        for (JsonElement row : standIn("/api/index/partition/quotes", "id", "2", "sort", "rank", "order", "desc",
                "page", "1", "size", "10").getAsJsonArray()) {
            coins.add(row.getAsJsonObject().get("symbol").getAsString());
        }
        // Both sides are sorted, so the check holds whatever order moving prices give the rows.
        Collections.sort(coins);
        app.waitUntil(() -> sorted(app.texts(app.view("xr_view"), "txv_name")).equals(coins), 5000);

        // The courses, newest first.
        app.click("ll_back_layout").start(intent(MineCouseActivity.class));
        assertEquals(string(R.string.course), text("txv_title_content"));
        List<String> courses = new ArrayList<>();
        for (JsonElement row : standIn("/api/business/information/course/list", "page", "1", "size", "10")
                .getAsJsonObject().getAsJsonArray("list")) {
            courses.add(row.getAsJsonObject().get("infoTitle").getAsString());
        }
        // With fewer than two courses, matching the list would prove nothing about its order.
        assertTrue(courses.size() > 1);
        // The texts are compared unsorted, so the screen must keep the server's order.
        app.waitUntil(() -> app.texts(app.view("xr_view"), "tv_course_title").equals(courses), 5000);

        app.click("ll_back_layout").start(intent(MineHelperActivity.class));
        // The helper page has no list, so its text is searched for in the whole view dump.
        assertTrue(app.dump().contains(string(R.string.mine_helper_text)));
        app.start(intent(MineRecommendActivity.class));
        assertEquals(string(R.string.recommend), text("txv_title_content"));

        // The H5 address: what is typed opens in the web screen.
        String page = HttpAddress.WEB_H5_IP + "/help?lang=en";
        app.start(intent(SetH5Activity.class));
        assertEquals(string(R.string.set_h5_domain), text("txv_title_content"));
        app.type("edt_ip", page).click("btn_save");
        // The dump is the failure message, showing which screen opened instead.
        assertTrue(app.dump(), app.current() instanceof FlightWebAcitvity);
        assertEquals(page, app.current().getIntent().getStringExtra("url"));
    }

    @Test
    public void aTappedCourseOpensItsPage() {
        app.start(intent(MineCouseActivity.class));
        JsonObject course = standIn("/api/business/information/course/list", "page", "1", "size", "10")
                .getAsJsonObject().getAsJsonArray("list").get(1).getAsJsonObject();
        String title = course.get("infoTitle").getAsString();
        // app.row gives null until a row with this title is laid out.
        app.waitUntil(() -> app.row("xr_view", title) != null, 5000);
        app.click(app.row("xr_view", title));
        assertTrue(app.dump(), app.current() instanceof FlightWebAcitvity);
        assertEquals(course.get("infoUrl").getAsString(), app.current().getIntent().getStringExtra("url"));
    }

    /**
     * Sorts the given list in place and returns that same list, so the caller's list is changed.
     */
    private static List<String> sorted(List<String> list) {
        Collections.sort(list);
        return list;
    }
}
