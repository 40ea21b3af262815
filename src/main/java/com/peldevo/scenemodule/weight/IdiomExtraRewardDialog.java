/*
 * Shows a dialog listing extra reward tiers for correctly answered questions, and lets the user
 * claim a finished tier by watching a rewarded video. createDialog builds a second, themed
 * instance that holds the inflated layout and is the one callers show. The instance createDialog
 * was called on keeps the state that the adapter, the video callbacks and the exit button read and
 * write. The tier list comes from a POST to the reward list endpoint and fills the RecyclerView
 * through RewardAdapter. Tapping a finished tier stores its level, task id and gold, removes the
 * row and plays a video, and the claim is posted only if the video reports a reward before
 * closing.
 */
package com.peldevo.scenemodule.weight;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.peldevo.scenemodule.R;
import com.peldevo.scenemodule.adutil.ShowVideoUtil;
import com.peldevo.scenemodule.adutil.VideoAdListener;
import com.peldevo.scenemodule.listener.NormalTypeCallback;
import com.peldevo.scenemodule.model.IdiomExtraRewardBean;
import com.peldevo.scenemodule.model.NormalCallBack;
import com.peldevo.scenemodule.util.LogUtil;
import com.peldevo.scenemodule.util.OkNetUtils;
import com.peldevo.scenemodule.util.Utils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public class IdiomExtraRewardDialog extends BaseDialog {

    private Activity activity;
    /**
     * The instance createDialog returns; its own fields stay at their defaults, so settings such
     * as the refresh listener belong on the instance createDialog was called on.
     */
    private IdiomExtraRewardDialog dialog;
    private String currectNum;
    private RecyclerView mRewardRv;
    private RewardAdapter adapter;
    private OnRefreshListener listener;
    private List<IdiomExtraRewardBean.ListBean> list;
    /**
     * level, task_id and gold hold the row last tapped between the tap and the claim request; a
     * second tap before the claim overwrites them.
     */
    private int level;
    private int task_id;
    private float gold;
    private String unitStr = "";
    /**
     * Set to true only by the video's reward callback and reset before each video, so a video
     * closed without a reward sends no claim.
     */
    private boolean rewardState = false;

    /**
     * Constructor for callers: keeps the activity used for services, inflation and requests, and
     * the answer count for the header; createDialog needs it because the themed constructor leaves
     * activity null.
     */
    public IdiomExtraRewardDialog(Activity context, String currectNum) {
        super(context);
        this.activity = context;
        this.currectNum = currectNum;
    }

    public IdiomExtraRewardDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Call before createDialog, which switches the title when the value is "BT"; receiveReward
     * reads it again for the toast suffix.
     */
    public void setUnitStr(String unitStr) {
        this.unitStr = unitStr;
    }

    public IdiomExtraRewardDialog createDialog() {
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Window window = this.getWindow();
        final int screenWidth = wm.getDefaultDisplay().getWidth();
        final int screenHeight = wm.getDefaultDisplay().getHeight();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Integer division sizes the window to 6/7 of the screen width and 9/10 of its height: a
        // 1080x1920 screen gives 925x1728.
        lp.width = screenWidth * 6 / 7;
        lp.height = screenHeight * 9 / 10;
        LayoutInflater contentInflater = (LayoutInflater) activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        View inner = contentInflater.inflate(R.layout.dialog_idiom_extra_reward, null);
        RoundTextView exitRtv = inner.findViewById(R.id.exit_rtv);
        TextView quesNum = inner.findViewById(R.id.ques_num_tv);
        mRewardRv = inner.findViewById(R.id.reward_rv);
        quesNum.setText(String.format("当前累计答对题目数：%s题", currectNum));
        mRewardRv.setLayoutManager(new LinearLayoutManager(activity));
        exitRtv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing is gated by Utils.isTimeEnabled(); when it passes, this instance's
                // refresh listener, if set, runs before the shown dialog is dismissed.
                if (Utils.isTimeEnabled()) {
                    if (listener != null) {
                        listener.doRefresh();
                    }
                    dialog.dismiss();
                }
            }
        });
        TextView titleTv = inner.findViewById(R.id.dialog_idom_titletv);
        if ("BT".equals(unitStr)) {
            titleTv.setText("额外BT奖励");
        }
        // The layout goes into a separate themed instance pinned to the top and not closed by
        // outside touches, while its views stay bound to this instance's fields.
        dialog = new IdiomExtraRewardDialog(activity, R.style.Dialog);
        dialog.addContentView(inner, lp);
        dialog.getWindow().setGravity(Gravity.TOP);
        dialog.setCanceledOnTouchOutside(false);
        // The list request starts here, so rows appear only once the response arrives, possibly
        // after the dialog is already shown.
        getExtraRewardList();
        return dialog;
    }

    /**
     * Posts the stored level and task_id to claim the reward; a response status of 1 counts as
     * success.
     */
    private void receiveReward() {
        PostRequest request = (PostRequest) OkNetUtils.getBasePostRequest(activity, "https://api.example/index.php/bu/get_reward")
                .params("level", level)
                .params("task_id", task_id);
        request.execute(new NormalTypeCallback<NormalCallBack>(NormalCallBack.class) {


            @Override
            public void onSuccess(Response<NormalCallBack> response) {
                NormalCallBack body = response.body();
                if (body.getStatus() == 1) {
                    // gold is a float, so a reward of 50 shows as "+50.0" followed by unitStr.
                    ToastCoinNum.showImageToas(activity, "+" + gold + unitStr);
                } else {
                    Toast.makeText(activity, "" + body.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void getExtraRewardList() {
        OkNetUtils.getBasePostRequest(activity, "https://api.example/index.php/bu/reward_list").execute(new NormalTypeCallback<IdiomExtraRewardBean>(IdiomExtraRewardBean.class) {
            @Override
            public void onSuccess(Response<IdiomExtraRewardBean> response) {
                IdiomExtraRewardBean body = response.body();
                if (body != null) {
                    List<IdiomExtraRewardBean.ListBean> list = body.getList();
                    // A null body or an empty list sets no adapter, leaving the list blank.
                    if (list != null && list.size() > 0) {
                        adapter = new RewardAdapter(list);
                        mRewardRv.setAdapter(adapter);
                    }
                }
            }
        });
    }

    /**
     * Created by this instance, so its clicks write this instance's level, gold and task_id.
     */
    class RewardAdapter extends RecyclerView.Adapter<RewardAdapter.ViewHolder> {

        private List<IdiomExtraRewardBean.ListBean> list;

        public RewardAdapter(List<IdiomExtraRewardBean.ListBean> list) {
            this.list = list;
        }

        public List<IdiomExtraRewardBean.ListBean> getList() {
            return list;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_idiom_reward_view, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Removes the row by equality and redraws the whole list; a null or absent bean is ignored
         * and exceptions are only printed.
         */
        public void updateItem(IdiomExtraRewardBean.ListBean bean) {
            try {
                if (list != null && bean != null && list.contains(bean)) {
                    list.remove(bean);
                    notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            IdiomExtraRewardBean.ListBean bean = list.get(position);
            // Status 1 marks a finished tier with a full bar and red claim button; any other
            // status shows the remaining count and a gray button.
            if (bean.getStatus() == 1) {
                holder.itemNumTv.setText("已完成");
                holder.itemSpeedRtv.setMax(100);
                holder.itemSpeedRtv.setProgress(100);
                holder.itemReceiveRtv.getDelegate().setStrokeColor(ContextCompat.getColor(activity, R.color.red_FF0036));
                holder.itemReceiveRtv.setTextColor(ContextCompat.getColor(activity, R.color.red_FF0036));
            } else {
                holder.itemNumTv.setText(String.format("再答对%s题", bean.getLimit()));
                holder.itemSpeedRtv.setMax(bean.getMax_limit());
                // The bar shows answers already given toward the tier: with max_limit 10 and limit
                // 3 it reads 7 of 10.
                holder.itemSpeedRtv.setProgress(bean.getMax_limit() - bean.getLimit());
                holder.itemReceiveRtv.getDelegate().setStrokeColor(ContextCompat.getColor(activity, R.color.gray_cc));
                holder.itemReceiveRtv.setTextColor(ContextCompat.getColor(activity, R.color.gray_cc));
            }
            holder.itemGoldTv.setText(String.format("+%s", bean.getReward_gold()));
            holder.itemReceiveRtv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only finished tiers react; the row is removed before the video plays,
                    // whatever the video's outcome.
                    if (bean.getStatus() == 1) {
                        level = bean.getLevel();
                        gold = bean.getReward_gold();
                        task_id = bean.getTask_id();
                        updateItem(bean);
                        showVideoAd(activity);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            private TextView itemNumTv;
            private TextView itemGoldTv;
            private RoundTextView itemReceiveRtv;
            private ZzHorizontalProgressBar itemSpeedRtv;

            public ViewHolder(View itemView) {
                super(itemView);
                itemNumTv = itemView.findViewById(R.id.item_num_tv);
                itemGoldTv = itemView.findViewById(R.id.item_gold_tv);
                itemReceiveRtv = itemView.findViewById(R.id.item_receive_rtv);
                itemSpeedRtv = itemView.findViewById(R.id.item_speed_pb);
            }
        }
    }

    public interface OnRefreshListener {
        void doRefresh();
    }

    /**
     * Set this on the instance createDialog was called on, since the exit button reads this
     * instance's field.
     */
    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }


    /**
     * Runs when the video closes and claims the reward only if videoReward fired first; exceptions
     * are only printed.
     */
    public void videoCloseCallback() {
        try {
            if (rewardState) {
                receiveReward();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示激励视频
     */
    public void showVideoAd(Context context) {
        try {
            // Reset before each video so a reward from an earlier video cannot carry over to this
            // one.
            rewardState = false;
            showTTVideo((Activity) context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * TT视频广告
     */
    private void showTTVideo(Activity mActivity) {
        ShowVideoUtil showVideoUtil = new ShowVideoUtil(mActivity);
        // Both load outcomes call hindDialog; a reward followed by a close leads to receiveReward,
        // in that order.
        showVideoUtil.setVideoAdListener(new VideoAdListener() {
            @Override
            public void loadSuccess() {
                hindDialog();
            }

            @Override
            public void loadFail() {
                hindDialog();
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void videoReward() {
                rewardState = true;
            }

            @Override
            public void videoComplete() {
                videoCompleteCallBack();
            }

            @Override
            public void videoClose() {
                LogUtil.e("ttvideoClose");
                videoCloseCallback();
            }
        });
        showVideoUtil.showVideoAd();
    }

    public void videoCompleteCallBack() {

    }
}
