package com.dalmelor.exchanges.ui.community.message_center;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.CommunityMsgCountBean;
import com.dalmelor.exchanges.common.utils.DensityUtil;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.presenter.MessageCenterPresenter;
import com.dalmelor.exchanges.view.MessageCenterView;

/**
 * 描述：消息中心
 */

public class MessageCenterActivity extends BaseActivity<MessageCenterPresenter> implements MessageCenterView {
    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.tv_system)
    TextView tvSystem;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_praise)
    TextView tvPraise;
    @BindView(R.id.tv_at)
    TextView tvAt;

    @Override
    public void initView() {
        txvTitleContent.setText(R.string.msg_center);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.act_message_center;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getCommunityMsgCount();
    }

    @Override
    protected MessageCenterPresenter createPresenter() {
        return new MessageCenterPresenter(this);
    }

    @OnClick({R.id.ll_back_layout, R.id.ll_system, R.id.ll_comment, R.id.ll_praise, R.id.ll_at})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_at:
                openActivity(AtMeActivity.class);
                break;
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.ll_comment:
                openActivity(CommentMeActivity.class);
                break;
            case R.id.ll_praise:
                openActivity(PraiseMeActivity.class);
                break;
            case R.id.ll_system:
                openActivity(SystemMsgActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void getCommunityMsgCountSuccess(CommunityMsgCountBean msgCountBean) {
        if (msgCountBean.getCountNotice() > 0) {
            tvSystem.setVisibility(View.VISIBLE);
            tvSystem.setText(msgCountBean.getCountNotice() > 99 ? "99..." : msgCountBean.getCountNotice() + "");
            if (msgCountBean.getCountNotice() < 10) {
                tvSystem.setBackgroundResource(R.drawable.circle_ff6b39);
            } else {
                tvSystem.setBackgroundResource(R.drawable.rect_corner_360_ff6b39);
                tvSystem.setPadding(DensityUtil.dip2px(MessageCenterActivity.this, 5), 0, DensityUtil.dip2px(MessageCenterActivity.this, 5), 0);
            }
        } else {
            tvSystem.setVisibility(View.INVISIBLE);
        }

        if (msgCountBean.getCountComment() > 0) {
            tvComment.setVisibility(View.VISIBLE);
            tvComment.setText(msgCountBean.getCountComment() > 99 ? "99..." : msgCountBean.getCountComment() + "");
            if (msgCountBean.getCountComment() < 10) {
                tvComment.setBackgroundResource(R.drawable.circle_ff6b39);
            } else {
                tvComment.setBackgroundResource(R.drawable.rect_corner_360_ff6b39);
                tvComment.setPadding(DensityUtil.dip2px(MessageCenterActivity.this, 5), 0, DensityUtil.dip2px(MessageCenterActivity.this, 5), 0);
            }
        } else {
            tvComment.setVisibility(View.INVISIBLE);
        }
        if (msgCountBean.getCountSupport() > 0) {
            tvPraise.setVisibility(View.VISIBLE);
            tvPraise.setText(msgCountBean.getCountSupport() > 99 ? "99..." : msgCountBean.getCountSupport() + "");
            if (msgCountBean.getCountSupport() < 10) {
                tvPraise.setBackgroundResource(R.drawable.circle_ff6b39);
            } else {
                tvPraise.setBackgroundResource(R.drawable.rect_corner_360_ff6b39);
                tvPraise.setPadding(DensityUtil.dip2px(MessageCenterActivity.this, 5), 0, DensityUtil.dip2px(MessageCenterActivity.this, 5), 0);
            }
        } else {
            tvPraise.setVisibility(View.INVISIBLE);
        }
        if (msgCountBean.getCountCall() > 0) {
            tvAt.setVisibility(View.VISIBLE);
            tvAt.setText(msgCountBean.getCountCall() > 99 ? "99..." : msgCountBean.getCountCall() + "");
            if (msgCountBean.getCountCall() < 10) {
                tvAt.setBackgroundResource(R.drawable.circle_ff6b39);
            } else {
                tvAt.setBackgroundResource(R.drawable.rect_corner_360_ff6b39);
                tvAt.setPadding(DensityUtil.dip2px(MessageCenterActivity.this, 5), 0, DensityUtil.dip2px(MessageCenterActivity.this, 5), 0);
            }
        } else {
            tvAt.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void getCommunityMsgCountFail(String msg) {
        ToastUtil.shortToast(msg);
    }

    @Override
    public void getCommunityMsgCountError() {

    }
}
