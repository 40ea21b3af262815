/*
 * Runs a callback once a view is ready: at once if it already is, otherwise from the first global
 * layout pass in which the listener's isPrepared() check passes. Readiness means one completed
 * layout, or, with needSize, a positive width and height.
 */
package com.teldeza.sykq.views.recyclerview.ui;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * View完成布局（可取到宽高）后回调一次
 */
public class ViewPreparedUtil {

    public static void addViewPreparedListener(final View view, final OnViewPreparedListener listener) {
        if (listener.isPrepared(view)) {
            listener.onFirstPrepared(view);
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Layout passes that do not yet meet the check leave the observer registered for
                // the next pass.
                if (!listener.isPrepared(view)) {
                    return;
                }
                // The observer is removed before the callback runs, so the callback fires once
                // even if it triggers another layout.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                listener.onFirstPrepared(view);
            }
        });
    }

    public abstract static class OnViewPreparedListener {
        private final boolean mNeedSize;

        /**
         * @param needSize true时须等View宽高都大于0才算准备好，false时完成一次布局即可
         */
        public OnViewPreparedListener(boolean needSize) {
            mNeedSize = needSize;
        }

        boolean isPrepared(View view) {
            if (mNeedSize) {
                return view.getWidth() > 0 && view.getHeight() > 0;
            }
            // View.isLaidOut() exists only from API level 19.
            return view.isLaidOut();
        }

        public abstract void onFirstPrepared(View view);
    }
}
