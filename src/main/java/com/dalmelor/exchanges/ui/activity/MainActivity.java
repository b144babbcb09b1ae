package com.dalmelor.exchanges.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.activity.LoginV2Activity;
import com.dalmelor.exchanges.bean.BroadMarketSymbolBean;
import com.dalmelor.exchanges.bean.DealSellSymbolBean;
import com.dalmelor.exchanges.bean.LoginBusBean;
import com.dalmelor.exchanges.bean.MessageBackBean;
import com.dalmelor.exchanges.bean.MessageClickBean;
import com.dalmelor.exchanges.bean.PushMessageBean;
import com.dalmelor.exchanges.bean.TimerBean;
import com.dalmelor.exchanges.bean.UserInfo;
import com.dalmelor.exchanges.bean.VersionBean;
import com.dalmelor.exchanges.bean.rxbus.SwitchLanguageBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.mqtt.MQTTManager;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.common.widgets.DragLinearLayout;
import com.dalmelor.exchanges.presenter.VersionPresenter;
import com.dalmelor.exchanges.ui.community.CommunityFragment;
import com.dalmelor.exchanges.ui.community.TopicDetailActivity;
import com.dalmelor.exchanges.ui.deal.TransactionFragment;
import com.dalmelor.exchanges.ui.message.MessageFragment;
import com.dalmelor.exchanges.ui.mine.MineFragment;
import com.dalmelor.exchanges.ui.message.red_packet.OpenRedPacketActivity;
import com.dalmelor.exchanges.ui.message.red_packet.RedPacketMainActivity;
import com.dalmelor.exchanges.ui.money.QuotationFragment;
import com.dalmelor.exchanges.view.VersionView;

import butterknife.BindView;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The app's main screen: five bottom tabs in main_rg (home, quotes, trade, community, mine), each
 * hosting one fragment in main_fl_content. It also runs the background upkeep through
 * VersionPresenter and posts a TimerBean every TIMER_SECONDS, on which the open lists refresh.
 */
public class MainActivity extends BaseActivity<VersionPresenter> implements VersionView {

    /**
     * Interval of the TimerBean that lists refresh on.
     */
    private static final long TIMER_SECONDS = 5;

