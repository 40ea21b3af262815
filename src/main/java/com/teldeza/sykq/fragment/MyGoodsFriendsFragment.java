/*
 * Shows the user's friend list in a vertical RecyclerView, and a tap on any row fetches a WeChat
 * share command that the user can copy before WeChat opens. The list is reloaded from the server
 * in every onResume and written into mDataList in place, so the adapter keeps the same list
 * object. A row tap calls shareToWeChat. Its successful reply stores the combined text in shareStr
 * and opens GoCopyShareDialog. Confirming that dialog copies shareStr to the clipboard and calls
 * jumpWeChat, which launches WeChat if it is installed and otherwise offers its download page.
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
import android.widget.LinearLayout;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.teldeza.sykq.MyApplication;
import com.teldeza.sykq.R;
import com.teldeza.sykq.adapter.GoodFriendsAdapter;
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
import com.teldeza.sykq.utils.ToastUtils;
import com.teldeza.sykq.utils.network.BaseDataSubscriber;
import com.teldeza.sykq.utils.network.HttpErrorHandler;
import com.teldeza.sykq.utils.network.HttpManager;
import com.teldeza.sykq.utils.network.RxDataInstance;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @describe：我的好友列表
 */
public class MyGoodsFriendsFragment extends BaseFragment {

    /**
     * Filled in by ButterKnife from R.id.rl_good_friend; initBizView dereferences it, so binding
     * must have run before that call.
     */
    @BindView(R.id.rl_good_friend)
    RecyclerView recyclerView;

    private GoodFriendsAdapter adapter;
    /**
     * The one list object shared with the adapter: it is given to the adapter in initBizView and
     * to setNewData, and goodFriendList clears and refills it rather than replacing it.
     */
    private List<GoodFriendModel> mDataList =  new ArrayList<>();

    /**
     * Set only by a successful shareToWeChat reply and read when the share dialog is confirmed, so
     * it holds the text from the latest reply.
     */
    private String shareStr;

