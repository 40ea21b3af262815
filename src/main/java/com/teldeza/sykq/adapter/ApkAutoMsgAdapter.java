/*
 * Shows each string of a list as a row by writing it into the row's update-info text view; the
 * caller chooses the row layout.
 */
package com.teldeza.sykq.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.views.recyclerview.base.BaseQuickAdapter;
import com.teldeza.sykq.views.recyclerview.base.BaseViewHolder;

import java.util.List;

public class ApkAutoMsgAdapter extends BaseQuickAdapter<String>{
    private TextView tvAddReduceNum;
    private Context mContext;
    public ApkAutoMsgAdapter(Context context,int layoutResId, List<String> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Null or empty strings are skipped, so a recycled row keeps the text it showed before.
        if(!TextUtils.isEmpty(item)){
            TextView tvUpdateInfo = ((TextView)helper.getView(R.id.update_info));
            tvUpdateInfo.setText(item);
        }
    }


}
