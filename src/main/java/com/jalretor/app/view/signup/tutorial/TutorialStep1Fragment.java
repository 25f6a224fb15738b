/*
 * First tutorial page. After the first layout pass the car is moved one screen width to the left.
 * start() then schedules the car to drive in after 600 ms and, at 2000 ms, a set of shake, exit,
 * tire-mark and hint animations plus a smoke emitter. A repeating runnable later wiggles the swipe
 * hand. All scheduling goes through one Handler, and onDestroyView clears it, stops the emitter
 * and resets the started flag so a new view can run the sequence again.
 */
package com.jalretor.app.view.signup.tutorial;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.plattysoft.leonids.modifiers.ScaleModifier;
import com.plattysoft.leonids.ParticleSystem;
import com.jalretor.app.R;
import com.jalretor.app.utils.Device;

import java.util.ArrayList;
import java.util.List;
import com.plattysoft.leonids.modifiers.AlphaModifier;

public class TutorialStep1Fragment extends Fragment implements TutorialFragment.AnimFragment {

    @Bind(R.id.swipeInfo)
    LinearLayout swipeInfo;

    @Bind(R.id.tireMarks1)
    View tireMarks1;

    @Bind(R.id.tireMarks2)
    View tireMarks2;

    @Bind(R.id.car)
    ImageView car;

    @Bind(R.id.swipeHand)
    View swipeHand;

    @Bind(R.id.carContainer)
    FrameLayout carContainer;

    private ParticleSystem smokeEmitter;
    private Handler handler = new Handler();
    /**
     * Guards start() so the sequence runs once per view, whether it is triggered from onCreateView
     * or by the pager selecting the page.
     */
    private boolean started;

