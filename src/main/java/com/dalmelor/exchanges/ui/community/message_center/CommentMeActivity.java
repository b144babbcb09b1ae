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
import com.dalmelor.exchanges.bean.CommentMeBean;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.presenter.CommentMePresenter;
import com.dalmelor.exchanges.ui.adpter.CommentMeAdapter;
import com.dalmelor.exchanges.ui.community.TopicDetailActivity;
import com.dalmelor.exchanges.view.CommentMeView;

import java.util.ArrayList;

/**
 * 描述：评论我的
 */

public class CommentMeActivity extends BaseActivity<CommentMePresenter> implements CommentMeView {
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    private CommentMeAdapter mCommentMeAdapter;

    private int page = 1;
    private int size = 20;

    private ArrayList<CommentMeBean> mCommentMeList = new ArrayList<>();

    @Override
    public void initView() {
        txvTitleContent.setText(R.string.msg_comment);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvComment.setLayoutManager(linearLayoutManager);
        mCommentMeAdapter = new CommentMeAdapter(mCommentMeList);
        mCommentMeAdapter.setEmptyView(R.layout.common_list_empty);
        rvComment.setAdapter(mCommentMeAdapter);

        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void initData() {
        page = 1;
        mPresenter.getCommentMeList(page, size);
    }

    private void loadMore() {
        page++;
        mPresenter.getCommentMeList(page, size);
    }

    @Override
    public void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(() -> initData());
        mCommentMeAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadMore());
        //点击话题跳转到话题详情
        mCommentMeAdapter.setOnItemClickListener((adapter, view, i) -> {
            Bundle bundle = new Bundle();
            bundle.putString("TOPIC_ID", mCommentMeList.get(i).getTalkId());
            openActivity(TopicDetailActivity.class, bundle);
            mPresenter.setCommentRead(mCommentMeList.get(i).getCommentUuid(), i);
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.act_comment_me;
    }

    @Override
    protected CommentMePresenter createPresenter() {
        return new CommentMePresenter(this);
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
    public void getCommentMeSuccess(ArrayList<CommentMeBean> list) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (list != null && list.size() > 0) {
            if (page == 1) {
                mCommentMeList.clear();
            }
            mCommentMeList.addAll(list);
            mCommentMeAdapter.notifyDataSetChanged();
            if (list.size() < size) {
                mCommentMeAdapter.getLoadMoreModule().loadMoreEnd(false);
            } else {
                mCommentMeAdapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            if (page == 1) {
                mCommentMeAdapter.getLoadMoreModule().loadMoreFail();
            } else {
                mCommentMeAdapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    @Override
    public void getCommentMeFail(String msg) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (page > 1) {
            page--;
        }
        mCommentMeAdapter.getLoadMoreModule().loadMoreFail();
        ToastUtil.shortToast(msg);
    }

    @Override
    public void getCommentMeError() {
        mSwipeRefreshLayout.setRefreshing(false);
        if (page > 1) {
            page--;
        }
        mCommentMeAdapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void setCommentReadSuccess(Object data, int pos) {
        mCommentMeList.get(pos).setStatus(1);
        mCommentMeAdapter.notifyDataSetChanged();
    }

    @Override
    public void setCommentReadFail(String msg) {
        ToastUtil.shortToast(msg);
    }

    @Override
    public void setCommentReadError() {

    }
}
