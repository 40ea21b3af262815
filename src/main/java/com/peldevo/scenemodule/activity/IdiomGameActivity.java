/*
 * Runs an idiom fill-in-the-blank quiz screen. It fetches a puzzle from the server, lays its
 * characters onto a 24-cell grid, and lists candidate answers in a second grid. Tapping an answer
 * writes it into the blank cell recorded while binding (nullIndex) and posts it. A successful
 * response can rebuild both grids with the next puzzle, shows a result dialog and updates the
 * counters. A separate reward-list request sets how many more correct answers are needed before
 * the reward button reads as claimable, and each correct submission lowers that count locally. The
 * isSubmiting flag blocks further taps until the submit request succeeds or fails.
 */
package com.peldevo.scenemodule.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldevo.scenemodule.R;
import com.peldevo.scenemodule.adutil.ShowBannerUtil;
import com.peldevo.scenemodule.constant.ConfigUtil;
import com.peldevo.scenemodule.listener.NormalTypeCallback;
import com.peldevo.scenemodule.model.IdiomExtraRewardBean;
import com.peldevo.scenemodule.model.IdiomGameBean;
import com.peldevo.scenemodule.model.IdiomWordsBean;
import com.peldevo.scenemodule.util.OkNetUtils;
import com.peldevo.scenemodule.util.Px2dpUtil;
import com.peldevo.scenemodule.util.StringUtilMy;
import com.peldevo.scenemodule.util.Utils;
import com.peldevo.scenemodule.weight.GridDividerItemDecoration;
import com.peldevo.scenemodule.weight.IdiomExtraRewardDialog;
import com.peldevo.scenemodule.weight.IdiomRewardDialog;
import com.peldevo.scenemodule.weight.IdiomTipsDialog;
import com.peldevo.scenemodule.weight.RoundTextView;
import com.peldevo.scenemodule.weight.ToastUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

public class IdiomGameActivity extends BaseActivity {

    private RecyclerView mWordRv;
    private RecyclerView mAnswerRv;
    private ImageView mTipsIv;
    private RoundTextView mRewardRtv;
    private TextView mCurrentNumTv;
    private TextView mTodayNumTv;
    private ImageView mBackIv;
    private FrameLayout mBannerContainer;
    private RoundTextView mCreativeButton;

    private WordsAdapter adapter;
    private AnswerAdapter answerAdapter;

    /**
     * Backing list for the word grid. initIdiom clears and refills this same instance, so after
     * the first puzzle the WordsAdapter and this field refer to one list.
     */
    private List<IdiomWordsBean> list = new ArrayList<>();
    private boolean isTown = false;
    private int failIndex = 0;
    private String unitStr = "";

    /**
     * Correct answers still needed for the next reward. It is taken from the first reward-list
     * entry when that entry is not yet claimable, and lowered by one on each correct submission.
     */
    private int limit;
    /**
     * Cumulative correct count. It starts from the server value in getIdiomData and is incremented
     * locally after correct answers.
     */
    private int currectNum;

    private String activeRule;
    /**
     * Id of the puzzle on screen. It is sent with each answer and replaced by the id in every
     * successful submit response, so the next tap answers the next puzzle.
     */
    private int idiom_id;

    private IdiomRewardDialog adDialog;  // 广告对话框

    /**
     * Stays -1 until the first idiom response arrives.
     */
    private int today_hits = -1;
    private List<IdiomExtraRewardBean.ListBean> extraList;
    private IdiomGameBean.XcxBean xcxBean;
    /**
     * Grid position of the blank ("x") cell, written by WordsAdapter.onBindViewHolder. It starts
     * at 0 and keeps its last value if a puzzle has no blank cell.
     */
    private int nullIndex;

    /**
     * True from an answer tap until the submit callback runs (success or error). Taps while it is
     * true are ignored.
     */
    private boolean isSubmiting = false;
    ViewGroup container;
    ViewGroup adContainer;
    TextView tv_title;
    ImageView image;
    private RelativeLayout layout_idiom_game;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_idiom_game;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //1、设置状态栏
        setStatusBarFullTransparent();

