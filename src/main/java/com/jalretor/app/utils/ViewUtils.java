/*
 * Static view helpers. One animates a view vertically to the screen's centre line and then runs a
 * callback. One wraps a drawable so it draws rotated. Two run an action once, on the next global
 * layout or pre-draw pass. The last starts a shake animation on a list of views.
 */
package com.jalretor.app.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;

import com.jalretor.app.R;

import java.util.ArrayList;

public class ViewUtils {

    public static void animateViewToScreenCenterY(int animDuration,
                                                  final View v, final Runnable r, Context c) {
        // The offset is computed before the animator starts, from where the view sits at that
        // moment.
        final float ty = calculateTranslateYtoScreenCenter(v, c);
        ObjectAnimator anim = ObjectAnimator.ofFloat(v, "translationY", ty);

        anim.setDuration(animDuration).addListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (v != null) {
                            // r is posted to the view's queue, so it runs after the end callback
                            // returns rather than inside it.
                            v.post(r);
                        }
                    }
                });

        anim.start();
    }

    public static float calculateTranslateYtoScreenCenter(final View view,
                                                          Context c) {
        if (view == null || c == null) {
            throw new IllegalArgumentException(
                    "View and Context cannot be null");
        }

        // Integer division drops half a pixel on odd heights.
        int halfViewHeight = view.getHeight() / 2;
        int halfScreenHeight = Device.getScreenHeight(c) / 2;

        int[] loc = new int[2];

        view.getLocationOnScreen(loc);

        // Subtracting the current translationY gives the untranslated position. For example, a
        // view at screen y 100 with height 200 and no translation has its centre at 200. On a
        // 1000-pixel screen that is 300 above the middle, so the result is +300. Calling again
        // after the move still gives 300, not 0, because the translation is taken back out first.
        final float viewCenterY = loc[1]
                - view.getTranslationY() + halfViewHeight;
        float ty = viewCenterY - halfScreenHeight;

        // Moving by the opposite of the offset from the middle centres the view, above or below.
        return -ty;
    }

    public static Drawable getRotateDrawable(final Drawable d, final double angle) {

        Drawable[] arD = {
                d
        };

        // The single-layer LayerDrawable only exists so draw can be overridden around the wrapped
        // drawable.
        return new LayerDrawable(arD) {

            @Override
            public void draw(final Canvas canvas) {
                // save/restore confine the rotation to this draw call, so later drawing on the
                // same canvas is not rotated.
                canvas.save();

                // The pivot is half of d's bounds width and height, which is its centre only when
                // those bounds start at 0,0.
                canvas.rotate((float) angle, d.getBounds().width() / 2, d
                        .getBounds().height() / 2);
                super.draw(canvas);
                canvas.restore();
            }
        };
    }

    public static void runOnGlobalLayout(final View view, final Runnable action) {

        view.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @SuppressWarnings("deprecation")
                    @Override
                    public void onGlobalLayout() {

                        // The listener removes itself on its first call, so the action runs once
                        // however many layout passes follow.
                        view.getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);
                        // postAtFrontOfQueue runs the action ahead of messages already waiting on
                        // the view's handler.
                        view.getHandler().postAtFrontOfQueue(action);
                    }
                });
    }

    public static void runOnPreDraw(final View view, final Runnable action) {

        view.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {
                        view.getViewTreeObserver()
                                .removeOnPreDrawListener(this);
                        view.getHandler().postAtFrontOfQueue(action);
                        // Returning true lets the current draw pass go ahead.
                        return true;
                    }
                });
    }

    public static void wobbleViews(final ArrayList<View> views, final Context context) {
        // Each view gets its own freshly loaded animation instance.
        for (final View view : views)
            view.startAnimation(AnimationUtils.loadAnimation(context, R.animator.shake));
    }
}
