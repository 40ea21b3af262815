/*
 * Renders one row per sign-in red packet entry. The item's flags decide the top marker, the
 * double-money label, the check mark and the opened or unopened background.
 */
package com.teldeza.sykq.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.model.TodaySingInfoDtlModel;
import com.teldeza.sykq.views.recyclerview.base.BaseQuickAdapter;
import com.teldeza.sykq.views.recyclerview.base.BaseViewHolder;

import java.util.List;

public class CurrentRbStateAdapter extends BaseQuickAdapter<TodaySingInfoDtlModel> {
    private Context mContext;

    public CurrentRbStateAdapter(Context context, List<TodaySingInfoDtlModel> data) {
        super(R.layout.item_current_rb_state_layout, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TodaySingInfoDtlModel item) {
        if (item != null) {
            ImageView iv_top_state = ((ImageView) helper.getView(R.id.iv_top_state));
            ImageView iv_state = ((ImageView) helper.getView(R.id.iv_state));
            ImageView iv_check = ((ImageView) helper.getView(R.id.iv_check));
            TextView tv_rb_double_money = ((TextView) helper.getView(R.id.tv_rb_double_money));
            String s = item.getGainStatus();
            // The double-money label is set only on the non-current branch. For the current entry
            // it keeps its earlier visibility unless the gain check below hides it.
            if (item.isCurrentRb()) {
                iv_top_state.setVisibility(View.VISIBLE);

            } else {
                iv_top_state.setVisibility(View.GONE);
                //判断是否有红包双倍活动
                if (item.getPacketType() == 1) {
                    tv_rb_double_money.setVisibility(View.VISIBLE);
                } else {
                    tv_rb_double_money.setVisibility(View.GONE);
                }
            }

            // Gain status "0" counts as opened: the check is shown, the background is opened and
            // the label is hidden. Null, empty or any other value gives the unopened background
            // and hides the check.
            if (!TextUtils.isEmpty(s) && "0".equals(s)) {
                iv_check.setVisibility(View.VISIBLE);
                iv_state.setBackgroundResource(R.mipmap.bg_sign_in_small_opened);
                tv_rb_double_money.setVisibility(View.GONE);
            }else{
                iv_state.setBackgroundResource(R.mipmap.bg_sign_in_small_un_open);
                iv_check.setVisibility(View.GONE);
            }

        }
    }

}
