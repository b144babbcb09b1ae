package com.dalmelor.exchanges.jobs;

import com.dalmelor.exchanges.host.AppTest;
import com.dalmelor.exchanges.host.OtherUser;

/**
 * The way of the Mine tab's job tests into the app: from its start (splash, first-run guide, main
 * screen) to the Mine tab, logged in there from its header as a person does.
 */
abstract class MineTabStart extends AppTest {

    /** A new account (made through the stand-in), logged in from the Mine tab's header. */
    protected OtherUser logInFromMineTab() {
        OtherUser me = otherUser();
        openMineTab();
        app.click("ll_head_layout");
        logIn(me.phone, PASSWORD);
        app.waitUntil(() -> text("tv_name").equals(me.nickname), 5000);
        return me;
    }

    /** The user goes back (the back key). */
    protected void back() {
        app.current().onBackPressed();
        app.settle();
    }
}
