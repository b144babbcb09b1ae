/*
 * Shows the list of complaint reasons for one type, fetched through ComplaintPresenter, and marks
 * the reason the caller passed in. Tapping an entry returns it to the caller with RESULT_OK under
 * "issueStr" and closes the screen. The type and current reason come in as the "type" and "reason"
 * extras. Of the presenter callbacks, only the reason-list success callback does anything here.
 */
package com.dalmelor.exchanges.ui.mine.outExchange;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.presenter.ComplaintPresenter;
import com.dalmelor.exchanges.ui.adpter.SendAdSymbolAdpter;
import com.dalmelor.exchanges.view.ComplaintView;

import java.util.ArrayList;
import java.util.List;

public class ComplaintIssueActivity extends BaseActivity<ComplaintPresenter> implements ComplaintView {

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.xr_view)
    RecyclerView xrView;
    @BindView(R.id.rl_no_empty)
    RelativeLayout rlNoEmpty;
    /**
     * Reason category from the "type" extra, defaulting to 0. It is sent with each list request.
     */
    private int type;
    List<String> mIssueList = new ArrayList<>();
    SendAdSymbolAdpter mAdpter;
    /**
     * The caller's current reason. It is handed to the adapter once a list arrives.
     */
    private String issueStr = "";

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_complaint_issue;
    }

    @Override
    public void initView() {
        enableSwipeFlag = true;
        type = getIntent().getIntExtra("type", 0);

        issueStr = getIntent().getStringExtra("reason");
        txvTitleContent.setText(getResources().getString(R.string.out_exchange_complaint_select_reason));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        xrView.setLayoutManager(manager);
        manager.setOrientation(RecyclerView.VERTICAL);
        // The adapter holds mIssueList itself, so the success callback refills that same list
        // rather than replacing it.
        mAdpter = new SendAdSymbolAdpter(mIssueList);
        xrView.setAdapter(mAdpter);
    }

    @Override
    public void initData() {
        // Called again by the empty-state view, so a tap there retries the request with the same
        // type.
        mPresenter.getComplaintReasonList(type);
    }

    @Override
    public void initListener() {
        rlNoEmpty.setOnClickListener(view -> {
            initData();
        });
        if (mAdpter != null) {
            mAdpter.setOnItemClickListener((adapter, view, position) -> {
                // The bounds check keeps a stale position from reading past the list.
                if (mIssueList != null && mIssueList.size() > position) {
                    Intent intent = new Intent();
                    intent.putExtra("issueStr", mIssueList.get(position));
                    // ComplaintActivity reads "issueStr" only when the result is RESULT_OK and the
                    // request code is 1.
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });
        }
    }

    @Override
    protected ComplaintPresenter createPresenter() {
        return new ComplaintPresenter(this);
    }

    @Override
    public void onError() {

    }

    @Override
    public void getComplaintUploadImgSuccess(String urlStr, String pathStr, int position) {

    }

    @Override
    public void getComplaintUploadImgListFail(int errorCode, int complaint_pic_num) {

    }

    @Override
    public void getComplaintReasonListSuccess(ArrayList<String> mComplaintReasonList) {
        // A null or empty list leaves the current entries shown.
        if (mComplaintReasonList != null && mComplaintReasonList.size() > 0) {
            mIssueList.clear();
            mIssueList.addAll(mComplaintReasonList);
            mAdpter.setCurrentStr(issueStr);
            mAdpter.notifyDataSetChanged();
        }
    }

    @Override
    public void getComplaintReasonListFail(int errorCode) {

    }

    @Override
    public void complaintSubmitSuccess() {

    }

    @Override
    public void complaintSubmitListFail(int errorCode, String errorMsg) {

    }

    @OnClick({R.id.ll_back_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_layout:
                // Closing here sets no result, so the caller keeps its previous reason.
                finish();
                break;
        }
    }
}
