package com.teldeza.sykq.fragment;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.teldeza.sykq.MyApplication;
import com.teldeza.sykq.activitys.login.WeChatLoginActivity;
import com.teldeza.sykq.activitys.mine.BubbleGoldAutoIntoAdActivity;
import com.teldeza.sykq.base.BaseFragment;
import com.teldeza.sykq.base.BaseResult;
import com.teldeza.sykq.dialog.AlreadyPayCancelAdDialog;
import com.teldeza.sykq.dialog.BaseDialogFragment;
import com.teldeza.sykq.dialog.HomePageNewUserWithdrawTaskBottomDialog;
import com.teldeza.sykq.dialog.PayCancelAdDialog;
import com.teldeza.sykq.dialog.PaySpeedOrCancelAdDialog;
import com.teldeza.sykq.dialog.UserfulGoodFriendDialog;
import com.teldeza.sykq.model.ClickCancelAdModel;
import com.teldeza.sykq.model.ClickCancelAdResult;
import com.teldeza.sykq.model.ClickSpeedModel;
import com.teldeza.sykq.model.ClickSpeedResult;
import com.teldeza.sykq.model.HomePigDetailModel;
import com.teldeza.sykq.model.StartMakeToolsModel;
import com.teldeza.sykq.model.StartMakeToolsResult;
import com.teldeza.sykq.model.UserPayResult;
import com.teldeza.sykq.utils.AppUtils;
import com.teldeza.sykq.utils.MaterialDialogHelper;
import com.teldeza.sykq.utils.NetworkUtils;
import com.teldeza.sykq.utils.RxUtil;
import com.teldeza.sykq.utils.Skip;
import com.teldeza.sykq.utils.ToastUtils;
import com.teldeza.sykq.utils.UtilsIsVisitor;
import com.teldeza.sykq.utils.network.BaseDataSubscriber;
import com.teldeza.sykq.utils.network.HttpErrorHandler;
import com.teldeza.sykq.utils.network.HttpManager;
import com.teldeza.sykq.utils.network.RxDataInstance;
import com.teldeza.sykq.views.LoadCSJiliVideoUtils;
import com.teldeza.sykq.views.LoadYLHJiliVideoUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SaveMoneyTabFragment extends BaseFragment {
    private HomePigDetailModel mData;
    private PayReq req;
    private String appid;
    private String payTime;
    private String payPrice;
    private String payCountDown;
    private String paydiscountCost;
    private String mUserPayType;
    private String mNetType;
    private String mPayId;
    private LoadYLHJiliVideoUtils loadYLHJiliVideoUtils;
    private LoadCSJiliVideoUtils loadCSJiliVideoUtils;


    private void showNewUserTaskDialog() {
        final HomePageNewUserWithdrawTaskBottomDialog newUserwithdrawTaskBottomDialog = new HomePageNewUserWithdrawTaskBottomDialog(getActivity(), mData);
        newUserwithdrawTaskBottomDialog.setCancelable(true);
        newUserwithdrawTaskBottomDialog.show();
        newUserwithdrawTaskBottomDialog.setItemAllClickListener(new HomePageNewUserWithdrawTaskBottomDialog.OnItemAllClickListener() {
            @Override
            public void onItemAllClickListener(int i, Bitmap bitmapData) {

                switch (i) {
                    case 1:
                        newUserwithdrawTaskBottomDialog.dismiss();

                        shareUrl(SHARE_MEDIA.WEIXIN, bitmapData);
                        break;
                    case 2:
                        newUserwithdrawTaskBottomDialog.dismiss();

                        shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE, bitmapData);
                        break;
                    case 3:
                        showUserfulGoodFriendDialog();
                        break;
                    case 5:
                        newUserwithdrawTaskBottomDialog.dismiss();

                        break;


                }
            }
        });

    }

    public void shareUrl(SHARE_MEDIA platform, Bitmap bitmapData) {
        try {

            UMImage umImage = new UMImage(getActivity(), bitmapData);
            new ShareAction(getActivity()).setPlatform(platform)
                    .setCallback(shareListener)
                    .withText("hello")
                    .withMedia(umImage)
                    .share();


        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    private void showUserfulGoodFriendDialog() {
        UserfulGoodFriendDialog.newInstance()
                .showDialog(getActivity().getFragmentManager());
    }


    private void fastFreeSpeed() {
        RxDataInstance.getInstance()
                .initMap(getActivity());
        HttpManager.getInstance().getApi().clickSpeed(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.<ClickSpeedResult>bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<ClickSpeedResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult baseResult) {
                        ToastUtils.showShortToast(getActivity(), baseResult.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {
                    }
                }) {
                    @Override
                    public void onDataNext(ClickSpeedResult result) {
                        if (result.getResultCode() == 0) {
                            homePigDetail();

                        } else {
                            ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                        }
                    }
                });
    }


    private void fastSpeed() {
        RxDataInstance.getInstance()
                .initMap(getActivity());
        HttpManager.getInstance().getApi().clickSpeed(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.<ClickSpeedResult>bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<ClickSpeedResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult baseResult) {
                        ToastUtils.showShortToast(getActivity(), baseResult.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {
                    }
                }) {
                    @Override
                    public void onDataNext(ClickSpeedResult result) {
                        if (result.getResultCode() == 0) {
                            ClickSpeedModel data = result.getData();
                            if (data != null) {
                                payTime = data.getTime();
                                payPrice = data.getCost();
                                launchPay(2);

                            }
                        } else {
                            ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                        }
                    }
                });
    }

    private void cancelAd() {
        RxDataInstance.getInstance()
                .initMap(getActivity());
        HttpManager.getInstance().getApi().clickCancelAd(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.<ClickCancelAdResult>bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<ClickCancelAdResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult baseResult) {
                        ToastUtils.showShortToast(getActivity(), baseResult.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {
                    }
                }) {
                    @Override
                    public void onDataNext(ClickCancelAdResult result) {
                        if (result.getResultCode() == 0) {
                            ClickCancelAdModel data = result.getData();
                            if (data != null) {
                                payTime = data.getAdAbortTime();
                                payPrice = data.getAdAbortCost();
                                paydiscountCost = data.getDiscountCost();
                                payCountDown = data.getCountDown();

                                if (data.getDays() != null) {
                                    alreadyPayCancelAdDialog(data);
                                } else {
                                    PayCancelAdDialog(data);
                                }

                            }
                        } else {
                            ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                        }
                    }
                });
    }

    private void alreadyPayCancelAdDialog(ClickCancelAdModel data) {
//已经支付成功
        final AlreadyPayCancelAdDialog dialog = AlreadyPayCancelAdDialog.newInstance();
        dialog.setData(getActivity(), data);
        dialog.showDialog(getActivity().getFragmentManager());

        dialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {
                MyApplication.logEvent(getActivity(), "首页.免广告.一键复制");

                jumpWeChat();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onSendCode() {

            }

            @Override
            public void onInputConfirm(String... values) {

            }
        });
    }

    private void jumpWeChat() {
        if (!(AppUtils.isInstallApp(getActivity(), "com.tencent.mm"))) {
            MaterialDialogHelper
                    .getNormalMaterialDialog(getActivity())
                    .content("请先安装手机微信")
                    .positiveText("去下载微信")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse("http://weixin.qq.com");
                            intent.setData(content_url);
                            startActivity(intent);

                        }
                    })
                    .show();
            return;
        }

        Intent mainIntent = new Intent("android.intent.action.MAIN");

        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");

        mainIntent.addCategory("android.intent.category.LAUNCHER");
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mainIntent.setComponent(comp);
        startActivity(mainIntent);

    }

    private void PayCancelAdDialog(ClickCancelAdModel data) {
        final PayCancelAdDialog dialog = PayCancelAdDialog.newInstance();
        dialog.setData(getActivity(), data);
        dialog.showDialog(getActivity().getFragmentManager());
        dialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {
                mUserPayType = "adAbort";
                userPay();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onSendCode() {

            }

            @Override
            public void onInputConfirm(String... values) {

            }
        });
    }

    private void launchPay(final int type) {
        final PaySpeedOrCancelAdDialog dialog = PaySpeedOrCancelAdDialog.newInstance();
        dialog.setData(type, getActivity(), payPrice, payTime, payCountDown, paydiscountCost);
        dialog.showDialog(getActivity().getFragmentManager());
        dialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onSendCode() {

            }

            @Override
            public void onInputConfirm(String... values) {
                switch (values[0]) {
                    case "1":
                        mUserPayType = "adAbort";
                        userPay();
                        break;
                    case "2":
                        mUserPayType = "speedUp";
                        userPay();
                        break;
                    case "3":
                        MyApplication.logEvent(getActivity(), "首页.免广告.支付成功开始使用");
                        startUserful();
                        break;
                    case "4":
                        MyApplication.logEvent(getActivity(), "首页.加速器.支付成功开始使用");
                        startUserful();
                        break;

                }

            }
        });
    }

    private void startUserful() {
        if (NetworkUtils.isWifiConnected(getActivity())) {
            mNetType = "wifi";
        } else {
            mNetType = "mobile";
        }
        RxDataInstance.getInstance()
                .initMap(getActivity())
                .put("payId", mPayId)
                .put("netType", mNetType);
        HttpManager.getInstance().getApi().startMakeTools(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.<StartMakeToolsResult>bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<StartMakeToolsResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult baseResult) {
                        ToastUtils.showShortToast(getActivity(), baseResult.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {
                    }
                }) {
                    @Override
                    public void onDataNext(StartMakeToolsResult result) {
                        if (result.getResultCode() == 0) {
                            StartMakeToolsModel data = result.getData();
                            if (data != null) {
                                ClickCancelAdModel vipInfoVO = data.getVipInfoVO();
                                if (vipInfoVO != null) {
                                    alreadyPayCancelAdDialog(vipInfoVO);
                                }

                            }
                            homePigDetail();
                        } else {
                            ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                        }
                    }
                });
    }

    private void sendPayReq() {
        if (!isWeixinAvilible(getActivity())) {
            Toast.makeText(getActivity(), "请先安装微信",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        IWXAPI msgApi = WXAPIFactory.createWXAPI(getActivity(), null);
        msgApi.registerApp(appid);
        msgApi.sendReq(req);

    }

    public boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                if (pinfo.get(i).packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    private void genPayReq(Map<String, String> map) {

        appid = map.get("appid");

        req.appId = map.get("appid");
        req.partnerId = map.get("partnerid");
        req.nonceStr = map.get("noncestr");

        req.prepayId = map.get("prepayid");
        req.packageValue = map.get("package");
        req.timeStamp = map.get("timestamp");
        req.sign = map.get("sign");
    }


    private void jumpAutoAd(String type) {
        Intent intent = new Intent(getActivity(), BubbleGoldAutoIntoAdActivity.class);
        intent.putExtra("mBubbleAutoIntoAdType", type);
        startActivity(intent);
    }

    private void piggyCheck() {
        try {
            if (NetworkUtils.isWifiConnected(getActivity())) {
                mNetType = "wifi";
            } else {
                mNetType = "mobile";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        RxDataInstance.getInstance()
                .initMap(getActivity())
                .put("piggyStatus", mData.getPiggyStatus())
                .put("netType", mNetType);
        HttpManager.getInstance().getApi().piggyCheck(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.<BaseResult>bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BaseResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult baseResult) {
                        ToastUtils.showShortToast(getActivity(), baseResult.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {
                    }
                }) {
                    @Override
                    public void onDataNext(BaseResult result) {
                        if (result.getResultCode() != 0) {
                            ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                        }
                    }
                });
    }

    private void piggyCheckAfter() {
        try {
            if (NetworkUtils.isWifiConnected(getActivity())) {
                mNetType = "wifi";
            } else {
                mNetType = "mobile";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        RxDataInstance.getInstance()
                .initMap(getActivity())
                .put("piggyStatus", mData.getPiggyStatus())
                .put("netType", mNetType);
        HttpManager.getInstance().getApi().piggyCheck(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.<BaseResult>bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BaseResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult baseResult) {
                        ToastUtils.showShortToast(getActivity(), baseResult.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {
                    }
                }) {
                    @Override
                    public void onDataNext(BaseResult result) {
                        if (result.getResultCode() == 0) {
                            pigGetGoldTypeAfter();
                        } else {
                            ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                        }
                    }
                });
    }


    private void userPay() {
        if (UtilsIsVisitor.isVisitor(getActivity())) {
            Skip.toActivity(getActivity(), WeChatLoginActivity.class);
        } else {
            RxDataInstance.getInstance()
                    .initMap(getActivity())
                    .put("type", mUserPayType);
            HttpManager.getInstance().getApi().userPay(RxDataInstance.getInstance().getParamMap())
                    .compose(RxUtil.<UserPayResult>bindLifecycleAndApplySchedulers(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseDataSubscriber<UserPayResult>(new HttpErrorHandler() {
                        @Override
                        public void onHttpError(BaseResult baseResult) {
                            ToastUtils.showShortToast(getActivity(), baseResult.getErrorMessage());
                        }

                        @Override
                        public void onHttpException(Throwable e) {
                        }
                    }) {
                        @Override
                        public void onDataNext(UserPayResult result) {
                            if (result.getResultCode() == 0) {
                                Map<String, String> data = result.getData();
                                if (data != null) {
                                    genPayReq(data);
                                    sendPayReq();
                                }
                            } else {
                                ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                            }
                        }
                    });
        }

    }

    private void lockCoin() {
        RxDataInstance.getInstance()
                .initMap(getActivity());
        HttpManager.getInstance().getApi().lockCoin(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.<BaseResult>bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BaseResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult baseResult) {
                        ToastUtils.showShortToast(getActivity(), baseResult.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {
                    }
                }) {
                    @Override
                    public void onDataNext(BaseResult result) {
                        if (result.getResultCode() == 0) {
                            jumpType();
                        } else {
                            ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                        }
                    }
                });
    }


    private void showAdVideo() {
        String adType = mData.getNextAdType();

        if (TextUtils.isEmpty(adType)) {
            //为空用穿山甲
            loadCSJiliVideoUtils.play(getActivity());
            loadCSJiliVideoUtils.setAdCloseListener(new LoadCSJiliVideoUtils.OnAdCloseListener() {
                @Override
                public void onAdCloseListenerListener() {
                    pigGetGoldType();
                }
            });
        } else {
            if ("ylh".equals(adType)) {
                loadYLHJiliVideoUtils.play(getActivity());
                loadYLHJiliVideoUtils.setAdCloseListener(new LoadYLHJiliVideoUtils.OnAdCloseListener() {
                    @Override
                    public void onAdCloseListenerListener() {
                        pigGetGoldType();
                    }
                });

            } else {
                loadCSJiliVideoUtils.play(getActivity());
                loadCSJiliVideoUtils.setAdCloseListener(new LoadCSJiliVideoUtils.OnAdCloseListener() {
                    @Override
                    public void onAdCloseListenerListener() {
                        pigGetGoldType();
                    }
                });
            }

        }


    }


    private void pigGetGoldTypeAfter() {
        String adStatus = mData.getPiggyStatus();
        if (!TextUtils.isEmpty(adStatus) && "2".equals(adStatus)) {
            skipToPigResumeNormalActivity();
        } else {
            lockCoin();
        }
    }

}
