/*
 * Shows a dialog for a game trial task that rewards pieces. It is built from a
 * GetGameMakeMoneyDtlModel that setData stores before the view is created. viewCreated binds the
 * views and calls fillData, which paints the game card, the finished or unfinished state and up to
 * three award rows from mData. The change button asks the server for another game, replaces mData
 * and repaints. The start button dismisses the dialog and then either hands a finished task to the
 * listener or registers the task with the server and opens one of two ad-task SDK pages, with
 * mData, mBoxId and mRbType shared by all these paths.
 */
package com.teldeza.sykq.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
 * 做游戏赚送碎片数据状态转换
 */

public class GameWinSPDialog extends CommonDialog {
    private ImageView ivImg;
    private ImageView ivWatchAdState;
    private TextView tvGameName;
    private TextView tvGameIntroduce;
    private TextView tvGameFinishState;
    private LinearLayout llFirstLayout;
    private XTextView tvFirstPrice;
    private TextView tvFirstHintText;
    private LinearLayout llSecondLayout;
    private XTextView tvSecondPrice;
    private TextView tvSecondHintText;
    private LinearLayout llThirdLayout;
    private XTextView tvThirdPrice;
    private TextView tvThirdHintText;
    private TextView tvChangeGame;
    private TextView tvStartTask;
    /**
     * Set by setData and replaced by changeGame on success. fillData, startGameMM and getDlevels
     * all dereference it, so it must be non-null before the view is created.
     */
    private GetGameMakeMoneyDtlModel mData;
    private Context mContext;
    /**
     * Sent as boxId when changing game and as packetId when starting the task.
     */
    private String mBoxId;
    /**
     * Chooses the ad page in startGameMM.
     */
    private String mRbType;
    private RelativeLayout rlLoadingLayout;
    private String mRbPrice = "0"; // a box's dialog: setData gives no packet price
    /**
     * Packet price plus either the earned sum or the maximum reward, recomputed on each fillData.
     */
    private Long total;
    /**
     * Earned amount from the last filled model. A non-zero value marks the task as done and
     * decides what the start button does.
     */
    private int sum;
    /**
     * Receives type 2 when the start button is tapped on a finished task.
     */
    private OnItemAllClickListener onItemAllClickListener;
    private boolean mIsChangeRbState;

    /**
     * Creates the dialog with an empty argument bundle. setData still has to be called before the
     * view is created.
     */
    public static GameWinSPDialog newInstance() {
        GameWinSPDialog balanceExChargeDialog = new GameWinSPDialog();
        Bundle bundle = new Bundle();
        balanceExChargeDialog.setArguments(bundle);
        return balanceExChargeDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_game_win_sp_layout;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }


