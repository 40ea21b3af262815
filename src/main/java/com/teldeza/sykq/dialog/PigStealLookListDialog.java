/*
 * Reports how much gold the pig lost while the user was away and who took it. setData supplies a
 * context, the list of thieves and the amount, and viewCreated turns them into a headline, a count
 * line and a scrolling list. The single acknowledge button closes the dialog and then notifies the
 * listener. setData has to be called before the view is created, because the texts and the adapter
 * read the fields only once.
 */
package com.teldeza.sykq.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.adapter.StealGoldListAdapter;
import com.teldeza.sykq.model.ThiefsListModel;
import com.teldeza.sykq.views.XTextView;

import java.util.ArrayList;
import java.util.List;

public class PigStealLookListDialog extends CommonDialog {

    private Context mContext;
    private List<ThiefsListModel> dataList = new ArrayList<>();
    private StealGoldListAdapter adapter;
    /**
     * Amount of gold taken, shown in the headline; it stays 0 if setData is not called.
     */
    private int mLimit;

    public static PigStealLookListDialog newInstance() {
        PigStealLookListDialog fragment = new PigStealLookListDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void viewCreated(View view, @Nullable Bundle savedInstanceState) {

        XTextView xtContent = view.findViewById(R.id.xt_content);
        TextView tvStealnum = view.findViewById(R.id.tv_steal_num);
        TextView tvSee = view.findViewById(R.id.tv_know);
        RecyclerView rlList = view.findViewById(R.id.rl_steal_list);

        // The sYellow and eFont markers around the amount are passed through unchanged for
        // XTextView; for example, mLimit 120 yields "...偷走sYellow120eFont金币".
        xtContent.setText("你离开的这段时间\n猪猪一共被偷走sYellow" + mLimit + "eFont金币");
        // The count is simply the list size, so three entries give "- 共有3人偷走你的金币 -", and an empty
        // list gives 0.
        tvStealnum.setText("- 共有" + dataList.size() + "人偷走你的金币 -");

        adapter = new StealGoldListAdapter(mContext, dataList);
        rlList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Unlike the rule dialog, nested scrolling stays enabled here.
        rlList.setNestedScrollingEnabled(true);
        rlList.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        tvSee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so the listener is called
                // after the dialog has closed.
                dismiss();
                if (mDialogListener != null) mDialogListener.onConfirm();
            }
        });

    }

    /**
     * The list is kept as the same object the caller passed, not a copy.
     */
    public void setData(Context context, List<ThiefsListModel> dataList,int mLimit) {
        this.mContext = context;
        this.dataList = dataList;
        this.mLimit = mLimit;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pig_steal_look_list_layout;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }
}
