/*
 * Carries an API error from a sign-up request to the main thread. SignUpTask's result listener
 * posts an instance, and running it passes the stored error to that listener's handleError.
 */
package com.jalretor.domain.auth;

import com.jalretor.data.api.ApiException;

final class ErrorRunnable implements Runnable {
    private final SignUpTask.ResultListener listener;
    private final ApiException error;

    private ErrorRunnable(SignUpTask.ResultListener listener, ApiException error) {
        this.listener = listener;
        this.error = error;
    }

    public static Runnable create(SignUpTask.ResultListener listener, ApiException error) {
        return new ErrorRunnable(listener, error);
    }

    @Override
    public void run() {
        listener.handleError(error);
    }
}
