/*
 * Reads an int swipe status by sign and value. Zero is idle, negatives are refresh stages and
 * positives are load-more stages. For both, a magnitude of 1, 2 or 3 marks swiping, release-ready
 * and working.
 */
package com.teldeza.sykq.views.recyclerview.swipe;

/**
 * 刷新状态：0默认；负数为下拉刷新(-1下拉中，-2释放可刷新，-3刷新中)；正数为上拉加载(1上拉中，2释放可加载，3加载中)
 */
public final class RefreshStatus {

    private RefreshStatus() {
    }

    public static boolean isStatusDefault(int status) {
        return status == 0;
    }

    public static boolean isRefreshStatus(int status) {
        // Any negative value passes, including values outside -1 to -3 that no single-stage check
        // matches.
        return status < 0;
    }

    public static boolean isLoadMoreStatus(int status) {
        return status > 0;
    }

    public static boolean isSwipingToRefresh(int status) {
        return status == -1;
    }

    public static boolean isReleaseToRefresh(int status) {
        return status == -2;
    }

    public static boolean isRefreshing(int status) {
        return status == -3;
    }

    public static boolean isSwipingToLoadMore(int status) {
        return status == 1;
    }

    public static boolean isReleaseToLoadMore(int status) {
        return status == 2;
    }

    public static boolean isLoadingMore(int status) {
        return status == 3;
    }
}
