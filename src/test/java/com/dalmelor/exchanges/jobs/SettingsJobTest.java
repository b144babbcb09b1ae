package com.dalmelor.exchanges.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.activity.LoginV2Activity;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.common.utils.MultiLanguageUtil;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.ui.activity.MainActivity;
import com.dalmelor.exchanges.ui.message.MessageFragment;
import com.dalmelor.exchanges.ui.mine.LanguageSettingActivity;
import com.dalmelor.exchanges.ui.mine.MinePriceShowActivity;
import com.dalmelor.exchanges.ui.mine.MineSettingActivity;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Locale;

/**
 * Log out and the settings (pricing currency, language, image cache, auto-download), from
 * the Mine tab's settings entry.
 */
public class SettingsJobTest extends MineTabStart {

    @Test
    public void logOutForgetsTheStoredUserAndTheMineTabShowsLoggedOut() {
        logInFromMineTab();
        assertFalse(storedUser().isEmpty());
        app.click("img_setting");
        assertTrue(app.current() instanceof MineSettingActivity);
        app.click("tv_logout");
        assertTrue(app.current() instanceof LoginV2Activity);
        assertFalse(GlobalVariable.isLogined());
        assertEquals("", storedUser());

        app.click("img_close");
        assertTrue(app.current() instanceof MainActivity);
        assertEquals(string(R.string.login_start_zh), text("tv_name"));
        assertEquals("--", text("tv_focus_num"));
        assertFalse(app.view("tv_intro").isShown());
        // Logged out, the settings offer no log-out.
        pause();
        app.click("img_setting");
        assertFalse(app.view("tv_logout").isShown());
    }

    @Test
    public void thePricingCurrencyChosenIsWhatTheAccountCardsShow() {
        logInFromMineTab();
        RecyclerView cards = app.view("xr_account_view");
        app.waitUntil(() -> walletValue(cards) > 0, 5000);
        double cny = walletValue(cards);
        app.click("img_setting");
        assertEquals("CNY", text("tv_price_type"));

        app.click("ll_price_show_layout");
        assertTrue(app.current() instanceof MinePriceShowActivity);
        app.click(app.row("xr_view", "USD"));
        assertTrue(app.current() instanceof MineSettingActivity);
        assertEquals("USD", text("tv_price_type"));
        back();
        // The stand-in prices a dollar at 7.10 yuan; its market moves little meanwhile.
        double usd = walletValue(cards);
        assertEquals(7.10, cny / usd, 0.05);
    }

    @Test
    public void theLanguageChosenIsTheOneOfTheScreensOpenedAfter() {
        openMineTab();
        app.click("img_setting").click("ll_language_setting");
        assertTrue(app.current() instanceof LanguageSettingActivity);
        // The language in use (following the system) is chosen already: nothing happens.
        app.click("la_auto_layout");
        assertTrue(app.current() instanceof LanguageSettingActivity);

        app.click("la_cn_simplified_layout")
                .waitUntil(() -> app.current() instanceof MainActivity, 5000);
        assertEquals(1, ShareprefUtils.getInt(app.current(), "LOCALE_LANGUAGE", 0));
        assertNotEquals(inLocale(Locale.US, R.string.main_tab_mine),
                inLocale(Locale.SIMPLIFIED_CHINESE, R.string.main_tab_mine));
        mainScreenReads(Locale.SIMPLIFIED_CHINESE);
        pause();
        app.click("img_setting").click("ll_language_setting");
        assertEquals(Locale.SIMPLIFIED_CHINESE, locale(app.current()));
        assertEquals("zh-cn", MultiLanguageUtil.getCurrentLanguage());

        app.click("la_en_layout")
                .waitUntil(() -> app.current() instanceof MainActivity, 5000);
        assertEquals("en-us", MultiLanguageUtil.getCurrentLanguage());
        mainScreenReads(Locale.US);
        app.click("img_setting");
        assertEquals(Locale.US, locale(app.current()));
    }