    @BindView(R.id.main_rg)
    RadioGroup mainRg;
    @BindView(R.id.main_rb_message)
    RadioButton mainRbMessage;
    @BindView(R.id.main_rb_money)
    RadioButton mainRbMoney;
    @BindView(R.id.main_bb_exchange)
    RadioButton mainBbExchange;
    @BindView(R.id.main_rb_community)
    RadioButton mainRbCommunity;
    @BindView(R.id.main_rb_mine)
    RadioButton mainRbMine;
    @BindView(R.id.rl_all_delete_layout)
    RelativeLayout rlAllDeleteLayout;
    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.txv_unread_num)
    TextView txvUnReadNum;
    @BindView(R.id.dll_red_packet)
    DragLinearLayout dllRedPacket;
    @BindView(R.id.iv_red_packet)
    ImageView ivRedPacket;

    /**
     * One fragment per tab, made on first show; index as in TAB_IDS.
     */
    private final Fragment[] mTabs = new Fragment[5];
    private static final int[] TAB_IDS = {R.id.main_rb_message, R.id.main_rb_money,
            R.id.main_bb_exchange, R.id.main_rb_community, R.id.main_rb_mine};
    private int mCurrentTab = -1;
    private Disposable mTimerDisposable;
    /**
     * The exchange board's Trade that waits for a new trade tab.
     */
    private BroadMarketSymbolBean mPendingBoard;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected VersionPresenter createPresenter() {
        return new VersionPresenter(this);
    }

    @Override
    public void initView() {
        RxBus.getDefault().register(this);
        mainRbMessage.setChecked(true);
        showTab(0);
        // A deep link that StartActivity took in: a topic opens at once, a red packet waits on the
        // floating button.
        if (HttpAddress.isOpenActivityFlag) {
            HttpAddress.isOpenActivityFlag = false;
            if (HttpAddress.topicID != 0) {
                Bundle bundle = new Bundle();
                bundle.putString("TOPIC_ID", String.valueOf(HttpAddress.topicID));
                openActivity(TopicDetailActivity.class, bundle);
                HttpAddress.topicID = 0;
            }
            if (!TextUtils.isEmpty(HttpAddress.redPacketOrderNo)) {
                dllRedPacket.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void initData() {
        MQTTManager.getInstance().init(null);
        mPresenter.keepActive();
        mPresenter.checkSupport();
        mPresenter.getSupportMsg();
        mPresenter.getTradeConfig();
        mPresenter.version(false);
        if (GlobalVariable.isLogined()) {
            mPresenter.getUserInfo();
            mPresenter.getPushMessage();
        }
    }

    @Override
    public void initListener() {
        mTimerDisposable = Observable.interval(TIMER_SECONDS, TIMER_SECONDS, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> RxBus.getDefault().post(new TimerBean()));
    }

    public void rbClick(View view) {
        if (view.getId() == R.id.dll_red_packet) {
            openRedPacket();
            return;
        }
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (view.getId() == TAB_IDS[i]) {
                showTab(i);
                return;
            }
        }
    }

    /**
     * The home page's cards switch tabs: MessageClickBean names the tab, and a pair chosen for
     * trading (or quantized trading, or an exchange board's Trade) opens the trade tab. A login
     * runs the logged-in upkeep of initData, a read message sets the unread badge, and a language
     * switch ("kill") closes every screen and starts this one anew in the chosen language.
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object object) {
        if (object instanceof MessageClickBean) {
            selectTab(((MessageClickBean) object).getNum());
        } else if ("DEAL_SELECT_APPOINT_PAIRS".equals(object)) {
            selectTab(2);
        } else if ("APPOINT_TO_QUANTIZED_TRANSACTION".equals(object)) {
            boolean fresh = mTabs[2] == null;
            selectTab(2);
            if (fresh) {
                // A new TransactionFragment subscribes only once its view is made.
                getSupportFragmentManager().executePendingTransactions();
                RxBus.getDefault().post("APPOINT_TO_QUANTIZED_TRANSACTION");
            }
        } else if (object instanceof BroadMarketSymbolBean) {
            // A new trade tab takes the exchange only once its pair list has come, when it posts
            // its first pair.
            mPendingBoard = mTabs[2] == null ? (BroadMarketSymbolBean) object : null;
            selectTab(2);
        } else if (object instanceof DealSellSymbolBean && mPendingBoard != null) {
            RxBus.getDefault().post(mPendingBoard);
            mPendingBoard = null;
        } else if (object instanceof LoginBusBean && Boolean.TRUE.equals(((LoginBusBean) object).getLogin())) {
            mPresenter.keepActive();
            mPresenter.getUserInfo();
            mPresenter.getPushMessage();
        } else if (object instanceof MessageBackBean) {
            showUnread(((MessageBackBean) object).getUnReadMessageNum());
        } else if (object instanceof SwitchLanguageBean) {
            startActivity(new Intent(this, MainActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
    }

    private void selectTab(int index) {
        if (index < 0 || index >= TAB_IDS.length) {
            return;
        }
        ((RadioButton) findViewById(TAB_IDS[index])).setChecked(true);
        showTab(index);
    }

    /**
     * The floating red packet of a deep link: the user's own packet opens its main page, a
     * friend's opens to be helped.
     */
    private void openRedPacket() {
        if (!GlobalVariable.isLogined()) {
            openActivity(LoginV2Activity.class);
            return;
        }
        UserInfo.InfoBean me = GlobalVariable.getUserInfo().getInfo();
        if (me != null && me.getUserId() != null && me.getUserId().equals(HttpAddress.redPacketUserId)) {
            openActivity(RedPacketMainActivity.class);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("SYMBOL", HttpAddress.redPacketSymbol);
            bundle.putString("OWNER_ORDER_NO", HttpAddress.redPacketOrderNo);
            bundle.putString("OWNER_NICKNAME", HttpAddress.redPacketNickName);
            bundle.putString("OWNER_AVATAR", HttpAddress.redPacketHeadUrl);
            openActivity(OpenRedPacketActivity.class, bundle);
        }
        dllRedPacket.setVisibility(View.GONE);
        HttpAddress.redPacketOrderNo = null;
    }

    /**
     * Shows the fragment of tab index, hiding the one shown before.
     */
    private void showTab(int index) {
        if (index == mCurrentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrentTab >= 0 && mTabs[mCurrentTab] != null) {
            transaction.hide(mTabs[mCurrentTab]);
        }
        if (mTabs[index] == null) {
            mTabs[index] = createTab(index);
            if (mTabs[index] != null) {
                transaction.add(R.id.main_fl_content, mTabs[index]);
            }
        } else {
            transaction.show(mTabs[index]);
        }
        transaction.commitAllowingStateLoss();
        mCurrentTab = index;
    }

    /**
     * The fragment of each tab, made on its first show.
     */
    private Fragment createTab(int index) {
        switch (index) {
            case 0:
                return new MessageFragment();
            case 1:
                return new QuotationFragment();
            case 2:
                return new TransactionFragment();
            case 3:
                return new CommunityFragment();
            case 4:
                return new MineFragment();
            default:
                return null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
        if (mTimerDisposable != null) {
            mTimerDisposable.dispose();
        }
    }

    @Override
    public void versionSuccess(ArrayList<VersionBean> data) {
        // Cached for Tools.getJsonToList, which the update prompt reads.
        if (data != null && data.size() > 0) {
            ShareprefUtils.saveString(this, "Version", new Gson().toJson(data));
        }
    }

    @Override
    public void versionFail(int code) {

    }

    @Override
    public void keepActiveSuccess(String data) {
        // The live per-user topics (platform messages, community counts) are named by this token.
        MQTTManager mqtt = MQTTManager.getInstance();
        mqtt.setKeepActiveToken(data);
        mqtt.subscribe(mqtt.getPlatformMessageTopic(), 2);
        mqtt.subscribe(mqtt.getCommunityMessageTopic(), 2);
    }

    @Override
    public void keepActiveFail(int code) {

    }

    @Override
    public void logout() {
        GlobalVariable.Loginout(this);
        LoginBusBean bean = new LoginBusBean();
        bean.setLogin(false);
        bean.setUserInfo(null);
        RxBus.getDefault().post(bean);
    }

    @Override
    public void pushMessageSuccess(PushMessageBean bean) {
        showUnread(bean == null ? null : bean.getNotReadCount());
    }

    /**
     * The unread badge over the Mine tab: the count, hidden when there is none.
     */
    private void showUnread(Integer count) {
        if (count != null && count > 0) {
            txvUnReadNum.setText(String.valueOf(count));
            txvUnReadNum.setVisibility(View.VISIBLE);
        } else {
            txvUnReadNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void pushMessageFail(int code) {

    }

    @Override
    public void getSupportMsgSuccess(String data) {

    }

    @Override
    public void getSupportMsgFail(String msg) {

    }

    @Override
    public void onError() {

    }
}
