/*
 * This test drives the help centre under Robolectric by taking the web view's client from its
 * shadow and calling its callbacks by hand. The centre's HTML is fetched over HTTP from the loaded
 * address, and one of its help links is resolved and loaded. On that help page the title bar's
 * right button opens feedback. The feedback form is sent twice, and the server's recorded feedback
 * decides the outcome.
 */
package com.dalmelor.exchanges.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.activity.FeedbackActivity;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.host.AppTest;
import com.dalmelor.exchanges.ui.web.FlightWebAcitvity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.State;

/**
 * From the Mine tab's help centre (the stand-in's pages), a help page's feedback button opens
 * feedback, which reaches the server; a contact that is neither digits nor an e-mail is refused.
 */
public class FeedbackJobTest extends AppTest {

    @Test
    public void feedbackFromAHelpPageReachesTheServerAndABadContactIsRefused() throws IOException {
        openMineTab().click("ll_helper_layout");
        assertTrue(app.dump(), app.current() instanceof FlightWebAcitvity);
        WebView web = app.view("flight_wv");
        WebViewClient client = shadowOf(web).getWebViewClient();
        String centre = shadowOf(web).getLastLoadedUrl();
        assertEquals(HttpAddress.APP_ADDRESS + "/zh/", centre);
        // No page renders here, so onPageFinished is called directly; on the centre itself the
        // right button stays hidden.
        client.onPageFinished(web, centre);
        assertEquals(View.GONE, app.view("txv_right").getVisibility());

        // A link of the centre's page, tapped: the web view loads it itself, and on a help page
        // the title bar offers feedback.
        String html;
        try (InputStream in = new URL(centre).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Captures the first href that contains "help?"; the HTML is the failure message if none
        // is found.
        Matcher link = Pattern.compile("href=\"([^\"]*help\\?[^\"]*)\"").matcher(html);
        assertTrue(html, link.find());
        // A relative link is resolved against the centre's URL; for example "help?x" under
        // ".../zh/" becomes ".../zh/help?x".
        String help = URI.create(centre).resolve(link.group(1)).toString();
        // False means the client leaves the link to the web view instead of handling it itself.
        assertFalse(client.shouldOverrideUrlLoading(web, help));
        web.loadUrl(help);
        client.onPageFinished(web, help);
        app.click("txv_right");
        assertTrue(app.dump(), app.current() instanceof FeedbackActivity);

        // newPhone makes the content unique, so the filters below match only this run's feedback.
        String content = "Charts stop refreshing " + newPhone();
        app.type("et_feedback_content", content)
                .type("et_feedback_phone_qq", "not a contact")
                .click("btn_finish");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.input_correct_contract_info), toast());
        // The bad contact is refused before sending, so nothing with this content is recorded.
        assertTrue(server.state().feedback().stream().noneMatch(f -> f.content.equals(content)));

        app.type("et_feedback_phone_qq", "me@example.com").click("btn_finish")
                .waitUntil(() -> !(app.current() instanceof FeedbackActivity), 5000);
        State.Feedback sent = server.state().feedback().stream()
                .filter(f -> f.content.equals(content)).findFirst().get();
        assertEquals("me@example.com", sent.contactWay);
        assertEquals("3", sent.contactType);
    }
}
