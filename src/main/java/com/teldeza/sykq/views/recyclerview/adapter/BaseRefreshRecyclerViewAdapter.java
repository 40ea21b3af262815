/*
 * Extends the wrapping adapter with a pull-down refresh header at position 0 and a pull-up
 * load-more footer after the footer items, both driven by a touch listener installed on the
 * RecyclerView. Each of these two views sits in a LinearLayout of a fixed static height that is
 * hidden by a negative top or bottom margin; moving that margin toward zero reveals it, and
 * ValueAnimators slide it back to hidden or out to a limit height. One integer, mStatus, is shared
 * by the touch handler, the animators and setRefreshing/setLoadingMore; it is negative on the
 * refresh side and positive on the load-more side, and a new pull or automatic start is refused
 * while a refresh or load runs. The position-mapping methods shift every other index by one
 * whenever the refresh header is present. The trigger views hear each phase through two callback
 * objects, and the outside listeners are called when the slide to the limit height ends.
 */
package com.teldeza.sykq.views.recyclerview.adapter;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.teldeza.sykq.views.recyclerview.model.LoadMoreItem;
import com.teldeza.sykq.views.recyclerview.model.RefreshHeaderItem;
import com.teldeza.sykq.views.recyclerview.swipe.OnLoadMoreListener;
import com.teldeza.sykq.views.recyclerview.swipe.OnRefreshListener;
import com.teldeza.sykq.views.recyclerview.swipe.RefreshStatus;
import com.teldeza.sykq.views.recyclerview.swipe.SwipeLoadMoreTrigger;
import com.teldeza.sykq.views.recyclerview.swipe.SwipeRefreshTrigger;
import com.teldeza.sykq.views.recyclerview.swipe.SwipeTrigger;

import java.util.List;

/**
 * Subclasses supply the data rows through onBindViewHolder2 and getItemViewType2, which this class
 * calls with positions already shifted past the refresh header and the header items.
 */
public abstract class BaseRefreshRecyclerViewAdapter<DataType> extends RecyclerViewAdapterWrapper<DataType> {
    /**
     * Static and public, so one value is shared by every instance. It is both the fixed height of
     * the container built in createLinearLayout and the margin that hides it. A change made after
     * a container exists alters the margins computed later but not that container's height.
     */
    public static int mLoadMoreMaxHeight = 1600;
    public static int mRefreshHeaderMaxHeight = 1600;

    /**
     * Values written in this class run from -3 to 3: 0 default; -1 pulling toward refresh, -2
     * pulled past the refresh limit, -3 refreshing; 1, 2 and 3 are the same three steps on the
     * load-more side.
     */
    private int mStatus = 0;                                //刷新状态

    /**
     * Written by both setLoadingMore and setRefreshing and read only inside the call that wrote
     * it, so the last of those calls wins.
     */
    private boolean mAutoLoading;                           //是否自动加载

    /**
     * A pull must pass this distance (strictly greater) to reach the release state. It is also the
     * height the header settles at while refreshing. On the load-more side the test is -moveY >=
     * 100, so exactly 100 px already counts.
     */
    private int mRefreshLimitHeight = 160;                  //刷新头部保留高度
    private int mLoadMoreLimitHeight = 100;                 //加载头部保留高度
    /**
     * -999 marks "unset". The getters below treat any value below -1 as unset and fall back to
     * another duration, so -1 and above are returned as given.
     */
    private int mRefreshCompleteDelayDuration = -999;
    private int mRefreshAnimationDuration = -999;
    private int mLoadMoreCompleteDelayDuration = -999;
    private int mLoadMoreAnimationDuration = -999;
    private int mAnimationDuration = 300;                   //刷新完成的动画时间
    private RefreshHeaderItem mRefreshHeaderItem;           //刷新头部视图
    private LoadMoreItem mLoadMoreItem;                     //加载底部视图
    private OnLoadMoreListener mLoadMoreListener;
    private OnRefreshListener mRefreshListener;

    /**
     * Returns true to consume the event and keep the RecyclerView from scrolling. Returns false to
     * let the RecyclerView handle the event as well.
     */
    private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        // These fields live across events. lastY is taken only on ACTION_DOWN, so moveY is the
        // total distance from the press point, not the step since the last move.
        int lastY;
        int currentY;
        int moveY;

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // 如果正在刷新或者加载时不允许再触发刷新或加载操作
                    if (RefreshStatus.isRefreshing(mStatus) || isLoadingMoreState()) {
                        return true;
                    }
                    // Not reached while refreshing or loading, because the return above skips this
                    // line.
                    lastY = (int) motionEvent.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // 如果正在刷新或者加载时不允许再触发刷新或加载操作
                    if (isRefreshingState() || isLoadingMoreState()) {
                        return true;
                    }
                    currentY = (int) motionEvent.getY();
                    // Positive means the finger moved down (toward refresh); negative means it
                    // moved up (toward load more).
                    moveY = currentY - lastY;

