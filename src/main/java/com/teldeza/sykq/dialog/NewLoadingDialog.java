/*
 * Loading dialog that inflates one layout and sets it as its content when constructed, using the
 * default dialog theme.
 */
package com.teldeza.sykq.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.teldeza.sykq.R;

public class NewLoadingDialog  extends Dialog{
    Context mContext;
    public NewLoadingDialog(@NonNull Context context) {
        super(context);
        mContext=context;
        LayoutInflater inflate = LayoutInflater.from(context);
        View inflate1 = inflate.inflate(R.layout.dialog_loading, null);
        setContentView(inflate1);
    }
}
