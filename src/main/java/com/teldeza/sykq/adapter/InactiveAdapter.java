/*
 * Renders inactive friend rows with nickname, date and avatar, and passes taps on the invite
 * button to a listener set through setItemAllClickListener.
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

public class InactiveAdapter extends BaseQuickAdapter<GoodFriendModel> {
    private Context mContext;
    private OnItemAllClickListener onItemAllClickListener;

    public InactiveAdapter(Context context,  List<GoodFriendModel> data) {
        super(R.layout.item_inactive_layout, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodFriendModel item) {
        // Read at bind time; the click callback reports this value even if the row has since
        // moved.
        final int position = helper.getAdapterPosition();
        if (item != null) {
            CircleImageView iv_img = ((CircleImageView) helper.getView(R.id.iv_img));
            TextView tv_game_name = ((TextView) helper.getView(R.id.tv_game_name));
            TextView tv_time = ((TextView) helper.getView(R.id.tv_time));
            TextView iv_invite = ((TextView) helper.getView(R.id.iv_invite));
            tv_game_name.setText(item.getNickName());
            tv_time.setText(item.getDate());
            String s = item.getHeadUrl();
            // The avatar loads only for non-empty urls, so a recycled row can keep an earlier
            // avatar.
            if(!TextUtils.isEmpty(s)){
                GlideUtil.load(mContext,s,iv_img);
            }

            // The listener field is read when the button is tapped, so setting it after binding
            // still takes effect. With none set, the tap is ignored.
            iv_invite.setOnClickListener(new View.OnClickListener() {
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
     * Receives the friend whose invite button was tapped and its bind-time position.
     */
    public interface OnItemAllClickListener {
        void onItemAllClickListener(GoodFriendModel  item,int position);
    }


}
