/*
 * Shows a friends list and an inactive list as two fragment pages in a ViewPager controlled by a
 * SlidingTabLayout. initContentView builds both fragments and hands them, with the tab titles, to
 * FragmentAdapter, then links the tabs to the pager and selects the first tab. Separately, a
 * "convertSuccess" event arriving through onMessageEventMain makes the red_point view visible.
 */
package com.teldeza.sykq.activitys.mine;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldeza.sykq.R;
import com.teldeza.sykq.adapter.FragmentAdapter;
import com.teldeza.sykq.base.BaseActivity;
import com.teldeza.sykq.base.BaseFragment;
import com.teldeza.sykq.fragment.InactiveListFragment;
import com.teldeza.sykq.fragment.MyGoodsFriendsFragment;
import com.teldeza.sykq.utils.eventbus.BaseEvent;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GoodFriendsAndInactiveActivity extends BaseActivity {

    @BindView(R.id.tb_mine)
    SlidingTabLayout tb_mine;
    @BindView(R.id.vpMine)
    ViewPager vpMine;

    private List<String> titles = new ArrayList<>(Arrays.asList("好友", "未激活"));
    private List<BaseFragment> mFragments = new ArrayList<>();
    private String mType;
    @BindView(R.id.red_point)
    View redPoint;

    @Override
    protected void initContentView() {
        // getStringExtra returns null when the "type" extra is absent, so mType may stay null.
        if (getIntent() != null) {
            mType = getIntent().getStringExtra("type");
        }
        mFragments.add(MyGoodsFriendsFragment.newInstance("好友"));
        mFragments.add(InactiveListFragment.newInstance("待激活"));
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), mFragments, titles);
        vpMine.setAdapter(adapter);
        // With two pages, a limit equal to the page count keeps both fragments alive while swiping
        // instead of rebuilding them.
        vpMine.setOffscreenPageLimit(mFragments.size());
        // The tab layout reads its tabs from the pager's adapter, so this call must come after
        // setAdapter.
        tb_mine.setViewPager(vpMine);
        tb_mine.setCurrentTab(0);
    }

    @Override
    protected void initActionBar() {
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onMessageEventMain(BaseEvent event) {
        super.onMessageEventMain(event);
        String tagString = event.getTagString();
        // The data is cast to Bundle before the tag is checked, so a non-Bundle payload throws
        // ClassCastException for any tag, and a null tag makes the string switch throw
        // NullPointerException.
        Bundle data = (Bundle) event.getData();
        switch (tagString) {
            case "convertSuccess"://兑换成功
                // Nothing in this class hides the red point again once it is shown.
                redPoint.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_good_friends_and_inactive;
    }
}
