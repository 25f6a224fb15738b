/*
 * Phone-number entry screen of the signup flow. sendButtonClick normalises and validates the typed
 * number, stores it in phonePreference and asks phoneSignup for a code. The callback then either
 * moves the hosting ZoomerSignupFlow on to code verification or drives setState into FAILED or
 * INVALID. setState maps each STATE onto the send button's progress and on whether the inputs are
 * enabled, and its delayed follow-ups run through delayedRunner so onDestroyView can cancel them.
 * Focus changes on the input start a chained animation that toggles invalidMode, guarded by
 * transitioning; viewDetached and navigatedAway stop callbacks and focus events from touching
 * views once the layout is gone or the flow has moved on.
 */
package com.jalretor.app.view.signup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalretor.app.App;
import com.jalretor.app.R;
import com.jalretor.app.prefs.StringPreference;
import com.jalretor.app.testing.EspressoIdlingResource;
import com.jalretor.app.tracker.Tracker;
import com.jalretor.app.tracker.TrackerUtils;
import com.jalretor.app.utils.Device;
import com.jalretor.app.utils.Toast;
import com.jalretor.app.utils.ViewUtils;
import com.jalretor.app.utils.ZoomerPhoneTextWatcher;
import com.jalretor.app.view.base.ZoomerEditText;
import com.jalretor.app.view.base.progress.CircularProgressButton;
import com.jalretor.app.view.main.ZoomerSignupFlow;
import com.jalretor.app.view.signup.splashscreen.BackClickListener;
import com.jalretor.data.cache.LocalCache;
import com.jalretor.domain.auth.PlaceLookup;
import com.jalretor.domain.callback.Callback2;
import com.jalretor.domain.callback.DomainException;
import com.jalretor.domain.model.SuccessResult;
import com.jalretor.domain.phone.PhoneNumberValidator;
import com.jalretor.domain.thread.MainThreadExecutor;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

/**
 * Implements the input's focus callback (focusChanged) and back handling (handleBackClick,
 * imeBackPressed).
 */
public class SignupFragment extends Fragment implements ZoomerEditText.ZoomerEditTextListener, BackClickListener {

    @Bind(R.id.signup_mainText) ZoomerEditText mSignupZoomerEditText;
    @Bind(R.id.signup_trackOrderTop) ViewGroup mTrackOrderTop;
    @Bind(R.id.signup_trackOrderTopInvalid) ViewGroup mTrackOrderTopInvalid;
    @Bind(R.id.signup_enteringPhoneMsg) TextView mEnteringPhoneMsg;
    @Bind(R.id.signup_send) CircularProgressButton mSignupSend;
    @Bind(R.id.signup_bottom_info) TextView mBottomInfo;
    @Bind(R.id.signup_topSlogan) TextView mTopSlogan;
    @Bind(R.id.location_textOr) TextView mBottomOr;
    @Bind(R.id.signup_button_caniuse) TextView mButtonCanIUse;
    @Bind(R.id.signup_diffNumber) TextView mTopSubSlogan;
    @Bind(R.id.signup_topImage) ImageView mTopImage;
    @Bind(R.id.signup_topImageInvalid) ImageView mTopImageInvalid;
    @Bind(R.id.tutorialButton) ImageView tutorialButton;
    @Bind(R.id.backButton) ImageView backButton;

    /**
     * Translations of the animated views as found at first layout. animateTranslateIn returns the
     * views to these when invalidMode is true and reads dimension resources for the other
     * direction.
     */
    private float editTextTranslationY;
    private float sendTranslationY;
    private float enteringPhoneTranslationY;
    private float canIUseTranslationY;
    private float bottomOrTranslationY;
    private float trackOrderInvalidTranslationY;

    @Inject StringPreference phonePreference;
    @Inject PlaceLookup phoneSignup;
    @Inject MainThreadExecutor delayedRunner;
    @Inject LocalCache keyValueStore;
    @Inject Tracker tracker;

    private ZoomerSignupFlow signupFlow;

