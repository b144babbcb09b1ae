package com.dalmelor.exchanges.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

/** The web screen loads the page it is given and hands the page the user's token. */
@Config(shadows = WebJobTest.RecordingWebView.class)
public class WebJobTest extends AppTest {

    /** Keeps every URL a WebView is told to load, javascript: calls included. */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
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
        assertEquals(page, RecordingWebView.LOADED.get(0));

        WebView web = app.view("flight_wv");
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertTrue(RecordingWebView.LOADED.contains(
                "javascript:setToken('" + GlobalVariable.getUserInfo().getToken() + "')"));
    }
}
