/*
 * Builds and returns a simple dialog that shows quiz rules. As in the reward dialog, the
 * constructed instance acts as a builder: createDialog inflates the layout, fills in the rule
 * text, and wraps it in a second, themed instance, which is the one returned. The exit button
 * dismisses that returned instance only when Utils.isTimeEnabled() allows it.
 */
package com.peldevo.scenemodule.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.peldevo.scenemodule.R;
import com.peldevo.scenemodule.util.Utils;

public class IdiomTipsDialog extends Dialog {

    private IdiomTipsDialog dialog;
    private Activity activity;
    private  String rule;

    public IdiomTipsDialog(Activity activity, String rule) {
        super(activity);
        this.activity = activity;
        this.rule = rule;
    }



    public IdiomTipsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public IdiomTipsDialog createDialog() {
        WindowManager wManager = (WindowManager) activity
                .getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams wl =  getWindow().getAttributes();
        int width = wManager.getDefaultDisplay().getWidth();
        int height = wManager.getDefaultDisplay().getHeight();
        // Five-sixths of the display width in integer math, for example 900 on a 1080-pixel
        // screen.
        wl.width =  width*5/6;

        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_idiom_tips, null);

        RoundTextView close_rtv =  layout.findViewById(R.id.exit_rtv);
        TextView tips_rule =  layout.findViewById(R.id.tips_tv);

        // A null or empty rule leaves the layout's own text in place.
        if (!TextUtils.isEmpty(rule)){
            tips_rule.setText(rule);
        }


        close_rtv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
		if (Utils.isTimeEnabled()) {
		        dialog.dismiss();}
            }
        });


        // Outside touches do not close this dialog, but setCancelable is not called here, so the
        // back key can still cancel it.
        dialog = new IdiomTipsDialog(activity, com.peldevo.scenemodule.R.style.Dialog);
        dialog.addContentView(layout, wl);
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }


}
