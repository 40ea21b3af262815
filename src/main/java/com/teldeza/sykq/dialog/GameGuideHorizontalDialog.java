/*
 * Shows an in-game guide dialog styled with CustomDialog. The constructor inflates the layout and
 * wires the next button to log an event and dismiss. The caller supplies the not-remind image's
 * click behaviour through setOnClick.
 */
package com.teldeza.sykq.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldeza.sykq.MyApplication;
import com.teldeza.sykq.R;

public class GameGuideHorizontalDialog extends Dialog {

    private TextView tvNextBtn;
    private Context mContext;
    private ImageView tvNotRemind;


    public GameGuideHorizontalDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        // Inflated without a parent because the dialog hosts it through setContentView. The
        // listeners are wired before the view is attached.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_game_guide_horizontal, null);
        initView(view);
        setContentView(view);
    }

    private void initView(View view) {
        tvNextBtn = view.findViewById(R.id.tv_next_btn);
        tvNotRemind = view.findViewById(R.id.tv_not_remind);
        tvNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs with the context given to the constructor, before dismissing.
                MyApplication.logEvent(mContext,"游戏内.引导.点击知道了");
                dismiss();
            }
        });

    }

    /**
     * Replaces any earlier listener on the not-remind image. The dialog does not close on this
     * click unless the caller's listener dismisses it.
     */
    public void setOnClick(View.OnClickListener onClickListener) {
        tvNotRemind.setOnClickListener(onClickListener);
    }

}
