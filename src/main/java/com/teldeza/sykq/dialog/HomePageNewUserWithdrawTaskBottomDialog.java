/*
 * Builds a full-width bottom sheet for the home page's new-user withdrawal task. The constructor
 * configures the window, inflates the layout and runs initView. initView fills the task progress
 * from the model's first-withdraw data, starts a network request whose result fills the invite
 * code, nickname, avatar and QR image, and wires the click handlers. Four handlers first render
 * the top total layout into a bitmap and pass it with a fixed code to the listener set through
 * setItemAllClickListener; the top-layout handler passes whatever bitmap was captured last.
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
import com.teldeza.sykq.base.BaseResult;
import com.teldeza.sykq.model.HomePigDetailModel;
import com.teldeza.sykq.model.NewUserWithdrawModel;
import com.teldeza.sykq.model.ReturnQRMsgModel;
import com.teldeza.sykq.model.ReturnQRMsgResult;
import com.teldeza.sykq.utils.GlideUtil;
import com.teldeza.sykq.utils.ToastUtils;
import com.teldeza.sykq.utils.network.BaseDataSubscriber;
import com.teldeza.sykq.utils.network.HttpErrorHandler;
import com.teldeza.sykq.utils.network.HttpManager;
import com.teldeza.sykq.utils.network.RxDataInstance;
import com.teldeza.sykq.views.QRCode;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description: 首页新用户首次提现任务底部Dialog
 */
public class HomePageNewUserWithdrawTaskBottomDialog extends Dialog {
    private Context mContext;
    private TextView tvBmd;
    private RelativeLayout rlBottomLayout;
    private LinearLayout llUserfulGoodFriend;
    private TextView tvFastWithdraw;
    private TextView tvShareWeChatFriend;
    private TextView tvShareFriendCircle;
    private TextView tvTaskDesc;
    /**
     * Receives the click codes 1 to 5; while it is null, taps still capture bitmaps but report
     * nothing.
     */
    private OnItemAllClickListener onItemAllClickListener;
    private HomePigDetailModel mData;
    private TextView tvMyInviteCode;
    private RelativeLayout rlTopTotalLayout;
    private TextView tvUserName;
    private CircleImageView circleView;
    private ImageView ivRight;
    private RelativeLayout rlTopLayout;
    /**
     * Last captured image of the top total layout, shared by all handlers; it stays null until a
     * capturing handler succeeds, and a failed capture leaves the previous image in place.
     */
    private Bitmap mBitmap;

    public HomePageNewUserWithdrawTaskBottomDialog(@NonNull Context context, HomePigDetailModel data) {
        super(context, R.style.CustomDialog);
        mContext = context; //上下文
        mData = data;
        // Window settings come before the content is set: zero decor padding with MATCH_PARENT
        // width and bottom gravity makes the sheet span the screen's bottom edge, and WRAP_CONTENT
        // height sizes it to the layout.
        Window dialogWindow = this.getWindow(); //获得window窗口
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); //获得窗口属性
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM; //设置对话框位置
        lp.windowAnimations = R.style.BottomDialogAnimation; //设置窗口弹出动画
        dialogWindow.setAttributes(lp); //设置窗口属性
        dialogWindow.setBackgroundDrawable(new ColorDrawable()); //消除边框
        View view = LayoutInflater.from(context).inflate(R.layout.new_user_bottom_withdraw_task_layout, null);

