package com.jalretor.app.view.main;

import android.animation.Animator;

/**
 * Navigation between the sign-up steps, the tutorial and the main screen. Most step methods take a
 * flag for the direction of the move; goToMainScreen takes the send button's screen Y.
 */
public interface ZoomerSignupFlow {
    /**
     * Get the final animation
     *
     * @return Animator
     */
    Animator getFinalAnimation();

    /**
     * Move to the houston signup screen
     * @param phoneNumber String
     * @param goingForward boolean
     */
    void goToHoustonStep(String phoneNumber, boolean goingForward);

    /**
     * Move to the code verification step
     * @param goingForward boolean
     */
    void goToCodeVerifyStep(boolean goingForward);

    /**
     * Move to the zoomer signup screens
     * @param invalidMode boolean
     * @param goingForward boolean
     */
    void goToSignupStep(boolean invalidMode, boolean goingForward);

    /**
     * Move to the welcome step
     *
     * @param animatedStart boolean
     * @param goingForward  boolean
     */
    void goToWelcomeStep(boolean animatedStart, boolean goingForward);

    /**
     * Display the main screen
     * @param buttonScreenY int
     */
    void goToMainScreen(int buttonScreenY);

    /**
     * Move to the tutorial screen
     *
     */
    void goToTutorial(boolean firstTime);

    /**
     * Display the restaurant list
     */
    void goToRestaurantList();
}
