/*
 * Drives phone signup by swapping step fragments into R.id.content under "tag.current.frag" with
 * directional slides, and by starting the tutorial and restaurant list activities for a result.
 * onCreate injects fields and inflates the layout, then opens the code step if a phone number is
 * stored and the welcome step otherwise. A deep link with the path /code/<value> fills the code
 * step. One CodeFragment serves the whole activity, while each welcome visit builds a new
 * WelcomeFragment that a first-time tutorial result resumes. onDestroy posts a FlagEvent saying
 * whether the flow ended in the main screen.
 */
package com.jalretor.app.view.signup;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.Toast;

import de.greenrobot.event.EventBus;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalretor.app.App;
import com.jalretor.app.R;
import com.jalretor.app.prefs.IntPreference;
import com.jalretor.app.prefs.StringPreference;
import com.jalretor.app.testing.EspressoIdlingResource;
import com.jalretor.app.tracker.Tracker;
import com.jalretor.app.view.AppContainer;
import com.jalretor.app.view.main.MainActivity;
import com.jalretor.app.view.main.ZoomerSignupFlow;
import com.jalretor.app.view.qualifier.BaseDebugDrawer;
import com.jalretor.app.view.signup.splashscreen.BackClickListener;
import com.jalretor.app.view.signup.splashscreen.background.ZoomerMapPanView;
import com.jalretor.app.view.signup.splashscreen.welcome.WelcomeFragment;
import com.jalretor.app.view.signup.tutorial.TutorialActivity;
import com.jalretor.domain.event.FlagEvent;
import com.jalretor.domain.thread.MainThreadExecutor;
import com.jalretor.domain.tracking.LevelTracker;
import timber.log.Timber;

