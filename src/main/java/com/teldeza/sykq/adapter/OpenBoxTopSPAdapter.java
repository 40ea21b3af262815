/*
 * Fills the prize row at the top of a box page: convert writes the price and the gathered/target
 * count into XTextViews with inline markers. Once the gathered count reaches the target, it
 * reveals and starts a GIF. convert stores the GIF view in a field before initGif reads it.
 */
package com.teldeza.sykq.adapter;

import android.content.Context;
import android.view.View;

import com.teldeza.sykq.R;
import com.teldeza.sykq.model.BoxAwardModel;
import com.teldeza.sykq.utils.FormatMoneyUtil;
import com.teldeza.sykq.views.XTextView;
import com.teldeza.sykq.views.recyclerview.base.BaseQuickAdapter;
import com.teldeza.sykq.views.recyclerview.base.BaseViewHolder;

import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 宝箱夺宝页面上部分赏品列表
 */

public class OpenBoxTopSPAdapter extends BaseQuickAdapter<BoxAwardModel> {

    private Context mContext;
    private GifImageView gifOpenBoxSp;
    private GifDrawable openBoxSpGif;

    public OpenBoxTopSPAdapter(Context context, List<BoxAwardModel> mData) {
        super(R.layout.item_open_box_sp_layout, mData);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BoxAwardModel goodsBean) {
        if (goodsBean != null) {
            XTextView tvSpPrice = helper.getView(R.id.tv_sp_price);
            gifOpenBoxSp = helper.getView(R.id.gif_open_box_sp);
            XTextView xtSpPart = helper.getView(R.id.xt_sp_part);
            // The sBigsBig/eBigeBig and sYellow/eFont markers stay in the text passed to
            // XTextView.
            tvSpPrice.setText("¥ sBigsBig"+ FormatMoneyUtil.pennyChangeDollar(Long.valueOf(goodsBean.getPrice()))+"eBigeBig");
            xtSpPart.setText("sYellow"+goodsBean.getGatherNum()+"eFont"+"/"+goodsBean.getTargetNum());

            // Reaching exactly the target counts: 3 of 3 shows and starts the GIF, while 2 of 3
            // hides it with GONE so it takes no space.
            if (goodsBean.getGatherNum()>=goodsBean.getTargetNum()){
                initGif();
            }else {
                gifOpenBoxSp.setVisibility(View.GONE);
            }
        }
    }

    private void initGif() {
        gifOpenBoxSp.setVisibility(View.VISIBLE);
        // Casts the current drawable, so the view must hold a GifDrawable when this runs.
        openBoxSpGif = (GifDrawable) gifOpenBoxSp.getDrawable();
        openBoxSpGif.start();
    }

}
