/*
 * Shows the welcome screen of the signup flow and plays its intro animation, then hands the user
 * to the host's signup, restaurant list or tutorial screen. Once the layout is measured, playIntro
 * calls resetViews, which moves the logo container near the screen centre at 1.4 scale, hides the
 * text and pushes both buttons below the screen. startAnimations slides the logo back and fades
 * the name out; the fade's end listener posts delayed runnables that bring in the buttons,
 * description, prompt and tutorial button. On the very first run the intro waits while the
 * tutorial is shown, with paused set so a later playIntro or startAnimations resumes it. The
 * static flag is cleared when the description finishes fading in and set again in onDestroy, so
 * while it is false a recreated view skips the intro.
 */
package com.jalretor.app.view.signup.splashscreen.welcome;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import com.jalretor.app.App;
import com.jalretor.app.R;
import com.jalretor.app.prefs.BooleanPreference;
import com.jalretor.app.prefs.IntPreference;
import com.jalretor.app.tracker.Tracker;
import com.jalretor.app.tracker.TrackerUtils;
import com.jalretor.app.utils.Device;
import com.jalretor.app.utils.ViewUtils;
import com.jalretor.app.view.main.ZoomerSignupFlow;
import com.jalretor.domain.thread.MainThreadExecutor;

public class WelcomeFragment extends Fragment {


    // Shared across instances; reset once the intro has played and again in onDestroy.
    private static boolean shouldRunAnimatedVersion = true;
    /**
     * True from the moment the first-run tutorial opens until startAnimations runs; while it is
     * set, playIntro restarts the intro whatever the static flag says.
     */
    private boolean paused;

    @Inject MainThreadExecutor uiThread;

    @Bind(R.id.zoomerLogo) ImageView mZoomerLogo;
    @Bind(R.id.zoomerName) View mZoomerName;
    @Bind(R.id.zoomerOr) View mZoomerOr;
    @Bind(R.id.LogoNameContainer) LinearLayout mLogoNameContainer;
    @Bind(R.id.zoomerDescription) TextView mZoomerDescription;

    @Bind(R.id.zoomerButtonOkGotit) TextView mZoomerButtonOk;
    @Bind(R.id.location_buttonEnterManually) TextView mZoomerButtonFindRestaurants;

    @Bind(R.id.zoomerWhatNow) TextView mZoomerWhatNow;
    @Bind(R.id.tutorialButton) ImageView mTutorialButton;

    @Inject Tracker tracker;
    @Inject IntPreference processLife;
    @Inject BooleanPreference tutorialShown;

    private int okButtonOffset;
    private ViewPropertyAnimator okAnimator;

    private int restaurantsButtonOffset;
    private ViewPropertyAnimator restaurantsAnimator;

    private float logoOffset;
    private ViewPropertyAnimator descriptionAnimator;

