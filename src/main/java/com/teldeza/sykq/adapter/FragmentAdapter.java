/*
 * Feeds a ViewPager a fixed list of fragments and supplies tab titles from a parallel list at the
 * same positions.
 */
package com.teldeza.sykq.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.teldeza.sykq.base.BaseFragment;

import java.util.List;

/**
 * ViewPager 的页签适配器：一页一个 Fragment，标题给 SlidingTabLayout
 */
public class FragmentAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> mFragments;
    /**
     * Must hold at least as many titles as there are fragments, since getPageTitle indexes it by
     * page position.
     */
    private List<String> mTitles;

    public FragmentAdapter(FragmentManager fm, List<BaseFragment> fragments, List<String> titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the fragments list alone.
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
