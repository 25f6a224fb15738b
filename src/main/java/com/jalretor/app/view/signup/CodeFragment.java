/*
 * Screen where the user enters an SMS code, checks it, logs in with it, and animates the result.
 * Focus changes on the code field call toggleEditMode, which runs a chain of fade and translation
 * animations. Each step posts the next through uiDispatcher, and the last one flips isEditMode and
 * clears isBusy. sendCodeClick validates the code and moves through the STATE values with
 * applyState. On login success it fades the content out, centers and shrinks the send button, then
 * hands off to signupFlow; on error it wobbles the views and later restores input. isDestroyed is
 * set false in onCreateView and true in onDestroyView, and it makes the animation methods return
 * early once the views are unbound.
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

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.jalretor.app.App;
import com.jalretor.app.R;
import com.jalretor.app.prefs.StringPreference;
import com.jalretor.app.testing.EspressoIdlingResource;
import com.jalretor.app.tracker.Tracker;
import com.jalretor.app.utils.Device;
import com.jalretor.app.utils.ViewUtils;
import com.jalretor.app.utils.ZoomerPhoneFormatter;
import com.jalretor.app.view.base.ZoomerEditText;
import com.jalretor.app.view.base.progress.CircularProgressButton;
import com.jalretor.app.view.main.ZoomerSignupFlow;
import com.jalretor.app.view.signup.splashscreen.BackClickListener;
import com.jalretor.domain.auth.LoginContract;
import com.jalretor.domain.callback.Callback2;
import com.jalretor.domain.callback.DomainException;
import com.jalretor.domain.model.token.TokenResult;
import com.jalretor.domain.thread.MainThreadExecutor;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import timber.log.Timber;

public class CodeFragment extends Fragment implements ZoomerEditText.ZoomerEditTextListener, BackClickListener {
    /**
     * Holds the phone number; onCreateView drops its first character before formatting the rest
     * into the message.
     */
    @Inject StringPreference phonePreference;
    @Inject MainThreadExecutor uiDispatcher;
    /**
     * Used both to check the code's form locally (isValid) and to perform the login call.
     */
    @Inject LoginContract codeValidator;
    @Inject Tracker tracker;

    @Bind(R.id.code_top_element_container) ViewGroup mCodeTopElementContainer;
    @Bind(R.id.code_top_element_container_invalid) ViewGroup mCodeTopElementContainerInvalid;
    @Bind(R.id.code_enteringSmsCodeMsg) TextView mCodeEnteringSmsCodeMsg;
    @Bind(R.id.code_enteringSmsCodeMsgInvalid) TextView mCodeEnteringSmsCodeMsgInvalid;
    @Bind(R.id.code_smscode) ZoomerEditText mZoomerEditText;
    @Bind(R.id.code_send) CircularProgressButton mCodeSend;
    @Bind(R.id.code_topLogoNotFound) ImageView mTopNotFound;
    @Bind(R.id.code_arrow_back) ImageView mArrowBack;

    /**
     * Consulted by showError before each toast and also passed to the toast itself.
     */
    private ErrorToastHelper errorToastHelper;

    private EditText codeInput;
    private ZoomerSignupFlow signupFlow;
    /**
     * Null until saveTranslations applies INITIAL after the first layout; read by sendCodeClick's
     * WORKING check and by the delayed INVALID and FAILED callbacks.
     */
    private STATE state;
    /**
     * These five resting translationY values are captured once, after the first layout;
     * animateTranslations returns the views to them when leaving edit mode.
     */
    private float msgTranslationY;
    private float editTranslationY;
    private float sendTranslationY;
    private float invalidMsgTranslationY;
    private float invalidContainerTranslationY;
    /**
     * These five target offsets are recomputed on every animateTranslations call; the views move
     * to them when entering edit mode.
     */
    private float msgTargetTranslationY;
    private float editTargetTranslationY;
    private float sendTargetTranslationY;
    private float invalidContainerTargetTranslationY;
    private float invalidMsgTargetTranslationY;
    /**
     * Flipped only at the end of a toggle chain, so during the animations it still holds the old
     * mode, and the animation methods read it as the side they start from.
     */
    private boolean isEditMode;
    /**
     * Set by toggleEditMode and cleared only when a toggle animation chain completes.
     * handleBackClick also refuses to leave while it is set.
     */
    private volatile boolean isBusy;
    /**
     * Set when login succeeds or back is handled, so focusChanged starts no toggle while the
     * screen transitions away; resetState clears it.
     */
    private boolean isLeaving;
    /**
     * Starts true so nothing animates before onCreateView has bound the views.
     */
    private boolean isDestroyed = true;

    public CodeFragment() {
        errorToastHelper = new ErrorToastHelper();
    }

    /**
     * Applies each state's button progress and input enablement, and only then records the state.
     * The delayed INVALID and FAILED callbacks compare against this stored value and do nothing if
     * another state was applied meanwhile. Example: INVALID followed by a new send within 2000 ms
     * sets INITIAL, so showTryAgainState is skipped.
     */
    private void applyState(STATE state) {
        switch(state) {
            case INITIAL:
                mCodeSend.setProgress(0);
                codeInput.setEnabled(true);
                break;
            case WORKING:
                mCodeEnteringSmsCodeMsgInvalid.setVisibility(View.INVISIBLE);

                // Input is disabled so the code cannot change while login is pending; later,
                // showTryAgain or resetAfterFailure re-enables it.
                codeInput.setEnabled(false);
                mCodeSend.setIndeterminateProgressMode(true);
                mCodeSend.setProgress(50);
                break;
            case SUCCESS:
                codeInput.setEnabled(true);
                mCodeSend.setProgress(100);
                break;
            case INVALID:
                tracker.sendEvent("Show Screen Invalid Code");

                mCodeSend.setProgress(-1);
                wobbleViews();

                uiDispatcher.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (CodeFragment.this.state == STATE.INVALID) {
                            showTryAgainState();
                        }
                    }
                }, 2000L);
                break;
            case FAILED:
                mCodeSend.setProgress(-1);
                wobbleViews();

                uiDispatcher.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (CodeFragment.this.state == STATE.FAILED) {
                            resetAfterFailure();
                        }
                    }
                }, 2500L);
                break;
        }
        this.state = state;
    }

    /**
     * Fades every content view except the send button to transparent over 300 ms, together with
     * any final animation the signup flow supplies. It then moves the send button to the vertical
     * center of the screen and runs endAction. The isDestroyed check in the end listener covers
     * the view being torn down during the fade.
     */
    private void animateContentOut(final Runnable endAction) {
        if (isDestroyed) {
            return;
        }

        List<Animator> animators = new ArrayList<>();
        animators.add(ObjectAnimator.ofFloat(mCodeTopElementContainer, "alpha", 0));
        animators.add(ObjectAnimator.ofFloat(mCodeTopElementContainerInvalid, "alpha", 0));
        animators.add(ObjectAnimator.ofFloat(mZoomerEditText, "alpha", 0));
        animators.add(ObjectAnimator.ofFloat(mArrowBack, "alpha", 0));
        animators.add(ObjectAnimator.ofFloat(mCodeEnteringSmsCodeMsg, "alpha", 0));
        animators.add(ObjectAnimator.ofFloat(mCodeEnteringSmsCodeMsgInvalid, "alpha", 0));
        // getFinalAnimation may return null, in which case only the local fades play.
        Animator finalAnimation = signupFlow.getFinalAnimation();
        if (finalAnimation != null) {
            animators.add(finalAnimation);
        }

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300L);
        animatorSet.playTogether(animators);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!isDestroyed) {
                    ViewUtils.animateViewToScreenCenterY(300, mCodeSend, endAction, getActivity());
                }
            }
        });
        animatorSet.start();
    }

    /**
     * Swaps the normal header and message for their invalid variants and relabels the button, then
     * runs endAction after 500 ms.
     */
    private void showTryAgain(Runnable endAction) {
        if (isDestroyed) {
            return;
        }

        mCodeSend.setIdleText(getString(R.string.code_tryagain));

        mCodeTopElementContainer.setVisibility(View.INVISIBLE);
        mCodeTopElementContainerInvalid.setVisibility(View.VISIBLE);
        mCodeEnteringSmsCodeMsg.setVisibility(View.INVISIBLE);
        mCodeEnteringSmsCodeMsgInvalid.setVisibility(View.VISIBLE);
        uiDispatcher.postDelayed(endAction, 500L);
    }

    private void showError(String message) {
        if (errorToastHelper.shouldShow(message)) {
            com.jalretor.app.utils.Toast.showError(getActivity(), message, errorToastHelper);
        }
    }

    /**
     * Fades the header, the not-found logo and the back arrow out when entering edit mode
     * (isEditMode still false) and back in when leaving. Only the header's fade posts endAction,
     * so the chain continues when that fade ends. The send button drops to 0.4 alpha only when
     * leaving edit mode with an empty code.
     */
    private void animateEditMode(final Runnable endAction) {
        if (isDestroyed) {
            return;
        }

        if (isEditMode && codeInput.getText().length() == 0) {
            mCodeSend.animate().alpha(0.4f).start();
        } else {
            mCodeSend.animate().alpha(1f).start();
        }
        mCodeTopElementContainer.animate()
                .alpha(isEditMode ? 1f : 0f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        uiDispatcher.post(endAction);
                    }
                }).start();
        mTopNotFound.animate().alpha(isEditMode ? 1f : 0f).start();
        mArrowBack.animate().alpha(isEditMode ? 1f : 0f).start();
        // The arrow is enabled exactly when it is being faded in, so it cannot be tapped while
        // editing.
        mArrowBack.setEnabled(isEditMode);
    }

    private boolean isValidCode(String code) {
        return codeValidator.isValid(code);
    }

    /**
     * Animates five views together over 300 ms. They go to the freshly computed targets when
     * entering edit mode (isEditMode false) and back to the saved resting offsets when leaving.
     * endAction is posted when the set ends.
     */
    private void animateTranslations(final Runnable endAction) {
        if (isDestroyed) {
            return;
        }

        Resources resources = getResources();

        // The send button's target centers it vertically on screen; the other targets come from
        // dimension resources, and the invalid container reuses the edit field's offset.
        sendTargetTranslationY = ViewUtils.calculateTranslateYtoScreenCenter(mCodeSend, getActivity());
        msgTargetTranslationY = resources.getDimension(R.dimen.fragment_code_msg_translateY);
        editTargetTranslationY = resources.getDimension(R.dimen.fragment_code_edit_translateY);
        invalidContainerTargetTranslationY = resources.getDimension(R.dimen.fragment_code_edit_translateY);
        invalidMsgTargetTranslationY = resources.getDimension(R.dimen.fragment_code_msg_translateY_invalid);

        List<Animator> animators = new ArrayList<>();
        animators.add(ObjectAnimator.ofFloat(mZoomerEditText, "translationY", isEditMode ? editTranslationY : editTargetTranslationY));
        animators.add(ObjectAnimator.ofFloat(mCodeSend, "translationY", isEditMode ? sendTranslationY : sendTargetTranslationY));
        animators.add(ObjectAnimator.ofFloat(mCodeEnteringSmsCodeMsg, "translationY", isEditMode ? msgTranslationY : msgTargetTranslationY));
        animators.add(ObjectAnimator.ofFloat(mCodeEnteringSmsCodeMsgInvalid, "translationY", isEditMode ? invalidMsgTranslationY : invalidMsgTargetTranslationY));
        animators.add(ObjectAnimator.ofFloat(mCodeTopElementContainerInvalid, "translationY", isEditMode ? invalidContainerTranslationY : invalidContainerTargetTranslationY));

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300L);
        animatorSet.playTogether(animators);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                uiDispatcher.post(endAction);
            }
        });
        animatorSet.start();
    }

    /**
     * Runs once from the first global layout, so the captured offsets are the laid-out resting
     * positions; its applyState(INITIAL) is what first gives state a value.
     */
    private void saveTranslations() {
        msgTranslationY = mCodeEnteringSmsCodeMsg.getTranslationY();
        sendTranslationY = mCodeSend.getTranslationY();
        editTranslationY = mZoomerEditText.getTranslationY();
        invalidMsgTranslationY = mCodeEnteringSmsCodeMsgInvalid.getTranslationY();
        invalidContainerTranslationY = mCodeTopElementContainerInvalid.getTranslationY();

        applyState(STATE.INITIAL);

        // make sure the send button is alpha 1f
        if (!codeInput.getText().toString().isEmpty()) {
            mCodeSend.setAlpha(1f);
        }
    }

    /**
     * Returns to INITIAL and clears both mode flags after navigation has been handed to the flow.
     */
    private void resetState() {
        applyState(STATE.INITIAL);
        isEditMode = false;
        isLeaving = false;
    }

    private void wobbleViews() {
        ArrayList<View> views = new ArrayList<>();
        views.add(mZoomerEditText);
        views.add(mCodeSend);
        ViewUtils.wobbleViews(views, getActivity());
    }

    /**
     * Toggles edit mode. The order differs by direction: entering fades first and then moves the
     * views, while leaving moves them back and then fades. isBusy blocks re-entry until
     * beginToggleEditing or finishToggleEditing clears it.
     */
    private void toggleEditMode() {
        // A focus change during a running chain is dropped, not queued.
        if (isDestroyed || isBusy) {
            return;
        }
        isBusy = true;

        if (isEditMode) {
            // Input stays disabled until finishToggleEditing re-enables it at the end of the
            // leaving chain.
            codeInput.setEnabled(false);
            animateTranslations(new Runnable() {
                @Override
                public void run() {
                    animateToggleEditing();
                }
            });
        } else {
            animateEditMode(new Runnable() {
                @Override
                public void run() {
                    animateToggle();
                }
            });
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host activity is not a ZoomerSignupFlow.
        signupFlow = (ZoomerSignupFlow)activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before onCreateView, which reads phonePreference.
        injectDependencies();
    }

    private void injectDependencies() {
        App.get().componentApp().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_code, null);
        ButterKnife.bind(this, rootView);
        // The views are bound from this point, so the guarded animation methods may run.
        isDestroyed = false;

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboardOnClick(view);
            }
        });

        // The listener removes itself on its first call, so the resting offsets are captured only
        // once, after real positions exist; the API check picks the removal method available on
        // each platform level.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewTreeObserver observer = rootView.getViewTreeObserver();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                    observer.removeOnGlobalLayoutListener(this);
                } else {
                    observer.removeGlobalOnLayoutListener(this);
                }
                saveTranslations();
            }
        });

        // substring(1) drops the first stored character, so this needs a stored value of at least
        // one character; the rest is formatted with a US as-you-type formatter.
        String formattedNumber = ZoomerPhoneFormatter.format(PhoneNumberUtil.getInstance().getAsYouTypeFormatter("US"), phonePreference.get().substring(1));
        mCodeEnteringSmsCodeMsg.setText(String.format(getString(R.string.code_general_msg), formattedNumber));

        // codeInput is the inner EditText; the fragment registers for focus changes, which drive
        // toggleEditMode.
        codeInput = mZoomerEditText.getEditText();
        mZoomerEditText.setFocusListener(this);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        uiDispatcher.cancelAll();
        // After unbind the view fields are null, and this flag makes the guarded methods and login
        // callbacks return early.
        isDestroyed = true;
    }

    /**
     * Second step when entering edit mode: after the fade, move the views, then flip the mode and
     * clear isBusy.
     */
    void animateToggle() {
        animateTranslations(new Runnable() {
            @Override
            public void run() {
                beginToggleEditing();
            }
        });
    }

    /**
     * A tap on the root while editing hides the keyboard and clears the field's focus.
     */
    void hideKeyboardOnClick(View view) {
        if (isEditMode) {
            Device.hideKeyboard(mZoomerEditText.getEditText());
            mZoomerEditText.getEditText().clearFocus();
        }
    }

    /**
     * The alpha is forced to 1 because an empty field may have left the button dimmed;
     * performClick then runs the send path through the view's click listener, as a tap would.
     */
    void setCodeAndSend(String code) {
        codeInput.setText(code);
        mCodeSend.setAlpha(1f);
        mCodeSend.performClick();
    }

    @OnClick(R.id.code_send)
    public void sendCodeClick() {
        // Sends are ignored while a login is already pending.
        if (state == STATE.WORKING) {
            return;
        }

        final String code = codeInput.getText().toString();
        // Resetting to INITIAL first also makes any pending INVALID or FAILED delayed callback
        // skip its work.
        applyState(STATE.INITIAL);

        // Only a code that passes the local isValid check reaches login; otherwise the
        // code_more_digits error is shown.
        if (isValidCode(code)) {
            // The invalid-state message is loaded with the code being sent, so it is ready if
            // login rejects it.
            mCodeEnteringSmsCodeMsgInvalid.setText(code);
            Device.hideKeyboard(codeInput);
            applyState(STATE.WORKING);
            // Counts the pending login for test idling; both callbacks decrement it first,
            // including before the early return after destruction.
            EspressoIdlingResource.increment();

            codeValidator.login(code, new Callback2<com.jalretor.domain.model.token.TokenResult>() {
                @Override
                public void onError(DomainException exception) {
                    EspressoIdlingResource.decrement();
                    if (isDestroyed) {
                        return;
                    }
                    // Retryable errors show a toast and go to FAILED, which restores input after
                    // 2500 ms; other errors go to INVALID, which shows the try-again layout after
                    // 2000 ms.
                    if (exception.isRetryable()) {
                        showError(getString(R.string.signup_network_error));
                        applyState(STATE.FAILED);
                    } else {
                        applyState(STATE.INVALID);
                    }
                }

                @Override
                public void onSuccess(TokenResult tokenResult) {
                    EspressoIdlingResource.decrement();
                    Timber.d("response : %s", tokenResult.toString());
                    if (signupFlow != null) {
                        // isLeaving is set first so focus changes during the exit animations start
                        // no toggle.
                        isLeaving = true;
                        animateContentOut(new Runnable() {
                            @Override
                            public void run() {
                                // Records the send button's screen position after it has reached
                                // the center and before it scales away; the y value goes to
                                // goToMainScreen.
                                final int[] location = new int[2];
                                mCodeSend.getLocationOnScreen(location);
                                List<Animator> animators = new ArrayList<>();
                                ObjectAnimator scaleX = ObjectAnimator.ofFloat(mCodeSend, "scaleX", 0);
                                ObjectAnimator scaleY = ObjectAnimator.ofFloat(mCodeSend, "scaleY", 0);
                                animators.add(scaleX);
                                animators.add(scaleY);
                                AnimatorSet animatorSet = new AnimatorSet();
                                animatorSet.playTogether(animators);
                                animatorSet.setInterpolator(new FastOutSlowInInterpolator());
                                animatorSet.setDuration(600);
                                animatorSet.addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        signupFlow.goToMainScreen(location[1]);
                                    }
                                });
                                animatorSet.start();
                            }
                        });
                    }

                }
            });
        } else {
            showError(getString(R.string.code_more_digits));
        }
    }

    @OnClick(R.id.code_arrow_back)
    public void backArrowClick() {
        // A login in progress blocks the arrow; handleBackClick also checks isBusy.
        if (state != STATE.WORKING) {
            handleBackClick();
        }
    }

    void animateToggleEditing() {
        animateEditMode(new Runnable() {
            @Override
            public void run() {
                finishToggleEditing();
            }
        });
    }

    @Override
    public void focusChanged(boolean hasFocus) {
        // Focus changes are ignored once the screen is leaving or its views are gone.
        if (!isLeaving && !isDestroyed) {
            toggleEditMode();
        }
    }

    /**
     * Ends the entering chain by clearing isBusy and flipping the mode; input stays enabled
     * because this path never disabled it.
     */
    void beginToggleEditing() {
        isBusy = false;
        isEditMode = !isEditMode;
    }

    /**
     * Ends the leaving chain and re-enables the input that toggleEditMode disabled.
     */
    void finishToggleEditing() {
        isBusy = false;
        isEditMode = !isEditMode;
        codeInput.setEnabled(true);
    }

    /**
     * Resets the button to idle at full alpha and shows the invalid layout; input stays disabled
     * from WORKING until enableInput runs 500 ms later.
     */
    void showTryAgainState() {
        mCodeSend.setAlpha(1f);
        mCodeSend.setProgress(0);
        showTryAgain(new Runnable() {
            @Override
            public void run() {
                enableInput();
            }
        });
    }

    void enableInput() {
        codeInput.setEnabled(true);
    }

    /**
     * Waits 1000 ms, then fills the field and sends through the normal click path, so the WORKING
     * guard and validation still apply.
     */
    public void fillAndSendCode(final String code) {
        uiDispatcher.postDelayed(new Runnable() {
            @Override
            public void run() {
                setCodeAndSend(code);
            }
        }, 1000L);
    }

    /**
     * Re-enables the input that WORKING disabled and returns the button to idle with a retry
     * label; unlike the invalid path, the header is left as it is.
     */
    void resetAfterFailure() {
        mCodeSend.setIdleText(getString(R.string.signup_try_again));
        mCodeSend.setProgress(0);
        codeInput.setEnabled(true);
    }

    /**
     * Refuses while a toggle chain runs or a login is pending, returning false; otherwise it hands
     * navigation to the flow, resets local state and returns true.
     */
    @Override
    public boolean handleBackClick() {
        if (!isBusy && state != STATE.WORKING) {
            isLeaving = true;
            signupFlow.goToSignupStep(false, false);
            resetState();
            return true;
        }

        return false;
    }

    /**
     * Clears focus only when editing, always hides the keyboard and always returns true.
     */
    @Override
    public boolean imeBackPressed(KeyEvent event) {
        Timber.d("ime back pressed");
        if (isEditMode) {
            codeInput.clearFocus();
        }
        Device.hideKeyboard(codeInput);
        return true;
    }
}
