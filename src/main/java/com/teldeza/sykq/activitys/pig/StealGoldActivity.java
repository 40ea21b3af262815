/*
 * Runs the coin-stealing hall screen: it lists entries the user can steal from, shows the day's
 * steal totals and a cooldown timer, and ties every steal to an ad or to a quick claim. On
 * creation it asks the server which interstitial ad to show and wires the list adapter. Each
 * onResume prepares two rewarded-video loaders and reloads the room detail, which fills the list,
 * the counters and the countdown. Tapping an entry with status "1" calls stealRoomGold, which
 * stores the award (mCoin, mProStatus) and opens one of two dialogs. The video path closes into
 * lockStealGold and opens the show page with mIndex; the quick path runs fastLockStealGold, then
 * fastGetStealGoldWin, then refreshes the room.
 */
package com.teldeza.sykq.activitys.pig;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldeza.sykq.MyApplication;
import com.teldeza.sykq.R;
import com.teldeza.sykq.activitys.mine.StealGoldShowActivity;
import com.teldeza.sykq.adapter.StealGoldAdapter;
import com.teldeza.sykq.base.BaseActivity;
import com.teldeza.sykq.base.BaseResult;
import com.teldeza.sykq.dialog.BaseDialogFragment;
import com.teldeza.sykq.dialog.PigDoubleStealGoldWinDialog;
import com.teldeza.sykq.dialog.PigFastStealGoldWinDialog;
import com.teldeza.sykq.dialog.StealGiftThereIntoDialog;
import com.teldeza.sykq.dialog.StealGoldRuleDialog;
import com.teldeza.sykq.model.BackAdTypeModel;
import com.teldeza.sykq.model.BackAdTypeResult;
import com.teldeza.sykq.model.ShowGetStealGoldWinResult;
import com.teldeza.sykq.model.StealGoldRoomDetailModel;
import com.teldeza.sykq.model.StealGoldRoomDetailResult;
import com.teldeza.sykq.model.StealGoldRoomModel;
import com.teldeza.sykq.model.StealGoldRoomResult;
import com.teldeza.sykq.model.StolenVOsModel;
import com.teldeza.sykq.utils.GlideUtil;
import com.teldeza.sykq.utils.RxUtil;
import com.teldeza.sykq.utils.SpUtil;
import com.teldeza.sykq.utils.ToastUtils;
import com.teldeza.sykq.utils.UtilsIsOppoChannel;
import com.teldeza.sykq.utils.network.BaseDataSubscriber;
import com.teldeza.sykq.utils.network.HttpErrorHandler;
import com.teldeza.sykq.utils.network.HttpManager;
import com.teldeza.sykq.utils.network.RxDataInstance;
import com.teldeza.sykq.views.LoadCSJiliVideoUtils;
import com.teldeza.sykq.views.LoadCsjInsertAdUtils;
import com.teldeza.sykq.views.LoadYLHJiliVideoUtils;
import com.teldeza.sykq.views.LoadYlhInsertAdUtils;
import com.teldeza.sykq.views.recyclerview.base.BaseQuickAdapter;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 偷金币大厅
 */
public class StealGoldActivity extends BaseActivity {
    @BindView(R.id.express_2_ad_container)
    FrameLayout mAdContainer;
    /**
     * Shown only while the server reports a positive cooldown (stealCD > 0) and hidden otherwise.
     */
    @BindView(R.id.rl_count_time)  //时间
            RelativeLayout rlCountTime;    //  时间
    @BindView(R.id.ivImg)     //头像
            CircleImageView ivAvatar;

