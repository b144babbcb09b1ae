/*
 * Drives MainActivity against the test server and checks what its background upkeep produces: an
 * IP-limited flag when the server says the region is unsupported, a stored "Version" value, an
 * unread badge, a live keep-alive token after a login made mid-session, and a logout when the
 * stored token is unknown to the server. All tests share the server's state, so the region flag
 * that the first test turns off is restored after each test.
 */
package com.dalmelor.exchanges.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalmelor.exchanges.bean.UserInfo;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.mqtt.MQTTManager;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.host.AppTest;
import com.dalmelor.exchanges.host.OtherUser;
import com.dalmelor.exchanges.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** MainActivity's background upkeep against the server. */
public class UpkeepJobTest extends AppTest {

    /**
     * Runs after every test so that later tests see a supported region again.
     */
    @After
    public void supportedAgain() {
        server.state().setRegionSupported(true);
    }

    @Test
    public void upkeepSetsIpLimitVersionCacheAndUnreadBadge() {
        String phone = newPhone();
        register(phone, "Abc12345");
        logIn(phone, "Abc12345");
        server.state().setRegionSupported(false);
        // Clearing the static flag first means the wait below proves this start set it, not an
        // earlier run.
        HttpAddress.isIpLimited = false;

        // Returns only once upkeep has marked the IP as limited, in answer to the unsupported
        // region set above.
        app.start(intent(MainActivity.class)).waitUntil(() -> HttpAddress.isIpLimited, 5000);
        TextView badge = app.view("txv_unread_num");
        app.waitUntil(() -> badge.getVisibility() == View.VISIBLE, 5000);
        assertEquals("1", badge.getText().toString());
        // With "" as the default, a missing key fails this check just as an empty stored value
        // would.
        assertFalse(ShareprefUtils.getString(RuntimeEnvironment.getApplication(), "Version", "").isEmpty());
        assertTrue(GlobalVariable.isLogined());
    }

    @Test
    public void aLoginDuringTheSessionStartsTheUsersUpkeep() {
        OtherUser me = otherUser();
        app.start(intent(MainActivity.class));
        // The login happens after MainActivity is already running, so upkeep must start for a
        // session begun mid-run, not only at launch.
        logIn(me.phone, PASSWORD);
        assertTrue(app.current() instanceof MainActivity);
        TextView badge = app.view("txv_unread_num");
        app.waitUntil(() -> badge.getVisibility() == View.VISIBLE, 5000);
        assertEquals("1", badge.getText().toString());
        // The keep-alive token names the user's live topics (platform messages, community counts).
        assertFalse(MQTTManager.getInstance().getKeepActiveToken().isEmpty());
    }

    @Test
    public void aTokenTheServerNoLongerKnowsLogsTheUserOut() {
        // Gson builds a UserInfo whose only field is a token the server does not recognise.
        UserInfo stale = new Gson().fromJson("{\"token\":\"expired-token\"}", UserInfo.class);
        GlobalVariable.saveUserInfo(RuntimeEnvironment.getApplication(), stale);

        app.start(intent(MainActivity.class)).waitUntil(() -> !GlobalVariable.isLogined(), 5000);
        // The default "x" differs from "", so this passes only if "userinfo1" is present and
        // stored as an empty string.
        assertEquals("", ShareprefUtils.getString(RuntimeEnvironment.getApplication(), "userinfo1", "x"));
    }
}
