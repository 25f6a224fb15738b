/*
 * A NestedScrollView that slides two header views, which live in its parent, into place as marked
 * anchor views inside its content scroll past. The four view ids come from XML attributes, and the
 * views are looked up on the first layout, after which both heads start hidden above their spots.
 * Before each nested scroll or fling, it calls updateHeadViews with the current or predicted final
 * offset. It reports the offset, the fling distance and each head's full visibility to a
 * DoubleHeadedListener such as CategoryHeadObserver.
 */
package com.jalretor.app.view.main.restaurant;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.jalretor.app.R;

public class DoubleHeadedNestedScrollView extends NestedScrollView {

    //region Interfaces ===============================================================================================

    public interface DoubleHeadedListener {
        void preScrollY(int y);

        void preFlingY(int flingDistanceY);

        void head1FullyVisible();

        void head2FullyVisible();
    }
    //endregion

    //region Fields ===================================================================================================

    private int head1ResId;

    private int head2ResId;

    private int anchor1ResId;

    private int anchor2ResId;

    /**
     * Guards the one-time view lookup in onLayout.
     */
    private boolean initialized;

    private View head1View;

    private View head2View;

    private View anchor1View;

    private View anchor2View;

    /**
     * Measured on the first layout and used as the slide distance; stays 0 if the head is missing.
     */
    private int head1Height;

    private int head2Height;

    private DoubleHeadedListener scrollListener;

    /**
     * Used only to compute where a fling will end; it never moves this view.
     */
    private Scroller scroller;
    //endregion

    //region Constructors =============================================================================================

    public DoubleHeadedNestedScrollView(Context context) {
        super(context);
        // The code-only constructor has no attributes, so every id stays 0, but the Scroller is
        // still needed.
        readAttributes(null);
    }

    public DoubleHeadedNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }
//endregion

    //region Private methods ==========================================================================================

    private void readAttributes(AttributeSet attrs) {

        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.DoubleHeadedNestedScrollView);
            head1ResId = ta.getResourceId(R.styleable.DoubleHeadedNestedScrollView_head1, 0);
            head2ResId = ta.getResourceId(R.styleable.DoubleHeadedNestedScrollView_head2, 0);
            anchor1ResId = ta.getResourceId(R.styleable.DoubleHeadedNestedScrollView_headAnchor1, 0);
            anchor2ResId = ta.getResourceId(R.styleable.DoubleHeadedNestedScrollView_headAnchor2, 0);
            ta.recycle();
        }

        scroller = new Scroller(getContext());
    }
    //endregion

    //region Overriden Methods ========================================================================================

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        if (getChildCount() > 0) {
            // The scroll range is the child's height beyond the padded visible height. For
            // example, a 2000px child in an 800px view with no padding gives a range of 1200; a
            // negative range is clamped to 0 in the fling bounds.
            int maxVerticalScroll = getHeight() - getPaddingBottom() - getPaddingTop();
            int rangeVerticalScroll = getChildAt(0).getHeight() - maxVerticalScroll;

            // Simulates a fling with the given y velocity from the current offset to learn its end
            // position; the x bounds pin x at 0.
            scroller.fling(getScrollX(),
                getScrollY(), // start
                0, (int) velocityY, // velocities
                0, 0, // x
                0, Math.max(0, rangeVerticalScroll) // y
            );
        }
        // Without a child the scroller keeps the final y of its last fling, or 0 if none has run.
        updateHeadViews(scroller.getFinalY());
        // The reported distance is the current offset minus the final one, so a fling toward the
        // content's end gives a negative value.
        if (scrollListener != null)
            scrollListener.preFlingY(getScrollY() - scroller.getFinalY());
        return super.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        // Heads are placed for the offset before this scroll step is applied.
        updateHeadViews(getScrollY());
        if (scrollListener != null) scrollListener.preScrollY(getScrollY());
        return super.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The lookup runs once, after the first layout, so later layouts don't reset head
        // positions. Heads are searched in the parent, and anchors inside this view.
        if (!initialized) {
            initialized = true;
            head1View = ((ViewGroup) getParent()).findViewById(head1ResId);
            head2View = ((ViewGroup) getParent()).findViewById(head2ResId);
            anchor1View = findViewById(anchor1ResId);
            anchor2View = findViewById(anchor2ResId);

            if (head1View != null) {
                head1Height = head1View.getMeasuredHeight();
                // Each head starts exactly its own height above its spot, so it is hidden.
                head1View.setY(-head1Height);
            }

            if (head2View != null) {
                head2Height = head2View.getMeasuredHeight();
                head2View.setY(-head2Height);
            }
        }
    }

    //endregion

    //region Public Methods ===========================================================================================

    public void setYScrollListener(DoubleHeadedListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void updateHeadViews(int currentY) {

        if (anchor1View != null && head1View != null) {
            // This is the anchor's top relative to the visible top, and head 1 moves down one
            // pixel for each pixel the anchor passes the top. For example, with a height of 100
            // and an anchor at 500, a currentY of 540 gives -40 and y = -60; from 600 on the head
            // sits at 0.
            int anchor1Top = anchor1View.getTop() - currentY;

            if (anchor1Top <= 0) {
                if (Math.abs(anchor1Top) < head1Height) {
                    head1View.setY(-head1Height + Math.abs(anchor1Top));
                } else {
                    head1View.setY(0);
                    // Fires on every update while the head stays fully shown, not only when it
                    // first arrives.
                    if (scrollListener != null) scrollListener.head1FullyVisible();
                }
            } else if (anchor1Top > 0) {
                head1View.setY(-head1Height);
            }

        }

        if (anchor2View != null && head2View != null) {
            // Head 2 starts revealing two head heights before its anchor reaches the top and stops
            // one height down. For example, with a height of 50 and an anchor at 1000, a currentY
            // of 950 gives -50 and y = 0; from 1000 on, y is 50 and the listener is told.
            int anchor2Top = anchor2View.getTop() - 2 * head2Height - currentY;
            if (anchor2Top <= 0) {

                if (Math.abs(anchor2Top) < 2 * head2Height) {
                    head2View.setY(-head2Height + Math.abs(anchor2Top));
                } else {
                    head2View.setY(head2Height);
                    if (scrollListener != null) scrollListener.head2FullyVisible();
                }

            } else if (anchor2Top > 0) {
                head2View.setY(-head2Height);
            }
        }
    }

    //endregion
}
