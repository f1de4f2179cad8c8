package com.garnelin.adkaarapp.behavior;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gutters between the items of a list laid out in columns.
 */
public class ItemDecorationAlbumColumns extends RecyclerView.ItemDecoration {

    private int mSizeGridSpacingPx;
    private int mGridSize;

    /**
     * @param gridSpacingPx gutter between items, in pixels
     * @param gridSize      number of columns
     */
    public ItemDecorationAlbumColumns(int gridSpacingPx, int gridSize) {
        mSizeGridSpacingPx = gridSpacingPx;
        mGridSize = gridSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % mGridSize;
        // Each column gives up an equal share of the gutters, so every item keeps the same width.
        outRect.left = column * mSizeGridSpacingPx / mGridSize;
        outRect.right = mSizeGridSpacingPx - (column + 1) * mSizeGridSpacingPx / mGridSize;
        if (position >= mGridSize) {
            outRect.top = mSizeGridSpacingPx;
        }
    }
}