    public static MyGoodsFriendsFragment newInstance(String id) {
        MyGoodsFriendsFragment fragment = new MyGoodsFriendsFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initBizView() {

        // mDataList starts empty, so the list shows no rows until the first successful
        // goodFriendList reply after onResume.
        adapter =  new GoodFriendsAdapter(getActivity(),mDataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayout.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setAdapter(adapter);
        // Every row, whatever its model or position, triggers the same share request.
        adapter.setItemAllClickListener(new GoodFriendsAdapter.OnItemAllClickListener() {
            @Override
            public void onItemAllClickListener(GoodFriendModel model, int position) {
                shareToWeChat();//微信复制口令
            }
        });

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_goods_friends;
    }

    @Override
    protected void initActionBar() {

    }


    private void shareToWeChat() {
        // Parameters pass through the RxDataInstance singleton: initMap prepares them for the
        // activity, "type" is added, and getParamMap on the next line hands them to the API call.
        RxDataInstance.getInstance().initMap(getActivity()).put("type","2");
        Observable<ShareToWeChatResult> observable = HttpManager.getInstance().getApi().shareToWeChat(RxDataInstance.getInstance().getParamMap());
        // The composed transformer ties the request to this fragment's lifecycle. The subscribeOn
        // and observeOn calls run the network call on the io scheduler and deliver callbacks on
        // the main thread, where toasts and dialogs may be shown.
        observable.compose(RxUtil.<ShareToWeChatResult>bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<ShareToWeChatResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult result) {

                        ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable error) {

                    }
                }) {
                    @Override
                    public void onDataNext(ShareToWeChatResult result) {

                        // Result code 0 means success; any other code shows the server's error
                        // message. A success reply with null data does nothing, so no dialog
                        // appears.
                        if (result.getResultCode() == 0) { // 返回成功
                            ShareToWeChatModel data = result.getData();
                            if (null != data) {

                                String shortUrl = data.getShortUrl();//分享短链接
                                String copy = data.getCopy();//微信口令

                                // The two parts are joined with no separator: copy "code-" and
                                // shortUrl "u1" give "code-u1". Any spacing must come from the
                                // server text.
                                shareStr = copy + shortUrl;

                                // The dialog opens only after shareStr is set, because its confirm
                                // handler copies shareStr.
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

        // Reloading here refreshes the list each time the fragment comes back to the foreground,
        // for example after returning from WeChat.
        goodFriendList();//好友列表
    }

    /**
     * @describe：好友列表
     */
    private void goodFriendList() {


        // Unlike shareToWeChat, no extra parameter is added, so the request carries only what
        // initMap provides.
        RxDataInstance.getInstance().initMap(getActivity());
        Observable<GoodFriendListResult> observable = HttpManager.getInstance().getApi().goodFriendList(RxDataInstance.getInstance().getParamMap());
        observable.compose(RxUtil.<GoodFriendListResult>bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<GoodFriendListResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult result) {

                        ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable error) {

                    }
                }) {
                    @Override
                    public void onDataNext(GoodFriendListResult result) {

                        if (result.getResultCode() == 0) { // 返回成功
                            GoodFriendListModel data = result.getData();
                            if (null != data) {

                                List<GoodFriendModel> goodFriendList = data.getList();
                                // A null or empty list leaves mDataList and the adapter untouched,
                                // so rows from an earlier load stay on screen instead of being
                                // cleared.
                                if (null != goodFriendList && goodFriendList.size() != 0) {

                                    // Clearing before refilling keeps repeated onResume reloads
                                    // from stacking duplicate rows.
                                    mDataList.clear();
                                    mDataList.addAll(goodFriendList);

                                    // setNewData gets the same mDataList instance, and
                                    // notifyDataSetChanged then redraws every row.
                                    adapter.setNewData(mDataList);
                                    adapter.notifyDataSetChanged();
                                }

                            }

                        } else {
                            ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                        }
                    }
                });
    }


    /**
     * @describe：微信口令复制分享
     */
    private void goCopyShareDialog() {

        // A new dialog is created for each successful share reply. Only onConfirm acts; the other
        // callbacks do nothing.
        GoCopyShareDialog dialog =  GoCopyShareDialog.newInstance();
        dialog.showDialog(getActivity().getFragmentManager());
        dialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onInputConfirm(String... inputContent) {

            }

            @Override
            public void onSendCode() {

            }

            @Override
            public void onConfirm() {

                // Copying happens before jumpWeChat, so the command is already on the clipboard
                // when WeChat opens and can be pasted there.
                ClipboardUtils.copyText(getActivity(), shareStr);//微信口令

                jumpWeChat();
            }

            @Override
            public void onCancel() {

            }
        });
    }



    /**
     * Launches WeChat's launcher activity if the "com.tencent.mm" package is installed. Otherwise
     * it shows a dialog that leads to the WeChat download page.
     */
    private void jumpWeChat() {
        // 检测该包名的应用是否安装
        if (AppUtils.isInstallApp(getActivity(), "com.tencent.mm")) {
            // ACTION_MAIN with CATEGORY_LAUNCHER and an explicit component starts WeChat as its
            // home-screen icon would, and FLAG_ACTIVITY_NEW_TASK runs it in its own task.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            // 创建包名和activity名的对象
            ComponentName cn = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // FLAG_ACTIVITY_NEW_TASK：以新任务启动应用
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // 为intent设置要启动应用的包名和activity名
            intent.setComponent(cn);
            // 启动activity
            startActivity(intent);

            // The analytics event is logged only on the launch path, not when WeChat is missing.
            MyApplication.logEvent(getActivity(),"我的好友.复制口令.提醒微信好友");
        } else {

            // The dialog has only a positive button. Tapping it dismisses the dialog and sends an
            // ACTION_VIEW intent for the download page, which the system hands to an app that can
            // open web links.
            MaterialDialogHelper.getNormalMaterialDialog(getActivity())
                    .content("请先安装手机微信")
                    .positiveText("去下载微信")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            dialog.dismiss();

                            //跳转
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse("http://weixin.qq.com");
                            intent.setData(content_url);
                            startActivity(intent);
                        }
                    }).show();
        }
    }

}
