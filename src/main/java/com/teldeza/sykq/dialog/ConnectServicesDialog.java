/*
 * Plain Dialog that inflates its layout in the constructor and offers a close button and a contact
 * button. The contact button dismisses the dialog, then uses AppUtils.checkApkExist to check
 * whether a particular messaging app is installed. If it is, it opens a chat deep link with an
 * ACTION_VIEW intent; otherwise it shows a short toast.
 */
package com.teldeza.sykq.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.teldeza.sykq.R;
import com.teldeza.sykq.utils.AppUtils;

public class ConnectServicesDialog extends Dialog {
    
    private TextView mDialogConfirm;
    private View mIvClose;

    private Context mContext;

    private String mTitle;
    private String mContent;
    private String mConfirmText;
    private String mCancelText;

    public ConnectServicesDialog(@NonNull Context mContext) {
        super(mContext, R.style.CustomDialog);
        this.mContext = mContext;

        // Views are bound before setContentView, so both listeners are in place as soon as the
        // dialog is shown.
        View mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_connect_services_layout, null);
        initView(mView);
        setContentView(mView);
    }

    private void initView(View view) {
        this.mDialogConfirm = view.findViewById(R.id.tv_connect_service);
        this.mIvClose = view.findViewById(R.id.close);

        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(AppUtils.checkApkExist(mContext,"com.tencent.mobileqq")){
                    // The intent is started from the context given to the constructor, so that
                    // context must be able to start activities.
                    Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789&version=1"));
                    mContext.startActivity(intent);
                }else {
                    Toast.makeText(mContext,"本机未安装QQ应用",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