                    // The pull direction is decided once, on the first move that leaves the
                    // default state. A down pull is taken only when the header is attached; an up
                    // pull only when onCheckCanLoadMore agrees.
                    if (RefreshStatus.isStatusDefault(mStatus)) {
                        //没有滑动进行Refresh或LoadMore 可进行Refresh
                        if (moveY > 0 && onCheckCanRefresh()) {
                            //prepare to refresh when scroll to the middle position(Swipe to refresh)
                            mRefreshCallback.onPrepare();
                            // onPrepare is sent to the trigger before the status changes, so the
                            // trigger hears of the pull before the first height update below.
                            setStatus(-1);
                        } else if (moveY < 0 && onCheckCanLoadMore()) {
                            //prepare to load more when scroll to the middle position(Swipe to load more)
                            mLoadMoreCallback.onPrepare();
                            setStatus(1);
                        }
                    } else {
                        //有在滑动进行Refresh或LoadMore 判断滑动反向 进行Refresh或LoadMore
                        if (RefreshStatus.isRefreshStatus(mStatus)) {

                            // Moving back to or past the press point ends the pull. Only the
                            // status is reset here; the header margin is left as the last move set
                            // it.
                            if (moveY <= 0) {
                                //释放Header 将状态标为默认状态
                                setStatus(0);
                                // Returning false here hands the move back to the RecyclerView so
                                // normal scrolling resumes.
                                return false;
                            }
                        } else if (RefreshStatus.isLoadMoreStatus(mStatus)) {
                            if (moveY >= 0) {
                                //释放Footer 将状态标为默认状态
                                setStatus(0);
                                return false;
                            }
                        }
                    }

