/*
 * Builds a swipeable guide inside this frame. setUpViews creates a ViewPager that fills the frame
 * and shows one PageFragment per layout id, passing each page its position, its layout and the
 * page count.
 */
package com.teldeza.sykq.activitys.splash;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 引导页容器：每页一个 PageFragment，最后一页的 id_ok 进入首页
 */
public class PageFrameLayout extends FrameLayout {

    public PageFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call adds a new ViewPager on top of any earlier one.
     */
    public void setUpViews(final int[] layoutIds) {
        ViewPager viewPager = new ViewPager(getContext());
        // FragmentPagerAdapter needs a container with an id; generateViewId supplies one that does
        // not clash with ids fixed at build time.
        viewPager.setId(generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The context must be a FragmentActivity, or this cast throws.
        viewPager.setAdapter(new FragmentPagerAdapter(((FragmentActivity) getContext()).getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("index", position);
                bundle.putInt("layoutId", layoutIds[position]);
                bundle.putInt("count", layoutIds.length);
                PageFragment fragment = new PageFragment();
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return layoutIds.length;
            }
        });
    }
}