        getIntent();
        failIndex = 0;
        mWordRv = (RecyclerView) getViewById(R.id.word_rv);
        mAnswerRv = (RecyclerView) getViewById(R.id.answer_rv);
        mTipsIv = (ImageView) getViewById(R.id.tips_iv);
        mRewardRtv = (RoundTextView) getViewById(R.id.reward_rtv);
        mCurrentNumTv = (TextView) getViewById(R.id.current_num_tv);
        mTodayNumTv = (TextView) getViewById(R.id.today_num_tv);
        mBackIv = (ImageView) getViewById(R.id.back_iv);
        mBannerContainer = (FrameLayout) getViewById(R.id.banner_container);
        // Six columns give a 6 x 4 word grid for the 24 cells built in initIdiom. Answers use four
        // columns.
        mWordRv.setLayoutManager(new GridLayoutManager(mContext, 6));
        mAnswerRv.setLayoutManager(new GridLayoutManager(mContext, 4));
        mWordRv.setNestedScrollingEnabled(false);
        mAnswerRv.setNestedScrollingEnabled(false);
        mWordRv.addItemDecoration(new GridDividerItemDecoration(Utils.dip2px(mContext, 5.0f), 7));
        mAnswerRv.addItemDecoration(new GridDividerItemDecoration(Utils.dip2px(mContext, 10.0f), 7));


        // 2.5、获取广告容器
        container = (ViewGroup) getViewById(R.id.container);
        adContainer = (ViewGroup) getViewById(R.id.ad_container);
        tv_title = (TextView) getViewById(R.id.title);
        image = (ImageView) getViewById(R.id.image);


        layout_idiom_game = (RelativeLayout) getViewById(R.id.layout_idiom_game);

        initAd();

