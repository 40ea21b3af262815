/*
 * Shows a dialog that reports a reward amount earned in a game. The constructor stores the amount
 * string, inflates the layout, wires the close button and fills the amount text. Callers attach
 * their own action to the win button through setOnClick.
 */
package com.teldeza.sykq.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldeza.sykq.R;

public class GetBmdFromGameDialog extends Dialog {
    private TextView tvGetWin;
    private TextView tvBmdNum;
    private View mIvClose;
    private ImageView ivBmdLevel;
    private String mBmd;

    public GetBmdFromGameDialog(@NonNull Context context, String bmd) {
        super(context, R.style.CustomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_get_bmd_game, null);
        // The amount must be stored before initView runs, because initView reads it. A null amount
        // throws a NullPointerException there.
        mBmd = bmd;
        initView(view);
        setContentView(view);
    }

    private void initView(View view) {
        tvGetWin = (TextView) view.findViewById(R.id.tv_get_win);
        tvBmdNum = (TextView) view.findViewById(R.id.tv_bmd_num);
        mIvClose = view.findViewById(R.id.close);
        ivBmdLevel = (ImageView) view.findViewById(R.id.iv_bmd_level);
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Every "x" is removed and the coin suffix is appended, so "x50" shows as "50金币".
        tvBmdNum.setText(mBmd.replace("x", "") + "金币" );
    }

    /**
     * Replaces any earlier listener on the win button. The constructor has already looked the view
     * up, so this works on any instance.
     */
    public void setOnClick(View.OnClickListener listener) {
        tvGetWin.setOnClickListener(listener);
    }
}
