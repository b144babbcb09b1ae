/*
 * Offers three language modes (automatic, Chinese, English) and stores the choice as 0, 1 or 2
 * under "LOCALE_LANGUAGE" through ShareprefUtils. On opening, the stored value decides which check
 * icon shows the selected image. Choosing a different option saves it and moves the check at once.
 * One second later it hides the loading view, finishes the page and posts a SwitchLanguageBean
 * with param "kill" on the default RxBus. Choosing the option already in effect does nothing.
 */
package com.dalmelor.exchanges.ui.mine;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.threshold.rxbus2.RxBus;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.rxbus.SwitchLanguageBean;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.presenter.PersonalInfoPresenter;

/**
 * @description: 语言设置页
 */
public class LanguageSettingActivity extends BaseActivity {
    @BindView(R.id.topBar_ll)
    LinearLayout topBarLl;
    @BindView(R.id.image_back)
    ImageView imageBack;

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;

    @BindView(R.id.la_cn_simplified_check)
    ImageView mLaCnSimplifiedCheck;
    @BindView(R.id.la_en_check)
    ImageView mLaEnCheck;
    @BindView(R.id.la_auto_check)
    ImageView mLaAutoCheck;

    //0:auto  1:中文  2:英文
    private int mLanguageFlag = 0;
    /**
     * Created in initView on the thread that runs it, so the delayed close runs on that thread's
     * looper.
     */
    private Handler mHandler;

    @Override
    public void initView() {
        txvTitleContent.setText(R.string.language_set);
        mHandler = new Handler();

        //获取当前的切换语言模式
        int languageMode = ShareprefUtils.getInt(LanguageSettingActivity.this, "LOCALE_LANGUAGE", 0);
        switch (languageMode) {
            case 0:
                mLanguageFlag = 0;
                mLaAutoCheck.setImageResource(R.mipmap.ic_comment_forward_s);
                mLaCnSimplifiedCheck.setImageResource(R.mipmap.ic_comment_forward_n);
                mLaEnCheck.setImageResource(R.mipmap.ic_comment_forward_n);
                break;
            case 1:
                mLanguageFlag = 1;
                mLaAutoCheck.setImageResource(R.mipmap.ic_comment_forward_n);
                mLaCnSimplifiedCheck.setImageResource(R.mipmap.ic_comment_forward_s);
                mLaEnCheck.setImageResource(R.mipmap.ic_comment_forward_n);
                break;
            case 2:
                mLanguageFlag = 2;
                mLaAutoCheck.setImageResource(R.mipmap.ic_comment_forward_n);
                mLaCnSimplifiedCheck.setImageResource(R.mipmap.ic_comment_forward_n);
                mLaEnCheck.setImageResource(R.mipmap.ic_comment_forward_s);
                break;
            // Any other stored value changes no icon and leaves mLanguageFlag at 0, so a tap on
            // automatic is then ignored.
            default:
                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected PersonalInfoPresenter createPresenter() {
        // No presenter is created for this page.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_language_setting;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.ll_back_layout, R.id.la_auto_layout, R.id.la_cn_simplified_layout, R.id.la_en_layout})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.la_auto_layout:
                // A tap on the mode already in effect returns with no loading view, save or event.
                if (mLanguageFlag == 0) {
                    return;
                }
                // The flag, stored value and icons change before the delay, so the choice is
                // already saved when the event is posted.
                showLoadingView();
                mLanguageFlag = 0;
                ShareprefUtils.saveInt(LanguageSettingActivity.this, "LOCALE_LANGUAGE", 0);
                mLaAutoCheck.setImageResource(R.mipmap.ic_comment_forward_s);
                mLaCnSimplifiedCheck.setImageResource(R.mipmap.ic_comment_forward_n);
                mLaEnCheck.setImageResource(R.mipmap.ic_comment_forward_n);
                // After 1000 ms, hides the loading view shown above, finishes this page and then
                // posts the event.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hintLoadingView();
                        finish();
                        SwitchLanguageBean switchLanguageBean = new SwitchLanguageBean();
                        switchLanguageBean.setParam("kill");
                        RxBus.getDefault().post(switchLanguageBean);
                    }
                }, 1000);

                break;
            case R.id.la_cn_simplified_layout:
                // Same flow with value 1. The icons change before the save here, and this order
                // does not alter the result.
                if (mLanguageFlag == 1) {
                    return;
                }
                showLoadingView();
                mLanguageFlag = 1;
                mLaAutoCheck.setImageResource(R.mipmap.ic_comment_forward_n);
                mLaCnSimplifiedCheck.setImageResource(R.mipmap.ic_comment_forward_s);
                mLaEnCheck.setImageResource(R.mipmap.ic_comment_forward_n);
                ShareprefUtils.saveInt(LanguageSettingActivity.this, "LOCALE_LANGUAGE", 1);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hintLoadingView();
                        finish();
                        SwitchLanguageBean switchLanguageBean = new SwitchLanguageBean();
                        switchLanguageBean.setParam("kill");
                        RxBus.getDefault().post(switchLanguageBean);
                    }
                }, 1000);


                break;
            case R.id.la_en_layout:
                // Same flow with value 2.
                if (mLanguageFlag == 2) {
                    return;
                }
                showLoadingView();
                mLanguageFlag = 2;
                mLaAutoCheck.setImageResource(R.mipmap.ic_comment_forward_n);
                mLaCnSimplifiedCheck.setImageResource(R.mipmap.ic_comment_forward_n);
                mLaEnCheck.setImageResource(R.mipmap.ic_comment_forward_s);
                ShareprefUtils.saveInt(LanguageSettingActivity.this, "LOCALE_LANGUAGE", 2);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hintLoadingView();
                        finish();
                        SwitchLanguageBean switchLanguageBean = new SwitchLanguageBean();
                        switchLanguageBean.setParam("kill");
                        RxBus.getDefault().post(switchLanguageBean);
                    }
                }, 1000);

                break;
            default:
                break;
        }
    }
}
