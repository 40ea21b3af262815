package com.teldeza.sykq.fragment;
import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import com.amap.api.location.AMapLocationClient;
import com.teldeza.sykq.MyApplication;
import com.teldeza.sykq.R;
import com.teldeza.sykq.base.BaseFragment;
import com.teldeza.sykq.base.BaseResult;
import com.teldeza.sykq.dialog.BaseDialogFragment;
import com.teldeza.sykq.dialog.UserProtocolDialog;
import com.teldeza.sykq.model.BackAdTypeModel;
import com.teldeza.sykq.model.BackAdTypeResult;
import com.teldeza.sykq.model.CalendarRemindModel;
import com.teldeza.sykq.model.CoinListModel;
import com.teldeza.sykq.model.HomePigDetailModel;
import com.teldeza.sykq.utils.DatePickerUtil;
import com.teldeza.sykq.utils.LocationUtil;
import com.teldeza.sykq.utils.MPermissionUtils;
import com.teldeza.sykq.utils.RxUtil;
import com.teldeza.sykq.utils.SpUtil;
import com.teldeza.sykq.utils.ToastUtils;
import com.teldeza.sykq.utils.eventbus.BaseEvent;
import com.teldeza.sykq.utils.network.BaseDataSubscriber;
import com.teldeza.sykq.utils.network.HttpErrorHandler;
import com.teldeza.sykq.utils.network.HttpManager;
import com.teldeza.sykq.utils.network.RxDataInstance;
import com.teldeza.sykq.views.LoadCSJiliVideoUtils;
import com.teldeza.sykq.views.LoadYLHJiliVideoUtils;
import com.teldeza.sykq.views.RollAdView;
import com.teldeza.sykq.views.ScrollTextView;
import com.kyle.calendarprovider.calendar.CalendarEvent;
import com.kyle.calendarprovider.calendar.CalendarProviderManager;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SaveMoneyTabFragment extends BaseFragment {

    @BindView(R.id.tv_tscs_gold)
    TextView tvTscsGold;
    @BindView(R.id.tv_tscs_gold_icon)
    TextView tvTscsGoldIcon;
    @BindView(R.id.tv_dzp_gold)
    TextView tvDzpGold;
    @BindView(R.id.tv_dzp_gold_icon)
    TextView tvDzpGoldIcon;
    @BindView(R.id.tv_tyt_gold)
    TextView tvTytGold;
    @BindView(R.id.tv_tyt_gold_icon)
    TextView tvTytGoldIcon;
    @BindView(R.id.tv_fpz_gold)
    TextView tvFpzGold;
    @BindView(R.id.tv_fpz_gold_icon)
    TextView tvFpzGoldIcon;
    @BindView(R.id.tv_sign_in_gold_icon)
    TextView tvSignInGoldIcon;
    @BindView(R.id.tv_sign_in_gold)
    TextView tvSignInGold;
    @BindView(R.id.marqueeView)
    ScrollTextView mMarqueeView;
    @BindView(R.id.iv_pig_state)
    ImageView ivPigState;
    @BindView(R.id.iv_pig_gold_beyond)
    ImageView ivPigGoldBeyond;
    @BindView(R.id.tv_pig_container)
    TextView tvPigContainer;
    @BindView(R.id.tv_pig_produce_gold)
    TextView tvPigProduceGold;
    @BindView(R.id.rl_pig_gold_layout)
    RelativeLayout rlPigGoldLayout;
    @BindView(R.id.iv_pig_finger)
    GifImageView ivPigFinger;
    @BindView(R.id.gif_gold_produce_down)
    GifImageView gifGoldProduceDown;
    @BindView(R.id.main_roll_view1)
    RollAdView mRollView1;
    @BindView(R.id.main_roll_view2)
    RollAdView mRollView2;
    @BindView(R.id.main_roll_view3)
    RollAdView mRollView3;
    @BindView(R.id.tv_hours)
    TextView mHours;
    @BindView(R.id.tv_minute)
    TextView mMinute;
    @BindView(R.id.tv_second)
    TextView mSecond;
    @BindView(R.id.tv_ad_hours)
    TextView tvAdHours;
    @BindView(R.id.tv_ad_minute)
    TextView mAdMinute;
    @BindView(R.id.tv_ad_second)
    TextView mAdSecond;
    @BindView(R.id.tv_speed_hours)
    TextView tvSpeedHours;
    @BindView(R.id.tv_speed_minute)
    TextView mSpeedMinute;
    @BindView(R.id.tv_speed_second)
    TextView mSpeedSecond;
    private List<String> mTestTitleList1 = new ArrayList<>();//常规滚动数据源
    private List<String> mTestTitleList2 = new ArrayList<>();//赚钱信息滚动数据源
    private List<String> mTestTitleList3 = new ArrayList<>();//华为账户收益滚动数据源
    private UserProtocolDialog userProtocolDialog;
    private LoadCSJiliVideoUtils loadCSJiliVideoUtils;
    private LoadYLHJiliVideoUtils loadYLHJiliVideoUtils;


    private CalendarRemindModel calendar;
    private CalendarEvent calendarEvent;
    private boolean isSpeedClick = false;
    public AMapLocationClient mLocationClient = null;
    private LocationUtil locationUtil;

    private void setBottomList() {
        List<CoinListModel> coinList = mData.getCoinList();
        CoinListModel model;
        for (int i = 0; i < coinList.size(); i++) {
            model = coinList.get(i);
            switch (i) {
                case 0:
                    setData(model, tvSignInGold, tvSignInGoldIcon);
                    break;
                case 1:
                    setData(model, tvTscsGold, tvTscsGoldIcon);
                    break;
                case 2:
                    setData(model, tvDzpGold, tvDzpGoldIcon);
                    break;
                case 3:
                    setData(model, tvFpzGold, tvFpzGoldIcon);
                    break;
                case 4:
                    setData(model, tvTytGold, tvTytGoldIcon);
                    break;
            }
        }
    }

    private void setData(CoinListModel model, TextView tvJb, TextView tvIcon) {
        if (model.getStatus() == 1) {
            tvIcon.setVisibility(View.GONE);
            tvJb.setText("明日再来");
        } else {
            tvIcon.setVisibility(View.VISIBLE);
            tvJb.setText("" + model.getCoin());
        }
    }

    private void setPigSaveMoneyState() {
        switch (mData.getPiggyStatus()) {
            case "0"://未收取
                String msgStart = "猪猪24小时为您生产金币                     罐子满了后，将停止生产金币                     金币可以提现                     超过"
                        + mData.getLife() + "小时未收取将会吸引附近小偷光顾                     连wifi后产金币速度快" + mData.getD() + "倍";
                mMarqueeView.setText(msgStart);
                mMarqueeView.startScroll();
                tvPigProduceGold.setText("    " + mData.getPiggyCoin());
                ivPigState.setImageResource(R.mipmap.icon_pig_on_bg);//猪在
                ivPigFinger.setVisibility(View.GONE);
                rlPigGoldLayout.setBackgroundResource(R.drawable.shape_btn_pig_get_gold_normal);
                tvPigContainer.setText("猪猪容量：" + mData.getPiggyCoinLimit());
                ivPigGoldBeyond.setVisibility(View.GONE);
                gifGoldProduceDown.setVisibility(View.VISIBLE);
                setPigGoldAutoAddView();//设置数值变化
                break;
            case "1"://已满
                mMarqueeView.setText("猪猪满了，快收取");
                mMarqueeView.startScroll();
                tvPigProduceGold.setText("    " + mData.getPiggyCoinLimit());//猪猪金币达到上限
                ivPigState.setImageResource(R.mipmap.icon_pig_on_bg);//猪在
                ivPigFinger.setVisibility(View.VISIBLE);
                rlPigGoldLayout.setBackgroundResource(R.drawable.shape_btn_pig_get_gold_normal);
                ivPigGoldBeyond.setVisibility(View.VISIBLE);
                gifGoldProduceDown.setVisibility(View.GONE);
                tvPigContainer.setText("猪猪容量：" + mData.getPiggyCoinLimit());
                break;
            case "2"://未收取，过期，被偷
                mMarqueeView.setText("猪猪被小偷打碎了，钱全偷光了");
                mMarqueeView.startScroll();
                ivPigState.setImageResource(R.mipmap.icon_pig_off_bg);//猪丢了
                ivPigFinger.setVisibility(View.GONE);
                ivPigFinger.setVisibility(View.VISIBLE);
                tvPigProduceGold.setVisibility(View.GONE);
                rlPigGoldLayout.setBackgroundResource(R.drawable.shape_btn_pig_get_gold_resume);
                tvPigContainer.setVisibility(View.GONE);
                ivPigGoldBeyond.setVisibility(View.GONE);
                if (handlerCSJLooper != null) {
                    handlerCSJLooper.removeCallbacksAndMessages(null);
                }
                break;
        }
    }

    private double goldNum = 0;
    private double mIncrRate;
    private Long aLongTime;
    private Long aCancelAdLongTime;
    private Long aSpeedLongTime;
    private HomePigDetailModel mData;


    private void setPigGoldAutoAddView() {
        goldNum = mData.getPiggyCoin();
        mIncrRate = mData.getIncrRate();//速率
        Log.e("TAG", "num====" + goldNum + "速率==" + mIncrRate);
        startCSJRoll();
    }

    /**
     * 金币数量变化
     */
    private void startCSJRoll() {
        if (handlerCSJLooper != null) {
            handlerCSJLooper.removeCallbacksAndMessages(null);
        }
        handlerCSJLooper.sendEmptyMessageDelayed(0, 0);
    }

    Handler handler = new Handler();//猪猪寿命倒计时
    Handler cancelAdhandler = new Handler();//取消广告时间倒计时
    Handler speedhandler = new Handler();//速领金币倒计时


    private void setScrollMsg() {
        if (mTestTitleList1.size() != 0) {
            return;
        }
        List<String> titleList = mData.getTitleList();
        mTestTitleList1.addAll(titleList);
        if (titleList != null && titleList.size() > 0) {
            mRollView1.setData(titleList);
            mRollView1.moveNow();
        }
    }

    private void setMoneyScrollMsg() {
        if (mTestTitleList2.size() != 0) {
            return;
        }
        List<String> highEarningsAward = mData.getHighEarningsAward();
        mTestTitleList2.addAll(highEarningsAward);
        if (highEarningsAward != null && highEarningsAward.size() > 0) {
            mRollView2.setData(highEarningsAward);
            mRollView2.moveNow();
        }
    }

    private void setMoneyScrollMsgHuaWei() {
        if (mTestTitleList3.size() != 0) {
            return;
        }
        List<String> cashEarns = mData.getCashEarns();
        mTestTitleList3.addAll(cashEarns);
        if (cashEarns != null && cashEarns.size() > 0) {
            mRollView3.setData(cashEarns);
            mRollView3.moveNow();
        }
    }

    private void highEarnBtn() {
        RxDataInstance.getInstance().initMap(getActivity());
        HttpManager.getInstance().getApi().highEarnBtn(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(SaveMoneyTabFragment.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BaseResult>(new HttpErrorHandler() {

                    @Override
                    public void onHttpError(BaseResult response) {
                        ToastUtils.showShortToast(getActivity(), response.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {
                    }
                }) {
                    @Override
                    public void onDataNext(BaseResult response) {
                        if (response.getResultCode() != 0) {
                            ToastUtils.showShortToast(getActivity(), response.getErrorMessage());
                        }
                    }
                });
    }

    private void starWaitBoxRoll() {
        handlerWaitBoxLooper.removeCallbacksAndMessages(null);
        handlerWaitBoxLooper.sendEmptyMessageDelayed(0, 0);
    }

    private void starWaitCancelAdRoll() {
        handlerWaitCancelAdLooper.removeCallbacksAndMessages(null);
        handlerWaitCancelAdLooper.sendEmptyMessageDelayed(0, 0);
    }

    private void showCountDown(Long time) {
        if (time != null) {
            aLongTime = time;
            handler.postDelayed(runnable, 0);
        } else {
            //寿命耗尽
            mHours.setText("00");
            mMinute.setText("00");
            mSecond.setText("00");
        }
    }

    public String formatLongToTimeStr(Long longTime) {
        Long second = longTime;
        Long minute = 0l;
        Long hour = 0l;
        if (second >= 60) {
            minute = second / 60;
            second = second % 60;
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        if (hour > 23) {
            hour = hour % 24;
        }
        String str = setTime(hour) + ":" + setTime(minute) + ":" + setTime(second);
        return str;
    }

    private String setTime(Long time) {
        if (time < 10) {
            return "0" + time;
        } else {
            return time + "";
        }
    }


    /**
     * 取消广告倒计时
     */
    private void showCancelAdCountDown(Long time) {
        if (time != null) {
            aCancelAdLongTime = time;
            cancelAdhandler.postDelayed(cancelAdRunnable, 0);
        } else {
            tvAdHours.setText("00");
            mAdMinute.setText("00");
            mAdSecond.setText("00");
        }
    }

    /**
     * 速领倒计时
     */
    private void showSpeedCountDown(Long time) {
        if (time != null) {
            aSpeedLongTime = time;
            speedhandler.postDelayed(speedRunnable, 0);
        } else {
            tvSpeedHours.setText("00");
            mSpeedMinute.setText("00");
            mSpeedSecond.setText("00");
        }
    }


    private void requestCalendarPermission() {
        MPermissionUtils.requestPermissionsResult(getActivity(), 14,
                new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR},
                new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        if (calendar == null) {
                            return;
                        }
                        int days = calendar.getDays();
                        List<String> times = calendar.getTimes();
                        for (int j = 0; j < days; j++) {
                            if (times == null) {
                                continue;
                            }
                            if (times.size() == 0) {
                                continue;
                            }
                            int time = times.size();
                            for (int i = 0; i < time; i++) {
                                String start = times.get(i);
                                calendarEvent = new CalendarEvent(calendar.getTitle(), calendar.getRemark(), "",
                                        DatePickerUtil.getFlutterDate(j, Integer.valueOf(start), 0, 0),
                                        DatePickerUtil.getFlutterDate(j, Integer.valueOf(start), 0, 0),
                                        5, null);
                                int resultCode = CalendarProviderManager
                                        .addCalendarEvent(MyApplication.getInstance(), calendarEvent);
                                if (resultCode == 0) {
                                    if (j == days - 1 && i == time - 1) {
                                        //所有的提醒日程添加成功后关闭日程提醒
                                        closeCalendarRemind();
                                        Toast.makeText(getActivity(), "添加提醒成功", Toast.LENGTH_SHORT).show();
                                    }
                                } else if (resultCode == -1) {
                                    Toast.makeText(getActivity(), "添加提醒失败", Toast.LENGTH_SHORT).show();
                                } else if (resultCode == -2) {
                                    Toast.makeText(getActivity(), "没有权限", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onPermissionDenied() {
                        closeCalendarRemind();
                        MPermissionUtils.showCalendarDialog(getActivity(), getActivity().getFragmentManager());
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * 关闭日历提醒
     */
    private void closeCalendarRemind() {
        RxDataInstance.getInstance().initMap(getActivity());
        HttpManager.getInstance().getApi().closeCalendarRemind(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(SaveMoneyTabFragment.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BaseResult>(new HttpErrorHandler() {

                    @Override
                    public void onHttpError(BaseResult response) {
                        ToastUtils.showShortToast(getActivity(), response.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {
                    }
                }) {
                    @Override
                    public void onDataNext(BaseResult response) {
                        if (response.getResultCode() == 0) {
                            isSpeedClick = false;
                            homePigDetail();
                        } else {
                            ToastUtils.showShortToast(getActivity(), response.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * 获取激励视频广告类型
     */
    private void getJLAdSetFromOppo() {
        RxDataInstance.getInstance().initMap(getActivity());
        HttpManager.getInstance().getApi().getJLAdSetFromOppo(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(SaveMoneyTabFragment.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BackAdTypeResult>(new HttpErrorHandler() {

                    @Override
                    public void onHttpError(BaseResult response) {
                        ToastUtils.showShortToast(getActivity(), response.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {
                    }
                }) {
                    @Override
                    public void onDataNext(BackAdTypeResult response) {
                        if (response.getResultCode() == 0) {
                            final BackAdTypeModel data = response.getData();
                            if (data == null) {
                                return;
                            }
                            String nextAdType = data.getNextAdType();
                            if (!TextUtils.isEmpty(nextAdType) && "ylh".equals(nextAdType)) {
                                //展示优量汇激励ad
                                loadYLHJiliVideoUtils.play(getActivity());
                                loadYLHJiliVideoUtils.setAdCloseListener(new LoadYLHJiliVideoUtils.OnAdCloseListener() {

                                    @Override
                                    public void onAdCloseListenerListener() {
                                        pigGetGoldType();
                                    }
                                });
                            } else {
                                //展示穿山甲激励ad
                                loadCSJiliVideoUtils.play(getActivity());
                                loadCSJiliVideoUtils.setAdCloseListener(new LoadCSJiliVideoUtils.OnAdCloseListener() {

                                    @Override
                                    public void onAdCloseListenerListener() {
                                        pigGetGoldType();
                                    }
                                });
                            }
                        } else {
                            ToastUtils.showShortToast(getActivity(), response.getErrorMessage());
                        }
                    }
                });
    }


    @Override
    public void onMessageEventMain(BaseEvent event) {
        super.onMessageEventMain(event);
        String tagString = event.getTagString();
        Bundle bundle = (Bundle) event.getData();
        switch (tagString) {
            case "tab_save_money":
                homePigDetail();
                showHomeInsertAdType();
                initYlhMBMsgAdView();
                break;
            case "position_permission":
                requestLocation();
                break;
        }
    }


    private void showUserProtocolDialog() {
        if (userProtocolDialog == null) {
            userProtocolDialog = UserProtocolDialog.newInstance();
            userProtocolDialog.setData(getActivity());
            userProtocolDialog.showDialog(getActivity().getFragmentManager());
            userProtocolDialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onConfirm() {
                    //记录已同意协议
                    SpUtil.saveOrUpdate("key_agree_protocol", "123");
                    showNewUserLoginRbDialog();
                }

                @Override
                public void onSendCode() {
                    ToastUtils.showShortToast(getActivity(), "请您同意授权，否则无法使用鲨鱼快抢极速版功能");
                }

                @Override
                public void onInputConfirm(String... strings) {

                }
            });
        }
    }

    /**
     * 注册定位相关信息
     */
    private void requestLocation() {
        locationUtil = new LocationUtil();
        //设置启动定位
        locationUtil.autoStart();
        //注册监听
        mLocationClient = new AMapLocationClient(getActivity());
        mLocationClient.setLocationListener(mLocationListener);
        //设置定位参数
        mLocationClient.setLocationOption(locationUtil.getmLocationOption());
        requestLocationPermission();
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        mLocationClient.stopLocation();
    }
}
