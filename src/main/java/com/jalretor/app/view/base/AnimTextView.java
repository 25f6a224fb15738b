/*
 * Swaps a TextView's text with a fade: setAnimText fades the view out, sets the new text when that
 * fade ends, then fades back in. One ViewPropertyAnimator is taken when the view attaches and
 * released on detach, so text changes are expected only while attached; every change reuses that
 * animator and replaces its listener.
 */
package com.jalretor.app.view.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

public class AnimTextView extends TextView {

    private ViewPropertyAnimator animator;
    /**
     * Length in milliseconds of each half of the swap (fade-out and fade-in), used whenever a
     * caller passes -1.
     */
    private int duration = 300;

    public AnimTextView(Context context) {
        super(context);
    }

    public AnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator=this.animate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The listener is cleared before cancel so that ending the fade early cannot set text on a
        // detached view.
        animator.setListener(null);
        animator.cancel();
        animator=null;
        super.onDetachedFromWindow();
    }

    public void setAnimText(int text) {
        setAnimText(this.getResources().getString(text));
    }

    public void setAnimText(int text,int duration) {
        setAnimText(this.getResources().getString(text),duration);
    }

    public void setAnimText(final CharSequence text) {
        // -1 means use the duration field. For example, after setDuration(500), setAnimText("Hi")
        // fades out over 500 ms, sets "Hi", then fades in over 500 ms.
        setAnimText(text,-1);
    }

    public void setAnimText(final CharSequence text,int duration) {
        // Dropping the earlier listener means a call made mid-fade discards the earlier text, and
        // only the latest text is set when this fade-out ends.
        animator.setListener(null);

        animator.alpha(0)
                .setDuration(duration==-1?this.duration:duration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        AnimTextView.this.setText(text);
                        // Drop this listener so the fade-in does not call it again
                        animator.setListener(null).alpha(1).setDuration(duration==-1?AnimTextView.this.duration:duration);
                    }
                });
    }

    public void setDuration(int duration) {
        this.duration=duration;
    }

}
