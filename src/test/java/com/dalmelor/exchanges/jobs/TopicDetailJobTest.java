package com.dalmelor.exchanges.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.host.AppTest;
import com.dalmelor.exchanges.host.OtherUser;
import com.dalmelor.exchanges.ui.community.TopicDetailActivity;

import org.junit.Test;

import java.util.List;

import stubserver.CommunityState;

/**
 * A topic's detail — a comment shows under it and in its count (an empty one is not sent),
 * like and unlike change its count, and report and block reach the server.
 */
public class TopicDetailJobTest extends AppTest {

    @Test
    public void commentLikeReportAndBlockFromTheDetail() {
        OtherUser bob = otherUser();
        String topic = "Is ETH cheap now? " + bob.phone;
        String topicId = bob.publish(topic, "");
        signUp();

        RecyclerView square = openSquare();
        app.waitUntil(() -> app.row(square, topic) != null, 5000)
                .click(app.row(square, topic), "ll_topic_content_father")
                .waitUntil(() -> app.current() instanceof TopicDetailActivity
                        && text("tv_topic_title").contains(topic), 5000);

        // An empty comment is not sent: the box stays open and the count stays.
        app.click("tv_add_comment").click("tv_send");
        assertTrue(app.view("et_comment").isShown());
        assertEquals("0", text("tv_comment_count"));

        String comment = "Wait for the dip " + bob.phone;
        app.type("et_comment", comment).click("tv_send")
                .waitUntil(() -> app.row("rv_comment", comment) != null, 5000);
        assertEquals("1", text("tv_comment_count"));

        ImageView praise = app.view("iv_praise");
        app.click("iv_praise")
                .waitUntil(() -> shadowOf(praise.getDrawable()).getCreatedFromResId() == R.mipmap.praise_s, 5000);

        // Back in the feed the topic carries both counts; unliking there takes the like back.
        app.click("ll_back_layout");
        assertEquals("1", count(app.row(square, topic), R.id.tv_comment));
        assertEquals("1", count(app.row(square, topic), R.id.tv_praise));
        app.click(app.row(square, topic), "tv_praise")
                .waitUntil(() -> count(app.row(square, topic), R.id.tv_praise).isEmpty(), 5000);

        // A fresh feed reads the same counts from the server (once it has replaced the feed it
        // cached before the comment).
        RecyclerView fresh = openSquare();
        app.waitUntil(() -> app.row(fresh, topic) != null
                && count(app.row(fresh, topic), R.id.tv_comment).equals("1"), 5000);
        assertEquals("", count(app.row(fresh, topic), R.id.tv_praise));

        // Report, then block the author from the detail's menu.
        app.click(app.row(fresh, topic), "ll_topic_content_father")
                .waitUntil(() -> app.current() instanceof TopicDetailActivity
                        && text("tv_topic_title").contains(topic), 5000);
        app.click("iv_more").click("tv_report")
                .waitUntil(() -> toast().equals(string(R.string.tipoff_success)), 5000);
        List<CommunityState.TipOff> tipOffs = server.state().tipOffs();
        CommunityState.TipOff last = tipOffs.get(tipOffs.size() - 1);
        assertEquals(myId(), last.userId);
        assertEquals(bob.id, last.tipOffId);
        assertEquals("1", last.type);
        assertEquals(topicId, last.fromId);

        app.click("iv_more").click("tv_blacklist")
                .waitUntil(() -> toast().equals(string(R.string.black_success)), 5000)
                .click("ll_back_layout");
        RecyclerView afterBlock = openSquare();
        app.waitUntil(() -> app.row(afterBlock, topic) == null, 5000);
    }

    private static String count(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