    private ZoomerSignupFlow signupFlow;
    private ViewPropertyAnimator nameAnimator;
    private ViewPropertyAnimator whatNowAnimator;
    private ViewPropertyAnimator tutorialAnimator;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement ZoomerSignupFlow; any other context fails this cast
        // with a ClassCastException on attach.
        signupFlow = (ZoomerSignupFlow) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills uiThread, tracker and the two preferences; this has to happen before the view is
        // created, because playIntro reads them.
        App.get()
            .componentApp()
            .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_welcome, null);
        ButterKnife.bind(this, view);
        // Deferred until layout so that getY on the buttons and the logo container returns
        // laid-out positions, which resetViews needs for its offsets.
        ViewUtils.runOnGlobalLayout(view, () -> playIntroAfterLayout());
        return view;
    }

    private void playIntro() {
        if (paused) {
            resetViews();
            startAnimations();
        } else if (shouldRunAnimatedVersion) {
            resetViews();
            if (!tutorialShown.get()) {
                tutorialShown.set(true);
                // The preference is written before the delay, so the tutorial opens only once
                // across launches; the halved wait is 1500 ms, and the logo stays in its reset
                // pose meanwhile.
                uiThread.postDelayed(() -> showTutorialFirstTime(), scaleDuration(3000));
            } else {
                startAnimations();
            }
        }

    }

    /**
     * Held in fields so the same instances are posted each time the name fade ends.
     */
    private final Runnable animateOkRunnable = () -> {
        showOkButton();
    };
    private final Runnable animateRestaurantsRunnable = () -> {
        showRestaurantsButton();
    };
    private final Runnable animateDescriptionRunnable = () -> {
        showDescription();
    };
    private final Runnable animateTutorialRunnable = () -> {
        showTutorialButton();
    };
    private final Runnable animateWhatNowRunnable = () -> {
        showWhatNow();
    };

    private void resetViews() {
        int screenHeight = Device.getScreenHeight(getActivity());
        int fiftySix = Device.dpToPx(getActivity(), 56);

        // Example: on a 1920 px screen with the OK button laid out at y 1700, the offset is 220,
        // which puts the button's top edge on the bottom of the screen; animateOkIn later moves it
        // by -220 back to its layout place.
        okButtonOffset = (int) (screenHeight - mZoomerButtonOk.getY());
        restaurantsButtonOffset = (int) (screenHeight - mZoomerButtonFindRestaurants.getY());
        mZoomerButtonOk.setTranslationY(okButtonOffset);
        mZoomerButtonFindRestaurants.setTranslationY(restaurantsButtonOffset);
        mZoomerOr.setVisibility(View.INVISIBLE);

        mZoomerDescription.setAlpha(0f);
        mZoomerName.setAlpha(0f);
        mZoomerWhatNow.setAlpha(0f);
        mTutorialButton.setAlpha(0f);
        float logoY = mLogoNameContainer.getY();
        // The height is halved in integer arithmetic. Example: height 1920, container at y 300 and
        // 56 dp = 168 px give (960 - 300) - 168 = 492, which puts the container's top 168 px above
        // the screen centre before scaling.
        logoOffset = (screenHeight / 2 - logoY) - fiftySix;
        mLogoNameContainer.setTranslationY(logoOffset);
        mLogoNameContainer.setScaleX(1.4f);
        mLogoNameContainer.setScaleY(1.4f);
    }

    private void animateNameOut() {
        if (mZoomerName != null) {
            nameAnimator = mZoomerName.animate();
            nameAnimator.alpha(0f)
                        .setDuration(scaleDuration(1000))
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                if (uiThread != null) {
                                    // These posts happen only after the fade completes; once
                                    // halved, the OK button starts after 125 ms and the other four
                                    // steps after 250 ms.
                                    uiThread.postDelayed(animateOkRunnable, scaleDuration(250));
                                    uiThread.postDelayed(animateRestaurantsRunnable, scaleDuration(500));
                                    uiThread.postDelayed(animateDescriptionRunnable, scaleDuration(500));
                                    uiThread.postDelayed(animateWhatNowRunnable, scaleDuration(500));
                                    uiThread.postDelayed(animateTutorialRunnable, scaleDuration(500));
                                }
                            }
                        })
                        .start();
        }
    }

    private void animateDescriptionIn() {
        // The null checks matter because these steps run from posted runnables and animation
        // listeners that can fire after onDestroyView has unbound the views.
        if (mZoomerDescription == null) return;
        descriptionAnimator = mZoomerDescription.animate();
        descriptionAnimator.alpha(1f)
                           .setDuration(scaleDuration(1000))
                           .setListener(new AnimatorListenerAdapter() {
                               @Override
                               public void onAnimationEnd(Animator animation) {
                                   super.onAnimationEnd(animation);
                                   // From here on, while the fragment lives, playIntro does
                                   // nothing for a new view, since it is neither paused nor
                                   // flagged.
                                   shouldRunAnimatedVersion = false;
                               }
                           })
                           .start();
    }

    private void animateWhatNowIn() {
        if (mZoomerWhatNow == null) return;
        whatNowAnimator = mZoomerWhatNow.animate();
        whatNowAnimator.alpha(1f)
                       .setDuration(scaleDuration(1000))
                       .start();
    }

    private void animateTutorialIn() {
        if (mTutorialButton == null) return;
        tutorialAnimator = mTutorialButton.animate();
        tutorialAnimator.alpha(1f)
                        .setDuration(scaleDuration(1000))
                        .start();
    }

    private void animateRestaurantsIn() {
        if (mZoomerButtonFindRestaurants == null) return;
        // The separator appears only when the second button starts sliding in.
        mZoomerOr.setVisibility(View.VISIBLE);
        restaurantsAnimator = mZoomerButtonFindRestaurants.animate();
        restaurantsAnimator.translationYBy(-restaurantsButtonOffset)
                           .setInterpolator(new FastOutSlowInInterpolator())
                           .setDuration(scaleDuration(250))
                           .start();
    }

    private void animateOkIn() {
        if (mZoomerButtonOk == null) return;
        okAnimator = mZoomerButtonOk.animate();
        // translationYBy undoes exactly the offset set in resetViews, so the button ends at
        // translation 0, its layout position.
        okAnimator.translationYBy(-okButtonOffset)
                  .setInterpolator(new FastOutSlowInInterpolator())
                  .setDuration(scaleDuration(250))
                  .start();
    }

    void showTutorialFirstTime() {
        // Marks the intro as waiting, so the next playIntro resets and starts it instead of
        // consulting the static flag.
        paused = true;
        signupFlow.goToTutorial(true);
        tracker.sendEvent("Show Tutorial First Time");
    }

    void playIntroAfterLayout() {
        playIntro();
    }

    void showWhatNow() {
        animateWhatNowIn();
    }

    /**
     * Does nothing when no flow host is attached.
     */
    @OnClick(R.id.location_buttonEnterManually) void canIUseClick() {
        if (signupFlow != null) {
            tracker.sendEvent("Find Restaurants", TrackerUtils.wrapParam("screen", "welcome"));
            signupFlow.goToRestaurantList();
        }
    }

    void showTutorialButton() {
        animateTutorialIn();
    }

    void showDescription() {
        animateDescriptionIn();
    }

    void showRestaurantsButton() {
        animateRestaurantsIn();
    }

    void showOkButton() {
        animateOkIn();
    }

    public boolean isPausedState() {
        return paused;
    }

    @OnClick(R.id.zoomerButtonOkGotit) void okGotItClick() {
        if (signupFlow != null) {
            signupFlow.goToSignupStep(false, true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each animator field is non-null only if its step started, so only those are cancelled.
        if (okAnimator != null) {
            okAnimator.cancel();
        }
        if (restaurantsAnimator != null) {
            restaurantsAnimator.cancel();
        }
        if (descriptionAnimator != null) {
            descriptionAnimator.cancel();
        }
        if (nameAnimator != null) {
            nameAnimator.cancel();
        }
        if (whatNowAnimator != null) {
            whatNowAnimator.cancel();
        }
        if (tutorialAnimator != null) {
            tutorialAnimator.cancel();
        }
        // After calling the executor's cancelAll, this re-arms the shared flag so a new fragment
        // plays the full intro again.
        uiThread.cancelAll();
        shouldRunAnimatedVersion = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Writes the shared static flag through an instance, so the change applies to every
     * WelcomeFragment.
     */
    public void setShouldRunAnimatedVersion(boolean shouldRunAnimatedVersion) {
        WelcomeFragment.shouldRunAnimatedVersion = shouldRunAnimatedVersion;
    }

    /**
     * Relies on resetViews having set logoOffset. The container waits 1000 ms, then over 750 ms
     * returns to scale 1 and undoes the offset; its end listener starts the name fade that drives
     * the remaining steps.
     */
    public void startAnimations() {
        paused = false;
        mLogoNameContainer.animate()
                          .scaleY(1f)
                          .scaleX(1f)
                          .translationYBy(-logoOffset)
                          .setStartDelay(scaleDuration(2000))
                          .setDuration(scaleDuration(1500))
                          .setListener(new AnimatorListenerAdapter() {
                              @Override
                              public void onAnimationEnd(Animator animation) {
                                  super.onAnimationEnd(animation);
                                  animateNameOut();
                              }
                          })
                          .start();
    }

    // All intro timings run at half their nominal length.
    public static long scaleDuration(long duration) {
        // Example: 1000 gives 500. The float product is truncated, so 1501 gives 750.
        return (long) (duration * .5f);
    }

    @OnClick(R.id.tutorialButton) void tutorialButtonClick() {
        tracker.sendEvent("Tutorial Click", TrackerUtils.wrapParam("screen", "welcome"));
        // Passes false, unlike showTutorialFirstTime, and leaves paused unchanged.
        signupFlow.goToTutorial(false);
    }

}
