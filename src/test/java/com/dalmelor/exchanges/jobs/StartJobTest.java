package com.dalmelor.exchanges.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.host.AppDriver;
import com.dalmelor.exchanges.host.AppTest;
import com.dalmelor.exchanges.ui.StartActivity;
import com.dalmelor.exchanges.ui.activity.MainActivity;

import org.junit.Test;

/** J1: launch — splash, the first-run guide, then the main screen. */
public class StartJobTest extends AppTest {

    @Test
    public void firstRunShowsGuideWhoseButtonOpensMainThenLaterRunsSkipIt() {
        app.launch();
        app.waitUntil(() -> app.current().findViewById(R.id.vp_recommen_viewpager) != null, 5000);
        assertTrue(app.current() instanceof StartActivity);

        // The guide's jump button shares its id with the hidden splash image.
        app.click("img_start_view").waitUntil(() -> app.current() instanceof MainActivity, 5000);
        assertEquals(1, ShareprefUtils.getInt(app.current(), "first_start", -1));

        AppDriver later = new AppDriver().launch();
        assertNull(later.current().findViewById(R.id.vp_recommen_viewpager));
        later.waitUntil(() -> later.current() instanceof MainActivity, 5000);
    }
}
