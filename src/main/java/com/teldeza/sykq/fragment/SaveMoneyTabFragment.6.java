package com.teldeza.sykq.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import com.teldeza.sykq.MyApplication;
import com.teldeza.sykq.R;
import com.teldeza.sykq.activitys.login.ApkAutoUpgradeActivity;
import com.teldeza.sykq.activitys.mine.AutoOpenGetBmbActivity;
import com.teldeza.sykq.activitys.mine.MyWalletActivity;
import com.teldeza.sykq.activitys.mine.PigGetProduceGoldActivity;
import com.teldeza.sykq.activitys.mine.PigResumeNormalActivity;
import com.teldeza.sykq.base.BaseFragment;
import com.teldeza.sykq.base.BaseResult;
import com.teldeza.sykq.dialog.BaseDialogFragment;
import com.teldeza.sykq.dialog.NewUserLoginWinDialog;
import com.teldeza.sykq.dialog.PigFastStealGoldWinDialog;
import com.teldeza.sykq.dialog.PigSaveGoldRuleDialog;
import com.teldeza.sykq.dialog.PigStealLookListDialog;
import com.teldeza.sykq.model.AdPlayCheckModel;
import com.teldeza.sykq.model.BackAdTypeModel;
import com.teldeza.sykq.model.BackAdTypeResult;
import com.teldeza.sykq.model.CheckUpgradeModel;
import com.teldeza.sykq.model.CheckUpgradeResult;
import com.teldeza.sykq.model.HomePigDetailModel;
import com.teldeza.sykq.model.HomePigDetailResult;
import com.teldeza.sykq.model.ThiefsListModel;
import com.teldeza.sykq.utils.DeviceInfoUtils;
import com.teldeza.sykq.utils.NetworkUtils;
import com.teldeza.sykq.utils.RxUtil;
import com.teldeza.sykq.utils.Skip;
import com.teldeza.sykq.utils.SpUtil;
import com.teldeza.sykq.utils.ToastUtils;
import com.teldeza.sykq.utils.network.BaseDataSubscriber;
import com.teldeza.sykq.utils.network.HttpErrorHandler;
import com.teldeza.sykq.utils.network.HttpManager;
import com.teldeza.sykq.utils.network.RxDataInstance;
import com.teldeza.sykq.views.LoadCsjInsertAdUtils;
import com.teldeza.sykq.views.LoadCsjMsgUtils;
import com.teldeza.sykq.views.LoadYlhInsertAdUtils;
import com.teldeza.sykq.views.MittUtils;
import com.melnonex.sdk.BDAdvanceNativeRenderItem;
import com.melnonex.sdk.manager.BDManager;
import com.peldevo.scenemodule.SceneUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bravavik.android.nativead.Ad;
import com.bravavik.android.view.FoxWallView;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SaveMoneyTabFragment extends BaseFragment {

    @BindView(R.id.TMAw_save_bean_farm)
    FoxWallView TMAwBeanFarm;
    @BindView(R.id.TMAw_jump)
    FoxWallView TMAwJump;
    @BindView(R.id.TMAw_translate_plate)
    FoxWallView TMAwTranslatePlate;
    @BindView(R.id.TMAw_big_dish)
    FoxWallView TMAwBigDish;

    @BindView(R.id.tv_wifi_state)
    TextView tvWifiState;

    @BindView(R.id.gift_wifi_state)
    GifImageView giftWifiState;
    @BindView(R.id.iv_wifi_state)
    ImageView ivWifiState;

    private Ad ad;
    private AdPlayCheckModel adData;
    private LoadCsjInsertAdUtils loadCsjInsertAdUtils;
    private LoadYlhInsertAdUtils loadYlhInsertAdUtils;
    private BDAdvanceNativeRenderItem jsPbdAdvanceFeedItem;
    private BDAdvanceNativeRenderItem jsPBubblebdAdvanceFeedItem;
    private BDAdvanceNativeRenderItem zjDbdAdvanceFeedItem;
    private BDAdvanceNativeRenderItem sgtZbdAdvanceFeedItem;
    private BDAdvanceNativeRenderItem ycJBubblebdAdvanceFeedItem;
    private BDAdvanceNativeRenderItem ycJbdAdvanceFeedItem;
    private BDAdvanceNativeRenderItem ndJbdAdvanceFeedItem;
    private BDAdvanceNativeRenderItem tabSGTZbdAdvanceFeedItem;
    private LoadCsjMsgUtils csjMsgInstance;

    private void pigGetGoldType() {
        String piggy_status = mData.getPiggyStatus();
        if (!TextUtils.isEmpty(piggy_status) && "2".equals(piggy_status)) {
            skipToPigResumeNormalActivity();
        } else {
            lockCoin();
        }
    }

    private void skipToPigResumeNormalActivity() {
        Intent intent = new Intent(getActivity(), PigResumeNormalActivity.class);
        intent.putExtra("adType", mData.getNextAdType());
        startActivity(intent);
    }

    private void jumpType(){
        switch (mData.getPiggyStatus()){
            case "0":
            case "1":
                Intent intent = new Intent(getActivity(), PigGetProduceGoldActivity.class);
                intent.putExtra("adType",mData.getNextAdType());
                startActivity(intent);
                break;
        }
    }

    /**
     * 加载并显示广告
     */
    private void showFootChinaAd() {
        if (ad!=null){
            ad.loadAd(getActivity(),true);
        }
        if (ad!=null){
            ad.show();
        }
    }

    /**
     * 快速偷金币弹窗
     */
    private void pigFastStealGoldWinDialog() {
        PigFastStealGoldWinDialog dialog = PigFastStealGoldWinDialog.newInstance();
        dialog.setData(getActivity());
        dialog.showDialog(getActivity().getFragmentManager());
        dialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onInputConfirm(String... inputText) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onSendCode() {

            }
        });
    }

    /**
     * 小金库玩法说明弹窗
     */
    private void PigSaveGoldRuleDialog() {
        PigSaveGoldRuleDialog dialog = PigSaveGoldRuleDialog.newInstance();
        dialog.setData(getActivity(), mData.getPiggyRole());
        dialog.showDialog(getActivity().getFragmentManager());
    }

    /**
     * 偷金币记录弹窗
     */
    private void showStealGoldListDialog(List<ThiefsListModel> thiefs_list) {
        PigStealLookListDialog dialog = PigStealLookListDialog.newInstance();
        dialog.setData(getActivity(), thiefs_list, mData.getPiggyCoinLimit());
        dialog.showDialog(getActivity().getFragmentManager());
        dialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onInputConfirm(String... inputText) {

            }

            @Override
            public void onSendCode() {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isToday() && TextUtils.isEmpty(SpUtil.find("key_position_request"))) {
            requestLocation();
        }
        String agree = SpUtil.find("key_agree_protocol");
        if (TextUtils.isEmpty(agree)) {
            showUserProtocolDialog();
        }
        initAccout();
        checkUpgrade();
        isContractWifi();
        initAdView();
        homePigDetail();
        String user_id = SpUtil.find("key_user_id");
        if (!TextUtils.isEmpty(user_id)) {
            BDManager.getStance().bindUserData(getActivity(), "YOUR_BXM_APP_KEY",
                    "cuid=" + user_id);
        }
        if (TextUtils.isEmpty(SpUtil.find("key_oaid"))) {
            new MittUtils().getDeviceIds(getActivity(), new MittUtils.AppIdsUpdater() {
                @Override
                public void OnIdsAvailed(boolean isSupported, String oaid) {
                    SpUtil.saveOrUpdate("key_oaid", oaid);
                }
            });
        }
        if (jsPbdAdvanceFeedItem!=null){
            jsPbdAdvanceFeedItem.resume();
        }
        if (jsPBubblebdAdvanceFeedItem!=null){
            jsPBubblebdAdvanceFeedItem.resume();
        }

        if (ycJBubblebdAdvanceFeedItem!=null){
            ycJBubblebdAdvanceFeedItem.resume();
        }

        if (ycJbdAdvanceFeedItem!=null){
            ycJbdAdvanceFeedItem.resume();
        }

        if (zjDbdAdvanceFeedItem!=null){
            zjDbdAdvanceFeedItem.resume();
        }

        if (sgtZbdAdvanceFeedItem!=null){
            sgtZbdAdvanceFeedItem.resume();
        }

        if (ndJbdAdvanceFeedItem!=null){
            ndJbdAdvanceFeedItem.resume();
        }

        if (tabSGTZbdAdvanceFeedItem!=null){
            tabSGTZbdAdvanceFeedItem.resume();
        }
        MyApplication.logEvent(getActivity(), "猪猪存金罐");
        showHomeInsertAdType();
        initImageHeight();
    }

    /**
     * 新用户登录
     */
    private void showNewUserLoginRbDialog() {
        String load_send = SpUtil.find("key_load_send");
        if (!TextUtils.isEmpty(load_send)) {
            NewUserLoginWinDialog dialog = NewUserLoginWinDialog.newInstance();
            dialog.setData(getActivity());
            dialog.showDialog(getActivity().getFragmentManager());
            dialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
                @Override
                public void onConfirm() {
                    MyApplication.logEvent(getActivity(), "新人引导.新人引导.登录奖励知道了");
                    SpUtil.saveOrUpdate("key_load_send", "");
                    Intent intent = new Intent(getActivity(), MyWalletActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }

                @Override
                public void onInputConfirm(String... inputText) {

                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onSendCode() {

                }
            });
        }
    }

    private void showHomeInsertAdType() {
        RxDataInstance.getInstance().initMap(getActivity());
        HttpManager.getInstance().getApi().homeBackInsertAdType(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.<BackAdTypeResult>bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BackAdTypeResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult result) {
                        ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable ex) {

                    }
                }) {
                    @Override
                    public void onDataNext(BackAdTypeResult result) {
                        if (result.getResultCode() == 0) {
                            BackAdTypeModel data = result.getData();
                            if (data != null) {
                                String nextAdType = data.getNextAdType();
                                if (!TextUtils.isEmpty(nextAdType)) {
                                    switch (nextAdType) {
                                        case "csj":
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    loadCsjInsertAdUtils = LoadCsjInsertAdUtils.getInstance();
                                                    loadCsjInsertAdUtils.load(getActivity(), "YOUR_CSJ_AD_SLOT_ID");
                                                    loadCsjInsertAdUtils.showInterActionAdVideo();
                                                }
                                            }, 1000);
                                            break;
                                        case "ylh":
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    loadYlhInsertAdUtils = LoadYlhInsertAdUtils.getInstance();
                                                    loadYlhInsertAdUtils.load(getActivity(), "YOUR_YLH_AD_POS_ID");
                                                    loadYlhInsertAdUtils.showInterActionAdVideo();
                                                }
                                            }, 1000);
                                            break;
                                    }
                                }
                            }
                        } else {
                            ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                        }
                    }
                });
    }

    private void initAccout() {
        SceneUtil.syncAccount(getActivity(),  "YOUR_SCENE_APP_ID", SpUtil.find("key_user_id"), SpUtil.find("key_oaid"));
    }

    private void checkUpgrade() {
        RxDataInstance.getInstance().initMap(getActivity());
        HttpManager.getInstance().getApi().checkUpgrade(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.<CheckUpgradeResult>bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<CheckUpgradeResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult result) {
                        ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable ex) {

                    }
                }) {
                    @Override
                    public void onDataNext(CheckUpgradeResult result) {
                        if (result.getResultCode() == 0) {
                            CheckUpgradeModel data = result.getData();
                            if (data != null) {
                                if (data.getCode() > Integer.valueOf(DeviceInfoUtils.getLocalVersionCode
                                        (getActivity()))) {
                                    MyApplication.logEvent(getActivity(), "用户强制升级弹框次数");
                                    Intent intent = new Intent(getActivity(), ApkAutoUpgradeActivity.class);
                                    intent.putExtra("data", data);
                                    startActivity(intent);
                                } else {
                                    isIntoAd();
                                }
                            }
                        } else {
                            ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                        }
                    }
                });
    }

    private void isIntoAd() {
        Gson gson = new Gson();
        String json = SpUtil.find("key_is_play_ad_data");
        if (!TextUtils.isEmpty(json)) {
            adData = gson.fromJson(json, new TypeToken<AdPlayCheckModel>() {
            }.getType());
        }
        if (adData != null) {
            if (adData.getFlag() == 0) {
                String data = SpUtil.find("key_is_play_ad_over");
                if (!TextUtils.isEmpty(data) && "into".equals(data)) {
                    Skip.toActivity(getActivity(), AutoOpenGetBmbActivity.class);
                }
            }
        }
    }

    private void isContractWifi() {
        try {
            if (NetworkUtils.isWifiConnected(getActivity())) {
                ivWifiState.setImageResource(R.mipmap.icon_wifi_on);
                giftWifiState.setBackgroundResource(R.drawable.wifi_speed_double);
                tvWifiState.setText("已连接");
            } else {
                giftWifiState.setBackgroundResource(R.drawable.wifi_speed_signle);
                ivWifiState.setImageResource(R.mipmap.icon_wifi_off);
                tvWifiState.setText("未连接");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (ad != null) {
            ad.resetAdSize(newConfig.orientation);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (TMAwBeanFarm != null) {
            TMAwBeanFarm.destroy();
        }

        if (TMAwJump != null) {
            TMAwJump.destroy();
        }
        if (TMAwTranslatePlate != null) {
            TMAwTranslatePlate.destroy();
        }
        if (TMAwBigDish != null) {
            TMAwBigDish.destroy();
        }
        if (csjMsgInstance!=null){
            csjMsgInstance.destroyView();
        }
        if (jsPbdAdvanceFeedItem!=null){
            jsPbdAdvanceFeedItem.destroy();
        }
        if (jsPBubblebdAdvanceFeedItem!=null){
            jsPBubblebdAdvanceFeedItem.destroy();
        }

        if(ycJBubblebdAdvanceFeedItem!=null){
            ycJBubblebdAdvanceFeedItem.destroy();
        }

        if (ycJbdAdvanceFeedItem!=null){
            ycJbdAdvanceFeedItem.destroy();
        }

        if(zjDbdAdvanceFeedItem!=null){
            zjDbdAdvanceFeedItem.destroy();
        }

        if (sgtZbdAdvanceFeedItem!=null){
            sgtZbdAdvanceFeedItem.destroy();
        }

        if (ndJbdAdvanceFeedItem!=null){
            ndJbdAdvanceFeedItem.destroy();
        }

        if (tabSGTZbdAdvanceFeedItem!=null){
            tabSGTZbdAdvanceFeedItem.destroy();
        }
        if (ad!=null){
            ad.destroy();
        }
        if (handlerCSJLooper != null) {
            handlerCSJLooper.removeCallbacksAndMessages(null);
        }
        if (handlerWaitBoxLooper != null) {
            handlerWaitBoxLooper.removeCallbacksAndMessages(null);
        }

        if (handlerWaitCancelAdLooper != null) {
            handlerWaitCancelAdLooper.removeCallbacksAndMessages(null);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        handlerWaitBoxLooper.removeCallbacksAndMessages(null);
    }

    private HomePigDetailModel mData;
    private String mNetType;

    private void homePigDetail() {
        try {
            if (NetworkUtils.isWifiConnected(getActivity())) {
                mNetType = "wifi";
            } else {
                mNetType = "mobile";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        RxDataInstance.getInstance().initMap(getActivity()).put("netType", mNetType);
        HttpManager.getInstance().getApi().homePigDetail(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.<HomePigDetailResult>bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<HomePigDetailResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult result) {
                        ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable ex) {

                    }
                }) {
                    @Override
                    public void onDataNext(HomePigDetailResult result) {
                        if (result.getResultCode() == 0) {
                            mData = result.getData();
                            if (mData != null) {
                                fillData();
                            }
                        } else {
                            ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                        }
                    }
                });
    }
}
