/*
 * Defers a login failure to the main thread. LoginTask's result listener posts one of these
 * through the main-thread executor, and running it calls back into that listener's handleError
 * with the stored error.
 */
package com.jalretor.domain.auth;

import com.jalretor.data.api.ApiException;

final class LoginErrorRunnable implements Runnable {
    private final LoginTask.LoginResultListener listener;
    private final ApiException error;

    private LoginErrorRunnable(LoginTask.LoginResultListener listener, ApiException error) {
        this.listener = listener;
        this.error = error;
    }

    public static Runnable create(LoginTask.LoginResultListener listener, ApiException error) {
        return new LoginErrorRunnable(listener, error);
    }

    @Override
    public void run() {
        listener.handleError(error);
    }
}
