/*
 * Fragment counterpart of the activity base. onAttach stores the host, onCreate builds the error
 * and dialog handlers from it, onCreateView inflates and binds the subclass layout, and
 * onViewCreated registers on the event bus before calling initActionBar and initBizView. Event-bus
 * registration and view bindings are released in onDestroyView, while RxBus subjects are released
 * only in onDestroy. onResume reports visibility only while the fragment is not hidden. Helpers
 * set up the pull-to-refresh header and a reusable loading dialog.
 */
package com.teldeza.sykq.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.teldeza.sykq.R;
import com.teldeza.sykq.dialog.NewLoadingDialog;
import com.teldeza.sykq.utils.EmptyUtils;
import com.teldeza.sykq.utils.eventbus.BaseEvent;
import com.teldeza.sykq.utils.eventbus.BaseEventManager;
import com.teldeza.sykq.utils.eventbus.BaseEventObserver;
import com.teldeza.sykq.utils.network.HttpErrorHandlerImp;
import com.trello.rxlifecycle.components.support.RxFragment;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends RxFragment implements View.OnClickListener, BaseEventObserver {

    protected HttpErrorHandlerImp httpErrorHandlerImp;

    protected Activity activity;

    protected DialogHandlerImp dialogHandlerImp;

    protected NewLoadingDialog newLoadingDialog;

    @Override
    public void onAttach(Activity activity) {
        // The host is stored before super.onAttach, so it is available when onCreate builds the
        // handlers from it.
        this.activity = activity;
        super.onAttach(activity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the activity stored in onAttach. Both handlers live as long as the fragment,
        // not its view.
        httpErrorHandlerImp = new HttpErrorHandlerImp(activity);
        dialogHandlerImp = new DialogHandlerImp(activity);
    }

    protected Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container only supplies layout params; attachToRoot is false because the fragment
        // manager adds the view itself.
        View view = inflater.inflate(getLayoutResId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering here and unregistering in onDestroyView means events arrive only while the
        // views exist, so handlers can touch bound views.
        BaseEventManager.register(this);
        initActionBar();
        initBizView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEventMain(BaseEvent event) {

    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    @Override
    public void onMessageEventBackground(BaseEvent event) {

    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    @Override
    public void onMessageEventAsync(BaseEvent event) {

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    @Override
    public void onMessageEventPost(BaseEvent event) {

    }

    //当前Fragment对用户可见，默认实现为空，如果子类需要，请重写方法
    public void onFragmentVisibleResume() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment hidden through a transaction skips the visibility callback. onHiddenChanged
        // does not call it, so showing a hidden fragment again does not fire it until the next
        // resume.
        if (!isHidden()) {
            onFragmentVisibleResume();
        }

    }

    protected abstract int getLayoutResId();

    protected abstract void initActionBar();

    protected abstract void initBizView();

    /**
     * 初始化Observer
     */
    protected void initBusObserver() {

    }

    protected void initButtonObserver() {
    }

    protected void initBar() {
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Subjects registered here outlive view recreation; they are released only in onDestroy.
     */
    protected List<SuperSubject> superSubjectList = new ArrayList<>();

    protected <T> SuperSubject<T> registerObserver(String event, Class<T> clazz, SuperSubject.onSubscribe<T> onSubscribe) {
        SuperSubject<T> superSubject = RxBus.getInstance().register(event, clazz);
        superSubject.observeOnMainThread(onSubscribe);
        superSubjectList.add(superSubject);
        return superSubject;
    }

    protected <T> SuperSubject<T> registerObserver(String event, Class<T> clazz) {
        SuperSubject<T> superSubject = RxBus.getInstance().register(event, clazz);
        superSubjectList.add(superSubject);
        return superSubject;
    }

    protected void unRegisterObserver() {
        if (!EmptyUtils.isEmpty(superSubjectList)) {
            for (SuperSubject superSubject : superSubjectList) {
                RxBus.getInstance().unRegister(superSubject);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * 显示dialog
     */
    protected synchronized void showDialog() {
        dialogHandlerImp.showDialog();
    }

    /**
     * 隐藏dialog
     */
    protected synchronized void dismissDialog() {
        dialogHandlerImp.dismissDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Subjects are released here rather than in onDestroyView, so they survive the view being
        // destroyed and rebuilt.
        unRegisterObserver();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guards against a view that was never bound, since mUnbinder is set only in onCreateView.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        BaseEventManager.unregister(this);
    }

    /**
     * 初始化下拉刷新样式
     *
     * @param mPtrFrame 下拉刷新布局
     */
    protected void initPtrRefreshLayout(Context context, PtrFrameLayout mPtrFrame, PtrHandler ptrHandler) {

        //自定义刷新头部View
        PtrMyTextHeader ptrMyTextHeader = new PtrMyTextHeader(context);
        // The header is added both as the view and as a UI handler, so it receives the pull-state
        // callbacks it displays.
        mPtrFrame.setHeaderView(ptrMyTextHeader);
        mPtrFrame.addPtrUIHandler(ptrMyTextHeader);
        // A horizontal drag cancels the pull, so sideways swipes, for example in a pager, do not
        // start a refresh.
        mPtrFrame.disableWhenHorizontalMove(true);
        mPtrFrame.setPtrHandler(ptrHandler);
        // For example, with a 200px header a pull past 40px (200 × 0.2) triggers a refresh when
        // released.
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.2f);//触发刷新所需的下拉距离与头部高度之比
    }

    /**
     * 到底了
     */
    protected View showFooterNoMoreData() {
        // Uses getActivity() rather than the stored activity field. Params are set by hand because
        // no parent is given.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_footer_no_more, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * 显示dialog
     */
    public void showLoadingDialog() {
        // Unlike the activity version, both creating paths here disable outside-touch cancel, so
        // the shared instance behaves the same whichever method creates it.
        if (newLoadingDialog != null) {
            newLoadingDialog.show();
        } else {
            newLoadingDialog = new NewLoadingDialog(activity);
            newLoadingDialog.setCanceledOnTouchOutside(false);
            newLoadingDialog.show();
        }
    }

    /**
     * 隐藏dialog
     */
    public void dismissLoadingDialog() {
        if (newLoadingDialog != null) {
            newLoadingDialog.dismiss();
        }
    }

    /**
     * 显示dialog
     */
    public void showUploadDownLoadingDialog() {
        if (newLoadingDialog != null) {
            newLoadingDialog.show();
        } else {
            newLoadingDialog = new NewLoadingDialog(activity);
            newLoadingDialog.setCanceledOnTouchOutside(false);
            newLoadingDialog.show();
        }
    }

    /**
     * 隐藏dialog
     */
    public void dismissUploadDownLoadingDialog() {
        if (newLoadingDialog != null) {
            newLoadingDialog.dismiss();
        }
    }
}
