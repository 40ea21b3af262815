/*
 * Shows a dialog for a game task tied to a red packet, drawing a GetGameMakeMoneyDtlModel either
 * as an unfinished task with a change-game option or as a finished task with a reward to claim.
 * The caller must pass the model, packet id, gold text, type and flag through setData before the
 * view is built, because viewCreated calls fillData on that model at once. Changing the game asks
 * the server for a new model and redraws it through the same fillData. Starting the task posts the
 * award levels and then opens one of two ad pages chosen by mRbType. The change-red-packet click
 * and a finished-task click go back to the host through OnItemAllClickListener as codes 1 and 2.
 */
package com.teldeza.sykq.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeza.sykq.MyApplication;
import com.teldeza.sykq.R;
import com.teldeza.sykq.base.BaseResult;
import com.teldeza.sykq.model.AwardListGameMMModel;
import com.teldeza.sykq.model.GameInfoModel;
import com.teldeza.sykq.model.GetGameMakeMoneyDtlModel;
import com.teldeza.sykq.model.GetGameMakeMoneyDtlResult;
import com.teldeza.sykq.utils.DeviceInfoUtils;
import com.teldeza.sykq.utils.FormatMoneyUtil;
import com.teldeza.sykq.utils.ScreenUtils;
import com.teldeza.sykq.utils.SpUtil;
import com.teldeza.sykq.utils.ToastUtils;
import com.teldeza.sykq.utils.network.BaseDataSubscriber;
import com.teldeza.sykq.utils.network.HttpErrorHandler;
import com.teldeza.sykq.utils.network.HttpManager;
import com.teldeza.sykq.utils.network.RxDataInstance;
import com.teldeza.sykq.views.BorderRoundTransformation;
import com.teldeza.sykq.views.XTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.xianwan.sdklibrary.helper.XWADPage;
import com.xianwan.sdklibrary.helper.XWADPageConfig;
import com.elririo.sdklibrary.helper.XQADPage;
import com.elririo.sdklibrary.helper.XQADPageConfig;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * All view fields are bound in viewCreated and stay null until then, so fillData must not run
 * before it.
 */
public class ChangeRbDialog extends CommonDialog {

    //标题
    private TextView tvTitle;
    //游戏图片状态
    private ImageView ivWatchAdState;
    //游戏图标
    private ImageView ivImg;
    //游戏名称
    private TextView tvGameName;
    //游戏介绍
    private TextView tvGameIntroduce;
    //游戏完成状态
    private TextView tvGameFinishState;
    //换游戏
    private TextView tvChangeGame;
    //开始任务
    private TextView tvStartTask;
    //金币
    private TextView tvGoldNum;
    //金币收益
    private TextView tvGoldWinNum;
    //游戏最高赚
    private TextView tvGameHeightWinMoney;
    //游戏收益
    private XTextView tvGameWinMoney;
    //换红包
    private TextView tvChangeRb;

    /**
     * Holds the change-game state row; fillData hides it once the task is finished (sum != 0).
     */
    private RelativeLayout rlTaskStateLayout;
    /**
     * Loading overlay, shown when a game change starts and hidden at the end of each fillData and
     * on a network exception.
     */
    private RelativeLayout rlLoadingLayout;
    /**
     * Start-task panel showing the gold to earn; fillData shows either this panel or llWinLayout,
     * never both.
     */
    private LinearLayout llStartTaskLayout;
    /**
     * Cash-reward panel for a finished task; it is set to INVISIBLE rather than GONE when not
     * used, so it keeps its space.
     */
    private LinearLayout llWinLayout;


    //第一层用户奖励信息
    private LinearLayout llFirstLayout;
    /**
     * Rows one to three are filled from the first three award list entries in order; any further
     * entries are not shown.
     */
    private XTextView tvFirstPrice;
    private TextView tvFirstHintText;

    //第二层用户奖励信息
    private LinearLayout llSecondLayout;
    private XTextView tvSecondPrice;
    private TextView tvSecondHintText;

    //第三层用户奖励信息
    private LinearLayout llThirdLayout;
    private XTextView tvThirdPrice;
    private TextView tvThirdHintText;

    /**
     * Used by the Glide border transformation and the dp conversion in fillData; set only through
     * setData.
     */
    private Context mContext;

    /**
     * Current task data, replaced by the change-game response and read again by startGameMM and
     * getDlevels.
     */
    private GetGameMakeMoneyDtlModel mData;

    /**
     * Sent as packetId with both the change-game and the start-task requests.
     */
    private String mPacketId;
    /**
     * Shown unchanged as the gold text in whichever panel fillData selects.
     */
    private String mGoldNum;
    /**
     * Only the value 5 selects the first ad page in startGameMM; null or any other value selects
     * the second.
     */
    private Integer mRbType;

