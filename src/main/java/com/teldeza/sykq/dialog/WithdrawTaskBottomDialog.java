/*
 * Builds a full-width bottom sheet that shows a user's withdrawal-task status, invite progress,
 * invite code, avatar and a QR code, all read from the MyGoldWithdrawCheckModel given to the
 * constructor. The constructor styles the window, inflates the layout and calls initView, which
 * fills the views and wires the click handlers. Most handlers take a snapshot of the top card with
 * captureView and pass that bitmap with a numeric type code to the OnItemAllClickListener, so the
 * host does the actual sharing or withdrawal. The last captured bitmap is state shared between
 * clicks.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.model.MyGoldWithdrawCheckModel;
import com.teldeza.sykq.utils.GlideUtil;
import com.teldeza.sykq.views.QRCode;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 底部菜单dialog
 */

public class WithdrawTaskBottomDialog extends Dialog {

    private Context mContext;
    // 声明控件
    private TextView tvBmd;
    private TextView tvShareWeChatFriend;
    private TextView tvShareFriendCircle;
    private LinearLayout llUserfulGoodFriend;
    /**
     * Last snapshot of rlTopTotalLayout. It keeps its old value (null before any capture) when a
     * capture throws, and type 5 sends it without taking a new one.
     */
    private Bitmap mBitmap;
    private TextView tvFastWithdraw;
    private TextView tvTaskDesc;
    private RelativeLayout rlBottomLayout;
    private RelativeLayout rlTopTotalLayout;
    private RelativeLayout rlTopLayout;
    private OnItemAllClickListener onItemAllClickListener;
    private MyGoldWithdrawCheckModel mData;

    public WithdrawTaskBottomDialog(@NonNull Context context, MyGoldWithdrawCheckModel data) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.mData = data;

        // The window is configured before setContentView. Zero decor padding, MATCH_PARENT width
        // and BOTTOM gravity make the sheet span the screen edge to edge along the bottom, and a
        // default ColorDrawable has color 0, a transparent background.
        Window dialogWindow = getWindow();
        View rootView = dialogWindow.getDecorView();
        rootView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.BottomDialogAnimation;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable());
        // 加载布局
        View view = LayoutInflater.from(context).inflate(R.layout.bottom_withdraw_task_layout, null);

        initView(view);
        setContentView(view);
    }

    private void initView(View view) {
        // 绑定id
        tvBmd = view.findViewById(R.id.tv_bmd);
        tvShareWeChatFriend = view.findViewById(R.id.tv_share_wechat_firend);
        tvShareFriendCircle = view.findViewById(R.id.tv_share_friend_circle);
        llUserfulGoodFriend = view.findViewById(R.id.ll_userful_good_friend);
        tvFastWithdraw = view.findViewById(R.id.tv_fast_withdraw);
        tvTaskDesc = view.findViewById(R.id.tv_task_desc);
        rlBottomLayout = view.findViewById(R.id.rl_bottom_layout);

        ImageView ivWatchAdState = view.findViewById(R.id.iv_watch_ad_state);

        TextView tvMyInviteCode = view.findViewById(R.id.tv_my_invite_code);
        TextView tvUserName = view.findViewById(R.id.tv_user_name);
        CircleImageView circle_view = view.findViewById(R.id.circle_view);
        ImageView ivRight = view.findViewById(R.id.iv_right);
        rlTopTotalLayout = view.findViewById(R.id.rl_top_total_layout);
        rlTopLayout = view.findViewById(R.id.rl_top_layout);

        // All binding steps sit in one try block. An exception from the model or from a view stops
        // the remaining bindings but is only printed, and the click handlers below are still
        // attached.
        try {

            int status = mData.getStatus();
            // Status 0 shows the fast-withdraw button and hides the bottom layout, and status 1
            // does the reverse. Any other value leaves the layout's own visibilities unchanged.
            if (status == 0){
                ivWatchAdState.setBackgroundResource(R.mipmap.dialog_bt_alread_complete);
                tvFastWithdraw.setVisibility(View.VISIBLE);
                rlBottomLayout.setVisibility(View.GONE);
            } else if (status == 1){
                ivWatchAdState.setBackgroundResource(R.mipmap.dialog_bt_un_complete);
                tvFastWithdraw.setVisibility(View.GONE);
                rlBottomLayout.setVisibility(View.VISIBLE);
            }

            // Example: with inviteNums 5 and friendNums 2, the text carries 5 after the first
            // marker and ends with (2/5).
            String friendsInviteNumDesc = "累计邀请 sYellow" + mData.getInviteNums()+
                    "eFont 位有效好友 (" + mData.getFriendNums() +
                    "/"+mData.getInviteNums() +")";

            tvTaskDesc.setText(friendsInviteNumDesc);

            tvMyInviteCode.setText("我的邀请码："+mData.getCode());
            tvUserName.setText(mData.getNickName());
            GlideUtil.load(mContext, mData.getHeadUrl(), circle_view);
            // The QR bitmap is generated from the model's url and shown in ivRight.
            ivRight.setImageBitmap(QRCode.createQRCode(mData.getUrl()));

        } catch (Exception e){
            e.printStackTrace();
        }

        // Type codes passed to the listener are 1 here, 2 for the friend-circle button, 3 for
        // llUserfulGoodFriend, 4 for fast withdraw and 5 for rlTopLayout.
        tvShareWeChatFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The snapshot is taken at click time, so it reflects the card as currently
                    // drawn. When no listener has been set, the click does nothing beyond the
                    // capture.
                    mBitmap = captureView(rlTopTotalLayout);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                if (onItemAllClickListener != null) {
                    onItemAllClickListener.onItemAllClickListener(1, mBitmap);
                }
            }
        });

        tvShareFriendCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mBitmap = captureView(rlTopTotalLayout);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }

                if (onItemAllClickListener != null) {
                    onItemAllClickListener.onItemAllClickListener(2, mBitmap);
                }
            }
        });

        llUserfulGoodFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mBitmap = captureView(rlTopTotalLayout);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }

                if (onItemAllClickListener != null) {
                    onItemAllClickListener.onItemAllClickListener(3, mBitmap);
                }
            }
        });

        tvFastWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // Fast withdraw captures the card too, so type 4 carries a fresh bitmap like
                    // types 1 to 3.
                    mBitmap = captureView(rlTopTotalLayout);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }

                if (onItemAllClickListener != null) {
                    onItemAllClickListener.onItemAllClickListener(4, mBitmap);
                }
            }
        });

        // Setting a listener makes the card clickable, so a tap on it is consumed and does nothing
        // rather than being handled by a parent view.
        rlTopTotalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        rlTopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 5 sends whatever bitmap was last captured, without a new capture.
                onItemAllClickListener.onItemAllClickListener(5, mBitmap);
            }
        });
    }

    /**
     * The host receives clicks only through this listener. It can be set after construction
     * because the handlers read the field at click time.
     */
    public void setItemAllClickListener(OnItemAllClickListener onItemAllClickListener) {
        this.onItemAllClickListener = onItemAllClickListener;
    }

    /******************************************************************************/

    /**
     * 按钮点击事件对应的接口
     **/
    public interface OnItemAllClickListener {
        void onItemAllClickListener(int type, Bitmap bitmap);
    }

    /**
     * 截图
     *
     * @param view
     * @return
     * @throws Throwable
     */
    public static Bitmap captureView(View view) throws Throwable {
        Bitmap screenshot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screenshot);
        view.draw(canvas);
        return screenshot;
    }

}
