package com.dalmelor.exchanges.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.host.AppDriver;
import com.dalmelor.exchanges.host.AppTest;
import com.dalmelor.exchanges.ui.StartActivity;
import com.dalmelor.exchanges.ui.activity.MainActivity;
import com.dalmelor.exchanges.ui.community.TopicDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Launch — splash, the first-run guide, then the main screen; a link opened in a browser
 * starts the app, whose main screen then opens what the link names.
 */
public class StartJobTest extends AppTest {

    @Test
    public void aLinkStartsTheAppThroughTheGuideToItsTopicThenLaterRunsSkipTheGuide() {
        String topic = "Deep links reach the app " + newPhone();
        String talkId = otherUser().publish(topic, "");

        // The browser hands the link on as an implicit VIEW intent; the manifest's filter takes it.
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.sample-exchange.example/community?talkId=" + talkId))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo found = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertNotNull("no activity takes the link", found);
        app.start(link.setClassName(found.activityInfo.packageName, found.activityInfo.name));
        app.waitUntil(() -> app.current().findViewById(R.id.vp_recommen_viewpager) != null, 5000);
        assertTrue(app.current() instanceof StartActivity);

        // The guide's jump button shares its id with the hidden splash image; the main screen
        // then opens the linked topic.
        app.click("img_start_view").waitUntil(() -> app.current() instanceof TopicDetailActivity
                && text("tv_topic_title").contains(topic), 5000);
        assertEquals(1, ShareprefUtils.getInt(app.current(), "first_start", -1));

        AppDriver later = new AppDriver().launch();
        assertNull(later.current().findViewById(R.id.vp_recommen_viewpager));
        later.waitUntil(() -> later.current() instanceof MainActivity, 5000);
    }
}
