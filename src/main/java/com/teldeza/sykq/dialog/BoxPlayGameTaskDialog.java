/*
 * Shows a game-task dialog. Its start button dismisses the dialog and then notifies the dialog
 * listener, and the close view only dismisses it. newInstance attaches an empty argument bundle,
 * getLayoutId supplies the layout, and setData stores a context before the dialog is shown.
 */
package com.teldeza.sykq.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldeza.sykq.R;

public class BoxPlayGameTaskDialog extends CommonDialog {
    private View mIvClose;
    private Context mContext;

    public static BoxPlayGameTaskDialog newInstance() {

        Bundle args = new Bundle();

        BoxPlayGameTaskDialog fragment = new BoxPlayGameTaskDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void viewCreated(View view, @Nullable Bundle savedInstanceState) {
        TextView tvStartTask = view.findViewById(R.id.tv_start_task);
        TextView tvTaskDesc = view.findViewById(R.id.tv_task_desc);
        ImageView ivWatchAdState = view.findViewById(R.id.iv_watch_ad_state);
        mIvClose = view.findViewById(R.id.close);
        tvStartTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs before onConfirm, so the listener acts while the dialog is already
                // closing. With a null listener the click is a plain dismiss.
                dismiss();
                if (mDialogListener != null) {
                    mDialogListener.onConfirm();
                }
            }
        });
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_box_play_game_task_layout;
    }


    /**
     * Keeps the given context in mContext, replacing any context stored earlier.
     */
    public void setData(Context context) {
        mContext = context;
    }
}