    /**
     * True until onCreateView binds the views and true again after onDestroyView; request
     * callbacks and animation steps check it before touching views.
     */
    private boolean viewDetached = true;
    /**
     * Set once the flow is told to leave this screen; after that, focus changes no longer start a
     * transition.
     */
    private boolean navigatedAway;

    /**
     * Null until onViewCreated sets it, and null passes every state != WORKING check.
     */
    private STATE state;
    /**
     * Flipped only by the last step of a transition chain. While the animations run it still holds
     * the value from before the transition, and that value selects their targets.
     */
    private boolean invalidMode;
    private EditText phoneEditText;
    private ErrorToastHelper errorToastHelper;
    /**
     * Set by beginTransition and cleared only by the final step of the chain. This makes
     * overlapping focus events get ignored and makes the side buttons refuse clicks mid-animation.
     */
    private boolean transitioning;
    /**
     * Records that INVALID was already shown once; from the second INVALID on, setState also
     * schedules proceedToHouston.
     */
    private boolean invalidShown;

    public SignupFragment() {
        errorToastHelper = new ErrorToastHelper();
    }

    @OnClick(R.id.signup_send)
    void sendButtonClick() {
        // Taps are ignored while a request is in flight.
        if (state != STATE.WORKING) {

            // Resets the button to idle send text and re-enables the inputs before validating, so
            // an error toast appears over an idle button rather than a failed or retry state.
            setState(STATE.INITIAL);
            // Strips every non-digit and prefixes "1". For example, "(555) 123-4567" becomes
            // "15551234567", and that leading "1" is cut off again whenever the number is written
            // back into the field.
            String phoneNumber = "1"+phoneEditText.getText().toString().replaceAll("\\D+","");
            Timber.d("validating phone : %s", phoneNumber);

            if (isValidPhone(phoneNumber)) {
                // A valid number is accepted only when phoneSignup classes it as type OTHER; every
                // other type gets the phone-type error.
                if(isOtherPhoneType(phoneNumber)){
                    dismissKeyboard();
                    // Stored before the request so that INVALID, RETRY and proceedToHouston can
                    // read it back.
                    phonePreference.set(phoneNumber);
                    setState(STATE.WORKING);
                    requestSignupCode(phoneNumber);
                }else{
                    showError(getActivity().getString(R.string.signup_phone_type_error));
                }
            } else {
                showError(getActivity().getString(R.string.signup_phone_error));
            }
        }
    }

    /**
     * onViewCreated reads this flag, and true opens the screen directly in the try-again layout.
     */
    public static SignupFragment getInstance(boolean invalidInput) {
        SignupFragment signupFragment = new SignupFragment();
        Bundle args = new Bundle();
        args.putBoolean("key.args.invalid.state", invalidInput);
        signupFragment.setArguments(args);
        return signupFragment;
    }

    private boolean isValidPhone(String phoneNumber) {
        return phoneSignup.isValid(phoneNumber);
    }

    private boolean isOtherPhoneType(String phoneNumber){
        return phoneSignup.getNumberType(phoneNumber) == PhoneNumberValidator.PhoneNumberType.OTHER;
    }

