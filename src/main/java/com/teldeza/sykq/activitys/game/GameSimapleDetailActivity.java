/*
 * Shows one hot game's details and starts it through H5GameSdk. The game arrives as a serialized
 * HotGameDtlModel in the gameModel intent extra. initContentView logs the user into the SDK and
 * fills in the name, introduction, player count and rounded icon. Each onResume fetches the user's
 * game coin for that game into MyApplication.saveBmd. The start button stores the game mode as
 * screenType and launches the game with a type derived from that mode.
 */
package com.teldeza.sykq.activitys.game;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldeza.sykq.MyApplication;
import com.teldeza.sykq.R;
import com.teldeza.sykq.base.BaseActivity;
import com.teldeza.sykq.base.BaseResult;
import com.teldeza.sykq.listener.MyH5GameListener;
import com.teldeza.sykq.model.HotGameDtlModel;
import com.teldeza.sykq.model.UserGameWinShowModel;
import com.teldeza.sykq.model.UserGameWinShowResult;
import com.teldeza.sykq.utils.ScreenUtils;
import com.teldeza.sykq.utils.SpUtil;
import com.teldeza.sykq.utils.ToastUtils;
import com.teldeza.sykq.utils.network.BaseDataSubscriber;
import com.teldeza.sykq.utils.network.HttpErrorHandler;
import com.teldeza.sykq.utils.network.HttpManager;
import com.teldeza.sykq.utils.network.RxDataInstance;
import com.teldeza.sykq.views.BorderRoundTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cyvaza.opensdk.AppUserInfo;
import com.cyvaza.opensdk.H5GameConfig;
import com.cyvaza.opensdk.H5GameSdk;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 热门手游详情
 */
public class GameSimapleDetailActivity extends BaseActivity {

    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tvWin)
    TextView tvWin;
    @BindView(R.id.tv_game_introduce)
    TextView tvGameIntroduce;
    @BindView(R.id.iv_game)
    ImageView ivGame;
    @BindView(R.id.tv_play_people_count)
    TextView tvPlayPeopleCount;

    /**
     * Set from the intent in initContentView; onResume and the start button both dereference it,
     * so they rely on that having happened.
     */
    private HotGameDtlModel gameModel;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_game_detail;
    }

    @Override
    protected void initActionBar() {
    }

    @Override
    protected void initContentView() {
        // The SDK is logged in and initialized before the details are shown, so it is set up
        // before the start button can be tapped.
        initGame();

        if (getIntent() != null) {
            // Callers must put a HotGameDtlModel under the gameModel key, because the cast result
            // is used without a null check.
            gameModel = (HotGameDtlModel) getIntent().getSerializableExtra("gameModel");
            tvGameName.setText(gameModel.getGameName());
            tvGameIntroduce.setText(gameModel.getGameIntroduction());
            tvWin.setText(gameModel.getGameName());
            tvPlayPeopleCount.setText(gameModel.getPlayNumber());
            // The icon is center-cropped and then passed through BorderRoundTransformation with
            // 22dp converted to pixels; the empty-game icon shows while loading and when loading
            // fails.
            Glide.with(this).load(gameModel.getGameIcon())
                    .apply(new RequestOptions().transform(new
                                    CenterCrop(),
                            new BorderRoundTransformation(this, ScreenUtils.dp2px(this, 22F),
                                    0, 0, R.color.ffeae5, 15))).placeholder(R.mipmap.icon_center_game_empty)
                    .error(R.mipmap.icon_center_game_empty)
                    .into(ivGame);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so coming back from a launched game refreshes saveBmd.
        getUserGameWinShow();
    }

    private void initGame() {
        // Login uses the stored user id, nickname and avatar URL. init follows and registers
        // MyH5GameListener as the game listener class.
        H5GameSdk.login(MyApplication.getInstance(), new AppUserInfo()
                .setUserId(SpUtil.find("key_user_id"))
                .setNickName(SpUtil.find("key_user_name"))
                .setHeadImgUrl(SpUtil.find("key_user_avatar_url")));

        H5GameSdk.init(MyApplication.getInstance(), new H5GameConfig.Builder().setGameListenerClass(MyH5GameListener.class)
                .build());
    }

    @OnClick({R.id.iv_back, R.id.ivStartGame})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ivStartGame:
                // An empty or missing URL stops here with a toast, before screenType is written.
                if (TextUtils.isEmpty(gameModel.getGameUrl())) {
                    ToastUtils.showShortToast(this, "当前游戏包解析错误,请尝试其它游戏");
                    return;
                }
                int gameMode = gameModel.getGameMode();
                // screenType is stored as the mode's decimal string; for example, mode 1 saves
                // "1".
                SpUtil.saveOrUpdate("screenType", String.valueOf(gameMode));
                // Mode 1 maps to launch type 2 and every other mode to type 1. For example, mode 1
                // calls launchGame(id, url, 2), while mode 0 or 2 calls launchGame(id, url, 1).
                if (gameMode == 1) {
                    launchGame(gameModel.getId(), gameModel.getGameUrl(), 2);
                } else {
                    launchGame(gameModel.getId(), gameModel.getGameUrl(), 1);
                }
                break;
        }
    }

    private void launchGame(String gameId, String gameUrl, int type) {
        H5GameSdk.launchGame(this, type, gameId, gameUrl);
    }

    /**
     * 展示游戏币
     */
    private void getUserGameWinShow() {
        // The parameter map is initialized and gameId is added before getParamMap reads it for the
        // request.
        RxDataInstance.getInstance().initMap(this).put("gameId", gameModel.getId());
        HttpManager.getInstance().getApi().getUserGameWinShow(RxDataInstance.getInstance().getParamMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<UserGameWinShowResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult result) {
                        // saveBmd is cleared on a server error and at the start of every response.
                        // It is set again only when resultCode is 0 and data is present, so a coin
                        // value from an earlier game is not kept past a failed or empty reply.
                        MyApplication.saveBmd = "";
                        ToastUtils.showShortToast(GameSimapleDetailActivity.this, result.getErrorMessage());
                    }

                    // Network exceptions are swallowed and, unlike the two paths above, leave
                    // saveBmd at its previous value.
                    @Override
                    public void onHttpException(Throwable throwable) {

                    }
                }) {
                    @Override
                    public void onDataNext(UserGameWinShowResult result) {
                        int resultCode = result.getResultCode();
                        MyApplication.saveBmd = "";
                        if (resultCode == 0) {
                            UserGameWinShowModel data = result.getData();
                            if (data != null) {
                                MyApplication.saveBmd = data.getUserGameZebraCoin();
                            }
                        } else {
                            ToastUtils.showShortToast(GameSimapleDetailActivity.this, result.getErrorMessage());
                        }
                    }
                });


    }
}
