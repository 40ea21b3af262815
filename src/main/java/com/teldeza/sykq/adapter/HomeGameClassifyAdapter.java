/*
 * Renders game category rows with the category name and a round image loaded from the category
 * url. When the url is null or empty, it falls back to a bundled border icon.
 */
package com.teldeza.sykq.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.model.GameClassifyModel;
import com.teldeza.sykq.utils.GlideUtil;
import com.teldeza.sykq.views.recyclerview.base.BaseQuickAdapter;
import com.teldeza.sykq.views.recyclerview.base.BaseViewHolder;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HomeGameClassifyAdapter extends BaseQuickAdapter<GameClassifyModel> {
    private Context mContext;

    public HomeGameClassifyAdapter(Context context, List<GameClassifyModel> data) {
        super(R.layout.item_classify_layout, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GameClassifyModel item) {
        // Null items leave the recycled row untouched.
        if (item != null) {
            CircleImageView ivGame = ((CircleImageView) helper.getView(R.id.ivGame));
            TextView tvGameName = ((TextView) helper.getView(R.id.tv_game_name));
            tvGameName.setText(item.getClassifyName());
            String url = item.getClassifyUrl();
            if (!TextUtils.isEmpty(url)) {
                GlideUtil.load(mContext, url, ivGame);
            } else {
                // Loading the bundled icon in the empty case also replaces any image a recycled
                // row held.
                Glide.with(mContext).load(R.mipmap.icon_game_border).into(ivGame);
            }
        }
    }

}
