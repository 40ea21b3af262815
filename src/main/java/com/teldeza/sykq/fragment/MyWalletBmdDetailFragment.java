/*
 * Fetches the wallet's income and expense entries from the server and shows them as a vertical
 * list, with pull-to-refresh and separate layouts for empty data and network failure. initBizView
 * wires the refresh view and an adapter that shares the fragment's own dataList, then calls
 * loadFirstData, which goes straight to walletDtlList. Pull-to-refresh and every onResume call
 * loadFirstData again. Each successful response clears dataList, refills it and hands it back to
 * the adapter, so every load replaces the whole list. The request runs on an IO thread and its
 * callbacks run on the main thread, where they switch the empty and no-network layouts.
 */
package com.teldeza.sykq.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.teldeza.sykq.MyApplication;
import com.teldeza.sykq.R;
import com.teldeza.sykq.adapter.MyWalletBmdDetailAdapter;
import com.teldeza.sykq.base.BaseFragment;
import com.teldeza.sykq.base.BaseResult;
import com.teldeza.sykq.model.MyWalletBmdDetailModel;
import com.teldeza.sykq.model.WalletBmdDtlModel;
import com.teldeza.sykq.model.WalletBmdDtlResult;
import com.teldeza.sykq.utils.NetworkUtil;
import com.teldeza.sykq.utils.RxUtil;
import com.teldeza.sykq.utils.ToastUtils;
import com.teldeza.sykq.utils.network.BaseDataSubscriber;
import com.teldeza.sykq.utils.network.HttpErrorHandler;
import com.teldeza.sykq.utils.network.HttpManager;
import com.teldeza.sykq.utils.network.RxDataInstance;
import com.teldeza.sykq.views.recyclerview.base.BaseQuickAdapter;
import com.teldeza.sykq.views.springview.DefaultHeader;
import com.teldeza.sykq.views.springview.SpringView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @describe：BMD钱包.收支明细列表
 */
public class MyWalletBmdDetailFragment extends BaseFragment {

    /**
     * Bundle key written by newInstance and read back in onCreate, so both sides must use this
     * same constant.
     */
    private static final String ARG_ID = "arg_id";
    private String mArgId;

    @BindView(R.id.recyclerView)
    RecyclerView recycleView;
    @BindView(R.id.empty_data_layout)
    RelativeLayout mEmptyDataLayout;
    @BindView(R.id.no_network_layout)
    RelativeLayout mNoNetworkLayout;
    @BindView(R.id.spring_view)
    SpringView springView;

    private MyWalletBmdDetailAdapter adapter;
    private List<MyWalletBmdDetailModel> dataList = new ArrayList<>();


    public static MyWalletBmdDetailFragment newInstance(String id){
        MyWalletBmdDetailFragment fragment = new MyWalletBmdDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() returns null unless setArguments was called, so the fragment must be
        // created through newInstance or this line throws a NullPointerException.
        mArgId = getArguments().getString(ARG_ID);
    }

    @Override
    protected void initBizView() {

        initSpringView();

        // The adapter is given the same dataList instance that walletDtlList later clears and
        // refills.
        adapter = new MyWalletBmdDetailAdapter(getActivity(), R.layout.item_my_wallet_detail_layout,dataList);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayout.VERTICAL, false));
        recycleView.setNestedScrollingEnabled(true);
        recycleView.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });

        // The no-network layout is shown up front when offline, but the request below still runs;
        // a successful response hides it again.
        if (!NetworkUtil.isNetworkConnected(MyApplication.getInstance())) {
            mNoNetworkLayout.setVisibility(View.VISIBLE);
        }

        loadFirstData();//首次加载.数据

    }

    private void initSpringView(){
        // A pull triggers onRefresh, which reloads from scratch; the load-more gesture issues no
        // request, because each response already holds the full list.
        springView.setType(SpringView.Type.FOLLOW);
        springView.setHeader(new DefaultHeader(getActivity()));
        //listener
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                loadFirstData();
            }

            @Override
            public void onLoadmore() {

            }
        });
    }


    /**
     * @describe：首次加载.数据
     */
    private void loadFirstData(){

        walletDtlList();//BMD钱包.收支明细列表

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_wallet_detail;
    }

    @Override
    protected void initActionBar(){

    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so coming back to this screen fetches the list again.
        loadFirstData();//首次加载.数据
    }

    /**
     * @describe：BMD钱包.收支明细列表
     */
    private void walletDtlList() {

        // initMap must run before getParamMap on the next line, so the request is sent with a map
        // built for the current activity.
        RxDataInstance.getInstance().initMap(getActivity());
        Observable<WalletBmdDtlResult> observable = HttpManager.getInstance().getApi().walletBmdDtlList(RxDataInstance.getInstance().getParamMap());
        // subscribeOn(io) keeps the network call off the main thread; observeOn(mainThread) lets
        // the callbacks below change views directly.
        observable.compose(RxUtil.<WalletBmdDtlResult>bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<WalletBmdDtlResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult result) {

                        dismissLoadingDialog();
                        // A server error only shows its message; the list and layout visibility
                        // are left as they were.
                        ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable error) {

                        dismissLoadingDialog();
                        // A transport failure stops the refresh animation and shows the no-network
                        // layout over whatever list is already displayed.
                        springView.onFinishFreshAndLoad();
                        mNoNetworkLayout.setVisibility(View.VISIBLE);
                    }
                }) {
                    @Override
                    public void onDataNext(WalletBmdDtlResult result) {

                        // A resultCode other than 0 shows the server message instead and leaves
                        // the list untouched.
                        if (result.getResultCode() == 0) { // 返回成功

                            springView.onFinishFreshAndLoad();
                            WalletBmdDtlModel data = result.getData();
                            if (null != data) {

                                mEmptyDataLayout.setVisibility(View.GONE);
                                mNoNetworkLayout.setVisibility(View.GONE);

                                // Clearing first makes a refresh replace the old entries instead
                                // of appending to them.
                                dataList.clear();

                                List<MyWalletBmdDetailModel> zebraCoinList = data.getZebraCoinList();
                                // A null list and an empty list are treated the same. For example,
                                // data with a zebraCoinList of size 0 reaches the else branch,
                                // which shows the empty layout and hides the no-network one.
                                if (null != zebraCoinList && zebraCoinList.size() != 0) {

                                    dataList.addAll(zebraCoinList);

                                    // A "no more data" footer marks the end of the list, since
                                    // nothing loads beyond this single response.
                                    adapter.addFooterView(showFooterNoMoreData());
                                    adapter.setNewData(dataList);
                                    adapter.notifyDataSetChanged();

                                } else {


                                    mEmptyDataLayout.setVisibility(View.VISIBLE);
                                    mNoNetworkLayout.setVisibility(View.GONE);
                                }

                            }else {

                                // A successful response whose data is null is shown as empty, not
                                // as a network failure.
                                mEmptyDataLayout.setVisibility(View.VISIBLE);
                                mNoNetworkLayout.setVisibility(View.GONE);
                            }

                        } else {
                            ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                        }
                    }
                });
    }


}
