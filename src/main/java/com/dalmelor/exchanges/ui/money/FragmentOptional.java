/*
 * Shows the user's watched trading pairs, a grid of recommended pairs to follow, or a login
 * prompt, chosen from the stored "KEY_OPTIONAL_LIST" preference and the login state. showViews
 * decides which panel is visible and asks OptionalPresenter for either the recommendation list or
 * the collection list. The presenter answers through the OptionalView callbacks, which fill the
 * shared lists in place and switch between content, empty and retry views. RxBus events (a reload
 * string, login, price display type, timer ticks) re-run showViews, restyle the prices or poll the
 * collection again, and polling only happens while the page is visible and the user is logged in.
 * initView registers with RxBus and onDestroy unregisters, and initListener relies on the adapters
 * that initView creates.
 */
package com.dalmelor.exchanges.ui.money;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.MyApplication;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.activity.LoginV2Activity;
import com.dalmelor.exchanges.base.BaseFragment;
import com.dalmelor.exchanges.bean.CollectSymbolBean;
import com.dalmelor.exchanges.bean.DealSellSymbolBean;
import com.dalmelor.exchanges.bean.HotSymbolBean;
import com.dalmelor.exchanges.bean.LoginBusBean;
import com.dalmelor.exchanges.bean.MinePriceShowBean;
import com.dalmelor.exchanges.bean.TimerBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.utils.DensityUtil;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.common.utils.LogUtils;
import com.dalmelor.exchanges.common.utils.NetWorkUtils;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.presenter.OptionalPresenter;
import com.dalmelor.exchanges.ui.adpter.OptionalCollectAdapter;
import com.dalmelor.exchanges.ui.adpter.OptionalRecommendSymbolAdapter;
import com.dalmelor.exchanges.ui.stockChart.PairsDetailActivity;
import com.dalmelor.exchanges.ui.stockChart.SymbolDetailActivity;
import com.dalmelor.exchanges.view.OptionalView;

import java.util.ArrayList;

/**
 * 自选
 */
