package com.teldeza.sykq.fragment;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.teldeza.sykq.MyApplication;
import com.teldeza.sykq.R;
import com.teldeza.sykq.base.BaseFragment;
import com.teldeza.sykq.base.BaseResult;
import com.teldeza.sykq.dialog.BaseDialogFragment;
import com.teldeza.sykq.dialog.NewUserGuideOpenRBDialog;
import com.teldeza.sykq.dialog.NewUserGuideWinFirstDialog;
import com.teldeza.sykq.dialog.NewUserGuideWinSecondDialog;
import com.teldeza.sykq.dialog.NewUserGuideWinWithdrawDialog;
import com.teldeza.sykq.model.BackAdTypeModel;
import com.teldeza.sykq.model.BackAdTypeResult;
import com.teldeza.sykq.model.GetDoubleWinResult;
import com.teldeza.sykq.model.GetGuideStepDataModel;
import com.teldeza.sykq.model.GetGuideStepDataResult;
import com.teldeza.sykq.model.WatchCoinAdResult;
import com.teldeza.sykq.model.WatchPriceAdResult;
import com.teldeza.sykq.utils.DeviceUtil;
import com.teldeza.sykq.utils.LocationUtil;
import com.teldeza.sykq.utils.PinyinUtils;
import com.teldeza.sykq.utils.RxUtil;
import com.teldeza.sykq.utils.SpUtil;
import com.teldeza.sykq.utils.ToastUtils;
import com.teldeza.sykq.utils.UtilsIsOppoChannel;
import com.teldeza.sykq.utils.network.BaseDataSubscriber;
import com.teldeza.sykq.utils.network.HttpErrorHandler;
import com.teldeza.sykq.utils.network.HttpManager;
import com.teldeza.sykq.utils.network.RxDataInstance;
import com.teldeza.sykq.views.LoadCSJiliVideoUtils;
import com.teldeza.sykq.views.LoadCsjMsgUtils;
import com.teldeza.sykq.views.LoadYLHJiliVideoUtils;
import com.teldeza.sykq.views.LoadYlhMBMsgAdUtils;
import com.bravavik.android.view.FoxWallView;
import com.tencent.mm.sdk.modelpay.PayReq;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SaveMoneyTabFragment extends BaseFragment {
    private LoadCsjMsgUtils csjMsgInstance;
    private LocationUtil locationUtil;
    private PayReq req;

    public static SaveMoneyTabFragment newInstance() {
        return new SaveMoneyTabFragment();
    }

    @BindView(R.id.TMAw_save_bean_farm)
    FoxWallView TMAwBeanFarm;
    @BindView(R.id.express_container)
    FrameLayout mExpressContainer;
    private String mYlhInsertAdId;
    private LoadYlhMBMsgAdUtils loadYlhMBMsgAdUtils;

    @Override
    protected void initBizView() {
        String stream_status = SpUtil.find("stream_status");
        if (stream_status != null && !stream_status.isEmpty() &&
                stream_status.equals("0")) {
            mExpressContainer.setVisibility(View.VISIBLE);
        } else {
            mExpressContainer.setVisibility(View.GONE);
        }
        initYlhMBMsgAdView();
        //设置上下浮动动画
        initFCAnimation();
        initTuiAView();
        initBxmView();
        req = new PayReq();
    }

    private void initImageHeight() {
        try {
            int screeWidth = DeviceUtil.getWidth(getActivity());
            int widthDP = DeviceUtil.px2dp(getActivity(), (float) screeWidth);
            ViewGroup.LayoutParams vlp = TMAwBeanFarm
                    .getLayoutParams();
            vlp.width = widthDP;
            TMAwBeanFarm.setLayoutParams(vlp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initMsgAdView() {
        int screeWidth = DeviceUtil.getWidth(getActivity());
        int adHeight = 136;
        csjMsgInstance = LoadCsjMsgUtils.getInstance();
        csjMsgInstance.load(getActivity(), mExpressContainer, screeWidth, adHeight, null);
        csjMsgInstance.setItemAllClickListener(new LoadCsjMsgUtils.OnItemAllClickListener() {
            @Override
            public void onItemAllClickListener() {
                try {
                    Animation animation = AnimationUtils
                            .loadAnimation(getActivity(),
                                    R.anim.dialog_bottom_up);
                    if (mExpressContainer != null) {
                        mExpressContainer.startAnimation(animation);
                        animation.setDuration(600);
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initYlhMBMsgAdView() {
        if (!UtilsIsOppoChannel.isOppo(getActivity())) {
            mYlhInsertAdId = "YLH_INSERT_AD_ID";
        } else {
            mYlhInsertAdId = "YLH_INSERT_AD_ID_OPPO";
        }
        loadYlhMBMsgAdUtils = LoadYlhMBMsgAdUtils.getInstance();
        loadYlhMBMsgAdUtils.load(getActivity(), mExpressContainer, mYlhInsertAdId);
        loadYlhMBMsgAdUtils.showInterActionAdVideo();
        loadYlhMBMsgAdUtils.setItemAllClickListener(new LoadYlhMBMsgAdUtils.OnItemAllClickListener() {
            @Override
            public void onItemAllClickListener() {
                try {
                    Animation animation = AnimationUtils
                            .loadAnimation(getActivity(),
                                    R.anim.dialog_bottom_up);
                    if (mExpressContainer != null) {
                        mExpressContainer.startAnimation(animation);
                        animation.setDuration(600);
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private NewUserGuideOpenRBDialog newUserGuideOpenRBDialog;
    private NewUserGuideWinFirstDialog newUserGuideWinFirstDialog;
    private NewUserGuideWinSecondDialog newUserGuideWinSecondDialog;
    private NewUserGuideWinWithdrawDialog newUserGuideWinWithdrawDialog;

    //新手引导
    private void guideDialog() {
        String key_new_user_task_state = SpUtil.find("key_new_user_task_state");
        if (!TextUtils.isEmpty(key_new_user_task_state) && "1".equals(key_new_user_task_state)) {
            String key_new_user_step = SpUtil.find("key_new_user_step");
            if (!TextUtils.isEmpty(key_new_user_step) && "1".equals(key_new_user_step)) {
                if (isFinishAnyTas) {
                    getGuideStepData();
                } else {
                    newUserGuideOpenRBDialog();
                }
            } else {
                getGuideStepData();
            }
        }
    }

    private boolean isFinishAnyTas = false;

    private void newUserGuideOpenRBDialog() {
        initAdView();
        newUserGuideOpenRBDialog = NewUserGuideOpenRBDialog.newInstance();
        newUserGuideOpenRBDialog.showDialog(getActivity().getFragmentManager());
        newUserGuideOpenRBDialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {
                newUserGuideOpenRBDialog.dismiss();
                isFinishAnyTas = true;
                watchCoinAd();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onInputConfirm(String... newline) {

            }

            @Override
            public void onSendCode() {

            }
        });
    }

    private void getGuideStepData() {
        RxDataInstance.getInstance().initMap(getActivity());
        HttpManager.getInstance().getApi().getGuideStepData(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.<GetGuideStepDataResult>bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<GetGuideStepDataResult>(
                        new HttpErrorHandler() {
                            @Override
                            public void onHttpError(BaseResult result) {
                                ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                            }

                            @Override
                            public void onHttpException(Throwable e) {

                            }
                        }
                ) {
                    @Override
                    public void onDataNext(GetGuideStepDataResult result) {
                        if (result.getResultCode() == 0) {
                            GetGuideStepDataModel data = result.getData();
                            if (data != null) {
                                String process = data.getFlow();
                                SpUtil.saveOrUpdate("key_new_user_step", process);
                                switch (process) {
                                    case "1":
                                        newUserGuideOpenRBDialog();
                                        break;
                                    case "2":
                                        newUserGuideWinFirstDialog();
                                        break;
                                    case "3":
                                        newUserGuideWinSecondDialog();
                                        break;
                                    case "4":
                                        newUserGuideWinWithdrawDialog();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        } else {
                            ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                        }
                    }
                });
    }

    private void newUserGuideWinFirstDialog() {
        initAdView();
        newUserGuideWinFirstDialog = NewUserGuideWinFirstDialog.newInstance();
        newUserGuideWinFirstDialog.setData(getActivity());
        newUserGuideWinFirstDialog.showDialog(getActivity().getFragmentManager());
        newUserGuideWinFirstDialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {
                isFinishAnyTas = true;
                watchPriceAd();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onInputConfirm(String... newline) {

            }

            @Override
            public void onSendCode() {

            }
        });
    }

    private void newUserGuideWinSecondDialog() {
        initAdView();
        newUserGuideWinSecondDialog = NewUserGuideWinSecondDialog.newInstance();
        newUserGuideWinSecondDialog.setData(getActivity());
        newUserGuideWinSecondDialog.showDialog(getActivity().getFragmentManager());
        newUserGuideWinSecondDialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onInputConfirm(String... newline) {
                newUserGuideWinSecondDialog.dismiss();
                String double_times = newline[0];
                isFinishAnyTas = true;
                if (!TextUtils.isEmpty(double_times) && "2".equals(double_times)) {
                    finishNewUserGuideTask();
                } else {
                    if (UtilsIsOppoChannel.isOppo(getActivity())) {
                        getJLAdSetFromOppoNewUserGuide(double_times);
                    } else {
                        loadYLHJiliVideoUtils.play(getActivity());
                        loadYLHJiliVideoUtils.setAdCloseListener(new LoadYLHJiliVideoUtils.OnAdCloseListener() {
                            @Override
                            public void onAdCloseListenerListener() {
                                isFinishAnyTas = true;
                                getDoubleWin(double_times);
                            }
                        });
                    }
                }
            }

            @Override
            public void onSendCode() {

            }
        });
    }

    private void getJLAdSetFromOppoNewUserGuide(final String double_times) {
        RxDataInstance.getInstance().initMap(getActivity());
        HttpManager.getInstance().getApi().getJLAdSetFromOppo(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.<BackAdTypeResult>bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BackAdTypeResult>(
                        new HttpErrorHandler() {
                            @Override
                            public void onHttpError(BaseResult result) {
                                ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                            }

                            @Override
                            public void onHttpException(Throwable e) {

                            }
                        }
                ) {
                    @Override
                    public void onDataNext(BackAdTypeResult result) {
                        if (result.getResultCode() == 0) {
                            BackAdTypeModel data = result.getData();
                            if (data != null) {
                                String nextAdType = data.getNextAdType();
                                if (!TextUtils.isEmpty(nextAdType) && "ylh".equals(nextAdType)) {
                                    loadYLHJiliVideoUtils.play(getActivity());
                                    loadYLHJiliVideoUtils.setAdCloseListener(new LoadYLHJiliVideoUtils.OnAdCloseListener() {
                                        @Override
                                        public void onAdCloseListenerListener() {
                                            isFinishAnyTas = true;
                                            getDoubleWin(double_times);
                                        }
                                    });
                                } else {
                                    loadCSJiliVideoUtils.play(getActivity());
                                    loadCSJiliVideoUtils.setAdCloseListener(new LoadCSJiliVideoUtils.OnAdCloseListener() {
                                        @Override
                                        public void onAdCloseListenerListener() {
                                            isFinishAnyTas = true;
                                            getDoubleWin(double_times);
                                        }
                                    });
                                }
                            }
                        } else {
                            ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                        }
                    }
                });
    }

    private LoadCSJiliVideoUtils loadCSJiliVideoUtils;
    private LoadYLHJiliVideoUtils loadYLHJiliVideoUtils;

    private void newUserGuideWinWithdrawDialog() {
        initAdView();
        newUserGuideWinWithdrawDialog = NewUserGuideWinWithdrawDialog.newInstance();
        newUserGuideWinWithdrawDialog.setData(getActivity());
        newUserGuideWinWithdrawDialog.showDialog(getActivity().getFragmentManager());
        newUserGuideWinWithdrawDialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {
                newUserGuideWinWithdrawDialog.dismiss();
                finishNewUserGuideTask();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onInputConfirm(String... newline) {

            }

            @Override
            public void onSendCode() {

            }
        });
    }

    private void watchCoinAd() {
        RxDataInstance.getInstance().initMap(getActivity());
        HttpManager.getInstance().getApi().watchCoinAd(RxDataInstance.getInstance().getParamMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<WatchCoinAdResult>(
                        new HttpErrorHandler() {
                            @Override
                            public void onHttpError(BaseResult result) {
                                ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                            }

                            @Override
                            public void onHttpException(Throwable e) {

                            }
                        }
                ) {
                    @Override
                    public void onDataNext(WatchCoinAdResult result) {
                        if (result.getResultCode() == 0) {
                            guideDialog();
                        } else {
                            ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                        }
                    }
                });
    }

    private void watchPriceAd() {
        RxDataInstance.getInstance().initMap(getActivity());
        HttpManager.getInstance().getApi().watchPriceAd(RxDataInstance.getInstance().getParamMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<WatchPriceAdResult>(
                        new HttpErrorHandler() {
                            @Override
                            public void onHttpError(BaseResult result) {
                                ToastUtils.showShortToast(MyApplication.getInstance(), result.getErrorMessage());
                            }

                            @Override
                            public void onHttpException(Throwable e) {

                            }
                        }
                ) {
                    @Override
                    public void onDataNext(WatchPriceAdResult result) {
                        if (result.getResultCode() == 0) {
                            guideDialog();
                        } else {
                            ToastUtils.showShortToast(MyApplication.getInstance(), result.getErrorMessage());
                        }
                    }
                });
    }

    //新手翻倍
    private void getDoubleWin(String double_times) {
        RxDataInstance.getInstance().initMap(getActivity()).put("extra", double_times);
        HttpManager.getInstance().getApi().getDoubleWin(RxDataInstance.getInstance().getParamMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<GetDoubleWinResult>(
                        new HttpErrorHandler() {
                            @Override
                            public void onHttpError(BaseResult result) {
                                ToastUtils.showShortToast(MyApplication.getInstance(), result.getErrorMessage());
                            }

                            @Override
                            public void onHttpException(Throwable e) {

                            }
                        }
                ) {
                    @Override
                    public void onDataNext(GetDoubleWinResult result) {
                        if (result.getResultCode() == 0) {
                            guideDialog();
                        } else {
                            ToastUtils.showShortToast(MyApplication.getInstance(), result.getErrorMessage());
                        }
                    }
                });
    }

    //完成新手引导任务
    private void finishNewUserGuideTask() {
        RxDataInstance.getInstance().initMap(getActivity());
        HttpManager.getInstance().getApi().finishNewUserGuideTask(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.<BaseResult>bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BaseResult>(
                        new HttpErrorHandler() {
                            @Override
                            public void onHttpError(BaseResult result) {
                                ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                            }

                            @Override
                            public void onHttpException(Throwable e) {

                            }
                        }
                ) {
                    @Override
                    public void onDataNext(BaseResult result) {
                        if (result.getResultCode() == 0) {
                            SpUtil.saveOrUpdate("key_new_user_task_state", "0");
                            SpUtil.saveOrUpdate("key_new_wechat_withdraw", "finish");
                            homePigDetail();
                        } else {
                            ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                        }
                    }
                });
    }

    private void initFCAnimation() {
        //金币气泡动画
        com.teldeza.sykq.utils.AnimationUtils.floatAnim(rlBubbleGoldFirst, 0, 1800, 1700);
        com.teldeza.sykq.utils.AnimationUtils.floatAnim(rlBubbleGoldSecond, 0, 1500, 1800);
        com.teldeza.sykq.utils.AnimationUtils.floatAnim(rlBubbleGoldThird, 0, 1400, 1600);
        com.teldeza.sykq.utils.AnimationUtils.floatAnim(rlBubbleGoldFour, 0, 1400, 1600);
        com.teldeza.sykq.utils.AnimationUtils.floatAnim(rlBubbleGoldFive, 0, 1400, 1600);
        //签到入口动画
        com.teldeza.sykq.utils.AnimationUtils.floatAnim(rlSignInRbLayout, 0, 1400, 1750);
        com.teldeza.sykq.utils.AnimationUtils.floatAnim(llBubbleBxmMoreTypeLayout, 0, 1500, 1600);
        com.teldeza.sykq.utils.AnimationUtils.floatAnim(tvBubbleBxmYcj, 0, 1500, 1600);
        //宝箱气泡动画
        com.teldeza.sykq.utils.AnimationUtils.floatAnim(rlBubbleBox, 0, 1500, 1600);
        //好友气泡动画
        com.teldeza.sykq.utils.AnimationUtils.floatAnim(tvGoodFriendBubble, 0, 1500, 1600);
    }

    @BindView(R.id.ll_bubble_bxm_more_type_layout)
    FrameLayout llBubbleBxmMoreTypeLayout;
    @BindView(R.id.tv_bubble_bxm_ycj)
    TextView tvBubbleBxmYcj;
    @BindView(R.id.rl_bubble_box)
    RelativeLayout rlBubbleBox;//宝箱入口气泡
    @BindView(R.id.tv_good_friend_bubble)
    TextView tvGoodFriendBubble;


    @BindView(R.id.rl_bubble_gold_first)
    RelativeLayout rlBubbleGoldFirst;
    @BindView(R.id.rl_bubble_gold_second)
    RelativeLayout rlBubbleGoldSecond;
    @BindView(R.id.rl_bubble_gold_third)
    RelativeLayout rlBubbleGoldThird;
    @BindView(R.id.rl_bubble_gold_four)
    RelativeLayout rlBubbleGoldFour;
    @BindView(R.id.rl_bubble_gold_five)
    RelativeLayout rlBubbleGoldFive;
    @BindView(R.id.rl_sign_in_rb_layout)
    RelativeLayout rlSignInRbLayout;

    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            locationUtil.setAmapLocation(amapLocation);
            if (locationUtil.onSuccess() == 0) {
                SpUtil.saveOrUpdate("key_position_city", PinyinUtils.getPinyin(amapLocation.getCity()));
                stopLocation();
            }
        }
    };
}
