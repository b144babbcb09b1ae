/*
 * Pages a list of prebuilt views in a ViewPager, using each view itself as the page key. Views are
 * added to the container on instantiate and removed on destroy. Returning POSITION_NONE makes
 * notifyDataSetChanged drop and rebuild every page instead of keeping the old ones.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class SharePagerAdapter extends PagerAdapter {

    Context mContext;
    List<View> mViewList;

    public SharePagerAdapter(Context context, List<View> list) {
        mContext = context;
        mViewList = list;
    }

    @Override
    public int getCount() {
        // A null or empty list yields zero pages instead of failing.
        return mViewList != null && mViewList.size() > 0 ? mViewList.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mViewList.get(position));
        return mViewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the view as its key.
        return view == object;
    }

}
