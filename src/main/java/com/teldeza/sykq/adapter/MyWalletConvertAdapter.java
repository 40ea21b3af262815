/*
 * Binds each withdrawal amount option: convert shows the configured amount, then the option's
 * userLimit selects new-user styling (0) or regular styling (1), and its showType picks one of
 * three looks. The current item and views live in fields set by convert, and the select helpers
 * read them to choose a pressed or normal background from isSelect.
 */
package com.teldeza.sykq.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.model.WithdrawSelectConfig;
import com.teldeza.sykq.utils.FormatMoneyUtil;
import com.teldeza.sykq.views.recyclerview.base.BaseQuickAdapter;
import com.teldeza.sykq.views.recyclerview.base.BaseViewHolder;

import java.util.List;

public class MyWalletConvertAdapter extends BaseQuickAdapter<WithdrawSelectConfig> {

    private int mUserGetCashTimes;
    private int mLimitTimes;
    private int mExc;
    private WithdrawSelectConfig mItem;

    private Context mContext;
    private TextView tvPrice;
    private TextView tvPriceUnit;
    private RelativeLayout root;


    public MyWalletConvertAdapter(Context context, int layoutResId, List<WithdrawSelectConfig> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawSelectConfig item) {
        if (item != null) {
            // A non-numeric amount raises NumberFormatException and a missing resource raises
            // Resources.NotFoundException; both are printed and skip the rest of the row's
            // styling.
            try {
                mItem = item;
                tvPrice = helper.getView(R.id.tvPrice);
                tvPriceUnit = helper.getView(R.id.tv_price_unit);
                root = helper.getView(R.id.root);
                tvPrice.setText(FormatMoneyUtil.pennyChangeDollar(Long.valueOf(mItem.getConfigAmount())));
                int userLimit = mItem.getUserLimit();
                int showType = mItem.getShowType();
                // userLimit values other than 0 and 1 leave the row with only its amount text.
                switch (userLimit) {
                    case 0:
                        showNewUserState(showType);
                        break;

                    case 1:
                        showNormalState(showType);
                        break;

                }

            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * showType 0 sets the used-up background and grey text, and 1 only changes the background.
     * Case 2 sets a background that setNormalSelect then replaces, so the final look depends only
     * on the selection. Only showType 0 changes text colour.
     */
    private void showNormalState(int showType) {
        switch (showType) {
            case 0:
                root.setBackgroundResource(R.mipmap.bg_normal_user_already_use);
                tvPrice.setTextColor(mContext.getResources().getColor(R.color.grey_7B7B7B));
                tvPriceUnit.setTextColor(mContext.getResources().getColor(R.color.grey_7B7B7B));
                break;
            case 1:
                root.setBackgroundResource(R.mipmap.bg_btn_un_click);
                break;
            case 2:
                root.setBackgroundResource(R.mipmap.bg_withdraw_btn_select);
                setNormalSelect();
                break;
        }
    }

    /**
     * The same three showType cases with new-user backgrounds; case 2 likewise ends with
     * setNewUserSelect choosing the final background.
     */
    private void showNewUserState(int showType) {
        switch (showType) {
            case 0:
                root.setBackgroundResource(R.mipmap.sy_icon_not_new_user_userful);
                tvPrice.setTextColor(mContext.getResources().getColor(R.color.grey_7B7B7B));
                tvPriceUnit.setTextColor(mContext.getResources().getColor(R.color.grey_7B7B7B));
                break;
            case 1:
                root.setBackgroundResource(R.mipmap.bg_new_user_un_meet);
                break;
            case 2:
                root.setBackgroundResource(R.mipmap.sy_icon_new_user_userful);
                setNewUserSelect();
                break;
        }
    }

    /**
     * Pressed background when the item is selected, normal otherwise; it reads mItem, so it must
     * follow the assignment in convert.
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
