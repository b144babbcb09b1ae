/*
 * Shows a quotation table for one symbol string passed in the fragment's arguments. Two vertical
 * RecyclerViews share one list: the left one holds row titles and the right one holds the data
 * columns. Two horizontal scroll views are linked so the header and body scroll sideways together.
 * initView reads the symbol and builds the adapters, and initData then asks the presenter, whose
 * success, failure and error callbacks either fill the list or switch to the empty or failure
 * view. A theme-switch event on RxBus recolours the backgrounds and rebinds the rows.
 */
package com.dalmelor.exchanges.ui.stockChart.Symbol;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseFragment;
import com.dalmelor.exchanges.bean.SymbolQuotationBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.manage.ThemeManager;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.common.widgets.MyHorizontalScrollView;
import com.dalmelor.exchanges.presenter.SymbolQuotationPresenter;
import com.dalmelor.exchanges.ui.adpter.SymbolQuotationAdapter;
import com.dalmelor.exchanges.ui.adpter.SymbolQuotationTitleAdapter;
import com.dalmelor.exchanges.view.SymbolQuotationView;

import java.util.ArrayList;

public class SymbolQuotationFragment extends BaseFragment<SymbolQuotationPresenter> implements SymbolQuotationView {

    /**
     * The single list behind both adapters; it is only changed in place with clear and addAll, so
     * both adapters keep seeing the same rows.
     */
    private ArrayList<SymbolQuotationBean> mList=new ArrayList<>();
    private SymbolQuotationAdapter mAdapter;
    private SymbolQuotationTitleAdapter mTitleAdapter;
    @BindView(R.id.rv_left_container)
    RecyclerView rvLeftContainer;
    @BindView(R.id.rv_right_container)
    RecyclerView rvRightContainer;
    @BindView(R.id.mhsv_title)
    MyHorizontalScrollView mhsvTitle;
    @BindView(R.id.mhsv_content)
    MyHorizontalScrollView mhsvContent;
    @BindView(R.id.ll_quotation_title)
    LinearLayout llQuotationTitle;
    @BindView(R.id.ll_quotation_content)
    LinearLayout llQuotationContent;
    @BindView(R.id.ll_quotation_empty)
    NestedScrollView llQuotationEmpty;
    @BindView(R.id.tv_quotation_empty)
    TextView tvQuotationEmpty;
    private static final String SYMBOL_STR = "SYMBOL_STR";

    private String mSymbolStr;
    /**
     * Starts true, so until a success arrives the empty view shows the fetch-failed text and a tap
     * on it retries; only getSymbolQuotationSuccess changes it.
     */
    private boolean isFailError=true;

    /**
     * The symbol goes into the arguments bundle, which Android restores when it recreates the
     * fragment.
     */
    public static SymbolQuotationFragment newInstance(String symbolStr) {
        SymbolQuotationFragment fragment = new SymbolQuotationFragment();
        Bundle args=new Bundle();
        args.putString(SYMBOL_STR,symbolStr);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_symbol_quotation;
    }

    @Override
    public void initView(View view) {
        // With no arguments, mSymbolStr stays null and initData sends no request.
        if(getArguments()!=null){
            mSymbolStr=getArguments().getString(SYMBOL_STR);
        }
        // Registration here is paired with unregister in onDestroy.
        RxBus.getDefault().register(this);
        // Each scroll view is given the other, which ties the title row's horizontal position to
        // the content's.
        mhsvTitle.setScrollView(mhsvContent);
        mhsvContent.setScrollView(mhsvTitle);
        // Each RecyclerView needs its own LayoutManager, because one LayoutManager cannot be
        // attached to two RecyclerViews.
        LinearLayoutManager mManager=new LinearLayoutManager(getContext());
        mManager.setOrientation(RecyclerView.VERTICAL);
        rvLeftContainer.setLayoutManager(mManager);
        mTitleAdapter=new SymbolQuotationTitleAdapter(mList);
        rvLeftContainer.setAdapter(mTitleAdapter);

        LinearLayoutManager mManager1=new LinearLayoutManager(getContext());
        mManager1.setOrientation(RecyclerView.VERTICAL);
        rvRightContainer.setLayoutManager(mManager1);
        mAdapter=new SymbolQuotationAdapter(mList,mSymbolStr);
        // The price display type comes from shared preferences and falls back to
        // HttpAddress.defaultPriceType when none is stored.
        mAdapter.setPriceType(ShareprefUtils.getInt(getContext(), HttpAddress.PriceShow,HttpAddress.defaultPriceType));
        rvRightContainer.setAdapter(mAdapter);
        // Must follow adapter creation, since initTheme calls notifyDataSetChanged on both
        // adapters.
        initTheme();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // A null or empty symbol skips the request, leaving the layout in its initial state.
        if(!TextUtils.isEmpty(mSymbolStr)){
            mPresenter.getSymbolQuotation(mSymbolStr);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected SymbolQuotationPresenter createPresenter() {
        return new SymbolQuotationPresenter(this);
    }

    @Override
    public void getSymbolQuotationSuccess(ArrayList<SymbolQuotationBean> list) {
        // Cleared before goneEmptyView so the empty text reads as no data rather than a fetch
        // failure.
        isFailError=false;
        if(list!=null){
            mList.clear();
            mList.addAll(list);
            mTitleAdapter.notifyDataSetChanged();
            mAdapter.notifyDataSetChanged();
        }
        goneEmptyView(list == null|| list.size() == 0);
    }

    @Override
    public void getSymbolQuotationFail(int errorCode) {
        goneEmptyView(true);
    }

    @OnClick({R.id.tv_quotation_empty})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_quotation_empty:
                if(isFailError){
                    initData();
                }
                break;
        }
    }

    @Override
    public void onError() {
        requstOnErr();
        goneEmptyView(true);
    }

    private void initTheme() {
        // Each colour resource is passed through ThemeManager.getCurrentThemeRes before being
        // resolved, so the backgrounds follow the current theme.
        llQuotationTitle.setBackgroundColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(),R.color.color_f5f5f5_1f3f59)));
        rvLeftContainer.setBackgroundColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(),R.color.color_ffffff_041b2d)));
        rvRightContainer.setBackgroundColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(),R.color.color_ffffff_041b2d)));
        // Forces every visible row to rebind after the theme changes.
        mTitleAdapter.notifyDataSetChanged();
        mAdapter.notifyDataSetChanged();
    }

    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object object) {
        if (object == null) {
            return;
        }
        if ("SWITCH_THEME".equals(object.toString())) {
            initTheme();
        }
    }

    //切换内容与空数据提示
    private void goneEmptyView(boolean mIsGone) {
        // The text depends on isFailError. mIsGone true shows the empty container and hides the
        // content, and false does the reverse.
        tvQuotationEmpty.setText(isFailError?getResources().getString(R.string.toast_get_data_fail_1):getResources().getString(R.string.data_none));
        llQuotationContent.setVisibility(mIsGone ? View.GONE : View.VISIBLE);
        llQuotationEmpty.setVisibility(mIsGone ? View.VISIBLE : View.GONE);
    }
}
