/*
 * Turns raw touch events on a RecyclerView into item-level callbacks. A gesture detector watches
 * every event the RecyclerView offers to this listener. Its inner callback maps the touch point to
 * the child under it and passes that child's ViewHolder to the abstract click or long-click hook
 * that a subclass implements.
 */
package com.teldeza.sykq.fragment;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetectorCompat mGestureDetector;

    private RecyclerView recyclerView;

    public OnRecyclerItemClickListener(RecyclerView recyclerView){

        this.recyclerView = recyclerView;

        mGestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new ItemTouchHelperGestureListener());
    }


    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

        // Returning false means the gesture is never claimed, so scrolling and the children's own
        // handlers keep working while the detector only observes.
        mGestureDetector.onTouchEvent(e);

        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetector.onTouchEvent(e);

    }

    public abstract void onItemClick(RecyclerView.ViewHolder vh);

    public abstract void onItemLongClick(RecyclerView.ViewHolder vh);


    private class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {

            // findChildViewUnder returns null when the touch lands on padding or between items,
            // and then no callback fires.
            View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());

            if (childView != null){

                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(childView);

                onItemClick(vh);
            }

            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());

            if (childView != null){

                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(childView);

                onItemLongClick(vh);
            }
        }
    }

    /**
     * Requests from children to stop interception are ignored here; the detector keeps receiving
     * events through onInterceptTouchEvent regardless.
     */
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
