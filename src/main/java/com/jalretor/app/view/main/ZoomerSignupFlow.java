package com.jalretor.app.view.main;

import android.animation.Animator;

/**
 * Navigation between the sign-up steps, the tutorial and the main screen. Most step methods take a
 * flag for animating the move; goToMainScreen takes a tab number.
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
     * @param phoneOrName String
     * @param animated boolean
     */
    void goToHoustonStep(String phoneOrName, boolean animated);

    /**
     * Move to the code verification step
     * @param animated boolean
     */
    void goToCodeVerifyStep(boolean animated);

    /**
     * Move to the zoomer signup screens
     * @param start boolean
     * @param animated boolean
     */
    void goToSignupStep(boolean start, boolean animated);

    /**
     * Move to the welcome step
     *
     * @param start     boolean
     * @param animation boolean
     */
    void goToWelcomeStep(boolean start, boolean animation);

    /**
     * Display the main screen
     * @param tab int
     */
    void goToMainScreen(int tab);

    /**
     * Move to the tutorial screen
     *
     */
    void goToTutorial(boolean animation);

    /**
     * Display the restaurant list
     */
    void goToRestaurantList();
}
