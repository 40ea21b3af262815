/*
 * Renders hot game rows with name, introduction, a rank number and an icon loaded through Glide
 * with center crop and a rounded border.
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class HotGameFragmentAdapter extends BaseQuickAdapter<HotGameDtlModel> {
    private Context mContext;

    public HotGameFragmentAdapter(Context context, List<HotGameDtlModel> data) {
        super(R.layout.item_sub_hot_game_layout, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HotGameDtlModel item) {
        // Null items are skipped, leaving the recycled row's old content.
        if (item != null) {
            ImageView ivImg = ((ImageView) helper.getView(R.id.ivImg));
            TextView tvGameName = ((TextView) helper.getView(R.id.tv_game_name));
            TextView tvGameIntroduce = ((TextView) helper.getView(R.id.tv_game_introduce));
            TextView tvSortNum = ((TextView) helper.getView(R.id.tv_sort_num));
            tvGameName.setText(item.getGameName());
            tvGameIntroduce.setText(item.getGameIntroduction());
             String url = item.getGameIcon();
            // Rank numbers are offset by four: position 0 shows 4 and position 2 shows 6.
            tvSortNum.setText(""+(helper.getAdapterPosition()+4));
            // Center crop runs first, then the rounded border with 16dp converted to pixels. The
            // empty-game image shows while loading and when the url is null or the load fails.
            Glide.with(mContext).load(url)
                    .apply(
                            new RequestOptions()
                                    .transform(
                                            new CenterCrop(),
                                            new BorderRoundTransformation(mContext, ScreenUtils.dp2px(mContext, 16), 0, 0, R.color.ffeae5,15)
                                    )
                    ).placeholder(R.mipmap.icon_center_game_empty)
                    .error(R.mipmap.icon_center_game_empty)
                    .into(ivImg);

        }
    }

}
