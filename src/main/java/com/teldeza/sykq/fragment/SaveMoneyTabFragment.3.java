package com.teldeza.sykq.fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.teldeza.sykq.MyApplication;
import com.teldeza.sykq.R;
import com.teldeza.sykq.base.BaseFragment;
import com.teldeza.sykq.utils.SpUtil;
import com.teldeza.sykq.views.LoadBxmCSJiliVideoUtils;
import com.teldeza.sykq.views.LoadBxmYLHJiliVideoUtils;
import com.teldeza.sykq.views.LoadCSJiliVideoUtils;
import com.teldeza.sykq.views.LoadTuiACSJiliVideoUtils;
import com.teldeza.sykq.views.LoadTuiAYLHJiliVideoUtils;
import com.teldeza.sykq.views.LoadYLHJiliVideoUtils;
import com.melnonex.sdk.BDAdvanceBaseAppNative;
import com.melnonex.sdk.BDAdvanceNativeRenderAd;
import com.melnonex.sdk.BDAdvanceNativeRenderItem;
import com.melnonex.sdk.BDAdvanceNativeRenderListener;
import com.bxm.sdk.ad.advance.feed.BxmFeedAd;
import com.bravavik.android.nativead.Ad;
import com.bravavik.android.nativead.DefaultAdCallBack;
import com.bravavik.android.view.FoxWallView;
import com.bravavik.android.view.bean.FoxResponseBean;
import com.bravavik.android.view.bean.MessageData;
import com.bravavik.android.view.interfaces.FoxListener;
import java.util.ArrayList;
import java.util.List;

public class SaveMoneyTabFragment extends BaseFragment {

    @BindView(R.id.TMAw_save_bean_farm)
    FoxWallView TMAwBeanFarm;
    @BindView(R.id.TMAw_jump)
    FoxWallView TMAwJump;
    @BindView(R.id.TMAw_translate_plate)
    FoxWallView TMAwTranslatePlate;
    @BindView(R.id.TMAw_big_dish)
    FoxWallView TMAwBigDish;

    @BindView(R.id.ll_money_red_bag_layout)
    FrameLayout llMoneyRedBagLayout;
    @BindView(R.id.ll_zero_get_box_layout)
    FrameLayout llZeroGetBoxLayout;
    @BindView(R.id.ll_bubble_bxm_ycj_layout)
    FrameLayout llBubbleBxmYcjLayout;
    @BindView(R.id.ll_click_egg_layout)
    FrameLayout llClickEggLayout;
    @BindView(R.id.ll_egg_send_gift_layout)
    FrameLayout llEggSendGiftLayout;
    @BindView(R.id.ll_bxm_win_layout)
    FrameLayout llBxmWinLayout;
    @BindView(R.id.ll_bubble_bxm_more_type_layout)
    FrameLayout llBubbleBxmMoreTypeLayout;
    @BindView(R.id.tv_money_red_bag_activity)
    TextView tvMoneyRedBagActivity;
    @BindView(R.id.tv_zero_get_box_activity)
    TextView tvZeroGetBoxActivity;
    @BindView(R.id.tv_bubble_bxm_ycj)
    TextView tvBubbleBxmYcj;

    private Ad ad;
    private BDAdvanceNativeRenderItem ycJbdAdvanceFeedItem;
    private BDAdvanceNativeRenderItem ycJBubblebdAdvanceFeedItem;
    private BDAdvanceNativeRenderItem zjDbdAdvanceFeedItem;
    private BDAdvanceNativeRenderItem sgtZbdAdvanceFeedItem;
    private BDAdvanceNativeRenderItem ndJbdAdvanceFeedItem;
    private BDAdvanceNativeRenderItem jsPbdAdvanceFeedItem;
    private BDAdvanceNativeRenderItem jsPBubblebdAdvanceFeedItem;

    private LoadYLHJiliVideoUtils loadYLHJiliVideoUtils;
    private LoadCSJiliVideoUtils loadCSJiliVideoUtils;

