/*
 * Renders a ranked friend list. The first three positions show rank images and later positions
 * show a number, followed by avatar, nickname, friend count and an earnings text built with
 * FormatMoneyUtil.pennyChangeDollar. A listener can be stored through setItemAllClickListener.
 */
package com.teldeza.sykq.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.model.RanksModel;
import com.teldeza.sykq.model.StolenVOsModel;
import com.teldeza.sykq.utils.FormatMoneyUtil;
import com.teldeza.sykq.utils.GlideUtil;
import com.teldeza.sykq.views.XTextView;
import com.teldeza.sykq.views.recyclerview.base.BaseQuickAdapter;
import com.teldeza.sykq.views.recyclerview.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GoodFriendsListAdapter extends BaseQuickAdapter<RanksModel> {
    private Context mContext;
    private OnItemAllClickListener onItemAllClickListener;

    public GoodFriendsListAdapter(Context context,  List<RanksModel> data) {
        super(R.layout.item_good_friends_list_layout, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final RanksModel item) {
        final int position = helper.getAdapterPosition();
        if (item != null) {
            // Only NumberFormatException is caught; any other exception reaches the caller.
            try {
                ImageView iv_sort = ((ImageView) helper.getView(R.id.iv_sort));
                TextView tv_sort_num = ((TextView) helper.getView(R.id.tv_sort_num));
                CircleImageView iv_img = ((CircleImageView) helper.getView(R.id.iv_img));
                TextView tv_game_name = ((TextView) helper.getView(R.id.tv_game_name));
                TextView tv_current_gold = ((TextView) helper.getView(R.id.tv_current_gold));
                XTextView tv_already_steal = ((XTextView) helper.getView(R.id.tv_already_steal));

                // Positions 0 to 2 show their rank image and hide the number view.
                if(position == 0){
                    iv_sort.setBackgroundResource(R.mipmap.good_friend_sort_one);
                    iv_sort.setVisibility(View.VISIBLE);
                    tv_sort_num.setVisibility(View.GONE);
                }else if(position == 1){
                    iv_sort.setBackgroundResource(R.mipmap.good_friend_sort_two);
                    iv_sort.setVisibility(View.VISIBLE);
                    tv_sort_num.setVisibility(View.GONE);
                }else if(position == 2){
                    iv_sort.setBackgroundResource(R.mipmap.good_friend_sort_there);
                    iv_sort.setVisibility(View.VISIBLE);
                    tv_sort_num.setVisibility(View.GONE);
                }else{
                    // Later rows show a one-based number: position 3 shows 4 and position 9 shows
                    // 10.
                    int num = position+1;
                    tv_sort_num.setText(String.valueOf(num));
                    iv_sort.setVisibility(View.GONE);
                    tv_sort_num.setVisibility(View.VISIBLE);
                }

                // Empty avatar urls skip loading, so a recycled row can keep an earlier avatar.
                if(!TextUtils.isEmpty(item.getHeadUrl())){
                    GlideUtil.load(mContext,item.getHeadUrl(),iv_img);
                }
                tv_game_name.setText(item.getNickName());
                tv_current_gold.setText("ta的好友"+item.getFriendNums()+"人");
                // Parsing earnings with Long.valueOf can throw NumberFormatException. The catch
                // then prints it; rank, avatar, name and friend count are already set, but this
                // text keeps its earlier value.
                tv_already_steal.setText("赚sYellowsBigsBig"+FormatMoneyUtil.pennyChangeDollar(Long.valueOf(item.getEarnings()))+"eFonteBigeBig元");


            }catch (NumberFormatException e){
                e.printStackTrace();
            }

        }
    }

    public void setItemAllClickListener(OnItemAllClickListener onItemAllClickListener) {
        this.onItemAllClickListener = onItemAllClickListener;
    }

    /**
     * Declared with a StolenVOsModel argument, not the RanksModel rows this adapter shows.
     */
    public interface OnItemAllClickListener {
        void onItemAllClickListener(StolenVOsModel model, int position );
    }

}
