/*
 * Shows one rule per row, with an optional title above its content.
 */
package com.teldeza.sykq.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.model.PiggyRoleModel;
import com.teldeza.sykq.views.recyclerview.base.BaseQuickAdapter;
import com.teldeza.sykq.views.recyclerview.base.BaseViewHolder;

import java.util.List;

public class PigRuleListAdapter extends BaseQuickAdapter<PiggyRoleModel> {

	public PigRuleListAdapter(Context context, List<PiggyRoleModel> mData) {
		super(R.layout.pig_item_rule_layout, mData);
		// Assigns the mContext field inherited from BaseQuickAdapter, since this class declares
		// none.
		this.mContext = context;
	}

	@Override
	protected void convert(BaseViewHolder helper, PiggyRoleModel bean) {

		if (bean != null) {
			TextView tvTitle = helper.getView(R.id.tv_title);
			TextView tvContent = helper.getView(R.id.tv_content);

			// An empty or null title is not written, so the title view keeps what it showed for an
			// earlier row. The content is always set.
			if (!TextUtils.isEmpty(bean.getTitle())){
				tvTitle.setText(bean.getTitle());
			}
			tvContent.setText(bean.getContent());
		}
	}
}
