/*
 * Shows a full-height side popup with the user's profile, balances, recently played games and an
 * optional ad slot. The constructor inflates and wires everything at once. Callers then fill the
 * views with setData and can load or destroy the ad with loadMsg and destroyView. Each click opens
 * the matching activity where there is one and reports a type code to the registered
 * OnItemClickListener. The listener decides what else happens, including dismissal.
 */
package com.teldeza.sykq.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.activitys.game.GameSimapleDetailActivity;
import com.teldeza.sykq.activitys.mine.AboutUsActivity;
import com.teldeza.sykq.activitys.mine.LogoutVerifyActivity;
import com.teldeza.sykq.activitys.mine.MyWalletActivity;
import com.teldeza.sykq.adapter.HomeGamePopClassifyAdapter;
import com.teldeza.sykq.model.HotGameDtlModel;
import com.teldeza.sykq.model.PersonInfoModel;
import com.teldeza.sykq.model.UserInfoModel;
import com.teldeza.sykq.utils.DeviceUtil;
import com.teldeza.sykq.utils.FormatMoneyUtil;
import com.teldeza.sykq.utils.Skip;
import com.teldeza.sykq.utils.SpUtil;
import com.teldeza.sykq.utils.StringUtils;
import com.teldeza.sykq.views.recyclerview.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class ScreenPersonPopup extends PopupWindow implements View.OnClickListener {
    private Context mContext;
    private PopupWindow popupWindow;
    private LoadCsjMsgUtils csjMsgInstance;//穿山甲
    private PersonInfoModel mData;
    private SimpleDraweeView ivHead;
    private TextView userName, tvUserId, tvPhoneNum, tvMyWallet, tvGameTotalTime,tvMyBmd;
    private String mType;
    // 穿山甲
    private FrameLayout mExpressContainer;

    /**
     * This list is shared with the adapter, and item clicks index into it. It is only ever
     * refilled in place, so positions stay aligned with what the adapter shows.
     */
    private List<HotGameDtlModel> lastGameDataList = new ArrayList<>();
    private HomeGamePopClassifyAdapter adapter;
    private OnItemClickListener mOnItemClickListener;

    /**
     * The layout is WRAP_CONTENT wide and full height, and clipping is off so it can extend past
     * the screen edges. It is focusable and outside-touchable so it can be dismissed.
     */
    private void initView(){
        View childView = View.inflate(mContext, R.layout.person_center_layout, null);
        setContentView(childView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setClippingEnabled(false);//允许超出屏幕部分
        setOutsideTouchable(true);
        // A transparent background drawable is set so that outside touches and the back key can
        // dismiss the popup on older platform versions.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setAnimationStyle(R.style.AnimationFade);

        ivHead = childView.findViewById(R.id.iv_head);
        userName = childView.findViewById(R.id.user_name);
        tvUserId = childView.findViewById(R.id.tv_user_id);
        tvPhoneNum = childView.findViewById(R.id.tv_phone_num);
        tvMyWallet = childView.findViewById(R.id.tv_my_wallet);
        tvMyBmd = childView.findViewById(R.id.tv_my_bmd);
        tvGameTotalTime = childView.findViewById(R.id.tv_game_total_time);
        RelativeLayout rlMyWallet = childView.findViewById(R.id.rl_my_wallet);
        RelativeLayout rlMyBmd = childView.findViewById(R.id.rl_my_bmd);
        RelativeLayout rlAboutUs = childView.findViewById(R.id.rl_about_us);
        RelativeLayout rlConnectService = childView.findViewById(R.id.rl_connect_service);
        RelativeLayout rlBusinessCooperation = childView.findViewById(R.id.rl_business_cooperation);
        HorizontalRecycleview recyclerView = childView.findViewById(R.id.recyclerView);
        RelativeLayout tvQuitLogin = childView.findViewById(R.id.tv_quit_login);
        TextView tvLogout = childView.findViewById(R.id.tv_logout);
        View viewDismiss = childView.findViewById(R.id.dismiss_pop);
        ImageView ivDismiss = childView.findViewById(R.id.iv_dismiss);

        mExpressContainer = childView.findViewById(R.id.express_container);

        // The ad container is shown only when the stored value is exactly "0". A missing, empty or
        // any other value hides it.
        String streamStatus = SpUtil.find("stream_status");
        if(streamStatus != null && !streamStatus.isEmpty() &&streamStatus.equals("0")) {
            mExpressContainer.setVisibility(View.VISIBLE);
        } else {
            mExpressContainer.setVisibility(View.GONE);
        }

        adapter = new HomeGamePopClassifyAdapter(mContext,lastGameDataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener()
        {
            @Override
            public void onItemClick(View view, int position)
            {
                // The position indexes straight into lastGameDataList, and the chosen game is
                // passed whole as the "gameModel" extra.
                HotGameDtlModel dtlModel = lastGameDataList.get(position);
                Intent intent = new Intent(mContext, GameSimapleDetailActivity.class);
                intent.putExtra("gameModel", dtlModel);
                mContext.startActivity(intent);
            }
        });

        rlMyWallet.setOnClickListener(this);
        rlMyBmd.setOnClickListener(this);
        rlAboutUs.setOnClickListener(this);
        rlConnectService.setOnClickListener(this);
        tvQuitLogin.setOnClickListener(this);
        tvLogout.setOnClickListener(this);
        viewDismiss.setOnClickListener(this);
        ivDismiss.setOnClickListener(this);
        rlBusinessCooperation.setOnClickListener(this);

        // A touch that inRangeOfView accepts is consumed here. Any other touch is left unconsumed
        // so it can pass on.
        childView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (inRangeOfView(v, event)) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }
    /**
     * Tests the event coordinates against the view's on-screen rectangle, with the edges counted
     * as inside. Outside, it dismisses and clears popupWindow if it is set and showing, then
     * returns false.
     */
    private boolean inRangeOfView(View view, MotionEvent ev) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        if (ev.getX() < x
                || ev.getX() > (x + view.getWidth())
                || ev.getY() < y
                || ev.getY() > (y + view.getHeight())) {
            if(popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
                popupWindow = null;
            }
            return false;
        }
        return true;
    }

    /**
     * initView runs here, so every view and the adapter exist before setData or loadMsg is called.
     */
    public ScreenPersonPopup(@NonNull Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener){
        super.setOnDismissListener(onDismissListener);
    }
    /**
     * Returns this so it can be chained after the constructor. It must be set before any click,
     * because clickType calls the listener without a null check.
     */
    public ScreenPersonPopup setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
        return this;
    }
    @Override
    public void onClick(View v)
    {
        // Type codes sent to the listener: 0 after this popup has already opened an activity, or
        // for the dismiss views; 1 for customer service; 2 for quitting login; 3 for business
        // cooperation.
        switch (v.getId())
        {
            //钱包充值
            case R.id.rl_my_wallet:
                // Both wallet entries open the same activity and differ only in the "type" extra:
                // "2" for recharge, "1" for the coin view.
                mType = "2";
                jumpMyWallet(mType);
                clickType(0,false);
                break;
            //我的斑马币
            case R.id.rl_my_bmd:
                mType = "1";
                jumpMyWallet(mType);
                clickType(0,false);
                break;
            //关于我们
            case R.id.rl_about_us:
                Skip.toActivity(mContext, AboutUsActivity.class);
                clickType(0,false);
                break;
            //联系客服
            case R.id.rl_connect_service:
                clickType(1,false);
                break;
            //退出登录
            case R.id.tv_quit_login:
                clickType(2,false);
                break;
            // Only these two dismiss views send isDismiss as true. Every other entry sends false.
            case R.id.dismiss_pop:
            case R.id.iv_dismiss:
                clickType(0,true);
                break;
            //注销
            case R.id.tv_logout:
                Skip.toActivity(mContext, LogoutVerifyActivity.class);
                clickType(0,false);
                break;
            //商务合作
            case R.id.rl_business_cooperation:
                clickType(3,false);
                break;
        }
    }

    //销毁广告
    public void destroyView(){
        // The null check covers the case where loadMsg was never called.
        if(csjMsgInstance != null) {
            csjMsgInstance.destroyView();
        }
    }

    //加载广告----穿山甲
    public void loadMsg(){
        // The ad is requested at the full device width with a fixed height argument of 126, and it
        // is placed into mExpressContainer.
        int width = DeviceUtil.getWidth(mContext);
        csjMsgInstance = LoadCsjMsgUtils.getInstance();
        csjMsgInstance.load(mContext,mExpressContainer,width,126,null);
    }

    /**
     * 跳转我的钱包
     */
    private void jumpMyWallet(String mType) {
        Intent intent = new Intent(mContext, MyWalletActivity.class);
        intent.putExtra("type",mType);
        mContext.startActivity(intent);
    }
    public interface OnItemClickListener{
        void onItemClick(int type,boolean isDismiss);
    }
    private void clickType(int type,boolean isDismiss){
        mOnItemClickListener.onItemClick(type,isDismiss);
    }
    /**
     * data must not be null, since its user info is read straight away. Views for a null user info
     * are left unchanged.
     */
    public void setData(PersonInfoModel data) {
        mData = data;
        UserInfoModel userInfo = mData.getUserInfo();
        if(userInfo != null) {
            userName.setText(userInfo.getNickName());
            tvUserId.setText("ID:" + userInfo.getUserSerialNumber());
            if(!TextUtils.isEmpty(userInfo.getPhone())) {
                String formatStr = StringUtils.setPhoneStr(userInfo.getPhone());
                tvPhoneNum.setText(formatStr);
            } else {
                tvPhoneNum.setText("未绑定");
            }

            // The total is parsed as an int, so a non-numeric string throws NumberFormatException.
            // It is then integer-divided by 60 and labelled as minutes: 185 gives "3 分钟".
            int gameTime = Integer.valueOf(userInfo.getTotalGameTime());
            tvGameTotalTime.setText(gameTime / 60 +" 分钟");

            String headUrl = userInfo.getHeadUrl();
            if(!TextUtils.isEmpty(headUrl)) {
                ivHead.setImageURI(Uri.parse(headUrl));
            }
        }
        List<HotGameDtlModel> latelyGames = mData.getLatelyGames();
        // A null or empty recent-games list keeps whatever list was shown before, rather than
        // clearing it.
        if(latelyGames != null && latelyGames.size() != 0) {
            lastGameDataList.clear();
            lastGameDataList.addAll(latelyGames);
            adapter.setNewData(lastGameDataList);
        }
        if(userInfo != null) {
            // The balance string is parsed as a long and converted by
            // FormatMoneyUtil.pennyChangeDollar before display. The zebra coin text is shown as it
            // is received.
            tvMyWallet.setText(FormatMoneyUtil.pennyChangeDollar(Long.valueOf(mData.getUserInfo().getUserBalance())));
            tvMyBmd.setText(mData.getUserInfo().getZebraCoin());
        }
    }
}
