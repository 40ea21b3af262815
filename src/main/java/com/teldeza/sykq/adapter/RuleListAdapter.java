/*
 * Lists plain rule strings, one per row.
 */
package com.teldeza.sykq.adapter;

import android.content.Context;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.views.recyclerview.base.BaseQuickAdapter;
import com.teldeza.sykq.views.recyclerview.base.BaseViewHolder;

import java.util.List;

public class RuleListAdapter extends BaseQuickAdapter<String> {

	public RuleListAdapter(Context context, List<String> mData) {
		super(R.layout.item_rule_layout, mData);
		// Sets the mContext inherited from BaseQuickAdapter; convert itself does not use it.
		this.mContext = context;
	}

	@Override
	protected void convert(BaseViewHolder helper, String bean) {

		if (bean != null) {
			TextView tvContent = helper.getView(R.id.tv_content);
			// The leading newline puts an empty line above each rule's text.
			tvContent.setText("\n"+bean);
		}
	}
}
