/*
 * Callback the tutorial fragment uses to ask its host to end the tutorial.
 */
package com.jalretor.app.view.signup.tutorial;

public interface TutorialFlow {
    void close();
}
