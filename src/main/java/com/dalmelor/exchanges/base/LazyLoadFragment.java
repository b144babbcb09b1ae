package com.dalmelor.exchanges.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 懒加载Fragment
 * onFragmentFirstVisible runs once per fragment, the first time its view exists
 * while it is visible to the user. Pages of a ViewPager learn visibility from setUserVisibleHint;
 * a fragment that never gets a hint counts as visible, so it loads as soon as its view is created.
 */
public abstract class LazyLoadFragment extends Fragment {

    private boolean mViewCreated = false;
    private boolean mFirstVisibleDone = false;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewCreated = true;
        dispatchFirstVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint may come before the view exists (pager pages get it before they are added);
        // then onViewCreated dispatches.
        dispatchFirstVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mViewCreated = false;
    }

    private void dispatchFirstVisible() {
        if (mViewCreated && !mFirstVisibleDone && getUserVisibleHint()) {
            mFirstVisibleDone = true;
            onFragmentFirstVisible();
        }
    }

    /**
     * 第一次对用户可见时调用
     */
    protected abstract void onFragmentFirstVisible();
}
