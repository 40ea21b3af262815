/*
 * Shows the games of one category as a list that pages by the last shown game's id. loadFirstData
 * asks for the start of the list (gameId null), replaces mDataList and records the last item's id
 * in lastGameId. When the adapter asks for more, getLoadMoreList sends that id as gameId and
 * appends the returned page. Pull-to-refresh reruns loadFirstData. Tapping a row logs an event for
 * the first ten positions and opens the detail activity with that row's model. Both requests fill
 * the shared RxDataInstance parameter map just before they are sent.
 */
package com.teldeza.sykq.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.teldeza.sykq.MyApplication;
import com.teldeza.sykq.R;
import com.teldeza.sykq.activitys.game.GameSimapleDetailActivity;
import com.teldeza.sykq.adapter.NormalGameFragmentAdapter;
import com.teldeza.sykq.base.BaseFragment;
import com.teldeza.sykq.base.BaseResult;
import com.teldeza.sykq.model.GameClassifyResult;
import com.teldeza.sykq.model.HotGameDtlModel;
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

public class NormalGameFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.spring_view)
    SpringView springView;
    @BindView(R.id.tv_empty_layout)
    TextView tvEmptyLayout;

    private NormalGameFragmentAdapter adapter;
    private List<HotGameDtlModel> mDataList = new ArrayList<>();
    private String classifyId;
    /**
     * Used only to build the analytics event name on row clicks.
     */
    private int num;
    private static final String ARG_ID = "classify_id";
    /**
     * Paging cursor: the id of the last game received. It is set by a non-empty first page or next
     * page and sent as gameId by getLoadMoreList.
     */
    private String lastGameId;

    /**
     * Both values go into the arguments Bundle, so they survive the system re-creating the
     * fragment; onCreate reads them back.
     */
    public static NormalGameFragment newInstance(String id, int num) {
        NormalGameFragment fragment = new NormalGameFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ID, id);
        args.putInt("num", num);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        classifyId = getArguments().getString(ARG_ID);
        num = getArguments().getInt("num");
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_normal_game;
    }

    @Override
    protected void initActionBar() {
    }

    @Override
    protected void initBizView() {
        initSpringView();
        adapter = new NormalGameFragmentAdapter(getActivity(), mDataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(true);
        // Turns on the adapter's load-more mode, which calls the RequestLoadMoreListener
        // registered below.
        adapter.openLoadMore(1,false);
        recyclerView.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                //游戏列表事件统计，前十个
                if (position < 10) {
                    MyApplication.logEvent(getActivity(), "游戏部落.分类" + num + "列表.游戏" + (position + 1));
                }
                // The model is taken from the adapter's data, the list the rows were drawn from.
                HotGameDtlModel model = adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), GameSimapleDetailActivity.class);
                // Putting the model into the Intent needs HotGameDtlModel to be a type
                // Intent.putExtra accepts, such as Serializable or Parcelable.
                intent.putExtra("gameModel", model);
                startActivity(intent);
            }
        });
        //上拉加载更多(可选)
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getLoadMoreList();
            }
        });

        loadFirstData();
    }

    private void initSpringView() {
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
     * Requests the next page after lastGameId. The result is passed to the adapter's load-more
     * completion instead of the SpringView.
     */
    private void getLoadMoreList() {
        RxDataInstance.getInstance().initMap(getActivity())
                .put("gameType", classifyId)
                .put("gameId", lastGameId);

        HttpManager.getInstance().getApi().getClassifyGameList(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.<GameClassifyResult>bindLifecycleAndApplySchedulers(NormalGameFragment.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<GameClassifyResult>(new HttpErrorHandler(){
                    // Every failure path here passes true. An empty page passes false and also
                    // adds the no-more-data footer.
                    @Override
                    public void onHttpException(Throwable throwable) {
                        adapter.notifyDataChangedAfterLoadMore(true);
                    }
                    @Override
                    public void onHttpError(BaseResult baseResult) {
                        dismissLoadingDialog();
                        adapter.notifyDataChangedAfterLoadMore(true);
                        ToastUtils.showShortToast(getActivity(), baseResult.getErrorMessage());
                    }
                }) {
                    @Override
                    public void onDataNext(GameClassifyResult gameClassifyResult) {
                        if (gameClassifyResult.getResultCode() == 0) {
                            // A null data object is treated like an empty list, which ends paging.
                            List<HotGameDtlModel> infoList = gameClassifyResult.getData() == null ? null : gameClassifyResult.getData().getList();
                            if (infoList == null || infoList.size() == 0) {
                                adapter.notifyDataChangedAfterLoadMore(false);
                                adapter.addFooterView(showFooterNoMoreData());
                            } else {
                                // Moves the cursor to this page's last item. For example, a page
                                // ending with id "g30" makes the next request send gameId "g30".
                                HotGameDtlModel lastModel = infoList.get(infoList.size() - 1);
                                lastGameId = lastModel.getId();
                                adapter.notifyDataChangedAfterLoadMore(infoList, true);
                            }
                        } else {
                            adapter.notifyDataChangedAfterLoadMore(true);
                            ToastUtils.showShortToast(getActivity(), gameClassifyResult.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Loads the start of the list. It is used at setup and on pull-down refresh, and it resets
     * both the rows and lastGameId.
     */
    private void loadFirstData() {
        RxDataInstance.getInstance().initMap(getActivity())
                .put("gameType", classifyId)
                .put("gameId", null);

        HttpManager.getInstance().getApi().getClassifyGameList(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.<GameClassifyResult>bindLifecycleAndApplySchedulers(NormalGameFragment.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<GameClassifyResult>(new HttpErrorHandler(){
                    @Override
                    public void onHttpException(Throwable throwable) {
                        dismissLoadingDialog();
                        springView.onFinishFreshAndLoad();
                    }
                    @Override
                    public void onHttpError(BaseResult baseResult) {
                        dismissLoadingDialog();
                        springView.onFinishFreshAndLoad();
                        ToastUtils.showShortToast(getActivity(), baseResult.getErrorMessage());
                    }
                }) {
                    @Override
                    public void onDataNext(GameClassifyResult gameClassifyResult) {
                        if (gameClassifyResult.getResultCode() == 0) {
                            if(gameClassifyResult.getData() != null) {
                                List<HotGameDtlModel> infoList = gameClassifyResult.getData().getList();
                                // A null or zero-length list shows the empty text. The rows
                                // already held are kept.
                                if (infoList == null || infoList.size() == 0) {
                                    springView.onFinishFreshAndLoad();
                                    tvEmptyLayout.setVisibility(View.VISIBLE);
                                } else {
                                    tvEmptyLayout.setVisibility(View.GONE);
                                    springView.onFinishFreshAndLoad();
                                    //只加载第一页的数据
                                    mDataList.clear();
                                    // Resets the cursor to the last item of the fresh first page,
                                    // so a later load-more continues from it.
                                    HotGameDtlModel lastModel = infoList.get(infoList.size() - 1);
                                    lastGameId = lastModel.getId();

                                    mDataList.addAll(infoList);
                                    // A first page shorter than 15 items gets the no-more-data
                                    // footer right away. For example, 8 items add it, and 15 items
                                    // do not.
                                    if (mDataList.size() < 15) {
                                        adapter.addFooterView(showFooterNoMoreData());
                                    }
                                    adapter.setNewData(mDataList);
                                    adapter.notifyDataSetChanged();
                                }
                            }else{
                                springView.onFinishFreshAndLoad();
                                tvEmptyLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A non-zero result code stops the refresh, shows the error message
                            // and keeps the current rows.
                            springView.onFinishFreshAndLoad();
                            ToastUtils.showShortToast(getActivity(), gameClassifyResult.getErrorMessage());
                        }
                    }
                });

    }


}