    /**
     * Every view is bound before fillData runs, because fillData writes to them and hides the
     * loading overlay at its end.
     */
    @Override
    public void viewCreated(View view, @Nullable Bundle savedInstanceState) {
        ivImg = (ImageView) view.findViewById(R.id.ivImg);
        ivWatchAdState = (ImageView) view.findViewById(R.id.iv_watch_ad_state);
        tvGameName = (TextView) view.findViewById(R.id.tv_game_name);
        tvGameIntroduce = (TextView) view.findViewById(R.id.tv_game_introduce);
        tvGameFinishState = (TextView) view.findViewById(R.id.tv_game_finish_state);
        llFirstLayout = (LinearLayout) view.findViewById(R.id.ll_first_layout);
        tvFirstPrice = (XTextView) view.findViewById(R.id.tv_first_price);
        tvFirstHintText = (TextView) view.findViewById(R.id.tv_first_hint_text);
        llSecondLayout = (LinearLayout) view.findViewById(R.id.ll_second_layout);
        tvSecondPrice = (XTextView) view.findViewById(R.id.tv_second_price);
        tvSecondHintText = (TextView) view.findViewById(R.id.tv_second_hint_text);
        llThirdLayout = (LinearLayout) view.findViewById(R.id.ll_third_layout);
        tvThirdPrice = (XTextView) view.findViewById(R.id.tv_third_price);
        tvThirdHintText = (TextView) view.findViewById(R.id.tv_third_hint_text);
        tvChangeGame = (TextView) view.findViewById(R.id.tv_change_game);
        tvStartTask = (TextView) view.findViewById(R.id.tv_start_task);
        rlLoadingLayout = view.findViewById(R.id.rl_loading_layout);
        fillData();
        tvChangeGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overlay stays up until changeGame's request answers, and every result path
                // hides it.
                rlLoadingLayout.setVisibility(View.VISIBLE);
                changeGame();
            }
        });
        tvStartTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before either branch runs, so startGameMM's callbacks fire
                // after dismissal and only toast or open an ad page.
                dismiss();
                // A non-zero sum means the reward is ready to claim, so the listener takes over
                // with type 2 and no task is started.
                if (sum != 0) {
                    onItemAllClickListener.onItemAllClickListener(2);
                } else {
                    startGameMM();
                }
            }
        });
    }

    /**
     * Repaints from the current mData. It runs once at view creation and again after each
     * successful game change, so both sum branches set the same views.
     */
    private void fillData() {
        GameInfoModel gameInfo = mData.getGameInfo();
        List<AwardListGameMMModel> awardList1 = mData.getAwardList1();
        if (gameInfo != null) {
            Glide.with(this).load(gameInfo.getImgurl())
                    .apply(new RequestOptions().
                            transform(new CenterCrop(),
                                    new BorderRoundTransformation(mContext, ScreenUtils.dp2px(
                                            mContext, 16), 0, 0, R.color.ffeae5, 15)))
                    .placeholder(R.mipmap.icon_center_game_empty)
                    .error(R.mipmap.icon_center_game_empty)
                    .into(ivImg);
            tvGameName.setText(gameInfo.getAdname());
            tvGameIntroduce.setText("任务总奖励：" + gameInfo.getShowmoney());

            // The sum selects between two states: the finished one hides the change button and
            // shows num/1, and the unfinished one shows the button with progress fixed at 0/1.
            sum = mData.getSum();
            if (sum != 0) {
                // Adds the packet price to the earned sum, so mRbPrice "0" with a sum of 30 gives
                // 30. Long.valueOf throws if mRbPrice is not numeric.
                total = Long.valueOf(mRbPrice) + Long.valueOf(mData.getSum());
                tvChangeGame.setVisibility(View.GONE);
                ivWatchAdState.setImageResource(R.mipmap.dialog_bt_alread_complete);
                tvStartTask.setText("领取奖励");
                int num = mData.getNum();
                tvGameFinishState.setText("试玩任意游戏并领取任意一次奖励（" + num + "/1)");
            } else {
                // With nothing earned yet, the task's maximum replaces the sum, so "0" plus a max
                // of 50 gives 50.
                total = Long.valueOf(mRbPrice) + Long.valueOf(mData.getMax());
                tvChangeGame.setVisibility(View.VISIBLE);
                ivWatchAdState.setImageResource(R.mipmap.dialog_bt_un_complete);
                tvStartTask.setText("开始任务");
                tvGameFinishState.setText("试玩任意游戏并领取任意一次奖励（0/1)");
            }
        }

        // Only the first three awards fill rows and the rest are skipped. With fewer awards, the
        // unused rows keep what they showed before, including after a game change.
        if (awardList1 != null && awardList1.size() != 0) {
            for (int i = 0; i < awardList1.size(); i++) {
                AwardListGameMMModel awardListGameMMModel = awardList1.get(i);
                switch (i) {
                    case 0:
                        setGameState(awardListGameMMModel, llFirstLayout, tvFirstPrice, tvFirstHintText);
                        break;
                    case 1:
                        setGameState(awardListGameMMModel, llSecondLayout, tvSecondPrice, tvSecondHintText);
                        break;
                    case 2:
                        setGameState(awardListGameMMModel, llThirdLayout, tvThirdPrice, tvThirdHintText);
                        break;
                    default:
                        break;
                }
            }
        }
        // The overlay is hidden here as well, so it clears after a refill even when gameInfo is
        // null.
        rlLoadingLayout.setVisibility(View.GONE);
    }

    /**
     * Styles one award row, using the selected background when the award's progress type is set
     * and the plain one otherwise.
     */
    private void setGameState(AwardListGameMMModel awardListGameMMModel, LinearLayout llLayout, XTextView price,
                              TextView hintText) {
        if (awardListGameMMModel.isProgressType()) {
            llLayout.setBackgroundResource(R.mipmap.dialog_bg_change_game_select);
        } else {
            llLayout.setBackgroundResource(R.mipmap.dialog_bg_change_game_un_select);
        }
        // Money and unit are joined with the fixed marker strings into one string that XTextView
        // receives as its text.
        price.setText("sBigsBigsBigsBigsBig" + awardListGameMMModel.getMoney() + "eBigeBigeBigeBigeBig" + awardListGameMMModel
                .getUnit());
        hintText.setText(awardListGameMMModel.getEvent());
    }

    /**
     * Only stores references and does not repaint. The values take effect when viewCreated runs.
     */
    public void setData(Context mContext, GetGameMakeMoneyDtlModel data, String boxId, String rbType) {
        this.mContext = mContext;
        this.mData = data;
        this.mBoxId = boxId;
        this.mRbType = rbType;
    }

    /**
     * Callback for actions the dialog hands back to its host. This class only sends type 2.
     */
    public interface OnItemAllClickListener {
        void onItemAllClickListener(int type);
    }

    public void setItemAllClickListener(OnItemAllClickListener onItemAllClickListener) {
        this.onItemAllClickListener = onItemAllClickListener;
    }

    private void changeGame() {
        // Parameters are built on the shared RxDataInstance map and read back with getParamMap in
        // the next statement, so the two steps belong together.
        RxDataInstance.getInstance().initMap(MyApplication.getInstance())
                .put("androidosv", DeviceInfoUtils.getVersionCodeNum())
                .put("boxId", mBoxId)
                .put("msaoaid", SpUtil.find("key_oaid"));

        // The request runs on the IO scheduler and its callbacks run on the main thread, where
        // views may be touched.
        HttpManager.getInstance().getApi().changeGame(RxDataInstance.getInstance().getParamMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<GetGameMakeMoneyDtlResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult errorResult) {
                        rlLoadingLayout.setVisibility(View.GONE);
                        ToastUtils.showShortToast(MyApplication.getInstance(), errorResult.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {
                        rlLoadingLayout.setVisibility(View.GONE);
                    }
                }) {
                                @Override
                                public void onDataNext(GetGameMakeMoneyDtlResult result) {
                                    rlLoadingLayout.setVisibility(View.GONE);
                                    // A resultCode of 0 with data swaps in the new game and
                                    // repaints. A 0 with null data leaves the old game on screen.
                                    if (result.getResultCode() == 0) {
                                        GetGameMakeMoneyDtlModel data = result.getData();
                                        if (data != null) {
                                            mData = data;
                                            fillData();
                                        }
                                    } else {
                                        ToastUtils.showShortToast(MyApplication.getInstance(), result.getErrorMessage());
                                    }
                                }
                            }
                );
    }

    private void startGameMM() {
        // The ad id and dlevels come from the current mData, so they describe the game shown when
        // the dialog was closed.
        String dlevels = getDlevels();
        RxDataInstance.getInstance().initMap(MyApplication.getInstance())
                .put("adid", mData.getAdid())
                .put("dlevels", dlevels)
                .put("packetId", mBoxId);

        HttpManager.getInstance().getApi().startGameMM(RxDataInstance.getInstance().getParamMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BaseResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult errorResult) {
                        ToastUtils.showShortToast(MyApplication.getInstance(), errorResult.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {

                    }
                }) {
                                @Override
                                public void onDataNext(BaseResult result) {
                                    if (result.getResultCode() == 0) {
                                        // An mRbType of "5" opens the first ad SDK page, and any
                                        // other value, null included, opens the second. Both
                                        // configs carry the stored user id, the OAID and this
                                        // game's ad id.
                                        if (!TextUtils.isEmpty(mRbType) && "5".equals(mRbType)) {
                                            XWADPageConfig xwADPageConfig = new XWADPageConfig
                                                    .Builder(SpUtil.find("key_user_id"))
                                                    .pageType(1)
                                                    .actionBarBgColor("#004ba7")
                                                    .actionBarBackImageRes(R.mipmap.toolbar_left_arrow_back_icon)
                                                    .actionBarTitle("闲玩")
                                                    .actionBarTitleColor("#FFFFFF")
                                                    .msaOAID(SpUtil.find("key_oaid"))
                                                    .advertID(mData.getAdid())
                                                    .build();
                                            XWADPage.jumpToAD(xwADPageConfig);
                                        } else {
                                            XQADPageConfig config = new XQADPageConfig.Builder(SpUtil.find("key_user_id"))
                                                    .pageType(1)
                                                    .actionBarBackImageRes(R.mipmap.toolbar_left_arrow_back_icon)
                                                    .actionBarTitleColor("#ffffff")
                                                    .actionBarBgColor("#004ba7")
                                                    .actionBarTitle("嘻趣")
                                                    .msaOAID(SpUtil.find("key_oaid"))
                                                    .advertID(mData.getAdid())
                                                    .build();
                                            XQADPage.jumpToAD(config);
                                        }
                                    } else {
                                        ToastUtils.showShortToast(MyApplication.getInstance(), result.getErrorMessage());
                                    }
                                }
                            }
                );
    }

    /**
     * Joins each award's dlevel with commas in list order, so "1", "2" and "3" become "1,2,3". A
     * null or empty list returns the initial empty string.
     */
    private String getDlevels() {
        List<AwardListGameMMModel> awardList1 = mData.getAwardList1();
        String ids = "";
        for (int i = 0; awardList1 != null && i < awardList1.size(); i++) {
            AwardListGameMMModel awardListGameMMModel = awardList1.get(i);
            String id = awardListGameMMModel.getDlevel();
            if (i == 0) {
                ids = id;
            } else {
                ids = ids + "," + id;
            }
        }
        return ids;
    }
}
