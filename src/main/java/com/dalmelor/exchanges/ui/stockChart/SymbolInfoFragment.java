/*
 * Shows a vertical list of entries for one symbol and opens the detail activity for a tapped
 * entry. newInstance puts the symbol string into the arguments, and initView reads it back.
 * initData then asks the presenter for the list, but only when the string is non-empty.
 * getSymbolInfoListSuccess refills mList, the same list the adapter was built on, and refreshes
 * the rows. The fragment registers with RxBus in initView and unregisters in onDestroy; a
 * "SWITCH_THEME" event reapplies the theme background. initData and initListener depend on
 * mSymbolStr and mAdapter, which initView sets.
 */
package com.dalmelor.exchanges.ui.stockChart;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseFragment;
import com.dalmelor.exchanges.bean.SymbolInfoListBean;
import com.dalmelor.exchanges.common.manage.ThemeManager;
import com.dalmelor.exchanges.presenter.SymbolInfoPresenter;
import com.dalmelor.exchanges.ui.adpter.SymbolInfoListAdapter;
import com.dalmelor.exchanges.view.SymbolInfoView;

import java.util.ArrayList;

public class SymbolInfoFragment extends BaseFragment<SymbolInfoPresenter> implements SymbolInfoView {
    /**
     * Built once in initView on top of mList and refreshed in place.
     */
    private SymbolInfoListAdapter mAdapter;
    /**
     * Shared with the adapter and never reassigned, so clear and addAll change what the adapter
     * shows.
     */
    private ArrayList<SymbolInfoListBean> mList = new ArrayList<>();
    /**
     * Bundle key that ties newInstance to the read in initView.
     */
    private static final String SYMBOL_STR = "SYMBOL_STR";
    private String mSymbolStr;
    @BindView(R.id.rv_symbol_info)
    RecyclerView rvSymbolInfo;
    /**
     * The symbol travels in the arguments Bundle, which the framework restores when it re-creates
     * the fragment.
     */
    public static SymbolInfoFragment newInstance(String symbolStr) {
        SymbolInfoFragment fragment = new SymbolInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SYMBOL_STR,symbolStr);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onError() {

    }

    @Override
    protected SymbolInfoPresenter createPresenter() {
        return new SymbolInfoPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_symbol_info;
    }


    @Override
    protected void loadData() {

    }

    @Override
    public void initView(View view) {
        // Without arguments mSymbolStr stays null, and initData then makes no request.
        if (getArguments() != null) {
            mSymbolStr = getArguments().getString(SYMBOL_STR);
        }
        // Registration is undone only in onDestroy, so theme events arrive for the fragment's
        // whole lifetime.
        RxBus.getDefault().register(this);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
        rvSymbolInfo.setLayoutManager(layoutManager);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mAdapter=new SymbolInfoListAdapter(mList);
        rvSymbolInfo.setAdapter(mAdapter);
        initTheme();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        // Skips the request for null or "", which leaves the list empty.
        if (!TextUtils.isEmpty(mSymbolStr)) {
            mPresenter.getSymbolInfoList(mSymbolStr);
        }
    }

    @Override
    public void initListener() {
        // i is the tapped position. The size check keeps a stale position from indexing past the
        // end after the list shrinks.
        mAdapter.setOnItemClickListener((adapter, view, i)->{
            if (mList != null && mList.size() > i){
                Bundle bundle = new Bundle();
                // Passes the tapped entry's id under the key "id", for example entry 2's id when i
                // is 2.
                bundle.putString("id",mList.get(i).getId());
                openActivity(SymbolInfoDetailActivity.class,bundle);
            }
        });
    }

    @Override
    public void getSymbolInfoListSuccess(ArrayList<SymbolInfoListBean> list) {
        // A null result keeps the current rows. An empty list clears them.
        if (list!=null) {
            mList.clear();
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getSymbolInfoListFail(int code) {

    }

    private void initTheme() {
        // Uses the color resource that ThemeManager.getCurrentThemeRes returns for this base
        // color, so the background follows the current theme.
        rvSymbolInfo.setBackgroundColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(),R.color.color_ffffff_041b2d)));
        // Forces every visible row to rebind after the theme change.
        mAdapter.notifyDataSetChanged();
    }

    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object event) {
        if (event == null) {
            return;
        }
        // Matching is on toString, so any event object whose string form is "SWITCH_THEME"
        // triggers the update.
        if ("SWITCH_THEME".equals(event.toString())) {//切换主题
            initTheme();
        }
    }
}
