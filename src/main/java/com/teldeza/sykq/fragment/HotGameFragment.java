/*
 * Shows a "hot games" page: the first three games from one server response fill three fixed header
 * slots with name and icon, and any further games fill a vertical RecyclerView. Data comes from
 * getHotGameList and arrives on the main thread. loadFirstData runs on each resume and on each
 * pull-to-refresh, and its success path rewrites the header, mTopDataList and the adapter
 * contents. Tapping a header slot or a list row opens GameSimapleDetailActivity with that game's
 * model. The list and the load-more path keep lastGameId, the id of the last game received, which
 * the load-more request sends as its "id".
 */
package com.teldeza.sykq.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldeza.sykq.MyApplication;
import com.teldeza.sykq.R;
import com.teldeza.sykq.activitys.game.GameSimapleDetailActivity;
import com.teldeza.sykq.adapter.HotGameFragmentAdapter;
import com.teldeza.sykq.base.BaseFragment;
import com.teldeza.sykq.base.BaseResult;
import com.teldeza.sykq.model.HotGameDtlModel;
import com.teldeza.sykq.model.HotGameResult;
import com.teldeza.sykq.utils.RxUtil;
import com.teldeza.sykq.utils.ScreenUtils;
import com.teldeza.sykq.utils.ToastUtils;
import com.teldeza.sykq.utils.network.BaseDataSubscriber;
import com.teldeza.sykq.utils.network.HttpErrorHandler;
import com.teldeza.sykq.utils.network.HttpManager;
import com.teldeza.sykq.utils.network.RxDataInstance;
import com.teldeza.sykq.views.BorderRoundTransformation;
import com.teldeza.sykq.views.recyclerview.base.BaseQuickAdapter;
import com.teldeza.sykq.views.springview.DefaultHeader;
import com.teldeza.sykq.views.springview.SpringView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 热门游戏
 */
public class HotGameFragment extends BaseFragment {

