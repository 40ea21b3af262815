/*
 * Shows a dialog that cannot be cancelled, plays an animated GIF and displays new-user award
 * figures read from stored preferences. The award amount is always shown with a fixed suffix. The
 * login-bonus line appears only when its stored value is non-empty. A tap anywhere on the root
 * layout stops the GIF, dismisses the dialog and then calls onConfirm if a listener is set.
 */
package com.teldeza.sykq.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.utils.SpUtil;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class NewUserGuideOpenRBDialog extends CommonDialog {

    private TextView tvNewUserRbNum;
    private TextView tvNewUserSendAward;
    private GifImageView mDialogConfirm;
    private GifDrawable gifDrawable;

    public static NewUserGuideOpenRBDialog newInstance() {
        NewUserGuideOpenRBDialog fragment = new NewUserGuideOpenRBDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void viewCreated(View view, @Nullable Bundle savedInstanceState) {
        mDialogConfirm = view.findViewById(R.id.iv_open_rb);
        RelativeLayout rlAllLayout = view.findViewById(R.id.rl_all_layout);
        tvNewUserRbNum = view.findViewById(R.id.tv_new_user_rb_num);
        tvNewUserSendAward = view.findViewById(R.id.tv_new_user_send_award);
        tvNewUserRbNum.setText(SpUtil.find("key_user_rb_award")+"元起");
        // The cast requires the layout to give iv_open_rb a GifDrawable; any other drawable type
        // throws ClassCastException here.
        gifDrawable = (GifDrawable) mDialogConfirm.getDrawable();
        gifDrawable.start();
        String loadSend = SpUtil.find("key_load_send");
        // TextUtils.isEmpty treats null and "" alike, so a missing key hides the line instead of
        // showing an empty message; the sBig/eBig markers stay verbatim in the text.
        if (!TextUtils.isEmpty(loadSend)){
            tvNewUserSendAward.setText("新人登录赠送sBig"+loadSend+"eBig元奖励已放入【金币钱包】");
            tvNewUserSendAward.setVisibility(View.VISIBLE);
        }else {
            tvNewUserSendAward.setVisibility(View.GONE);
        }

        rlAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the animation that was started in viewCreated before the dialog goes away.
                gifDrawable.stop();
                dismiss();
                if (mDialogListener != null) {
                    mDialogListener.onConfirm();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_new_user_guide_rd_layout;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }
}
