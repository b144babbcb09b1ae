package com.dalmelor.exchanges.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.activity.LoginV2Activity;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.host.AppTest;
import com.dalmelor.exchanges.host.OtherUser;
import com.dalmelor.exchanges.ui.mine.MineFragment;
import com.dalmelor.exchanges.ui.mine.MineMessageHelperActivity;
import com.dalmelor.exchanges.ui.web.MessageHelperWebActivity;

import org.junit.Test;

/**
 * Platform messages: the stand-in's message to a new account (its welcome) lists on the
 * message screen of the Mine tab, which asks a guest to log in first, and opens with its text;
 * opened, it lists as read. With every message read the unread badge stays hidden, until a new
 * message arrives.
 */
public class PlatformMessageJobTest extends AppTest {

    @Test
    public void theWelcomeMessageListsAndOpensAfterTheLogin() {
        OtherUser me = otherUser();
        server.state().sendMessage(me.phone, "Maintenance", "Withdrawals pause for an hour tonight.");
        server.state().sendMessage(me.phone, "New pair", "ETH/BTC now trades on binance.");
        openMineTab().click("ll_message_layout");
        assertTrue(app.current() instanceof LoginV2Activity);
        logIn(me.phone, PASSWORD);
        // Logged in mid-session, the main screen's badge (not the Mine tab's own) counts the unread
        // welcome and the two others, and the user's live unread count reaches the Mine tab's badge.
        TextView badge = ((View) app.view("main_rg").getParent()).findViewById(R.id.txv_unread_num);
        TextView mineBadge = app.fragment(MineFragment.class).getView().findViewById(R.id.txv_unread_num);
        app.waitUntil(() -> badge.isShown() && badge.getText().toString().equals("3")
                && mineBadge.getText().toString().equals("3"), 5000);
        app.click("ll_message_layout");
        assertTrue(app.current() instanceof MineMessageHelperActivity);
        app.waitUntil(() -> app.row("xr_view", "Welcome") != null, 5000);
        View row = app.row("xr_view", "Welcome");
        String summary = ((TextView) row.findViewById(R.id.txv_content)).getText().toString();
        assertTrue(summary, summary.startsWith("Your account " + me.nickname + " is ready."));
        assertEquals(color(R.color.theme_title), ((TextView) row.findViewById(R.id.txv_title)).getCurrentTextColor());

        app.click(row).waitUntil(() -> app.current() instanceof MessageHelperWebActivity
                && text("txv_title").equals("Welcome"), 5000);
        WebView page = app.view("wv_content");
        assertNotNull(shadowOf(page).getLastLoadDataWithBaseURL());
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains(summary));

        app.click("ll_back_layout");
        assertTrue(app.current() instanceof MineMessageHelperActivity);
        assertEquals(color(R.color.title_no_color), ((TextView) app.row("xr_view", "Welcome")
                .findViewById(R.id.txv_title)).getCurrentTextColor());
        for (String title : new String[]{"Maintenance", "New pair"}) {
            // The app ignores a second open of the same screen within BaseActivity.INTERVAL.
            long ready = System.currentTimeMillis() + BaseActivity.INTERVAL;
            app.waitUntil(() -> System.currentTimeMillis() > ready, 2000).click(app.row("xr_view", title))
                    .waitUntil(() -> app.current() instanceof MessageHelperWebActivity
                            && text("txv_title").equals(title), 5000)
                    .click("ll_back_layout");
        }
        // All read: the badges stay hidden while the stand-in keeps publishing, until a message arrives.
        long until = System.currentTimeMillis() + 2500;
        app.waitUntil(() -> System.currentTimeMillis() > until, 5000);
        assertEquals(View.GONE, badge.getVisibility());
        assertEquals(View.GONE, mineBadge.getVisibility());
        server.state().sendMessage(me.phone, "Fees", "Trading fees are lower this week.");
        app.waitUntil(() -> badge.isShown() && badge.getText().toString().equals("1"), 5000);
    }

    private int color(int id) {
        return app.current().getResources().getColor(id);
    }
}
