package com.jalretor.app.view.misc;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Adds spacing to a list: below the last row when bottom is true, above every row when false.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final boolean bottom;

    public SpacingItemDecoration(Context context, int spacing, boolean bottom) {
        this.spacing = spacing;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!bottom) {
            outRect.top = spacing;
        } else if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.bottom = spacing;
        }
    }
}
