/*
 * Defines a BaseFragment subclass whose only content is a fixed layout resource id; its action-bar
 * and view hooks are left empty, so it adds no behaviour of its own.
 */
package com.teldeza.sykq.fragment;

import com.teldeza.sykq.R;
import com.teldeza.sykq.base.BaseFragment;

public class CYssTabFragment extends BaseFragment {

    public static CYssTabFragment newInstance() {
        return new CYssTabFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tab_cy_page;
    }

    @Override
    protected void initActionBar() {

    }

    @Override
    protected void initBizView() {

    }
}
