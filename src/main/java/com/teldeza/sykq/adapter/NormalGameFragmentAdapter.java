/*
 * Shows a game's name, introduction and icon in each row of a game list, loading the icon with
 * Glide.
 */
package com.teldeza.sykq.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.model.HotGameDtlModel;
import com.teldeza.sykq.utils.ScreenUtils;
import com.teldeza.sykq.views.BorderRoundTransformation;
import com.teldeza.sykq.views.recyclerview.base.BaseQuickAdapter;
import com.teldeza.sykq.views.recyclerview.base.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class NormalGameFragmentAdapter extends BaseQuickAdapter<HotGameDtlModel> {

    /**
     * Context passed by the caller. Both the Glide request and the dp-to-pixel conversion for the
     * icon border use it.
     */
    private Context mContext;

    public NormalGameFragmentAdapter(Context context, List<HotGameDtlModel> mData) {
        super(R.layout.item_sub_game_tribe_layout, mData);
        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, HotGameDtlModel bean) {

        // Null rows leave the recycled views unchanged.
        if (bean != null) {
            ImageView ivImg = helper.getView(R.id.ivImg);
            TextView tvGameName = helper.getView(R.id.tv_game_name);
            TextView tvGameIntroduce = helper.getView(R.id.tv_game_introduce);
            tvGameName.setText(bean.getGameName());
            tvGameIntroduce.setText(bean.getGameIntroduction());

            // The icon is center-cropped, then passed through BorderRoundTransformation, whose
            // arguments include ScreenUtils.dp2px(mContext, 15) and the ffeae5 color.
            // icon_center_game_empty is shown both while the request is pending and when it fails.
            // into(ivImg) also replaces any request this view was still running for an earlier
            // row.
            String gameIcon = bean.getGameIcon();

            ((RequestBuilder) ((RequestBuilder) Glide.with(mContext).load(gameIcon)
                    .apply(new RequestOptions()
                    .transform(new CenterCrop(),new BorderRoundTransformation(mContext, ScreenUtils.dp2px(mContext,15.0F), 0, 0,R.color.ffeae5 ,15)))
                    .placeholder(R.mipmap.icon_center_game_empty))
                    .error(R.mipmap.icon_center_game_empty))
                    .into(ivImg);
        }
    }
}
