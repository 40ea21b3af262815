/*
 * Renders each sign-in red packet from TodaySingInfoDtlModel in item_waite_sign_in_red_bag_layout.
 * convert looks up the row's views and stores them in adapter fields, and setBgState then styles
 * those fields according to the gain status. Because the fields always point at the most recently
 * bound row, setBgState must run inside the same convert call, right after the lookup. A packet
 * type of 1 shows the big_rb badge.
 */
package com.teldeza.sykq.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.model.TodaySingInfoDtlModel;
import com.teldeza.sykq.views.recyclerview.base.BaseQuickAdapter;
import com.teldeza.sykq.views.recyclerview.base.BaseViewHolder;

import java.util.List;

public class WaiteRedBagAdapter extends BaseQuickAdapter<TodaySingInfoDtlModel> {
    private Context mContext;
    /**
     * These view fields are shared by all rows; each convert overwrites them with the current
     * row's views before setBgState reads them.
     */
    private ImageView ivRbState;
    private ImageView ivGold;
    private TextView tvGoldNum;
    private TextView tvGetState;
    private TextView bigRb;

    public WaiteRedBagAdapter(Context context, List<TodaySingInfoDtlModel> list) {
        super(R.layout.item_waite_sign_in_red_bag_layout, list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, TodaySingInfoDtlModel item) {
        if (item != null) {
            ivRbState = (ImageView) holder.getView(R.id.iv_rb_state);
            tvGoldNum = (TextView) holder.getView(R.id.tv_gold_num);
            tvGetState = (TextView) holder.getView(R.id.tv_get_state);
            bigRb = (TextView) holder.getView(R.id.big_rb);
            ivGold = (ImageView) holder.getView(R.id.iv_gold);
            // The badge is visible only for packetType 1; otherwise it is INVISIBLE, which keeps
            // its space in the layout.
            if (item.getPacketType() == 1) {
                bigRb.setVisibility(View.VISIBLE);
            } else {
                bigRb.setVisibility(View.INVISIBLE);
            }
            // The status is a String: "0" gives the opened style, "1" and "2" give the unopened
            // style, and any other value leaves the views as the recycled row had them. As with
            // any switch on a String, a null status throws NullPointerException.
            switch (item.getGainStatus()) {
                case "0":
                    setBgState(true, item);
                    break;
                case "1":
                    setBgState(false, item);
                    break;
                case "2":
                    setBgState(false, item);
                    break;
            }
        }

    }

    /**
     * When b is true the row shows the opened background, the claimed label, the coin amount and
     * the gold icon, and the badge is hidden even for packetType 1, overriding convert. When b is
     * false the row shows the unopened background and label, the coin text is cleared, the gold
     * icon is GONE, and the badge stays as convert set it.
     */
    private void setBgState(boolean b, TodaySingInfoDtlModel item) {
        if (b) {
            tvGetState.setText("已领取");
            ivRbState.setBackgroundResource(R.mipmap.bg_sign_in_small_open);
            tvGetState.setBackgroundResource(R.drawable.bg_btn_red_radius_8_half);
            tvGoldNum.setText(item.getCommonAwardCoin());
            ivGold.setVisibility(View.VISIBLE);
            bigRb.setVisibility(View.INVISIBLE);
        } else {
            ivRbState.setBackgroundResource(R.mipmap.bg_sign_in_small_un_open);
            tvGetState.setBackgroundResource(R.drawable.bg_btn_red_radius_8);
            tvGoldNum.setText("");
            ivGold.setVisibility(View.GONE);
            tvGetState.setText("未领取");
        }
    }
}
