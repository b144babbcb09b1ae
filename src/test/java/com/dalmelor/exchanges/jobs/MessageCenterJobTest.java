package com.dalmelor.exchanges.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.activity.LoginV2Activity;
import com.dalmelor.exchanges.host.AppTest;
import com.dalmelor.exchanges.host.OtherUser;
import com.dalmelor.exchanges.ui.activity.MainActivity;
import com.dalmelor.exchanges.ui.community.TopicDetailActivity;
import com.dalmelor.exchanges.ui.community.message_center.MessageCenterActivity;
import com.dalmelor.exchanges.ui.community.message_center.SystemMsgDetailActivity;

import org.junit.Test;

/**
 * The @me, comment, like and notice that another user left show in the message centre with
 * their counts, and opening each marks it read; logged out, the message centre asks for a login.
 */
public class MessageCenterJobTest extends AppTest {

    @Test
    public void anotherUsersAtCommentLikeAndANoticeShowCountedAndAreMarkedRead() {
        // My account and topic are set up through the API too: this test logs in when the message
        // centre asks for it.
        OtherUser me = otherUser();
        String myTopic = me.publish("Where is BTC going? " + me.phone, "");
        OtherUser bob = otherUser();
        String comment = "To the moon " + bob.phone;
        bob.comment(myTopic, comment);
        bob.like(myTopic);
        bob.publish("Ask @" + me.nickname + "#nickname=" + me.nickname + ";id=" + me.id + "# about it", me.id);

        app.start(intent(MainActivity.class)).click("main_rb_community").click("tv_message");
        assertTrue(app.current() instanceof LoginV2Activity);
        logIn(me.phone, PASSWORD);
        // @me, the comment, the like and the welcome notice every new account gets.
        app.waitUntil(() -> text("tv_msg_count").equals("4"), 5000);

        app.click("tv_message").waitUntil(() -> app.current() instanceof MessageCenterActivity
                && text("tv_at").equals("1"), 5000);
        assertEquals("1", text("tv_comment"));
        assertEquals("1", text("tv_praise"));
        assertEquals("1", text("tv_system"));

        readOne("ll_at", "rv_at", bob.nickname, "tv_at", TopicDetailActivity.class);
        readOne("ll_comment", "rv_comment", comment, "tv_comment", TopicDetailActivity.class);
        readOne("ll_praise", "rv_praise", bob.nickname, "tv_praise", TopicDetailActivity.class);
        readOne("ll_system", "rv_praise", "Welcome to the community", "tv_system", SystemMsgDetailActivity.class);

        app.click("ll_back_layout").waitUntil(() -> !app.view("tv_msg_count").isShown(), 5000);
        // Logged in, the main screen subscribes to the user's live counts: this tab's badge follows a new comment.
        TextView badge = app.view("tv_msg_count");
        bob.comment(myTopic, comment);
        app.waitUntil(() -> badge.getVisibility() == View.VISIBLE && badge.getText().toString().equals("1"), 5000);
    }

    /**
     * Opens the list behind entry, opens its row showing text (which opens screen), comes back to
     * the message centre and waits until the entry's count has gone.
     */
    private void readOne(String entry, String list, String text, String count, Class<? extends Activity> screen) {
        app.click(entry).waitUntil(() -> app.row(list, text) != null, 5000)
                .click(app.row(list, text));
        assertTrue(app.current().getClass() == screen);
        app.click("ll_back_layout").waitUntil(() -> app.row(list, text) != null, 5000);
        int grey = app.current().getResources().getColor(R.color.color_c6cfd5);
        app.waitUntil(() -> greyed(app.row(list, text), grey), 5000)
                .click("ll_back_layout")
                .waitUntil(() -> app.current() instanceof MessageCenterActivity
                        && app.view(count).getVisibility() == View.INVISIBLE, 5000);
    }

    /** Whether the row's first text (the nickname, or the notice's title) is in the read colour. */
    private static boolean greyed(View row, int grey) {
        TextView first = row.findViewById(R.id.tv_nickname) != null
                ? row.findViewById(R.id.tv_nickname) : row.findViewById(R.id.tv_title);
        return first.getCurrentTextColor() == grey;
    }
}
