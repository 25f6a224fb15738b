/*
 * Single-method callback: implementers are told an interaction ended, and whether it completed.
 */
package com.jalretor.app.view.signup;

public interface ActivityInteractor {
    void finishInteraction(boolean completed);
}