    private void initTuiAView() {
        String userId = SpUtil.find("key_user_id");
        initNativeView();
        //农场
        TMAwBeanFarm.loadAd(384545,userId);
        //跳一跳
        TMAwJump.loadAd(384544,userId);
        //翻牌子
        TMAwTranslatePlate.loadAd(384543,userId);
        //大转盘
        TMAwBigDish.loadAd(384542,userId);

        TMAwBeanFarm.setAdListener(new FoxListener() {
            @Override
            public void onReceiveAd() {
                Log.d("========", "onReceiveAd");
            }

            @Override
            public void onFailedToReceiveAd(int i, String s) {

            }

            @Override
            public void onLoadFailed() {
                Log.d("========", "onLoadFailed");
            }

            @Override
            public void onCloseClick() {
                Log.d("========", "onCloseClick");
            }

            @Override
            public void onAdClick() {
                Log.d("========", "onAdClick");
            }

            @Override
            public void onAdExposure() {
                Log.d("========", "onAdExposure");
            }

            @Override
            public void onAdActivityClose(String s) {
                MyApplication.logEvent(getActivity(),"首页.赚现金.红包农场");
                Log.d("========", "onAdActivityClose" + s);
            }

            @Override
            public void onAdMessage(MessageData messageData) {
                Log.d("========", "onAdMessage");
                switch (messageData.getCode()) {
                    case 101:
                        LoadTuiACSJiliVideoUtils.getInstance().load(getActivity(),TMAwBeanFarm);
                        LoadTuiACSJiliVideoUtils.getInstance().startCSJRoll();
                        break;
                    case 102:
                        LoadTuiAYLHJiliVideoUtils.getInstance().load(getActivity(),TMAwBeanFarm);
                        LoadTuiAYLHJiliVideoUtils.getInstance().startRoll();
                        break;
                    default:
                        break;
                }
            }
        });
        TMAwJump.setAdListener(new FoxListener() {
            @Override
            public void onReceiveAd() {

            }

            @Override
            public void onFailedToReceiveAd(int i, String s) {

            }

            @Override
            public void onLoadFailed() {
                Log.d("========", "onLoadFailed");
            }

            @Override
            public void onCloseClick() {
                Log.d("========", "onCloseClick");
            }

            @Override
            public void onAdClick() {
                Log.d("========", "onAdClick");
            }

            @Override
            public void onAdExposure() {
                Log.d("========", "onAdExposure");
            }

            @Override
            public void onAdActivityClose(String s) {
                MyApplication.logEvent(getActivity(),"首页.更多活动.跳一跳");
                Log.d("========", "onAdActivityClose" + s);
            }

            @Override
            public void onAdMessage(MessageData messageData) {

            }
        });
        TMAwTranslatePlate.setAdListener(new FoxListener() {
            @Override
            public void onReceiveAd() {

            }

            @Override
            public void onFailedToReceiveAd(int i, String s) {

            }

            @Override
            public void onLoadFailed() {
                Log.d("========", "onLoadFailed");
            }

            @Override
            public void onCloseClick() {
                Log.d("========", "onCloseClick");
            }

            @Override
            public void onAdClick() {
                Log.d("========", "onAdClick");
            }

            @Override
            public void onAdExposure() {
                Log.d("========", "onAdExposure");
            }

            @Override
            public void onAdActivityClose(String s) {
                MyApplication.logEvent(getActivity(),"首页.更多活动.翻牌子");
                Log.d("========", "onAdActivityClose" + s);
            }

            @Override
            public void onAdMessage(MessageData messageData) {

            }
        });
        TMAwBigDish.setAdListener(new FoxListener() {
            @Override
            public void onReceiveAd() {

            }

            @Override
            public void onFailedToReceiveAd(int i, String s) {

            }

            @Override
            public void onLoadFailed() {
                Log.d("========", "onLoadFailed");
            }

            @Override
            public void onCloseClick() {
                Log.d("========", "onCloseClick");
            }

            @Override
            public void onAdClick() {
                Log.d("========", "onAdClick");
            }

            @Override
            public void onAdExposure() {
                Log.d("========", "onAdExposure");
            }

            @Override
            public void onAdActivityClose(String s) {
                MyApplication.logEvent(getActivity(),"首页.更多活动.大转盘");
                Log.d("========", "onAdActivityClose" + s);
            }

            @Override
            public void onAdMessage(MessageData messageData) {

            }
        });
    }

