/*
 * Shows a task dialog filled from a BoxRecordModel. setData must hand over the record before the
 * view is created, because viewCreated reads it once to write the task text and pick the status
 * image. With no record, the text and image stay as the layout defines them. The start button
 * dismisses and then calls the listener's onConfirm, while the close view only dismisses.
 */
package com.teldeza.sykq.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.model.BoxRecordModel;

public class BoxPlayLJYGameTaskDialog extends CommonDialog {
    private View mIvClose;
    private Context mContext;
    private BoxRecordModel mBoxRecordModel;

    public static BoxPlayLJYGameTaskDialog newInstance() {

        Bundle args = new Bundle();

        BoxPlayLJYGameTaskDialog fragment = new BoxPlayLJYGameTaskDialog();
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

        // A null record skips all binding, so a record passed to setData after the view exists
        // shows nothing until the view is built again.
        if (mBoxRecordModel != null) {
            String taskType = mBoxRecordModel.getTaskType();
            if (!TextUtils.isEmpty(taskType)) {
                // Task type "10" shows the answer-challenge text and "11" the idiom-challenge
                // text, each as source/target points; for example, 30 and 100 give "30/100" gold
                // coins. Any other type leaves the text as it is.
                switch (taskType) {
                    case "10":
                        tvTaskDesc.setText("在答题挑战获（" + mBoxRecordModel.getSourcePoint() + "/" + mBoxRecordModel.getTargetPoint() + "金币）");
                        break;
                    case "11":
                        tvTaskDesc.setText("在成语挑战获（" + mBoxRecordModel.getSourcePoint() + "/" + mBoxRecordModel.getTargetPoint() + "金币）");
                        break;
                    default:

                        break;
                }
            }

            String taskStatus = mBoxRecordModel.getTaskStatus();
            // Only the exact status "0" picks the already-complete image, and null, empty or any
            // other value picks the not-complete one.
            if (!TextUtils.isEmpty(taskStatus) && "0".equals(taskStatus)) {
                ivWatchAdState.setBackgroundResource(R.mipmap.dialog_bt_alread_complete);
            } else {
                ivWatchAdState.setBackgroundResource(R.mipmap.dialog_bt_un_complete);
            }
        }


        tvStartTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, and then the listener, if any, is told.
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
        return R.layout.dialog_box_play_ljy_game_task_layout;
    }


    public void setData(Context context, BoxRecordModel boxRecordModel) {
        mContext = context;
        mBoxRecordModel = boxRecordModel;
    }
}
