/*
 * Screen that lets the user help open another user's red packet order. Intent extras supply the
 * order number, owner nickname, owner avatar and the symbol shown in the title. initView stores
 * them and initData draws the owner's avatar. Tapping the open button asks the presenter to help
 * open the order. On success, the order details and the returned amount and symbol go on to
 * OpenResultActivity. On failure, the message is toasted and the red packet main screen opens. In
 * both cases this screen is closed.
 */
package com.dalmelor.exchanges.ui.message.red_packet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.HelpOpenBean;
import com.dalmelor.exchanges.common.utils.GlideUtils;
import com.dalmelor.exchanges.common.utils.ImageUtils;
import com.dalmelor.exchanges.common.utils.StringUtils;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.common.widgets.PWRedPacketRules;
import com.dalmelor.exchanges.presenter.OpenRedPacketPresenter;
import com.dalmelor.exchanges.view.OpenRedPacketView;

/**
 * description：开启红包页面
 */
public class OpenRedPacketActivity extends BaseActivity<OpenRedPacketPresenter> implements OpenRedPacketView {

    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.ll_back_layout)
    LinearLayout llBackLayout;
    @BindView(R.id.topBar_ll)
    LinearLayout topBarLl;
    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.rl_title_layout)
    RelativeLayout rlTitleLayout;
    @BindView(R.id.iv_rules)
    ImageView ivRules;
    @BindView(R.id.iv_open_bg)
    ImageView ivOpenBg;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.iv_open)
    ImageView ivOpen;


    private String mOrderNo;
    private String mNickname;
    private String mAvatarStr;
    private PWRedPacketRules mPWRedPacketRules;

    @Override
    protected int provideContentViewId() {
        return R.layout.act_open_red_packet;
    }

    @Override
    public void initView() {
        txvTitleContent.setText(getString(R.string.day_day_open_packet, getIntent().getStringExtra("SYMBOL")));

        // initData and helpOpenSuccess read these fields, so they must be filled before either
        // runs; a missing extra leaves the field null.
        mOrderNo = getIntent().getStringExtra("OWNER_ORDER_NO");
        mNickname = getIntent().getStringExtra("OWNER_NICKNAME");
        mAvatarStr = getIntent().getStringExtra("OWNER_AVATAR");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // A non-empty avatar URL is loaded as a circle. Without one, a text bitmap built from the
        // shortened nickname is used instead. With neither value, ivAvatar keeps whatever the
        // layout gives it.
        if(TextUtils.isEmpty(mAvatarStr)){
            if(!TextUtils.isEmpty(mNickname)) {
                GlideUtils.getInstance(this).loadCircleBitmap(ImageUtils.textToAvatarBitmap(StringUtils.getShortNickname(mNickname)), ivAvatar);
            }
        }else{
            GlideUtils.getInstance(this).loadCircle(mAvatarStr,ivAvatar);
        }
    }


    @OnClick({R.id.iv_open, R.id.iv_rules, R.id.ll_back_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_open: // 开启红包
                // The order number read from OWNER_ORDER_NO is passed on unchecked, even when it
                // is null.
                mPresenter.helpOpen(mOrderNo);
                break;
            case R.id.iv_rules: // 红包规则
                // The rules popup is built once and reused; the isShowing check stops a second tap
                // from showing it again while it is open. It is anchored below the avatar.
                if (mPWRedPacketRules == null) {
                    mPWRedPacketRules = new PWRedPacketRules(this);
                }
                if (!mPWRedPacketRules.isShowing()) {
                    mPWRedPacketRules.showAsDropDown(ivAvatar);
                }
                break;
            case R.id.ll_back_layout:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected OpenRedPacketPresenter createPresenter() {
        return new OpenRedPacketPresenter(this);
    }


    @Override
    public void helpOpenSuccess(HelpOpenBean helpOpenBean) {
        // These keys match what OpenResultActivity.initView reads. The order number moves from the
        // OWNER_ORDER_NO extra to ORDER_NO, and the returned symbol is sent as UNIT, which the
        // result screen also uses for its title.
        Bundle bundle = new Bundle();
        bundle.putString("ORDER_NO", mOrderNo);
        bundle.putString("OWNER_NICKNAME", mNickname);
        bundle.putString("OWNER_AVATAR", mAvatarStr);
        bundle.putString("HELP_AMOUNT", helpOpenBean.getAmount());
        bundle.putString("UNIT", helpOpenBean.getSymbol());
        openActivity(OpenResultActivity.class, bundle);
        // Closing here means Back from the result screen does not return to an order that has
        // already been opened.
        finish();

    }

    @Override
    public void helpOpenError() {
    }

    @Override
    public void helpOpenFail(int errorCode, String errorMsg) {
        ToastUtil.shortToast(errorMsg);
        // A failed open sends the user to the main red packet screen and drops this one, rather
        // than letting them retry here.
        openActivity(RedPacketMainActivity.class);
        finish();
    }
}
