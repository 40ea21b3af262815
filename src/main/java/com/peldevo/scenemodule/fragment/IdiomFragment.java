/*
 * Runs an idiom fill-in game inside a fragment. A GET request loads a puzzle, which is laid out as
 * a 24-cell word grid in six columns with one blank cell marked "x", plus a four-column grid of
 * candidate answers. Tapping a candidate writes it into the blank cell and posts it; the response
 * carries the next puzzle, the counters and a reward dialog. A separate reward-list request sets
 * the reward button text from limit, which each correct answer also updates locally. isSubmiting
 * is set by the answer tap and cleared in both submit callbacks, so only one submission is in
 * flight at a time.
 */
package com.peldevo.scenemodule.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

/**
 * 成语挑战
 */
public class IdiomFragment extends BaseFragment {

    private final String TAG = IdiomFragment.class.getSimpleName();

    /**
     * Assigned in onCreate and again in initView; used as the context for requests, dialogs and
     * layout inflation.
     */
    private Activity mContext;

    private RecyclerView mWordRv;

    private RecyclerView mAnswerRv;

    private ImageView mTipsIv;

    private RoundTextView mRewardRtv;

    private RoundTextView mCreativeButton;

    private TextView mCurrentNumTv, mTodayNumTv;

    private ImageView mBackIv;

    private boolean isTown;

    /**
     * Holds exactly 24 cells after initIdiom; WordsAdapter keeps this same list reference, so
     * edits here show up in the grid after a notify call.
     */
    private List<IdiomWordsBean> list =  new ArrayList<>(); //成语游戏卡牌集合

    private WordsAdapter adapter; //游戏卡牌adapter

    private AnswerAdapter answerAdapter; //答案卡牌adapter

    /**
     * Position of the grid cell whose word is "x", recorded while WordsAdapter binds. The answer
     * tap writes the chosen word into this cell. It stays 0 until a bind sets it, and it is not
     * reset when a new puzzle arrives.
     */
    private int nullIndex;

    /**
     * Becomes true only when getIdiomData receives a non-empty answer list; refreshData(1) reloads
     * only while this is still false.
     */
    private boolean initDataSuccess = false; //数据是否初始化成功

    private String unitStr = ""; //成语游戏类型 可以为空 = 普通版  BT表示bt版本

    /**
     * Stays -1 until the first response arrives; a value of 0 triggers the "used up" toast.
     */
    private int today_hits = -1; //今日剩余答题次数

    @Override
    public String getTAG() {
        return TAG;
    }

    /**
     * Stores the given string in the arguments bundle under the key "url"; nothing in this class
     * reads it back.
     */
    public static IdiomFragment newInstance(String url) {
        IdiomFragment webFragment = new IdiomFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        webFragment.setArguments(bundle);
        return webFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    /**
     * The banner container must be bound before initAd runs, because loadBannerAd places the ad
     * into it. Nested scrolling is turned off on both grids so they move with the enclosing scroll
     * view instead of scrolling on their own.
     */
    @Override
    protected void initView(ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.activity_idiom_game, container);
        mContext = getActivity();
        mWordRv = (RecyclerView) getViewById(R.id.word_rv);
        mAnswerRv = (RecyclerView) getViewById(R.id.answer_rv);
        mTipsIv = (ImageView) getViewById(R.id.tips_iv);
        mRewardRtv = (RoundTextView) getViewById(R.id.reward_rtv);
        mCurrentNumTv = (TextView) getViewById(R.id.current_num_tv);
        mTodayNumTv = (TextView) getViewById(R.id.today_num_tv);
        mBackIv = (ImageView) getViewById(R.id.back_iv);
        mBannerContainer = (FrameLayout) getViewById(R.id.banner_container);
        mWordRv.setLayoutManager(new GridLayoutManager(mContext, 6));
        mAnswerRv.setLayoutManager(new GridLayoutManager(mContext, 4));
        mWordRv.setNestedScrollingEnabled(false);
        mAnswerRv.setNestedScrollingEnabled(false);
        // Spacing of 5 dp for the word grid and 10 dp for the answer grid is converted to pixels;
        // the second argument is passed as given.
        mWordRv.addItemDecoration(new GridDividerItemDecoration(Utils.dip2px(mContext, 5), 7));
        mAnswerRv.addItemDecoration(new GridDividerItemDecoration(Utils.dip2px(mContext, 10), 7));
        layout_idiom_game = (RelativeLayout) getViewById(R.id.layout_idiom_game);
        initAd();
        mBackIv.setVisibility(View.GONE);

        // Clears the submit guard whenever the view is rebuilt, so a request lost with an old view
        // cannot block taps.
        isSubmiting = false;
    }

