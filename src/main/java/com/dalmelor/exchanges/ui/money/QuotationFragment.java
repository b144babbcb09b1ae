/*
 * Hosts the quotation screen's four pages (market, market value, optional, exchange) in a tabbed
 * pager whose order the user can change. The order is kept in shared preferences as tokens "1" to
 * "4" joined by "&&". initData builds the page order from that saved string or from a default,
 * binds the pager and tabs, and asks the presenter for the optional list, which the success
 * callback stores as JSON for the search screen. The sort icon sends the current order to
 * QuotationDragSortActivity, and onActivityResult rebuilds the page list from the returned order
 * and saves it.
 */
package com.dalmelor.exchanges.ui.money;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseFragment;
import com.dalmelor.exchanges.bean.OptionalListBean;
import com.dalmelor.exchanges.bean.QuotationDragBean;
import com.dalmelor.exchanges.common.utils.GsonUtils;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.common.widgets.NoTouchScrollViewpager;
import com.dalmelor.exchanges.presenter.QuotationPresenter;
import com.dalmelor.exchanges.ui.adpter.QuotationPagerAdapter;
import com.dalmelor.exchanges.view.QuotationView;

import java.util.ArrayList;
import java.util.List;

/**
 * 行情
 */
public class QuotationFragment extends BaseFragment<QuotationPresenter> implements QuotationView {

    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_sort)
    ImageView ivSort;
    @BindView(R.id.tab_title)
    SlidingTabLayout tabTitle;
    @BindView(R.id.vp_content)
    NoTouchScrollViewpager vpContent;
    /**
     * Current page order; the adapter and tabs are built from it, and it is refilled in place when
     * the user reorders.
     */
    private List<BaseFragment> mFragments = new ArrayList<>();
    /**
     * The four pages are created once in initData; a reorder only changes their position in
     * mFragments.
     */
    private BaseFragment marketFragment;
    private BaseFragment marketValueFragment;
    private BaseFragment optionalFragment;
    private BaseFragment exchangeFragment;
    private QuotationPagerAdapter myAdapter;
    /**
     * Request code for the drag-sort screen; onActivityResult acts only when it comes back with
     * QUOTATION_DRAG_SORT_RES.
     */
    public static final int QUOTATION_DRAG_SORT_REQ=1;
    public static final int QUOTATION_DRAG_SORT_RES=2;
    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_quotation;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {
        // Cleared first so that a repeat call does not append a second set of pages.
        mFragments.clear();
        marketFragment = FragmentMarket.newInstance(getString(R.string.market));
        marketValueFragment = FragmentMarketValue.newInstance(getString(R.string.marke_value));
        optionalFragment = FragmentOptional.newInstance(getString(R.string.optional));
        exchangeFragment = FragmentExchange.newInstance(getString(R.string.exchange_house));
        // A saved order such as "3&&1&&2&&4&&" passes this check; an absent or empty value, or one
        // without "&&", falls back to the default order.
        if(!TextUtils.isEmpty(ShareprefUtils.getString(getContext(),"KEY_QUOTATION_SORT"))&&ShareprefUtils.getString(getContext(),"KEY_QUOTATION_SORT").contains("&&")){
            // split drops the trailing empty token, so "3&&1&&2&&4&&" gives ["3","1","2","4"], and
            // the pages are added as optional, market, market value, exchange. Tokens other than
            // "1" to "4" are skipped.
            String[] sortTokens=ShareprefUtils.getString(getContext(),"KEY_QUOTATION_SORT").split("&&");
            for(int i=0;i<sortTokens.length;i++){
                if(sortTokens[i].equals("1")){
                    mFragments.add(marketFragment);
                }else if(sortTokens[i].equals("2")){
                    mFragments.add(marketValueFragment);
                }else if(sortTokens[i].equals("3")){
                    mFragments.add(optionalFragment);
                }else if(sortTokens[i].equals("4")){
                    mFragments.add(exchangeFragment);
                }
            }
        }else{
            mFragments.add(marketFragment);
            mFragments.add(marketValueFragment);
            mFragments.add(optionalFragment);
            mFragments.add(exchangeFragment);
        }
        myAdapter = new QuotationPagerAdapter(getFragmentManager(), mFragments);
        myAdapter.notifyDataSetChanged();
        vpContent.setAdapter(myAdapter);
        // A limit of 4 keeps all other pages of the four alive while switching tabs.
        vpContent.setOffscreenPageLimit(4);
        // The tabs take their titles and count from the pager, so the adapter is set first.
        tabTitle.setViewPager(vpContent);

        // The result arrives in getQuotationOptionalListSuccess or getQuotationOptionalListFail.
        mPresenter.getQuotationOptionalList();
    }

    @Override
    public void initListener() {

    }

    @Override
    protected QuotationPresenter createPresenter() {
        return new QuotationPresenter(this);
    }

    @Override
    protected void loadData() {

    }


    @OnClick({R.id.iv_search, R.id.iv_sort})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.iv_search:
                openActivity(QuotationSearchActivity.class);
                break;
            case R.id.iv_sort:
                bundle=new Bundle();
                // Sends the pages in their current order, each as a title plus an index, built by
                // getContentTitles.
                bundle.putSerializable("DRAG_SORT_TITLES",getContentTitles());
                openActivity(QuotationDragSortActivity.class,QUOTATION_DRAG_SORT_REQ,bundle);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode==QUOTATION_DRAG_SORT_REQ&&resultCode==QUOTATION_DRAG_SORT_RES){
            ArrayList<QuotationDragBean> backData= (ArrayList<QuotationDragBean>) data.getSerializableExtra("DRAG_SORT_TITLES_BACK");
            // The same list object given to the adapter in initData is refilled rather than
            // replaced, and then the adapter and tabs are notified.
            mFragments.clear();

            // Built as, for example, "2&&1&&4&&3&&", the same format initData parses. An empty
            // result list saves "", which restores the default order next time.
            String sortStr="";
            for(int i=0;i<backData.size();i++){
                // Indexes 1 to 4 must match the tokens read in initData and the indexes set in
                // getContentTitles. The same four page instances are reused, so page state survives
                // a reorder.
                switch (backData.get(i).getIndex()){
                    case 1:
                        mFragments.add(marketFragment);
                        sortStr=sortStr+"1&&";
                        break;
                    case 2:
                        mFragments.add(marketValueFragment);
                        sortStr=sortStr+"2&&";
                        break;
                    case 3:
                        mFragments.add(optionalFragment);
                        sortStr=sortStr+"3&&";
                        break;
                    case 4:
                        mFragments.add(exchangeFragment);
                        sortStr=sortStr+"4&&";
                        break;
                }
            }
            ShareprefUtils.saveString(getContext(),"KEY_QUOTATION_SORT",sortStr);
            // The pager and then the tabs are refreshed to show the new order.
            myAdapter.notifyDataSetChanged();
            tabTitle.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Describes each page by its title and a fixed index from 1 to 4, chosen by page class, in
     * mFragments order. These indexes are the values onActivityResult switches on.
     */
    private ArrayList<QuotationDragBean> getContentTitles(){
        ArrayList<QuotationDragBean> titles=new ArrayList<>();
        for(BaseFragment fg:mFragments){
            QuotationDragBean qdb=new QuotationDragBean();
            qdb.setTitle(fg.getTitle());
            if(fg instanceof FragmentMarket)
                qdb.setIndex(1);
            if(fg instanceof FragmentMarketValue)
                qdb.setIndex(2);
            if(fg instanceof FragmentOptional)
                qdb.setIndex(3);
            if(fg instanceof FragmentExchange)
                qdb.setIndex(4);
            titles.add(qdb);
        }
        return titles;
    }


    @Override
    public void getQuotationOptionalListSuccess(ArrayList<OptionalListBean> optionalList) {
        // Stored as JSON under KEY_OPTIONAL_INDEX_LIST, where QuotationSearchActivity.initData
        // reads it before falling back to its own fetch.
        ShareprefUtils.saveString(getContext(), "KEY_OPTIONAL_INDEX_LIST", GsonUtils.createJsonStr(optionalList));
    }

    @Override
    public void getQuotationOptionalListFail() {

    }

}
