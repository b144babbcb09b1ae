/*
 * Shows a paged list of regular plans filtered by a status string. A tap either opens the account
 * screen for that plan or, when a select id was passed, returns the plan id to the calling
 * activity. Requests go through the presenter, and all callbacks share mPage. refreshList resets
 * it to 1 and loadMore increments it. A success replaces the list on page 1 and appends on later
 * pages, and a failure steps the page back.
 */
package com.dalmelor.exchanges.ui.mine.regular_investment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseFragment;
import com.dalmelor.exchanges.bean.RegularPlanListBean;
import com.dalmelor.exchanges.presenter.RegularInvestmentMinePresenter;
import com.dalmelor.exchanges.ui.adpter.RegularPlanAdapter;
import com.dalmelor.exchanges.view.RegularInvestmentMineView;

import java.util.ArrayList;

public class RegularPlanFragment extends BaseFragment<RegularInvestmentMinePresenter>
    implements RegularInvestmentMineView {
  private static final String ARG_STATUS = "arg_status";
  private static final String ARG_SELECT_ID = "arg_select_id";
  @BindView(R.id.xr_view)
  RecyclerView xrView;
  @BindView(R.id.swipeLayout)
  SwipeRefreshLayout mSwipeRefreshLayout;

  private ArrayList<RegularPlanListBean> mPlanList = new ArrayList<>();
  private RegularPlanAdapter mAdapter;
  private String mStatus, mSelectId;
  private int mPage = 1;
  private int mSize = 20;


  /**
   * Bundle.getString with a default gives "" when a value was stored as null, so newInstance(null,
   * null) leaves both fields empty rather than null.
   */
  public static RegularPlanFragment newInstance(String status, String select_id) {
    RegularPlanFragment fragment = new RegularPlanFragment();
    Bundle args = new Bundle();
    args.putString(ARG_STATUS, status);
    args.putString(ARG_SELECT_ID, select_id);
    fragment.setArguments(args);
    return fragment;
  }


  @Override
  public void initView(View view) {
    // Without arguments both fields stay null; TextUtils.isEmpty treats a null select id like an
    // empty one, so taps open the account screen.
    if (getArguments() != null) {
      mStatus = getArguments().getString(ARG_STATUS, "");
      mSelectId = getArguments().getString(ARG_SELECT_ID, "");
    }

    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
    manager.setOrientation(RecyclerView.VERTICAL);
    xrView.setLayoutManager(manager);
    DividerItemDecoration dividerItemDecoration =
        new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
    dividerItemDecoration.setDrawable(
        getResources().getDrawable(R.drawable.rxview_line_15_15));
    xrView.addItemDecoration(dividerItemDecoration);
    mAdapter = new RegularPlanAdapter(mPlanList);
    mAdapter.setSelectId(mSelectId);
    mAdapter.setEmptyView(R.layout.common_list_empty);
    xrView.setAdapter(mAdapter);
    mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
  }

  @Override

  public void onResume() {
    super.onResume();

    // Each resume fetches page 1 again and replaces the list, including when the screen comes back
    // from the account activity it opened.
    refreshList();
  }

  private void refreshList() {
    // The page must be reset before the request because getRegularPlanListSuccess clears the list
    // only when mPage is 1.
    mPage = 1;
    mSwipeRefreshLayout.setRefreshing(true);
    mPresenter.getRegularPlanList(mStatus, mPage, mSize);
  }

  @Override
  public void initData() {
  }

  @Override
  public void initListener() {
    mSwipeRefreshLayout.setOnRefreshListener(() -> refreshList());
    mAdapter.setOnItemClickListener((adapter, view, position) -> {
      // Checking the size guards against a position that no longer exists after the list was
      // cleared.
      if (mPlanList != null && mPlanList.size() > position) {
        if (TextUtils.isEmpty(mSelectId)) {
          Bundle bundle = new Bundle();
          bundle.putString("REGULAR_PLAN_ID", mPlanList.get(position).getId());
          openActivity(RegularInvestmentAccountActivity.class, bundle);
        } else {
//          选择模式：把选中的计划 id 返回给调用方
          Intent data = new Intent();
          data.putExtra("REGULAR_PLAN_ID", mPlanList.get(position).getId());
          getActivity().setResult(Activity.RESULT_OK, data);
          getActivity().finish();
        }
      }
    });
    mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadMore());
  }

  private void loadMore() {
    // The page is raised before the request. If it fails, the fail callbacks lower it again so the
    // next load-more asks for the same page.
    mPage++;
    mPresenter.getRegularPlanList(mStatus, mPage, mSize);
  }

  @Override
  protected int provideContentViewId() {
    return R.layout.fragment_regular_plan;
  }

  @Override
  protected void loadData() {

  }

  @Override
  protected RegularInvestmentMinePresenter createPresenter() {
    return new RegularInvestmentMinePresenter(this);
  }

  @Override
  public void getRegularPlanListSuccess(ArrayList<RegularPlanListBean> list) {
    mSwipeRefreshLayout.setRefreshing(false);
//    第一次刷新清除数据
    if (mPage == 1) {
      mPlanList.clear();
    }

    // A non-empty page shorter than mSize still calls loadMoreComplete, so paging ends only when a
    // later request returns null or no items. For example, with 20 per page, page 2 with 5 items
    // is appended and page 3 with 0 items ends load-more.
    if (list != null && list.size() > 0) {
      mPlanList.addAll(list);
      mAdapter.getLoadMoreModule().loadMoreComplete();
      mAdapter.notifyDataSetChanged();
    } else {
      mAdapter.notifyDataSetChanged();
//      没有更多数据
      mAdapter.getLoadMoreModule().loadMoreEnd(false);
    }
  }

  @Override
  public void getRegularPlanListFail(int errorCode, String msg) {
    mSwipeRefreshLayout.setRefreshing(false);
    // Example: loadMore moved mPage from 2 to 3 and the request failed, so mPage drops back to 2.
    // A failed refresh leaves it at 1.
    if (mPage > 1) {
      mPage--;
    }
    mAdapter.getLoadMoreModule().loadMoreFail();
  }

  @Override
  public void onError() {
    // A general error is handled exactly like a failed list response.
    mSwipeRefreshLayout.setRefreshing(false);
    if (mPage > 1) {
      mPage--;
    }
    mAdapter.getLoadMoreModule().loadMoreFail();
  }
}
