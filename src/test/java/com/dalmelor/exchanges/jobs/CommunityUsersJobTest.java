package com.dalmelor.exchanges.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.host.AppTest;
import com.dalmelor.exchanges.host.OtherUser;
import com.dalmelor.exchanges.ui.community.MyFansActivity;
import com.dalmelor.exchanges.ui.community.ThirdDynamicsActivity;

import org.junit.Test;

/**
 * Follow a user from their page; they show in my follows and I in their fans; my posts list
 * shows mine. On my own page there is no one to follow.
 */
public class CommunityUsersJobTest extends AppTest {

    @Test
    public void followFromTheirPageThenFollowsFansAndMyPosts() {
        OtherUser bob = otherUser();
        String bobTopic = "Bob's grid bot made 3% " + bob.phone;
        bob.publish(bobTopic, "");
        String me = signUp();
        String myId = myId();
        String myNickname = GlobalVariable.getUserInfo().getInfo().getNickname();
        String myTopic = "My first trade " + me;
        publish(myTopic);

        RecyclerView square = openSquare();
        app.waitUntil(() -> app.row(square, bobTopic) != null, 5000)
                .click(app.row(square, bobTopic), "iv_avatar")
                .waitUntil(() -> app.current() instanceof ThirdDynamicsActivity
                        && text("tv_focus_status").equals(string(R.string.add_focus)), 5000);
        assertEquals(bob.nickname, text("tv_nickname"));
        app.waitUntil(() -> app.row("rv_topic", bobTopic) != null, 5000);

        app.click("tv_focus_status").waitUntil(() -> text("tv_focus_status").equals(string(R.string.already_focus)), 5000);
        assertEquals(string(R.string.add_follow_success), toast());
        app.click("image_back");

        // My own page (as a tapped @mention of me opens it) has no follow button.
        app.start(intent(ThirdDynamicsActivity.class).putExtra("USER_ID", myId))
                .waitUntil(() -> text("tv_nickname").equals(myNickname), 5000);
        assertEquals(View.GONE, app.view("tv_focus_status").getVisibility());
        app.click("image_back");

        // My follows, posts and fans: the counters of the Mine tab.
        app.click("main_rb_mine").click("ll_focus").waitUntil(() -> app.row("rv_follow", bob.nickname) != null, 5000);
        assertEquals(string(R.string.already_focus), ((TextView)
                app.row("rv_follow", bob.nickname).findViewById(R.id.tv_focus_status)).getText().toString());
        assertNull(app.row("rv_follow", myNickname));
        app.click("ll_back_layout");

        app.click("ll_my_dynamic").waitUntil(() -> app.row("rv_topic", myTopic) != null, 5000);
        assertNull(app.row("rv_topic", bobTopic));
        app.click("image_back");

        // From here on the session is Bob's, so the fans list is his.
        logIn(bob.phone, PASSWORD);
        app.click("ll_fans").waitUntil(() -> app.row("rv_follow", myNickname) != null, 5000);
        assertNotNull(app.row("rv_follow", myNickname));
        assertTrue(app.current() instanceof MyFansActivity);
    }
}