    /**
     * Decides the change-red-packet button only at view creation; fillData still hides the button
     * when the task is finished.
     */
    private boolean mIsChangeRbState;

    /**
     * Attaches an empty arguments bundle; all real input arrives through setData, which must be
     * called before the dialog is shown.
     */
    public static ChangeRbDialog newInstance() {
        ChangeRbDialog dialog = new ChangeRbDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void viewCreated(View view, @Nullable Bundle savedInstanceState) {
        this.tvTitle = view.findViewById(R.id.tv_title);
        this.ivImg = view.findViewById(R.id.ivImg);
        this.ivWatchAdState = view.findViewById(R.id.iv_watch_ad_state);
        this.tvGameName = view.findViewById(R.id.tv_game_name);
        this.tvGameIntroduce = view.findViewById(R.id.tv_game_introduce);
        this.tvGameFinishState = view.findViewById(R.id.tv_game_finish_state);

        this.llFirstLayout = view.findViewById(R.id.ll_first_layout);
        this.tvFirstPrice = view.findViewById(R.id.tv_first_price);
        this.tvFirstHintText = view.findViewById(R.id.tv_first_hint_text);

        this.llSecondLayout = view.findViewById(R.id.ll_second_layout);
        this.tvSecondPrice = view.findViewById(R.id.tv_second_price);
        this.tvSecondHintText = view.findViewById(R.id.tv_second_hint_text);

        this.llThirdLayout = view.findViewById(R.id.ll_third_layout);
        this.tvThirdPrice = view.findViewById(R.id.tv_third_price);
        this.tvThirdHintText = view.findViewById(R.id.tv_third_hint_text);

        this.tvChangeRb = view.findViewById(R.id.tv_change_rb);

        this.tvChangeGame = view.findViewById(R.id.tv_change_game);
        this.tvStartTask = view.findViewById(R.id.tv_start_task);

        this.tvGoldNum = view.findViewById(R.id.tv_gold_num);
        this.tvGoldWinNum = view.findViewById(R.id.tv_gold_win_num);
        this.tvGameHeightWinMoney = view.findViewById(R.id.tv_game_height_win_money);

        this.tvGameWinMoney = view.findViewById(R.id.xt_game_win_money);

        this.rlTaskStateLayout = view.findViewById(R.id.rl_task_state_layout);
        this.rlLoadingLayout = view.findViewById(R.id.rl_loading_layout);
        this.llStartTaskLayout = view.findViewById(R.id.ll_start_task_layout);
        this.llWinLayout = view.findViewById(R.id.ll_win_layout);

        // Must stay before fillData: fillData hides this button for a finished task, and setting
        // it afterwards would show it again.
        if (mIsChangeRbState) {
            tvChangeRb.setVisibility(View.VISIBLE);
        } else {
            tvChangeRb.setVisibility(View.GONE);
        }

        fillData();

        // Passes code 1 to the host; nothing happens if no listener was set.
        tvChangeRb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemAllClickListener != null) {
                    onItemAllClickListener.onItemAllClickListener(1);
                }
            }
        });
        // The overlay stays up until the changeGame response reaches fillData or the request fails
        // with an exception.
        tvChangeGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlLoadingLayout.setVisibility(View.VISIBLE);
                changeGame();
            }
        });
        tvStartTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first in both branches; the startGameMM callbacks still run
                // afterwards and read mData.
                dismiss();
                // A non-zero sum means the reward is ready, so the host gets code 2 and no task
                // request is sent.
                if (sum != 0) {
                    if (onItemAllClickListener != null) {
                        onItemAllClickListener.onItemAllClickListener(2);
                    }
                    return;
                }
                startGameMM();
            }
        });
    }

    /**
     * Copy of mData.getSum() made in fillData that decides what the start button does; it is only
     * refreshed when the model has game info, so a model without it keeps the previous value.
     */
    private int sum;

    /**
     * Redraws the dialog from mData and runs again after each game change; award rows beyond the
     * new list's size keep what an earlier call wrote.
     */
    private void fillData() {

        // mData comes from setData; if that call was skipped this dereference throws.
        GameInfoModel gameInfo = mData.getGameInfo();

        List<AwardListGameMMModel> awardList = mData.getAwardList1();

        if (gameInfo != null) {
            //展示游戏图标
            Glide.with(this).load(gameInfo.getImgurl())
                    .apply(new RequestOptions().transform(new CenterCrop(),
                            new BorderRoundTransformation(mContext, ScreenUtils.dp2px(mContext, 16.0F), 0, 0, R.color.ffeae5, 15)))
                    .placeholder(R.mipmap.icon_center_game_empty)
                    .error(R.mipmap.icon_center_game_empty).into(ivImg);
            tvGameName.setText(gameInfo.getAdname());
            tvGameIntroduce.setText("任务总奖励：" + gameInfo.getShowmoney());

            sum = mData.getSum();

            // For example sum = 150 gives the finished layout, with the reward text built from
            // FormatMoneyUtil.pennyChangeDollar(150L); sum = 0 gives the start layout, with the
            // top amount taken from getMax().
            if (sum != 0) {
                tvChangeGame.setVisibility(View.GONE);
                rlTaskStateLayout.setVisibility(View.GONE);
                ivWatchAdState.setImageResource(R.mipmap.dialog_bt_alread_complete);
                tvStartTask.setText("领取奖励");
                tvChangeRb.setVisibility(View.GONE);
                tvTitle.setText("完成任务");

                // num is the completion count, shown as num/1 in the progress text.
                int num = mData.getNum();
                tvGameFinishState.setText("试玩任意游戏并领取任意一次奖励（" + num + "/1)");
                llStartTaskLayout.setVisibility(View.GONE);
                llWinLayout.setVisibility(View.VISIBLE);
                tvGameWinMoney.setText("现金奖励sBigsRed"
                        + FormatMoneyUtil.pennyChangeDollar(Long.valueOf(mData.getSum())) + "eFonteBig元");

                tvGoldWinNum.setText(mGoldNum);
            } else {
                tvChangeGame.setVisibility(View.VISIBLE);
                rlTaskStateLayout.setVisibility(View.VISIBLE);
                ivWatchAdState.setImageResource(R.mipmap.dialog_bt_un_complete);
                tvStartTask.setText("开始任务");
                tvTitle.setText("恭喜你拆到");
                tvGameFinishState.setText("试玩任意游戏并领取任意一次奖励（0/1)");
                llStartTaskLayout.setVisibility(View.VISIBLE);
                llWinLayout.setVisibility(View.INVISIBLE);

                tvGoldNum.setText(mGoldNum);

                tvGameHeightWinMoney.setText(
                        FormatMoneyUtil.pennyChangeDollar(Long.valueOf(mData.getMax())) + "元"
                );
            }
        }

        // The index picks the row: 0, 1 and 2 map to the first, second and third row, so a
        // two-entry list leaves the third row untouched.
        if (awardList != null && awardList.size() != 0) {
            for (int i = 0; i < awardList.size(); i++) {
                AwardListGameMMModel awardListModel = awardList.get(i);
                switch (i) {
                    case 0:
                        setGameState(awardListModel, llFirstLayout, tvFirstPrice, tvFirstHintText);
                        break;
                    case 1:
                        setGameState(awardListModel, llSecondLayout, tvSecondPrice, tvSecondHintText);
                        break;
                    case 2:
                        setGameState(awardListModel, llThirdLayout, tvThirdPrice, tvThirdHintText);
                        break;
                }
            }
        }
        // Runs on every call, which is what hides the overlay after a successful game change.
        rlLoadingLayout.setVisibility(View.GONE);
    }

    /**
     * isProgressType chooses the selected background, otherwise the unselected one; the price text
     * wraps getMoney() in marker words and appends getUnit(), and the hint shows getEvent().
     */
    private void setGameState(AwardListGameMMModel model, LinearLayout layout, TextView priceText, TextView hintText) {
        if (model.isProgressType()) {
            layout.setBackgroundResource(R.mipmap.dialog_bg_change_game_select);
        } else {
            layout.setBackgroundResource(R.mipmap.dialog_bg_change_game_un_select);
        }

        priceText.setText("sBigsBigsBigsBigsBig" + model.getMoney() + "eBigeBigeBigeBigeBig" + model.getUnit());
        hintText.setText(model.getEvent());
    }

    /**
     * Stores references only and does not redraw, so calling it after the view exists changes
     * nothing on screen until fillData runs again.
     */
    public void setData(Context mContext, GetGameMakeMoneyDtlModel mData, String mPacketId, String mGoldNum, Integer mRbType, boolean mIsChangeRbState) {
        this.mContext = mContext;
        this.mData = mData;
        this.mPacketId = mPacketId;
        this.mGoldNum = mGoldNum;
        this.mRbType = mRbType;
        this.mIsChangeRbState = mIsChangeRbState;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_change_rb_layout;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    /**
     * Receives 1 from the change-red-packet button and 2 from the start button when the task is
     * finished; it may stay null.
     */
    private OnItemAllClickListener onItemAllClickListener;

    public interface OnItemAllClickListener {
        void onItemAllClickListener(int rbType);
    }

    public void setItemAllClickListener(OnItemAllClickListener onItemAllClickListener) {
        this.onItemAllClickListener = onItemAllClickListener;
    }

    /**
     * RxDataInstance holds one shared parameter map: initMap must run before the puts, and
     * getParamMap is read right after, so these three keys go out with this request.
     */
    private void changeGame() {
        RxDataInstance.getInstance().initMap(MyApplication.getInstance())
                .put("androidosv", DeviceInfoUtils.getVersionCodeNum())
                .put("packetId", mPacketId)
                .put("msaoaid", SpUtil.find("key_oaid"));

        // Work runs on the io scheduler and results arrive on the main thread, because the
        // callbacks change views.
        HttpManager.getInstance().getApi().changeGame(RxDataInstance.getInstance().getParamMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<GetGameMakeMoneyDtlResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult apiResult) {
                        ToastUtils.showShortToast(MyApplication.getInstance(), apiResult.getErrorMessage());
                    }

                    // Only an exception hides the overlay here; onHttpError and a non-zero result
                    // code show a toast instead.
                    @Override
                    public void onHttpException(Throwable e) {
                        rlLoadingLayout.setVisibility(View.GONE);
                    }
                }) {
                    @Override
                    public void onDataNext(GetGameMakeMoneyDtlResult apiResult) {
                        if (apiResult.getResultCode() == 0) {
                            GetGameMakeMoneyDtlModel getGameMakeMoneyDtlModel = apiResult.getData();

                            if (getGameMakeMoneyDtlModel != null) {

                                // Replacing mData before fillData means the next start-task click
                                // sends the new game's adid and levels.
                                mData = getGameMakeMoneyDtlModel;
                                fillData();
                            }
                        } else {
                            ToastUtils.showShortToast(MyApplication.getInstance(), apiResult.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Sends the task's adid, its comma-joined levels and the packet id, and on result code 0 opens
     * an ad page for the same adid.
     */
    private void startGameMM() {
        // Levels are built before initMap resets the shared parameter map and are then added to
        // it.
        String dlevels = getDlevels();
        RxDataInstance.getInstance().initMap(MyApplication.getInstance())
                .put("adid", mData.getAdid())
                .put("dlevels", dlevels)
                .put("packetId", mPacketId);

        HttpManager.getInstance().getApi().startGameMM(RxDataInstance.getInstance().getParamMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BaseResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult apiResult) {
                        ToastUtils.showShortToast(MyApplication.getInstance(), apiResult.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {

                    }
                }) {
                    @Override
                    public void onDataNext(BaseResult apiResult) {
                        if (apiResult.getResultCode() == 0) {
                            // The null check comes first so the Integer is never unboxed when it
                            // is null.
                            if (mRbType != null && mRbType == 5) {
                                XWADPage.jumpToAD(new XWADPageConfig.Builder(SpUtil.find("key_user_id")).pageType(1)
                                        .actionBarBgColor("#004ba7")
                                        .actionBarBackImageRes(R.mipmap.toolbar_left_arrow_back_icon)
                                        .actionBarTitle("闲玩").actionBarTitleColor("#FFFFFF")
                                        .msaOAID(SpUtil.find("key_oaid"))
                                        .advertID(mData.getAdid())
                                        .build());
                            } else {
                                XQADPage.jumpToAD(new XQADPageConfig.Builder(SpUtil.find("key_user_id")).pageType(1)
                                        .actionBarBackImageRes(R.mipmap.toolbar_left_arrow_back_icon)
                                        .actionBarTitleColor("#ffffff")
                                        .actionBarBgColor("#004ba7")
                                        .actionBarTitle("嘻趣")
                                        .msaOAID(SpUtil.find("key_oaid"))
                                        .advertID(mData.getAdid())
                                        .build());
                            }
                        } else {
                            ToastUtils.showShortToast(MyApplication.getInstance(), apiResult.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Joins each award's dlevel in list order with commas, for example levels a, b and c give
     * a,b,c; one entry gives just its level, and an empty list gives an empty string.
     */
    private String getDlevels() {
        String parameter = "";
        List<AwardListGameMMModel> awardList = mData.getAwardList1();

        for (int i = 0; i < awardList.size(); i++) {
            String dlevel = awardList.get(i).getDlevel();
            if (i == 0) {
                parameter = dlevel;
            } else {
                parameter = parameter + "," + dlevel;
            }
        }
        return parameter;
    }
}
