/*
 * Shows a list of friends waiting to be activated and lets the user nudge one by sharing a text
 * through WeChat. Each onResume reloads the list from the server into mDataList, which the adapter
 * built in initBizView displays. Tapping a row either sends a visitor to the login screen or
 * requests share text from the server. That text is stored in shareStr, and a dialog opens whose
 * confirm button copies shareStr to the clipboard and launches WeChat, or offers a download page
 * if WeChat is missing. Both requests are tied to the fragment's lifecycle through RxUtil and show
 * server errors as toasts.
 */
package com.teldeza.sykq.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.teldeza.sykq.MyApplication;
import com.teldeza.sykq.R;
import com.teldeza.sykq.activitys.login.WeChatLoginActivity;
import com.teldeza.sykq.adapter.InactiveAdapter;
import com.teldeza.sykq.base.BaseFragment;
import com.teldeza.sykq.base.BaseResult;
import com.teldeza.sykq.dialog.BaseDialogFragment;
import com.teldeza.sykq.dialog.GoCopyShareDialog;
import com.teldeza.sykq.model.GoodFriendListModel;
import com.teldeza.sykq.model.GoodFriendListResult;
import com.teldeza.sykq.model.GoodFriendModel;
import com.teldeza.sykq.model.ShareToWeChatModel;
import com.teldeza.sykq.model.ShareToWeChatResult;
import com.teldeza.sykq.utils.AppUtils;
import com.teldeza.sykq.utils.ClipboardUtils;
import com.teldeza.sykq.utils.MaterialDialogHelper;
import com.teldeza.sykq.utils.RxUtil;
import com.teldeza.sykq.utils.Skip;
import com.teldeza.sykq.utils.ToastUtils;
import com.teldeza.sykq.utils.UtilsIsVisitor;
import com.teldeza.sykq.utils.network.BaseDataSubscriber;
import com.teldeza.sykq.utils.network.HttpErrorHandler;
import com.teldeza.sykq.utils.network.HttpManager;
import com.teldeza.sykq.utils.network.RxDataInstance;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InactiveListFragment extends BaseFragment {
    /**
     * One list instance is shared with the adapter. It is refilled in place rather than replaced,
     * so the adapter keeps seeing the same object.
     */
    private List<GoodFriendModel> mDataList = new ArrayList<>();
    /**
     * Share text built by shareToWeChat and read later by the dialog's confirm handler. It stays
     * null until the first successful share request.
     */
    private String shareStr;

    public static InactiveListFragment newInstance(String type) {
        return new InactiveListFragment();
    }

    @BindView(R.id.rl_inactive)
    RecyclerView recyclerView;

    private InactiveAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initActionBar() {

    }

    @Override
    protected void initBizView() {

        // The adapter receives mDataList itself, which starts empty, so rows appear only after
        // waiteActivityList fills it.
        adapter = new InactiveAdapter(getActivity(), mDataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setItemAllClickListener(new InactiveAdapter.OnItemAllClickListener() {
            @Override
            public void onItemAllClickListener(GoodFriendModel goodFriendModel, int position) {
                // Visitors are sent to login and the event is logged. Only users who are not
                // visitors reach the share request.
                if (UtilsIsVisitor.isVisitor(getActivity())) {
                    Skip.toActivity(getActivity(), WeChatLoginActivity.class);
                    MyApplication.logEvent(getActivity(), "我的好友.待激活");
                } else {
                    shareToWeChat();
                }

            }
        });
    }

    private void shareToWeChat() {
        // initMap is called first to prepare the shared parameter map, and then the type entry is
        // added. getParamMap passes that same map to the call, so these steps must stay in this
        // order.
        RxDataInstance.getInstance().initMap(getActivity()).put("type","1");
        HttpManager.getInstance().getApi().shareToWeChat(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<ShareToWeChatResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult result) {
                        ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {
                    }
                }) {
                    @Override
                    public void onDataNext(ShareToWeChatResult result) {
                        // A result code of 0 means success, and any other code shows the server's
                        // message. If the data model is null, nothing happens and no dialog opens.
                        if (result.getResultCode() == 0) {
                            ShareToWeChatModel model = result.getData();
                            if (null != model) {
                                String shortUrl = model.getShortUrl();
                                String copy = model.getCopy();
                                // The copy text is followed directly by the short URL, with no
                                // separator. For example, copy "Hi " and short URL "u1" give "Hi
                                // u1".
                                shareStr = copy + shortUrl;
                                goCopyShareDialog();
                            }
                        } else {
                            ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list when the user comes back, for example after
        // switching to WeChat.
        waiteActivityList();
    }

    private void waiteActivityList() {
        // Only the parameters prepared by initMap are sent for this list.
        RxDataInstance.getInstance().initMap(getActivity());
        HttpManager.getInstance().getApi().waiteActivityList(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<GoodFriendListResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult result) {
                        ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {
                    }
                }) {
                    @Override
                    public void onDataNext(GoodFriendListResult result) {
                        if (result.getResultCode() == 0) {
                            GoodFriendListModel listModel = result.getData();
                            if (null != listModel) {
                                List<GoodFriendModel> modelList = listModel.getList();
                                // A null or empty list returns early, so the rows from the
                                // previous load stay on screen.
                                if (null == modelList || modelList.size() == 0) {
                                    return;
                                }
                                // Clearing and refilling the same list, then passing it to
                                // setNewData, keeps the adapter and mDataList pointing at one
                                // object.
                                mDataList.clear();
                                mDataList.addAll(modelList);
                                adapter.setNewData(mDataList);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                        }
                    }
                });
    }


    private void goCopyShareDialog() {
        GoCopyShareDialog goCopyShareDialog = GoCopyShareDialog.newInstance();
        // Only onConfirm acts. The other dialog callbacks do nothing.
        goCopyShareDialog.showDialog(getActivity().getFragmentManager());
        goCopyShareDialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onInputConfirm(String... code) {

            }

            @Override
            public void onConfirm() {
                // The text is copied before WeChat opens so the user can paste it there. If WeChat
                // is missing, the text is still on the clipboard when the download prompt appears.
                ClipboardUtils.copyText(getActivity(), shareStr);
                jumpWeChat();
                MyApplication.logEvent(getActivity(), "我的好友.待激活.戳一下");
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onSendCode() {

            }
        });

    }

    private void jumpWeChat() {
        // WeChat's presence is checked by its package name. When it is absent, a dialog offers to
        // open the download page through ACTION_VIEW, and the method returns without launching
        // anything.
        if (!AppUtils.isInstallApp(getActivity(), "com.tencent.mm")) {
            MaterialDialogHelper.getNormalMaterialDialog(getActivity()).content("请先安装手机微信")
                    .positiveText("去下载微信")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            Uri content_url = Uri.parse("http://weixin.qq.com");
                            intent.setData(content_url);
                            startActivity(intent);
                        }
                    }).show();
            return;
        }
        // Starts WeChat's launcher activity by explicit component, the same entry point as tapping
        // its icon. FLAG_ACTIVITY_NEW_TASK starts it in a separate task rather than on this app's
        // back stack.
        Intent WeChat = new Intent(Intent.ACTION_MAIN);
        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        WeChat.addCategory(Intent.CATEGORY_LAUNCHER);
        WeChat.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        WeChat.setComponent(cmp);
        startActivity(WeChat);
    }


    @Override
    protected int getLayoutResId() {
        // Layout that holds the rl_inactive list bound to recyclerView.
        return R.layout.fragment_inactive_list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
