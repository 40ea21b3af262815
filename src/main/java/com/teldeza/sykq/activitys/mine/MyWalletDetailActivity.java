/*
 * Shows wallet details as two swipeable tabs, cash first and coins second, with a SlidingTabLayout
 * driving a ViewPager. initContentView reads the optional "type" extra, builds the two fragments
 * in the same order as the tab titles, and hands both lists to FragmentAdapter. It then picks the
 * starting tab from the extra. The back icon closes the screen.
 */
package com.teldeza.sykq.activitys.mine;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldeza.sykq.R;
import com.teldeza.sykq.adapter.FragmentAdapter;
import com.teldeza.sykq.base.BaseActivity;
import com.teldeza.sykq.base.BaseFragment;
import com.teldeza.sykq.fragment.MyWalletBmdDetailFragment;
import com.teldeza.sykq.fragment.MyWalletMoneyDetailFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyWalletDetailActivity extends BaseActivity {

    @BindView(R.id.tb_mine)
    SlidingTabLayout tb_mine;

    @BindView(R.id.vpMine)
    ViewPager vpMine;

    /**
     * Titles pair with mFragments by index, so adding or reordering a tab means changing both
     * lists together.
     */
    private List<String> titles = new ArrayList<>(Arrays.asList(
            "现金", "金币")
    );

    private List<BaseFragment> mFragments = new ArrayList<>();
    private String mType;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_wallet_detail;
    }

    @Override
    protected void initContentView() {
        if (getIntent() != null) {
            mType = getIntent().getStringExtra("type");
        }

        mFragments.add(MyWalletMoneyDetailFragment.newInstance("现金"));
        mFragments.add(MyWalletBmdDetailFragment.newInstance("金币"));

        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), mFragments, titles);
        vpMine.setAdapter(adapter);
        // The limit equals the fragment count (2), so neither page is destroyed when the user
        // swipes away from it.
        vpMine.setOffscreenPageLimit(mFragments.size());
        tb_mine.setViewPager(vpMine);
        // Only the exact string "2" opens the coin tab. A missing extra, an empty one or any other
        // value such as "1" opens the cash tab.
        if (!TextUtils.isEmpty(mType) && "2".equals(mType)) {
            tb_mine.setCurrentTab(1);
        } else {
            tb_mine.setCurrentTab(0);
        }
    }

    @Override
    protected void initActionBar() {

    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // The id is checked again because the same handler could be bound to more ids later.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
