/*
 * Shows a bottom-right popup with the player's coin balance, a play-time progress image and up to
 * four timed reward rows for one game. The constructor builds the window and views, and the layout
 * setup also starts a network request. When that request succeeds, the balance, progress image and
 * award rows are filled in. Taps on the header button or an enabled row go to the registered
 * OnItemAllClickListener, which gets the shown balance text, a slot index and that award's time.
 * The award list from the last successful response is kept so the click handlers can read it by
 * index.
 */
package com.teldeza.sykq.dialog;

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

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GameRightGetBmdDialog extends Dialog {


    private TextView tvBmd;
    private TextView mDialogGetBmd;
    private LinearLayout llGiftOne;
    private LinearLayout llGiftTwo;
    private LinearLayout llGiftThere;
    private LinearLayout llGiftFour;

    private ImageView ivGiftOne;
    private ImageView ivGiftTwo;
    private ImageView ivGiftThere;
    private ImageView ivGiftFour;
    private View dismissDialog;
    /**
     * Null until the first successful response and replaced on each refresh; every row handler
     * checks its size before reading its slot, so taps before data arrives do nothing.
     */
    private List<AwardListModel> awardList;
    private TextView time1;
    private TextView time2;
    private TextView time3;
    private TextView time4;
    private String mGameId;
    /**
     * Stored from the response and read only by setProgressStyle, which divides it by 60.
     */
    private int userGamePlayTime;
    private Context mContext;
    private ImageView ivProgress;
    private ImageView ivMoneyOne;
    private ImageView ivMoneyTwo;
    private ImageView ivMoneyThere;
    private ImageView ivMoneyFour;
    private TextView tvMoneyOne;
    private TextView tvMoneyTwo;
    private TextView tvMoneyThere;
    private TextView tvMoneyFour;

    /**
     * initView runs before setContentView and itself fires getUserGameWinShow, so the request
     * starts when the dialog is constructed, not when it is shown.
     */
    public GameRightGetBmdDialog(@NonNull Context context, String mGameId) {
        super(context, R.style.CustomDialog);
        mContext = context;
        this.mGameId = mGameId;
        Window window = getWindow();
        // Zero decor padding together with WRAP_CONTENT lets the inflated layout sit flush in the
        // bottom-right corner set by the gravity below.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        attributes.windowAnimations = R.style.RightDialogAnimation;
        window.setAttributes(attributes);
        // A ColorDrawable with no colour set is transparent, so only the inflated layout's own
        // background shows.
        window.setBackgroundDrawable(new ColorDrawable());
        View v = LayoutInflater.from(context).inflate(R.layout.right_game_get_win_dialog_layout, null);
        initView(v);
        setContentView(v);
    }

    private void initView(View view) {

        tvBmd = (TextView) view.findViewById(R.id.tv_bmd);
        mDialogGetBmd = (TextView) view.findViewById(R.id.tv_get);

        llGiftOne = (LinearLayout) view.findViewById(R.id.ll_gift_one);
        llGiftTwo = (LinearLayout) view.findViewById(R.id.ll_gift_two);
        llGiftThere = (LinearLayout) view.findViewById(R.id.ll_gift_there);
        llGiftFour = (LinearLayout) view.findViewById(R.id.ll_gift_four);


        ivGiftOne = (ImageView) view.findViewById(R.id.iv_gift_one);
        ivGiftTwo = (ImageView) view.findViewById(R.id.iv_gift_two);
        ivGiftThere = (ImageView) view.findViewById(R.id.iv_gift_there);
        ivGiftFour = (ImageView) view.findViewById(R.id.iv_gift_four);

        dismissDialog = view.findViewById(R.id.dismiss_dialog);
        ivProgress = (ImageView) view.findViewById(R.id.iv_progress);

        ivMoneyOne = (ImageView) view.findViewById(R.id.iv_money_one);
        ivMoneyTwo = (ImageView) view.findViewById(R.id.iv_money_two);
        ivMoneyThere = (ImageView) view.findViewById(R.id.iv_money_there);
        ivMoneyFour = (ImageView) view.findViewById(R.id.iv_money_four);

        tvMoneyOne = (TextView) view.findViewById(R.id.tv_money_one);
        tvMoneyTwo = (TextView) view.findViewById(R.id.tv_money_two);
        tvMoneyThere = (TextView) view.findViewById(R.id.tv_money_there);
        tvMoneyFour = (TextView) view.findViewById(R.id.tv_money_four);

        time1 = (TextView) view.findViewById(R.id.time_1);
        time2 = (TextView) view.findViewById(R.id.time_2);
        time3 = (TextView) view.findViewById(R.id.time_3);
        time4 = (TextView) view.findViewById(R.id.time_4);

        dismissDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The header button always reports index 0 with a null send time; rows 1 to 4 report their
        // award time instead.
        mDialogGetBmd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemAllClickListener != null) {
                    String trim = tvBmd.getText().toString().trim();
                    onItemAllClickListener.onItemAllClickListener(trim, 0, null);
                }
            }
        });

        // The size check stops a tap before the award list has loaded, or with too few entries,
        // from throwing IndexOutOfBoundsException.
        llGiftOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemAllClickListener != null && awardList != null && awardList.size() > 0) {
                    MyApplication.logEvent(mContext, "游戏内.浮钮弹窗.点击领取15分钟奖励");
                    String trim = tvBmd.getText().toString().trim();
                    // The balance text includes the "x" prefix added in onDataNext, so the
                    // listener gets, for example, "x25", index 1 and "900" for an award time of
                    // 900.
                    onItemAllClickListener.onItemAllClickListener(trim, 1, String.valueOf(awardList.get(0).getTime()));
                }
            }
        });

        llGiftTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemAllClickListener != null && awardList != null && awardList.size() > 1) {
                    MyApplication.logEvent(mContext, "游戏内.浮钮弹窗.点击领取30分钟奖励");
                    String trim = tvBmd.getText().toString().trim();
                    onItemAllClickListener.onItemAllClickListener(trim, 2, String.valueOf(awardList.get(1).getTime()));
                }
            }
        });

        llGiftThere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemAllClickListener != null && awardList != null && awardList.size() > 2) {
                    MyApplication.logEvent(mContext, "游戏内.浮钮弹窗.点击领取45分钟奖励");
                    String trim = tvBmd.getText().toString().trim();
                    onItemAllClickListener.onItemAllClickListener(trim, 3, String.valueOf(awardList.get(2).getTime()));
                }
            }
        });


        llGiftFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemAllClickListener != null && awardList != null && awardList.size() > 3) {
                    MyApplication.logEvent(mContext, "游戏内.浮钮弹窗.点击领取60分钟奖励");
                    String trim = tvBmd.getText().toString().trim();
                    onItemAllClickListener.onItemAllClickListener(trim, 4, String.valueOf(awardList.get(3).getTime()));
                }
            }
        });
        getUserGameWinShow();

    }

    /**
     * This replaces the four row listeners set in initView, so the logging and the
     * OnItemAllClickListener calls for those rows stop firing; the header and close buttons keep
     * their own listeners.
     */
    public void setOnClick(View.OnClickListener onClick) {
        llGiftOne.setOnClickListener(onClick);
        llGiftTwo.setOnClickListener(onClick);
        llGiftThere.setOnClickListener(onClick);
        llGiftFour.setOnClickListener(onClick);
    }

    /**
     * Requests the win summary for mGameId off the main thread and applies it on the main thread.
     * Calling it again through setRefushData repeats the same fill-in steps.
     */
    private void getUserGameWinShow(){
        // The gameId goes into the map returned by initMap on the shared RxDataInstance, and
        // getParamMap is read straight after to build the request. The two calls depend on that
        // singleton state in between.
        RxDataInstance.getInstance().initMap(mContext).put("gameId",mGameId);
        HttpManager.getInstance()
                .getApi()
                .getUserGameWinShow(RxDataInstance.getInstance().getParamMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<UserGameWinShowResult>(new HttpErrorHandler() {
                    // Server-reported failures show their message as a short toast; thrown
                    // exceptions go to the empty onHttpException and show nothing.
                    @Override
                    public void onHttpError(BaseResult error) {

                        ToastUtils.showShortToast(mContext, error.getErrorMessage());

                    }

                    @Override
                    public void onHttpException(Throwable e) {
                    }
                }) {
                    @Override
                    public void onDataNext(UserGameWinShowResult result) {
                        // Only result code 0 updates the views. Any other code shows the server's
                        // message and leaves the previous values on screen.
                        if (result.getResultCode() == 0) {
                            UserGameWinShowModel data = result.getData();
                            if (data != null) {
                                //斑马斗
                                String liveBeans = data.getUserGameZebraCoin();
                                if (!TextUtils.isEmpty(liveBeans)) {
                                    tvBmd.setText("x" + liveBeans);
                                } else {
                                    // An empty or null balance shows "x0", the same text
                                    // setClearBmd writes.
                                    tvBmd.setText("x" + 0);
                                }
                                //游戏时长
                                userGamePlayTime = data.getUserGamePlayTime();
                                // The play time must be stored before this call, because
                                // setProgressStyle reads the field, not a parameter.
                                setProgressStyle();
                                //礼物列表
                                awardList = data.getAwardList();
                                // A null or empty list leaves the rows as they were before this
                                // response. The field is still overwritten, so the row handlers
                                // ignore taps afterwards.
                                if (awardList != null && awardList.size() != 0) {
                                    fillData(awardList);

                                }
                            }

                        } else {
                            ToastUtils.showShortToast(mContext, result.getErrorMessage());
                        }
                    }
                });

    }

    /**
     * Picks one of fourteen progress images from whole minutes of play time, using integer
     * division by 60. The bands are 0, 1–7, 8–14, 15, 16–22, 23–29, 30, 31–37, 38–44, 45, 46–52,
     * 53–59 and 60, and the else branch covers anything above 60 or below 0. For example, 1000
     * gives 16, which selects progress5, and 3700 gives 61, which selects progress14.
     */
    private void setProgressStyle() {
        int min = userGamePlayTime / 60;
        if (min == 0) {
            setProgressState(R.mipmap.bg_play_progress1);
        } else if (min > 0 && min < 8) {
            setProgressState(R.mipmap.bg_play_progress2);
        } else if (min >= 8 && min < 15) {
            setProgressState(R.mipmap.bg_play_progress3);
        } else if (min == 15) {
            setProgressState(R.mipmap.bg_play_progress4);
        } else if (min > 15 && min < 23) {
            setProgressState(R.mipmap.bg_play_progress5);
        } else if (min >= 23 && min < 30) {
            setProgressState(R.mipmap.bg_play_progress6);
        } else if (min == 30) {
            setProgressState(R.mipmap.bg_play_progress7);
        } else if (min > 30 && min < 38) {
            setProgressState(R.mipmap.bg_play_progress8);
        } else if (min >= 38 && min < 45) {
            setProgressState(R.mipmap.bg_play_progress9);
        } else if (min == 45) {
            setProgressState(R.mipmap.bg_play_progress10);
        } else if (min > 45 && min < 53) {
            setProgressState(R.mipmap.bg_play_progress11);
        } else if (min >= 53 && min < 60) {
            setProgressState(R.mipmap.bg_play_progress12);
        } else if (min == 60) {
            setProgressState(R.mipmap.bg_play_progress13);
        } else {
            setProgressState(R.mipmap.bg_play_progress14);
        }
    }

    private void setProgressState(int res) {

        ivProgress.setBackgroundResource(res);

    }

    /**
     * Maps list positions 0 to 3 onto the four fixed rows. Entries past the fourth are ignored,
     * and rows with no entry keep their current state.
     */
    private void fillData(List<AwardListModel> awardList) {

        for (int i = 0; i < awardList.size(); i++) {
            switch (i) {
                case 0:
                    setState(awardList, 0, time1, ivGiftOne, llGiftOne, ivMoneyOne,tvMoneyOne);
                    break;

                case 1:
                    setState(awardList, 1, time2, ivGiftTwo, llGiftTwo, ivMoneyTwo,tvMoneyTwo);
                    break;

                case 2:
                    setState(awardList, 2, time3, ivGiftThere, llGiftThere, ivMoneyThere,tvMoneyThere);
                    break;

                case 3:
                    setState(awardList, 3, time4, ivGiftFour, llGiftFour, ivMoneyFour,tvMoneyFour);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Updates one row from the award at the given index. Status 0 greys the row and disables it,
     * status 1 shows the gift image and enables it, and any other status hides the image and
     * disables it. A disabled row's click listener does not fire, so only status 1 rows reach the
     * OnItemAllClickListener.
     */
    private void setState(List<AwardListModel> awardList, int number, TextView text_time, ImageView imageView, LinearLayout gift_one,
                          ImageView ivMoneyOne,TextView tvMoneyOne) {

        int time = awardList.get(number).getTime();
        // Integer division, so 900 shows "15分钟" and 930 also shows 15 minutes.
        text_time.setText(time / 60 + "分钟");
        int status = awardList.get(number).getStatus();
        // Only this branch changes the coin icon and text colour. Statuses 1 and other values do
        // not set them, so a row keeps whatever icon and colour it already had.
        if (status == 0) {
            imageView.setVisibility(View.INVISIBLE);
            ivMoneyOne.setImageResource(R.mipmap.dialog_win_bmd_grey);
            gift_one.setEnabled(false);
            tvMoneyOne.setTextColor(mContext.getResources().getColor(R.color.white_half));
        } else if (status == 1) {
            imageView.setVisibility(View.VISIBLE);
            gift_one.setEnabled(true);

        } else {
            imageView.setVisibility(View.INVISIBLE);
            gift_one.setEnabled(false);

        }

    }

    /**
     * Changes only the displayed text; the award list and progress image stay as they were until
     * the next refresh.
     */
    public void setClearBmd() {
        tvBmd.setText("x0");
    }

    /**
     * Fetches the summary again and redraws the balance, progress image and award rows through
     * getUserGameWinShow.
     */
    public void setRefushData() {
        getUserGameWinShow();
    }


    /**
     * allLiveBeans is the trimmed balance text, index is 0 for the header button or 1 to 4 for a
     * reward row, and sendTime is null for index 0 or the award's time as a string otherwise.
     */
    public interface OnItemAllClickListener {
        void onItemAllClickListener(String allLiveBeans, int index, String sendTime);
    }

    /**
     * Optional; when it is null, every click handler built in initView skips both the logging and
     * the callback.
     */
    private OnItemAllClickListener onItemAllClickListener;

    public void setItemAllClickListener(OnItemAllClickListener onItemAllClickListener) {
        this.onItemAllClickListener = onItemAllClickListener;
    }


}
