/*
 * Checks that the web screen loads the URL passed in its "url" extra and hands the user's token
 * only to pages on the app's own H5 address. A Robolectric shadow installed through @Config
 * records every loadUrl call in a static list before passing it on, so the tests can read both the
 * page load and any javascript: calls that inject the token. Because no page really loads, each
 * test triggers the WebView callbacks by hand through the shadow. A page on another host gets
 * neither the setToken call nor a user id from the "Flight" JavaScript interface until the view
 * starts loading the app's own page.
 */
package com.dalmelor.exchanges.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebView;

import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.host.AppTest;
import com.dalmelor.exchanges.ui.web.FlightWebAcitvity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

/** The web screen loads the page it is given and hands the user's token to the app's own pages alone. */
@Config(shadows = WebJobTest.RecordingWebView.class)
public class WebJobTest extends AppTest {

    /** Keeps every URL a WebView is told to load, javascript: calls included. */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        /**
         * Static, so it outlives each test; the tests clear it after login so only the screen's
         * own loads remain.
         */
        static final List<String> LOADED = new ArrayList<>();

        @Implementation
        @Override
        protected void loadUrl(String url) {
            LOADED.add(url);
            super.loadUrl(url);
        }
    }

    @Test
    public void loadsTheGivenPageAndHandsItTheToken() {
        String phone = newPhone();
        register(phone, "Abc12345");
        logIn(phone, "Abc12345");
        RecordingWebView.LOADED.clear();

        String page = HttpAddress.WEB_H5_IP + "/help?lang=en";
        app.start(intent(FlightWebAcitvity.class).putExtra("url", page));
        // The given page must be the first URL loaded.
        assertEquals(page, RecordingWebView.LOADED.get(0));

        WebView web = app.view("flight_wv");
        // Progress 100 is reported by hand, which is the point at which the screen injects the
        // token.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertTrue(RecordingWebView.LOADED.contains(
                "javascript:setToken('" + GlobalVariable.getUserInfo().getToken() + "')"));
    }

    @Test
    public void aPageOnAnotherHostGetsNoTokenWhileTheAppsOwnPageDoes() {
        String phone = newPhone();
        register(phone, "Abc12345");
        logIn(phone, "Abc12345");
        String token = GlobalVariable.getUserInfo().getToken();
        RecordingWebView.LOADED.clear();

        // Same port as the app's API address but host localhost, so it is not the H5 address and
        // counts as another host.
        String elsewhere = "http://localhost:" + Uri.parse(HttpAddress.APP_ADDRESS).getPort() + "/h5/help?lang=en";
        app.start(intent(FlightWebAcitvity.class).putExtra("url", elsewhere));
        WebView web = app.view("flight_wv");
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertFalse(RecordingWebView.LOADED.contains("javascript:setToken('" + token + "')"));
        // Fetches the object the screen registered under the name "Flight" for page scripts.
        FlightWebAcitvity.Flight flight = (FlightWebAcitvity.Flight) shadowOf(web).getJavascriptInterface("Flight");
        assertNull(flight.getUserId());

        // A link from there to the app's own page: that page asks and is handed the token.
        String own = HttpAddress.WEB_H5_IP + "/help?lang=en";
        // Reporting the app's own page as starting makes the interface hand out the token from
        // then on.
        shadowOf(web).getWebViewClient().onPageStarted(web, own, null);
        assertEquals(token, flight.getUserId());
    }
}