    private Runnable swipeHandRunnable = new Runnable() {
        @Override
        public void run() {
            // The pivot is set to the full screen height and a quarter of the screen width in the
            // hand view's own coordinates, so the 0 → -2 → 0 degree rotation turns around that
            // point.
            swipeHand.setPivotY(Device.getScreenHeight(getActivity()));
            swipeHand.setPivotX(Device.getScreenWidth(getActivity())/4);
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(swipeHand, "rotation", 0, -2, 0);
            objectAnimator.setDuration(1000);
            objectAnimator.setStartDelay(600);
            objectAnimator.start();
            // Each run rotates from 600 ms to 1600 ms after it is posted, and the next run comes
            // 1500 ms later, so wiggles repeat with a 500 ms pause. Only the handler being cleared
            // in onDestroyView stops the loop.
            handler.postDelayed(this, 1000 + 500);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_tutorialstep1, null);
        root.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Runs on the first layout pass; the listener removes itself so later
                        // layout passes do not reset the car's translation mid-animation.
                        ViewTreeObserver v = root.getViewTreeObserver();
                        moveCarOffscreen();

                        // removeOnGlobalLayoutListener exists from API 16 (Jelly Bean); older
                        // releases only have removeGlobalOnLayoutListener.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            v.removeOnGlobalLayoutListener(this);
                        } else {
                            v.removeGlobalOnLayoutListener(this);
                        }
                    }
                }


        );

        ButterKnife.bind(this, root);

        // Starting here covers the first page, which the pager does not report through
        // onPageSelected when it is first shown.
        start();

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Passing null removes every pending runnable: the drive-in, the delayed animation start
        // and the repeating swipe-hand loop.
        handler.removeCallbacksAndMessages(null);
        if (smokeEmitter != null) {
            smokeEmitter.stopEmitting();
        }
        started = false;
    }

    private void moveCarOffscreen() {
        car.setTranslationX(-Device.getScreenWidth(getActivity()));
    }

    void driveCarIn() {
        // Animates from the offset set by moveCarOffscreen() back to 0 and overshoots slightly
        // before settling.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(car, "translationX", 0f);
        objectAnimator.setDuration(600);
        objectAnimator.setInterpolator(new OvershootInterpolator(0.5f));
        objectAnimator.start();
    }

    void startAnimations() {
        // This animator and the next one both start at time 0, so for the first 600 ms they
        // overlap as a shake before the car exits.
        ObjectAnimator downAndUpObjectAnimator = ObjectAnimator.ofFloat(car, "translationY", -5, 0, 5, -4, 0, 4, -3, 0, 3, -1, 0, 1, -1, 0, 1);
        downAndUpObjectAnimator.setDuration(1000);

        ObjectAnimator cornerToleftAndUpObjectAnimator = ObjectAnimator.ofFloat(car, "translationX", -5, 1, -4, 0, -3, 0, -2, 0, 1, 0);
        cornerToleftAndUpObjectAnimator.setDuration(600);

        // Starts after 1000 ms and moves the car one screen width to the right;
        // AnticipateInterpolator pulls it back briefly first.
        ObjectAnimator leftToRightObjectAnimator = ObjectAnimator.ofFloat(car, "translationX", 0, Device.getScreenWidth(getActivity()));
        leftToRightObjectAnimator.setDuration(600);
        leftToRightObjectAnimator.setInterpolator(new AnticipateInterpolator(0.4f));
        leftToRightObjectAnimator.setStartDelay(1000);

        // The first tire mark fades from 1200 ms over 1300 ms and the second from 1400 ms over
        // 1100 ms, so both are gone at 2500 ms.
        ObjectAnimator tireMarks1Animator = ObjectAnimator.ofFloat(tireMarks1, "alpha", 0.7f, 1f, 0);
        tireMarks1Animator.setStartDelay(1200);
        tireMarks1Animator.setDuration(1300);

        ObjectAnimator tireMarks2Animator = ObjectAnimator.ofFloat(tireMarks2, "alpha", 1f, 0);
        tireMarks2Animator.setStartDelay(1400);
        tireMarks2Animator.setDuration(1100);

        // Fades in at 3000 ms, when the swipe-hand loop is first posted; the first hand rotation
        // follows 600 ms later.
        ObjectAnimator swipeInfoAnimator = ObjectAnimator.ofFloat(swipeInfo, "alpha", 1f);
        swipeInfoAnimator.setStartDelay(3000);
        swipeInfoAnimator.setDuration(600);

        handler.postDelayed(swipeHandRunnable, 3000);

        List<Animator> animators = new ArrayList<>();
        animators.add(downAndUpObjectAnimator);
        animators.add(cornerToleftAndUpObjectAnimator);
        animators.add(leftToRightObjectAnimator);
        animators.add(tireMarks1Animator);
        animators.add(tireMarks2Animator);
        animators.add(swipeInfoAnimator);

        AnimatorSet animatorSet = new AnimatorSet();
        // playTogether starts all six at once, so their order comes only from each animator's
        // start delay.
        animatorSet.playTogether(animators);
        animatorSet.start();

        //start smoke animation
        if (getActivity().findViewById(R.id.smokeContainer) != null) {
            // Up to 10 dust particles, each living 2000 ms, move at angles of 165-195 degrees
            // around leftward. They scale from 0.5 to 2 in the first second and fade out between
            // 1000 and 2000 ms. The emitter is created only when the activity's layout contains
            // smokeContainer.
            smokeEmitter = new ParticleSystem(getActivity(), 10, R.drawable.dust, 2000, R.id.smokeContainer)
                    .setSpeedModuleAndAngleRange(0.05f, 0.12f, 165, 195)
                    .setInitialRotationRange(0, 360)
                    .addModifier(new AlphaModifier(255, 0, 1000, 2000))
                    .addModifier(new ScaleModifier(0.5f, 2f, 0, 1000));

            // Emits 10 particles per second from the car's position until onDestroyView stops it.
            smokeEmitter.emit(car, 10);
        }
    }

    @Override
    public void start() {
        if (!started) {
            started = true;
            // Timings count from start(): the 600 ms drive-in begins at 600 ms, so the car settles
            // at 1200 ms, and the animation set begins at 2000 ms.
            handler.postDelayed(() -> driveCarIn(), 600);
            handler.postDelayed(() -> startAnimations(), 2000);
        }
    }
}
