/*
 * Shows an in-app guide as a dialog in the CustomDialog style, built from an inflated layout. The
 * constructor inflates the view, wires it through initView, then sets it as content. The next
 * button logs an event and closes the dialog. The not-remind image gets its behaviour only from a
 * caller-supplied listener via setOnClick.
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

public class GameGuideVerticalDialog extends Dialog {


    private TextView tvNextBtn;
    private ImageView tvNotRemind;
    private Context mContext;

    /**
     * initView runs before setContentView, so both view fields are set once the constructor
     * returns and setOnClick can be called safely.
     */
    public GameGuideVerticalDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        mContext = context;
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_game_guide_vertical, null);
        initView(v);
        setContentView(v);
    }

    private void initView(View view) {

        tvNextBtn = (TextView) view.findViewById(R.id.tv_next_btn);
        tvNotRemind = (ImageView) view.findViewById(R.id.tv_not_remind);

        tvNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs a fixed event label through MyApplication before dismissing.
                MyApplication.logEvent(mContext, "游戏内.引导.点击知道了");
                dismiss();
            }
        });
    }

    /**
     * The dialog sets no listener of its own here, so without this call tapping the image does
     * nothing. Any dismissal is left to the passed listener.
     */
    public void setOnClick(View.OnClickListener onClick) {
        tvNotRemind.setOnClickListener(onClick);
    }


}
