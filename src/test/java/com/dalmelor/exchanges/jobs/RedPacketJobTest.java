package com.dalmelor.exchanges.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.host.AppTest;
import com.dalmelor.exchanges.host.OtherUser;
import com.dalmelor.exchanges.ui.StartActivity;
import com.dalmelor.exchanges.ui.activity.MainActivity;
import com.dalmelor.exchanges.ui.message.red_packet.OpenRedPacketActivity;
import com.dalmelor.exchanges.ui.message.red_packet.OpenResultActivity;
import com.dalmelor.exchanges.ui.message.red_packet.RedPacketMainActivity;

import org.junit.Test;

import java.math.BigDecimal;

/**
 * Red packets: a friend's shared link opens the app with their packet, which the user helps
 * open; the user's own packet's treasure box opens once it is ready and the packet is shared.
 */
public class RedPacketJobTest extends AppTest {

    @Test
    public void aLinkedPacketIsHelpedOpenAndTheOwnBoxOpensWhenReadyAfterSharing() {
        OtherUser owner = otherUser();
        String phone = signUp();
        String me = GlobalVariable.getUserInfo().getInfo().getNickname();

        // The friend's link: the main screen shows the floating packet, which opens theirs.
        openLink(server.trade().redPacketOf(owner.phone), owner.nickname, owner.id);
        app.click("dll_red_packet");
        assertTrue(app.current() instanceof OpenRedPacketActivity);
        assertEquals(string(R.string.day_day_open_packet).replace("%s", "USDT"), text("txv_title_content"));
        app.click("iv_open").waitUntil(() -> app.current() instanceof OpenResultActivity, 5000);
        String helped = text("tv_amount");
        assertTrue(helped, new BigDecimal(helped).signum() > 0);
        RecyclerView helpers = app.view("rv_record");
        app.waitUntil(() -> app.row(helpers, me) != null, 5000);
        assertEquals(helped + "USDT", ((TextView) app.row(helpers, me).findViewById(R.id.tv_amount)).getText().toString());

        // On to the user's own packet: its box waits an hour, and tapping it early only says so.
        app.click("tv_continue");
        assertTrue(app.current() instanceof RedPacketMainActivity);
        String mine = server.trade().redPacketOf(phone);
        app.waitUntil(() -> text("tv_box_timer").matches(".*\\d+:\\d+.*"), 5000);
        app.click("ll_box");
        assertEquals(string(R.string.wait_to_get_packet_tips), toast());
        assertEquals(View.GONE, app.current().findViewById(R.id.ll_get_box).getVisibility());

        // Three friends help: the box is ready. The user's own link brings them back to it.
        for (int i = 0; i < 3; i++) {
            otherUser().helpOpen(mine);
        }
        app.click("ll_back_layout");
        openLink(mine, me, GlobalVariable.getUserInfo().getInfo().getUserId());
        app.click("dll_red_packet");
        assertTrue(app.current() instanceof RedPacketMainActivity);
        app.waitUntil(() -> text("tv_box_timer").equals(string(R.string.get_immediately)), 5000);
        RecyclerView records = app.view("rv_record");
        app.waitUntil(() -> ((BaseQuickAdapter<?, ?>) records.getAdapter()).getData().size() == 3, 5000);
        assertNull(app.row(records, "Exchanges"));

        // The box opens after sharing: the share sheet, then back in the app.
        app.click("ll_box");
        assertEquals(View.VISIBLE, app.current().findViewById(R.id.ll_get_box).getVisibility());
        app.click("ll_share_wx_get").leaveAndReturn()
                .waitUntil(() -> app.current().findViewById(R.id.ll_open_box).getVisibility() == View.VISIBLE, 5000);
        String box = text("tv_box_open_amount");
        app.waitUntil(() -> app.row(records, "Exchanges") != null, 5000);
        String opened = ((TextView) app.row(records, "Exchanges").findViewById(R.id.tv_open_amount)).getText().toString();
        assertTrue(box, new BigDecimal(opened).signum() > 0);
        assertEquals(string(R.string.box_open_amount).replace("%1$s", opened).replace("%2$s", "USDT"), box);

        // Two more friends open the rest; withdrawn, the packet goes to the wallet (500 USDT at the start).
        otherUser().helpOpen(mine);
        otherUser().helpOpen(mine);
        app.start(intent(RedPacketMainActivity.class)).waitUntil(() -> text("tv_status").equals(string(R.string.money_withdraw)), 5000)
                .click("tv_status").click("txv_ok").waitUntil(() -> text("tv_status").equals(string(R.string.already_money_withdraw)), 5000);
        assertEquals("510", server.wallet().walletBalance(phone, "USDT"));
    }

    /**
     * Launches the app from a shared red packet's link, past the first-run guide if it shows, and
     * waits for the main screen with the floating packet.
     */
    private void openLink(String orderNo, String nickName, String userId) {
        Uri link = new Uri.Builder().scheme("exchanges").authority("red_packet")
                .appendQueryParameter("orderNo", orderNo)
                .appendQueryParameter("nickName", nickName)
                .appendQueryParameter("userId", userId)
                .appendQueryParameter("symbol", "USDT")
                .build();
        app.launch(link).waitUntil(() -> app.current() instanceof MainActivity
                || app.current().findViewById(R.id.vp_recommen_viewpager) != null, 5000);
        if (app.current() instanceof StartActivity) {
            app.click("img_start_view");
        }
        app.waitUntil(() -> app.current() instanceof MainActivity
                && app.current().findViewById(R.id.dll_red_packet).isShown(), 5000);
    }
}