public class FragmentOptional extends BaseFragment<OptionalPresenter> implements OptionalView {

    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.xr_view)
    RecyclerView xrView;//自选列表
    @BindView(R.id.cv_recommend)
    CardView cvRecommend;
    @BindView(R.id.btn_add_all)
    Button btnAddAll;
    @BindView(R.id.tv_to_add)
    TextView tvToAdd;
    @BindView(R.id.ll_optional_list)
    LinearLayout llOptionalList;
    @BindView(R.id.ll_optional_none)
    LinearLayout llOptionalNone;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Empty/error panel shown after a failed request; tapping it retries through the handler set
     * in initData.
     */
    @BindView(R.id.rl_no_empty)
    RelativeLayout rlNoEmpty;
    /**
     * Login prompt, shown by showViews only when a stored list exists but nobody is logged in.
     */
    @BindView(R.id.rl_optional_lead_login)
    RelativeLayout rlOptionalLeadLogin;
    //每行几个
    private int spanCount = 3;
    //距离
    private int spacing = 10;
    //是否包含边缘
    private boolean includeEdge = false;
    /**
     * The adapter holds mRecommendList itself, so the list is cleared and refilled in place and
     * then notified, never replaced.
     */
    private OptionalRecommendSymbolAdapter mRecommendAdapter;
    private ArrayList<HotSymbolBean> mRecommendList = new ArrayList<>();
    private OptionalCollectAdapter mCollectionAdapter;
    /**
     * Also backs mCollectionAdapter, and is passed whole to the edit screen; its size decides
     * whether errors hide the current rows.
     */
    private ArrayList<CollectSymbolBean> mCollectionList = new ArrayList<>();
    /**
     * True only after a collection request timed out while no rows were shown; setUserVisibleHint
     * then shows retry. Any later success, failure or non-timeout error resets it.
     */
    private boolean mIsTimeOut = false;

    /**
     * The title is stored on the fragment by the base class before it is attached.
     */
    public static FragmentOptional newInstance(String title) {
        FragmentOptional fragmentFavorite = new FragmentOptional();
        fragmentFavorite.setTitle(title);
        return fragmentFavorite;
    }

    @Override
    public void initView(View view) {
        // Must be paired with the unregister in onDestroy, or the bus keeps delivering events to a
        // destroyed fragment.
        RxBus.getDefault().register(this);
        // Picks the initial panel and starts the first presenter request.
        showViews();
        //推荐配对
        rvRecommend.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        // 10 dp is converted to pixels for the gap between cells of the 3-column grid, with
        // includeEdge false for the outer border.
        rvRecommend.addItemDecoration(new GridSpacingItemDecoration(spanCount, DensityUtil.dip2px(getContext(), spacing), includeEdge));
        mRecommendAdapter = new OptionalRecommendSymbolAdapter(mRecommendList);
        mRecommendAdapter.setStatusType(0);
        rvRecommend.setAdapter(mRecommendAdapter);
        //自选配对
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        xrView.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mCollectionAdapter = new OptionalCollectAdapter(mCollectionList);
        xrView.setAdapter(mCollectionAdapter);
        // The initial price display type comes from preferences, falling back to the default;
        // later changes arrive as MinePriceShowBean events.
        mCollectionAdapter.setPriceType(ShareprefUtils.getInt(getContext(), HttpAddress.PriceShow, HttpAddress.defaultPriceType));
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
    }

    @Override
    public void initData() {
        // Retry rule: with a stored list and a login, reload the collection; with no stored list,
        // reload the recommendations; with a stored list but no login, nothing happens.
        rlNoEmpty.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(ShareprefUtils.getString(getContext(), "KEY_OPTIONAL_LIST")) &&
                    GlobalVariable.isLogined()) {
                mPresenter.getCollectSymbolList();
            } else if (TextUtils.isEmpty(ShareprefUtils.getString(getContext(), "KEY_OPTIONAL_LIST"))) {
                mPresenter.getOptionalRecommendList();
            }
        });
    }

    @Override
    public void initListener() {
        // A tap toggles one recommendation's selection, and btn_add_all later follows only the
        // selected ones; the size check skips positions that are stale after a list refresh.
        mRecommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mRecommendList != null && mRecommendList.size() > position) {
                mRecommendList.get(position).setSelect(!mRecommendList.get(position).isSelect());
                mRecommendAdapter.notifyDataSetChanged();
            }
        });
        mCollectionAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mCollectionList != null && mCollectionList.size() > position) {
                toDetailActivity(mCollectionList.get(position));
            }
        });
        // The spinner is stopped at once, but showViews turns it back on when it fetches the
        // collection, and the collection callbacks stop it again.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mSwipeRefreshLayout.setRefreshing(false);
            showViews();
        });
    }

    @Override
    protected OptionalPresenter createPresenter() {
        return new OptionalPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_optional_v2;
    }

    /**
     * Left empty: requests are started from showViews, event handlers and the retry tap instead.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Becoming visible enables timer polling and shows retry if the network is down or the
        // last collection request timed out with nothing shown.
        if (isVisibleToUser) {
            updateDataFlag = true;
            if (mStateView != null) {
                if (NetWorkUtils.isAvailable(MyApplication.getInstance().getApplicationContext()) && !mIsTimeOut) {
                    mStateView.showContent();
                } else {
                    mStateView.showRetry();
                }
            }
        } else {
            updateDataFlag = false;
        }
        // The base class is called only after the flag and state view are updated.
        super.setUserVisibleHint(isVisibleToUser);
    }

    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object o) {
        // Events are checked one by one without else; a "RELOAD_LIST" string and the bean types
        // cannot match together, so at most one branch runs.
        if (o == null) return;
        if (o.equals("RELOAD_LIST")) {
            showViews();
        }
        if (o instanceof LoginBusBean) {
            showViews();
        }
        if (o instanceof MinePriceShowBean) {
            MinePriceShowBean minePriceShowBean = (MinePriceShowBean) o;
            // The adapter only re-renders the existing rows with the new price type; no data is
            // fetched.
            mCollectionAdapter.setPriceType(minePriceShowBean.getType());
            mCollectionAdapter.notifyDataSetChanged();
        }
        if (o instanceof TimerBean) {
            // Timer ticks poll the collection only while the page is visible, a stored list exists
            // and the user is logged in; otherwise the tick is ignored.
            if (updateDataFlag
                    && !TextUtils.isEmpty(ShareprefUtils.getString(getContext(), "KEY_OPTIONAL_LIST"))
                    && GlobalVariable.isLogined()) {
                LogUtils.i("FragmentOptional", "FragmentOptional update per 5s");
                mPresenter.getCollectSymbolList();
            }
        }
    }

    @OnClick({R.id.btn_add_all, R.id.ll_add_optional, R.id.tv_to_add, R.id.ll_edit_optional, R.id.ll_login})
    public void onClick(View view) {
        // Any of the five buttons opens the login screen when logged out, so ll_login needs no
        // case of its own.
        if (!GlobalVariable.isLogined()) {
            openActivity(LoginV2Activity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.btn_add_all:
                //全部关注推荐列表页
                if (TextUtils.isEmpty(getSelectedRecommendSymbolStr())) {
                    ToastUtil.shortToast(R.string.select_focus_content);
                    return;
                }
                mPresenter.followsChange(getSelectedRecommendSymbolStr());
                break;
            case R.id.ll_add_optional:
            case R.id.tv_to_add:
                //添加自选页
                openActivity(OptionalAddActivity.class);
                break;
            case R.id.ll_edit_optional:
                //编辑自选列表
                if (mCollectionList != null && mCollectionList.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("COLLECTION_LIST", mCollectionList);
                    openActivity(OptionalEditActivity.class, bundle);
                }
                break;
        }
    }

    /**
     * 获得所选择准备关注的配对
     */
    private String getSelectedRecommendSymbolStr() {
        // Joins the symbols of the selected recommendations with commas and no trailing separator,
        // e.g. A, B, C with A and C selected gives "A,C"; with none selected the result is "".
        String symbols = "";
        for (HotSymbolBean bean : mRecommendList) {
            if (bean.isSelect()) {
                if (!TextUtils.isEmpty(symbols)) {
                    symbols = symbols + "," + bean.getSymbol();
                } else {
                    symbols = symbols + bean.getSymbol();
                }
            }
        }
        return symbols;
    }

    @Override
    public void getOptionalRecommendListSuccess(ArrayList<HotSymbolBean> list) {
        // A null or empty result leaves the current panel and list unchanged. Every recommendation
        // starts selected, so "add all" follows the whole list unless the user deselects some.
        if (list != null && list.size() > 0) {
            for (HotSymbolBean bean : list) {
                bean.setSelect(true);
            }
            mRecommendList.clear();
            mRecommendList.addAll(list);
            mRecommendAdapter.notifyDataSetChanged();
            rlNoEmpty.setVisibility(View.GONE);
            llOptionalNone.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getOptionalRecommendListFail(int code) {
        // Both failure and error swap the recommendation panel for the empty view, which the user
        // can tap to retry.
        rlNoEmpty.setVisibility(View.VISIBLE);
        llOptionalNone.setVisibility(View.GONE);
    }

    @Override
    public void getOptionalRecommendListError() {
        rlNoEmpty.setVisibility(View.VISIBLE);
        llOptionalNone.setVisibility(View.GONE);
        requstOnErr();
    }

    @Override
    public void onError() {
        requstOnErr();
    }

    /**
     * After following pairs, showViews re-reads the preference and login state to pick a panel and
     * fetch again.
     */
    @Override
    public void followsChangeSuccess(Object data) {
        //关注成功
        showViews();
    }

    @Override
    public void followsChangeFail(int code) {

    }

    @Override
    public void getCollectSymbolListSuccess(ArrayList<CollectSymbolBean> list) {
        // Any answer from the server clears the timeout state.
        mIsTimeOut = false;
        mSwipeRefreshLayout.setRefreshing(false);
        if (list != null && list.size() > 0) {
            mCollectionList.clear();
            mCollectionList.addAll(list);
            mCollectionAdapter.notifyDataSetChanged();
            // Ends the adapter's load-more state so it can fire again.
            mCollectionAdapter.getLoadMoreModule().loadMoreComplete();
            rlNoEmpty.setVisibility(View.GONE);
            llOptionalList.setVisibility(View.VISIBLE);
        } else {
            // An empty collection falls back to showViews, which re-checks the preference and
            // login state to choose the panel.
            showViews();
        }
    }

    @Override
    public void getCollectSymbolListFail(int code) {
        mIsTimeOut = false;
        mSwipeRefreshLayout.setRefreshing(false);
        // Rows already shown stay visible on failure; the empty view appears only when there is
        // nothing to show.
        if (mCollectionList.size() == 0) {
            rlNoEmpty.setVisibility(View.VISIBLE);
            llOptionalList.setVisibility(View.GONE);
        }
    }

    @Override
    public void getCollectSymbolListError(boolean isTimeout) {
        // On a timeout with rows already shown, the rows are kept and no retry state is set. With
        // no rows, the timeout is recorded and the retry view is shown.
        if (isTimeout) {
            mSwipeRefreshLayout.setRefreshing(false);
            if (mCollectionList.size() > 0) {
                return;
            }
            mIsTimeOut = true;
            if (mStateView != null) {
                mStateView.showRetry();
            }
        } else {
            mIsTimeOut = false;
            mSwipeRefreshLayout.setRefreshing(false);
            if (mCollectionList.size() == 0) {
                rlNoEmpty.setVisibility(View.VISIBLE);
                llOptionalList.setVisibility(View.GONE);
                requstOnErr();
            }
        }
    }

    /**
     * 显示对应页面
     */
    private void showViews() {
        // Three states: no stored list shows recommendations; a stored list with a login shows and
        // fetches the collection; a stored list without a login shows the login prompt and makes
        // no request.
        if (TextUtils.isEmpty(ShareprefUtils.getString(getContext(), "KEY_OPTIONAL_LIST"))) {
            llOptionalList.setVisibility(View.GONE);
            llOptionalNone.setVisibility(View.VISIBLE);
            rlOptionalLeadLogin.setVisibility(View.GONE);
            mPresenter.getOptionalRecommendList();
        } else if (GlobalVariable.isLogined()) {
            //已登录
            llOptionalList.setVisibility(View.VISIBLE);
            llOptionalNone.setVisibility(View.GONE);
            rlOptionalLeadLogin.setVisibility(View.GONE);
            mPresenter.getCollectSymbolList();
            // The spinner stays on until one of the collection callbacks turns it off.
            mSwipeRefreshLayout.setRefreshing(true);
        } else {
            llOptionalList.setVisibility(View.GONE);
            llOptionalNone.setVisibility(View.GONE);
            rlOptionalLeadLogin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 跳转详情
     */
    private void toDetailActivity(CollectSymbolBean bean) {
        // With no reference the pair opens by symbol alone; with a reference, exchange, symbol and
        // reference are passed to the pair detail screen.
        if (TextUtils.isEmpty(bean.getReference())) {
            SymbolDetailActivity.startSymbolDetailActivity(getContext(), bean.getSymbol());
        } else {
            DealSellSymbolBean symbolBean = new DealSellSymbolBean();
            symbolBean.setExchange(bean.getExchange());
            symbolBean.setSymbol(bean.getSymbol());
            symbolBean.setReference(bean.getReference());
            PairsDetailActivity.startPairsDetailActivity(getContext(), symbolBean);
        }

    }
}
