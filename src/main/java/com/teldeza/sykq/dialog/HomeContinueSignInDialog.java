/*
 * Builds a sign-in reward dialog entirely in its constructor: it inflates the layout and fills two
 * amount texts from the given price strings. Its continue button dismisses the dialog by default,
 * and setOnClick can replace that behaviour.
 */
package com.teldeza.sykq.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.utils.FormatMoneyUtil;

/**
 * Description:  首页继续签到 Dialog
 */
public class HomeContinueSignInDialog extends Dialog {

    private View mIvClose;
    private TextView tvAlreadyGet;
    private TextView tvOtherMoney;
    private TextView tvContinueSignIn;
    private Context mContext;
    private String mAwardPrice;
    private String mPacketPrice;

    /**
     * Both price strings must parse as long integers; Long.valueOf throws NumberFormatException on
     * null or non-numeric text, and that exception escapes the constructor.
     */
    public HomeContinueSignInDialog(@NonNull Context context, String awardPrice, String packetPrice) {
        super(context, R.style.CustomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_main_sign_in_layout,null);
        mContext = context;
        mAwardPrice = awardPrice;
        mPacketPrice = packetPrice;
        // The price fields must already be assigned here, because initView reads them to build the
        // amount texts.
        initView(view);
        setContentView(view);
    }

    private void initView(View view) {
        tvContinueSignIn = view.findViewById(R.id.tv_continue_sign_in);
        tvOtherMoney = view.findViewById(R.id.tv_other_money);
        tvAlreadyGet = view.findViewById(R.id.tv_already_get);
        tvOtherMoney.setText("sBigsBigsBig" + FormatMoneyUtil.pennyChangeDollar(Long.valueOf(mAwardPrice)) + "eBigeBigeBig" + "元");
        tvAlreadyGet.setText("你已领sBigsBigsRed" + FormatMoneyUtil.pennyChangeDollar(Long.valueOf(mPacketPrice)) + "eFonteBigeBig" + "元");

        tvContinueSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Replaces the default dismissing listener rather than adding to it, so the dialog stays open
     * on tap unless the given listener dismisses it.
     */
    public void setOnClick(View.OnClickListener listener) {
        tvContinueSignIn.setOnClickListener(listener);
    }
}
