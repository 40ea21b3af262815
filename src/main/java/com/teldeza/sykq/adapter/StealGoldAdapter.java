/*
 * Binds each StolenVOsModel row to the item_steal_gold_layout views: an avatar, a name, a
 * visit-time line, a stored-coin line, and either a steal button or an already-stolen label. The
 * base adapter calls convert for each row it binds. A listener stored through
 * setItemAllClickListener receives taps on the steal button, along with the row's model and
 * position.
 */
package com.teldeza.sykq.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.model.StolenVOsModel;
import com.teldeza.sykq.utils.GlideUtil;
import com.teldeza.sykq.views.recyclerview.base.BaseQuickAdapter;
import com.teldeza.sykq.views.recyclerview.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class StealGoldAdapter extends BaseQuickAdapter<StolenVOsModel> {

    private Context mContext;
    /**
     * The field is read when the button is tapped, not when the row is bound, so a listener set
     * after binding still gets taps; while it is null, taps do nothing.
     */
    private OnItemAllClickListener onItemAllClickListener;

    public StealGoldAdapter(Context context, List<StolenVOsModel> data) {
        super(R.layout.item_steal_gold_layout, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final StolenVOsModel item) {
        // The position is captured at bind time and passed into the click callback, so the index
        // reported is the one the row had when it was last bound.
        final int pos = helper.getAdapterPosition();
        if (item != null) {
            CircleImageView ivImg = (CircleImageView) helper.getView(R.id.iv_img);
            TextView tvGameName = (TextView) helper.getView(R.id.tv_game_name);
            TextView tvStealTime = (TextView) helper.getView(R.id.tv_steal_time);
            TextView tvCurrentGold = (TextView) helper.getView(R.id.tv_current_gold);
            ImageView ivSteal = (ImageView) helper.getView(R.id.iv_steal);
            TextView tvAlreadySteal = (TextView) helper.getView(R.id.tv_already_steal);
            // diffSec is shown as it is, with an hours-ago suffix; this code does no unit
            // conversion.
            tvStealTime.setText(item.getDiffSec() + "小时前来过");
            tvCurrentGold.setText("当前存金罐：" + item.getCoin() + "金币");
            String headUrl = item.getHeadUrl();
            // Glide is asked to load only for a non-empty URL; with a null or empty URL the image
            // view is not touched and keeps its current drawable.
            if (!TextUtils.isEmpty(headUrl)) {
                GlideUtil.load(mContext, headUrl, ivImg);
            }
            tvGameName.setText(item.getName());
            String status = item.getStatus();
            //1可偷，其他已偷
            if (!TextUtils.isEmpty(status) && "1".equals(status)) {
                ivSteal.setVisibility(View.VISIBLE);
                tvAlreadySteal.setVisibility(View.GONE);
            } else {
                ivSteal.setVisibility(View.GONE);
                tvAlreadySteal.setVisibility(View.VISIBLE);
            }
            // A new click listener is set on every bind, so a recycled row calls back with its
            // current item and position rather than the ones it was bound with before.
            ivSteal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemAllClickListener != null) {
                        onItemAllClickListener.onItemAllClickListener(item, pos);
                    }
                }
            });
        }
    }

    public void setItemAllClickListener(OnItemAllClickListener onItemAllClickListener) {
        this.onItemAllClickListener = onItemAllClickListener;
    }

    public interface OnItemAllClickListener {
        void onItemAllClickListener(StolenVOsModel model, int index);
    }

}
