package com.jalretor.app.view.signup.splashscreen;

/**
 * Single callback asked to handle a back click, answering with a boolean.
 */
public interface BackClickListener {

    boolean handleBackClick();

}
