/*
 * Shows one of two fixed rule texts, chosen by the type given to setData. Type 1 shows the
 * treasure chest rules, and any other value shows the event rules. setData must be called before
 * the view is built, because viewCreated reads mType only once.
 */
package com.teldeza.sykq.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.teldeza.sykq.R;

public class RuleDialog extends CommonDialog {

    private int mType;//1开宝箱2活动

    public static RuleDialog newInstance() {
        RuleDialog fragment = new RuleDialog();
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

        View ivClose = view.findViewById(R.id.close);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvRule = view.findViewById(R.id.tv_rule);

        // Only exactly 1 picks the chest text; 0 (the default when setData is never called), 2 or
        // any other value falls to the event rules.
        if (mType == 1) {
            tvTitle.setText("宝箱规则");
            // The fragment table pairs counts with amounts, for example 6 fragments of 0.3 yuan
            // make 0.3 yuan and 300 of 10 yuan make 10 yuan.
            tvRule.setText("\n开宝箱\n\n1、每开一个宝箱，就可以获得一个红包碎片，红包碎片达到一定数量后，可合成红包，红包可提现；玩游戏也可以获得更多碎片\n\n2、碎片规则如下：\n集成6张0.3元碎片，即可获得0.3元\n集成10张0.5元碎片，即可获得0.5元\n集成30张1元碎片，即可获得1元\n集成150张5元碎片，即可获得5元\n集成300张10元碎片，即了获得10元\n\n3、每次开宝箱都需要完成一个任务才能获得红包碎片");
        } else {
            tvTitle.setText("活动规则");
            tvRule.setText("\n50元活动\n\n1、成为会员后可获得参与活动的资格\n\n2、用户可以在平台中“签到领现金”、“游戏赚”、“开宝箱”、“游戏部落”中赚取现金或斑马豆（1万个斑马豆可以兑换1元）；参与该活动后的用户，会比平时得到更多的奖励补贴。补贴达到最高后会停止补贴。\n\n3、参与该活动后，所有奖励将被放入活动钱包，满50元可提现\n\n4、满足50元提现后，该活动结束，每个用户仅限一次参与机会");
        }

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Stores the type used by viewCreated to pick the title and the rule text.
     */
    public void setData(int type) {
        this.mType = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_rule_layout;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }
}
