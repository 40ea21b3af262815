/*
 * Shows a full-width dialog that slides in at the bottom of the screen, with one tappable "get"
 * text view. onCreateView first sets the title, padding, size, gravity, animation and background
 * on the dialog window, then inflates the layout. initView then finds the text view and attaches
 * the shared click listener. setData stores a Context supplied by the caller.
 */
package com.teldeza.sykq.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.teldeza.sykq.R;

public class GameGetWinDialogFragment extends DialogFragment {
    private TextView tvGetBmd;
    private String riskVoteId;
    private Context mContext;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A window feature has to be requested before content is set on the window, and the
        // dialog's content is set only after this method returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = this.getDialog().getWindow();
        // The decor view pads dialogs by default, so zeroing that padding together with
        // MATCH_PARENT width lets the content reach both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.windowAnimations = R.style.BottomDialogAnimation;
        window.setAttributes(layoutParams);
        // A ColorDrawable with no color argument is transparent, so it replaces the framed default
        // background and only the inflated layout is visible.
        window.setBackgroundDrawable(new ColorDrawable());
        // With no parent, the root layout's own layout params are dropped, so the window
        // attributes above decide the dialog's size.
        View view = inflater.inflate(R.layout.bottom_game_get_win_dialog_layout, null);
        initView(view);
        return view;
    }
    /**
     * This must run after inflation, since tv_get is looked up inside the inflated view.
     */
    private void initView(View view) {
        tvGetBmd = (TextView) view.findViewById(R.id.tv_get);
        initViews();
        initListener();
    }
    private void initViews() {

    }
    private void initListener() {
        tvGetBmd.setOnClickListener(listener);
    }


    /**
     * A field created when the fragment is constructed. It switches on the view id so that one
     * listener can serve several views.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Animation animationEnter = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_left_to_right);
            Animation animationExit = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_left_to_left_in);
            switch (view.getId()) {
                case R.id.tv_get:

                    break;
            }
        }
    };

    public void setData(Context mContext) {
        this.mContext = mContext;
    }
}
