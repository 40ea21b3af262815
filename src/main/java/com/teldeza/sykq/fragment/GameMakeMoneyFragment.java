/*
 * Fragment whose content is the fragment_game_make_money layout, which it hands to BaseFragment
 * through getLayoutResId, with no action bar or view setup of its own.
 */
package com.teldeza.sykq.fragment;

import android.os.Bundle;

import com.teldeza.sykq.R;
import com.teldeza.sykq.base.BaseFragment;

/**
 * 赚现金
 */
public class GameMakeMoneyFragment extends BaseFragment {

    /**
     * Sets an empty Bundle so getArguments() returns non-null for this fragment.
     */
    public static GameMakeMoneyFragment newInstance() {
        Bundle bundle = new Bundle();
        GameMakeMoneyFragment fragment = new GameMakeMoneyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initActionBar() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_game_make_money;
    }

    @Override
    protected void initBizView() {

    }

}