import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SignupActivity extends AppCompatActivity implements ZoomerSignupFlow {

    @BaseDebugDrawer
    AppContainer appContainer;
    Tracker tracker;
    StringPreference phoneNumber;
    StringPreference authToken;
    EventBus eventBus;
    IntPreference launchCount;
    MainThreadExecutor uiHandler;
    LevelTracker analytics;
    @Bind(R.id.panBackground) ZoomerMapPanView panView;

    private CodeFragment codeFragment;
    private WelcomeFragment welcomeFragment;

    /**
     * Set only by goToMainScreen and reported by onDestroy, so any other way out posts false.
     */
    private boolean finishedToMain;
    /**
     * Read from the launch extra; when true, the launch deep link is not handled and no new
     * MainActivity is started.
     */
    private boolean isStartedFromMain;
    /**
     * Keeps panView.startTransition() to a single call, whether it comes from setupView or from
     * the first tutorial result.
     */
    private boolean transitionStarted;

    private void handleDeepLink(Intent intent) {
        Uri data = intent.getData();
        List<String> parameters = data != null? data.getPathSegments() : null;

        // Example: the path /code/123456 gives the segments [code, 123456], so 123456 is the code;
        // a bare /code has one segment and is ignored.
        if (parameters != null && parameters.size() > 1 && parameters.get(0).equals("code")) {
            // A stored auth token means the user is already signed in, so the link only shows a
            // toast and closes this activity.
            if (authToken.get() == null) {

                // isDestroyed() needs API 17, so older devices skip this check and go on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
                    // Activity is destroyed
                } else {

                    if (phoneNumber.get() == null) {
                        // no number listed.
                    } else {
                        // Switches to the code step with a forward slide first when that step is
                        // not on screen.
                        if (!codeFragment.isVisible()) {
                            goToCodeVerifyStep(true);
                        }

                        tracker.sendEvent("Code Link Opened");
                        codeFragment.fillAndSendCode(parameters.get(1));
                    }

                }

            } else {
                Toast.makeText(this, "You are already authenticated by Zoomer", Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    void handleCurrentIntent() {
        handleDeepLink(getIntent());
    }

    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content, fragment, "tag.current.frag");
        // commitAllowingStateLoss lets this run from onActivityResult even after state was saved;
        // the change is then missing from the saved state.
        transaction.commitAllowingStateLoss();
    }

    private void showFragmentAnimated(Fragment fragment, boolean forward) {
        showFragmentWithTag(fragment, forward, "tag.current.frag");
    }

    //forward is left here
    private void showFragmentWithTag(Fragment fragment, boolean forward, String tag) {
        FragmentTransaction transaction;

        transaction = getSupportFragmentManager().beginTransaction();

        if (forward) {
            // The arguments are enter, exit, pop enter and pop exit; the backward branch swaps the
            // left and right pairs.
            transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left,
                    R.anim.slide_in_right, R.anim.slide_out_right);
        } else {
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right,
                    R.anim.slide_in_left, R.anim.slide_out_left);
        }

        transaction.replace(R.id.content, fragment, tag);
        transaction.commitAllowingStateLoss();
    }

    private void setupView() {
        // Created before any step is shown, because goToCodeVerifyStep and deep links use this one
        // instance.
        codeFragment = new CodeFragment();
        ViewGroup parent = appContainer.get(this, App.get());
        // The layout is inflated into the container that appContainer returns, and bound
        // afterwards so that panView is found.
        getLayoutInflater().inflate(R.layout.activity_signup, parent);
        ButterKnife.bind(this);

        // When launchCount is above 1 the map pan starts at once; otherwise it waits for the
        // first-time tutorial result.
        if (launchCount.get() > 1) {
            panView.setupDelays(WelcomeFragment.scaleDuration(2000L), WelcomeFragment.scaleDuration(1500L));
            transitionStarted = true;
            panView.startTransition();
        }
    }

    private void injectDependencies() {
        App.get().componentApp().inject(this);
    }

    @Override
    public ObjectAnimator getFinalAnimation() {
        // Returned unstarted; the caller runs this fade of panView to alpha 0.
        return ObjectAnimator.ofFloat(panView, "alpha", 0);
    }

    public Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentByTag("tag.current.frag");
    }

    // interface methods
    @Override
    public void goToHoustonStep(String number, boolean goingForward) {
        tracker.sendEvent("Show Screen Houston");
        showFragmentAnimated(HoustonFragment.getInstance(number), goingForward);
    }

    // interface methods
    @Override
    public void goToCodeVerifyStep(boolean goingForward) {
        showFragmentAnimated(codeFragment, goingForward);
        tracker.sendEvent("Show Screen Enter Code");
    }

    @Override
    public void goToSignupStep(boolean invalidMode, boolean goingForward) {
        showFragmentAnimated(SignupFragment.getInstance(invalidMode), goingForward);
        tracker.sendEvent("Show Screen Enter Phone");
    }

    @Override
    public void goToWelcomeStep(boolean animatedStart, boolean goingForward) {
        welcomeFragment = new WelcomeFragment();
        welcomeFragment.setShouldRunAnimatedVersion(animatedStart);
        showFragmentAnimated(welcomeFragment, goingForward);
        tracker.sendEvent("Show Screen Welcome");
    }

    @Override
    public void goToTutorial(boolean firstTime){
        Intent intent = new Intent(this, TutorialActivity.class);
        // Only 555, the first-time request, is acted on in onActivityResult; 444 returns with no
        // action here.
        final int REQ_CODE = firstTime? 555 : 444;
        intent.putExtra("key.args.firsttime", firstTime);
        startActivityForResult(intent, REQ_CODE);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    @Override
    public void goToRestaurantList() {
        Intent intent = new Intent(this, RestaurantListActivity.class);
        // onActivityResult does not handle 333, so coming back from the list leaves the current
        // step as it was.
        final int REQ_CODE = 333;
        startActivityForResult(intent, REQ_CODE);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onResume() {
        super.onResume();
        appContainer.onResume();
    }

    @Override
    public void goToMainScreen(int buttonScreenY) {
        Timber.d("showMainScreen : isStartedFromMain = %s", isStartedFromMain);
        finishedToMain = true;
        // Passing 0, 0 removes the exit animation. When this activity was started from
        // MainActivity, finishing returns there; otherwise a new MainActivity is started.
        finish();
        overridePendingTransition(0, 0);
        if (!isStartedFromMain) {
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Listeners learn whether signup ended in the main screen (true) or some other way, such
        // as Back (false).
        eventBus.post(new FlagEvent(finishedToMain));
        uiHandler.cancelAll();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is used directly, because getIntent() keeps returning the launching
        // intent unless setIntent is called.
        handleDeepLink(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 555) {
            // Relies on goToWelcomeStep having set welcomeFragment. A paused welcome resumes its
            // animations; in any other state the welcome is put back without animation.
            if (welcomeFragment.isPausedState()) {
                welcomeFragment.startAnimations();
            } else {
                showFragment(welcomeFragment);
            }
            if (!transitionStarted) {
                transitionStarted = true;
                panView.startTransition();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While a tutorial fragment is present, the default back behavior applies to it.
        Fragment tutFragment = getSupportFragmentManager().findFragmentByTag("tag.tutorial.frag");
        if (tutFragment != null) {
            super.onBackPressed();
            return;
        }
        Fragment frag = getSupportFragmentManager().findFragmentByTag("tag.current.frag");
        // The current step decides what Back does; with no such step, Back is tracked as a signup
        // exit and the default behavior finishes the activity.
        if (frag != null && frag instanceof BackClickListener) {
            Timber.d("passing back click to %s", frag.getClass().getSimpleName());
            ((BackClickListener)frag).handleBackClick();

        } else {
            Timber.d("no fragment, normal back click");
            tracker.sendEvent("App Signup Exit with Back Key");
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isStartedFromMain = getIntent().getBooleanExtra("extra.is.from.main", false);
        // Fields must be injected before setupView reads appContainer and launchCount, and before
        // the first step reads phoneNumber.
        injectDependencies();
        setupView();

        if (phoneNumber.get() != null) {
            goToCodeVerifyStep(true);
        } else {
            // start with welcome
            goToWelcomeStep(true, true);
            // The registration level starts only on the welcome path, not when a stored number
            // resumes at the code step.
            analytics.levelStart("Registration");
        }

        Timber.d("onCreate, isStartedFromMainActvitiy = %s", isStartedFromMain);
        if (!isStartedFromMain) {
            // The launch deep link is run later through uiHandler rather than inside onCreate.
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    handleCurrentIntent();
                }
            });
        }
    }

    /**
     * Exposes the shared Espresso idling resource so UI tests can wait while the app is busy.
     */
    public android.support.test.espresso.IdlingResource getCountingIdlingResource() {
        return EspressoIdlingResource.getIdlingResource();
    }
}
