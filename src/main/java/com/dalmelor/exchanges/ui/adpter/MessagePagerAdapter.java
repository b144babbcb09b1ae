/*
 * Supplies fragments and tab titles to a ViewPager. The fragments come from the list given to the
 * constructor, and each title is read from the message_pager_title_list string array at the same
 * index. getPageTitle indexes the array directly, so the array must have at least as many entries
 * as there are fragments.
 */
package com.dalmelor.exchanges.ui.adpter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalmelor.exchanges.MyApplication;
import com.dalmelor.exchanges.R;

import java.util.List;

public class MessagePagerAdapter extends FragmentPagerAdapter {

    /**
     * This field initializer runs before the constructor body and reads the array from the
     * application resources, so MyApplication must already have its instance.
     */
    String[] tabTitles = MyApplication.getInstance().getResources().getStringArray(R.array.message_pager_title_list);
    private List<Fragment> fragmentList;

    public MessagePagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // A null list gives getCount 0, so the pager has no position at which to request an item.
        return fragmentList == null ? null : fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

}
