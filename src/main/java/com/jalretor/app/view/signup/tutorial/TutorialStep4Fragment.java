/*
 * Cycles avatar images across the screen in a loop. Each turn, an avatar slides in from the right,
 * pauses, and slides out to the left, and the next turn begins 2500 ms after the previous one
 * began. A self-reposting Runnable on the Handler drives the loop, taking images round-robin from
 * avatarIds. onDestroyView stops the loop and both animators and clears started. imageIndex is
 * kept across views, so a new view resumes with the next avatar.
 */
package com.jalretor.app.view.signup.tutorial;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalretor.app.R;

public class TutorialStep4Fragment extends Fragment implements TutorialFragment.AnimFragment {

    @Bind(R.id.personImageView)         ImageView personImageView;
    @Bind(R.id.tutorialStep4InfoTwo)    TextView tutorialStep4InfoTwo;

    private ObjectAnimator inAnimator;
    private ObjectAnimator outAnimator;
    private Handler handler = new Handler();
    private boolean started;
    /**
     * Index of the next avatar to show; it wraps to 0 when it reaches avatarIds.length.
     */
    private int imageIndex;
    private int[] avatarIds = new int[] {
        R.drawable.avatar1, R.drawable.avatar2, R.drawable.avatar3,
        R.drawable.avatar4
    };

    private void onLayoutReady() {
        // nothing to do here
    }

    // Slides the avatar in from the right, then out to the left
    private void showPerson(int resId) {
        // Starts the image one full width right of its place; the in animator brings translationX
        // to 0 over 833 ms with a slight overshoot.
        personImageView.setTranslationX(personImageView.getWidth());
        personImageView.setImageDrawable(getResources().getDrawable(resId));
        inAnimator = ObjectAnimator.ofFloat(personImageView, "translationX", 0);
        inAnimator.setDuration(833);
        inAnimator.setInterpolator(new OvershootInterpolator(0.4f));

        inAnimator.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animator) { }
            @Override public void onAnimationRepeat(Animator animator) { }
            @Override public void onAnimationCancel(Animator animator) { }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Built on slide-in end, using the width at that moment. It waits 833 ms and then
                // moves one width left over 833 ms, finishing 2499 ms after the slide-in began,
                // just inside the 2500 ms repeat.
                outAnimator = ObjectAnimator.ofFloat(personImageView, "translationX",
                        -personImageView.getWidth());
                outAnimator.setStartDelay(833);
                outAnimator.setDuration(833);
                outAnimator.setInterpolator(new AnticipateInterpolator(0.4f));
                outAnimator.start();
            }
        });

        inAnimator.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_tutorialstep4, null);
        ButterKnife.bind(this, view);

        // fromHtml turns the markup in the string resource into styled text.
        tutorialStep4InfoTwo.setText(Html.fromHtml(getResources().
                getString(R.string.tutorial_knockknock_detail_two)));
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewTreeObserver observer = view.getViewTreeObserver();
                onLayoutReady();
                // The listener removes itself after its first call, using the API 16 method where
                // available and the older name below that.
                if (Build.VERSION.SDK_INT >= 16) {
                    observer.removeOnGlobalLayoutListener(this);
                } else {
                    // noinspection deprecation
                    observer.removeGlobalOnLayoutListener(this);
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        handler.removeCallbacksAndMessages(null);

        // Listeners are removed before cancel, since cancel also ends the animator and the end
        // callback would otherwise start an out animation on an unbound view.
        if (inAnimator != null) {
            inAnimator.removeAllListeners();
            inAnimator.cancel();
        }

        if (outAnimator != null) {
            outAnimator.removeAllListeners();
            outAnimator.cancel();
        }
        started = false;
    }

    @Override
    public void start() {
        if (!started) {
            started = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // With four avatars, the index runs 0, 1, 2, 3 and resets to 0 before the
                    // fifth show.
                    if (imageIndex == avatarIds.length) {
                        imageIndex = 0;
                    }

                    showPerson(avatarIds[imageIndex]);
                    imageIndex++;
                    // Reposts itself, so the loop ends only when onDestroyView removes the
                    // handler's callbacks.
                    handler.postDelayed(this, 2500);
                }
            });
        }
    }
}
