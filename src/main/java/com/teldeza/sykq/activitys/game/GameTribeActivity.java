/*
 * Shows a tabbed screen of game categories: on start it reads an optional "type" extra, then
 * requests the category list from the server. On success it builds a leading hot-games page
 * followed by one page per category, and hands both lists to a pager adapter. The tab strip is
 * attached to the ViewPager only after the adapter is set. The extra then selects the initial tab
 * by matching its text against the tab titles. The bound view fields are filled in by the matching
 * binding class.
 */
package com.teldeza.sykq.activitys.game;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.adapter.FragmentAdapter;
import com.teldeza.sykq.base.BaseActivity;
import com.teldeza.sykq.base.BaseFragment;
import com.teldeza.sykq.base.BaseResult;
import com.teldeza.sykq.fragment.HotGameFragment;
import com.teldeza.sykq.fragment.NormalGameFragment;
import com.teldeza.sykq.model.GameClassifyModel;
import com.teldeza.sykq.model.GameClassifyTabResult;
import com.teldeza.sykq.utils.RxUtil;
import com.teldeza.sykq.utils.ToastUtils;
import com.teldeza.sykq.utils.network.BaseDataSubscriber;
import com.teldeza.sykq.utils.network.HttpErrorHandler;
import com.teldeza.sykq.utils.network.HttpManager;
import com.teldeza.sykq.utils.network.RxDataInstance;
import com.teldeza.sykq.views.NormalWhiteTopBar;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @ClassName: GameTribeActivity
 * @Description: 游戏部落
 */
public class GameTribeActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    NormalWhiteTopBar toolBar;
    @BindView(R.id.tb_mine)
    SlidingTabLayout tb_mine;
    @BindView(R.id.vpMine)
    ViewPager vpMine;

    /**
     * Category name taken from the "type" extra; when it is null, empty or matches no title, the
     * first tab stays selected.
     */
    private String mClassifyName;
    // fragment数据
    private List<String> titles = new ArrayList<>();
    /**
     * Pages kept in the same order as titles: index 0 is the hot page and index i + 1 holds
     * category i.
     */
    private List<BaseFragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_game_tribe;
    }

    @Override
    protected void initActionBar() {
        toolBar.setActionBarCentreTitle("游戏部落");
        toolBar.setsetActionBarBottomLine(false);
        // The back arrow closes this screen.
        toolBar.setsetActionBarLeftIcon(R.mipmap.toolbar_left_arrow_back_icon)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    protected void initContentView() {
        // getStringExtra returns null when the extra is absent, which later skips tab
        // preselection.
        if (getIntent() != null) {
            mClassifyName = getIntent().getStringExtra("type");
        }

        vpMine.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The request starts after the extra is read, so mClassifyName is already set when the
        // response handler looks for it.
        getClassifyList();
    }

    // 获取分类列表
    private void getClassifyList() {
        // The shared parameter map is initialised with this activity first, then passed as the
        // request parameters.
        RxDataInstance.getInstance().initMap(this);
        // observeOn delivers the result on the main thread, so onDataNext can update the pager and
        // tab views directly.
        HttpManager.getInstance().getApi().getGameClassifyList(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.<GameClassifyTabResult>bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<GameClassifyTabResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult errorResult) {
                        // A server-reported error closes the loading dialog and shows the server's
                        // message.
                        GameTribeActivity.this.dismissLoadingDialog();
                        ToastUtils.showShortToast(GameTribeActivity.this, errorResult.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {

                    }
                }) {
                    @Override
                    public void onDataNext(GameClassifyTabResult data) {
                        // Only result code 0 counts as success; any other code shows the server's
                        // error message instead of building pages.
                        if (data.getResultCode() == 0) {// 获取成功
                            List<GameClassifyModel> classifyLists = data.getData().getClassifyList();

                            // With a null or empty category list nothing is built, so no tabs
                            // appear, not even the hot tab.
                            if (classifyLists != null && classifyLists.size() != 0) {
                                titles.clear();
                                titles.add("热门");
                                HotGameFragment hotGameFragment = HotGameFragment.newInstance();
                                mFragments.add(hotGameFragment);// 热门

                                for (int i = 0; i < classifyLists.size(); i++) {
                                    String classifyName1 = classifyLists.get(i).getClassifyName();
                                    // Inserting at i + 1 keeps titles aligned with mFragments: for
                                    // categories A and B the titles become [hot, A, B] and the
                                    // pages [hot page, A, B].
                                    titles.add(i + 1, classifyName1);
                                    // Each page gets its category id and its pager position.
                                    NormalGameFragment fragment = NormalGameFragment.newInstance(classifyLists.get(i).getId(), i + 1);
                                    mFragments.add(fragment);
                                }

                                FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), mFragments, titles);
                                vpMine.setAdapter(adapter);
                                // The limit equals the page count, for example 3 with two
                                // categories, so every page stays alive when switching tabs.
                                vpMine.setOffscreenPageLimit(mFragments.size());

                                // This call must follow setAdapter, because the tab strip takes
                                // its tabs from the pager's adapter.
                                tb_mine.setViewPager(vpMine);
                                if (!TextUtils.isEmpty(mClassifyName)) {
                                    for (int i = 0; i < titles.size(); i++) {
                                        // The match is exact and case-sensitive, and the first
                                        // match wins. For example, a type equal to titles[2]
                                        // selects the second category.
                                        if (titles.get(i).equals(mClassifyName)) {
                                            tb_mine.setCurrentTab(i);
                                            break;
                                        }
                                    }
                                }
                            }
                        } else {
                            ToastUtils.showShortToast(GameTribeActivity.this, data.getErrorMessage());
                        }
                    }
                });
    }
}
