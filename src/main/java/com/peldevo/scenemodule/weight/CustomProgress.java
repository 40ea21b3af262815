/*
 * Builds a centred progress dialog from the progress_custom layout, with the Custom_Progress style
 * and an optional message. The static show method creates, configures and shows it in one call.
 * Whenever window focus changes, the spinner's frame animation is started, so the spinner only
 * moves once the dialog's window is on screen.
 */
package com.peldevo.scenemodule.weight;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldevo.scenemodule.R;

/**
 * 自定义一个不受主题约束的Dialog
 */

public class CustomProgress extends Dialog {
    public CustomProgress(Context context) {
        super(context);
    }

    public CustomProgress(Context context, int theme) {
        super(context, theme);
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        ImageView imageView = (ImageView) findViewById(R.id.spinnerImageView);
        AnimationDrawable spinner = (AnimationDrawable) imageView.getBackground();
        spinner.start();
    }
    
    public void setMessage(CharSequence message) {
    	// A null or empty message leaves the current text and visibility as they were, so this can
    	// only show or replace a message, never hide it.
    	if(message!=null && message.length()>0){
    		findViewById(R.id.message).setVisibility(View.VISIBLE);
            TextView txt = (TextView)findViewById(R.id.message);
            txt.setText(message);
            txt.invalidate();
    	}
    }
    
    /**
     * Helper static method for the cover message dialog
     * 
     * @param context
     * @param title
     * @param cancelable
     * @param cancelListener
     * @return
     */
    public static CustomProgress show(Context context,CharSequence title, boolean cancelable,DialogInterface.OnCancelListener cancelListener) {
        // Steps run in order: style, empty title, content view, message, cancel behaviour, window
        // placement, then show. The views are found only after setContentView has inflated the
        // layout.
        CustomProgress dialog = new CustomProgress(context,R.style.Custom_Progress);
        dialog.setTitle("");
        dialog.setContentView(R.layout.progress_custom);
        // A null or empty title hides the message view entirely instead of showing a blank line.
        if(title!=null && title.length()>0){
        	TextView txt = (TextView)dialog.findViewById(R.id.message);
        	txt.setText(title);
        }else{
        	dialog.findViewById(R.id.message).setVisibility(View.GONE);
        }
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        // The gravity is written directly into the window attributes, and the same attributes
        // object is fetched again for the dim amount. Calling setAttributes then applies both
        // changes. A dimAmount of 0.2 darkens what is behind the dialog only slightly, on a scale
        // from 0 (none) to 1 (opaque).
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0.2f;
        dialog.getWindow().setAttributes(lp);
        dialog.show();
        return dialog;
    }

}
