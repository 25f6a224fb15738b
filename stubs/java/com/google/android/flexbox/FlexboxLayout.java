// Stand-in for Flexbox 0.x's FlexboxLayout (com.google.android:flexbox 0.x, not served here; the
// served 3.0.0 needs androidx): lays its children left to right in rows that wrap, a child with
// flexBasisPercent >= 0 taking that share of the row's width.
package com.google.android.flexbox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlexboxLayout extends ViewGroup {
    /** Each row as {first child index, end index}, filled by onMeasure. */
    private final List<int[]> rows = new ArrayList<>();

    public FlexboxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int inner = widthSize - getPaddingLeft() - getPaddingRight();
        boolean bounded = widthMode != MeasureSpec.UNSPECIFIED;
        rows.clear();
        int rowStart = 0, rowWidth = 0, rowHeight = 0, height = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int margins = lp.leftMargin + lp.rightMargin;
            int childWidthSpec = bounded && lp.flexBasisPercent >= 0
                    ? MeasureSpec.makeMeasureSpec(Math.max(0, (int) (inner * lp.flexBasisPercent) - margins), MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight() + margins, lp.width);
            child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec,
                    getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin, lp.height));
            int w = child.getMeasuredWidth() + margins;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Rows wrap whenever the width is bounded, whereas real Flexbox's default flexWrap is
            // nowrap; flexGrow, flexShrink, justifyContent and alignItems have no effect in this
            // stub.
            if (bounded && rowWidth > 0 && rowWidth + w > inner) {
                rows.add(new int[]{rowStart, i});
                height += rowHeight;
                rowStart = i;
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += w;
            rowHeight = Math.max(rowHeight, h);
            widest = Math.max(widest, rowWidth);
        }
        rows.add(new int[]{rowStart, getChildCount()});
        height += rowHeight;
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : widest + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) width = Math.min(width, widthSize);
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        for (int[] row : rows) {
            int left = getPaddingLeft();
            int rowHeight = 0;
            for (int i = row[0]; i < row[1]; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) continue;
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                int x = left + lp.leftMargin;
                int y = top + lp.topMargin;
                child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
                left = x + child.getMeasuredWidth() + lp.rightMargin;
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
            top += rowHeight;
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public static final float FLEX_BASIS_PERCENT_DEFAULT = -1f;

        /** The share (0..1) of the row's width the child takes; negative: its own width. */
        public float flexBasisPercent = FLEX_BASIS_PERCENT_DEFAULT;

        /**
         * Unlike Flexbox's LayoutParams, this reads only the standard size and margin attributes,
         * so layout_flexBasisPercent and the other flex attributes set in XML are ignored and
         * flexBasisPercent stays -1.
         */
        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof MarginLayoutParams) {
                MarginLayoutParams m = (MarginLayoutParams) source;
                setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
            }
            if (source instanceof LayoutParams) {
                flexBasisPercent = ((LayoutParams) source).flexBasisPercent;
            }
        }
    }
}
