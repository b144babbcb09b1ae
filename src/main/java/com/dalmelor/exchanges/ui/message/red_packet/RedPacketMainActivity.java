/*
 * Drives a daily red-packet screen: initData asks the presenter for the main info, and its success
 * callback fills the title, amounts and progress bar, then picks one of three states from the
 * withdraw status and starts the matching countdowns. Each of the three CountDownTimer fields is
 * cancelled and nulled before a new one is built, so at most one of each runs. The box timer flips
 * mCanOpen and the shake loop, which box taps then read. mOrderNo, taken from the main info, gates
 * sharing, record paging, opening the box and withdrawing. After sharing from the get-box overlay,
 * mIsOpenBox makes onResume call openBox, whose success shows the open overlay and reloads the
 * main info.
 */
package com.dalmelor.exchanges.ui.message.red_packet;

import android.animation.ObjectAnimator;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.OpenRecordBean;
import com.dalmelor.exchanges.bean.RedPacketMainInfoBean;
import com.dalmelor.exchanges.common.utils.HtmlTagHandler;
import com.dalmelor.exchanges.common.utils.MultiLanguageUtil;
import com.dalmelor.exchanges.common.utils.TimeUtils;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.common.utils.Tools;
import com.dalmelor.exchanges.common.widgets.PWRedPacketRules;
import com.dalmelor.exchanges.presenter.RedPacketMainPresenter;
import com.dalmelor.exchanges.ui.adpter.OpenRecordAdapter;
import com.dalmelor.exchanges.ui.view.DialogCancel;
import com.dalmelor.exchanges.utils.ShareUtils;
import com.dalmelor.exchanges.view.RedPacketMainView;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter results come back through the RedPacketMainView callbacks below; each has a success,
 * fail and error variant.
 */
