/*
 * Hosts one ExchangeChildFragment per exchange name and switches between them from a horizontal
 * tab list. ExchangePresenterV3 fetches the names, and getExchangeListSuccess rebuilds both the
 * tab beans in mExchangeList and the child fragments in fragments at matching indices, so a tab
 * position is also a fragment index. lastIndex tracks the child now shown, which a tab click hides
 * before showing the clicked one.
 */
package com.dalmelor.exchanges.ui.money;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseFragment;
import com.dalmelor.exchanges.bean.ExchangeListBean;
import com.dalmelor.exchanges.presenter.ExchangePresenterV3;
import com.dalmelor.exchanges.ui.adpter.ExchangeListAdapter;
import com.dalmelor.exchanges.view.ExchangeViewV3;

import java.util.ArrayList;

public class FragmentExchange extends BaseFragment<ExchangePresenterV3> implements ExchangeViewV3{

    @BindView(R.id.rv_exchanges)
    RecyclerView rvExchanges;

    private ExchangeListAdapter mExchangeAdapter;

    /**
     * Runs parallel to mExchangeList: the child at index i shows the exchange named by tab i.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<>();//承载的fragment
    private ArrayList<ExchangeListBean> mExchangeList = new ArrayList<>();
    /**
     * The index of the shown child; it is reset to 0 on each reload because the first child is the
     * one left visible.
     */
    private int lastIndex = 0;

    public static FragmentExchange newInstance(String title) {
        FragmentExchange fragment = new FragmentExchange();
        fragment.setTitle(title);
        return fragment;
    }

    @Override
    public void initView(View rootView) {
        mExchangeAdapter = new ExchangeListAdapter(mExchangeList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvExchanges.setLayoutManager(layoutManager);
        rvExchanges.setAdapter(mExchangeAdapter);
    }

    @Override
    public void initData() {
        mPresenter.getExchangeList();
    }

    @Override
    public void initListener() {
        mExchangeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Exactly one tab ends up selected, the clicked one.
            for (int i = 0; mExchangeList != null && i < mExchangeList.size(); i++) {
                if (position == i) {
                    mExchangeList.get(i).setSelected(true);
                } else {
                    mExchangeList.get(i).setSelected(false);
                }
            }
            mExchangeAdapter.notifyDataSetChanged();
            // Hide and show go in one transaction; commitAllowingStateLoss lets it commit even
            // after the host's state has been saved.
            getFragmentManager().beginTransaction().hide(fragments.get(lastIndex))
                    .show(fragments.get(position)).commitAllowingStateLoss();

            lastIndex = position;
        });
    }

    @Override
    protected ExchangePresenterV3 createPresenter() {
        return new ExchangePresenterV3(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_exchange_v3;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void getExchangeListSuccess(ArrayList<String> list) {
        // Removing the old children and adding the new ones share this transaction, so the swap is
        // committed in one step.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        for (BaseFragment oldFragment : fragments) {
            transaction.remove(oldFragment);
        }
        mExchangeList.clear();
        fragments.clear();
        lastIndex = 0;

        for (int i = 0; list != null && i < list.size(); i++) {
            ExchangeListBean exchangeListBean = new ExchangeListBean();
            exchangeListBean.setName(list.get(i));
            exchangeListBean.setSelected(i == 0 ? true : false);
            mExchangeList.add(exchangeListBean);

            ExchangeChildFragment exchangeChildFragment = new ExchangeChildFragment();
            Bundle bundle = new Bundle();
            // The child reads this key in its onCreate as its exchange name.
            bundle.putString("EXCHANGE", list.get(i));
            exchangeChildFragment.setArguments(bundle);
            fragments.add(exchangeChildFragment);
        }

        // All children are added at once; only index 0 is shown and the rest start hidden. An
        // empty list only removes the children of any earlier load.
        for (int i = 0; i < fragments.size(); i++) {
            if (i == 0){
                transaction.add(R.id.fl_container,fragments.get(i)).show(fragments.get(i));
            }else {
                transaction.add(R.id.fl_container,fragments.get(i)).hide(fragments.get(i));
            }
        }
        transaction.commitAllowingStateLoss();

        mExchangeAdapter.notifyDataSetChanged();
    }

    @Override
    public void getExchangeListFail(int errorCode) {

    }

    @Override
    public void onError(boolean retry) {
        // With retry set, the retry state view is shown; otherwise requstOnErr handles the error.
        if (retry) {
            if (mStateView != null) {
                mStateView.showRetry();
            }
        } else {
            requstOnErr();
        }
    }
}
