/*
 * Pages a fixed list of pre-built views, adding each to the container when it is instantiated and
 * removing it when it is destroyed.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 首页顶部指数ViewPager适配器
 *
 */

public class MainIndexPagerAdapter extends PagerAdapter {
    Context mContext;
    List<View> mViewList;

    public MainIndexPagerAdapter(Context context, List<View> list) {
        mContext = context;
        mViewList = list;
    }

    @Override
    public int getCount() {
        // A null or empty list yields zero pages.
        if (mViewList != null && mViewList.size() > 0) {
            return mViewList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view itself is returned as the page key, which is why isViewFromObject compares by
        // identity.
        container.addView(mViewList.get(position));
        return mViewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes notifyDataSetChanged rebuild every page instead of keeping
        // the existing ones.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Matches because instantiateItem returns the same View object it added.
        return view == o;
    }
}