public class RedPacketMainActivity extends BaseActivity<RedPacketMainPresenter> implements RedPacketMainView {
    @BindView( R.id.ll_ )
    LinearLayout ll;
    @BindView( R.id.ll_box )
    RelativeLayout llBox;
    @BindView( R.id.txv_title_content )
    TextView txvTitleContent;
    @BindView( R.id.tv_today_send )
    TextView tvTodaySend;
    @BindView( R.id.tv_unit )
    TextView tvUnit;
    @BindView( R.id.tv_strategy )
    TextView tvStrategy;
    @BindView( R.id.rv_record )
    RecyclerView rvRecord;
    @BindView( R.id.tv_red_packet_timer )
    TextView tvRedPacketTimer;
    @BindView( R.id.tv_box_timer )
    TextView tvBoxTimer;
    @BindView( R.id.tv_status )
    TextView tvStatus;
    @BindView( R.id.iv_open_light )
    ImageView ivOpenLight;
    @BindView( R.id.iv_get_light )
    ImageView ivGetLight;
    @BindView( R.id.rg_strategy_record )
    RadioGroup rgStrategyRecord;
    @BindView( R.id.rb_strategy )
    RadioButton rbStrategy;
    @BindView( R.id.rb_record )
    RadioButton rbRecord;
    @BindView( R.id.ll_record )
    LinearLayout llRecord;
    @BindView( R.id.cv_record )
    CardView cvRecord;
    @BindView( R.id.progressBar )
    ProgressBar progressBar;
    @BindView( R.id.tv_wait )
    TextView tvWait;
    @BindView(R.id.sv_main)
    ScrollView svMain;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.ll_open_box)
    ScrollView llOpenBox;
    @BindView(R.id.ll_get_box)
    ScrollView llGetBox;
    @BindView(R.id.tv_get_lack)
    TextView tvGetLack;
    @BindView(R.id.tv_box_open_amount)
    TextView tvBoxOpenAmount;
    /**
     * Rows for the open-record list: a page-1 result replaces the contents and later pages are
     * appended.
     */
    private List<OpenRecordBean.OpenRecord> mOpenRecordList = new ArrayList<>();
    private OpenRecordAdapter mOpenRecordAdapter;
    private PWRedPacketRules mPWRedPacketRules;
    private ObjectAnimator mObjectAnimator;
    /**
     * Length in milliseconds of one full 360-degree turn of a light image; being public static, a
     * change applies to every later startAnimation call.
     */
    public static int rotationTime = 3000;
    /**
     * Current page of the open-record list, starting at 1; it is raised before a load-more request
     * and lowered again when that request fails.
     */
    private int page = 1;
    private int size = 10;
    private CountDownTimer mRedPacketTimer;
    private CountDownTimer mBoxTimer;
    private CountDownTimer mWithdrawTimer;
    private String mOrderNo;
    /**
     * Set only after sharing from the get-box overlay with a known order number; onResume then
     * requests openBox, and every openBox callback clears it so the request is not repeated.
     */
    private boolean mIsOpenBox = false;
    private String mUnit;
    private Animation rotateAnimation;
    /**
     * While true, the shake animation restarts itself from its end listener, giving an endless
     * loop.
     */
    private boolean mShakeRepeat = false;
    private DialogCancel mDlg = null;
    /**
     * Whether a tap on the box shows the get overlay; written by initBoxTimer and its ticks.
     */
    private boolean mCanOpen = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs when the user comes back from the share target; without both the flag and an order
        // number nothing is requested.
        if (mIsOpenBox && !TextUtils.isEmpty(mOrderNo)) {
            mPresenter.openBox(mOrderNo);
        }
    }

    @Override
    public void initView() {
        txvTitleContent.setText(R.string.day_day_open_packet_pre);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvRecord.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mOpenRecordAdapter = new OpenRecordAdapter(mOpenRecordList);
        rvRecord.setAdapter(mOpenRecordAdapter);
        // One shake pass loaded from resources; the listener below chains passes instead of
        // relying on the animation's own repeat.
        rotateAnimation = AnimationUtils.loadAnimation(RedPacketMainActivity.this, R.anim.anim_box_shake);
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Restart only while the flag is set, so stopShake ends the loop by clearing it.
                if (mShakeRepeat) {
                    startShake();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    public void initData() {
        // A fresh load starts the record list from its first page.
        page = 1;
        mPresenter.getRedPacketMainInfo();
    }

    @Override
    public void initListener() {
        // The two radio buttons swap between the strategy text and the record list; only one is
        // visible at a time.
        rgStrategyRecord.setOnCheckedChangeListener((group, i) -> {
            switch (i) {
                case R.id.rb_strategy:
                    tvStrategy.setVisibility(View.VISIBLE);
                    llRecord.setVisibility(View.GONE);
                    break;
                case R.id.rb_record:
                    tvStrategy.setVisibility(View.GONE);
                    llRecord.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        });
        mOpenRecordAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            loadMore();
        });
    }

    private void loadMore() {
        // With no order number there is nothing to page, and page stays unchanged.
        if (!TextUtils.isEmpty(mOrderNo)) {
            // The page is advanced before the request; getOpenRecordListFail and
            // getOpenRecordListError step it back so the next load-more retries the same page.
            page++;
            mPresenter.getOpenRecordList(mOrderNo, page, size);
        }
    }

    @Override
    protected RedPacketMainPresenter createPresenter() {
        return new RedPacketMainPresenter(this);
    }

    @OnClick({R.id.ll_back_layout, R.id.iv_rules, R.id.tv_status, R.id.ll_box, R.id.ll_share_wx_open
            , R.id.iv_share, R.id.ll_share_wx_get})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.iv_rules:
                // The rules popup is created once and reused, and is shown below the share icon
                // only if it is not already showing.
                if (mPWRedPacketRules == null) {
                    mPWRedPacketRules = new PWRedPacketRules(this);
                }
                if (!mPWRedPacketRules.isShowing()) {
                    mPWRedPacketRules.showAsDropDown(ivShare);
                }
                break;
            case R.id.iv_share:
                share();
                if (!TextUtils.isEmpty(mOrderNo)) {
                    mPresenter.refreshSharingStatus(mOrderNo);
                }
                break;
            case R.id.ll_box:
                // mCanOpen comes from the box countdown: the get overlay opens with a spinning
                // light and the shake stops; before that a wait hint is shown.
                if (mCanOpen) {
                    llGetBox.setVisibility(View.VISIBLE);
                    startAnimation(ivGetLight);
                    stopShake();
                } else {
                    ToastUtil.shortToast(R.string.wait_to_get_packet_tips);
                }
                break;
            case R.id.ll_share_wx_get:
                llGetBox.setVisibility(View.GONE);
                stopAnimation();
                share();
                if (!TextUtils.isEmpty(mOrderNo)) {
                    mPresenter.refreshSharingStatus(mOrderNo);
                    // This is the only share path that arms mIsOpenBox, so returning to the screen
                    // triggers openBox.
                    mIsOpenBox = true;
                }
                break;
            case R.id.ll_share_wx_open:
                llOpenBox.setVisibility(View.GONE);
                stopAnimation();
                share();
                if (!TextUtils.isEmpty(mOrderNo)) {
                    mPresenter.refreshSharingStatus(mOrderNo);
                }
                break;
            case R.id.tv_status:
                // The dialog is built once, but its confirm action is set again on each tap; it
                // asks for a withdraw only when an order number is known.
                if (mDlg == null) {
                    mDlg = DialogCancel.createDialog(this);
                }
                mDlg.setmOptionalDelFace(() -> {
                    if (!TextUtils.isEmpty(mOrderNo)) {
                        mPresenter.withdrawRedPacket(mOrderNo);
                    }
                });
                mDlg.setTitle(getResources().getString(R.string.tips));
                mDlg.setContent(getString(R.string.confirm_cash_to_wallet));
                mDlg.show();
                break;
            default:
                break;
        }

    }

    private void share() {
        // Nothing is shared without an order number; the shared text ends with the order number
        // and the current language code.
        if (!TextUtils.isEmpty(mOrderNo)) {
            ShareUtils.shareTextToWxFriends(RedPacketMainActivity.this, "https://www.sample-exchange.example/red_packet/share/" + mOrderNo + "/" + MultiLanguageUtil.getCurrentLanguage());
        }
    }

    @Override
    public void getRedPacketMainInfoSuccess(RedPacketMainInfoBean bean) {
        // This callback also runs after a box opens, so old countdowns are stopped first or they
        // would keep writing to the same views.
        stopBoxTimer();
        stopRedPacketTimer();
        stopWithdrawTimer();
        txvTitleContent.setText(getString(R.string.day_day_open_packet, bean.getSymbol()));
        mOrderNo = bean.getOrderNo();
        mUnit = bean.getSymbol();
        String amount = Tools.subStr(bean.getTotalAmount(), bean.getOpenAmount());
        // Whenever the returned string has a minus sign, the remaining amount is shown as 0
        // instead of a negative value.
        String lack = amount.contains("-") ? "0" : Tools.subStr(bean.getTotalAmount(), bean.getOpenAmount());
        tvTodaySend.setText(String.format(getString(R.string.today_send_total_amount), bean.getTodaySendTotalAmount()));
        tvGetLack.setText(Html.fromHtml(getString(R.string.get_and_lack, bean.getOpenAmount(), mUnit, lack), null, new HtmlTagHandler("myfont")));
        tvWait.setText(bean.getTotalAmount());
        tvUnit.setText(bean.getSymbol());

        progressBar.setMax(100);
        // Integer percentage, cut down rather than rounded: open "3.99" of total "10" gives 3.99 *
        // 100 / 10 = 39.9, shown as 39.
        int percent = (int) (Double.valueOf(bean.getOpenAmount()) * 100 / Double.valueOf(bean.getTotalAmount()));
        progressBar.setProgress(percent);

        switch (bean.getWithdrawStatus()) {
            case 2:
                //已提现
                tvStatus.setText(R.string.already_money_withdraw);
                // Withdrawn state: the status text, box and share icon all stop taking taps, and a
                // static share image replaces the animated one.
                tvStatus.setClickable(false);
                llBox.setClickable(false);
                tvRedPacketTimer.setText(R.string.congratulations_already_money_withdraw);
                tvBoxTimer.setText(R.string.already_money_withdraw);
                ivShare.setClickable(false);
                ivShare.setImageResource(R.mipmap.ic_red_packet_share);
                break;
            case 1:
                //立即提现
                tvStatus.setText(R.string.money_withdraw);
                // The status text becomes tappable to open the withdraw dialog, and the remaining
                // time counts down from the invalid time.
                tvStatus.setClickable(true);
                llBox.setClickable(false);
                ivShare.setClickable(false);
                ivShare.setImageResource(R.mipmap.ic_red_packet_share);
                initWithdrawTimer(bean.getInvalidTime());
                break;
            default:
                //未提现
                tvStatus.setText(R.string.wait_money_withdraw);
                tvStatus.setClickable(false);
                ivShare.setClickable(true);
                // The English locale gets its own animated share image; every other language uses
                // the default one.
                if ("en-us".equals(MultiLanguageUtil.getCurrentLanguage())) {
                    Glide.with(this)
                            .asGif()
                            .load(R.mipmap.ic_red_packet_share_en)
                            .apply(new RequestOptions().priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.NONE))
                            .into(ivShare);
                } else {
                    Glide.with(this)
                            .asGif()
                            .load(R.mipmap.ic_red_packet_share)
                            .apply(new RequestOptions().priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.NONE))
                            .into(ivShare);
                }
                // The box timer must start before the red-packet timer: if the packet has already
                // expired, initRedPacketTimer undoes what initBoxTimer set, disabling the box and
                // stopping its shake and countdown.
                initBoxTimer(bean.getOpenTime());
                initRedPacketTimer(bean.getInvalidTime());
                break;
        }

        // Reloads the record list from page 1, so page-1 handling clears the old rows.
        if (!TextUtils.isEmpty(mOrderNo)) {
            page = 1;
            mPresenter.getOpenRecordList(mOrderNo, page, size);
        }
    }

    @Override
    public void getRedPacketMainInfoFail(int code, String message) {
        ToastUtil.shortToast(message);
        // On failure the screen keeps its texts but takes no box, share or withdraw taps until a
        // later load succeeds.
        llBox.setClickable(false);
        ivShare.setClickable(false);
        tvStatus.setClickable(false);
    }

    @Override
    public void getRedPacketMainInfoError() {
        llBox.setClickable(false);
        ivShare.setClickable(false);
        tvStatus.setClickable(false);
    }

    @Override
    public void openBoxSuccess(String success) {
        // The flag is cleared first so a later onResume does not open the box again.
        mIsOpenBox = false;
        llOpenBox.setVisibility(View.VISIBLE);
        startAnimation(ivOpenLight);
        tvBoxOpenAmount.setText(getString(R.string.box_open_amount, success, mUnit));
        // Reloading the main info refreshes amounts, progress, timers and the record list after
        // the box opens.
        mPresenter.getRedPacketMainInfo();
    }

    @Override
    public void openBoxFail(int code, String error) {
        mIsOpenBox = false;
        // For code 910001 a localized share hint replaces the server message; any other code shows
        // the server text.
        if (code == 910001) {
            ToastUtil.shortToast(R.string.share_to_get_packet);
        } else {
            ToastUtil.shortToast(error);
        }
    }

    @Override
    public void openBoxError() {
        mIsOpenBox = false;
    }

    @Override
    public void getOpenRecordListSuccess(OpenRecordBean success) {
        // The unit is handed to the adapter before rows are added so every row is shown with it.
        mOpenRecordAdapter.setUnit(mUnit);
        if (page == 1) {
            mOpenRecordList.clear();
        }
        // A non-empty page is appended and load-more is marked complete; a null or empty page ends
        // paging, so the list stops asking for more.
        if (success != null && success.getList() != null && success.getList().size() > 0) {
            mOpenRecordList.addAll(success.getList());
            mOpenRecordAdapter.notifyDataSetChanged();
            mOpenRecordAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            mOpenRecordAdapter.getLoadMoreModule().loadMoreEnd(false);
        }
    }

    @Override
    public void getOpenRecordListFail(int code) {
        // Page 1 is never lowered, so a failed first load leaves page at 1.
        if (page > 1) {
            page--;
        }
        mOpenRecordAdapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void getOpenRecordListError() {
        if (page > 1) {
            page--;
        }
        mOpenRecordAdapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void withdrawRedPacketSuccess(Object success) {
        ToastUtil.shortToast(R.string.withdraw_success_check_wallet);
        // The views are switched to the withdrawn state here without reloading the main info;
        // stopping the withdraw timer keeps its ticks from overwriting these texts.
        tvStatus.setText(R.string.already_money_withdraw);
        tvStatus.setClickable(false);
        stopWithdrawTimer();
        tvBoxTimer.setText(R.string.already_money_withdraw);
        tvRedPacketTimer.setText(R.string.congratulations_already_money_withdraw);
    }

    @Override
    public void withdrawRedPacketFail(int code, String error) {
        ToastUtil.shortToast(error);
    }

    @Override
    public void withdrawRedPacketError() {

    }

    @Override
    public void refreshSharingStatusSuccess(Object success) {
    }

    @Override
    public void refreshSharingStatusFail(int code, String error) {
    }

    @Override
    public void refreshSharingStatusError() {
    }

    private void stopRedPacketTimer() {
        // Each stop helper cancels and drops its timer, so it can be called when no timer exists
        // and a later init builds a fresh one.
        if (mRedPacketTimer != null) {
            mRedPacketTimer.cancel();
            mRedPacketTimer = null;
        }
    }

    private void stopBoxTimer() {
        if (mBoxTimer != null) {
            mBoxTimer.cancel();
            mBoxTimer = null;
        }
    }

    private void stopWithdrawTimer() {
        if (mWithdrawTimer != null) {
            mWithdrawTimer.cancel();
            mWithdrawTimer = null;
        }
    }

    private void initRedPacketTimer(long time) {
        // Times are in milliseconds; under one second the packet counts as expired at once, with
        // the same result as onFinish below and no timer created.
        if (time < 1000) {
            tvRedPacketTimer.setText(R.string.packet_expired);
            ivShare.setImageResource(R.mipmap.ic_red_packet_share);
            tvBoxTimer.setText(R.string.expired);
            tvBoxTimer.setBackgroundResource(R.drawable.rect_corner_360_f8f8f8);
            llBox.setClickable(false);
            stopShake();
            stopBoxTimer();
            return;
        }
        stopRedPacketTimer();
        // Ticks once a second for the whole remaining time, each showing the remaining
        // milliseconds through TimeUtils.formatTimeToHSM.
        mRedPacketTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvRedPacketTimer.setText(String.format(getString(R.string.red_packet_timer),
                        TimeUtils.formatTimeToHSM(String.valueOf(millisUntilFinished), false)));
            }

            @Override
            public void onFinish() {
                mRedPacketTimer.cancel();
                tvRedPacketTimer.setText(R.string.packet_expired);
                ivShare.setImageResource(R.mipmap.ic_red_packet_share);
                tvBoxTimer.setText(R.string.expired);
                tvBoxTimer.setBackgroundResource(R.drawable.rect_corner_360_f8f8f8);
                llBox.setClickable(false);
                stopShake();
                // Stopping the box timer here keeps its onFinish from making an expired box
                // tappable and shaking again.
                stopBoxTimer();
            }
        };
        mRedPacketTimer.start();
    }

    private void initBoxTimer(long time) {
        // Under one second the box is openable right away: it takes taps, mCanOpen is set and the
        // shake loop starts.
        if (time < 1000) {
            tvBoxTimer.setText(R.string.get_immediately);
            llBox.setClickable(true);
            mCanOpen = true;
            startShake();
            return;
        }
        stopBoxTimer();
        mBoxTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A tick with under a second left already marks the box openable, without waiting
                // for onFinish.
                if (millisUntilFinished < 1000) {
                    tvBoxTimer.setText(R.string.get_immediately);
                    mCanOpen = true;
                    return;
                }
                // Each earlier tick keeps the box closed and the shake stopped while the countdown
                // text updates.
                mCanOpen = false;
                tvBoxTimer.setText(String.format(getString(R.string.box_timer_after), TimeUtils.formatTimeToHSM(String.valueOf(millisUntilFinished), false)));
                stopShake();
            }

            @Override
            public void onFinish() {
                // At the end the box takes taps and starts its shake loop, unless
                // initRedPacketTimer has stopped this timer first.
                mBoxTimer.cancel();
                tvBoxTimer.setText(R.string.get_immediately);
                mCanOpen = true;
                llBox.setClickable(true);
                startShake();
            }
        };
        mBoxTimer.start();
    }

    private void initWithdrawTimer(long time) {
        // Under one second only the two texts are set to expired; the grey background is applied
        // only by onFinish.
        if (time < 1000) {
            tvRedPacketTimer.setText(R.string.packet_expired);
            tvBoxTimer.setText(R.string.expired);
            return;
        }
        stopWithdrawTimer();
        mWithdrawTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick shows the remaining withdraw time in both the packet text and the box
                // text.
                tvRedPacketTimer.setText(getString(R.string.packet_withdraw_expiry_date, TimeUtils.formatTimeToHSM(String.valueOf(millisUntilFinished), false)));
                tvBoxTimer.setText(TimeUtils.formatTimeToHSM(String.valueOf(millisUntilFinished), false));
            }

            @Override
            public void onFinish() {
                mWithdrawTimer.cancel();
                tvRedPacketTimer.setText(R.string.packet_expired);
                tvBoxTimer.setText(R.string.expired);
                tvBoxTimer.setBackgroundResource(R.drawable.rect_corner_360_f8f8f8);
            }
        };
        mWithdrawTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Timers and the rotation are stopped so their callbacks do not reach views after the
        // screen is gone.
        stopRedPacketTimer();
        stopBoxTimer();
        stopAnimation();
        stopWithdrawTimer();
    }

    private void startAnimation(View view) {
        // Rotates the view from 0 to 360 degrees at constant speed; a repeat count of -1 makes it
        // loop until cancelled, and mObjectAnimator holds the most recent one.
        mObjectAnimator = ObjectAnimator.ofFloat(view, "rotation", 0, 360);
        mObjectAnimator.setDuration(rotationTime);
        mObjectAnimator.setInterpolator(new LinearInterpolator());
        mObjectAnimator.setRepeatCount(-1);
        mObjectAnimator.start();
    }

    private void stopAnimation() {
        if (mObjectAnimator != null) {
            mObjectAnimator.cancel();
        }
    }

    private void startShake() {
        // The animation starts before the flag is set; once set, each finished pass starts the
        // next.
        llBox.startAnimation(rotateAnimation);
        mShakeRepeat = true;
    }

    private void stopShake() {
        // The flag is cleared before cancel, because cancelling a running animation calls its end
        // listener, which would otherwise start another pass.
        mShakeRepeat = false;
        rotateAnimation.cancel();
    }

    @Override
    protected int provideContentViewId() {
        // Layout inflated for this screen; the bound views above are looked up in it.
        return R.layout.act_red_packet_main;
    }
}
