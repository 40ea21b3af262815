/*
 * Shows a non-cancelable dialog from its own layout, which closes only through the view with id
 * close. setData stores a context and a string list before display, and viewCreated wires up the
 * close button.
 */
package com.teldeza.sykq.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.teldeza.sykq.R;
import com.teldeza.sykq.adapter.RuleListAdapter;

import java.util.ArrayList;
import java.util.List;

public class UserfulGoodFriendDialog extends CommonDialog {
    private Context mContext;
    private List<String> mDataList = new ArrayList<>();
    private RuleListAdapter ruleListAdapter;


    public static UserfulGoodFriendDialog newInstance() {
        UserfulGoodFriendDialog fragment = new UserfulGoodFriendDialog();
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
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * Keeps the caller's list reference rather than copying it, so later changes by the caller are
     * visible here. Passing null replaces the initial empty list with null.
     */
    public void setData(Context context, List<String> list) {
        this.mContext = context;
        this.mDataList = list;

    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_userful_good_friend_layout;
    }

    @Override
    public boolean isCancelable() {
        // Returns false, so tapping outside the dialog is not meant to close it.
        return false;
    }

}
