/*
 * Sets each cell's offsets from its adapter position and the adapter's item count, so neighbours'
 * halves add up to spacing.
 */
package com.evvetec.bratenix.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a grid of spanCount columns (a list is a grid of one): spacing between the items,
 * edge around the outside.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;
    private final int edge;

    public GridSpacingItemDecoration(int spanCount, int spacing, int edge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.edge = edge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // Rows by ceiling division: spanCount 3 and 7 items give 3 rows; position 4 is column 1,
        // row 1, so spacing 5 gives left 2, right 3, top 0, bottom 5, while position 6 sits in the
        // last row and gets bottom edge.
        int rows = (count + spanCount - 1) / spanCount;
        outRect.left = column == 0 ? edge : spacing / 2;
        outRect.right = column == spanCount - 1 ? edge : spacing - spacing / 2;
        outRect.top = position < spanCount ? edge : 0;
        outRect.bottom = position / spanCount == rows - 1 ? edge : spacing;
    }
}
