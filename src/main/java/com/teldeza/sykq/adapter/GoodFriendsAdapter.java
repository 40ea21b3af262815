/*
 * Renders a friend row with nickname, date, avatar and two status labels, and passes taps on the
 * row's action button to a listener set through setItemAllClickListener. The click handler
 * captures the item and its position at bind time and reads the listener field only when tapped,
 * so a listener set after binding still receives taps.
 */
package com.teldeza.sykq.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.model.GoodFriendModel;
import com.teldeza.sykq.utils.GlideUtil;
import com.teldeza.sykq.views.recyclerview.base.BaseQuickAdapter;
import com.teldeza.sykq.views.recyclerview.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GoodFriendsAdapter extends BaseQuickAdapter<GoodFriendModel> {
    private Context mContext;
    private OnItemAllClickListener onItemAllClickListener;

    public GoodFriendsAdapter(Context context,  List<GoodFriendModel> data) {
        super(R.layout.item_good_friends_layout, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodFriendModel item) {
        // Read at bind time; the click callback reports this value, not the position at the moment
        // of the tap.
        final int position = helper.getAdapterPosition();
        if (item != null) {
            CircleImageView iv_img = ((CircleImageView) helper.getView(R.id.iv_img));
            TextView tv_game_name = ((TextView) helper.getView(R.id.tv_game_name));
            TextView tv_time = ((TextView) helper.getView(R.id.tv_time));
            TextView iv_click_one = ((TextView) helper.getView(R.id.iv_click_one));
            TextView tv_un_withdraw = ((TextView) helper.getView(R.id.tv_un_withdraw));//未满足提现条件
            TextView tv_inactive = ((TextView) helper.getView(R.id.tv_inactive));//不活跃
            int withdrawStatus = item.getWithdrawStatus();
            int activeStatus = item.getActiveStatus();
            // Only status value 1 shows each label; any other value hides it, so recycled rows are
            // reset both ways.
            if(withdrawStatus == 1){
                tv_un_withdraw.setVisibility(View.VISIBLE);
            }else{
                tv_un_withdraw.setVisibility(View.GONE);
            }

            if(activeStatus == 1){
                tv_inactive.setVisibility(View.VISIBLE);
            }else {
                tv_inactive.setVisibility(View.GONE);
            }

            tv_game_name.setText(item.getNickName());
            tv_time.setText(item.getDate());
            String s = item.getHeadUrl();
            // Null or empty avatar urls skip loading, so a recycled row may keep its previous
            // avatar.
            if(!TextUtils.isEmpty(s)){
                GlideUtil.load(mContext,s,iv_img);
            }


            // Each bind installs a new listener, so a recycled button always reports the item it
            // currently shows.
            iv_click_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemAllClickListener != null) {
                        onItemAllClickListener.onItemAllClickListener(item, position );
                    }
                }
            });

        }
    }

    public void setItemAllClickListener(OnItemAllClickListener onItemAllClickListener) {
        this.onItemAllClickListener = onItemAllClickListener;
    }

    /**
     * Receives the tapped friend and its bind-time position.
     */
    public interface OnItemAllClickListener {
        void onItemAllClickListener(GoodFriendModel stolenVOs, int position );
    }

}