    /**
     * Shows the reward button and loads a banner only in coin mode. Otherwise the button is made
     * INVISIBLE, which keeps its layout space. This method runs again after every successful
     * submit, so the banner is reloaded each time.
     */
    public void initAd(){
        if(ConfigUtil.isCoinType){
            mRewardRtv.setVisibility(View.VISIBLE);
            loadBannerAd(mContentView);
        }else {
            mRewardRtv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * pos 0 always reloads both the puzzle and the reward list. pos 1 reloads only if the first
     * load failed to fill the answers. Any other value does nothing.
     */
    public void refreshData(int pos){
        try {
            if(pos == 0) {  //页面刷新
                getIdiomData();
                getExtraRewardList();
            }else if(pos == 1) {
                if(!initDataSuccess) { //当数据没有初始化成功，刷新数据
                    getIdiomData();
                    getExtraRewardList();
                }
            }
        }catch (Exception e){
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
    protected void onUserVisible() {

    }

    /**
     * The rules dialog receives activeRule, which is null until a puzzle response has arrived. The
     * reward dialog receives the correct-answer count as a string, and its refresh hook re-fetches
     * the reward list so the button text follows any claim.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId() == R.id.tips_iv){ //成语规则
            new IdiomTipsDialog(mContext, activeRule).createDialog().show();
        }
        if(v.getId() == R.id.reward_rtv){  //额外奖励dialog
            IdiomExtraRewardDialog extraDialog = new IdiomExtraRewardDialog(mContext, String.valueOf(currectNum));
            extraDialog.setUnitStr(unitStr);
            extraDialog.setOnRefreshListener(new IdiomExtraRewardDialog.OnRefreshListener() {
                @Override
                public void doRefresh() {
                    getExtraRewardList();
                }
            });
            extraDialog.createDialog().show();
        }
    }

    /**
     * Fires both requests at once; their callbacks may arrive in either order, and each writes
     * different fields.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        getIdiomData();
        getExtraRewardList();
    }

    private IdiomGameBean.XcxBean xcxBean;

    /**
     * Identifies the current puzzle. It is sent with each answer and replaced from each submit
     * response, so the next answer targets the new puzzle.
     */
    private int idiom_id;

    private boolean isSubmiting = false; //提交标记 防止重复提交数据

    /**
     * Responses with status 1 rebuild the grid, create a fresh AnswerAdapter, and set the
     * counters, rule text, puzzle id and variant. Any other status shows the server message as a
     * toast. A null body is ignored, and onError only delegates to the base callback.
     */
    private void getIdiomData(){
        OkNetUtils.getBaseGetRequest(mContext, "https://api.example/index.php/bu/idiom")
                .execute(new NormalTypeCallback<IdiomGameBean>(IdiomGameBean.class) {
                    @Override
                    public void onSuccess(Response<IdiomGameBean> response) {
                        IdiomGameBean bean = response.body();
                        if(bean != null) {
                            if (bean.getStatus() == 1) {
                                List<IdiomGameBean.WordsBean> words = bean.getWords();
                                if (words != null && words.size() > 0) {
                                    initIdiom(words);
                                }
                                List<String> answerList = bean.getAnswer_list();
                                if(answerList != null && answerList.size() > 0){
                                    // The adapter wraps the response's own list object; later
                                    // calls to its setList clear and refill that same object.
                                    answerAdapter = new AnswerAdapter(answerList);
                                    mAnswerRv.setAdapter(answerAdapter);
                                    initDataSuccess = true; //统一判断数据初始化状态
                                }
                                xcxBean = bean.getXcx();
                                currectNum = bean.getCorrect_sum();
                                mCurrentNumTv.setText(String.format("累计答对：%s题", currectNum));
                                mTodayNumTv.setText(String.format("今日剩余答题次数：%s次", bean.getToday_hits()));
                                activeRule = bean.getActive_rule();
                                idiom_id = bean.getIdiom_id();
                                unitStr = bean.getUnit();
                                // Comparing from the literal side means a null unitStr falls back
                                // to the normal background.
                                if("BT".equals(unitStr)){
                                    layout_idiom_game.setBackgroundResource(R.drawable.idiom_bg_bt);
                                }else {
                                    layout_idiom_game.setBackgroundResource(R.drawable.idiom_bg);
                                }
                                today_hits = bean.getToday_hits();
                                // Running out only shows a toast here; the answer grid stays
                                // tappable.
                                if(today_hits == 0){ //次数判断
                                    ToastUtils.show(getActivity(), "今日次数已用完");
                                }
                            }else {
                                ToastUtils.show(getActivity(), ""+bean.getMsg());
                            }
                        }

                    }

                    @Override
                    public void onError(Response<IdiomGameBean> response) {
                        super.onError(response);

                    }
                });
    }

    private IdiomRewardDialog adDialog; //提交后奖励弹窗

    /**
     * 提交答案
     * @param answer 答案
     */
    private void submitAnswer(String answer){
        // The caller has already set isSubmiting, and both callbacks below clear it. A progress
        // dialog stays up until one of them runs.
        showDialog(mContext);
        PostRequest submitPost = (PostRequest) ((PostRequest) OkNetUtils.getBasePostRequest(mContext, "https://api.example/index.php/bu/submit_idiom")
                .params("idiom_id", idiom_id, new boolean[0]))
                .params("answer", answer, new boolean[0]);
        submitPost.execute(new NormalTypeCallback<IdiomGameBean>(IdiomGameBean.class) {
                    @Override
                    public void onSuccess(Response<IdiomGameBean> response) {
                        try {
                            hindDialog();
                            isSubmiting = false;
                            IdiomGameBean bean = response.body();
                            if (bean != null) {
                                if (bean.getStatus() == 1) {
                                    // The submit response doubles as the next puzzle: new id, new
                                    // grid and new answers replace the current ones.
                                    idiom_id = bean.getIdiom_id();
                                    mTodayNumTv.setText(String.format("今日剩余答题次数：%s次", bean.getToday_hits()));
                                    List<IdiomGameBean.WordsBean> words = bean.getWords();
                                    if (words != null && words.size() > 0) {
                                        initIdiom(words);
                                    }
                                    List<String> answerList = bean.getAnswer_list();
                                    if (answerList != null && answerList.size() > 0){
                                        // Updates the existing adapter in place, which assumes
                                        // getIdiomData has already created answerAdapter; taps are
                                        // only possible once it exists.
                                        answerAdapter.setList(answerList);
                                    }
                                    xcxBean = bean.getXcx();
                                    // The reward dialog is built from the whole response bean, so
                                    // it shows whatever result fields the server returned.
                                    IdiomRewardDialog dialog =  new IdiomRewardDialog(mContext, bean);
                                    dialog.setOnShareListener(new IdiomRewardDialog.OnShareListener() {
                                        @Override
                                        public void doShare() {
                                        }
                                    });
                                    adDialog = dialog.createDialog();
                                    adDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialogInterface) {

                                        }
                                    });
                                    adDialog.show();
                                    // On a correct answer the counter and limit are updated
                                    // locally instead of re-fetching the reward list. For example,
                                    // limit 3 becomes 2 and the button reads "再答对2题领取奖励"; at limit
                                    // 1 it drops to 0 and the button switches to the claim text.
                                    if(bean.getIs_correct() == 1){
                                        currectNum++;
                                        mCurrentNumTv.setText(String.format("累计答对：%s题", currectNum));
                                        limit--;
                                        if(limit <= 0){
                                            mRewardRtv.setText("领取奖励");
                                        }else {
                                            mRewardRtv.setText(Html.fromHtml(String.format("再答对<font color='#FF0036'>%s</font>题领取奖励", limit)));
                                        }
                                    }
                                    today_hits = bean.getToday_hits();
                                    if(today_hits == 0){ //次数判断
                                        ToastUtils.show(getActivity(), "今日次数已用完");
                                    }
                                }else {
                                    try {
                                        String msg = bean.getMsg();
                                        ToastUtils.show(getActivity(), ""+msg);
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }
                            }
                            // Runs even when the body is null or the status is not 1.
                            initAd();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<IdiomGameBean> response) {
                        super.onError(response);
                        hindDialog();
                        isSubmiting = false;
                    }
                });

    }

    /**
     * Seeded from the server's correct_sum and then incremented locally on each correct submit.
     */
    private int currectNum; //答对数量

    private List<IdiomExtraRewardBean.ListBean> extraList;

    /**
     * Only the first reward entry drives the button. Status 1 shows the claim text; any other
     * status stores that entry's limit and shows how many more correct answers are needed. A null
     * or empty list leaves both the text and limit unchanged.
     */
    private void getExtraRewardList() {
        OkNetUtils.getBasePostRequest(mContext, "https://api.example/index.php/bu/reward_list")
                .execute(new NormalTypeCallback<IdiomExtraRewardBean>(IdiomExtraRewardBean.class) {
                    @Override
                    public void onSuccess(Response<IdiomExtraRewardBean> response) {
                        IdiomExtraRewardBean bean = response.body();
                        if(bean != null) {
                            extraList = bean.getList();
                            if(extraList != null && extraList.size() > 0) {
                                IdiomExtraRewardBean.ListBean listBean = extraList.get(0);
                                if (listBean.getStatus() == 1) {
                                    mRewardRtv.setText("领取奖励");
                                } else {
                                    limit = listBean.getLimit();
                                    mRewardRtv.setText(Html.fromHtml(String.format("再答对<font color='#FF0036'>%s</font>题领取奖励", limit)));
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Number of further correct answers before the next reward; it stays 0 until the reward list
     * arrives.
     */
    private int limit;

    private RelativeLayout layout_idiom_game;

    private FrameLayout mBannerContainer;

    private String activeRule;

    /**
     * Rebuilds 24 empty cells, then places each word at its 1-based index. For example, index 1
     * fills cell 0 and index 24 fills cell 23; an index outside 1..24 throws and aborts the
     * rebuild. Cells with no word stay empty and render invisible.
     */
    private void initIdiom(List<IdiomGameBean.WordsBean> wordsBeanList) {
        list.clear();
        for (int i = 0; i < 24; i++) {
            IdiomWordsBean wordsBean = new IdiomWordsBean();
            list.add(wordsBean);
        }
        for (int i = 0; i < wordsBeanList.size(); i++) {
            IdiomGameBean.WordsBean wordsBean = wordsBeanList.get(i);
            list.get(wordsBean.getIndex()-1).setWord(wordsBean.getWord());
        }
        // The list object is reused, so after the first call the adapter only needs a full rebind,
        // which also refreshes nullIndex.
        if(adapter == null) {
            adapter = new WordsAdapter(list);
            mWordRv.setAdapter(adapter);
        }else {
            adapter.setList(list);
        }
    }

    /**
     * Binds the 24-cell grid from the fragment's shared list; it works out nullIndex while
     * binding.
     */
    class WordsAdapter extends RecyclerView.Adapter<WordsAdapter.ViewHolder> {

        private List<IdiomWordsBean> list;

        public WordsAdapter(List<IdiomWordsBean> list) {
            this.list = list;
        }

        public List<IdiomWordsBean> getList() {
            return list;
        }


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
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            IdiomWordsBean wordsBean = list.get(position);
            // An empty cell is made INVISIBLE rather than GONE, so every word keeps its place in
            // the six-column grid.
            if(TextUtils.isEmpty(wordsBean.getWord())){
                holder.itemWordsRtv.setVisibility(View.INVISIBLE);
            }else {
                holder.itemWordsRtv.setVisibility(View.VISIBLE);
                if(TextUtils.equals("x", wordsBean.getWord())){ //如果是x 空
                    // Recorded as a side effect of binding. If a puzzle has no "x" cell, the
                    // previous position remains.
                    nullIndex = position;
                    holder.itemWordsRtv.setText("");
                }else {
                    holder.itemWordsRtv.setText(wordsBean.getWord());
                }
            }
        }

        @Override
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

    /**
     * Binds the candidate answers. Each item's click submits that word and fills the blank cell.
     */
    class AnswerAdapter extends RecyclerView.Adapter<AnswerAdapter.ViewHolder> {

        private List<String> list;

        public AnswerAdapter(List<String> list) {
            this.list = list;
        }

        /**
         * Copies into the list held since construction rather than replacing the reference, so the
         * adapter keeps the same backing object.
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
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            final String word = list.get(position);
            holder.itemAnswerTv.setText(word);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Taps on a word that StringUtilMy.stringAvalable rejects do nothing.
                        if(StringUtilMy.stringAvalable(word)){
                            // Check-then-set of the shared flag: a second tap while a request is
                            // pending returns here, so it neither submits nor changes the grid.
                            if(!isSubmiting){
                                isSubmiting = true;
                            }else {
                                return;
                            }
                            // The request is asynchronous, so the blank cell shows the tapped word
                            // at once while waiting. When the response arrives, initIdiom replaces
                            // the grid.
                            submitAnswer(word);
                            List<IdiomWordsBean> wordsBeanList = adapter.getList();
                            // The bounds check guards against a nullIndex left from an earlier,
                            // differently shaped puzzle.
                            if(wordsBeanList != null && wordsBeanList.size() > 0 && nullIndex >=0 && nullIndex < wordsBeanList.size()){
                                IdiomWordsBean wordsBean = wordsBeanList.get(nullIndex);
                                wordsBean.setWord(word);
                            }
                            adapter.notifyDataSetChanged();

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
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

    private void loadBannerAd(View rootView){
        try {
            // Banner width is the screen width in dp minus 30; the last constructor argument is
            // passed as 0.
            int width = (int) Px2dpUtil.getScreenWidthDp(getActivity())-30;
            ShowBannerUtil showBannerUtil = new ShowBannerUtil(getActivity(), mBannerContainer, width, 0);
            showBannerUtil.showGDTSingle();
        } catch (Exception e) {
            // Ad failures are printed and swallowed, so the game screen still loads without a
            // banner.
            e.printStackTrace();
        }
    }

}