    private void setState(STATE newState) {
        Timber.d("setState : %s", newState.toString());

        // state is assigned only after the switch, so code inside a case still sees the previous
        // state.
        switch (newState) {
            case FAILED:
                // After a network failure the inputs stay disabled from WORKING until
                // showTryAgainText runs 2500 ms later.
                mSignupSend.setProgress(-1);
                wobbleInputs();
                delayedRunner.postDelayed(() -> showTryAgainText(), 2500);
                break;
            case INVALID:

                // set the phone again
                phoneEditText.setText(phonePreference.get().substring(1,phonePreference.get().length()));

                if (invalidMode) {
                    tutorialButton.setVisibility(View.GONE);
                    backButton.setVisibility(View.GONE);
                }

                tracker.sendEvent("Show Screen Invalid Phone");
                mSignupSend.setProgress(-1);
                wobbleInputs();
                // resetToTryAgain fires at 2000 ms. On a repeat INVALID, proceedToHouston fires
                // earlier, at 1500 ms, and hands the number to signupFlow.
                delayedRunner.postDelayed(() -> resetToTryAgain(), 2000);
                if (invalidShown) {
                    delayedRunner.postDelayed(() -> proceedToHouston(), 1500);
                } else {
                    invalidShown = true;
                }
                break;
            case INITIAL:
                setInputsEnabled(true);
                mSignupSend.setProgress(0);
                mSignupSend.setIdleText(getString(R.string.signup_send));
                break;
            case RETRY:
                setInputsEnabled(true);
                mSignupSend.setAlpha(1);
                mSignupSend.setProgress(0);
                // RETRY is entered from onViewCreated when a number was already stored, offering
                // to resend it.
                mSignupSend.setIdleText(getString(R.string.signup_resend));

                // set the phone again
                phoneEditText.setText(phonePreference.get().substring(1,phonePreference.get().length()));
                break;
            case WORKING:
                setInputsEnabled(false);
                mSignupSend.setIndeterminateProgressMode(true);
                mSignupSend.setProgress(50);
                dismissKeyboard();
                break;
            case SUCCESS:
                setInputsEnabled(true);
                mSignupSend.setProgress(100);
                break;
        }
        state = newState;
    }

    /**
     * Leaves mSignupSend untouched; its taps are filtered by sendButtonClick's state check
     * instead.
     */
    private void setInputsEnabled(boolean enabled) {
        phoneEditText.setEnabled(enabled);
        mButtonCanIUse.setEnabled(enabled);
        tutorialButton.setEnabled(enabled);
        backButton.setEnabled(enabled);
    }

