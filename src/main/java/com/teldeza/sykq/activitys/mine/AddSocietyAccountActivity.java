/*
 * Lets the user view and save a set of payout details: real name, Alipay account, bank card and
 * phone. On start it requests the saved account and fills the four inputs. The confirm button
 * sends all four trimmed values back to the server. The activity is the click listener for both
 * the confirm button and the top bar's back icon, and onClick tells them apart by id.
 */
package com.teldeza.sykq.activitys.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.teldeza.sykq.R;
import com.teldeza.sykq.base.BaseActivity;
import com.teldeza.sykq.base.BaseResult;
import com.teldeza.sykq.model.CheckSaveAccountMsgResult;
import com.teldeza.sykq.model.SaveAccountMsgModel;
import com.teldeza.sykq.utils.RxUtil;
import com.teldeza.sykq.utils.ToastUtils;
import com.teldeza.sykq.utils.network.BaseDataSubscriber;
import com.teldeza.sykq.utils.network.HttpErrorHandler;
import com.teldeza.sykq.utils.network.HttpManager;
import com.teldeza.sykq.utils.network.RxDataInstance;
import com.teldeza.sykq.views.NormalWhiteTopBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 添加社交账号：姓名、支付宝、银行卡、手机号码
 */
public class AddSocietyAccountActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Assigned in initContentView; the requests and onClick all read them, so none of those may
     * run before it.
     */
    private EditText etRealName, etAlipay, etBankCard, etPhone;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_society_account;
    }

    @Override
    protected void initActionBar() {
        NormalWhiteTopBar toolBar = findViewById(R.id.tool_bar);
        toolBar.setActionBarCentreTitle("添加社交账号");
        toolBar.setsetActionBarBottomLine(false);
        toolBar.setsetActionBarLeftIcon(R.mipmap.toolbar_left_arrow_back_icon).setOnClickListener(this);
    }

    @Override
    protected void initContentView() {
        etRealName = findViewById(R.id.et_real_name);
        etAlipay = findViewById(R.id.et_alipay);
        etBankCard = findViewById(R.id.et_bank_card);
        etPhone = findViewById(R.id.et_phone);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        // Runs after the inputs are looked up, because the response callback writes into them.
        checkSaveAccountMsg();
    }

    @Override
    public void onClick(View v) {
        // Every view other than the confirm button is treated as the back icon and closes the
        // screen.
        if (v.getId() == R.id.tv_confirm) {
            // Only the name is checked; Alipay, bank card and phone may be sent as empty strings.
            if (TextUtils.isEmpty(etRealName.getText().toString().trim())) {
                ToastUtils.showShortToast(this, "请输入真实姓名");
                return;
            }
            saveSocietyAccount();
        } else {
            finish();
        }
    }

    /*查询已设置的账号*/
    private void checkSaveAccountMsg() {
        RxDataInstance.getInstance().initMap(this);
        HttpManager.getInstance().getApi()
                .checkSaveAccountMsg(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.<CheckSaveAccountMsgResult>bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<CheckSaveAccountMsgResult>(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(CheckSaveAccountMsgResult result) {
                        // Nothing is prefilled when the response has no data or no account, so the
                        // inputs keep their current text; otherwise setText replaces anything
                        // already typed.
                        if (result.getData() != null && result.getData().getAccount() != null) {
                            SaveAccountMsgModel account = result.getData().getAccount();
                            etRealName.setText(account.getRealName());
                            etAlipay.setText(account.getAlipay());
                            etBankCard.setText(account.getBankCard());
                            etPhone.setText(account.getPhone());
                        }
                    }
                });
    }

    /*保存账号*/
    private void saveSocietyAccount() {
        // Each value is trimmed, so a field holding only spaces goes out as an empty string.
        RxDataInstance.getInstance().initMap(this)
                .put("realName", etRealName.getText().toString().trim())
                .put("alipay", etAlipay.getText().toString().trim())
                .put("bankCard", etBankCard.getText().toString().trim())
                .put("phone", etPhone.getText().toString().trim());
        HttpManager.getInstance().getApi()
                .saveSocietyAccount(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.<BaseResult>bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BaseResult>(new HttpErrorHandler<BaseResult>() {
                    // A server-reported failure shows its error message; a transport exception is
                    // ignored and the screen stays open.
                    @Override
                    public void onHttpError(BaseResult result) {
                        ToastUtils.showShortToast(AddSocietyAccountActivity.this, result.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {

                    }
                }) {
                    @Override
                    public void onDataNext(BaseResult result) {
                        // The screen closes only after a successful save.
                        ToastUtils.showShortToast(AddSocietyAccountActivity.this, "保存成功");
                        finish();
                    }
                });
    }
}
