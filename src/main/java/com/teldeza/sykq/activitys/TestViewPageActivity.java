/*
 * Activity that supplies its layout resource and, when its content view is initialised, adds four
 * SubModel entries with the same title to a list. The RecyclerView field is filled by the matching
 * generated binding class.
 */
package com.teldeza.sykq.activitys;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.base.BaseActivity;
import com.teldeza.sykq.model.HotGameDtlModel;
import com.teldeza.sykq.model.SubModel;

import java.util.ArrayList;
import java.util.List;

public class TestViewPageActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recycleView;
    private List<HotGameDtlModel> dataList = new ArrayList<>();
    private List<SubModel> item = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_test_view_page;
    }

    @Override
    protected void initActionBar() {

    }

    @Override
    protected void initContentView() {
        initData();
    }

    private void initData() {
        // Each call appends four identical entries, so a second call would leave eight in the
        // list.
        for (int i = 0; i < 4; i++) {
            item.add(new SubModel("仙剑奇侠传"));
        }
    }
}
