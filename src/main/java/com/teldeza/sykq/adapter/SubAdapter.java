/*
 * Shows game entries from HotGameDtlModel: a name, an introduction, and an icon loaded by Glide.
 * The caller passes the layout, so any layout it uses must contain the ivImg, tv_game_name and
 * tv_game_introduce views that convert looks up. The icon is center-cropped and then passed
 * through BorderRoundTransformation, with a size of 16 dp converted to pixels by
 * ScreenUtils.dp2px.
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

public class SubAdapter extends BaseQuickAdapter<HotGameDtlModel> {

    private Context mContext;

    public SubAdapter(Context context, int layoutResId, List<HotGameDtlModel> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HotGameDtlModel item) {
        // A null item leaves the row's views untouched.
        if (item != null) {
            ImageView ivImg = (ImageView) helper.getView(R.id.ivImg);
            TextView tvGameName = (TextView) helper.getView(R.id.tv_game_name);
            TextView tvGameIntroduce = (TextView) helper.getView(R.id.tv_game_introduce);
            tvGameName.setText(item.getGameName());
            tvGameIntroduce.setText(item.getGameIntroduction());
            String url = item.getGameIcon();
            // Transformations run in the order given: CenterCrop first fills the target, then the
            // border and rounding are drawn on the cropped bitmap. The placeholder shows while the
            // image loads and the same image shows if the load fails. There is no empty check
            // here, so the URL is always handed to Glide.
            Glide.with(mContext)
                    .load(url)
                    .apply(new RequestOptions()
                            .transform(
                                    new CenterCrop(),
                                    new BorderRoundTransformation(
                                            mContext,
                                            ScreenUtils.dp2px(mContext, 16.0F),
                                            0,
                                            0,
                                            R.color.ffeae5,//边框颜色
                                            15//边框厚度

                                    )))
                    .placeholder(R.mipmap.icon_center_game_empty)
                    .error(R.mipmap.icon_center_game_empty)
                    .into(ivImg);
        }
    }
}
