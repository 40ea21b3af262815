/*
 * Shows a centred, full-width dialog whose one text view holds a price string run through
 * FormatMoneyUtil.pennyChangeDollar with 元 appended. The caller registers one click listener,
 * which both the rl_total_layout container and the close icon share.
 */
package com.teldeza.sykq.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.teldeza.sykq.R;
import com.teldeza.sykq.utils.FormatMoneyUtil;
import com.teldeza.sykq.views.XTextView;

public class NewUserShareRbDialog extends Dialog {
    private Context mContext;
    private RelativeLayout rlTotalLayout;
    private ImageView ivClose;
    private XTextView newUserRbMoney;
    private String mPrice;

    public NewUserShareRbDialog(@NonNull Context context, String price) {
        super(context, R.style.CustomDialog);
        View mView = LayoutInflater.from(context).inflate(R.layout.dialog_new_user_share_rb_layout, null);
        this.mContext = context;
        this.mPrice = price;
        Window window = getWindow();
        // The decor padding is cleared and the background is replaced with a ColorDrawable of
        // color 0, which is fully transparent, so only the inflated layout draws, stretched to
        // full width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable());
        initView(mView);
        setContentView(mView);
    }

    private void initView(View view) {
        rlTotalLayout = view.findViewById(R.id.rl_total_layout);
        ivClose = view.findViewById(R.id.close);
        newUserRbMoney = view.findViewById(R.id.xt_new_user_rb_money);
        // mPrice must hold a decimal integer. On null or other text, Long.valueOf throws
        // NumberFormatException, which leaves the constructor uncaught.
        String yuan = FormatMoneyUtil.pennyChangeDollar(Long.valueOf(mPrice)) + "元";
        newUserRbMoney.setText(yuan);
    }

    /**
     * Views are bound in the constructor, so this can be called right after construction. Both
     * clicks reach the same listener, so it must tell them apart by view id if it needs to.
     */
    public void setOnClick(View.OnClickListener listener) {
        rlTotalLayout.setOnClickListener(listener);
        ivClose.setOnClickListener(listener);
    }
}
