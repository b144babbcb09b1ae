package com.dalmelor.exchanges.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.host.AppTest;
import com.dalmelor.exchanges.ui.activity.MainActivity;
import com.dalmelor.exchanges.ui.message.MessageActivity;
import com.dalmelor.exchanges.ui.mine.MineMessageHelperActivity;
import com.dalmelor.exchanges.ui.mine.stare.StarePushListActivity;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Push routing: the push service (the JPush stand-in) broadcasts what it receives to the
 * manifest's JPushHandlerReceiver. An opened notification of type 1, 2 or 3 opens the price-alert
 * pushes, the helper messages or the news; a price-alert custom message lists in the alert
 * pushes; a type the code does not know opens or lists nothing.
 */
public class PushJobTest extends AppTest {

    @Test
    public void eachNotificationTypeOpensItsScreenAndAPriceAlertMessageLists() {
        openMainScreen();
        signUp();
        assertTrue(app.dump(), app.current() instanceof MainActivity);

        open(1, StarePushListActivity.class);
        assertTrue(app.view("rl_no_empty").isShown());
        // A message of a type the code ignores, then a price alert: only the alert lists.
        JPushInterface.deliverCustomMessage(RuntimeEnvironment.getApplication(),
                "{\"type\":2,\"data\":" + alert("ETH", "okex") + "}");
        JPushInterface.deliverCustomMessage(RuntimeEnvironment.getApplication(),
                "{\"type\":1,\"data\":" + alert("BTC", "huobi") + "}");
        RecyclerView days = app.view("xr_view");
        app.waitUntil(() -> app.row(days, "BTC/USDT") != null, 5000);
        assertNull(app.row(days, "ETH/USDT"));
        View push = app.row((RecyclerView) app.row(days, "BTC/USDT").findViewById(R.id.xr_view), "BTC/USDT");
        assertEquals("huobi， binance", text(push, R.id.txv_brick_buy_exchange));
        assertEquals("35.2", text(push, R.id.txv_brick_expected));
        assertEquals("0.12%", text(push, R.id.txv_brick_refer_profit));
        app.click("ll_back_layout");

        open(2, MineMessageHelperActivity.class);
        app.waitUntil(() -> app.row("xr_view", "Welcome") != null, 5000).click("ll_back_layout");

        open(3, MessageActivity.class);
        app.click("ll_back_layout");

        // An unknown type opens nothing; neither does a notification without its content.
        assertTrue(app.dump(), app.current() instanceof MainActivity);
        JPushInterface.deliverNotificationOpened(RuntimeEnvironment.getApplication(), "{\"msg_content\":{\"type\":4}}");
        JPushInterface.deliverNotificationOpened(RuntimeEnvironment.getApplication(), "{\"title\":\"News\"}");
        app.settle();
        assertTrue(app.dump(), app.current() instanceof MainActivity);
    }

    /** Hands over an opened notification of type and waits until it has opened screen. */
    private void open(int type, Class<? extends Activity> screen) {
        JPushInterface.deliverNotificationOpened(RuntimeEnvironment.getApplication(),
                "{\"msg_content\":\"{\\\"type\\\":" + type + "}\"}");
        app.waitUntil(() -> app.current().getClass() == screen, 5000);
    }

    /** A price gap of symbol/USDT between exchange and binance, pushed now (JpWacthingBean). */
    private static String alert(String symbol, String exchange) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        return "{\"pushTime\":\"" + now + "\",\"symbol\":\"" + symbol + "\",\"reference\":\"USDT\","
                + "\"exchange\":\"" + exchange + "\",\"standardExchange\":\"binance\","
                + "\"margin\":\"35.2\",\"marginRate\":\"0.12%\"}";
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
