/*
 * Shows game icons, each loaded from the item's icon url through Glide with center cropping and
 * then a rounded border. A bundled empty-game image is the placeholder and the error image.
 */
package com.teldeza.sykq.adapter;

import android.content.Context;
import android.widget.ImageView;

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

public class HomeGamePopClassifyAdapter extends BaseQuickAdapter<HotGameDtlModel> {
    private Context mContext;

    public HomeGamePopClassifyAdapter(Context context, List<HotGameDtlModel> data) {
        super(R.layout.item_classify_pop_layout, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HotGameDtlModel item) {
        if (item != null) {
            ImageView ivGame = ((ImageView) helper.getView(R.id.ivGame));
            String url = item.getGameIcon();
            // The transforms run in order: center crop first, then BorderRoundTransformation with
            // 16dp converted to pixels for this screen, a colour resource and the other arguments
            // as given. A null url or a failed load shows the error image.
            Glide.with(mContext).load(url)
                    .apply(
                            new RequestOptions()
                                    .transform(
                                            new CenterCrop(),
                                            new BorderRoundTransformation(mContext, ScreenUtils.dp2px(mContext, 16), 0, 0, R.color.ffeae5,15)
                                    )
                    ).placeholder(R.mipmap.icon_center_game_empty)
                    .error(R.mipmap.icon_center_game_empty)
                    .into(ivGame);
        }
    }


}
