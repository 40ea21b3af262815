/*
 * Renders rate configuration rows as two columns: the earnings with the gold-coin suffix on the
 * left and the rate on the right.
 */
package com.teldeza.sykq.adapter;

import android.content.Context;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.model.RateConfigModel;
import com.teldeza.sykq.views.recyclerview.base.BaseQuickAdapter;
import com.teldeza.sykq.views.recyclerview.base.BaseViewHolder;

import java.util.List;

public class ExcelDataAdapter extends BaseQuickAdapter<RateConfigModel> {

    public ExcelDataAdapter(Context context, List<RateConfigModel> data) {
        super(R.layout.item_excel_data_layout, data);
        // mContext is not declared in this class, so this assignment writes a field inherited from
        // BaseQuickAdapter.
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RateConfigModel item) {
        if (item != null) {
            TextView tv_left = ((TextView) helper.getView(R.id.tv_left));
            TextView tv_right = ((TextView) helper.getView(R.id.tv_right));
            tv_left.setText(item.getEarnings()+"金币");
            tv_right.setText(item.getRate());
        }
    }

}