    @BindView(R.id.tv_hours)
    TextView mHours;              //小时
    @BindView(R.id.tv_minute)     //分钟
            TextView mMinute;
    @BindView(R.id.tv_second)     //秒
            TextView mSecond;
    @BindView(R.id.tv_steal_count)
    TextView tvStealCount;           //偷金币次数
    @BindView(R.id.tv_steal_count_limit)
    TextView tvStealCountLimit;     //偷金币次数上限
    @BindView(R.id.tv_me_steal_other_gold)
    TextView tvMeStealOtherGold;    //偷取他人xx金币
    @BindView(R.id.tv_other_steal_me_gold)
    TextView tvOtherStealMeGold;       //被他人偷取xx金币
    @BindView(R.id.xt_today_steal_gold)  //主题今日偷取xx金币
            TextView xtTodayStealGold;                   //金币
    @BindView(R.id.rl_steal)              //list
            RecyclerView recyclerView;
    /**
     * Owned by the activity and handed to the adapter as the same instance, so stealGoldRoomDetail
     * refills it in place with clear and addAll.
     */
    private List<StolenVOsModel> mDataList = new ArrayList<>();
    private StealGoldAdapter adapter;
    /**
     * Holds the latest successful stealRoomGold response and is passed to the double-reward
     * dialog.
     */
    private StealGoldRoomModel doubledata;    //金币弹框bean
    private LoadYlhInsertAdUtils loadYlhInsertAdUtils;
    /**
     * Latest room detail; it stays null until the first successful detail response, and the rule
     * dialog receives whatever it holds at tap time.
     */
    private StealGoldRoomDetailModel mData;

