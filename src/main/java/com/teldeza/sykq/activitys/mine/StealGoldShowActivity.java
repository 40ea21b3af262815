package com.teldeza.sykq.activitys.mine;

import android.view.View;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.base.BaseActivity;
import com.teldeza.sykq.views.NormalWhiteTopBar;

/**
 * 偷金币展示页：金币上锁成功后进入
 */
public class StealGoldShowActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_steal_gold_show;
    }

    @Override
    protected void initActionBar() {
        NormalWhiteTopBar toolBar = findViewById(R.id.tool_bar);
        toolBar.setActionBarCentreTitle("偷金币");
        toolBar.setsetActionBarBottomLine(false);
        toolBar.setsetActionBarLeftIcon(R.mipmap.toolbar_left_arrow_back_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initContentView() {
        String index = getIntent().getStringExtra("mIndex");
        TextView tvStealMsg = findViewById(R.id.tv_steal_msg);
        tvStealMsg.setText("已锁定" + index + "号房间的金币");
    }
}
