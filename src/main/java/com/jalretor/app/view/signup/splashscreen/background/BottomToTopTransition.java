/*
 * Builds a Ken Burns transition that pans from the bottom strip of the drawable to the current
 * viewport. Each call returns a fresh Transition with the same fixed duration and a FastOutSlowIn
 * easing.
 */
package com.jalretor.app.view.signup.splashscreen.background;

import android.graphics.RectF;
import android.support.v4.view.animation.FastOutSlowInInterpolator;

import com.flaviofaria.kenburnsview.Transition;
import com.flaviofaria.kenburnsview.TransitionGenerator;

public class BottomToTopTransition implements TransitionGenerator {
    private final long duration;

    public BottomToTopTransition(long duration) {

        this.duration = duration;
    }

    @Override
    public Transition generateNextTransition(RectF drawableBounds, RectF viewport) {
        // The rectangle is as tall as the viewport and sits flush with the drawable's bottom; for
        // example, drawable bottom 2000, viewport bottom 800 and right 600 give (0, 1200, 600,
        // 2000).
        RectF destinationBounds = new RectF(0, drawableBounds.bottom - viewport.bottom, viewport.right, drawableBounds.bottom);

        // The transition moves from the bottom strip to the viewport rectangle, so the view ends
        // up showing the viewport.
        return new Transition(destinationBounds, viewport, duration, new FastOutSlowInInterpolator());
    }
}
