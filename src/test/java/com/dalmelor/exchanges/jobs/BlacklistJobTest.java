package com.dalmelor.exchanges.jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.host.AppTest;
import com.dalmelor.exchanges.host.OtherUser;
import com.dalmelor.exchanges.ui.community.BlacklistActivity;

import org.junit.Test;

/**
 * A user blocked from the feed is listed in the blacklist and can be taken off it; my own
 * topic's menu offers no blocking, only the list.
 */
public class BlacklistJobTest extends AppTest {

    @Test
    public void blockFromTheFeedThenRemoveFromTheBlacklist() {
        OtherUser bob = otherUser();
        String bobTopic = "Bob shills a coin " + bob.phone;
        bob.publish(bobTopic, "");
        String me = signUp();
        String myTopic = "My notes on fees " + me;
        publish(myTopic);

        RecyclerView square = openSquare();
        app.waitUntil(() -> app.row(square, bobTopic) != null && app.row(square, myTopic) != null, 5000)
                .click(app.row(square, bobTopic), "iv_more")
                .click("tv_blacklist")
                .waitUntil(() -> toast().equals(string(R.string.black_success)), 5000);

        // My own topic's menu has no "block", only the way to the list.
        app.click(app.row(square, myTopic), "iv_more");
        assertFalse(app.view("tv_blacklist").isShown());
        app.click("tv_blacklist_mine");
        assertTrue(app.current() instanceof BlacklistActivity);
        app.waitUntil(() -> app.row("rv_blacklist", bob.nickname) != null, 5000)
                .click(app.row("rv_blacklist", bob.nickname), "tv_remove")
                .waitUntil(() -> toast().equals(string(R.string.remove_success)), 5000);
        assertNull(app.row("rv_blacklist", bob.nickname));
        app.click("ll_back_layout");

        // The server has let him go: the list, read again, no longer has him.
        app.start(intent(BlacklistActivity.class))
                .waitUntil(() -> !((SwipeRefreshLayout) app.view("swipeLayout")).isRefreshing(), 5000);
        assertNull(app.row("rv_blacklist", bob.nickname));
    }
}