    /**
     * Adapter over the rows after the top three; it is built on mDataList, but loadFirstData
     * replaces its contents through setNewData.
     */
    private HotGameFragmentAdapter adapter;
    @BindView(R.id.hot_game_first)
    ImageView hotGameFirst;
    @BindView(R.id.hot_game_second)
    ImageView hotGameSecond;
    @BindView(R.id.hot_game_third)
    ImageView hotGameThird;
    @BindView(R.id.tv_first_name)
    TextView tvFirstName;
    @BindView(R.id.tv_second_name)
    TextView tvSecondName;
    @BindView(R.id.tv_third_name)
    TextView tvThirdName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.spring_view)
    SpringView springView;
    /**
     * Rows appended by getLoadMoreList; loadFirstData clears it on every successful load.
     */
    private List<HotGameDtlModel> mDataList = new ArrayList<>();
    /**
     * Every game from the latest first-page load, including the three header games; selectSort
     * reads indexes 0 to 2 from it.
     */
    private List<HotGameDtlModel> mTopDataList = new ArrayList<>();
    /**
     * Id of the last game in the most recent non-empty response; getLoadMoreList sends it as the
     * "id" parameter.
     */
    private String lastGameId;
    private static final String ARG_ID = "arg_id";
    private String mArgId;
    /**
     * Rank used in the item-click log event, set only for the first seven rows.
     */
    private int currentPs;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newInstance always sets a Bundle, so getArguments() is non-null here; that Bundle has no
        // ARG_ID entry, so mArgId stays null.
        mArgId = getArguments().getString(ARG_ID);
    }

    @Override
    public void onResume() {
        super.onResume();
        MyApplication.logEvent(getActivity(), "游戏部落热门页");
        // Reloads the first page every time the fragment resumes, not just the first time, so the
        // header and list are rebuilt on each return.
        loadFirstData();
    }

    public static HotGameFragment newInstance() {
        Bundle bundle = new Bundle();
        HotGameFragment fragment = new HotGameFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initActionBar() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_hot_game;
    }

    @Override
    protected void initBizView() {
        adapter = new HotGameFragmentAdapter(getActivity(), mDataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        // Turns off the RecyclerView's own nested scrolling, so it does not dispatch nested scroll
        // events to its parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // List row i is the (i + 4)th game overall because the header holds games 1 to 3.
                // For example, i = 0 logs "游戏4" and i = 6 logs "游戏10"; rows from i = 7 on open the
                // detail screen without logging.
                if(i < 7){
                    currentPs = i + 4;
                    MyApplication.logEvent(getActivity(), "游戏部落.热门列表.游戏" + currentPs);
                }
                // Reads from adapter.getData(), the list most recently passed to setNewData,
                // rather than from mDataList.
                HotGameDtlModel detailModel = adapter.getData().get(i);
                skipActivity(detailModel);
            }
        });
        initSpringView();
    }

    private void initSpringView() {
        springView.setType(SpringView.Type.FOLLOW);
        springView.setHeader(new DefaultHeader(getActivity()));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                loadFirstData();
            }

            // Pull-up load-more does nothing, so new pages come only from an explicit
            // getLoadMoreList call.
            @Override
            public void onLoadmore() {
            }
        });
    }

    private void getLoadMoreList() {
        // Sends the last seen game id so the server can continue after it; loadFirstData sends
        // null instead to ask for the first page.
        RxDataInstance.getInstance().initMap(getActivity()).put("id", lastGameId);
        HttpManager.getInstance().getApi().getHotGameList(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.<HotGameResult>bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<HotGameResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult e) {
                        // Server-side errors close the loading dialog and show the server message;
                        // onHttpException does nothing, so transport failures are silent.
                        dismissLoadingDialog();
                        ToastUtils.showShortToast(getActivity(), e.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {

                    }
                }) {
                    @Override
                    public void onDataNext(HotGameResult data) {
                        if (data.getResultCode() == 0) {
                            List<HotGameDtlModel> hotGames = data.getData().getHotGames();
                            // An empty page ends the refresh animation and disables the SpringView
                            // so no further pulls are taken.
                            if (hotGames == null || hotGames.size() == 0) {
                                springView.onFinishFreshAndLoad();
                                springView.setEnable(false);
                            } else {
                                HotGameDtlModel gameModel = hotGames.get(hotGames.size() - 1);
                                lastGameId = gameModel.getId();
                                mDataList.addAll(hotGames);
                                adapter.notifyDataSetChanged();
                                springView.onFinishFreshAndLoad();
                            }
                        } else {
                            ToastUtils.showShortToast(getActivity(), data.getErrorMessage());
                        }
                    }
                });
    }

    private void loadFirstData() {
        // A null "id" marks a first-page request; the response replaces everything, not appends.
        RxDataInstance.getInstance().initMap(getActivity()).put("id", null);
        HttpManager.getInstance().getApi().getHotGameList(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.<HotGameResult>bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<HotGameResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult e) {
                        dismissLoadingDialog();
                        ToastUtils.showShortToast(getActivity(), e.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {

                    }
                }) {
                    @Override
                    public void onDataNext(HotGameResult data) {
                        if (data.getResultCode() == 0) {
                            // Ends the refresh animation before anything else, so it stops even if
                            // the response has no games.
                            springView.onFinishFreshAndLoad();
                            mDataList.clear();
                            mTopDataList.clear();
                            List<HotGameDtlModel> hotGames = data.getData().getHotGames();
                            // On an empty response both lists are cleared, but the header views
                            // and the adapter keep what they last showed.
                            if (hotGames == null || hotGames.size() == 0) {

                            } else {
                                HotGameDtlModel gameModel = hotGames.get(hotGames.size() - 1);
                                lastGameId = gameModel.getId();
                                // Slot 1 is always filled here because hotGames is non-empty;
                                // slots 2 and 3 are filled only when enough games exist. With two
                                // games the third slot keeps its previous name and icon.
                                tvFirstName.setText(hotGames.get(0).getGameName());
                                if (hotGames.size() > 1) tvSecondName.setText(hotGames.get(1).getGameName());
                                if (hotGames.size() > 2) tvThirdName.setText(hotGames.get(2).getGameName());
                                setTopImg(hotGames.get(0).getGameIcon(), hotGameFirst);
                                if (hotGames.size() > 1) setTopImg(hotGames.get(1).getGameIcon(), hotGameSecond);
                                if (hotGames.size() > 2) setTopImg(hotGames.get(2).getGameIcon(), hotGameThird);
                                // Copies all games before the first three are taken off, so
                                // mTopDataList index 0 to 2 match the header slots.
                                mTopDataList.addAll(hotGames);
                                // Removes up to three items from the front of hotGames itself.
                                // With 5 games, indices 3 and 4 stay and become list rows; with 2
                                // games the list ends up empty.
                                for(int i = 0;i<3 && !hotGames.isEmpty();i++){
                                    hotGames.remove(0);
                                }
                                // A footer is added on each successful non-empty load.
                                adapter.addFooterView(showFooterNoMoreDatas());
                                adapter.setNewData(hotGames);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.showShortToast(getActivity(), data.getErrorMessage());
                        }
                    }
                });
    }
    protected View showFooterNoMoreDatas(){
        // Inflated with a null parent, so the layout params are set here by hand: full width,
        // height wrapping the content.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_footer_white_no_more, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }
    /**
     * 设置image
     * @param imgUrl
     * @param imageView
     */
    private void setTopImg(String imgUrl, ImageView imageView) {
        // Loads the icon, center-crops it, then applies BorderRoundTransformation with 16dp
        // converted to pixels. The same empty-game icon is shown while loading and on failure.
        Glide.with(getActivity()).load(imgUrl)
                .apply(new RequestOptions()
                        .transform(new CenterCrop(),
                                new BorderRoundTransformation(getActivity(),ScreenUtils.dp2px(getActivity(),16),0,0, R.color.ffeae5,15)))
                .placeholder(R.mipmap.icon_center_game_empty)
                .error(R.mipmap.icon_center_game_empty)
                .into(imageView);

    }
    private void skipActivity(HotGameDtlModel gameModel) {
        Intent intent = new Intent(getActivity(), GameSimapleDetailActivity.class);
        // The detail activity reads the model from the "gameModel" extra, so HotGameDtlModel must
        // be putExtra-compatible.
        intent.putExtra("gameModel", gameModel);
        startActivity(intent);
    }
    @OnClick({R.id.ll_first_layout, R.id.ll_second_layout, R.id.ll_third_layout})
    public void onViewClicked(View view) {
        // Each header slot logs its 1-based rank, then opens the game at the matching 0-based
        // index.
        switch (view.getId()) {
            case R.id.ll_first_layout:
                MyApplication.logEvent(getActivity(), "游戏部落.热门列表.游戏1");
                selectSort(0);
                break;
            case R.id.ll_second_layout:
                MyApplication.logEvent(getActivity(), "游戏部落.热门列表.游戏2");
                selectSort(1);
                break;
            case R.id.ll_third_layout:
                MyApplication.logEvent(getActivity(), "游戏部落.热门列表.游戏3");
                selectSort(2);
                break;
        }
    }
    private void selectSort(int position) {
        // Needs at least position + 1 entries in mTopDataList; before a non-empty load, or with
        // fewer than three games, tapping a later slot throws IndexOutOfBoundsException.
        skipActivity(mTopDataList.get(position));
    }
}
