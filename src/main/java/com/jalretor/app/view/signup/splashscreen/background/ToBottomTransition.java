/*
 * Builds a Ken Burns transition that holds on the bottom strip of the drawable. Source and
 * destination are the same rectangle, so the frame does not move for the given duration.
 */
package com.jalretor.app.view.signup.splashscreen.background;

import android.graphics.RectF;
import android.support.v4.view.animation.FastOutSlowInInterpolator;

import com.flaviofaria.kenburnsview.Transition;
import com.flaviofaria.kenburnsview.TransitionGenerator;

public class ToBottomTransition implements TransitionGenerator {
    private final long duration;

    public ToBottomTransition(long duration) {

        this.duration = duration;
    }

    @Override
    public Transition generateNextTransition(RectF drawableBounds, RectF viewport) {

        // With drawable bottom 2000, viewport bottom 800 and right 600, this yields (0, 1200, 600,
        // 2000), a viewport-sized strip at the drawable's bottom.
        final RectF destinationBounds = new RectF(0, drawableBounds.bottom - viewport.bottom, viewport.right, drawableBounds.bottom);

        // Passing the same rectangle twice means no pan; with the zero duration ZoomerMapPanView
        // uses, it ends at once.
        return new Transition(destinationBounds, destinationBounds, duration, new FastOutSlowInInterpolator());
    }
}
