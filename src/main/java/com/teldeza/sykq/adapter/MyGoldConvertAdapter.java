/*
 * Binds each gold-coin exchange option: convert shows the price, then branches on the option's
 * type, with 0 and 1 showing the coin cost and 2 showing a logo image instead. The helpers set
 * text colours, the corner tag and the tile background. The item and its views are copied into
 * fields at the start of convert, and every helper reads those fields, so the helpers may only run
 * inside convert after that assignment. Each item's showStatus picks one of two looks, and
 * isSelect picks a pressed or normal tile background.
 */
package com.teldeza.sykq.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.model.MyGoldConfigModel;
import com.teldeza.sykq.utils.FormatMoneyUtil;
import com.teldeza.sykq.views.recyclerview.base.BaseQuickAdapter;
import com.teldeza.sykq.views.recyclerview.base.BaseViewHolder;

import java.util.List;

public class MyGoldConvertAdapter extends BaseQuickAdapter<MyGoldConfigModel> {

    private int mUserGetCashTimes;
    private int mLimitTimes;
    private int mExc;
    /**
     * Item currently being bound; setJDJRState and the select helpers read it, so it must be set
     * before they run.
     */
    private MyGoldConfigModel mItem;

    private Context mContext;
    private TextView tvPrice;
    private TextView tvPriceUnit;
    private TextView tvRightTop;
    private TextView tvNewUserNum;
    private ImageView ivJdjrLogo;
    private RelativeLayout root;