    @Test
    public void clearingTheCacheEmptiesGlidesDiskCacheAndAutoDownloadStaysAsSet() throws IOException {
        // Glide is one per process; the one an earlier test of this JVM made keeps that test's
        // cache folder, so this test's app makes its own, as a fresh process does.
        Glide.tearDown();
        openMineTab();
        File cached = new File(Glide.getPhotoCacheDir(RuntimeEnvironment.getApplication()), "picture.0");
        try (RandomAccessFile file = new RandomAccessFile(cached, "rw")) {
            file.setLength(1536 * 1024);
        }
        app.click("img_setting");
        assertEquals("1.50M", text("tv_clear_num"));
        app.click("ll_clear_layout")
                .waitUntil(() -> toast().equals(string(R.string.personal_clean_cache_txt)), 8000)
                .waitUntil(() -> !cached.exists(), 5000);
        assertEquals("0.00M", text("tv_clear_num"));

        // Auto-download is on until turned off; the settings open again as it was left.
        assertEquals(R.mipmap.ic_on, image("img_on"));
        app.click("img_on");
        assertFalse(ShareprefUtils.getBoolean(app.current(), HttpAddress.AUTO_DOWNLOAD, true));
        back();
        pause();
        app.click("img_setting");
        assertEquals(R.mipmap.ic_off, image("img_on"));
    }

    private String storedUser() {
        return ShareprefUtils.getString(RuntimeEnvironment.getApplication(), "userinfo1", "");
    }

    /** The wallet card's value in the pricing currency ("≈1234.56"). */
    private double walletValue(RecyclerView cards) {
        View wallet = app.rows(cards).get(0);
        return Double.parseDouble(((TextView) wallet.findViewById(R.id.txv_price)).getText().toString().substring(1));
    }

    /**
     * The main screen, alone and anew on its home tab (checked and shown), and its tabs, its Trade
     * tab's pages (titled through the application's resources) and its Mine tab (logged out) read
     * as the resources do in locale.
     */
    private void mainScreenReads(Locale locale) {
        assertTrue(app.current() instanceof MainActivity);
        assertEquals(1, app.screens());
        assertEquals(locale, locale(app.current()));
        assertTrue(((RadioButton) app.view("main_rb_message")).isChecked());
        assertTrue(app.fragment(MessageFragment.class).isVisible());
        app.click("main_bb_exchange");
        SlidingTabLayout pages = app.view("tab_transaction_title");
        String[] titles = resources(locale).getStringArray(R.array.transaction_pager_title_list);
        assertEquals(2, pages.getTabCount());
        for (int i = 0; i < pages.getTabCount(); i++) {
            assertEquals(titles[i], pages.getTitleView(i).getText().toString());
        }
        app.click("main_rb_mine");
        String[] tabs = {"main_rb_message", "main_rb_money", "main_bb_exchange", "main_rb_community",
                "main_rb_mine"};
        int[] names = {R.string.main_tab_home, R.string.main_tab_quotes, R.string.main_tab_trade,
                R.string.main_tab_community, R.string.main_tab_mine};
        for (int i = 0; i < tabs.length; i++) {
            assertEquals(inLocale(locale, names[i]), text(tabs[i]));
        }
        assertEquals(inLocale(locale, R.string.login_start_zh), text("tv_name"));
    }

    /** The string id as the app's resources give it in locale. */
    private static String inLocale(Locale locale, int id) {
        return resources(locale).getString(id);
    }

    private static Resources resources(Locale locale) {
        Configuration config = new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        config.setLocale(locale);
        return RuntimeEnvironment.getApplication().createConfigurationContext(config).getResources();
    }

    private static Locale locale(Activity screen) {
        return screen.getResources().getConfiguration().getLocales().get(0);
    }

    /** The resource of the picture the image view with id name shows. */
    private int image(String idName) {
        return shadowOf(((ImageView) app.view(idName)).getDrawable()).getCreatedFromResId();
    }

    /** A person's pause: the same screen opens again only after a second (BaseActivity's guard). */
    private void pause() {
        long until = System.currentTimeMillis() + 1100;
        app.waitUntil(() -> System.currentTimeMillis() > until, 5000);
    }
}
