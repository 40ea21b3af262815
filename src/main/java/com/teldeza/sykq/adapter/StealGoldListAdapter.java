/*
 * Binds each ThiefsListModel row to item_steal_gold_list_layout, filling in the user name, a
 * minutes-ago visit line, the stolen-coin text and the avatar. convert sets up no click handling
 * for these rows. setItemAllClickListener stores a listener whose callback takes a
 * PigStealLookModel and an index.
 */
package com.teldeza.sykq.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.model.PigStealLookModel;
import com.teldeza.sykq.model.ThiefsListModel;
import com.teldeza.sykq.utils.GlideUtil;
import com.teldeza.sykq.views.recyclerview.base.BaseQuickAdapter;
import com.teldeza.sykq.views.recyclerview.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class StealGoldListAdapter extends BaseQuickAdapter<ThiefsListModel> {

    private Context mContext;
    private OnItemAllClickListener onItemAllClickListener;

    public StealGoldListAdapter(Context context, List<ThiefsListModel> data) {
        super(R.layout.item_steal_gold_list_layout, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ThiefsListModel item) {
        helper.getAdapterPosition();
        // A null item binds nothing, so a recycled row keeps whatever its views showed before.
        if (item != null) {
            CircleImageView ivImg = (CircleImageView) helper.getView(R.id.ivImg);

            TextView tvUserName = (TextView) helper.getView(R.id.tv_user_name);
            TextView tvBmdTime = (TextView) helper.getView(R.id.tv_bmd_time);
            TextView tvStealGoldNum = (TextView) helper.getView(R.id.tv_steal_gold_num);

            tvUserName.setText(item.getName());
            // Here diffSec gets a minutes suffix, while StealGoldAdapter gives its value an hours
            // suffix.
            tvBmdTime.setText(item.getDiffSec() + "分钟前来过");
            tvStealGoldNum.setText(item.getStealCoin());

            String headUrl = item.getHeadUrl();
            // The avatar is requested only when the URL is non-empty; otherwise the image view is
            // left as it is.
            if (!TextUtils.isEmpty(headUrl)) {
                GlideUtil.load(mContext, headUrl, ivImg);
            }
        }
    }

    public void setItemAllClickListener(OnItemAllClickListener onItemAllClickListener) {
        this.onItemAllClickListener = onItemAllClickListener;
    }

    public interface OnItemAllClickListener {
        void onItemAllClickListener(PigStealLookModel model, int index);
    }

}
