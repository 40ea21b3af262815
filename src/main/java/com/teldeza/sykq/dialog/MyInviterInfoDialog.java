/*
 * Shows a modal dialog with the current user's inviter: avatar, nickname and WeChat and QQ
 * accounts. viewCreated binds the views and wires the buttons, then starts one network request;
 * its main-thread callback fills the views and stores the result in info. The copy buttons read
 * that shared info field, so they do nothing until the response has arrived. The caller must pass
 * a Context through setData before the dialog is shown, because the callback and click handlers
 * use mContext.
 */
package com.teldeza.sykq.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.teldeza.sykq.MyApplication;
import com.teldeza.sykq.R;
import com.teldeza.sykq.base.BaseResult;
import com.teldeza.sykq.model.GetBoxAwardModel;
import com.teldeza.sykq.model.MyInviterPersonDtlInfoModel;
import com.teldeza.sykq.model.MyInviterPersonDtlModel;
import com.teldeza.sykq.model.MyInviterPersonDtlResult;
import com.teldeza.sykq.utils.ClipboardUtils;
import com.teldeza.sykq.utils.GlideUtil;
import com.teldeza.sykq.utils.ToastUtils;
import com.teldeza.sykq.utils.network.BaseDataSubscriber;
import com.teldeza.sykq.utils.network.HttpErrorHandler;
import com.teldeza.sykq.utils.network.HttpManager;
import com.teldeza.sykq.utils.network.RxDataInstance;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Dialog subclass built on CommonDialog, which supplies the layout inflation hook and the
 * mDialogListener used by the account-settings button.
 */
public class MyInviterInfoDialog extends CommonDialog {

    private TextView mDialogConfirm;
    private View mIvClose;
    /**
     * Context supplied by setData. It is used for clipboard, toasts, image loading, colour lookup
     * and event logging.
     */
    private Context mContext;

    private GetBoxAwardModel mData;

    /**
     * Inviter details from the last successful response. It stays null until then, or if the
     * response carries no info.
     */
    private MyInviterPersonDtlInfoModel info;

    private int countTime = 6;

    private CircleImageView ivImg;
    private TextView tvInviteName;
    private TextView tvWechatName;
    private TextView tvQqName;
    private TextView tvWechatCopy;
    private TextView tvQqCopy;

    /**
     * Attaches an empty arguments Bundle so the fragment always has arguments to read.
     */
    public static MyInviterInfoDialog newInstance() {
        MyInviterInfoDialog dialog = new MyInviterInfoDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_my_inviter_info_layout;
    }

    /**
     * Reports the dialog as not cancelable, so the close and action buttons are the intended ways
     * out.
     */
    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void viewCreated(View v, @Nullable Bundle savedInstanceState) {
        ivImg = (CircleImageView)v.findViewById(R.id.iv_img);
        tvInviteName = (TextView)v.findViewById(R.id.tv_invite_name);
        tvWechatName = (TextView)v.findViewById(R.id.tv_wechat_name);
        tvQqName = (TextView)v.findViewById(R.id.tv_qq_name);
        tvWechatCopy = (TextView)v.findViewById(R.id.tv_wechat_copy);
        tvQqCopy = (TextView)v.findViewById(R.id.tv_qq_copy);
        TextView tvSetMySocietyAccount = (TextView)v.findViewById(R.id.tv_set_my_society_account);

        // The request is started before the listeners are attached. Its result is delivered later
        // on the main thread, so all the views above must already be bound.
        myInviterPersonDtl();

        tvWechatCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyApplication.logEvent(mContext, "好友赚.我的邀请人.一键复制");

                // Guards taps made before the response arrives or after an empty response.
                if (info == null) {
                    return;
                }
                // Only reachable when the account is non-empty, since the success path hides this
                // button when the WeChat account is empty.
                ClipboardUtils.copyText(mContext, info.getWxAccount());
                ToastUtils.showShortToast(mContext, "复制成功");
                MyInviterInfoDialog.this.dismiss();
            }
        });

        tvQqCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyApplication.logEvent(mContext, "好友赚.我的邀请人.一键复制");

                // Same guard as the WeChat button. The QQ copy button is likewise hidden when the
                // QQ account is empty.
                if (info == null) {
                    return;
                }
                ClipboardUtils.copyText(mContext, info.getQqAccount());
                ToastUtils.showShortToast(mContext, "复制成功");
                MyInviterInfoDialog.this.dismiss();
            }
        });

        tvSetMySocietyAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed first and then the listener is told. The event is logged
                // only when a listener is set.
                MyInviterInfoDialog.this.dismiss();
                if (null != mDialogListener) {
                    mDialogListener.onConfirm();
                    MyApplication.logEvent(mContext, "好友赚.我的邀请人.设置我的社交账号");
                }
            }
        });

        mIvClose = v.findViewById(R.id.close);
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyInviterInfoDialog.this.dismiss();
            }
        });
    }

    private void myInviterPersonDtl() {
        // Fills the shared parameter map from the activity before getParamMap reads it for this
        // request.
        RxDataInstance.getInstance().initMap(getActivity());
        // The request runs on the IO scheduler and results are observed on the Android main
        // thread, so onDataNext may touch views directly.
        HttpManager.getInstance().getApi().myInviterPersonDtl(RxDataInstance.getInstance().getParamMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<MyInviterPersonDtlResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult data) {
                        // A server-reported error is shown as a toast with the server's message.
                        ToastUtils.showShortToast(getActivity(), data.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {

                    }
                }) {
                    @Override public void onDataNext(MyInviterPersonDtlResult data) {
                        // A result code of 0 means success. Any other code shows the error message
                        // instead of filling the views.
                        if(data.getResultCode() == 0) {
                            MyInviterPersonDtlModel mData = data.getData();
                            info = mData.getInfo();
                            if(info != null) {
                                tvInviteName.setText(info.getNickName());
                                // The avatar is loaded only for a non-empty URL, so the layout's
                                // default image stays otherwise.
                                if(!TextUtils.isEmpty(info.getHeadUrl())) {
                                    GlideUtil.load(mContext, info.getHeadUrl(), ivImg);
                                }

                                String wxAccount = info.getWxAccount();
                                String qqAccount = info.getQqAccount();
                                // An account that is present is shown in full black. An empty or
                                // null one gets placeholder text in half-transparent black, and
                                // its copy button is hidden.
                                if(!TextUtils.isEmpty(wxAccount)) {
                                    tvWechatName.setText(info.getWxAccount());
                                    tvWechatName.setTextColor(mContext.getResources().getColor(R.color.black_000000));
                                } else {
                                    tvWechatName.setText("未填写");
                                    tvWechatName.setTextColor(mContext.getResources().getColor(R.color.black_half_000000));
                                    tvWechatCopy.setVisibility(View.GONE);
                                }

                                if(!TextUtils.isEmpty(qqAccount)) {
                                    tvQqName.setText(info.getQqAccount());
                                    tvQqName.setTextColor(mContext.getResources().getColor(R.color.black_000000));
                                } else {
                                    tvQqName.setText("未填写");
                                    tvQqName.setTextColor(mContext.getResources().getColor(R.color.black_half_000000));
                                    tvQqCopy.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            ToastUtils.showShortToast(getActivity(), data.getErrorMessage());
                        }
                    }
                });
    }


    /**
     * Must be called before the dialog is shown. Otherwise mContext is null when the callback and
     * click handlers use it.
     */
    public void setData(Context context) {
        mContext = context;
    }
}
