/*
 * Serves pager fragments from a caller-supplied list and takes tab titles from the
 * transaction_pager_title_list string array, matched to pages by index.
 */
package com.dalmelor.exchanges.ui.adpter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalmelor.exchanges.MyApplication;
import com.dalmelor.exchanges.R;

import java.util.List;

public class TransactionPagerAdapter extends FragmentPagerAdapter {
    /**
     * Loaded once per adapter from application resources; getPageTitle indexes it directly, so it
     * needs at least getCount() entries or a title lookup throws ArrayIndexOutOfBoundsException.
     */
    String[] tabTitles = MyApplication.getInstance().getResources().getStringArray(R.array.transaction_pager_title_list);

    private List<Fragment> fragmentList;

    public TransactionPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList ==null?null:fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives a count of zero, so paging never asks getItem for a position.
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }
}
