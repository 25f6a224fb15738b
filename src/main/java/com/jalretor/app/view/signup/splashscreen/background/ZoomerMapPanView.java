/*
 * Shows a Ken Burns image that first snaps to the drawable's bottom, then pans upward once when
 * started. On attach it installs a zero-length bottom-hold transition; its end swaps in
 * BottomToTopTransition and pauses. startTransition resumes after startDelay, and when the upward
 * pan ends, the view pauses again. setupDelays must run before the pan for its values to apply,
 * since both fields default to zero.
 */
package com.jalretor.app.view.signup.splashscreen.background;

import android.content.Context;
import android.util.AttributeSet;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.flaviofaria.kenburnsview.Transition;

public class ZoomerMapPanView extends KenBurnsView {
    private long startDelay;
    private long transitionDuration;
    private boolean reversed = false;

    public ZoomerMapPanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Package-private wrapper around resume, used by the delayed runnable in startTransition.
     */
    void resumeTransition() {
        this.resume();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A zero-duration hold on the bottom strip finishes immediately, which places the frame at
        // the bottom before any pan.
        setTransitionGenerator(new ToBottomTransition(0));
        setTransitionListener(new KenBurnsView.TransitionListener() {
            @Override
            public void onTransitionStart(Transition transition) {
            }

            @Override
            public void onTransitionEnd(Transition transition) {
                // After the upward pan has been installed, every further transition end just
                // pauses the view.
                if (reversed) {
                    pause();
                } else {
                    // Switch to the upward pan and wait for the next resume
                    setTransitionGenerator(new BottomToTopTransition(transitionDuration));
                    reversed = true;
                    pause();
                }
            }
        });
    }

    public void setupDelays(long startDelay, long transitionDuration) {
        this.startDelay = startDelay;
        this.transitionDuration = transitionDuration;
    }

    /**
     * The resume is posted to the view's message queue after startDelay milliseconds, so the
     * upward pan starts then rather than on this call.
     */
    public void startTransition() {
        postDelayed(() -> resumeTransition(), startDelay);
    }
}