        // initView runs before setContentView, so the network request inside it starts while the
        // dialog is still being built.
        initView(view);
        setContentView(view);
    }

    private void initView(View view) {
        tvBmd = view.findViewById(R.id.tv_bmd);
        tvShareWeChatFriend = view.findViewById(R.id.tv_share_wechat_firend);
        tvShareFriendCircle = view.findViewById(R.id.tv_share_friend_circle);
        llUserfulGoodFriend = view.findViewById(R.id.ll_userful_good_friend);
        tvFastWithdraw = view.findViewById(R.id.tv_fast_withdraw);
        tvTaskDesc = view.findViewById(R.id.tv_task_desc);
        rlBottomLayout = view.findViewById(R.id.rl_bottom_layout);
        ImageView ivWatchAdState = view.findViewById(R.id.iv_watch_ad_state);
        tvMyInviteCode = view.findViewById(R.id.tv_my_invite_code);
        tvUserName = view.findViewById(R.id.tv_user_name);
        circleView = view.findViewById(R.id.circle_view);
        ivRight = view.findViewById(R.id.iv_right);
        rlTopTotalLayout = view.findViewById(R.id.rl_top_total_layout);
        rlTopLayout = view.findViewById(R.id.rl_top_layout);

        try {
            //有数据
            if (mData != null) {
                //任务提示功能
                NewUserWithdrawModel firstWithdrawVO = mData.getFirstWithdrawVO();
                // Only a non-null first-withdraw record switches to the task state. Example:
                // source 1 and target 3 give 累计邀请 sYellow3eFont 位有效好友 (1/3).
                if (firstWithdrawVO != null) {
                    ivWatchAdState.setBackgroundResource(R.mipmap.dialog_bt_un_complete);
                    tvFastWithdraw.setVisibility(View.GONE);
                    rlBottomLayout.setVisibility(View.VISIBLE);
                    tvTaskDesc.setText("累计邀请 " + "sYellow" + firstWithdrawVO.getTarget() + "eFont " + "位有效好友" + " (" + firstWithdrawVO.getSource() + "/" + firstWithdrawVO.getTarget() + ")");
                }
            }

            //请求网络获取二维码
            returnQRMsg();
        } catch (Exception e) {
            e.printStackTrace();
        }

        //相关点击事件,好友
        tvShareWeChatFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Captured at tap time, so the image shows whatever the request has filled in
                    // by then; if capture throws, the older bitmap, possibly null, is sent
                    // instead.
                    mBitmap = captureView(rlTopTotalLayout);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                if (onItemAllClickListener != null) {
                    onItemAllClickListener.onItemAllClickListener(1, mBitmap);
                }
            }
        });

        //朋友圈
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

        //有效好友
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

        //立即提现
        tvFastWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mBitmap = captureView(rlTopTotalLayout);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                if (onItemAllClickListener != null) {
                    onItemAllClickListener.onItemAllClickListener(4, mBitmap);
                }
            }
        });

        //拦截点击，不做处理
        rlTopTotalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        //点击顶部布局回调
        rlTopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemAllClickListener != null) {
                    onItemAllClickListener.onItemAllClickListener(5, mBitmap);
                }
            }
        });
    }

    //点击回调
    public void setItemAllClickListener(OnItemAllClickListener clickListener) {
        onItemAllClickListener = clickListener;
    }

    /**
     * position carries the fixed handler code, not a list position.
     */
    public interface OnItemAllClickListener {
        void onItemAllClickListener(int position, Bitmap mBitmap);
    }

    /**
     * 将指定View绘制成Bitmap
     *
     * @param view:View
     * @return 绘制结果
     * @throws Throwable
     */

    public static Bitmap captureView(View view) throws Throwable {
        //创建对应大小的bitmap
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        // The bitmap is made at the view's current size. Bitmap.createBitmap throws for a zero
        // width or height, so the view must already be laid out. ARGB_8888 costs 4 bytes per
        // pixel, so a 1080 by 600 view takes about 2.6 MB.
        Canvas canvas = new Canvas(bitmap);
        // Renders the view and its children into the bitmap without changing what is on screen.
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 请求网络,获取邀请码和邀请地址，生成二维码显示在UI上
     */
    private void returnQRMsg() {
        //初始化必要参数
        RxDataInstance.getInstance().initMap(mContext);
        //请求网络
        HttpManager.getInstance().getApi()
                .returnQRMsg(RxDataInstance.getInstance().getParamMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<ReturnQRMsgResult>(new HttpErrorHandler() {
                    // HTTP-level failures show a short toast with the server message, while
                    // exceptions go to onHttpException, which leaves the views unchanged.
                    @Override
                    public void onHttpError(BaseResult result) {
                        ToastUtils.showShortToast(mContext, result.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {
                    }
                }) {
                    // Because observeOn selects the Android main thread, this callback can update
                    // views directly; result code 0 means success, and any other code shows the
                    // result's error message.
                    @Override
                    public void onDataNext(ReturnQRMsgResult result) {
                        if (result.getResultCode() == 0) {
                            //二维码的处理显示

                            ReturnQRMsgModel data = result.getData();
                            // A successful result without data leaves the invite code, name,
                            // avatar and QR image unset.
                            if (data != null) {
                                tvMyInviteCode.setText("我的邀请码：" + data.getCode());
                                //文本
                                tvUserName.setText(data.getNickName());
                                GlideUtil.load(mContext, data.getHeadUrl(), circleView);
                                // The returned URL is turned into a bitmap by QRCode.createQRCode
                                // and shown in ivRight.
                                ivRight.setImageBitmap(QRCode.createQRCode(data.getUrl()));
                            }
                        } else {
                            ToastUtils.showShortToast(mContext, result.getErrorMessage());
                        }
                    }
                });
    }
}
