/*
 * Pages through a caller-supplied list of prebuilt views. A view is added to the container when
 * its page is instantiated and removed when the page is destroyed. Nothing is inflated here.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class GuideAdapter extends PagerAdapter {
    private List<View> mviewList;


    public GuideAdapter(List<View> mviewList) {
        this.mviewList = mviewList;
    }


    @Override
    public int getCount() {
        return mviewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = null;
        // For a position outside the list, nothing is added and null is returned as the page
        // object.
        if (position < mviewList.size()) {
            view = mviewList.get(position);
            container.addView(view);
        }
        //返回当前View对象
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (position < mviewList.size()) {
            // Removes the view looked up by position in the list, which is the same view
            // instantiateItem added for that position.
            container.removeView(mviewList.get(position));
        }
    }


}
