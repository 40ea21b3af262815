/*
 * Adds spacing around RecyclerView items by filling the offset rect that RecyclerView requests for
 * each child. The type given at construction picks one of eight patterns keyed on the child's
 * adapter position: parity for pairs, multiples of 3 or 5 for wider rows, and low positions for a
 * top gap. Any other type adds no offset.
 */
package com.peldevo.scenemodule.weight;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private int type;
    public GridDividerItemDecoration(int type, int space) {
        this.space = space;
        this.type=type;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (type==1){
            outRect.left = space;
            outRect.bottom = space;
            // Even positions lose the left gap, so position 4 gets only bottom while position 5
            // gets left and bottom.
            if (parent.getChildAdapterPosition(view) % 2 == 0) {
                outRect.left = 0;
            }
        }else if (type==2){
            // The first and last adapter items get no offset; with 10 items, only positions 1 to 8
            // are spaced.
            if (parent.getChildAdapterPosition(view)!=0&&parent.getChildAdapterPosition(view)!=parent.getLayoutManager().getItemCount() - 1){
                outRect.right = space;
                outRect.bottom = space;
                if (parent.getChildAdapterPosition(view) % 2 == 0) {
                    outRect.right = 0;
                }
            }
        }else if (type==3){
            if (parent.getChildAdapterPosition(view)!=0&&parent.getChildAdapterPosition(view)!=parent.getLayoutManager().getItemCount() - 1){
                outRect.right = space;
                outRect.left = space;
                outRect.bottom = space;
                if (parent.getChildAdapterPosition(view) % 2 == 0) {
                    outRect.left = 0;
                }
            }
        }else if (type==4){
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;
            // Odd positions drop the left gap, so position 3 gets right and bottom only.
            if (parent.getChildAdapterPosition(view) % 2 != 0) {
                outRect.left = 0;
            }
        }else  if (type==5){
            outRect.right = space;
            outRect.bottom = space;
            // Only positions 0, 3, 6 and so on, each the start of a row of three, get a left gap.
            if (parent.getChildAdapterPosition(view) % 3 == 0) {
                outRect.left = space;
            }
        }else  if (type==6){
            outRect.right = space;
            outRect.bottom = space;
            if (parent.getChildAdapterPosition(view) % 5 == 0) {
                outRect.left = space;
            }
        }else if (type==7){
            // Only positions 0 to 4 get a top gap.
            if (parent.getChildAdapterPosition(view)<5){
                outRect.top = space;
            }
        }else  if (type==8){
            if (parent.getChildAdapterPosition(view)<2){
                outRect.top = space;
            }
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;
            if (parent.getChildAdapterPosition(view) % 2 != 0) {
                outRect.left = 0;
            }
        }

    }
    }