    private LoadYLHJiliVideoUtils loadYLHJiliVideoUtils;
    private LoadCSJiliVideoUtils loadCSJiliVideoUtils;
    /**
     * Read from SharedPreferences key "key_into_ad_type" in initAdView; empty selects the ylh
     * rewarded video, any other value selects the csj one.
     */
    private String intoAdType;//入场激励视频类型
    /**
     * Set from the steal response, where "0" and "1" are handled, and forced to "1" by the
     * quick-claim button; it is sent to the lock endpoint together with mCoin.
     */
    private String mProStatus;
    /**
     * Adapter position of the last tapped entry; it is sent as "index" to the steal and
     * quick-claim calls and passed to the show page as a String.
     */
    private int mIndex;
    /**
     * Award amount from the steal response, sent as "coin" to the lock endpoint; it is null until
     * a steal succeeds.
     */
    private String mCoin;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_steal_gold;
    }

    @Override
    protected void initActionBar() {

    }

    /**
     * The interstitial request fires first and runs asynchronously, and the adapter is bound while
     * mDataList is still empty; rows appear only after onResume loads the room detail.
     */
    @Override
    protected void initContentView() {
        //入场插屏广告
        showStealGoldIntoInsertAdType();

        // An avatar URL saved in SpUtil is loaded with GlideUtil; an empty or missing value falls
        // back to the bundled icon_me image.
        String headImg = SpUtil.find("key_user_avatar_url");
        if (!TextUtils.isEmpty(headImg)) {
            GlideUtil.load(this, headImg, ivAvatar);
        } else {
            Glide.with(this).load(R.mipmap.icon_me).into(ivAvatar);
        }
        // The adapter shares mDataList, so the later in-place refill in stealGoldRoomDetail is
        // what the list displays.
        adapter = new StealGoldAdapter(this, mDataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        adapter.setItemAllClickListener(new StealGoldAdapter.OnItemAllClickListener() {
            @Override
            public void onItemAllClickListener(StolenVOsModel roomModelList, int position) {
                String status = roomModelList.getStatus();
                // mIndex is updated on every tap, even when the status check below rejects the
                // entry.
                mIndex = position;
                // Only status "1" starts a steal; taps on entries with any other status do nothing
                // beyond recording the position.
                if (!TextUtils.isEmpty(status) && "1".equals(status)) {
                    stealRoomGold();
                    //偷金币大厅.偷.偷金币
                    MyApplication.logEvent(StealGoldActivity.this, "偷金币大厅.偷.偷金币");
                }
            }
        });
        // Plain row taps are ignored; steals are handled through the item-all listener above.
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //点击某一条列表
            }
        });
    }

    /**
     * 偷金币进入内容接口
     */
    private void showStealGoldIntoInsertAdType() {
        // Each request builds its parameters on the RxDataInstance singleton just before the call:
        // initMap, then any put calls, then getParamMap. Interleaving two builds would mix their
        // parameters.
        RxDataInstance.getInstance().initMap(this);
        // Responses are observed on the main thread, so the callbacks below can touch views and
        // create Handlers bound to the main looper.
        HttpManager.getInstance()
                .getApi()
                .stealGoldIntoInsertAdType(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.<BackAdTypeResult>bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BackAdTypeResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult result) {
                        // Server-side errors show their message; onHttpException is empty, so
                        // network failures pass silently.
                        ToastUtils.showShortToast(StealGoldActivity.this, result.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable throwable) {
                    }
                }) {
                    @Override
                    public void onDataNext(BackAdTypeResult result) {
                        // Result code 0 means success; any other code shows the server's error
                        // message instead.
                        if (result.getResultCode() == 0) {
                            BackAdTypeModel data = result.getData();
                            if (data != null) {
                                String nextAdType = data.getNextAdType();
                                if (!TextUtils.isEmpty(nextAdType)) {
                                    // Only "ylh" and "csj" show an interstitial; any other value,
                                    // like an empty or missing type, shows nothing.
                                    switch (nextAdType) {
                                        case "ylh": // 展示广点插播通
                                            //延迟一秒展示广告
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Runs one second after the response on the main
                                                    // looper. The ylh loader is kept in the field, while
                                                    // the csj branch below uses a local variable.
                                                    loadYlhInsertAdUtils = LoadYlhInsertAdUtils.getInstance();
                                                    loadYlhInsertAdUtils.load(StealGoldActivity.this, "YOUR_YLH_INSERT_AD_ID");
                                                    loadYlhInsertAdUtils.showInterActionAdVideo();
                                                }
                                            }, 1000);
                                            break;
                                        case "csj": //展示穿山甲插播通
                                            //延迟一秒展示广告
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    LoadCsjInsertAdUtils load = LoadCsjInsertAdUtils.getInstance();
                                                    load.load(StealGoldActivity.this, "YOUR_CSJ_INSERT_AD_ID");
                                                    load.showInterActionAdVideo();
                                                }
                                            }, 1000);
                                            break;
                                    }
                                }
                            }
                        } else {
                            ToastUtils.showShortToast(StealGoldActivity.this, result.getErrorMessage());
                        }
                    }
                });

    }


    //展示插屏广告
    private void showInsertAdView() {
        // Loads and shows the ylh interstitial, and finishes the hall when the loader reports a
        // click through its listener.
        loadYlhInsertAdUtils = LoadYlhInsertAdUtils.getInstance();
        loadYlhInsertAdUtils.load(this, "YOUR_YLH_INSERT_AD_ID");
        loadYlhInsertAdUtils.showInterActionAdVideo();
        loadYlhInsertAdUtils.setItemAllClickListener(new LoadYlhInsertAdUtils.OnItemAllClickListener() {
            @Override
            public void onItemAllClickListener() {
                StealGoldActivity.this.finish();
            }
        });
    }

    //入场弹框view
    private void StealGiftThereIntoDialog() {
        // Entry dialog used when proStatus is "1"; confirming plays a rewarded video whose close
        // leads to lockStealGold, and cancelling does nothing.
        StealGiftThereIntoDialog dialog = StealGiftThereIntoDialog.newInstance();
        dialog.showDialog(getFragmentManager());
        dialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {
                //激励视频播放
                if (UtilsIsOppoChannel.isOppo(StealGoldActivity.this)){
                    // On the channel UtilsIsOppoChannel detects, the server chooses the video
                    // type; elsewhere showAdView uses the locally stored alternation.
                    getJLAdSetFromOppo();
                }else {
                    showAdView();
                }

            }

            @Override
            public void onCancel() { }

            @Override
            public void onSendCode() {

            }

            @Override
            public void onInputConfirm(String... strings) {

            }
        });
    }

    //展示激励视频
    private void showAdView() {
        // The two close listeners alternate the stored type. For example, with an empty key the
        // ylh video plays and its close saves "csj". The next onResume reads "csj" and plays csj,
        // whose close saves "" again. The field itself only changes when initAdView rereads the
        // key.
        if (TextUtils.isEmpty(intoAdType)) { // 展示优量汇激励视频
            loadYLHJiliVideoUtils.play(this);
            loadYLHJiliVideoUtils.setAdCloseListener(new LoadYLHJiliVideoUtils.OnAdCloseListener() {
                @Override
                public void onAdCloseListenerListener() {
                    //请求金币上锁接口
                    SpUtil.saveOrUpdate("key_into_ad_type", "csj");
                    // The lock request is sent only once the video is closed, never when it
                    // starts.
                    lockStealGold();
                }
            });
        } else {
            loadCSJiliVideoUtils.play(this);
            loadCSJiliVideoUtils.setAdCloseListener(new LoadCSJiliVideoUtils.OnAdCloseListener() {
                @Override
                public void onAdCloseListenerListener() {
                    //请求金币上锁接口
                    SpUtil.saveOrUpdate("key_into_ad_type", "");
                    lockStealGold();
                }
            });
        }
    }



    /**
     * OPPO渠道获取激励视频广告类型
     */
    private void getJLAdSetFromOppo() {
        // Asks the server which rewarded video to play: "ylh" plays that loader, and any other
        // value, including empty, plays csj. Unlike showAdView, this path never writes
        // "key_into_ad_type". With null data nothing plays and no lock happens.
        RxDataInstance.getInstance().initMap(this);
        HttpManager.getInstance()
                .getApi()
                .getJLAdSetFromOppo(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.<BackAdTypeResult>bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BackAdTypeResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult result) {
                        ToastUtils.showShortToast(StealGoldActivity.this, result.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable throwable) {

                    }
                }) {
                    @Override
                    public void onDataNext(BackAdTypeResult result) {
                        if (result.getResultCode() == 0) {
                            BackAdTypeModel data = result.getData();
                            if (data != null) {
                                String nextAdType = data.getNextAdType();
                                if (!TextUtils.isEmpty(nextAdType) && "ylh".equals(nextAdType)) {
                                    loadYLHJiliVideoUtils.play(StealGoldActivity.this);
                                    loadYLHJiliVideoUtils.setAdCloseListener(new LoadYLHJiliVideoUtils.OnAdCloseListener() {
                                        @Override
                                        public void onAdCloseListenerListener() {
                                            //请求金币上锁接口
                                            lockStealGold();
                                        }
                                    });
                                } else {
                                    loadCSJiliVideoUtils.play(StealGoldActivity.this);
                                    loadCSJiliVideoUtils.setAdCloseListener(new LoadCSJiliVideoUtils.OnAdCloseListener() {
                                        @Override
                                        public void onAdCloseListenerListener() {
                                            //请求金币上锁接口
                                            lockStealGold();
                                        }
                                    });
                                }
                            }
                        } else {
                            ToastUtils.showShortToast(StealGoldActivity.this, result.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * 锁金币接口         成功后跳转偷金币展示页
     */
    private void lockStealGold() {
        // Sends the coin and proStatus stored by the last successful stealRoomGold, so it must
        // follow a steal response.
        RxDataInstance.getInstance().initMap(this)
                .put("coin", mCoin)
                .put("proStatus", mProStatus);
        HttpManager.getInstance()
                .getApi()
                .lockStealGold(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.<BaseResult>bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BaseResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult result) {
                        ToastUtils.showShortToast(StealGoldActivity.this, result.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable throwable) {

                    }
                }) {
                    @Override
                    public void onDataNext(BaseResult result) {
                        if (result.getResultCode() == 0) {
                            // Opens the show page with the tapped position as a String extra, e.g.
                            // position 2 is sent as "2".
                            Intent intent = new Intent(StealGoldActivity.this, StealGoldShowActivity.class);
                            intent.putExtra("mIndex",mIndex+"");
                            startActivity(intent);
                        } else {
                            ToastUtils.showShortToast(StealGoldActivity.this, result.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * 快速锁金币       成功后调用快速领取接口
     */
    private void fastLockStealGold() {
        // Calls the same lock endpoint as lockStealGold with the same parameters, but on success
        // continues to fastGetStealGoldWin instead of opening the show page. Its caller has
        // already set mProStatus to "1".
        RxDataInstance.getInstance().initMap(this)
                .put("coin", mCoin)
                .put("proStatus", mProStatus);
        HttpManager.getInstance()
                .getApi()
                .lockStealGold(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.<BaseResult>bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BaseResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult result) {
                        ToastUtils.showShortToast(StealGoldActivity.this, result.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable throwable) {

                    }
                }) {
                    @Override
                    public void onDataNext(BaseResult result) {
                        if (result.getResultCode() == 0) {
                            //请求快速领取金币接口
                            fastGetStealGoldWin();

                        } else {
                            ToastUtils.showShortToast(StealGoldActivity.this, result.getErrorMessage());
                        }
                    }
                });
    }

    //点击倍送金币弹框view
    private void showStealDialog() {
        // Double-reward dialog for proStatus "0". Confirm follows the rewarded-video path, and
        // onSendCode (the immediate-claim button) follows the quick path.
        PigDoubleStealGoldWinDialog dialog = PigDoubleStealGoldWinDialog.newInstance();
        dialog.setData(this,doubledata);
        dialog.showDialog(getFragmentManager());
        dialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {
                //激励视频播放
                if (UtilsIsOppoChannel.isOppo(StealGoldActivity.this)){
                    getJLAdSetFromOppo();
                }else {
                    showAdView();
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onSendCode() {
                //偷金币大厅.奖励弹框.立即领取
                MyApplication.logEvent(StealGoldActivity.this, "偷金币大厅.奖励弹框.立即领取");
                // Overrides the server's "0" with "1" before locking, so the lock request records
                // a quick claim.
                mProStatus = "1";
                fastLockStealGold();
            }

            @Override
            public void onInputConfirm(String... strings) {

            }
        });
    }


    /**
     * 快速领取金币
     */
    private void fastGetStealGoldWin() {
        // Here the index is sent as an int, unlike the String extra passed to the show page.
        RxDataInstance.getInstance().initMap(this)
                .put("index", mIndex);
        HttpManager.getInstance()
                .getApi()
                .showGetStealGoldWin(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.<ShowGetStealGoldWinResult>bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<ShowGetStealGoldWinResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult result) {
                        ToastUtils.showShortToast(StealGoldActivity.this, result.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable throwable) {

                    }
                }) {
                    @Override
                    public void onDataNext(ShowGetStealGoldWinResult result) {
                        if (result.getResultCode() == 0) {
                            // Reloads the room after a quick claim so the list, counters and
                            // cooldown reflect the new state.
                            stealGoldRoomDetail();
                        } else {
                            ToastUtils.showShortToast(StealGoldActivity.this, result.getErrorMessage());
                        }
                    }
                });
    }


    //快速领取  弹框view
    private void showFastGetDialog() {
        // Quick-claim dialog; every callback is empty, so it only displays.
        PigFastStealGoldWinDialog dialog = PigFastStealGoldWinDialog.newInstance();
        dialog.setData(this);
        dialog.showDialog(getFragmentManager());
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
            public void onInputConfirm(String... strings) {

            }
        });
    }

    @Override
    protected void onResume() {
        // Runs on each return to the foreground, e.g. back from StealGoldShowActivity, so the
        // video loaders are prepared again and the room reloads.
        super.onResume();
        initAdView();
        stealGoldRoomDetail();

        MyApplication.logEvent(this, "偷金币大厅");

    }

    private void initAdView() {
        // Rereading here lets a type saved by a previous video close listener take effect on the
        // next play.
        intoAdType = SpUtil.find("key_into_ad_type");
        loadYLHJiliVideoUtils = LoadYLHJiliVideoUtils.getInstance();
        // Both loaders are prepared on every resume, whichever one showAdView or the server later
        // picks.
        loadYLHJiliVideoUtils.load(this, "");
        loadCSJiliVideoUtils = LoadCSJiliVideoUtils.getInstance();
        loadCSJiliVideoUtils.load(this, "");
    }


    @OnClick({R.id.left_icon, R.id.steal_rule})
    public void onViewClicked(View view) {
        // The back icon finishes the activity; the rule icon opens the rule dialog and logs the
        // event.
        switch (view.getId()) {
            case R.id.left_icon:  //返回
                finish();
                break;
            case R.id.steal_rule:  //规则
                showStealRuleDialog();
                MyApplication.logEvent(this, "偷金币大厅.规则.规则");
                break;
        }
    }


    //规则弹窗展示
    private void showStealRuleDialog() {
        StealGoldRuleDialog dialog = StealGoldRuleDialog.newInstance();
        // Passes mData, which is null if the room detail has not loaded yet.
        dialog.setData(this, mData);
        dialog.showDialog(getFragmentManager());
    }

    /**
     * 进入房间详情接口
     */
    private void stealGoldRoomDetail() {
        RxDataInstance.getInstance().initMap(this);
        HttpManager.getInstance()
                .getApi()
                .stealGoldRoomDetail(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.<StealGoldRoomDetailResult>bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<StealGoldRoomDetailResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult result) {
                        ToastUtils.showShortToast(StealGoldActivity.this, result.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable throwable) {

                    }
                }) {
                    @Override
                    public void onDataNext(StealGoldRoomDetailResult result) {
                        if (result.getResultCode() == 0) {
                            // Each successful response replaces the detail used by the rule
                            // dialog.
                            mData = result.getData();
                            // The list is refilled in place so the adapter, which also receives it
                            // through setNewData, keeps the same instance.
                            mDataList.clear();
                            List<StolenVOsModel> list = mData.getStolenVOs();
                            mDataList.addAll(list);
                            adapter.setNewData(mDataList);
                            adapter.notifyDataSetChanged();

                            // The headline total and the "stolen from others" text both show
                            // stealCoin.
                            xtTodayStealGold.setText(mData.getStealCoin());
                            tvMeStealOtherGold.setText("偷取他人" + mData.getStealCoin() + "金币");
                            tvOtherStealMeGold.setText("被他人偷取" + mData.getStolenCoin() + "金币");
                            tvStealCount.setText(mData.getStealCount());
                            tvStealCountLimit.setText("/" + mData.getStealTotalTimes());


                            mData.getStolenCoin();
                            Long mStealCD = null;
                            // The cooldown is counted in seconds, because the runnable subtracts 1
                            // every 1000 ms. Zero or a negative value hides the timer row.
                            int stealCD = mData.getStealCD();   //倒计时时间
                            if (stealCD <= 0) { //隐藏
                                rlCountTime.setVisibility(View.GONE);
                            } else {
                                // Boxed for showCountDown; since stealCD is positive here, the
                                // null check always passes.
                                mStealCD = Long.valueOf(stealCD);
                                if (mStealCD != null) {
                                    rlCountTime.setVisibility(View.VISIBLE);
                                    showCountDown(mStealCD);
                                }
                            }
                        } else {
                            ToastUtils.showShortToast(StealGoldActivity.this, result.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * 偷金币接口
     */
    private void stealRoomGold() {
        // The steal call carries only the tapped position; the server response decides the award
        // and which dialog follows.
        RxDataInstance.getInstance().initMap(this)
                .put("index", mIndex);
        HttpManager.getInstance()
                .getApi()
                .stealRoomGold(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.<StealGoldRoomResult>bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<StealGoldRoomResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult result) {
                        ToastUtils.showShortToast(StealGoldActivity.this, result.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable throwable) {

                    }
                }) {
                    @Override
                    public void onDataNext(StealGoldRoomResult result) {
                        if (result.getResultCode() == 0) {
                            doubledata = result.getData();
                            if (doubledata != null) {
                                // Both values are kept for the later lock call, whichever dialog
                                // path the user takes.
                                mProStatus = doubledata.getProStatus();
                                mCoin = doubledata.getStealCoinAward();
                                //proStatus 0.倍送弹窗   1.入场弹窗
                                switch (mProStatus) {
                                    // "0" opens the double-reward dialog and "1" opens the entry
                                    // dialog; any other value shows nothing.
                                    case "0":
                                        showStealDialog();  //金币弹框
                                        //偷金币大厅.奖励弹框.翻倍领取
                                        MyApplication.logEvent(StealGoldActivity.this, "偷金币大厅.奖励弹框.翻倍领取");
                                        break;
                                    case "1":
                                        StealGiftThereIntoDialog();
                                        break;
                                }
                            }
                        } else {
                            ToastUtils.showShortToast(StealGoldActivity.this, result.getErrorMessage());
                        }
                    }
                });

    }

    //倒计时
    private Long aLongTime;

    /**
     * Stores the remaining seconds and restarts the ticking runnable, so at most one countdown
     * chain is pending on the handler.
     */
    private void showCountDown(Long mStealCD) {
        // 倒计时
        if (mStealCD != null) {
            // aLongTime is shared with the runnable, which decrements it on each tick.
            aLongTime = mStealCD;
            // 避免重复进入页面时叠加多个倒计时
            handler.removeCallbacks(runnable);
            // With zero delay the first tick runs almost at once and already subtracts one second;
            // a cooldown of 90 first shows 00:01:29.
            handler.postDelayed(runnable, 0);
        } else {
            // With no cooldown value, all three fields are reset to zero.
            mHours.setText("00");
            mMinute.setText("00");
            mSecond.setText("00");
        }
    }

    /**
     * Created when the activity is constructed, so it posts to the main thread and views can be
     * updated from the runnable.
     */
    Handler handler = new Handler();

    /**
     * Each tick subtracts a second, formats the remainder as h:m:s, writes the three fields and
     * reposts itself after one second. The chain stops once the value reaches zero, leaving
     * 00:00:00 shown.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            aLongTime -= 1;
            String strSurplusTime = formatLongToTimeStr(aLongTime);
            // formatLongToTimeStr always joins three parts with ':', so the indexes 0, 1 and 2 map
            // to hours, minutes and seconds.
            String[] split = strSurplusTime.split(":");
            String hours = "00";
            String minute = "00";
            String second = "00";
            for (int i = 0; i < split.length; i++) {
                try {
                    if (i == 0) {
                        hours = split[0];
                        mHours.setText(hours);
                    }
                    if (i == 1) {
                        minute = split[1];
                        mMinute.setText(minute);
                    }
                    if (i == 2) {
                        second = split[2];
                        mSecond.setText(second);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Reposting stops at zero; a new showCountDown call is needed to start another chain.
            if (aLongTime > 0) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Splits seconds into h:m:s. For example, 3725 gives m=62 and s=5, then h=1 and m=2, so
     * "01:02:05". For 90000, h=25 is wrapped to 1, so "01:00:00".
     */
    public String formatLongToTimeStr(Long log) {
        Long h = 0L;
        Long m = 0L;
        if (log >= (60)) {
            m = log / (60);
            log = log % (60);
        }

        if (m >= (60)) {
            h = m / (60);
            m = m % (60);
        }
        // 小时只显示一天之内的部分
        return setTime(h > 23 ? h % 24 : h) + ":" + setTime(m) + ":" + setTime(log);
    }


    /**
     * Pads single digits to two characters: 5 becomes "05", while 12 stays "12".
     */
    private String setTime(Long time) {
        if (time < 10) {
            return "0" + time;
        } else {
            return time + "";
        }
    }


}
