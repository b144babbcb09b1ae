package com.dalmelor.exchanges.ui.community.message_center;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.AtMeBean;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.presenter.AtMePresenter;
import com.dalmelor.exchanges.ui.adpter.AtMeAdapter;
import com.dalmelor.exchanges.ui.community.TopicDetailActivity;
import com.dalmelor.exchanges.view.AtMeView;

import java.util.ArrayList;

/**
 * 描述：@我的
 */

public class AtMeActivity extends BaseActivity<AtMePresenter> implements AtMeView {
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.rv_at)
    RecyclerView rvAt;
    private AtMeAdapter mAtMeAdapter;

    private int page = 1;
    private int size = 20;

    private ArrayList<AtMeBean> mAtMeList = new ArrayList<>();

    @Override
    public void initView() {
        txvTitleContent.setText(R.string.msg_at);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAt.setLayoutManager(linearLayoutManager);
        mAtMeAdapter = new AtMeAdapter(mAtMeList);
        mAtMeAdapter.setEmptyView(R.layout.common_list_empty);
        rvAt.setAdapter(mAtMeAdapter);

        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void initData() {
        page = 1;
        mPresenter.getAtMeList(page, size);
    }

    private void loadMore() {
        page++;
        mPresenter.getAtMeList(page, size);
    }

    @Override
    public void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(() -> initData());
        mAtMeAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadMore());
        mAtMeAdapter.setOnItemClickListener((adapter, view, i) -> {
            Bundle bundle = new Bundle();
            bundle.putString("TOPIC_ID", mAtMeList.get(i).getTalkId());
            openActivity(TopicDetailActivity.class, bundle);
            mPresenter.setAtRead(mAtMeList.get(i).getCallUuid(), i);
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.act_at_me;
    }

    @Override
    protected AtMePresenter createPresenter() {
        return new AtMePresenter(this);
    }

    @OnClick(R.id.ll_back_layout)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void getAtMeListSuccess(ArrayList<AtMeBean> list) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (list != null && list.size() > 0) {
            if (page == 1) {
                mAtMeList.clear();
            }
            mAtMeList.addAll(list);
            mAtMeAdapter.notifyDataSetChanged();
            if (list.size() < size) {
                mAtMeAdapter.getLoadMoreModule().loadMoreEnd(false);
            } else {
                mAtMeAdapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            if (page == 1) {
                mAtMeAdapter.getLoadMoreModule().loadMoreFail();
            } else {
                mAtMeAdapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    @Override
    public void getAtMeListFail(String msg) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (page > 1) {
            page--;
        }
        mAtMeAdapter.getLoadMoreModule().loadMoreFail();
        ToastUtil.shortToast(msg);
    }

    @Override
    public void getAtMeListError() {
        mSwipeRefreshLayout.setRefreshing(false);
        if (page > 1) {
            page--;
        }
        mAtMeAdapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void setAtReadSuccess(Object data, int pos) {
        mAtMeList.get(pos).setStatus(-1);
        mAtMeAdapter.notifyDataSetChanged();
    }

    @Override
    public void setAtReadFail(String msg) {
        ToastUtil.shortToast(msg);
    }

    @Override
    public void setAtReadError() {

    }
}
