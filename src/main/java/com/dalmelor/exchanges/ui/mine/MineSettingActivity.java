/*
 * Settings screen. It shows the price-display type and an auto-download toggle from shared
 * preferences, the Glide cache size, and a logout button only when logged in. Clearing the cache
 * clears Glide's disk and memory caches and shows a dialog; three seconds later a handler message
 * dismisses it and sets the size label to 0.00M. Logout clears the global login, posts a
 * logged-out LoginBusBean on RxBus, resets stored values and opens the login screen. The activity
 * registers with RxBus in provideContentViewId and unregisters in onDestroy, so a
 * MinePriceShowBean posted elsewhere refreshes the price-type label.
 */
package com.dalmelor.exchanges.ui.mine;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.MyApplication;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.activity.LoginV2Activity;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.LoginBusBean;
import com.dalmelor.exchanges.bean.MinePriceShowBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.utils.GlideCacheUtil;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.common.utils.IdAuthUtils;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.common.widgets.pop.CleanDialog;

public class MineSettingActivity extends BaseActivity {

    @BindView(R.id.tv_clear_num)
    TextView tvClearNum;
    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.tv_price_type)
    TextView tvPriceType;
    @BindView(R.id.img_on)
    ImageView imgOn;
    /**
     * Built in initView and reused for every cache clear.
     */
    CleanDialog cleanDialog;
    /**
     * Mirrors the stored auto-download preference, which defaults to on when never saved.
     */
    private boolean isAutoDownloadFlag = true;

    @Override
    public void initView() {
        enableSwipeFlag = true;
        cleanDialog = CleanDialog.builder(this);

        txvTitleContent.setText(R.string.setting);
        // Looks up the label for the saved price-type value, falling back to defaultPriceType when
        // none is saved.
        tvPriceType.setText(HttpAddress.priceShowType.get(ShareprefUtils.getInt(this, HttpAddress.PriceShow, HttpAddress.defaultPriceType)));
        initLoginData();

        isAutoDownloadFlag = ShareprefUtils.getBoolean(this, HttpAddress.AUTO_DOWNLOAD, true);
        setAutoDownload();
    }

    @Override
    public void initData() {
        // If reading the cache size throws, the error is only logged and the label keeps its
        // layout text.
        try {
            tvClearNum.setText(GlideCacheUtil.getInstance().getCacheSize());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    protected int provideContentViewId() {
        // Registers for RxBus events whenever the layout id is requested. onDestroy unregisters.
        RxBus.getDefault().register(this);
        return R.layout.activity_mine_setting;
    }

    /**
     * Receives the delayed cache-clear completion. Only message code 1 does anything.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // If the dialog is missing, neither the toast nor the label update happens.
                    if (cleanDialog != null) {
                        cleanDialog.dismiss();
                        ToastUtil.shortToast(R.string.personal_clean_cache_txt);
                        try {
                            // Shows a fixed zero value instead of measuring the cache again.
                            tvClearNum.setText("0.00M");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @OnClick({R.id.ll_clear_layout, R.id.img_on, R.id.ll_back_layout, R.id.tv_logout, R.id.ll_price_show_layout, R.id.ll_auto_download_layout, R.id.ll_language_setting})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.ll_auto_download_layout:
            // Both the row and the icon toggle the same flag, which is saved before the icon is
            // redrawn.
            case R.id.img_on:
                isAutoDownloadFlag = !isAutoDownloadFlag;
                ShareprefUtils.saveBoolea(this, HttpAddress.AUTO_DOWNLOAD, isAutoDownloadFlag);
                setAutoDownload();
                break;
            case R.id.ll_language_setting:
                openActivity(LanguageSettingActivity.class);
                break;
            case R.id.ll_price_show_layout:
                openActivity(MinePriceShowActivity.class);
                break;
            case R.id.ll_clear_layout:
                cleanDialog.setContent(getString(R.string.clearing)).showDialog();
                GlideCacheUtil.getInstance().clearCacheDiskSelf();  //清除缓存
                GlideCacheUtil.getInstance().clearCacheMemory();
                // The dialog stays up for a fixed 3000 ms however long the clearing takes.
                handler.sendMessageDelayed(handler.obtainMessage(1), 3000);
                break;
            case R.id.tv_logout:
                // The login state is cleared first, so the initLoginData call below hides the
                // logout button.
                GlobalVariable.Loginout(this);
                LoginBusBean bean = new LoginBusBean();
                bean.setLogin(false);
                bean.setUserInfo(null);
                RxBus.getDefault().post(bean);
                initLoginData();
                resetLocalData();
                openActivity(LoginV2Activity.class);
                finish();
                break;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onDestroy() {
        // Removes the pending cache-clear message so it cannot touch the dialog or label after the
        // screen is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    private void initLoginData() {
        if (GlobalVariable.isLogined()) {
            tvLogout.setVisibility(View.VISIBLE);
        } else {
            tvLogout.setVisibility(View.GONE);
        }
    }

    /**
     * Receives every posted object on the main thread. For a MinePriceShowBean it re-reads the
     * saved setting rather than using the bean's contents.
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object object) {
        if (object == null) {
            return;
        }
        if (object instanceof MinePriceShowBean) {
            tvPriceType.setText(HttpAddress.priceShowType.get(ShareprefUtils.getInt(this, HttpAddress.PriceShow, HttpAddress.defaultPriceType)));
        }
    }

    private void setAutoDownload() {
        if (isAutoDownloadFlag) {
            imgOn.setImageDrawable(getResources().getDrawable(R.mipmap.ic_on));
        } else {
            imgOn.setImageDrawable(getResources().getDrawable(R.mipmap.ic_off));
        }
    }

    private void resetLocalData() {
        // Writes a fixed country-code string under the login country key through the application
        // context, then sets the stored identity-auth status to 0.
        ShareprefUtils.saveString(MyApplication.getInstance(), "KEY_LOGIN_COUNTRY_CODE", "65");
        IdAuthUtils.saveAuthStatus(0);
    }
}
