/*
 * Binds sign-in red packet records into the wallet detail item layout: the record's string type
 * picks an icon, a signed amount with its color, and a title. The creation time is always shown.
 * Amounts come from getSignInEarnings through Long.valueOf and FormatMoneyUtil.pennyChangeDollar.
 */
package com.teldeza.sykq.adapter;

import android.content.Context;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.model.SignInRecordModel;
import com.teldeza.sykq.utils.FormatMoneyUtil;
import com.teldeza.sykq.views.recyclerview.base.BaseQuickAdapter;
import com.teldeza.sykq.views.recyclerview.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 签到红包记录 适配器
 */

public class SignInRbRecordAdapter extends BaseQuickAdapter<SignInRecordModel> {

    private Context mContext;
    /**
     * Reassigned on every convert, so it only holds the amount view of the last row bound.
     */
    private TextView tvAddReduceNum;

    public SignInRbRecordAdapter(Context context, List<SignInRecordModel> mData) {
        super(R.layout.item_my_wallet_detail_layout, mData);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SignInRecordModel goodsBean) {
        if (goodsBean != null) {
            CircleImageView ivImg = helper.getView(R.id.ivImg);
            TextView tvGameName = helper.getView(R.id.tv_game_name);
            tvAddReduceNum = helper.getView(R.id.tv_add_reduce_num);

            // A null type throws NullPointerException from the string switch. Types other than
            // "1", "2" and "3" leave the icon, title and amount as this holder last showed them.
            switch(goodsBean.getType())
            {
                case "1":
                    ivImg.setImageResource(R.mipmap.icon_take_type_rb);
                    tvAddReduceNum.setTextColor(mContext.getResources().getColor(R.color.yellow_FEDA37));
                    tvAddReduceNum.setText("+ "+ FormatMoneyUtil.pennyChangeDollar(Long.valueOf(goodsBean.getSignInEarnings())));
                    // The order number is appended with no separator, so order 5 gives 签到红包5.
                    tvGameName.setText("签到红包"+goodsBean.getOrderNo());
                    break;
                case "2":
                    ivImg.setImageResource(R.mipmap.icon_take_type_wechat);
                    // Only type "2" is a debit, with a minus sign and the bule_7ac0ff color.
                    tvAddReduceNum.setTextColor(mContext.getResources().getColor(R.color.bule_7ac0ff));
                    tvAddReduceNum.setText("- "+ FormatMoneyUtil.pennyChangeDollar(Long.valueOf(goodsBean.getSignInEarnings())));
                    tvGameName.setText("微信红包提现");
                    break;
                case "3":
                    // Type "3" keeps the WeChat icon but shows the amount as a yellow credit.
                    ivImg.setImageResource(R.mipmap.icon_take_type_wechat);
                    tvGameName.setText("微信红包提现失败");
                    tvAddReduceNum.setTextColor(mContext.getResources().getColor(R.color.yellow_FEDA37));
                    tvAddReduceNum.setText("+ "+FormatMoneyUtil.pennyChangeDollar(Long.valueOf(goodsBean.getSignInEarnings())));
                    break;
            }
            helper.setText(R.id.tv_bmd_time, goodsBean.getCreateTime());
        }
    }

}
