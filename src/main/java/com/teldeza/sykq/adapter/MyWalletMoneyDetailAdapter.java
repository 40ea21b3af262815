/*
 * Binds wallet history rows to a list item: convert picks an icon, a signed and colored amount and
 * a title from the record's string type, then always sets the date. Credit types show a plus sign
 * in yellow_FEDA37, and type "5" shows a minus sign in bule_7ac0ff. Each amount is getPrice passed
 * through Long.valueOf and then FormatMoneyUtil.pennyChangeDollar.
 */
package com.teldeza.sykq.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.model.MyWalletMoneyDetailModel;
import com.teldeza.sykq.utils.FormatMoneyUtil;
import com.teldeza.sykq.utils.GlideUtil;
import com.teldeza.sykq.utils.TextViewLimitLengthUtils;
import com.teldeza.sykq.views.recyclerview.base.BaseQuickAdapter;
import com.teldeza.sykq.views.recyclerview.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 钱包明细 适配器
 */

public class MyWalletMoneyDetailAdapter extends BaseQuickAdapter<MyWalletMoneyDetailModel> {

    /**
     * Context supplied by the caller, used in convert to resolve colors and to load remote icons
     * through GlideUtil.
     */
    private Context mContext;
    /**
     * Overwritten on each convert call, so it only refers to the amount view of the row bound most
     * recently; convert reads it right after assigning it.
     */
    private TextView tvAddReduceNum;

    public MyWalletMoneyDetailAdapter(Context context, int layoutId, List<MyWalletMoneyDetailModel> mData) {
        super(layoutId, mData);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyWalletMoneyDetailModel goodsBean) {
        // Null rows are skipped entirely, leaving the recycled views as they were.
        if (goodsBean != null) {
            CircleImageView ivImg = helper.getView(R.id.ivImg);
            TextView tvGameName = helper.getView(R.id.tv_game_name);
            tvAddReduceNum = helper.getView(R.id.tv_add_reduce_num);

            // A string switch, so a null type throws NullPointerException. A type matching no
            // case, for example "12", sets none of the icon, title or amount, and those keep
            // whatever this holder last showed.
            switch(goodsBean.getType())
            {
                case "1":
                    //签到
                    ivImg.setImageResource(R.mipmap.icon_take_type_rb);
                    tvAddReduceNum.setTextColor(mContext.getResources().getColor(R.color.yellow_FEDA37));
                    // For example, a type "1" record with packet order 3 gets the title 签到红包-红包3
                    // and its amount prefixed by a plus and a space.
                    tvAddReduceNum.setText("+ "+ FormatMoneyUtil.pennyChangeDollar(Long.valueOf(goodsBean.getPrice())));
                    tvGameName.setText("签到红包-"+"红包"+goodsBean.getPacketOrder());
                    break;
                case "2":
                    //金币兑换
                    ivImg.setImageResource(R.mipmap.icon_take_type_bmd);
                    tvAddReduceNum.setTextColor(mContext.getResources().getColor(R.color.yellow_FEDA37));
                    tvAddReduceNum.setText("+ "+FormatMoneyUtil.pennyChangeDollar(Long.valueOf(goodsBean.getPrice())));
                    tvGameName.setText(goodsBean.getCoin()+ "万金币兑换");
                    break;
                // Four types share this branch, whose title and icon come from the record itself
                // rather than from fixed resources.
                case "3":
                case "8":
                case "9":
                case "11":
                    //红包领取
                    TextViewLimitLengthUtils.setLimitText(tvGameName,goodsBean.getEvent(),15);
                    tvAddReduceNum.setTextColor(mContext.getResources().getColor(R.color.yellow_FEDA37));
                    tvAddReduceNum.setText("+ "+FormatMoneyUtil.pennyChangeDollar(Long.valueOf(goodsBean.getPrice())));
                    String adicon = goodsBean.getAdicon();
                    // With an empty or null icon URL no image is set, so the icon view keeps the
                    // image from the row it displayed before.
                    if (!TextUtils.isEmpty(adicon)){
                        GlideUtil.load(mContext, adicon, ivImg);
                    }
                    break;
                case "4":
                    //碎片合成红包
                    ivImg.setImageResource(R.mipmap.icon_take_type_rb);
                    tvAddReduceNum.setTextColor(mContext.getResources().getColor(R.color.yellow_FEDA37));
                    // Types "4", "7" and "10" prefix the amount with a plus and no space, unlike
                    // the other credit types.
                    tvAddReduceNum.setText("+"+FormatMoneyUtil.pennyChangeDollar(Long.valueOf(goodsBean.getPrice())));
                    tvGameName.setText("红包宝箱-碎片合成红包");
                    break;
                case "5":
                    ivImg.setImageResource(R.mipmap.icon_take_type_wechat);
                    tvAddReduceNum.setTextColor(mContext.getResources().getColor(R.color.bule_7ac0ff));
                    // The only branch with a minus sign and the bule_7ac0ff color.
                    tvAddReduceNum.setText("- "+ FormatMoneyUtil.pennyChangeDollar(Long.valueOf(goodsBean.getPrice())));
                    tvGameName.setText("微信提现");
                    break;

                case "7":
                    ivImg.setImageResource(R.mipmap.icon_take_type_rb);
                    tvAddReduceNum.setTextColor(mContext.getResources().getColor(R.color.yellow_FEDA37));
                    tvAddReduceNum.setText("+"+FormatMoneyUtil.pennyChangeDollar(Long.valueOf(goodsBean.getPrice())));
                    tvGameName.setText("活动钱包余额入账");
                    break;
                case "10":
                    ivImg.setImageResource(R.mipmap.icon_new_user_big_gift);
                    tvGameName.setText("新人大礼包");
                    tvAddReduceNum.setTextColor(mContext.getResources().getColor(R.color.yellow_FEDA37));
                    tvAddReduceNum.setText("+"+FormatMoneyUtil.pennyChangeDollar(Long.valueOf(goodsBean.getPrice())));
                    break;
                // Type "6" reuses the WeChat icon of type "5" but shows its amount as a yellow
                // credit with a plus and a space.
                case "6":
                    ivImg.setImageResource(R.mipmap.icon_take_type_wechat);
                    tvGameName.setText("微信提现失败");
                    tvAddReduceNum.setTextColor(mContext.getResources().getColor(R.color.yellow_FEDA37));
                    tvAddReduceNum.setText("+ "+FormatMoneyUtil.pennyChangeDollar(Long.valueOf(goodsBean.getPrice())));

                    break;
            }
            // Runs for every non-null row, including types that no case handled.
            helper.setText(R.id.tv_bmd_time, goodsBean.getDate());
        }
    }

}
