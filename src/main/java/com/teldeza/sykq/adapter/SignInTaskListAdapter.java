/*
 * Lists daily sign-in tasks with an image, name, description and one of three button styles chosen
 * by btnType. Tapping the button area reports the row's task type to a listener registered through
 * setItemAllClickListener. The click handler reads the listener field at tap time, so registering
 * it after the rows are bound still works.
 */
package com.teldeza.sykq.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.model.DailyTaskModel;
import com.teldeza.sykq.utils.GlideUtil;
import com.teldeza.sykq.views.recyclerview.base.BaseQuickAdapter;
import com.teldeza.sykq.views.recyclerview.base.BaseViewHolder;
import com.melnonex.sdk.BDAdvanceNativeRenderItem;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SignInTaskListAdapter extends BaseQuickAdapter<DailyTaskModel> {

	private BDAdvanceNativeRenderItem jsPBubblebdAdvanceFeedItem;
	private Context mContext;
	private TextView tvBxm,tvBxm1;
	private FrameLayout llBxmLayout;

	public SignInTaskListAdapter(Context context, List<DailyTaskModel> mData) {
		super(R.layout.item_sign_in_task_list_layout, mData);
		this.mContext = context;
	}

	@Override
	protected void convert(BaseViewHolder holder, DailyTaskModel dataDTO) {

		if (dataDTO != null) {
			holder.getAdapterPosition();
			CircleImageView ivImg = holder.getView(R.id.iv_img);//图片
			TextView tvGameName = holder.getView(R.id.tv_game_name);//任务名称
			TextView tvCurrentGold = holder.getView(R.id.tv_current_gold);//任务描述
			LinearLayout llGoldBtnLayout = holder.getView(R.id.ll_gold_btn_layout);//金币按钮布局
			RelativeLayout rlBtnLayout = holder.getView(R.id.rl_btn_layout);//按钮布局
			TextView tvGoldNum = holder.getView(R.id.tv_gold_num);//金币数目
			TextView tvFastBtn = holder.getView(R.id.tv_fast_btn);//按钮文案描述
			llBxmLayout = holder.getView(R.id.ll_bxm_layout);//变现猫布局
			tvBxm = holder.getView(R.id.tv_bxm);//变现猫文本

			// With no task picture, the image view keeps whatever the recycled row showed.
			if (!TextUtils.isEmpty(dataDTO.getTaskPic())){
				GlideUtil.load(mContext,dataDTO.getTaskPic(),ivImg);
			}
			tvGameName.setText(dataDTO.getTaskName());
			tvCurrentGold.setText(dataDTO.getTaskDes());
			// btnType 1 and 2 show the text button with different labels and hide the gold layout,
			// and 3 does the reverse. Any other value changes neither view, so both keep the
			// recycled row's visibility.
			switch(dataDTO.getBtnType())
			{
				case 1:
					//显示按钮  ---  立即赚钱
					tvFastBtn.setText("立即赚钱");
					tvFastBtn.setVisibility(View.VISIBLE);
					llGoldBtnLayout.setVisibility(View.GONE);
					break;
				case 2:
					//显示按钮  ---  立即领取
					tvFastBtn.setText("立即领取");
					tvFastBtn.setVisibility(View.VISIBLE);
					llGoldBtnLayout.setVisibility(View.GONE);
					break;
				case 3:
					llGoldBtnLayout.setVisibility(View.VISIBLE);
					tvFastBtn.setVisibility(View.GONE);
					// The gold amount is the fixed text +6000, not a value from the task.
					tvGoldNum.setText("+6000");
					break;
			}

			//按钮点击回调任务类型
			rlBtnLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Checked at click time; with no listener set, the tap does nothing.
					if (onItemAllClickListener!=null){
						// Reports getType, not btnType, of the task captured when this row was
						// bound.
						onItemAllClickListener.onItemAllClickListener(dataDTO.getType());
					}
				}
			});
		}

	}

	private OnItemAllClickListener onItemAllClickListener;

	public interface OnItemAllClickListener{
		void onItemAllClickListener(int type);
	}
	/**
	 * Replaces any earlier listener, so only one is kept.
	 */
	public void setItemAllClickListener(OnItemAllClickListener itemAllClickListener){
		onItemAllClickListener = itemAllClickListener;
	}
}
