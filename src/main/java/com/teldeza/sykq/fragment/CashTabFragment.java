/*
 * Friend-earnings tab that loads one detail record from the server and spreads it over the screen.
 * getGoodFriendDtl runs on every resume, on a "mine_cash" event and after an inviter code is
 * confirmed; a successful reply is stored in mData and fillData copies it into the bound views,
 * the inviter section and the rank list. The click handler sends each tap to a dialog, screen or
 * share flow, and the rule dialogs read their content from mData. The invite flow hands a bitmap
 * from the bottom dialog to a UMeng ShareAction for WeChat or WeChat Moments. One shared container
 * holds the feed ads; its visibility comes from a stored flag.
 */
package com.teldeza.sykq.fragment;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.teldeza.sykq.activitys.mine.AddSocietyAccountActivity;
import com.teldeza.sykq.activitys.mine.GoodFriendsAndInactiveActivity;
import com.teldeza.sykq.adapter.GoodFriendsListAdapter;
import com.teldeza.sykq.base.BaseFragment;
import com.teldeza.sykq.base.BaseResult;
import com.teldeza.sykq.dialog.BaseDialogFragment;
import com.teldeza.sykq.dialog.HYGXDialog;
import com.teldeza.sykq.dialog.InputMyInviterCodeDialog;
import com.teldeza.sykq.dialog.InviteGoodFriendBottomDialog;
import com.teldeza.sykq.dialog.KSHYDialog;
import com.teldeza.sykq.dialog.MultiplyingPowerDialog;
import com.teldeza.sykq.dialog.MyInviterInfoDialog;
import com.teldeza.sykq.dialog.WhyGetIsZeroDialog;
import com.teldeza.sykq.model.GoodFriendTabDtlModel;
import com.teldeza.sykq.model.GoodFriendTabDtlResult;
import com.teldeza.sykq.model.MasterModel;
import com.teldeza.sykq.model.RanksModel;
import com.teldeza.sykq.utils.DeviceUtil;
import com.teldeza.sykq.utils.FormatMoneyUtil;
import com.teldeza.sykq.utils.GlideUtil;
import com.teldeza.sykq.utils.RxUtil;
import com.teldeza.sykq.utils.Skip;
import com.teldeza.sykq.utils.SpUtil;
import com.teldeza.sykq.utils.ToastUtils;
import com.teldeza.sykq.utils.UtilsIsOppoChannel;
import com.teldeza.sykq.utils.UtilsIsVisitor;
import com.teldeza.sykq.utils.eventbus.BaseEvent;
import com.teldeza.sykq.utils.network.BaseDataSubscriber;
import com.teldeza.sykq.utils.network.HttpErrorHandler;
import com.teldeza.sykq.utils.network.HttpManager;
import com.teldeza.sykq.utils.network.RxDataInstance;
import com.teldeza.sykq.views.LoadCsjMsgUtils;
import com.teldeza.sykq.views.LoadYlhMBMsgAdUtils;
import com.teldeza.sykq.views.XTextView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CashTabFragment extends BaseFragment {

    @BindView(R.id.tv_iv_current_gold)
    TextView tvIvCurrentGold;
    @BindView(R.id.tv_equal_money)
    TextView tvEqualMoney;

    @BindView(R.id.xt_double)
    XTextView xtDouble;
    @BindView(R.id.xt_my_friends_num)
    XTextView xtMyFriendsNum;
    @BindView(R.id.xt_friends_commit)
    XTextView xtFriendsCommit;
    @BindView(R.id.xt_ks_friends_commit)
    XTextView xtKsFriendsCommit;
    @BindView(R.id.tv_activity_and_jh_num)
    TextView tvActivityAndJhNum;
    @BindView(R.id.tv_second_head)
    CircleImageView tvSecondHead;
    @BindView(R.id.tv_first_head)
    CircleImageView tvFirstHead;
    @BindView(R.id.tv_third_head)
    CircleImageView tvThirdHead;

    @BindView(R.id.tv_my_invite_state)
    TextView tvMyInviteState;

    @BindView(R.id.tv_my_invite_detail)
    TextView tvMyInviteDetail;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The adapter is built around mDataList itself, so fillData changes this same list in place
     * rather than replacing it.
     */
    private GoodFriendsListAdapter adapter;
    private List<RanksModel> mDataList = new ArrayList<>();


    @BindView(R.id.rl_head_list)
    RelativeLayout rlHeadList;

    private InviteGoodFriendBottomDialog inviteGoodFriendBottomDialog;
    /**
     * Copied from mData in fillData and read again by onViewClicked. It is null before the first
     * successful load, and a tap on the inviter row then opens the code-entry dialog.
     */
    private MasterModel master;
    @BindView(R.id.iv_my_invite_img)
    CircleImageView ivMyInviteImg;

    /**
     * Null until the first reply with result code 0 arrives. Each rule dialog method returns early
     * while it is null.
     */
    private GoodFriendTabDtlModel mData;

    @BindView(R.id.express_container)
    FrameLayout mExpressContainer;

    @BindView(R.id.express_2_ad_container)
    FrameLayout mAdContainer;

    /**
     * Kept in a field so onDestroy can release the ad view that initMsgAdView loaded.
     */
    private LoadCsjMsgUtils instance;

    public static CashTabFragment newInstance() {
        return new CashTabFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_good_friends_list;
    }

    @Override
    protected void initActionBar() {

    }

    @Override
    protected void initBizView() {
        // Only the exact stored value "0" shows the ad container. A missing key, an empty string
        // or any other value hides it. Ads loaded later go into this same container, so they stay
        // out of sight while it is GONE.
        String stream_status = SpUtil.find("stream_status");
        if (stream_status != null && !stream_status.isEmpty() && stream_status.equals("0")) {
            mExpressContainer.setVisibility(View.VISIBLE);
        } else {
            mExpressContainer.setVisibility(View.GONE);
        }
        // The adapter and mDataList share one list, so later clear/addAll calls on mDataList
        // change what the adapter holds.
        adapter = new GoodFriendsListAdapter(getActivity(), mDataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is turned off, so the list does not run its own nested scroll.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }


    private void initMsgAdView() {
        int width = DeviceUtil.getWidth(getActivity());
        // The ad is requested at the full device width and a fixed height of 300.
        int height = 300;

        instance = LoadCsjMsgUtils.getInstance();
        instance.load(getActivity(), mExpressContainer, width, height, "YOUR_CSJ_AD_SLOT_ID");
        // On a click anywhere in the ad, the container plays the bottom-up animation with a 600 ms
        // duration. A missing animation resource is caught and only printed.
        instance.setItemAllClickListener(new LoadCsjMsgUtils.OnItemAllClickListener() {
            @Override
            public void onItemAllClickListener() {
                try {
                    Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.dialog_bottom_up);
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


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ad view exists only if initMsgAdView has run, hence the null check.
        if (instance != null) instance.destroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume means counts changed on other screens show up when the user
        // comes back.
        getGoodFriendDtl();
    }


    private void getGoodFriendDtl() {
        // initMap must run before getParamMap so that the request carries the parameters built for
        // the current activity.
        RxDataInstance.getInstance().initMap(getActivity());
        // The request is bound to the fragment lifecycle through RxUtil. It runs on the io
        // scheduler and delivers on the main thread, so fillData can update views directly.
        HttpManager.getInstance().getApi().goodFriendTabDtl(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<GoodFriendTabDtlResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult result) {
                        ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {

                    }
                }) {
                    @Override
                    public void onDataNext(GoodFriendTabDtlResult result) {
                        // Result code 0 means success. Any other code leaves mData and the screen
                        // unchanged and only shows the server's error message.
                        if (result.getResultCode() == 0) {
                            mData = result.getData();
                            fillData();

                        } else {
                            ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Expects mData to be non-null and its getFriendNums() to return an object, because both are
     * dereferenced without checks.
     */
    private void fillData() {
        tvEqualMoney.setText("约" + mData.getConvertPrice() + "元");
        tvIvCurrentGold.setText(mData.getEarnings());

        // The marker text around each value is passed to XTextView unchanged, so keep it intact
        // when editing these strings.
        xtFriendsCommit.setText("sBigsBigsBig" + mData.getFriendCon() + "eBigeBigeBig金币");
        xtKsFriendsCommit.setText("sBigsBigsBig" + mData.getSpreadCon() + "eBigeBigeBig金币");

        xtDouble.setText("sBigsBigsBig" + mData.getRate() + "eBigeBigeBig");

        xtMyFriendsNum.setText("我的好友：sYellow" + mData.getFriendNums().getFriendNums() + "人eFont");
        // The active count comes from mData itself, while the inactive count comes from the nested
        // friend-number object.
        tvActivityAndJhNum.setText("活跃" + mData.getLivelyNums() + "人 待激活" + mData.getFriendNums().getInactiveNums() + "人");

        List<String> headUrlList = mData.getHeadUrlList();
        // The number of URLs decides which avatar slots are filled. With one URL only the third
        // slot is set. With two, index 0 goes to the third slot and index 1 to the second. With
        // three or more, for example [a,b,c,d], a goes to the third slot, b to the second and c to
        // the first, and d is not used.
        if (headUrlList != null && headUrlList.size() != 0) {
            int size = headUrlList.size();
            switch (size) {
                case 1:
                    GlideUtil.load(getActivity(), headUrlList.get(0), tvThirdHead);
                    break;
                case 2:
                    GlideUtil.load(getActivity(), headUrlList.get(0), tvThirdHead);
                    GlideUtil.load(getActivity(), headUrlList.get(1), tvSecondHead);
                    break;
                default:
                    GlideUtil.load(getActivity(), headUrlList.get(2), tvFirstHead);
                    GlideUtil.load(getActivity(), headUrlList.get(1), tvSecondHead);
                    GlideUtil.load(getActivity(), headUrlList.get(0), tvThirdHead);
                    break;
            }
            rlHeadList.setVisibility(View.VISIBLE);
        } else {
            rlHeadList.setVisibility(View.GONE);
        }


        // master decides both the wording here and which branch the inviter-row click takes.
        master = mData.getMaster();
        if (master != null) {
            // The inviter's total earnings go through FormatMoneyUtil.pennyChangeDollar before
            // they are shown.
            tvMyInviteDetail.setText("ta一共邀请" + master.getInviteNums() + "人，累计赚" + FormatMoneyUtil.pennyChangeDollar(master.getTotalEarnings()) + "元");
            tvMyInviteState.setText("联系TA");
            GlideUtil.load(getActivity(), master.getHeadUrl(), ivMyInviteImg);
        } else {
            tvMyInviteState.setText("去填写");
            tvMyInviteDetail.setText("限72小时内填写");
        }


        List<RanksModel> ranks = mData.getRanks();
        // A null or empty rank list skips the update, so the rows from an earlier load stay on
        // screen.
        if (ranks != null && ranks.size() != 0) {
            mDataList.clear();

            mDataList.addAll(ranks);
            // setNewData receives the same mDataList instance the adapter already holds, and
            // notifyDataSetChanged then redraws every row.
            adapter.setNewData(mDataList);
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Most branches log a named analytics event through MyApplication.logEvent before acting. The
     * visitor branch of the invite button logs nothing.
     */
    @OnClick({R.id.ll_money_is_zero, R.id.rl_my_friends, R.id.rl_my_invite_contract_ta
            , R.id.tv_double_dialog, R.id.tv_friends_commit_hint_dialog, R.id.tv_invite_good_friend,
            R.id.tv_ks_friends_commit_dialog})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_money_is_zero://好友赚.今日好友为我赚.为什么我的收益为0
                MyApplication.logEvent(getActivity(), "好友赚.今日好友为我赚.为什么我的收益为0");
                whyGetIsZeroDialog();
                break;
            case R.id.rl_my_friends://好友赚.今日好友为我赚.我的好友
                MyApplication.logEvent(getActivity(), "好友赚.今日好友为我赚.我的好友");
                Skip.toActivity(getActivity(), GoodFriendsAndInactiveActivity.class);
                break;
            case R.id.rl_my_invite_contract_ta://好友赚.我的邀请人.联系他
                // Uses master from the last successful fill. A known inviter opens the info
                // dialog; otherwise the user is asked to enter a code.
                if (master != null) {
                    MyApplication.logEvent(getActivity(), "好友赚.我的邀请人.联系他");
                    myInviterInfoDialog();
                } else {
                    inputInviterCode();
                    MyApplication.logEvent(getActivity(), "好友赚.我的邀请人.去填写");
                }
                break;
            case R.id.tv_double_dialog:
                MyApplication.logEvent(getActivity(), "好友赚.今日好友为我赚.倍率");
                showDoubleRuleText();
                break;
            case R.id.tv_friends_commit_hint_dialog:
                MyApplication.logEvent(getActivity(), "好友赚.今日好友为我赚.好友贡献");
                hygxDialog();
                break;
            case R.id.tv_invite_good_friend:
                // Visitors are sent to WeChat login instead of the invite dialog.
                boolean isVisitor = UtilsIsVisitor.isVisitor(getActivity());
                if (isVisitor) {
                    Skip.toActivity(getActivity(), WeChatLoginActivity.class);
                } else {
                    MyApplication.logEvent(getActivity(), "好友赚.邀请好友.邀请好友");
                    inviteGoodFriendBottomDialog();
                }
                break;
            case R.id.tv_ks_friends_commit_dialog:
                MyApplication.logEvent(getActivity(), "好友赚.今日好友为我赚.扩散好友贡献");
                kSHYDialog();
                break;
        }
    }


    //输入邀请人邀请码
    private void inputInviterCode() {
        InputMyInviterCodeDialog inputInviterCodeDialog = InputMyInviterCodeDialog.newInstance();
        inputInviterCodeDialog.setData(getActivity());
        inputInviterCodeDialog.showDialog(getActivity().getFragmentManager());
        inputInviterCodeDialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {
                // Reloading after a confirmed code lets fillData pick up the new master, so the
                // row switches to the contact wording.
                getGoodFriendDtl();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onSendCode() {

            }

            @Override
            public void onInputConfirm(String... text) {

            }
        });
    }

    //为什么我的收益为0
    private void whyGetIsZeroDialog() {
        // The same rate configuration also feeds showDoubleRuleText, so both dialogs draw on one
        // data set.
        if (mData == null) return;
        WhyGetIsZeroDialog whyGetIsZeroDialog = WhyGetIsZeroDialog.newInstance();
        whyGetIsZeroDialog.setData(mData.getRateConfig());
        whyGetIsZeroDialog.showDialog(getActivity().getFragmentManager());
    }

    //    好友贡献规则
    private void hygxDialog() {
        // The friend-contribution rule dialog receives only the friend contribution rate from
        // mData.
        if (mData == null) return;
        HYGXDialog hygxDialog = HYGXDialog.newInstance();
        hygxDialog.setData(mData.getFriendConRate());
        hygxDialog.showDialog(getActivity().getFragmentManager());
    }

    //    扩散好友贡献规则
    private void kSHYDialog() {
        // The spread-contribution rule dialog receives only the spread contribution rate from
        // mData.
        if (mData == null) return;
        KSHYDialog kshyDialog = KSHYDialog.newInstance();
        kshyDialog.setData(mData.getSpreadConRate());
        kshyDialog.showDialog(getActivity().getFragmentManager());
    }


    private void showDoubleRuleText() {
        if (mData == null) return;
        MultiplyingPowerDialog multiplyingPowerDialog = MultiplyingPowerDialog.newInstance();
        multiplyingPowerDialog.setData(mData.getRateConfig());
        multiplyingPowerDialog.showDialog(getActivity().getFragmentManager());

    }

    //我的邀请人的信息
    private void myInviterInfoDialog() {
        // This dialog is given only the activity, not master. Confirming it opens
        // AddSocietyAccountActivity.
        MyInviterInfoDialog myInviterInfoDialog = MyInviterInfoDialog.newInstance();
        myInviterInfoDialog.setData(getActivity());
        myInviterInfoDialog.showDialog(getActivity().getFragmentManager());
        myInviterInfoDialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {
                Skip.toActivity(getActivity(), AddSocietyAccountActivity.class);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onSendCode() {

            }

            @Override
            public void onInputConfirm(String... text) {

            }
        });
    }

    private void inviteGoodFriendBottomDialog() {
        // The dialog is built with the current mData, which is still null if no load has succeeded
        // yet.
        inviteGoodFriendBottomDialog = new InviteGoodFriendBottomDialog(getActivity(), mData);
        inviteGoodFriendBottomDialog.show();
        inviteGoodFriendBottomDialog.setItemAllClickListener(new InviteGoodFriendBottomDialog.OnItemAllClickListener() {
            @Override
            public void onItemAllClickListener(int type, Bitmap bitmap) {
                // The dialog is closed before sharing starts. Type 1 shares to WeChat, type 2 to
                // WeChat Moments, and any other type only closes the dialog.
                inviteGoodFriendBottomDialog.dismiss();
                switch (type) {
                    case 1:
                        shareUrl(SHARE_MEDIA.WEIXIN, bitmap);
                        break;
                    case 2:
                        shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE, bitmap);
                        break;
                }
            }
        });
    }


    /**
     * The bitmap from the invite dialog is wrapped in a UMImage and sent with fixed text to the
     * chosen platform. Any Throwable raised while the share is built or started is caught and
     * printed, so a share failure does not reach the caller. The outcome arrives later through
     * shareListener.
     */
    public void shareUrl(SHARE_MEDIA share_media, Bitmap bitmap) {
        try {
            UMImage image = new UMImage(getActivity(), bitmap);
            new ShareAction(getActivity()).setPlatform(share_media)
                    .setCallback(shareListener)
                    .withText("hello")
                    .withMedia(image)
                    .share();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }


    /**
     * UMeng reports the share outcome here. Success, error and cancel each show a toast, and the
     * error toast includes the throwable's message; onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA media) {
            //分享成功后的回调

            ToastUtils.showShortToast(getActivity(), "分享回调成功");

        }

        @Override
        public void onError(SHARE_MEDIA media, Throwable t) {
            Toast.makeText(getActivity(), "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getActivity(), "取消了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };

    @Override
    public void onMessageEventMain(BaseEvent event) {
        super.onMessageEventMain(event);
        String tagString = event.getTagString();
        Bundle bundle = (Bundle) event.getData();
        switch (tagString) {
            case "mine_cash"://好友赚
                getGoodFriendDtl();
                initYlhMsgAdView();
                break;


        }
    }

    /**
     * Set on each call to initYlhMsgAdView from the channel check, so it matches the channel at
     * the time of the last load.
     */
    private String mYlhMBMsgAdId;

    private void initYlhMsgAdView() {
        // A true result from UtilsIsOppoChannel selects the OPPO ad position; otherwise the
        // regular position is used.
        boolean oppo = UtilsIsOppoChannel.isOppo(getActivity());
        if (oppo) {//为true是oppo渠道
            mYlhMBMsgAdId = "YOUR_YLH_OPPO_AD_POS_ID";
        } else {//正常渠道
            mYlhMBMsgAdId = "YOUR_YLH_AD_POS_ID";
        }
        LoadYlhMBMsgAdUtils loadCsjMsgUtils = LoadYlhMBMsgAdUtils.getInstance();
        // This ad loads into the same container as initMsgAdView and shares its click animation,
        // and showInterActionAdVideo is called right after the load request.
        loadCsjMsgUtils.load(getActivity(), mExpressContainer, mYlhMBMsgAdId);
        loadCsjMsgUtils.showInterActionAdVideo();
        loadCsjMsgUtils.setItemAllClickListener(new LoadYlhMBMsgAdUtils.OnItemAllClickListener() {
            @Override
            public void onItemAllClickListener() {
                try {
                    Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.dialog_bottom_up);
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


}