    public MyGoldConvertAdapter(Context context, List<MyGoldConfigModel> data) {
        super(R.layout.item_my_wallet_gold_layout, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyGoldConfigModel item) {
        // A null item leaves the row untouched; only Resources.NotFoundException from colour and
        // drawable lookups is caught, and it skips the remaining steps for that row.
        if (item != null) {
            try {
                mItem = item;
                tvPrice = helper.getView(R.id.tvPrice);
                tvPriceUnit = helper.getView(R.id.tv_price_unit);
                tvRightTop = helper.getView(R.id.tv_right_top);
                tvNewUserNum = helper.getView(R.id.tv_new_user_num);
                ivJdjrLogo = helper.getView(R.id.iv_jdjr_logo);
                root = helper.getView(R.id.root);
                // The price string is parsed with Long.valueOf before formatting.
                tvPrice.setText(FormatMoneyUtil.pennyChangeDollar(Long.valueOf(item.getPrice())));

                // Type 2 sets neither text colours nor the tile background; types other than 0, 1
                // and 2 only get the price text.
                switch (item.getType()) {
                    case 0:
                        tvNewUserNum.setText("需要" + item.getCoin() + "金币");
                        tvNewUserNum.setVisibility(View.VISIBLE);
                        ivJdjrLogo.setVisibility(View.GONE);
                        // showNewUserState writes the same tag text again, along with its
                        // background and colour.
                        tvRightTop.setText("新人专享");
                        int showStatus = item.getShowStatus();
                        showNewUserState(showStatus);
                        break;
                    case 1:
                        tvNewUserNum.setText("需要" + item.getCoin() + "金币");
                        tvNewUserNum.setVisibility(View.VISIBLE);
                        ivJdjrLogo.setVisibility(View.GONE);
                        int status = item.getShowStatus();
                        int limitTime = item.getLimitTimes();
                        showNormalState(status);
                        // Runs after showNormalState, which has already chosen the tag background;
                        // this call adds the tag text and its white colour.
                        setRightTopState(limitTime);
                        break;
                    case 2:
                        setJDJRState();
                        break;
                }

            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the logo, hides the coin cost and writes the formatted price into the corner tag in
     * red on the white tag background.
     */
    private void setJDJRState() {
        ivJdjrLogo.setVisibility(View.VISIBLE);
        tvNewUserNum.setVisibility(View.GONE);
        tvRightTop.setBackgroundResource(R.drawable.icon_white_bg_withdraw);
        tvRightTop.setText("京东新客" +
                FormatMoneyUtil.pennyChangeDollar(Long.valueOf(mItem.getPrice())) + "元");
        tvRightTop.setTextColor(mContext.getResources().getColor(R.color.red_D70B00));
        tvRightTop.setVisibility(View.VISIBLE);
    }

    /**
     * Status 0 uses dark text, the green tag and a pressed or normal tile from setNormalSelect;
     * status 1 uses grey text, the grey tag and the used-up tile background. Other statuses change
     * nothing.
     */
    private void showNormalState(int status) {
        switch (status) {
            case 0:
                tvPrice.setTextColor(mContext.getResources().getColor(R.color.black_0e5467));
                tvNewUserNum.setTextColor(mContext.getResources().getColor(R.color.black_0e5467));
                tvPriceUnit.setTextColor(mContext.getResources().getColor(R.color.black_0e5467));
                tvRightTop.setBackgroundResource(R.mipmap.bg_tag_green_select);
                setNormalSelect();
                break;
            case 1:
                root.setBackgroundResource(R.mipmap.bg_normal_user_already_use);
                tvPrice.setTextColor(mContext.getResources().getColor(R.color.grey_7C7C7C));
                tvNewUserNum.setTextColor(mContext.getResources().getColor(R.color.grey_7C7C7C));
                tvPriceUnit.setTextColor(mContext.getResources().getColor(R.color.grey_7C7C7C));
                tvRightTop.setBackgroundResource(R.mipmap.bg_tag_grey_un_select);
                break;
        }
    }

    /**
     * Makes the corner tag visible with the fixed text 无门槛 in white, whatever limitTime is.
     */
    private void setRightTopState(int limitTime) {
        tvRightTop.setVisibility(View.VISIBLE);
        tvRightTop.setText("无门槛");
        tvRightTop.setTextColor(mContext.getResources().getColor(R.color.white));
    }

    /**
     * Status 0 gives a red tag on the white background, dark text and a selection-based tile;
     * status 1 gives the grey tag, grey text and the used-up tile background. Other statuses
     * change nothing.
     */
    private void showNewUserState(int status) {
        switch (status) {
            case 0:
                tvRightTop.setBackgroundResource(R.drawable.icon_white_bg_withdraw);
                tvRightTop.setVisibility(View.VISIBLE);
                tvRightTop.setText("新人专享");
                tvRightTop.setTextColor(mContext.getResources().getColor(R.color.red_D70B00));
                tvPriceUnit.setTextColor(mContext.getResources().getColor(R.color.black_0e5467));
                tvPrice.setTextColor(mContext.getResources().getColor(R.color.black_0e5467));
                tvNewUserNum.setTextColor(mContext.getResources().getColor(R.color.black_0e5467));
                setNewUserSelect();
                break;

            case 1:
                tvRightTop.setBackgroundResource(R.mipmap.bg_tag_grey_un_select);
                tvRightTop.setVisibility(View.VISIBLE);
                tvRightTop.setText("新人专享");
                tvPriceUnit.setTextColor(mContext.getResources().getColor(R.color.grey_7C7C7C));
                tvPrice.setTextColor(mContext.getResources().getColor(R.color.grey_7C7C7C));
                tvNewUserNum.setTextColor(mContext.getResources().getColor(R.color.grey_7C7C7C));
                root.setBackgroundResource(R.mipmap.bg_normal_user_already_use);
                break;
        }
    }

    /**
     * Pressed tile when the bound item is selected, normal tile otherwise; setNormalSelect does
     * the same for regular options.
     */
    private void setNewUserSelect() {
        if (mItem.isSelect()) {
            root.setBackgroundResource(R.mipmap.bg_press_convert);
        } else {
            root.setBackgroundResource(R.mipmap.bg_normal_convert);
        }
    }

    private void setNormalSelect() {
        if (mItem.isSelect()) {
            root.setBackgroundResource(R.mipmap.bg_press_convert);
        } else {
            root.setBackgroundResource(R.mipmap.bg_normal_convert);
        }
    }
}
