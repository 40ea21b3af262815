/*
 * Displays a friend-contribution explanation dialog whose text embeds the percentage given to
 * setData, with a close view that dismisses it.
 */
package com.teldeza.sykq.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.teldeza.sykq.R;

/**
 * 说明：好友贡献 Dialog
 */
public class HYGXDialog extends CommonDialog {

    private String mPercent;
    private Context mContext;

    public static HYGXDialog newInstance() {
        HYGXDialog fragment = new HYGXDialog();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void viewCreated(View view, @Nullable Bundle savedInstanceState) {
        View mIvClose = view.findViewById(R.id.close);
        TextView tvContent = view.findViewById(R.id.tv_content);
        // The percent string is inserted as-is before the % sign, e.g. "20" gives 好友贡献=好友收益*20%;
        // if setData was never called, string concatenation inserts the text null.
        tvContent.setText(" 好友：是指被你邀请后注册用户\n 好友贡献=好友收益*" + mPercent + "%");

        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_hygx_layout;
    }

    /**
     * Must run before the view is created, since the text is built only once in viewCreated.
     */
    public void setData(String percent) {
        mPercent = percent;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }
}
