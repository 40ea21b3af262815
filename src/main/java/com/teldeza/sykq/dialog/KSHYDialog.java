/*
 * Cancelable dialog that explains the extended-friend contribution formula, using the percentage
 * passed to setData, and dismisses when close is tapped.
 */
package com.teldeza.sykq.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.teldeza.sykq.R;

public class KSHYDialog extends CommonDialog {

    private Context mContext;
    /**
     * Must be set through setData before the view is created; otherwise string concatenation
     * writes "null%".
     */
    private String mPercent;

    public static KSHYDialog newInstance() {
        KSHYDialog dialog = new KSHYDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_kshy_layout;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public void viewCreated(View view, @Nullable Bundle savedInstanceState) {
        View close = view.findViewById(R.id.close);
        TextView tvContent = view.findViewById(R.id.tv_content);
        // With percent "10", the second line reads "扩散好友贡献=扩散好友收益*10%".
        tvContent.setText(" 扩散好友：是指被你的好友邀请注册用户\n" + "扩散好友贡献=扩散好友收益*"+ mPercent + "%");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
    public void setData(String percent) {
        mPercent = percent;
    }
}
