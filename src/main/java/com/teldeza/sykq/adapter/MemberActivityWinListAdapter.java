/*
 * Binds each prize-record row of a list: convert tints every second row by position, picks the
 * description text from the record's type code and shows the price beside it. The content and
 * price views and the price string are stored in fields by convert, and setData reads them, so
 * setData is only meaningful right after convert has assigned them for the same row.
 */
package com.teldeza.sykq.adapter;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.model.EarningsDetailModel;
import com.teldeza.sykq.utils.FormatMoneyUtil;
import com.teldeza.sykq.views.recyclerview.base.BaseQuickAdapter;
import com.teldeza.sykq.views.recyclerview.base.BaseViewHolder;

import java.util.List;

/**
 * 用户中心-活动中心-中奖列表adapter
 */
public class MemberActivityWinListAdapter extends BaseQuickAdapter<EarningsDetailModel> {

    /*上下文*/
    private Context mContext;
    /*内容*/
    private TextView tvContent;
    /*价格*/
    private TextView tvPrice;
    /**
     * Raw price string of the row being bound; it is parsed with Long.valueOf, formatted by
     * FormatMoneyUtil.pennyChangeDollar and suffixed with 元.
     */
    private String price;

    public MemberActivityWinListAdapter(Context context, int layoutResId, List<EarningsDetailModel> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, EarningsDetailModel item) {
        // A null item returns before any view is touched.
        if (item == null) return;
        RelativeLayout root = holder.getView(R.id.root);
        tvContent = holder.getView(R.id.tv_content);
        tvPrice = holder.getView(R.id.tv_price);

        /*隔行换色*/
        int position = holder.getAdapterPosition();
        // Position is zero-based: position 0 gives 1, which is odd, so the row gets colour 0
        // (fully transparent); position 1 gives 2 and gets the light colour.
        if ((position + 1) % 2 != 0) {
            root.setBackgroundColor(0);
        } else {
            root.setBackgroundColor(mContext.getResources().getColor(R.color.white_FFFCED));
        }
        String type = item.getType();
        price = item.getPrice();
        // Type codes other than "1" to "6" set no text, so the views keep whatever they already
        // show.
        switch (type) {
            case "1":
                tvContent.setText("签到红包-红包" + item.getPacketOrder());
                tvPrice.setText(FormatMoneyUtil.pennyChangeDollar(Long.valueOf(price)) + "元");
                break;
            case "2":
                setData("斑马币兑换");
                break;
            case "3":
                setData(item.getEvent());
                break;
            case "4":
                setData("红包宝箱-碎片合成红包");
                break;
            case "5":
                setData("微信提现");
                break;
            case "6":
                setData("微信提现失败");
                break;
        }
    }

    /**
     * Shows the given label and the current row's price; the argument is the label text, not a
     * type code.
     */
    private void setData(String type) {
        tvContent.setText(type);
        tvPrice.setText(FormatMoneyUtil.pennyChangeDollar(Long.valueOf(price)) + "元");
    }

}
