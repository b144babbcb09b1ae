/*
 * Binds exchange recommendation rows into a list and keeps every row's horizontal scroll strip
 * aligned with one head strip. convert fills the texts in the currency chosen by setPriceType,
 * draws the selection icon chosen by setSelectIconType and registers the row's MyHScrollView in a
 * shared list. setHeadScrollView must be called for the alignment to work: its listener stores the
 * head's x offset in mHScrollX and scrolls every listed row to it, and rows bound later start at
 * that stored offset. Edit mode, switched by setEditMode, resets the offset to zero and hides four
 * columns.
 */
package com.dalmelor.exchanges.ui.exchangeV2;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.ui.exchangeV2.model.ExchangeRecommendItemBean;
import com.dalmelor.exchanges.ui.exchangeV2.view.MyHScrollView;

import java.util.ArrayList;
import java.util.List;

public class ExchangeRecommendAdapter extends BaseQuickAdapter<ExchangeRecommendItemBean, BaseViewHolder> implements LoadMoreModule {

    private MyHScrollView headScrollView;
    /**
     * Row strips gathered from convert; the head listener scrolls each entry in this list.
     */
    private List<MyHScrollView> mScrollViews = new ArrayList<MyHScrollView>();
    /**
     * In convert, 1 shows the circle icon, 2 shows the rectangle-plus icon, and any other value
     * hides the icon view.
     */
    private int mSelectIconType = 1;
    /**
     * Last x offset reported by the head strip, reused as the starting offset for rows bound
     * afterwards; edit mode resets it to 0.
     */
    private int mHScrollX;
    /**
     * Selects the price columns in convert: 0 CNY, 1 USD, 2 JPY, 3 KRW, 4 SGD; any other value
     * sets none of the three price texts.
     */
    int priceType = 0;
    private boolean isEditMode;

    /**
     * Takes effect only on the next bind, because no refresh is triggered here.
     */
    public void setPriceType(int type){
        priceType = type;
    }

    public void setSelectIconType(int selectIconType) {
        mSelectIconType = selectIconType;
    }

    public int getSelectIconType() {
        return mSelectIconType;
    }

    /**
     * Refreshes all rows so that each rebind applies the offset reset and the column visibility of
     * the new mode.
     */
    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
        notifyDataSetChanged();
    }

    private MyHScrollView.OnScrollChangedListener mScrollChangeListener = new MyHScrollView.OnScrollChangedListener() {
        @Override
        public void onScrollChanged(View view, int x, int y, int oldX, int oldY) {
            // Example: the head scrolled to x=120 stores 120, then each listed row gets
            // setInitScrollX(120) and scrollTo(120, 0).
            mHScrollX = x;
            for (MyHScrollView scrollView : mScrollViews) {
                scrollView.setInitScrollX(x);
                scrollView.scrollTo(x, 0);
            }
        }
    };

    public ExchangeRecommendAdapter(List<ExchangeRecommendItemBean> data) {
        super(R.layout.item_exchange_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeRecommendItemBean item) {
        helper.setText(R.id.txv_name, item.getSymbol())
                .setText(R.id.txv_price_percent, item.getPriceDifferenceRate())
                .setText(R.id.txv_reference, "/" + item.getReference())
                .setText(R.id.tv_exchange_house, item.getExchange())
                .setText(R.id.tv_base_exchange_house, item.getStandardExchange());
        switch (priceType){
            case 0:
                helper.setText(R.id.txv_money_value, item.getCnyPriceDifference());
                helper.setText(R.id.tv_base_exchange_price, item.getStandardCnyPrice());
                helper.setText(R.id.tv_last_price, item.getLastCnyPrice());
                break;
            case 1:
                helper.setText(R.id.txv_money_value, item.getUsdPriceDifference());
                helper.setText(R.id.tv_base_exchange_price, item.getStandardUsdPrice());
                helper.setText(R.id.tv_last_price, item.getLastUsdPrice());
                break;
            case 2:
                helper.setText(R.id.txv_money_value, item.getJpyPriceDifference());
                helper.setText(R.id.tv_base_exchange_price, item.getStandardJpyPrice());
                helper.setText(R.id.tv_last_price, item.getLastJpyPrice());
                break;
            case 3:
                helper.setText(R.id.txv_money_value, item.getKrwPriceDifference());
                helper.setText(R.id.tv_base_exchange_price, item.getStandardKrwPrice());
                helper.setText(R.id.tv_last_price, item.getLastKrwPrice());
                break;
            case 4:
                helper.setText(R.id.txv_money_value, item.getSgdPriceDifference());
                helper.setText(R.id.tv_base_exchange_price, item.getStandardSgdPrice());
                helper.setText(R.id.tv_last_price, item.getLastSgdPrice());
                break;
        }

        switch (mSelectIconType) {
            case 1:
                helper.setImageResource(R.id.exchange_add, item.isSelect() ? R.mipmap.choice_circle_select_true : R.mipmap.choice_circle_select_false);
                helper.getView(R.id.exchange_add).setVisibility(View.VISIBLE);
                break;
            case 2:
                helper.setImageResource(R.id.exchange_add, item.isSelect() ? R.mipmap.choice_rect_plus_select_true : R.mipmap.choice_rect_plus_select_false);
                helper.getView(R.id.exchange_add).setVisibility(View.VISIBLE);
                break;
            default:
                helper.getView(R.id.exchange_add).setVisibility(View.GONE);
                break;

        }
        // Setting the initial offset before registering makes a freshly bound or recycled row open
        // at the head's current position rather than at 0.
        MyHScrollView scrollView = helper.getView(R.id.hsv_exchange);
        scrollView.setInitScrollX(mHScrollX);
        addHorizontalScrollView(scrollView);
        // In edit mode the shared offset is zeroed as well, so rows bound after this one also
        // start at 0.
        if (isEditMode) {
            mHScrollX = 0;
            scrollView.setInitScrollX(mHScrollX);
            scrollView.scrollTo(0, 0);
        }

        // These four columns are set on every bind, hidden while editing and shown otherwise, so a
        // recycled row never keeps the state of its previous mode.
        helper.setVisible(R.id.rl_price_percent, !isEditMode);
        helper.setVisible(R.id.rl_last_price, !isEditMode);
        helper.setVisible(R.id.rl_base_exchange_house, !isEditMode);
        helper.setVisible(R.id.rl_base_exchange_price, !isEditMode);
    }

    /**
     * Skips strips that already carry a scroll listener, such as the head after setHeadScrollView,
     * and strips already listed; a recycled row passes the same view again, so the contains check
     * keeps one entry per view.
     */
    public void addHorizontalScrollView(MyHScrollView scrollView) {
        if (scrollView.getScrollChangeListener() == null && !mScrollViews.contains(scrollView)) {
            mScrollViews.add(scrollView);
        }
    }

    /**
     * Attaching the shared listener here is what drives row alignment; rows registered before this
     * call are still moved once the head scrolls.
     */
    public void setHeadScrollView(MyHScrollView headScrollView) {
        this.headScrollView = headScrollView;
        this.headScrollView.setScrollChangeListener(mScrollChangeListener);
    }
}