        // Reset here so a freshly created screen accepts answer taps.
        isSubmiting = false;
    }

    //初始化广告
    public void initAd() {
        // Also called after every submit response, so the button visibility follows
        // ConfigUtil.isCoinType at that moment, and the banner is reloaded each time coin mode is
        // on.
        if (ConfigUtil.isCoinType) {
            mRewardRtv.setVisibility(View.VISIBLE);
            //加载横幅广告
            loadBannerAd();
        } else {
            mRewardRtv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 加载横幅广告
     **/
    private void loadBannerAd() {
        try {
            // Banner width is the screen width in dp minus 30; for example, a 360dp-wide screen
            // gives 330. Any exception is caught and printed, so a banner failure does not stop
            // the screen from loading.
            int screenWidthDp = (int) Px2dpUtil.getScreenWidthDp(this) - 30;

            ShowBannerUtil showBannerUtil = new ShowBannerUtil(this, mBannerContainer, screenWidthDp, 0);
            showBannerUtil.showGDTSingle();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void setListener() {
        mTipsIv.setOnClickListener(this);
        mRewardRtv.setOnClickListener(this);
        mBackIv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tips_iv) {
            IdiomTipsDialog dialog = new IdiomTipsDialog(mContext, activeRule);
            dialog.createDialog().show();
        }
        // The dialog receives the current correct count as a string. Its refresh callback requests
        // the reward list again, so the button text reflects a reward that was just claimed.
        if (v.getId() == R.id.reward_rtv) {
            try {
                IdiomExtraRewardDialog dialog = new IdiomExtraRewardDialog(mContext, "" + currectNum);
                dialog.setUnitStr(unitStr);
                dialog.setOnRefreshListener(new IdiomExtraRewardDialog.OnRefreshListener() {
                    @Override
                    public void doRefresh() {
                        getExtraRewardList();
                    }
                });
                dialog.createDialog().show();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if (v.getId() == R.id.back_iv) {
            onBackPressed();
        }
    }

    @Override
    public void setData() {
        super.setData();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // 获取成语数据
        getIdiomData();
        getExtraRewardList();
    }

    /**
     * 获取成语题目信息
     */
    private void getIdiomData() {
        // The UI is updated only when the status is 1; any other status only shows the server
        // message. The answer adapter is created here, and submitAnswer later calls setList on it
        // rather than creating a new one.
        OkNetUtils.getBaseGetRequest(mContext, "https://api.example/index.php/bu/idiom").execute(new NormalTypeCallback<IdiomGameBean>(IdiomGameBean.class) {
            @Override
            public void onSuccess(Response<IdiomGameBean> response) {
                IdiomGameBean data = response.body();
                if (data != null) {
                    if (data.getStatus() == 1) {
                        List<IdiomGameBean.WordsBean> words = data.getWords();
                        if (words != null && words.size() > 0) {
                            initIdiom(words);
                        }
                        List<String> answer_list = data.getAnswer_list();
                        if (answer_list != null && answer_list.size() > 0) {
                            answerAdapter = new AnswerAdapter(answer_list);
                            mAnswerRv.setAdapter(answerAdapter);

                        }
                        xcxBean = data.getXcx();
                        currectNum = data.getCorrect_sum();
                        mCurrentNumTv.setText(String.format("累计答对：%s题", currectNum));
                        mTodayNumTv.setText(String.format("今日剩余答题次数：%s次", data.getToday_hits()));

                        activeRule = data.getActive_rule();
                        idiom_id = data.getIdiom_id();
                        unitStr = data.getUnit();
                        // The unit value "BT" selects a different background; any other value,
                        // including null, uses the default.
                        if ("BT".equals(unitStr)) {
                            layout_idiom_game.setBackgroundResource(R.drawable.idiom_bg_bt);
                        } else {
                            layout_idiom_game.setBackgroundResource(R.drawable.idiom_bg);
                        }
                        today_hits = data.getToday_hits();
                        // A zero count only shows a toast; answer taps are not disabled here.
                        if (today_hits == 0) {
                            ToastUtils.show(IdiomGameActivity.this, "今日次数已用完");
                        }
                    } else {
                        ToastShort("" + data.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<IdiomGameBean> response) {
                super.onError(response);
            }
        });

    }

    /**
     * 提交成语答案
     *
     * @param params 选中的答案
     */
    private void submitAnswer(String params) {
        // Posts the current idiom_id together with the chosen answer text.
        PostRequest request = OkNetUtils.getBasePostRequest(mContext, "https://api.example/index.php/bu/submit_idiom");
        request.params("idiom_id", idiom_id);
        request.params("answer", params);

        request.execute(new NormalTypeCallback<IdiomGameBean>(IdiomGameBean.class) {

            @Override
            public void onSuccess(Response<IdiomGameBean> response) {
                try {
                    // Cleared first, so the next tap is allowed even if later processing throws.
                    isSubmiting = false;
                    IdiomGameBean data = response.body();
                    if (data != null) {
                        if (data.getStatus() == 1) {
                            idiom_id = data.getIdiom_id();
                            mTodayNumTv.setText(String.format("今日剩余答题次数：%s次", data.getToday_hits()));

                            List<IdiomGameBean.WordsBean> words = data.getWords();
                            if (words != null && words.size() > 0) {
                                initIdiom(words);
                            }
                            List<String> answer_list = data.getAnswer_list();
                            if (answer_list != null && answer_list.size() > 0) {
                                answerAdapter.setList(answer_list);
                            }
                            xcxBean = data.getXcx();
                            // The result dialog is built from the whole response and shown on
                            // every status-1 response, whether the answer was right or wrong. Its
                            // share and dismiss listeners do nothing.
                            IdiomRewardDialog iDialog = new IdiomRewardDialog(mContext, data);
                            iDialog.setOnShareListener(new IdiomRewardDialog.OnShareListener() {
                                @Override
                                public void doShare() {

                                }
                            });
                            adDialog = iDialog.createDialog();
                            adDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {

                                }
                            });
                            adDialog.show();

                            // For example, if limit is 2, a correct answer makes it 1 and shows
                            // "再答对1题…". The next correct answer makes it 0 and shows the claim
                            // text. Further correct answers take limit below zero, but the <= 0
                            // branch keeps the claim text.
                            if (data.getIs_correct() == 1) {
                                currectNum++;
                                mCurrentNumTv.setText(String.format("累计答对：%s题", currectNum));
                                limit--;
                                if (limit <= 0) {
                                    mRewardRtv.setText("领取奖励");
                                } else {
                                    mRewardRtv.setText(Html.fromHtml(String.format("再答对<font color='#FF0036'>%s</font>题领取奖励", limit)));
                                }
                            }
                            today_hits = data.getToday_hits();
                            if (today_hits == 0) {
                                ToastUtils.show(IdiomGameActivity.this, "今日次数已用完");
                            }

                        } else {
                            try {
                                String msg = data.getMsg();
                                ToastUtils.show(IdiomGameActivity.this, "" + msg);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    // Runs even when the body is null or the status is not 1.
                    initAd();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<IdiomGameBean> response) {
                super.onError(response);
                // Only the flag is cleared. The answer already written into the blank cell stays
                // on screen.
                isSubmiting = false;
            }
        });
    }

    /**
     * 获取奖励列表
     */
    private void getExtraRewardList() {
        // Only the first entry of the list is checked. Status 1 means the reward can be claimed;
        // otherwise that entry's limit becomes the remaining count. An empty or null list leaves
        // the button text unchanged.
        PostRequest request = OkNetUtils.getBasePostRequest(mContext, "https://api.example/index.php/bu/reward_list");
        request.execute(new NormalTypeCallback<IdiomExtraRewardBean>(IdiomExtraRewardBean.class) {

            @Override
            public void onSuccess(Response<IdiomExtraRewardBean> response) {
                IdiomExtraRewardBean data = response.body();
                if (data != null) {
                    extraList = data.getList();
                    if (extraList != null && extraList.size() > 0) {
                        IdiomExtraRewardBean.ListBean bean = extraList.get(0);
                        if (bean.getStatus() == 1) {
                            mRewardRtv.setText("领取奖励");
                        } else {
                            limit = bean.getLimit();
                            mRewardRtv.setText(Html.fromHtml(String.format("再答对<font color='#FF0036'>%s</font>题领取奖励", limit)));
                        }

                    }
                }
            }
        });
    }

    /**
     * Rebuilds the grid as 24 empty cells, then places each server word at position index - 1. For
     * example, index 7 lands at position 6, the first cell of the second row. Cells that get no
     * word stay empty and are hidden when bound.
     */
    private void initIdiom(List<IdiomGameBean.WordsBean> words) {
        list.clear();
        // 6 x 4 的文字格子
        for (int i = 0; i < 24; i++) {
            IdiomWordsBean bean = new IdiomWordsBean();
            list.add(bean);
        }
        // index 从 1 开始
        for (int i = 0; i < words.size(); i++) {
            IdiomGameBean.WordsBean wordsBean = words.get(i);
            list.get(wordsBean.getIndex() - 1).setWord(wordsBean.getWord());
        }


        // The first call creates and attaches the adapter. Later calls refresh it through setList
        // with the same list instance.
        if (adapter == null) {
            adapter = new WordsAdapter(list);
            mWordRv.setAdapter(adapter);
        } else {
            adapter.setList(list);
        }

    }

    class WordsAdapter extends RecyclerView.Adapter<WordsAdapter.ViewHolder> {
        private List<IdiomWordsBean> list;

        public WordsAdapter(List<IdiomWordsBean> list) {
            this.list = list;
        }

        public List<IdiomWordsBean> getList() {
            return list;
        }

        /**
         * Replaces the reference and redraws every cell.
         */
        public void setList(List<IdiomWordsBean> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_idiom_word_view, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder h, int position) {
            IdiomWordsBean data = list.get(position);
            // An empty cell is made invisible rather than gone, so it still takes its grid slot
            // and the 6-column layout keeps its shape.
            if (TextUtils.isEmpty(data.getWord())) {
                h.itemWordsRtv.setVisibility(View.INVISIBLE);
            } else {
                h.itemWordsRtv.setVisibility(View.VISIBLE);

                // "x" 表示待填的空格
                if (TextUtils.equals("x", data.getWord())) {
                    nullIndex = position;
                    h.itemWordsRtv.setText("");
                } else {
                    h.itemWordsRtv.setText(data.getWord());
                }
            }


        }


        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private RoundTextView itemWordsRtv;

            public ViewHolder(View itemView) {
                super(itemView);
                itemWordsRtv = (RoundTextView) itemView.findViewById(R.id.item_words_rtv);
            }
        }
    }

    class AnswerAdapter extends RecyclerView.Adapter<AnswerAdapter.ViewHolder> {
        private List<String> list;

        public AnswerAdapter(List<String> list) {
            this.list = list;
        }

        /**
         * Copies into the list held since construction instead of replacing it, so that list,
         * which came from the first idiom response, is changed in place.
         */
        public void setList(List<String> list) {
            this.list.clear();
            this.list.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_idiom_answer_view, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder h, int position) {
            String word = list.get(position);
            h.itemAnswerTv.setText(word);

            // The listener is set again on every bind and captures this position's word.
            h.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Taps on words rejected by StringUtilMy.stringAvalable do nothing and
                        // leave isSubmiting unchanged.
                        if (StringUtilMy.stringAvalable(word)) {
                            if (isSubmiting) {
                                return;
                            }
                            // Set before the request, so a quick second tap returns early.
                            // submitAnswer's success and error callbacks clear it.
                            isSubmiting = true;

                            // 提交答案
                            submitAnswer(word);

                            // 填充
                            List<IdiomWordsBean> list = adapter.getList();
                            // The bounds check keeps a stale or default nullIndex from indexing
                            // outside the grid.
                            if (list != null && list.size() > 0 && nullIndex >= 0 && nullIndex < list.size()) {
                                list.get(nullIndex).setWord(word);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }


        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private TextView itemAnswerTv;

            public ViewHolder(View itemView) {
                super(itemView);
                itemAnswerTv = (TextView) itemView.findViewById(R.id.item_answer_tv);
            }
        }
    }

}
