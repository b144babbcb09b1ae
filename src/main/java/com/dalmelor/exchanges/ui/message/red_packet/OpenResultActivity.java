/*
 * Shows the result of helping open a red packet: the amount and unit passed in by the opening
 * screen, the owner's avatar, and the reward records for the order. initView reads the extras,
 * sets up a vertical list backed by mRecordList and fills the header. initData asks the presenter
 * for the order's records when an order number is present. The success callback then refills
 * mRecordList and updates the count text. Both the continue button and the back layout open the
 * red packet main screen and close this one.
 */
package com.dalmelor.exchanges.ui.message.red_packet;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.OpenRewardRecordBean;
import com.dalmelor.exchanges.common.utils.GlideUtils;
import com.dalmelor.exchanges.common.utils.ImageUtils;
import com.dalmelor.exchanges.common.utils.StringUtils;
import com.dalmelor.exchanges.presenter.OpenResultPresenter;
import com.dalmelor.exchanges.ui.adpter.RedPacketGotAdapter;
import com.dalmelor.exchanges.view.OpenResultView;

import java.util.ArrayList;

/**
 * description：打开红包结果页面
 */
public class OpenResultActivity extends BaseActivity<OpenResultPresenter> implements OpenResultView {

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_continue)
    TextView tvContinue;
    @BindView(R.id.tv_get_amount)
    TextView tvGetAmount;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;


    private String mOrderNo;
    private String mNickname;
    private String mAvatarStr;

    private String mHelpAmount;
    private String mUnit;

    private RedPacketGotAdapter mRedPacketGotAdapter;
    private ArrayList<OpenRewardRecordBean> mRecordList = new ArrayList<OpenRewardRecordBean>();

    @Override
    protected int provideContentViewId() {
        return R.layout.act_open_result;
    }

    @Override
    public void initView() {
        // The title reuses the UNIT extra, which the opening screen filled with the symbol
        // returned by the help-open call.
        txvTitleContent.setText(getString(R.string.day_day_open_packet, getIntent().getStringExtra("UNIT")));

        mOrderNo = getIntent().getStringExtra("ORDER_NO");
        mNickname = getIntent().getStringExtra("OWNER_NICKNAME");
        mAvatarStr = getIntent().getStringExtra("OWNER_AVATAR");
        mHelpAmount = getIntent().getStringExtra("HELP_AMOUNT");
        mUnit = getIntent().getStringExtra("UNIT");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvRecord.setLayoutManager(linearLayoutManager);
        // mRecordList is handed to the adapter here, and the success callback later refills it in
        // place before notifying the adapter.
        mRedPacketGotAdapter = new RedPacketGotAdapter(mRecordList);
        // The common empty layout is set here, so the list shows it while there are no records,
        // for example before the request returns.
        mRedPacketGotAdapter.setEmptyView(R.layout.common_list_empty);
        rvRecord.setAdapter(mRedPacketGotAdapter);
        rvRecord.setNestedScrollingEnabled(false);

        tvAmount.setText(mHelpAmount);
        tvUnit.setText(mUnit);

        // The avatar rule is the same as on the opening screen: a URL if present, otherwise a text
        // bitmap from the shortened nickname, otherwise nothing.
        if(TextUtils.isEmpty(mAvatarStr)){
            if(!TextUtils.isEmpty(mNickname)) {
                GlideUtils.getInstance(this).loadCircleBitmap(ImageUtils.textToAvatarBitmap(StringUtils.getShortNickname(mNickname)), ivAvatar);
            }
        }else{
            GlideUtils.getInstance(this).loadCircle(mAvatarStr,ivAvatar);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Without an order number no request is made, so the list stays empty and tvGetAmount
        // keeps its layout text.
        if(!TextUtils.isEmpty(mOrderNo)) {
            mPresenter.getOpenRewardRecordList(mOrderNo);
        }
    }


    @OnClick({R.id.tv_continue,R.id.ll_back_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both ids fall through to the same action, so continue and back behave the same.
            case R.id.tv_continue:
            case R.id.ll_back_layout:
                openActivity(RedPacketMainActivity.class);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected OpenResultPresenter createPresenter() {
        return new OpenResultPresenter(this);
    }

    @Override
    public void getOpenRewardRecordListSuccess(ArrayList<OpenRewardRecordBean> rewardRecordList) {
        // The unit is handed to the adapter before the list is refilled, so the redrawn rows can
        // use it.
        mRedPacketGotAdapter.setUnit(mUnit);
       // The count text is built from the record count. A null list shows "0", and three records
       // give "3" formatted into already_get_amount.
       if(rewardRecordList == null){
           tvGetAmount.setText(String.format(getString(R.string.already_get_amount),"0"));
       }else{
           tvGetAmount.setText(String.format(getString(R.string.already_get_amount),rewardRecordList.size()+""));
       }

        // Clearing first makes a repeated response replace the previous records instead of adding
        // to them.
        mRecordList.clear();
        if (rewardRecordList != null && rewardRecordList.size() > 0) {
            mRecordList.addAll(rewardRecordList);
            mRedPacketGotAdapter.notifyDataSetChanged();

            // When records arrive, the load-more state is marked complete. A null or empty list
            // takes the else branch, which marks the end of loading instead.
            mRedPacketGotAdapter.getLoadMoreModule().loadMoreComplete();
        } else {

            mRedPacketGotAdapter.getLoadMoreModule().loadMoreEnd(false);
        }
    }

    @Override
    public void getOpenRewardRecordListFail(int errorCode, String errorMsg) {

    }

    @Override
    public void getOpenRewardRecordListError() {

    }
}
