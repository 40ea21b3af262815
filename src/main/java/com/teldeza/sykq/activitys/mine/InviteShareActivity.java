/*
 * Shows the invite-sharing screen. Its share button opens the business-cooperation dialog, and its
 * left icon closes the activity. Both clicks reach onViewClicked, which routes them by view id.
 */
package com.teldeza.sykq.activitys.mine;

import android.view.View;

import butterknife.OnClick;

import com.teldeza.sykq.R;
import com.teldeza.sykq.base.BaseActivity;
import com.teldeza.sykq.dialog.BaseDialogFragment;
import com.teldeza.sykq.dialog.DialogBusinessCooperation;

public class InviteShareActivity extends BaseActivity {
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_invite_share;
    }

    @Override
    protected void initContentView() {

    }

    @Override
    protected void initActionBar() {

    }

    /**
     * Creates a new dialog on each call, passes this activity through setData before showing it,
     * and attaches the listener only after showDialog.
     */
    private void businessCooperationDialog() {
        DialogBusinessCooperation businessCooperation = DialogBusinessCooperation.newInstance();
        businessCooperation.setData(this);
        // getFragmentManager is the framework fragment manager, not the support one used for
        // ViewPager pages elsewhere.
        businessCooperation.showDialog(getFragmentManager());
        businessCooperation.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onSendCode() {

            }

            @Override
            public void onInputConfirm(String... input) {

            }
        });
    }


    @OnClick({R.id.tv_invite_share, R.id.left_icon})
    public void onViewClicked(View view) {
        // Ids other than the two bound in the annotation fall through without action.
        switch (view.getId()) {
            case R.id.tv_invite_share:
                businessCooperationDialog();
                break;
            case R.id.left_icon:
                finish();
                break;
        }
    }
}