    private void injectDependencies() {
        App.get().componentApp().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the view is not attached here and the root's layout params
        // are not resolved against a container.
        final View view = inflater.inflate(R.layout.fragment_signup, null);
        ButterKnife.bind(this, view);
        viewDetached = false;

        // One-shot listener: it removes itself on the first layout pass and records the views'
        // translations, so animateTranslateIn has positions to return to. Before that pass the
        // fields stay 0.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewTreeObserver obs = view.getViewTreeObserver();
                // The removal method was renamed at API 16, so the older name is used below it.
                if (Build.VERSION.SDK_INT >= 16) {
                    obs.removeOnGlobalLayoutListener(this);
                } else {
                    obs.removeGlobalOnLayoutListener(this);
                }
                editTextTranslationY = mSignupZoomerEditText.getTranslationY();
                sendTranslationY = mSignupSend.getTranslationY();
                enteringPhoneTranslationY = mEnteringPhoneMsg.getTranslationY();
                canIUseTranslationY = mButtonCanIUse.getTranslationY();
                bottomOrTranslationY = mBottomOr.getTranslationY();
                trackOrderInvalidTranslationY = mTrackOrderTopInvalid.getTranslationY();
            }


        });

        phoneEditText = mSignupZoomerEditText.getEditText();

        // Gives the input's watcher an as-you-type US formatter.
        mSignupZoomerEditText.setEditTextWatcher(new ZoomerPhoneTextWatcher(PhoneNumberUtil.getInstance().getAsYouTypeFormatter("US")));
        mSignupZoomerEditText.setFocusListener(this);

        // Taps on the root outside other views reach onRootClick.
        view.setOnClickListener(v -> onRootClick(v));

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement ZoomerSignupFlow;
        // every navigation call goes through signupFlow.
        signupFlow = (ZoomerSignupFlow) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must finish before onViewCreated reads phonePreference and keyValueStore.
        injectDependencies();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, then cancels pending delayed runs so none of them reaches a null
        // view; viewDetached makes request callbacks and animation steps return early.
        ButterKnife.unbind(this);
        delayedRunner.cancelAll();
        viewDetached = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Chooses the start state in priority order. The invalid flag wins; next, a stored number
        // leads to RETRY; otherwise a draft saved by handleBackClick under "key.phone" is put back
        // into the field and the screen starts INITIAL.
        String phone = phonePreference.get();

        if(getArguments() != null && getArguments().getBoolean("key.args.invalid.state")){
            restoreInvalidState();
        } else if (phone != null) {
            setState(STATE.RETRY);
        } else {
            String userPhone = keyValueStore.get("key.phone");
            if (userPhone != null) {
                phoneEditText.setText(userPhone);
            }

            setState(STATE.INITIAL);
        }
    }

    private void restoreInvalidState(){
        // Sets state directly instead of through setState. That skips the wobble, the tracking
        // event and the delayed follow-ups, and shows the try-again layout at once with no
        // callback, so the controls are made visible here.
        state = STATE.INVALID;
        setInputsEnabled(true);
        if(phonePreference.get() != null) {
            // Guarded here because this path can run before any number was stored.
            phoneEditText.setText(phonePreference.get().substring(1, phonePreference.get().length()));
        }
        mSignupSend.setAlpha(1);
        mSignupSend.setProgress(0);
        showTryAgain(null);
        mBottomOr.setVisibility(View.VISIBLE);
        mButtonCanIUse.setVisibility(View.VISIBLE);
    }

    private void showError(String message) {
        // errorToastHelper decides whether this message may be shown now and is also handed to
        // Toast.showError.
        if (errorToastHelper.shouldShow(message)) {
            Toast.showError(getActivity(), message, errorToastHelper);
        }
    }

    private void requestSignupCode(String phoneNumber) {
        // Marks the request as pending for Espresso. Each callback decrements before any early
        // return, so the count stays balanced even when the view is already gone.
        EspressoIdlingResource.increment();
        phoneSignup.authenticatePhone(phoneNumber, new Callback2<SuccessResult>() {
            @Override
            public void onError(DomainException e) {
                EspressoIdlingResource.decrement();
                if (viewDetached) {
                    return;
                }
                // A network error keeps the number and offers a retry through FAILED; any other
                // domain error is treated as a rejected number.
                if(e.isNetworkError()) {
                    showError(getActivity().getString(R.string.signup_network_error));
                    setState(STATE.FAILED);
                } else {
                    setState(STATE.INVALID);
                }
            }

            @Override
            public void onSuccess(SuccessResult response) {
                EspressoIdlingResource.decrement();
                Timber.d("response : %s", response.toString());
                // A response whose success() is false is handled like a non-network error.
                if (response.success()) {
                    if (signupFlow != null) {
                        // Set before navigating so that focus changes caused by leaving do not
                        // start a transition.
                        navigatedAway = true;
                        signupFlow.goToCodeVerifyStep(true);
                    }
                } else {
                    setState(STATE.INVALID);
                }
            }
        });
    }

    /**
     * Two chains run here, each step posting the next when its animation ends. With invalidMode
     * false, fadeTopViews hides the header, animateTranslateIn moves the views to the dimension
     * offsets, the message fades in and toggleInvalidMode sets invalidMode true. With invalidMode
     * true, the message fades out, the views return to their recorded positions, the header fades
     * back and toggleInvalidAndRefresh flips the flag and re-enables the inputs.
     */
    private void beginTransition() {
        if (!viewDetached && !transitioning) {
            transitioning = true;
            if (invalidMode) {
                // Inputs stay disabled during the return chain and are re-enabled by
                // toggleInvalidAndRefresh.
                setInputsEnabled(false);
                animateMessageFade(() -> animateTranslateDown());
            } else {
                fadeTopViews(() -> animateTranslateOut());
            }
        }
    }

    @OnClick(R.id.signup_button_caniuse)
    void CanIUseButtonClick() {
        // Refused during a transition or a request.
        if (!transitioning && state != STATE.WORKING) {
            tracker.sendEvent("Find Restaurants", TrackerUtils.wrapParam("screen", "invalid"));
            signupFlow.goToRestaurantList();
        }
    }

    @OnClick(R.id.tutorialButton)
    void tutorialButtonClick() {
        if (!transitioning && state != STATE.WORKING) {
            // The screen parameter reports "invalid" only when state is INVALID and "phone"
            // otherwise.
            tracker.sendEvent("Tutorial Click",
                    TrackerUtils.wrapParam("screen", state == STATE.INVALID ? "invalid" : "phone"));
            signupFlow.goToTutorial(false);
        }
    }

    void proceedToHouston() {
        // Passes the stored number with its leading "1".
        signupFlow.goToHoustonStep(phonePreference.get(), true);
    }

    private void wobbleInputs() {
        ArrayList<View> views = new ArrayList<>();
        views.add(mSignupZoomerEditText);
        views.add(mSignupSend);
        ViewUtils.wobbleViews(views, getActivity());
    }

    private void showTryAgain(Runnable callback) {
        // Swaps the header for its invalid variant and hides the info texts. The callback runs 500
        // ms later, and only when the view is still attached.
        if (!viewDetached) {
            mSignupSend.setIdleText(getString(R.string.signup_try_again));
            mTrackOrderTop.setVisibility(View.INVISIBLE);
            mTrackOrderTopInvalid.setVisibility(View.VISIBLE);
            mBottomInfo.setVisibility(View.INVISIBLE);
            mEnteringPhoneMsg.setVisibility(View.INVISIBLE);
            if (callback != null) {
                delayedRunner.postDelayed(callback, 500);
            }
        }
    }

    void resetToTryAgain() {
        mSignupSend.setAlpha(1);
        mSignupSend.setProgress(0);
        // Controls come back 500 ms after this call, which is 2500 ms after INVALID was entered.
        showTryAgain(() -> restoreControls());
    }

    @OnClick(R.id.backButton)
    void backButtonClick(){
        handleBackClick();
    }

    @Override
    public boolean handleBackClick() {
        // Returns true only when it acted; during a transition or request nothing is saved and
        // false is returned.
        boolean res = false;
        Timber.d("handleBackClick");
        if (!transitioning && state != STATE.WORKING) {
            String phone = phoneEditText.getText().toString();
            if (!phone.isEmpty()) {
                // Saves the field text as typed, without the "1" prefix; onViewCreated puts it
                // back when no number was stored.
                keyValueStore.put("key.phone", phone);
            }
            navigatedAway = true;
            signupFlow.goToWelcomeStep(false, false);
            res = true;
        }
        return res;
    }

    @Override
    public boolean imeBackPressed(KeyEvent event) {
        Timber.d("ime back pressed");

        dismissKeyboard();
        // Always consumes the key after hiding the keyboard.
        return true;
    }

    void onRootClick(View view) {
        if(invalidMode){
            Device.hideKeyboard(phoneEditText);
            phoneEditText.clearFocus();
        }
    }

    private void dismissKeyboard() {
        if (invalidMode) {
            // Focus is cleared only in invalidMode; otherwise the field keeps focus with the
            // keyboard hidden.
            phoneEditText.clearFocus();
        }
        Device.hideKeyboard(phoneEditText);
    }

    @Override
    public void focusChanged(boolean hasFocus) {
        // hasFocus is ignored, so a reported gain or loss of focus both start a transition that
        // ends by flipping invalidMode.
        if (!navigatedAway && !viewDetached) {
            beginTransition();
        }
    }

    void restoreControls() {
        setInputsEnabled(true);
        mBottomOr.setVisibility(View.VISIBLE);
        mButtonCanIUse.setVisibility(View.VISIBLE);
    }

    /**
     * Follow-up for FAILED: shows an idle button with try-again text and turns the inputs back on.
     * state stays FAILED, so the next send goes through normally.
     */
    void showTryAgainText() {
        mSignupSend.setIdleText(getString(R.string.signup_try_again));
        mSignupSend.setProgress(0);
        setInputsEnabled(true);
    }

    void animateTranslateOut() {
        animateTranslateIn(() -> animateMessageIn());
    }

    void animateTranslateDown() {
        animateTranslateIn(() -> animateTopFadeIn());
    }

    void animateTopFadeIn() {
        fadeTopViews(() -> toggleInvalidAndRefresh());
    }

    void animateMessageIn() {
        animateMessageFade(() -> toggleInvalidMode());
    }

    void toggleInvalidMode() {
        // Ends the forward chain; that path never disabled the inputs, so none are re-enabled
        // here.
        transitioning = false;
        invalidMode = !invalidMode;
    }

    private void fadeTopViews(Runnable runnable) {
        if (!viewDetached) {
            // Header buttons and trackOrderTop show when invalidMode is true and hide when it is
            // false. The next chain step is posted from trackOrderTop's 250 ms animation end.
            tutorialButton.setVisibility(invalidMode ? View.VISIBLE : View.GONE);
            backButton.setVisibility(invalidMode ? View.VISIBLE : View.GONE);

            mTrackOrderTop.animate()
                    .alpha(invalidMode ? 1 : 0)
                    .setDuration(250)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            delayedRunner.post(runnable);
                        }
                    }).start();

            // The send button is dimmed to 40% when the header layout returns while the field is
            // empty.
            if(invalidMode && phoneEditText.getText().length() == 0) {
                mSignupSend.animate().alpha(0.4f).start();
            } else {
                mSignupSend.animate().alpha(1.f).start();
            }

            mTopImageInvalid.animate().alpha(invalidMode ? 1 : 0)
                    .setDuration(250)
                    .start();
        }
    }

    private void animateMessageFade(Runnable runnable) {
        if (!viewDetached) {
            // The message fades out while invalidMode is true and fades in while it is false; the
            // animation-end listener posts the next step.
            mEnteringPhoneMsg.animate()
                    .alpha(invalidMode ? 0 : 1)
                    .setDuration(250)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            delayedRunner.post(runnable);
                        }
                    }).start();
        }
    }

    private void animateTranslateIn(Runnable runnable) {
        if (!viewDetached) {
            // Local variables shadow the fields. The locals are the dimension-resource offsets
            // used when invalidMode is false; the this.-qualified fields are the first-layout
            // positions used when it is true. For the input, the dimension local is
            // numberTranslationY.
            Resources resources = getResources();

            List<Animator> animators = new ArrayList<>();
            float numberTranslationY = resources.getDimension(R.dimen.fragment_signup_number_translateY);
            float sendTranslationY = resources.getDimension(R.dimen.fragment_signup_send_translateY);
            float enteringPhoneTranslationY = resources.getDimension(R.dimen.fragment_signup_enteringPhoneMsg_translateY);
            float canIUseTranslationY = resources.getDimension(R.dimen.fragment_signup_caniuse_translateY);
            float orTranslationY = resources.getDimension(R.dimen.fragment_signup_or_translateY);
            float trackOrderInvalidTranslationY = resources.getDimension(R.dimen.fragment_signup_topContainerInvalid_translateY);
            animators.add(ObjectAnimator.ofFloat(mSignupZoomerEditText, "translationY",
                    invalidMode ? editTextTranslationY : numberTranslationY));
            animators.add(ObjectAnimator.ofFloat(mSignupSend, "translationY",
                    invalidMode ? this.sendTranslationY : sendTranslationY));
            animators.add(ObjectAnimator.ofFloat(mEnteringPhoneMsg, "translationY",
                    invalidMode ? this.enteringPhoneTranslationY : enteringPhoneTranslationY));
            animators.add(ObjectAnimator.ofFloat(mButtonCanIUse, "translationY",
                    invalidMode ? this.canIUseTranslationY : canIUseTranslationY));
            animators.add(ObjectAnimator.ofFloat(mBottomOr, "translationY",
                    invalidMode ? this.bottomOrTranslationY : orTranslationY));
            animators.add(ObjectAnimator.ofFloat(mTrackOrderTopInvalid, "translationY",
                    invalidMode ? this.trackOrderInvalidTranslationY : trackOrderInvalidTranslationY));

            // All six translations run together for 250 ms, and the next step is posted once the
            // whole set ends.
            AnimatorSet set = new AnimatorSet();
            set.setDuration(250);
            set.playTogether(animators);
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    delayedRunner.post(runnable);
                }
            });
            set.start();
        }
    }

    void toggleInvalidAndRefresh() {
        transitioning = false;
        invalidMode = !invalidMode;
        // Re-enables the inputs disabled by beginTransition, unless a request started meanwhile
        // and WORKING keeps them off.
        if (state != STATE.WORKING) {
            setInputsEnabled(true);
        }
    }
}
