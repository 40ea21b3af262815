/*
 * Shows the wallet money detail records in a RecyclerView inside a SpringView pull-to-refresh
 * container. initBizView builds the adapter over the shared dataList and then requests data.
 * onResume and pull-to-refresh request it again through loadFirstData, which calls walletDtlList.
 * The subscriber of that request either replaces dataList with the returned records or switches
 * between the empty layout and the no-network layout. Only one page is ever fetched, and the
 * load-more callback does nothing.
 */
package com.teldeza.sykq.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.teldeza.sykq.MyApplication;
import com.teldeza.sykq.R;
import com.teldeza.sykq.adapter.MyWalletMoneyDetailAdapter;
import com.teldeza.sykq.base.BaseFragment;
import com.teldeza.sykq.base.BaseResult;
import com.teldeza.sykq.model.MyWalletMoneyDetailModel;
import com.teldeza.sykq.model.WalletMoneyDtlModel;
import com.teldeza.sykq.model.WalletMoneyDtlResult;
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

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 钱包明细fragment
 *
 */
public class MyWalletMoneyDetailFragment extends BaseFragment {
    /**
     * Views injected by ButterKnife from the ids of the fragment's layout.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Made visible when a successful response has no data or an empty record list.
     */
    @BindView(R.id.empty_data_layout)
    RelativeLayout mEmptyDataLayout;
    /**
     * Made visible when the device is offline at setup, or when a request fails while dataList is
     * still empty.
     */
    @BindView(R.id.no_network_layout)
    RelativeLayout mNoNetworkLayout;
    @BindView(R.id.spring_view)
    SpringView springView;

    /**
     * Read back from the arguments Bundle in onCreate, where newInstance stored it under ARG_ID.
     */
    private String mArgId;
    private static final String ARG_ID = "arg_id";
    private MyWalletMoneyDetailAdapter adapter;
    /**
     * Shared with the adapter, which receives it at construction and again through setNewData.
     * Each successful load clears and refills this same instance.
     */
    private List<MyWalletMoneyDetailModel> dataList = new ArrayList<>();

    /**
     * Stores the value in the fragment arguments rather than a field, so Android restores it when
     * it re-creates the fragment.
     */
    public static MyWalletMoneyDetailFragment newInstance(String actionType) {
        MyWalletMoneyDetailFragment fragment = new MyWalletMoneyDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ID, actionType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless the fragment was built through newInstance, so
        // constructing it directly fails here.
        mArgId = getArguments().getString(ARG_ID);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_wallet_detail;
    }

    @Override
    protected void initActionBar() {
    }

    /**
     * The network check only makes the no-network layout visible; the request below is still sent.
     * If that request fails while the list is empty, its exception handler keeps the layout shown.
     */
    @Override
    protected void initBizView() {
        initSpringView();
        adapter = new MyWalletMoneyDetailAdapter(getActivity(), R.layout.item_my_wallet_detail_layout, dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Row clicks are accepted but have no effect.
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
            }
        });
        if (!NetworkUtil.isNetworkConnected(MyApplication.getInstance())) {
            mNoNetworkLayout.setVisibility(View.VISIBLE);
        }
        // onResume also calls loadFirstData, so coming back to the fragment reloads the list.
        loadFirstData();
    }

    /**
     * Pull-down runs the same first-page load. Pull-up load-more is left as a no-op because only
     * one page is shown.
     */
    private void initSpringView(){
        //上拉下拉控件
        springView.setType(SpringView.Type.FOLLOW);
        //添加默认头
        springView.setHeader(new DefaultHeader(getActivity()));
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
     * Common entry for initBizView, onResume and pull-to-refresh.
     */
    private void loadFirstData() {
        walletDtlList();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadFirstData();
    }

    /**
     * 钱包明细list
     */
    private void walletDtlList() {
        // The request parameters come from the singleton RxDataInstance map. initMap prepares it
        // before getParamMap reads it, and no extra keys are added for this call.
        RxDataInstance.getInstance().initMap(getActivity());

        // observeOn(mainThread) delivers the callbacks on the UI thread, where they change views
        // and dataList.
        HttpManager.getInstance().getApi().walletMoneyDtlList(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.<WalletMoneyDtlResult>bindLifecycleAndApplySchedulers(MyWalletMoneyDetailFragment.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<WalletMoneyDtlResult>(new HttpErrorHandler(){
                    // Network failure stops the refresh animation. When rows are already shown
                    // they stay visible. When nothing is loaded, the no-network layout replaces
                    // the empty layout.
                    @Override
                    public void onHttpException(Throwable throwable) {
                        dismissLoadingDialog();
                        springView.onFinishFreshAndLoad();
                        if (dataList.isEmpty()) {
                            mEmptyDataLayout.setVisibility(View.GONE);
                            mNoNetworkLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onHttpError(BaseResult baseResult) {
                        dismissLoadingDialog();
                        springView.onFinishFreshAndLoad();
                        ToastUtils.showShortToast(getActivity(), baseResult.getErrorMessage());
                    }
                }) {
                    @Override
                    public void onDataNext(WalletMoneyDtlResult mWalletMoneyDtlResult) {
                        // Only result code 0 takes the data path. Any other code stops the refresh
                        // and shows the response's error message.
                        if (mWalletMoneyDtlResult.getResultCode() == 0) {
                            springView.onFinishFreshAndLoad();

                            WalletMoneyDtlModel wallendDtlModel = mWalletMoneyDtlResult.getData();
                            if (wallendDtlModel != null) {
                                mEmptyDataLayout.setVisibility(View.GONE);
                                mNoNetworkLayout.setVisibility(View.GONE);
                                //只加载第一页的数据
                                dataList.clear();
                                List<MyWalletMoneyDetailModel> infoList = wallendDtlModel.getList();
                                // A null or zero-length list counts as no records and shows the
                                // empty layout.
                                if (infoList == null || infoList.size() == 0) {
                                    mEmptyDataLayout.setVisibility(View.VISIBLE);
                                    mNoNetworkLayout.setVisibility(View.GONE);
                                } else {
                                    dataList.addAll(infoList);
                                    // The no-more-data footer is added on each non-empty load,
                                    // since no further page is ever requested.
                                    adapter.addFooterView(showFooterNoMoreData());
                                    adapter.setNewData(dataList);
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                // A null data object is handled the same way as an empty record
                                // list.
                                mEmptyDataLayout.setVisibility(View.VISIBLE);
                                mNoNetworkLayout.setVisibility(View.GONE);
                            }
                        } else {
                            springView.onFinishFreshAndLoad();
                            ToastUtils.showShortToast(getActivity(), mWalletMoneyDtlResult.getErrorMessage());
                        }
                    }
                });
    }


}
