package com.jalretor.app.view.signup.splashscreen.background;

import android.graphics.RectF;
import android.support.v4.view.b.b_2;

import com.e.a.e_2;
import com.e.a.f_2;

public class BottomToTopTransition implements f_2 {
    private final long duration;

    public BottomToTopTransition(long duration) {

        this.duration = duration;
    }

    @Override
    public e_2 generateNextTransition(RectF drawableBounds, RectF viewport) {
        // This is a viewport-high band ending at the drawable's bottom, starting at x=0. For
        // example, bottom 2000 and viewport bottom 800 give top 1200.
        RectF destinationBounds = new RectF(0, drawableBounds.bottom - viewport.bottom, viewport.right, drawableBounds.bottom);

        return new e_2(destinationBounds, viewport, duration, new b_2());
    }
}
