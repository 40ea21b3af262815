/*
 * Bottom sheet that shows the user's invite card: code, nickname, avatar and a QR image built from
 * the model's URL. Each of the two share buttons snapshots the card layout into a bitmap and
 * passes it to the registered listener, with type 1 or 2. A tap on the inner top layout passes
 * type 3 with whatever bitmap the last share produced. mBitmap is the state shared across these
 * clicks, and setItemAllClickListener must be called for any click to reach the caller.
 */
package com.teldeza.sykq.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.model.GoodFriendTabDtlModel;
import com.teldeza.sykq.utils.GlideUtil;
import com.teldeza.sykq.views.QRCode;

import de.hdodenhof.circleimageview.CircleImageView;

//底部弹出框
public class InviteGoodFriendBottomDialog extends Dialog {
    private Context mContext;
    private GoodFriendTabDtlModel mData;
    private TextView tvShareWeChatFriend,tvShareFriendCircle;
    private OnItemAllClickListener onItemAllClickListener;
    private Bitmap mBitmap;

    public interface OnItemAllClickListener {
        void onItemAllClickListener(int type,Bitmap bm);
    }

    /**
     * Window attributes are configured before setContentView, anchoring the dialog to the bottom
     * with its slide animation.
     */
    public InviteGoodFriendBottomDialog(@NonNull Context context, GoodFriendTabDtlModel model) {
        super(context, R.style.CustomDialog);
        mContext = context;
        mData = model;

        Window window = this.getWindow();
        // Zero decor padding together with MATCH_PARENT width lets the sheet span the screen edge
        // to edge.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.BottomDialogAnimation;
        window.setAttributes(lp);
        // A ColorDrawable with no color is transparent, so only the inflated layout's own
        // background shows.
        window.setBackgroundDrawable(new ColorDrawable());

        View view = LayoutInflater.from(context).inflate(R.layout.bottom_invite_good_friend_layout, null);
        initView(view);
        this.setContentView(view);
    }

    private void initView(View v) {
        TextView tvMyInviteCode = v.findViewById(R.id.tv_my_invite_code);
        TextView tvUserName = v.findViewById(R.id.tv_user_name);
        CircleImageView circleView = v.findViewById(R.id.circle_view);
        ImageView ivRight = v.findViewById(R.id.iv_right);
        RelativeLayout rlTopTotalLayout = v.findViewById(R.id.rl_top_total_layout);
        RelativeLayout rlTopLayout = v.findViewById(R.id.rl_top_layout);
        tvShareWeChatFriend = v.findViewById(R.id.tv_share_wechat_firend);
        tvShareFriendCircle = v.findViewById(R.id.tv_share_friend_circle);
        // Any exception while binding stops the fields after it from being set and is only logged;
        // a null model leaves the layout's default contents.
        try {
            if (mData != null) {
                tvMyInviteCode.setText("我的邀请码：" + mData.getCode());
                tvUserName.setText(mData.getNickName());
                GlideUtil.load(mContext, mData.getHeadUrl(), circleView);
                ivRight.setImageBitmap(QRCode.createQRCode(mData.getUrl()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvShareWeChatFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // If capture throws, mBitmap keeps its previous value (null the first time),
                    // and the listener is still called with it.
                    mBitmap = captureView(rlTopTotalLayout);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                if (onItemAllClickListener != null) {
                    onItemAllClickListener.onItemAllClickListener(1, mBitmap);
                }
            }
        });

        tvShareFriendCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    mBitmap = captureView(rlTopTotalLayout);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                if (onItemAllClickListener != null) {
                    onItemAllClickListener.onItemAllClickListener(2, mBitmap);
                }
            }
        });

        // An empty listener makes the card clickable, so taps on it are consumed and do nothing.
        rlTopTotalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        //创建函数内，onclick中，使用匿名内部类
        rlTopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemAllClickListener != null) {
                    onItemAllClickListener.onItemAllClickListener(3, mBitmap);
                }
            }
        });

    }

    public void setItemAllClickListener(OnItemAllClickListener listener) {
        this.onItemAllClickListener = listener;
    }

    /**
     * Draws the view at its current laid-out size into a new ARGB_8888 bitmap at 4 bytes per
     * pixel, so 1080×1500 takes 6,480,000 bytes. A view with zero width or height makes
     * createBitmap throw, which the callers catch.
     */
    public static Bitmap captureView(View view) throws Throwable {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
}
