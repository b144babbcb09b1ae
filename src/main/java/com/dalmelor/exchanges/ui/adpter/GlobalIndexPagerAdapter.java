/*
 * Pages through groups of index entries, one group per page, inflating a GlobalIndexPager for each
 * page. That pager receives its group together with the adapter's current priceType. A null list
 * passed to the constructor leaves an empty list in place, so the pager shows zero pages.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.ExponentListBean;
import com.dalmelor.exchanges.ui.view.GlobalIndexPager;

import java.util.ArrayList;
import java.util.List;

public class GlobalIndexPagerAdapter extends PagerAdapter {
    private Context mContext;
    /**
     * The outer list holds one entry per page, and each inner list is that page's content;
     * getCount returns the outer size.
     */
    private List<List<ExponentListBean>> mPagerList = new ArrayList<>();
    private int priceType = 0;

    public GlobalIndexPagerAdapter(Context context, List<List<ExponentListBean>> pagerList){
        mContext = context;
        if (pagerList != null) {
            mPagerList = pagerList;
        }
    }

    @Override
    public int getCount() {
        return mPagerList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object passed in is the root View that instantiateItem returned, which is why it can
        // be cast and removed directly.
        container.removeView((View)object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_global_index,container,false);
        GlobalIndexPager pager = view.findViewById(R.id.global_index_pager);
        pager.setData(mPagerList.get(position));
        // priceType is copied into the page when it is created, so pages already built keep the
        // value they were given.
        pager.setPriceType(priceType);
        container.addView(view);
        //返回当前View对象
        return view;
    }

    /**
     * Only stores the value; it reaches pages instantiated after this call.
     */
    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }
}
