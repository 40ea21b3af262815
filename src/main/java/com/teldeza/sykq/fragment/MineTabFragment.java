/*
 * Drives the Mine tab: on each resume it requests the user profile over HTTP, writes name, ID,
 * phone, avatar, balance, coin count, convert price and invite code into the views bound by the
 * companion binding class, reloads the message-feed ad into mExpressContainer, and shows or hides
 * the login row by visitor status. Clicks on the bound rows go through one handler to other
 * screens, a support dialog or an event-bus post. A "mine_refresh" event repeats the profile and
 * feed-ad loads and also asks the server which interstitial ad source to show next. Both requests
 * subscribe on the io scheduler, deliver on the main thread and are composed with
 * RxUtil.bindLifecycleAndApplySchedulers(this).
 */
package com.teldeza.sykq.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldeza.sykq.MyApplication;
import com.teldeza.sykq.R;
import com.teldeza.sykq.activitys.login.WeChatLoginActivity;
import com.teldeza.sykq.activitys.mine.InviteShareActivity;
import com.teldeza.sykq.activitys.mine.MyWalletActivity;
import com.teldeza.sykq.activitys.mine.SettingActivity;
import com.teldeza.sykq.base.BaseFragment;
import com.teldeza.sykq.base.BaseResult;
import com.teldeza.sykq.dialog.BaseDialogFragment;
import com.teldeza.sykq.dialog.ConnectServiceDialog;
import com.teldeza.sykq.model.BackAdTypeModel;
import com.teldeza.sykq.model.BackAdTypeResult;
import com.teldeza.sykq.model.PersonInfoModel;
import com.teldeza.sykq.model.PersonInfoResult;
import com.teldeza.sykq.model.UserInfoModel;
import com.teldeza.sykq.utils.AppUtils;
import com.teldeza.sykq.utils.FormatMoneyUtil;
import com.teldeza.sykq.utils.RxUtil;
import com.teldeza.sykq.utils.Skip;
import com.teldeza.sykq.utils.SpUtil;
import com.teldeza.sykq.utils.StringUtils;
import com.teldeza.sykq.utils.ToastUtils;
import com.teldeza.sykq.utils.UtilsIsOppoChannel;
import com.teldeza.sykq.utils.UtilsIsVisitor;
import com.teldeza.sykq.utils.eventbus.BaseEvent;
import com.teldeza.sykq.utils.eventbus.BaseEventManager;
import com.teldeza.sykq.utils.network.BaseDataSubscriber;
import com.teldeza.sykq.utils.network.HttpErrorHandler;
import com.teldeza.sykq.utils.network.HttpManager;
import com.teldeza.sykq.utils.network.RxDataInstance;
import com.teldeza.sykq.views.LoadCsjInsertAdUtils;
import com.teldeza.sykq.views.LoadCsjMsgUtils;
import com.teldeza.sykq.views.LoadYlhInsertAdUtils;
import com.teldeza.sykq.views.LoadYlhMBMsgAdUtils;
import com.teldeza.sykq.views.RandomNumUtils;
import com.teldeza.sykq.views.XTextView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.SimpleDateFormat;
import java.util.Date;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineTabFragment extends BaseFragment {
    @BindView(R.id.iv_head)
    SimpleDraweeView ivHead;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.tv_my_gold_num)
    TextView tvMyGoldNum;
    @BindView(R.id.xt_about_convert_rmb)
    XTextView xtAboutConvertRmb;
    @BindView(R.id.tv_my_wallet_num)
    TextView tvMyWalletNum;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_invite_money)
    TextView tvInviteMoney;
    @BindView(R.id.express_container)
    FrameLayout mExpressContainer;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.express_2_ad_container)
    FrameLayout mAdContainer;
    @BindView(R.id.rl_we_chat_hand_login)
    RelativeLayout rlWeChatHandLogin;

    /**
     * Read only in onDestroy, where destroyView runs just when the field is non-null.
     */
    private LoadCsjMsgUtils csjMsgInstance;//穿山甲消息流
    /**
     * Holds the wallet mode chosen by the last click, "1" or "2", which jumpMyWallet passes on as
     * the type extra.
     */
    private String mType;
    /**
     * Shared instance from LoadYlhMBMsgAdUtils.getInstance(), fetched again and reloaded on every
     * initYlhMsgAdView call.
     */
    private LoadYlhMBMsgAdUtils loadYlhMBMsgAdUtils;
    /**
     * Ad slot id chosen by channel in initYlhMsgAdView just before each load.
     */
    private String mYlhMBMsgAdId;

    public MineTabFragment() {
    }

    /**
     * Takes no arguments; all displayed state comes later from preferences and the network.
     */
    public static MineTabFragment newInstance() {
        MineTabFragment fragment = new MineTabFragment();
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tab_mine_page;
    }

    @Override
    protected void initActionBar() {

    }

    @Override
    protected void initBizView() {

        String streamStatus = SpUtil.find("stream_status");

        if (streamStatus != null && !streamStatus.isEmpty()) {

            if (streamStatus.equals("0")) {
                mExpressContainer.setVisibility(View.VISIBLE);
            } else {
                mExpressContainer.setVisibility(View.GONE);
            }
        } else {
            mExpressContainer.setVisibility(View.GONE);
        }
    }

    //按当月日期判断今天是否首次调用，首次调用时记录日期并返回true
    public static boolean isToday() {
        String today = "";
        String mineToday = SpUtil.find("mine_today");
        // Only the two-digit day of month is kept, e.g. "07": a call on the 7th when "07" is
        // already stored returns false even if that value was written in an earlier month, while a
        // call on the 8th overwrites it with "08" and returns true.
        today = new SimpleDateFormat("dd").format(new Date(System.currentTimeMillis()));
        boolean b = false;

        // A missing or empty stored value counts as a first call, so the very first run records
        // the day and returns true.
        if (TextUtils.isEmpty(mineToday) || !today.equals(mineToday)) {
            SpUtil.saveOrUpdate("mine_today", today);
            b = true;
        }
        return b;
    }

    /**
     * Runs on every return to the tab, so the profile request and the feed-ad load repeat each
     * time, and the login row is re-evaluated here rather than once in initBizView so it follows
     * visitor status at each resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        getPersonInfo();
        initYlhMsgAdView();
        MyApplication.logEvent(getActivity(),"我的");

        if (UtilsIsVisitor.isVisitor(getActivity())) {
            rlWeChatHandLogin.setVisibility(View.VISIBLE);
        } else {
            rlWeChatHandLogin.setVisibility(View.GONE);
        }
    }

    //获取我的插屏广告类型
    private void showMineInsertAdType() {
        // initMap is called first so that getParamMap returns the map prepared for this activity;
        // getPersonInfo reuses the same shared RxDataInstance.
        RxDataInstance.getInstance().initMap(getActivity());

        HttpManager.getInstance()
                .getApi()
                .mineBackInsertAdType(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BackAdTypeResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult result) {
                        ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {

                    }
                }) {
                    @Override
                    public void onDataNext(BackAdTypeResult result) {
                        // A result code of 0 means success; any other code toasts its error
                        // message and no ad is loaded.
                        if (result.getResultCode() == 0) {
                            BackAdTypeModel data = result.getData();

                            if (data != null) {
                                String nextAdType = data.getNextAdType();
                                if (!TextUtils.isEmpty(nextAdType)) {

                                    // Only "csj" and "ylh" trigger an ad; any other value, like
                                    // the null or empty type skipped above, leaves the screen
                                    // unchanged.
                                    switch (nextAdType) {
                                        case "csj":
                                            // The interstitial is loaded and shown 1000 ms after
                                            // the response, on a Handler tied to the main looper
                                            // because onDataNext is observed on the main thread.
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    LoadCsjInsertAdUtils instance = LoadCsjInsertAdUtils.getInstance();
                                                    // load is called before showInterActionAdVideo on
                                                    // the same shared instance, so the show call acts on
                                                    // the ad just requested.
                                                    instance.load(getActivity(), "YOUR_CSJ_INSERT_AD_ID");
                                                    instance.showInterActionAdVideo();
                                                }
                                            }, 1000);
                                            break;
                                        case "ylh":
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    LoadYlhInsertAdUtils instance = LoadYlhInsertAdUtils.getInstance();
                                                    instance.load(getActivity(), "YOUR_YLH_INSERT_AD_ID");//ylhInsertAdId
                                                    instance.showInterActionAdVideo();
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

    private void initYlhMsgAdView() {
        // When UtilsIsOppoChannel.isOppo reports true a separate slot id is used; every other
        // channel gets the general one.
        if (!UtilsIsOppoChannel.isOppo(getActivity())) {
            mYlhMBMsgAdId = "YOUR_YLH_MSG_AD_ID";
        } else {
            mYlhMBMsgAdId = "YOUR_YLH_OPPO_MSG_AD_ID";
        }

        loadYlhMBMsgAdUtils = LoadYlhMBMsgAdUtils.getInstance();
        // Loads into mExpressContainer, the container initBizView shows or hides, then asks the
        // util to show it; since this runs on every resume and on "mine_refresh", the shared
        // instance is reloaded each time.
        loadYlhMBMsgAdUtils.load(getActivity(), mExpressContainer, mYlhMBMsgAdId);
        loadYlhMBMsgAdUtils.showInterActionAdVideo();

        // Each call replaces the listener on the shared instance; on the ad's click-all callback
        // the container plays the dialog_bottom_up animation.
        loadYlhMBMsgAdUtils.setItemAllClickListener(new LoadYlhMBMsgAdUtils.OnItemAllClickListener() {
            @Override
            public void onItemAllClickListener() {


                try {
                    // A missing animation resource is caught and logged so the ad click does not
                    // crash the fragment, and the null check covers a callback that arrives after
                    // unbind cleared the field.
                    Animation animation = AnimationUtils.loadAnimation(getActivity(),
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


    /**
     * Each listed id is also wired in the binding class through DebouncingOnClickListener, so
     * closely repeated taps are filtered before they reach this method.
     */
    @OnClick({
            R.id.rl_business_cooperation, R.id.rl_connect_service,
            R.id.rl_my_invite_code, R.id.rl_setting, R.id.tv_convert_click,
            R.id.rl_we_chat_hand_login,
            R.id.tv_wallet_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_my_invite_code:
                MyApplication.logEvent(getActivity(),"我的.我的邀请码.我的邀请码");

                // Posts an event tagged "tab_ttz" with no data instead of opening a screen;
                // whatever receives that tag decides what happens next.
                BaseEventManager.post(null, "tab_ttz");
                break;
            case R.id.rl_business_cooperation:
                Skip.toActivity(getActivity(), InviteShareActivity.class);
                break;
            case R.id.rl_connect_service:
                connectServiceDialog();
                MyApplication.logEvent(getActivity(),"我的.联系客服.联系客服");
                break;
            case R.id.rl_setting:
                Skip.toActivity(getActivity(), SettingActivity.class);
                MyApplication.logEvent(getActivity(),"我的.设置");

                // The random number is only written to the error log and has no effect on
                // navigation.
                int randomNum = RandomNumUtils.getRandomNum();
                Log.e("random","num==="+randomNum);
                break;
            case R.id.tv_convert_click:
                // Convert ("1") and withdraw ("2") open the same MyWalletActivity, which gets the
                // mode through the type extra.
                mType = "1";
                jumpMyWallet(mType);

                MyApplication.logEvent(getActivity(),"我的.数据看板.兑换");
                break;
            case R.id.tv_wallet_click:
                mType = "2";
                jumpMyWallet(mType);
                MyApplication.logEvent(getActivity(),"我的.数据看板.提现");
                break;

            case R.id.rl_we_chat_hand_login:
                Skip.toActivity(getActivity(), WeChatLoginActivity.class);
                break;
        }
    }

    /**
     * A new dialog is created and shown on each click; its listener is attached after showDialog,
     * and only onConfirm acts while the input, cancel and send-code callbacks do nothing.
     */
    private void connectServiceDialog() {
        ConnectServiceDialog    mConnectServiceDialog = ConnectServiceDialog.newInstance();
        mConnectServiceDialog.setData(getActivity());
        mConnectServiceDialog.showDialog(getActivity().getFragmentManager());

        mConnectServiceDialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {
                // The installed-package check for com.tencent.mobileqq runs before the ACTION_VIEW
                // intent, so the chat deep link is attempted only when that app is present;
                // otherwise a toast reports it missing.
                if (AppUtils.checkApkExist(getActivity(), "com.tencent.mobileqq")) {
                    //跳转到qq聊天页面
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=123456789&version=1";
                    Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent1);
                } else {
                    Toast.makeText(getActivity(), "本机未安装QQ应用", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onInputConfirm(String... input) {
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
     * Lets the base class tear down first, then releases csjMsgInstance's view if one was set.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (csjMsgInstance != null) {
            csjMsgInstance.destroyView();
        }
    }

    /**
     * 跳转钱包页面
     *
     * @param type 1是兑换  2是提现
     */
    private void jumpMyWallet(String type) {
        // The mode string travels as the "type" extra of an explicit intent to MyWalletActivity.
        Intent intent = new Intent(getActivity(), MyWalletActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    //获取个人信息
    private void getPersonInfo() {
        // Rebuilds the shared parameter map before each profile request, since
        // showMineInsertAdType fills the same RxDataInstance.
        RxDataInstance.getInstance().initMap(getActivity());

        HttpManager.getInstance()
                .getApi()
                .getPersonInfo(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<PersonInfoResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult result) {
                        // On a server error the loading dialog is dismissed and the message
                        // toasted; an exception in the next callback leaves the dialog as it was.
                        dismissLoadingDialog();
                        ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {

                    }
                }) {
                    @Override
                    public void onDataNext(PersonInfoResult result) {
                        // 正常逻辑
                        if (result.getResultCode() == 0) {

                            // Nothing is written unless both data and its userInfo are non-null,
                            // so a partial response leaves the previous values on screen.
                            PersonInfoModel data = result.getData();

                            if (data != null) {
                                UserInfoModel userInfo = data.getUserInfo();

                                if (userInfo != null) {
                                    userName.setText(userInfo.getNickName());
                                    // The serial number fills both this ID label and the
                                    // invite-code label below, e.g. 1024 yields "ID:1024" and
                                    // "我的邀请码：1024".
                                    tvUserId.setText("ID:" + userInfo.getUserSerialNumber());

                                    // A non-empty phone goes through StringUtils.setPhoneStr
                                    // before display; a null or empty one shows "未绑定".
                                    if (!TextUtils.isEmpty(userInfo.getPhone())) {
                                        String phoneStr = StringUtils.setPhoneStr(userInfo.getPhone());
                                        tvPhoneNum.setText(phoneStr);
                                    } else {
                                        tvPhoneNum.setText("未绑定");
                                    }

                                    String headUrl = userInfo.getHeadUrl();

                                    // The avatar is replaced only when a URL is present, so an
                                    // empty URL keeps whatever image is already set.
                                    if (!TextUtils.isEmpty(headUrl)) {
                                        ivHead.setImageURI(Uri.parse(headUrl));
                                    }

                                    // The balance goes through FormatMoneyUtil.pennyChangeDollar
                                    // before display, while the coin count is shown as returned.
                                    tvMyWalletNum.setText(FormatMoneyUtil.pennyChangeDollar(data.getUserInfo().getUserBalance()));
                                    tvMyGoldNum.setText(data.getUserInfo().getZebraCoin());
                                    // The convert price is placed between the literal markers
                                    // sYellow and eFont and handed to the XTextView as one string.
                                    xtAboutConvertRmb.setText("约sYellow" + data.getUserInfo().getConvertPrice() + "eFont元");
                                    tvInviteCode.setText("我的邀请码：" + data.getUserInfo().getUserSerialNumber());
                                }
                            }
                        } else {
                            ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                        }
                    }
                });
    }


    /**
     * Only the "mine_refresh" tag is handled; it repeats the resume-time feed-ad and profile loads
     * and is the one path in this class that calls showMineInsertAdType.
     */
    @Override
    public void onMessageEventMain(BaseEvent event) {
        super.onMessageEventMain(event);
        String tag = event.getTagString();
        Bundle bundle = (Bundle) event.getData();


        switch (tag) {
            case "mine_refresh":
                //刷新界面
                initYlhMsgAdView();
                getPersonInfo();

                showMineInsertAdType();
                break;
        }
    }
}
