/*
 * Shows the face-to-face invite screen: the inviter reward amount, a QR code built from a jump
 * URL, a flipper of reward receivers and a rules panel that clicks show and hide. initData asks
 * the presenter for the invite info and the receiver list, and the presenter answers through the
 * FaceInviteView callbacks. Each successful info callback posts a delayed message that requests
 * the info again a minute later, so the QR code refreshes in a loop. onDestroy removes the pending
 * message.
 */
package com.dalmelor.exchanges.ui.mine.face_invite;

import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.tools.ScreenUtils;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.FaceInviteInfoBean;
import com.dalmelor.exchanges.bean.RandomReceiveBean;
import com.dalmelor.exchanges.common.utils.GlideUtils;
import com.dalmelor.exchanges.common.utils.ImageUtils;
import com.dalmelor.exchanges.common.utils.RegularExpressionUtils;
import com.dalmelor.exchanges.common.utils.StringUtils;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.common.utils.ZXingUtil;
import com.dalmelor.exchanges.presenter.FaceInvitePresenter;
import com.dalmelor.exchanges.view.FaceInviteView;

import java.util.ArrayList;

/**
 * <p>Description  : 面对面邀请。</p>
 */
public class FaceInviteActivity extends BaseActivity<FaceInvitePresenter> implements FaceInviteView {

  @BindView(R.id.txv_title_content)
  TextView txvTitleContent;
  @BindView(R.id.vf_reward)
  ViewFlipper vfReward;
  @BindView(R.id.tv_reward)
  TextView tvReward;
  @BindView(R.id.iv_code)
  ImageView ivCode;
  @BindView(R.id.ll_rules)
  LinearLayout llRules;

  /**
   * Message code for the refresh loop; onDestroy removes messages by this same value.
   */
  private final int REFRESH_CODE = 0x01;
  private final int REFRESH_TIME_GAP = 60000;//一分钟更新一次。

  /**
   * The handler is created while the activity is constructed on the main thread, so the presenter
   * call runs on the UI thread. Each REFRESH_CODE message triggers one info request, and only the
   * success callback schedules the next one.
   */
  private Handler refreshHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case REFRESH_CODE:
          mPresenter.getFaceInviteInfo();
          break;
      }
    }
  };

  @Override
  protected int provideContentViewId() {
    return R.layout.act_face_invite;
  }

  @Override
  public void initView() {
    txvTitleContent.setText(getResources().getString(R.string.title_face_invite));
  }

  @Override
  public void initData() {
    // Starts the refresh chain: the success of this request posts the first delayed refresh.
    mPresenter.getFaceInviteInfo();
    mPresenter.getRandomReceiveList("10");
  }

  @Override
  public void initListener() {

  }

  @Override
  protected FaceInvitePresenter createPresenter() {
    return new FaceInvitePresenter(this);
  }

  /**
   * The image and text variants of rules and friends fall through to shared cases, so tapping
   * either one does the same thing.
   */
  @OnClick({R.id.ll_back_layout, R.id.iv_rules, R.id.iv_friends, R.id.tv_rules, R.id.tv_friends, R.id.tv_know_rules})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_rules: //规则图片
      case R.id.tv_rules: //规则按钮
        llRules.setVisibility(View.VISIBLE);
        break;
      case R.id.iv_friends:
      case R.id.tv_friends:
        openActivity(FaceInviteFriendListActivity.class);
        break;
      case R.id.ll_back_layout:
        finish();
        break;
      case R.id.tv_know_rules: //知道了
        llRules.setVisibility(View.GONE);
        break;
      default:
        break;
    }
  }

  @Override
  protected void onDestroy() {
    // Pending refresh messages are removed before the handler is dropped, so none runs after the
    // activity is destroyed.
    if (refreshHandler != null) {
      refreshHandler.removeMessages(REFRESH_CODE);
      refreshHandler = null;
    }
    super.onDestroy();
  }

  @Override
  public void getFaceInviteInfoSuccess(FaceInviteInfoBean faceInviteInfoBean) {
    if (faceInviteInfoBean != null) {
      // The amount is styled only when the first split element exists and is non-empty; otherwise
      // it is shown as plain text.
      if (RegularExpressionUtils.splitValueUnit(faceInviteInfoBean.getInviterRewardAmount()) != null
          && RegularExpressionUtils.splitValueUnit(faceInviteInfoBean.getInviterRewardAmount()).length > 0
          && !TextUtils.isEmpty(RegularExpressionUtils.splitValueUnit(faceInviteInfoBean.getInviterRewardAmount())[0])) {
        String value = RegularExpressionUtils.splitValueUnit(faceInviteInfoBean.getInviterRewardAmount())[0];
        // Two spans split the text at value.length(). For example, a 9-character amount whose
        // value part is 3 characters gets the bold 30sp style on characters 0 to 2 and the 15sp
        // style on 3 to 8.
        SpannableString spannableString = new SpannableString(faceInviteInfoBean.getInviterRewardAmount());
        spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_bold_30sp_ff3029),
            0, value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_normal_15sp_ff3029),
            value.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvReward.setText(spannableString);
      } else {
        tvReward.setText(faceInviteInfoBean.getInviterRewardAmount());
      }
      // The QR image encodes the jump URL as a square 170dp on each side, converted to pixels for
      // this screen.
      ivCode.setImageBitmap(ZXingUtil.createQRImage(faceInviteInfoBean.getJumpUrl(),
          ScreenUtils.dip2px(this, 170), ScreenUtils.dip2px(this, 170)));
    }
    // This is posted even when the bean is null, so the minute-long loop keeps going. The failure
    // callback posts nothing, so no further refresh is scheduled after a failed request.
    refreshHandler.sendEmptyMessageDelayed(REFRESH_CODE, REFRESH_TIME_GAP);
  }

  @Override
  public void getFaceInviteInfoFail(int code, String msg) {
    ToastUtil.shortToast(msg);
  }

  @Override
  public void getRandomReceiveListSuccess(ArrayList<RandomReceiveBean> list) {
    startFlipping(list);
  }

  @Override
  public void getRandomReceiveListFail(int code) {

  }

  @Override
  public void onError() {
    super.requstOnErr();
  }

  /**
   * 开始轮播
   */
  public void startFlipping(ArrayList<RandomReceiveBean> list) {
    // A null or empty list leaves the flipper with whatever children it already has.
    if (list != null && list.size() != 0) {
      // Clearing first keeps a repeated call from appending a second set of items.
      vfReward.removeAllViews();
      for (RandomReceiveBean mineMarginBean : list) {
        View view = getLayoutInflater().inflate(R.layout.item_vf_face_invite, null);
        ImageView ivAvatar = view.findViewById(R.id.iv_avatar);
        TextView tvNickname = view.findViewById(R.id.tv_nickname);
        TextView tvVFReward = view.findViewById(R.id.tv_vf_reward);
        tvNickname.setText(mineMarginBean.getNickName());
        tvVFReward.setText(mineMarginBean.getAmountStr());
        // Without a head URL, an avatar bitmap is drawn from the shortened nickname instead of
        // loading an image.
        if (TextUtils.isEmpty(mineMarginBean.getHeadUrl())) {  //没有头像
          GlideUtils.getInstance(this).loadCircleBitmap(
              ImageUtils.textToAvatarBitmap(StringUtils.getShortNickname(mineMarginBean.getNickName())),
              ivAvatar);
        } else {
          GlideUtils.getInstance(this).loadCircle(mineMarginBean.getHeadUrl(), ivAvatar);
        }
        vfReward.addView(view);
      }
      vfReward.startFlipping();
    }
  }
}
