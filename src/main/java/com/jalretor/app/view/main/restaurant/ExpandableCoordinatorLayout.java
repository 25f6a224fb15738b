/*
 * Lets a header grow while the user keeps scrolling up on a NestedScrollView that is already at
 * its top, then animates it back when the gesture ends. onMeasure finds the header and content
 * views by the ids read from XML and takes the header's first measured height as the collapsed
 * height. onNestedPreScroll consumes negative dy at the top, growing the header up to 1.5 times
 * that height and moving the content's top margin by the same amount. onStopNestedScroll then
 * animates both back over 200 ms, and the dragging, settling and animating flags carry the gesture
 * state between these callbacks.
 */
package com.jalretor.app.view.main.restaurant;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jalretor.app.R;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;

/*
    Scroll Header Up/Down. Link to view to scroll
 */
public class ExpandableCoordinatorLayout extends CoordinatorLayout {

    /**
     * The first nested-scroll target seen; bindScrollView ignores any later target.
     */
    private NestedScrollView scrollView;

    /**
     * Set when an upward pull starts at the top and cleared only when the collapse animation ends,
     * so until then every pre-scroll, in either direction, goes through the resize branch.
     */
    private boolean dragging;
    /**
     * Cleared only when a new drag starts, so once set it keeps choosing the second branch.
     */
    private boolean settling;
    /**
     * Stops a second collapse animation from starting while one is running.
     */
    private boolean animating;

    private int headerId;
    private int contentId;
    private View headerView;
    private View contentView;
    /**
     * Zero means not yet measured; it is also the header's minimum height and the target of the
     * collapse animation.
     */
    private int collapsedHeight = 0;


    public ExpandableCoordinatorLayout(Context context) {
        super(context);

    }

    public ExpandableCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    /**
     * onMeasure looks up both views by these ids, so each must name a child of this layout.
     */
    private void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableCoordinatorLayout);
            // Both ids stay 0 when the attribute is absent.
            headerId = a.getResourceId(R.styleable.ExpandableCoordinatorLayout_eclHeader, 0);
            contentId = a.getResourceId(R.styleable.ExpandableCoordinatorLayout_eclScrollContent, 0);
            a.recycle();
        }
    }

    private boolean isScrolledToTop(NestedScrollView scrollView) {
        return scrollView.getScrollY() == 0;
    }

    /**
     * Keeps only the first target, so scrollView always refers to the same view.
     */
    private void bindScrollView(NestedScrollView scrollView) {
        if (this.scrollView == null) {
            this.scrollView = scrollView;
        }
    }

    /**
     * Animator callback that writes the current int value as the content's top margin; the content
     * must use RelativeLayout.LayoutParams or the cast throws.
     */
    void updateContentMargin(ValueAnimator valueAnimator) {
        final int animatedValue = (Integer) valueAnimator.getAnimatedValue();
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
        p.topMargin = animatedValue;
        contentView.setLayoutParams(p);
    }

    /**
     * Animator callback that writes the current int value as the header's height.
     */
    void updateHeaderHeight(ValueAnimator valueAnimator) {
        final int animatedValue = (Integer) valueAnimator.getAnimatedValue();
        final ViewGroup.LayoutParams lp = headerView.getLayoutParams();
        lp.height = animatedValue;
        headerView.setLayoutParams(lp);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // collapsedHeight is zero only before the first measure, so the lookups and the capture of
        // the header's height happen once.
        if (collapsedHeight == 0) {
            headerView = findViewById(headerId);
            contentView = findViewById(contentId);
            collapsedHeight = headerView.getMeasuredHeight();
        }

    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        bindScrollView((NestedScrollView) target);
        // && binds tighter than ||, so this reads dragging || (at top && dy < 0).
        if (dragging || isScrolledToTop(scrollView) && dy < 0) { // Scroll up
            dragging = true;
            settling = false;

            // Taking all of dy keeps the scroll view itself from moving while the header resizes.
            consumed[1] = dy;

            // Negating turns the upward scroll into growth: a dy of -12 adds 12 to the height.
            final int animationOffset = -1 * dy;

            final RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) headerView.getLayoutParams();
            lp.height += animationOffset;

            // With a collapsedHeight of 200, the header can grow to 300.
            final int maxHeaderHeight = (int) (collapsedHeight * 1.5);
            // Only a height that needs no clamping moves the content margin: 290 + 20 clamps to
            // 300 and the margin gets nothing for that step.
            if (lp.height > maxHeaderHeight) {
                lp.height = maxHeaderHeight;
            } else if (lp.height < collapsedHeight) {
                lp.height = collapsedHeight;

            } else {
                final RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
                contentParams.topMargin += animationOffset;
                contentView.setLayoutParams(contentParams);
            }
            headerView.setLayoutParams(lp);
        } else if (settling || isScrolledToTop(scrollView) && dy > 0 ) { // Scroll Down
            settling = true;
            dragging = false;

            float translationY = Math.max(0, Math.min(headerView.getTranslationY() + dy / 2, collapsedHeight));

        }

        // Lets CoordinatorLayout pass the call on to its behaviours, with consumed[1] already set
        // when the header took dy.
        super.onNestedPreScroll(target, dx, dy, consumed);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return true;
    }

    @Override
    public void onStopNestedScroll(View child) {
        // Runs only after a drag, and never while a collapse is already animating.
        if (dragging && !animating) {


            animating = true;
            // Runs the header back to collapsedHeight and the content margin back to 0 at the same
            // time.
            final ValueAnimator headerAnimator = ValueAnimator.ofInt(headerView.getLayoutParams().height, collapsedHeight);
            headerAnimator.addUpdateListener(animation -> {
                updateHeaderHeight(animation);
            });

            final ValueAnimator contentAnimator = ValueAnimator.ofInt(((RelativeLayout.LayoutParams) contentView.getLayoutParams()).topMargin, 0);
            contentAnimator.addUpdateListener(animation -> {
                updateContentMargin(animation);
            });

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(headerAnimator, contentAnimator);
            animatorSet.setDuration(200L);
            animatorSet.setInterpolator(new LinearOutSlowInInterpolator());
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Clearing both flags at the end lets the next gesture choose its branch
                    // afresh.
                    dragging = false;
                    animating = false;
                }
            });
            animatorSet.start();
        } else {
            // Non-drag gestures get the default handling.
            super.onStopNestedScroll(child);
        }
    }
}