                    //再次判断是否存在下拉滑动进行Refresh
                    if (RefreshStatus.isRefreshStatus(mStatus)) {
                        if (RefreshStatus.isSwipingToRefresh(mStatus) || RefreshStatus.isReleaseToRefresh(mStatus)) {
                            // Example with limit 160: moveY 200 gives status -2 and a header 200
                            // px tall; moving back to moveY 120 returns to -1 and shrinks it to
                            // 120 px.
                            if (moveY > mRefreshLimitHeight) {
                                //跨过限定高度则置为Release来进行Refresh
                                setStatus(-2);
                            } else {
                                setStatus(-1);
                            }

                            // The header follows the finger one-to-one. It has no upper clamp
                            // other than what setRefreshHeaderVisibleHeight applies.
                            setRefreshHeaderVisibleHeight(moveY, false);
                        }
                        //判断是否存在上拉滑动进行LoadMore
                    } else if (RefreshStatus.isLoadMoreStatus(mStatus)) {
                        if (RefreshStatus.isSwipingToLoadMore(mStatus) || RefreshStatus.isReleaseToLoadMore(mStatus)) {
                            // The negative moveY is compared as a distance. Example with limit
                            // 100: moveY -100 gives status 2, while moveY -99 stays at 1.
                            if (-moveY >= mLoadMoreLimitHeight) {
                                //跨过限定高度则置为Release来进行Load more
                                setStatus(2);
                            } else {
                                setStatus(1);
                            }
                            // moveY is passed still negative, because setLoadMoreVisibleHeight
                            // takes the visible height as a negative number.
                            setLoadMoreVisibleHeight(moveY, false);
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // During a running refresh or load, lifting the finger is swallowed and
                    // changes nothing.
                    if (isRefreshingState() || isLoadingMoreState()) {
                        return true;
                    }
                    //手指抬起 若在滑动则状态 置为对应动作状态
                    if (RefreshStatus.isSwipingToRefresh(mStatus)) {
                        //判断是否是滑动到下刷新
                        scrollSwipingToRefreshToDefault();
                        return true;
                    } else if (RefreshStatus.isReleaseToRefresh(mStatus)) {
                        //设定重新刷新后的状态到刷新状态
                        setRefreshingState();

                        //判断是否是已释放到重刷
                        scrollReleaseToRefreshToRefreshing();
                        return true;
                    } else if (RefreshStatus.isSwipingToLoadMore(mStatus)) {
                        //判断是否是滑动到下加载更多
                        scrollSwipingToLoadMoreToDefault();
                        // An up pull released short of the limit slides the footer back to hidden
                        // and resets the status when the slide ends.
                        return true;
                    } else if (RefreshStatus.isReleaseToLoadMore(mStatus)) {
                        //设定状态到加载更多状态
                        setLoadingMoreState();

                        //判断是否是已释放到重新加载更多
                        scrollReleaseToLoadMoreToLoadingMore();
                        return true;
                    }
                    break;
            }

            // Reached for ACTION_DOWN, for handled moves and for an up event with no pull in
            // progress. In each case the RecyclerView still receives the event.
            return false;
        }
    };

    /**
     * Forwards each phase to the header item's triggers. A phase is silently dropped when the item
     * has no such trigger. mRefreshHeaderItem must be set before any of these methods runs.
     */
    RefreshCallback mRefreshCallback = new RefreshCallback() {
        @Override
        public void onRefresh() {
            // onRefresh goes to the refresh trigger; the other phases go to the general swipe
            // trigger.
            SwipeRefreshTrigger trigger = mRefreshHeaderItem.getSwipeRefreshTrigger();
            if (trigger != null) {
                trigger.onRefresh();
            }
        }

        @Override
        public void onPrepare() {
            SwipeTrigger trigger = mRefreshHeaderItem.getSwipeTrigger();
            if (trigger != null) {
                trigger.onPrepare();
            }
        }

        @Override
        public void onMove(int yScrolled, boolean isComplete, boolean automatic) {
            SwipeTrigger trigger = mRefreshHeaderItem.getSwipeTrigger();
            if (trigger != null) {
                trigger.onMove(yScrolled, isComplete, automatic);
            }
        }

        @Override
        public void onRelease() {
            SwipeTrigger trigger = mRefreshHeaderItem.getSwipeTrigger();
            if (trigger != null) {
                trigger.onRelease();
            }
        }

        @Override
        public void onComplete() {

            SwipeTrigger trigger = mRefreshHeaderItem.getSwipeTrigger();
            if (trigger != null) {
                trigger.onComplete();
            }
        }

        @Override
        public void onReset() {
            SwipeTrigger trigger = mRefreshHeaderItem.getSwipeTrigger();
            if (trigger != null) {
                trigger.onReset();
            }
        }
    };
    /**
     * The load-more counterpart of mRefreshCallback, reading triggers from mLoadMoreItem. The load
     * trigger gets onLoadMore and the general swipe trigger gets the other phases.
     */
    LoadMoreCallback mLoadMoreCallback = new LoadMoreCallback() {
        @Override
        public void onLoadMore() {
            SwipeLoadMoreTrigger trigger = mLoadMoreItem.getLoadMoreTrigger();
            if (trigger != null) {
                trigger.onLoadMore();
            }
        }

        @Override
        public void onPrepare() {
            SwipeTrigger trigger = mLoadMoreItem.getSwipeTrigger();
            if (trigger != null) {
                trigger.onPrepare();
            }
        }

        @Override
        public void onMove(int yScrolled, boolean isComplete, boolean automatic) {
            SwipeTrigger trigger = mLoadMoreItem.getSwipeTrigger();
            if (trigger != null) {
                trigger.onMove(yScrolled, isComplete, automatic);
            }
        }

        @Override
        public void onRelease() {
            SwipeTrigger trigger = mLoadMoreItem.getSwipeTrigger();
            if (trigger != null) {
                trigger.onRelease();
            }
        }

        @Override
        public void onComplete() {
            SwipeTrigger trigger = mLoadMoreItem.getSwipeTrigger();
            if (trigger != null) {
                trigger.onComplete();
            }
        }

        @Override
        public void onReset() {
            SwipeTrigger trigger = mLoadMoreItem.getSwipeTrigger();
            if (trigger != null) {
                trigger.onReset();
            }
        }

    };

    public BaseRefreshRecyclerViewAdapter(List<DataType> data, Context context) {
        super(context, data);
    }

    /**
     * 获取完成和释放到刷新或加载的动画时间
     */
    public int getAnimationDuration() {
        return mAnimationDuration;
    }

    /**
     * 设置完成和释放到刷新或加载的动画时间
     */
    public void setAnimationDuration(int animationDuration) {
        mAnimationDuration = animationDuration;
    }

    /**
     * 获取加载完成的动画延迟时间
     */
    public int getLoadMoreCompleteDelayDuration() {
        // Fallback chain when unset: this delay becomes the load-more animation duration, which
        // itself falls back to mAnimationDuration. With nothing set, both resolve to 300.
        if (mLoadMoreCompleteDelayDuration < -1) {
            return getLoadMoreAnimationDuration();
        }
        return mLoadMoreCompleteDelayDuration;
    }

    /**
     * 设置加载完成的动画延迟时间 默认情况下延迟时间 等于加载释放的动画时间
     */
    public void setLoadMoreCompleteDelayDuration(int loadMoreCompleteDelayDuration) {
        this.mLoadMoreCompleteDelayDuration = loadMoreCompleteDelayDuration;
    }


    /**
     * 获取加载释放恢复默认，动画时间
     */
    public int getLoadMoreAnimationDuration() {
        // Used by smoothScrollLoadMoreTo for every footer slide except the automatic one in
        // scrollDefaultToLoadingMore.
        if (mLoadMoreAnimationDuration < -1) {
            return getAnimationDuration();
        }
        return mLoadMoreAnimationDuration;
    }

    /**
     * 设置加载释放时间 默认情况下动画时间 等于setAnimationDuration的时间
     */
    public void setLoadMoreAnimationDuration(int loadMoreAnimationDuration) {
        this.mLoadMoreAnimationDuration = loadMoreAnimationDuration;
    }

    /**
     * 获取刷新完成的动画延迟时间
     */
    public int getRefreshCompleteDelayDuration() {
        // Same fallback as the load-more delay: refresh delay, then refresh animation duration,
        // then mAnimationDuration.
        if (mRefreshCompleteDelayDuration < -1) {
            return getRefreshAnimationDuration();
        }
        return mRefreshCompleteDelayDuration;
    }

    /**
     * 设置刷新完成的动画延迟时间 默认情况下延迟时间 等于刷新释放的动画时间
     */
    public void setRefreshCompleteDelayDuration(int refreshCompleteDelayDuration) {
        this.mRefreshCompleteDelayDuration = refreshCompleteDelayDuration;
    }

    /**
     * 获取刷新释放恢复默认，动画时间
     */
    public int getRefreshAnimationDuration() {
        if (mRefreshAnimationDuration < -1) {
            return getAnimationDuration();
        }
        return mRefreshAnimationDuration;
    }

    /**
     * 设置刷新释放时间 默认情况下动画时间 等于setAnimationDuration的时间
     */
    public void setRefreshAnimationDuration(int refreshAnimationDuration) {
        this.mRefreshAnimationDuration = refreshAnimationDuration;
    }

    /**
     * 获取头部下拉刷新母布局
     */
    public ViewGroup getRefreshHeaderContainer() {
        // The container is the LinearLayout built in setRefreshHeaderView, not the view passed in.
        // This dereferences mRefreshHeaderItem, so it fails before a header is set.
        return (ViewGroup) mRefreshHeaderItem.getView();
    }

    /**
     * 获取底部加载更多的母布局
     */
    public ViewGroup getLoadMoreContainer() {
        // Returns the footer's wrapping LinearLayout. Like the header getter, it needs
        // setLoadMoreFooterView to have run first.
        return (ViewGroup) mLoadMoreItem.getView();
    }

    /**
     * 获取加载回调
     */
    public OnLoadMoreListener getLoadMoreListener() {
        return mLoadMoreListener;
    }

    /**
     * 设置加载监听
     */
    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.mLoadMoreListener = loadMoreListener;
    }

    /**
     * 获取下拉刷新监听
     */
    public OnRefreshListener getRefreshListener() {
        return mRefreshListener;
    }

    /**
     * 设置刷新监听
     */
    public void setRefreshListener(OnRefreshListener refreshListener) {
        this.mRefreshListener = refreshListener;
    }


    /**
     * 获取刷新Header的展示高度
     */
    public int getRefreshLimitHeight() {
        return mRefreshLimitHeight;
    }

    /**
     * 设置刷新Header的展示高度
     */
    public void setRefreshLimitHeight(int refreshLimitHeight) {
        // Setting a new limit collapses the header to fully hidden right away, even in the middle
        // of a pull.
        this.mRefreshLimitHeight = refreshLimitHeight;
        resetRefreshHeaderView();
    }

    /**
     * 设置Footer的展示高度
     */
    public void setLoadMoreLimitHeight(int loadMoreLimitHeight) {
        // Collapses the footer to hidden right away. Unlike the header setter, a value of 0 still
        // collapses it, because resetLoadMoreView only skips negative limits.
        this.mLoadMoreLimitHeight = loadMoreLimitHeight;
        resetLoadMoreView();
    }

    /**
     * 获取Footer的展示高度
     */
    public int getLoadMoreLimitHeight() {
        return mLoadMoreLimitHeight;
    }

    /**
     * 获取滑动监听
     */
    public View.OnTouchListener getOnTouchListener() {
        return mOnTouchListener;
    }

    /**
     * 设置滑动监听
     */
    public void setOnTouchListener(View.OnTouchListener onTouchListener) {
        // The listener field is read when setRefreshHeaderView or setLoadMoreFooterView installs
        // it on the RecyclerView. A replacement set after those calls is not installed by this
        // method.
        this.mOnTouchListener = onTouchListener;
    }

    /**
     * 设置刷新Header头部 必须为{@link SwipeRefreshTrigger} 的子实现类
     */
    public void setRefreshHeaderView(View headerView) {
        // Views that do not implement SwipeRefreshTrigger are rejected with only a log entry,
        // leaving any earlier header in place.
        if (headerView instanceof SwipeRefreshTrigger) {
            // Gravity BOTTOM keeps the content at the bottom edge of the tall container. The part
            // a shrinking negative top margin uncovers first is therefore the content itself.
            LinearLayout header = createLinearLayout(headerView, mRefreshHeaderMaxHeight, Gravity.BOTTOM);
            mRefreshHeaderItem = new RefreshHeaderItem(header);
            mRefreshHeaderItem.init(headerView);
            // mRecyclerView must already be set here. The same listener is installed again by
            // setLoadMoreFooterView, so using both views needs only one listener.
            mRecyclerView.setOnTouchListener(mOnTouchListener);
            // Hides the container right away. Example: topMargin becomes -1600, leaving 1600 +
            // (-1600) = 0 px visible.
            resetRefreshHeaderView();
        } else {
            Log.e("ContentValues", "Refresh header view must be an implement of SwipeRefreshTrigger");
        }
    }

    @Override
    protected void afterRecyclerViewPrepared() {
        super.afterRecyclerViewPrepared();
        // The footer is hidden only after the RecyclerView is prepared; setLoadMoreFooterView
        // itself does not call resetLoadMoreView.
        resetLoadMoreView();
    }

    protected void checkItemHeight() {
        // This only logs; the footer is still set up when the item height is zero or negative.
        if (getItemHeight() <= 0) {
            Log.e("RefreshRecyclerView", "尚未在Adapter中设置ItemHeight");
        }
    }

    /**
     * 设置加载Footer底部 必须为{@link SwipeLoadMoreTrigger} 的子实现类
     */
    public void setLoadMoreFooterView(View footerView) {
        if (footerView instanceof SwipeLoadMoreTrigger) {
            // Rejects views that do not implement SwipeLoadMoreTrigger with only a log entry, as
            // the header setter does.
            checkItemHeight();

            addRecyclerViewLayoutListener();
            //增加一个LinearLayout来为footer布局
            LinearLayout footer = createLinearLayout(footerView, mLoadMoreMaxHeight, Gravity.TOP);
            mLoadMoreItem = new LoadMoreItem(footer);
            mLoadMoreItem.init(footerView);
            mRecyclerView.setOnTouchListener(mOnTouchListener);
        } else {
            Log.e("ContentValues", "Load more footer view must be an implement of SwipeLoadTrigger");
        }
    }

    /**
     * Builds a full-width container of the given fixed height holding contentView. The container
     * is what the adapter binds and resizes, while contentView keeps its own layout inside it.
     */
    public LinearLayout createLinearLayout(View contentView, int height, int gravity) {
        LinearLayout footer = new LinearLayout(mContext);
        footer.setGravity(gravity);

        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        footer.addView(contentView);
        return footer;
    }

    public void resetLoadMoreView() {
        // Skipped when no footer is set or the load-more limit is negative. A limit of 0 still
        // hides the footer.
        if (mLoadMoreItem == null || mLoadMoreItem.getView() == null || mLoadMoreLimitHeight < 0) {
            return;
        }
        View loadMoreView = mLoadMoreItem.getView();
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) loadMoreView.getLayoutParams();
        // Example: with max height 1600, bottomMargin is -1600, so getLoadMoreVisibleHeight gives
        // 1600 + (-1600) = 0.
        layoutParams.bottomMargin = -mLoadMoreMaxHeight; //要隐藏的是bottom的margin
        loadMoreView.setLayoutParams(layoutParams);
    }

    public void resetRefreshHeaderView() {
        // Skipped also when the refresh limit is 0 or less. In that case the header keeps whatever
        // margin it has.
        if (mRefreshHeaderItem == null || mRefreshHeaderItem.getView() == null || mRefreshLimitHeight <= 0) {
            return;
        }
        View refreshHeaderView = mRefreshHeaderItem.getView();
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) refreshHeaderView.getLayoutParams();
        layoutParams.topMargin = -mRefreshHeaderMaxHeight; //要隐藏的是top的margin
        refreshHeaderView.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        // Wrapped data rows plus every extra row counted by getOtherItemCount.
        return mOriginalAdapter.getItemCount() + getOtherItemCount();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderOriginal, int originalPosition) {

        final int position = originalPosition;

        // The refresh header is checked first because positionIsHeaderItem already assumes
        // position 0 belongs to it.
        if (positionIsRefreshHeaderItem(position)) {
            mRefreshHeaderItem.onBindViewHolder((BaseViewHolder) holderOriginal, position);
            return;
        }

        if (positionIsHeaderItem(position)) {
            mHeaderItems.get(getHeaderItemIndex(position)).onBindViewHolder((BaseViewHolder) holderOriginal, position);
        } else if (positionIsRemainAreaItem(position)) {
            mRemainAreaItem.onBindViewHolder((BaseViewHolder) holderOriginal, position);
        } else if (positionIsFooterItem(position)) {
            mFooterItems.get(getFooterItemIndex(position)).onBindViewHolder((BaseViewHolder) holderOriginal, position);
        } else if (positionIsLoadMoreItem(position)) {
            mLoadMoreItem.onBindViewHolder((BaseViewHolder) holderOriginal, position);
        } else { //data item
            // Example with the refresh header on and 2 header items: position 3 gives 3 - 2 - 1 =
            // 0, the first data row.
            int dataPosition = position - mHeaderItems.size();
            if (hasSetRefreshHeaderEnable()) { //是否存在刷新Header
                dataPosition -= 1;
            }
            // An exception thrown while binding a data row is printed and swallowed, so the row
            // stays as it was last bound and the list keeps going.
            try {
                onBindViewHolder2(holderOriginal, dataPosition);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (positionIsRefreshHeaderItem(position)) {
            return mRefreshHeaderItem.getItemType();
        }
        if (positionIsHeaderItem(position)) {
            return mHeaderItems.get(getHeaderItemIndex(position)).getItemType();
        } else if (positionIsRemainAreaItem(position)) {
            return mRemainAreaItem.getItemType();
        } else if (positionIsFooterItem(position)) {
            return mFooterItems.get(getFooterItemIndex(position)).getItemType();
        } else if (positionIsLoadMoreItem(position)) {
            return mLoadMoreItem.getItemType();
        }
        // Subtracting the refresh-header slot and then the header items gives the same data index
        // that onBindViewHolder computes.
        if (hasSetRefreshHeaderEnable()) {
            position -= 1;
        }

        return getItemViewType2(position - mHeaderItems.size());
    }

    protected int getHeaderItemIndex(int position) {
        if (hasSetRefreshHeaderEnable()) {
            // Example: with the refresh header on, position 1 maps to header index 0; without it,
            // position 0 does.
            return position - 1;
        } else {
            return position;
        }
    }

    /**
     * Footer通过总数量-Header数量-数据数量 得到的则是Footer的数量
     */
    @Override
    protected int getFooterItemIndex(int position) {
        // Example with the refresh header on, 2 headers, 5 data rows, a remain area and 1 footer:
        // position 9 gives 9 - 2 - 5 - 1 - 1 = 0, the first footer.
        int index = position - mHeaderItems.size() - mOriginalAdapter.getItemCount();
        if (hasSetRefreshHeaderEnable()) {
            index -= 1;
        }
        if (hasFullDataArea()) {
            index -= 1;
        }
        return index;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (typeIsRefreshHeaderItem(viewType)) {
            // Wraps the item's single container view, so each of these two types has exactly one
            // view, used for the one position that type occupies.
            return new BaseViewHolder(mRefreshHeaderItem.getView());
        } else if (typeIsLoadMoreItem(viewType)) {
            return new BaseViewHolder(mLoadMoreItem.getView());
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    protected View createRemainAreaView(int bottomMrgin) {
        View view = super.createRemainAreaView(bottomMrgin);
        // When the superclass gives no remain view, this builds a zero-height red view whose
        // bottom margin supplies the requested spacing.
        if (view == null) {
            //如果没有设置remain view
            view = new View(mContext);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
            view.setBackgroundColor(Color.RED);
            params.bottomMargin = bottomMrgin;
            view.setLayoutParams(params);
        }
        return view;
    }

    @Override
    public boolean wantFullDataArea() {
        // Having a load-more footer alone is enough to ask for the remain area, in addition to the
        // superclass's own answer.
        return super.wantFullDataArea() || hasSetLoadMoreEnable();
    }

    public boolean positionIsLoadMoreItem(int position) {
        if (!hasSetLoadMoreEnable()) {
            return false;
        }
        // Sum of every row that comes before the load-more item. Example with the refresh header
        // on, 2 headers, 5 data rows, the remain area and 1 footer: 2 + 5 + 1 + 1 + 1 = 10, which
        // is also the last position of an 11-row list.
        int index = mHeaderItems.size() + mOriginalAdapter.getItemCount() + mFooterItems.size();
        if (hasSetRefreshHeaderEnable()) {
            index += 1;
        }
        if (hasFullDataArea()) {
            index += 1;
        }


        return position == index;
    }

    public boolean positionIsRefreshHeaderItem(int position) {
        if (!hasSetRefreshHeaderEnable()) {
            return false;
        }
        // The refresh header, when set, is always at position 0 and so always precedes the header
        // items.
        return position == 0;
    }

    @Override
    public boolean positionIsRemainAreaItem(int position) {
        if (hasSetRefreshHeaderEnable()) {
            position -= 1;
        }
        // The remain area sits just after the last data row. Example with the refresh header on, 2
        // headers and 5 data rows: 8 - 1 = 7 = 2 + 5.
        return hasFullDataArea() && position == mHeaderItems.size() + mOriginalAdapter.getItemCount();
    }

    @Override
    public boolean positionIsHeaderItem(int position) {
        if (hasSetRefreshHeaderEnable()) {
            // With the refresh header on, header items take positions 1 to size; without it, they
            // take 0 to size - 1.
            return position > 0 && position <= mHeaderItems.size();
        } else {
            return position < mHeaderItems.size();
        }
    }

    @Override
    public boolean positionIsFooterItem(int position) {
        int index = mHeaderItems.size() + mOriginalAdapter.getItemCount();
        if (hasFullDataArea()) {
            index += 1;
        }
        if (hasSetRefreshHeaderEnable()) {
            index += 1;
        }

        // Footers form the half-open range from index up to index plus their count. Example with
        // the refresh header on, 2 headers, 5 data rows, the remain area and 1 footer: only
        // position 9 matches.
        return position >= index && position < (index + mFooterItems.size());
    }

    public int getOtherItemCount() {
        // One slot each for the remain area, the load-more item and the refresh header when
        // present. Example: 2 headers + 1 footer + 3 gives 6; with 5 data rows that makes 11 rows.
        int count = mHeaderItems.size() + mFooterItems.size();
        if (hasFullDataArea()) {
            count += 1;
        }
        if (hasSetLoadMoreEnable()) {
            count += 1;
        }
        if (hasSetRefreshHeaderEnable()) {
            count += 1;
        }

        return count;
    }

    public boolean typeIsLoadMoreItem(int type) {
        // Null-guarded so these type checks answer false before the matching view is set, rather
        // than failing.
        return mLoadMoreItem != null && mLoadMoreItem.getItemType() == type;
    }

    public boolean typeIsRefreshHeaderItem(int type) {
        return mRefreshHeaderItem != null && mRefreshHeaderItem.getItemType() == type;
    }

    public boolean hasSetRefreshHeaderEnable() {
        return mRefreshHeaderItem != null;
    }

    public boolean hasSetLoadMoreEnable() {
        return mLoadMoreItem != null;
    }


    public int getLoadMoreVisibleHeight() {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) mLoadMoreItem.getView().getLayoutParams();
        // Turns the bottom margin back into a positive height. Example: a margin of -1500 gives
        // 1600 - 1500 = 100 px visible.
        return mLoadMoreMaxHeight + layoutParams.bottomMargin;
    }

    public int getRefreshHeaderVisibleHeight() {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) mRefreshHeaderItem.getView().getLayoutParams();
        // Turns the top margin back into a positive height. Example: a margin of -1440 gives 1600
        // - 1440 = 160 px visible.
        return mRefreshHeaderMaxHeight + layoutParams.topMargin;
    }

    public void setRefreshHeaderVisibleHeight(int visibleHeight, boolean automatic) {
        // Negative heights clamp to fully hidden. There is no upper clamp, so a value above the
        // max height pushes the top margin above zero.
        if (visibleHeight < 0) {
            visibleHeight = 0;
        }
        View refreshHeaderView = mRefreshHeaderItem.getView();
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) refreshHeaderView.getLayoutParams();
        //减去隐藏的高度
        layoutParams.topMargin = visibleHeight - mRefreshHeaderMaxHeight;
        refreshHeaderView.setLayoutParams(layoutParams);
        // isComplete is true only while the status is -3, so the trigger can tell the slide after
        // release from the pull itself.
        mRefreshCallback.onMove(visibleHeight, isRefreshingState(), automatic);
    }

    public void setLoadMoreVisibleHeight(int visibleHeight, boolean automatic) {
        // Takes the visible height as a negative number: a positive input clamps to 0, so the
        // footer is hidden.
        if (visibleHeight > 0) {
            visibleHeight = 0;
        }
        //通过offset看是否需要改变margin的大小
        View loadMoreView = mLoadMoreItem.getView();
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) loadMoreView.getLayoutParams();
        //减去隐藏的高度
        layoutParams.bottomMargin = -visibleHeight - mLoadMoreMaxHeight;
        loadMoreView.setLayoutParams(layoutParams);
        mLoadMoreCallback.onMove(visibleHeight, isLoadingMoreState(), automatic);

    }

    private boolean onCheckCanLoadMore() {
        if (!hasSetLoadMoreEnable()) {
            return false;
        }
        // When the footer is attached, the answer is yes. When it is not attached, load more is
        // allowed only if the row just before the load-more item is fully visible, e.g. position 9
        // of 11 rows. This needs a LinearLayoutManager.
        if (mLoadMoreItem == null || mLoadMoreItem.getView() == null || mLoadMoreItem.getView().getParent() == null) {
            //最后一个完全可见位置 == 最后一个位置 - 1（修正后）
            return mRecyclerView.getLinearLayoutManager().findLastCompletelyVisibleItemPosition() == (getItemCount() - 2);
        }
        return true;
    }

    private boolean onCheckCanRefresh() {
        // A pull down is accepted only while the header container is attached to a parent.
        return mRefreshHeaderItem != null && mRefreshHeaderItem.getView() != null
                && mRefreshHeaderItem.getView().getParent() != null;
    }

    private boolean isRefreshingState() {
        return RefreshStatus.isRefreshing(mStatus);
    }

    private boolean isLoadingMoreState() {
        return RefreshStatus.isLoadingMore(mStatus);
    }

    private void setLoadingMoreState() {
        // Status 3 is the load-more running state tested by isLoadingMoreState; the refresh side
        // uses the mirror value, -3.
        mStatus = 3;
    }

    private void setRefreshingState() {
        mStatus = -3;
    }

    private void setStatus(int status) {
        mStatus = status;
    }

    /**
     * 设置是否自己开启加载或者关闭加载时的动画
     */
    public void setLoadingMore(boolean loadingMore) {
        if (!hasSetLoadMoreEnable()) {
            return;
        }
        mAutoLoading = loadingMore;
        if (mAutoLoading) {
            // An automatic start needs the default state, so a call made during a pull or a
            // running action is ignored.
            if (RefreshStatus.isStatusDefault(mStatus) && onCheckCanLoadMore()) {
                setStatus(1);
                scrollDefaultToLoadingMore();
            }
        } else if (isLoadingMoreState()) {//取消加载 若是正在加载，则折叠完成到默认状态
            // The trigger hears onComplete first. The collapse waits
            // getLoadMoreCompleteDelayDuration, and touches stay blocked until resetLoadMoreState
            // runs at the end of the collapse.
            mLoadMoreCallback.onComplete();
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollLoadingMoreToDefault();
                }
            }, getLoadMoreCompleteDelayDuration());
        }
    }

    public void setRefreshing(boolean refreshing) {
        if (!hasSetRefreshHeaderEnable()) {
            return;
        }
        // Mirrors setLoadingMore for the header. Calling with false while not refreshing does
        // nothing apart from storing the flag.
        mAutoLoading = refreshing;
        if (mAutoLoading) {
            if (RefreshStatus.isStatusDefault(mStatus) && onCheckCanRefresh()) {
                setStatus(-1);
                scrollDefaultToRefreshing();
            }
        } else if (isRefreshingState()) {//取消刷新 若是正在刷新，则折叠完成到默认状态
            mRefreshCallback.onComplete();
            // The header stays at its limit height for the delay, then slides to hidden, and the
            // status returns to 0 only when that slide ends.
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollRefreshingToDefault();
                }
            }, getRefreshCompleteDelayDuration());
        }
    }

    private void smoothScrollLoadMoreTo(int to, Animator.AnimatorListener listener) {
        int offset = getLoadMoreVisibleHeight();
        // Animates positive heights from the current visible height to the target. Each frame is
        // negated before being applied because the setter expects negative input.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(offset, to);
        valueAnimator.setDuration(getLoadMoreAnimationDuration());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                setLoadMoreVisibleHeight(-value, true);
            }
        });
        valueAnimator.addListener(listener);
        valueAnimator.start();
    }

    private void smoothScrollRefreshHeaderTo(int to, Animator.AnimatorListener listener) {
        int offset = getRefreshHeaderVisibleHeight();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(offset, to);
        // Each frame sets the header height directly, and each one also reaches the trigger
        // through onMove with automatic set to true.
        valueAnimator.setDuration(getRefreshAnimationDuration());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                setRefreshHeaderVisibleHeight(value, true);
            }
        });
        valueAnimator.addListener(listener);
        valueAnimator.start();
    }

    private void scrollDefaultToLoadingMore() {
        //正在自动加载
        ValueAnimator valueAnimator = ValueAnimator.ofInt(getLoadMoreVisibleHeight(), mLoadMoreLimitHeight);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // The row count is read once, when the listener is created, so later data changes
            // during the slide still scroll to the old last position.
            int childCount = getItemCount() - 1;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                setLoadMoreVisibleHeight(-value, true);
                // Scrolls to the last position on every frame so the growing footer stays on
                // screen.
                mRecyclerView.moveToPosition(childCount);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                //进入加载更多状态
                setLoadingMoreState();
                mLoadMoreCallback.onLoadMore();
                if (mLoadMoreListener != null) {
                    mLoadMoreListener.onLoadMore();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                resetLoadMoreState();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();
    }

    private void scrollDefaultToRefreshing() {
        //正在自动刷新
        ValueAnimator valueAnimator = ValueAnimator.ofInt(getRefreshHeaderVisibleHeight(), mRefreshLimitHeight);

        // Like the footer version, this runs for ValueAnimator's default duration and jumps to
        // position 0 on every frame so the header stays in view.
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                setRefreshHeaderVisibleHeight(value, true);
                mRecyclerView.moveToPosition(0);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                //进入刷新状态
                setRefreshingState();
                mRefreshCallback.onRefresh();
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancelled slide goes straight back to the default state with the header
                // hidden, and no listener is called.
                resetRefreshStatus();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();

    }

    private void scrollSwipingToLoadMoreToDefault() {
        // Slides a short pull back to 0 px. The end and cancel paths both reset the status and
        // send onReset.
        smoothScrollLoadMoreTo(0, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                resetLoadMoreState();

            }

            @Override
            public void onAnimationCancel(Animator animation) {
                resetLoadMoreState();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void scrollSwipingToRefreshToDefault() {
        // A short down pull and the collapse after a refresh share one path: slide to 0 px, then
        // resetRefreshStatus.
        scrollRefreshingToDefault();
    }

    private void scrollLoadingMoreToDefault() {
        // Used by setLoadingMore(false) after its delay. The status stays 3 until the slide ends,
        // so touches remain blocked until then.
        smoothScrollLoadMoreTo(0, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                resetLoadMoreState();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                resetLoadMoreState();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void scrollRefreshingToDefault() {
        smoothScrollRefreshHeaderTo(0, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                resetRefreshStatus();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                resetRefreshStatus();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void scrollReleaseToLoadMoreToLoadingMore() {
        // The status is already 3 when this runs, so at the end of the slide only the callbacks
        // run: first the trigger, then the outside listener.
        smoothScrollLoadMoreTo(mLoadMoreLimitHeight, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mLoadMoreCallback.onLoadMore();
                if (mLoadMoreListener != null) {
                    mLoadMoreListener.onLoadMore();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                resetLoadMoreState();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void scrollReleaseToRefreshToRefreshing() {
        // The status is already -3 when this runs. The trigger's onRefresh runs before the outside
        // listener's.
        smoothScrollRefreshHeaderTo(mRefreshLimitHeight, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                mRefreshCallback.onRefresh();
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                resetRefreshStatus();
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * 重置下拉
     */
    public void resetRefreshStatus() {
        // Clears the status before hiding the header, so isComplete is no longer reported. This
        // resets any status, including a load-more one.
        mStatus = 0;
        mRefreshCallback.onReset();
        resetRefreshHeaderView();
    }

    /**
     * 重置加载
     */
    public void resetLoadMoreState() {
        // Like resetRefreshStatus, this sets the status to 0 whatever side it was on, then hides
        // the footer.
        mStatus = 0;
        mLoadMoreCallback.onReset();
        resetLoadMoreView();
    }

    /**
     * Joins the two interfaces into one type, so a single anonymous object above serves both the
     * swipe and the refresh trigger roles.
     */
    abstract class RefreshCallback implements SwipeTrigger, SwipeRefreshTrigger {
    }

    abstract class LoadMoreCallback implements SwipeTrigger, SwipeLoadMoreTrigger {
    }

}