    private void initNativeView() {
        ad = new Ad("YOUR_TUIA_APP_KEY", "384541", SpUtil.find("key_user_id"),"");
        ad.init(getActivity(), null, 2, new DefaultAdCallBack() {
            @Override
            public void onReceiveAd(FoxResponseBean.DataBean dataBean) {
                super.onReceiveAd(dataBean);
            }
        });
    }

    private void initAdView() {
        loadYLHJiliVideoUtils = LoadYLHJiliVideoUtils.getInstance();
        loadYLHJiliVideoUtils.load(getActivity(),"");

        loadCSJiliVideoUtils = LoadCSJiliVideoUtils.getInstance();
        loadCSJiliVideoUtils.load(getActivity(),"");
    }

    private void initBxmView() {
        try {
            BDAdvanceNativeRenderAd mangoSdk = new BDAdvanceNativeRenderAd(getActivity(), llBxmWinLayout, "806129002002");
            mangoSdk.setBdAdvanceNativeRenderListener(new JSPAdInteractionListener() {

                @Override
                public void onLoadAd(List<BDAdvanceNativeRenderItem> list) {
                    MyApplication.logEvent(getActivity(),"首页.赢华为、iphone12.送华为p40");
                    jsPbdAdvanceFeedItem = list.get(0);
                    JSPbindListener(jsPbdAdvanceFeedItem);
                }

                @Override
                public void onAdFailed() {

                }
            });
            mangoSdk.loadAD();

            BDAdvanceNativeRenderAd btSdk = new BDAdvanceNativeRenderAd(getActivity(), llBubbleBxmYcjLayout, "806129002006");
            btSdk.setBdAdvanceNativeRenderListener(new YCJBubbleAdInteractionListener() {
                @Override
                public void onLoadAd(List<BDAdvanceNativeRenderItem> list) {
                    ycJBubblebdAdvanceFeedItem = list.get(0);
                    YCJBubblebindListener(ycJBubblebdAdvanceFeedItem);
                }

                @Override
                public void onAdFailed() {

                }
            });
            btSdk.loadAD();

            BDAdvanceNativeRenderAd bmmSdk = new BDAdvanceNativeRenderAd(getActivity(), llMoneyRedBagLayout, "806129002001");
            bmmSdk.setBdAdvanceNativeRenderListener(new YCJAdInteractionListener() {
                @Override
                public void onLoadAd(List<BDAdvanceNativeRenderItem> list) {
                    MyApplication.logEvent(getActivity(),"首页.赢华为、iphone12.疯狂印钞机");
                    ycJbdAdvanceFeedItem = list.get(0);
                    YCJbindListener(ycJbdAdvanceFeedItem);
                }

                @Override
                public void onAdFailed() {

                }
            });
            bmmSdk.loadAD();

            BDAdvanceNativeRenderAd buzjdSdk = new BDAdvanceNativeRenderAd(getActivity(), llZeroGetBoxLayout, "806129002003");
            buzjdSdk.setBdAdvanceNativeRenderListener(new ZJDAdInteractionListener() {
                @Override
                public void onLoadAd(List<BDAdvanceNativeRenderItem> list) {
                    MyApplication.logEvent(getActivity(),"首页.更多活动.砸金蛋");
                    zjDbdAdvanceFeedItem = list.get(0);
                    ZJDbindListener(zjDbdAdvanceFeedItem);
                }

                @Override
                public void onAdFailed() {

                }
            });
            buzjdSdk.loadAD();

            BDAdvanceNativeRenderAd bszSdk = new BDAdvanceNativeRenderAd(getActivity(), llClickEggLayout, "806129002004");
            bszSdk.setBdAdvanceNativeRenderListener(new SGTZAdInteractionListener() {
                @Override
                public void onLoadAd(List<BDAdvanceNativeRenderItem> list) {
                    MyApplication.logEvent(getActivity(), "首页.赢华为、iphone12.水果挑战");
                    sgtZbdAdvanceFeedItem = list.get(0);
                    SGTZbindListener(sgtZbdAdvanceFeedItem);
                }

                @Override
                public void onAdFailed() {

                }
            });
            bszSdk.loadAD();

            BDAdvanceNativeRenderAd bpdwSdk = new BDAdvanceNativeRenderAd(getActivity(), llEggSendGiftLayout, "806129002005");
            bpdwSdk.setBdAdvanceNativeRenderListener(new NDJAdInteractionListener() {
                @Override
                public void onLoadAd(List<BDAdvanceNativeRenderItem> list) {
                    MyApplication.logEvent(getActivity(),"首页.赢华为、iphone12.扭蛋送大礼");
                    ndJbdAdvanceFeedItem = list.get(0);
                    NDJbindListener(ndJbdAdvanceFeedItem);
                }

                @Override
                public void onAdFailed() {

                }
            });
            bpdwSdk.loadAD();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bubbleBxmType(String pos_id) {
        BDAdvanceNativeRenderAd bpdwSdk1 = new BDAdvanceNativeRenderAd(getActivity(), llBubbleBxmMoreTypeLayout, pos_id);
        bpdwSdk1.setBdAdvanceNativeRenderListener(new JSPBubbleAdInteractionListener() {
            @Override
            public void onLoadAd(List<BDAdvanceNativeRenderItem> list) {
                jsPBubblebdAdvanceFeedItem = list.get(0);
                JSPBubblebindListener(jsPBubblebdAdvanceFeedItem);
            }

            @Override
            public void onAdFailed() {

            }
        });
        bpdwSdk1.loadAD();
    }

    public interface YCJAdInteractionListener extends BDAdvanceNativeRenderListener {
    }

    public interface YCJBubbleAdInteractionListener extends BDAdvanceNativeRenderListener {
    }

    private void YCJbindListener(BDAdvanceNativeRenderItem item) {
        try {
            List<View> views = new ArrayList<>();
            views.add(tvMoneyRedBagActivity);
            item.registerViewForInteraction(llMoneyRedBagLayout, views, new BDAdvanceNativeRenderListener.AdInteractionListener() {
                @Override
                public void onClick(int i, String s) {
                    String type = SpUtil.find("key_bxm_ad_type");
                    if (i == 1) {
                        if (TextUtils.isEmpty(type)) {
                            LoadBxmYLHJiliVideoUtils.getInstance().load(getActivity(),(BDAdvanceBaseAppNative) item);
                            SpUtil.saveOrUpdate("key_bxm_ad_type", "1");
                        } else {
                            LoadBxmCSJiliVideoUtils.getInstance().load(getActivity(),(BDAdvanceBaseAppNative) item);
                            SpUtil.saveOrUpdate("key_bxm_ad_type", "2");
                        }
                    } else if (i == 2) {
                        if (!TextUtils.isEmpty(type) && "1".equals(type)) {
                            LoadBxmYLHJiliVideoUtils.getInstance().play(getActivity());
                            SpUtil.saveOrUpdate("key_bxm_ad_type", "3");
                        } else {
                            LoadBxmCSJiliVideoUtils.getInstance().play(getActivity());
                            SpUtil.saveOrUpdate("key_bxm_ad_type", "");
                        }
                    }
                }

                @Override
                public void onActivityClosed() {

                }

                @Override
                public void onAdClicked(View view, BxmFeedAd bxmFeedAd) {

                }

                @Override
                public void onAdShow(BxmFeedAd bxmFeedAd) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void YCJBubblebindListener(BDAdvanceNativeRenderItem item) {
        try {
            List<View> views = new ArrayList<>();
            views.add(tvBubbleBxmYcj);
            item.registerViewForInteraction(llBubbleBxmYcjLayout, views, new BDAdvanceNativeRenderListener.AdInteractionListener() {
                @Override
                public void onClick(int i, String s) {
                    String type = SpUtil.find("key_bxm_ad_type");
                    if (i == 1) {
                        if (TextUtils.isEmpty(type)) {
                            LoadBxmYLHJiliVideoUtils.getInstance().load(getActivity(),(BDAdvanceBaseAppNative) item);
                            SpUtil.saveOrUpdate("key_bxm_ad_type", "1");
                        } else {
                            LoadBxmCSJiliVideoUtils.getInstance().load(getActivity(),(BDAdvanceBaseAppNative) item);
                            SpUtil.saveOrUpdate("key_bxm_ad_type", "2");
                        }
                    } else if (i == 2) {
                        if (!TextUtils.isEmpty(type) && "1".equals(type)) {
                            LoadBxmYLHJiliVideoUtils.getInstance().play(getActivity());
                            SpUtil.saveOrUpdate("key_bxm_ad_type", "3");
                        } else {
                            LoadBxmCSJiliVideoUtils.getInstance().play(getActivity());
                            SpUtil.saveOrUpdate("key_bxm_ad_type", "");
                        }
                    }
                }

                @Override
                public void onActivityClosed() {

                }

                @Override
                public void onAdClicked(View view, BxmFeedAd bxmFeedAd) {

                }

                @Override
                public void onAdShow(BxmFeedAd bxmFeedAd) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface ZJDAdInteractionListener extends BDAdvanceNativeRenderListener {
    }

    private void ZJDbindListener(BDAdvanceNativeRenderItem item) {
        try {
            List<View> views = new ArrayList<>();
            views.add(tvZeroGetBoxActivity);
            item.registerViewForInteraction(llZeroGetBoxLayout, views, new BDAdvanceNativeRenderListener.AdInteractionListener() {
                @Override
                public void onClick(int i,String s) {
                    String type = SpUtil.find("key_bxm_ad_type");
                    if (i == 1) {
                        if (TextUtils.isEmpty(type)) {
                            LoadBxmYLHJiliVideoUtils.getInstance().load(getActivity(),(BDAdvanceBaseAppNative) item);
                            SpUtil.saveOrUpdate("key_bxm_ad_type", "1");
                        } else {
                            LoadBxmCSJiliVideoUtils.getInstance().load(getActivity(),(BDAdvanceBaseAppNative) item);
                            SpUtil.saveOrUpdate("key_bxm_ad_type", "2");
                        }
                    } else if (i == 2) {
                        if (!TextUtils.isEmpty(type) && "1".equals(type)) {
                            LoadBxmYLHJiliVideoUtils.getInstance().play(getActivity());
                            SpUtil.saveOrUpdate("key_bxm_ad_type", "3");
                        } else {
                            LoadBxmCSJiliVideoUtils.getInstance().play(getActivity());
                            SpUtil.saveOrUpdate("key_bxm_ad_type", "");
                        }
                    }
                }

                @Override
                public void onActivityClosed() {

                }

                @Override
                public void onAdClicked(View view, BxmFeedAd bxmFeedAd) {

                }

                @Override
                public void onAdShow(BxmFeedAd bxmFeedAd) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface SGTZAdInteractionListener extends BDAdvanceNativeRenderListener {
    }

    public interface NDJAdInteractionListener extends BDAdvanceNativeRenderListener {
    }

    public interface JSPAdInteractionListener extends BDAdvanceNativeRenderListener {
    }

    public interface JSPBubbleAdInteractionListener extends BDAdvanceNativeRenderListener {
    }
}
