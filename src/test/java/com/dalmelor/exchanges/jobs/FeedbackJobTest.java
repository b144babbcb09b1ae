package com.dalmelor.exchanges.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.activity.FeedbackActivity;
import com.dalmelor.exchanges.host.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.State;

/**
 * J64: feedback reaches the server; a contact that is neither digits nor an e-mail is refused.
 * The screen is opened directly: its only entry is the title of the help centre's page (Mine tab,
 * ll_helper_layout), a fixed outside address that the tests don't open.
 */
public class FeedbackJobTest extends AppTest {

    @Test
    public void feedbackReachesTheServerAndABadContactIsRefused() {
        String content = "Charts stop refreshing " + newPhone();
        app.start(intent(FeedbackActivity.class))
                .type("et_feedback_content", content)
                .type("et_feedback_phone_qq", "not a contact")
                .click("btn_finish");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.input_correct_contract_info), toast());
        assertTrue(server.state().feedback().stream().noneMatch(f -> f.content.equals(content)));

        app.type("et_feedback_phone_qq", "me@example.com").click("btn_finish")
                .waitUntil(() -> !(app.current() instanceof FeedbackActivity), 5000);
        State.Feedback sent = server.state().feedback().stream()
                .filter(f -> f.content.equals(content)).findFirst().get();
        assertEquals("me@example.com", sent.contactWay);
        assertEquals("3", sent.contactType);
    }
}
