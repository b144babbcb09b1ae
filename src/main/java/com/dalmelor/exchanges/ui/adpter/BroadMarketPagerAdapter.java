/*
 * Backs a ViewPager with a fixed list of fragments. Tab titles are read once from the
 * broad_market_title_list string array.
 */
package com.dalmelor.exchanges.ui.adpter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalmelor.exchanges.MyApplication;
import com.dalmelor.exchanges.R;

import java.util.List;

public class BroadMarketPagerAdapter extends FragmentPagerAdapter {

     private List<Fragment> fragmentList;
     /**
      * Titles are loaded when the adapter is constructed and are matched to fragments by index.
      * The array needs at least as many entries as fragmentList has, or getPageTitle goes out of
      * bounds.
      */
     String [] tabTitles = MyApplication.getInstance().getResources().getStringArray(R.array.broad_market_title_list);


     public BroadMarketPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
         super(fm);
         this.fragmentList = fragmentList;
     }

     @Override
     public Fragment getItem(int position) {
         // A null list reports a count of 0, so the pager never asks for an item in that case.
         return fragmentList == null ? null : fragmentList.get(position);
     }

     @Override
     public int getCount() {
         return fragmentList == null ? 0 : fragmentList.size();
     }

     public CharSequence getPageTitle(int position) {
         return tabTitles[position];
     }
 }
