/*
 * A dialog anchored to the bottom of the screen that shows the player's in-game reward progress
 * for one game. The constructor inflates the layout, wires the click handlers and at once requests
 * the reward data for mGameId, so the request starts before the dialog is shown. The response
 * fills the coin text, picks a progress background from the play time, and styles up to four
 * reward slots from the award list. Taps on the claim button or on an enabled slot go to the
 * registered OnItemAllClickListener with the trimmed coin text, a slot index and that slot's award
 * time. setRefushData repeats the request.
 */
package com.teldeza.sykq.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldeza.sykq.MyApplication;
import com.teldeza.sykq.R;
import com.teldeza.sykq.base.BaseResult;
import com.teldeza.sykq.model.AwardListModel;
import com.teldeza.sykq.model.UserGameWinShowModel;
import com.teldeza.sykq.model.UserGameWinShowResult;
import com.teldeza.sykq.utils.ToastUtils;
import com.teldeza.sykq.utils.network.BaseDataSubscriber;
import com.teldeza.sykq.utils.network.HttpErrorHandler;
import com.teldeza.sykq.utils.network.HttpManager;
import com.teldeza.sykq.utils.network.RxDataInstance;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GameBottomGetBmdDialog extends Dialog {

    private TextView mDialogGetBmd;
    private Context mContext;
    private TextView tvBmd;
    private OnItemAllClickListener onItemAllClickListener;
    private LinearLayout llGiftOne;
    private LinearLayout llGiftTwo;
    private LinearLayout llGiftThere;
    private LinearLayout llGiftFour;
    private ImageView ivGiftOne;
    private ImageView ivGiftTwo;
    private ImageView ivGiftThere;
    private ImageView ivGiftFour;
    private ImageView ivProgress;
    private ImageView ivMoneyOne;
    private ImageView ivMoneyTwo;
    private ImageView ivMoneyThere;
    private ImageView ivMoneyFour;
    private TextView tvMoneyOne;
    private TextView tvMoneyTwo;
    private TextView tvMoneyThere;
    private TextView tvMoneyFour;
    private TextView time1;
    private TextView time2;
    private TextView time3;
    private TextView time4;
    /**
     * Play time from the server, divided by 60 in setProgressStyle to get whole minutes.
     */
    private int userGamePlayTime;
    /**
     * Stays null until the first successful response, and may be empty after it; each slot handler
     * checks its size before indexing.
     */
    private List<AwardListModel> awardList;
    private View dismissDialog;
    private String mGameId ;
    /**
     * The window is set to full width, content height and bottom gravity, with a transparent
     * background (a ColorDrawable with the default colour 0), before the content view is attached.
     */
    public GameBottomGetBmdDialog(@NonNull Context context,String gameId) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.mGameId = gameId;
        Window window = getWindow();
        // 去掉Dialog默认的padding
        window.getDecorView().setPadding(0, 0, 0, 0);
        android.view.WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        //设置dialog 弹出时的动画效果
        lp.windowAnimations = R.style.BottomDialogAnimation;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable());
        View view = LayoutInflater.from(context).inflate(R.layout.bottom_game_get_win_dialog_layout, null);
        // initView runs before setContentView and ends by firing the network request, so each new
        // instance issues one request.
        initView(view);
        setContentView(view);
    }

    private void initView(View view) {
        tvBmd = view.findViewById(R.id.tv_bmd);
        mDialogGetBmd = view.findViewById(R.id.tv_get);
        llGiftOne = view.findViewById(R.id.ll_gift_one);
        llGiftTwo = view.findViewById(R.id.ll_gift_two);
        llGiftThere = view.findViewById(R.id.ll_gift_there);
        llGiftFour = view.findViewById(R.id.ll_gift_four);
        ivGiftOne = view.findViewById(R.id.iv_gift_one);
        ivGiftTwo = view.findViewById(R.id.iv_gift_two);
        ivGiftThere = view.findViewById(R.id.iv_gift_there);
        ivGiftFour = view.findViewById(R.id.iv_gift_four);
        ivMoneyOne = view.findViewById(R.id.iv_money_one);
        ivMoneyTwo = view.findViewById(R.id.iv_money_two);
        ivMoneyThere = view.findViewById(R.id.iv_money_there);
        ivMoneyFour = view.findViewById(R.id.iv_money_four);
        tvMoneyOne = view.findViewById(R.id.tv_money_one);
        tvMoneyTwo = view.findViewById(R.id.tv_money_two);
        tvMoneyThere = view.findViewById(R.id.tv_money_there);
        tvMoneyFour = view.findViewById(R.id.tv_money_four);
        dismissDialog = view.findViewById(R.id.dismiss_dialog);
        ivProgress = view.findViewById(R.id.iv_progress);
        time1 = view.findViewById(R.id.time_1);
        time2 = view.findViewById(R.id.time_2);
        time3 = view.findViewById(R.id.time_3);
        time4 = view.findViewById(R.id.time_4);

        try{
            dismissDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            mDialogGetBmd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemAllClickListener != null) {
                        String bmd = tvBmd.getText().toString().trim();
                        // The main claim button sends index 0 and a null time, unlike the slots,
                        // which send 1 to 4 and their award time.
                        onItemAllClickListener.onItemAllClickListener(bmd ,0,null);
                    }
                }
            });
            llGiftOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Slot n may only index awardList.get(n - 1), so it needs size > n - 1; with
                    // two awards, slots three and four do nothing when tapped.
                    if (onItemAllClickListener != null && awardList != null && awardList.size() > 0) {
                        MyApplication.logEvent(mContext,"游戏内.浮钮弹窗.点击领取15分钟奖励");
                        String bmd = tvBmd.getText().toString().trim();
                        // The award time is passed as a string, so a time of 900 reaches the
                        // listener as "900".
                        onItemAllClickListener.onItemAllClickListener(bmd ,1,String.valueOf(awardList.get(0).getTime()));
                    }
                }
            });
            llGiftTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemAllClickListener != null && awardList != null && awardList.size() > 1) {
                        MyApplication.logEvent(mContext,"游戏内.浮钮弹窗.点击领取30分钟奖励");
                        String bmd = tvBmd.getText().toString().trim();
                        onItemAllClickListener.onItemAllClickListener(bmd ,2,String.valueOf(awardList.get(1).getTime()));
                    }
                }
            });
            llGiftThere.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemAllClickListener != null && awardList != null && awardList.size() > 2) {
                        MyApplication.logEvent(mContext,"游戏内.浮钮弹窗.点击领取45分钟奖励");
                        String bmd = tvBmd.getText().toString().trim();
                        onItemAllClickListener.onItemAllClickListener(bmd ,3,String.valueOf(awardList.get(2).getTime()));
                    }
                }
            });
            llGiftFour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemAllClickListener != null && awardList != null && awardList.size() > 3) {
                        MyApplication.logEvent(mContext,"游戏内.浮钮弹窗.点击领取60分钟奖励");
                        String bmd = tvBmd.getText().toString().trim();
                        onItemAllClickListener.onItemAllClickListener(bmd ,4,String.valueOf(awardList.get(3).getTime()));
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        getUserGameWinShow();
    }

    /**
     * Replaces the slot listeners set in initView, which drops their event logging and the
     * OnItemAllClickListener forwarding; the main claim button keeps its listener.
     */
    public void setOnClick(View.OnClickListener onClickListener) {
        llGiftOne.setOnClickListener(onClickListener);
        llGiftTwo.setOnClickListener(onClickListener);
        llGiftThere.setOnClickListener(onClickListener);
        llGiftFour.setOnClickListener(onClickListener);
    }

    /**
     * 获取游戏内奖励展示数据
     */
    private void getUserGameWinShow() {
        // The parameters are built on the shared RxDataInstance singleton and read back on the
        // next line, so nothing else should touch that map between the two calls.
        RxDataInstance.getInstance().initMap(mContext).put("gameId", mGameId);
        Observable<UserGameWinShowResult> userGameWinShowResult = HttpManager.getInstance().getApi().getUserGameWinShow(RxDataInstance.getInstance().getParamMap());
        // The call runs on the io scheduler and is observed on the Android main thread, which lets
        // onDataNext update the views directly.
        userGameWinShowResult
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<UserGameWinShowResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult httpResult) {
                        ToastUtils.showShortToast(mContext, httpResult.getErrorMessage());
                    }
                    @Override
                    public void onHttpException(Throwable e) {
                    }
                }) {
                    @Override
                    public void onDataNext(UserGameWinShowResult httpResult) {
                        // A result code of 0 means success; any other code only shows the server's
                        // error message as a toast.
                        if (httpResult.getResultCode() == 0) {
                            UserGameWinShowModel userGameWinShowModel = httpResult.getData();
                            if (userGameWinShowModel != null) {
                                String userGameZebraCoin = userGameWinShowModel.getUserGameZebraCoin();
                                if (!TextUtils.isEmpty(userGameZebraCoin)) {
                                    // A coin value of "12" shows as "x12", while null or empty
                                    // shows "x0"; the same text, prefix included, is later handed
                                    // to the click listener.
                                    tvBmd.setText("x" + userGameZebraCoin);
                                } else {
                                    tvBmd.setText("x0");
                                }
                                userGamePlayTime = userGameWinShowModel.getUserGamePlayTime();
                                // The progress bar is updated before the award list is checked, so
                                // it still moves when the list is empty.
                                setProgressStyle();
                                // Stored before the empty check, so an empty or null list also
                                // turns the slot clicks off.
                                awardList = userGameWinShowModel.getAwardList();
                                if (awardList == null || awardList.size() == 0) {
                                    // Returning here leaves the four slots as the layout or an
                                    // earlier response left them.
                                    return;
                                } else {
                                    fillData(awardList);
                                }
                            }
                        } else {//请求错误
                            ToastUtils.showShortToast(mContext, httpResult.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Minutes come from integer division, so 899 seconds is 14 minutes. Exactly 0, 15, 30, 45 and
     * 60 minutes get milestone images. Each gap between milestones is split at milestone plus 8:
     * for example 1–7 gives image 2 and 8–14 gives image 3. So 1000 seconds, which is 16 minutes,
     * picks image 5. Anything above 60, or a negative value, falls to image 14.
     */
    private void setProgressStyle() {
        int time = userGamePlayTime / 60;
        if (time == 0){
            setProgressState(R.mipmap.bg_play_progress1);
        }else if (time > 0 && time < 8){
            setProgressState(R.mipmap.bg_play_progress2);
        }else if (time >= 8 && time < 15){
            setProgressState(R.mipmap.bg_play_progress3);
        }else if (time == 15){
            setProgressState(R.mipmap.bg_play_progress4);
        }else if (time > 15 && time < 23){
            setProgressState(R.mipmap.bg_play_progress5);
        }else if (time >= 23 && time < 30){
            setProgressState(R.mipmap.bg_play_progress6);
        }else if (time == 30){
            setProgressState(R.mipmap.bg_play_progress7);
        }else if (time > 30 && time < 38){
            setProgressState(R.mipmap.bg_play_progress8);
        }else if (time >= 38 && time < 45){
            setProgressState(R.mipmap.bg_play_progress9);
        }else if (time == 45){
            setProgressState(R.mipmap.bg_play_progress10);
        }else if (time > 45 && time < 53){
            setProgressState(R.mipmap.bg_play_progress11);
        }else if (time >= 53 && time < 60){
            setProgressState(R.mipmap.bg_play_progress12);
        }else if (time == 60){
            setProgressState(R.mipmap.bg_play_progress13);
        }else{
            setProgressState(R.mipmap.bg_play_progress14);
        }
    }

    private void setProgressState(int bgPlayProgressRes) {
        ivProgress.setBackgroundResource(bgPlayProgressRes);
    }

    @SuppressLint("SetTextI18n")
    private void fillData(List<AwardListModel> awardList) {
        for (int i = 0; i < awardList.size(); i++) {
            switch (i) {
                case 0:
                    setState(awardList, 0, time1, ivGiftOne, llGiftOne, ivMoneyOne , tvMoneyOne);
                    break;
                case 1:
                    setState(awardList, 1, time2, ivGiftTwo, llGiftTwo, ivMoneyTwo ,tvMoneyTwo);
                    break;
                case 2:
                    setState(awardList, 2, time3, ivGiftThere, llGiftThere, ivMoneyThere ,tvMoneyThere);
                    break;
                case 3:
                    setState(awardList, 3, time4, ivGiftFour, llGiftFour, ivMoneyFour ,tvMoneyFour);
                    break;
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void setState(List<AwardListModel> awardList, int i, TextView time, ImageView ivGiftOne, LinearLayout llGiftOne, ImageView ivMoneyOne ,TextView tvMoneyOne) {
        time.setText(awardList.get(i).getTime() / 60 + "分钟");
        // 0是未达成状态，1是可以领取状态，其他为不可领取
        int status = awardList.get(i).getStatus();
        // Only status 0 changes the coin icon (to grey) and the text colour (to half white);
        // statuses 1 and other values change just the gift icon visibility and whether the slot is
        // enabled.
        if (status == 0) {
            ivGiftOne.setVisibility(View.INVISIBLE);
            ivMoneyOne.setImageResource(R.mipmap.icon_grey_small_sp);
            // A disabled view does not deliver clicks, so the slot's listener stays silent until a
            // later response enables it.
            llGiftOne.setEnabled(false);
            tvMoneyOne.setTextColor(mContext.getResources().getColor(R.color.white_half));
        } else if (status == 1) {
            ivGiftOne.setVisibility(View.VISIBLE);
            llGiftOne.setEnabled(true);
        } else {
            ivGiftOne.setVisibility(View.INVISIBLE);
            llGiftOne.setEnabled(false);
        }
    }

    /**
     * Resets only the displayed coin text, with no request; a later tap on the claim button then
     * passes "x0".
     */
    public void setClearBmd() {
        tvBmd.setText("x0");
    }

    /**
     * Sends the same request again; the new response overwrites awardList, the progress image and
     * the slot states.
     */
    public void setRefushData() {
        getUserGameWinShow();
    }


    public void setItemAllClickListener(OnItemAllClickListener onItemAllClickListener) {
        this.onItemAllClickListener = onItemAllClickListener;
    }

    public interface OnItemAllClickListener {
       /**
        * bmd is the coin text as displayed, including the leading "x".
        */
       void onItemAllClickListener(String bmd ,int index,String time);
    }
}
