/*
 * Builds a bottom-anchored dialog that shows the progress of one task from a
 * MyGoldWithdrawCheckModel, plus a share card filled in asynchronously from the returnQRMsg API
 * with an invite code, nickname, avatar and QR code. The constructor configures the window,
 * inflates the layout and calls initView. initView binds the views, applies the task state, starts
 * the request and attaches the click handlers. Four clickable views first render rlTopTotalLayout
 * into mBitmap via captureView, then report a numeric click type with that bitmap to the single
 * OnItemAllClickListener. rlTopLayout reports type 5 with whatever bitmap was captured last.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.base.BaseResult;
import com.teldeza.sykq.model.MyGoldWithdrawCheckModel;
import com.teldeza.sykq.model.ReturnQRMsgModel;
import com.teldeza.sykq.model.ReturnQRMsgResult;
import com.teldeza.sykq.model.TasksModel;
import com.teldeza.sykq.utils.GlideUtil;
import com.teldeza.sykq.utils.ToastUtils;
import com.teldeza.sykq.utils.network.BaseDataSubscriber;
import com.teldeza.sykq.utils.network.HttpErrorHandler;
import com.teldeza.sykq.utils.network.HttpManager;
import com.teldeza.sykq.utils.network.RxDataInstance;
import com.teldeza.sykq.views.QRCode;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewUserWithdrawTaskBottomDialog extends Dialog {
    private TextView tvBmd;
    private TextView tvShareWeChatFriend;
    private TextView tvShareFriendCircle;
    private TextView tvFastWithdraw;
    private TextView tvTaskDesc;
    private LinearLayout llUserfulGoodFriend;
    private RelativeLayout rlBottomLayout;
    private RelativeLayout rlTopLayout;
    private RelativeLayout rlTopTotalLayout;
    private TextView tvMyInviteCode;
    private TextView tvUserName;
    private CircleImageView circleView;
    private ImageView ivRight;
    /**
     * Holds the latest capture of rlTopTotalLayout and is shared by every click handler. It stays
     * null until a capture succeeds.
     */
    private Bitmap mBitmap;
    private OnItemAllClickListener onItemAllClickListener;
    private Context mContext;
    private MyGoldWithdrawCheckModel mData;

    /**
     * Click types sent by initView: 1 tvShareWeChatFriend, 2 tvShareFriendCircle, 3
     * llUserfulGoodFriend and 4 tvFastWithdraw, each with a fresh capture, and 5 rlTopLayout with
     * the previous capture or null.
     */
    public interface OnItemAllClickListener {
        void onItemAllClickListener(int clickType, Bitmap bitmap);
    }

    public NewUserWithdrawTaskBottomDialog(@NonNull Context context, MyGoldWithdrawCheckModel data) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.mData = data;
        // Window attributes are applied before the content view is set: full width, height
        // wrapping the content, pinned to the bottom with the BottomDialogAnimation style, and a
        // transparent ColorDrawable of color 0 as background.
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.BottomDialogAnimation;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable());
        View view = LayoutInflater.from(context).inflate(R.layout.new_user_bottom_withdraw_task_layout, null);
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
        // Any exception in this block, for example from a null mData or task list, is printed and
        // skips the rest of the block, returnQRMsg included. The share card then keeps the
        // layout's default contents, and the click handlers below are attached either way.
        try {
            List<TasksModel> tasks = mData.getTasks();
            // Every task is scanned, but only those with task type 6 change the views. If several
            // match, the last one's status and text win.
            for(int i = 0; i<tasks.size(); i++) {
                TasksModel tasksModel = tasks.get(i);
                if(tasksModel.getTaskType() == 6) {
                    // 0:已完成 / 1:未完成
                    int status = tasksModel.getStatus();
                    // tvFastWithdraw and rlBottomLayout are toggled opposite to each other. A
                    // status other than 0 or 1 leaves the icon and both visibilities as the layout
                    // defines them.
                    if(status == 0) {
                        ivWatchAdState.setBackgroundResource(R.mipmap.dialog_bt_alread_complete);
                        tvFastWithdraw.setVisibility(View.VISIBLE);
                        rlBottomLayout.setVisibility(View.GONE);
                    }else if(status == 1) {
                        ivWatchAdState.setBackgroundResource(R.mipmap.dialog_bt_un_complete);
                        tvFastWithdraw.setVisibility(View.GONE);
                        rlBottomLayout.setVisibility(View.VISIBLE);
                    }
                    // The sYellow and eFont markers go into the text unchanged. With a target of 3
                    // and 1 finished, the text ends in (1/3).
                    tvTaskDesc.setText("累计邀请 sYellow" + tasksModel.getTargetNums() + "eFont 位有效好友 (" + tasksModel.getFinishedNums() + "/" + tasksModel.getTargetNums() + ")");
                }
            }
            // The request finishes later, so the share card fields fill in only once the response
            // arrives on the main thread.
            returnQRMsg();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each share handler recaptures rlTopTotalLayout at tap time, so the bitmap includes
        // whatever the request has filled in so far. If capture throws, the throwable is printed
        // and mBitmap keeps its previous value, possibly null, which the listener still receives.
        tvShareWeChatFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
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
                    mBitmap = captureView(rlTopTotalLayout);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                if (onItemAllClickListener != null) {
                    onItemAllClickListener.onItemAllClickListener(4, mBitmap);
                }
            }
        });
        // This no-op listener makes the container clickable, so taps on it are consumed here and
        // produce no callback.
        rlTopTotalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Unlike the other handlers, this one does not capture; it passes whatever mBitmap holds
        // from an earlier share tap.
        rlTopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemAllClickListener != null) {
                    onItemAllClickListener.onItemAllClickListener(5, mBitmap);
                }
            }
        });
    }

    /**
     * Only one listener is kept: a later call replaces it, and passing null silences every click
     * callback.
     */
    public void setItemAllClickListener(OnItemAllClickListener onItemAllClickListener) {
        this.onItemAllClickListener = onItemAllClickListener;
    }

    /***
     * 将View的内容绘制为Bitmap
     * **/
    public static Bitmap captureView(View view) throws Throwable {
        // The bitmap takes the view's current laid-out size. Before layout the width or height is
        // 0, and Bitmap.createBitmap throws IllegalArgumentException, which the click handlers
        // catch. ARGB_8888 uses 4 bytes per pixel, so a 1080×1500 view needs 6,480,000 bytes.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    private void returnQRMsg() {
        // initMap(mContext) runs first so that getParamMap is read after the shared instance is
        // initialised with this context.
        RxDataInstance.getInstance().initMap(mContext);
        // The call runs on the IO scheduler and its result is delivered on the Android main
        // thread, which matters because onDataNext touches views directly. HTTP errors show a
        // short toast with the error message, while exceptions pass silently.
        HttpManager.getInstance().getApi().returnQRMsg(RxDataInstance.getInstance().getParamMap()).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseDataSubscriber<ReturnQRMsgResult>(new HttpErrorHandler() {
            @Override
            public void onHttpError(BaseResult baseResult) {
                ToastUtils.showShortToast(mContext, baseResult.getErrorMessage());
            }

            @Override
            public void onHttpException(Throwable e) {

            }
        }) {
            @Override
            public void onDataNext(ReturnQRMsgResult data) {
                // Only result code 0 fills the card, and a null model is skipped without a
                // message. Any other code shows the response's error message as a toast.
                if (data.getResultCode() == 0) {
                    ReturnQRMsgModel model = data.getData();
                    if (model != null) {
                        tvMyInviteCode.setText("我的邀请码：" + model.getCode());
                        tvUserName.setText(model.getNickName());
                        GlideUtil.load(mContext, model.getHeadUrl(), circleView);
                        // QRCode.createQRCode turns the returned URL into a bitmap, which is shown
                        // in ivRight.
                        ivRight.setImageBitmap(QRCode.createQRCode(model.getUrl()));
                    }
                } else {
                    ToastUtils.showShortToast(mContext, data.getErrorMessage());
                }
            }
        });
    }
}
