package com.dalmelor.exchanges.ui.activity;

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
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.LoginBusBean;
import com.dalmelor.exchanges.bean.PushMessageBean;
import com.dalmelor.exchanges.bean.TimerBean;
import com.dalmelor.exchanges.bean.VersionBean;
import com.dalmelor.exchanges.common.mqtt.MQTTManager;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.common.widgets.DragLinearLayout;
import com.dalmelor.exchanges.presenter.VersionPresenter;
import com.dalmelor.exchanges.ui.community.CommunityFragment;
import com.dalmelor.exchanges.ui.deal.TransactionFragment;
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
        mainRbMessage.setChecked(true);
        showTab(0);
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
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (view.getId() == TAB_IDS[i]) {
                showTab(i);
                return;
            }
        }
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
     * The fragment of each tab; a tab whose screens are not in the build yet shows nothing.
     */
    private Fragment createTab(int index) {
        switch (index) {
            case 2:
                return new TransactionFragment();
            case 3:
                return new CommunityFragment();
            default:
                return null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
        Integer count = bean == null ? null : bean.getNotReadCount();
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
