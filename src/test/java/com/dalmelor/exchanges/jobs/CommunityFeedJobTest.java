/*
 * Two other users each publish a topic, then a new user registers and opens the square feed, where
 * both topics must appear. A first follow tap made while logged out leads to the login screen;
 * after logging in, following Bob succeeds. The following feed then shows Bob's topic but not
 * Carol's.
 */
package com.dalmelor.exchanges.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.activity.LoginV2Activity;
import com.dalmelor.exchanges.host.AppTest;
import com.dalmelor.exchanges.host.OtherUser;
import com.dalmelor.exchanges.ui.activity.MainActivity;
import com.dalmelor.exchanges.ui.community.FollowCommunityFragment;

import org.junit.Test;

/**
 * The square feed shows everyone's topics, the following feed only those of followed users;
 * following from the feed logged out opens the login screen first.
 */
public class CommunityFeedJobTest extends AppTest {

    @Test
    public void squareShowsBothUsersTopicsAndFollowingOnlyTheFollowedOnes() {
        OtherUser bob = otherUser();
        // Each topic ends with its author's phone number, so a row is matched only by this run's
        // topic.
        String bobTopic = "Bob thinks BTC goes up " + bob.phone;
        bob.publish(bobTopic, "");
        OtherUser carol = otherUser();
        String carolTopic = "Carol sells ETH " + carol.phone;
        carol.publish(carolTopic, "");
        String me = newPhone();
        // Registering does not log in, as the login screen opened by the first follow tap
        // confirms.
        register(me, PASSWORD);

        RecyclerView square = openSquare();
        app.waitUntil(() -> app.row(square, bobTopic) != null && app.row(square, carolTopic) != null, 5000);

        // Following logged out: the login screen comes first.
        app.click(app.row(square, bobTopic), "tv_focus_status");
        assertTrue(app.current() instanceof LoginV2Activity);
        logIn(me, PASSWORD);
        assertTrue(app.current() instanceof MainActivity);

        // Bob's row is looked up afresh rather than reusing the view found before the login.
        app.waitUntil(() -> app.row(square, bobTopic) != null, 5000)
                .click(app.row(square, bobTopic), "tv_focus_status")
                .waitUntil(() -> toast().equals(string(R.string.add_follow_success)), 5000);
        String followed = string(R.string.already_focus);
        assertEquals(followed, ((TextView) app.row(square, bobTopic).findViewById(R.id.tv_focus_status)).getText().toString());

        app.click("rb_follow");
        RecyclerView following = app.fragment(FollowCommunityFragment.class).getView().findViewById(R.id.rv_topic);
        app.waitUntil(() -> app.row(following, bobTopic) != null, 5000);
        // Carol was never followed, so her topic must be absent from the following feed.
        assertNull(app.row(following, carolTopic));
    }
}
